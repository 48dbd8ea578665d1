// Stands in for androidx.lifecycle.LifecycleEventObserver.
package unnamed;

public interface Listener {
    void onStateChanged(jl0 source, LifecycleEvent event);
}
