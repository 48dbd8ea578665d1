// The app's LaunchedEffect block of a swipe-to-dismiss row (kind 3): when the swipe settles on a
// dismissed value, the row's onDismiss runs.
package unnamed;

/**
 * Each run reads the drag state's current value once. It neither suspends nor observes later
 * changes.
 */
public final class EffectTask extends CoroutineLambda implements SuspendFunction {
    public final SwipeState state;
    public final BackCallback onDismiss;
    public final byte kind;

    public EffectTask(SwipeState state, BackCallback onDismiss, Resumable completion, byte kind) {
        super(2, completion);
        this.state = state;
        this.onDismiss = onDismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((EffectTask) create((Resumable) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new EffectTask(state, onDismiss, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultSupport.throwOnFailure(result);
        SwipeValue current = (SwipeValue) ((DerivedValue) state.dragState.currentState).getValue();
        // Any value other than Settled counts as dismissed. When onDismiss is null, nothing
        // happens.
        if (current != SwipeValue.Settled && onDismiss != null) {
            onDismiss.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
