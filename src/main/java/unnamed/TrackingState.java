package unnamed;

import java.util.Objects;

/** Recording status shown by the notification and the track list (a state flow value). */
public final class TrackingState {
    public final boolean active;
    public final String provider;
    public final int pointCount;
    public final TrackPoint lastPoint;
    public final boolean locationEnabled;

    public TrackingState(boolean active, String provider, int pointCount, TrackPoint lastPoint, boolean locationEnabled) {
        this.active = active;
        this.provider = provider;
        this.pointCount = pointCount;
        this.lastPoint = lastPoint;
        this.locationEnabled = locationEnabled;
    }

    /**
     * Each set mask bit gives its field the default (1 active: false, 2 provider, 4 pointCount,
     * 8 lastPoint, 16 locationEnabled: true). A clear bit 1 means active.
     */
    public TrackingState(int mask, boolean locationEnabled) {
        this((mask & 1) == 0, null, 0, null, (mask & 16) != 0 || locationEnabled);
    }

    /** Each set mask bit keeps src's field; locationEnabled is always kept. */
    public static TrackingState copy(TrackingState src, String provider, int pointCount, TrackPoint lastPoint, boolean active, int mask) {
        return new TrackingState(
                (mask & 1) != 0 ? src.active : active,
                (mask & 2) != 0 ? src.provider : provider,
                (mask & 4) != 0 ? src.pointCount : pointCount,
                (mask & 8) != 0 ? src.lastPoint : lastPoint,
                src.locationEnabled);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TrackingState)) {
            return false;
        }
        TrackingState s = (TrackingState) o;
        return active == s.active && Objects.equals(provider, s.provider) && pointCount == s.pointCount
                && lastPoint == s.lastPoint && locationEnabled == s.locationEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(active, provider, pointCount, lastPoint, locationEnabled);
    }
}
