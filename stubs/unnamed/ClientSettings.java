// Stands in for com.google.android.gms.common.api.GoogleApi.Settings.
package unnamed;

public final class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
