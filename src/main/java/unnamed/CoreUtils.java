package unnamed;

import android.net.Uri;
import android.text.format.DateUtils;

/** App helpers reached as CoreUtils.*. */
public final class CoreUtils {
    private CoreUtils() {
    }

    /**
     * The URL that sends one point to the user's server, in the OsmAnd protocol that Traccar-style servers read:
     * device id, time in seconds, position, and what the fix has of altitude, speed (knots), bearing, accuracy,
     * battery level and motion.
     */
    public static String buildPointUrl(String baseUrl, String deviceId, PendingPoint pending) {
        TrackPoint point = pending.point;
        Uri base = Uri.parse(baseUrl.trim());
        Uri.Builder url = base.buildUpon();
        if (base.getPath() == null || base.getPath().isEmpty()) {
            url.path("/");
        }
        url.appendQueryParameter("id", deviceId)
                .appendQueryParameter("timestamp", String.valueOf(point.time / DateUtils.SECOND_IN_MILLIS))
                .appendQueryParameter("lat", String.valueOf(point.latitude))
                .appendQueryParameter("lon", String.valueOf(point.longitude));
        if (point.altitude != null) {
            url.appendQueryParameter("altitude", String.valueOf(point.altitude));
        }
        if (point.speed != null) {
            url.appendQueryParameter("speed", String.valueOf(point.speed * 1.943844f));
        }
        if (point.bearing != null) {
            url.appendQueryParameter("bearing", String.valueOf(point.bearing));
        }
        if (point.accuracy != null) {
            url.appendQueryParameter("accuracy", String.valueOf(point.accuracy));
        }
        if (pending.battery != null) {
            url.appendQueryParameter("batt", String.valueOf(pending.battery));
        }
        return url.appendQueryParameter("motion", String.valueOf(pending.moving)).build().toString();
    }
}
