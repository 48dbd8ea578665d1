// The app's produceState block of the track list (kind 22): loads all sessions on the IO
// dispatcher (TrackUploadJob kind 3) and sets them as the state's value.
package unnamed;

import android.content.Context;

/**
 * Works as a two-step state machine. The first invokeSuspend starts the load, and a later one
 * writes the result; both happen in the same call if the load finishes without suspending.
 */
public final class ProducerTask extends CoroutineLambda implements SuspendFunction {
    public final Context context;
    public final byte kind;
    private Object scope;
    private boolean resumed;

    public ProducerTask(Context context, Resumable completion, byte kind) {
        super(2, completion);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Each call builds a fresh task through create, so the scope and the resumed flag never
        // carry over from one run to another.
        return ((ProducerTask) create((Resumable) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        ProducerTask task = new ProducerTask(context, completion, kind);
        task.scope = value;
        return task;
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultSupport.throwOnFailure(result);
        if (!resumed) {
            resumed = true;
            // Passing this as the continuation means invokeSuspend runs again when the IO work
            // finishes, this time with resumed true, and goes straight to setValue.
            result = Dispatch.runOn(IoScheduler.io, new TrackUploadJob(context, null, (byte) 3), this);
            if (result == SuspendState.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        ((FieldValue) scope).setValue(result);
        return UnitValue.INSTANCE;
    }
}
