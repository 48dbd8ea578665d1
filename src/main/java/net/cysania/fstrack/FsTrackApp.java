/*
 * Sets up process-wide pieces at startup: it registers the low-importance "tracking" notification
 * channel, schedules the housekeeping worker and runs an AppTask on its own "housekeeping" thread
 * so onCreate is not blocked.
 */
package net.cysania.fstrack;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import unnamed.AppTask;
import unnamed.HousekeepingWorker;

public final class FsTrackApp extends Application {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // The "tracking" channel id must match the channel TrackingService passes to its
        // NotificationBuilder, or its foreground notification would have no channel to post to.
        getSystemService(NotificationManager.class)
            .createNotificationChannel(
                new NotificationChannel("tracking", getString(R.string.channel_tracking), NotificationManager.IMPORTANCE_LOW)
            );

        HousekeepingWorker.schedule(this, true);

        AppTask housekeeping = new AppTask((byte) 9);
        housekeeping.target = this;
        new Thread(housekeeping, "housekeeping").start();
    }
}
