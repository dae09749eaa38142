// Stand-in for Microsoft Graph's online meetings (https://graph.microsoft.com/v1.0/me/onlineMeetings), written
// for this project from the app's callers (UploadCreateTeamMeet, DeleteTeamsMeeting); Graph itself can't be had
// here.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.List;
import java.util.UUID;

/**
 * Part of the stand-in server. It takes the access tokens that the app's server gave for a sign-in code
 * (DownloadMSTeam). The meetings are kept under rows(MEETINGS): a create (POST) stores what was sent with a new
 * id and joinWebUrl and answers 201 with it; a delete (DELETE onlineMeetings/{id}) removes the meeting and
 * answers 204, or 404 for an unknown one.
 */
class GraphStandIn extends MeetingStandIn {

    static final String MEETINGS = "graph.microsoft.com/v1.0/me/onlineMeetings";

    GraphStandIn(StandInServer server) {
        super(server, "DownloadMSTeam");
    }

    @Override
    void serve(HttpExchange exchange, String method, String[] path, String body) throws IOException {
        List<JsonObject> meetings = server.rows(MEETINGS);
        if (method.equals("POST") && path.length == 4) {
            JsonObject meeting = JsonParser.parseString(body).getAsJsonObject();
            String id = UUID.randomUUID().toString();
            meeting.addProperty("id", id);
            meeting.addProperty("joinWebUrl", "https://teams.microsoft.com/l/meetup-join/" + id);
            synchronized (meetings) {
                meetings.add(meeting);
            }
            answer(exchange, 201, meeting);
        } else if (method.equals("DELETE") && path.length == 5) {
            boolean removed;
            synchronized (meetings) {
                removed = meetings.removeIf(meeting -> meeting.get("id").getAsString().equals(path[4]));
            }
            answer(exchange, removed ? 204 : 404, null);
        } else {
            answer(exchange, 404, null);
        }
    }
}
