// Stands in for the kotlinx.coroutines Dispatchers object (Dispatchers.Default).
package unnamed;

public final class DispatcherHolder {
    public static final TaskDispatcher defaultDispatcher = IoScheduler.io;

    private DispatcherHolder() {
    }
}
