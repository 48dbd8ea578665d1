/*
 * Robolectric tests of TrackingService. start grants location and notification permission,
 * registers Documents under the "media" authority so that GPX output goes to one local file,
 * builds the service and waits until it has a gpxUri. fix hands one location to the shadow
 * LocationManager and idles the main looper. The tests then read back what was kept from the
 * points table with column, from the GPX file with gpxLatitudes, and from notification 1. setUp
 * resets the database singleton and installs a TrackingConfig before each test, and
 * filtersFixesBySavedSettings replaces that config through the settings form. await keeps idling
 * between checks because the stored results can lag behind the handling of a fix.
 */
package net.cysania.fstrack.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Xml;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.xmlpull.v1.XmlPullParser;

import net.cysania.fstrack.R;

import unnamed.SettingsRepository;
import unnamed.TrackDatabase;
import unnamed.TrackingConfig;
import unnamed.TrackingForm;

@RunWith(RobolectricTestRunner.class)
public class TrackingServiceTest {
    /** MediaStore: one document. */
    public static class Documents extends ContentProvider {
        static final File file = new File("target", "track.gpx");

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, 1); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // MODE_CREATE is OR-ed into whatever mode the caller asks for, so a write open
            // succeeds even before the file exists.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager lm = app.getSystemService(LocationManager.class);
    private final NotificationManager nm = app.getSystemService(NotificationManager.class);
    private ServiceController<TrackingService> controller;
    /**
     * Running elapsed-realtime clock that fix advances by one hour per call.
     */
    private long elapsed;

    @Before
    public void setUp() {
        TrackDatabase.instance = null;
        // 1..60 s apart, 10 m on, no heading rule, accuracy within 20 m
        SettingsRepository.Companion.get(app).store.config.setValue(new TrackingConfig(1000, 60000, 10f, 0f, 0f, 20f, 0));
    }

    /** Starts recording with permissions granted and location on; waits for the session's GPX file. */
    private TrackingService start(Intent intent) throws InterruptedException {
        // Without these grants the service stops itself, as stopsWithoutPermission shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // Registered before the service is built, since the GPX document is opened while recording
        // starts.
        Robolectric.setupContentProvider(Documents.class, "media");
        shadowOf(lm).setLocationEnabled(true);
        controller = Robolectric.buildService(TrackingService.class, intent);
        // Flags 0 and start id 1; get() returns the service instance for the test to inspect.
        TrackingService service = controller.create().startCommand(0, 1).get();
        // Returns only after the service has set gpxUri, so the first fix cannot reach the service
        // before its session file exists.
        await(() -> service.gpxUri != null);
        return service;
    }

    @Test
    public void recordsKeptFixesAndStops() throws Exception {
        TrackingService service = start(null);

        long t0 = 1_700_000_000_000L;
        // Longitude is always 8.0, so distance comes only from latitude: 0.001 degrees is about
        // 111 m, well over the 10 m rule.
        fix(t0, 47.000, 5f);
        fix(t0 + 5000, 47.001, 5f);
        fix(t0 + 10000, 47.002, 50f); // dropped: accuracy
        fix(t0 + 15000, 47.00101, 5f); // dropped: 1 m from the last kept
        // 47.002 is about 111 m from 47.001, the last kept fix, so it is kept even though the
        // dropped fix at 47.00101 came in between.
        fix(t0 + 20000, 47.002, 5f);
        List<Double> kept = List.of(47.0, 47.001, 47.002);
        // The file is what is waited on, because the database rows can be complete before the GPX
        // writes are.
        await(() -> gpxLatitudes().equals(kept));
        assertEquals(kept, column("SELECT lat FROM points ORDER BY time").stream().map(Double::valueOf).toList());

        // The stop button used below is the notification's first action.
        Notification shown = shadowOf(nm).getNotification(1);
        assertEquals("3 points recorded", notificationText());

        // Sends the action's saved intent back as a second start command, as tapping the button
        // would; the session's end_time becomes the last kept fix's time, t0 + 20000, not the wall
        // clock.
        controller.withIntent(shadowOf(shown.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        await(() -> column("SELECT end_time FROM sessions").equals(List.of(String.valueOf(t0 + 20000))));
        assertNull(shadowOf(nm).getNotification(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Stopped: a later fix is not recorded.
        fix(t0 + 25000, 47.003, 5f);
        // Idling here gives a listener that was left registered the chance to store the fix, so
        // the count of 3 shows that none is.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, column("SELECT lat FROM points").size());
    }

    @Test
    public void filtersFixesBySavedSettings() throws Exception {
        // As the settings screen saves: 10..60 s apart, 50 m on, or a 30 degree turn at 9 km/h (2.5 m/s); within 20 m
        SettingsRepository.Companion.get(app).saveTracking(new TrackingForm("10", "60", "50", "30", "9", "20", "0"));
        start(null);
        long t0 = 1_700_000_000_000L;
        fix(t0, 47.0, 5f, 3f, 0f); // kept: the first
        fix(t0 + 5_000, 47.001, 5f); // dropped: 5 s < 10 s
        fix(t0 + 20_000, 47.001, 25f); // dropped: accuracy 25 m > 20 m
        fix(t0 + 25_000, 47.001, 20f, 3f, 0f); // kept: 111 m on, accuracy at the limit
        fix(t0 + 40_000, 47.0012, 5f); // dropped: 22 m < 50 m
        fix(t0 + 45_000, 47.0013, 5f, 2f, 90f); // dropped: turned 90 degrees at 2 m/s < 2.5 m/s
        fix(t0 + 50_000, 47.0013, 5f, 3f, 340f); // dropped: 340 degrees is a turn of 20
        fix(t0 + 55_000, 47.0013, 5f, 3f, 90f); // kept: turned 90 degrees at 3 m/s (10.8 km/h)
        fix(t0 + 114_000, 47.0013, 5f); // dropped: 59 s, not moved
        fix(t0 + 115_000, 47.0013, 5f); // kept: 60 s reached, not moved
        // At least four rows are waited for, and the exact list below then also rejects any extra
        // fix that was kept.
        await(() -> column("SELECT time FROM points").size() >= 4);
        // Offsets 0, 25, 55 and 115 seconds from t0, in insertion order, compared as strings
        // because column reads each value with getString.
        assertEquals(List.of(0L, 25_000L, 55_000L, 115_000L).stream().map(d -> String.valueOf(t0 + d)).toList(),
                column("SELECT time FROM points ORDER BY id"));
    }

    @Test
    public void notificationSaysWhenLocationIsOff() throws Exception {
        start(null);
        // One kept fix, so once location is back on the text reads in the singular.
        fix(1_700_000_000_000L, 47.0, 5f);
        // The shadow writes Settings.Secure, which sends MODE_CHANGED as the system does.
        shadowOf(lm).setLocationEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        // While location is off the notification text is replaced, not appended to; turning it
        // back on restores the point count.
        assertEquals(app.getString(R.string.location_off_notification), notificationText());
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 point recorded", notificationText());
    }

    @Test
    public void resumesSessionInItsGpxFile() throws Exception {
        TrackingService first = start(null);
        long t0 = 1_700_000_000_000L;
        fix(t0, 47.0, 5f);
        fix(t0 + 5000, 47.001, 5f);
        // Both points are waited for in the file before the simulated death, so the resumed
        // service finds them there.
        await(() -> gpxLatitudes().size() == 2);
        // The process dies with its session open; its location listener goes with it.
        first.locator.removeUpdates2();
        long session = first.sessionId;
        // The resumed service goes through start again and so opens the same Documents file; the
        // third point has to be appended after the first two.
        start(new Intent().putExtra("resume_session", session));
        fix(t0 + 10000, 47.002, 5f);
        await(() -> gpxLatitudes().equals(List.of(47.0, 47.001, 47.002)));
        // All points stay under the original session id, no second session row is made, and the
        // notification count includes the two points recorded before the restart.
        assertEquals(List.of(String.valueOf(session)), column("SELECT DISTINCT session_id FROM points"));
        assertEquals(List.of("1"), column("SELECT COUNT(*) FROM sessions"));
        assertEquals("3 points recorded", notificationText());
    }

    @Test
    public void stopsWithoutPermission() {
        // No permissions are granted here, because start is not used.
        var service = Robolectric.buildService(TrackingService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private void fix(long time, double latitude, float accuracy) {
        // Nulls leave speed and bearing unset on the Location, so hasSpeed and hasBearing stay
        // false for these fixes.
        fix(time, latitude, accuracy, null, null);
    }

    private void fix(long time, double latitude, float accuracy, Float speed, Float bearing) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setTime(time);
        // The platform may hand fixes over faster than asked (batches, other apps' requests): an
        // hour apart on this clock, none is throttled by the shadow, so the service's rules decide.
        l.setElapsedRealtimeNanos(elapsed += 3_600_000_000_000L);
        l.setLatitude(latitude);
        l.setLongitude(8.0);
        l.setAccuracy(accuracy);
        if (speed != null) l.setSpeed(speed);
        if (bearing != null) l.setBearing(bearing);
        shadowOf(lm).simulateLocation(l);
        // Idling runs the listener callbacks posted to the main looper before fix returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String notificationText() {
        // Throws NullPointerException when notification 1 is not showing.
        return shadowOf(nm).getNotification(1).extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The trkpt latitudes; none while it does not parse. */
    private static List<Double> gpxLatitudes() {
        List<Double> lats = new ArrayList<>();
        try (FileReader reader = new FileReader(Documents.file)) {
            XmlPullParser p = Xml.newPullParser();
            p.setInput(reader);
            for (int e = p.next(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlPullParser.START_TAG && p.getName().equals("trkpt")) lats.add(Double.valueOf(p.getAttributeValue(null, "lat")));
            }
        } catch (Exception e) {
            return List.of();
        }
        return lats;
    }

    private List<String> column(String sql) {
        List<String> values = new ArrayList<>();
        // Each value is read with getString, so numbers come back as text, for example
        // "1700000020000".
        try (Cursor c = TrackDatabase.Companion.get(app).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    /** Idles the main looper until the storage lane catches up. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 passes, each idling the main looper and sleeping 10 ms; the assertion
        // afterward fails the test if the condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
