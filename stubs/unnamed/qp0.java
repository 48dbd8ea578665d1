// Stands in for R8-merged kotlin stdlib statics (kotlin.io.CloseableKt.closeFinally as o).
package unnamed;

import java.io.Closeable;

public final class qp0 {
    private qp0() {
    }

    public static void o(Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }

    /** kotlin.math.roundToInt (H2, for LifecycleDialog). */
    public static int G(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
