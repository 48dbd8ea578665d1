package unnamed;

import android.location.Location;
import android.location.LocationListener;

/** Platform GPS listener: hands each fix to the location callback. */
public final class PlatformLocationListener implements LocationListener {
    public ComposeModifier callback;

    @Override
    public void onLocationChanged(Location location) {
        callback.invoke(location);
    }
}
