package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** GPX files left in Documents/fsTrack after their sessions were deleted. */
public final class TrackFiles {
    public static final TrackFiles sharedState = new TrackFiles();

    private TrackFiles() {
    }

    /** Deletes the named files directly; returns the names of those that still exist. */
    public static List<String> deleteRemaining(Context context, ArrayList<String> fileNames) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "fsTrack");
        List<String> remaining = new ArrayList<>();
        for (String name : fileNames) {
            File file = new File(folder, name);
            if (!file.delete() && file.exists()) {
                remaining.add(name);
            }
        }
        return remaining;
    }
}
