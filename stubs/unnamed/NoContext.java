// Stands in for kotlin.coroutines.EmptyCoroutineContext.
package unnamed;

public final class NoContext extends TaskContext {
    public static final NoContext INSTANCE = new NoContext();

    private NoContext() {
        super(null, null);
    }
}
