// Stands in for Compose runtime's main thread id.
package unnamed;

import android.os.Looper;

public final class MainThreadId {
    public static final long value = Looper.getMainLooper().getThread().getId();
}
