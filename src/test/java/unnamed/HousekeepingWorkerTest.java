/*
 * Checks that the daily housekeeping work, enqueued when the app starts, deletes sessions that
 * ended more than the retention days ago together with their points, while keeping recent and
 * still-open sessions. Three sessions are inserted through session and retention is set to 7 days.
 * HousekeepingWorker.schedule(context, true) then triggers a run, and the test waits for the
 * surviving ids. Retention is set back to 0 afterward.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static unnamed.TrackListScreenTest.waitFor;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The daily housekeeping the app schedules at start removes tracks that ended before the retention days. */
@RunWith(RobolectricTestRunner.class)
public class HousekeepingWorkerTest {
    @Test
    public void removesTracksPastRetention() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TrackDatabase.instance = null;
        // FsTrackApp.onCreate scheduled the daily work, which ran once at start
        SQLiteDatabase work = WorkScheduler.getInstance(context).database.getReadableDatabase();
        // 86400000 ms is one day; a next run more than 23 hours ahead shows that the start-up run
        // has already taken place.
        waitFor(() -> DatabaseUtils.queryNumEntries(work, "workspec", "name = 'housekeeping' AND state = 'ENQUEUED' AND interval = 86400000"
                + " AND run_at > " + (System.currentTimeMillis() + 23 * 3_600_000L)) == 1);
        SettingsRepository.Companion.get(context).saveRetentionDays(7);
        SQLiteDatabase db = TrackDatabase.Companion.get(context).getWritableDatabase();
        long day = 86_400_000L;
        long now = System.currentTimeMillis();
        // Ended 9 days ago, beyond the 7-day retention, so it is removed.
        session(db, now - 10 * day, now - 9 * day);
        long recent = session(db, now - 3 * day, now - 2 * day);
        // Still open with no end time, so it is kept even though it began 20 days ago.
        long open = session(db, now - 20 * day, null);

        // The start's call, as the next start makes it: the scheduler runs the work at once
        HousekeepingWorker.schedule(context, true);
        // group_concat joins the remaining ids with commas; only the recent and the open session
        // may remain.
        waitFor(() -> (recent + "," + open).equals(DatabaseUtils.stringForQuery(db, "SELECT group_concat(id) FROM sessions", null)));
        // Each session has one point, so this shows that the removed session's point went with it.
        assertEquals(recent + "," + open, DatabaseUtils.stringForQuery(db, "SELECT group_concat(session_id) FROM points", null));
        SettingsRepository.Companion.get(context).saveRetentionDays(0);
    }

    private static long session(SQLiteDatabase db, long start, Long end) {
        db.execSQL("INSERT INTO sessions (start_time, end_time) VALUES (?, ?)", new Object[]{start, end});
        // last_insert_rowid returns the id of the session just inserted on this connection, which
        // the point row is then tied to.
        long id = DatabaseUtils.longForQuery(db, "SELECT last_insert_rowid()", null);
        db.execSQL("INSERT INTO points (session_id, time, lat, lon, moving) VALUES (?, ?, 52.5, 13.4, 0)", new Object[]{id, start});
        return id;
    }
}
