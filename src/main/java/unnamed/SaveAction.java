package unnamed;

import android.content.Context;

/**
 * The Save button of the settings screen: writes every value through the settings store (the sync
 * manager reschedules the point upload for the new send interval) and leaves the screen.
 */
public final class SaveAction implements BackCallback {
    public SettingsRepository settings;
    // The trimmed server URL
    public String statusText;
    public Long sendInterval;
    public Integer retentionDays;
    public Context context;
    public BackCallback onSaved;
    public MutableValue uploadToken;
    public MutableValue uploadEnabled;
    public MutableValue trackingForm;
    public MutableValue accountEnabled;
    public MutableValue accountLevel;
    public MutableValue accountText;

    @Override
    public final Object invoke() {
        UploadFieldState upload = new UploadFieldState((Boolean) uploadEnabled.getValue(), statusText,
                ((String) uploadToken.getValue()).trim(), sendInterval);
        settings.saveUpload(upload);
        SyncManager.companion.getInstance(context).schedule();
        settings.saveTracking((TrackingForm) trackingForm.getValue());
        settings.saveVisibility(new VisibilityFieldState((Boolean) accountEnabled.getValue(), (TrackingLevel) accountLevel.getValue(),
                (String) accountText.getValue()));
        settings.saveRetentionDays(retentionDays);
        onSaved.invoke();
        return UnitValue.INSTANCE;
    }
}
