// Stands in for androidx.tracing.Trace.isEnabled().
package unnamed;

import android.os.Trace;

public final class TraceFlags {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }
}
