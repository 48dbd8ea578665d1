// Stands in for com.google.android.gms.common.api.internal.GoogleApiManager (registrations run on the main looper).
package unnamed;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public final class ApiManager {
    public final AtomicInteger counter = new AtomicInteger();
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (msg.what != 8) {
            return false;
        }
        register((ApiMessage) msg.obj);
        return true;
    });

    public void trackCall(CompletionSource source, short methodKey, LocationClient client) {
    }

    /** Message 8: requests updates from the platform fused provider for the registered listener. */
    private static void register(ApiMessage message) {
        ListenerRegistration registration = message.call.payload.registration;
        ListenerHandle holder = registration.holder;
        com.google.android.gms.location.LocationRequest request = registration.spec.registerCall.request;
        android.location.LocationRequest platform = new android.location.LocationRequest.Builder(request.intervalMillis)
                .setMaxUpdateDelayMillis(request.maxUpdateDelayMillis)
                .build();
        LocationManager manager = message.client.context.getSystemService(LocationManager.class);
        // Play services delivers updates through its own service; this stub asks the platform
        // fused provider, which needs API 31 or later, directly and passes on only the interval
        // and the maximum delay.
        manager.requestLocationUpdates(LocationManager.FUSED_PROVIDER, platform, holder.executor,
                (LocationListener) ((HolderKey) holder.key).listener);
    }
}
