// Stand-in for the outside meeting services (Zoom, Microsoft Graph), written for this project from the app's
// callers: what their stand-ins (ZoomStandIn, GraphStandIn) share.
package stubserver;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Part of the stand-in server. A request must carry a bearer token that the app's server gave for a sign-in code
 * (the rows of the app's own token method); without one the answer is 401. The meetings are kept under
 * rows(meetings).
 */
abstract class MeetingStandIn implements HttpHandler {

    final StandInServer server;
    private final String tokenMethod;

    MeetingStandIn(StandInServer server, String tokenMethod) {
        this.server = server;
        this.tokenMethod = tokenMethod;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        List<JsonObject> tokens = server.rows(tokenMethod);
        boolean issued;
        synchronized (tokens) {
            issued = tokens.stream().anyMatch(token -> authorization.equals("Bearer " + token.get("AccessToken").getAsString()));
        }
        if (issued) {
            serve(exchange, exchange.getRequestMethod(), path, body);
        } else {
            answer(exchange, 401, null);
        }
    }

    /** Answers a request with an issued token: the method, the path's parts (the first one empty) and the body. */
    abstract void serve(HttpExchange exchange, String method, String[] path, String body) throws IOException;

    /** Answers with the status and, when given, the JSON object. */
    static void answer(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = json == null ? new byte[0] : json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
