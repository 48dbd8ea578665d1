// Stands in for androidx.lifecycle.Lifecycle.
package unnamed;

public abstract class LifecycleRef implements ItemSource {
    public abstract void addObserver(Listener observer);

    // removeObserver
    public abstract void remove(Listener observer);

    public abstract LifecycleState getCurrentState();
}
