// Stands in for the awaitEachGesture body of androidx.compose.foundation detectTapAndPress (a suspend lambda).
package unnamed;

public final class GestureBlock extends CoroutineLambda implements SuspendFunction {
    public final TaskScope scope;
    public final NodeHandle pressScope;
    public final GestureHandler onPress;
    public final GestureCallback onTap;

    public GestureBlock(TaskScope scope, NodeHandle pressScope, GestureHandler onPress, GestureCallback onTap, Resumable completion) {
        super(2, completion);
        this.scope = scope;
        this.pressScope = pressScope;
        this.onPress = onPress;
        this.onTap = onTap;
    }

    @Override
    public Resumable create(Resumable completion, Object value) {
        return new GestureBlock(scope, pressScope, onPress, onTap, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((GestureBlock) create((Resumable) completion, value)).invokeSuspend(UnitValue.INSTANCE);
    }

    /** There is no pointer input in this Compose stand-in (views take the touches), so no gesture is awaited. */
    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("pointer input is not part of this Compose stand-in");
    }
}
