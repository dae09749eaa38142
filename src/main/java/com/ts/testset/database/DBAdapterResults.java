package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.DiscountDeductionResult_;
import ezee.abhinav.AllBeans.LicenceBean;
import ezee.abhinav.AllBeans.LicenceRateBean;
import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.AllBeans.Result;
import ezee.abhinav.AllBeans.SplitRecords;
import ezee.abhinav.AllBeans.TheoryMarksBean;
import ezee.abhinav.AllBeans.TheoryPaperAnswer;
import ezee.abhinav.AllBeans.UserMessage;
import ezee.app.model.AllExamUser;

/** DBAdapter's members for answers, marks, scores and results (G4); courses, batches, purchases, wallet, licences and payments (G5). */
public abstract class DBAdapterResults extends DBAdapterTests {

    /** Expiry dates of licences are stored as the payment screen writes them. */
    private static final String LICENCE_DATE_FORMAT = "dd-MM-yyyy";

    private static final String TABLE_CREATE_SCORE = "create table if not exists Score ("
            + Score.ID + " integer primary key autoincrement ," + Score.EXAMID + " text ,"
            + Score.PAPERID + " text ," + Score.FIRSTNAME + " text ," + Score.LASTNAME + " text ,"
            + Score.USERMOBILE + " text ," + Score.FILE_CODE + " text ," + Score.RESULT + " text ,"
            + Score.STUDENTSERVERID + " text ," + Score.DOWNLOAD_SERVERID + " text ," + Score.DIVISION + " text ,"
            + Score.STATE + " text ," + Score.TALUKA + " text ," + Score.DISTRICT + " text ,"
            + Score.CORRECT_ANSWERS + " text ," + Score.INCORRECT_ANSWERS + " text ,"
            + Score.NOT_ANSWERED_QUESTIONS + " text ," + Score.CORRECT_ANSWER_DETAILS + " text ,"
            + Score.INCORRECT_ANSWERS_DETAILS + " text ," + Score.NOT_ANSWERED_QUESTIONS_DETAILS + " text ,"
            + Score.CLASSID + " text ," + Score.EXAMGROUP + " text ," + Score.IMEI + " text ,"
            + Score.TIME + " text ," + Score.ENDTIME + " text ," + Score.STARTTIME + " text ,"
            + Score.SERVERID + " text ," + Score.USER_NO + " text ," + Score.TEST_DATE + " text ,"
            + Score.SUBJECT + " text ," + Score.VIDEO_ID + " text ," + Score.SCOOLCODE + " text ,"
            + Score.TEST_ID + " text ," + Score.SERVER_STATUS + " text );";

    private static final String TABLE_CREATE_ALL_EXAM_USER = "create table if not exists AllExamUserDetails ("
            + AllExamUserDetails.ID + " integer primary key autoincrement ," + AllExamUserDetails.EXAMID + " text ,"
            + AllExamUserDetails.PAPERID + " text ," + AllExamUserDetails.FIRSTNAME + " text ,"
            + AllExamUserDetails.LASTNAME + " text ," + AllExamUserDetails.USERMOBILE + " text ,"
            + AllExamUserDetails.IMEI + " text ," + AllExamUserDetails.FILECODE + " text ,"
            + AllExamUserDetails.EXAM_GROUP + " text ," + AllExamUserDetails.SCHOOLCODE + " text ,"
            + AllExamUserDetails.START_TIME + " text ," + AllExamUserDetails.END_TIME + " text ,"
            + AllExamUserDetails.DATE + " text );";

    private static final String TABLE_CREATE_SPLIT_RECORD = "create table if not exists Result_Split_Record ("
            + Result_Split_Record.ID + " integer primary key autoincrement ," + Result_Split_Record.RECORD_SERVERID + " text ,"
            + Result_Split_Record.MOBILENO + " text ," + Result_Split_Record.PAPER_NO + " text ,"
            + Result_Split_Record.QUETION_NO + " text ," + Result_Split_Record.CORRECT_ANSWERS + " text ,"
            + Result_Split_Record.WRONG_ANSWERS + " text ," + Result_Split_Record.NOT_ANSWERED + " text ,"
            + Result_Split_Record.CHECKED + " text ," + Result_Split_Record.TIME + " text );";

    private static final String TABLE_CREATE_THEORY_MARKS = "create table if not exists TheoryMarks ("
            + TheoryMarks.ID + " integer primary key autoincrement ," + TheoryMarks.SERVERID + " text ,"
            + TheoryMarks.FILECODE + " text ," + TheoryMarks.STUDENT_NUMBER + " text ,"
            + TheoryMarks.TEACHER_NUMBER + " text ," + TheoryMarks.PAGENUMBER + " text ,"
            + TheoryMarks.QUESTION_ID + " text ," + TheoryMarks.SUB_QUESTIONID + " text ,"
            + TheoryMarks.SUB_SUB_QUESTION_ID + " text ," + TheoryMarks.MARKS + " text ,"
            + TheoryMarks.IS_UPDATE + " text );";

    private static final String TABLE_CREATE_THEORY_ANSWER = "create table if not exists Theory_Answer_Paper ("
            + Theory_Answer_Paper.ID + " integer primary key autoincrement ," + Theory_Answer_Paper.SERVER_ID + " text ,"
            + Theory_Answer_Paper.FILE_CODE + " text ," + Theory_Answer_Paper.FILE_PATH + " text ,"
            + Theory_Answer_Paper.LOCAL_PATH + " text ," + Theory_Answer_Paper.FILE_UPLOADED + " text ,"
            + Theory_Answer_Paper.TYPE_OF_FILE + " text ," + Theory_Answer_Paper.STUDENT_NAME + " text ,"
            + Theory_Answer_Paper.STUDENT_NUMBER + " text ," + Theory_Answer_Paper.TEACHER_NUMBER + " text ,"
            + Theory_Answer_Paper.MARKS + " text ," + Theory_Answer_Paper.QUESTIONWISEMARKS + " text ,"
            + Theory_Answer_Paper.CREATED_DATE + " text ," + Theory_Answer_Paper.TEACHER_EDIT_DATE + " text ,"
            + Theory_Answer_Paper.IS_UPDATED + " text );";

    private static final String TABLE_CREATE_BATCH_RATE = "create table if not exists Batch_Rate_Table ("
            + Batch_Rate_Table.ID + " integer primary key autoincrement ," + Batch_Rate_Table.SERVER_ID + " text ,"
            + Batch_Rate_Table.COURSE_ID + " text ," + Batch_Rate_Table.NAME + " text ," + Batch_Rate_Table.RATE + " text ,"
            + Batch_Rate_Table.OFFER + " text ," + Batch_Rate_Table.DAYS + " text ," + Batch_Rate_Table.START_DATE + " text ,"
            + Batch_Rate_Table.END_DATE + " text ," + Batch_Rate_Table.START_TIME + " text ,"
            + Batch_Rate_Table.END_TIME + " text ," + Batch_Rate_Table.ACTIVE + " text ," + Batch_Rate_Table.STATUS + " text ,"
            + Batch_Rate_Table.CREATED_BY + " text ," + Batch_Rate_Table.CREATED_DATE + " text );";

    private static final String TABLE_CREATE_COURSE_RATE = "create table if not exists Course_Rate_Table ("
            + Course_Rate_Table.ID + " integer primary key autoincrement ," + Course_Rate_Table.SERVER_ID + " text ,"
            + Course_Rate_Table.GROUP_ID + " text ," + Course_Rate_Table.CLASS_ID + " text ,"
            + Course_Rate_Table.MEDIUM + " text ," + Course_Rate_Table.SUBJECT_ID + " text ,"
            + Course_Rate_Table.SUBJECT_NAME + " text ," + Course_Rate_Table.CHAPTER_ID + " text ,"
            + Course_Rate_Table.CHAPTER_NAME + " text ," + Course_Rate_Table.DESCRIPTION + " text ,"
            + Course_Rate_Table.IMAGE + " text ," + Course_Rate_Table.RATE + " text ," + Course_Rate_Table.OFFER + " text ,"
            + Course_Rate_Table.STATUS + " text ," + Course_Rate_Table.CREATED_BY + " text ,"
            + Course_Rate_Table.CREATED_DATE + " text ," + Course_Rate_Table.MODIFY_BY + " text ,"
            + Course_Rate_Table.MODIFY_DATE + " text );";

    private static final String TABLE_CREATE_DISCOUNT = "create table if not exists Discount_Deduction_Cals ("
            + Discount_Deduction_Cals.ID + " integer primary key autoincrement ," + Discount_Deduction_Cals.USERNAME + " text ,"
            + Discount_Deduction_Cals.USERMOBILENO + " text ," + Discount_Deduction_Cals.DISCOUNTAMOUNT + " text ,"
            + Discount_Deduction_Cals.PAYMENTID + " text ," + Discount_Deduction_Cals.CREATEDBY + " text ,"
            + Discount_Deduction_Cals.CREATED_DATE + " text ," + Discount_Deduction_Cals.SERVERID + " text ,"
            + Discount_Deduction_Cals.IMEI + " text ," + Discount_Deduction_Cals.UPLOADED_STATUS + " text );";

    private static final String TABLE_CREATE_LICENCE_DETAILS = "create table if not exists LicenceDetails ("
            + LicenceDetails.ID + " integer primary key autoincrement ," + LicenceDetails.EXAM + " text ,"
            + LicenceDetails.EXAM_GROUP + " text ," + LicenceDetails.SCRATCH_CODE + " text ,"
            + LicenceDetails.EXPIRY_DATE + " text ," + LicenceDetails.STATUS + " text ," + LicenceDetails.IMEI + " text ,"
            + LicenceDetails.USED_DATE + " text ," + LicenceDetails.USER_TYPE + " text ,"
            + LicenceDetails.COUPAN_CODE + " text ," + LicenceDetails.RegularPartial + " text ,"
            + LicenceDetails.DiscountAmount + " text );";

    private static final String TABLE_CREATE_LICENCE_RATE = "create table if not exists LicenceRate ("
            + LicenceRate.ID + " integer primary key autoincrement ," + LicenceRate.ExamName + " text ,"
            + LicenceRate.ExamGroup + " text ," + LicenceRate.One_Months_Amount + " text ,"
            + LicenceRate.Two_Months_Amount + " text ," + LicenceRate.Three_Months_Amount + " text ,"
            + LicenceRate.Six_Months_Amount + " text ," + LicenceRate.Twelve_Months_Amount + " text ,"
            + LicenceRate.Category + " text ," + LicenceRate.ServerId + " text ," + LicenceRate.GroupName + " text ,"
            + LicenceRate.Scheme_Name + " text ," + LicenceRate.Scheme_Validity + " text );";

    private static final String TABLE_CREATE_PAYMENT_DETAILS = "create table if not exists PaymentDetails ("
            + PaymentDetails.ID + " integer primary key autoincrement ," + PaymentDetails.SERVERID + " text ,"
            + PaymentDetails.PAYMENT_KEYWORD + " text ," + PaymentDetails.PAYMENT_FOR + " text ,"
            + PaymentDetails.KEYWORD_NAME + " text ," + PaymentDetails.STATUS + " text ," + PaymentDetails.TXNID + " text ,"
            + PaymentDetails.AMT + " text ," + PaymentDetails.BANKTXNID + " text ," + PaymentDetails.FIELD1 + " text ,"
            + PaymentDetails.FIELD2 + " text ," + PaymentDetails.FIELD3 + " text ," + PaymentDetails.FIELD4 + " text ,"
            + PaymentDetails.FIELD5 + " text ," + PaymentDetails.FIELD6 + " text ," + PaymentDetails.FIELD7 + " text ,"
            + PaymentDetails.FIELD8 + " text ," + PaymentDetails.FIELD9 + " text ," + PaymentDetails.FIELD10 + " text ,"
            + PaymentDetails.FIELD11 + " text ," + PaymentDetails.PAYMENT_STATUS + " text ," + PaymentDetails.IMEI + " text ,"
            + PaymentDetails.MOBILENO + " text ," + PaymentDetails.PAYUID + " text ," + PaymentDetails.PAYUTXNID + " text ,"
            + PaymentDetails.PAYUTXNID2 + " text );";

    private static final String TABLE_CREATE_PURCHASED_BATCH = "create table if not exists PurchaedBatch ("
            + PurchaedBatch.ID + " integer primary key autoincrement ," + PurchaedBatch.SERVER_ID + " text ,"
            + PurchaedBatch.BATCH_ID + " text ," + PurchaedBatch.PURCHASED_ID + " text ,"
            + PurchaedBatch.RECHARGEWALLET + " text ," + PurchaedBatch.STATUS + " text );";

    private static final String TABLE_CREATE_PURCHASED_COURSE = "create table if not exists PurchaedCourse ("
            + PurchaedCourse.ID + " integer primary key autoincrement ," + PurchaedCourse.SERVER_ID + " text ,"
            + PurchaedCourse.COURSE_ID + " text ," + PurchaedCourse.USER_NAME + " text ," + PurchaedCourse.MAILID + " text ,"
            + PurchaedCourse.PAID_AMOUNT + " text ," + PurchaedCourse.RECHARGE_WALLET_ID + " text ,"
            + PurchaedCourse.STATUS + " text ," + PurchaedCourse.CREATED_BY + " text ,"
            + PurchaedCourse.CREATED_DATE + " text );";

    private static final String TABLE_CREATE_RECHARGE_WALLET = "create table if not exists Recharge_Wallet_Cols ("
            + Recharge_Wallet_Cols.ID + " integer primary key autoincrement ," + Recharge_Wallet_Cols.SIGNATURE + " text ,"
            + Recharge_Wallet_Cols.TRANSACTION_ID + " text ," + Recharge_Wallet_Cols.ORDERID + " text ,"
            + Recharge_Wallet_Cols.REF_CODE + " text ," + Recharge_Wallet_Cols.BILING_AMOUNT + " text ,"
            + Recharge_Wallet_Cols.PAIMENT_STATUS + " text ," + Recharge_Wallet_Cols.TOTAL_AMOUNT + " text ,"
            + Recharge_Wallet_Cols.RECHARGE_AMOUNT + " text ," + Recharge_Wallet_Cols.PARENTS + " text ,"
            + Recharge_Wallet_Cols.PERIOD + " text ," + Recharge_Wallet_Cols.TRANSACTION_DATE + " text ,"
            + Recharge_Wallet_Cols.DEVICE + " text ," + Recharge_Wallet_Cols.SERVER_ID + " text ,"
            + Recharge_Wallet_Cols.USER_MOBILE + " text ," + Recharge_Wallet_Cols.COUPEN_CODE + " text ,"
            + Recharge_Wallet_Cols.COUPEN_CODE_IMG + " text ," + Recharge_Wallet_Cols.USED_AMOUNT + " text ,"
            + Recharge_Wallet_Cols.STATUS + " text ," + Recharge_Wallet_Cols.OTHER_MOBILE_NUMBER + " text ,"
            + Recharge_Wallet_Cols.PURCHASE_TYPE + " text ," + Recharge_Wallet_Cols.GST_AMOUNT + " text ,"
            + Recharge_Wallet_Cols.PAYMENTMODE + " text ," + Recharge_Wallet_Cols.TXMSG + " text ,"
            + Recharge_Wallet_Cols.TXTIME + " text );";

    private static final String TABLE_CREATE_SPONSOR = "create table if not exists SponsorDetails ("
            + SponsorDetails.ID + " integer primary key autoincrement ," + SponsorDetails.EXPIRYDATE + " text ,"
            + SponsorDetails.COUPONCODE + " text ," + SponsorDetails.IMG + " text ,"
            + SponsorDetails.DISCRIPTION + " text ," + SponsorDetails.NAME + " text ,"
            + SponsorDetails.DISCOUNT + " text ," + SponsorDetails.COURSEID + " text );";

    public DBAdapterResults(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
        db.execSQL(TABLE_CREATE_SCORE);
        db.execSQL(TABLE_CREATE_ALL_EXAM_USER);
        db.execSQL(TABLE_CREATE_SPLIT_RECORD);
        db.execSQL(TABLE_CREATE_THEORY_MARKS);
        db.execSQL(TABLE_CREATE_THEORY_ANSWER);
        db.execSQL(TABLE_CREATE_BATCH_RATE);
        db.execSQL(TABLE_CREATE_COURSE_RATE);
        db.execSQL(TABLE_CREATE_DISCOUNT);
        db.execSQL(TABLE_CREATE_LICENCE_DETAILS);
        db.execSQL(TABLE_CREATE_LICENCE_RATE);
        db.execSQL(TABLE_CREATE_PAYMENT_DETAILS);
        db.execSQL(TABLE_CREATE_PURCHASED_BATCH);
        db.execSQL(TABLE_CREATE_PURCHASED_COURSE);
        db.execSQL(TABLE_CREATE_RECHARGE_WALLET);
        db.execSQL(TABLE_CREATE_SPONSOR);
    }

    /* ---------------------------------------------------------------- helpers */

    /** The first column of every row of the query. */
    private ArrayList<String> getColumnList(String sql, String[] args) {
        ArrayList<String> list = new ArrayList<String>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    private int getCount(String sql, String[] args) {
        Cursor cursor = getDb().rawQuery(sql, args);
        int count = 0;
        if (cursor.moveToFirst()) {
            count = cursor.getInt(0);
        }
        cursor.close();
        return count;
    }

    private static String col(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndex(column));
    }

    /** A text column, "" when it holds nothing (the transaction history reads every amount and code). */
    private static String text(Cursor cursor, String column) {
        String value = col(cursor, column);
        return value == null ? "" : value;
    }

    /** A server id that a row was really given (not empty, not the "0" of a local row). */
    private static boolean hasServerId(String serverId) {
        return serverId != null && serverId.length() > 0 && !serverId.equals("0");
    }

    /** The server id as a key to update by, or null (insert) when the row was given none. */
    private static String serverKey(String serverId) {
        return hasServerId(serverId) ? serverId : null;
    }

    /** Today at midnight, the day a stored date is compared with. */
    private static Date today() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** The date of a stored licence date, or null when the row holds none that parses. */
    private static Date parseLicenceDate(String value) {
        return parseDate(value, LICENCE_DATE_FORMAT);
    }

    /* ---------------------------------------------------------------- G4: scores and results */

    public void insertScoreDetailsFromServer(int testId, String userNo, String fileCode, String testDate,
                                             int correctAnswers, int incorrectAnswers, int notAnswered,
                                             String correctDetails, String incorrectDetails, String notAnsweredDetails,
                                             String result, String time, String firstName, String lastName,
                                             String userMobile, String examId, String examGroup, String paperId,
                                             String imei, String startTime, String endTime, String subject,
                                             String schoolCode, String studentServerId, String classId,
                                             String serverId, String downloadServerId) {
        saveScore(testId, userNo, fileCode, testDate, correctAnswers, incorrectAnswers, notAnswered,
                correctDetails, incorrectDetails, notAnsweredDetails, result, time, firstName, lastName, userMobile,
                examId, examGroup, paperId, imei, startTime, endTime, subject, schoolCode, studentServerId, classId,
                serverId, downloadServerId, null, null);
    }

    public void insertScoreDetailsFromServer(int testId, String userNo, String fileCode, String testDate,
                                             int correctAnswers, int incorrectAnswers, int notAnswered,
                                             String correctDetails, String incorrectDetails, String notAnsweredDetails,
                                             String result, String time, String firstName, String lastName,
                                             String userMobile, String examId, String examGroup, String paperId,
                                             String imei, String startTime, String endTime, String subject,
                                             String schoolCode, String studentServerId, String classId,
                                             String serverId, String downloadServerId, int stateId, int districtId) {
        saveScore(testId, userNo, fileCode, testDate, correctAnswers, incorrectAnswers, notAnswered,
                correctDetails, incorrectDetails, notAnsweredDetails, result, time, firstName, lastName, userMobile,
                examId, examGroup, paperId, imei, startTime, endTime, subject, schoolCode, studentServerId, classId,
                serverId, downloadServerId, String.valueOf(stateId), String.valueOf(districtId));
    }

    /** One downloaded score: stored once per download server id (a second download updates the row). */
    private void saveScore(int testId, String userNo, String fileCode, String testDate,
                                              int correctAnswers, int incorrectAnswers, int notAnswered,
                                              String correctDetails, String incorrectDetails, String notAnsweredDetails,
                                              String result, String time, String firstName, String lastName,
                                              String userMobile, String examId, String examGroup, String paperId,
                                              String imei, String startTime, String endTime, String subject,
                                              String schoolCode, String studentServerId, String classId,
                                              String serverId, String downloadServerId, String stateId, String districtId) {
        ContentValues cv = new ContentValues();
        cv.put(Score.TEST_ID, String.valueOf(testId));
        cv.put(Score.USER_NO, userNo);
        cv.put(Score.FILE_CODE, fileCode);
        cv.put(Score.TEST_DATE, testDate);
        cv.put(Score.CORRECT_ANSWERS, String.valueOf(correctAnswers));
        cv.put(Score.INCORRECT_ANSWERS, String.valueOf(incorrectAnswers));
        cv.put(Score.NOT_ANSWERED_QUESTIONS, String.valueOf(notAnswered));
        cv.put(Score.CORRECT_ANSWER_DETAILS, correctDetails);
        cv.put(Score.INCORRECT_ANSWERS_DETAILS, incorrectDetails);
        cv.put(Score.NOT_ANSWERED_QUESTIONS_DETAILS, notAnsweredDetails);
        cv.put(Score.RESULT, result);
        cv.put(Score.TIME, time);
        cv.put(Score.FIRSTNAME, firstName);
        cv.put(Score.LASTNAME, lastName);
        cv.put(Score.USERMOBILE, userMobile);
        cv.put(Score.EXAMID, examId);
        cv.put(Score.EXAMGROUP, examGroup);
        cv.put(Score.PAPERID, paperId);
        cv.put(Score.IMEI, imei);
        cv.put(Score.STARTTIME, startTime);
        cv.put(Score.ENDTIME, endTime);
        cv.put(Score.SUBJECT, subject);
        cv.put(Score.SCOOLCODE, schoolCode);
        cv.put(Score.STUDENTSERVERID, studentServerId);
        cv.put(Score.CLASSID, classId);
        cv.put(Score.SERVERID, serverId);
        cv.put(Score.DOWNLOAD_SERVERID, downloadServerId);
        if (stateId != null) {
            cv.put(Score.STATE, stateId);
            cv.put(Score.DISTRICT, districtId);
        }
        cv.put(Score.SERVER_STATUS, "1");
        upsert("Score", cv, Score.DOWNLOAD_SERVERID, serverKey(downloadServerId));
    }

    /** A score of a paper solved here (ResultActivity and its twins): not sent yet (server status "0"). */
    public long insertScoreDetails(int testId, String userNo, String fileCode, String testDate,
                                   int correctAnswers, int incorrectAnswers, int notAnswered,
                                   String correctDetails, String incorrectDetails, String notAnsweredDetails,
                                   String result, String time, String firstName, String lastName,
                                   String userMobile, String examId, String examGroup, String paperId,
                                   String startTime, String endTime, String schoolCode, String classId) {
        ContentValues cv = new ContentValues();
        cv.put(Score.TEST_ID, String.valueOf(testId));
        cv.put(Score.USER_NO, userNo);
        cv.put(Score.FILE_CODE, fileCode);
        cv.put(Score.TEST_DATE, testDate);
        cv.put(Score.CORRECT_ANSWERS, String.valueOf(correctAnswers));
        cv.put(Score.INCORRECT_ANSWERS, String.valueOf(incorrectAnswers));
        cv.put(Score.NOT_ANSWERED_QUESTIONS, String.valueOf(notAnswered));
        cv.put(Score.CORRECT_ANSWER_DETAILS, correctDetails);
        cv.put(Score.INCORRECT_ANSWERS_DETAILS, incorrectDetails);
        cv.put(Score.NOT_ANSWERED_QUESTIONS_DETAILS, notAnsweredDetails);
        cv.put(Score.RESULT, result);
        cv.put(Score.TIME, time);
        cv.put(Score.FIRSTNAME, firstName);
        cv.put(Score.LASTNAME, lastName);
        cv.put(Score.USERMOBILE, userMobile);
        cv.put(Score.EXAMID, examId);
        cv.put(Score.EXAMGROUP, examGroup);
        cv.put(Score.PAPERID, paperId);
        cv.put(Score.STARTTIME, startTime);
        cv.put(Score.ENDTIME, endTime);
        cv.put(Score.SCOOLCODE, schoolCode);
        cv.put(Score.CLASSID, classId);
        cv.put(Score.SERVER_STATUS, "0");
        return getDb().insert("Score", null, cv);
    }

    public void deleteScore() {
        getDb().delete("Score", Score.SERVER_STATUS + "=?", new String[]{"1"});
    }

    /** The scores of a test for a user, with the user's number also under "user_mobile_no". */
    public Cursor getDetailsScore(int testId, String examName, String userNo) {
        return getDb().rawQuery("select *, " + Score.USERMOBILE + " as user_mobile_no from Score where "
                + Score.TEST_ID + "=? and " + Score.USER_NO + "=? order by " + Score.ID,
                new String[]{String.valueOf(testId), userNo});
    }

    /** The highest download server id stored for a group and user; 0 when none. */
    public int getMAxServerIdScore(String examGroup, String userNo) {
        return getCount("select max(cast(" + Score.DOWNLOAD_SERVERID + " as integer)) from Score where "
                + Score.EXAMGROUP + "=? and " + Score.USER_NO + "=?", new String[]{examGroup, userNo});
    }

    /** Scores whose server status is the given one ("0": not sent yet). */
    public Cursor getScoreForSendToserver(String serverStatus) {
        return getDb().rawQuery("select * from Score where " + Score.SERVER_STATUS + "=?", new String[]{serverStatus});
    }

    public void updateDetailsScoreStatus(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Score.SERVERID, serverId);
        cv.put(Score.SERVER_STATUS, "1");
        getDb().update("Score", cv, Score.ID + "=?", new String[]{localId});
    }

    public ArrayList<String> getTestIdsFromStudentScore() {
        return getColumnList("select distinct " + Score.TEST_ID + " from Score order by " + Score.ID, null);
    }

    public ArrayList<Float> getCorrectAnswerFromStudentTestId(String testId) {
        ArrayList<Float> list = new ArrayList<Float>();
        for (String value : getColumnList("select " + Score.CORRECT_ANSWERS + " from Score where "
                + Score.TEST_ID + "=? order by " + Score.ID, new String[]{testId})) {
            list.add(Float.parseFloat(value));
        }
        return list;
    }

    public ArrayList<String> getTimeFromStudentTestId(String testId) {
        return getColumnList("select " + Score.TIME + " from Score where " + Score.TEST_ID + "=? order by "
                + Score.ID, new String[]{testId});
    }

    /** Whether a teacher's (school code) results of a test are stored. */
    public boolean getisDownloadedRecoredAvailableScore(String testId, String teacherMobile) {
        return getCount("select count(*) from Score where " + Score.TEST_ID + "=? and " + Score.SCOOLCODE + "=?",
                new String[]{testId, String.valueOf(teacherMobile)}) > 0;
    }

    public boolean getisRecoredAvailableScore(String examGroup, String userNo) {
        return getCount("select count(*) from Score where " + Score.EXAMGROUP + "=? and " + Score.USER_NO + "=?",
                new String[]{examGroup, userNo}) > 0;
    }

    /** A page of 20 results of a teacher's test, from the row offset, above the server id "from". */
    public ArrayList<Result> getAllDownloadedRecords(String teacherMobile, String testId, int offset, String from) {
        return getResults("select * from Score where " + Score.SCOOLCODE + "=? and " + Score.TEST_ID
                        + "=? and cast(" + Score.SERVERID + " as integer) > cast(? as integer) order by cast("
                        + Score.SERVERID + " as integer) limit 20 offset " + offset,
                new String[]{teacherMobile, testId, from});
    }

    /** The results of one group member in a test. */
    public ArrayList<Result> getPersonalResult(String testId, String userNo) {
        return getResults("select * from Score where " + Score.TEST_ID + "=? and " + Score.USER_NO
                + "=? order by " + Score.ID + " desc", new String[]{testId, userNo});
    }

    /** A user's results of a group, rows start to end (exclusive), newest first. */
    public ArrayList<Result> getPersonalResult(String examGroup, String userNo, int start, int end) {
        return getResults("select * from Score where " + Score.EXAMGROUP + "=? and " + Score.USER_NO
                        + "=? order by cast(" + Score.DOWNLOAD_SERVERID + " as integer) desc limit "
                        + Math.max(0, end - start) + " offset " + start,
                new String[]{examGroup, userNo});
    }

    /** The results of a test in a state (type 1), a district of it (type 2) or a school (type 3). */
    public ArrayList<Result> getPersonalResult(int stateId, int districtId, String udiseCode, String fileCode, int type) {
        if (type == 1) {
            return getResults("select * from Score where " + Score.FILE_CODE + "=? and " + Score.STATE + "=?",
                    new String[]{fileCode, String.valueOf(stateId)});
        } else if (type == 2) {
            return getResults("select * from Score where " + Score.FILE_CODE + "=? and " + Score.STATE + "=? and "
                    + Score.DISTRICT + "=?", new String[]{fileCode, String.valueOf(stateId), String.valueOf(districtId)});
        }
        return getResults("select * from Score where " + Score.FILE_CODE + "=? and " + Score.SCOOLCODE + "=?",
                new String[]{fileCode, udiseCode});
    }

    /** The user's latest result of a test, or null when the test was not solved. */
    public Result getLastSolvedPersonalResult(String testId, String userNo) {
        ArrayList<Result> results = getResults("select * from Score where " + Score.TEST_ID + "=? and "
                + Score.USER_NO + "=? order by " + Score.ID + " desc limit 1", new String[]{testId, userNo});
        return results.isEmpty() ? null : results.get(0);
    }

    private ArrayList<Result> getResults(String sql, String[] args) {
        ArrayList<Result> list = new ArrayList<Result>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            Result result = new Result();
            result.setID(col(cursor, Score.ID));
            result.setTEST_ID(col(cursor, Score.TEST_ID));
            result.setUSER_NO(col(cursor, Score.USER_NO));
            result.setFILE_CODE(col(cursor, Score.FILE_CODE));
            result.setTEST_DATE(col(cursor, Score.TEST_DATE));
            result.setCORRECT_ANSWERS(col(cursor, Score.CORRECT_ANSWERS));
            result.setINCORRECT_ANSWERS(col(cursor, Score.INCORRECT_ANSWERS));
            result.setNOT_ANSWERED_QUESTIONS(col(cursor, Score.NOT_ANSWERED_QUESTIONS));
            result.setCORRECT_ANSWER_DETAILS(col(cursor, Score.CORRECT_ANSWER_DETAILS));
            result.setINCORRECT_ANSWERS_DETAILS(col(cursor, Score.INCORRECT_ANSWERS_DETAILS));
            result.setNOT_ANSWERED_QUESTIONS_DETAILS(col(cursor, Score.NOT_ANSWERED_QUESTIONS_DETAILS));
            result.setRESULT(col(cursor, Score.RESULT));
            result.setTIME(col(cursor, Score.TIME));
            result.setFIRSTNAME(col(cursor, Score.FIRSTNAME));
            result.setLASTNAME(col(cursor, Score.LASTNAME));
            result.setUSERMOBILE(col(cursor, Score.USERMOBILE));
            result.setEXAMID(col(cursor, Score.EXAMID));
            result.setEXAMGROUP(col(cursor, Score.EXAMGROUP));
            result.setPAPERID(col(cursor, Score.PAPERID));
            result.setIMEI(col(cursor, Score.IMEI));
            result.setSTARTTIME(col(cursor, Score.STARTTIME));
            result.setENDTIME(col(cursor, Score.ENDTIME));
            result.setSUBJECT(col(cursor, Score.SUBJECT));
            result.setSCOOLCODE(col(cursor, Score.SCOOLCODE));
            result.setSTUDENTSERVERID(col(cursor, Score.STUDENTSERVERID));
            result.setCLASSID(col(cursor, Score.CLASSID));
            result.setSERVER_ID(col(cursor, Score.SERVERID));
            result.setD_SERVER_ID(col(cursor, Score.DOWNLOAD_SERVERID));
            result.setSERVER_STATUS(col(cursor, Score.SERVER_STATUS));
            result.setState(col(cursor, Score.STATE));
            result.setDistrict(col(cursor, Score.DISTRICT));
            result.setTaluka(col(cursor, Score.TALUKA));
            list.add(result);
        }
        cursor.close();
        return list;
    }

    /* The five lists of ResultOfSolvedPapers, matched by position: one entry a solved paper. */

    public ArrayList<String> getIdsTotalSolvedPapers(String examGroup, String userNo) {
        return getScoreColumn(Score.TEST_ID, examGroup, userNo);
    }

    public ArrayList<String> getCorrectAnswers(String examGroup, String userNo) {
        return getScoreColumn(Score.CORRECT_ANSWERS, examGroup, userNo);
    }

    public ArrayList<String> getIncorrectAnswerers(String examGroup, String userNo) {
        return getScoreColumn(Score.INCORRECT_ANSWERS, examGroup, userNo);
    }

    public ArrayList<String> getResult(String examGroup, String userNo) {
        return getScoreColumn(Score.RESULT, examGroup, userNo);
    }

    public ArrayList<String> getNotAnswered(String examGroup, String userNo) {
        return getScoreColumn(Score.NOT_ANSWERED_QUESTIONS, examGroup, userNo);
    }

    private ArrayList<String> getScoreColumn(String column, String examGroup, String userNo) {
        return getColumnList("select " + column + " from Score where " + Score.EXAMGROUP + "=? and "
                + Score.USER_NO + "=? order by " + Score.ID, new String[]{examGroup, userNo});
    }

    /** The attempts of a test paper (their dates label the chart of ResultAnalysis). */
    public ArrayList<String> getTotalSolvedPapers(String testId, String fileCode) {
        return getColumnList("select " + Score.TEST_DATE + " from Score where " + Score.TEST_ID + "=? and "
                + Score.FILE_CODE + "=? order by " + Score.ID, new String[]{testId, fileCode});
    }

    public ArrayList<String> getcountofcorrectanswers(String testId, String fileCode) {
        return getColumnList("select " + Score.CORRECT_ANSWERS + " from Score where " + Score.TEST_ID + "=? and "
                + Score.FILE_CODE + "=? order by " + Score.ID, new String[]{testId, fileCode});
    }

    /** The average number of correct answers of a student in a test; 0 without a result. */
    public float getavrMarksOfStudent(String testId, String userMobile) {
        Cursor cursor = getDb().rawQuery("select avg(" + Score.CORRECT_ANSWERS + ") from Score where "
                + Score.TEST_ID + "=? and " + Score.USERMOBILE + "=?", new String[]{testId, userMobile});
        float average = 0;
        if (cursor.moveToFirst()) {
            average = cursor.getFloat(0);
        }
        cursor.close();
        return average;
    }

    /* ---------------------------------------------------------------- G4: examinees of a social exam */

    /** An examinee registered for a social exam (one row each submit). */
    public void insertAllExamUserDetails(AllExamUser user) {
        ContentValues cv = new ContentValues();
        cv.put(AllExamUserDetails.USERMOBILE, user.getUserMobile());
        cv.put(AllExamUserDetails.FIRSTNAME, user.getFirstName());
        cv.put(AllExamUserDetails.LASTNAME, user.getLastName());
        cv.put(AllExamUserDetails.EXAMID, user.getExamId());
        cv.put(AllExamUserDetails.SCHOOLCODE, user.getSchoolCode());
        cv.put(AllExamUserDetails.DATE, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        getDb().insert("AllExamUserDetails", null, cv);
    }

    /** The exam rows of an examinee, to send with the score. */
    public Cursor getAllExamUserDetailsForSendDataToServer(String userMobile) {
        return getDb().rawQuery("select * from AllExamUserDetails where " + AllExamUserDetails.USERMOBILE + "=?",
                new String[]{userMobile});
    }

    /** The paper an examinee starts: stored on the examinee's row of the exam. */
    public void updateAllExamUserDetails(String userMobile, String examId, String examGroup, String paperId,
                                         String imei, String startTime, String endTime) {
        ContentValues cv = new ContentValues();
        cv.put(AllExamUserDetails.EXAM_GROUP, examGroup);
        cv.put(AllExamUserDetails.PAPERID, paperId);
        cv.put(AllExamUserDetails.FILECODE, paperId);
        cv.put(AllExamUserDetails.IMEI, imei);
        cv.put(AllExamUserDetails.START_TIME, startTime);
        cv.put(AllExamUserDetails.END_TIME, endTime);
        getDb().update("AllExamUserDetails", cv, AllExamUserDetails.USERMOBILE + "=? and " + AllExamUserDetails.EXAMID + "=?",
                new String[]{userMobile, examId});
    }

    /* ---------------------------------------------------------------- G4: split answers of a result */

    public void deleteSplittedRecords() {
        getDb().delete("Result_Split_Record", null, null);
    }

    /** The answers of a result split by question (one row a question). */
    public void insertSplitRecord(ArrayList<SplitRecords> records) {
        SQLiteDatabase db = getDb();
        for (SplitRecords record : records) {
            ContentValues cv = new ContentValues();
            cv.put(Result_Split_Record.RECORD_SERVERID, record.getRecord_serverid());
            cv.put(Result_Split_Record.MOBILENO, record.getMobileno());
            cv.put(Result_Split_Record.PAPER_NO, record.getPaperid());
            cv.put(Result_Split_Record.QUETION_NO, record.getQuetion_no());
            cv.put(Result_Split_Record.CORRECT_ANSWERS, record.getCorrect_answer());
            cv.put(Result_Split_Record.WRONG_ANSWERS, record.getIncorrect_answer());
            cv.put(Result_Split_Record.NOT_ANSWERED, record.getNotanswered());
            cv.put(Result_Split_Record.TIME, record.getTime());
            db.insert("Result_Split_Record", null, cv);
        }
    }

    /** How many students answered a question of a paper. */
    public int getOptionQuetion(String paperNo, String questionNo) {
        return getCount("select count(*) from Result_Split_Record where " + Result_Split_Record.PAPER_NO + "=? and "
                + Result_Split_Record.QUETION_NO + "=?", new String[]{paperNo, questionNo});
    }

    public int getCorrectOptionQuetion(String paperNo, String questionNo) {
        return countAnswered(Result_Split_Record.CORRECT_ANSWERS, paperNo, questionNo);
    }

    public int getWrongOptionQuetion(String paperNo, String questionNo) {
        return countAnswered(Result_Split_Record.WRONG_ANSWERS, paperNo, questionNo);
    }

    public int getNotAnsweredOption(String paperNo, String questionNo) {
        return countAnswered(Result_Split_Record.NOT_ANSWERED, paperNo, questionNo);
    }

    /** Rows of a question whose column holds a value ("NA" marks none). */
    private int countAnswered(String column, String paperNo, String questionNo) {
        return getCount("select count(*) from Result_Split_Record where " + Result_Split_Record.PAPER_NO + "=? and "
                + Result_Split_Record.QUETION_NO + "=? and " + column + "<>'NA'", new String[]{paperNo, questionNo});
    }

    /** How many students chose an option (right or wrong) for a question. */
    public float getOptionXNoOfStudents(String paperNo, String questionNo, String option) {
        return getCount("select count(*) from Result_Split_Record where " + Result_Split_Record.PAPER_NO + "=? and "
                        + Result_Split_Record.QUETION_NO + "=? and (" + Result_Split_Record.CORRECT_ANSWERS + "=? or "
                        + Result_Split_Record.WRONG_ANSWERS + "=?)",
                new String[]{paperNo, questionNo, option, option});
    }

    /** The students who chose an option for a question (their names as the stored results give them). */
    public ArrayList<UserMessage> getOptionXNoNameOfStudents(String paperNo, String questionNo, String option) {
        ArrayList<UserMessage> list = new ArrayList<UserMessage>();
        Cursor cursor = getDb().rawQuery("select r." + Result_Split_Record.MOBILENO + ", (select s." + Score.FIRSTNAME
                        + " || ' ' || s." + Score.LASTNAME + " from Score s where s." + Score.SERVERID + "=r."
                        + Result_Split_Record.RECORD_SERVERID + ") from Result_Split_Record r where r." + Result_Split_Record.PAPER_NO
                        + "=? and r." + Result_Split_Record.QUETION_NO + "=? and (r." + Result_Split_Record.CORRECT_ANSWERS
                        + "=? or r." + Result_Split_Record.WRONG_ANSWERS + "=?)",
                new String[]{paperNo, questionNo, option, option});
        while (cursor.moveToNext()) {
            UserMessage user = new UserMessage();
            user.setMobileno(cursor.getString(0));
            user.setName(cursor.getString(1));
            list.add(user);
        }
        cursor.close();
        return list;
    }

    /* ---------------------------------------------------------------- G4: theory marks */

    /** The total marks of a test, from its definition. */
    public String getExamTotalMarks(String testId) {
        String marks = firstString("select " + TEST_DEFINATION_COLUMN.MARKCORRA + " from TEST_DEFINATION_COLUMN where "
                + TEST_DEFINATION_COLUMN.TEST_ID + "=?", new String[]{testId});
        return marks == null ? "0" : marks;
    }

    public ArrayList<TheoryMarksBean> getTheoryMarks(String fileCode, String studentNumber) {
        return getTheoryMarksList("select * from TheoryMarks where " + TheoryMarks.FILECODE + "=? and "
                + TheoryMarks.STUDENT_NUMBER + "=? order by " + TheoryMarks.ID, new String[]{fileCode, studentNumber});
    }

    public ArrayList<TheoryMarksBean> getTheoryMarks(String fileCode, String studentNumber, String pageNumber) {
        return getTheoryMarksList("select * from TheoryMarks where " + TheoryMarks.FILECODE + "=? and "
                        + TheoryMarks.STUDENT_NUMBER + "=? and " + TheoryMarks.PAGENUMBER + "=? order by " + TheoryMarks.ID,
                new String[]{fileCode, studentNumber, pageNumber});
    }

    /** Marks given here and not uploaded yet. */
    public ArrayList<TheoryMarksBean> getUnMarks() {
        return getTheoryMarksList("select * from TheoryMarks where " + TheoryMarks.IS_UPDATE + "='0'", null);
    }

    private ArrayList<TheoryMarksBean> getTheoryMarksList(String sql, String[] args) {
        ArrayList<TheoryMarksBean> list = new ArrayList<TheoryMarksBean>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            TheoryMarksBean bean = new TheoryMarksBean();
            bean.setId(col(cursor, TheoryMarks.ID));
            bean.setServerid(col(cursor, TheoryMarks.SERVERID));
            bean.setFilecode(col(cursor, TheoryMarks.FILECODE));
            bean.setStudent_number(col(cursor, TheoryMarks.STUDENT_NUMBER));
            bean.setTeacher_number(col(cursor, TheoryMarks.TEACHER_NUMBER));
            bean.setPagenumber(col(cursor, TheoryMarks.PAGENUMBER));
            bean.setQuestion_id(col(cursor, TheoryMarks.QUESTION_ID));
            bean.setSub_questionid(col(cursor, TheoryMarks.SUB_QUESTIONID));
            bean.setSub_sub_questionid(col(cursor, TheoryMarks.SUB_SUB_QUESTION_ID));
            bean.setMarks(col(cursor, TheoryMarks.MARKS));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /**
     * Stores marks with the upload flag ("1" downloaded, "0" given here): one row a student's
     * (sub-sub-)question of a paper, so marking it again replaces the mark.
     */
    public void insertTheoryMarks(List<TheoryMarksBean> marks, String isUpdate) {
        SQLiteDatabase db = getDb();
        for (TheoryMarksBean bean : marks) {
            ContentValues cv = new ContentValues();
            cv.put(TheoryMarks.SERVERID, bean.getServerid());
            cv.put(TheoryMarks.FILECODE, bean.getFilecode());
            cv.put(TheoryMarks.STUDENT_NUMBER, bean.getStudent_number());
            cv.put(TheoryMarks.TEACHER_NUMBER, bean.getTeacher_number());
            cv.put(TheoryMarks.PAGENUMBER, bean.getPagenumber());
            cv.put(TheoryMarks.QUESTION_ID, bean.getQuestion_id());
            cv.put(TheoryMarks.SUB_QUESTIONID, bean.getSub_questionid());
            cv.put(TheoryMarks.SUB_SUB_QUESTION_ID, bean.getSub_sub_questionid());
            cv.put(TheoryMarks.MARKS, bean.getMarks());
            cv.put(TheoryMarks.IS_UPDATE, isUpdate);
            String where = TheoryMarks.FILECODE + "=? and " + TheoryMarks.STUDENT_NUMBER + "=? and "
                    + TheoryMarks.QUESTION_ID + "=? and " + TheoryMarks.SUB_QUESTIONID + "=? and "
                    + TheoryMarks.SUB_SUB_QUESTION_ID + "=?";
            String[] args = {String.valueOf(bean.getFilecode()), String.valueOf(bean.getStudent_number()),
                    String.valueOf(bean.getQuestion_id()), String.valueOf(bean.getSub_questionid()),
                    String.valueOf(bean.getSub_sub_questionid())};
            if (db.update("TheoryMarks", cv, where, args) == 0) {
                db.insert("TheoryMarks", null, cv);
            }
        }
    }

    /** An uploaded mark takes its server id; returns the rows changed. */
    public long updateMarks(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(TheoryMarks.SERVERID, serverId);
        cv.put(TheoryMarks.IS_UPDATE, "1");
        return getDb().update("TheoryMarks", cv, TheoryMarks.ID + "=?", new String[]{localId});
    }

    /* ---------------------------------------------------------------- G4: theory answer papers */

    /**
     * Stores an answer paper. Mode 0: a downloaded paper, new here; mode 1: a downloaded paper
     * already here (updated by server id, keeping the local path); any other mode: a paper saved
     * here, waiting for upload, one row a file code, student and type of file.
     */
    public long insertTheoryAnswer(TheoryPaperAnswer answer, int mode) {
        ContentValues cv = new ContentValues();
        cv.put(Theory_Answer_Paper.SERVER_ID, answer.getServer_id());
        cv.put(Theory_Answer_Paper.FILE_CODE, answer.getFile_code());
        cv.put(Theory_Answer_Paper.FILE_PATH, answer.getFile_path());
        cv.put(Theory_Answer_Paper.TYPE_OF_FILE, answer.getTypeoffile());
        cv.put(Theory_Answer_Paper.STUDENT_NAME, answer.getStudent_name());
        cv.put(Theory_Answer_Paper.STUDENT_NUMBER, answer.getStudent_number());
        cv.put(Theory_Answer_Paper.TEACHER_NUMBER, answer.getTeacherNumber());
        cv.put(Theory_Answer_Paper.MARKS, answer.getMarks());
        cv.put(Theory_Answer_Paper.QUESTIONWISEMARKS, answer.getQuestionwisemarks());
        cv.put(Theory_Answer_Paper.CREATED_DATE, answer.getDate());
        cv.put(Theory_Answer_Paper.TEACHER_EDIT_DATE, answer.getTeacherchecked_date());
        cv.put(Theory_Answer_Paper.IS_UPDATED, answer.getIs_updated());
        SQLiteDatabase db = getDb();
        if (mode == 1) {
            return db.update("Theory_Answer_Paper", cv, Theory_Answer_Paper.SERVER_ID + "=?",
                    new String[]{String.valueOf(answer.getServer_id())});
        }
        if (answer.getLocal_path() != null) {
            cv.put(Theory_Answer_Paper.LOCAL_PATH, answer.getLocal_path());
        }
        if (mode != 0) {
            int updated = db.update("Theory_Answer_Paper", cv, Theory_Answer_Paper.FILE_CODE + "=? and "
                            + Theory_Answer_Paper.STUDENT_NUMBER + "=? and " + Theory_Answer_Paper.TYPE_OF_FILE + "=?",
                    new String[]{String.valueOf(answer.getFile_code()), String.valueOf(answer.getStudent_number()),
                            String.valueOf(answer.getTypeoffile())});
            if (updated > 0) {
                return updated;
            }
        }
        return db.insert("Theory_Answer_Paper", null, cv);
    }

    /** An answer paper by its server id; null when it is not here. */
    public TheoryPaperAnswer getTheoryAnser(String serverId) {
        ArrayList<TheoryPaperAnswer> list = getTheoryAnswers("select * from Theory_Answer_Paper where "
                + Theory_Answer_Paper.SERVER_ID + "=?", new String[]{serverId});
        return list.isEmpty() ? null : list.get(0);
    }

    /** All the papers of a teacher's test (for the teacher). */
    public ArrayList<TheoryPaperAnswer> getTheoryAnser(String fileCode, String teacherNumber) {
        return getTheoryAnswers("select * from Theory_Answer_Paper where " + Theory_Answer_Paper.FILE_CODE + "=? and "
                + Theory_Answer_Paper.TEACHER_NUMBER + "=? order by " + Theory_Answer_Paper.ID, new String[]{fileCode, teacherNumber});
    }

    /** A student's own papers of a teacher's test. */
    public ArrayList<TheoryPaperAnswer> getTheoryAnser(String fileCode, String studentNumber, String teacherNumber) {
        return getTheoryAnswers("select * from Theory_Answer_Paper where " + Theory_Answer_Paper.FILE_CODE + "=? and "
                        + Theory_Answer_Paper.STUDENT_NUMBER + "=? and " + Theory_Answer_Paper.TEACHER_NUMBER + "=? order by "
                        + Theory_Answer_Paper.ID, new String[]{fileCode, studentNumber, teacherNumber});
    }

    /** A student's papers with the teacher's question paper (type "2") and sample answer (type "1"). */
    public ArrayList<TheoryPaperAnswer> getTheoryAnserWithSample(String fileCode, String studentNumber, String teacherNumber) {
        return getStudentPapersWith("('1','2')", fileCode, studentNumber, teacherNumber);
    }

    /** A student's papers with the teacher's question paper (type "2"). */
    public ArrayList<TheoryPaperAnswer> getTheoryAnserWithQuestion(String fileCode, String studentNumber, String teacherNumber) {
        return getStudentPapersWith("('2')", fileCode, studentNumber, teacherNumber);
    }

    private ArrayList<TheoryPaperAnswer> getStudentPapersWith(String teacherTypes, String fileCode, String studentNumber,
                                                              String teacherNumber) {
        return getTheoryAnswers("select * from Theory_Answer_Paper where " + Theory_Answer_Paper.FILE_CODE + "=? and "
                        + Theory_Answer_Paper.TEACHER_NUMBER + "=? and (" + Theory_Answer_Paper.STUDENT_NUMBER + "=? or "
                        + Theory_Answer_Paper.TYPE_OF_FILE + " in " + teacherTypes + ") order by " + Theory_Answer_Paper.ID,
                new String[]{fileCode, teacherNumber, studentNumber});
    }

    /** Papers saved here and not uploaded yet. */
    public ArrayList<TheoryPaperAnswer> uploadTheoryANswer() {
        return getTheoryAnswers("select * from Theory_Answer_Paper where " + Theory_Answer_Paper.IS_UPDATED + "='0'", null);
    }

    private ArrayList<TheoryPaperAnswer> getTheoryAnswers(String sql, String[] args) {
        ArrayList<TheoryPaperAnswer> list = new ArrayList<TheoryPaperAnswer>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            TheoryPaperAnswer answer = new TheoryPaperAnswer();
            answer.setId(col(cursor, Theory_Answer_Paper.ID));
            answer.setServer_id(col(cursor, Theory_Answer_Paper.SERVER_ID));
            answer.setFile_code(col(cursor, Theory_Answer_Paper.FILE_CODE));
            answer.setFile_path(col(cursor, Theory_Answer_Paper.FILE_PATH));
            answer.setLocal_path(col(cursor, Theory_Answer_Paper.LOCAL_PATH));
            answer.setFileuploaded(col(cursor, Theory_Answer_Paper.FILE_UPLOADED));
            answer.setTypeoffile(col(cursor, Theory_Answer_Paper.TYPE_OF_FILE));
            answer.setStudent_name(col(cursor, Theory_Answer_Paper.STUDENT_NAME));
            answer.setStudent_number(col(cursor, Theory_Answer_Paper.STUDENT_NUMBER));
            answer.setTeacherNumber(col(cursor, Theory_Answer_Paper.TEACHER_NUMBER));
            answer.setMarks(col(cursor, Theory_Answer_Paper.MARKS));
            answer.setQuestionwisemarks(col(cursor, Theory_Answer_Paper.QUESTIONWISEMARKS));
            answer.setDate(col(cursor, Theory_Answer_Paper.CREATED_DATE));
            answer.setTeacherchecked_date(col(cursor, Theory_Answer_Paper.TEACHER_EDIT_DATE));
            answer.setIs_updated(col(cursor, Theory_Answer_Paper.IS_UPDATED));
            list.add(answer);
        }
        cursor.close();
        return list;
    }

    public boolean isTheoryPaperDetailsAvailable2(String serverId) {
        return getCount("select count(*) from Theory_Answer_Paper where " + Theory_Answer_Paper.SERVER_ID + "=?",
                new String[]{serverId}) > 0;
    }

    /** An uploaded answer paper takes its server id. */
    public long updateAnswersBy(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Theory_Answer_Paper.SERVER_ID, serverId);
        cv.put(Theory_Answer_Paper.IS_UPDATED, "1");
        return getDb().update("Theory_Answer_Paper", cv, Theory_Answer_Paper.ID + "=?", new String[]{localId});
    }

    /** Where the paper was saved on this device. */
    public void updateFilePathTheory(String serverId, String localPath) {
        ContentValues cv = new ContentValues();
        cv.put(Theory_Answer_Paper.LOCAL_PATH, localPath);
        getDb().update("Theory_Answer_Paper", cv, Theory_Answer_Paper.SERVER_ID + "=?", new String[]{serverId});
    }

    /** The upload status of a checked paper with its question-wise and total marks. */
    public void updateUploadStatusTheory(String serverId, String uploaded, String questionWiseMarks, int marks) {
        ContentValues cv = new ContentValues();
        cv.put(Theory_Answer_Paper.FILE_UPLOADED, uploaded);
        cv.put(Theory_Answer_Paper.QUESTIONWISEMARKS, questionWiseMarks);
        cv.put(Theory_Answer_Paper.MARKS, String.valueOf(marks));
        getDb().update("Theory_Answer_Paper", cv, Theory_Answer_Paper.SERVER_ID + "=?", new String[]{serverId});
    }

    /* ---------------------------------------------------------------- G5: courses */

    /** The teacher of the course the registered user bought last. */
    public String getActiveCourseTeacherMobile() {
        String mobile = firstString("select c." + Course_Rate_Table.CREATED_BY + " from Course_Rate_Table c, PurchaedCourse p where p."
                + PurchaedCourse.COURSE_ID + "=c." + Course_Rate_Table.SERVER_ID + " and p." + PurchaedCourse.CREATED_BY
                + "=? order by p." + PurchaedCourse.ID + " desc limit 1", new String[]{String.valueOf(getRegistredMobile())});
        return mobile == null ? "" : mobile;
    }

    /** The groups made for a course (or "bat_" + batch id). */
    public ArrayList<CustomGroupBeen> getCourseGroupCourse(String courseId) {
        ArrayList<CustomGroupBeen> list = new ArrayList<CustomGroupBeen>();
        Cursor cursor = getDb().rawQuery("select * from CREATE_GROUP where " + CREATE_GROUP.COURSE_ID + "=?",
                new String[]{courseId});
        while (cursor.moveToNext()) {
            CustomGroupBeen bean = new CustomGroupBeen();
            bean.setId(col(cursor, CREATE_GROUP.ID));
            bean.setGrpId(col(cursor, CREATE_GROUP.GRP_ID));
            bean.setGrpName(col(cursor, CREATE_GROUP.GRP_NAME));
            bean.setStatus(col(cursor, CREATE_GROUP.GRP_STATUS));
            bean.setImg_str(col(cursor, CREATE_GROUP.IMG_URL));
            bean.setCourse_id(col(cursor, CREATE_GROUP.COURSE_ID));
            bean.setCrettedBy(col(cursor, CREATE_GROUP.GRP_CREATTED_BY));
            bean.setCrettedDate(col(cursor, CREATE_GROUP.GRP_CREATTED_DATE));
            bean.setCrettedTime(col(cursor, CREATE_GROUP.GRP_CREATTED_TIME));
            list.add(bean);
        }
        cursor.close();
        return list;
    }

    /** A teacher's courses (own == true: all of them; else the active ones, status "1"). */
    public ArrayList<CourseRate> getCourseRAte(String createdBy, boolean own) {
        if (own) {
            return getCourseRates("select * from Course_Rate_Table where " + Course_Rate_Table.CREATED_BY + "=?",
                    new String[]{createdBy});
        }
        return getCourseRates("select * from Course_Rate_Table where " + Course_Rate_Table.CREATED_BY + "=? and "
                + Course_Rate_Table.STATUS + "='1'", new String[]{createdBy});
    }

    /** The courses of a class and subject. */
    public ArrayList<CourseRate> getCourseRAte(String classId, String subjectId) {
        return getCourseRates("select * from Course_Rate_Table where " + Course_Rate_Table.CLASS_ID + "=? and "
                + Course_Rate_Table.SUBJECT_ID + "=?", new String[]{classId, subjectId});
    }

    /** A course by its server id; null when it is not here (also for no id, as the Virtual School opens without a course). */
    public CourseRate getCourseRate(String serverId) {
        return firstCourseRate(getCourseRates("select * from Course_Rate_Table where " + Course_Rate_Table.SERVER_ID + "=?",
                new String[]{String.valueOf(serverId)}));
    }

    /** A teacher's course of a chapter; null when none (also for a video without subject or chapter). */
    public CourseRate getCourseRate(String subjectId, String chapterId, String createdBy) {
        return firstCourseRate(getCourseRates("select * from Course_Rate_Table where " + Course_Rate_Table.SUBJECT_ID
                        + "=? and " + Course_Rate_Table.CHAPTER_ID + "=? and " + Course_Rate_Table.CREATED_BY + "=?",
                new String[]{String.valueOf(subjectId), String.valueOf(chapterId), String.valueOf(createdBy)}));
    }

    /** A teacher's course of a subject in a class; null when none. */
    public CourseRate getCourseRate2(String subjectId, String classId, String createdBy) {
        return firstCourseRate(getCourseRates("select * from Course_Rate_Table where " + Course_Rate_Table.SUBJECT_ID
                        + "=? and " + Course_Rate_Table.CLASS_ID + "=? and " + Course_Rate_Table.CREATED_BY + "=?",
                new String[]{subjectId, classId, createdBy}));
    }

    private static CourseRate firstCourseRate(ArrayList<CourseRate> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /** Stores courses, once per server id (the exam group goes in the group id). */
    public void saveCourseRate(ArrayList<CourseRate> courses) {
        for (CourseRate course : courses) {
            ContentValues cv = new ContentValues();
            cv.put(Course_Rate_Table.SERVER_ID, course.getServer_id());
            cv.put(Course_Rate_Table.GROUP_ID, course.getExamgroup());
            cv.put(Course_Rate_Table.CLASS_ID, course.getClass_id());
            cv.put(Course_Rate_Table.MEDIUM, course.getMedium());
            cv.put(Course_Rate_Table.SUBJECT_ID, course.getSubject_id());
            cv.put(Course_Rate_Table.SUBJECT_NAME, course.getSubject_name());
            cv.put(Course_Rate_Table.CHAPTER_ID, course.getChapter_id());
            cv.put(Course_Rate_Table.CHAPTER_NAME, course.getChapter_name());
            cv.put(Course_Rate_Table.DESCRIPTION, course.getDescription());
            cv.put(Course_Rate_Table.IMAGE, course.getImage());
            cv.put(Course_Rate_Table.RATE, course.getRate());
            cv.put(Course_Rate_Table.OFFER, course.getOffer());
            cv.put(Course_Rate_Table.STATUS, course.getStatus());
            cv.put(Course_Rate_Table.CREATED_BY, course.getCreated_by());
            cv.put(Course_Rate_Table.CREATED_DATE, course.getCreated_date());
            cv.put(Course_Rate_Table.MODIFY_BY, course.getModify_by());
            cv.put(Course_Rate_Table.MODIFY_DATE, course.getModify_date());
            upsert("Course_Rate_Table", cv, Course_Rate_Table.SERVER_ID, serverKey(course.getServer_id()));
        }
    }

    /** The courses saved here and not uploaded yet (status "0"). */
    public ArrayList<CourseRate> getUnUploadedCourseRates() {
        return getCourseRates("select * from Course_Rate_Table where " + Course_Rate_Table.STATUS + "=?", new String[]{"0"});
    }

    /** An uploaded course takes its server id and status "1". */
    public void updateCourseRate(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Course_Rate_Table.SERVER_ID, serverId);
        cv.put(Course_Rate_Table.STATUS, "1");
        getDb().update("Course_Rate_Table", cv, Course_Rate_Table.ID + "=?", new String[]{localId});
    }

    private ArrayList<CourseRate> getCourseRates(String sql, String[] args) {
        ArrayList<CourseRate> list = new ArrayList<CourseRate>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            CourseRate course = new CourseRate();
            course.setId(col(cursor, Course_Rate_Table.ID));
            course.setServer_id(col(cursor, Course_Rate_Table.SERVER_ID));
            course.setExamgroup(col(cursor, Course_Rate_Table.GROUP_ID));
            course.setClass_id(col(cursor, Course_Rate_Table.CLASS_ID));
            course.setMedium(col(cursor, Course_Rate_Table.MEDIUM));
            course.setSubject_id(col(cursor, Course_Rate_Table.SUBJECT_ID));
            course.setSubject_name(col(cursor, Course_Rate_Table.SUBJECT_NAME));
            course.setChapter_id(col(cursor, Course_Rate_Table.CHAPTER_ID));
            course.setChapter_name(col(cursor, Course_Rate_Table.CHAPTER_NAME));
            course.setDescription(col(cursor, Course_Rate_Table.DESCRIPTION));
            course.setImage(col(cursor, Course_Rate_Table.IMAGE));
            course.setRate(col(cursor, Course_Rate_Table.RATE));
            course.setOffer(col(cursor, Course_Rate_Table.OFFER));
            course.setStatus(col(cursor, Course_Rate_Table.STATUS));
            course.setCreated_by(col(cursor, Course_Rate_Table.CREATED_BY));
            course.setCreated_date(col(cursor, Course_Rate_Table.CREATED_DATE));
            course.setModify_by(col(cursor, Course_Rate_Table.MODIFY_BY));
            course.setModify_date(col(cursor, Course_Rate_Table.MODIFY_DATE));
            list.add(course);
        }
        cursor.close();
        return list;
    }

    /* ---------------------------------------------------------------- G5: batches */

    /** The batches of a course; none for a new course (no id yet). */
    public ArrayList<BatchBean> getBatchRAte(String courseId) {
        return getBatches("select * from Batch_Rate_Table where " + Batch_Rate_Table.COURSE_ID + "=?", new String[]{String.valueOf(courseId)});
    }

    /** A batch by its server id; null when it is not here. */
    public BatchBean getBatchRAte2(String serverId) {
        ArrayList<BatchBean> list = getBatches("select * from Batch_Rate_Table where " + Batch_Rate_Table.SERVER_ID + "=?",
                new String[]{serverId});
        return list.isEmpty() ? null : list.get(0);
    }

    /** Stores batches: once per server id, a batch not uploaded yet once per local id. */
    public void saveBatchRate(ArrayList<BatchBean> batches) {
        SQLiteDatabase db = getDb();
        for (BatchBean batch : batches) {
            ContentValues cv = new ContentValues();
            cv.put(Batch_Rate_Table.SERVER_ID, batch.getServer_id());
            cv.put(Batch_Rate_Table.COURSE_ID, batch.getCourse_id());
            cv.put(Batch_Rate_Table.NAME, batch.getName());
            cv.put(Batch_Rate_Table.RATE, batch.getRate());
            cv.put(Batch_Rate_Table.OFFER, batch.getOffer());
            cv.put(Batch_Rate_Table.DAYS, batch.getDays());
            cv.put(Batch_Rate_Table.START_DATE, batch.getStart_date());
            cv.put(Batch_Rate_Table.END_DATE, batch.getEnd_date());
            cv.put(Batch_Rate_Table.START_TIME, batch.getStartTime());
            cv.put(Batch_Rate_Table.END_TIME, batch.getEndTime());
            cv.put(Batch_Rate_Table.ACTIVE, batch.getActive());
            cv.put(Batch_Rate_Table.STATUS, batch.getStatus());
            cv.put(Batch_Rate_Table.CREATED_BY, batch.getCreated_by());
            cv.put(Batch_Rate_Table.CREATED_DATE, batch.getCreated_date());
            int updated = 0;
            if (hasServerId(batch.getServer_id())) {
                updated = db.update("Batch_Rate_Table", cv, Batch_Rate_Table.SERVER_ID + "=?",
                        new String[]{batch.getServer_id()});
            } else if (batch.getId() != null) {
                updated = db.update("Batch_Rate_Table", cv, Batch_Rate_Table.ID + "=?", new String[]{batch.getId()});
            }
            if (updated == 0) {
                long id = db.insert("Batch_Rate_Table", null, cv);
                batch.setId(String.valueOf(id));
            }
        }
    }

    private ArrayList<BatchBean> getBatches(String sql, String[] args) {
        ArrayList<BatchBean> list = new ArrayList<BatchBean>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            BatchBean batch = new BatchBean();
            batch.setId(col(cursor, Batch_Rate_Table.ID));
            batch.setServer_id(col(cursor, Batch_Rate_Table.SERVER_ID));
            batch.setCourse_id(col(cursor, Batch_Rate_Table.COURSE_ID));
            batch.setName(col(cursor, Batch_Rate_Table.NAME));
            batch.setRate(col(cursor, Batch_Rate_Table.RATE));
            batch.setOffer(col(cursor, Batch_Rate_Table.OFFER));
            batch.setDays(col(cursor, Batch_Rate_Table.DAYS));
            batch.setStart_date(col(cursor, Batch_Rate_Table.START_DATE));
            batch.setEnd_date(col(cursor, Batch_Rate_Table.END_DATE));
            batch.setStartTime(col(cursor, Batch_Rate_Table.START_TIME));
            batch.setEndTime(col(cursor, Batch_Rate_Table.END_TIME));
            batch.setActive(col(cursor, Batch_Rate_Table.ACTIVE));
            batch.setStatus(col(cursor, Batch_Rate_Table.STATUS));
            batch.setCreated_by(col(cursor, Batch_Rate_Table.CREATED_BY));
            batch.setCreated_date(col(cursor, Batch_Rate_Table.CREATED_DATE));
            list.add(batch);
        }
        cursor.close();
        return list;
    }

    public void updateActiveBatchRate(String active, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Batch_Rate_Table.ACTIVE, active);
        getDb().update("Batch_Rate_Table", cv, Batch_Rate_Table.SERVER_ID + "=?", new String[]{serverId});
    }

    /* ---------------------------------------------------------------- G5: licences */

    /** The rate of a user type (category) for an exam. */
    public String getExamAmount(String userType, String examId) {
        String amount = firstString("select " + LicenceRate.One_Months_Amount + " from LicenceRate where "
                + LicenceRate.Category + "=? and " + LicenceRate.ExamName + "=?", new String[]{userType, examId});
        return amount == null ? "0" : amount;
    }

    /** Stores the plan rates the server lists (DownloadLicenseRateList), each replacing the one of its scheme, user type and exam. */
    public void saveLicenceRate(ArrayList<LicenceRateBean> rates) {
        for (LicenceRateBean rate : rates) {
            getDb().delete("LicenceRate", LicenceRate.Scheme_Name + "=? and " + LicenceRate.Category + "=? and "
                            + LicenceRate.ExamGroup + "=? and " + LicenceRate.ExamName + "=?",
                    new String[]{rate.getScheme(), rate.getCategory(), rate.getExamGroup(), rate.getExamName()});
            ContentValues cv = new ContentValues();
            cv.put(LicenceRate.ExamGroup, rate.getExamGroup());
            cv.put(LicenceRate.ExamName, rate.getExamName());
            cv.put(LicenceRate.Scheme_Name, rate.getScheme());
            cv.put(LicenceRate.Category, rate.getCategory());
            cv.put(LicenceRate.Scheme_Validity, rate.getSchemeValidity());
            cv.put(LicenceRate.One_Months_Amount, rate.getOneMonth());
            cv.put(LicenceRate.Two_Months_Amount, rate.getTwoMonth());
            cv.put(LicenceRate.Three_Months_Amount, rate.getThreeMonth());
            cv.put(LicenceRate.Six_Months_Amount, rate.getSixMonth());
            cv.put(LicenceRate.Twelve_Months_Amount, rate.getTwelveMonth());
            getDb().insert("LicenceRate", null, cv);
        }
    }

    public ArrayList<String> getListOfSchemes() {
        return getColumnList("select distinct " + LicenceRate.Scheme_Name + " from LicenceRate", null);
    }

    /** The user types (categories) of a scheme. */
    public ArrayList<String> getListOfCatatgory(String scheme) {
        return getColumnList("select distinct " + LicenceRate.Category + " from LicenceRate where "
                + LicenceRate.Scheme_Name + "=?", new String[]{scheme});
    }

    /**
     * The rates of a scheme and user type for an exam; null when none is stored, or when no scheme is chosen yet
     * or no exam is known (a plan chosen by exam group only).
     */
    public LicenceRateBean getListOfCatatgory(String scheme, String category, String examGroup, String examName) {
        if (scheme == null || examName == null) {
            return null;
        }
        Cursor cursor = getDb().rawQuery("select * from LicenceRate where " + LicenceRate.Scheme_Name + "=? and "
                        + LicenceRate.Category + "=? and " + LicenceRate.ExamGroup + "=? and " + LicenceRate.ExamName + "=?",
                new String[]{scheme, category, examGroup, examName});
        LicenceRateBean bean = null;
        if (cursor.moveToFirst()) {
            bean = new LicenceRateBean();
            bean.setId(col(cursor, LicenceRate.ID));
            bean.setExamName(col(cursor, LicenceRate.ExamName));
            bean.setExamGroup(col(cursor, LicenceRate.ExamGroup));
            bean.setScheme(col(cursor, LicenceRate.Scheme_Name));
            bean.setCategory(col(cursor, LicenceRate.Category));
            bean.setGroupName(col(cursor, LicenceRate.GroupName));
            bean.setOneMonth(col(cursor, LicenceRate.One_Months_Amount));
            bean.setTwoMonth(col(cursor, LicenceRate.Two_Months_Amount));
            bean.setThreeMonth(col(cursor, LicenceRate.Three_Months_Amount));
            bean.setSixMonth(col(cursor, LicenceRate.Six_Months_Amount));
            bean.setTwelveMonth(col(cursor, LicenceRate.Twelve_Months_Amount));
            bean.setSchemeValidity(col(cursor, LicenceRate.Scheme_Validity));
            bean.setServerId(col(cursor, LicenceRate.ServerId));
        }
        cursor.close();
        return bean;
    }

    /** A licence of the exam that is active (status "1") and whose expiry date is today or later. */
    private boolean isLicenceValid(Cursor cursor) {
        if (!"1".equals(col(cursor, LicenceDetails.STATUS))) {
            return false;
        }
        Date expiry = parseLicenceDate(col(cursor, LicenceDetails.EXPIRY_DATE));
        return expiry != null && !expiry.before(today());
    }

    /** The user type of the exam's valid licence; 0 without one (free user). */
    public long getUserTypeForExamid(String examId) {
        Cursor cursor = getDb().rawQuery("select * from LicenceDetails where " + LicenceDetails.EXAM + "=?",
                new String[]{examId});
        long userType = 0;
        while (cursor.moveToNext()) {
            if (isLicenceValid(cursor)) {
                try {
                    userType = Math.max(userType, Long.parseLong(col(cursor, LicenceDetails.USER_TYPE)));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        cursor.close();
        return userType;
    }

    /** Days from today to the expiry of the exam's licence (negative once expired); 0 without a licence. */
    public int getRemainingDays(String examId) {
        Cursor cursor = getDb().rawQuery("select " + LicenceDetails.EXPIRY_DATE + " from LicenceDetails where "
                + LicenceDetails.EXAM + "=? and " + LicenceDetails.STATUS + "='1'", new String[]{examId});
        Date last = null;
        while (cursor.moveToNext()) {
            Date expiry = parseLicenceDate(cursor.getString(0));
            if (expiry != null && (last == null || expiry.after(last))) {
                last = expiry;
            }
        }
        cursor.close();
        if (last == null) {
            return 0;
        }
        return (int) Math.round((last.getTime() - today().getTime()) / (24.0 * 60 * 60 * 1000));
    }

    /**
     * The licence of an exam: [0] the exam, [1] the licence key (null without an active licence),
     * [2] its user type, [3] its expiry date while it is not past (null once expired).
     */
    public String[] getTestIdAndLicenceDetails(String examGroup, String examId, String groupId, String classId) {
        String[] details = new String[4];
        details[0] = examId;
        Cursor cursor = getDb().rawQuery("select * from LicenceDetails where " + LicenceDetails.EXAM_GROUP + "=? and "
                        + LicenceDetails.EXAM + "=? and " + LicenceDetails.STATUS + "='1' order by " + LicenceDetails.ID + " desc",
                new String[]{examGroup, examId});
        if (cursor.moveToFirst()) {
            String key = col(cursor, LicenceDetails.SCRATCH_CODE);
            details[1] = key != null ? key : col(cursor, LicenceDetails.COUPAN_CODE);
            if (details[1] == null) {
                details[1] = "";
            }
            details[2] = col(cursor, LicenceDetails.USER_TYPE);
            if (isLicenceValid(cursor)) {
                details[3] = col(cursor, LicenceDetails.EXPIRY_DATE);
            }
        }
        cursor.close();
        return details;
    }

    /** The user type of the exam's active licence when it is the type asked; "0" otherwise. */
    public String getUserTypeFromLicenceKey(String examGroup, String examId, int userType, String classId) {
        int count = getCount("select count(*) from LicenceDetails where " + LicenceDetails.EXAM_GROUP + "=? and "
                        + LicenceDetails.EXAM + "=? and " + LicenceDetails.USER_TYPE + "=? and " + LicenceDetails.STATUS + "='1'",
                new String[]{examGroup, examId, String.valueOf(userType)});
        return count > 0 ? String.valueOf(userType) : "0";
    }

    /** Licences bought through the payment screen. */
    public void insertLicenceDetailsFRomServer(ArrayList<LicenceBean> licences) {
        for (LicenceBean bean : licences) {
            ContentValues cv = new ContentValues();
            cv.put(LicenceDetails.EXAM, bean.getExamName());
            cv.put(LicenceDetails.EXAM_GROUP, String.valueOf(bean.getExampGroup()));
            cv.put(LicenceDetails.SCRATCH_CODE, bean.getScratchCode());
            cv.put(LicenceDetails.COUPAN_CODE, bean.getCoupanCode());
            cv.put(LicenceDetails.EXPIRY_DATE, bean.getExpireDate());
            cv.put(LicenceDetails.STATUS, String.valueOf(bean.getStatus()));
            cv.put(LicenceDetails.IMEI, bean.getImei());
            cv.put(LicenceDetails.USED_DATE, bean.getUsedDate());
            cv.put(LicenceDetails.USER_TYPE, String.valueOf(bean.getUserType()));
            cv.put(LicenceDetails.RegularPartial, bean.getRegularPartial());
            cv.put(LicenceDetails.DiscountAmount, bean.getDiscountAmount());
            saveLicence(cv, String.valueOf(bean.getExampGroup()), bean.getExamName());
        }
    }

    /** A licence key the server accepted: one licence row an exam of a group. */
    public void updateCoupanCodeStatus(String status, String examGroup, String examId, String coupanCode,
                                       String scratchCode, String userType, String imei, String classId,
                                       String expiryDate) {
        ContentValues cv = new ContentValues();
        cv.put(LicenceDetails.STATUS, status);
        cv.put(LicenceDetails.EXAM_GROUP, examGroup);
        cv.put(LicenceDetails.EXAM, examId);
        cv.put(LicenceDetails.COUPAN_CODE, coupanCode);
        cv.put(LicenceDetails.SCRATCH_CODE, scratchCode);
        cv.put(LicenceDetails.USER_TYPE, userType);
        cv.put(LicenceDetails.IMEI, imei);
        cv.put(LicenceDetails.EXPIRY_DATE, expiryDate);
        saveLicence(cv, examGroup, examId);
    }

    private void saveLicence(ContentValues cv, String examGroup, String examId) {
        SQLiteDatabase db = getDb();
        if (db.update("LicenceDetails", cv, LicenceDetails.EXAM_GROUP + "=? and " + LicenceDetails.EXAM + "=?",
                new String[]{examGroup, examId}) == 0) {
            db.insert("LicenceDetails", null, cv);
        }
    }

    /** Whether today is the exam date of a test (file code). */
    public boolean validateExamDate(String fileCode) {
        String date = firstString("select " + Exam_Details.ExamDate + " from Exam_Details where "
                + Exam_Details.FileCode + "=?", new String[]{fileCode});
        Date examDate = null;
        for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"}) {
            if (examDate == null) {
                examDate = parseDate(date, pattern);
            }
        }
        return examDate != null && examDate.equals(today());
    }

    /** A stored date, or null when the value holds none in the pattern. */
    private static Date parseDate(String value, String pattern) {
        if (value == null || value.length() == 0) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            return format.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    /* ---------------------------------------------------------------- G5: payments */

    /** Whether the user paid (status success) for an option code on this device. */
    public boolean isAlreadyPayment(String keyword, String mobileNo, String imei) {
        return getCount("select count(*) from PaymentDetails where " + PaymentDetails.PAYMENT_KEYWORD + "=? and "
                        + PaymentDetails.MOBILENO + "=? and " + PaymentDetails.IMEI + "=? and upper("
                        + PaymentDetails.PAYMENT_STATUS + ")='SUCCESS'",
                new String[]{keyword, mobileNo, imei}) > 0;
    }

    /** A payment the server took (by its PayU id) is marked uploaded. */
    public void updatePaymentDetails(String payuId) {
        ContentValues cv = new ContentValues();
        cv.put(PaymentDetails.STATUS, "1");
        getDb().update("PaymentDetails", cv, PaymentDetails.PAYUID + "=?", new String[]{payuId});
    }

    public void updatetPaymentDetails(String payuId, String serverId, String paymentStatus) {
        ContentValues cv = new ContentValues();
        cv.put(PaymentDetails.SERVERID, serverId);
        cv.put(PaymentDetails.PAYMENT_STATUS, paymentStatus);
        getDb().update("PaymentDetails", cv, PaymentDetails.PAYUID + "=?", new String[]{payuId});
    }

    /* ---------------------------------------------------------------- G5: batch purchases */

    public ArrayList<PurchsedBatch> getPartPurchased_BATCH(String batchId) {
        return getPurchasedBatches("select * from PurchaedBatch where " + PurchaedBatch.BATCH_ID + "=?",
                new String[]{batchId});
    }

    /** The purchase of a batch paid by a wallet transaction; null when none. */
    public PurchsedBatch getPurchased_BATCH(String rechargeWalletId) {
        ArrayList<PurchsedBatch> list = getPurchasedBatches("select * from PurchaedBatch where "
                + PurchaedBatch.RECHARGEWALLET + "=?", new String[]{rechargeWalletId});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The server id of a course purchase's place in a batch; "0" when it has none. */
    public String getPurchaseBATCHid(String batchId, String purchasedId) {
        String serverId = firstString("select " + PurchaedBatch.SERVER_ID + " from PurchaedBatch where "
                + PurchaedBatch.BATCH_ID + "=? and " + PurchaedBatch.PURCHASED_ID + "=?", new String[]{batchId, purchasedId});
        return serverId == null ? "0" : serverId;
    }

    public boolean isPurchaseBATCHExists(String batchId, String purchasedId) {
        return getCount("select count(*) from PurchaedBatch where " + PurchaedBatch.BATCH_ID + "=? and "
                + PurchaedBatch.PURCHASED_ID + "=?", new String[]{batchId, purchasedId}) > 0;
    }

    /** One row a course purchase in a batch. */
    public void savePurchase_Batch(ArrayList<PurchsedBatch> batches) {
        SQLiteDatabase db = getDb();
        for (PurchsedBatch batch : batches) {
            ContentValues cv = new ContentValues();
            cv.put(PurchaedBatch.SERVER_ID, batch.getServer_id());
            cv.put(PurchaedBatch.BATCH_ID, batch.getBatch_id());
            cv.put(PurchaedBatch.PURCHASED_ID, batch.getPurchased_id());
            cv.put(PurchaedBatch.RECHARGEWALLET, batch.getRechargeWalletId());
            cv.put(PurchaedBatch.STATUS, batch.getStatus());
            if (db.update("PurchaedBatch", cv, PurchaedBatch.BATCH_ID + "=? and " + PurchaedBatch.PURCHASED_ID + "=?",
                    new String[]{String.valueOf(batch.getBatch_id()), String.valueOf(batch.getPurchased_id())}) == 0) {
                db.insert("PurchaedBatch", null, cv);
            }
        }
    }

    private ArrayList<PurchsedBatch> getPurchasedBatches(String sql, String[] args) {
        ArrayList<PurchsedBatch> list = new ArrayList<PurchsedBatch>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            PurchsedBatch batch = new PurchsedBatch();
            batch.setId(col(cursor, PurchaedBatch.ID));
            batch.setLocalId(col(cursor, PurchaedBatch.ID));
            batch.setServer_id(col(cursor, PurchaedBatch.SERVER_ID));
            batch.setBatch_id(col(cursor, PurchaedBatch.BATCH_ID));
            batch.setPurchased_id(col(cursor, PurchaedBatch.PURCHASED_ID));
            batch.setRechargeWalletId(col(cursor, PurchaedBatch.RECHARGEWALLET));
            batch.setStatus(col(cursor, PurchaedBatch.STATUS));
            list.add(batch);
        }
        cursor.close();
        return list;
    }

    /* ---------------------------------------------------------------- G5: course purchases */

    /** Stores purchases: once per server id, a purchase not uploaded yet as a new row. */
    public void savePurchase_Course(ArrayList<Purchased_Course> purchases) {
        for (Purchased_Course purchase : purchases) {
            ContentValues cv = new ContentValues();
            cv.put(PurchaedCourse.SERVER_ID, purchase.getServer_id());
            cv.put(PurchaedCourse.COURSE_ID, purchase.getCourse_id());
            cv.put(PurchaedCourse.USER_NAME, purchase.getUsername());
            cv.put(PurchaedCourse.MAILID, purchase.getEmailId());
            cv.put(PurchaedCourse.PAID_AMOUNT, purchase.getPaid_amount());
            cv.put(PurchaedCourse.RECHARGE_WALLET_ID, purchase.getRechargeWalletId());
            cv.put(PurchaedCourse.STATUS, purchase.getStatus());
            cv.put(PurchaedCourse.CREATED_BY, purchase.getCreated_by());
            cv.put(PurchaedCourse.CREATED_DATE, purchase.getCreated_date());
            upsert("PurchaedCourse", cv, PurchaedCourse.SERVER_ID, serverKey(purchase.getServer_id()));
        }
    }

    /** Everyone's purchases of a course. */
    public ArrayList<Purchased_Course> getPartPurchased_Course(String courseId) {
        return getPurchasedCourses("select * from PurchaedCourse where " + PurchaedCourse.COURSE_ID + "=?",
                new String[]{courseId});
    }

    /** The registered user's own purchases. */
    public ArrayList<Purchased_Course> getPurchased_Course() {
        return getPurchasedCourses("select * from PurchaedCourse where " + PurchaedCourse.CREATED_BY + "=? order by "
                + PurchaedCourse.ID, new String[]{String.valueOf(getRegistredMobile())});
    }

    /** A purchase by its server id; null when it is not here. */
    public Purchased_Course getPurchased_Course(String serverId) {
        return firstPurchase(getPurchasedCourses("select * from PurchaedCourse where " + PurchaedCourse.SERVER_ID + "=?",
                new String[]{serverId}));
    }

    /** A user's purchase of a course (any user's when the number is empty); null when none. */
    public Purchased_Course getPurchased_CourseUserId(String userMobile, String courseId) {
        if (userMobile == null || userMobile.length() == 0) {
            return firstPurchase(getPurchasedCourses("select * from PurchaedCourse where " + PurchaedCourse.COURSE_ID
                    + "=? order by " + PurchaedCourse.ID + " desc", new String[]{courseId}));
        }
        return firstPurchase(getPurchasedCourses("select * from PurchaedCourse where " + PurchaedCourse.COURSE_ID + "=? and "
                + PurchaedCourse.CREATED_BY + "=? order by " + PurchaedCourse.ID + " desc", new String[]{courseId, userMobile}));
    }

    /** The purchase paid by a wallet transaction; null when none. */
    public Purchased_Course getRechargePurchased_Course(String rechargeWalletId) {
        return firstPurchase(getPurchasedCourses("select * from PurchaedCourse where " + PurchaedCourse.RECHARGE_WALLET_ID
                + "=?", new String[]{rechargeWalletId}));
    }

    /** Purchases made here and not uploaded yet. */
    public ArrayList<Purchased_Course> getUnPurchased_Course() {
        return getPurchasedCourses("select * from PurchaedCourse where " + PurchaedCourse.STATUS + "='0'", null);
    }

    private static Purchased_Course firstPurchase(ArrayList<Purchased_Course> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private ArrayList<Purchased_Course> getPurchasedCourses(String sql, String[] args) {
        ArrayList<Purchased_Course> list = new ArrayList<Purchased_Course>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            Purchased_Course purchase = new Purchased_Course();
            purchase.setId(col(cursor, PurchaedCourse.ID));
            purchase.setLocalId(col(cursor, PurchaedCourse.ID));
            purchase.setServer_id(col(cursor, PurchaedCourse.SERVER_ID));
            purchase.setCourse_id(col(cursor, PurchaedCourse.COURSE_ID));
            purchase.setUsername(col(cursor, PurchaedCourse.USER_NAME));
            purchase.setEmailId(col(cursor, PurchaedCourse.MAILID));
            purchase.setPaid_amount(col(cursor, PurchaedCourse.PAID_AMOUNT));
            purchase.setRechargeWalletId(col(cursor, PurchaedCourse.RECHARGE_WALLET_ID));
            purchase.setStatus(col(cursor, PurchaedCourse.STATUS));
            purchase.setCreated_by(col(cursor, PurchaedCourse.CREATED_BY));
            purchase.setCreated_date(col(cursor, PurchaedCourse.CREATED_DATE));
            list.add(purchase);
        }
        cursor.close();
        return list;
    }

    /** Whether anyone's purchase of the course is stored. */
    public boolean isPurchaseCourseExists(String courseId) {
        return getCount("select count(*) from PurchaedCourse where " + PurchaedCourse.COURSE_ID + "=?",
                new String[]{courseId}) > 0;
    }

    /** Whether the user bought the course. */
    public boolean isPurchaseCourseExists(String courseId, String userMobile) {
        return getCount("select count(*) from PurchaedCourse where " + PurchaedCourse.COURSE_ID + "=? and "
                + PurchaedCourse.CREATED_BY + "=?", new String[]{courseId, userMobile}) > 0;
    }

    /** An uploaded purchase takes its server id. */
    public void updatePurchased_Course(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(PurchaedCourse.SERVER_ID, serverId);
        cv.put(PurchaedCourse.STATUS, "1");
        getDb().update("PurchaedCourse", cv, PurchaedCourse.ID + "=?", new String[]{localId});
    }

    /* ---------------------------------------------------------------- G5: discounts */

    public ArrayList<DiscountDeductionResult_> getDiscountDeductionResults() {
        return getDiscounts("select * from Discount_Deduction_Cals order by " + Discount_Deduction_Cals.ID, null);
    }

    /** Discounts used here and not uploaded yet. */
    public ArrayList<DiscountDeductionResult_> getUnUploaddedDiscountDeductionResults() {
        return getDiscounts("select * from Discount_Deduction_Cals where " + Discount_Deduction_Cals.UPLOADED_STATUS + "='0'", null);
    }

    /** Downloaded discounts, once per server id. */
    public void insertDiscountDeductionResults2(List<DiscountDeductionResult_> discounts) {
        for (DiscountDeductionResult_ discount : discounts) {
            ContentValues cv = new ContentValues();
            cv.put(Discount_Deduction_Cals.SERVERID, discount.getServerId());
            cv.put(Discount_Deduction_Cals.PAYMENTID, discount.getPaymentId());
            cv.put(Discount_Deduction_Cals.DISCOUNTAMOUNT, discount.getDiscountAmount());
            cv.put(Discount_Deduction_Cals.CREATED_DATE, discount.getCreatedDate());
            cv.put(Discount_Deduction_Cals.UPLOADED_STATUS, "1");
            upsert("Discount_Deduction_Cals", cv, Discount_Deduction_Cals.SERVERID, serverKey(discount.getServerId()));
        }
    }

    private ArrayList<DiscountDeductionResult_> getDiscounts(String sql, String[] args) {
        ArrayList<DiscountDeductionResult_> list = new ArrayList<DiscountDeductionResult_>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            DiscountDeductionResult_ discount = new DiscountDeductionResult_();
            discount.setLocalId(col(cursor, Discount_Deduction_Cals.ID));
            discount.setServerId(col(cursor, Discount_Deduction_Cals.SERVERID));
            discount.setPaymentId(col(cursor, Discount_Deduction_Cals.PAYMENTID));
            discount.setDiscountAmount(col(cursor, Discount_Deduction_Cals.DISCOUNTAMOUNT));
            discount.setCreatedDate(col(cursor, Discount_Deduction_Cals.CREATED_DATE));
            list.add(discount);
        }
        cursor.close();
        return list;
    }

    /** An uploaded discount takes its server id. */
    public void updateDiscountDeduction(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Discount_Deduction_Cals.SERVERID, serverId);
        cv.put(Discount_Deduction_Cals.UPLOADED_STATUS, "1");
        getDb().update("Discount_Deduction_Cals", cv, Discount_Deduction_Cals.ID + "=?", new String[]{localId});
    }

    /* ---------------------------------------------------------------- G5: sponsors */

    /** The sponsor of an exam (course); null when none. */
    public ezee.abhinav.AllBeans.SponsorDetails getSponsorDetails(String courseId) {
        Cursor cursor = getDb().rawQuery("select * from SponsorDetails where " + SponsorDetails.COURSEID + "=?",
                new String[]{courseId});
        ezee.abhinav.AllBeans.SponsorDetails sponsor = null;
        if (cursor.moveToFirst()) {
            sponsor = new ezee.abhinav.AllBeans.SponsorDetails();
            sponsor.setName(col(cursor, SponsorDetails.NAME));
            sponsor.setImg(col(cursor, SponsorDetails.IMG));
            sponsor.setDiscription(col(cursor, SponsorDetails.DISCRIPTION));
            sponsor.setCouponcode(col(cursor, SponsorDetails.COUPONCODE));
        }
        cursor.close();
        return sponsor;
    }

    /* ---------------------------------------------------------------- G5: wallet */

    /** Whether a fee of the purchase type ("2" registration, "5" access) was paid successfully. */
    public boolean getIsFirstAmountAvailable(String purchaseType) {
        return getCount("select count(*) from Recharge_Wallet_Cols where " + Recharge_Wallet_Cols.PURCHASE_TYPE
                + "=? and upper(" + Recharge_Wallet_Cols.PAIMENT_STATUS + ")='SUCCESS'", new String[]{purchaseType}) > 0;
    }

    /** The wallet balance: the total amount of the last transaction, in whole rupees; 0 without one. */
    public int getLastTotalAmount() {
        String total = firstString("select " + Recharge_Wallet_Cols.TOTAL_AMOUNT + " from Recharge_Wallet_Cols order by "
                + Recharge_Wallet_Cols.ID + " desc limit 1", null);
        if (total == null || total.length() == 0) {
            return 0;
        }
        return (int) Double.parseDouble(total);
    }

    /** The coupon image of the last transaction that has one. */
    public String getPaymentImg() {
        return firstString("select " + Recharge_Wallet_Cols.COUPEN_CODE_IMG + " from Recharge_Wallet_Cols where "
                + Recharge_Wallet_Cols.COUPEN_CODE_IMG + "<>'' order by " + Recharge_Wallet_Cols.ID + " desc limit 1", null);
    }

    public ArrayList<RechargeWallet> getRechargeWallet() {
        return getRechargeWallets("select * from Recharge_Wallet_Cols order by " + Recharge_Wallet_Cols.ID + " desc", null);
    }

    /** Transactions made here and not uploaded yet. */
    public ArrayList<RechargeWallet> getUnSyncRechargeWallet() {
        return getRechargeWallets("select * from Recharge_Wallet_Cols where " + Recharge_Wallet_Cols.STATUS + "='0'", null);
    }

    /** Stores transactions: a downloaded one once per server id, a new one ("0") as a new row. */
    public void saveTransactionHistory(ArrayList<RechargeWallet> wallets) {
        for (RechargeWallet wallet : wallets) {
            ContentValues cv = new ContentValues();
            cv.put(Recharge_Wallet_Cols.SIGNATURE, wallet.getSignature());
            cv.put(Recharge_Wallet_Cols.TRANSACTION_ID, wallet.getTransactionid());
            cv.put(Recharge_Wallet_Cols.ORDERID, wallet.getOrderid());
            cv.put(Recharge_Wallet_Cols.REF_CODE, wallet.getRef_code());
            cv.put(Recharge_Wallet_Cols.BILING_AMOUNT, wallet.getBilling_amount());
            cv.put(Recharge_Wallet_Cols.PAIMENT_STATUS, wallet.getPaidmentstatus());
            cv.put(Recharge_Wallet_Cols.TOTAL_AMOUNT, wallet.getTotal_amount());
            cv.put(Recharge_Wallet_Cols.RECHARGE_AMOUNT, wallet.getRecharge_amount());
            cv.put(Recharge_Wallet_Cols.PARENTS, wallet.getParents());
            cv.put(Recharge_Wallet_Cols.PERIOD, wallet.getPeriod());
            cv.put(Recharge_Wallet_Cols.TRANSACTION_DATE, wallet.getTransaction_date());
            cv.put(Recharge_Wallet_Cols.DEVICE, wallet.getDevice());
            cv.put(Recharge_Wallet_Cols.SERVER_ID, wallet.getServer_id());
            cv.put(Recharge_Wallet_Cols.USER_MOBILE, wallet.getUsermobilenuber());
            cv.put(Recharge_Wallet_Cols.COUPEN_CODE, wallet.getC_code());
            cv.put(Recharge_Wallet_Cols.COUPEN_CODE_IMG, wallet.getCoupenCodeImg());
            cv.put(Recharge_Wallet_Cols.USED_AMOUNT, wallet.getUsed_amount());
            cv.put(Recharge_Wallet_Cols.STATUS, wallet.getStatus());
            cv.put(Recharge_Wallet_Cols.OTHER_MOBILE_NUMBER, wallet.getOther_mobile_number());
            cv.put(Recharge_Wallet_Cols.PURCHASE_TYPE, wallet.getPurchaseType());
            cv.put(Recharge_Wallet_Cols.GST_AMOUNT, wallet.getGSTAmount());
            cv.put(Recharge_Wallet_Cols.PAYMENTMODE, wallet.getPaymentMode());
            cv.put(Recharge_Wallet_Cols.TXMSG, wallet.getTxMsg());
            cv.put(Recharge_Wallet_Cols.TXTIME, wallet.getTxTime());
            upsert("Recharge_Wallet_Cols", cv, Recharge_Wallet_Cols.SERVER_ID, serverKey(wallet.getServer_id()));
        }
    }

    /** An uploaded transaction takes its server id. */
    public void updateRechargeWallet(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Recharge_Wallet_Cols.SERVER_ID, serverId);
        cv.put(Recharge_Wallet_Cols.STATUS, "1");
        getDb().update("Recharge_Wallet_Cols", cv, Recharge_Wallet_Cols.ID + "=?", new String[]{localId});
    }

    private ArrayList<RechargeWallet> getRechargeWallets(String sql, String[] args) {
        ArrayList<RechargeWallet> list = new ArrayList<RechargeWallet>();
        Cursor cursor = getDb().rawQuery(sql, args);
        while (cursor.moveToNext()) {
            RechargeWallet wallet = new RechargeWallet();
            wallet.setId(text(cursor, Recharge_Wallet_Cols.ID));
            wallet.setLocalId(text(cursor, Recharge_Wallet_Cols.ID));
            wallet.setSignature(text(cursor, Recharge_Wallet_Cols.SIGNATURE));
            wallet.setTransactionid(text(cursor, Recharge_Wallet_Cols.TRANSACTION_ID));
            wallet.setOrderid(text(cursor, Recharge_Wallet_Cols.ORDERID));
            wallet.setRef_code(text(cursor, Recharge_Wallet_Cols.REF_CODE));
            wallet.setBilling_amount(text(cursor, Recharge_Wallet_Cols.BILING_AMOUNT));
            wallet.setPaidmentstatus(text(cursor, Recharge_Wallet_Cols.PAIMENT_STATUS));
            wallet.setTotal_amount(text(cursor, Recharge_Wallet_Cols.TOTAL_AMOUNT));
            wallet.setRecharge_amount(text(cursor, Recharge_Wallet_Cols.RECHARGE_AMOUNT));
            wallet.setParents(text(cursor, Recharge_Wallet_Cols.PARENTS));
            wallet.setPeriod(text(cursor, Recharge_Wallet_Cols.PERIOD));
            wallet.setTransaction_date(text(cursor, Recharge_Wallet_Cols.TRANSACTION_DATE));
            wallet.setDevice(text(cursor, Recharge_Wallet_Cols.DEVICE));
            wallet.setServer_id(text(cursor, Recharge_Wallet_Cols.SERVER_ID));
            wallet.setUsermobilenuber(text(cursor, Recharge_Wallet_Cols.USER_MOBILE));
            wallet.setC_code(text(cursor, Recharge_Wallet_Cols.COUPEN_CODE));
            wallet.setCoupenCodeImg(text(cursor, Recharge_Wallet_Cols.COUPEN_CODE_IMG));
            wallet.setUsed_amount(text(cursor, Recharge_Wallet_Cols.USED_AMOUNT));
            wallet.setStatus(text(cursor, Recharge_Wallet_Cols.STATUS));
            wallet.setOther_mobile_number(text(cursor, Recharge_Wallet_Cols.OTHER_MOBILE_NUMBER));
            wallet.setPurchaseType(text(cursor, Recharge_Wallet_Cols.PURCHASE_TYPE));
            wallet.setGSTAmount(text(cursor, Recharge_Wallet_Cols.GST_AMOUNT));
            wallet.setPaymentMode(text(cursor, Recharge_Wallet_Cols.PAYMENTMODE));
            wallet.setTxMsg(text(cursor, Recharge_Wallet_Cols.TXMSG));
            wallet.setTxTime(text(cursor, Recharge_Wallet_Cols.TXTIME));
            list.add(wallet);
        }
        cursor.close();
        return list;
    }
}
