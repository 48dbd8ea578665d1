// Stands in for two library suspend lambdas (unreached by the app): kind 0, a producer's coroutineScope body
// that runs until cancelled; kind 4, withContext(clock) { block(parentClock) } of a recomposition runner.
package unnamed;

public final class ScopedBlock extends CoroutineLambda implements SuspendFunction {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int kind;
    private boolean started;

    public ScopedBlock(Object a, Object b, Object c, Object d, Resumable completion, int kind) {
        super(2, completion);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.kind = kind;
    }

    public ScopedBlock(Object a, Object b, Object c, Resumable completion, int kind) {
        this(a, b, c, null, completion, kind);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ScopedBlock) create((Resumable) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new ScopedBlock(a, b, c, d, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultSupport.throwOnFailure(result);
        if (started) {
            return result;
        }
        started = true;
        if (kind == 4) {
            // Kind 4 calls the block directly on the caller's context, whereas withContext would
            // first switch to the clock context.
            return ((SuspendFunction) b).invoke(c, this);
        }
        new PendingResume(this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
