// Stands in for SystemBarStyle.auto's default detectDarkMode (kind 6).
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

public class BarStyleLambda implements UnaryFunction {
    public BarStyleLambda(byte kind) {
    }

    @Override
    public Object invoke(Object resources) {
        int uiMode = ((Resources) resources).getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
