package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import net.cysania.fstrack.upload.UploadWorker;

/**
 * Sending points to the user's server: the status the list shows, "sync now", and the periodic send at the
 * settings' interval.
 */
public final class SyncManager {
    public static final Companion companion = new Companion();

    private final Context context;
    public final MutableStateValue statusFlow = UploadStatus.mutableState;

    private SyncManager(Context context) {
        this.context = context;
        schedule(false);
    }

    public final void syncNow() {
        WorkScheduler.getInstance(context).enqueueUniqueWork("point-upload-now", true, UploadWorker.class, WorkData.EMPTY, null);
    }

    /** After the upload settings were saved: the periodic send starts anew at their interval, or stops. */
    public final void schedule() {
        schedule(true);
    }

    private void schedule(boolean replace) {
        UploadFieldState settings = (UploadFieldState) SettingsRepository.Companion.get(context).uploadSettings.source.getValue();
        WorkScheduler scheduler = WorkScheduler.getInstance(context);
        if (settings.isConfigured()) {
            scheduler.enqueueUniquePeriodicWork("point-upload", replace, UploadWorker.class, settings.sendIntervalSeconds * DateUtils.SECOND_IN_MILLIS);
        } else {
            scheduler.cancelUniqueWork("point-upload");
        }
    }

    /** Gives the one manager of the process. */
    public static final class Companion {
        private SyncManager instance;

        public final synchronized SyncManager getInstance(Context context) {
            if (instance == null || instance.context != context.getApplicationContext()) {
                instance = new SyncManager(context.getApplicationContext());
            }
            return instance;
        }
    }
}
