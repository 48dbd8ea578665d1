// Stands in for com.google.android.gms.common.GoogleApiAvailabilityLight.
package unnamed;

import android.content.Context;

public final class PlayServicesAvailability {
    public static final PlayServicesAvailability INSTANCE = new PlayServicesAvailability();

    /** ConnectionResult.SERVICE_MISSING: no Play services library stands behind this build. */
    public int isAvailable(Context context, int minVersion) {
        return 1;
    }
}
