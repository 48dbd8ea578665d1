// Stands in for androidx.compose.foundation.LocalIndication.
package unnamed;

public final class IndicationLocals {
    /** No indication factory is provided by default in this stand-in. */
    public static final LocalKey LOCAL_INDICATION = new LocalKey(null);
}
