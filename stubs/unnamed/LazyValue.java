// Stands in for kotlin.SynchronizedLazyImpl (lazy { }).
package unnamed;

/**
 * Unlike Kotlin's Lazy, there is no isInitialized check here.
 */
public final class LazyValue {
    private BackCallback initializer;
    private Object value;

    public LazyValue(BackCallback initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
