// Stands in for androidx.compose.runtime.CompositionLocalMap (PersistentCompositionLocalMap): the locals in effect.
package unnamed;

/** An immutable chain of (key, value); the newest entry for a key wins. */
public final class LocalsMap implements StaticProvidable, LocalValueMap {
    private final LocalsMap outer;
    private final LocalKey key;
    private final Object value;

    public LocalsMap(LocalsMap outer, LocalKey key, Object value) {
        this.outer = outer;
        this.key = key;
        this.value = value;
    }

    public Object get(LocalKey k) {
        for (LocalsMap m = this; m != null; m = m.outer) {
            if (m.key == k) {
                return m.value;
            }
        }
        return k.defaultValue;
    }
}
