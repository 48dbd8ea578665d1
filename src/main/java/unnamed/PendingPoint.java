package unnamed;

/** One unsent points row on its way to the user's server. */
public final class PendingPoint {
    public long id;
    public TrackPoint point;
    public Integer battery;
    public boolean moving;
}
