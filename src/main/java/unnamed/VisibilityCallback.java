package unnamed;

/**
 * The clicks of the chips of the settings screen: kind 0 chooses TRACKABLE, kind 1 IDENTIFIABLE,
 * kind 2 hands value (a preset's form) to callback.
 */
public final class VisibilityCallback implements BackCallback {
    public final byte kind;
    public ComposeModifier callback;
    public Object value;

    public VisibilityCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        callback.invoke(kind == 2 ? value : kind == 0 ? TrackingLevel.TRACKABLE : TrackingLevel.IDENTIFIABLE);
        return UnitValue.INSTANCE;
    }
}
