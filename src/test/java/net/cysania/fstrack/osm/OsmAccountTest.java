package net.cysania.fstrack.osm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.cysania.fstrack.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ButtonNode;
import unnamed.OsmAccount;
import unnamed.OsmStandInServer;

/** Job 10 from the settings screen: connect through the browser sign-in and the redirect, then disconnect. */
@RunWith(RobolectricTestRunner.class)
public class OsmAccountTest {
    @Test
    public void connectsFromSettingsAndDisconnects() throws Exception {
        OsmStandInServer osm = new OsmStandInServer("bob");
        System.setProperty("fstrack.osm.url", osm.url());
        Application app = RuntimeEnvironment.getApplication();
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> shows(root, "Settings"));
        click(root, "Settings");
        waitFor(() -> shows(root, "Not connected"));
        click(root, "Connect");

        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri authorize = browser.getData();
        assertEquals(osm.url() + "/oauth2/authorize", authorize.buildUpon().clearQuery().build().toString());
        assertEquals("YOUR_OSM_CLIENT_ID", authorize.getQueryParameter("client_id"));
        assertEquals("net.cysania.fstrack://oauth", authorize.getQueryParameter("redirect_uri"));

        // The browser signs in at the server, which redirects to the app with a code
        HttpURLConnection signIn = (HttpURLConnection) new URL(authorize.toString()).openConnection();
        signIn.setInstanceFollowRedirects(false);
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(OsmAuthActivity.class.getName(),
                app.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        Robolectric.buildActivity(OsmAuthActivity.class, redirect).create();
        waitFor(() -> shows(root, "Connected as bob"));
        SharedPreferences prefs = OsmAccount.Companion.get(app).prefs;
        String token = prefs.getString("access_token", null);
        assertNotNull(token);
        assertEquals("bob", prefs.getString("display_name", null));

        click(root, "Disconnect");
        waitFor(() -> shows(root, "Not connected") && osm.revoked.contains(token));
        assertEquals(null, prefs.getString("access_token", null));
        assertEquals(null, prefs.getString("display_name", null));
        osm.stop();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.getAsBoolean());
    }

    private static List<View> views(View view) {
        List<View> out = new ArrayList<>();
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    private static boolean shows(View root, String text) {
        return views(root).stream().anyMatch(v -> v instanceof TextView && v.isShown()
                && ((TextView) v).getText().toString().equals(text));
    }

    // Clicks the platform button of the button node showing label
    private static void click(View root, String label) {
        for (View v : views(root)) {
            if (v instanceof ButtonNode && shows(v, label)) {
                ((ButtonNode) v).button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
