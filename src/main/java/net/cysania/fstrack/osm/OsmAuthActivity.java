/*
 * Receives a URI-bearing intent and hands it to a BackgroundTask on an "osm-login" thread together
 * with the OsmAccount session. It then reopens MainActivity and finishes, so the activity never
 * shows its own UI.
 */
package net.cysania.fstrack.osm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import net.cysania.fstrack.MainActivity;

import unnamed.BackgroundTask;
import unnamed.OsmAccount;

public final class OsmAuthActivity extends Activity {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        Uri uri = intent != null ? intent.getData() : null;

        // With no intent or no data URI, no login thread starts, but the return to MainActivity
        // still happens.
        if (uri != null) {
            BackgroundTask login = new BackgroundTask((byte) 5);
            login.session = OsmAccount.Companion.get(this);
            login.data = uri;
            new Thread(
                login,
                "osm-login"
            )
            .start();
        }

        // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the front and removes the
        // activities above it, instead of stacking a new copy.
        startActivity(
            new Intent(this, MainActivity.class)
                .addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
        );

        finish();
    }
}
