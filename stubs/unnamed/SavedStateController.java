// Stands in for androidx.savedstate.internal.SavedStateRegistryImpl (fb1 is this type).
package unnamed;

import android.os.Bundle;

import java.util.Map;

public class SavedStateController {
    public static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

    public jl0 owner;
    public BackCallback onAttach;
    public StateLock lock;
    public Map providers;
    public boolean restoreAllowed;
    /** attached */
    public boolean e;
    /** the restored state, or null */
    public Bundle f;
    /** restored */
    public boolean g;

    /** performAttach */
    public void attach() {
        if (owner.g().h != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (e) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        if (onAttach != null) {
            onAttach.invoke();
        }
        e = true;
    }

    public void performRestore(Bundle bundle) {
        if (!e) {
            attach();
        }
        if (owner.g().h.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException("performRestore cannot be called when owner is " + owner.g().h);
        }
        if (g) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        f = bundle == null || !bundle.containsKey(KEY) ? null : SavedStateBundles.read(KEY, bundle);
        g = true;
    }

    public void performSave(Bundle out) {
        Bundle state = new Bundle();
        if (f != null) {
            state.putAll(f);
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
        if (!g) {
            throw new IllegalStateException("You can 'consumeRestoredStateForKey' only after the corresponding component has moved to the 'CREATED' state");
        }
        if (f == null) {
            return null;
        }
        Bundle state = f.getBundle(key);
        f.remove(key);
        if (f.isEmpty()) {
            f = null;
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
