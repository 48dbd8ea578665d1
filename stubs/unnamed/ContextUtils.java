// Stands in for kotlin.coroutines.CoroutineContext.plus.
package unnamed;

public final class ContextUtils {
    private ContextUtils() {
    }

    public static TaskContext combine(TaskContext left, TaskContext right) {
        return left.plus(right);
    }
}
