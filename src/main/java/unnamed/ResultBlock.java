package unnamed;

import java.util.List;

/**
 * Hands the result of a track deletion to the list on the main dispatcher: the list reloads, and
 * files left over go to the pending-exports dialog.
 */
public final class ResultBlock extends CoroutineLambda implements SuspendFunction {
    public final List<?> remaining;
    public final RefreshCounter model;
    public final MutableStateBox state;

    public ResultBlock(List<?> remaining, RefreshCounter model, MutableStateBox state, Resumable completion) {
        super(2, completion);
        this.remaining = remaining;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResultBlock) create((Resumable) completion, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Resumable create(Resumable completion, Object value) {
        return new ResultBlock(remaining, model, state, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultSupport.throwOnFailure(result);
        if (model != null) {
            model.set(model.get() + 1);
        }
        if (state != null && !remaining.isEmpty()) {
            // state holds the list's latest setter of its pending exports
            ((UnaryFunction) state.getValue()).invoke(remaining);
        }
        return UnitValue.INSTANCE;
    }
}
