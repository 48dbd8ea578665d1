package unnamed;

import android.content.Context;

/**
 * The Save button of the settings screen: writes every value through the settings store (the sync
 * manager reschedules the point upload for the new send interval) and leaves the screen.
 */
public final class SaveAction implements BackCallback {
    public SettingsRepository settings;
    public String serverUrl;
    public Long sendInterval;
    public Integer retentionDays;
    public Context context;
    public BackCallback onSaved;
    public MutableValue deviceId;
    public MutableValue uploadEnabled;
    public MutableValue trackingForm;
    public MutableValue osmAutoUpload;
    public MutableValue osmVisibility;
    public MutableValue osmDescription;

    @Override
    public final Object invoke() {
        UploadFieldState upload = new UploadFieldState((Boolean) uploadEnabled.getValue(), serverUrl,
                ((String) deviceId.getValue()).trim(), sendInterval);
        settings.saveUpload(upload);
        SyncManager.companion.getInstance(context).schedule();
        settings.saveTracking((TrackingForm) trackingForm.getValue());
        settings.saveVisibility(new VisibilityFieldState((Boolean) osmAutoUpload.getValue(), (TrackingLevel) osmVisibility.getValue(),
                (String) osmDescription.getValue()));
        settings.saveRetentionDays(retentionDays);
        onSaved.invoke();
        return UnitValue.INSTANCE;
    }
}
