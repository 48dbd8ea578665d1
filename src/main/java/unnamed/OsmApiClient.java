/*
 * Sends one authenticated request to the OpenStreetMap API and sorts the reply into ApiSuccess,
 * ApiUnauthorized, ApiRejected or ApiError. The base URL comes from OsmAccount.baseUrl(), and the
 * bearer token is fixed for each client instance. Each request opens its own connection and
 * disconnects it.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Calls of the OpenStreetMap API 0.6 with the account's OAuth 2 token. */
public final class OsmApiClient {
    private final String accessToken;

    public OsmApiClient(String accessToken) {
        this.accessToken = accessToken;
    }

    /** Sends body (if any) to the API path; 401 is unauthorized, other 4xx but 408/429 a refusal, the rest an error. */
    public ApiResult request(String path, String method, String contentType, MultipartBody body) {
        try {
            // path is appended after /api/0.6/ as given, so "user/details" gives base +
            // /api/0.6/user/details.
            HttpURLConnection conn = (HttpURLConnection) new URL(OsmAccount.baseUrl() + "/api/0.6/" + path).openConnection();
            try {
                conn.setRequestMethod(method);
                // A connect taking over 15 s, or a read over 60 s, throws an IOException, which
                // ends up as an ApiError below.
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(60000);
                conn.setRequestProperty("Authorization", "Bearer " + accessToken);
                if (body != null) {
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", contentType);
                    // The try-with-resources closes the stream, so the whole body is written
                    // before getResponseCode waits for the reply.
                    try (OutputStream out = conn.getOutputStream()) {
                        body.writeTo(out);
                    }
                }
                int status = conn.getResponseCode();
                // Any 2xx status, such as 200 or 201, is a success; a 3xx falls through to the
                // error paths.
                if (status >= HttpURLConnection.HTTP_OK && status < HttpURLConnection.HTTP_MULT_CHOICE) {
                    return new ApiSuccess(OsmAccount.readText(conn.getInputStream()));
                }
                if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    return ApiUnauthorized.INSTANCE;
                }
                // OSM gives the reason in its Error header, or else in the body.
                String reason = conn.getHeaderField("Error");
                if (reason == null || reason.isEmpty()) {
                    reason = OsmAccount.readText(conn.getErrorStream()).trim();
                }
                // With no Error header and an empty body, a 404 gets the reason "HTTP 404".
                if (reason.isEmpty()) {
                    reason = "HTTP " + status;
                }
                // 408 and 429 are left out of this range. A timeout or rate limit therefore
                // becomes an ApiError, like 3xx and 5xx, rather than an ApiRejected.
                if (status >= HttpURLConnection.HTTP_BAD_REQUEST && status < HttpURLConnection.HTTP_INTERNAL_ERROR
                        && status != HttpURLConnection.HTTP_CLIENT_TIMEOUT && status != 429) {
                    return new ApiRejected(reason);
                }
                ApiError error = new ApiError();
                error.message = reason;
                return error;
            } finally {
                // Runs on every return inside the try, including the early success and
                // unauthorized returns.
                conn.disconnect();
            }
        } catch (IOException e) {
            ApiError error = new ApiError();
            error.message = String.valueOf(e);
            return error;
        }
    }
}
