package unnamed;

import android.location.Location;
import android.location.LocationListener;

/** Platform GPS listener (and, as FusedLocationListener, the fused provider's): hands each fix to the location callback. */
public class PlatformLocationListener implements LocationListener {
    public ComposeModifier callback;

    @Override
    public void onLocationChanged(Location location) {
        callback.invoke(location);
    }
}
