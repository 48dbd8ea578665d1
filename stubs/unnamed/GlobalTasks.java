// Stands in for kotlinx.coroutines.GlobalScope (no job; Dispatchers.Default).
package unnamed;

public final class GlobalTasks {
    public static final TaskScope scope = () -> new TaskContext(null, DispatcherHolder.defaultDispatcher);

    private GlobalTasks() {
    }
}
