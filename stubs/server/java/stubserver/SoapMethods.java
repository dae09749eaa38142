package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

/**
 * The stand-in server's SOAP (.asmx) methods whose answers are not the generic store-and-acknowledge:
 * string records and .NET DataSet tables computed from what the server holds. Part of the stand-in server.
 * Rows are held per method stem (server.rows(method)); a download answers the rows whose keys match the
 * request's values, in the order of their keys.
 */
class SoapMethods {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    /** The method's result text, or null for the generic answer. */
    static String answer(StandInServer server, String method, Map<String, String> params) {
        switch (method) {
            // .NET DataSets read from the response dump by the callers' pull parsers
            case "AllNewsDetails":
            case "AdvertiseDetails":
            case "AudioList":
            case "MarketingData":
            case "GiveChapterANDTopicNames":
            case "GetItemMaster":
            case "MobileAd":
            case "DownloadDirectory":
            case "DownloadAllComboData":
                return dataSet(matching(server.rows(method), params), "Table");
            case "getUserInfo":
            case "GetQuestionFromexam":
                return dataSet(matching(server.rows(method), params), "Table1");
            // "#"-records of the rows' own "*"-fields, "105" when none
            case "TheoryTestInstruction":
            case "TheoryTestThryQuesTestDetails":
            case "TheoryTesttblT5167": {
                String records = records(matching(server.rows(method), params));
                return records.isEmpty() ? "105" : records;
            }
            // "*"-sections of one row (each a ","-list), "105" when none
            case "dailyQuestions":
            case "examDefineDetails":
            case "getExamNamefromTestDefine": {
                List<JsonObject> rows = matching(server.rows(method), params);
                return rows.isEmpty() ? "105" : String.join("*", values(rows.get(0)));
            }
            case "GiveGroupExamName":
            case "GiveTypeExamName":
            case "DownloadStudentInformationAll":
            case "DownloadSettingAndStudentReg":
            case "DownloadAllDetails": {
                String records = records(matching(server.rows(method), params));
                return records.isEmpty() ? "0" : records;
            }
            // The institute a head registered (UploadSchoolDataNew) with this UDISE code or head's number, as
            // AddInstituteWS reads it: "HMName*SchoolName*id*head's number#"; "0" when none
            case "AddClassNew":
                return addedInstitute(server, params.get("UdiseCode"), params.get("IHMobNo"));
            // A parent's children in the institute's classes (DownloadChildList's records), "0" when none
            case "DownloadStudentData": {
                String records = records(childrenInClasses(server, params.get("referenceMoblie"), params.get("parentOwnerMobile")));
                return records.isEmpty() ? "0" : records;
            }
            // "#"-ended records of the rows' own fields (NoteID first), "0" when none
            case "GetNotesDetailsToParent": {
                StringBuilder notes = new StringBuilder();
                for (JsonObject row : matching(server.rows(method), params)) {
                    notes.append(String.join("*", values(row))).append('#');
                }
                return notes.length() == 0 ? "0" : notes.toString();
            }
            // a custom test request is kept; "106" tells the teacher it was sent
            case "InsertCustomTestSetting": {
                JsonObject row = new JsonObject();
                params.forEach(row::addProperty);
                List<JsonObject> rows = server.rows(method);
                synchronized (rows) {
                    rows.add(row);
                }
                return "106";
            }
            // job profile: rows of "idx*serverId*fields#" kept per mobile and keyword
            case "InsertData":
                return insertJobRows(server, params);
            case "UpdateData":
                return updateJobRows(server, params);
            case "userpersonalprofile":
                return profile(server, params);
            case "chklogin":
                return registered(server, params.get("user"), params.get("pwd")) ? "1" : "0";
            // licence and payments: refused / unpaid
            case "validateScratchCode":
                return "2";
            case "InsertpayUDetails":
            case "UpdateObjectioTxnData":
                return "0";
            default:
                return null;
        }
    }

    /** The rows whose keys named by a request value hold that value (keys compared ignoring case). */
    private static List<JsonObject> matching(List<JsonObject> rows, Map<String, String> params) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (rows) {
            for (JsonObject row : rows) {
                boolean match = true;
                for (Map.Entry<String, String> param : params.entrySet()) {
                    for (String key : row.keySet()) {
                        if (key.equalsIgnoreCase(param.getKey()) && !row.get(key).isJsonNull()
                                && !row.get(key).getAsString().equals(param.getValue())) {
                            match = false;
                        }
                    }
                }
                if (match) found.add(row);
            }
        }
        return found;
    }

    /** The rows as a DataSet: one table element (the row's "Table" value, else the default) per row. */
    private static String dataSet(List<JsonObject> rows, String table) {
        StringBuilder xml = new StringBuilder("<NewDataSet>");
        for (JsonObject row : rows) {
            String name = row.has("Table") ? row.get("Table").getAsString() : table;
            xml.append('<').append(name).append('>');
            for (String key : row.keySet()) {
                if (key.equals("Table") || row.get(key).isJsonNull()) continue;
                xml.append('<').append(key).append('>').append(escape(row.get(key).getAsString()))
                        .append("</").append(key).append('>');
            }
            xml.append("</").append(name).append('>');
        }
        return xml.append("</NewDataSet>").toString();
    }

    private static List<String> values(JsonObject row) {
        List<String> values = new ArrayList<>();
        for (String key : row.keySet()) values.add(row.get(key).isJsonNull() ? "" : row.get(key).getAsString());
        return values;
    }

    private static String records(List<JsonObject> rows) {
        List<String> records = new ArrayList<>();
        for (JsonObject row : rows) records.add(String.join("*", values(row)));
        return String.join("#", records);
    }

    /** The fields of a DownloadStudentData record, in the order DownloadChildList reads them. */
    private static final String[] STUDENT_FIELDS = {"RollNo", "AdmissionDate", "BirthDate", "StudentMobileNo", "Address",
            "WardNo", "Area", "City", "Gender", "Pincode", "FirstName", "LastName", "FatherName", "SettingClassId", "ClassId",
            "Session", "Batch", "Semester", "ClassTeacher", "TeacherMobileNo", "EmailId", "ParentMobileNo", "Unread",
            "IHMobileNo", "FacultyMobileNo", "Sno"};

    /**
     * The parent's children (JsonMethods.children, as DownloadParentMobile answers them) whom a teacher of the
     * institute whose head has this number put in a class (UploadStudentEventNew1, the rows DownloadStudentEventNew
     * lists a class by): one record per child, class and batch. A student is known by their mobile number, which
     * is the record's roll and serial number.
     */
    private static List<JsonObject> childrenInClasses(StandInServer server, String head, String parent) {
        List<String> children = new ArrayList<>();
        for (JsonElement child : JsonMethods.children(server, Map.of("ParentMobileNo", String.valueOf(parent)))) {
            JsonElement mobile = child.getAsJsonObject().get("ChildMob");
            if (mobile != null && !mobile.isJsonNull()) children.add(mobile.getAsString());
        }
        List<JsonObject> records = new ArrayList<>();
        List<String> listed = new ArrayList<>();
        for (JsonObject student : JsonMethods.copy(server, "UploadStudentEventNew1")) {
            String mobile = text(student, "MobileNo");
            String place = mobile + "*" + text(student, "ClassID") + "*" + text(student, "Batch");
            if (!children.contains(mobile) || !text(student, "HM_Number").equals(head) || listed.contains(place)) continue;
            listed.add(place);
            JsonObject record = new JsonObject();
            for (String field : STUDENT_FIELDS) record.addProperty(field, "");
            record.addProperty("RollNo", mobile);
            record.addProperty("StudentMobileNo", mobile);
            record.addProperty("FirstName", text(student, "FirstName"));
            record.addProperty("LastName", text(student, "LastName"));
            record.addProperty("SettingClassId", text(student, "ClassID"));
            record.addProperty("ClassId", text(student, "ClassID"));
            record.addProperty("Batch", text(student, "Batch"));
            record.addProperty("TeacherMobileNo", text(student, "Teacher_Number"));
            record.addProperty("EmailId", text(student, "Email_ID"));
            record.addProperty("ParentMobileNo", parent);
            record.addProperty("IHMobileNo", head);
            record.addProperty("FacultyMobileNo", text(student, "Teacher_Number"));
            record.addProperty("Sno", mobile);
            records.add(record);
        }
        return records;
    }

    private static String addedInstitute(StandInServer server, String udiseCode, String head) {
        List<JsonObject> schools = server.rows("UploadSchoolDataNew");
        synchronized (schools) {
            for (int i = 0; i < schools.size(); i++) {
                JsonObject school = schools.get(i);
                if (!text(school, "Sch_UdiseCode").equals(udiseCode) && !text(school, "MobileNo").equals(head)) continue;
                String id = school.has("ServerId") ? text(school, "ServerId") : String.valueOf(i + 1);
                return String.join("*", text(school, "HMName"), text(school, "SchoolName"), id, text(school, "MobileNo")) + "#";
            }
        }
        return "0";
    }

    private static String text(JsonObject row, String key) {
        JsonElement value = row.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Stores each row as new; answers "count*id1*id2*...*", the ids in the rows' order. */
    private static String insertJobRows(StandInServer server, Map<String, String> params) {
        List<JsonObject> held = server.rows("JobProfile");
        StringBuilder answer = new StringBuilder();
        int count = 0;
        for (String[] fields : jobRows(params.get("JobString"))) {
            JsonObject row = new JsonObject();
            String id = String.valueOf(nextId.getAndIncrement());
            row.addProperty("Keyword", params.getOrDefault("Keyword", ""));
            row.addProperty("UserMobileNo", params.getOrDefault("UserMobileNo", ""));
            row.addProperty("ServerId", id);
            row.add("Fields", strings(fields));
            synchronized (held) {
                held.add(row);
            }
            answer.append(id).append('*');
            count++;
        }
        return count + "*" + answer;
    }

    /** Replaces the fields of the held rows named by each row's server id; answers "count*id*...*". */
    private static String updateJobRows(StandInServer server, Map<String, String> params) {
        List<JsonObject> held = server.rows("JobProfile");
        StringBuilder answer = new StringBuilder();
        int count = 0;
        for (String[] fields : jobRows(params.get("JobString"))) {
            synchronized (held) {
                for (JsonObject row : held) {
                    if (row.get("ServerId").getAsString().equals(fields[1])
                            && row.get("UserMobileNo").getAsString().equals(params.get("UserMobileNo"))) {
                        row.add("Fields", strings(fields));
                        answer.append(fields[1]).append('*');
                        count++;
                    }
                }
            }
        }
        return count + "*" + answer;
    }

    private static List<String[]> jobRows(String jobString) {
        List<String[]> rows = new ArrayList<>();
        if (jobString == null) return rows;
        for (String record : jobString.split("#")) {
            String[] fields = record.split(Pattern.quote("*"), -1);
            if (fields.length > 2) rows.add(fields);
        }
        return rows;
    }

    /**
     * A user's profile as the download parsers read it: MYPROFILE gives the PERSONAL rows as sign-up
     * columns; 10th, 12th, Graduate, PG give the EDUCATION rows of that level.
     */
    private static String profile(StandInServer server, Map<String, String> params) {
        String mobile = params.getOrDefault("mobileno", "");
        String keyword = params.getOrDefault("keyword", "");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> held = server.rows("JobProfile");
        synchronized (held) {
            for (JsonObject row : held) {
                if (!row.get("UserMobileNo").getAsString().equals(mobile)) continue;
                JsonArray f = row.getAsJsonArray("Fields");
                String kind = row.get("Keyword").getAsString();
                JsonObject table = new JsonObject();
                if (kind.equals("PERSONAL") && keyword.equals("MYPROFILE") && f.size() > 15) {
                    // idx*serverId*first*last*birth*state*district*city*pincode*mobile*phone*image*email*dev*sim
                    table.addProperty("EzeeDrugAppId", row.get("ServerId").getAsString());
                    table.addProperty("firstName", f.get(2).getAsString());
                    table.addProperty("lastName", f.get(3).getAsString());
                    table.addProperty("State", f.get(5).getAsString());
                    table.addProperty("District", f.get(6).getAsString());
                    table.addProperty("Taluka", f.get(7).getAsString());
                    table.addProperty("pincode", f.get(8).getAsString());
                    table.addProperty("mobileNo", f.get(9).getAsString());
                    table.addProperty("LadlineNo", f.get(10).getAsString());
                    table.addProperty("eMailId", f.get(12).getAsString());
                } else if (kind.equals("EDUCATION") && f.size() > 10 && f.get(8).getAsString().equals(keyword)) {
                    // idx*serverId*qualification*specialization*college*year*board*marks*level*dev*sim
                    table.addProperty("EID", row.get("ServerId").getAsString());
                    table.addProperty("Qualification", f.get(2).getAsString());
                    table.addProperty("Specialization", f.get(3).getAsString());
                    table.addProperty("CollegeName", f.get(4).getAsString());
                    table.addProperty("YearPassout", f.get(5).getAsString());
                    table.addProperty("University", f.get(6).getAsString());
                    table.addProperty("Marks", f.get(7).getAsString());
                    table.addProperty("usrMobileNo", mobile);
                    table.addProperty("usrDeviceId", f.get(9).getAsString());
                    table.addProperty("usrSimserialno", f.get(10).getAsString());
                } else {
                    continue;
                }
                rows.add(table);
            }
        }
        return dataSet(rows, "Table");
    }

    /** Whether a sign-up (Registration or ALLAppsRegistration) holds this mobile number and passcode. */
    private static boolean registered(StandInServer server, String user, String pwd) {
        for (String method : new String[]{"Registration", "ALLAppsRegistration"}) {
            List<JsonObject> rows = server.rows(method);
            synchronized (rows) {
                for (JsonObject row : rows) {
                    JsonElement mobile = row.get("AppMobileNo");
                    JsonElement passcode = row.get("passcode");
                    if (mobile != null && passcode != null && mobile.getAsString().equals(user)
                            && passcode.getAsString().equals(pwd)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static JsonArray strings(String[] values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
