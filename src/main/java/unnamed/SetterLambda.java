package unnamed;

/**
 * The value-change callbacks of the settings screen; each writes the new value into target.
 * Kinds 20 to 23 and 9 to 11 replace one recording field of the TrackingForm held by target.
 */
public final class SetterLambda implements ComposeModifier {
    public final byte kind;
    public MutableValue target;

    public SetterLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        String text = value instanceof String ? (String) value : null;
        TrackingForm form = target.getValue() instanceof TrackingForm ? (TrackingForm) target.getValue() : null;
        switch (kind) {
            case 20:
                value = TrackingForm.$default(form, text, null, null, null, null, null, null, 126);
                break;
            case 21:
                value = TrackingForm.$default(form, null, text, null, null, null, null, null, 125);
                break;
            case 22:
                value = TrackingForm.$default(form, null, null, text, null, null, null, null, 123);
                break;
            case 23:
                value = TrackingForm.$default(form, null, null, null, text, null, null, null, 119);
                break;
            case 9:
                value = TrackingForm.$default(form, null, null, null, null, text, null, null, 111);
                break;
            case 10:
                value = TrackingForm.$default(form, null, null, null, null, null, text, null, 95);
                break;
            case 11:
                value = TrackingForm.$default(form, null, null, null, null, null, null, text, 63);
                break;
            default:
                // 8, 12 (switches), 13 (visibility), 14 to 19 (texts and the chosen preset's form)
                break;
        }
        target.setValue(value);
        return UnitValue.INSTANCE;
    }
}
