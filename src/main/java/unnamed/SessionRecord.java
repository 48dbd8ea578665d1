package unnamed;

/** One sessions row: the list's summary, or (from getActiveSession) the open session to resume. */
public final class SessionRecord {
    public long id;
    public long startTime;
    public long endTime;
    /** Still recording (no end_time). */
    public boolean active;
    public int pointCount;
    public Long osmTraceId;
    public int unsentCount;
    public String gpxUri;
    public Long lastPointTime;
}
