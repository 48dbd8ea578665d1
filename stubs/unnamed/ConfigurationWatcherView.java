// Stands in for the hidden View that androidx.activity's enableEdgeToEdge adds to re-apply the bars on a
// configuration change.
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public class ConfigurationWatcherView extends View {
    private final EdgeToEdgeTask task;

    public ConfigurationWatcherView(EdgeToEdgeTask task, Context context) {
        super(context);
        this.task = task;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        task.run();
    }
}
