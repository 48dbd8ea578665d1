package unnamed;

/** The recorded session an export writes. */
public final class ExportSource {
    public final long sessionId;

    public ExportSource(long sessionId) {
        this.sessionId = sessionId;
    }
}
