// Stands in for kotlinx.coroutines Dispatchers.IO (the name TrackingTask.kt reads).
package unnamed;

public final class IoDispatcher {
    public static final TaskDispatcher shared = IoScheduler.io;

    private IoDispatcher() {
    }
}
