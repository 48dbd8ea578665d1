// Stands in for kotlinx.coroutines withContext and delay, and the dispatched resume of a continuation.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatch {
    private static final ScheduledThreadPoolExecutor timer = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "kotlinx.coroutines.DefaultExecutor");
        t.setDaemon(true);
        return t;
    });

    private Dispatch() {
    }

    /** withContext: runs block on context (a dispatcher or a context) and resumes cont with its result. */
    public static Object runOn(TaskContext context, SuspendFunction block, Resumable cont) {
        TaskContext old = cont.getContext();
        LaunchedJob coroutine = new LaunchedJob(old.plus(context), cont);
        TaskDispatcher dispatcher = coroutine.getContext().dispatcher();
        if (dispatcher == null || dispatcher == old.dispatcher()) {
            coroutine.run(block);
        } else {
            dispatcher.dispatch(() -> coroutine.run(block));
        }
        return coroutine.resultOrSuspend();
    }

    /** Resumes cont on its own dispatcher; a cancelled job turns a value into its CancellationException. */
    public static void resume(Resumable cont, Object value) {
        TaskContext context = cont.getContext();
        ParentJob job = context.job();
        Runnable run = () -> {
            CancellationException cause = job != null ? job.cancellationCause() : null;
            cont.resumeWith(cause != null && !(value instanceof ResultFailure) ? new ResultFailure(cause) : value);
        };
        TaskDispatcher dispatcher = context.dispatcher();
        if (dispatcher == null) {
            run.run();
        } else {
            dispatcher.dispatch(run);
        }
    }

    /** delay: suspends cont for millis; a cancelled job resumes it at once with its CancellationException. */
    public static Object delay(long millis, Resumable cont) {
        if (millis <= 0) {
            return UnitValue.INSTANCE;
        }
        ParentJob job = cont.getContext().job();
        if (job != null && job.cancellationCause() != null) {
            throw job.cancellationCause();
        }
        PendingResume pending = new PendingResume(cont);
        timer.schedule(() -> {
            pending.resume(UnitValue.INSTANCE);
        }, millis, TimeUnit.MILLISECONDS);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
