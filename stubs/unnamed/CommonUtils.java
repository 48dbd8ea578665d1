// Stands in for kotlinx.coroutines SupervisorJob() and androidx.lifecycle ViewTreeViewModelStoreOwner.get.
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static ParentJob supervisorJob() {
        return new ParentJob(null);
    }

    /** The owner tagged on view or an ancestor, or null. */
    public static Object findViewModelStoreOwner(android.view.View view) {
        return LifecycleViews.findTag(view, net.cysania.fstrack.R.id.view_tree_view_model_store_owner);
    }
}
