package unnamed;

/** The GPX file of a session being deleted. */
public final class SessionFile {
    public String gpxUri;
    public long startTime;
}
