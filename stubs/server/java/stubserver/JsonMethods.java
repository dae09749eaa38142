package stubserver;

import com.google.gson.JsonArray;

import java.util.Map;

/**
 * The stand-in server's JSON (.svc) methods whose answers are not the generic store/echo/filter:
 * counts, reports and actions computed from what the server holds. Part of the stand-in server.
 */
class JsonMethods {

    /** The rows of the method's result, or null for the generic answer. */
    static JsonArray answer(StandInServer server, String method, Map<String, String> query, String body) {
        return null;
    }
}
