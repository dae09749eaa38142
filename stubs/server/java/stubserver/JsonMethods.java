package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The stand-in server's JSON (.svc) methods whose answers are not the generic store/echo/filter:
 * counts, reports and actions computed from what the server holds. Part of the stand-in server.
 */
class JsonMethods {

    private static final SecureRandom RANDOM = new SecureRandom();
    /** The OTP made for each head-master change request, keyed by old, new number and UDISE code. */
    private static final Map<String, String> HM_OTPS = new ConcurrentHashMap<>();

    /** The rows of the method's result, or null for the generic answer. */
    static JsonArray answer(StandInServer server, String method, Map<String, String> query, String body) {
        switch (method) {
            // Push sends are recorded, not delivered; "1" when the number has a device token on the server.
            case "SendFcmNotification":
            case "SendNotificationGPSMsg":
                return push(server, query);
            // Head-master change: the upload makes an OTP (printed to the log), the download checks it.
            case "UploadChangeHMOTP":
                return changeHmOtp(body);
            case "DownloadCheckVerifiedOtp": {
                String code = HM_OTPS.get(query.get("OldHM") + "|" + query.get("NewHM") + "|" + query.get("UdiseCode"));
                if (code == null) return noData();
                JsonObject row = row();
                row.addProperty("Status", code.equals(query.get("OTP")) ? 1 : 0);
                return one(row);
            }
            // Referral: 109 when the number already has a referrer, 107 when the referrer is not registered.
            case "UploadReferncesMobile":
                return referral(server, body);
            // The view count of a news item is the number of views the server holds for it.
            case "UploadNewsReview":
                return newsReview(server, body);
            // The question access rows are answered by Local_Id and Test_Id.
            case "UploadQuesAccess":
                return quesAccess(server, body);
            // A payment's order is refused: no payment gateway confirms it here.
            case "UpdateServerStatus":
                return refuse(body);
            // The device registered for a mobile number, from the sign-ups the server holds.
            case "DownloadWeltaVioRegistrationIMEIDetails":
                return registeredDevice(server, query);
            // Downloads whose rows were uploaded under another method.
            case "DownloadChildMobile":
                return from(server, "UploadParentDetails", query, new String[]{"MobileNo", "ChildMob"}, null,
                        "CreatedDate", "ModifyBy", "ModifyDate");
            case "DownloadParentMobile":
                return from(server, "UploadParentDetails", query, new String[]{"ParentMobileNo", "ParentMobNo"}, null,
                        "CreatedDate", "ChildName");
            case "DownloadTrusteesDetails":
                return from(server, "UploadTrusteesDetails", query,
                        new String[]{"Id", "2".equals(query.get("Type")) ? "TrusteesMobileNo" : "CreatedBy"}, null, "CreatedDate");
            case "DownloadUsageStatisticse":
                return from(server, "UploadUsageStatisticseDetails", query, new String[]{"IMEI", "IMEI"}, "Date", "CreatedDate");
            case "DownloadUsageStatisticseDate":
                return from(server, "UploadUsageStatisticsDate", query, new String[]{"IMEI", "IMEI"}, "Date", "CreatedDate");
            case "DownloadStudentAttendance":
                return from(server, "UploadStudentAttendance", query, new String[]{"InstHeadMob", "InstHeadMob"}, "AttendanceDate");
            case "DownloadProfileDetails":
                return from(server, "UploadRegProfileNew1", query, new String[]{"MobileNo", "MobileNo"}, null);
            case "DownloadVideomsgdata":
            case "DownloadVideomsgdataNew":
                return from(server, "UploadVideodata", query, new String[]{"MobileNo", "ToMobileNo", "VideoId", "VideoID"}, null);
            case "DownloadGroupCustomTestList":
                return from(server, "UploadSaveCustomTestList", query, new String[]{"GroupID", "GroupID", "ClassId", "classId"}, null,
                        "Exam_name", "TestID", "Batch", "Students", "OwnNumber", "Exam_date");
            case "DownloadResultReport":
                return from(server, "TestAppUserScoreReportNew2", query, new String[]{"UserMobile", "UserMobileNo", "GroupId", "examGroupId"}, null);
            case "DownloadAppScoreReport":
                return from(server, "TestAppUserScoreReportNew2", query, new String[]{"MobileNo", "UserMobileNo", "VideoID", "v_id"}, null);
            // ws-services
            // A parent's tracking areas, by the parent's number (MobileNo).
            case "DownloadTrackingChild":
                return servicesRows(server, "UploadTrackingChild", "ParentMobile", query.get("MobileNo"));
            // A registered user, with the UDISE code of the school that user heads ("" for none).
            case "DownloadCheckUserValidity":
                return servicesUserValidity(server, query.get("MobileNo"));
            // The school of a UDISE code takes a new head's number.
            case "UpdateGroupAdmin":
                return servicesChangeAdmin(server, query.get("UdiseCode"), query.get("MobileNo"));
            // A course's batches and a batch's purchases; their readers take Id as the server's id.
            case "DownloadBatchRate":
                return servicesServerIds(servicesRows(server, "UploadBatchRateNew", "CourseId", query.get("CourseId")));
            case "DownloadBatchPurchase":
                return servicesServerIds(servicesRows(server, "UploadBatchPurchase", "BatchId", query.get("BatchId")));
            default:
                return null;
        }
    }

    private static JsonObject row() {
        JsonObject row = new JsonObject();
        row.add("Error", null);
        row.add("NoData", null);
        return row;
    }

    private static JsonArray one(JsonObject row) {
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    private static JsonArray noData() {
        JsonObject row = row();
        row.addProperty("NoData", "107");
        return one(row);
    }

    private static JsonArray uploaded(String body) {
        JsonElement parsed = JsonParser.parseString(body.trim());
        return parsed.isJsonArray() ? parsed.getAsJsonArray() : one(parsed.getAsJsonObject());
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static void store(StandInServer server, String method, JsonObject row) {
        List<JsonObject> rows = server.rows(method);
        synchronized (rows) {
            rows.add(row);
        }
    }

    private static List<JsonObject> copy(StandInServer server, String method) {
        List<JsonObject> rows = server.rows(method);
        synchronized (rows) {
            return new ArrayList<>(rows);
        }
    }

    private static JsonArray push(StandInServer server, Map<String, String> query) {
        String mobile = query.getOrDefault("MobileNo", "");
        boolean registered = false;
        for (JsonObject token : copy(server, "UploadFcmRegDetails")) {
            for (String key : token.keySet()) {
                if (key.toLowerCase().contains("mobile") && mobile.equals(text(token, key))) registered = true;
            }
        }
        JsonObject sent = new JsonObject();
        query.forEach(sent::addProperty);
        sent.addProperty("Delivered", registered ? "1" : "0");
        store(server, "PushSent", sent);
        System.out.println("[stand-in server] push to " + mobile + (registered ? "" : " (no device token)") + ": " + query.get("Message"));
        JsonObject row = row();
        row.addProperty("Status", registered ? "1" : "0");
        return one(row);
    }

    /** Makes the OTP of each request; the rows are then stored and answered as any upload's. */
    private static JsonArray changeHmOtp(String body) {
        for (JsonElement element : uploaded(body)) {
            JsonObject request = element.getAsJsonObject();
            String code = String.format("%04d", RANDOM.nextInt(10000));
            HM_OTPS.put(text(request, "Old_HMNumber") + "|" + text(request, "New_HMNumber") + "|" + text(request, "UdiseCode"), code);
            System.out.println("[stand-in server] OTP for " + text(request, "Old_HMNumber") + ": " + code);
        }
        return null;
    }

    private static JsonObject registration(StandInServer server, String mobile) {
        for (JsonObject signUp : copy(server, "Registration")) {
            if (mobile != null && mobile.equals(text(signUp, "AppMobileNo"))) return signUp;
        }
        return null;
    }

    private static JsonArray referral(StandInServer server, String body) {
        JsonArray result = new JsonArray();
        for (JsonElement element : uploaded(body)) {
            JsonObject request = element.getAsJsonObject();
            JsonObject row = row();
            String mobile = text(request, "Mobile");
            boolean already = false;
            for (JsonObject stored : copy(server, "UploadReferncesMobile")) {
                if (mobile != null && mobile.equals(text(stored, "Mobile"))) already = true;
            }
            JsonObject referrer = registration(server, text(request, "ReferenceMobile"));
            if (already) {
                row.addProperty("Error", "109");
            } else if (referrer == null) {
                row.addProperty("Error", "107");
            } else {
                store(server, "UploadReferncesMobile", request);
                row.addProperty("RefMobile", text(request, "ReferenceMobile"));
                row.addProperty("FullName", text(referrer, "firstName") + " " + text(referrer, "lastName"));
                row.addProperty("Active", "1");
            }
            if (!row.has("RefMobile")) {
                row.add("RefMobile", null);
                row.add("FullName", null);
                row.add("Active", null);
            }
            result.add(row);
        }
        return result;
    }

    private static JsonArray newsReview(StandInServer server, String body) {
        JsonArray result = new JsonArray();
        for (JsonElement element : uploaded(body)) {
            JsonObject view = element.getAsJsonObject();
            store(server, "UploadNewsReview", view);
            int count = 0;
            for (JsonObject stored : copy(server, "UploadNewsReview")) {
                if (String.valueOf(text(view, "ServerID")).equals(text(stored, "ServerID"))) count++;
            }
            JsonObject row = row();
            row.addProperty("Viewcount", String.valueOf(count));
            result.add(row);
        }
        return result;
    }

    private static JsonArray quesAccess(StandInServer server, String body) {
        JsonArray result = new JsonArray();
        for (JsonElement element : uploaded(body)) {
            JsonObject access = element.getAsJsonObject();
            store(server, "UploadQuesAccess", access);
            JsonObject row = row();
            row.add("Local_Id", access.get("Id"));
            row.add("Test_Id", access.get("Test_Id"));
            result.add(row);
        }
        return result;
    }

    private static JsonArray refuse(String body) {
        JsonArray result = new JsonArray();
        for (JsonElement ignored : uploaded(body)) {
            JsonObject row = row();
            row.addProperty("Error", "105");
            result.add(row);
        }
        if (result.size() == 0) {
            JsonObject row = row();
            row.addProperty("Error", "105");
            result.add(row);
        }
        return result;
    }

    private static JsonArray registeredDevice(StandInServer server, Map<String, String> query) {
        JsonObject signUp = registration(server, query.get("MobileNo"));
        if (signUp == null) return noData();
        JsonObject row = row();
        row.addProperty("strDevId", text(signUp, "strDevId"));
        return one(row);
    }

    /**
     * The rows uploaded by another method: keys pairs the query's names with the rows' names, a
     * FromDate/ToDate range applies to dateKey, Id is the server's id, and the keys the download's
     * readers expect but the upload does not carry are sent as null.
     */
    private static JsonArray from(StandInServer server, String upload, Map<String, String> query, String[] keys,
                                  String dateKey, String... missing) {
        JsonArray result = new JsonArray();
        for (JsonObject stored : copy(server, upload)) {
            boolean match = true;
            for (int i = 0; i < keys.length; i += 2) {
                String wanted = query.get(keys[i]);
                if (wanted != null && !wanted.equals(text(stored, keys[i + 1]))) match = false;
            }
            if (dateKey != null && !inRange(text(stored, dateKey), query.get("FromDate"), query.get("ToDate"))) match = false;
            if (!match) continue;
            JsonObject row = stored.deepCopy();
            row.add("Error", null);
            row.add("NoData", null);
            row.add("Id", stored.get("ServerId"));
            for (String key : missing) {
                if (!row.has(key)) row.add(key, null);
            }
            result.add(row);
        }
        return result.size() == 0 ? noData() : result;
    }

    private static boolean inRange(String date, String from, String to) {
        Date day = parse(date);
        if (day == null) return true;
        Date start = parse(from);
        Date end = parse(to);
        return (start == null || !day.before(start)) && (end == null || !day.after(end));
    }

    private static Date parse(String date) {
        if (date == null) return null;
        for (String pattern : new String[]{"dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            format.setLenient(false);
            try {
                return format.parse(date.trim());
            } catch (ParseException ignored) {
                // try the next pattern
            }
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

    private static JsonArray servicesServerIds(JsonArray rows) {
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            if (object.has("ServerId")) object.add("Id", object.get("ServerId"));
        }
        return rows;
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
