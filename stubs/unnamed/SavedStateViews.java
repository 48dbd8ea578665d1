// Stands in for androidx.savedstate.ViewTreeSavedStateRegistryOwner (findViewTreeSavedStateRegistryOwner).
package unnamed;

import android.view.View;

import net.cysania.fstrack.R;

public final class SavedStateViews {
    private SavedStateViews() {
    }

    public static SavedStateRegistryOwner findSavedStateOwner(View view) {
        return (SavedStateRegistryOwner) LifecycleViews.findTag(view, R.id.view_tree_saved_state_registry_owner);
    }
}
