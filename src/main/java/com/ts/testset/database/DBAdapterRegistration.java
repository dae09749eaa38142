package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** DBAdapter's members for registration, user session and profile (G1); subjects, chapters, classes and exam groups (G9). */
public abstract class DBAdapterRegistration extends DBAdapterCore {

    private static final String TABLE_REGISTRATION = "Registration";
    private static final String TABLE_EXAM_GROUP = "Exam_Group";
    private static final String TABLE_DYNAMIC_EXAM_GROUP = "TBLDynamicExamGroup";
    private static final String TABLE_DYNAMIC_EXAM_TYPE = "TBLDynamicExamType";
    private static final String TABLE_TEST_USE_TYPE = "TestUseType";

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
}
