/*
 * Runs the point upload against a JDK HttpServer on a free loopback port. The server records each
 * request's raw URI and answers with whatever status the test has set. The test saves upload
 * settings and checks that the periodic work is enqueued. It then inserts two unsent points, taps
 * "Sync now" in MainActivity, and compares the requests with URLs built by
 * CoreUtils.buildPointUrl. Finally it runs UploadWorker directly for 503, 404 and 200 answers and
 * reads the error text from UploadStatus, restoring the earlier settings and stopping the server
 * at the end.
 */
package net.cysania.fstrack.upload;

import static org.junit.Assert.assertEquals;
import static unnamed.TrackListScreenTest.*;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.work.WorkerParameters;

import com.sun.net.httpserver.HttpServer;

import net.cysania.fstrack.MainActivity;

import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.*;

/** "Sync now" on the list sends the points as their URLs are built; 4xx stops with its message; 5xx retries. */
@RunWith(RobolectricTestRunner.class)
public class UploadWorkerTest {
    /**
     * Filled on the server's handler thread with one path-and-query string per request.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * volatile so that a status set on the test thread is seen by the handler thread.
     */
    private volatile int status = 200;

    @Test
    public void syncNowSendsUnsentPoints() throws Exception {
        // Port 0 makes the system choose a free port, which is read back when the URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestURI().toString());
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        TrackDatabase.instance = null;
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/pos";
        SettingsRepository settings = SettingsRepository.Companion.get(context);
        // Kept so that the end of the test can put the earlier upload settings back.
        UploadFieldState saved = (UploadFieldState) settings.uploadSettings.source.getValue();
        // Saved as the settings screen saves: the periodic send is scheduled and runs at once (nothing to send yet)
        settings.saveUpload(new UploadFieldState(true, url, "d", 300));
        SyncManager.companion.getInstance(context).schedule();
        SQLiteDatabase work = WorkScheduler.getInstance(context).database.getReadableDatabase();
        // The check requires the enqueued point-upload run to lie more than 200 s ahead, which,
        // with the 300 passed above, shows that the first run already happened.
        waitFor(() -> DatabaseUtils.queryNumEntries(work, "workspec", "name = 'point-upload' AND state = 'ENQUEUED' AND run_at > "
                + (System.currentTimeMillis() + 200_000L)) == 1);
        SQLiteDatabase db = TrackDatabase.Companion.get(context).getWritableDatabase();
        db.execSQL("INSERT INTO sessions (id, start_time) VALUES (1, 0)");
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            PendingPoint point = new PendingPoint();
            // Mirrors the row inserted next, with the same time, position, speed and battery, so
            // that buildPointUrl yields the URL the worker is expected to send for that row.
            point.point = new TrackPoint(1_700_000_000_000L + i, 52.5, 13.4, null, 1.5f, null, null);
            point.battery = 80;
            db.execSQL("INSERT INTO points (session_id, time, lat, lon, speed, battery, moving) VALUES (1, ?, 52.5, 13.4, 1.5, 80, 0)",
                    new Object[]{point.point.time});
            URI uri = URI.create(CoreUtils.buildPointUrl(url, "d", point));
            // Only the raw path and query are kept, which is the form the server's handler
            // records.
            expected.add(uri.getRawPath() + "?" + uri.getRawQuery());
        }

        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Sync now"));
        button(root, "Sync now").performClick();
        // Waits for both conditions: no unsent points left, and the last-sent label showing on the
        // screen.
        waitFor(() -> DatabaseUtils.queryNumEntries(db, "points", "sent = 0") == 0
                && texts(root).stream().anyMatch(t -> t.startsWith("Points last sent")));
        assertEquals(expected, received);
        assertEquals(null, error());

        // A new unsent point for the direct worker runs below; it is still unsent after the 503
        // and 404 runs and gets sent by the 200 run.
        db.execSQL("INSERT INTO points (session_id, time, lat, lon, moving) VALUES (1, 9, 52, 13, 0)");
        status = 503;
        assertEquals(RetryResult.class, run(context));
        assertEquals("Upload failed: HTTP 503, will retry", error());
        status = 404;
        assertEquals(FailureResult.class, run(context));
        assertEquals("Server rejected point (HTTP 404), check server URL and device ID", error());
        status = 200;
        // Because the exact class is compared, a plain WorkResult is the success case here, as
        // opposed to the RetryResult and FailureResult subclasses.
        assertEquals(WorkResult.class, run(context));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "points", "sent = 0"));
        assertEquals(null, error());
        settings.saveUpload(saved);
        server.stop(0);
    }

    private static Class<?> run(Context context) {
        // Runs with empty input data, so the worker takes everything it needs from the saved
        // settings and the database.
        return new UploadWorker(context, new WorkerParameters("test", WorkData.EMPTY, 0)).startWork().getClass();
    }

    private static String error() {
        // Reads the shared status that the worker last published; null means no error.
        return ((UploadStatusInfo) UploadStatus.mutableState.getValue()).error;
    }
}
