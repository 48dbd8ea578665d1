// Stands in for the setup Runnable (kind 0) inside androidx.activity's enableEdgeToEdge.
package unnamed;

import android.app.Activity;
import android.view.View;

public class EdgeToEdgeTask implements Runnable {
    public EdgeToEdgeImpl impl;
    public BarStyle statusBarStyle;
    public BarStyle navigationBarStyle;
    public Activity activity;
    public View view;

    public EdgeToEdgeTask(byte kind) {
    }

    @Override
    public void run() {
        boolean statusDark = (Boolean) statusBarStyle.nightModeCheck.invoke(view.getResources());
        boolean navigationDark = (Boolean) navigationBarStyle.nightModeCheck.invoke(view.getResources());
        impl.setUp(statusBarStyle, navigationBarStyle, activity.getWindow(), view, statusDark, navigationDark);
    }
}
