// Stands in for the `by lazy` initialisers of androidx.activity.ComponentActivity (kind 4, the back dispatcher; the
// lazies of kinds 1 and 2 are never read) and lifecycle's SavedStateHandlesProvider (5).
package unnamed;

import android.os.Build;

import java.util.HashMap;

public class ActivityLambda implements BackCallback {
    public final byte kind;
    public BaseComponentActivity activity;

    public ActivityLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        BaseComponentActivity a = activity;
        if (kind == 4) {
            OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(a::superOnBackPressed);
            if (Build.VERSION.SDK_INT >= 33) {
                dispatcher.setOnBackInvokedDispatcher(a.getOnBackInvokedDispatcher());
            }
            return dispatcher;
        }
        // SavedStateHandlesVM: the saved handles by key.
        a.ensureViewModelStore();
        return a.viewModelStore.computeIfAbsent("androidx.lifecycle.internal.SavedStateHandlesVM", k -> new HashMap<>());
    }
}
