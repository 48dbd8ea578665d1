// Stands in for the restore half of SwipeToDismissBoxState.Saver (kind 3).
package unnamed;

public final class RestoreStateLambda implements UnaryFunction {
    public UnaryFunction captured;

    public RestoreStateLambda(byte kind) {
    }

    @Override
    public Object invoke(Object saved) {
        return new SwipeState((SwipeValue) saved, captured);
    }
}
