package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.AllBeans.AssignStudentEvent;
import ezee.abhinav.AllBeans.BrowserHistory;
import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.AllBeans.RequestDetails;
import ezee.abhinav.AllBeans.StudentDetails;
import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.AllBeans.UsageStatBean;
import ezee.app.model.Examee;

/** DBAdapter's members for parent control, trustees, usage, staff, events, students and examinees (G8). */
public abstract class DBAdapterPeople extends DBAdapterContent {

    // BaseColumn.ChildTracking (the columns) hides the bean of the same name, so the bean is named in full.

    private static final String CREATE_TABLE_ADD_STAFF_MEMBER = "create table if not exists AddStaffMember_Cols ( "
            + AddStaffMember_Cols.ID + " integer primary key autoincrement ," + AddStaffMember_Cols.SERVERID + " integer ,"
            + AddStaffMember_Cols.FIRSTNAME + " text ," + AddStaffMember_Cols.LASTNAME + " text ," + AddStaffMember_Cols.MOBILENO + " text ,"
            + AddStaffMember_Cols.ADDRESS + " text ," + AddStaffMember_Cols.ROLEID + " integer ," + AddStaffMember_Cols.ROLENAME + " text ,"
            + AddStaffMember_Cols.SHIFT + " text ," + AddStaffMember_Cols.JOININGDATE + " text ," + AddStaffMember_Cols.RELEAVINGDATE + " text ,"
            + AddStaffMember_Cols.STATUSSTAFF + " integer ," + AddStaffMember_Cols.STATUSUSER + " integer ," + AddStaffMember_Cols.UDISE_CODE + " text ,"
            + AddStaffMember_Cols.INSTITUDE_HEAD_NUMBER + " text ," + AddStaffMember_Cols.IS_CLASSAPP_REG + " text ," + AddStaffMember_Cols.IS_TESTAPP_REG + " text ,"
            + AddStaffMember_Cols.IMEI + " text ," + AddStaffMember_Cols.CREATEDBY + " text ," + AddStaffMember_Cols.CREATEDDATE + " text ,"
            + AddStaffMember_Cols.MODIFIEDBYSTAFF + " text ," + AddStaffMember_Cols.MODIFIEDDATE + " text ," + AddStaffMember_Cols.IS_UPDATE + " text );";

    private static final String CREATE_TABLE_ASSIGN_STUDENT_EVENT = "create table if not exists Assign_Student_Event ( "
            + Assign_Student_Event.ID + " integer primary key autoincrement ," + Assign_Student_Event.SERVER_ID + " text ,"
            + Assign_Student_Event.EVENT_ID + " text ," + Assign_Student_Event.STUDENT_MOBILE + " text ," + Assign_Student_Event.TEACHER_MOBILE + " text ,"
            + Assign_Student_Event.UPDATE_STATUS + " text ," + Assign_Student_Event.FIRST_NAME + " text ," + Assign_Student_Event.LAST_NAME + " text ,"
            + Assign_Student_Event.EMAILId + " text ," + Assign_Student_Event.BATCH + " text ," + Assign_Student_Event.ISGAUST + " text ,"
            + Assign_Student_Event.CLASSID + " text ," + Assign_Student_Event.HM + " text );";

    private static final String CREATE_TABLE_EVENT_CALS = "create table if not exists Event_Cals ( "
            + Event_Cals.ID + " integer primary key autoincrement ," + Event_Cals.SERVER_ID + " text ," + Event_Cals.SUB_ID + " text ,"
            + Event_Cals.CREATED_BY + " text ," + Event_Cals.TEACHER_MOB + " text ," + Event_Cals.TEACHER_NAME + " text ,"
            + Event_Cals.START_DATE + " text ," + Event_Cals.END_DATE + " text ," + Event_Cals.START_TIME + " text ," + Event_Cals.END_TIME + " text ,"
            + Event_Cals.EVENT_ID + " text ," + Event_Cals.EVENT_URL + " text ," + Event_Cals.UDISE_CODE + " text ," + Event_Cals.HM_NUMBER + " text ,"
            + Event_Cals.HM_EMAI_ID + " text ," + Event_Cals.UPDATE_STATUS + " text ," + Event_Cals.TITLE + " text ," + Event_Cals.SECTION + " text ,"
            + Event_Cals.CLASS_ID + " text ," + Event_Cals.HOST_VIDEO + " text ," + Event_Cals.PARTICIPANT_VIDEO + " text ,"
            + Event_Cals.JOIN_BEFORE_HOST + " text ," + Event_Cals.MUTE_UPON_ENTRY + " text ," + Event_Cals.IS_REC + " text ,"
            + Event_Cals.EVENT_REC_DAYS + " text ," + Event_Cals.ZOOM_ID + " text ," + Event_Cals.STUDENT_MOBILE + " text ,"
            + Event_Cals.GROUP_ID + " text ," + Event_Cals.COURSE_ID + " text ," + Event_Cals.PASSWORD + " text ,"
            + Event_Cals.HAS_SUB_SUBJECT + " text ," + Event_Cals.EVENT_CREATION_OPTION + " text ," + Event_Cals.USERID + " text ,"
            + Event_Cals.EVENT_TYPE + " text ," + Event_Cals.HANGOUT_MEET_URL + " text ," + Event_Cals.IS_APPROVED + " text );";

    private static final String CREATE_TABLE_BROWSED_HISTORY = "create table if not exists Browsed_History_Col ( "
            + Browsed_History_Col.ID + " integer primary key autoincrement ," + Browsed_History_Col.DATE_TIME + " text ,"
            + Browsed_History_Col.URL + " text ," + Browsed_History_Col.TYPE + " text ," + Browsed_History_Col.PARENT_NUMBER + " text ,"
            + Browsed_History_Col.CHILD_NUMBER + " text ," + Browsed_History_Col.IS_UPDATED + " text ," + Browsed_History_Col.SERVER_ID + " text );";

    private static final String CREATE_TABLE_CHILD_TRACKING = "create table if not exists ChildTracking ( "
            + ChildTracking.ID + " integer primary key autoincrement ," + ChildTracking.CHILD_NAME + " text ,"
            + ChildTracking.PARENT_MOBILE + " text ," + ChildTracking.AREA_NAME + " text ," + ChildTracking.CHILD_MOBILE + " text ,"
            + ChildTracking.LATITUTE + " text ," + ChildTracking.LONGITUTE + " text ," + ChildTracking.IS_UPDATE + " text ,"
            + ChildTracking.SERVERID + " text ," + ChildTracking.IMEI + " text ," + ChildTracking.RADIOUS + " text );";

    private static final String CREATE_TABLE_CHILD_CONTROL = "create table if not exists ChildControl_Cols ( "
            + ChildControl_Cols.ID + " integer primary key autoincrement ," + ChildControl_Cols.PARENT_NAME + " text ,"
            + ChildControl_Cols.PARENT_MOB_NO + " text ," + ChildControl_Cols.CHILD_NAME + " text ," + ChildControl_Cols.CHILD_MOB_NO + " text ,"
            + ChildControl_Cols.TIME_IN_HOUR + " text ," + ChildControl_Cols.TIME_IN_MIN + " text ," + ChildControl_Cols.APP_NAME + " text ,"
            + ChildControl_Cols.APP_PACKAGE_NAME + " text ," + ChildControl_Cols.IS_UPDATED + " text ," + ChildControl_Cols.SERVER_ID + " text ,"
            + ChildControl_Cols.MODIFY_BY + " text ," + ChildControl_Cols.MODIFY_DATE + " text ," + ChildControl_Cols.CREATED_BY + " text ,"
            + ChildControl_Cols.CREATED_DATE + " text ," + ChildControl_Cols.IMEI + " text );";

    private static final String CREATE_TABLE_PARENT = "create table if not exists Parent_Cols ( "
            + Parent_Cols.ID + " integer primary key autoincrement ," + Parent_Cols.PARENT_NAME + " text ,"
            + Parent_Cols.PARENT_MOB_NO + " text ," + Parent_Cols.CHILD_NAME + " text ," + Parent_Cols.CHILD_MOB_NO + " text ,"
            + Parent_Cols.RELATION + " text ," + Parent_Cols.APP_VERSION + " text ," + Parent_Cols.IS_UPDATED + " text ,"
            + Parent_Cols.SERVER_ID + " text ," + Parent_Cols.MODIFY_BY + " text ," + Parent_Cols.MODIFY_DATE + " text ,"
            + Parent_Cols.CREATED_BY + " text ," + Parent_Cols.CREATED_DATE + " text ," + Parent_Cols.IMEI + " text );";

    private static final String CREATE_TABLE_TRUSTEE = "create table if not exists Trustee_Cols ( "
            + Trustee_Cols.ID + " integer primary key autoincrement ," + Trustee_Cols.UDISE_CODE + " text ,"
            + Trustee_Cols.DISTRICT + " text ," + Trustee_Cols.TALUKA + " text ," + Trustee_Cols.INSTITUTE_NAME + " text ,"
            + Trustee_Cols.STATE + " text ," + Trustee_Cols.FIRST_NAME + " text ," + Trustee_Cols.LAST_NAME + " text ,"
            + Trustee_Cols.DESIGNATION + " text ," + Trustee_Cols.TRUSTEE_MOB_NO + " text ," + Trustee_Cols.APP_VERSION + " text ,"
            + Trustee_Cols.IS_UPDATED + " text ," + Trustee_Cols.SERVER_ID + " text ," + Trustee_Cols.MODIFY_BY + " text ,"
            + Trustee_Cols.MODIFY_DATE + " text ," + Trustee_Cols.CREATED_BY + " text ," + Trustee_Cols.CREATED_DATE + " text ,"
            + Trustee_Cols.IMEI + " text );";

    private static final String CREATE_TABLE_USAGE_STAT = "create table if not exists UsageStat_Cols ( "
            + UsageStat_Cols.ID + " integer primary key autoincrement ," + UsageStat_Cols.MOBILE_NO + " text ,"
            + UsageStat_Cols.APP_NAME + " text ," + UsageStat_Cols.APP_PACKAGE_NAME + " text ," + UsageStat_Cols.DATE + " text ,"
            + UsageStat_Cols.FOREGROUND_TIME_MILLISECONDS + " text ," + UsageStat_Cols.IS_UPDATED + " text ," + UsageStat_Cols.APP_VERSION + " text ,"
            + UsageStat_Cols.SERVER_ID + " text ," + UsageStat_Cols.MODIFY_BY + " text ," + UsageStat_Cols.MODIFY_DATE + " text ,"
            + UsageStat_Cols.CREATED_BY + " text ," + UsageStat_Cols.CREATED_DATE + " text ," + UsageStat_Cols.IMEI + " text ,"
            + UsageStat_Cols.APP_ICON + " text );";

    private static final String CREATE_TABLE_STUDENT_RECORD = "create table if not exists Student_Record ( "
            + Student_Record.ID + " integer primary key autoincrement ," + Student_Record.FIRST_NAME + " text ,"
            + Student_Record.LAST_NAME + " text ," + Student_Record.PARENT_NUMBER + " text ," + Student_Record.MOBILE_NUMBER + " text ,"
            + Student_Record.CLASS_ID + " text ," + Student_Record.BATCH_ID + " text ," + Student_Record.FACULTY_NUMBER + " text ,"
            + Student_Record.INSTITUDE_HEAD + " text ," + Student_Record.SERVER_ID + " text );";

    private static final String CREATE_TABLE_EXAMEE_DETAILS = "create table if not exists Examee_Details ( "
            + Examee_Details.EXAMEE_ID + " integer primary key autoincrement ," + Examee_Details.FIRST_NAME + " text ,"
            + Examee_Details.LAST_NAME + " text ," + Examee_Details.USER_ID + " text ," + Examee_Details.PASSWORD + " text ,"
            + Examee_Details.EXAM_START + " text ," + Examee_Details.EXAMID + " text ," + Examee_Details.GROUPID + " text ,"
            + Examee_Details.SERVERID + " text ," + Examee_Details.EXAM_DATE + " text ," + Examee_Details.ASSESSORMOBILENO + " text ,"
            + Examee_Details.CENTER_CODE + " text ," + Examee_Details.BATCH_CODE + " text ," + Examee_Details.QP_CODE + " text ,"
            + Examee_Details.STATUS + " text ," + Examee_Details.AADHAR_NO + " text ," + Examee_Details.STARTPHOTO + " text ,"
            + Examee_Details.ADHARPHOTO + " text ," + Examee_Details.ENDPHOTO + " text );";

    private static final String CREATE_TABLE_REQUEST_CODES = "create table if not exists RequestCodes ( "
            + RequestCodes.ID + " integer primary key autoincrement ," + RequestCodes.REQ_SERVER_ID + " text ,"
            + RequestCodes.QP_ID + " text ," + RequestCodes.SSC_ID + " text ," + RequestCodes.ASSESOR_MOBILE_NO + " text ,"
            + RequestCodes.TEST_ID + " text ," + RequestCodes.BATCH_ID + " text ," + RequestCodes.CREATED_BY + " text ,"
            + RequestCodes.CREATED_DATE + " text ," + RequestCodes.JOB_ROLE + " text ," + RequestCodes.CENTER_CODE + " text );";

    public DBAdapterPeople(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
        db.execSQL(CREATE_TABLE_ADD_STAFF_MEMBER);
        db.execSQL(CREATE_TABLE_ASSIGN_STUDENT_EVENT);
        db.execSQL(CREATE_TABLE_EVENT_CALS);
        db.execSQL(CREATE_TABLE_BROWSED_HISTORY);
        db.execSQL(CREATE_TABLE_CHILD_TRACKING);
        db.execSQL(CREATE_TABLE_CHILD_CONTROL);
        db.execSQL(CREATE_TABLE_PARENT);
        db.execSQL(CREATE_TABLE_TRUSTEE);
        db.execSQL(CREATE_TABLE_USAGE_STAT);
        db.execSQL(CREATE_TABLE_STUDENT_RECORD);
        db.execSQL(CREATE_TABLE_EXAMEE_DETAILS);
        db.execSQL(CREATE_TABLE_REQUEST_CODES);
    }

    private static String text(Cursor c, String column) {
        return c.getString(c.getColumnIndex(column));
    }

    // ---------------------------------------------------------------- staff members

    private ContentValues staffValues(AddStaffMember member) {
        ContentValues cv = new ContentValues();
        cv.put(AddStaffMember_Cols.SERVERID, member.getSERVERID());
        cv.put(AddStaffMember_Cols.FIRSTNAME, member.getFIRSTNAME());
        cv.put(AddStaffMember_Cols.LASTNAME, member.getLASTNAME());
        cv.put(AddStaffMember_Cols.MOBILENO, member.getMOBILENO());
        cv.put(AddStaffMember_Cols.ADDRESS, member.getADDRESS());
        cv.put(AddStaffMember_Cols.ROLEID, member.getROLEID());
        cv.put(AddStaffMember_Cols.ROLENAME, member.getROLENAME());
        cv.put(AddStaffMember_Cols.SHIFT, member.getShift());
        cv.put(AddStaffMember_Cols.JOININGDATE, member.getJOININGDATE());
        cv.put(AddStaffMember_Cols.RELEAVINGDATE, member.getRELEAVINGDATE());
        cv.put(AddStaffMember_Cols.STATUSSTAFF, member.getSTATUSSTAFF());
        cv.put(AddStaffMember_Cols.STATUSUSER, member.getSTATUSUSER());
        cv.put(AddStaffMember_Cols.UDISE_CODE, member.getUDISECode());
        cv.put(AddStaffMember_Cols.INSTITUDE_HEAD_NUMBER, member.getInstituteHeadMob());
        cv.put(AddStaffMember_Cols.IS_CLASSAPP_REG, member.getIsECReg());
        cv.put(AddStaffMember_Cols.IS_TESTAPP_REG, member.getIsETReg());
        cv.put(AddStaffMember_Cols.IMEI, member.getIMEI());
        cv.put(AddStaffMember_Cols.CREATEDBY, member.getCREATEDBY());
        cv.put(AddStaffMember_Cols.CREATEDDATE, member.getCREATEDDATE());
        cv.put(AddStaffMember_Cols.MODIFIEDBYSTAFF, member.getMODIFIEDBY());
        cv.put(AddStaffMember_Cols.MODIFIEDDATE, member.getMODIFIEDDATE());
        return cv;
    }

    private AddStaffMember staffFrom(Cursor c) {
        AddStaffMember member = new AddStaffMember();
        member.setID(c.getInt(c.getColumnIndex(AddStaffMember_Cols.ID)));
        member.setLocalId(text(c, AddStaffMember_Cols.ID));
        member.setSERVERID(c.getInt(c.getColumnIndex(AddStaffMember_Cols.SERVERID)));
        member.setFIRSTNAME(text(c, AddStaffMember_Cols.FIRSTNAME));
        member.setLASTNAME(text(c, AddStaffMember_Cols.LASTNAME));
        member.setMOBILENO(text(c, AddStaffMember_Cols.MOBILENO));
        member.setADDRESS(text(c, AddStaffMember_Cols.ADDRESS));
        member.setROLEID(c.getInt(c.getColumnIndex(AddStaffMember_Cols.ROLEID)));
        member.setROLENAME(text(c, AddStaffMember_Cols.ROLENAME));
        member.setShift(text(c, AddStaffMember_Cols.SHIFT));
        member.setJOININGDATE(text(c, AddStaffMember_Cols.JOININGDATE));
        member.setRELEAVINGDATE(text(c, AddStaffMember_Cols.RELEAVINGDATE));
        member.setSTATUSSTAFF(c.getInt(c.getColumnIndex(AddStaffMember_Cols.STATUSSTAFF)));
        member.setSTATUSUSER(c.getInt(c.getColumnIndex(AddStaffMember_Cols.STATUSUSER)));
        member.setUDISECode(text(c, AddStaffMember_Cols.UDISE_CODE));
        member.setInstituteHeadMob(text(c, AddStaffMember_Cols.INSTITUDE_HEAD_NUMBER));
        member.setIsECReg(text(c, AddStaffMember_Cols.IS_CLASSAPP_REG));
        member.setIsETReg(text(c, AddStaffMember_Cols.IS_TESTAPP_REG));
        member.setIMEI(text(c, AddStaffMember_Cols.IMEI));
        member.setCREATEDBY(text(c, AddStaffMember_Cols.CREATEDBY));
        member.setCREATEDDATE(text(c, AddStaffMember_Cols.CREATEDDATE));
        member.setMODIFIEDBY(text(c, AddStaffMember_Cols.MODIFIEDBYSTAFF));
        member.setMODIFIEDDATE(text(c, AddStaffMember_Cols.MODIFIEDDATE));
        member.setIs_update(text(c, AddStaffMember_Cols.IS_UPDATE));
        return member;
    }

    private ArrayList<AddStaffMember> staffList(String selection, String[] args) {
        ArrayList<AddStaffMember> list = new ArrayList<>();
        Cursor c = getDb().query("AddStaffMember_Cols", null, selection, args, null, null, null);
        while (c.moveToNext()) {
            list.add(staffFrom(c));
        }
        c.close();
        return list;
    }

    /**
     * Stores staff members. insertedFrom 1 edits the row whose local id is localId; otherwise each
     * member is inserted, or updates the row holding its server id. isUpdate "1" marks rows that
     * came from the server, "0" rows still to upload. Returns the last row id, or the rows edited.
     */
    public long insertAddStaffMemberDetailsData(ArrayList<AddStaffMember> members, int insertedFrom, String localId, String isUpdate) {
        SQLiteDatabase db = getDb();
        long rowId = 0;
        for (AddStaffMember member : members) {
            ContentValues cv = staffValues(member);
            cv.put(AddStaffMember_Cols.IS_UPDATE, isUpdate);
            if (insertedFrom == 1) {
                rowId = db.update("AddStaffMember_Cols", cv, AddStaffMember_Cols.ID + "=?", new String[]{localId});
            } else if (member.getSERVERID() > 0 && hasRows("AddStaffMember_Cols", AddStaffMember_Cols.SERVERID + "=?",
                    new String[]{String.valueOf(member.getSERVERID())})) {
                rowId = db.update("AddStaffMember_Cols", cv, AddStaffMember_Cols.SERVERID + "=?",
                        new String[]{String.valueOf(member.getSERVERID())});
            } else {
                rowId = db.insert("AddStaffMember_Cols", null, cv);
            }
        }
        return rowId;
    }

    public boolean checkAddStaffMemberNumberAvailable(String mobileNo) {
        return hasRows("AddStaffMember_Cols", AddStaffMember_Cols.MOBILENO + "=?", new String[]{mobileNo});
    }

    /** reportType 0 lists every member, 1 those of role id value, 2 those of staff status value. */
    public ArrayList<AddStaffMember> getAddStaffMemberDetailsData(int reportType, int value) {
        if (reportType == 1) {
            return staffList(AddStaffMember_Cols.ROLEID + "=?", new String[]{String.valueOf(value)});
        } else if (reportType == 2) {
            return staffList(AddStaffMember_Cols.STATUSSTAFF + "=?", new String[]{String.valueOf(value)});
        }
        return staffList(null, null);
    }

    public ArrayList<AddStaffMember> getStaffMember() {
        return staffList(null, null);
    }

    /** isMobNoTag 1 looks the member up by mobile number, otherwise by local id. */
    public AddStaffMember getStaffMemberIdWise(String key, int isMobNoTag) {
        String column = isMobNoTag == 1 ? AddStaffMember_Cols.MOBILENO : AddStaffMember_Cols.ID;
        ArrayList<AddStaffMember> list = staffList(column + "=?", new String[]{key});
        return list.size() > 0 ? list.get(0) : null;
    }

    public ArrayList<AddStaffMember> getUnSyncStaffMembers() {
        return staffList(AddStaffMember_Cols.IS_UPDATE + "=?", new String[]{"0"});
    }

    public void updateStaffMemberServerIDs(String localId, int serverId) {
        ContentValues cv = new ContentValues();
        cv.put(AddStaffMember_Cols.SERVERID, serverId);
        cv.put(AddStaffMember_Cols.IS_UPDATE, "1");
        getDb().update("AddStaffMember_Cols", cv, AddStaffMember_Cols.ID + "=?", new String[]{localId});
    }

    /** True when the mobile number is staff of role roleId at the school udiseCode. */
    public boolean isSuperVisor(String mobileNo, int roleId, String udiseCode) {
        return hasRows("AddStaffMember_Cols", AddStaffMember_Cols.MOBILENO + "=? and " + AddStaffMember_Cols.ROLEID + "=? and "
                + AddStaffMember_Cols.UDISE_CODE + "=?", new String[]{mobileNo, String.valueOf(roleId), String.valueOf(udiseCode)});
    }

    // ---------------------------------------------------------------- events and their students

    private ContentValues eventValues(Calendar_Events event) {
        ContentValues cv = new ContentValues();
        cv.put(Event_Cals.SERVER_ID, event.getServer_id());
        cv.put(Event_Cals.SUB_ID, event.getSub_id());
        cv.put(Event_Cals.CREATED_BY, event.getCreatedBy());
        cv.put(Event_Cals.TEACHER_MOB, event.getTxt_teacher());
        cv.put(Event_Cals.TEACHER_NAME, event.getTeacher_name());
        cv.put(Event_Cals.START_DATE, event.getStart_date());
        cv.put(Event_Cals.END_DATE, event.getEnd_date());
        cv.put(Event_Cals.START_TIME, event.getStart_time());
        cv.put(Event_Cals.END_TIME, event.getEnd_time());
        cv.put(Event_Cals.EVENT_ID, event.getEvent_id());
        cv.put(Event_Cals.EVENT_URL, event.getEvent_url());
        cv.put(Event_Cals.UDISE_CODE, event.getUdise_code());
        cv.put(Event_Cals.HM_NUMBER, event.getHm_number());
        cv.put(Event_Cals.HM_EMAI_ID, event.getHm_email_id());
        cv.put(Event_Cals.UPDATE_STATUS, event.getUpdate_status());
        cv.put(Event_Cals.TITLE, event.getTitle());
        cv.put(Event_Cals.SECTION, event.getSection());
        cv.put(Event_Cals.CLASS_ID, event.getClass_id());
        cv.put(Event_Cals.HOST_VIDEO, event.getHost_video());
        cv.put(Event_Cals.PARTICIPANT_VIDEO, event.getParticipant_video());
        cv.put(Event_Cals.JOIN_BEFORE_HOST, event.getJoin_before_host());
        cv.put(Event_Cals.MUTE_UPON_ENTRY, event.getMute_upon_entry());
        cv.put(Event_Cals.IS_REC, event.getIs_rec());
        cv.put(Event_Cals.EVENT_REC_DAYS, event.getEvent_rec_days());
        cv.put(Event_Cals.ZOOM_ID, event.getZoomid());
        cv.put(Event_Cals.STUDENT_MOBILE, event.getStudent_mob());
        cv.put(Event_Cals.GROUP_ID, event.getExamgroupid());
        cv.put(Event_Cals.COURSE_ID, event.getCourse_id());
        cv.put(Event_Cals.PASSWORD, event.getPassword());
        cv.put(Event_Cals.HAS_SUB_SUBJECT, event.getSub());
        cv.put(Event_Cals.EVENT_CREATION_OPTION, event.getMeeting_type());
        cv.put(Event_Cals.USERID, event.getUserid());
        cv.put(Event_Cals.EVENT_TYPE, event.getEvent_type());
        cv.put(Event_Cals.HANGOUT_MEET_URL, event.getHangout_meet_url());
        cv.put(Event_Cals.IS_APPROVED, event.getIs_approve());
        return cv;
    }

    private Calendar_Events eventFrom(Cursor c) {
        Calendar_Events event = new Calendar_Events();
        event.setId(text(c, Event_Cals.ID));
        event.setLocalId(text(c, Event_Cals.ID));
        event.setServer_id(text(c, Event_Cals.SERVER_ID));
        event.setSub_id(text(c, Event_Cals.SUB_ID));
        event.setCreatedBy(text(c, Event_Cals.CREATED_BY));
        event.setTxt_teacher(text(c, Event_Cals.TEACHER_MOB));
        event.setTeacher_name(text(c, Event_Cals.TEACHER_NAME));
        event.setStart_date(text(c, Event_Cals.START_DATE));
        event.setEnd_date(text(c, Event_Cals.END_DATE));
        event.setStart_time(text(c, Event_Cals.START_TIME));
        event.setEnd_time(text(c, Event_Cals.END_TIME));
        event.setEvent_id(text(c, Event_Cals.EVENT_ID));
        event.setEvent_url(text(c, Event_Cals.EVENT_URL));
        event.setUdise_code(text(c, Event_Cals.UDISE_CODE));
        event.setHm_number(text(c, Event_Cals.HM_NUMBER));
        event.setHm_email_id(text(c, Event_Cals.HM_EMAI_ID));
        event.setUpdate_status(text(c, Event_Cals.UPDATE_STATUS));
        event.setTitle(text(c, Event_Cals.TITLE));
        event.setSection(text(c, Event_Cals.SECTION));
        event.setClass_id(text(c, Event_Cals.CLASS_ID));
        event.setHost_video(text(c, Event_Cals.HOST_VIDEO));
        event.setParticipant_video(text(c, Event_Cals.PARTICIPANT_VIDEO));
        event.setJoin_before_host(text(c, Event_Cals.JOIN_BEFORE_HOST));
        event.setMute_upon_entry(text(c, Event_Cals.MUTE_UPON_ENTRY));
        event.setIs_rec(text(c, Event_Cals.IS_REC));
        event.setEvent_rec_days(text(c, Event_Cals.EVENT_REC_DAYS));
        event.setZoomid(text(c, Event_Cals.ZOOM_ID));
        event.setStudent_mob(text(c, Event_Cals.STUDENT_MOBILE));
        event.setExamgroupid(text(c, Event_Cals.GROUP_ID));
        event.setCourse_id(text(c, Event_Cals.COURSE_ID));
        event.setPassword(text(c, Event_Cals.PASSWORD));
        event.setSub(text(c, Event_Cals.HAS_SUB_SUBJECT));
        event.setMeeting_type(text(c, Event_Cals.EVENT_CREATION_OPTION));
        event.setUserid(text(c, Event_Cals.USERID));
        event.setEvent_type(text(c, Event_Cals.EVENT_TYPE));
        event.setHangout_meet_url(text(c, Event_Cals.HANGOUT_MEET_URL));
        event.setIs_approve(text(c, Event_Cals.IS_APPROVED));
        return event;
    }

    private ArrayList<Calendar_Events> eventList(String selection, String[] args) {
        ArrayList<Calendar_Events> list = new ArrayList<>();
        Cursor c = getDb().query("Event_Cals", null, selection, args, null, null,
                Event_Cals.START_DATE + " ," + Event_Cals.START_TIME);
        while (c.moveToNext()) {
            list.add(eventFrom(c));
        }
        c.close();
        return list;
    }

    /**
     * Stores events. flag 0 inserts new ones; flag 1 changes an existing event: the row holding its
     * server id (or its local id while it has none), and inserts it when there is no such row.
     */
    public void insertCaledar_Events(List<Calendar_Events> events, int flag) {
        SQLiteDatabase db = getDb();
        for (Calendar_Events event : events) {
            ContentValues cv = eventValues(event);
            int updated = 0;
            if (flag == 1) {
                String serverId = event.getServer_id();
                if (serverId != null && !serverId.equals("") && !serverId.equals("0")) {
                    updated = db.update("Event_Cals", cv, Event_Cals.SERVER_ID + "=?", new String[]{serverId});
                } else if (event.getLocalId() != null) {
                    updated = db.update("Event_Cals", cv, Event_Cals.ID + "=?", new String[]{event.getLocalId()});
                }
            }
            if (updated == 0) {
                db.insert("Event_Cals", null, cv);
            }
        }
    }

    /** The event of that server id (the id the screens pass on as event_id), or null. */
    public Calendar_Events getCalenderEvents(String serverId) {
        ArrayList<Calendar_Events> list = eventList(Event_Cals.SERVER_ID + "=?", new String[]{serverId});
        return list.size() > 0 ? list.get(0) : null;
    }

    /** The events of a course that run on eventDate (yyyy-MM-dd). */
    public ArrayList<Calendar_Events> getCalenderEvents(String courseId, String eventDate) {
        return eventList(Event_Cals.COURSE_ID + "=? and " + Event_Cals.START_DATE + "<=? and " + Event_Cals.END_DATE + ">=?",
                new String[]{courseId, eventDate, eventDate});
    }

    /**
     * The school's events of one type ("0" specific to a class, "1" common to the school). A specific
     * event must be of classId, and of subId when one is chosen. allDays lists them on every date;
     * otherwise only those that run on eventDate (yyyy-MM-dd).
     */
    public ArrayList<Calendar_Events> getCalenderEvents(String udiseCode, String classId, String subId, String type, boolean allDays, String eventDate) {
        String selection = Event_Cals.UDISE_CODE + "=? and " + Event_Cals.EVENT_TYPE + "=?";
        ArrayList<String> args = new ArrayList<>();
        args.add(udiseCode);
        args.add(type);
        if (type.equals("0")) {
            selection += " and " + Event_Cals.CLASS_ID + "=?";
            args.add(classId);
            if (subId != null && !subId.equals("")) {
                selection += " and " + Event_Cals.SUB_ID + "=?";
                args.add(subId);
            }
        }
        if (!allDays) {
            selection += " and " + Event_Cals.START_DATE + "<=? and " + Event_Cals.END_DATE + ">=?";
            args.add(eventDate);
            args.add(eventDate);
        }
        return eventList(selection, args.toArray(new String[0]));
    }

    public ArrayList<Calendar_Events> getUnCalenderEvent() {
        return eventList(Event_Cals.UPDATE_STATUS + "=?", new String[]{"0"});
    }

    /** Marks the uploaded events sent: each answer names the local id and the server's id. */
    public void updateEventStatus(List<Calendar_Events> events) {
        for (Calendar_Events event : events) {
            ContentValues cv = new ContentValues();
            cv.put(Event_Cals.SERVER_ID, event.getId() != null ? event.getId() : event.getServer_id());
            cv.put(Event_Cals.UPDATE_STATUS, "1");
            getDb().update("Event_Cals", cv, Event_Cals.ID + "=?", new String[]{event.getLocalId()});
        }
    }

    /** Removes the school's events of a class, before the downloaded ones take their place. */
    public void deleteEventList(String classId, String udiseCode) {
        getDb().delete("Event_Cals", Event_Cals.CLASS_ID + "=? and " + Event_Cals.UDISE_CODE + "=? and ("
                + Event_Cals.COURSE_ID + " is null or " + Event_Cals.COURSE_ID + "='')", new String[]{classId, udiseCode});
    }

    /** Removes the sent or downloaded events of a course, before the downloaded ones take their place; unsent ones stay. */
    public void deleteCourseEventList(String courseId) {
        getDb().delete("Event_Cals", Event_Cals.COURSE_ID + "=? and " + Event_Cals.UPDATE_STATUS + "=?", new String[]{courseId, "1"});
    }

    /** Removes the event of that server id and its students. */
    public void deleteEvents(String serverId) {
        getDb().delete("Event_Cals", Event_Cals.SERVER_ID + "=?", new String[]{serverId});
        getDb().delete("Assign_Student_Event", Assign_Student_Event.EVENT_ID + "=?", new String[]{serverId});
    }

    public void deleteStudentEventList(ArrayList<String> mobiles, String eventId) {
        for (String mobile : mobiles) {
            getDb().delete("Assign_Student_Event", Assign_Student_Event.EVENT_ID + "=? and "
                    + Assign_Student_Event.STUDENT_MOBILE + "=?", new String[]{eventId, mobile});
        }
    }

    /**
     * Stores students of events, one row per event and student. flag 1 marks rows downloaded from
     * the server (sent, with the server's id); flag 0 keeps the bean's own status.
     */
    public void insertAssignStudentToEvent(List<AssignStudentEvent> students, int flag) {
        SQLiteDatabase db = getDb();
        for (AssignStudentEvent student : students) {
            ContentValues cv = new ContentValues();
            cv.put(Assign_Student_Event.EVENT_ID, student.getEventid());
            cv.put(Assign_Student_Event.STUDENT_MOBILE, student.getMobilenumber());
            cv.put(Assign_Student_Event.TEACHER_MOBILE, student.getTeacher());
            cv.put(Assign_Student_Event.FIRST_NAME, student.getFirstname());
            cv.put(Assign_Student_Event.LAST_NAME, student.getLastname());
            cv.put(Assign_Student_Event.EMAILId, student.getEmailId());
            cv.put(Assign_Student_Event.BATCH, student.getBatchid());
            cv.put(Assign_Student_Event.ISGAUST, student.getIsGaust());
            cv.put(Assign_Student_Event.CLASSID, student.getClassid());
            cv.put(Assign_Student_Event.HM, student.getHm());
            if (flag == 1) {
                String serverId = student.getServerid();
                cv.put(Assign_Student_Event.SERVER_ID, serverId == null || serverId.equals("") ? student.getId() : serverId);
                cv.put(Assign_Student_Event.UPDATE_STATUS, "1");
            } else {
                cv.put(Assign_Student_Event.SERVER_ID, student.getServerid());
                cv.put(Assign_Student_Event.UPDATE_STATUS, student.getUpdate_status());
            }
            String[] args = {student.getEventid(), student.getMobilenumber()};
            int updated = db.update("Assign_Student_Event", cv, Assign_Student_Event.EVENT_ID + "=? and "
                    + Assign_Student_Event.STUDENT_MOBILE + "=?", args);
            if (updated == 0) {
                db.insert("Assign_Student_Event", null, cv);
            }
        }
    }

    public ArrayList<AssignStudentEvent> getUnstudentAssignEvents() {
        ArrayList<AssignStudentEvent> list = new ArrayList<>();
        Cursor c = getDb().query("Assign_Student_Event", null, Assign_Student_Event.UPDATE_STATUS + "=?",
                new String[]{"0"}, null, null, null);
        while (c.moveToNext()) {
            AssignStudentEvent student = new AssignStudentEvent();
            student.setId(text(c, Assign_Student_Event.ID));
            student.setLocalId(text(c, Assign_Student_Event.ID));
            student.setServerid(text(c, Assign_Student_Event.SERVER_ID));
            student.setEventid(text(c, Assign_Student_Event.EVENT_ID));
            student.setMobilenumber(text(c, Assign_Student_Event.STUDENT_MOBILE));
            student.setTeacher(text(c, Assign_Student_Event.TEACHER_MOBILE));
            student.setUpdate_status(text(c, Assign_Student_Event.UPDATE_STATUS));
            student.setFirstname(text(c, Assign_Student_Event.FIRST_NAME));
            student.setLastname(text(c, Assign_Student_Event.LAST_NAME));
            student.setEmailId(text(c, Assign_Student_Event.EMAILId));
            student.setBatchid(text(c, Assign_Student_Event.BATCH));
            student.setIsGaust(text(c, Assign_Student_Event.ISGAUST));
            student.setClassid(text(c, Assign_Student_Event.CLASSID));
            student.setHm(text(c, Assign_Student_Event.HM));
            list.add(student);
        }
        c.close();
        return list;
    }

    /** Marks the uploaded students sent: each answer names the local id and the server's id. */
    public void updateAssignStudentEventStatus(List<AssignStudentEvent> students) {
        for (AssignStudentEvent student : students) {
            ContentValues cv = new ContentValues();
            cv.put(Assign_Student_Event.SERVER_ID, student.getId() != null ? student.getId() : student.getServerid());
            cv.put(Assign_Student_Event.UPDATE_STATUS, "1");
            getDb().update("Assign_Student_Event", cv, Assign_Student_Event.ID + "=?", new String[]{student.getLocalId()});
        }
    }

    public boolean isDownloadStudentAssign(String eventId) {
        return hasRows("Assign_Student_Event", Assign_Student_Event.EVENT_ID + "=?", new String[]{eventId});
    }

    public boolean isDownloadStudentbATCH(String batchId) {
        return hasRows("Assign_Student_Event", Assign_Student_Event.BATCH + "=?", new String[]{batchId});
    }

    public boolean isStudentAssign(String eventId, String mobileNo) {
        return hasRows("Assign_Student_Event", Assign_Student_Event.EVENT_ID + "=? and "
                + Assign_Student_Event.STUDENT_MOBILE + "=?", new String[]{eventId, mobileNo});
    }

    // ---------------------------------------------------------------- browsed sites and tracking areas

    public void insertBrowserHistory(ArrayList<BrowserHistory> histories, String isUpdated) {
        for (BrowserHistory history : histories) {
            ContentValues cv = new ContentValues();
            cv.put(Browsed_History_Col.DATE_TIME, history.getDate_time());
            cv.put(Browsed_History_Col.URL, history.getUrl());
            cv.put(Browsed_History_Col.TYPE, history.getType());
            cv.put(Browsed_History_Col.PARENT_NUMBER, history.getParent_number());
            cv.put(Browsed_History_Col.CHILD_NUMBER, history.getChild_number());
            cv.put(Browsed_History_Col.IS_UPDATED, isUpdated);
            cv.put(Browsed_History_Col.SERVER_ID, history.getServer_id());
            getDb().insert("Browsed_History_Col", null, cv);
        }
    }

    /** The latest count sites of the child number, newest first. */
    public ArrayList<BrowserHistory> getBrowserHistory(String childNumber, int count) {
        ArrayList<BrowserHistory> list = new ArrayList<>();
        Cursor c = getDb().query("Browsed_History_Col", null, Browsed_History_Col.CHILD_NUMBER + "=?",
                new String[]{childNumber}, null, null, Browsed_History_Col.ID + " desc", String.valueOf(count));
        while (c.moveToNext()) {
            BrowserHistory history = new BrowserHistory();
            history.setId(text(c, Browsed_History_Col.ID));
            history.setLocalid(text(c, Browsed_History_Col.ID));
            history.setDate_time(text(c, Browsed_History_Col.DATE_TIME));
            history.setUrl(text(c, Browsed_History_Col.URL));
            history.setType(text(c, Browsed_History_Col.TYPE));
            history.setParent_number(text(c, Browsed_History_Col.PARENT_NUMBER));
            history.setChild_number(text(c, Browsed_History_Col.CHILD_NUMBER));
            history.setIs_updated(text(c, Browsed_History_Col.IS_UPDATED));
            history.setServer_id(text(c, Browsed_History_Col.SERVER_ID));
            list.add(history);
        }
        c.close();
        return list;
    }

    /**
     * Stores tracking areas. flag 1 edits the row whose local id is localId; otherwise each area is
     * inserted, or updates the row holding its server id. isUpdate "1" marks downloaded rows.
     */
    public void insertChildSafetyDetailsData(List<ezee.abhinav.AllBeans.ChildTracking> areas, int flag, String localId, String isUpdate) {
        SQLiteDatabase db = getDb();
        for (ezee.abhinav.AllBeans.ChildTracking area : areas) {
            ContentValues cv = new ContentValues();
            cv.put(ChildTracking.CHILD_NAME, area.getChild_name());
            cv.put(ChildTracking.PARENT_MOBILE, area.getParent_mobile());
            cv.put(ChildTracking.AREA_NAME, area.getArea_name());
            cv.put(ChildTracking.CHILD_MOBILE, area.getChild_mobile());
            cv.put(ChildTracking.LATITUTE, area.getLatitute());
            cv.put(ChildTracking.LONGITUTE, area.getLongitute());
            cv.put(ChildTracking.IS_UPDATE, isUpdate);
            cv.put(ChildTracking.SERVERID, area.getServerid());
            cv.put(ChildTracking.IMEI, area.getImei());
            cv.put(ChildTracking.RADIOUS, area.getRadious());
            String serverId = area.getServerid();
            if (flag == 1) {
                db.update("ChildTracking", cv, ChildTracking.ID + "=?", new String[]{localId});
            } else if (serverId != null && !serverId.equals("0") && !serverId.equals("")
                    && hasRows("ChildTracking", ChildTracking.SERVERID + "=?", new String[]{serverId})) {
                db.update("ChildTracking", cv, ChildTracking.SERVERID + "=?", new String[]{serverId});
            } else {
                db.insert("ChildTracking", null, cv);
            }
        }
    }

    /** type 1 lists the areas a parent set, any other type those set for the child number. */
    public ArrayList<ezee.abhinav.AllBeans.ChildTracking> getChildTracking(String mobileNo, int type) {
        ArrayList<ezee.abhinav.AllBeans.ChildTracking> list = new ArrayList<>();
        String column = type == 1 ? ChildTracking.PARENT_MOBILE : ChildTracking.CHILD_MOBILE;
        Cursor c = getDb().query("ChildTracking", null, column + "=?", new String[]{mobileNo}, null, null, null);
        while (c.moveToNext()) {
            ezee.abhinav.AllBeans.ChildTracking area = new ezee.abhinav.AllBeans.ChildTracking();
            area.setId(text(c, ChildTracking.ID));
            area.setLocalid(text(c, ChildTracking.ID));
            area.setChild_name(text(c, ChildTracking.CHILD_NAME));
            area.setParent_mobile(text(c, ChildTracking.PARENT_MOBILE));
            area.setArea_name(text(c, ChildTracking.AREA_NAME));
            area.setChild_mobile(text(c, ChildTracking.CHILD_MOBILE));
            area.setLatitute(text(c, ChildTracking.LATITUTE));
            area.setLongitute(text(c, ChildTracking.LONGITUTE));
            area.setIs_update(text(c, ChildTracking.IS_UPDATE));
            area.setServerid(text(c, ChildTracking.SERVERID));
            area.setImei(text(c, ChildTracking.IMEI));
            area.setRadious(text(c, ChildTracking.RADIOUS));
            list.add(area);
        }
        c.close();
        return list;
    }

    // ---------------------------------------------------------------- examinees and request codes

    public void deleteExameeData() {
        getDb().delete("Examee_Details", null, null);
    }

    public void addExamee(Examee examee) {
        ContentValues cv = new ContentValues();
        cv.put(Examee_Details.QP_CODE, examee.getQp_code());
        cv.put(Examee_Details.CENTER_CODE, examee.getCenter_code());
        cv.put(Examee_Details.BATCH_CODE, examee.getBatch_code());
        cv.put(Examee_Details.USER_ID, examee.getUser_id());
        cv.put(Examee_Details.FIRST_NAME, examee.getF_name());
        cv.put(Examee_Details.LAST_NAME, examee.getL_name());
        cv.put(Examee_Details.PASSWORD, examee.getPassword());
        cv.put(Examee_Details.EXAM_DATE, examee.getExam_date());
        cv.put(Examee_Details.AADHAR_NO, examee.getAadharNo());
        cv.put(Examee_Details.ASSESSORMOBILENO, examee.getAssessorMobileNo());
        cv.put(Examee_Details.SERVERID, examee.getServerid());
        cv.put(Examee_Details.GROUPID, examee.getExamgroupid());
        cv.put(Examee_Details.EXAMID, examee.getExamTypeId());
        cv.put(Examee_Details.STATUS, examee.getExam_status());
        cv.put(Examee_Details.STARTPHOTO, examee.getStartphoto());
        cv.put(Examee_Details.ENDPHOTO, examee.getEndPhoto());
        cv.put(Examee_Details.ADHARPHOTO, examee.getAadharphoto());
        getDb().insert("Examee_Details", null, cv);
    }

    public ArrayList<Examee> getAllExameeByIds(String qpCode, String centerCode, String batchCode, String assessorMobile) {
        ArrayList<Examee> list = new ArrayList<>();
        Cursor c = getDb().query("Examee_Details", null, Examee_Details.QP_CODE + "=? and " + Examee_Details.CENTER_CODE + "=? and "
                        + Examee_Details.BATCH_CODE + "=? and " + Examee_Details.ASSESSORMOBILENO + "=?",
                new String[]{qpCode, centerCode, batchCode, assessorMobile}, null, null, null);
        while (c.moveToNext()) {
            Examee examee = new Examee(text(c, Examee_Details.QP_CODE), text(c, Examee_Details.CENTER_CODE),
                    text(c, Examee_Details.BATCH_CODE), text(c, Examee_Details.USER_ID), text(c, Examee_Details.FIRST_NAME),
                    text(c, Examee_Details.LAST_NAME), text(c, Examee_Details.PASSWORD), text(c, Examee_Details.EXAM_DATE),
                    text(c, Examee_Details.AADHAR_NO), text(c, Examee_Details.ASSESSORMOBILENO), text(c, Examee_Details.SERVERID),
                    text(c, Examee_Details.GROUPID), text(c, Examee_Details.EXAMID), text(c, Examee_Details.STATUS));
            examee.setId(text(c, Examee_Details.EXAMEE_ID));
            examee.setStartphoto(text(c, Examee_Details.STARTPHOTO));
            examee.setEndPhoto(text(c, Examee_Details.ENDPHOTO));
            examee.setAadharphoto(text(c, Examee_Details.ADHARPHOTO));
            list.add(examee);
        }
        c.close();
        return list;
    }

    public long addRequestDetails(RequestDetails details) {
        ContentValues cv = new ContentValues();
        cv.put(RequestCodes.REQ_SERVER_ID, details.getReq_server_id());
        cv.put(RequestCodes.QP_ID, details.getQpId());
        cv.put(RequestCodes.SSC_ID, details.getSsc_id());
        cv.put(RequestCodes.ASSESOR_MOBILE_NO, details.getAssesor_MobileNo());
        cv.put(RequestCodes.TEST_ID, details.getTestId());
        cv.put(RequestCodes.BATCH_ID, details.getBatchId());
        cv.put(RequestCodes.CREATED_BY, details.getCreatedBy());
        cv.put(RequestCodes.CREATED_DATE, details.getCreatedDate());
        cv.put(RequestCodes.JOB_ROLE, details.getJob_role());
        cv.put(RequestCodes.CENTER_CODE, details.getCenterCode());
        return getDb().insert("RequestCodes", null, cv);
    }

    /** The request stored under the request code (the server's id of the request), or null. */
    public RequestDetails getRequestDetailsByReqId(String reqId) {
        RequestDetails details = null;
        Cursor c = getDb().query("RequestCodes", null, RequestCodes.REQ_SERVER_ID + "=?", new String[]{reqId}, null, null, null);
        if (c.moveToFirst()) {
            details = new RequestDetails(text(c, RequestCodes.SSC_ID), text(c, RequestCodes.JOB_ROLE), text(c, RequestCodes.QP_ID),
                    text(c, RequestCodes.CENTER_CODE), text(c, RequestCodes.BATCH_ID), text(c, RequestCodes.ASSESOR_MOBILE_NO),
                    text(c, RequestCodes.TEST_ID), text(c, RequestCodes.CREATED_BY), text(c, RequestCodes.CREATED_DATE),
                    text(c, RequestCodes.REQ_SERVER_ID));
            details.setId(text(c, RequestCodes.ID));
        }
        c.close();
        return details;
    }

    /** One column of the request stored under reqId; "" when there is none. */
    private String requestCode(String reqId, String column) {
        String value = "";
        Cursor c = getDb().query("RequestCodes", new String[]{column}, RequestCodes.REQ_SERVER_ID + "=?", new String[]{reqId}, null, null, null);
        if (c.moveToFirst() && c.getString(0) != null) {
            value = c.getString(0);
        }
        c.close();
        return value;
    }

    public String getQRcode(String reqId) {
        return requestCode(reqId, RequestCodes.QP_ID);
    }

    public String getCentercode(String reqId) {
        return requestCode(reqId, RequestCodes.CENTER_CODE);
    }

    public String getBatchcode(String reqId) {
        return requestCode(reqId, RequestCodes.BATCH_ID);
    }

    public String getAssesorcode(String reqId) {
        return requestCode(reqId, RequestCodes.ASSESOR_MOBILE_NO);
    }

    // ---------------------------------------------------------------- parents

    private ContentValues parentValues(ParentBean bean) {
        ContentValues cv = new ContentValues();
        cv.put(Parent_Cols.PARENT_NAME, bean.getParent_name());
        cv.put(Parent_Cols.PARENT_MOB_NO, bean.getParent_mobNo());
        cv.put(Parent_Cols.CHILD_NAME, bean.getChild_name());
        cv.put(Parent_Cols.CHILD_MOB_NO, bean.getChild_mobNo());
        cv.put(Parent_Cols.RELATION, bean.getRelation());
        cv.put(Parent_Cols.APP_VERSION, bean.getApp_version());
        cv.put(Parent_Cols.IS_UPDATED, bean.getIs_updated());
        cv.put(Parent_Cols.SERVER_ID, bean.getServer_id());
        cv.put(Parent_Cols.MODIFY_BY, bean.getModify_by());
        cv.put(Parent_Cols.MODIFY_DATE, bean.getModify_date());
        cv.put(Parent_Cols.CREATED_BY, bean.getCreated_by());
        cv.put(Parent_Cols.CREATED_DATE, bean.getCreated_date());
        cv.put(Parent_Cols.IMEI, bean.getImei());
        return cv;
    }

    private ArrayList<ParentBean> parentList(String selection, String[] args) {
        ArrayList<ParentBean> list = new ArrayList<>();
        Cursor c = getDb().query("Parent_Cols", null, selection, args, null, null, null);
        while (c.moveToNext()) {
            ParentBean bean = new ParentBean();
            bean.setId(text(c, Parent_Cols.ID));
            bean.setParent_name(text(c, Parent_Cols.PARENT_NAME));
            bean.setParent_mobNo(text(c, Parent_Cols.PARENT_MOB_NO));
            bean.setChild_name(text(c, Parent_Cols.CHILD_NAME));
            bean.setChild_mobNo(text(c, Parent_Cols.CHILD_MOB_NO));
            bean.setRelation(text(c, Parent_Cols.RELATION));
            bean.setApp_version(text(c, Parent_Cols.APP_VERSION));
            bean.setIs_updated(text(c, Parent_Cols.IS_UPDATED));
            bean.setServer_id(text(c, Parent_Cols.SERVER_ID));
            bean.setModify_by(text(c, Parent_Cols.MODIFY_BY));
            bean.setModify_date(text(c, Parent_Cols.MODIFY_DATE));
            bean.setCreated_by(text(c, Parent_Cols.CREATED_BY));
            bean.setCreated_date(text(c, Parent_Cols.CREATED_DATE));
            bean.setImei(text(c, Parent_Cols.IMEI));
            list.add(bean);
        }
        c.close();
        return list;
    }

    /** flag 1 updates the row holding the bean's server id; flag 0 inserts it. */
    public long insertParentDetails(ParentBean bean, int flag) {
        if (flag == 1) {
            return getDb().update("Parent_Cols", parentValues(bean), Parent_Cols.SERVER_ID + "=?", new String[]{bean.getServer_id()});
        }
        return getDb().insert("Parent_Cols", null, parentValues(bean));
    }

    /** Changes the parent of the bean's mobile number; the row is to be uploaded again. */
    public long updateParentDetails(ParentBean bean) {
        ContentValues cv = new ContentValues();
        cv.put(Parent_Cols.PARENT_NAME, bean.getParent_name());
        cv.put(Parent_Cols.RELATION, bean.getRelation());
        cv.put(Parent_Cols.CHILD_MOB_NO, bean.getChild_mobNo());
        cv.put(Parent_Cols.IMEI, bean.getImei());
        cv.put(Parent_Cols.APP_VERSION, bean.getApp_version());
        cv.put(Parent_Cols.IS_UPDATED, "0");
        return getDb().update("Parent_Cols", cv, Parent_Cols.PARENT_MOB_NO + "=?", new String[]{bean.getParent_mobNo()});
    }

    /** Stores the server id of an uploaded row and marks it sent. */
    public long updateParentDetailsBy(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Parent_Cols.SERVER_ID, serverId);
        cv.put(Parent_Cols.IS_UPDATED, "1");
        return getDb().update("Parent_Cols", cv, Parent_Cols.ID + "=?", new String[]{localId});
    }

    public boolean isParentDetailsAvailable(String serverId) {
        return hasRows("Parent_Cols", Parent_Cols.SERVER_ID + "=?", new String[]{serverId});
    }

    public boolean isParentMobAvail(String parentMobNo) {
        return hasRows("Parent_Cols", Parent_Cols.PARENT_MOB_NO + "=?", new String[]{parentMobNo});
    }

    /** Removes the rows that came from the server, before a new download replaces them. */
    public void deleteOldParentDetails() {
        getDb().delete("Parent_Cols", Parent_Cols.IS_UPDATED + "=?", new String[]{"1"});
    }

    public ArrayList<ParentBean> getAllParentDetails() {
        return parentList(null, null);
    }

    /** The children of the parent mobile number. */
    public ArrayList<ParentBean> getParentChilds(String parentMobNo) {
        return parentList(Parent_Cols.PARENT_MOB_NO + "=?", new String[]{parentMobNo});
    }

    /** The rows not yet sent to the server. */
    public ArrayList<ParentBean> uploadParentDetails() {
        return parentList(Parent_Cols.IS_UPDATED + "=?", new String[]{"0"});
    }

    // ---------------------------------------------------------------- trustees

    private ContentValues trusteeValues(TrusteeBean bean) {
        ContentValues cv = new ContentValues();
        cv.put(Trustee_Cols.UDISE_CODE, bean.getUdise_code());
        cv.put(Trustee_Cols.DISTRICT, bean.getDistrict());
        cv.put(Trustee_Cols.TALUKA, bean.getTaluka());
        cv.put(Trustee_Cols.INSTITUTE_NAME, bean.getInstitute_name());
        cv.put(Trustee_Cols.STATE, bean.getState());
        cv.put(Trustee_Cols.FIRST_NAME, bean.getFirst_name());
        cv.put(Trustee_Cols.LAST_NAME, bean.getLast_name());
        cv.put(Trustee_Cols.DESIGNATION, bean.getDesignation());
        cv.put(Trustee_Cols.TRUSTEE_MOB_NO, bean.getTrustee_mobNo());
        cv.put(Trustee_Cols.APP_VERSION, bean.getApp_version());
        cv.put(Trustee_Cols.IS_UPDATED, bean.getIs_updated());
        cv.put(Trustee_Cols.SERVER_ID, bean.getServer_id());
        cv.put(Trustee_Cols.MODIFY_BY, bean.getModify_by());
        cv.put(Trustee_Cols.MODIFY_DATE, bean.getModify_date());
        cv.put(Trustee_Cols.CREATED_BY, bean.getCreated_by());
        cv.put(Trustee_Cols.CREATED_DATE, bean.getCreated_date());
        cv.put(Trustee_Cols.IMEI, bean.getImei());
        return cv;
    }

    private ArrayList<TrusteeBean> trusteeList(String selection, String[] args, String groupBy) {
        ArrayList<TrusteeBean> list = new ArrayList<>();
        Cursor c = getDb().query("Trustee_Cols", null, selection, args, groupBy, null, null);
        while (c.moveToNext()) {
            TrusteeBean bean = new TrusteeBean();
            bean.setId(c.getInt(c.getColumnIndex(Trustee_Cols.ID)));
            bean.setUdise_code(text(c, Trustee_Cols.UDISE_CODE));
            bean.setDistrict(text(c, Trustee_Cols.DISTRICT));
            bean.setTaluka(text(c, Trustee_Cols.TALUKA));
            bean.setInstitute_name(text(c, Trustee_Cols.INSTITUTE_NAME));
            bean.setState(text(c, Trustee_Cols.STATE));
            bean.setFirst_name(text(c, Trustee_Cols.FIRST_NAME));
            bean.setLast_name(text(c, Trustee_Cols.LAST_NAME));
            bean.setDesignation(text(c, Trustee_Cols.DESIGNATION));
            bean.setTrustee_mobNo(text(c, Trustee_Cols.TRUSTEE_MOB_NO));
            bean.setApp_version(text(c, Trustee_Cols.APP_VERSION));
            bean.setIs_updated(text(c, Trustee_Cols.IS_UPDATED));
            bean.setServer_id(text(c, Trustee_Cols.SERVER_ID));
            bean.setModify_by(text(c, Trustee_Cols.MODIFY_BY));
            bean.setModify_date(text(c, Trustee_Cols.MODIFY_DATE));
            bean.setCreated_by(text(c, Trustee_Cols.CREATED_BY));
            bean.setCreated_date(text(c, Trustee_Cols.CREATED_DATE));
            bean.setImei(text(c, Trustee_Cols.IMEI));
            list.add(bean);
        }
        c.close();
        return list;
    }

    /** mode 3 changes the trustee of the bean's mobile number (to be uploaded again); mode 0 inserts it. */
    public long insertTrusteeDetails(TrusteeBean bean, int mode) {
        if (mode == 3) {
            return getDb().update("Trustee_Cols", trusteeValues(bean), Trustee_Cols.TRUSTEE_MOB_NO + "=?", new String[]{bean.getTrustee_mobNo()});
        }
        return getDb().insert("Trustee_Cols", null, trusteeValues(bean));
    }

    /** For downloaded trustees: flag 1 updates the row holding the bean's server id; flag 0 inserts it. */
    public long insertTrusteeDetails2(TrusteeBean bean, int flag) {
        if (flag == 1) {
            return getDb().update("Trustee_Cols", trusteeValues(bean), Trustee_Cols.SERVER_ID + "=?", new String[]{bean.getServer_id()});
        }
        return getDb().insert("Trustee_Cols", null, trusteeValues(bean));
    }

    public boolean isTrusteeDetailsAvailable2(String serverId) {
        return hasRows("Trustee_Cols", Trustee_Cols.SERVER_ID + "=?", new String[]{serverId});
    }

    public boolean isTrusteeMobAvail(String trusteeMobNo) {
        return hasRows("Trustee_Cols", Trustee_Cols.TRUSTEE_MOB_NO + "=?", new String[]{trusteeMobNo});
    }

    /** The server id stored for the trustee's mobile number, or null when it is not stored. */
    public String getTrustiesServerId(String trusteeMobNo) {
        String serverId = null;
        Cursor c = getDb().query("Trustee_Cols", new String[]{Trustee_Cols.SERVER_ID}, Trustee_Cols.TRUSTEE_MOB_NO + "=?",
                new String[]{trusteeMobNo}, null, null, null);
        if (c.moveToFirst()) {
            serverId = c.getString(0);
        }
        c.close();
        return serverId;
    }

    /** Stores the server id of an uploaded row and marks it sent. */
    public long updateTrusteeDetailsBy(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Trustee_Cols.SERVER_ID, serverId);
        cv.put(Trustee_Cols.IS_UPDATED, "1");
        return getDb().update("Trustee_Cols", cv, Trustee_Cols.ID + "=?", new String[]{localId});
    }

    /** The trustees added by the user number. */
    public ArrayList<TrusteeBean> getAllTrusteeDetails(String createdBy) {
        return trusteeList(Trustee_Cols.CREATED_BY + "=?", new String[]{createdBy}, null);
    }

    /** The schools of the trustee mobile number, one row a school. */
    public ArrayList<TrusteeBean> getMyTrusteeDetailsFiltered(String trusteeMobNo) {
        return trusteeList(Trustee_Cols.TRUSTEE_MOB_NO + "=?", new String[]{trusteeMobNo}, Trustee_Cols.UDISE_CODE);
    }

    /** The rows not yet sent to the server. */
    public ArrayList<TrusteeBean> uploadTrusteeDetails() {
        return trusteeList(Trustee_Cols.IS_UPDATED + "=?", new String[]{"0"}, null);
    }

    public void deleteTrusties() {
        getDb().delete("Trustee_Cols", null, null);
    }

    /** Removes the trustee of that server id. */
    public void deleteTrusties(String serverId) {
        getDb().delete("Trustee_Cols", Trustee_Cols.SERVER_ID + "=?", new String[]{serverId});
    }

    // ---------------------------------------------------------------- app usage

    private ArrayList<UsageStatBean> usageList(String selection, String[] args) {
        ArrayList<UsageStatBean> list = new ArrayList<>();
        Cursor c = getDb().query("UsageStat_Cols", null, selection, args, null, null, null);
        while (c.moveToNext()) {
            UsageStatBean bean = new UsageStatBean();
            bean.setId(text(c, UsageStat_Cols.ID));
            bean.setParentMobile_no(text(c, UsageStat_Cols.MOBILE_NO));
            bean.setApp_name(text(c, UsageStat_Cols.APP_NAME));
            bean.setApp_pkg_name(text(c, UsageStat_Cols.APP_PACKAGE_NAME));
            bean.setDate(text(c, UsageStat_Cols.DATE));
            bean.setForeground_time_millisec(text(c, UsageStat_Cols.FOREGROUND_TIME_MILLISECONDS));
            bean.setIs_updated(text(c, UsageStat_Cols.IS_UPDATED));
            bean.setApp_version(text(c, UsageStat_Cols.APP_VERSION));
            bean.setServer_id(text(c, UsageStat_Cols.SERVER_ID));
            bean.setModify_by(text(c, UsageStat_Cols.MODIFY_BY));
            bean.setModify_date(text(c, UsageStat_Cols.MODIFY_DATE));
            bean.setCreated_by(text(c, UsageStat_Cols.CREATED_BY));
            bean.setCreated_date(text(c, UsageStat_Cols.CREATED_DATE));
            bean.setImei(text(c, UsageStat_Cols.IMEI));
            list.add(bean);
        }
        c.close();
        return list;
    }

    /** flag 1 updates the row holding the bean's server id; flag 0 inserts it. */
    public long insertUsageStat(UsageStatBean bean, int flag) {
        ContentValues cv = new ContentValues();
        cv.put(UsageStat_Cols.MOBILE_NO, bean.getParentMobile_no());
        cv.put(UsageStat_Cols.APP_NAME, bean.getApp_name());
        cv.put(UsageStat_Cols.APP_PACKAGE_NAME, bean.getApp_pkg_name());
        cv.put(UsageStat_Cols.DATE, bean.getDate());
        cv.put(UsageStat_Cols.FOREGROUND_TIME_MILLISECONDS, bean.getForeground_time_millisec());
        cv.put(UsageStat_Cols.IS_UPDATED, bean.getIs_updated());
        cv.put(UsageStat_Cols.APP_VERSION, bean.getApp_version());
        cv.put(UsageStat_Cols.SERVER_ID, bean.getServer_id());
        cv.put(UsageStat_Cols.MODIFY_BY, bean.getModify_by());
        cv.put(UsageStat_Cols.MODIFY_DATE, bean.getModify_date());
        cv.put(UsageStat_Cols.CREATED_BY, bean.getCreated_by());
        cv.put(UsageStat_Cols.CREATED_DATE, bean.getCreated_date());
        cv.put(UsageStat_Cols.IMEI, bean.getImei());
        if (flag == 1) {
            return getDb().update("UsageStat_Cols", cv, UsageStat_Cols.SERVER_ID + "=?", new String[]{bean.getServer_id()});
        }
        return getDb().insert("UsageStat_Cols", null, cv);
    }

    /** A child's daily time limit, as ChildTimeControlActivity sets it. */
    public long insertChildControl(ezee.abhinav.AllBeans.ChildControlBean bean) {
        ContentValues cv = new ContentValues();
        cv.put(ChildControl_Cols.CHILD_MOB_NO, bean.getChild_mobNo());
        cv.put(ChildControl_Cols.APP_PACKAGE_NAME, bean.getApp_pkg_name());
        cv.put(ChildControl_Cols.TIME_IN_HOUR, bean.getTime_in_hour());
        cv.put(ChildControl_Cols.TIME_IN_MIN, String.valueOf(bean.getTime_in_min()));
        cv.put(ChildControl_Cols.IS_UPDATED, bean.getIs_updated());
        return getDb().insert("ChildControl_Cols", null, cv);
    }

    public boolean isUsageStatDetailsAvailable(String serverId) {
        return hasRows("UsageStat_Cols", UsageStat_Cols.SERVER_ID + "=?", new String[]{serverId});
    }

    /** The usage rows of the child device's IMEI on that date, as ActivityChildSafety lists them. */
    public ArrayList<UsageStatBean> getUsageStat(String imei, String date) {
        return usageList(UsageStat_Cols.IMEI + "=? and " + UsageStat_Cols.DATE + "=?", new String[]{imei, date});
    }

    /** The usage row of that local id, or null. */
    public UsageStatBean getUsage(String localId) {
        ArrayList<UsageStatBean> list = usageList(UsageStat_Cols.ID + "=?", new String[]{localId});
        return list.size() > 0 ? list.get(0) : null;
    }

    /** The app's usage rows dated from fromDate to toDate, both included (dd-MM-yyyy, as the pickers write them). */
    public ArrayList<UsageStatBean> getAppWiseUsagestat(String packageName, String toDate, String fromDate) {
        ArrayList<UsageStatBean> list = new ArrayList<>();
        Date from = parseDate(fromDate);
        Date to = parseDate(toDate);
        for (UsageStatBean bean : usageList(UsageStat_Cols.APP_PACKAGE_NAME + "=?", new String[]{packageName})) {
            Date date = parseDate(bean.getDate());
            if (date != null && from != null && to != null && !date.before(from) && !date.after(to)) {
                list.add(bean);
            }
        }
        return list;
    }

    /** A date in dd-MM-yyyy or yyyy-MM-dd; null when it is neither. */
    private static Date parseDate(String value) {
        if (value == null) {
            return null;
        }
        String pattern = value.indexOf('-') == 4 ? "yyyy-MM-dd" : "dd-MM-yyyy";
        try {
            return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The daily time in milliseconds the parent allows the app on the child number; 0 when none is set. */
    public long getAppTime(String packageName, String childMobNo) {
        long millis = 0;
        Cursor c = getDb().query("ChildControl_Cols", new String[]{ChildControl_Cols.TIME_IN_HOUR, ChildControl_Cols.TIME_IN_MIN},
                ChildControl_Cols.APP_PACKAGE_NAME + "=? and " + ChildControl_Cols.CHILD_MOB_NO + "=?",
                new String[]{packageName, childMobNo}, null, null, null);
        if (c.moveToFirst()) {
            millis = (c.getLong(0) * 60 + c.getLong(1)) * 60 * 1000;
        }
        c.close();
        return millis;
    }

    // ---------------------------------------------------------------- students and the students of a test

    /** Stores downloaded students; a student already stored under its server id is replaced. */
    public void addStudents(ArrayList<StudentDetails> students) {
        SQLiteDatabase db = getDb();
        for (StudentDetails student : students) {
            ContentValues cv = new ContentValues();
            cv.put(Student_Record.FIRST_NAME, student.getFirst_name());
            cv.put(Student_Record.LAST_NAME, student.getLast_name());
            cv.put(Student_Record.PARENT_NUMBER, student.getParent_number());
            cv.put(Student_Record.MOBILE_NUMBER, student.getMobile_number());
            cv.put(Student_Record.CLASS_ID, student.getClass_id());
            cv.put(Student_Record.BATCH_ID, student.getBatch_id());
            cv.put(Student_Record.FACULTY_NUMBER, student.getFaculty_number());
            cv.put(Student_Record.INSTITUDE_HEAD, student.getIh_number());
            cv.put(Student_Record.SERVER_ID, student.getServer_id());
            int updated = db.update("Student_Record", cv, Student_Record.SERVER_ID + "=?", new String[]{student.getServer_id()});
            if (updated == 0) {
                db.insert("Student_Record", null, cv);
            }
        }
    }

    private ArrayList<StudentDetails> studentList(String selection, String[] args) {
        ArrayList<StudentDetails> list = new ArrayList<>();
        Cursor c = getDb().query("Student_Record", null, selection, args, null, null, Student_Record.FIRST_NAME);
        while (c.moveToNext()) {
            StudentDetails student = new StudentDetails();
            student.setFirst_name(text(c, Student_Record.FIRST_NAME));
            student.setLast_name(text(c, Student_Record.LAST_NAME));
            student.setParent_number(text(c, Student_Record.PARENT_NUMBER));
            student.setMobile_number(text(c, Student_Record.MOBILE_NUMBER));
            student.setClass_id(text(c, Student_Record.CLASS_ID));
            student.setBatch_id(text(c, Student_Record.BATCH_ID));
            student.setFaculty_number(text(c, Student_Record.FACULTY_NUMBER));
            student.setIh_number(text(c, Student_Record.INSTITUDE_HEAD));
            student.setServer_id(text(c, Student_Record.SERVER_ID));
            list.add(student);
        }
        c.close();
        return list;
    }

    /** The students of the institute head, the faculty member, the batch and the class. */
    public ArrayList<StudentDetails> getListOfStudentd(String ihNumber, String facultyNumber, String batchId, String classId) {
        return studentList(Student_Record.INSTITUDE_HEAD + "=? and " + Student_Record.FACULTY_NUMBER + "=? and "
                + Student_Record.BATCH_ID + "=? and " + Student_Record.CLASS_ID + "=?", new String[]{ihNumber, facultyNumber, batchId, classId});
    }

    public ArrayList<StudentDetails> getListOfStudentd(String classId) {
        return studentList(Student_Record.CLASS_ID + "=?", new String[]{classId});
    }

    /** Removes the student of that mobile number. */
    public void deleteStudent(String mobileNo) {
        getDb().delete("Student_Record", Student_Record.MOBILE_NUMBER + "=?", new String[]{mobileNo});
    }

    /** Stores the comma separated numbers of the students the test definition testId was sent to. */
    public void UploadedTestStudent(String testId, String students) {
        ContentValues cv = new ContentValues();
        cv.put(TEST_DEFINATION_COLUMN.STUDENTS, students);
        getDb().update("TEST_DEFINATION_COLUMN", cv, TEST_DEFINATION_COLUMN.TEST_ID + "=?", new String[]{testId});
    }

    /** The students stored for the test of that file code; null when it has none. */
    public String getStudents(String fileCode) {
        String students = null;
        Cursor c = getDb().query("CustomTestDetails", new String[]{CustomTestDetails.STUDENTS}, CustomTestDetails.FILE_CODE + "=?",
                new String[]{fileCode}, null, null, null);
        if (c.moveToFirst()) {
            students = c.getString(0);
        }
        c.close();
        return students;
    }

    /**
     * True when the number is among the students stored for the test definition testId. type tells
     * which number the caller passes (1 the parent's, 2 the student's own); both stand in the same list.
     */
    public boolean isStudentExistsInTestStudent(String testId, String mobileNo, int type) {
        String students = null;
        Cursor c = getDb().query("TEST_DEFINATION_COLUMN", new String[]{TEST_DEFINATION_COLUMN.STUDENTS},
                TEST_DEFINATION_COLUMN.TEST_ID + "=?", new String[]{String.valueOf(testId)}, null, null, null);
        if (c.moveToFirst()) {
            students = c.getString(0);
        }
        c.close();
        if (students == null || mobileNo == null) {
            return false;
        }
        for (String number : students.split(",")) {
            if (number.trim().equals(mobileNo)) {
                return true;
            }
        }
        return false;
    }
}
