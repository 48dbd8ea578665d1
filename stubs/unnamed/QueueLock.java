// Stands in for kotlinx.coroutines.sync.Mutex (MutexImpl): lock suspends while another holds it.
package unnamed;

import java.util.ArrayDeque;

public final class QueueLock {
    private final ArrayDeque<PendingResume> waiters = new ArrayDeque<>();
    private boolean locked;

    public Object lock(Resumable cont) {
        synchronized (this) {
            if (!locked) {
                locked = true;
                return UnitValue.INSTANCE;
            }
            waiters.add(new PendingResume(cont));
        }
        return SuspendState.COROUTINE_SUSPENDED;
    }

    /** Hands the lock to the next waiter still waiting (a cancelled one is skipped). */
    public void unlock() {
        while (true) {
            PendingResume next;
            synchronized (this) {
                next = waiters.poll();
                if (next == null) {
                    locked = false;
                    return;
                }
            }
            if (next.resume(UnitValue.INSTANCE)) {
                return;
            }
        }
    }
}
