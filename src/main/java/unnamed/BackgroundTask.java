/*
 * Finishes a browser sign-in on a background thread. It takes the code from the redirect Uri and
 * posts it as a form to the token endpoint. With the returned access token it fetches the user
 * details, then stores the token and display name in the account's preferences. The account's
 * state follows each step as an AccountStatus: connecting while the exchange runs, the name on
 * success, and a message on any failure.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

/**
 * Runnables off the main thread (kind 5: finish the OpenStreetMap sign-in from the redirect in data: trade its
 * code for a token, read the display name, store both and show the account as connected).
 */
public final class BackgroundTask implements Runnable {
    public final byte kind;
    public OsmAccount session;
    public Uri data;

    public BackgroundTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        OsmAccount account = session;
        // A redirect without a code parameter carries an error instead. That error, or "no code",
        // becomes the failure message, and no request is sent.
        String code = data.getQueryParameter("code");
        if (code == null) {
            String error = data.getQueryParameter("error");
            account.state.setValue(new AccountStatus(null, false, "Sign-in failed: " + (error != null ? error : "no code")));
            return;
        }
        // The account is marked as connecting before the blocking network calls, so observers of
        // the state can show progress.
        account.state.setValue(new AccountStatus(null, true, null));
        try {
            String tokenReply = (String) OsmAccount.postForm(OsmAccount.baseUrl() + "/oauth2/token", FormEncoder.encode(
                    new Tuple("grant_type", "authorization_code"), new Tuple("code", code),
                    new Tuple("redirect_uri", OsmAccount.REDIRECT_URI), new Tuple("client_id", OsmAccount.CLIENT_ID)));
            String token = new JSONObject(tokenReply).getString("access_token");
            ApiResult details = new OsmApiClient(token).request("user/details.json", "GET", null, null);
            // Any details answer other than a 2xx aborts the sign-in through the catch below, so
            // no token is stored.
            if (!(details instanceof ApiSuccess)) {
                throw new IllegalStateException("user details not readable");
            }
            String name = new JSONObject((String) ((ApiSuccess) details).value).getJSONObject("user").getString("display_name");
            account.prefs.edit().putString("access_token", token).putString("display_name", name).apply();
            account.state.setValue(new AccountStatus(name, false, null));
        } catch (Exception e) {
            Log.w("OsmAccount", "Sign-in failed", e);
            account.state.setValue(new AccountStatus(null, false, "Sign-in failed: " + e.getMessage()));
        }
    }
}
