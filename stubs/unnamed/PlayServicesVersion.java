// Stands in for GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE.
package unnamed;

public final class PlayServicesVersion {
    public static final int MIN_VERSION = 12451000;
}
