package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.abhinav.AllBeans.ProfileBean;
import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.Profile_Question;
import ezee.abhinav.AllBeans.WeltaVioFacilitiesBean;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.app.model.RegisterUser;
import ezee.app.model.RetailerInformation;
import ezee.app.model.TCATN;
import ezee.app.model.userInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** DBAdapter's members for registration, user session and profile (G1); subjects, chapters, classes and exam groups (G9). */
public abstract class DBAdapterRegistration extends DBAdapterCore {

    private static final String TABLE_REGISTRATION = "Registration";
    private static final String TABLE_EXAM_GROUP = "Exam_Group";
    private static final String TABLE_DYNAMIC_EXAM_GROUP = "TBLDynamicExamGroup";
    private static final String TABLE_DYNAMIC_EXAM_TYPE = "TBLDynamicExamType";
    private static final String TABLE_TEST_USE_TYPE = "TestUseType";
    private static final String TABLE_TEST = "Test";
    /** Teacher.STATUS of the active row of Test (DBAdapterTests keeps the tests a user added there). */
    private static final String ACTIVE_TEST_STATUS = "0";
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
    private static final String TABLE_PROFILE_ANSWER = "Profile_Answer_Table";
    private static final String TABLE_PROFILE_QUESTION = "Profile_Question_Table";
    private static final String TABLE_PROFILE = "Profile_Table_Cols";
    private static final String TABLE_RETAILER_AND_DOCTOR = "RETAILER_AND_DOCTOR";
    private static final String TABLE_WELTAVIO_FACILITY = "WeltaVioFacility";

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

    /** The same statement as DBAdapterTests' CREATE_TEST. */
    private static final String CREATE_TABLE_TEST = "create table if not exists Test ("
            + Test.ID + " integer primary key autoincrement, " + Test.CLASS_ID + " text, " + Test.SUBJECT_ID + " text, "
            + Test.CHAPTER_ID + " text, " + Test.STREAM + " text, " + Test.EXAM_GROUP_ID + " text, "
            + Test.EXAM_ID + " text, " + Teacher.MOBILE_NO + " text, " + Teacher.STATUS + " text, "
            + TestUseType.USETYPE + " text, " + TestUseType.MEDIUM + " text, " + TestUseType.INSTITUTE_NAME + " text)";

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

    private static final String CREATE_TABLE_PROFILE_ANSWER = "create table if not exists "
            + TABLE_PROFILE_ANSWER + " (" + Profile_Answer_Table.ID + " integer primary key autoincrement , "
            + Profile_Answer_Table.SERVER_ID + " text ," + Profile_Answer_Table.QUE_ID + " text ,"
            + Profile_Answer_Table.ANSWER + " text ," + Profile_Answer_Table.IMAGE + " text ,"
            + Profile_Answer_Table.STATUS + " text ," + Profile_Answer_Table.CREATED_BY + " text ,"
            + Profile_Answer_Table.CREATED_DATE + " text ," + Profile_Answer_Table.MODIFY_BY + " text ,"
            + Profile_Answer_Table.MODIFY_DATE + " text );";

    private static final String CREATE_TABLE_PROFILE_QUESTION = "create table if not exists "
            + TABLE_PROFILE_QUESTION + " (" + Profile_Question_Table.ID + " integer primary key autoincrement , "
            + Profile_Question_Table.SERVER_ID + " text ," + Profile_Question_Table.QUESTION + " text ,"
            + Profile_Question_Table.STATUS + " text ," + Profile_Question_Table.CREATED_BY + " text ,"
            + Profile_Question_Table.CREATED_DATE + " text ," + Profile_Question_Table.MODIFY_BY + " text ,"
            + Profile_Question_Table.MODIFY_DATE + " text );";

    private static final String CREATE_TABLE_PROFILE = "create table if not exists "
            + TABLE_PROFILE + " (" + Profile_Table_Cols.ID + " integer primary key autoincrement , "
            + Profile_Table_Cols.PREFIX + " text ," + Profile_Table_Cols.FNAME + " text ," + Profile_Table_Cols.LNAME + " text ,"
            + Profile_Table_Cols.MNAME + " text ," + Profile_Table_Cols.DOB + " text ," + Profile_Table_Cols.GENDER + " text ,"
            + Profile_Table_Cols.EMAIL + " text ," + Profile_Table_Cols.PROFILE_PIC + " text ," + Profile_Table_Cols.IMEI + " text ,"
            + Profile_Table_Cols.QUALIFICATION + " text ," + Profile_Table_Cols.PRI_MOBILE + " text ,"
            + Profile_Table_Cols.ALT_MOBILE + " text ," + Profile_Table_Cols.SCHOOL_DIST_ID + " text ,"
            + Profile_Table_Cols.SCHOOL_TAL_ID + " text ," + Profile_Table_Cols.SCHOOL_STATE_ID + " text ,"
            + Profile_Table_Cols.IS_UPDATED + " text ," + Profile_Table_Cols.CREATED_BY + " text ,"
            + Profile_Table_Cols.SERVER_ID + " text ," + Profile_Table_Cols.SCHOOL_MOBILE + " text ,"
            + Profile_Table_Cols.SCHOOL_LANDLINE + " text ," + Profile_Table_Cols.SCHOOL_HM_MOBILE + " text ,"
            + Profile_Table_Cols.STATE_ID + " text ," + Profile_Table_Cols.DIST_ID + " text ," + Profile_Table_Cols.TAL_ID + " text ,"
            + Profile_Table_Cols.SUPERVISOR1 + " text ," + Profile_Table_Cols.SUPERVISOR2 + " text ,"
            + Profile_Table_Cols.OCCUPATION + " text ," + Profile_Table_Cols.SCHOOL_NAME + " text ,"
            + Profile_Table_Cols.SCHOOL_UDISE + " text ," + Profile_Table_Cols.MARRITAL_STATUS + " text ,"
            + Profile_Table_Cols.SPOUSE_NAME + " text ," + Profile_Table_Cols.DATE_OF_MARRIAGE + " text ,"
            + Profile_Table_Cols.PERSONAL_ADDR + " text ," + Profile_Table_Cols.SCHOOL_ADDR + " text );";

    private static final String CREATE_TABLE_RETAILER_AND_DOCTOR = "create table if not exists "
            + TABLE_RETAILER_AND_DOCTOR + " (" + RETAILER_AND_DOCTOR.ID + " integer primary key autoincrement , "
            + RETAILER_AND_DOCTOR.FIRM_NAME + " text ," + RETAILER_AND_DOCTOR.RETAILER_AND_DOCTOR + " text );";

    private static final String CREATE_TABLE_WELTAVIO_FACILITY = "create table if not exists "
            + TABLE_WELTAVIO_FACILITY + " (" + WeltaVioFacility.ID + " integer primary key autoincrement , "
            + WeltaVioFacility.FOR_USER + " integer ," + WeltaVioFacility.FEACTURE + " text );";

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
        db.execSQL(CREATE_TABLE_TEST);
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
        db.execSQL(CREATE_TABLE_PROFILE_ANSWER);
        db.execSQL(CREATE_TABLE_PROFILE_QUESTION);
        db.execSQL(CREATE_TABLE_PROFILE);
        db.execSQL(CREATE_TABLE_RETAILER_AND_DOCTOR);
        db.execSQL(CREATE_TABLE_WELTAVIO_FACILITY);
    }

    // ---------------------------------------------------------------- Registration

    /** The registration columns a RegisterUser carries; with skipNull, its null fields are left out. */
    private ContentValues registrationValues(RegisterUser user, boolean skipNull) {
        ContentValues values = new ContentValues();
        putValue(values, Registration.USER_MOBILE_NO, user.getUserMobileNo(), skipNull);
        putValue(values, Registration.DEVICE_ID, user.getDeviceId(), skipNull);
        putValue(values, Registration.FIRSTNAME, user.getFirstName(), skipNull);
        putValue(values, Registration.LASTNAME, user.getLastName(), skipNull);
        putValue(values, Registration.SCHOOL_NAME, user.getSchoolName(), skipNull);
        putValue(values, Registration.HEAD_MOBILE_NO, user.getHeadMobileNo(), skipNull);
        putValue(values, Registration.ADDRESS, user.getAddress(), skipNull);
        putValue(values, Registration.EMAIL_ID, user.getEmailId(), skipNull);
        putValue(values, Registration.PINCODE, user.getPincode(), skipNull);
        putValue(values, Registration.LAT, user.getLatitude(), skipNull);
        putValue(values, Registration.LONG, user.getLongitude(), skipNull);
        putValue(values, Registration.STATE, user.getStateId(), skipNull);
        putValue(values, Registration.DISTRICT, user.getDistrictId(), skipNull);
        putValue(values, Registration.TALUKA, user.getTalukaId(), skipNull);
        putValue(values, Registration.APP_USER_TYPE, user.getType(), skipNull);
        putValue(values, Registration.REFFERALNO, user.getRefferalNo(), skipNull);
        putValue(values, Registration.EXAMGROUP, user.getExamGroup(), skipNull);
        putValue(values, Registration.EXAMID, user.getExamId(), skipNull);
        putValue(values, Registration.CLASS, user.getClasName(), skipNull);
        putValue(values, Registration.EXAM_NAME, user.getExamName(), skipNull);
        putValue(values, Registration.UDSECODE, user.getUDSEcode(), skipNull);
        putValue(values, Registration.INSTALLING_AS, user.getRegisteras(), skipNull);
        putValue(values, Registration.SECTION, user.getSection(), skipNull);
        return values;
    }

    private static void putValue(ContentValues values, String column, String value, boolean skipNull) {
        if (value != null || !skipNull) {
            values.put(column, value);
        }
    }

    /** Stores the registration (OTP not yet verified); returns its row id. */
    public long insertRegistration(RegisterUser user) {
        ContentValues values = registrationValues(user, true);
        values.put(Registration.OTP_STATUS, "0");
        values.put(Registration.MYCT_STATUS, "0");
        values.put(Registration.DATE, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        return getDb().insert(TABLE_REGISTRATION, null, values);
    }

    /** Updates the stored registration with the fields the user carries; returns the rows updated. */
    public long updateRegistration(RegisterUser user) {
        return getDb().update(TABLE_REGISTRATION, registrationValues(user, true), null, null);
    }

    public void updateRegistrationDetails(RegisterUser user) {
        updateRegistration(user);
    }

    /** Makes the user's exam group, exam, class and exam name the registration's active ones. */
    public void updateRegistrationTestList(RegisterUser user) {
        ContentValues values = new ContentValues();
        values.put(Registration.EXAMGROUP, user.getExamGroup());
        values.put(Registration.EXAMID, user.getExamId());
        values.put(Registration.CLASS, user.getClasName());
        values.put(Registration.EXAM_NAME, user.getExamName());
        getDb().update(TABLE_REGISTRATION, values, null, null);
    }

    /** Makes the user's exam group, exam and class the registration's active ones. */
    public void updateRegistrationCustomeTestList(RegisterUser user) {
        ContentValues values = new ContentValues();
        values.put(Registration.EXAMGROUP, user.getExamGroup());
        values.put(Registration.EXAMID, user.getExamId());
        values.put(Registration.CLASS, user.getClasName());
        getDb().update(TABLE_REGISTRATION, values, null, null);
    }

    /** The stored registration, null when the app is not registered. */
    public RegisterUser getRegistration() {
        RegisterUser user = null;
        Cursor c = getDb().query(TABLE_REGISTRATION, null, null, null, null, null, Registration.ID + " desc", "1");
        if (c.moveToFirst()) {
            user = new RegisterUser();
            user.setUserMobileNo(c.getString(c.getColumnIndex(Registration.USER_MOBILE_NO)));
            user.setDeviceId(c.getString(c.getColumnIndex(Registration.DEVICE_ID)));
            user.setFirstName(c.getString(c.getColumnIndex(Registration.FIRSTNAME)));
            user.setLastName(c.getString(c.getColumnIndex(Registration.LASTNAME)));
            user.setSchoolName(c.getString(c.getColumnIndex(Registration.SCHOOL_NAME)));
            user.setHeadMobileNo(c.getString(c.getColumnIndex(Registration.HEAD_MOBILE_NO)));
            user.setAddress(c.getString(c.getColumnIndex(Registration.ADDRESS)));
            user.setEmailId(c.getString(c.getColumnIndex(Registration.EMAIL_ID)));
            user.setPincode(c.getString(c.getColumnIndex(Registration.PINCODE)));
            user.setLatitude(c.getString(c.getColumnIndex(Registration.LAT)));
            user.setLongitude(c.getString(c.getColumnIndex(Registration.LONG)));
            user.setStateId(c.getString(c.getColumnIndex(Registration.STATE)));
            user.setDistrictId(c.getString(c.getColumnIndex(Registration.DISTRICT)));
            user.setTalukaId(c.getString(c.getColumnIndex(Registration.TALUKA)));
            user.setType(c.getString(c.getColumnIndex(Registration.APP_USER_TYPE)));
            user.setRefferalNo(c.getString(c.getColumnIndex(Registration.REFFERALNO)));
            user.setExamGroup(c.getString(c.getColumnIndex(Registration.EXAMGROUP)));
            user.setExamId(c.getString(c.getColumnIndex(Registration.EXAMID)));
            user.setClasName(c.getString(c.getColumnIndex(Registration.CLASS)));
            user.setExamName(c.getString(c.getColumnIndex(Registration.EXAM_NAME)));
            user.setUDSEcode(c.getString(c.getColumnIndex(Registration.UDSECODE)));
            user.setRegisteras(c.getString(c.getColumnIndex(Registration.INSTALLING_AS)));
            user.setSection(c.getString(c.getColumnIndex(Registration.SECTION)));
        }
        c.close();
        return user;
    }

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

    /** The medium of the active test. */
    public String getMedium() {
        return getFirstValue(TABLE_TEST, TestUseType.MEDIUM, Teacher.STATUS + "=?", new String[]{ACTIVE_TEST_STATUS}, "");
    }

    /** The mobile number the active test was added from, 0 when no test is active. */
    public long getActiveMobileNo() {
        String mobileNo = getFirstValue(TABLE_TEST, Teacher.MOBILE_NO, Teacher.STATUS + "=?",
                new String[]{ACTIVE_TEST_STATUS}, "");
        try {
            return Long.parseLong(mobileNo.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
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

    /**
     * The name of the school with this UDISE code: as the school was found by its code (the registration keeps only
     * the code), else as the trustee's school list holds it; null when neither does.
     */
    public String getInstName(String udiseCode) {
        InstituteDetailsBean school = new ParentRoleReportlDatabaseControl(mContext).getInstituteDetails(udiseCode, "2");
        return school != null ? school.getInstName() : getFirstValue("Trustee_Cols", Trustee_Cols.INSTITUTE_NAME,
                Trustee_Cols.UDISE_CODE + "=?", new String[]{udiseCode}, null);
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

    public void insertSubject(com.weltavio.model.Subject subject) {
        ContentValues values = new ContentValues();
        values.put(Subject.SUBJECT_ID, subject.getSubjectId());
        values.put(Subject.NAME, subject.getSubjectName());
        getDb().insert(TABLE_SUBJECT, null, values);
    }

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

    /** Stores the downloaded chapters of a subject; one already stored (same SNOID) is updated. */
    public void insertupdateChapter(List<ezee.abhinav.AllBeans.DownloadGiveChapterANDTopicNamesResult_> chapters) {
        SQLiteDatabase db = getDb();
        for (ezee.abhinav.AllBeans.DownloadGiveChapterANDTopicNamesResult_ chapter : chapters) {
            ContentValues values = new ContentValues();
            values.put(TBLCHAPTERANDTOPICSNAME.SNOID, chapter.getSnoId());
            values.put(TBLCHAPTERANDTOPICSNAME.GROUPOFEXAMID, chapter.getGroupofExamId());
            values.put(TBLCHAPTERANDTOPICSNAME.CLASSID, chapter.getClassId());
            values.put(TBLCHAPTERANDTOPICSNAME.SUBJECTID, chapter.getSubjectId());
            values.put(TBLCHAPTERANDTOPICSNAME.SUBJECTNAME, chapter.getSubjectName());
            values.put(TBLCHAPTERANDTOPICSNAME.CHAPTERID, chapter.getChapterId());
            values.put(TBLCHAPTERANDTOPICSNAME.CHAPTERNAME, chapter.getChapterName());
            values.put(TBLCHAPTERANDTOPICSNAME.MEDIUM, chapter.getMedium());
            if (db.update(TABLE_CHAPTER_AND_TOPICS, values, TBLCHAPTERANDTOPICSNAME.SNOID + "=?",
                    new String[]{chapter.getSnoId()}) == 0) {
                db.insert(TABLE_CHAPTER_AND_TOPICS, null, values);
            }
        }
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

    /** Stores the subjects of a class downloaded for the theory papers; one already stored (same server id) is updated. */
    public void insertSubjectss(ArrayList<ezee.abhinav.AllBeans.DownloadClassWiseSubjectResult> subjects) {
        SQLiteDatabase db = getDb();
        for (ezee.abhinav.AllBeans.DownloadClassWiseSubjectResult subject : subjects) {
            ContentValues values = new ContentValues();
            values.put(Subjects_Cols.SERVERID, subject.getServerId());
            values.put(Subjects_Cols.SUBJECT_ID, subject.getSubjectId());
            values.put(Subjects_Cols.SUBJECT_NAME, subject.getSubjectName());
            values.put(Subjects_Cols.CLASS_ID, subject.getClassId());
            values.put(Subjects_Cols.STREAM, subject.getStream());
            values.put(Subjects_Cols.MEDIUM, subject.getMedium());
            values.put(Subjects_Cols.EXAM_GROUP, subject.getExamGroup());
            if (db.update(TABLE_SUBJECTS, values, Subjects_Cols.SERVERID + "=?", new String[]{subject.getServerId()}) == 0) {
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

    /** Subject name to subject id of a class, stream and exam group, in their sequence. */
    public Map<String, String> getSubject(int classId, int stream, String examGroup) {
        Map<String, String> map = new LinkedHashMap<>();
        Cursor cursor = getDb().query(TABLE_SUBJECTS, new String[]{Subjects_Cols.SUBJECT_ID, Subjects_Cols.SUBJECT_NAME},
                Subjects_Cols.CLASS_ID + "=? and " + Subjects_Cols.STREAM + "=? and " + Subjects_Cols.EXAM_GROUP + "=?",
                new String[]{String.valueOf(classId), String.valueOf(stream), examGroup}, null, null,
                Subjects_Cols.SEQUENCE_ID + ", " + Subjects_Cols.ID);
        while (cursor.moveToNext()) {
            map.put(cursor.getString(1), cursor.getString(0));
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

    // ---------------------------------------------------------------- Profile questions and answers

    private ContentValues answerValues(Profile_Answer answer) {
        ContentValues values = new ContentValues();
        values.put(Profile_Answer_Table.SERVER_ID, answer.getServer_id());
        values.put(Profile_Answer_Table.QUE_ID, answer.getQuestion_id());
        values.put(Profile_Answer_Table.ANSWER, answer.getAnswer());
        values.put(Profile_Answer_Table.IMAGE, answer.getImage());
        values.put(Profile_Answer_Table.STATUS, answer.getStatus());
        values.put(Profile_Answer_Table.CREATED_BY, answer.getCreated_by());
        values.put(Profile_Answer_Table.CREATED_DATE, answer.getCreated_date());
        return values;
    }

    private Profile_Answer readAnswer(Cursor c) {
        Profile_Answer answer = new Profile_Answer();
        answer.setId(c.getString(c.getColumnIndex(Profile_Answer_Table.ID)));
        answer.setLocalId(c.getString(c.getColumnIndex(Profile_Answer_Table.ID)));
        answer.setServer_id(c.getString(c.getColumnIndex(Profile_Answer_Table.SERVER_ID)));
        answer.setQuestion_id(c.getString(c.getColumnIndex(Profile_Answer_Table.QUE_ID)));
        answer.setAnswer(c.getString(c.getColumnIndex(Profile_Answer_Table.ANSWER)));
        answer.setImage(c.getString(c.getColumnIndex(Profile_Answer_Table.IMAGE)));
        answer.setStatus(c.getString(c.getColumnIndex(Profile_Answer_Table.STATUS)));
        answer.setCreated_by(c.getString(c.getColumnIndex(Profile_Answer_Table.CREATED_BY)));
        answer.setCreated_date(c.getString(c.getColumnIndex(Profile_Answer_Table.CREATED_DATE)));
        return answer;
    }

    /** Stores profile answers: one answer per question and user, a newer one replaces the stored one. */
    public void saveProfileAnswer2(ArrayList<Profile_Answer> answers) {
        SQLiteDatabase db = getDb();
        for (Profile_Answer answer : answers) {
            ContentValues values = answerValues(answer);
            int rows = db.update(TABLE_PROFILE_ANSWER, values,
                    Profile_Answer_Table.QUE_ID + "=? and " + Profile_Answer_Table.CREATED_BY + "=?",
                    new String[]{String.valueOf(answer.getQuestion_id()), String.valueOf(answer.getCreated_by())});
            if (rows == 0) {
                db.insert(TABLE_PROFILE_ANSWER, null, values);
            }
        }
    }

    /** The answer of a user to a profile question, null when there is none. */
    public Profile_Answer getProfile_Answer(String questionId, String createdBy) {
        Profile_Answer answer = null;
        Cursor c = getDb().query(TABLE_PROFILE_ANSWER, null,
                Profile_Answer_Table.QUE_ID + "=? and " + Profile_Answer_Table.CREATED_BY + "=?",
                new String[]{questionId, createdBy}, null, null, Profile_Answer_Table.ID + " desc", "1");
        if (c.moveToFirst()) {
            answer = readAnswer(c);
        }
        c.close();
        return answer;
    }

    /** The answers not uploaded yet (status "0"). */
    public ArrayList<Profile_Answer> getUnProfile_Answer() {
        ArrayList<Profile_Answer> list = new ArrayList<>();
        Cursor c = getDb().query(TABLE_PROFILE_ANSWER, null, Profile_Answer_Table.STATUS + "=?", new String[]{"0"},
                null, null, Profile_Answer_Table.ID);
        while (c.moveToNext()) {
            list.add(readAnswer(c));
        }
        c.close();
        return list;
    }

    /** Marks an uploaded answer with its server id. */
    public void updateProfile_Answer(String localId, String serverId) {
        ContentValues values = new ContentValues();
        values.put(Profile_Answer_Table.SERVER_ID, serverId);
        values.put(Profile_Answer_Table.STATUS, "1");
        getDb().update(TABLE_PROFILE_ANSWER, values, Profile_Answer_Table.ID + "=?", new String[]{localId});
    }

    private ArrayList<Profile_Question> getQuestionList(String selection, String[] args) {
        ArrayList<Profile_Question> list = new ArrayList<>();
        Cursor c = getDb().query(TABLE_PROFILE_QUESTION, null, selection, args, null, null, Profile_Question_Table.ID);
        while (c.moveToNext()) {
            Profile_Question question = new Profile_Question();
            question.setId(c.getString(c.getColumnIndex(Profile_Question_Table.ID)));
            question.setLocalId(c.getString(c.getColumnIndex(Profile_Question_Table.ID)));
            question.setServer_id(c.getString(c.getColumnIndex(Profile_Question_Table.SERVER_ID)));
            question.setQuestion(c.getString(c.getColumnIndex(Profile_Question_Table.QUESTION)));
            question.setStatus(c.getString(c.getColumnIndex(Profile_Question_Table.STATUS)));
            question.setCreated_by(c.getString(c.getColumnIndex(Profile_Question_Table.CREATED_BY)));
            question.setCreated_date(c.getString(c.getColumnIndex(Profile_Question_Table.CREATED_DATE)));
            question.setModify_by(c.getString(c.getColumnIndex(Profile_Question_Table.MODIFY_BY)));
            question.setModify_date(c.getString(c.getColumnIndex(Profile_Question_Table.MODIFY_DATE)));
            list.add(question);
        }
        c.close();
        return list;
    }

    /** Stores profile questions; one with a known server id replaces the stored one. */
    public void saveProfileQuestion(ArrayList<Profile_Question> questions) {
        SQLiteDatabase db = getDb();
        for (Profile_Question question : questions) {
            ContentValues values = new ContentValues();
            values.put(Profile_Question_Table.SERVER_ID, question.getServer_id());
            values.put(Profile_Question_Table.QUESTION, question.getQuestion());
            values.put(Profile_Question_Table.STATUS, question.getStatus());
            values.put(Profile_Question_Table.CREATED_BY, question.getCreated_by());
            values.put(Profile_Question_Table.CREATED_DATE, question.getCreated_date());
            values.put(Profile_Question_Table.MODIFY_BY, question.getModify_by());
            values.put(Profile_Question_Table.MODIFY_DATE, question.getModify_date());
            int rows = 0;
            String serverId = question.getServer_id();
            if (serverId != null && !serverId.equals("") && !serverId.equals("0")) {
                rows = db.update(TABLE_PROFILE_QUESTION, values, Profile_Question_Table.SERVER_ID + "=?", new String[]{serverId});
            }
            if (rows == 0) {
                db.insert(TABLE_PROFILE_QUESTION, null, values);
            }
        }
    }

    public ArrayList<Profile_Question> getProfile_questions() {
        return getQuestionList(null, null);
    }

    /** The profile questions a user made. */
    public ArrayList<Profile_Question> getOwnProfile_questions(String createdBy) {
        return getQuestionList(Profile_Question_Table.CREATED_BY + "=?", new String[]{createdBy});
    }

    /** The questions not uploaded yet (status "0"). */
    public ArrayList<Profile_Question> getUnProfile_questions() {
        return getQuestionList(Profile_Question_Table.STATUS + "=?", new String[]{"0"});
    }

    /** Marks an uploaded question with its server id. */
    public void updateProfile_Question(String localId, String serverId) {
        ContentValues values = new ContentValues();
        values.put(Profile_Question_Table.SERVER_ID, serverId);
        values.put(Profile_Question_Table.STATUS, "1");
        getDb().update(TABLE_PROFILE_QUESTION, values, Profile_Question_Table.ID + "=?", new String[]{localId});
    }

    // ---------------------------------------------------------------- Profile details

    /** Stores each profile (one per primary mobile; a stored one is updated); returns the last row id written, 0 when none. */
    public long saveOrUpdateProfileDetails(ArrayList<ProfileBean> profiles) {
        SQLiteDatabase db = getDb();
        long result = 0;
        for (ProfileBean p : profiles) {
            ContentValues v = new ContentValues();
            v.put(Profile_Table_Cols.PREFIX, p.getPrefix());
            v.put(Profile_Table_Cols.FNAME, p.getFname());
            v.put(Profile_Table_Cols.MNAME, p.getMname());
            v.put(Profile_Table_Cols.LNAME, p.getLname());
            v.put(Profile_Table_Cols.DOB, p.getDob());
            v.put(Profile_Table_Cols.GENDER, p.getGender());
            v.put(Profile_Table_Cols.EMAIL, p.getEmail_id());
            v.put(Profile_Table_Cols.PROFILE_PIC, p.getProfile_pic());
            v.put(Profile_Table_Cols.IMEI, p.getImei());
            v.put(Profile_Table_Cols.QUALIFICATION, p.getQualification());
            v.put(Profile_Table_Cols.PRI_MOBILE, p.getPrimary_mobile());
            v.put(Profile_Table_Cols.ALT_MOBILE, p.getAlternate_mobile());
            v.put(Profile_Table_Cols.SCHOOL_STATE_ID, p.getSchool_state());
            v.put(Profile_Table_Cols.SCHOOL_DIST_ID, p.getSchool_dist());
            v.put(Profile_Table_Cols.SCHOOL_TAL_ID, p.getSchool_tal());
            v.put(Profile_Table_Cols.IS_UPDATED, p.getIs_updated());
            v.put(Profile_Table_Cols.CREATED_BY, p.getCreated_by());
            v.put(Profile_Table_Cols.SERVER_ID, p.getServer_id());
            v.put(Profile_Table_Cols.SCHOOL_MOBILE, p.getSchool_mobile());
            v.put(Profile_Table_Cols.SCHOOL_LANDLINE, p.getSchool_landline());
            v.put(Profile_Table_Cols.SCHOOL_HM_MOBILE, p.getHm_name());
            v.put(Profile_Table_Cols.STATE_ID, p.getState_id());
            v.put(Profile_Table_Cols.DIST_ID, p.getDist_id());
            v.put(Profile_Table_Cols.TAL_ID, p.getTal_id());
            v.put(Profile_Table_Cols.SUPERVISOR1, p.getSupervisor1());
            v.put(Profile_Table_Cols.SUPERVISOR2, p.getSupervisor2());
            v.put(Profile_Table_Cols.OCCUPATION, p.getOccupation());
            v.put(Profile_Table_Cols.SCHOOL_NAME, p.getSchool_name());
            v.put(Profile_Table_Cols.SCHOOL_UDISE, p.getSchool_udise());
            v.put(Profile_Table_Cols.MARRITAL_STATUS, p.getMarrital_status());
            v.put(Profile_Table_Cols.SPOUSE_NAME, p.getSpouse_name());
            v.put(Profile_Table_Cols.DATE_OF_MARRIAGE, p.getDate_of_marriage());
            v.put(Profile_Table_Cols.PERSONAL_ADDR, p.getPersonal_addr());
            v.put(Profile_Table_Cols.SCHOOL_ADDR, p.getSchool_addr());
            String localId = getLocalIdForProfile(p.getPrimary_mobile());
            if (localId.equals("")) {
                result = db.insert(TABLE_PROFILE, null, v);
            } else {
                db.update(TABLE_PROFILE, v, Profile_Table_Cols.ID + "=?", new String[]{localId});
                result = Long.parseLong(localId);
            }
        }
        return result;
    }

    /** The local id of the profile of this primary mobile, "" when there is none. */
    public String getLocalIdForProfile(String primaryMobile) {
        return getFirstValue(TABLE_PROFILE, Profile_Table_Cols.ID, Profile_Table_Cols.PRI_MOBILE + "=?",
                new String[]{String.valueOf(primaryMobile)}, "");
    }

    /** The profile of this primary mobile, null when there is none. */
    public ProfileBean getProfileDetailsFor(String primaryMobile) {
        ProfileBean p = null;
        Cursor c = getDb().query(TABLE_PROFILE, null, Profile_Table_Cols.PRI_MOBILE + "=?", new String[]{primaryMobile},
                null, null, Profile_Table_Cols.ID + " desc", "1");
        if (c.moveToFirst()) {
            p = new ProfileBean();
            p.setPrefix(c.getString(c.getColumnIndex(Profile_Table_Cols.PREFIX)));
            p.setFname(c.getString(c.getColumnIndex(Profile_Table_Cols.FNAME)));
            p.setMname(c.getString(c.getColumnIndex(Profile_Table_Cols.MNAME)));
            p.setLname(c.getString(c.getColumnIndex(Profile_Table_Cols.LNAME)));
            p.setDob(c.getString(c.getColumnIndex(Profile_Table_Cols.DOB)));
            p.setGender(c.getString(c.getColumnIndex(Profile_Table_Cols.GENDER)));
            p.setEmail_id(c.getString(c.getColumnIndex(Profile_Table_Cols.EMAIL)));
            p.setProfile_pic(c.getString(c.getColumnIndex(Profile_Table_Cols.PROFILE_PIC)));
            p.setImei(c.getString(c.getColumnIndex(Profile_Table_Cols.IMEI)));
            p.setQualification(c.getString(c.getColumnIndex(Profile_Table_Cols.QUALIFICATION)));
            p.setPrimary_mobile(c.getString(c.getColumnIndex(Profile_Table_Cols.PRI_MOBILE)));
            p.setAlternate_mobile(c.getString(c.getColumnIndex(Profile_Table_Cols.ALT_MOBILE)));
            p.setSchool_state(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_STATE_ID)));
            p.setSchool_dist(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_DIST_ID)));
            p.setSchool_tal(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_TAL_ID)));
            p.setIs_updated(c.getString(c.getColumnIndex(Profile_Table_Cols.IS_UPDATED)));
            p.setCreated_by(c.getString(c.getColumnIndex(Profile_Table_Cols.CREATED_BY)));
            p.setServer_id(c.getString(c.getColumnIndex(Profile_Table_Cols.SERVER_ID)));
            p.setSchool_mobile(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_MOBILE)));
            p.setSchool_landline(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_LANDLINE)));
            p.setHm_name(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_HM_MOBILE)));
            p.setState_id(c.getString(c.getColumnIndex(Profile_Table_Cols.STATE_ID)));
            p.setDist_id(c.getString(c.getColumnIndex(Profile_Table_Cols.DIST_ID)));
            p.setTal_id(c.getString(c.getColumnIndex(Profile_Table_Cols.TAL_ID)));
            p.setSupervisor1(c.getString(c.getColumnIndex(Profile_Table_Cols.SUPERVISOR1)));
            p.setSupervisor2(c.getString(c.getColumnIndex(Profile_Table_Cols.SUPERVISOR2)));
            p.setOccupation(c.getString(c.getColumnIndex(Profile_Table_Cols.OCCUPATION)));
            p.setSchool_name(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_NAME)));
            p.setSchool_udise(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_UDISE)));
            p.setMarrital_status(c.getString(c.getColumnIndex(Profile_Table_Cols.MARRITAL_STATUS)));
            p.setSpouse_name(c.getString(c.getColumnIndex(Profile_Table_Cols.SPOUSE_NAME)));
            p.setDate_of_marriage(c.getString(c.getColumnIndex(Profile_Table_Cols.DATE_OF_MARRIAGE)));
            p.setPersonal_addr(c.getString(c.getColumnIndex(Profile_Table_Cols.PERSONAL_ADDR)));
            p.setSchool_addr(c.getString(c.getColumnIndex(Profile_Table_Cols.SCHOOL_ADDR)));
        }
        c.close();
        return p;
    }

    /** The stored profile picture of this primary mobile, null when no profile is stored. */
    public String getProfilePicFor(String primaryMobile) {
        return getFirstValue(TABLE_PROFILE, Profile_Table_Cols.PROFILE_PIC, Profile_Table_Cols.PRI_MOBILE + "=?",
                new String[]{primaryMobile}, null);
    }

    /** Marks an uploaded profile with its server id; returns the rows updated. */
    public int updateProfileDetailsServerId(String localId, String serverId) {
        ContentValues values = new ContentValues();
        values.put(Profile_Table_Cols.SERVER_ID, serverId);
        values.put(Profile_Table_Cols.IS_UPDATED, "1");
        return getDb().update(TABLE_PROFILE, values, Profile_Table_Cols.ID + "=?", new String[]{localId});
    }

    // ---------------------------------------------------------------- Retailers, facilities

    public void deletesRetailer() {
        getDb().delete(TABLE_RETAILER_AND_DOCTOR, null, null);
    }

    /** Stores the retailers of a taluka; returns how many were stored. */
    public long insertRetailers(ArrayList<RetailerInformation> retailers, String taluka) {
        SQLiteDatabase db = getDb();
        long count = 0;
        for (RetailerInformation retailer : retailers) {
            ContentValues values = new ContentValues();
            values.put(RETAILER_AND_DOCTOR.FIRM_NAME, retailer.getFirmName());
            values.put(RETAILER_AND_DOCTOR.RETAILER_AND_DOCTOR, taluka);
            if (db.insert(TABLE_RETAILER_AND_DOCTOR, null, values) > 0) {
                count++;
            }
        }
        return count;
    }

    public void insertWeltaVioFacilities(ArrayList<WeltaVioFacilitiesBean> facilities) {
        SQLiteDatabase db = getDb();
        for (WeltaVioFacilitiesBean facility : facilities) {
            ContentValues values = new ContentValues();
            values.put(WeltaVioFacility.FEACTURE, facility.getFeacture());
            values.put(WeltaVioFacility.FOR_USER, facility.getFor_user());
            db.insert(TABLE_WELTAVIO_FACILITY, null, values);
        }
    }

    public ArrayList<WeltaVioFacilitiesBean> getWeltaVioFacilitiesBeans() {
        ArrayList<WeltaVioFacilitiesBean> list = new ArrayList<>();
        Cursor c = getDb().query(TABLE_WELTAVIO_FACILITY, null, null, null, null, null, WeltaVioFacility.ID);
        while (c.moveToNext()) {
            WeltaVioFacilitiesBean bean = new WeltaVioFacilitiesBean();
            bean.setFeacture(c.getString(c.getColumnIndex(WeltaVioFacility.FEACTURE)));
            bean.setFor_user(c.getInt(c.getColumnIndex(WeltaVioFacility.FOR_USER)));
            list.add(bean);
        }
        c.close();
        return list;
    }

    /** The facilities of one plan (version). */
    public ArrayList<String> getWeltaVioFacilitiesBeans(int forUser) {
        ArrayList<String> list = new ArrayList<>();
        Cursor c = getDb().query(TABLE_WELTAVIO_FACILITY, new String[]{WeltaVioFacility.FEACTURE},
                WeltaVioFacility.FOR_USER + "=?", new String[]{String.valueOf(forUser)}, null, null, WeltaVioFacility.ID);
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }
}
