// Stands in for androidx.lifecycle.LifecycleEventObserver.
package unnamed;

public interface Listener {
    void onStateChanged(LifecycleOwner source, LifecycleEvent event);
}
