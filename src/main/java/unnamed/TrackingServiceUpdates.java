package unnamed;

import net.cysania.fstrack.tracking.TrackingService;

/**
 * Follow-up after a point is stored (TrackingTask kind 7). The list follows through
 * TrackDatabase.notifyChanged and the notification through trackingState, and points are sent
 * on the upload schedule, so nothing more is due here.
 */
public final class TrackingServiceUpdates {
    private TrackingServiceUpdates() {
    }

    public static void refresh(TrackingService service, boolean replace) {
    }
}
