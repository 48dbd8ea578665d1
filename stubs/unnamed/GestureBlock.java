// Stands in for the awaitEachGesture body of androidx.compose.foundation detectTapAndPress (a suspend lambda).
package unnamed;

public final class GestureBlock extends CoroutineLambda {
    public GestureBlock(TaskScope scope, NodeHandle pressScope, GestureHandler onPress, GestureCallback onTap, Resumable completion) {
        super(2, completion);
    }

    /** There is no pointer input in this Compose stand-in (views take the touches), so no gesture is awaited. */
    @Override
    public Object invokeSuspend(Object result) {
        throw new UnsupportedOperationException("pointer input is not part of this Compose stand-in");
    }
}
