package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ezee.abhinav.General.EncryptDecrypt;

import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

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
                return changeHmOtp(server, body);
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
            // The plan rates of an exam (Sublevel2) of an exam group (Sublevel1), from the server's rate table.
            case "DownloadLicenseRateList":
                return licenceRates(query.get("Sublevel1"), query.get("Sublevel2"));
            // Payments, purchases and wallet recharges are refused: no payment gateway confirms them here.
            case "UpdateServerStatus":
            case "UploadPurchased_CourseNew1":
            case "UploadRechargeWalletNew4":
            case "UploadBatchPurchase":
            case "UploadReceipt":
            case "GenerateTokenCodeNew":
            case "GenerateTokenCodeNew2":
                return refuse(body);
            // A buyer's purchased courses: the app names the buyer's number CourseId; each purchase whose buyer
            // (CreatedBy) it is comes with its course's columns, CreatedBy then being the course's creator.
            case "DownloadPurchased_Course":
                return purchasedCourses(server, query.get("CourseId"));
            // Videos are added or edited by the institute heads, supervisors and teachers of an institute the server
            // holds; they are kept with the other uploaded videos (UploadVideoStriming), which the video downloads read.
            case "UploadVideoStriming2New":
            case "UploadUpdateVideoStriming1":
                return video(server, body);
            // The live streams added above, for a place and a class; a value the app leaves empty asks for all.
            case "DownloadVideoStriming3": {
                Map<String, String> wanted = new java.util.HashMap<>(query);
                wanted.values().removeIf(String::isEmpty);
                return from(server, "UploadVideoStriming", wanted, new String[]{"State", "State", "District", "District",
                        "Taluka", "Taluka", "Exam_GroupID", "Exam_GroupID", "Exam_ID", "Exam_ID"}, null);
            }
            // The subject videos and webinars added above; the video hubs send "0" (or "") in a filter for all.
            case "DownloadVideoStrimingNew6":
            case "DownloadVideoStrimingNew7": {
                Map<String, String> wanted = new java.util.HashMap<>(query);
                wanted.values().removeIf(value -> value.isEmpty() || value.equals("0"));
                return from(server, "UploadVideoStriming", wanted, new String[]{"ClassId", "Class", "Exam_GroupID", "Exam_GroupID",
                        "subjectid", "Subject", "chapterid", "ChapterId", "category", "category", "Videotype", "Videotype"}, null,
                        "AuthorisedStatus", "TypeOfExam", "Active", "TestId", "Referral_Id", "Batch", "TeacherFlag", "CourseID");
            }
            // The videos added above by the caller's Type: 1 one by its id, 2 its creator's (MobileNo), 3 one by its shared link.
            case "DownloadVideoDataNew": {
                String[][] by = {{"Id", "ServerId"}, {"MobileNo", "CreatedBy"}, {"VideoLink", "Videolink"}};
                int type = "2".equals(query.get("Type")) ? 1 : "3".equals(query.get("Type")) ? 2 : 0;
                return from(server, "UploadVideoStriming", query, by[type], null,
                        "AuthorisedStatus", "TypeOfExam", "Active", "TestId", "Referral_Id", "Batch", "TeacherFlag", "CourseID");
            }
            // The device registered for a mobile number, from the sign-ups the server holds.
            case "DownloadWeltaVioRegistrationIMEIDetails":
                return registeredDevice(server, query);
            // The users the server has registered, by number or by school and role (registeredUsers).
            case "DownloadRegistrationDetails":
            case "DownloadWeltaVioRegistrationDetails":
                return registeredUsers(server, query);
            // A school's periods: an edited one replaces the period held, a new one gets an id; both answer it as Id.
            case "UploadEventCalenderNew6":
                return uploadedPeriods(server, body);
            // A deleted period goes, with the students invited to it.
            case "DeleteStudentEvent":
                return deletedPeriod(server, query.get("ServerId"));
            // The students invited to an event and those whose attendance was taken.
            case "GetEventCount": {
                JsonObject row = row();
                row.addProperty("EventCount", String.valueOf(count(server, "UploadStudentEventNew1", "EventID", query.get("EventId"))));
                row.addProperty("EventAttaindeceCount",
                        String.valueOf(count(server, "UploadEventAttaindece", "EventId", query.get("EventId"))));
                return one(row);
            }
            // A course's videos, by its id; the no-data row carries the status field too, null as every unset field.
            case "DownloadCourseWiseVideo":
                return from(server, "DownloadCourseWiseVideo", query, new String[]{"CourseID", "CourseID"}, null, "AuthorisedStatus");
            // A video's views, likes and its channel's subscribers, and whether the asking user liked or subscribed.
            case "DownloadVideoViewNDSubscribeCount":
                return videoCounts(server, query);
            // Score reports of a test from the scores the server holds (TestAppUserScoreReportNew2).
            case "DownloadScoreResultData":
                return scoreReport(server, query.get("TestId"), null);
            case "DownloadResultReportNew":
                return scoreReport(server, query.get("FileCode"), query.get("UdiseCode"));
            // A test's scores after the one whose ServerId is ID (0: from the first); "END Data" after the last.
            case "DownloadScoreResult_1":
                return scoresAfter(server, query.get("TestId"), query.get("ID"));
            // Institutes uploaded by UploadSchoolDataNew: Type 2 looks one up by its UDISE code, else by the head's number.
            case "DownloadInstituteDetailsNew":
                return institutes(server, query, query.get("MobileNo"));
            case "DownloadInstituteDetailsNew1":
                return institutes(server, query, query.get("IHMobileNo"));
            // Downloads whose rows were uploaded under another method.
            // Help entries under a parent (ID); ID 0 asks for the top ones, which ActivityContentHelp keeps under parent -1.
            case "Downloadhelpkey": {
                Map<String, String> wanted = new java.util.HashMap<>(query);
                if ("0".equals(wanted.get("ID"))) wanted.put("ID", "-1");
                return from(server, "Downloadhelpkey", wanted, new String[]{"ID", "Parent_Id", "KeyWord", "Keyword"}, null);
            }
            case "DownloadChildMobile":
                return from(server, "UploadParentDetails", query, new String[]{"MobileNo", "ChildMob"}, null,
                        "CreatedDate", "ModifyBy", "ModifyDate");
            case "DownloadParentMobile":
                return children(server, query);
            case "DownloadTrusteesDetails":
                return from(server, "UploadTrusteesDetails", query,
                        new String[]{"Id", "2".equals(query.get("Type")) ? "TrusteesMobileNo" : "CreatedBy"}, null, "CreatedDate");
            case "DownloadUsageStatisticse":
                return from(server, "UploadUsageStatisticseDetails", query, new String[]{"IMEI", "IMEI"}, "Date", "CreatedDate");
            // The asking number's student-security dates: UploadDateValidity sends the number as CreatedBy and the
            // date as yyyy-MM-dd, which the server answers as its dates, MM/dd/yyyy hh:mm:ss (DownloadDateValidity reads them).
            case "DownloadUsageStatisticseDate": {
                JsonArray dates = from(server, "UploadUsageStatisticsDate", query, new String[]{"MobileNo", "CreatedBy"}, "Date", "CreatedDate");
                for (JsonElement date : dates) {
                    String[] day = String.valueOf(text(date.getAsJsonObject(), "Date")).split("-");
                    if (day.length == 3) date.getAsJsonObject().addProperty("Date", day[1] + "/" + day[2] + "/" + day[0] + " 00:00:00");
                }
                return dates;
            }
            case "DownloadStudentAttendance":
                return from(server, "UploadStudentAttendance", query, new String[]{"InstHeadMob", "InstHeadMob"}, "AttendanceDate");
            case "DownloadProfileDetails":
                return from(server, "UploadRegProfileNew1", query, new String[]{"MobileNo", "MobileNo"}, null);
            case "DownloadVideomsgdata":
            case "DownloadVideomsgdataNew":
                return from(server, "UploadVideodata", query, new String[]{"MobileNo", "ToMobileNo", "VideoId", "VideoID"}, null);
            case "DownloadGroupCustomTestList": {
                // The server id of a saved custom test is its test id; its new name is the test's name.
                JsonArray tests = from(server, "UploadSaveCustomTestList", query, new String[]{"GroupID", "GroupID", "ClassId", "classId"},
                        null, "Batch", "Students", "OwnNumber", "Exam_date");
                for (JsonElement test : tests) {
                    JsonObject row = test.getAsJsonObject();
                    if (row.has("ServerId")) {
                        row.add("TestID", row.get("ServerId"));
                        row.add("Exam_name", row.get("testNameNew"));
                    }
                }
                return tests;
            }
            // A test's questions as its teacher uploaded them (UploadTestQuesParaNew), by the test's id.
            case "DownloadGroupCustomTestQuestions":
                return testQuestions(server, query.get("TestId"));
            case "DownloadMCQQuesTestDetails":
                return testQuestions(server, query.get("FileCode"));
            case "DownloadExamNameMediumWise":
            case "DownloadExamDefineMediumWise": {
                // Test definitions uploaded by UploadTestParaNew: the server id is the test id; the lists ask for
                // the exam type the upload carries (88 for the classes of group 135), not the exam.
                JsonArray tests = from(server, "UploadTestParaNew", query, new String[]{"classId", "Class_id", "examid", "TypeofExam"},
                        null, "Exam_name", "Test_ID", "TypeofTest", "IndexNo", "Class_id", "Batch", "Students", "LoginId",
                        "OwnNumber", "GroupOfQuestion", "Exam_Duration", "MarkCorrA", "MarkPass", "NegativeMark",
                        "MarkforNegative", "Exam_date");
                for (JsonElement test : tests) {
                    JsonObject row = test.getAsJsonObject();
                    if (row.has("ServerId")) {
                        row.add("Test_ID", row.get("ServerId"));
                        row.add("Exam_name", row.get("ExamName"));
                    }
                }
                return tests;
            }
            // The user's scores after the ServerId that the app already holds.
            case "DownloadResultReport":
                return after(from(server, "TestAppUserScoreReportNew2", query, new String[]{"UserMobile", "UserMobileNo", "GroupId", "examGroupId"}, null), query.get("ServerId"));
            case "DownloadAppScoreReport":
                return from(server, "TestAppUserScoreReportNew2", query, new String[]{"MobileNo", "UserMobileNo", "VideoID", "v_id"}, null);
            case "DownloadCourseRate":
                return from(server, "UploadCourseRateDetailsNew1", query, new String[]{"CreatedBy", "CreatedBy"}, null);
            case "DownloadCourseRateClassWise":
                return from(server, "UploadCourseRateDetailsNew1", query, new String[]{"ClassId", "ClassId", "SubjectId", "SubjectId"}, null);
            case "DownloadProfile_Answer":
                return from(server, "UploadProfile_Answer", query, new String[]{"MobileNo", "CreatedBy"}, null);
            // The asking number's deductions, held under their user's number (CreatedBy).
            case "DowmloadDiscountDeduction":
                return from(server, "UploadDiscountDeduction", query, new String[]{"MobileNo", "CreatedBy"}, null);
            // The head's staff by the school's UDISE code, as UploadStaffMemberNew stored them.
            case "DownloadStaffMemberUdiseCode":
                return from(server, "UploadStaffMemberNew", query, new String[]{"UdiseCode", "UDISECode"}, null);
            // The theory answer papers (students' answers, model answers, question papers) of a teacher's file.
            case "DownloadTeacherNumberDetails2":
            case "DownloadTeacherNumberDetails3":
                return from(server, "UploadAnswerPath3", query,
                        new String[]{"MobileNo", "TeacherNumber", "FileCode", "FileCode", "FileType", "FileType"}, null);
            // A parent's tracking areas, by the parent's number (MobileNo).
            case "DownloadTrackingChild":
                return rowsWhere(server, "UploadTrackingChild", "ParentMobile", query.get("MobileNo"));
            // A registered user, with the UDISE code of the school that user heads ("" for none).
            case "DownloadCheckUserValidity":
                return userValidity(server, query.get("MobileNo"));
            // The school of a UDISE code takes a new head's number.
            case "UpdateGroupAdmin":
                return changeAdmin(server, query.get("UdiseCode"), query.get("MobileNo"));
            // A course's batches; their reader takes Id as the server's id.
            case "DownloadBatchRate":
                return serverIdsAsIds(rowsWhere(server, "UploadBatchRateNew", "CourseId", query.get("CourseId")));
            // A deleted course leaves the courses uploaded by UploadCourseRate.
            case "DeleteCourseRate":
                return deleteCourse(server, query.get("ServerId"));
            case "DownloadBatchPurchase":
                return serverIdsAsIds(rowsWhere(server, "UploadBatchPurchase", "BatchId", query.get("BatchId")));
            // A profile upload is kept; Status 1 says its school details were taken too.
            case "UploadRegProfileNew1":
                return profileUpload(server, body);
            // Who viewed a video: the views uploaded for it, of one viewer or one school when asked.
            case "DownloadVideoViewer":
            case "DownloadVideoViewerNew1":
            case "DownloadVideoViewerNew":
                return from(server, "UploadVideoViewersNew2", query,
                        new String[]{"VideoId", "VideoID", "MobileNo", "Usermobile", "UdiseCode", "UdiseCode"}, null);
            // A group's members: a member the server holds for the group takes the new values (an exit, a role
            // change); Status is null for a registered number, else "Not Registration No".
            case "UploadGroupMemberdata":
                return groupMembers(server, body);
            // The members of each group the number is an active member of, with the group's name, maker and course.
            case "DownloadGroupMemberData":
                return groupsOfMember(server, query.get("MobileNo"), null);
            // The members of each group of a course (or "bat_" + batch id), joined the same way.
            case "DownloadGroupdataNew":
                return groupsOfMember(server, null, query.get("CourseID"));
            // The server's own good thoughts of a day, and the tests it links to a video, with every field their readers take.
            case "DownloadGoodThoughts":
                return from(server, method, query, new String[]{"Date", "date"}, null, "id", "date", "CategoryName",
                        "GoodThoughts", "Language", "Inst_Id", "UDISE_Code", "InstHeadMobile", "ClassId", "ClassName",
                        "SubjectId", "SubjectName", "ChapterId", "ChapterName", "TopicId", "TopicName", "CreatedBy",
                        "CreatedDate", "ModifyBy", "ModufyDate", "Imei", "UniqueId");
            case "DownloadVideoId":
                return from(server, method, query, new String[]{"VideoId", "VideoId"}, null, "ServerId", "Exam_name",
                        "TypeofTest", "IndexNo", "Class_id", "Batch", "Students", "LoginId", "OwnNumber", "GroupOfQuestion",
                        "Exam_Duration", "MarkCorrA", "MarkPass", "NegativeMark", "MarkforNegative", "Exam_date");
            // A student's video reports come a page at a time: the rows from the asked VideoId on.
            case "DownloadVideoCountNew": {
                JsonArray page = new JsonArray();
                for (JsonElement row : from(server, method, query, new String[]{"Category", "Category", "MobileNo", "MobileNo", "Report", "Report"}, null)) {
                    String id = text(row.getAsJsonObject(), "VideoId");
                    if (id == null || Integer.parseInt(id) >= Integer.parseInt(query.getOrDefault("VideoId", "0"))) page.add(row);
                }
                return page.size() == 0 ? noData() : page;
            }
            // The head's event report: the school's periods (UploadEventCalenderNew6), all (Type 1) or those of the day (Type 2).
            case "DownloadUdiseCodeCount": {
                List<JsonObject> all = periods(server, query.get("UdiseCode"), null, null, null);
                if (all.isEmpty()) return noData();
                JsonObject row = row();
                row.addProperty("UdiseCodeCount", String.valueOf("2".equals(query.get("Type"))
                        ? periods(server, query.get("UdiseCode"), null, query.get("Date"), query.get("Day")).size() : all.size()));
                return one(row);
            }
            // A teacher's periods of the day at the school, for the staff and teacher-wise reports.
            case "DownloadEventCalenderNew2":
                return periodRows(server, periods(server, query.get("UdiseCode"), query.get("TeacherMobNo"), query.get("Date"), query.get("Day")));
            // The subject-wise report: per subject of the class and section, its periods a week and those held on the date and day.
            case "DownloadUdiseCodeSubjectCountNew":
                return subjectCounts(server, query);
            // The day-wise report: the periods of the school's class and section held on the date and day, with their subject's name.
            case "DownloadEventCalenderNew1":
                return periodRows(server, periodsOfClass(server, query, query.get("Day")));
            // The coach search: the answers that coaches' profile editors uploaded (the uploads name no class or subject).
            case "DownloadProfileAnswerDetailsNew":
                return from(server, "UploadProfile_Answer", query, new String[0], null, "Image", "CreatedDate");
            // The subjects of a class and exam group, with the SubjectId and every other field that DownloadSubjects reads.
            case "DownloadSubjectMediumWise":
                return subjects(server, query);
            // The address of Zoom's sign-in page; the page hands its code to the app (WebAppInterface).
            case "GenerateTokenURL": {
                JsonObject row = row();
                row.addProperty("URL", "https://zoom.us/oauth/authorize?response_type=code&redirect_uri=https://meetings.example/Static/ZoomMeeting.aspx");
                return one(row);
            }
            // A sign-in code is exchanged for an access token, which the Zoom and Graph stand-ins accept.
            case "DownloadZoommeet":
            case "DownloadMSTeam": {
                String code = query.get("Code");
                if (code == null || code.isEmpty()) return noData();
                JsonObject row = row();
                row.addProperty("Code", code);
                row.addProperty("AccessToken", UUID.randomUUID().toString());
                store(server, method, row);
                return one(row.deepCopy());
            }
            // The news of every type when the app leaves Type (or a place) empty, as the testimonial images tab does.
            case "DownloadNewsDetails":
                query.values().removeIf(String::isEmpty);
                return null;
            default:
                return null;
        }
    }

    private static JsonArray profileUpload(StandInServer server, String body) {
        JsonArray result = new JsonArray();
        for (JsonElement element : uploaded(body)) {
            JsonObject request = element.getAsJsonObject();
            store(server, "UploadRegProfileNew1", request);
            JsonObject row = row();
            row.addProperty("LocalId", text(request, "Id"));
            row.addProperty("ServerId", String.valueOf(server.rows("UploadRegProfileNew1").size()));
            row.addProperty("Status", "1");
            result.add(row);
        }
        return result;
    }

    /**
     * The server's plan rates: an exam group, the exams it rates, then the scheme, user type (category),
     * validity in days and the 1, 2, 3, 6 and 12 month rates ("0": that duration is not offered).
     */
    private static final String[][] LICENCE_RATES = {
            {"135", "8801 8802 8803 8804 8805 8806 8807 8808 8809 8810 8811 8812", "Regular", "Premium User", "365", "99", "0", "249", "449", "799"},
            {"135", "8801 8802 8803 8804 8805 8806 8807 8808 8809 8810 8811 8812", "Regular", "Pro User", "365", "199", "0", "499", "899", "1599"},
            {"96", "960 961 962", "Regular", "Premium User", "365", "49", "0", "129", "249", "449"},
            {"96", "960 961 962", "Regular", "Pro User", "365", "99", "0", "249", "449", "849"},
            {"141", "98", "Regular", "Premium User", "365", "299", "0", "799", "1499", "2499"},
            {"142", "99", "Regular", "Premium User", "365", "299", "0", "799", "1499", "2499"},
    };

    private static JsonArray licenceRates(String group, String exam) {
        JsonArray result = new JsonArray();
        for (String[] rate : LICENCE_RATES) {
            if (!rate[0].equals(group) || exam == null || !(" " + rate[1] + " ").contains(" " + exam + " ")) continue;
            JsonObject row = row();
            row.addProperty("sublevel1", group);
            row.addProperty("Sublevel2", exam);
            row.addProperty("Scheme", rate[2]);
            row.addProperty("Category", rate[3]);
            row.addProperty("SchemeValidity", rate[4]);
            row.addProperty("OneMonth", rate[5]);
            row.addProperty("TwoMonth", rate[6]);
            row.addProperty("ThreeMonth", rate[7]);
            row.addProperty("SixMonth", rate[8]);
            row.addProperty("TwelveMonth", rate[9]);
            result.add(row);
        }
        return result.size() == 0 ? noData() : result;
    }

    private static JsonArray groupMembers(StandInServer server, String body) {
        JsonArray result = new JsonArray();
        List<JsonObject> members = server.rows("UploadGroupMemberdata");
        for (JsonElement element : uploaded(body)) {
            JsonObject member = element.getAsJsonObject();
            JsonObject row = row();
            row.add("LocalId", member.get("Id"));
            synchronized (members) {
                int place = -1;
                for (int i = 0; i < members.size(); i++) {
                    if (String.valueOf(text(member, "GroupID")).equals(text(members.get(i), "GroupID"))
                            && String.valueOf(text(member, "MemberMobileNo")).equals(text(members.get(i), "MemberMobileNo"))) {
                        place = i;
                    }
                }
                if (place < 0) {
                    member.addProperty("ServerId", String.valueOf(GROUP_MEMBER_IDS.incrementAndGet()));
                    members.add(member);
                } else {
                    member.add("ServerId", members.get(place).get("ServerId"));
                    members.set(place, member);
                }
            }
            row.add("ServerId", member.get("ServerId"));
            if (registration(server, text(member, "MemberMobileNo")) == null) row.addProperty("Status", "Not Registration No");
            else row.add("Status", null);
            result.add(row);
        }
        return result;
    }

    private static final AtomicInteger GROUP_MEMBER_IDS = new AtomicInteger();

    private static JsonArray groupsOfMember(StandInServer server, String mobile, String course) {
        List<JsonObject> members = copy(server, "UploadGroupMemberdata");
        List<String> groups = new ArrayList<>();
        for (JsonObject member : members) {
            if (mobile != null && mobile.equals(text(member, "MemberMobileNo")) && "1".equals(text(member, "Active"))) {
                groups.add(text(member, "GroupID"));
            }
        }
        List<JsonObject> made = copy(server, "UploadGroupdataNew");
        for (JsonObject group : made) {
            if (course != null && course.equals(text(group, "Course_Id"))) groups.add(text(group, "ServerId"));
        }
        JsonArray result = new JsonArray();
        for (JsonObject member : members) {
            if (!groups.contains(text(member, "GroupID"))) continue;
            JsonObject row = member.deepCopy();
            row.add("Error", null);
            row.add("NoData", null);
            row.add("MemberID", member.get("ServerId"));
            row.add("GroupMemberId", member.get("ServerId"));
            row.add("createdBy", member.get("Created_By"));
            row.addProperty("Status", registration(server, text(member, "MemberMobileNo")) == null ? "0" : "1");
            for (String key : new String[]{"MemberName", "Role", "Active", "Roleupdatedate", "Activeupdate_date",
                    "CreatedGroupName", "CreatedMobileNo", "CourseID", "Createddate"}) {
                if (!row.has(key)) row.add(key, null);
            }
            for (JsonObject group : made) {
                if (String.valueOf(text(member, "GroupID")).equals(text(group, "ServerId"))) {
                    row.add("CreatedGroupName", group.get("GroupName"));
                    row.add("CreatedMobileNo", group.get("Created_By"));
                    row.add("CourseID", group.get("Course_Id"));
                    row.add("GroupName", group.get("GroupName"));
                    row.add("Course_Id", group.get("Course_Id"));
                }
            }
            result.add(row);
        }
        return result.size() == 0 ? noData() : result;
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

    /** The place of the held row that has the sent row's ServerId, or -1. */
    static int held(List<JsonObject> rows, JsonObject sent) {
        String serverId = text(sent, "ServerId");
        for (int i = 0; serverId != null && i < rows.size(); i++) {
            if (serverId.equals(text(rows.get(i), "ServerId"))) return i;
        }
        return -1;
    }

    private static void store(StandInServer server, String method, JsonObject row) {
        List<JsonObject> rows = server.rows(method);
        synchronized (rows) {
            rows.add(row);
        }
    }

    static List<JsonObject> copy(StandInServer server, String method) {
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
    private static JsonArray changeHmOtp(StandInServer server, String body) {
        for (JsonElement element : uploaded(body)) {
            JsonObject request = element.getAsJsonObject();
            String code = String.format("%04d", RANDOM.nextInt(10000));
            HM_OTPS.put(text(request, "Old_HMNumber") + "|" + text(request, "New_HMNumber") + "|" + text(request, "UdiseCode"), code);
            server.otps.put(text(request, "Old_HMNumber"), code);
            System.out.println("[stand-in server] OTP for " + text(request, "Old_HMNumber") + ": " + code);
        }
        return null;
    }

    private static JsonObject registration(StandInServer server, String mobile) {
        return signUps(server).get(mobile);
    }

    /** Each registered number's sign-ups (verified OTPs, Registration, ALLAppsRegistration), later values over earlier. */
    private static Map<String, JsonObject> signUps(StandInServer server) {
        Map<String, JsonObject> users = new java.util.LinkedHashMap<>();
        List<JsonObject> rows = copy(server, "Registration");
        rows.addAll(copy(server, "ALLAppsRegistration"));
        for (JsonObject signUp : rows) {
            JsonObject user = users.computeIfAbsent(String.valueOf(text(signUp, "AppMobileNo")), k -> new JsonObject());
            for (String key : signUp.keySet()) {
                if (text(signUp, key) != null && !text(signUp, key).isEmpty()) user.add(key, signUp.get(key));
            }
        }
        return users;
    }

    /**
     * The registered users as the registration form reads them: the sign-up's details, those of the user's
     * last profile upload, and the role the institutes give the number: "1" the head, "2" a teacher or
     * supervisor, else the role a head gave the number as staff member, else "3" a student of the school whose
     * code the number entered, else the sign-up's. Asked by
     * MobileNo, or by UdiseCode with RoleType or ExamId.
     */
    private static JsonArray registeredUsers(StandInServer server, Map<String, String> query) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonObject> entry : signUps(server).entrySet()) {
            String mobile = entry.getKey();
            JsonObject signUp = entry.getValue();
            String[] role = {text(signUp, "Role_Id"), text(signUp, "SchoolCode")};
            // A number that entered a school's code (UpdateReg_UdiseCode) is its student, unless the school names it staff.
            for (JsonObject entered : copy(server, "UpdateReg_UdiseCode")) {
                if (mobile.equals(text(entered, "MobileNo"))) role = new String[]{"3", text(entered, "UdiseCode")};
            }
            for (JsonObject staff : copy(server, "UploadStaffMemberNew")) {
                if (mobile.equals(text(staff, "MobileNo"))) role = new String[]{text(staff, "RoleId"), text(staff, "UDISECode")};
            }
            for (JsonObject school : copy(server, "UploadSchoolDataNew")) {
                for (String key : school.keySet()) {
                    if (mobile.equals(text(school, key)) && (key.equals("MobileNo") || key.startsWith("Teacher") || key.startsWith("Supervisor_"))) {
                        role = new String[]{key.equals("MobileNo") ? "1" : "2", text(school, "Sch_UdiseCode")};
                    }
                }
            }
            JsonObject profile = new JsonObject();
            for (JsonObject upload : copy(server, "UploadRegProfileNew1")) {
                if (mobile.equals(text(upload, "MobileNo"))) profile = upload;
            }
            JsonObject row = row();
            row.addProperty("mobileNo", mobile);
            row.addProperty("firstName", or(text(profile, "FirstName"), text(signUp, "firstName")));
            row.addProperty("lastName", or(text(profile, "LastName"), text(signUp, "lastName")));
            // Unknown details are null, as the form reads them; the address is text the form edits.
            row.addProperty("address", or(or(text(profile, "PersonalAddress"), text(signUp, "address")), ""));
            row.addProperty("eMailId", or(text(profile, "EmailID"), text(signUp, "eMailId")));
            row.addProperty("State", or(text(profile, "State"), text(signUp, "state")));
            row.addProperty("District", or(text(profile, "District"), text(signUp, "district")));
            row.addProperty("Taluka", or(text(profile, "Taluka"), text(signUp, "Taluka")));
            row.addProperty("RoleID", role[0]);
            row.addProperty("UdiseCode", or(role[1], text(profile, "Sch_UdiseCode")));
            row.addProperty("ExamId", text(signUp, "ExamId"));
            if ((query.get("MobileNo") == null || query.get("MobileNo").equals(mobile))
                    && (query.get("UdiseCode") == null || query.get("UdiseCode").equals(text(row, "UdiseCode")))
                    && (query.get("RoleType") == null || query.get("RoleType").equals(role[0]))
                    && (query.get("ExamId") == null || query.get("ExamId").equals(text(row, "ExamId")))) {
                result.add(row);
            }
        }
        // None registered: the generic answer, from rows held under the method itself.
        return result.size() == 0 ? null : result;
    }

    /**
     * The first and last name a user's registration or last saved profile (UploadRegProfileNew1) uploaded, the
     * profile's over the registration's; "" for a name neither gave (a number registered by OTP alone).
     */
    private static String[] userName(StandInServer server, String mobile) {
        JsonObject signUp = registration(server, mobile);
        String[] name = {signUp == null ? null : text(signUp, "firstName"), signUp == null ? null : text(signUp, "lastName")};
        for (JsonObject profile : copy(server, "UploadRegProfileNew1")) {
            if (mobile != null && (mobile.equals(text(profile, "MobileNo")) || mobile.equals(text(profile, "CreatedBy")))) {
                name = new String[]{or(text(profile, "FirstName"), name[0]), or(text(profile, "LastName"), name[1])};
            }
        }
        return new String[]{or(name[0], ""), or(name[1], "")};
    }

    /**
     * A parent's children (ParentMobileNo asks for them): the rows the children's phones uploaded naming the parent
     * (UploadParentDetails), each named as the child registered or saved a profile (userName); DownloadStudentData
     * (SoapMethods) reads them too.
     */
    static JsonArray children(StandInServer server, Map<String, String> query) {
        JsonArray children = from(server, "UploadParentDetails", query, new String[]{"ParentMobileNo", "ParentMobNo"}, null,
                "CreatedDate", "ChildName");
        for (JsonElement child : children) {
            JsonObject row = child.getAsJsonObject();
            if (row.has("ChildMob")) row.addProperty("ChildName", String.join(" ", userName(server, text(row, "ChildMob"))).trim());
        }
        return children;
    }

    private static final AtomicInteger PERIOD_IDS = new AtomicInteger(700000);

    /** Stores uploaded periods; each answers its server id as Id, which the app's updateEventStatus reads. */
    private static JsonArray uploadedPeriods(StandInServer server, String body) {
        List<JsonObject> periods = server.rows("UploadEventCalenderNew6");
        JsonArray result = new JsonArray();
        synchronized (periods) {
            for (JsonElement element : uploaded(body)) {
                JsonObject period = element.getAsJsonObject();
                String serverId = text(period, "ServerId");
                int held = held(periods, period);
                if (held < 0) {
                    serverId = String.valueOf(PERIOD_IDS.incrementAndGet());
                    period.addProperty("ServerId", serverId);
                    periods.add(period);
                } else {
                    periods.set(held, period);
                }
                JsonObject answer = period.deepCopy();
                answer.add("Error", null);
                answer.add("NoData", null);
                answer.add("LocalId", period.get("Id"));
                answer.addProperty("Id", serverId);
                result.add(answer);
            }
        }
        return result;
    }

    private static JsonArray deletedPeriod(StandInServer server, String serverId) {
        List<JsonObject> periods = server.rows("UploadEventCalenderNew6");
        boolean removed;
        synchronized (periods) {
            removed = periods.removeIf(period -> serverId != null && serverId.equals(text(period, "ServerId")));
        }
        List<JsonObject> invited = server.rows("UploadStudentEventNew1");
        synchronized (invited) {
            invited.removeIf(student -> serverId != null && serverId.equals(text(student, "EventID")));
        }
        JsonObject row = row();
        row.addProperty("Status", removed ? "1" : "0");
        return one(row);
    }

    private static String or(String value, String otherwise) {
        return value != null && !value.isEmpty() ? value : otherwise;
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
                row.addProperty("FullName", String.join(" ", userName(server, text(request, "ReferenceMobile"))).trim());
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
        if (body.trim().startsWith("[") || body.trim().startsWith("{")) {
            for (JsonElement ignored : uploaded(body)) {
                JsonObject row = row();
                row.addProperty("Error", "105");
                result.add(row);
            }
        }
        if (result.size() == 0) {
            JsonObject row = row();
            row.addProperty("Error", "105");
            result.add(row);
        }
        return result;
    }

    private static JsonArray purchasedCourses(StandInServer server, String buyer) {
        JsonArray result = new JsonArray();
        List<JsonObject> courses = copy(server, "UploadCourseRateDetailsNew1");
        for (JsonObject purchase : copy(server, "UploadPurchased_CourseNew1")) {
            if (buyer == null || !buyer.equals(text(purchase, "CreatedBy"))) continue;
            JsonObject row = row();
            row.add("Id", purchase.get("ServerId"));
            row.add("UserName", purchase.get("Username"));
            for (String key : new String[]{"CreatedDate", "CourseId", "PaidAmount"}) row.add(key, purchase.get(key));
            for (JsonObject course : courses) {
                if (!String.valueOf(text(purchase, "CourseId")).equals(text(course, "ServerId"))) continue;
                for (String key : new String[]{"CreatedBy", "ClassId", "SubjectId", "ChapterId", "SubjectName", "ChapterName",
                        "Rate", "Offer", "Image", "Description", "Medium"}) row.add(key, course.get(key));
                row.add("ExamGroupId", course.get("Examgroup"));
            }
            result.add(row);
        }
        return result.size() == 0 ? noData() : result;
    }

    private static JsonArray registeredDevice(StandInServer server, Map<String, String> query) {
        JsonObject signUp = registration(server, query.get("MobileNo"));
        if (signUp == null) return noData();
        JsonObject row = row();
        row.addProperty("strDevId", text(signUp, "strDevId"));
        return one(row);
    }

    private static int count(StandInServer server, String upload, String key, String value) {
        int count = 0;
        for (JsonObject stored : copy(server, upload)) {
            if (value != null && value.equals(text(stored, key))) count++;
        }
        return count;
    }

    /** Report field name, then the uploaded score's field name. */
    private static final String[][] SCORE_FIELDS = {
            {"ClassId", "ClassId"}, {"CorrectAnswered_InDetail", "CorrectAnswer_InDetail"},
            {"CorrectAnswered_count", "correctAnswered_count"}, {"firstName", "firstName"}, {"lastName", "lastName"},
            {"ElapsedTime", "elapsedTime"}, {"EndTime", "endTime"}, {"ExamGroupId", "examGroupId"}, {"ExamId", "examId"},
            {"IMEI", "IMEI"}, {"InCorrectAnswered_InDetail", "InCorrectAnswer_InDetail"},
            {"InCorrectanswered_count", "inCorrectAnswered_count"},
            {"NotAnsweredQuestions_InDetail", "NotAnsweredQuestions_InDetail"},
            {"NotAnsweredQuestions_count", "notAnsweredQuestions_count"}, {"QPExaminee_Id", "QPExaminee_Id"},
            {"ServerId", "ServerId"}, {"StartTime", "startTime"}, {"Status", "Status"},
            {"TeacherMobNo", "TeacherORDefaultMobNo"}, {"TestDate", "TestDate"}, {"TestId", "TestId"},
            {"TxtMobNumber", "txtMobileNumber"}, {"UDISE_Code", "UDISE_Code"}, {"UserMobileNo", "UserMobileNo"}};

    private static JsonArray scoreReport(StandInServer server, String testId, String udise) {
        JsonArray result = new JsonArray();
        for (JsonObject score : copy(server, "TestAppUserScoreReportNew2")) {
            if (testId == null || !testId.equals(text(score, "TestId"))) continue;
            if (udise != null && !udise.isEmpty() && !udise.equals(text(score, "UDISE_Code"))) continue;
            JsonObject row = row();
            for (String[] field : SCORE_FIELDS) {
                row.add(field[0], score.get(field[1]));
            }
            result.add(row);
        }
        return result.size() == 0 ? noData() : result;
    }

    /**
     * The scores of scoreReport after the one whose ServerId is id, each row (NoData and "END Data" too) with the keys
     * ActivityExamReport reads; the uploaded scores name no subject.
     */
    private static JsonArray scoresAfter(StandInServer server, String testId, String id) {
        JsonArray result = new JsonArray();
        boolean after = "0".equals(id);
        for (JsonElement score : scoreReport(server, testId, null)) {
            JsonObject row = score.getAsJsonObject();
            if (after || !row.get("NoData").isJsonNull()) result.add(row);
            after = after || id.equals(text(row, "ServerId"));
        }
        if (result.size() == 0) {
            JsonObject end = row();
            end.addProperty("NoRecordFound", "END Data");
            result.add(end);
        }
        for (JsonElement element : result) {
            JsonObject row = element.getAsJsonObject();
            for (String[] field : SCORE_FIELDS) {
                if (!row.has(field[0])) row.add(field[0], null);
            }
            if (!row.has("NoRecordFound")) row.add("NoRecordFound", null);
            row.add("Class_id", row.get("ClassId"));
            row.add("Subject_id", null);
            row.add("SubjectName", null);
        }
        return result;
    }

    /**
     * The questions uploaded for a test, in their order (SNO) and with the download's field names. The test, the
     * question (its server id), its text, type and answer go encoded (EncryptDecrypt), as the players decode them.
     */
    private static JsonArray testQuestions(StandInServer server, String testId) {
        JsonArray result = new JsonArray();
        for (JsonObject question : copy(server, "UploadTestQuesParaNew")) {
            if (testId == null || !testId.equals(text(question, "TestId"))) continue;
            JsonObject row = question.deepCopy();
            row.add("Error", null);
            row.add("NoData", null);
            row.addProperty("SNO", String.valueOf(result.size() + 1));
            row.addProperty("TestID", encoded(testId));
            row.addProperty("Question_id", encoded(text(question, "ServerId")));
            row.addProperty("Question", encoded(text(question, "Question")));
            row.addProperty("QType", encoded(text(question, "QType")));
            row.addProperty("Correct_answer", encoded(text(question, "Correct_Answer")));
            row.add("hType", question.get("htype"));
            result.add(row);
        }
        return result.size() == 0 ? noData() : result;
    }

    private static String encoded(String text) {
        return EncryptDecrypt.Encrypt(text == null ? "" : text, "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
    }

    private static JsonArray institutes(StandInServer server, Map<String, String> query, String mobile) {
        boolean byUdise = "2".equals(query.get("Type"));
        JsonArray result = new JsonArray();
        for (JsonObject school : copy(server, "UploadSchoolDataNew")) {
            String wanted = byUdise ? query.get("UdiseCode") : mobile;
            if (wanted == null || !wanted.equals(text(school, byUdise ? "Sch_UdiseCode" : "MobileNo"))) continue;
            JsonObject row = school.deepCopy();
            row.add("Error", null);
            row.add("NoData", null);
            row.add("Id", school.get("ServerId"));
            row.add("UDISE_CODE", school.get("Sch_UdiseCode"));
            row.add("instName", school.get("SchoolName"));
            row.add("HM_Name", school.get("HMName"));
            row.add("Address", school.get("Sch_Address"));
            row.add("CreatedByMob", school.get("CreatedBy"));
            row.add("imageString", school.has("imageString") ? school.get("imageString") : null);
            result.add(row);
        }
        return result.size() == 0 ? noData() : result;
    }

    private static final AtomicInteger VIDEO_IDS = new AtomicInteger(500000);

    private static boolean ofAnInstitute(StandInServer server, String mobile) {
        for (JsonObject school : copy(server, "UploadSchoolDataNew")) {
            for (String key : school.keySet()) {
                if ((key.equals("MobileNo") || key.startsWith("Supervisor_") || key.startsWith("Teacher"))
                        && mobile != null && mobile.equals(text(school, key))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonArray video(StandInServer server, String body) {
        JsonArray result = new JsonArray();
        for (JsonElement element : uploaded(body)) {
            JsonObject video = element.getAsJsonObject();
            JsonObject row = row();
            boolean authorized = ofAnInstitute(server, text(video, "CreatedBy"));
            row.addProperty("authorizedstatus", authorized ? "1" : "0");
            if (authorized) {
                String id = text(video, "ID");
                if (id == null || id.equals("0")) {
                    id = String.valueOf(VIDEO_IDS.incrementAndGet());
                }
                video.addProperty("ID", id);
                video.addProperty("ServerId", id);
                video.addProperty("authorizedstatus", "1");
                // A video of no batch (a subject video) is kept with an empty batch, as the server's column holds it.
                if (!video.has("Batch") || video.get("Batch").isJsonNull()) video.addProperty("Batch", "");
                List<JsonObject> videos = server.rows("UploadVideoStriming");
                synchronized (videos) {
                    String stored = id;
                    videos.removeIf(old -> stored.equals(text(old, "ServerId")));
                    videos.add(video);
                }
                row.addProperty("ServerId", id);
            }
            result.add(row);
        }
        return result;
    }

    private static JsonArray videoCounts(StandInServer server, Map<String, String> query) {
        String video = query.get("VideoId");
        String mobile = query.get("MobileNo");
        List<JsonObject> marks = copy(server, "UploadVideoSubscribeLike");
        List<String> channels = new ArrayList<>();
        for (JsonObject mark : marks) {
            if (video != null && video.equals(text(mark, "VideoId")) && text(mark, "ChannelId") != null
                    && !text(mark, "ChannelId").isEmpty()) {
                channels.add(text(mark, "ChannelId"));
            }
        }
        List<String> likers = new ArrayList<>();
        List<String> subscribers = new ArrayList<>();
        for (JsonObject mark : marks) {
            String user = text(mark, "UserMobNo");
            if ("like".equalsIgnoreCase(text(mark, "KeyWord")) && video != null && video.equals(text(mark, "VideoId"))
                    && !likers.contains(user)) {
                likers.add(user);
            } else if ("subscribe".equalsIgnoreCase(text(mark, "KeyWord")) && channels.contains(text(mark, "ChannelId"))
                    && !subscribers.contains(user)) {
                subscribers.add(user);
            }
        }
        JsonObject row = row();
        row.addProperty("VideoViewCount", String.valueOf(count(server, "UploadVideoViewersNew2", "VideoID", video)));
        row.addProperty("VideoLikeCount", String.valueOf(likers.size()));
        row.addProperty("VideoSubscribeCount", String.valueOf(subscribers.size()));
        row.addProperty("VideoLikeStatus", likers.contains(mobile) ? "1" : "0");
        row.addProperty("VideoSubscribeStatus", subscribers.contains(mobile) ? "1" : "0");
        return one(row);
    }

    /**
     * The rows uploaded by another method: keys pairs the query's names with the rows' names, a
     * FromDate/ToDate range applies to dateKey, Id is the server's id, and the fields the download's
     * readers expect but the upload does not carry are sent as null (on the NoData row too).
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
        if (result.size() == 0) {
            // A WCF answer carries every field of its row, null when unset, the NoData row too.
            JsonArray none = noData();
            for (String key : missing) {
                none.get(0).getAsJsonObject().add(key, null);
            }
            return none;
        }
        return result;
    }

    /** The rows whose ServerId is above serverId (none given: all); the NoData row when none is. */
    private static JsonArray after(JsonArray rows, String serverId) {
        JsonArray result = new JsonArray();
        for (JsonElement element : rows) {
            String id = text(element.getAsJsonObject(), "ServerId");
            if (id == null || serverId == null || Long.parseLong(id) > Long.parseLong(serverId)) result.add(element);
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

    /**
     * The periods uploaded for a school (UploadEventCalenderNew6), of one teacher when asked, and on a date (yyyy-MM-dd)
     * and weekday when asked: the date within the period's StartDate and EndDate, the day among its days (StudentMob_No).
     */
    private static List<JsonObject> periods(StandInServer server, String udise, String teacher, String date, String day) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject period : copy(server, "UploadEventCalenderNew6")) {
            String days = text(period, "StudentMob_No");
            if (udise == null || !udise.equals(text(period, "UdiseCode"))) continue;
            if (teacher != null && !teacher.equals(text(period, "TeacherMob_No"))) continue;
            if (date != null && !inRange(date, text(period, "StartDate"), text(period, "EndDate"))) continue;
            if (day != null && days != null && !days.isEmpty() && !("," + days + ",").contains("," + day + ",")) continue;
            result.add(period);
        }
        return result;
    }

    /** The periods as the event reports read them, each with its subject's name (by Subject_ID) when it came without one. */
    private static JsonArray periodRows(StandInServer server, List<JsonObject> periods) {
        JsonArray result = new JsonArray();
        for (JsonObject period : periods) {
            JsonObject row = period.deepCopy();
            row.add("Error", null);
            row.add("NoData", null);
            if (text(row, "SubjectName") == null) row.addProperty("SubjectName", subjectName(server, text(period, "Subject_ID")));
            result.add(row);
        }
        return result.size() == 0 ? noData() : result;
    }

    /** The school's periods of the asked ClassId and Section running on the asked Date, held on the day when one is given. */
    private static List<JsonObject> periodsOfClass(StandInServer server, Map<String, String> query, String day) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject period : periods(server, query.get("UdiseCode"), null, query.get("Date"), day)) {
            if (String.valueOf(text(period, "ClassId")).equals(query.get("ClassId"))
                    && String.valueOf(text(period, "Section")).equals(query.get("Section"))) result.add(period);
        }
        return result;
    }

    /**
     * One row per subject (Subject_ID) of the class's periods: DayCount its periods a week (each period once per weekday
     * it is held, every day when it names none), SubjectCount those held on the asked Day.
     */
    private static JsonArray subjectCounts(StandInServer server, Map<String, String> query) {
        JsonArray result = new JsonArray();
        for (String day : new String[]{null, query.get("Day")}) {
            for (JsonObject period : periodsOfClass(server, query, day)) {
                String subject = text(period, "Subject_ID");
                if (subject == null || subject.isEmpty()) continue;
                JsonObject row = null;
                for (JsonElement held : result) {
                    if (subject.equals(text(held.getAsJsonObject(), "SubjectID"))) row = held.getAsJsonObject();
                }
                if (row == null) {
                    row = row();
                    row.addProperty("SubjectID", subject);
                    row.addProperty("SubjectName", subjectName(server, subject));
                    row.addProperty("DayCount", 0);
                    row.addProperty("SubjectCount", 0);
                    result.add(row);
                }
                String days = text(period, "StudentMob_No");
                if (day == null) {
                    row.addProperty("DayCount", row.get("DayCount").getAsInt() + (days == null || days.isEmpty() ? 7 : days.split(",").length));
                } else {
                    row.addProperty("SubjectCount", row.get("SubjectCount").getAsInt() + 1);
                }
            }
        }
        return result.size() == 0 ? noData() : result;
    }

    /** The name of a subject that the server holds (its uploaded subjects or its own), by id. */
    private static String subjectName(StandInServer server, String id) {
        for (JsonElement subject : subjects(server, Map.of())) {
            if (String.valueOf(id).equals(text(subject.getAsJsonObject(), "SubjectId"))) return text(subject.getAsJsonObject(), "SubjectName");
        }
        return "";
    }

    /** The server's own school subjects (id, name), answered for any class and exam group that it holds no subjects for. */
    private static final String[][] SUBJECTS = {
            {"1", "Marathi"}, {"2", "Hindi"}, {"3", "English"}, {"4", "Maths"}, {"5", "Science"}, {"6", "Social Science"},
    };

    private static JsonArray subjects(StandInServer server, Map<String, String> query) {
        JsonArray held = from(server, "DownloadSubjectMediumWise", query, new String[]{"Class", "Class", "GroupOfExam", "GroupOfExam"}, null);
        if (!held.get(0).getAsJsonObject().has("NoData") || held.get(0).getAsJsonObject().get("NoData").isJsonNull()) return held;
        JsonArray result = new JsonArray();
        for (String[] subject : SUBJECTS) {
            JsonObject row = row();
            row.addProperty("SubjectId", subject[0]);
            row.addProperty("Id", subject[0]);
            row.addProperty("SubjectName", subject[1]);
            row.addProperty("RegionalName", subject[1]);
            row.addProperty("SequenceId", subject[0]);
            row.addProperty("Class", query.getOrDefault("Class", "0"));
            row.addProperty("Stream", query.getOrDefault("stream", ""));
            row.addProperty("Medium", query.getOrDefault("Medium", ""));
            row.addProperty("GroupOfExam", query.getOrDefault("GroupOfExam", ""));
            row.addProperty("BoardUnivercity", "");
            row.addProperty("TypeOfSubject", "");
            row.addProperty("HasSubSubject", "0");
            row.addProperty("DisplaySubject", "1");
            result.add(row);
        }
        return result;
    }

    /** The rows uploaded by another method whose key holds the value. */
    private static JsonArray rowsWhere(StandInServer server, String upload, String key, String value) {
        JsonArray result = new JsonArray();
        for (JsonObject stored : copy(server, upload)) {
            if (value != null && value.equals(text(stored, key))) {
                JsonObject row = stored.deepCopy();
                row.add("Error", null);
                row.add("NoData", null);
                result.add(row);
            }
        }
        return result.size() == 0 ? noData() : result;
    }

    private static JsonArray deleteCourse(StandInServer server, String serverId) {
        List<JsonObject> courses = server.rows("UploadCourseRateDetailsNew1");
        boolean removed;
        synchronized (courses) {
            removed = courses.removeIf(course -> serverId != null && serverId.equals(text(course, "ServerId")));
        }
        JsonObject row = row();
        row.addProperty("Status", removed ? "1" : "0");
        row.addProperty("Message", removed ? "Success" : "No course has server id " + serverId);
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    private static JsonArray serverIdsAsIds(JsonArray rows) {
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            if (object.has("ServerId")) object.add("Id", object.get("ServerId"));
        }
        return rows;
    }

    private static JsonArray userValidity(StandInServer server, String mobile) {
        JsonObject signUp = null;
        for (JsonObject stored : copy(server, "Registration")) {
            if (mobile != null && mobile.equals(text(stored, "AppMobileNo"))) signUp = stored;
        }
        if (signUp == null) return noData();
        String udiseCode = "";
        for (JsonObject school : copy(server, "UploadSchoolDataNew")) {
            if (mobile.equals(text(school, "MobileNo"))) udiseCode = text(school, "Sch_UdiseCode");
        }
        JsonObject row = row();
        row.addProperty("FirstName", userName(server, mobile)[0]);
        row.addProperty("LastName", userName(server, mobile)[1]);
        row.addProperty("UdiseCode", udiseCode);
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }

    private static JsonArray changeAdmin(StandInServer server, String udiseCode, String mobile) {
        boolean changed = false;
        List<JsonObject> schools = server.rows("UploadSchoolDataNew");
        synchronized (schools) {
            for (JsonObject school : schools) {
                if (udiseCode != null && udiseCode.equals(text(school, "Sch_UdiseCode"))) {
                    school.addProperty("MobileNo", mobile);
                    changed = true;
                }
            }
        }
        JsonObject row = row();
        row.addProperty("Status", changed ? "1" : "0");
        row.addProperty("Message", changed ? "Success" : "No school has UDISE code " + udiseCode);
        JsonArray array = new JsonArray();
        array.add(row);
        return array;
    }
}
