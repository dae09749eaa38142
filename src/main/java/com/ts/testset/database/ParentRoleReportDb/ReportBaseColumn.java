/*
 * Holds only string constants used as column or field keys, grouped into one nested class per kind
 * of record, such as fees, attendance, student registration, notes and exam schedules. There are
 * no methods and nothing needs to be created; callers read a key as ReportBaseColumn.Group.NAME.
 * The same text appears in several groups, for example "d_Date" in DailyInstruction,
 * YearlyOrMonthlyEvents and SubjectNotes. Other keys differ only in case or prefix, such as "ID",
 * "id" and "_id". Because the strings themselves are the keys, code has to take each one from the
 * group that matches the record it handles.
 */
package com.ts.testset.database.ParentRoleReportDb;

/**
 * The outer class declares no members of its own and serves only as a namespace for the nested
 * groups.
 */
public class ReportBaseColumn {

    /**
     * Generic keys: an identifier, a status, fifteen numbered fields, and class, section and
     * mobile-number links.
     */
    public static class Common_Cols {
        public static final String ID = "ID";
        public static final String STATUS = "Status";
        /**
         * The numbered fields put an underscore before the number, so Field_1 is "field_1" while
         * Words.FIELD1 is "field1". The two series cannot stand in for each other.
         */
        public static final String Field_1 = "field_1";
        public static final String Field_2 = "field_2";
        public static final String Field_3 = "field_3";
        public static final String Field_4 = "field_4";
        public static final String Field_5 = "field_5";
        public static final String Field_6 = "field_6";
        public static final String Field_7 = "field_7";
        public static final String Field_8 = "field_8";
        public static final String Field_9 = "field_9";
        public static final String Field_10 = "field_10";
        public static final String Field_11 = "field_11";
        public static final String Field_12 = "field_12";
        public static final String Field_13 = "field_13";
        public static final String Field_14 = "field_14";
        public static final String Field_15 = "field_15";

        /**
         * Fields declared without final are ordinary static variables, not compile-time constants.
         * Callers read their value at run time instead of having it inlined, and these fields
         * cannot serve as case labels in a switch statement.
         */
        public static String SETTINGTABLEID = "Setting_Table_Id";
        public static String  SECTIONID = "sectionId";
        public static String CLASSID = "classId";
        public static String  TEACHERMOBILENO = "Teacher_MobileNo";
        public static String APPMOBILENO = "appMobileNo";
        /**
         * TEACHER_MOBILE ("teacher_mobile") and TEACHERMOBILENO ("Teacher_MobileNo") hold
         * different strings, so they name two separate keys.
         */
        public static final String TEACHER_MOBILE = "teacher_mobile";
        public static final String IH_MOBILE = "ih_mobile";
    }

    /**
     * Keys for daily instruction entries. SETTINGTABLEID here holds the same "Setting_Table_Id"
     * text as Common_Cols.SETTINGTABLEID.
     */
    public static class DailyInstruction {
        public static String SETTINGTABLEID = "Setting_Table_Id";
        public static final String TYPEOFINSTRUCTION = "typeOfInstruction";
        /**
         * "d_Date" is also the DATE value in YearlyOrMonthlyEvents and SubjectNotes, so code
         * handling these three kinds reads the date with the same key.
         */
        public static final String DATE = "d_Date";
        public static final String INSTRUCTION_DETAILS = "Instruction_Details";
    }


    /**
     * Exam timetable keys mix case, for example "EXAM_NAME", "subject_Name" and "Mark". Matching
     * them with String.equals needs the exact case shown.
     */
    public static class ExamSchedule {
        public static String EXAM_NAME = "EXAM_NAME";
        public static String SUBJECTNAME = "subject_Name";
        public static String DATE = "exam_Date";
        public static String STARTTIME = "start_Time";
        public static String ENDTIME = "end_Time";
        public static String MARK = "Mark";
    }

    /**
     * Event keys. TOPIC holds "topic", the same text as SubjectNotes.TOPIC.
     */
    public static class YearlyOrMonthlyEvents {
        public static String TYPEOFEVENT = "typeOfEvent";
        public static String DATE = "d_Date";
        public static String TOPIC = "topic";
        public static String EVENTDETAILS = "eventDetails";
    }

    /**
     * Subject-note keys, kept apart from the Notes group below. Where this group uses "subject"
     * and "chapter", Notes uses "subject_name" and "chapter_name".
     */
    public static class SubjectNotes {
        public static String SUBJECT = "subject";
        public static String CHAPTER = "chapter";
        public static String TOPIC = "topic";
        public static String DATE = "d_Date";
        public static String SUBJECTNOTES = "subjectnotes";
    }


    /**
     * Fee payment keys, including cheque details. The local row key here is "_id", unlike
     * Student_Reg.ID, which is "id".
     */
    public static class fees {
        public static final String ID = "_id";
        public static final String RECEPT_NO = "recept_no";
        public static final String AMOUNT = "amount";
        public static final String REMARK = "remark";
        public static final String FEESDATE = "feesdate";
        public static final String TOTALFEES = "totalfees";
        public static final String STUD_ID = "stud_id";
        public static final String CLASSID = "classid";
        public static final String BATCH_ID = "batch_id";

        /**
         * "setting_class_id" is also used by Stud_Attendence_Cols and Student_Reg. It is a
         * separate key from CLASSID ("classid") in this same group.
         */
        public static final String SETTING_CLASS_ID = "setting_class_id";

        public static final String AMOUNT_TRANSFER_TYPE = "amount_transfer_type";
        public static final String CHEQUE_OF = "cheque_of";
        public static final String CHEQUE_CLEARED_DATE = "cheque_cleared_date";
        public static final String CHEQUE_NO = "cheque_no";
        public static final String CHEQUE_BANK_NAME = "cheque_bank_name";
        public static final String SERVER_ID = "server_id";
        public static final String SENT_TO_SERVER = "sent_to_server";
        public static final String NEXT_REMINDER_DATE = "next_reminder_date";
    }


    /**
     * Per-student attendance keys keep the spelling "attendence", so ATTENDENCE_DATE is
     * "attendence_date" and does not match Attendance_Cols.ATTENDANCE_DATE, which is
     * "attendance_date".
     */
    public static class Stud_Attendence_Cols {
        public static final String _ID = "_id";
        public static final String ATTENDENCE_DATE = "attendence_date";
        public static final String ATTENDENCE = "attendence";
        public static final String SETTING_CLASS_ID = "setting_class_id";
        public static final String SENT_TO_SERVER = "sent_to_server";

        public static final String STUD_ID = "stud_id";
    }


    /**
     * Student registration keys. ID ("id"), SEQ_ID ("seq_id") and ENQUERYID ("enqueryid") are
     * three separate identifier keys.
     */
    public static class Student_Reg {
        public static String ID = "id";
        public static String SEQ_ID = "seq_id";

        public static String ENQUERYID = "enqueryid";

        public static String SETTING_CLASS_ID = "setting_class_id";

        public static String FIRST_NAME = "first_name";
        public static String LAST_NAME = "last_name";
        public static String FATHER_NAME = "father_name";
        public static String MOTHERNAME = "mothername";
        public static String DATE_OF_BIRTH = "date_of_birth";
        public static String CATEGORY = "category";
        public static String RELIGION = "religion";
        public static String CASTE = "caste";
        public static String GENDER = "gender";
        public static String ROLL_NO = "roll_no";
        public static String MINORITY = "minority";
        public static String PARENT_MOBILE_NO = "parent_mobile_no";
        public static String STUD_MOBILE_NO = "stud_mobile_no";
        public static String SENT_TO_SERVER = "sent_to_server";
        public static String ADMISSION_DATE = "admission_date";
        public static String TOTAL_ALLOTTED_FEES = "total_allotted_fees";


        public static String ADDRESS = "address";
        public static String AREA = "area";
        public static String CITY = "city";
        public static String PINCODE = "pincode";
        public static String WARD_NO = "ward_no";
    }

    /**
     * Test mark keys. STUD_ID is "stud_id", the same text as in fees and Stud_Attendence_Cols.
     */
    public static class Stud_Test_Marks {
        public static String TESTNO = "testno";
        public static String TESTNAME = "testname";
        public static String OUTOFMARKS = "outofmarks";

        public static String OBTAINED_MARKS = "obtained_marks";
        public static String STUD_ID = "stud_id";
        public static String TEST_DATE = "test_date";
        public static String TOPIC = "topic";
        public static String SENT_TO_SERVER = "sent_to_server";
    }

    /**
     * Institute detail keys, several in mixed case such as "InstituteName" and "ServerId". STATUS
     * is "Status", the same text as Common_Cols.STATUS.
     */
    public static class InstituteDetails{
        public static String SUPERVISOR_1 = "Supervisor_1";
        public static String SUPERVISOR_2 = "Supervisor_2";
        public static String HM_NAME = "hm_name";
        public static String CREATEDBYMOB = "CreatedByMob";
        public static String STATUS = "Status";
        public static String INSTITUTENAME = "InstituteName";
        public static String UDISE = "Udise";
        public static String ID = "id";
        public static String SERVERID = "ServerId";
        public static String IMAGESTRING = "ImageString";
        public static String SCHOOL_STATE = "school_state";
        public static String SCHOOL_DISTRICT = "school_district";
        public static String SCHOOL_TALUKA = "school_taluka";
        public static String SCHOOL_ADDRESS = "school_address";
        public static String SHORTSCHOOLNAME = "ShortSchoolName";
        public static String ID_CARD_HEADER_IMG = "id_header_img";
        public static String ID_CARD_FOOTER_IMG = "id_footer_img";
        /**
         * Ten numbered keys run from "school_teachre1" to "school_teachre10". The numbers have no
         * leading zero, so a plain string sort puts "school_teachre10" right after
         * "school_teachre1".
         */
        public static String SCHOOL_TEACHRE1 = "school_teachre1";
        public static String SCHOOL_TEACHRE2 = "school_teachre2";
        public static String SCHOOL_TEACHRE3 = "school_teachre3";
        public static String SCHOOL_TEACHRE4 = "school_teachre4";
        public static String SCHOOL_TEACHRE5 = "school_teachre5";
        public static String SCHOOL_TEACHRE6 = "school_teachre6";
        public static String SCHOOL_TEACHRE7 = "school_teachre7";
        public static String SCHOOL_TEACHRE8 = "school_teachre8";
        public static String SCHOOL_TEACHRE9= "school_teachre9";
        public static String SCHOOL_TEACHRE10 = "school_teachre10";
    }


    /**
     * Declared without static, yet its members are compile-time constants, so code can read
     * ReportBaseColumn.Institude.ID without creating any instance.
     */
    public class Institude {
        public static final String ID = "id";
        public static final String INSTITUTE_ID = "institute_id";
        public static final String INSTITUTE_NAME = "institute_name";
        public static final String IH_NAME = "ih_name";
        public static final String MOBILE_NUMBER = "mobile_number";
        public static final String ACTIVE_STATUS = "active_status";
        public static final String STATUS = "status";
    }

    /**
     * Word entry keys. Each of SERVERID and SERVERPARENTID has an OPP-prefixed counterpart with
     * its own string.
     */
    public static class Words {
        public static String _ID = "_id";
        public static String SERVERID = "serverid";
        public static String SERVERPARENTID = "serverparentid";
        public static String OPPSERVERID = "oppserverid";
        public static String OPPSERVERPARENTID = "oppserverparentid";
        public static String SUBJECTID = "subjectid";
        public static String CHAPTERID = "chapterid";
        public static String TOPICID = "topicid";
        public static String WORDS = "words";
        public static String SIMILARPARENTID = "similarparentid";
        public static String OPPOSITPARENTID = "oppositparentid";
        public static String OPPWORDS = "oppwords";
        public static String INSERTEDBY = "insertedby";
        public static String IMEI = "imei";

        public static String CLASSID = "classid";

        /**
         * Nine numbered keys, "field1" to "field9", without the underscore that Common_Cols uses.
         */
        public static String FIELD1 = "field1";
        public static String FIELD2 = "field2";
        public static String FIELD3 = "field3";
        public static String FIELD4 = "field4";

        public static String FIELD5 = "field5";
        public static String FIELD6 = "field6";
        public static String FIELD7 = "field7";
        public static String FIELD8 = "field8";
        public static String FIELD9 = "field9";
    }

    /**
     * Note keys. Only ID is final in this group.
     */
    public static class Notes {
        public static final String ID = "id";
        public static String SUBJECT_ID = "subject_id";
        public static String SUBJECT_NAME = "subject_name";
        public static String CHAPTER_ID = "chapter_id";
        public static String CHAPTER_NAME = "chapter_name";
        public static String TOPIC_ID = "topic_id";
        public static String TOPIC_NAME = "topic_name";
        public static String NOTE_ID = "note_id";
        public static String NOTE_HEADING = "note_heading";
        /**
         * NOTES_DETAILS ("notes_details") and NOTE_DETAILS ("note_details") differ by one letter
         * and name two separate keys, so choosing one for the other reads or writes a different
         * field.
         */
        public static String NOTES_DETAILS = "notes_details";
        public static String NOTE_TYPE = "note_type";
        public static String CLASS_ID = "class_id";
        public static String CLASS_NAME = "class_name";
        public static String NOTE_DETAILS = "note_details";
        public static String UNIQUE_ID = "unique_id";
        public static String SETTING_ID = "setting_id";

        public static String STATUS = "status";
        public static String TYPE = "type";
        public static String TYPE_EXAM_ID = "type_exam_id";
        public static String TYPE_EXAM_NAME = "type_exam_name";

        public static String INSERT_DATE = "insert_date";
        public static String INSERT_BY = "insert_by";
        public static String CREATE_MOBILE = "create_mobile";
        public static String MODIFY_BY = "modify_by";
        public static String MODIFY_DATE = "modify_date";
        public static String LOGIN_NUMBER = "login_number";
        public static String PUBLICATION_ID = "publication_id";
        public static String PUBLICATION_NAME = "publication_name";
        /**
         * "app_note_id" is a separate key from NOTE_ID and UNIQUE_ID.
         */
        public static String APP_NOTE_ID = "app_note_id";
    }


    /**
     * Class setting keys. Like Institude, this is an inner class whose constants are read through
     * the class name alone.
     */
    public class Setting_Table {
        public static final String ID = "_id";
        public static final String CLASS_ID = "class_id";
        public static final String CLASS_NAME = "class_name";
        public static final String MOBILENO = "mobileno";
        public static final String EMAILID = "emailid";
        public static final String SENT_TO_SERVER = "sent_to_server";
        public static final String STATUS = "status";

        public static final String STREAM = "stream";
        public static final String SESSION = "session";
        public static final String SEMISTER = "semister";
        public static final String CLASSTEACHER = "classteacher";
        public static final String SECTION = "section";
    }


    /**
     * Test keys written in upper case. ID holds "ID", the same text as Common_Cols.ID.
     */
    public class Ezee_Test {
        public static final String ID = "ID";
        public static final String STATUS = "TEST_NAME";
        public static final String TEST_ID = "TEST_ID";
        public static final String TEST_NAME = "TEST_NAME";
        public static final String IH_NAME = "TEST_NAME";
        public static final String MOBILE_NUMBER = "TEST_NAME";
    }


    /**
     * Attendance summary keys, with counts split into boys, girls and totals for both absent and
     * overall figures.
     */
    public static class Attendance_Cols {
        public static final String ID = "id";

        public static final String LOGIN_ID = "login_id";
        public static final String IMEI = "imei";
        public static final String SERVER_ID = "server_id";
        public static final String INST_ID = "inst_id";
        public static final String INST_HEAD_MOB = "inst_head_mob";
        public static final String CLASS_SETTINGS_ID = "class_setting_id";
        public static final String FACULTY_MOB = "faculty_mob";
        public static final String ATTENDANCE_DATE = "attendance_date";
        public static final String ATTENDANCE_TYPE = "attendance_type";
        public static final String STUD_REG_SNO = "stud_reg_sno";
        /**
         * ABSENT_BOYS_COUNT, ABSENT_GIRLS_COUNT and ABSENT_COUNT are three separate keys, so
         * storing one count does not fill the others.
         */
        public static final String ABSENT_BOYS_COUNT = "absent_boys_count";
        public static final String ABSENT_GIRLS_COUNT = "absent_girls_count";
        public static final String ABSENT_COUNT = "absent_count";
        public static final String PRESENT = "present";
        public static final String TOTAL_COUNT = "total_count";

        public static final String TOTAL_BOYS_COUNT = "total_boys_count";
        public static final String TOTAL_GIRLS_COUNT = "total_girls_count";
        /**
         * SNO ("sno"), STUD_REG_SNO ("stud_reg_sno") and ANDROID_STUD_SNO ("android_stud_sno") are
         * three distinct keys.
         */
        public static final String SNO = "sno";
        public static final String ANDROID_STUD_SNO = "android_stud_sno";
        public static final String MODIFY_DATE = "modify_date";
        public static final String MODIFY_BY = "modify_by";
        public static final String CREATED_BY = "created_by";
    }

}
