// The app's LaunchedEffect block of a swipe-to-dismiss row (kind 3): when the swipe settles on a
// dismissed value, the row's onClick (its dismiss action) runs.
package unnamed;

public final class EffectTask extends CoroutineLambda implements SuspendFunction {
    public final SwipeState state;
    public final BackCallback onClick;
    public final byte kind;

    public EffectTask(SwipeState state, BackCallback onClick, Resumable completion, byte kind) {
        super(2, completion);
        this.state = state;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((EffectTask) create((Resumable) p2, p1)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new EffectTask(state, onClick, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultSupport.throwOnFailure(result);
        SwipeValue current = (SwipeValue) ((DerivedValue) state.dragState.currentState).getValue();
        if (current != SwipeValue.Settled && onClick != null) {
            onClick.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
