// Stands in for kotlin.jvm.internal.Intrinsics (areEqual, lateinit checks) and the Compose runtime error report.
package unnamed;

import android.util.Log;
import kotlin.UninitializedPropertyAccessException;

public final class RuntimeChecks {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static void throwUninitialized(String propertyName) {
        throw new UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static void uninitialized(String propertyName) {
        throwUninitialized(propertyName);
    }

    /** Reports a broken runtime invariant; the caller goes on (MeasurePolicyNode relies on that). */
    public static void reportError(String message) {
        Log.e("ComposeRuntime", message);
    }
}
