// Stands in for androidx.lifecycle.LifecycleOwner as TrackingTask.kt names it; jl0 extends it.
package unnamed;

public interface OwnerHandle {
    LifecycleRef registry();
}
