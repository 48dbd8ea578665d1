// Stands in for com.google.android.gms.location.LocationRequest (only what the fused stand-in reads is kept).
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    public final long intervalMillis;
    public final long maxUpdateDelayMillis;

    public LocationRequest(int priority, long intervalMillis, long minUpdateIntervalMillis, long maxUpdateDelayMillis,
            long durationMillis, long expirationMillis, int maxUpdates, float minUpdateDistanceMeters,
            boolean waitForAccurateLocation, long maxUpdateAgeMillis, int granularity, int throttleBehavior,
            boolean bypass, WorkSource workSource, Object impersonation) {
        // Only the interval and the maximum update delay are kept; the Play services class also
        // stores the other arguments, which are dropped here.
        this.intervalMillis = intervalMillis;
        this.maxUpdateDelayMillis = maxUpdateDelayMillis;
    }
}
