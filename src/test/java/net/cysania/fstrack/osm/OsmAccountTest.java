/*
 * Walks the OpenStreetMap sign-in from the settings screen against an OsmStandInServer, reached
 * through the fstrack.osm.url property. The Connect button opens a browser intent, and the test
 * follows the server's redirect itself and hands it to OsmAuthActivity. It then checks the stored
 * token and display name, and that Disconnect revokes the token at the server and clears both.
 */
package net.cysania.fstrack.osm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.TrackListScreenTest.button;
import static unnamed.TrackListScreenTest.texts;
import static unnamed.TrackListScreenTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import java.net.HttpURLConnection;
import java.net.URL;

import net.cysania.fstrack.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.OsmAccount;
import unnamed.OsmStandInServer;

/** The OpenStreetMap account from the settings screen: connect through the browser sign-in and the redirect, then disconnect. */
@RunWith(RobolectricTestRunner.class)
public class OsmAccountTest {
    @Test
    public void connectsFromSettingsAndDisconnects() throws Exception {
        OsmStandInServer osm = new OsmStandInServer("bob");
        // Points the app's OpenStreetMap requests at the test server; it is set before the
        // activity starts.
        System.setProperty("fstrack.osm.url", osm.url());
        Application app = RuntimeEnvironment.getApplication();
        View root = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(root).contains("Settings"));
        button(root, "Settings").performClick();
        waitFor(() -> texts(root).contains("Not connected"));
        button(root, "Connect").performClick();

        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri authorize = browser.getData();
        // Only the path is compared here; the query carries the parameters checked next.
        assertEquals(osm.url() + "/oauth2/authorize", authorize.buildUpon().clearQuery().build().toString());
        assertEquals("YOUR_OSM_CLIENT_ID", authorize.getQueryParameter("client_id"));
        assertEquals("net.cysania.fstrack://oauth", authorize.getQueryParameter("redirect_uri"));

        // The browser signs in at the server, which redirects to the app with a code
        HttpURLConnection signIn = (HttpURLConnection) new URL(authorize.toString()).openConnection();
        // The redirect is left unfollowed so its Location, the app URI with the code, can be read.
        signIn.setInstanceFollowRedirects(false);
        // Builds the intent a browser sends for that URI; the manifest must route it to
        // OsmAuthActivity.
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse(signIn.getHeaderField("Location")))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(OsmAuthActivity.class.getName(),
                app.getPackageManager().resolveActivity(redirect, 0).activityInfo.name);
        // create alone runs the activity's onCreate with the redirect intent.
        Robolectric.buildActivity(OsmAuthActivity.class, redirect).create();
        // The settings screen of the first activity shows the account once the redirect has been
        // handled.
        waitFor(() -> texts(root).contains("Connected as bob"));
        SharedPreferences prefs = OsmAccount.Companion.get(app).prefs;
        String token = prefs.getString("access_token", null);
        assertNotNull(token);
        assertEquals("bob", prefs.getString("display_name", null));

        button(root, "Disconnect").performClick();
        // Polls for both the screen text and the server's record of the revoked token before
        // checking the preferences.
        waitFor(() -> texts(root).contains("Not connected") && osm.revoked.contains(token));
        assertEquals(null, prefs.getString("access_token", null));
        assertEquals(null, prefs.getString("display_name", null));
        osm.stop();
    }
}
