/*
 * Runs OsmUploadWorker against the local server that OsmStandInServer starts, whose URL reaches
 * the app through the fstrack.osm.url system property. Each test resets the TrackDatabase
 * singleton and signs in through signIn, which makes a real authorize request and feeds its
 * Location redirect into OsmAuthActivity. It then seeds a session and its points with raw SQL and
 * runs the worker. signsInAndUploads goes through WorkScheduler and polls the stored work spec.
 * failsOrRetriesAsTheServerAnswers calls startWork directly through upload and checks the result
 * class and error text for each kind of server answer.
 */
package net.cysania.fstrack.osm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.work.WorkerParameters;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.*;

/** Against the OSM stand-in: sign in through OsmAuthActivity, then upload a track. */
@RunWith(RobolectricTestRunner.class)
public class OsmUploadWorkerTest {
    @Test
    public void signsInAndUploads() throws Exception {
        OsmStandInServer osm = new OsmStandInServer("alice");
        // Set before any sign-in or upload in the test, so that both use this server's port.
        System.setProperty("fstrack.osm.url", osm.url());
        Context context = RuntimeEnvironment.getApplication();
        // Cleared so that TrackDatabase.Companion.get does not hand back an instance left over
        // from an earlier test.
        TrackDatabase.instance = null;
        signIn(osm, OsmAccount.Companion.get(context));

        SQLiteDatabase db = TrackDatabase.Companion.get(context).getWritableDatabase();
        Long t = System.currentTimeMillis();
        db.execSQL("INSERT INTO sessions (id, start_time, end_time) VALUES (7, ?, ?)", new Object[]{t, t});
        // Two moving points 9 ms apart, the second at the session's end time t.
        db.execSQL("INSERT INTO points (session_id, time, lat, lon, moving) VALUES (7, ?, 52.5, 13.4, 1), (7, ?, 52.5, 13.5, 1)",
                new Object[]{t - 9, t});
        // put takes the value first and the key second, so "session" is 7 and "visibility" is
        // "IDENTIFIABLE"; the server is expected to receive the visibility lower-cased.
        WorkData input = new DataBuilder((byte) 1).put(7L, "session").put("IDENTIFIABLE", "visibility").build();
        WorkScheduler scheduler = WorkScheduler.getInstance(context);
        // The tag given here is what the polling below queries.
        scheduler.enqueueUniqueWork("osm-upload-7", false, OsmUploadWorker.class, input, "osm-upload");
        WorkInfo work = scheduler.database.workSpecs().forTag("osm-upload").get(0);
        // Polls up to 200 times at 100 ms, about 20 seconds, re-reading the first work spec with
        // the tag on each pass until its state is finished.
        for (int i = 0; i < 200 && !work.state.isFinished(); i++) {
            Thread.sleep(100);
            work = scheduler.database.workSpecs().forTag("osm-upload").get(0);
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state);
        assertEquals("identifiable", osm.traces.get(0).get("visibility"));
        // The trace id that the server assigned has to be written back into session 7's
        // osm_trace_id.
        assertEquals(Long.parseLong(osm.traces.get(0).get("id")),
                DatabaseUtils.longForQuery(db, "SELECT osm_trace_id FROM sessions WHERE id = 7", null));
        osm.stop();
    }

    @Test
    public void failsOrRetriesAsTheServerAnswers() throws Exception {
        OsmStandInServer osm = new OsmStandInServer("alice");
        System.setProperty("fstrack.osm.url", osm.url());
        Context context = RuntimeEnvironment.getApplication();
        TrackDatabase.instance = null;
        OsmAccount account = OsmAccount.Companion.get(context);
        SQLiteDatabase db = TrackDatabase.Companion.get(context).getWritableDatabase();
        db.execSQL("INSERT INTO sessions (id, start_time, end_time) VALUES (3, 5, 9)");
        // Before sign-in there is no account, and the worker fails outright rather than retrying.
        assertEquals("Not connected to OpenStreetMap", upload(context, "", FailureResult.class));
        signIn(osm, account);
        // Signed in now, but session 3 has no points yet.
        assertEquals("The track has no points", upload(context, "", FailureResult.class));

        db.execSQL("INSERT INTO points (session_id, time, lat, lon, moving) VALUES (3, 5, 52.5, 13.4, 1), (3, 9, 52.5, 13.5, 1)");
        // 256 characters is one over the server's 255 limit; the worker's message is a fixed
        // prefix followed by the server's own reason.
        assertEquals("OpenStreetMap refused the upload: Description is blank or too long (maximum is 255 characters)",
                upload(context, "x".repeat(256), FailureResult.class));
        // A token the server rejects: the worker clears the stored token and the account's user
        // name.
        account.prefs.edit().putString("access_token", "stale").commit();
        assertEquals("OpenStreetMap access was revoked, please connect again", upload(context, "", FailureResult.class));
        assertEquals(null, account.prefs.getString("access_token", null));
        assertEquals(null, ((AccountStatus) account.state.getValue()).userName);
        // The stale token is put back so the worker passes the sign-in check and reaches the
        // network; with the server stopped the connection fails, and a retry is expected instead
        // of a failure.
        account.prefs.edit().putString("access_token", "stale").commit();
        osm.stop();
        upload(context, "", RetryResult.class);
        assertTrue(osm.traces.isEmpty());
    }

    /** Runs an upload of session 3 and returns its "error" output. */
    private static String upload(Context context, String description, Class<?> expected) {
        WorkData input = new DataBuilder((byte) 1).put(3L, "session").put(description, "description").build();
        WorkResult result = new OsmUploadWorker(context, new WorkerParameters("t", input, 0)).startWork();
        assertEquals(expected, result.getClass());
        return result.outputData.getString("error");
    }

    /** The browser's part of the sign-in at the stand-in, then its redirect into OsmAuthActivity. */
    private static void signIn(OsmStandInServer osm, OsmAccount account) throws Exception {
        // Makes the browser's request to the server's authorize endpoint, passing the app's
        // redirect URI.
        HttpURLConnection authorize = (HttpURLConnection) new URL(osm.url() + "/oauth2/authorize?redirect_uri="
                + OsmAccount.REDIRECT_URI).openConnection();
        // Redirects are not followed, so the Location header with the redirect back to the app can
        // be read.
        authorize.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(authorize.getHeaderField("Location"));
        // Only create() is run; the activity completes the sign-in from the VIEW intent's URI in
        // the background, so the loop below waits for the result.
        Robolectric.buildActivity(OsmAuthActivity.class, new Intent(Intent.ACTION_VIEW, redirect)).create();
        // Up to 100 waits of 100 ms, about 10 seconds, for the account state to show a user name.
        for (int i = 0; i < 100 && ((AccountStatus) account.state.getValue()).userName == null; i++) {
            Thread.sleep(100);
        }
        assertEquals("alice", ((AccountStatus) account.state.getValue()).userName);
    }
}
