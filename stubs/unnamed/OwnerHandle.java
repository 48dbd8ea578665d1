// Stands in for androidx.lifecycle.LifecycleOwner as TrackingTask.kt names it; LifecycleOwner extends it.
package unnamed;

public interface OwnerHandle {
    LifecycleRef registry();
}
