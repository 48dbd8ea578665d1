// Stands in for androidx.compose.runtime.CompositionLocal (static and dynamic alike).
package unnamed;

public class LocalKey {
    /** What consume() gives where no provider set it. */
    public final Object defaultValue;

    public LocalKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
