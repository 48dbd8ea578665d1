// Stands in for the OpenStreetMap server (OAuth 2 authorize/token/revoke, user details, GPX create) on loopback.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers from what it was sent: authorize redirects with a fresh code, token trades an issued code for a fresh
 * token, revoke ends that token, user details and GPX create need a live token. Each stored trace gets the next
 * id. Point the app at url() with the system property fstrack.osm.url.
 */
public final class OsmStandInServer {
    public final String displayName;
    /** Each GPX create that was stored, as its form fields (file, description, tags, visibility) plus id. */
    public final List<Map<String, String>> traces = new ArrayList<>();
    /** The tokens revoked so far. */
    public final List<String> revoked = new ArrayList<>();
    private final Set<String> codes = ConcurrentHashMap.newKeySet();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final HttpServer server;

    public OsmStandInServer(String displayName) throws IOException {
        this.displayName = displayName;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        boolean authorized = auth != null && tokens.contains(auth.replaceFirst("^Bearer ", ""));
        // Redirects at once with a new code and checks neither client_id nor redirect_uri, unlike
        // the OpenStreetMap server, which first has the user log in and approve the app.
        if (path.equals("/oauth2/authorize")) {
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            String code = UUID.randomUUID().toString();
            codes.add(code);
            exchange.getResponseHeaders().add("Location", query.get("redirect_uri") + "?code=" + code);
            reply(exchange, 302, "");
        } else if (path.equals("/oauth2/token")) {
            Map<String, String> fields = form(new String(body, StandardCharsets.UTF_8));
            // Only grant_type and the code are checked here, not client_id, redirect_uri or a PKCE
            // verifier as the OpenStreetMap token endpoint does; removing the code makes each one
            // usable once.
            if (!"authorization_code".equals(fields.get("grant_type")) || !codes.remove(fields.get("code"))) {
                reply(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            String token = UUID.randomUUID().toString();
            tokens.add(token);
            reply(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"Bearer\",\"scope\":\"read_prefs write_gpx\"}");
        } else if (path.equals("/oauth2/revoke")) {
            String token = form(new String(body, StandardCharsets.UTF_8)).get("token");
            tokens.remove(token);
            revoked.add(token);
            reply(exchange, 200, "");
        } else if (!authorized && path.startsWith("/api/0.6/")) {
            reply(exchange, 401, "Couldn't authenticate you");
        } else if (path.equals("/api/0.6/user/details.json")) {
            reply(exchange, 200, "{\"user\":{\"display_name\":\"" + displayName + "\"}}");
        } else if (path.equals("/api/0.6/gpx") && exchange.getRequestMethod().equals("POST")) {
            Map<String, String> fields = multipart(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            String description = fields.getOrDefault("description", "");
            String problem = !fields.containsKey("file") || !fields.get("file").contains("<trkpt") ? "Failed to import: no points"
                    : description.isEmpty() || description.length() > 255 ? "Description is blank or too long (maximum is 255 characters)"
                    : !List.of("private", "public", "trackable", "identifiable").contains(fields.get("visibility"))
                    ? "Visibility is not included in the list" : null;
            if (problem != null) {
                exchange.getResponseHeaders().add("Error", problem);
                reply(exchange, 400, problem);
                return;
            }
            // Trace ids start at 1 for each server instance, unlike OpenStreetMap's site-wide
            // trace ids.
            fields.put("id", String.valueOf(traces.size() + 1));
            traces.add(fields);
            reply(exchange, 200, fields.get("id"));
        } else {
            reply(exchange, 404, "Not found");
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The text of each form-data part by name (bytes read as Latin-1, so they keep their values, then UTF-8). */
    private static Map<String, String> multipart(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
            int end = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (end < 0 || name < 0 || name > end) {
                continue;
            }
            String value = part.substring(end + 4, part.length() - 2);
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static void reply(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in until the process ends; prints the URL to give as -Dfstrack.osm.url. */
    public static void main(String[] args) throws IOException {
        System.out.println(new OsmStandInServer(args.length > 0 ? args[0] : "mapper").url());
    }
}
