// Stands in for the restore half of SwipeToDismissBoxState.Saver (kind 3).
package unnamed;

public final class RestoreStateLambda implements UnaryFunction {
    public UnaryFunction captured;
    private final byte kind;

    public RestoreStateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object saved) {
        return new SwipeState((SwipeValue) saved, captured);
    }
}
