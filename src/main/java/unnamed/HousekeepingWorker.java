/*
 * A periodic WorkManager worker for old finished tracks. schedule registers it as unique daily
 * work named housekeeping, and each run calls applyRetention, which can also be called directly.
 * applyRetention reads the retention days and gathers the GPX Uris of sessions whose end_time lies
 * before the cutoff. It deletes their points and the sessions in one transaction, then deletes the
 * files outside that transaction. Observers are notified only if at least one session was removed.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;

/** Applies the retention days once a day: finished tracks older than that go, with their points and GPX files. */
public final class HousekeepingWorker extends CoroutineWorker {
    public HousekeepingWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** replace starts the daily work anew; otherwise a scheduled one is kept. */
    public static void schedule(Context context, boolean replace) {
        WorkScheduler.getInstance(context).enqueueUniquePeriodicWork("housekeeping", replace, HousekeepingWorker.class,
                DateUtils.DAY_IN_MILLIS);
    }

    @Override
    public final Object doWork(Resumable continuation) {
        applyRetention(appContext);
        // Success is reported whatever the count removed; an exception from applyRetention
        // propagates out of doWork.
        return WorkResult.success();
    }

    /** Removes the tracks that ended more than the retention days ago (0 keeps them all); returns how many. */
    public static int applyRetention(Context context) {
        int days = SettingsRepository.Companion.get(context).retentionDays();
        // Zero or negative days turn retention off before the database is opened.
        if (days <= 0) {
            return 0;
        }
        TrackDatabase trackDatabase = TrackDatabase.Companion.get(context);
        SQLiteDatabase db = trackDatabase.getWritableDatabase();
        // For example, 30 days gives now minus 2,592,000,000 ms. The int days is multiplied by the
        // long DAY_IN_MILLIS, so the product is computed as a long.
        String[] cutoff = {String.valueOf(System.currentTimeMillis() - days * DateUtils.DAY_IN_MILLIS)};
        ArrayList<String> files = new ArrayList<>();
        int removed;
        db.beginTransaction();
        try {
            // The file Uris are read inside the same transaction, before the rows go, so the list
            // matches what is deleted. Sessions still recording have a null end_time and are
            // skipped.
            try (Cursor cursor = db.rawQuery("SELECT gpx_uri FROM sessions WHERE end_time IS NOT NULL AND end_time < ?", cutoff)) {
                while (cursor.moveToNext()) {
                    if (!cursor.isNull(0)) {
                        files.add(cursor.getString(0));
                    }
                }
            }
            // Points are deleted first, while the sessions they belong to still exist for the
            // subquery.
            db.delete("points", "session_id IN (SELECT id FROM sessions WHERE end_time IS NOT NULL AND end_time < ?)", cutoff);
            removed = db.delete("sessions", "end_time IS NOT NULL AND end_time < ?", cutoff);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Files are removed only after the commit. A failing delete is logged and the next file is
        // still tried, so rows can be gone while a file remains.
        for (String file : files) {
            try {
                context.getContentResolver().delete(Uri.parse(file), null, null);
            } catch (RuntimeException e) {
                Log.w("Housekeeping", "Could not delete " + file, e);
            }
        }
        if (removed > 0) {
            trackDatabase.notifyChanged();
        }
        return removed;
    }
}
