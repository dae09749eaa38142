// Stand-in for Zoom's meetings API (https://api.zoom.us/v2), written for this project from the app's callers
// (ZoomPostService, ZoomMeetingUpdate, DeleteZoomMeeting); Zoom itself can't be had here.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the stand-in server.
 * It takes the access tokens that the app's server gave for a sign-in code (DownloadZoommeet). The meetings are
 * kept under rows(MEETINGS): a create (POST users/{user}/meetings) stores what was sent with its host, a new id,
 * join_url and start_url, and answers 201 with it; an update (PATCH meetings/{id}) takes the sent fields and a
 * delete (DELETE meetings/{id}) removes the meeting, both answering 204; an unknown meeting is 404.
 */
class ZoomStandIn extends MeetingStandIn {

    static final String MEETINGS = "api.zoom.us/v2/meetings";
    private final AtomicLong nextId = new AtomicLong(81000000001L);

    ZoomStandIn(StandInServer server) {
        super(server, "DownloadZoommeet");
    }

    @Override
    void serve(HttpExchange exchange, String method, String[] path, String body) throws IOException {
        List<JsonObject> meetings = server.rows(MEETINGS);
        if (method.equals("POST") && path.length == 5 && path[2].equals("users") && path[4].equals("meetings")) {
            JsonObject meeting = JsonParser.parseString(body).getAsJsonObject();
            long id = nextId.getAndIncrement();
            meeting.addProperty("id", id);
            meeting.addProperty("host_id", path[3]);
            meeting.addProperty("join_url", "https://zoom.us/j/" + id);
            meeting.addProperty("start_url", "https://zoom.us/s/" + id + "?zak=" + UUID.randomUUID());
            synchronized (meetings) {
                meetings.add(meeting);
            }
            answer(exchange, 201, meeting);
        } else if (path.length == 4 && path[2].equals("meetings") && (method.equals("PATCH") || method.equals("DELETE"))) {
            synchronized (meetings) {
                JsonObject meeting = meetings.stream().filter(m -> m.get("id").getAsString().equals(path[3])).findFirst().orElse(null);
                if (meeting != null && method.equals("DELETE")) {
                    meetings.remove(meeting);
                } else if (meeting != null) {
                    JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(field -> meeting.add(field.getKey(), field.getValue()));
                }
                answer(exchange, meeting == null ? 404 : 204, null);
            }
        } else {
            answer(exchange, 404, null);
        }
    }
}
