package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The stand-in server's JSON (.svc) methods whose answers are not the generic store/echo/filter:
 * counts, reports and actions computed from what the server holds. Part of the stand-in server.
 */
class JsonMethods {

    /** The rows of the method's result, or null for the generic answer. */
    static JsonArray answer(StandInServer server, String method, Map<String, String> query, String body) {
        // ws-services
        switch (method) {
            // A parent's tracking areas, by the parent's number (MobileNo).
            case "DownloadTrackingChild":
                return servicesRows(server, "UploadTrackingChild", "ParentMobile", query.get("MobileNo"));
            // A registered user, with the UDISE code of the school that user heads ("" for none).
            case "DownloadCheckUserValidity":
                return servicesUserValidity(server, query.get("MobileNo"));
            // The school of a UDISE code takes a new head's number.
            case "UpdateGroupAdmin":
                return servicesChangeAdmin(server, query.get("UdiseCode"), query.get("MobileNo"));
        }
        return null;
    }

    // ws-services

    private static JsonObject servicesRow() {
        JsonObject row = new JsonObject();
        row.add("Error", null);
        row.add("NoData", null);
        return row;
    }

    private static JsonArray servicesNoData() {
        JsonObject row = servicesRow();
        row.addProperty("NoData", "107");
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    private static String servicesText(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static List<JsonObject> servicesCopy(StandInServer server, String method) {
        List<JsonObject> rows = server.rows(method);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    /** The rows uploaded by another method whose key holds the value. */
    private static JsonArray servicesRows(StandInServer server, String upload, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonObject stored : servicesCopy(server, upload)) {
            if (value != null && value.equals(servicesText(stored, key))) {
                JsonObject row = stored.deepCopy();
                row.add("Error", null);
                row.add("NoData", null);
                result.add(row);
            }
        }
        return result.size() == 0 ? servicesNoData() : result;
    }

    private static JsonArray servicesUserValidity(StandInServer server, String mobile) {
        JsonObject signUp = null;
        for (JsonObject stored : servicesCopy(server, "Registration")) {
            if (mobile != null && mobile.equals(servicesText(stored, "AppMobileNo"))) signUp = stored;
        }
        if (signUp == null) return servicesNoData();
        String udiseCode = "";
        for (JsonObject school : servicesCopy(server, "UploadSchoolDataNew")) {
            if (mobile.equals(servicesText(school, "MobileNo"))) udiseCode = servicesText(school, "Sch_UdiseCode");
        }
        JsonObject row = servicesRow();
        row.addProperty("FirstName", servicesText(signUp, "firstName"));
        row.addProperty("LastName", servicesText(signUp, "lastName"));
        row.addProperty("UdiseCode", udiseCode);
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    private static JsonArray servicesChangeAdmin(StandInServer server, String udiseCode, String mobile) {
        boolean changed = false;
        List<JsonObject> schools = server.rows("UploadSchoolDataNew");
        synchronized (schools) {
            for (JsonObject school : schools) {
                if (udiseCode != null && udiseCode.equals(servicesText(school, "Sch_UdiseCode"))) {
                    school.addProperty("MobileNo", mobile);
                    changed = true;
                }
            }
        }
        JsonObject row = servicesRow();
        row.addProperty("Status", changed ? "1" : "0");
        row.addProperty("Message", changed ? "Success" : "No school has UDISE code " + udiseCode);
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }
}
