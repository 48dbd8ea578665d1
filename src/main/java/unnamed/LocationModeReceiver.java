package unnamed;

import android.Manifest;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Process;

import net.cysania.fstrack.tracking.TrackingService;

/** Kind 1: location switched on or off while recording updates the state and the notification. */
public final class LocationModeReceiver extends BroadcastReceiver {
    public final Object owner;
    public final byte kind;

    public LocationModeReceiver(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TrackingService service = (TrackingService) owner;
        boolean enabled = service.getSystemService(LocationManager.class).isLocationEnabled();
        MutableStateValue state = TrackingService.trackingState;
        Object current;
        TrackingState s;
        do {
            current = state.getValue();
            s = (TrackingState) current;
        } while (!state.compareAndSet(current, new TrackingState(s.active, s.provider, s.pointCount, s.lastPoint, enabled)));
        if (service.checkPermission(Manifest.permission.POST_NOTIFICATIONS, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED) {
            service.getSystemService(NotificationManager.class).notify(1, service.buildNotification());
        }
    }
}
