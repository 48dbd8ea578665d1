// Stands in for androidx.lifecycle.SavedStateHandlesProvider.
package unnamed;

import android.os.Bundle;

public class HandlesProvider implements SavedStateProvider {
    public SavedStateComponent registry;
    public LazyValue viewModel;
    private boolean restored;
    private Bundle restoredState;

    public void performRestore() {
        if (!restored) {
            restoredState = registry.consumeRestoredStateForKey("androidx.lifecycle.internal.SavedStateHandlesProvider");
            restored = true;
            viewModel.getValue();
        }
    }

    /**
     * Returns only the restored bundle; androidx also writes every SavedStateHandle's current
     * state into it.
     */
    @Override
    public Bundle saveState() {
        Bundle out = new Bundle();
        if (restoredState != null) {
            out.putAll(restoredState);
        }
        restored = false;
        return out;
    }
}
