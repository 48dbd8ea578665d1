// Stands in for Compose ui's DialogLayout, the root view of a dialog window.
package unnamed;

import android.content.Context;
import android.view.Window;
import android.widget.FrameLayout;

public class ClippingContainer extends FrameLayout {
    public final Window window;
    public boolean hasCalledSetLayout;
    public boolean usePlatformDefaultWidth;
    public boolean decorFitsSystemWindows;

    public ClippingContainer(Context context, Window window) {
        super(context);
        this.window = window;
    }
}
