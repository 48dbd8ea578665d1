// Stands in for com.google.android.gms.location.FusedLocationProviderClient (plainly, over the platform fused provider).
package unnamed;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

public final class LocationClient {
    /** LocationServices.API. */
    public static final Object API = new Object();

    public final Context context;
    public final ApiManager manager;

    public LocationClient(Context context, Object api, NoOptions options, ClientSettings settings) {
        this.context = context;
        this.manager = new ApiManager();
    }

    /** Unregisters the listener under key; queued behind any pending registration. */
    public ApiTask removeListener(HolderKey key, int methodKey) {
        LocationListener listener = (LocationListener) key.listener;
        manager.handler.post(() -> context.getSystemService(LocationManager.class).removeUpdates(listener));
        return new ApiTask();
    }
}
