// Stands in for androidx.lifecycle.LifecycleRegistry (ActivityLifecycleRegistry is this type).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class ml0 extends LifecycleRef {
    public final jl0 owner;
    /** The current state. */
    public LifecycleState h = LifecycleState.INITIALIZED;
    private final LinkedHashMap<Listener, LifecycleState> observers = new LinkedHashMap<>();
    private boolean syncing;
    private boolean moved;

    public ml0(jl0 owner, boolean enforceMainThread) {
        this.owner = owner;
    }

    /** handleLifecycleEvent */
    public final void d(LifecycleEvent event) {
        moveTo(event.targetState());
    }

    public final void moveTo(LifecycleState state) {
        if (h == state) return;
        if (h == LifecycleState.INITIALIZED && state == LifecycleState.DESTROYED) {
            throw new IllegalStateException("State must be at least CREATED to move to " + state + ", but was " + h + " in component " + owner);
        }
        h = state;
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
        if (h == LifecycleState.DESTROYED) observers.clear();
    }

    // Observers move down newest first and up oldest first, one event at a time.
    private void sync() {
        List<Listener> list = new ArrayList<>(observers.keySet());
        Collections.reverse(list);
        for (Listener observer : list) {
            LifecycleState s;
            while ((s = observers.get(observer)) != null && s.compareTo(h) > 0 && !moved) {
                LifecycleEvent event = LifecycleEvent.downFrom(s);
                observers.put(observer, event.targetState());
                observer.onStateChanged(owner, event);
            }
        }
        Collections.reverse(list);
        for (Listener observer : list) {
            LifecycleState s;
            while ((s = observers.get(observer)) != null && s.compareTo(h) < 0 && !moved) {
                LifecycleEvent event = LifecycleEvent.upFrom(s);
                observers.put(observer, event.targetState());
                observer.onStateChanged(owner, event);
            }
        }
    }

    @Override
    public void addObserver(Listener observer) {
        if (observers.containsKey(observer)) return;
        observers.put(observer, h == LifecycleState.DESTROYED ? LifecycleState.DESTROYED : LifecycleState.INITIALIZED);
        LifecycleState s;
        while ((s = observers.get(observer)) != null && s.compareTo(h) < 0) {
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
        return h;
    }
}
