package unnamed;

import android.content.Context;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** Where the service's GPX files are written (MediaStore, Documents/fsTrack). */
public final class GpxStore {
    /** File name and title stamp, local time, e.g. 2024-05-01_14-30-05. */
    public static final DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd_HH-mm-ss")
            .withZone(ZoneId.systemDefault());

    public final Context context;

    public GpxStore(Context context) {
        this.context = context;
    }
}
