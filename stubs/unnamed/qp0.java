// Stands in for R8-merged kotlin stdlib statics (kotlin.io.CloseableKt.closeFinally as o, kotlin.math.roundToInt as G).
package unnamed;

import java.io.Closeable;

public final class qp0 {
    private qp0() {
    }

    public static void o(Closeable closeable, Throwable cause) {
        Closeables.closeFinally(closeable, cause);
    }

    public static int G(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
