package unnamed;

/** The recording filters and location request settings in numeric form (see TrackingForm). */
public final class TrackingConfig {
    public final long minIntervalMillis;
    public final long maxIntervalMillis;
    public final float minDistanceMeters;
    /** Degrees. */
    public final float minBearingChange;
    /** m/s. */
    public final float minBearingSpeed;
    public final float maxAccuracyMeters;
    /** Batching delay of the location request. */
    public final long waitMillis;

    public TrackingConfig(long minIntervalMillis, long maxIntervalMillis, float minDistanceMeters, float minBearingChange,
            float minBearingSpeed, float maxAccuracyMeters, long waitMillis) {
        this.minIntervalMillis = minIntervalMillis;
        this.maxIntervalMillis = maxIntervalMillis;
        this.minDistanceMeters = minDistanceMeters;
        this.minBearingChange = minBearingChange;
        this.minBearingSpeed = minBearingSpeed;
        this.maxAccuracyMeters = maxAccuracyMeters;
        this.waitMillis = waitMillis;
    }

    /** The location request interval: fixes are asked for as often as the filter can keep them. */
    public long intervalMillis() {
        return minIntervalMillis;
    }
}
