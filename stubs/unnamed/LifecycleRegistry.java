// Stands in for androidx.lifecycle.LifecycleRegistry (ActivityLifecycleRegistry extends it).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class LifecycleRegistry extends LifecycleRef {
    /**
     * Held strongly here; the androidx registry keeps its owner through a weak reference.
     */
    public final LifecycleOwner owner;
    /** The current state. */
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    private final LinkedHashMap<Listener, LifecycleState> observers = new LinkedHashMap<>();
    private boolean syncing;
    private boolean moved;

    /**
     * enforceMainThread is ignored; the androidx registry then rejects calls made off the main
     * thread.
     */
    public LifecycleRegistry(LifecycleOwner owner, boolean enforceMainThread) {
        this.owner = owner;
    }

    public final void handleLifecycleEvent(LifecycleEvent event) {
        moveTo(event.targetState());
    }

    public final void moveTo(LifecycleState state) {
        if (currentState == state) return;
        if (currentState == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to " + state + ", but was " + currentState + " in component " + owner);
        }
        currentState = state;
        if (syncing) {
            moved = true;
            return;
        }
        syncing = true;
        do {
            moved = false;
            sync();
        } while (moved);
        syncing = false;
        if (currentState == LifecycleState.DESTROYED) observers.clear();
    }

    // Observers move down newest first and up oldest first, one event at a time.
    private void sync() {
        List<Listener> list = new ArrayList<>(observers.keySet());
        Collections.reverse(list);
        for (Listener observer : list) {
            LifecycleState s;
            while ((s = observers.get(observer)) != null && s.compareTo(currentState) > 0 && !moved) {
                LifecycleEvent event = LifecycleEvent.downFrom(s);
                observers.put(observer, event.targetState());
                observer.onStateChanged(owner, event);
            }
        }
        Collections.reverse(list);
        for (Listener observer : list) {
            LifecycleState s;
            while ((s = observers.get(observer)) != null && s.compareTo(currentState) < 0 && !moved) {
                LifecycleEvent event = LifecycleEvent.upFrom(s);
                observers.put(observer, event.targetState());
                observer.onStateChanged(owner, event);
            }
        }
    }

    @Override
    public void addObserver(Listener observer) {
        if (observers.containsKey(observer)) return;
        observers.put(observer, currentState == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        LifecycleState s;
        // Unlike androidx, this catch-up is not capped by an observer still being dispatched, and
        // no sync follows it.
        while ((s = observers.get(observer)) != null && s.compareTo(currentState) < 0) {
            LifecycleEvent event = LifecycleEvent.upFrom(s);
            observers.put(observer, event.targetState());
            observer.onStateChanged(owner, event);
        }
    }

    @Override
    public void remove(Listener observer) {
        observers.remove(observer);
    }

    @Override
    public LifecycleState getCurrentState() {
        return currentState;
    }
}
