// Stands in for the top level of androidx.activity's EdgeToEdge.kt.
package unnamed;

import android.graphics.Color;

public final class EdgeToEdgeDefaults {
    public static final int lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    /** The implementation chosen once for the SDK. */
    public static EdgeToEdgeImpl impl;

    private EdgeToEdgeDefaults() {
    }
}
