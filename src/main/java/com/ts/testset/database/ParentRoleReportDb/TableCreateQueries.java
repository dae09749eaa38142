/*
 * Holds SQLite CREATE TABLE statements as string constants, each paired with a constant holding
 * its table name. Column names come partly from nested ReportBaseColumn constants and partly from
 * literals in the strings, so any code that reads or writes these tables must use the same
 * spellings. Every statement uses IF NOT EXISTS, so running it against a database that already has
 * the table changes nothing: existing rows stay and new columns are not added. The strings are
 * built by concatenation when the class initializes, and nothing here executes them.
 */
package com.ts.testset.database.ParentRoleReportDb;

/**
 * Holds only static string fields and no methods, so there is no instance state. When adding a
 * column to any statement, keep a comma after every column but the last, because a comma just
 * before the closing parenthesis is an SQL syntax error.
 */
public class TableCreateQueries {

  /*          Student-Table         */

    public static final String TABLE_NAME_STUD_REGISTRATION = "stud_registration";

    /**
     * ID uses AUTOINCREMENT, so SQLite never reuses an id, even after the highest row is deleted.
     * SQLite has no date type, and the two date columns get NUMERIC affinity: text such as '15' is
     * stored as the integer 15, while text that does not read as a number stays text. The mobile
     * and pincode columns have INTEGER affinity, so a value like '0712' is stored as 712. Rows
     * inserted without SEQ_ID get 0. An INSERT without a column list, or a cursor read by index,
     * depends on the order of the columns here.
     */
    public static final String TABLE_CREATE_2 = "create table if not exists "+TABLE_NAME_STUD_REGISTRATION +"("
            + ReportBaseColumn.Student_Reg.ID +" integer primary key autoincrement , "
            + ReportBaseColumn.Student_Reg.ADMISSION_DATE + "  date, "
            + ReportBaseColumn.Student_Reg.SETTING_CLASS_ID+ " integer,"
            + ReportBaseColumn.Student_Reg.ROLL_NO+" integer, "
            + ReportBaseColumn.Student_Reg.FIRST_NAME+" text,"
            +ReportBaseColumn.Student_Reg.LAST_NAME+" text, "
            + ReportBaseColumn.Student_Reg.FATHER_NAME+" text,"
            + ReportBaseColumn.Student_Reg.PARENT_MOBILE_NO+" integer,"
            + ReportBaseColumn.Student_Reg.STUD_MOBILE_NO+" integer , "
            + ReportBaseColumn.Student_Reg.DATE_OF_BIRTH + " date ,"
            +ReportBaseColumn.Student_Reg.GENDER+" text,"
            +ReportBaseColumn.Student_Reg.ADDRESS+ " text,"
            +ReportBaseColumn.Student_Reg.WARD_NO+" integer ,"
            + ReportBaseColumn.Student_Reg.AREA+" text, "
            + ReportBaseColumn.Student_Reg.CITY+" text,"
            + ReportBaseColumn.Student_Reg.PINCODE+ " integer,"
            + ReportBaseColumn.Student_Reg.SENT_TO_SERVER+ " text,"
            + "field_1 text,"
            + "field_2 text,"
            + "field_3 text,"
            + "field_4 text,"
            +ReportBaseColumn.Student_Reg.RELIGION+" text,"
            +ReportBaseColumn.Student_Reg.CASTE+" text,"
            +ReportBaseColumn.Student_Reg.CATEGORY+" text,"
            +ReportBaseColumn.Student_Reg.MINORITY+" text,"
            + ReportBaseColumn.Student_Reg.MOTHERNAME+ " text,"
            + "field_5  text, "
            + "field_6  text,"
            + "field_7  text, "
            + "field_8  text ,"
            + "ih_mobile text ,"
            + "teacher_mobile text ,"
            + ReportBaseColumn.Student_Reg.SEQ_ID+" integer default 0 ,"
            + ReportBaseColumn.Student_Reg.TOTAL_ALLOTTED_FEES + " text,"
            + ReportBaseColumn.Student_Reg.ENQUERYID + "  text"
            +");";



    /*          DAILY-INSTRUCTION-TABLE         */

    public static String TABLE_NAME_DAILYINSTRUCTION ="daily_Instruction";

    /**
     * This name field is not final, but the statement is built once at class initialization, so it
     * uses whatever name the field held then. Every column except ID is TEXT, including Status and
     * the fifteen field_ columns. SQLite column names are case-insensitive, so d_Date and d_date
     * name the same column. The class, section and mobile columns come from Common_Cols, while the
     * setting column comes from DailyInstruction.
     */
    public static final String TABLE_CREATE_Daily_Instruction = "create table if not exists "+TABLE_NAME_DAILYINSTRUCTION +"("
            + "ID integer primary key autoincrement, "
            + ReportBaseColumn.DailyInstruction.SETTINGTABLEID+" text ,"
            + "typeOfInstruction text ,"
            + "d_Date text ,"
            + "Instruction_Details text ,"
            + ReportBaseColumn.Common_Cols.TEACHERMOBILENO+ " text ,"
            + ReportBaseColumn.Common_Cols.APPMOBILENO + " text ,"
            + ReportBaseColumn.Common_Cols.CLASSID+ " text ,"
            + ReportBaseColumn.Common_Cols.SECTIONID+ " text ,"
            + "Status text ,"
            + "field_1 text ,"
            + "field_2 text ,"
            + "field_3 text ,"
            + "field_4 text ,"
            + "field_5 text ,"
            + "field_6 text ,"
            + "field_7 text ,"
            + "field_8 text ,"
            + "field_9 text ,"
            + "field_10 text ,"
            + "field_11 text ,"
            + "field_12 text ,"
            + "field_13 text ,"
            + "field_14 text ,"
            + "field_15 text ,"
            + "ih_mobile text ,"
            + "teacher_mobile text"
            +");";



    /*          SUBJECT-NOTES-TABLE         */

    public static String TABLE_NAME_SUBJECT_NOTES ="Subject_Notes";

    /**
     * Same column layout as the daily instruction table, with chapter, topic, notes and subject
     * columns in place of the instruction ones. Because every column but ID is TEXT, ORDER BY
     * compares strings: '10' sorts before '9'. The date column only sorts in time order if its
     * text is written year first with fixed width.
     */
    public static final String TABLE_CREATE_SUBJECT_NOTES = "create table if not exists "+TABLE_NAME_SUBJECT_NOTES +"("
            + "ID integer primary key autoincrement, "
            + ReportBaseColumn.Common_Cols.SETTINGTABLEID+" text ,"
            + ReportBaseColumn.SubjectNotes.DATE+" text ,"
            + ReportBaseColumn.SubjectNotes.CHAPTER+ " text ,"
            + ReportBaseColumn.SubjectNotes.TOPIC+ " text ,"
            + ReportBaseColumn.SubjectNotes.SUBJECTNOTES+" text ,"
            + ReportBaseColumn.SubjectNotes.SUBJECT+" text ,"
            + ReportBaseColumn.Common_Cols.TEACHERMOBILENO + " text ,"
            + ReportBaseColumn.Common_Cols.APPMOBILENO + " text ,"
            + ReportBaseColumn.Common_Cols.CLASSID+ " text ,"
            + ReportBaseColumn.Common_Cols.SECTIONID+ " text ,"
            + "Status text ,"
            + "field_1 text ,"
            + "field_2 text ,"
            + "field_3 text ,"
            + "field_4 text ,"
            + "field_5 text ,"
            + "field_6 text ,"
            + "field_7 text ,"
            + "field_8 text ,"
            + "field_9 text ,"
            + "field_10 text ,"
            + "field_11 text ,"
            + "field_12 text ,"
            + "field_13 text ,"
            + "field_14 text ,"
            + "field_15 text ,"
            + "ih_mobile text ,"
            + "teacher_mobile text"
            +");";


     /*       YEARLY/MONTHLY-EVENTS-TABLE         */

    public static String TABLE_NAME_YEARLYORMONTHLYEVENTS = "YearlyOrMonthlyEvents";

    /**
     * Follows the same layout as the two tables above, with event type, event details, date and
     * topic columns. The setting and event-type columns are on one source line, but they are still
     * two separate columns in the order shown. As in those tables, every column but ID is TEXT.
     */
    public static final String TABLE_CREATE_YEARLYORMONTHLYEVENTS = "create table if not exists "+TABLE_NAME_YEARLYORMONTHLYEVENTS +"("
            + "ID integer primary key autoincrement, "
            + ReportBaseColumn.Common_Cols.SETTINGTABLEID+" text ," + ReportBaseColumn.YearlyOrMonthlyEvents.TYPEOFEVENT+" text ,"
            + ReportBaseColumn.YearlyOrMonthlyEvents.EVENTDETAILS + " text ,"
            + ReportBaseColumn.YearlyOrMonthlyEvents.DATE+ " text ,"
            + ReportBaseColumn.YearlyOrMonthlyEvents.TOPIC+ " text ,"
            + ReportBaseColumn.Common_Cols.TEACHERMOBILENO+ " text ,"
            + ReportBaseColumn.Common_Cols.APPMOBILENO + " text ,"
            + ReportBaseColumn.Common_Cols.CLASSID+ " text ,"
            + ReportBaseColumn.Common_Cols.SECTIONID+ " text ,"
            + "Status text ,"
            + "field_1 text ,"
            + "field_2 text ,"
            + "field_3 text ,"
            + "field_4 text ,"
            + "field_5 text ,"
            + "field_6 text ,"
            + "field_7 text ,"
            + "field_8 text ,"
            + "field_9 text ,"
            + "field_10 text ,"
            + "field_11 text ,"
            + "field_12 text ,"
            + "field_13 text ,"
            + "field_14 text ,"
            + "field_15 text ,"
            + "ih_mobile text ,"
            + "teacher_mobile text"
            +");";


/*          EXAM-SCHEDULE-TABLE         */

    public static String TABLE_NAME_EXAM_SCHEDULE = "Exam_Schedule";

    /**
     * This table has no setting, class, section or mobile column from Common_Cols, so no column
     * here records which class an exam row belongs to. The key column is named _id rather than ID.
     * MARK is TEXT, so arithmetic on it relies on SQLite converting the text to a number. Ten
     * field_ columns are declared here, not fifteen.
     */
    public static final String TABLE_CREATE_EXAM_SCHEDULE = "create table if not exists "+TABLE_NAME_EXAM_SCHEDULE +"("
            + "_id integer primary key autoincrement, "
            + ReportBaseColumn.ExamSchedule.DATE+" text ,"
            + ReportBaseColumn.ExamSchedule.EXAM_NAME+ " text ,"
            + ReportBaseColumn.ExamSchedule.SUBJECTNAME+ " text ,"
            + ReportBaseColumn.ExamSchedule.STARTTIME+" text ,"
            + ReportBaseColumn.ExamSchedule.ENDTIME+" text ,"
            + ReportBaseColumn.ExamSchedule.MARK+ " text ,"
            + "field_1 text,"
            + "field_2 text,"
            + "field_3 text,"
            + "field_4 text,"
            + "field_5 text,"
            + "field_6 text,"
            + "field_7 text,"
            + "field_8 text,"
            + "field_9 text,"
            + "field_10 text ,"
            + "ih_mobile text ,"
            + "teacher_mobile text"
            +");";



/*          STUDENT-TEST-MARK-TABLE         */

    public static final String TABLE_NAME_STUD_TEST_MARKS ="stud_test_marks";

    /**
     * ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid. An insert that
     * omits ID gets one more than the current largest id, and after the row with the highest id is
     * deleted, that id can be handed out again. OUTOFMARKS and OBTAINED_MARKS have INTEGER
     * affinity, so SQL arithmetic on them uses integer division: 45/50 gives 0, while 45*100/50
     * gives 90.
     */
    public static final String TABLE_CREATE_STUD_TEST_MARKS ="create table if not exists  "+TABLE_NAME_STUD_TEST_MARKS
            +"(ID integer primary key ,"
            + ReportBaseColumn.Common_Cols.SETTINGTABLEID+" integer,"
            + ReportBaseColumn.Stud_Test_Marks.STUD_ID+" integer ,"
            + ReportBaseColumn.Stud_Test_Marks.TESTNO+" integer  ,"
            + ReportBaseColumn.Stud_Test_Marks.TESTNAME+" text ,"
            + ReportBaseColumn.Stud_Test_Marks.TOPIC+" text ,"
            + ReportBaseColumn.Stud_Test_Marks.OUTOFMARKS +" integer ,"
            + ReportBaseColumn.Stud_Test_Marks.OBTAINED_MARKS +" integer ,"
            + ReportBaseColumn.Stud_Test_Marks.TEST_DATE +" text ,"
            + ReportBaseColumn.Stud_Test_Marks.SENT_TO_SERVER +" text,"
            + "field_1 text," +
            "field_2 text,"
            + "field_3 text,"
            + "field_4 text,"
            + "field_5 text,"
            + "field_6 text,"
            + "field_7 text,"
            + "field_8 text,"
            + "field_9 text,"
            + "field_10 text ,"
            + "ih_mobile text ,"
            + "teacher_mobile text"
            +");";








    /*       ADD-INSTITUTE-TABLE         */

    public static final String ADD_INSTITUTE = "add_institute";
    /**
     * mobile_number is TEXT here, so leading zeros are kept, unlike the integer mobile columns in
     * stud_registration. status is INTEGER while active_status is TEXT, so the two are compared
     * differently in queries.
     */
    public static String CREATE_TABLE_ADD_INSTITUTE = " CREATE TABLE IF NOT EXISTS "+ADD_INSTITUTE+" ( " +
                                                                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                                "institute_id INTEGER, " +
                                                                "institute_name TEXT, " +
                                                                "ih_name TEXT, " +
                                                                "mobile_number TEXT, " +
                                                                "status INTEGER, " +
                                                                "active_status TEXT" +
                                                                "); ";


    /*       EZEE-TEST-TABLE         */

    public static final String EZEE_TEST = "EZEE_TEST";
    /**
     * The table name constant is final, but the statement field is not. TEST_ID has INTEGER
     * affinity, while the other named columns are TEXT.
     */
    public static String CREATE_TABLE_EZEE_TEST = " CREATE TABLE IF NOT EXISTS "+EZEE_TEST+" ( " +
                                                        "ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                                                        "TEST_ID INTEGER, " +
                                                        "TEST_NAME TEXT, " +
                                                        "TEST_NAME TEXT, " +
                                                        "TEST_NAME TEXT, " +
                                                        "TEST_NAME TEXT" +
                                                        "); ";


    /*       NOTES-TABLE             */
    public static final String NOTES_DETAILS = "notes_details";
    /**
     * Every column except id is TEXT, including the id-style columns such as NOTE_ID, CLASS_ID and
     * SUBJECT_ID. Sorting on them compares strings, so '12' comes before '3'. The insert and
     * modify date columns are also TEXT, so they only sort in time order if they are written year
     * first with fixed width. The table keeps its own autoincrement id alongside NOTE_ID and
     * APP_NOTE_ID.
     */
    public static String CREATE_TABLE_EZEE_TEST_NOTES_DETAILS = " CREATE TABLE IF NOT EXISTS "+NOTES_DETAILS+" ( " +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            ReportBaseColumn.Notes.NOTE_ID+" TEXT, " +
            ReportBaseColumn.Notes.APP_NOTE_ID+" TEXT, " +
            ReportBaseColumn.Notes.NOTE_HEADING+" TEXT, " +
            ReportBaseColumn.Notes.NOTE_DETAILS+" TEXT, " +
            ReportBaseColumn.Notes.NOTE_TYPE+" TEXT, " +
            ReportBaseColumn.Notes.TYPE_EXAM_ID+" TEXT, " +
            ReportBaseColumn.Notes.TYPE_EXAM_NAME+" TEXT, " +
            ReportBaseColumn.Notes.CLASS_ID+" TEXT, " +
            ReportBaseColumn.Notes.CLASS_NAME+" TEXT, " +
            ReportBaseColumn.Notes.SUBJECT_ID+" TEXT, " +
            ReportBaseColumn.Notes.SUBJECT_NAME+" TEXT, " +
            ReportBaseColumn.Notes.CHAPTER_ID+" TEXT, " +
            ReportBaseColumn.Notes.CHAPTER_NAME+" TEXT, " +
            ReportBaseColumn.Notes.TOPIC_ID+" TEXT, " +
            ReportBaseColumn.Notes.TOPIC_NAME+" TEXT, " +
            ReportBaseColumn.Notes.CREATE_MOBILE+" TEXT, " +
            ReportBaseColumn.Notes.SETTING_ID+" TEXT, " +
            ReportBaseColumn.Notes.PUBLICATION_ID+" TEXT, " +
            ReportBaseColumn.Notes.PUBLICATION_NAME+" TEXT, " +
            ReportBaseColumn.Notes.UNIQUE_ID+" TEXT, " +
            ReportBaseColumn.Notes.INSERT_BY+" TEXT, " +
            ReportBaseColumn.Notes.INSERT_DATE+" TEXT, " +
            ReportBaseColumn.Notes.MODIFY_BY+" TEXT, " +
            ReportBaseColumn.Notes.MODIFY_DATE+" TEXT, " +
            ReportBaseColumn.Notes.LOGIN_NUMBER+" TEXT, " +
            ReportBaseColumn.Notes.STATUS+" TEXT" +
            "); ";





    /*             Student Attendence TABLE         */

    public static final String TABLE_NAME_1 = "stud_attendence";

    /**
     * _id is INTEGER PRIMARY KEY without AUTOINCREMENT. An insert can supply its own value, and
     * omitting it gives the current largest id plus one. Every column name is a literal, and
     * attendence keeps that spelling, so queries must match it exactly. stud_id and
     * setting_class_id are INTEGER, but no foreign key is declared, so nothing in the schema
     * checks that they match rows in other tables.
     */
    public static final String TABLE_CREATE_1 = "create table if not exists  "+TABLE_NAME_1 + "(" +
            "_id integer primary key ," +
            "stud_id integer ," +
            "setting_class_id integer," +
            "attendence text ," +
            "attendence_date text ," +
            "sent_to_server text,"
            + "field_1 text,"
            + "field_2 text,"
            + "field_3 text,"
            + "field_4 text,"
            + "field_5 text,"
            + "field_6 text,"
            + "field_7 text,"
            + "field_8 text,"
            + "field_9 text,"
            + "field_10 text ,"
            + "ih_mobile text ,"
            + "teacher_mobile text"
            + ");";



    /**
     * Names a table separate from stud_attendence above. Both statements can run, so the two
     * tables can exist side by side.
     */
    public static final String TABLE_STUDENT_ATTENDANCE = "student_attendance";

    /**
     * This statement has no trailing semicolon. As a single statement it is still complete SQL.
     * Every count column is TEXT, so ORDER BY on absent_count puts '9' after '10'. Aggregates
     * still convert the text: SUM over absent_count values '3' and '4' returns 7.0, a floating
     * point value, rather than 7. class_setting_id is the only INTEGER column besides id.
     */
    public static String CREATE_TABLE_ATTENDANCE_TABLE = " create table if not exists " +TABLE_STUDENT_ATTENDANCE+" ( " +
                                                                 "id  integer primary key autoincrement,"+
                                                                 " sno text," +
                                                                 "present text,"+
                                                                 "login_id text,"+
                                                                 "attendance_date text,"+
                                                                 "class_setting_id integer,"+
                                                                 "stud_reg_sno text," +
                                                                 "android_stud_sno text," +
                                                                 "faculty_mob text," +
                                                                 "inst_head_mob text," +
                                                                 "attendance_type text," +
                                                                 "absent_count text," +
                                                                 "inst_id text," +
                                                                 "created_by text," +
                                                                 "modify_by text," +
                                                                 "modify_date text," +
                                                                 "server_id text," +
                                                                 "absent_boys_count text,"+
                                                                 "absent_girls_count text,"+
                                                                 "total_boys_count text,"+
                                                                 "total_girls_count text,"+
                                                                 "total_count text," +
                                                                 "imei text" +
                                                                 ")";




  /*             SETTING-TABLE     */

    public static final String TABLE_NAME_SETTING_TABLE = "setting_table";

    /**
     * _id is INTEGER PRIMARY KEY without AUTOINCREMENT, so it accepts explicit ids and fills
     * omitted ones with the current largest id plus one. class_name and class_id both have INTEGER
     * affinity, so a class name that reads as a whole number, such as '10', is stored as the
     * integer 10, while other names stay text. None of these statements declares foreign keys, so
     * nothing ties this table's _id to the setting or class columns in other tables.
     */
    public static final String TABLE_CREATE_4 = "create table if not exists  "+TABLE_NAME_SETTING_TABLE + "(" +
            "_id integer primary key, " +
            "class_name integer ," +
            "session text," +
            "section text," +
            "class_id integer , " +
            "stream text , " +
            "semister text ," +
            "classteacher text ," +
            "mobileno text, " +
            "emailid text, " +
            "status text," +
            "sent_to_server text,"
            + "field_1 text,"
            + "field_2 text,"
            + "field_3 text,"
            + "field_4 text,"
            + "field_5 text,"
            + "field_6 text,"
            + "field_7 text,"
            + "field_8 text,"
            + "field_9 text,"
            + "field_10 text ,"
            + "ih_mobile text ,"
            + "teacher_mobile text"
            + ");";

    /*Fees Table*/

    public static final String TABLE_NAME_FEES ="fees";
    /**
     * amount and recept_no are INTEGER, but totalfees is TEXT, so mixing them relies on SQLite
     * converting the text. For example, totalfees '5000' minus a SUM(amount) of 3000 gives 2000.
     * server_id is INTEGER here, while similar server id columns in other tables are TEXT. The
     * cheque and transfer columns sit between ih_mobile and teacher_mobile, which stays last.
     */
    public static final String TABLE_CREATE_FEES = "create table if not exists  "+TABLE_NAME_FEES + "(" +
            "_id integer primary key autoincrement, " +
            "stud_id integer , " +
            "setting_class_id integer," +
            "feesdate text ," +
            "recept_no integer ," +
            "amount integer , " +
            "remark text ," +
            "totalfees text , " +
            "next_reminder_date text ," +
            "sent_to_server text,"
            + "field_1 text,"
            + "field_2 text,"
            + "field_3 text,"
            + "field_4 text,"
            + "field_5 text,"
            + "field_6 text,"
            + "field_7 text,"
            + "field_8 text,"
            + "field_9 text,"
            + "field_10 text ,"
            + "ih_mobile text ,"
            + "cheque_no text ,"
            + "cheque_bank_name text ,"
            + "cheque_cleared_date text ,"
            + "cheque_of text ,"
            + "amount_transfer_type text ," +
            "batch_id text ," +
            "classid text ," +
            "server_id integer ," +
            "teacher_mobile text"
            + ");";




    /*        ADD-DETAILS-TABLE              */

    public static final String TABLE_NAME_INSTITUDE_DETAILS ="InstituteDetails";

    /**
     * Each column from SUPERVISOR_1 through SHORTSCHOOLNAME has a declared default, so an insert
     * that leaves them out stores that default instead of NULL. The columns before them and UDISE
     * have no default and stay NULL when omitted. id is an AUTOINCREMENT key, so ids are not
     * reused after deletes.
     */
    public static  final String TABLE_CREATE_INSTITUDE_DETAILS = "create table if not exists  "+TABLE_NAME_INSTITUDE_DETAILS +"(id integer primary key autoincrement , "
            +ReportBaseColumn.InstituteDetails.INSTITUTENAME +" text , "
            +ReportBaseColumn.InstituteDetails.IMAGESTRING +" text , "
            +ReportBaseColumn.InstituteDetails.CREATEDBYMOB +" text , "
            +ReportBaseColumn.InstituteDetails.SERVERID +" text , "
            +ReportBaseColumn.InstituteDetails.STATUS +" text , "
            +ReportBaseColumn.InstituteDetails.ID_CARD_HEADER_IMG +" text , "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TALUKA +" text , "
            +ReportBaseColumn.InstituteDetails.SCHOOL_STATE +" text , "
            +ReportBaseColumn.InstituteDetails.SCHOOL_ADDRESS +" text , "
            +ReportBaseColumn.InstituteDetails.SCHOOL_DISTRICT +" text , "
            +ReportBaseColumn.InstituteDetails.ID_CARD_FOOTER_IMG +" text , "
            +ReportBaseColumn.InstituteDetails.SUPERVISOR_1 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SUPERVISOR_2 +" text default '', "
            +ReportBaseColumn.InstituteDetails.HM_NAME +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10 +" text default '', "
            +ReportBaseColumn.InstituteDetails.SHORTSCHOOLNAME +" text default '', "
            +ReportBaseColumn.InstituteDetails.UDISE +" text); ";



    /*          WORDS TABLE      */

    public static final String TABLE_NAME_WORD_TABLE ="Wordstable";
   /**
    * _ID is INTEGER PRIMARY KEY without AUTOINCREMENT, so it aliases the rowid and can take ids
    * supplied on insert. The FIELD columns are declared in the order 7, 1, 2, 5, 6, 3, 4, 8, 9, so
    * reading them by position follows that order, not their numbers. The class, subject, chapter
    * and topic id columns are INTEGER, while the server and parent id columns are TEXT.
    */
   public static final String TABLE_CREATE_WORD_TABLE="create table if not exists  "+TABLE_NAME_WORD_TABLE+"(" +
           ReportBaseColumn.Words._ID+" integer primary key, "+
           ReportBaseColumn.Words.WORDS+ " text ," +
           ReportBaseColumn.Words.SIMILARPARENTID+ " text ," +
           ReportBaseColumn.Words.SERVERID+ " text ," +
           ReportBaseColumn.Words.SERVERPARENTID+ " text ," +
           ReportBaseColumn.Words.OPPWORDS+ " text ," +
           ReportBaseColumn.Words.OPPOSITPARENTID+ " text ," +
           ReportBaseColumn.Words.OPPSERVERID+ " text ," +
           ReportBaseColumn.Words.OPPSERVERPARENTID+ " text ," +
           ReportBaseColumn.Words.CLASSID+ " integer ," +
           ReportBaseColumn.Words.SUBJECTID+ " integer ," +
           ReportBaseColumn.Words.CHAPTERID+ " integer ," +
           ReportBaseColumn.Words.TOPICID+ " integer ," +
           ReportBaseColumn.Words.INSERTEDBY+ " text ," +
           ReportBaseColumn.Words.IMEI+ " text ," +
           ReportBaseColumn.Words.FIELD7+ " text ," +
           ReportBaseColumn.Words.FIELD1+ " text ," +
           ReportBaseColumn.Words.FIELD2+ " text ," +
           ReportBaseColumn.Words.FIELD5+ " text ," +
           ReportBaseColumn.Words.FIELD6+ " text ," +
           ReportBaseColumn.Words.FIELD3+ " text ," +
           ReportBaseColumn.Words.FIELD4+ " text ," +
           ReportBaseColumn.Words.FIELD8+ " text ," +
           ReportBaseColumn.Words.FIELD9+ " text "+
          " );";


}
