package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The OpenStreetMap account: token and display name in prefs, its state for the screens, and the browser
 * sign-in. Every call goes to baseUrl(), the one OSM server setting.
 */
public final class OsmAccount {
    public static final Companion Companion = new Companion();
    public static final String CLIENT_ID = "YOUR_OSM_CLIENT_ID";
    public static final String REDIRECT_URI = "net.cysania.fstrack://oauth";

    private final Context context;
    public final SharedPreferences prefs;
    public final MutableStateValue state;
    /** The same state, as the track list reads it. */
    public final MutableStateValue accountFlow;
    /** The OSM upload defaults of the settings (VisibilityFieldState). */
    public final MutableStateValue optionsFlow;

    private OsmAccount(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("osm_account", Context.MODE_PRIVATE);
        String name = prefs.getString("access_token", null) != null ? prefs.getString("display_name", null) : null;
        state = new MutableStateValue(new AccountStatus(name, false, null));
        accountFlow = state;
        optionsFlow = SettingsRepository.Companion.get(context).visibilitySettings.source;
    }

    /** The OSM server: system property fstrack.osm.url (runs and tests point it at a stand-in), else openstreetmap.org. */
    public static String baseUrl() {
        return System.getProperty("fstrack.osm.url", "https://www.openstreetmap.org");
    }

    /** Opens the sign-in page in the browser; its redirect comes back to OsmAuthActivity. */
    public final void connect(Context context) {
        Uri uri = Uri.parse(baseUrl() + "/oauth2/authorize").buildUpon()
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("scope", "read_prefs write_gpx")
                .build();
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** POSTs a form body to url and returns the answer's text; a status other than 2xx throws. */
    public static Object postForm(String url, String formBody) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(formBody.getBytes(StandardCharsets.UTF_8));
            }
            int status = conn.getResponseCode();
            if (status < HttpURLConnection.HTTP_OK || status >= HttpURLConnection.HTTP_MULT_CHOICE) {
                throw new IOException("HTTP " + status + " from " + url);
            }
            return readText(conn.getInputStream());
        } finally {
            conn.disconnect();
        }
    }

    static String readText(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            return bytes.toString("UTF-8");
        }
    }

    /** Gives the one account of the process. */
    public static final class Companion {
        private OsmAccount instance;

        public final synchronized OsmAccount get(Context context) {
            if (instance == null || instance.context != context.getApplicationContext()) {
                instance = new OsmAccount(context.getApplicationContext());
            }
            return instance;
        }

        /** The same account, as the track list asks for it. */
        public final OsmAccount forContext(Context context) {
            return get(context);
        }
    }
}
