/*
 * UI tests that drive MainActivity under Robolectric, finding views the way a user sees them.
 * views flattens the view tree depth-first, texts keeps the text of shown TextViews, button finds
 * a ButtonNode by its label, field takes the first EditText after a label, and row climbs from a
 * matching text to a long-clickable ancestor. waitFor idles the main looper between checks so that
 * screens can settle, and the other test classes import these helpers statically. track seeds a
 * finished three-point session with an empty GPX file at the path that gpxFile derives from the
 * start time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import net.cysania.fstrack.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The track list and the settings screen, used as a user does from the launched activity. */
@RunWith(RobolectricTestRunner.class)
public class TrackListScreenTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        TrackDatabase.instance = null;
    }

    /** A finished track of three points recorded at start, with its GPX file; returns the session id. */
    long track(long start, File gpx) throws Exception {
        // createNewFile returns false if the file already exists, so each test passes its own
        // start time.
        gpx.getParentFile().mkdirs();
        assertTrue(gpx.createNewFile());
        SQLiteDatabase db = TrackDatabase.Companion.get(context).getWritableDatabase();
        ContentValues session = new ContentValues();
        session.put("start_time", start);
        // The session lasts one minute, and its three points fall at start, start + 1 and start +
        // 2 ms.
        session.put("end_time", start + 60_000L);
        // The URI ends in the file's name; the deletion test expects this file on disk to be
        // removed with the track.
        session.put("gpx_uri", "content://media/none/" + gpx.getName());
        long id = db.insert("sessions", null, session);
        for (int i = 0; i < 3; i++) {
            db.execSQL("INSERT INTO points (session_id, time, lat, lon, moving) VALUES (?, ?, 52.5, 13.4, 1)", new Object[]{id, start + i});
        }
        return id;
    }

    static File gpxFile(long start) {
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "fsTrack"),
                TimeFormats.formatTimestamp(start) + ".gpx");
    }

    /** The long-clickable row that shows text. */
    static View row(View root, String text) {
        // The last TextView containing text wins, and the climb then walks parents until it
        // reaches a long-clickable one; if nothing matches, the climb starts at root.
        View row = root;
        for (View v : views(root)) {
            if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
                row = v;
            }
        }
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void listsTrackAndDeletesSelectedWithItsFile() throws Exception {
        long start = 1_700_000_000_000L;
        File gpx = gpxFile(start);
        long id = track(start, gpx);
        SQLiteDatabase db = TrackDatabase.Companion.get(context).getWritableDatabase();
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).stream().anyMatch(t -> t.contains("3 points")));
        // A new point shows on the open screen: the database's change recomposes the list.
        db.execSQL("INSERT INTO points (session_id, time, lat, lon, moving) VALUES (?, ?, 52.5, 13.4, 1)", new Object[]{id, start + 3});
        // The change is announced explicitly after the raw insert, and the open list then shows 4
        // points.
        TrackDatabase.Companion.get(context).notifyChanged();
        waitFor(() -> texts(root).stream().anyMatch(t -> t.contains("4 points")));

        // A long press selects the track and switches the screen into selection mode.
        row(root, "4 points").performLongClick();
        waitFor(() -> texts(root).contains("1 selected"));
        button(root, "Delete").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Back closes the confirm dialog and keeps the selection; Delete opens it again.
        ShadowDialog.getLatestDialog().onBackPressed();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing() && texts(root).contains("1 selected"));
        button(root, "Delete").performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog counts all 4 points, including the one added while the screen was open.
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("4 recorded points and the GPX files are deleted."));
        button(dialog.getWindow().getDecorView(), "Delete").performClick();
        // Both the session row and its GPX file have to be gone.
        waitFor(() -> TrackDatabase.Companion.get(context).getSession(id) == null && !gpx.exists());
        waitFor(() -> texts(root).stream().noneMatch(t -> t.contains("4 points")));
    }

    @Test
    public void selectionSurvivesRecreateAndBackClearsIt() throws Exception {
        track(1_700_100_000_000L, gpxFile(1_700_100_000_000L));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> texts(controller.get().getWindow().getDecorView()).stream().anyMatch(t -> t.contains("3 points")));
        row(controller.get().getWindow().getDecorView(), "3 points").performLongClick();
        waitFor(() -> texts(controller.get().getWindow().getDecorView()).contains("1 selected"));

        // recreate destroys and rebuilds the activity, so the selection has to be restored from
        // saved state.
        controller.recreate();
        View root = controller.get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("1 selected"));
        // The first back press only clears the selection and leaves the activity open; the second
        // one finishes it.
        controller.get().onBackPressed();
        waitFor(() -> !texts(root).contains("1 selected") && texts(root).contains("Settings"));
        assertFalse(controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void settingsKeepSaveDisabledWhileInvalidAndSaveWhatRecordingReads() throws Exception {
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Settings"));
        button(root, "Settings").performClick();
        waitFor(() -> texts(root).contains("Minimum interval"));
        // The Cycling preset fills the form, and its maximum interval of 30 s is kept through to
        // the assertion below.
        button(root, "Cycling").performClick();
        waitFor(() -> field(root, "Maximum interval").getText().toString().equals("30"));
        // 0.5 is below the 1 s minimum, which shows the error and disables Save.
        field(root, "Minimum interval").setText("0.5");
        waitFor(() -> texts(root).contains("At least 1 s"));
        assertFalse(button(root, "Save").isEnabled());
        field(root, "Minimum interval").setText("3");
        // 36 km/h is stored as 10 m/s, which the minBearingSpeed assertion checks.
        field(root, "Minimum speed for heading").setText("36");
        field(root, "Server address").setText("example.org");
        waitFor(() -> texts(root).contains("The address must start with http:// or https://"));
        assertFalse(button(root, "Save").isEnabled());
        field(root, "Server address").setText("http://127.0.0.1:8080");
        waitFor(() -> button(root, "Save").isEnabled());
        button(root, "Save").performClick();
        // A successful save returns to the main screen, where "Start recording" is shown.
        waitFor(() -> texts(root).contains("Start recording"));

        TrackingConfig config = (TrackingConfig) SettingsRepository.Companion.get(context).store.config.getValue();
        // The 3 s entered in the form is stored as 3000 ms.
        assertEquals(3000L, config.minIntervalMillis);
        assertEquals(30_000L, config.maxIntervalMillis);
        assertEquals(10.0F, config.minBearingSpeed, 0.001F);
        UploadFieldState upload = (UploadFieldState) SettingsRepository.Companion.get(context).uploadSettings.source.getValue();
        assertEquals("http://127.0.0.1:8080", upload.serverUrl);
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 passes of 20 ms; it idles once more before the final assertion so that a last
        // posted update still counts.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    public static List<View> views(View view) {
        // Pre-order traversal, with the given view first, so callers see labels before the fields
        // that follow them.
        List<View> out = new ArrayList<>();
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        for (View v : views(root)) {
            // isShown excludes views that are hidden themselves or sit under a hidden parent.
            if (v instanceof TextView && v.isShown()) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    // The platform button of the button node showing label
    public static Button button(View root, String label) {
        for (View v : views(root)) {
            // Matches a shown text equal to label anywhere inside the node, and returns the first
            // match in tree order.
            if (v instanceof ButtonNode && texts(v).contains(label)) {
                return ((ButtonNode) v).button;
            }
        }
        throw new AssertionError("no button " + label);
    }

    // The first text field after the label
    public static EditText field(View root, String label) {
        boolean seen = false;
        for (View v : views(root)) {
            // Uses exact text equality; once the label has been seen, the flag stays set, so the
            // first EditText after it is returned even if other views come between.
            seen |= v instanceof TextView && label.equals(((TextView) v).getText().toString());
            if (seen && v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no field " + label);
    }
}
