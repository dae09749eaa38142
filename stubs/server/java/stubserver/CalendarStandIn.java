// Stand-in for Google Calendar API v3 (www.googleapis.com/calendar/v3), written for this project from the app's
// caller (AssignMeetPresenter); Calendar itself can't be had here.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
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

/**
 * Events insert, get, update and delete on a user's calendar.
 * The calendar is that of the Google account the request's token names ("primary" or the account's address).
 * Events are stored as sent, under the stand-in server's rows "GoogleCalendarEvents"; an insert gives an id and,
 * when conferenceDataVersion is 1 and the event asks for a hangoutsMeet conference, a new Meet link (hangoutLink
 * and the conference's video entry point). Attendees are kept with their response "needsAction".
 */
class CalendarStandIn implements HttpHandler {

    private static final String EVENTS = "GoogleCalendarEvents";
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private final StandInServer server;
    private final SecureRandom random = new SecureRandom();

    CalendarStandIn(StandInServer server) {
        this.server = server;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String account = StandInServer.googleAccount(exchange);
        if (account == null) {
            GoogleApi.error(exchange, 401, "Request had invalid authentication credentials.");
            return;
        }
        // calendars/{calendarId}/events[/{eventId}]
        String[] path = exchange.getRequestURI().getPath().replaceFirst("^/calendar/v3/", "").split("/");
        if (path.length < 3 || !path[0].equals("calendars") || !path[2].equals("events")
                || !(path[1].equals("primary") || path[1].equals(account))) {
            GoogleApi.error(exchange, 404, "Not Found");
            return;
        }
        String query = String.valueOf(exchange.getRequestURI().getQuery());
        String method = exchange.getRequestMethod();
        List<JsonObject> events = server.rows(EVENTS);
        synchronized (events) {
            if (path.length == 3 && method.equals("POST")) {
                JsonObject event = body(exchange);
                event.addProperty("id", id());
                event.addProperty("status", "confirmed");
                event.addProperty("htmlLink", "https://www.google.com/calendar/event?eid=" + Base64.getUrlEncoder().withoutPadding()
                        .encodeToString((event.get("id").getAsString() + " " + account).getBytes(StandardCharsets.UTF_8)));
                JsonObject organizer = new JsonObject();
                organizer.addProperty("email", account);
                organizer.addProperty("self", true);
                event.add("organizer", organizer);
                event.add("creator", organizer.deepCopy());
                event.addProperty("created", Instant.now().toString());
                conference(event, query.contains("conferenceDataVersion=1"));
                changed(event, null);
                events.add(event);
                GoogleApi.send(exchange, 200, event);
                return;
            }
            JsonObject stored = path.length == 4 ? find(events, account, path[3]) : null;
            if (stored == null) {
                GoogleApi.error(exchange, 404, "Not Found");
            } else if (method.equals("GET")) {
                GoogleApi.send(exchange, 200, stored);
            } else if (method.equals("PUT")) {
                JsonObject event = body(exchange);
                // The server's own fields stay; the conference stays as it was unless conferenceDataVersion is 1.
                for (String kept : new String[]{"id", "status", "htmlLink", "organizer", "creator", "created", "hangoutLink", "conferenceData"}) {
                    if (stored.has(kept) && !(kept.equals("conferenceData") && query.contains("conferenceDataVersion=1"))) {
                        event.add(kept, stored.get(kept));
                    }
                }
                changed(event, stored);
                events.set(events.indexOf(stored), event);
                GoogleApi.send(exchange, 200, event);
            } else if (method.equals("DELETE")) {
                events.remove(stored);
                exchange.sendResponseHeaders(204, -1);
            } else {
                GoogleApi.error(exchange, 405, "Method Not Allowed");
            }
        }
    }

    private static JsonObject find(List<JsonObject> events, String account, String id) {
        for (JsonObject event : events) {
            if (event.get("id").getAsString().equals(id)
                    && event.getAsJsonObject("organizer").get("email").getAsString().equals(account)) {
                return event;
            }
        }
        return null;
    }

    /** A new event id: lower-case letters and digits, as Calendar's base32hex ids are. */
    private String id() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 26; i++) {
            id.append("0123456789abcdefghijklmnopqrstuv".charAt(random.nextInt(32)));
        }
        return id.toString();
    }

    /** Gives a hangoutsMeet create request a new Meet conference (only with conferenceDataVersion 1, as Calendar does). */
    private void conference(JsonObject event, boolean versionOne) {
        JsonObject data = event.has("conferenceData") ? event.getAsJsonObject("conferenceData") : null;
        if (!versionOne || data == null) {
            event.remove("conferenceData");
            return;
        }
        JsonObject request = data.getAsJsonObject("createRequest");
        if (request == null || !"hangoutsMeet".equals(request.getAsJsonObject("conferenceSolutionKey").get("type").getAsString())) {
            return;
        }
        String code = letters(3) + "-" + letters(4) + "-" + letters(3);
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", "success");
        request.add("status", status);
        JsonObject video = new JsonObject();
        video.addProperty("entryPointType", "video");
        video.addProperty("uri", "https://meet.google.com/" + code);
        video.addProperty("label", "meet.google.com/" + code);
        JsonArray entryPoints = new JsonArray();
        entryPoints.add(video);
        data.add("entryPoints", entryPoints);
        data.addProperty("conferenceId", code);
        event.addProperty("hangoutLink", "https://meet.google.com/" + code);
    }

    private String letters(int count) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            text.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return text.toString();
    }

    /** Stamps a written event: its update time and sequence, and each new attendee's response. */
    private static void changed(JsonObject event, JsonObject before) {
        event.addProperty("updated", Instant.now().toString());
        event.addProperty("sequence", before == null || !before.has("sequence") ? 0 : before.get("sequence").getAsInt() + 1);
        if (event.has("attendees")) {
            for (JsonElement attendee : event.getAsJsonArray("attendees")) {
                if (!attendee.getAsJsonObject().has("responseStatus")) {
                    attendee.getAsJsonObject().addProperty("responseStatus", "needsAction");
                }
            }
        }
    }

    /** The request's JSON event; google-api-client sends it gzipped. */
    private static JsonObject body(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(new String(GoogleApi.body(exchange), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
