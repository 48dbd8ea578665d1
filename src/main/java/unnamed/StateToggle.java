package unnamed;

/**
 * Handlers that reset one state of the track list: 14 clears the selection, 19 closes the delete
 * dialog, 20 opens it, 12 empties the pending exports, 13 closes the upload dialog.
 */
public final class StateToggle implements BackCallback {
    public final byte kind;
    public FieldValue state;

    public StateToggle(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 14:
                state.setValue(NoItems.INSTANCE);
                break;
            case 19:
                state.setValue(Boolean.FALSE);
                break;
            case 20:
                state.setValue(Boolean.TRUE);
                break;
            case 12:
                state.setValue(NoElements.INSTANCE);
                break;
            default:
                state.setValue(null);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
