package unnamed;

/**
 * A setter of one state (kind 25: the pending exports list).
 */
public final class StateUpdater implements UnaryFunction {
    public final byte kind;
    public FieldValue state;

    public StateUpdater(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return UnitValue.INSTANCE;
    }
}
