// Stands in for androidx.lifecycle.Lifecycle.State as TrackScreensKt names it; LifecycleState implements it.
package unnamed;

public interface LifecycleStage extends ItemTarget {
    LifecycleStage STARTED = LifecycleState.STARTED;
}
