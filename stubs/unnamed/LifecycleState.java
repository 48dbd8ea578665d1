// Stands in for androidx.lifecycle.Lifecycle.State (LifecycleStage and ItemTarget are this type).
package unnamed;

public enum LifecycleState implements LifecycleStage {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
