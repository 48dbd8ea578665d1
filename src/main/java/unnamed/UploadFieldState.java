package unnamed;

/**
 * The stored settings for sending points to the user's own server.
 */
public final class UploadFieldState {
    public final boolean enabled;
    public final String serverUrl;
    public final String deviceId;
    public final long sendIntervalSeconds;

    public UploadFieldState(boolean enabled, String serverUrl, String deviceId, long sendIntervalSeconds) {
        this.enabled = enabled;
        this.serverUrl = serverUrl;
        this.deviceId = deviceId;
        this.sendIntervalSeconds = sendIntervalSeconds;
    }

    // Sending is on and there is a server and a device id to send to
    public final boolean isConfigured() {
        return enabled && !serverUrl.isEmpty() && !deviceId.isEmpty();
    }
}
