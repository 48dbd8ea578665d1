package unnamed;

/**
 * The click of a track row: runs callback when there is one.
 */
public final class LongPressHandler implements BackCallback {
    public final byte kind;
    public BackCallback callback;

    public LongPressHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (callback != null) {
            callback.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
