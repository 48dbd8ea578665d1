// Stands in for kotlinx.coroutines coroutineScope { }.
package unnamed;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /** coroutineScope: runs block in a child job in the caller's context and returns its result. */
    public static Object runScoped(SuspendFunction block, Resumable cont) {
        return Dispatch.runOn(NoContext.INSTANCE, block, cont);
    }

    /** The current value of a state flow (the snapshot a recomposition runner takes); other values as they are. */
    public static Object snapshot(Object state) {
        return state instanceof MutableStateValue ? ((MutableStateValue) state).getValue() : state;
    }
}
