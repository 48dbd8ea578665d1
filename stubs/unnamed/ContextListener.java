// Stands in for ComponentActivity's OnContextAvailableListener that restores the activity-result registry.
package unnamed;

import android.content.Context;
import android.os.Bundle;

public class ContextListener {
    public BaseComponentActivity activity;

    public void onContextAvailable(Context context) {
        Bundle state = activity.getSavedStateRegistry().consumeRestoredStateForKey("android:support:activity-result");
        if (state != null) {
            activity.resultRegistry.onRestoreInstanceState(state);
        }
    }
}
