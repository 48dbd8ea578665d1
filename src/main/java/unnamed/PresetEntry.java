package unnamed;

import net.cysania.fstrack.R;

/**
 * The recording presets of the settings screen; value holds the recording fields a preset fills
 * in.
 */
public enum PresetEntry {
    WALKING(R.string.preset_walking, new TrackingForm("5", "60", "10", "30", "2", "30", "0")),
    CYCLING(R.string.preset_cycling, new TrackingForm("3", "30", "20", "20", "5", "25", "0")),
    DRIVING(R.string.preset_driving, new TrackingForm("2", "30", "50", "15", "10", "30", "0")),
    SAVER(R.string.preset_saver, new TrackingForm("10", "300", "50", "45", "5", "50", "60"));

    public static final EntryList all = new EntryList(values());

    public final int label;
    public final TrackingForm value;

    PresetEntry(int label, TrackingForm value) {
        this.label = label;
        this.value = value;
    }
}
