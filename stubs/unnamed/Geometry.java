// Stands in for androidx.compose.ui.graphics IntRect.toAndroidRect().
package unnamed;

import android.graphics.Rect;

public final class Geometry {
    public static Rect toRect(IntBounds bounds) {
        return new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }
}
