// Stands in for androidx.lifecycle.Lifecycle as repeatOnLifecycle (TrackingTask.kt) takes it; LifecycleRef implements it.
package unnamed;

public interface ItemSource {
}
