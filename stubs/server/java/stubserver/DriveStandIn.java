// Stand-in for Google Drive's v3 API (www.googleapis.com/drive/v3 and /upload/drive/v3), written for this project
// from the app's calls (UploadFileOnDrive through google-api-services-drive); Drive itself can't be had here.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The Drive requests that google-api-client sends for the app: files.create with a resumable media upload (the
 * metadata opens a session, PUTs to the session's address carry the bytes), permissions.create, and files.get
 * for the metadata or, with alt=media, the bytes (in the ranges asked). Each request needs the device's token
 * (StandInServer.googleAccount); a file is there once all its bytes are, belongs to the account that uploaded it,
 * and others may read it once it is shared with "anyone".
 */
class DriveStandIn implements HttpHandler {

    private static final Pattern RANGE = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+|\\*)");
    private final Map<String, JsonObject> files = new ConcurrentHashMap<>();
    private final Map<String, String> owners = new ConcurrentHashMap<>();
    private final Map<String, byte[]> contents = new ConcurrentHashMap<>();
    private final Map<String, ByteArrayOutputStream> uploads = new ConcurrentHashMap<>();
    private final Set<String> sharedWithAnyone = ConcurrentHashMap.newKeySet();

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String account = StandInServer.googleAccount(exchange);
        String path = exchange.getRequestURI().getPath();
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        String method = exchange.getRequestMethod();
        byte[] body = GoogleApi.body(exchange);
        String[] parts = path.replaceFirst("^/(upload/)?drive/v3/", "").split("/");
        String id = parts.length > 1 ? parts[1] : "";
        if (account == null) {
            GoogleApi.error(exchange, 401, "Login Required.");
        } else if (path.startsWith("/upload/") && method.equals("POST") && query.contains("uploadType=resumable")) {
            start(exchange, account, body);
        } else if (path.startsWith("/upload/") && method.equals("PUT") && query.matches(".*upload_id=[^&]+.*")) {
            receive(exchange, query.replaceFirst(".*upload_id=([^&]+).*", "$1"), body);
        } else if (!contents.containsKey(id) || !(account.equals(owners.get(id)) || sharedWithAnyone.contains(id))) {
            GoogleApi.error(exchange, 404, "File not found: " + id + ".");
        } else if (parts.length == 3 && parts[2].equals("permissions") && method.equals("POST")) {
            share(exchange, account, id, body);
        } else if (parts.length == 2 && method.equals("GET") && query.contains("alt=media")) {
            media(exchange, id);
        } else if (parts.length == 2 && method.equals("GET")) {
            GoogleApi.send(exchange, 200, files.get(id));
        } else {
            GoogleApi.error(exchange, 400, "Not a call of this Drive: " + method + " " + path);
        }
    }

    /** files.create: keeps the metadata under a new id and answers the session's address, where the bytes go. */
    private void start(HttpExchange exchange, String account, byte[] body) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject file = body.length == 0 ? new JsonObject()
                : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        if (!file.has("mimeType")) {
            file.addProperty("mimeType", exchange.getRequestHeaders().getFirst("X-Upload-Content-Type"));
        }
        owners.put(id, account);
        files.put(id, file);
        uploads.put(id, new ByteArrayOutputStream());
        String host = exchange.getRequestHeaders().getFirst("Host");
        exchange.getResponseHeaders().set("Location", "https://" + host + "/upload/drive/v3/files?uploadType=resumable&upload_id=" + id);
        exchange.sendResponseHeaders(200, -1);
    }

    /** One PUT of a session: its bytes at their place; the last one makes the file, the others are answered 308. */
    private void receive(HttpExchange exchange, String id, byte[] body) throws IOException {
        ByteArrayOutputStream received = uploads.get(id);
        String range = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Range"));
        Matcher m = RANGE.matcher(range);
        if (received == null) {
            GoogleApi.error(exchange, 404, "No upload session " + id + ".");
            return;
        }
        if (m.matches() && Long.parseLong(m.group(1)) != received.size()) {
            GoogleApi.error(exchange, 400, "Bytes out of order: " + range);
            return;
        }
        received.write(body);
        String total = m.matches() ? m.group(3) : range.replaceFirst("bytes \\*/", "");
        if (!total.equals(String.valueOf(received.size()))) {
            exchange.getResponseHeaders().set("Range", "bytes=0-" + (received.size() - 1));
            exchange.sendResponseHeaders(308, -1);
            return;
        }
        uploads.remove(id);
        contents.put(id, received.toByteArray());
        files.get(id).addProperty("size", String.valueOf(received.size()));
        GoogleApi.send(exchange, 200, files.get(id));
    }

    /** permissions.create: the owner shares the file; type "anyone" lets every account read it. */
    private void share(HttpExchange exchange, String account, String id, byte[] body) throws IOException {
        if (!account.equals(owners.get(id))) {
            GoogleApi.error(exchange, 403, "The user does not have sufficient permissions for this file.");
            return;
        }
        JsonObject permission = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        String type = permission.get("type").getAsString();
        if (type.equals("anyone")) {
            sharedWithAnyone.add(id);
        }
        permission.addProperty("kind", "drive#permission");
        permission.addProperty("id", type.equals("anyone") ? "anyoneWithLink" : UUID.randomUUID().toString());
        GoogleApi.send(exchange, 200, permission);
    }

    /** files.get with alt=media: the bytes as uploaded, or the range that the Range header asks for. */
    private void media(HttpExchange exchange, String id) throws IOException {
        byte[] bytes = contents.get(id);
        String asked = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        int to = bytes.length - 1;
        if (asked != null && asked.matches("bytes=\\d+-\\d*")) {
            String[] ends = asked.substring(6).split("-", -1);
            from = Integer.parseInt(ends[0]);
            to = ends[1].isEmpty() ? to : (int) Math.min(to, Long.parseLong(ends[1]));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        exchange.getResponseHeaders().set("Content-Type", files.get(id).get("mimeType").getAsString());
        exchange.sendResponseHeaders(asked == null ? 200 : 206, Math.max(0, to - from + 1));
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes, from, Math.max(0, to - from + 1));
        }
    }
}
