// Stands in for kotlin.io.CloseableKt.closeFinally.
package unnamed;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    /** Closes c; a close failure is added to cause, or thrown when there is no cause. */
    public static void closeFinally(Closeable c, Throwable cause) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            if (cause == null) {
                Closeables.<RuntimeException>sneakyThrow(t);
            }
            cause.addSuppressed(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
