package unnamed;

/**
 * Initial states of the track list: 27 the selected ids (empty set), 25 the pending exports
 * (empty list), 26 the track being exported (none); 28 whether MainContent shows the settings
 * (no).
 */
public final class DefaultFactory implements BackCallback {
    public final byte kind;

    public DefaultFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 27:
                return StateUtils.mutableValue(NoItems.INSTANCE);
            case 25:
                return StateUtils.mutableValue(NoElements.INSTANCE);
            case 28:
                return StateUtils.mutableValue(Boolean.FALSE);
            default:
                return StateUtils.mutableValue(null);
        }
    }
}
