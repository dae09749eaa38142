package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the app's own servers (their hosts end in .example and are not to be had), written for
 * this project from the app's callers. The app reaches it as an HTTP proxy (http.proxyHost and
 * http.proxyPort), so it routes on the path of the request, not the host. The app's https hosts reach it as an
 * https proxy (https.proxyHost and https.proxyPort): it answers their CONNECT, speaks TLS with the key of the
 * JVM's trust store (target/stand-in.p12, made by stubs/server/make-key.sh) and hands the requests to the same
 * handler; a CONNECT to any other host is refused. It answers:
 * - SOAP 1.1 (.asmx): the method is the Body's first element; the answer is MethodResponse/MethodResult.
 *   The OTP methods make a code, print it to the log and check it.
 * - WCF-style JSON (.svc/Method): a POST of a JSON array stores its rows under the method's stem
 *   (UploadGroupChat and DownloadGroupChat share "GroupChat") and answers each with its LocalId and a new
 *   ServerId (a row that names a held ServerId replaces that row and keeps its id); a GET answers the stored
 *   rows of the stem that match the query's values (their Id being the ServerId), or one NoData row.
 *   Deletes remove the matching rows. Every answer is {"MethodResult":[rows]} with Error and NoData keys.
 * - Outside servers that can't be had get small working replacements here, registered in {@code outside} by host
 *   and path prefix: the tunnel lets their hosts through too, and their requests go to them.
 */
public class StandInServer {

    private final HttpServer http;
    /** The address the app reaches (the HTTP proxy): each connection is relayed to {@code http} and kept for stop(). */
    private final ServerSocket front;
    private final ServerSocket tunnels;
    /** The app's open connections, closed by stop(); none is taken once it has run. */
    private final Set<Socket> connections = new HashSet<>();
    private boolean stopped;
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    final Map<String, String> otps = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(1);
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** Replacements of outside servers, by host and path prefix ("www.googleapis.com/drive/v3"). */
    private final Map<String, HttpHandler> outside = new LinkedHashMap<>();
    /** Set by tests: JSON methods the server fails with HTTP 500, and rows it answers a method with (an Error code), as the real service can. */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    public final Map<String, JsonArray> answers = new ConcurrentHashMap<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        DriveStandIn drive = new DriveStandIn();
        outside.put("www.googleapis.com/drive/v3", drive);
        outside.put("www.googleapis.com/upload/drive/v3", drive);
        outside.put("www.googleapis.com/calendar/v3", new CalendarStandIn(this));
        outside.put("youtube.googleapis.com/youtube/v3", new YouTubeStandIn(this));
        outside.put("api.zoom.us/", new ZoomStandIn(this));
        outside.put("graph.microsoft.com/", new GraphStandIn(this));
        http.start();
        front = new ServerSocket(port, 0, InetAddress.getLoopbackAddress());
        daemon(() -> accept(front, client -> relay(client, new Socket(InetAddress.getLoopbackAddress(), httpPort()))));
        tunnels = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        daemon(() -> accept(tunnels, this::tunnel));
    }

    /** Starts on the given port (0: a free one). */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return front.getLocalPort();
    }

    private int httpPort() {
        return http.getAddress().getPort();
    }

    /** Points the JVM's HTTP clients at this server. */
    public StandInServer useAsProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(tunnels.getLocalPort()));
        return this;
    }

    /**
     * Stops taking connections and closes the app's open ones, so a request that comes as the server stops
     * fails at once. (HttpServer.stop alone can leave a connection that it accepted while stopping open and
     * unanswered: its caller then waits for its own time-out, or for ever without one.)
     */
    public void stop() {
        synchronized (connections) {
            stopped = true;
            close(front);
            close(tunnels);
            connections.forEach(StandInServer::close);
        }
        http.stop(0);
    }

    private static void close(java.io.Closeable closeable) {
        try {
            closeable.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable work) {
        Thread thread = new Thread(work, "stand-in server");
        thread.setDaemon(true);
        thread.start();
    }

    /** Serves each connection that the listener takes, until stop(). */
    private void accept(ServerSocket listener, Serve serve) {
        while (true) {
            Socket client;
            try {
                client = listener.accept();
            } catch (IOException closed) {
                return;
            }
            synchronized (connections) {
                if (stopped) {
                    close(client);
                    continue;
                }
                connections.removeIf(Socket::isClosed);
                connections.add(client);
            }
            daemon(() -> {
                try {
                    serve.serve(client);
                } catch (IOException e) {
                    close(client);
                }
            });
        }
    }

    private interface Serve {
        void serve(Socket client) throws IOException;
    }

    /** Answers one CONNECT: TLS for an app's .example host or a replaced outside one, relayed to the HTTP handler; any other host is refused. */
    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            StringBuilder head = new StringBuilder();
            while (!head.toString().endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) throw new IOException("no CONNECT");
                head.append((char) c);
            }
            String target = head.toString().split(" ")[1];
            String host = target.substring(0, target.lastIndexOf(':'));
            log("CONNECT " + target);
            // Only the app's own hosts and the replaced ones: any other third party's is refused, as it is offline.
            if (!host.endsWith(".example") && outside.keySet().stream().noneMatch(key -> key.startsWith(host + "/"))) {
                throw new IOException("not one of the app's hosts");
            }
            SSLSocket near = (SSLSocket) tls().getSocketFactory().createSocket(client, host, client.getPort(), true);
            near.setUseClientMode(false);
            Socket far = new Socket(InetAddress.getLoopbackAddress(), httpPort());
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            relay(near, far);
        } catch (Exception e) {
            log("CONNECT failed: " + e);
            try {
                client.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** Copies each side's bytes to the other until either closes, then closes both. */
    private static void relay(Socket near, Socket far) throws IOException {
        near.setTcpNoDelay(true);   // each piece goes on at once, not held back for the last one's acknowledgement
        far.setTcpNoDelay(true);
        copy(near, far);
        copy(far, near);
    }

    private static void copy(Socket from, Socket to) {
        daemon(() -> {
            try (from; to) {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException ignored) {
                // the other side closed
            }
        });
    }

    private static SSLContext tlsContext;

    /** The key of the JVM's trust store (javax.net.ssl.trustStore), which the build makes for the app's hosts. */
    private static synchronized SSLContext tls() throws Exception {
        if (tlsContext == null) {
            char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
                store.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            tlsContext = SSLContext.getInstance("TLS");
            tlsContext.init(keys.getKeyManagers(), null, null);
        }
        return tlsContext;
    }

    /** The rows stored under a method's stem, for tests and the log. */
    public List<JsonObject> rows(String method) {
        return tables.computeIfAbsent(stem(method), k -> new ArrayList<>());
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = start(port);
        log("stand-in server on 127.0.0.1:" + server.port() + ", https proxy on 127.0.0.1:" + server.tunnels.getLocalPort());
    }

    private static void log(String line) {
        System.out.println("[stand-in server] " + line);
    }

    /** The Google account that a request's OAuth token names (the device's token from GoogleAuthUtil), or null. */
    static String googleAccount(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer stand-in.")) return null;
        String[] parts = authorization.substring("Bearer ".length()).split("\\.");
        return parts.length < 3 ? null : new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getRawPath() == null ? "" : uri.getRawPath();
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
            for (Map.Entry<String, HttpHandler> replaced : outside.entrySet()) {
                if ((host + path).startsWith(replaced.getKey())) {
                    log(exchange.getRequestMethod() + " " + host + uri);
                    replaced.getValue().handle(exchange);
                    return;
                }
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            log(exchange.getRequestMethod() + " " + uri);
            if (body.contains("Envelope")) {
                send(exchange, "text/xml; charset=utf-8", soap(body));
            } else {
                int svc = path.indexOf(".svc/");
                String rest = svc >= 0 ? path.substring(svc + 5) : path.substring(path.lastIndexOf('/') + 1);
                String method = rest.split("/")[0];
                if (failing.contains(method)) {
                    exchange.sendResponseHeaders(500, -1);
                    return;
                }
                JsonObject answer = new JsonObject();
                answer.add(method + "Result", answers.containsKey(method) ? answers.get(method) : json(method, query(uri.getRawQuery()), body));
                send(exchange, "application/json; charset=utf-8", gson.toJson(answer));
            }
        } catch (Exception e) {
            log("error: " + e);
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> values = new LinkedHashMap<>();
        if (raw == null) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), StandardCharsets.UTF_8));
        }
        return values;
    }

    /** UploadEventCalenderNew6 and DownloadEventCalenderNew4 both give "eventcalender". */
    static String stem(String method) {
        String s = method.trim().replaceFirst("^(Upload|Download|Delete|Insert|Update|Get)", "");
        s = s.replaceFirst("(New)?\\d*$", "");
        return s.toLowerCase();
    }

    private JsonArray json(String method, Map<String, String> query, String body) {
        JsonArray special = JsonMethods.answer(this, method, query, body);
        if (special != null) return special;
        JsonArray result = new JsonArray();
        String trimmed = body.trim();
        if (method.startsWith("Delete")) {
            List<JsonObject> rows = rows(method);
            synchronized (rows) {
                rows.removeIf(row -> matches(row, query));
            }
            result.add(status("Success"));
        } else if (trimmed.startsWith("[") || trimmed.startsWith("{")) {
            JsonElement parsed = JsonParser.parseString(trimmed);
            JsonArray uploaded = parsed.isJsonArray() ? parsed.getAsJsonArray() : single(parsed);
            List<JsonObject> rows = rows(method);
            for (JsonElement element : uploaded) {
                JsonObject row = element.getAsJsonObject();
                JsonElement localId = row.has("LocalId") ? row.get("LocalId") : row.get("Id");
                String serverId;
                synchronized (rows) {
                    // A row that names a held ServerId is that row edited: it takes the old row's place and keeps its id.
                    int held = JsonMethods.held(rows, row);
                    serverId = held < 0 ? String.valueOf(nextId.getAndIncrement()) : row.get("ServerId").getAsString();
                    row.addProperty("ServerId", serverId);
                    if (held < 0) rows.add(row); else rows.set(held, row);
                }
                JsonObject answer = row.deepCopy();
                answer.add("Error", null);
                answer.add("NoData", null);
                answer.add("LocalId", localId);
                answer.addProperty("ServerId", serverId);
                result.add(answer);
            }
        } else {
            List<JsonObject> rows = rows(method);
            synchronized (rows) {
                for (JsonObject row : rows) {
                    if (matches(row, query)) {
                        JsonObject answer = row.deepCopy();
                        // The server's own id: the device's local id stays with the device.
                        answer.add("Id", row.get("ServerId"));
                        answer.add("Error", null);
                        answer.add("NoData", null);
                        result.add(answer);
                    }
                }
            }
            if (result.size() == 0) {
                JsonObject none = new JsonObject();
                none.add("Error", null);
                none.addProperty("NoData", "107");
                result.add(none);
            }
        }
        return result;
    }

    private static JsonArray single(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject status(String message) {
        JsonObject row = new JsonObject();
        row.add("Error", null);
        row.add("NoData", null);
        row.addProperty("Message", message);
        row.addProperty("Status", "1");
        return row;
    }

    /** A row matches when every query value that names one of its keys equals it; MaxId asks for newer rows. */
    private static boolean matches(JsonObject row, Map<String, String> query) {
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getKey().equalsIgnoreCase("MaxId")) {
                JsonElement id = row.get("ServerId");
                if (id != null && !entry.getValue().isEmpty()
                        && Integer.parseInt(id.getAsString()) <= Integer.parseInt(entry.getValue())) {
                    return false;
                }
                continue;
            }
            for (String key : row.keySet()) {
                if (key.equalsIgnoreCase(entry.getKey()) && !row.get(key).isJsonNull()
                        && !row.get(key).getAsString().equals(entry.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    private String soap(String body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element envelope = factory.newDocumentBuilder()
                .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        Element request = firstChild(firstChild(envelope, "Body"), null);
        String method = request.getLocalName().trim();
        Map<String, String> params = new LinkedHashMap<>();
        for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) params.put(n.getLocalName(), n.getTextContent());
        }
        String result = soapResult(method, params);
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
                + (result.startsWith("<NewDataSet>") ? result : escape(result)) + "</" + method + "Result></" + method + "Response></soap:Body></soap:Envelope>";
    }

    private String soapResult(String method, Map<String, String> params) {
        String special = SoapMethods.answer(this, method, params);
        if (special != null) return special;
        switch (method) {
            case "InsertandSendOtp": {
                String code = String.format("%04d", random.nextInt(10000));
                otps.put(params.getOrDefault("usrMobile", ""), code);
                log("OTP for " + params.get("usrMobile") + ": " + code);
                return "1";
            }
            case "CheckAllAppOtp": {
                String code = otps.get(params.getOrDefault("usrMobile", ""));
                if (code == null || !code.equals(params.get("otpValue"))) return "0";
                // A verified number is registered, with its referrer and device, as a sign-up is.
                JsonObject signUp = new JsonObject();
                signUp.addProperty("AppMobileNo", params.get("usrMobile"));
                signUp.addProperty("RefmobileNo", params.get("refMobile"));
                signUp.addProperty("strDevId", params.get("imeiNumber"));
                List<JsonObject> signUps = rows("Registration");
                synchronized (signUps) {
                    signUps.add(signUp);
                }
                return "1";
            }
            default: {
                JsonObject row = new JsonObject();
                params.forEach(row::addProperty);
                List<JsonObject> rows = rows(method);
                synchronized (rows) {
                    rows.add(row);
                }
                return "1";
            }
        }
    }

    /** The last OTP sent to a mobile number, as the server's log shows it. */
    public String otpOf(String mobile) {
        return otps.get(mobile);
    }

    private static Element firstChild(Element parent, String localName) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
                return (Element) n;
            }
        }
        throw new IllegalArgumentException("no " + localName + " in " + parent.getLocalName());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
