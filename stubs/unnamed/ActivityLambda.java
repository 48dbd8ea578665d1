// Stands in for the `by lazy` initialisers of androidx.activity.ComponentActivity (kinds 1, 2, 4) and lifecycle's
// SavedStateHandlesProvider (5).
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
        switch (kind) {
            case 1:
                // FullyDrawnReporter: reportFullyDrawn runs at the next draw.
                return (Runnable) () -> a.drawReportExecutor.execute(a::reportFullyDrawn);
            case 2:
                // The default ViewModel creation extras: the intent's extras.
                return a.getIntent() != null ? a.getIntent().getExtras() : null;
            case 4: {
                hw0 dispatcher = new hw0(a::superOnBackPressed);
                if (Build.VERSION.SDK_INT >= 33) {
                    dispatcher.b(a.getOnBackInvokedDispatcher());
                }
                return dispatcher;
            }
            default:
                // SavedStateHandlesVM: the saved handles by key.
                a.ensureViewModelStore();
                return a.viewModelStore.computeIfAbsent("androidx.lifecycle.internal.SavedStateHandlesVM", k -> new HashMap<>());
        }
    }
}
