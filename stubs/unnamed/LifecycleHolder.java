// Stands in for androidx.lifecycle.LifecycleOwner as TrackScreensKt names it; LifecycleOwner extends it.
package unnamed;

public interface LifecycleHolder {
    LifecycleRef lifecycle();
}
