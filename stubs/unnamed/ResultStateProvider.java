// Stands in for ComponentActivity's SavedStateProvider (kind 0) for "android:support:activity-result".
package unnamed;

import android.os.Bundle;

public class ResultStateProvider implements SavedStateProvider {
    public BaseComponentActivity activity;

    /**
     * The kind byte is ignored.
     */
    public ResultStateProvider(byte kind) {
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        activity.resultRegistry.onSaveInstanceState(bundle);
        return bundle;
    }
}
