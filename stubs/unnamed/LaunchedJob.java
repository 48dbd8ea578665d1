// Stands in for kotlinx.coroutines StandaloneCoroutine / ScopeCoroutine: the job and completion of a started
// block. With a caller (withContext, coroutineScope) its result resumes the caller.
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

public class LaunchedJob extends ParentJob implements Resumable, TaskScope {
    private final TaskContext context;
    private final Resumable caller;
    private final AtomicInteger decision = new AtomicInteger();
    private Object outcome;

    public LaunchedJob(TaskContext parentContext, Resumable caller) {
        super(parentContext.job());
        this.context = parentContext.plus(this);
        this.caller = caller;
    }

    @Override
    public TaskContext getContext() {
        return context;
    }

    @Override
    public TaskContext getCoroutineContext() {
        return context;
    }

    /** Runs block(this scope, this completion) now; a thrown exception completes the job with it. */
    public void run(SuspendFunction block) {
        Object result;
        try {
            CancellationException cause = cancellationCause();
            if (cause != null) {
                throw cause;
            }
            result = block.invoke(this, this);
            if (result == SuspendState.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable t) {
            result = new ResultFailure(t);
        }
        resumeWith(result);
    }

    /** Starts block on the context's dispatcher (inline when none is needed). */
    public void start(SuspendFunction block) {
        TaskDispatcher dispatcher = context.dispatcher();
        if (dispatcher == null) {
            run(block);
        } else {
            dispatcher.dispatch(() -> run(block));
        }
    }

    @Override
    public void resumeWith(Object result) {
        complete();
        if (caller == null) {
            Throwable error = ResultSupport.exceptionOrNull(result);
            if (error != null && !(error instanceof CancellationException)) {
                Log.e("Coroutines", "Uncaught exception in a launched job", error);
            }
            return;
        }
        outcome = result;
        if (!decision.compareAndSet(0, 2)) {
            Dispatch.resume(caller, result);
        }
    }

    /** For the caller, right after start: the result if already there, else COROUTINE_SUSPENDED. */
    public Object resultOrSuspend() {
        if (decision.compareAndSet(0, 1)) {
            return SuspendState.COROUTINE_SUSPENDED;
        }
        ResultSupport.throwOnFailure(outcome);
        return outcome;
    }
}
