/*
 * Drives recording, GPX export, track deletion and OpenStreetMap upload from the track list of a
 * real MainActivity. Each test checks the database, started services and activities, queued work
 * and toasts. track seeds one finished two-point session and resets the database singleton, and
 * open starts the activity and waits for a text. count runs a single-value query, and the helpers
 * from TrackListScreenTest find views and poll until a condition holds.
 */
package net.cysania.fstrack;

import static android.Manifest.permission.*;
import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TrackListScreenTest.button;
import static unnamed.TrackListScreenTest.field;
import static unnamed.TrackListScreenTest.texts;
import static unnamed.TrackListScreenTest.views;
import static unnamed.TrackListScreenTest.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Environment;
import android.view.*;
import android.widget.*;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import net.cysania.fstrack.tracking.TrackingService;
import net.cysania.fstrack.tracking.TrackingServiceTest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.*;

/** Recording, export and upload, started from the track list as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class TrackListJobsTest {
    /**
     * A fixed start time in epoch milliseconds; the export test derives the expected file name
     * from it.
     */
    static final long START = 1_700_000_000_000L;
    final Application app = RuntimeEnvironment.getApplication();
    MainActivity activity;
    View root;

    @Test
    public void startAsksForLocationThenRecordsUntilStop() throws Exception {
        // Dropping the singleton makes TrackDatabase.Companion.get open the database afresh for
        // this test.
        TrackDatabase.instance = null;
        open("Start recording");
        button(root, "Start recording").performClick();
        // Without the permission, the first click only asks for fine location, and no service
        // starts.
        assertEquals(ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(shadowOf(app).getNextStartedService());

        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, POST_NOTIFICATIONS);
        // Registers TrackingServiceTest.Documents as the provider for the "media" authority before
        // recording starts.
        Robolectric.setupContentProvider(TrackingServiceTest.Documents.class, "media");
        button(root, "Start recording").performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(TrackingService.class.getName(), start.getComponent().getClassName());
        // Runs the service's create and start command with the intent the click sent, as start id
        // 1; the service must then show a foreground notification.
        var service = Robolectric.buildService(TrackingService.class, start).create().startCommand(0, 1);
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        waitFor(() -> count("SELECT COUNT(*) FROM sessions WHERE end_time IS NULL") == 1 && texts(root).contains("Stop recording"));

        // With "upload finished tracks" on, the stop also queues the track for OpenStreetMap
        SettingsRepository.Companion.get(app).visibilitySettings.source.setValue(new VisibilityFieldState(true, TrackingLevel.TRACKABLE, ""));
        // Lets the settings change reach its observers before the stop is clicked.
        ShadowLooper.idleMainLooper();
        // The newest session is the one being recorded, and its id names the unique upload work.
        long id = count("SELECT MAX(id) FROM sessions");
        button(root, "Stop recording").performClick();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals("net.cysania.fstrack.STOP", stop.getAction());
        // The upload is queued on the click itself, before the service handles the stop intent.
        assertTrue(WorkScheduler.getInstance(app).database.workSpecs().forTag("osm-upload").stream().anyMatch(w -> w.name.equals("osm-upload-" + id)));
        SettingsRepository.Companion.get(app).visibilitySettings.source.setValue(new VisibilityFieldState(false, TrackingLevel.TRACKABLE, ""));
        // Delivers the stop intent as start id 2; only then does the open session get its end
        // time.
        service.withIntent(stop).startCommand(0, 2);
        waitFor(() -> count("SELECT COUNT(*) FROM sessions WHERE end_time IS NULL") == 0 && texts(root).contains("Start recording"));
    }

    @Test
    public void exportsToPickedDocumentAndOffersLeftoverFileAfterSwipe() throws Exception {
        long id = track();
        // A GPX file the app cannot delete: a non-empty folder
        File gpx = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "fsTrack"),
                TimeFormats.formatTimestamp(START) + ".gpx");
        // mkdirs turns the .gpx path into a folder with a child, which the app cannot delete.
        assertTrue(new File(gpx, "x").mkdirs());
        open("2 points");
        button(root, "Export").performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, pick.intent.getAction());
        // The suggested document name is START formatted by TimeFormats plus ".gpx", the same name
        // as the leftover folder.
        assertEquals(gpx.getName(), pick.intent.getStringExtra(Intent.EXTRA_TITLE));
        File doc = new File("target", "export.gpx");
        doc.delete();
        // Answers the picker with a file URI under target, so the export is written there.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(doc)));
        waitFor(() -> "Saved".equals(ShadowToast.getTextOfLatestToast()));
        String written = Files.readString(doc.toPath());
        // Both seeded latitudes and the closing tag must be present; the file content serves as
        // the failure message.
        assertTrue(written, written.contains("lat=\"52.5") && written.contains("lat=\"52.6") && written.trim().endsWith("</gpx>"));

        View row = views(root).stream().filter(v -> v instanceof SwipeNode).findFirst().get();
        // Touches down at x 10, moves to 200 and lifts 10 pixels before the row's right edge, all
        // at y 10, which swipes the row away.
        for (int[] e : new int[][]{{ACTION_DOWN, 10}, {ACTION_MOVE, 200}, {ACTION_UP, row.getWidth() - 10}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], e[1], 10, 0));
        }
        // Deleting the session leaves the folder at the GPX path behind, reported as one file of a
        // deleted track.
        waitFor(() -> dialogTexts().stream().anyMatch(t -> t.startsWith("1 file of a deleted track")));
        assertEquals(0, count("SELECT COUNT(*) FROM sessions WHERE id = " + id));
        button(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Choose folder").performClick();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void uploadDialogEnqueuesUploadWithItsValuesAndRowShowsState() throws Exception {
        OsmStandInServer osm = new OsmStandInServer("alice");
        System.setProperty("fstrack.osm.url", osm.url());
        // Redirects are not followed, so the code can be read from the Location header.
        HttpURLConnection authorize = (HttpURLConnection) new URL(osm.url() + "/oauth2/authorize?redirect_uri=x").openConnection();
        authorize.setInstanceFollowRedirects(false);
        String code = authorize.getHeaderField("Location").split("code=")[1];
        // Exchanges the code through OsmAccount.postForm. The token and display name are then
        // stored in the "osm_account" preferences, where the dialog finds the account.
        String reply = (String) OsmAccount.postForm(osm.url() + "/oauth2/token", "grant_type=authorization_code&code=" + code);
        app.getSharedPreferences("osm_account", 0).edit().putString("access_token", new JSONObject(reply).getString("access_token"))
                .putString("display_name", "alice").commit();
        long id = track();
        open("2 points");
        button(root, "Upload").performClick();
        // The account line appears only when a display name is known, which is also what enables
        // the dialog's Upload button.
        waitFor(() -> dialogTexts().contains("As alice"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        field(dialog, "Description").setText("Evening ride");
        // The dialog trims these spaces before the work is queued.
        field(dialog, "Tags").setText(" bike ");
        button(dialog, "Identifiable").performClick();
        button(dialog, "Upload").performClick();

        // The unique work name carries the session id.
        assertEquals("osm-upload-" + id, WorkScheduler.getInstance(app).database.workSpecs().forTag("osm-upload").get(0).name);
        // The row shows this once the upload work has finished.
        waitFor(() -> texts(root).contains("On OpenStreetMap"));
        var trace = osm.traces.get(0);
        // The server received the trimmed tags and the visibility in lower case, while the work
        // input holds the enum name.
        assertEquals(List.of("Evening ride", "bike", "identifiable"), List.of(trace.get("description"), trace.get("tags"), trace.get("visibility")));
        System.clearProperty("fstrack.osm.url");
        osm.stop();
    }

    // A finished session with two points
    long track() {
        TrackDatabase.instance = null;
        var db = TrackDatabase.Companion.get(app).getWritableDatabase();
        // A non-null end_time marks the session as finished.
        db.execSQL("INSERT INTO sessions (start_time, end_time, gpx_uri) VALUES (?, ?, 'content://media/none/1')", new Object[]{START, START + 9});
        long id = count("SELECT MAX(id) FROM sessions");
        // Two moving points, one second and 0.1 degrees of latitude apart.
        db.execSQL("INSERT INTO points (session_id, time, lat, lon, moving) VALUES (?, ?, 52.5, 13.4, 1), (?, ?, 52.6, 13.4, 1)",
                new Object[]{id, START, id, START + 1000});
        return id;
    }

    void open(String text) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        root = activity.getWindow().getDecorView();
        waitFor(() -> texts(root).stream().anyMatch(t -> t.contains(text)));
    }

    long count(String sql) {
        // longForQuery returns the first column of the first row, so each query must yield one
        // number.
        return DatabaseUtils.longForQuery(TrackDatabase.Companion.get(app).getReadableDatabase(), sql, null);
    }

    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog yet this gives an empty list, so polling can go on.
        return d == null ? List.of() : texts(d.getWindow().getDecorView());
    }
}
