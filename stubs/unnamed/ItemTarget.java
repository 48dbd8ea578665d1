// Stands in for androidx.lifecycle.Lifecycle.State as repeatOnLifecycle (TrackingTask.kt) takes it.
package unnamed;

public interface ItemTarget {
}
