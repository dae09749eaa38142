package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.app.model.TCATN;
import ezee.app.model.userInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** DBAdapter's members for registration, user session and profile (G1); subjects, chapters, classes and exam groups (G9). */
public abstract class DBAdapterRegistration extends DBAdapterCore {

    private static final String TABLE_REGISTRATION = "Registration";
    private static final String TABLE_EXAM_GROUP = "Exam_Group";
    private static final String TABLE_DYNAMIC_EXAM_GROUP = "TBLDynamicExamGroup";
    private static final String TABLE_DYNAMIC_EXAM_TYPE = "TBLDynamicExamType";
    private static final String TABLE_TEST_USE_TYPE = "TestUseType";
    private static final String TABLE_ALARM_MESSAGES = "AlarmMessages";
    private static final String TABLE_CONTACT_DETAILS = "ContactDetails";
    private static final String TABLE_SOCIAL_WELFARE_EXAM = "SocialWelfareExam";
    private static final String TABLE_ALL_EXAM_USER_DETAILS = "AllExamUserDetails";
    private static final String TABLE_STUDENT_INSTALLATION_DETAILS = "Student_Installation_Details";
    private static final String TABLE_TEACHER = "Teacher";
    private static final String TABLE_USER_TYPES = "UserTypes";
    private static final String TABLE_ASSIGN_SUBJECT = "AssignSubject";
    private static final String TABLE_CHAPTER = "Chapter";
    private static final String TABLE_SUBJECT = "Subject";
    private static final String TABLE_CHAPTER_AND_TOPICS = "TBLCHAPTERANDTOPICSNAME";
    private static final String TABLE_SUB_SUBJECT = "SubSubject_Cals";
    private static final String TABLE_SUBJECTS = "Subjects_Cols";

    private static final String CREATE_TABLE_REGISTRATION = "create table if not exists "
            + TABLE_REGISTRATION + " (" + Registration.ID + " integer primary key autoincrement , "
            + Registration.FIRSTNAME + " text ," + Registration.LASTNAME + " text ,"
            + Registration.USER_MOBILE_NO + " text ," + Registration.HEAD_MOBILE_NO + " text ,"
            + Registration.REFERENCE_MOBILE_NO + " text ," + Registration.REFFERALNO + " text ,"
            + Registration.EMAIL_ID + " text ," + Registration.PASSWORD + " text ,"
            + Registration.PASSCODE + " text ," + Registration.ADDRESS + " text ,"
            + Registration.PINCODE + " text ," + Registration.STATE + " text ,"
            + Registration.DISTRICT + " text ," + Registration.TALUKA + " text ,"
            + Registration.SCHOOL_NAME + " text ," + Registration.UDSECODE + " text ,"
            + Registration.CLASS + " text ," + Registration.SECTION + " text ,"
            + Registration.STREAM + " text ," + Registration.EXAMGROUP + " text ,"
            + Registration.EXAMID + " text ," + Registration.EXAM_NAME + " text ,"
            + Registration.INSTALLING_AS + " text ," + Registration.APP_USER_TYPE + " text ,"
            + Registration.DEVICE_ID + " text ," + Registration.DISCOUNT + " text ,"
            + Registration.LAT + " text ," + Registration.LONG + " text ,"
            + Registration.MYCT_STATUS + " text ," + Registration.OTP_STATUS + " text ,"
            + Registration.URL_REF + " text ," + Registration.DATE + " text );";

    private static final String CREATE_TABLE_EXAM_GROUP = "create table if not exists "
            + TABLE_EXAM_GROUP + " (" + Exam_Group.ID + " integer primary key autoincrement , "
            + Exam_Group.GROUP_ID + " text ," + Exam_Group.COURSE + " text ,"
            + Exam_Group.GROUP_NAME + " text ," + Exam_Group.PRIORITY + " text ,"
            + Exam_Group.EXAM_TYPE + " text ," + Exam_Group.MEDIUM + " text ,"
            + Exam_Group.EXAM_CLASS + " text );";

    private static final String CREATE_TABLE_DYNAMIC_EXAM_GROUP = "create table if not exists "
            + TABLE_DYNAMIC_EXAM_GROUP + " (" + TBLDynamicExamGroup.ID + " integer primary key autoincrement , "
            + TBLDynamicExamGroup.GROUPOFEXAMID + " text ," + TBLDynamicExamGroup.GROUPOFEXAMNAME + " text ,"
            + TBLDynamicExamGroup.INSERTEDBY + " text ," + TBLDynamicExamGroup.SERVERID + " text );";

    private static final String CREATE_TABLE_DYNAMIC_EXAM_TYPE = "create table if not exists "
            + TABLE_DYNAMIC_EXAM_TYPE + " (" + TBLDynamicExamType.ID + " integer primary key autoincrement , "
            + TBLDynamicExamType.TYPEOFEXAMID + " text ," + TBLDynamicExamType.TYPEOFEXAMNAME + " text ,"
            + TBLDynamicExamType.GROUPOFEXAMID + " text ," + TBLDynamicExamType.INSERTEDBY + " text ,"
            + TBLDynamicExamType.SERVERID + " text );";

    private static final String CREATE_TABLE_TEST_USE_TYPE = "create table if not exists "
            + TABLE_TEST_USE_TYPE + " (" + TestUseType.ID + " integer primary key autoincrement , "
            + TestUseType.CLASS + " text ," + TestUseType.MEDIUM + " text ," + TestUseType.STREAM + " text ,"
            + TestUseType.DIVISION + " text ," + TestUseType.TEST_TYPE + " text ," + TestUseType.USERROLE + " text ,"
            + TestUseType.TEACHER_ID + " text ," + TestUseType.INSTITUTE_NAME + " text ," + TestUseType.GENDER + " text ,"
            + TestUseType.EXAM_OPTION + " text ," + TestUseType.USETYPE + " text ," + TestUseType.EXAM_TYPE + " text ,"
            + TestUseType.SUBJECT + " text ," + TestUseType.CLASS_CATEGORY + " text ,"
            + TestUseType.CLASS_HM_OR_BY_CHOICE + " text ," + TestUseType.STATUS + " text ,"
            + TestUseType.SERVER_STATUS + " text ," + TestUseType.VERIFY + " text );";

    private static final String CREATE_TABLE_ALARM_MESSAGES = "create table if not exists "
            + TABLE_ALARM_MESSAGES + " (" + AlarmMessages.ID + " integer primary key autoincrement , "
            + AlarmMessages.MESSAGES + " text ," + AlarmMessages.FOR_ROLE + " text );";

    private static final String CREATE_TABLE_CONTACT_DETAILS = "create table if not exists "
            + TABLE_CONTACT_DETAILS + " (" + ContactDetails.ID + " integer primary key autoincrement , "
            + ContactDetails.NAME + " text ," + ContactDetails.MOBILE_NO + " text ," + ContactDetails.CONNECTION + " text ,"
            + ContactDetails.FIELD_1 + " text ," + ContactDetails.FIELD_2 + " text ," + ContactDetails.FIELD_3 + " text ,"
            + ContactDetails.APPLICATION + " text ," + ContactDetails.UPLOAD + " text ," + ContactDetails.UPLOAD_DATE + " text );";

    private static final String CREATE_TABLE_SOCIAL_WELFARE_EXAM = "create table if not exists "
            + TABLE_SOCIAL_WELFARE_EXAM + " (" + SocialWelfareExam.ID + " integer primary key autoincrement , "
            + SocialWelfareExam.SCHOOL_CODE + " text ," + SocialWelfareExam.USER_NO + " text ,"
            + SocialWelfareExam.USER_NAME + " text ," + SocialWelfareExam.PASSWORD + " text ,"
            + SocialWelfareExam.CLASS_NAME + " text ," + SocialWelfareExam.CLASS_TEACHER_NO + " text ,"
            + SocialWelfareExam.DATE + " text ," + SocialWelfareExam.START_TIME + " text ,"
            + SocialWelfareExam.END_TIME + " text ," + SocialWelfareExam.EXAMID + " text ,"
            + SocialWelfareExam.PAPERID + " text ," + SocialWelfareExam.EXAM_GROUP + " text ,"
            + SocialWelfareExam.IMEI + " text );";

    private static final String CREATE_TABLE_ALL_EXAM_USER_DETAILS = "create table if not exists "
            + TABLE_ALL_EXAM_USER_DETAILS + " (" + AllExamUserDetails.ID + " integer primary key autoincrement , "
            + AllExamUserDetails.EXAMID + " text ," + AllExamUserDetails.PAPERID + " text ,"
            + AllExamUserDetails.FIRSTNAME + " text ," + AllExamUserDetails.LASTNAME + " text ,"
            + AllExamUserDetails.USERMOBILE + " text ," + AllExamUserDetails.IMEI + " text ,"
            + AllExamUserDetails.FILECODE + " text ," + AllExamUserDetails.EXAM_GROUP + " text ,"
            + AllExamUserDetails.SCHOOLCODE + " text ," + AllExamUserDetails.START_TIME + " text ,"
            + AllExamUserDetails.END_TIME + " text ," + AllExamUserDetails.DATE + " text );";

    private static final String CREATE_TABLE_STUDENT_INSTALLATION_DETAILS = "create table if not exists "
            + TABLE_STUDENT_INSTALLATION_DETAILS + " (" + Student_Installation_Details.ID + " integer primary key autoincrement , "
            + Student_Installation_Details.FIRSTNAME + " text ," + Student_Installation_Details.LASTNAME + " text ,"
            + Student_Installation_Details.EZEEDRUGAPPID + " text ," + Student_Installation_Details.FIRMNAME + " text ,"
            + Student_Installation_Details.ROLEID + " text ," + Student_Installation_Details.MOBILENO + " text ,"
            + Student_Installation_Details.EMAILID + " text ," + Student_Installation_Details.ADDRESS + " text ,"
            + Student_Installation_Details.STATE + " text ," + Student_Installation_Details.DISTRICT + " text ,"
            + Student_Installation_Details.TALUKA + " text ," + Student_Installation_Details.UDISECODE + " text ,"
            + Student_Installation_Details.EXAMGROUP + " text ," + Student_Installation_Details.EXAMID + " text ,"
            + Student_Installation_Details.UPDATE_STATUS + " text ," + Student_Installation_Details.MEDIUM + " text ,"
            + Student_Installation_Details.SECTION + " text ," + Student_Installation_Details.STREAM + " text ,"
            + Student_Installation_Details.IMEI_UPDATE + " text ," + Student_Installation_Details.IS_VERIFIED + " text );";

    private static final String CREATE_TABLE_TEACHER = "create table if not exists "
            + TABLE_TEACHER + " (" + Teacher.ID + " integer primary key autoincrement , "
            + Teacher.MOBILE_NO + " text ," + Teacher.STATUS + " text );";

    private static final String CREATE_TABLE_USER_TYPES = "create table if not exists "
            + TABLE_USER_TYPES + " (" + UserTypes.ID + " integer primary key autoincrement , "
            + UserTypes.TYPE + " text ," + UserTypes.AMOUNT + " text ," + UserTypes.EXAM_ID + " text ,"
            + UserTypes.TEXT + " text );";

    private static final String CREATE_TABLE_ASSIGN_SUBJECT = "create table if not exists "
            + TABLE_ASSIGN_SUBJECT + " (" + AssignSubject.ID + " integer primary key autoincrement , "
            + AssignSubject.EXAM_ID + " text ," + AssignSubject.SUBJECT_ID + " text ," + AssignSubject.CLASS + " text );";

    private static final String CREATE_TABLE_CHAPTER = "create table if not exists "
            + TABLE_CHAPTER + " (" + Chapter.ID + " integer primary key autoincrement , "
            + Chapter.CHAPTER_NAME + " text ," + Chapter.CHAPTER_ID + " text );";

    private static final String CREATE_TABLE_SUBJECT = "create table if not exists "
            + TABLE_SUBJECT + " (" + Subject.ID + " integer primary key autoincrement , "
            + Subject.NAME + " text ," + Subject.SUBJECT_ID + " text );";

    private static final String CREATE_TABLE_CHAPTER_AND_TOPICS = "create table if not exists "
            + TABLE_CHAPTER_AND_TOPICS + " (" + TBLCHAPTERANDTOPICSNAME.ID + " integer primary key autoincrement , "
            + TBLCHAPTERANDTOPICSNAME.CLASSNAME + " text ," + TBLCHAPTERANDTOPICSNAME.SUBJECTNAME + " text ,"
            + TBLCHAPTERANDTOPICSNAME.CHAPTERNAME + " text ," + TBLCHAPTERANDTOPICSNAME.TOPICNAME + " text ,"
            + TBLCHAPTERANDTOPICSNAME.INSERTEDBY + " text ," + TBLCHAPTERANDTOPICSNAME.INSERTDATE + " text ,"
            + TBLCHAPTERANDTOPICSNAME.MODIFYBY + " text ," + TBLCHAPTERANDTOPICSNAME.MODIFYDATE + " text ,"
            + TBLCHAPTERANDTOPICSNAME.BOARDNAME + " text ," + TBLCHAPTERANDTOPICSNAME.PUBLICATIONNAME + " text ,"
            + TBLCHAPTERANDTOPICSNAME.MEDIUM + " text ," + TBLCHAPTERANDTOPICSNAME.TYPEOFEXAMNAME + " text ,"
            + TBLCHAPTERANDTOPICSNAME.GROUPOFEXAMNAME + " text ," + TBLCHAPTERANDTOPICSNAME.DISTRICTNAME + " text ,"
            + TBLCHAPTERANDTOPICSNAME.STATENAME + " text ," + TBLCHAPTERANDTOPICSNAME.UNIVERSITYNAME + " text ,"
            + TBLCHAPTERANDTOPICSNAME.CLASSID + " text ," + TBLCHAPTERANDTOPICSNAME.SUBJECTID + " text ,"
            + TBLCHAPTERANDTOPICSNAME.CHAPTERID + " text ," + TBLCHAPTERANDTOPICSNAME.TOPICID + " text ,"
            + TBLCHAPTERANDTOPICSNAME.BOARDID + " text ," + TBLCHAPTERANDTOPICSNAME.PUBLICATIONID + " text ,"
            + TBLCHAPTERANDTOPICSNAME.TYPEOFEXAMID + " text ," + TBLCHAPTERANDTOPICSNAME.GROUPOFEXAMID + " text ,"
            + TBLCHAPTERANDTOPICSNAME.DISTRICTID + " text ," + TBLCHAPTERANDTOPICSNAME.STATEID + " text ,"
            + TBLCHAPTERANDTOPICSNAME.UNIVERSITYID + " text ," + TBLCHAPTERANDTOPICSNAME.SNOID + " text );";

    private static final String CREATE_TABLE_SUB_SUBJECT = "create table if not exists "
            + TABLE_SUB_SUBJECT + " (" + SubSubject_Cals.ID + " integer primary key autoincrement , "
            + SubSubject_Cals.CREATEDBY + " text ," + SubSubject_Cals.MODIFYBY + " text ,"
            + SubSubject_Cals.SUBJECTID + " text ," + SubSubject_Cals.SUB_SUBJECTID + " text ,"
            + SubSubject_Cals.SUB_SUBJECT_NAME + " text ," + SubSubject_Cals.SERVERID + " text ,"
            + SubSubject_Cals.CREATEDDATE + " text ," + SubSubject_Cals.MODIFYDATE + " text );";

    private static final String CREATE_TABLE_SUBJECTS = "create table if not exists "
            + TABLE_SUBJECTS + " (" + Subjects_Cols.ID + " integer primary key autoincrement , "
            + Subjects_Cols.SUBJECT_ID + " integer ," + Subjects_Cols.SUBJECT_NAME + " text ,"
            + Subjects_Cols.STREAM + " integer ," + Subjects_Cols.MEDIUM + " text ," + Subjects_Cols.BOARD + " text ,"
            + Subjects_Cols.EXAM_GROUP + " text ," + Subjects_Cols.CLASS_ID + " integer ,"
            + Subjects_Cols.REGINAL_LANGUAGE + " text ," + Subjects_Cols.OR_MEDIUM + " text ,"
            + Subjects_Cols.SERVERID + " integer ," + Subjects_Cols.HAS_SUB_SUBJECT + " integer ,"
            + Subjects_Cols.TYPE_OF_SUBJECT + " text ," + Subjects_Cols.SEQUENCE_ID + " integer ,"
            + Subjects_Cols.DISPLAY_SUBJECT + " integer );";

    public DBAdapterRegistration(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
        db.execSQL(CREATE_TABLE_REGISTRATION);
        db.execSQL(CREATE_TABLE_EXAM_GROUP);
        db.execSQL(CREATE_TABLE_DYNAMIC_EXAM_GROUP);
        db.execSQL(CREATE_TABLE_DYNAMIC_EXAM_TYPE);
        db.execSQL(CREATE_TABLE_TEST_USE_TYPE);
        db.execSQL(CREATE_TABLE_ALARM_MESSAGES);
        db.execSQL(CREATE_TABLE_CONTACT_DETAILS);
        db.execSQL(CREATE_TABLE_SOCIAL_WELFARE_EXAM);
        db.execSQL(CREATE_TABLE_ALL_EXAM_USER_DETAILS);
        db.execSQL(CREATE_TABLE_STUDENT_INSTALLATION_DETAILS);
        db.execSQL(CREATE_TABLE_TEACHER);
        db.execSQL(CREATE_TABLE_USER_TYPES);
        db.execSQL(CREATE_TABLE_ASSIGN_SUBJECT);
        db.execSQL(CREATE_TABLE_CHAPTER);
        db.execSQL(CREATE_TABLE_SUBJECT);
        db.execSQL(CREATE_TABLE_CHAPTER_AND_TOPICS);
        db.execSQL(CREATE_TABLE_SUB_SUBJECT);
        db.execSQL(CREATE_TABLE_SUBJECTS);
    }

    // ---------------------------------------------------------------- Registration

    /** True once a registration row is stored. */
    public boolean checkAppRegistration() {
        Cursor cursor = getDb().rawQuery("select count(*) from " + TABLE_REGISTRATION, null);
        boolean registered = cursor.moveToFirst() && cursor.getInt(0) > 0;
        cursor.close();
        return registered;
    }

    public boolean isRegister() {
        return checkAppRegistration();
    }

    /** True when the stored registration's OTP_STATUS is "1". */
    public boolean isOTPVerified() {
        return "1".equals(getRegistrationValue(Registration.OTP_STATUS));
    }

    /** Sets the OTP flag of the stored registration (called by the OTP screen once the code is verified). */
    public long updateOTPStatus() {
        ContentValues values = new ContentValues();
        values.put(Registration.OTP_STATUS, "1");
        return getDb().update(TABLE_REGISTRATION, values, null, null);
    }

    public long updateMyctStatus() {
        ContentValues values = new ContentValues();
        values.put(Registration.MYCT_STATUS, "1");
        return getDb().update(TABLE_REGISTRATION, values, null, null);
    }

    /** One column of the stored registration, "" when there is none. */
    private String getRegistrationValue(String column) {
        String value = "";
        Cursor cursor = getDb().query(TABLE_REGISTRATION, new String[]{column}, null, null, null, null,
                Registration.ID + " desc", "1");
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    private int getRegistrationInt(String column) {
        try {
            return Integer.parseInt(getRegistrationValue(column).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getExamIdReg() {
        return getRegistrationValue(Registration.EXAMID);
    }

    public String getExamNameReg() {
        return getRegistrationValue(Registration.EXAM_NAME);
    }

    public String getFirstNameReg() {
        return getRegistrationValue(Registration.FIRSTNAME);
    }

    public String getLastNameReg() {
        return getRegistrationValue(Registration.LASTNAME);
    }

    public String getGroupIdReg() {
        return getRegistrationValue(Registration.EXAMGROUP);
    }

    /** The name of the registration's exam group, from the exam groups seeded at start. */
    public String getGroupNameReg() {
        String name = "";
        Cursor cursor = getDb().query(TABLE_EXAM_GROUP, new String[]{Exam_Group.GROUP_NAME},
                Exam_Group.GROUP_ID + "=?", new String[]{getGroupIdReg()}, null, null, Exam_Group.ID, "1");
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            name = cursor.getString(0);
        }
        cursor.close();
        return name;
    }

    public String getLastPassword(String mobileNo) {
        String password = "";
        Cursor cursor = getDb().query(TABLE_REGISTRATION, new String[]{Registration.PASSWORD},
                Registration.USER_MOBILE_NO + "=?", new String[]{mobileNo}, null, null, Registration.ID + " desc", "1");
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            password = cursor.getString(0);
        }
        cursor.close();
        return password;
    }

    public String getMailReg() {
        return getRegistrationValue(Registration.EMAIL_ID);
    }

    /** The medium of the user's latest test-use choice. */
    public String getMedium() {
        String medium = "";
        Cursor cursor = getDb().query(TABLE_TEST_USE_TYPE, new String[]{TestUseType.MEDIUM}, null, null,
                null, null, TestUseType.ID + " desc", "1");
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            medium = cursor.getString(0);
        }
        cursor.close();
        return medium;
    }

    public String getRegDeviceId() {
        return getRegistrationValue(Registration.DEVICE_ID);
    }

    public String getRegDistrict() {
        return getRegistrationValue(Registration.DISTRICT);
    }

    public String getRegState() {
        return getRegistrationValue(Registration.STATE);
    }

    public String getRegTaluka() {
        return getRegistrationValue(Registration.TALUKA);
    }

    public String getRegistredClass() {
        return getRegistrationValue(Registration.CLASS);
    }

    public String getRegistredMobile() {
        return getRegistrationValue(Registration.USER_MOBILE_NO);
    }

    public String getRegistredUDICES() {
        return getRegistrationValue(Registration.UDSECODE);
    }

    public String getRegistredUrl() {
        return getRegistrationValue(Registration.URL_REF);
    }

    public String getRegistredUserNo() {
        return getRegistrationValue(Registration.USER_MOBILE_NO);
    }

    public String getRegistredUserType() {
        return getRegistrationValue(Registration.APP_USER_TYPE);
    }

    public int getStreamIdReg() {
        return getRegistrationInt(Registration.STREAM);
    }

    public String getTeacherNo() {
        return getRegistrationValue(Registration.HEAD_MOBILE_NO);
    }

    public String getUserRole() {
        return getRegistrationValue(Registration.INSTALLING_AS);
    }

    public int getUserType() {
        return getRegistrationInt(Registration.APP_USER_TYPE);
    }

    public String getbatch() {
        return getRegistrationValue(Registration.EXAM_NAME);
    }

    public String getmoobno() {
        return getRegistrationValue(Registration.USER_MOBILE_NO);
    }

    public String getstd() {
        return getRegistrationValue(Registration.CLASS);
    }

    /** The login id (registered mobile) and the app user type, in that order. */
    public ArrayList<String> getloginIdAndUserType() {
        ArrayList<String> list = new ArrayList<>();
        list.add(getRegistredUserNo());
        list.add(getRegistredUserType());
        return list;
    }

    public void updateUDISE(String udise) {
        ContentValues values = new ContentValues();
        values.put(Registration.UDSECODE, udise);
        getDb().update(TABLE_REGISTRATION, values, null, null);
    }

    public void updateTestUserTypeServerStatus(String localId, String serverId) {
        ContentValues values = new ContentValues();
        values.put(TestUseType.SERVER_STATUS, serverId);
        getDb().update(TABLE_TEST_USE_TYPE, values, TestUseType.ID + "=?", new String[]{localId});
    }

    // ---------------------------------------------------------------- Exam groups

    /**
     * Stores one exam group (HomeActivity.addExamGroups seeds them on every launch): a row with the
     * same group, course and class is updated instead of added again. Returns the row id.
     */
    public long insertExamGroup(String groupId, String course, String groupName, String priority,
                                String examType, String medium, String examClass) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put(Exam_Group.GROUP_ID, groupId);
        values.put(Exam_Group.COURSE, course);
        values.put(Exam_Group.GROUP_NAME, groupName);
        values.put(Exam_Group.PRIORITY, priority);
        values.put(Exam_Group.EXAM_TYPE, examType);
        values.put(Exam_Group.MEDIUM, medium);
        values.put(Exam_Group.EXAM_CLASS, examClass);
        String where = Exam_Group.GROUP_ID + "=? and " + Exam_Group.COURSE + "=? and " + Exam_Group.EXAM_CLASS + "=?";
        String[] args = {groupId, course, examClass};
        Cursor cursor = db.query(TABLE_EXAM_GROUP, new String[]{Exam_Group.ID}, where, args, null, null, null, "1");
        long id;
        if (cursor.moveToFirst()) {
            id = cursor.getLong(0);
            db.update(TABLE_EXAM_GROUP, values, Exam_Group.ID + "=?", new String[]{String.valueOf(id)});
        } else {
            id = db.insert(TABLE_EXAM_GROUP, null, values);
        }
        cursor.close();
        return id;
    }

    /** The class id of an exam (course) of an exam group, "0" when the group does not list it. */
    public String getClassIdExamID(String examGroup, String examId) {
        String classId = "0";
        Cursor cursor = getDb().query(TABLE_EXAM_GROUP, new String[]{Exam_Group.EXAM_CLASS},
                Exam_Group.GROUP_ID + "=? and " + Exam_Group.COURSE + "=?", new String[]{examGroup, examId},
                null, null, Exam_Group.ID, "1");
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            classId = cursor.getString(0);
        }
        cursor.close();
        return classId;
    }

    /** The classes of the stored exam groups, once each. */
    public ArrayList<String> getClassList() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getDb().query(true, TABLE_EXAM_GROUP, new String[]{Exam_Group.EXAM_CLASS},
                Exam_Group.EXAM_CLASS + " is not null", null, null, null, Exam_Group.ID, null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /** Stores a dynamic exam group the server gives; one with the same id is updated. */
    public void insertDynamicGroup(String groupOfExamId, String groupOfExamName, String insertedBy) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put(TBLDynamicExamGroup.GROUPOFEXAMID, groupOfExamId);
        values.put(TBLDynamicExamGroup.GROUPOFEXAMNAME, groupOfExamName);
        values.put(TBLDynamicExamGroup.INSERTEDBY, insertedBy);
        int rows = db.update(TABLE_DYNAMIC_EXAM_GROUP, values, TBLDynamicExamGroup.GROUPOFEXAMID + "=?",
                new String[]{groupOfExamId});
        if (rows == 0) {
            db.insert(TABLE_DYNAMIC_EXAM_GROUP, null, values);
        }
    }

    /** Stores a dynamic exam (type of exam) of a group; one with the same id is updated. */
    public void insertDynamicExamType(String typeOfExamId, String typeOfExamName, String groupOfExamId, String insertedBy) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put(TBLDynamicExamType.TYPEOFEXAMID, typeOfExamId);
        values.put(TBLDynamicExamType.TYPEOFEXAMNAME, typeOfExamName);
        values.put(TBLDynamicExamType.GROUPOFEXAMID, groupOfExamId);
        values.put(TBLDynamicExamType.INSERTEDBY, insertedBy);
        int rows = db.update(TABLE_DYNAMIC_EXAM_TYPE, values, TBLDynamicExamType.TYPEOFEXAMID + "=?",
                new String[]{typeOfExamId});
        if (rows == 0) {
            db.insert(TABLE_DYNAMIC_EXAM_TYPE, null, values);
        }
    }

    /** The ids of the stored dynamic exams, in the order they were stored. */
    public ArrayList<String> getDynamicExam() {
        return getDynamicExamColumn(TBLDynamicExamType.TYPEOFEXAMID);
    }

    /** The names of the stored dynamic exams, index for index with getDynamicExam(). */
    public ArrayList<String> getDynamicExamNameList() {
        return getDynamicExamColumn(TBLDynamicExamType.TYPEOFEXAMNAME);
    }

    private ArrayList<String> getDynamicExamColumn(String column) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getDb().query(TABLE_DYNAMIC_EXAM_TYPE, new String[]{column}, null, null, null, null,
                TBLDynamicExamType.ID);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    /** One string column of the first row a query finds, or def when it finds none. */
    private String getFirstValue(String table, String column, String selection, String[] args, String def) {
        String value = def;
        Cursor cursor = getDb().query(table, new String[]{column}, selection, args, null, null, null, "1");
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            value = cursor.getString(0);
        }
        cursor.close();
        return value;
    }

    private boolean hasRows(String table, String selection, String[] args) {
        Cursor cursor = getDb().query(table, new String[]{"count(*)"}, selection, args, null, null, null);
        boolean found = cursor.moveToFirst() && cursor.getInt(0) > 0;
        cursor.close();
        return found;
    }

    // ---------------------------------------------------------------- Alerts, contacts, user types

    /** The alert messages written for a role. */
    public ArrayList<String> getAlertMessage(String forRole) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getDb().query(TABLE_ALARM_MESSAGES, new String[]{AlarmMessages.MESSAGES},
                AlarmMessages.FOR_ROLE + "=?", new String[]{forRole}, null, null, AlarmMessages.ID);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    public void insertContact(String name, String mobileNo, String connection) {
        ContentValues values = new ContentValues();
        values.put(ContactDetails.NAME, name);
        values.put(ContactDetails.MOBILE_NO, mobileNo);
        values.put(ContactDetails.CONNECTION, connection);
        values.put(ContactDetails.UPLOAD, "0");
        getDb().insert(TABLE_CONTACT_DETAILS, null, values);
    }

    /** The user types offered for an exam. */
    public ArrayList<String> getUserTypes(String examId) {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getDb().query(TABLE_USER_TYPES, new String[]{UserTypes.TYPE},
                UserTypes.EXAM_ID + "=?", new String[]{examId}, null, null, UserTypes.ID);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    // ---------------------------------------------------------------- Social welfare and scholarship exam users

    /** Stores (or refreshes) a user of the social welfare exam under the centre's teacher number. */
    public void insertUser(userInfo info, String centerNo) {
        SQLiteDatabase db = getDb();
        ContentValues values = new ContentValues();
        values.put(SocialWelfareExam.USER_NO, info.getUserNo());
        values.put(SocialWelfareExam.USER_NAME, info.getUserName());
        values.put(SocialWelfareExam.PASSWORD, info.getPassword());
        values.put(SocialWelfareExam.CLASS_TEACHER_NO, centerNo);
        int rows = db.update(TABLE_SOCIAL_WELFARE_EXAM, values, SocialWelfareExam.USER_NO + "=?",
                new String[]{info.getUserNo()});
        if (rows == 0) {
            db.insert(TABLE_SOCIAL_WELFARE_EXAM, null, values);
        }
    }

    /** The row id of the user with this number and password, 0 when they do not match. */
    public long checkUser(String userNo, String password) {
        long id = 0;
        Cursor cursor = getDb().query(TABLE_SOCIAL_WELFARE_EXAM, new String[]{SocialWelfareExam.ID},
                SocialWelfareExam.USER_NO + "=? and " + SocialWelfareExam.PASSWORD + "=?",
                new String[]{userNo, password}, null, null, null, "1");
        if (cursor.moveToFirst()) {
            id = cursor.getLong(0);
        }
        cursor.close();
        return id;
    }

    /** Records the end time of the user's social welfare exam. */
    public void updateUser(String userNo, String endTime) {
        ContentValues values = new ContentValues();
        values.put(SocialWelfareExam.END_TIME, endTime);
        getDb().update(TABLE_SOCIAL_WELFARE_EXAM, values, SocialWelfareExam.USER_NO + "=?", new String[]{userNo});
    }

    /** Records the end time of the user's scholarship exam. */
    public void updateUserScholarship(String userNo, String endTime) {
        ContentValues values = new ContentValues();
        values.put(AllExamUserDetails.END_TIME, endTime);
        getDb().update(TABLE_ALL_EXAM_USER_DETAILS, values, AllExamUserDetails.USERMOBILE + "=?", new String[]{userNo});
    }

    /** Records the exam a social welfare user starts. */
    public void updateUserSocial(String userNo, String examId, String examGroup, String paperId, String imei,
                                 String startTime, String endTime) {
        ContentValues values = new ContentValues();
        values.put(SocialWelfareExam.EXAMID, examId);
        values.put(SocialWelfareExam.EXAM_GROUP, examGroup);
        values.put(SocialWelfareExam.PAPERID, paperId);
        values.put(SocialWelfareExam.IMEI, imei);
        values.put(SocialWelfareExam.START_TIME, startTime);
        values.put(SocialWelfareExam.END_TIME, endTime);
        getDb().update(TABLE_SOCIAL_WELFARE_EXAM, values, SocialWelfareExam.USER_NO + "=?", new String[]{userNo});
    }

    /** The social welfare exam row of a user; the caller reads and closes it. */
    public Cursor getSocialDetails(String userNo) {
        return getDb().query(TABLE_SOCIAL_WELFARE_EXAM, null, SocialWelfareExam.USER_NO + "=?",
                new String[]{userNo}, null, null, null);
    }

    public String getSocialUserName(String userNo) {
        return getFirstValue(TABLE_SOCIAL_WELFARE_EXAM, SocialWelfareExam.USER_NAME,
                SocialWelfareExam.USER_NO + "=?", new String[]{userNo}, "");
    }

    // ---------------------------------------------------------------- Installations, teachers, institute

    /** Marks a student's installation (device id) update as chosen or not, with its upload status. */
    public void updateInstallationStatus(String mobileNo, String updateStatus, boolean imeiUpdate) {
        ContentValues values = new ContentValues();
        values.put(Student_Installation_Details.UPDATE_STATUS, updateStatus);
        values.put(Student_Installation_Details.IMEI_UPDATE, imeiUpdate ? "1" : "0");
        getDb().update(TABLE_STUDENT_INSTALLATION_DETAILS, values, Student_Installation_Details.MOBILENO + "=?",
                new String[]{mobileNo});
    }

    /** The school name registered with this UDISE code, null when there is none. */
    public String getInstName(String udiseCode) {
        return getFirstValue(TABLE_REGISTRATION, Registration.SCHOOL_NAME, Registration.UDSECODE + "=?",
                new String[]{udiseCode}, null);
    }

    /** The teacher's mobile number kept for a test type. */
    public String getTeacherMobileNo(int testId) {
        return getFirstValue(TABLE_TEACHER, Teacher.MOBILE_NO, Teacher.ID + "=?",
                new String[]{String.valueOf(testId)}, "");
    }

    /** The name of the installed user with this mobile number, null when there is none. */
    public String getTeacherNAme(String mobileNo) {
        String name = null;
        Cursor cursor = getDb().query(TABLE_STUDENT_INSTALLATION_DETAILS,
                new String[]{Student_Installation_Details.FIRSTNAME, Student_Installation_Details.LASTNAME},
                Student_Installation_Details.MOBILENO + "=?", new String[]{mobileNo}, null, null, null, "1");
        if (cursor.moveToFirst()) {
            name = cursor.getString(0) + " " + cursor.getString(1);
        }
        cursor.close();
        return name;
    }

    // ---------------------------------------------------------------- Item masters: subjects, chapters, assigned subjects

    public void insertChapter(com.weltavio.model.Chapter chapter) {
        ContentValues values = new ContentValues();
        values.put(Chapter.CHAPTER_ID, chapter.getChapterId());
        values.put(Chapter.CHAPTER_NAME, chapter.getChapterNo());
        getDb().insert(TABLE_CHAPTER, null, values);
    }

    public void insertAssignSubject(com.weltavio.model.AssignSubject assignSubject) {
        ContentValues values = new ContentValues();
        values.put(AssignSubject.EXAM_ID, assignSubject.getTypeofExamID());
        values.put(AssignSubject.SUBJECT_ID, assignSubject.getSubjectID());
        values.put(AssignSubject.CLASS, assignSubject.getClassID());
        getDb().insert(TABLE_ASSIGN_SUBJECT, null, values);
    }

    public int getAssignSubjectRowCount() {
        Cursor cursor = getDb().rawQuery("select count(*) from " + TABLE_ASSIGN_SUBJECT, null);
        int count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        cursor.close();
        return count;
    }

    /** The item-master chapters (columns "name" and "chapter_id"); the caller reads the cursor. */
    public Cursor getChapter() {
        return getDb().query(TABLE_CHAPTER, null, null, null, null, null, Chapter.ID);
    }

    /** Subject id to subject name of the subjects assigned to an exam and class, in stored order. */
    public Map<String, String> getSubject(String examId, String className) {
        Map<String, String> map = new LinkedHashMap<>();
        Cursor cursor = getDb().rawQuery("select s." + Subject.SUBJECT_ID + ", s." + Subject.NAME
                + " from " + TABLE_SUBJECT + " s join " + TABLE_ASSIGN_SUBJECT + " a on a." + AssignSubject.SUBJECT_ID
                + " = s." + Subject.SUBJECT_ID + " where a." + AssignSubject.EXAM_ID + "=? and a." + AssignSubject.CLASS
                + "=? order by a." + AssignSubject.ID, new String[]{examId, className});
        while (cursor.moveToNext()) {
            map.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        return map;
    }

    // ---------------------------------------------------------------- Chapters and topics

    private ContentValues chapterValues(TCATN tcatn) {
        ContentValues values = new ContentValues();
        values.put(TBLCHAPTERANDTOPICSNAME.SNOID, tcatn.getSNOID());
        values.put(TBLCHAPTERANDTOPICSNAME.GROUPOFEXAMID, tcatn.getGROUPOFEXAMID());
        values.put(TBLCHAPTERANDTOPICSNAME.GROUPOFEXAMNAME, tcatn.getGROUPOFEXAMNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.TYPEOFEXAMID, tcatn.getTYPEOFEXAMID());
        values.put(TBLCHAPTERANDTOPICSNAME.TYPEOFEXAMNAME, tcatn.getTYPEOFEXAMINATIONNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.STATEID, tcatn.getSTATEID());
        values.put(TBLCHAPTERANDTOPICSNAME.STATENAME, tcatn.getSTATENAME());
        values.put(TBLCHAPTERANDTOPICSNAME.DISTRICTID, tcatn.getDISTRICTID());
        values.put(TBLCHAPTERANDTOPICSNAME.DISTRICTNAME, tcatn.getDISTRICTNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.BOARDID, tcatn.getBOARDID());
        values.put(TBLCHAPTERANDTOPICSNAME.BOARDNAME, tcatn.getBOARDNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.UNIVERSITYID, tcatn.getUNIVERSITYID());
        values.put(TBLCHAPTERANDTOPICSNAME.UNIVERSITYNAME, tcatn.getUNIVERSITYNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.MEDIUM, tcatn.getMEDIUM());
        values.put(TBLCHAPTERANDTOPICSNAME.CLASSID, tcatn.getCLASSID());
        values.put(TBLCHAPTERANDTOPICSNAME.CLASSNAME, tcatn.getCLASSNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.SUBJECTID, tcatn.getSUBJECTID());
        values.put(TBLCHAPTERANDTOPICSNAME.SUBJECTNAME, tcatn.getSUBJECTNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.PUBLICATIONID, tcatn.getPUBLICATIONID());
        values.put(TBLCHAPTERANDTOPICSNAME.PUBLICATIONNAME, tcatn.getPUBLICATIONNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.CHAPTERID, tcatn.getCHAPTERID());
        values.put(TBLCHAPTERANDTOPICSNAME.CHAPTERNAME, tcatn.getCHAPTERNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.TOPICID, tcatn.getTOPICID());
        values.put(TBLCHAPTERANDTOPICSNAME.TOPICNAME, tcatn.getTOPICNAME());
        values.put(TBLCHAPTERANDTOPICSNAME.INSERTEDBY, tcatn.getINSERTEDBY());
        values.put(TBLCHAPTERANDTOPICSNAME.INSERTDATE, tcatn.getINSERTDATE());
        values.put(TBLCHAPTERANDTOPICSNAME.MODIFYBY, tcatn.getMODIFYBY());
        values.put(TBLCHAPTERANDTOPICSNAME.MODIFYDATE, tcatn.getMODIFYDATE());
        return values;
    }

    public void insertChapter(TCATN tcatn) {
        getDb().insert(TABLE_CHAPTER_AND_TOPICS, null, chapterValues(tcatn));
    }

    /** Updates the chapter row with the same SNOID. */
    public void updateChapter(TCATN tcatn) {
        getDb().update(TABLE_CHAPTER_AND_TOPICS, chapterValues(tcatn), TBLCHAPTERANDTOPICSNAME.SNOID + "=?",
                new String[]{tcatn.getSNOID()});
    }

    /** The SNOIDs of the stored chapters. */
    public ArrayList<String> getAllChapterSNo() {
        ArrayList<String> list = new ArrayList<>();
        Cursor cursor = getDb().query(TABLE_CHAPTER_AND_TOPICS, new String[]{TBLCHAPTERANDTOPICSNAME.SNOID},
                null, null, null, null, TBLCHAPTERANDTOPICSNAME.ID);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    private static final String CHAPTER_WHERE = TBLCHAPTERANDTOPICSNAME.GROUPOFEXAMID + "=? and "
            + TBLCHAPTERANDTOPICSNAME.CLASSID + "=? and " + TBLCHAPTERANDTOPICSNAME.SUBJECTID + "=?";

    private static final String CHAPTER_MEDIUM_WHERE = CHAPTER_WHERE + " and " + TBLCHAPTERANDTOPICSNAME.MEDIUM + "=?";

    public boolean isChapterAvailable(String examGroup, String classId, String subjectId) {
        return hasRows(TABLE_CHAPTER_AND_TOPICS, CHAPTER_WHERE, new String[]{examGroup, classId, subjectId});
    }

    public boolean isChapterAvailable(String examGroup, String classId, String subjectId, String medium) {
        return hasRows(TABLE_CHAPTER_AND_TOPICS, CHAPTER_MEDIUM_WHERE, new String[]{examGroup, classId, subjectId, medium});
    }

    /** The chapters of a group, class and subject (columns "chaptername", "chapterid"); the caller reads the cursor. */
    public Cursor getChapter(String examGroup, String classId, String subjectId) {
        return getDb().query(TABLE_CHAPTER_AND_TOPICS, null, CHAPTER_WHERE, new String[]{examGroup, classId, subjectId},
                null, null, TBLCHAPTERANDTOPICSNAME.ID);
    }

    public Cursor getChapter(String examGroup, String classId, String subjectId, String medium) {
        return getDb().query(TABLE_CHAPTER_AND_TOPICS, null, CHAPTER_MEDIUM_WHERE,
                new String[]{examGroup, classId, subjectId, medium}, null, null, TBLCHAPTERANDTOPICSNAME.ID);
    }

    // ---------------------------------------------------------------- Sub subjects

    /** Stores the downloaded sub subjects; one already stored (same sub subject id) is updated. */
    public void insertSubSubjects(List<DownloadSubSubjectDAtaResult> list) {
        SQLiteDatabase db = getDb();
        for (DownloadSubSubjectDAtaResult result : list) {
            ContentValues values = new ContentValues();
            values.put(SubSubject_Cals.SUBJECTID, result.getSubjectId());
            values.put(SubSubject_Cals.SUB_SUBJECTID, result.getSubSubjectId());
            values.put(SubSubject_Cals.SUB_SUBJECT_NAME, result.getSub_subject_name());
            values.put(SubSubject_Cals.SERVERID, result.getId());
            values.put(SubSubject_Cals.CREATEDBY, result.getCreatedBy());
            values.put(SubSubject_Cals.CREATEDDATE, result.getCreatedDate());
            values.put(SubSubject_Cals.MODIFYBY, result.getModifyBy());
            values.put(SubSubject_Cals.MODIFYDATE, result.getModifyDate());
            int rows = db.update(TABLE_SUB_SUBJECT, values, SubSubject_Cals.SUB_SUBJECTID + "=?",
                    new String[]{result.getSubSubjectId()});
            if (rows == 0) {
                db.insert(TABLE_SUB_SUBJECT, null, values);
            }
        }
    }

    /** The sub subjects of a subject (by the subject's server id). */
    public ArrayList<DownloadSubSubjectDAtaResult> getSubSubjects(int subjectServerId) {
        ArrayList<DownloadSubSubjectDAtaResult> list = new ArrayList<>();
        Cursor cursor = getDb().query(TABLE_SUB_SUBJECT, null, SubSubject_Cals.SUBJECTID + "=?",
                new String[]{String.valueOf(subjectServerId)}, null, null, SubSubject_Cals.ID);
        while (cursor.moveToNext()) {
            DownloadSubSubjectDAtaResult result = new DownloadSubSubjectDAtaResult();
            result.setId(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.ID)));
            result.setSubjectId(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.SUBJECTID)));
            result.setSubSubjectId(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.SUB_SUBJECTID)));
            result.setSub_subject_name(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.SUB_SUBJECT_NAME)));
            result.setServer_id(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.SERVERID)));
            result.setCreatedBy(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.CREATEDBY)));
            result.setCreatedDate(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.CREATEDDATE)));
            result.setModifyBy(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.MODIFYBY)));
            result.setModifyDate(cursor.getString(cursor.getColumnIndex(SubSubject_Cals.MODIFYDATE)));
            list.add(result);
        }
        cursor.close();
        return list;
    }

    public boolean isSubSubjectAlreadyPresent(String subSubjectId) {
        return hasRows(TABLE_SUB_SUBJECT, SubSubject_Cals.SUB_SUBJECTID + "=?", new String[]{subSubjectId});
    }

    /** The (server) subject id of a sub subject, "0" when it is unknown. */
    public String getSubjectIDFromSubSubject(String subSubjectId) {
        return getFirstValue(TABLE_SUB_SUBJECT, SubSubject_Cals.SUBJECTID, SubSubject_Cals.SUB_SUBJECTID + "=?",
                new String[]{subSubjectId}, "0");
    }

    public String getSubSubjectName(String subSubjectId) {
        return getFirstValue(TABLE_SUB_SUBJECT, SubSubject_Cals.SUB_SUBJECT_NAME, SubSubject_Cals.SUB_SUBJECTID + "=?",
                new String[]{subSubjectId}, "");
    }

    // ---------------------------------------------------------------- Subjects (class, stream, group, medium)

    /** Stores the downloaded subjects; one already stored (same server id) is updated. */
    public void insertSubjects(ArrayList<ezee.abhinav.AllBeans.Subject> subjects) {
        SQLiteDatabase db = getDb();
        for (ezee.abhinav.AllBeans.Subject subject : subjects) {
            ContentValues values = new ContentValues();
            values.put(Subjects_Cols.SUBJECT_ID, subject.getSubjectId());
            values.put(Subjects_Cols.SUBJECT_NAME, subject.getSubjectName());
            values.put(Subjects_Cols.BOARD, subject.getBoard());
            values.put(Subjects_Cols.CLASS_ID, subject.getClassid());
            values.put(Subjects_Cols.SERVERID, subject.getServer_id());
            values.put(Subjects_Cols.REGINAL_LANGUAGE, subject.getReginalLanguage());
            values.put(Subjects_Cols.SEQUENCE_ID, subject.getSequence_id());
            values.put(Subjects_Cols.TYPE_OF_SUBJECT, subject.getTypeOfSubject());
            values.put(Subjects_Cols.HAS_SUB_SUBJECT, subject.getHasSubSubject());
            values.put(Subjects_Cols.DISPLAY_SUBJECT, subject.getDisplaysubject());
            values.put(Subjects_Cols.STREAM, subject.getStream());
            values.put(Subjects_Cols.MEDIUM, subject.getMedium());
            values.put(Subjects_Cols.EXAM_GROUP, subject.getExam_group());
            values.put(Subjects_Cols.OR_MEDIUM, subject.getOr_medium());
            int rows = db.update(TABLE_SUBJECTS, values, Subjects_Cols.SERVERID + "=?",
                    new String[]{String.valueOf(subject.getServer_id())});
            if (rows == 0) {
                db.insert(TABLE_SUBJECTS, null, values);
            }
        }
    }

    private static final String SUBJECTS_WHERE = Subjects_Cols.CLASS_ID + "=? and " + Subjects_Cols.STREAM + "=? and "
            + Subjects_Cols.EXAM_GROUP + "=? and " + Subjects_Cols.OR_MEDIUM + "=?";

    /** True when subjects were downloaded for this class, stream, exam group and medium. */
    public boolean hasSubject(int classId, int stream, String examGroup, String medium) {
        return hasRows(TABLE_SUBJECTS, SUBJECTS_WHERE,
                new String[]{String.valueOf(classId), String.valueOf(stream), examGroup, medium});
    }

    /** The subjects to display for this class, stream, exam group and medium, in their sequence. */
    public ArrayList<ezee.abhinav.AllBeans.Subject> getSubjectsOnlyVisible(int classId, int stream, String examGroup, String medium) {
        return getSubjectList(SUBJECTS_WHERE + " and " + Subjects_Cols.DISPLAY_SUBJECT + "=1",
                new String[]{String.valueOf(classId), String.valueOf(stream), examGroup, medium});
    }

    /** The subjects of a class. */
    public ArrayList<ezee.abhinav.AllBeans.Subject> getSubjects(int classId) {
        return getSubjectList(Subjects_Cols.CLASS_ID + "=?", new String[]{String.valueOf(classId)});
    }

    private ArrayList<ezee.abhinav.AllBeans.Subject> getSubjectList(String selection, String[] args) {
        ArrayList<ezee.abhinav.AllBeans.Subject> list = new ArrayList<>();
        Cursor c = getDb().query(TABLE_SUBJECTS, null, selection, args, null, null,
                Subjects_Cols.SEQUENCE_ID + ", " + Subjects_Cols.ID);
        while (c.moveToNext()) {
            list.add(new ezee.abhinav.AllBeans.Subject(c.getInt(c.getColumnIndex(Subjects_Cols.ID)),
                    c.getInt(c.getColumnIndex(Subjects_Cols.SUBJECT_ID)),
                    c.getString(c.getColumnIndex(Subjects_Cols.SUBJECT_NAME)),
                    c.getString(c.getColumnIndex(Subjects_Cols.BOARD)),
                    c.getInt(c.getColumnIndex(Subjects_Cols.CLASS_ID)),
                    c.getInt(c.getColumnIndex(Subjects_Cols.SERVERID)),
                    c.getString(c.getColumnIndex(Subjects_Cols.REGINAL_LANGUAGE)),
                    c.getInt(c.getColumnIndex(Subjects_Cols.SEQUENCE_ID)),
                    c.getString(c.getColumnIndex(Subjects_Cols.TYPE_OF_SUBJECT)),
                    c.getInt(c.getColumnIndex(Subjects_Cols.HAS_SUB_SUBJECT)),
                    c.getInt(c.getColumnIndex(Subjects_Cols.DISPLAY_SUBJECT)),
                    c.getInt(c.getColumnIndex(Subjects_Cols.STREAM)),
                    c.getString(c.getColumnIndex(Subjects_Cols.MEDIUM)),
                    c.getString(c.getColumnIndex(Subjects_Cols.EXAM_GROUP)),
                    c.getString(c.getColumnIndex(Subjects_Cols.OR_MEDIUM))));
        }
        c.close();
        return list;
    }

    /** Subject id to subject name of a class, stream and exam group, in their sequence. */
    public Map<String, String> getSubject(int classId, int stream, String examGroup) {
        Map<String, String> map = new LinkedHashMap<>();
        Cursor cursor = getDb().query(TABLE_SUBJECTS, new String[]{Subjects_Cols.SUBJECT_ID, Subjects_Cols.SUBJECT_NAME},
                Subjects_Cols.CLASS_ID + "=? and " + Subjects_Cols.STREAM + "=? and " + Subjects_Cols.EXAM_GROUP + "=?",
                new String[]{String.valueOf(classId), String.valueOf(stream), examGroup}, null, null,
                Subjects_Cols.SEQUENCE_ID + ", " + Subjects_Cols.ID);
        while (cursor.moveToNext()) {
            map.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        return map;
    }

    public boolean getSubjectIDExists(String subjectId) {
        return hasRows(TABLE_SUBJECTS, Subjects_Cols.SUBJECT_ID + "=?", new String[]{subjectId});
    }

    /** The subject id of the subject with this server id, "0" when it is unknown. */
    public String getSubjectIDFromSubjectServerId(String serverId) {
        return getFirstValue(TABLE_SUBJECTS, Subjects_Cols.SUBJECT_ID, Subjects_Cols.SERVERID + "=?",
                new String[]{serverId}, "0");
    }

    /** The name of a subject of a class, "" when it is unknown. */
    public String getSubjectName(String subjectId, String classId) {
        return getFirstValue(TABLE_SUBJECTS, Subjects_Cols.SUBJECT_NAME,
                Subjects_Cols.SUBJECT_ID + "=? and " + Subjects_Cols.CLASS_ID + "=?", new String[]{subjectId, classId}, "");
    }
}
