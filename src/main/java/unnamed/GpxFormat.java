/*
 * Builds GPX 1.1 text in three pieces that callers concatenate. header opens gpx, the metadata and
 * a track segment; formatPoint yields one trkpt line; trailer closes the tags. Numbers go through
 * BigDecimal.toPlainString, so no exponent notation appears, and times are written as ISO-8601 UTC
 * instants.
 */
package unnamed;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.format.DateTimeFormatter;

/** GPX 1.1 text: a header up to the open track segment, one point, and the closing tags. */
public final class GpxFormat {
    /** The closing tags after the last point; appending a point overwrites them. */
    public static final byte[] trailer = "</trkseg>\n</trk>\n</gpx>\n".getBytes(StandardCharsets.UTF_8);

    private GpxFormat() {
    }

    public static String header(String title, long time) {
        String name = "<name>" + escape(title) + "</name>";
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<gpx version=\"1.1\" creator=\"fsTrack\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
                + "<metadata>" + name + "<time>" + isoTime(time) + "</time></metadata>\n"
                + "<trk>" + name + "\n<trkseg>\n";
    }

    public static String formatPoint(TrackPoint p) {
        StringBuilder b = new StringBuilder("<trkpt lat=\"").append(decimal(p.latitude))
                .append("\" lon=\"").append(decimal(p.longitude)).append("\">");
        // The ele element is left out when altitude is null, while the time is always written.
        if (p.altitude != null) {
            b.append("<ele>").append(decimal(p.altitude)).append("</ele>");
        }
        return b.append("<time>").append(isoTime(p.time)).append("</time></trkpt>\n").toString();
    }

    private static String decimal(double value) {
        // BigDecimal.valueOf uses the double's shortest string form, and toPlainString removes the
        // exponent, so 1.0E-5 becomes 0.000010.
        return BigDecimal.valueOf(value).toPlainString();
    }

    private static String isoTime(long millis) {
        // ISO_INSTANT writes UTC with a Z suffix; for example, 0 ms becomes 1970-01-01T00:00:00Z.
        return DateTimeFormatter.ISO_INSTANT.format(Instant.ofEpochMilli(millis));
    }

    private static String escape(String text) {
        // Only &, < and > are replaced. & goes first, so the entities added by the later
        // replacements are not escaped again.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
