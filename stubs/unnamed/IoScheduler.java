// Stands in for kotlinx.coroutines Dispatchers.IO: a pool of up to 64 daemon threads.
package unnamed;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class IoScheduler {
    /**
     * Rejects a task once 64 threads are busy, where Dispatchers.IO would queue it.
     */
    private static final ThreadPoolExecutor pool = new ThreadPoolExecutor(0, 64, 60, TimeUnit.SECONDS,
            new SynchronousQueue<>(), r -> {
                Thread t = new Thread(r, "DefaultDispatcher-worker");
                t.setDaemon(true);
                return t;
            });

    public static final TaskDispatcher io = new TaskDispatcher(pool);

    private IoScheduler() {
    }
}
