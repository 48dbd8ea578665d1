// Stands in for the two LifecycleEventObserver lambdas of androidx.activity.ComponentActivity's init block.
package unnamed;

import android.view.View;

public class ActivityObserver implements Listener {
    public final byte kind;
    public BaseComponentActivity activity;

    public ActivityObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (kind == 0) {
            if (event == LifecycleEvent.ON_STOP) {
                View decor = activity.getWindow() != null ? activity.getWindow().peekDecorView() : null;
                if (decor != null) {
                    decor.cancelPendingInputEvents();
                }
            }
        } else if (event == LifecycleEvent.ON_DESTROY) {
            activity.contextAwareHelper.second = null;
            if (!activity.isChangingConfigurations() && activity.viewModelStore != null) {
                // HashMap.clear only drops the entries, whereas androidx's ViewModelStore.clear
                // also clears each ViewModel and so runs its onCleared.
                activity.viewModelStore.clear();
            }
        }
    }
}
