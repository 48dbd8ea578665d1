// Stands in for the EdgeToEdgeImpl interface of androidx.activity's EdgeToEdge.kt.
package unnamed;

import android.view.View;
import android.view.Window;

public interface SystemBarsAdjuster {
    void setUp(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarIsDark, boolean navigationBarIsDark);

    /** adjustLayoutInDisplayCutoutMode */
    void adjust(Window window);
}
