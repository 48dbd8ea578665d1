// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda (base of compiled suspend lambdas).
package unnamed;

public abstract class CoroutineLambda extends ContinuationFrame {
    public CoroutineLambda(int arity, Resumable completion) {
        super(completion);
    }

    /** A fresh copy of this lambda that resumes completion; value is the receiver / argument. */
    public Resumable create(Resumable completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** The context this lambda runs in (kotlin's getContext() of the coroutine intrinsics). */
    public TaskContext getCallContext() {
        return getContext();
    }
}
