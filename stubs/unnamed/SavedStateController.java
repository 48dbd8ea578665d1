// Stands in for androidx.savedstate.internal.SavedStateRegistryImpl.
package unnamed;

import android.os.Bundle;

import java.util.Map;

public class SavedStateController {
    public static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public LifecycleOwner owner;
    public BackCallback onAttach;
    public StateLock lock;
    public Map providers;
    public boolean restoreAllowed;
    public boolean attached;
    /** the restored state, or null */
    public Bundle restoredState;
    public boolean restored;

    /** performAttach */
    public void attach() {
        if (owner.getLifecycle().currentState != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (attached) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        if (onAttach != null) {
            onAttach.invoke();
        }
        // The library's attach also adds an observer to the owner's lifecycle that allows saving
        // on start and forbids it on stop; this stub adds no observer.
        attached = true;
    }

    public void performRestore(Bundle bundle) {
        if (!attached) {
            attach();
        }
        if (owner.getLifecycle().currentState.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + owner.getLifecycle().currentState);
        }
        if (restored) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        restoredState = bundle == null || !bundle.containsKey(KEY) ? null : SavedStateBundles.read(KEY, bundle);
        restored = true;
    }

    public void performSave(Bundle out) {
        Bundle state = new Bundle();
        if (restoredState != null) {
            state.putAll(restoredState);
        }
        Object[] entries;
        synchronized (lock) {
            entries = providers.entrySet().toArray();
        }
        for (Object o : entries) {
            Map.Entry entry = (Map.Entry) o;
            state.putBundle((String) entry.getKey(), ((SavedStateProvider) entry.getValue()).saveState());
        }
        if (!state.isEmpty()) {
            out.putBundle(KEY, state);
        }
    }

    public Bundle consumeRestoredStateForKey(String key) {
        if (!restored) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        if (restoredState == null) {
            return null;
        }
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) {
            restoredState = null;
        }
        return state;
    }

    public void registerProvider(String key, SavedStateProvider provider) {
        synchronized (lock) {
            if (providers.containsKey(key)) {
                throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
            }
            providers.put(key, provider);
        }
    }

    public SavedStateProvider getProvider(String key) {
        synchronized (lock) {
            return (SavedStateProvider) providers.get(key);
        }
    }
}
