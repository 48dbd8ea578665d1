// Stands in for androidx.activity.OnBackPressedDispatcher: the newest enabled callback takes a back press, else the
// fallback runs.
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.ArrayList;

public class OnBackPressedDispatcher {
    public final Runnable fallback;
    /** The navigation-event dispatcher over this one. */
    public final NavigationEventDispatcher navigationEventDispatcher;
    private final ArrayList<BackCallback> callbacks = new ArrayList<>();
    private OnBackInvokedDispatcher invokedDispatcher;
    private OnBackInvokedCallback invokedCallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
        this.navigationEventDispatcher = new NavigationEventDispatcher(this);
    }

    /** The navigation-event side (its field navigationEventDispatcher is the dispatcher). */
    public OnBackPressedDispatcher getNavigationEventSide() {
        return this;
    }

    public void setOnBackInvokedDispatcher(OnBackInvokedDispatcher dispatcher) {
        invokedDispatcher = dispatcher;
        updateInvokedCallback();
    }

    public void addCallback(BackCallback callback) {
        callbacks.add(callback);
        updateInvokedCallback();
    }

    public void removeCallback(BackCallback callback) {
        callbacks.remove(callback);
        updateInvokedCallback();
    }

    public void onBackPressed() {
        if (!callbacks.isEmpty()) {
            callbacks.get(callbacks.size() - 1).invoke();
        } else if (fallback != null) {
            fallback.run();
        }
    }

    // The platform callback is registered only while a callback wants the back press.
    private void updateInvokedCallback() {
        if (invokedDispatcher == null) return;
        if (!callbacks.isEmpty() && invokedCallback == null) {
            invokedCallback = this::onBackPressed;
            invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback);
        } else if (callbacks.isEmpty() && invokedCallback != null) {
            invokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback);
            invokedCallback = null;
        }
    }
}
