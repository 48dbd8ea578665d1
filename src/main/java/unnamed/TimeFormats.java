package unnamed;

import java.time.Instant;

/** The timestamp that names a session's GPX file and titles its track. */
public final class TimeFormats {
    private TimeFormats() {
    }

    public static String formatTimestamp(long millis) {
        return GpxStore.formatter.format(Instant.ofEpochMilli(millis));
    }
}
