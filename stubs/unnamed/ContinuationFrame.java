// Stands in for kotlin.coroutines.jvm.internal.BaseContinuationImpl / ContinuationImpl (a suspend function's frame).
package unnamed;

public abstract class ContinuationFrame implements Resumable {
    public final Resumable completion;

    public ContinuationFrame(Resumable completion) {
        this.completion = completion;
    }

    /** Runs the body from its saved state; returns SuspendState.COROUTINE_SUSPENDED or the result. */
    public abstract Object invokeSuspend(Object result);

    @Override
    public TaskContext getContext() {
        return completion != null ? completion.getContext() : NoContext.INSTANCE;
    }

    /** Runs invokeSuspend; unless it suspends, resumes the completion (unrolled along frames). */
    @Override
    public final void resumeWith(Object result) {
        ContinuationFrame frame = this;
        Object param = result;
        while (true) {
            Resumable next = frame.completion;
            Object outcome;
            try {
                outcome = frame.invokeSuspend(param);
                if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable t) {
                outcome = new ResultFailure(t);
            }
            if (next instanceof ContinuationFrame) {
                frame = (ContinuationFrame) next;
                param = outcome;
            } else {
                if (next != null) {
                    next.resumeWith(outcome);
                }
                return;
            }
        }
    }
}
