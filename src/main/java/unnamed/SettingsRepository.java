/*
 * Loads every setting once, at construction, from the private "settings" SharedPreferences and
 * exposes each group as a state value; only Accessor.get constructs it, from the application
 * context, and keeps that one instance. Each save method writes its keys with apply() and then
 * sets the matching state to the same object, so observers see the change without rereading
 * preferences. The recording fields are kept twice: as the raw text form that the settings screen
 * edits, and as the parsed TrackingConfig in store.config, with saveTracking keeping both in step.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, kept in the "settings" SharedPreferences and published as state values:
 * the recording config the service reads, the own-server upload settings, the OpenStreetMap
 * upload defaults and the retention days.
 */
public final class SettingsRepository {
    public static final Accessor Companion = new Accessor();
    /**
     * Set only inside the synchronized Accessor.get, so concurrent first calls build one
     * repository.
     */
    private static SettingsRepository instance;

    private final SharedPreferences prefs;
    public final Store store = new Store();
    public final Setting uploadSettings = new Setting();
    public final Setting visibilitySettings = new Setting();
    public final Setting retentionSettings = new Setting();
    /**
     * Raw text of the seven recording fields; store.config holds the same values parsed by
     * toConfig.
     */
    private TrackingForm form;

    private SettingsRepository(Context context) {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        TrackingForm preset = PresetEntry.WALKING.value;
        // Each key falls back to the walking preset on its own, so a form with only some keys
        // saved mixes saved and preset values.
        form = new TrackingForm(prefs.getString("min_interval_s", preset.minIntervalS), prefs.getString("max_interval_s", preset.maxIntervalS),
                prefs.getString("min_distance_m", preset.minDistanceM), prefs.getString("min_heading_deg", preset.minHeadingDeg),
                prefs.getString("min_speed_kmh", preset.minSpeedKmh), prefs.getString("max_accuracy_m", preset.maxAccuracyM),
                prefs.getString("batch_delay_s", preset.batchDelayS));
        // A saved field that is not a number makes parseDouble or parseFloat throw here, while the
        // repository is being built.
        store.config = StateValues.create(toConfig(form));
        // Defaults when nothing is saved: disabled, empty URL and device id, 300 seconds.
        uploadSettings.source = StateValues.create(new UploadFieldState(prefs.getBoolean("upload_enabled", false),
                prefs.getString("server_url", ""), prefs.getString("device_id", ""), prefs.getLong("send_interval_s", 300L)));
        // The level is stored by enum name; valueOf throws IllegalArgumentException if the stored
        // text names no TrackingLevel constant.
        visibilitySettings.source = StateValues.create(new VisibilityFieldState(prefs.getBoolean("osm_auto_upload", false),
                TrackingLevel.valueOf(prefs.getString("osm_visibility", TrackingLevel.TRACKABLE.name())), prefs.getString("osm_description", "")));
        // 0 when the key was never written.
        retentionSettings.source = StateValues.create(prefs.getInt("retention_days", 0));
    }

    // The recording fields as last saved (or the walking preset)
    public final TrackingForm form() {
        return form;
    }

    public final int retentionDays() {
        // Reads the state value rather than the preferences, so it already reflects a save whose
        // apply() has not reached disk.
        return (Integer) retentionSettings.source.getValue();
    }

    public final void saveTracking(TrackingForm value) {
        // apply() writes asynchronously; the in-memory form and config below are updated at once,
        // before that write finishes.
        prefs.edit().putString("min_interval_s", value.minIntervalS).putString("max_interval_s", value.maxIntervalS)
                .putString("min_distance_m", value.minDistanceM).putString("min_heading_deg", value.minHeadingDeg)
                .putString("min_speed_kmh", value.minSpeedKmh).putString("max_accuracy_m", value.maxAccuracyM)
                .putString("batch_delay_s", value.batchDelayS).apply();
        form = value;
        // Observers of store.config get the parsed form, not the text.
        store.config.setValue(toConfig(value));
    }

    public final void saveUpload(UploadFieldState value) {
        prefs.edit().putBoolean("upload_enabled", value.enabled).putString("server_url", value.serverUrl)
                .putString("device_id", value.deviceId).putLong("send_interval_s", value.sendIntervalSeconds).apply();
        // The state is set after the write is queued, so a reader reacting to it and reading
        // preferences sees the new values in memory.
        uploadSettings.source.setValue(value);
    }

    public final void saveVisibility(VisibilityFieldState value) {
        prefs.edit().putBoolean("osm_auto_upload", value.autoUpload).putString("osm_visibility", value.level.name())
                .putString("osm_description", value.description).apply();
        visibilitySettings.source.setValue(value);
    }

    public final void saveRetentionDays(int days) {
        prefs.edit().putInt("retention_days", days).apply();
        retentionSettings.source.setValue(days);
    }

    // Seconds become milliseconds and km/h becomes m/s, as TrackingService compares them
    public static TrackingConfig toConfig(TrackingForm f) {
        // Example: "1.5" s gives 1500 ms, "36" km/h gives 10.0 m/s; the long casts truncate, so
        // "0.0015" s gives 1 ms.
        return new TrackingConfig((long) (Double.parseDouble(f.minIntervalS) * 1000.0), (long) (Double.parseDouble(f.maxIntervalS) * 1000.0),
                Float.parseFloat(f.minDistanceM), Float.parseFloat(f.minHeadingDeg), (float) (Double.parseDouble(f.minSpeedKmh) / 3.6),
                Float.parseFloat(f.maxAccuracyM), (long) (Double.parseDouble(f.batchDelayS) * 1000.0));
    }

    /** Gives the one repository of the process. */
    public static final class Accessor {
        /**
         * Stores the application context's repository, not one built from the caller's context.
         */
        public final synchronized SettingsRepository get(Context context) {
            if (instance == null) {
                instance = new SettingsRepository(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** The recording config as a state value. */
    public static final class Store {
        public MutableStateValue config;
    }

    /** One group of settings as a state value. */
    public static final class Setting {
        public MutableStateValue source;
    }
}
