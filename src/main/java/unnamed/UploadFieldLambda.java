package unnamed;

/**
 * Initial states of the upload fields of the settings screen: 0 server URL, 1 device id, 2 the
 * upload switch, 3 the send interval as text.
 */
public final class UploadFieldLambda implements BackCallback {
    public final byte kind;
    public UploadFieldState fields;

    public UploadFieldLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StateUtils.mutableValue(fields.serverUrl);
            case 1:
                return StateUtils.mutableValue(fields.deviceId);
            case 2:
                return StateUtils.mutableValue(fields.enabled);
            default:
                return StateUtils.mutableValue(String.valueOf(fields.sendIntervalSeconds));
        }
    }
}
