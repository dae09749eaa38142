package com.ts.testset.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.AllBeans.AssignStudentEvent;
import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.AllBeans.RequestDetails;
import ezee.abhinav.AllBeans.StudentDetails;
import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.AllBeans.UsageStatBean;

@RunWith(RobolectricTestRunner.class)
public class DBAdapterPeopleTest {

    private DBAdapter db;

    @Before
    public void setUp() {
        db = new DBAdapter(RuntimeEnvironment.getApplication());
        db.open();
    }

    @After
    public void tearDown() {
        db.close();
    }

    private static AddStaffMember staff(String mobile, int role, int status, int serverId) {
        AddStaffMember member = new AddStaffMember();
        member.setMOBILENO(mobile);
        member.setFIRSTNAME("Asha");
        member.setROLEID(role);
        member.setSTATUSSTAFF(status);
        member.setSERVERID(serverId);
        member.setUDISECode("2701");
        return member;
    }

    @Test
    public void staffMembers_syncByLocalIdFiltersAndSupervisorRole() {
        long rowId = db.insertAddStaffMemberDetailsData(new ArrayList<>(Collections.singletonList(staff("9000000001", 2, 0, 0))), 0, "0", "0");
        assertTrue(rowId > 0);
        assertTrue(db.checkAddStaffMemberNumberAvailable("9000000001"));
        ArrayList<AddStaffMember> unsynced = db.getUnSyncStaffMembers();
        assertEquals(1, unsynced.size());
        db.updateStaffMemberServerIDs(unsynced.get(0).getLocalId(), 41);
        assertEquals(0, db.getUnSyncStaffMembers().size());

        // A download of the same server id replaces the row; an edit changes the row of its local id.
        db.insertAddStaffMemberDetailsData(new ArrayList<>(Collections.singletonList(staff("9000000001", 3, 1, 41))), 0, "0", "1");
        db.insertAddStaffMemberDetailsData(new ArrayList<>(Collections.singletonList(staff("9000000002", 10, 1, 0))), 0, "0", "1");
        String localId = String.valueOf(db.getStaffMemberIdWise("9000000002", 1).getID());
        db.insertAddStaffMemberDetailsData(new ArrayList<>(Collections.singletonList(staff("9000000002", 10, 2, 0))), 1, localId, "0");

        assertEquals(2, db.getStaffMember().size());
        assertEquals(2, db.getStaffMemberIdWise(localId, 0).getSTATUSSTAFF());
        assertEquals(1, db.getAddStaffMemberDetailsData(1, 3).size());
        assertEquals(1, db.getAddStaffMemberDetailsData(2, 2).size());
        assertTrue(db.isSuperVisor("9000000001", 3, "2701"));
        assertFalse(db.isSuperVisor("9000000001", 2, "2701"));
        assertFalse(db.isSuperVisor("9000000001", 3, "9999"));
    }

    private static Calendar_Events event(String serverId, String type, String classId, String courseId, String start, String end) {
        Calendar_Events event = new Calendar_Events();
        event.setServer_id(serverId);
        event.setUpdate_status(serverId.equals("0") ? "0" : "1");
        event.setUdise_code(courseId.equals("") ? "2701" : "0");
        event.setEvent_type(type);
        event.setClass_id(classId);
        event.setSub_id("");
        event.setCourse_id(courseId);
        event.setStart_date(start);
        event.setEnd_date(end);
        event.setTitle("Maths");
        return event;
    }

    @Test
    public void events_uploadStatusDownloadsAndFilters() {
        db.insertCaledar_Events(Collections.singletonList(event("0", "0", "5", "", "2026-12-01", "2026-12-10")), 0);
        ArrayList<Calendar_Events> unsent = db.getUnCalenderEvent();
        assertEquals(1, unsent.size());
        Calendar_Events answer = new Calendar_Events();
        answer.setLocalId(unsent.get(0).getLocalId());
        answer.setId("77");
        db.updateEventStatus(Collections.singletonList(answer));
        assertEquals(0, db.getUnCalenderEvent().size());
        assertEquals("Maths", db.getCalenderEvents("77").getTitle());

        // A downloaded copy of the same event replaces it instead of adding a row.
        db.insertCaledar_Events(Arrays.asList(event("77", "0", "5", "", "2026-12-01", "2026-12-10"),
                event("78", "1", "6", "", "2026-12-20", "2026-12-20"),
                event("79", "0", "5", "C1", "2026-12-05", "2026-12-05")), 1);
        assertEquals(1, db.getCalenderEvents("2701", "5", "", "0", true, "").size());
        assertEquals(0, db.getCalenderEvents("2701", "5", "", "0", false, "2026-12-15").size());
        assertEquals(1, db.getCalenderEvents("2701", "5", "", "1", false, "2026-12-20").size());
        assertEquals(1, db.getCalenderEvents("C1", "2026-12-05").size());

        db.deleteEventList("5", "2701");
        assertNull(db.getCalenderEvents("77"));
        assertEquals(1, db.getCalenderEvents("C1", "2026-12-05").size());
        db.deleteCourseEventList("C1");
        assertEquals(0, db.getCalenderEvents("C1", "2026-12-05").size());
    }

    private static AssignStudentEvent student(String eventId, String mobile) {
        AssignStudentEvent student = new AssignStudentEvent();
        student.setEventid(eventId);
        student.setMobilenumber(mobile);
        student.setServerid("0");
        student.setUpdate_status("0");
        return student;
    }

    @Test
    public void eventStudents_attendanceRecordsSyncAndRemoval() {
        db.insertAssignStudentToEvent(Arrays.asList(student("77", "9100000001"), student("77", "9100000002")), 0);
        assertTrue(db.isStudentAssign("77", "9100000001"));
        assertTrue(db.isDownloadStudentAssign("77"));
        ArrayList<AssignStudentEvent> unsent = db.getUnstudentAssignEvents();
        assertEquals(2, unsent.size());
        AssignStudentEvent answer = new AssignStudentEvent();
        answer.setLocalId(unsent.get(0).getLocalId());
        answer.setId("501");
        db.updateAssignStudentEventStatus(Collections.singletonList(answer));
        assertEquals(1, db.getUnstudentAssignEvents().size());

        // A download of the same student and event is marked sent and adds no row.
        db.insertAssignStudentToEvent(Collections.singletonList(student("77", "9100000002")), 1);
        assertEquals(0, db.getUnstudentAssignEvents().size());

        db.deleteStudentEventList(new ArrayList<>(Collections.singletonList("9100000001")), "77");
        assertFalse(db.isStudentAssign("77", "9100000001"));
        db.insertCaledar_Events(Collections.singletonList(event("77", "0", "5", "", "2026-12-01", "2026-12-10")), 1);
        db.deleteEvents("77");
        assertNull(db.getCalenderEvents("77"));
        assertFalse(db.isDownloadStudentAssign("77"));
    }

    private static TrusteeBean trustee(String mobile, String udise, String serverId, String isUpdated) {
        TrusteeBean bean = new TrusteeBean();
        bean.setTrustee_mobNo(mobile);
        bean.setFirst_name("Ravi");
        bean.setUdise_code(udise);
        bean.setServer_id(serverId);
        bean.setIs_updated(isUpdated);
        bean.setCreated_by("9000000009");
        return bean;
    }

    @Test
    public void trustees_updateByMobileServerIdAndUploadRules() {
        assertTrue(db.insertTrusteeDetails(trustee("9200000001", "2701", "0", "0"), 0) > 0);
        assertNull(db.getTrustiesServerId("9200000002"));
        TrusteeBean changed = trustee("9200000001", "2701", "0", "0");
        changed.setFirst_name("Ravindra");
        assertTrue(db.insertTrusteeDetails(changed, 3) > 0);
        assertEquals(1, db.getAllTrusteeDetails("9000000009").size());
        assertEquals("Ravindra", db.getAllTrusteeDetails("9000000009").get(0).getFirst_name());

        ArrayList<TrusteeBean> unsent = db.uploadTrusteeDetails();
        assertEquals(1, unsent.size());
        assertTrue(db.updateTrusteeDetailsBy(String.valueOf(unsent.get(0).getId()), "31") > 0);
        assertEquals("31", db.getTrustiesServerId("9200000001"));
        assertEquals(0, db.uploadTrusteeDetails().size());

        // Downloaded rows: a known server id is updated, a new one inserted; schools count once each.
        assertTrue(db.isTrusteeDetailsAvailable2("31"));
        db.insertTrusteeDetails2(trustee("9200000001", "2701", "31", "1"), 1);
        db.insertTrusteeDetails2(trustee("9200000001", "2702", "32", "1"), 0);
        db.insertTrusteeDetails2(trustee("9200000001", "2702", "33", "1"), 0);
        assertEquals(2, db.getMyTrusteeDetailsFiltered("9200000001").size());
        db.deleteTrusties("33");
        assertFalse(db.isTrusteeDetailsAvailable2("33"));
        db.deleteTrusties();
        assertFalse(db.isTrusteeMobAvail("9200000001"));
    }

    private static StudentDetails studentRecord(String serverId, String mobile, String classId, String batchId) {
        StudentDetails student = new StudentDetails();
        student.setServer_id(serverId);
        student.setMobile_number(mobile);
        student.setClass_id(classId);
        student.setBatch_id(batchId);
        student.setIh_number("9000000009");
        student.setFaculty_number("9000000008");
        return student;
    }

    @Test
    public void students_listsAndTheStudentsOfATest() {
        db.addStudents(new ArrayList<>(Arrays.asList(studentRecord("1", "9300000001", "5", "B1"), studentRecord("2", "9300000002", "5", "B2"))));
        db.addStudents(new ArrayList<>(Collections.singletonList(studentRecord("1", "9300000001", "5", "B1"))));
        assertEquals(2, db.getListOfStudentd("5").size());
        assertEquals(1, db.getListOfStudentd("9000000009", "9000000008", "B1", "5").size());
        db.deleteStudent("9300000001");
        assertEquals(1, db.getListOfStudentd("5").size());

        ContentValues list = new ContentValues();
        list.put(BaseColumn.CustomTestDetails.FILE_CODE, "F9");
        list.put(BaseColumn.CustomTestDetails.STUDENTS, "9300000002");
        db.getDb().insert("CustomTestDetails", null, list);
        assertEquals("9300000002", db.getStudents("F9"));
        assertNull(db.getStudents("F8"));

        ContentValues test = new ContentValues();
        test.put(BaseColumn.TEST_DEFINATION_COLUMN.TEST_ID, "T9");
        db.getDb().insert("TEST_DEFINATION_COLUMN", null, test);
        assertFalse(db.isStudentExistsInTestStudent("T9", "9300000002", 2));
        db.UploadedTestStudent("T9", "9000000008,9300000002");
        assertTrue(db.isStudentExistsInTestStudent("T9", "9300000002", 2));
        assertFalse(db.isStudentExistsInTestStudent("T9", "9300000001", 2));
    }

    @Test
    public void usageAndRequestCodes_dateRangeTimeLimitAndLookups() {
        for (String date : new String[]{"01-12-2026", "15-12-2026", "20-12-2026"}) {
            UsageStatBean bean = new UsageStatBean();
            bean.setApp_pkg_name("com.game");
            bean.setDate(date);
            bean.setServer_id(date);
            db.insertUsageStat(bean, 0);
        }
        assertEquals(2, db.getAppWiseUsagestat("com.game", "15-12-2026", "1-12-2026").size());
        assertEquals("01-12-2026", db.getUsage("1").getDate());

        assertEquals(0, db.getAppTime("com.game", "9400000001"));
        ContentValues limit = new ContentValues();
        limit.put(BaseColumn.ChildControl_Cols.APP_PACKAGE_NAME, "com.game");
        limit.put(BaseColumn.ChildControl_Cols.CHILD_MOB_NO, "9400000001");
        limit.put(BaseColumn.ChildControl_Cols.TIME_IN_HOUR, "1");
        limit.put(BaseColumn.ChildControl_Cols.TIME_IN_MIN, "30");
        db.getDb().insert("ChildControl_Cols", null, limit);
        assertEquals(90L * 60 * 1000, db.getAppTime("com.game", "9400000001"));

        assertNull(db.getRequestDetailsByReqId("R1"));
        assertEquals("", db.getQRcode("R1"));
        db.addRequestDetails(new RequestDetails("S", "J", "QP7", "C7", "B7", "9500000001", "T7", "me", "2026-12-15", "R1"));
        assertEquals("QP7", db.getRequestDetailsByReqId("R1").getQpId());
        assertEquals("C7", db.getCentercode("R1"));
        assertEquals("B7", db.getBatchcode("R1"));
        assertEquals("9500000001", db.getAssesorcode("R1"));
    }
}
