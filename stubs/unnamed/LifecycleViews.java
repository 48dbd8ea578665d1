// Stands in for androidx.lifecycle.ViewTreeLifecycleOwner (findViewTreeLifecycleOwner).
package unnamed;

import android.view.View;

import net.cysania.fstrack.R;

public final class LifecycleViews {
    private LifecycleViews() {
    }

    public static LifecycleOwner findLifecycleOwner(View view) {
        return (LifecycleOwner) findTag(view, R.id.view_tree_lifecycle_owner);
    }

    /** The tag with id on view or its nearest ancestor that has it, or null. */
    public static Object findTag(View view, int id) {
        while (view != null) {
            Object tag = view.getTag(id);
            if (tag != null) return tag;
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return null;
    }
}
