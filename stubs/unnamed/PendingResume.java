// Stands in for kotlinx.coroutines.CancellableContinuationImpl: resumes a suspended continuation once, with a
// value or, when its job is cancelled first, with the CancellationException.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingResume {
    private final Resumable cont;
    private final ParentJob job;
    private final AtomicBoolean done = new AtomicBoolean();
    private final Runnable handle;

    public PendingResume(Resumable cont) {
        this.cont = cont;
        this.job = cont.getContext().job();
        this.handle = job != null ? job.invokeOnCancel(() -> resume(new ResultFailure(job.cancellationCause()))) : null;
    }

    /** Resumes the continuation on its dispatcher; false if it was already resumed. */
    public boolean resume(Object value) {
        if (!done.compareAndSet(false, true)) {
            return false;
        }
        if (job != null && handle != null) {
            job.removeHandler(handle);
        }
        Dispatch.resume(cont, value);
        return true;
    }
}
