package unnamed;

/** One GPS fix; altitude, speed, bearing and accuracy are null when the fix has none. */
public final class TrackPoint {
    public final long time;
    public final double latitude;
    public final double longitude;
    public final Double altitude;
    public final Float speed;
    public final Float bearing;
    public final Float accuracy;

    public TrackPoint(long time, double latitude, double longitude, Double altitude, Float speed, Float bearing, Float accuracy) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
        this.speed = speed;
        this.bearing = bearing;
        this.accuracy = accuracy;
    }
}
