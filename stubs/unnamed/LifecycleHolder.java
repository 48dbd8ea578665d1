// Stands in for androidx.lifecycle.LifecycleOwner as TrackScreensKt names it; jl0 extends it.
package unnamed;

public interface LifecycleHolder {
    LifecycleRef lifecycle();
}
