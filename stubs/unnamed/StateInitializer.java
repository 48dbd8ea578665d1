// Stands in for rememberSwipeToDismissBoxState's init lambda (kind 28).
package unnamed;

public final class StateInitializer implements BackCallback {
    public SwipeValue initialValue;
    public UnaryFunction callback;

    public StateInitializer(byte kind) {
    }

    @Override
    public Object invoke() {
        return new SwipeState(initialValue, callback);
    }
}
