// Stands in for androidx.activity's EdgeToEdgeApi35: from API 35 the window draws behind transparent bars.
package unnamed;

import android.view.View;
import android.view.Window;

public class EdgeToEdgeApi35 extends EdgeToEdgeImpl {
    @Override
    public void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark) {
        window.setDecorFitsSystemWindows(false);
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(navigationBarStyle.nightMode == 0);
        setAppearance(window, statusBarIsDark, navigationBarIsDark);
    }
}
