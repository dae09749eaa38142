// Stand-in for the YouTube Data API v3 (youtube.googleapis.com/youtube/v3, which the served API client calls),
// written for this project from the app's callers (CreateBroadcast, YouTubeActivityPresenter); YouTube itself
// can't be had here.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * liveBroadcasts insert and bind, liveStreams insert, subscriptions insert. The Google account that the
 * request's token names has a channel (made on its first call); what the app sends is stored with a new id, its
 * channel and the time in the server's rows ("youtube#liveBroadcast", "youtube#liveStream", "youtube#subscription",
 * "youtube#channel") and answered as the API answers. A bind needs the account's own broadcast and stream;
 * a subscription needs a channel that YouTube holds.
 */
class YouTubeStandIn implements HttpHandler {

    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();

    YouTubeStandIn(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String account = StandInServer.googleAccount(exchange);
        String call = exchange.getRequestURI().getPath().substring("/youtube/v3/".length());
        String body = new String(GoogleApi.body(exchange), StandardCharsets.UTF_8);
        if (account == null) {
            GoogleApi.error(exchange, 401, "No valid token");
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            GoogleApi.error(exchange, 405, exchange.getRequestMethod() + " " + call);
            return;
        }
        String channel = channelOf(account).get("id").getAsString();
        switch (call) {
            case "liveBroadcasts":
                GoogleApi.send(exchange, 200, insert("youtube#liveBroadcast", body, channel, 8));
                return;
            case "liveStreams":
                GoogleApi.send(exchange, 200, insert("youtube#liveStream", body, channel, 12));
                return;
            case "liveBroadcasts/bind": {
                Map<String, String> query = StandInServer.query(exchange.getRequestURI().getRawQuery());
                JsonObject broadcast = find("youtube#liveBroadcast", query.get("id"), channel);
                JsonObject stream = find("youtube#liveStream", query.get("streamId"), channel);
                if (broadcast == null || stream == null) {
                    GoogleApi.error(exchange, 404, broadcast == null ? "liveBroadcastNotFound" : "liveStreamNotFound");
                    return;
                }
                JsonObject details = broadcast.has("contentDetails") ? broadcast.getAsJsonObject("contentDetails") : new JsonObject();
                details.addProperty("boundStreamId", stream.get("id").getAsString());
                broadcast.add("contentDetails", details);
                GoogleApi.send(exchange, 200, broadcast);
                return;
            }
            case "subscriptions": {
                JsonObject subscription = JsonParser.parseString(body).getAsJsonObject();
                JsonObject resource = subscription.getAsJsonObject("snippet").getAsJsonObject("resourceId");
                JsonObject publisher = find("youtube#channel", resource.get("channelId").getAsString(), null);
                if (publisher == null) {
                    GoogleApi.error(exchange, 404, "No channel " + resource.get("channelId"));
                    return;
                }
                JsonObject stored = insert("youtube#subscription", body, channel, 32);
                stored.getAsJsonObject("snippet").add("title", publisher.getAsJsonObject("snippet").get("title"));
                GoogleApi.send(exchange, 200, stored);
                return;
            }
            default:
                GoogleApi.error(exchange, 404, "Not found: " + call);
        }
    }

    /** The account's channel, made (titled with the account's name) on its first call. */
    private JsonObject channelOf(String account) {
        List<JsonObject> channels = server.rows("youtube#channel");
        synchronized (channels) {
            for (JsonObject channel : channels) {
                if (account.equals(channel.get("account").getAsString())) return channel;
            }
            JsonObject channel = new JsonObject();
            channel.addProperty("kind", "youtube#channel");
            channel.addProperty("id", "UC" + id(16));
            channel.addProperty("account", account);
            JsonObject snippet = new JsonObject();
            snippet.addProperty("title", account);
            channel.add("snippet", snippet);
            channels.add(channel);
            return channel;
        }
    }

    /** Stores the sent resource with a new id, the sender's channel and the time. */
    private JsonObject insert(String kind, String body, String channel, int idBytes) {
        JsonObject resource = JsonParser.parseString(body).getAsJsonObject();
        resource.addProperty("kind", kind);
        resource.addProperty("id", id(idBytes));
        JsonObject snippet = resource.has("snippet") ? resource.getAsJsonObject("snippet") : new JsonObject();
        snippet.addProperty("channelId", channel);
        snippet.addProperty("publishedAt", Instant.now().toString());
        resource.add("snippet", snippet);
        List<JsonObject> rows = server.rows(kind);
        synchronized (rows) {
            rows.add(resource);
        }
        return resource;
    }

    /** The stored resource with this id (of this channel, when one is named), or null. */
    private JsonObject find(String kind, String id, String channel) {
        List<JsonObject> rows = server.rows(kind);
        synchronized (rows) {
            for (JsonObject row : rows) {
                if (row.get("id").getAsString().equals(id)
                        && (channel == null || channel.equals(row.getAsJsonObject("snippet").get("channelId").getAsString()))) {
                    return row;
                }
            }
        }
        return null;
    }

    private String id(int bytes) {
        byte[] raw = new byte[bytes];
        random.nextBytes(raw);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
    }
}
