package unnamed;

/**
 * Initial states read from the settings store: 0 the recording fields, 1 the retention days as
 * text.
 */
public final class SettingsLambda implements BackCallback {
    public final byte kind;
    public SettingsRepository settings;

    public SettingsLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 0) {
            return StateUtils.mutableValue(settings.form());
        }
        return StateUtils.mutableValue(String.valueOf(settings.retentionDays()));
    }
}
