// Stands in for kotlinx.coroutines.JobImpl (SupervisorJob()): cancellable, cancels its children; a child's
// failure does not cancel it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public class ParentJob extends TaskContext implements CancellableJob {
    /** Job.Key: TaskContext.find(KEY) gives a context's job. */
    public static final Object KEY = new Object();

    private final ParentJob parent;
    private final Runnable parentHandle;
    private final List<Runnable> handlers = new ArrayList<>();
    private CancellationException cancelCause;
    private boolean completed;

    public ParentJob(ParentJob parent) {
        super(null, null);
        this.parent = parent;
        this.parentHandle = parent != null ? parent.invokeOnCancel(() -> cancel(parent.cancelCause)) : null;
    }

    @Override
    public ParentJob job() {
        return this;
    }

    @Override
    public synchronized boolean isActive() {
        return cancelCause == null && !completed;
    }

    public synchronized CancellationException cancellationCause() {
        return cancelCause;
    }

    @Override
    public void cancel(CancellationException cause) {
        List<Runnable> todo;
        synchronized (this) {
            if (cancelCause != null || completed) {
                return;
            }
            cancelCause = cause != null ? cause : new CancellationException("Job was cancelled");
            todo = new ArrayList<>(handlers);
            handlers.clear();
        }
        for (Runnable handler : todo) {
            handler.run();
        }
    }

    /** Runs handler on cancellation (now, if already cancelled); returns it for removeHandler. */
    public Runnable invokeOnCancel(Runnable handler) {
        synchronized (this) {
            if (cancelCause == null) {
                handlers.add(handler);
                return handler;
            }
        }
        handler.run();
        return handler;
    }

    public synchronized void removeHandler(Runnable handler) {
        handlers.remove(handler);
    }

    /** Marks the job finished and detaches it from its parent. */
    public void complete() {
        synchronized (this) {
            completed = true;
            handlers.clear();
        }
        if (parent != null) {
            parent.removeHandler(parentHandle);
        }
    }
}
