// Stands in for androidx.savedstate.SavedStateRegistryController and SavedStateRegistry (kinds 27 and 26), both over one
// SavedStateController.
package unnamed;

import android.os.Bundle;

public class StateController {
    /** the SavedStateController both kinds wrap */
    public Object controller;
    /** on kind 27: the kind-26 registry */
    public Object registry;

    public StateController(byte kind) {
    }

    private SavedStateController impl() {
        return (SavedStateController) controller;
    }

    public void performRestore(Bundle bundle) {
        impl().performRestore(bundle);
    }

    public void performSave(Bundle out) {
        impl().performSave(out);
    }

    public Bundle consumeRestoredStateForKey(String key) {
        return impl().consumeRestoredStateForKey(key);
    }

    public SavedStateProvider getProvider(String key) {
        return impl().getProvider(key);
    }

    public void registerProvider(String key, SavedStateProvider provider) {
        impl().registerProvider(key, provider);
    }
}
