package unnamed;

/**
 * Initial states of the OpenStreetMap fields of the settings screen: 0 visibility, 1 description,
 * 2 the auto-upload switch.
 */
public final class VisibilityLambda implements BackCallback {
    public final byte kind;
    public VisibilityFieldState fields;

    public VisibilityLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StateUtils.mutableValue(fields.level);
            case 1:
                return StateUtils.mutableValue(fields.description);
            default:
                return StateUtils.mutableValue(fields.autoUpload);
        }
    }
}
