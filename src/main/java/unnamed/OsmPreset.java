package unnamed;

import net.cysania.fstrack.R;

/**
 * The validation error of one settings field; message is the text shown under the field.
 */
public enum OsmPreset {
    NUMBER(R.string.error_number),
    MIN_INTERVAL(R.string.error_min_interval),
    MAX_INTERVAL(R.string.error_max_interval),
    HEADING(R.string.error_heading),
    ACCURACY(R.string.error_accuracy);

    public final int message;

    OsmPreset(int message) {
        this.message = message;
    }
}
