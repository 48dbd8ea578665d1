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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import unnamed.SettingsRepository;
import unnamed.TrackDatabase;
import unnamed.TrackingConfig;

@RunWith(RobolectricTestRunner.class)
public class TrackingServiceTest {
    /** MediaStore: one document. */
    public static class Documents extends ContentProvider {
        static final File file = new File("target", "track.gpx");

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri u, ContentValues v) { return ContentUris.withAppendedId(u, 1); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager lm = app.getSystemService(LocationManager.class);

    @Test
    public void recordsKeptFixesAndStops() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Robolectric.setupContentProvider(Documents.class, "media");
        TrackDatabase.instance = null;
        shadowOf(lm).setLocationEnabled(true);
        // 1..60 s apart, 10 m on, no heading rule, accuracy within 20 m
        SettingsRepository.Companion.get(app).store.config.setValue(new TrackingConfig(1000, 60000, 10f, 0f, 0f, 20f, 0));
        var controller = Robolectric.buildService(TrackingService.class);
        TrackingService service = controller.create().startCommand(0, 1).get();
        await(() -> service.shareUri != null);

        long t0 = 1_700_000_000_000L;
        fix(t0, 47.000, 5f);
        fix(t0 + 5000, 47.001, 5f);
        fix(t0 + 10000, 47.002, 50f); // dropped: accuracy
        fix(t0 + 15000, 47.00101, 5f); // dropped: 1 m from the last kept
        fix(t0 + 20000, 47.002, 5f);
        List<Double> kept = List.of(47.0, 47.001, 47.002);
        await(() -> gpxLatitudes().equals(kept));
        assertEquals(kept, column("SELECT lat FROM points ORDER BY time").stream().map(Double::valueOf).toList());

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification shown = shadowOf(nm).getNotification(1);
        assertEquals("3 points recorded", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        controller.withIntent(shadowOf(shown.actions[0].actionIntent).getSavedIntent()).startCommand(0, 2);
        await(() -> column("SELECT end_time FROM sessions").equals(List.of(String.valueOf(t0 + 20000))));
        assertNull(shadowOf(nm).getNotification(1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void stopsWithoutPermission() {
        var service = Robolectric.buildService(TrackingService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    private void fix(long time, double latitude, float accuracy) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setTime(time);
        l.setElapsedRealtimeNanos(time * 1_000_000L);
        l.setLatitude(latitude);
        l.setLongitude(8.0);
        l.setAccuracy(accuracy);
        shadowOf(lm).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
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
        try (Cursor c = TrackDatabase.Companion.get(app).getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    /** Idles the main looper until the storage lane catches up. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
