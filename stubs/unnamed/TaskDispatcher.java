// Stands in for kotlinx.coroutines.CoroutineDispatcher: an Executor that is also a context element.
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class TaskDispatcher extends TaskContext implements Executor {
    private final Executor executor;

    public TaskDispatcher(Executor executor) {
        super(null, null);
        this.executor = executor;
    }

    @Override
    public TaskDispatcher dispatcher() {
        return this;
    }

    @Override
    public void execute(Runnable block) {
        executor.execute(block);
    }

    /** False when the block may run right here (Dispatchers.Main.immediate on the main thread). */
    public boolean isDispatchNeeded() {
        return true;
    }

    /** Runs block here when no dispatch is needed, else hands it to the executor. */
    public void dispatch(Runnable block) {
        if (isDispatchNeeded()) {
            execute(block);
        } else {
            block.run();
        }
    }

    /** Parallelism 1 gives a serial view: one block at a time, in order, on this dispatcher's threads. */
    public TaskDispatcher limitedParallelism(int parallelism) {
        if (parallelism != 1) {
            return this;
        }
        ArrayDeque<Runnable> queue = new ArrayDeque<>();
        boolean[] running = {false};
        Executor serial = new Executor() {
            @Override
            public void execute(Runnable block) {
                synchronized (queue) {
                    queue.add(block);
                    if (running[0]) {
                        return;
                    }
                    running[0] = true;
                }
                TaskDispatcher.this.execute(this::drain);
            }

            private void drain() {
                while (true) {
                    Runnable next;
                    synchronized (queue) {
                        next = queue.poll();
                        if (next == null) {
                            running[0] = false;
                            return;
                        }
                    }
                    next.run();
                }
            }
        };
        return new TaskDispatcher(serial);
    }
}
