/*
 * Groups string literals into public nested holder classes so that other code can name each text
 * value through a qualified constant such as BaseColumn.TEST_AND_QUESTION.TEST_ID instead of
 * repeating the literal. There are no methods and no instance state. Nearly every field is a
 * compile-time constant, which Java copies into each class that reads it, so an edited literal
 * reaches another class only after that class is recompiled. Complaint, PaymentDetails and
 * RequestCodes are the exceptions: their fields lack final, so they are ordinary static variables
 * that are read at run time and that any code may reassign. Some holders are static nested classes
 * and others are non-static inner classes, but because every field is static, neither kind needs
 * an instance to be read.
 */
package com.ts.testset.database;

/**
 * The outer class declares no constructor, so Java gives it a public no-argument one; an instance
 * carries no fields of its own. An instance is needed only to construct one of the non-static
 * inner holders, and reading their static constants never requires that.
 */
public class BaseColumn {

    /**
     * A non-static inner class, which can still declare these static fields because each one is a
     * static final String set from a literal, making it a constant variable. For example,
     * BaseColumn.tblT5167.QUESTION evaluates to "question" with no outer instance. On Java
     * releases before 16, adding a static field that is not such a constant to any inner holder
     * like this one would fail to compile.
     */
    public class tblT5167 {
        public static final String ID = "id";
        /**
         * Writing "final static" instead of "static final" changes nothing, because modifier order
         * is free in Java. SNO is as much a compile-time constant as its neighbours.
         */
        public final static String SNO = "sno";
        public static final String TYPEOFDB = "typeofdb";
        public static final String TYPEOFQUESTION = "typeofquestion";
        public static final String TESTID = "testid";
        public static final String QUESTIONID = "questionid";
        public static final String QUESTIONLEVEL = "questionlevel";
        public static final String SELLANGUAGE = "sellanguage";
        public static final String QUESTION = "question";
        public static final String HTYPE = "htype";
        public static final String QHINT = "qhint";
        /**
         * Q1TYPE holds "q1type" and QTYPE holds "qtype", two different strings, so swapping these
         * constants makes code read or write the other key. The same pair of spellings recurs in
         * Mcq_qustion and AddQuestion.
         */
        public static final String Q1TYPE = "q1type";
        public static final String QTYPE = "qtype";
        public static final String QUESWITHIMAGE = "queswithimage";
        public static final String CORRECTANSWER = "correctanswer";
        public static final String STATUS = "status";
    }


    /**
     * GROUPOFEXAMID here holds "groupofexamid", the same text as in TBLDynamicExamType and
     * TBLCHAPTERANDTOPICSNAME. Each holder owns its own copy, so editing one literal leaves the
     * others unchanged. Code that compares only the text cannot tell which holder supplied it.
     */
    public class TBLDynamicExamGroup {
        public static final String ID = "id";
        public static final String GROUPOFEXAMID = "groupofexamid";
        public static final String GROUPOFEXAMNAME = "groupofexamname";
        public static final String INSERTEDBY = "insertedby";
        public static final String SERVERID = "serverid";
    }

    /**
     * The ID, INSERTEDBY and SERVERID literals match those in TBLDynamicExamGroup character for
     * character. If two places must agree on a key, both declarations have to be edited together,
     * because no constant refers to the other.
     */
    public class TBLDynamicExamType {
        public static final String ID = "id";
        public static final String TYPEOFEXAMID = "typeofexamid";
        public static final String TYPEOFEXAMNAME = "typeofexamname";
        public static final String GROUPOFEXAMID = "groupofexamid";
        public static final String INSERTEDBY = "insertedby";
        public static final String SERVERID = "serverid";
    }

    /**
     * Most literals here are lower snake case, but CLASS_HM_OR_BY_CHOICE breaks that pattern with
     * camel case. USETYPE maps to "use_type", so the constant name and its text differ by an
     * underscore. Search for the literal, not the constant name, when tracing a stored value.
     */
    public class TestUseType {
        public static final String ID="id";
        /**
         * CLASS is a legal identifier because Java keywords are lower case and identifiers are
         * case sensitive. The literal "class" is only text and has no special meaning to the
         * language.
         */
        public static final String CLASS = "class";
        public static final String MEDIUM = "medium";
        public static final String STREAM ="stream";
        public static final String DIVISION = "division";
        public static final String TEST_TYPE = "test_type";
        public static final String USERROLE = "userrole";
        public static final String TEACHER_ID = "teacher_id";
        public static final String INSTITUTE_NAME = "institute_name";
        public static final String GENDER = "gender";
        public static final String EXAM_OPTION = "exam_option";
        public static final String USETYPE = "use_type";
        public static final String EXAM_TYPE = "exam_type";
        public static final String SUBJECT = "subject";
        public static final String CLASS_CATEGORY = "class_category";
        /**
         * The literal keeps its camel casing; String.equals is case sensitive, so
         * "classhmorbychoice" would not match it, though equalsIgnoreCase would.
         */
        public static final String CLASS_HM_OR_BY_CHOICE = "classHmOrByChoice";
        public static final String STATUS = "status";
        public static final String SERVER_STATUS="server_status";
        public static final String VERIFY = "verify";
    }

    /**
     * Name keys and id keys come in pairs (CLASSNAME and CLASSID, BOARDNAME and BOARDID, and so
     * on), but their literal casing is not uniform. SUBJECTNAME is upper case, PUBLICATIONNAME and
     * PUBLICATIONID use mixed case, and CLASSID ends in a capital letter. Anything that rebuilds
     * these keys by hand must copy the exact case.
     */
    public class TBLCHAPTERANDTOPICSNAME {
        public static final String ID = "id";
        public static final String CLASSNAME = "classname";
        public static final String SUBJECTNAME = "SUBJECTNAME";
        public static final String CHAPTERNAME = "chaptername";
        public static final String TOPICNAME = "topicname";
        public static final String INSERTEDBY = "insertedby";
        public static final String INSERTDATE = "insertdate";
        public static final String MODIFYBY = "modifyby";
        public static final String MODIFYDATE = "modifydate";
        public static final String BOARDNAME = "boardname";
        public static final String PUBLICATIONNAME = "PublicationName";
        public static final String MEDIUM = "medium";
        public static final String TYPEOFEXAMNAME = "typeofexamname";
        public static final String GROUPOFEXAMNAME = "groupofexamname";
        public static final String DISTRICTNAME = "districtname";
        public static final String STATENAME = "statename";
        public static final String UNIVERSITYNAME = "universityname";
        /**
         * The literal is "classiD", with a capital final letter. A hand-written "classid" is a
         * different string under String.equals; only a case-insensitive comparison treats the two
         * as equal.
         */
        public static final String CLASSID = "classiD";
        public static final String SUBJECTID = "subjectid";
        public static final String CHAPTERID = "chapterid";
        public static final String TOPICID = "topicid";
        public static final String BOARDID = "boardid";
        /**
         * "PublicationID" keeps capitals, while the matching name key above uses
         * "PublicationName". Both differ in case from the lower-case ids around them, so a loop
         * that lower-cases keys would change these two.
         */
        public static final String PUBLICATIONID = "PublicationID";
        public static final String TYPEOFEXAMID = "typeofexamid";
        public static final String GROUPOFEXAMID = "groupofexamid";
        public static final String DISTRICTID = "districtid";
        public static final String STATEID = "stateid";
        public static final String UNIVERSITYID = "universityid";
        public static final String SNOID = "snoid";
    }

    /**
     * A static nested holder whose literals mostly use capitalised words with occasional
     * underscores, unlike the lower-case holders above. Several near-twins sit side by side:
     * EXAMNAME and EXAM_NAME, SUBJECTNAME and SUBJECT_ID, CLASSNAME and CLASS_ID. Each is a
     * separate key, so picking the wrong one reads a different value without any compile error.
     */
    public static class TEST_DEFINATION_COLUMN {
        public static final String TEST_ID = "Test_Id";
        public static final String TESTCREATEDATE = "TestCreateDate";
        public static final String TOTNOQUES = "TotNoQues";
        public static final String SUBJECTNAME = "SubjectName";
        public static final String EXAMID = "examid";
        public static final String CHAPTERNAME = "ChapterName";
        public static final String INDEXNO = "IndexNo";
        public static final String TYPEOFTEST = "TypeofTest";
        public static final String LOGIN_ID = "Login_Id";
        public static final String VEDIO_ID = "Vedio_Id";
        public static final String RETAKE = "Retake";
        public static final String MARKFORNEGATIVE = "MarkforNegative";
        /**
         * EXAMNAME is "ExamName" while EXAM_NAME further down is "Exam_name". These are distinct
         * strings and distinct keys, even though both constants contain the same words.
         */
        public static final String EXAMNAME = "ExamName";
        /**
         * DLEVEL1, DLEVEL2 and DLEVEL3 are scattered through the class rather than kept together,
         * but they follow a single spelling: "Dlevel" followed by the digit.
         */
        public static final String DLEVEL1 = "Dlevel1";
        public static final String TYPEOFMATERIAL = "TypeofMaterial";
        public static final String OWNNUMBER = "OwnNumber";
        public static final String USERTYPE = "UserType";
        public static final String EXAM_NAME = "Exam_name";
        public static final String DLEVEL2 = "Dlevel2";
        public static final String MARKCORRA = "MarkCorrA";
        public static final String MARKPASS = "MarkPass";
        public static final String TYPEOFEXAM = "TypeofExam";
        public static final String PARENTID = "ParentID";
        public static final String ATTACHPDF = "attachpdf";
        public static final String NEGATIVEMARK = "NegativeMark";
        public static final String REVERSENAVIG = "ReverseNavig";
        public static final String CHAPTERID = "ChapterID";
        public static final String DLEVEL3 = "Dlevel3";
        public static final String MEDIUMID = "MediumID";
        public static final String SUBJECT_ID = "Subject_id";
        public static final String CLASSNAME = "ClassName";
        public static final String BREAKALLOW = "BreakAllow";
        public static final String EDITPDF = "editpdf";
        /**
         * The literal is "uplodded". TEST_AND_QUESTION.UPLOADED holds "uploadded" instead, so the
         * two constants name different strings, and copying one spelling into the other holder
         * changes what gets matched.
         */
        public static final String UPLOADDED = "uplodded";
        public static final String CHAPWISEQUES = "ChapWiseQues";
        public static final String EXAM_DATE = "Exam_date";
        public static final String EXAM_DURATION = "Exam_duration";
        public static final String COURSE_ID = "course_id";
        public static final String BATCH = "Batch";
        public static final String PUBLISH_STATUS = "publish_status";
        public static final String GROUPOFQUESTION = "GroupOfQuestion";
        public static final String CLASS_ID = "Class_Id";
        public static final String STUDENTS = "Students";
        /**
         * ID is all lower case here, while neighbours such as TEST_ID use capitalised words. A
         * consumer that derives keys from a single casing rule would miss this one.
         */
        public static final String ID = "id";
        public static final String QUE_COUNT = "que_count";
        /**
         * DELETE and ACTIVATE hold "delete_status" and "active_status", texts that differ from
         * their constant names. "active_status" is also the text of
         * CREATE_GROUP_MEMBER.ACTIVE_STATUS and CREATE_GROUP.GROUP_ACTIVE_STATUS.
         */
        public static final String DELETE  = "delete_status";
        public static final String ACTIVATE = "active_status";
        /**
         * "GroupofExamId" differs only in case from the "groupofexamid" used by the dynamic exam
         * holders. String.equals treats them as different keys. Video_Scan.GROUPOFEXAMID holds
         * this same mixed-case spelling.
         */
        public static final String GROUPOFEXAMID = "GroupofExamId";
        public static final String SERVERID = "ServerId";
    }

    /**
     * The smallest relation-like holder in the file, with one key each for a test id, a question
     * id, a row id and an upload flag. The literals are lower snake case, unlike the TestID-style
     * spellings in TEST_DEFINATION_COLUMN.
     */
    public static class TEST_AND_QUESTION{
        public static final String TEST_ID = "test_id";
        public static final String QUESTION_ID = "question_id";
        public static final String ID = "id";
        /**
         * "uploadded" is also the text of AddQuestion.QUESTIONUPLOADED, so the two constants
         * resolve to equal strings even though their names differ.
         */
        public static final String UPLOADED = "uploadded";
    }

    /**
     * Plain lower snake case literals that match their constant names apart from case. CLASS_ID
     * and BATCH_ID hold bare "class_id" and "batch_id", the same texts used by several other
     * holders.
     */
    public static class Student_Record{
        public static final String ID = "id";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String PARENT_NUMBER = "parent_number";
        public static final String MOBILE_NUMBER = "mobile_number";
        public static final String CLASS_ID = "class_id";
        public static final String BATCH_ID = "batch_id";
        public static final String FACULTY_NUMBER = "faculty_number";
        /**
         * The literal repeats the constant's own spelling exactly, so renaming the constant alone
         * would leave the stored key untouched.
         */
        public static final String INSTITUDE_HEAD = "institude_head";
        public static final String SERVER_ID = "server_id";
    }

    /**
     * QTYPE holds "qtype", equal to tblT5167.QTYPE, and QUESTION_ID holds "question_id", equal to
     * TEST_AND_QUESTION.QUESTION_ID. These holders share text without sharing a declaration.
     */
    public static class Mcq_qustion{
        public static final String ID = "id";
        public static final String CLASS_ID = "class_id";
        public static final String SUBJECT_ID = "subject_id";
        public static final String CHAPTER_ID = "chapter_id";
        public static final String QTYPE = "qtype";
        public static final String QWITHIMAGE = "qwithimage";
        public static final String QUESTION = "question";
        public static final String QUESTION_ID = "question_id";
    }
    /**
     * Every literal is lower snake case and matches its constant name. GROUP_ID is "group_id",
     * while CREATE_GROUP further down uses "grp_id", so the two group holders do not share their
     * id key.
     */
    public static class Exam_Group{
        public static final String ID = "id";
        public static final String GROUP_ID = "group_id";
        public static final String COURSE = "course";
        public static final String GROUP_NAME = "group_name";
        public static final String PRIORITY = "priority";
        public static final String EXAM_TYPE = "exam_type";
        public static final String MEDIUM = "medium";
        public static final String EXAM_CLASS = "exam_class";
    }

    /**
     * SERVERID maps to "server_id" here, whereas in other holders a constant called SERVERID holds
     * "serverid", "ServerId" or "SERVERID". Each literal differs, which is why the constant must
     * be taken from the matching holder and never from another one with the same field name.
     */
    public static class Subjects_Cols {
        public static final String ID = "id";
        public static final String SUBJECT_ID = "subject_id";
        public static final String SUBJECT_NAME = "subject_name";
        public static final String STREAM = "stream";
        public static final String MEDIUM = "medium";
        public static final String BOARD = "board";
        public static final String EXAM_GROUP = "exam_group";
        public static final String CLASS_ID = "class_id";
        public static final String REGINAL_LANGUAGE = "reginal_language";
        public static final String OR_MEDIUM = "or_medium";
        public static final String SERVERID = "server_id";
        /**
         * HAS_SUB_SUBJECT's text "has_sub_subject" is also the text of Event_Cals.HAS_SUB_SUBJECT,
         * and SEQUENCE_ID's "sequence_id" is shared with CustomTestDetails.SEQUENCEID and
         * DailyQuestionPapers.SEQUENCEID.
         */
        public static final String HAS_SUB_SUBJECT = "has_sub_subject";
        public static final String TYPE_OF_SUBJECT = "type_of_subject";
        public static final String SEQUENCE_ID = "sequence_id";
        public static final String DISPLAY_SUBJECT = "display_subject";
    }

    /**
     * KEY holds "key", while HelpDescCols.KEY holds "keys". The two constants have the same name
     * but different text, so each must be read through its own holder.
     */
    public static class HelpCols {
        public static final String ID = "id";
        public static final String TITLE = "title";
        public static final String VIDEO_URL = "video_url";
        public static final String IS_ACTIVE = "is_active";
        public static final String KEY = "key";
        public static final String HELP_KEY = "help_key";
        public static final String PARENT_ID = "parent_id";
        public static final String SERVER_ID = "server_id";
    }

    /**
     * HELP_ID_SERVER holds "help_id_server", a string that appears in no other holder. Nothing in
     * this file links it to the id fields of HelpCols; any such pairing lives only in code that
     * reads both.
     */
    public static class HelpDescCols{
        public static final String ID = "id";
        /**
         * The literal is the plural "keys", so BaseColumn.HelpDescCols.KEY and
         * BaseColumn.HelpCols.KEY compare unequal.
         */
        public static final String KEY = "keys";
        public static final String HELP_ID_SERVER = "help_id_server";
        public static final String IMAGE = "image";
        public static final String DESCRIPTION = "description";
    }

    /**
     * Three lower snake case keys. FEACTURE holds "feacture", repeating the constant's own
     * spelling.
     */
    public static class WeltaVioFacility{
        public static final String ID = "id";
        public static final String FOR_USER = "for_user";
        public static final String FEACTURE = "feacture";
    }

    /**
     * Unlike almost every other holder, these fields are public static but not final. They are
     * therefore not constant variables: each read fetches the current field value at run time, any
     * code can assign a new value that every later reader sees, and none of them can appear as a
     * switch case label or an annotation value. The class is static, which is what lets it hold
     * non-constant static fields on any Java release.
     */
    public static class Complaint{
        public static String ID = "ID";
        public static String SERVERID ="SERVERID";
        public static String PAYUID = "PAYUID";
        public static String PAYUTXNID = "PAYUTXNID";
        public static String TXNID = "TXNID";
        public static String BANKTXNID= "BANKTXNID";
        public static String NAME = "NAME";
        /**
         * DATE holds upper-case "DATE". FCM_NOTIFICATION.DATE and several others hold lower-case
         * "date", so the strings differ under String.equals.
         */
        public static String DATE= "DATE";
        /**
         * FIELD1 to FIELD5 are upper-case texts, while FCM_NOTIFICATION uses lower-case "field1"
         * to "field4". Keys copied between the two holders must keep each holder's case.
         */
        public static String FIELD1 = "FIELD1";
        public static String FIELD2 = "FIELD2";
        public static String FIELD3 = "FIELD3";
        public static String FIELD4 = "FIELD4";
        public static String FIELD5 = "FIELD5";
        public static String MOBILENO = "MOBILENO";
        public static String DISTRICTID ="DISTRICTID";
        public static String VOTERNAME = "VOTERNAME";
        public static String RECORDTYPE = "RECORDTYPE";
        public static String VOTERMOBNO = "VOTERMOBNO";
        public static String OBJECTIONTYPE = "OBJECTIONTYPE";
        /**
         * The literal inserts underscores that the constant name lacks ("EXPECTED_WARD_NO"), and
         * DOCUMENTPROOFFORADDRESS below does the same. Search by literal when tracing these keys.
         */
        public static String EXPECTEDWARDNO = "EXPECTED_WARD_NO";
        public static String LONGITUDE = "LONGITUDE";
        public static String LATTITUDE = "LATTITUDE";
        public static String STATUS = "STATUS";
        public static String PAYMENT_STATUS = "PAYMENT_STATUS";
        public static String COMPLAINTTYPE = "COMPLAINTTYPE";
        public static String DOCUMENTPROOFFORADDRESS ="DOCUMENT_PROOFFOR_ADDRESS";
        public static String IMEI = "IMEI";
        public static String OTP = "OTP";
        public static String REMARK = "REMARK";
        public static String EMAILID = "EMAILID";
        public static String OTPSTATUS = "OTPSTATUS";
        public static String LOCALBODYID = "LOCALBODYID";
        public static String LOCALBODY = "LOCALBODY";
        public static String SRNO = "SRNO";
        public static String PARTNO = "PARTNO";
        public static String ACNO ="ACNO";

    }

    /**
     * An inner holder with lower-case literals. IMAGE_URL holds "img_url", the same text as
     * CREATE_GROUP.IMG_URL. DATE and TIME are separate keys rather than one combined value.
     */
    public class FCM_NOTIFICATION {
        public static final String ID = "id";
        public static final String MESSAGE = "message";
        public static final String SERVERID ="server_id";
        public static final String IMAGE_URL = "img_url";
        public static final String FIELD1 = "field1";
        public static final String FIELD2 = "field2";
        public static final String FIELD3 = "field3";
        public static final String FIELD4 = "field4";
        public static final String DATE = "date";
        public static final String TIME = "time";
    }

    /**
     * Three keys only. MOBILE_NO is "mobile_no", the same text as ContactDetails.MOBILE_NO; the
     * semicolon written after a space on that line has no effect.
     */
    public class Teacher {
        public static final String ID = "id";
        public static final String MOBILE_NO ="mobile_no" ;
        public static final String STATUS = "status";
    }

    /**
     * YEAR through TOPIC form a plain hierarchy of text keys, and SERVERID holds "server_id". The
     * holder gives no ordering or relation between them; that is up to the code reading them.
     */
    public class YearPlan {
        public static final String ID = "id";
        public static final String SERVERID ="server_id";
        public static final String YEAR = "year";
        public static final String MEDIUM = "medium";
        public static final String SUBJECT = "subject";
        public static final String CLASS = "class";
        public static final String CHAPTER = "chapter";
        public static final String TOPIC = "topic";
        public static final String DATE = "date";

    }

    /**
     * DISCRIPTION holds "discription", repeating the constant name's spelling. DISCOUNT holds
     * "discount", the same text as RefferalTable.DISCOUNT and Registration.DISCOUNT.
     */
    public class SponsorDetails {
        public static final String ID = "id";
        public static final String EXPIRYDATE = "expiry_date";
        public static final String COUPONCODE = "couponcode";
        public static final String IMG = "img";
        public static final String DISCRIPTION = "discription";
        public static final String NAME = "name";
        public static final String DISCOUNT = "discount";
        /**
         * The literal is "couseid". Other holders use "course_id" for COURSE_ID, so this key does
         * not equal theirs.
         */
        public static final String COURSEID = "couseid";

    }
    /**
     * IS_UPDATED ("is_updated") and SERVER_ID ("server_id") recur across the following
     * parent/child holders with the same text. PARENT_NUMBER and CHILD_NUMBER, however, are
     * spelled differently from the "parent_mobNo" style used next.
     */
    public static class Browsed_History_Col{
        public static final String ID = "id";
        public static final String DATE_TIME = "date_time";
        public static final String URL = "url";
        public static final String TYPE = "type";
        public static final String PARENT_NUMBER = "parent_number";
        public static final String CHILD_NUMBER = "child_number";
        public static final String IS_UPDATED = "is_updated";
        public static final String SERVER_ID = "server_id";
    }

    /**
     * Shares PARENT_NAME, PARENT_MOB_NO, CHILD_NAME, CHILD_MOB_NO and the audit keys (MODIFY_BY
     * through IMEI) with Parent_Cols, character for character. TIME_IN_HOUR and TIME_IN_MIN are
     * two separate keys rather than one duration.
     */
    public static class ChildControl_Cols{
        public static final String ID = "id";
        public static final String PARENT_NAME = "parent_name";
        /**
         * "parent_mobNo" mixes snake case with a capital N. It must be matched exactly under
         * String.equals; CHILD_MOB_NO's "child_mobNo" follows the same pattern.
         */
        public static final String PARENT_MOB_NO = "parent_mobNo";
        public static final String CHILD_NAME = "child_name";
        public static final String CHILD_MOB_NO = "child_mobNo";
        public static final String TIME_IN_HOUR = "time_in_hour";
        public static final String TIME_IN_MIN = "time_in_min";
        public static final String APP_NAME = "app_name";
        public static final String APP_PACKAGE_NAME = "app_pkg_name";
        public static final String IS_UPDATED = "is_updated";
        public static final String SERVER_ID = "server_id";
        public static final String MODIFY_BY = "modify_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String IMEI = "imei";
    }

    /**
     * Identical to ChildControl_Cols in its first five keys and its trailing audit keys. It
     * replaces the app and time keys with RELATION and APP_VERSION.
     */
    public static class Parent_Cols{
        public static final String ID = "id";
        public static final String PARENT_NAME = "parent_name";
        public static final String PARENT_MOB_NO = "parent_mobNo";
        public static final String CHILD_NAME = "child_name";
        public static final String CHILD_MOB_NO = "child_mobNo";
        public static final String RELATION = "relation";
        public static final String APP_VERSION = "app_version";
        public static final String IS_UPDATED = "is_updated";
        public static final String SERVER_ID = "server_id";
        public static final String MODIFY_BY = "modify_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String IMEI = "imei";
    }

    /**
     * The third holder in this group to repeat the parent and child mobile keys and the audit
     * block. DATE and STATUS are plain "date" and "status", texts that many unrelated holders also
     * use.
     */
    public static class ChildControlNotify_Cols{
        public static final String ID = "id";
        public static final String PARENT_MOB_NO = "parent_mobNo";
        public static final String CHILD_MOB_NO = "child_mobNo";
        public static final String DATE = "date";
        public static final String APP_NAME = "app_name";
        public static final String APP_PACKAGE_NAME = "app_pkg_name";
        public static final String STATUS = "status";
        public static final String IS_UPDATED = "is_updated";
        public static final String SERVER_ID = "server_id";
        public static final String MODIFY_BY = "modify_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String IMEI = "imei";
    }

    /**
     * Trustee_Cols keeps the same audit block (IS_UPDATED through IMEI) as the parent and child
     * holders. Its location keys are "district", "taluka" and "state" without an _id suffix,
     * unlike the "dist_id" style in Profile_Table_Cols.
     */
    public static class Trustee_Cols{
        public static final String ID = "id";
        public static final String UDISE_CODE = "udise_code";
        public static final String DISTRICT = "district";
        public static final String TALUKA = "taluka";
        public static final String INSTITUTE_NAME = "institute_name";
        public static final String STATE = "state";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String DESIGNATION = "designation";
        public static final String TRUSTEE_MOB_NO = "trustee_mobNo";
        public static final String APP_VERSION = "app_version";
        public static final String IS_UPDATED = "is_updated";
        public static final String SERVER_ID = "server_id";
        public static final String MODIFY_BY = "modify_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String IMEI = "imei";
    }

    /**
     * MOBILE_NO holds "parentMobile_no", text that does not follow from the constant's name. Look
     * up the literal when matching stored data.
     */
    public static class UsageStat_Cols{
        public static final String ID = "id";
        public static final String MOBILE_NO = "parentMobile_no";
        public static final String APP_NAME = "app_name";
        public static final String APP_PACKAGE_NAME = "app_pkg_name";
        public static final String DATE = "date";
        /**
         * The literal shortens the constant name's last word to "millisec". The constant name
         * states milliseconds as the unit, but nothing in this holder enforces a unit.
         */
        public static final String FOREGROUND_TIME_MILLISECONDS = "foreground_time_millisec";
        public static final String IS_UPDATED = "is_updated";
        public static final String APP_VERSION = "app_version";
        public static final String SERVER_ID = "server_id";
        public static final String MODIFY_BY = "modify_by";
        public static final String MODIFY_DATE = "modify_date";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String IMEI = "imei";
        public static final String APP_ICON = "app_icon";
    }
    /**
     * IS_UPDATE holds "is_update", without the trailing d used by IS_UPDATED elsewhere, and
     * SERVERID holds "serverid". LATITUTE, LONGITUTE and RADIOUS keep their constant names'
     * spelling in the literal.
     */
    public static class ChildTracking {
        public static final String ID = "id";
        public static final String CHILD_NAME = "child_name";
        public static final String PARENT_MOBILE = "parent_mobile";
        public static final String AREA_NAME = "area_name";
        public static final String CHILD_MOBILE = "child_mobile";
        public static final String LATITUTE = "latitute";
        public static final String LONGITUTE = "longitute";
        public static final String IS_UPDATE = "is_update";
        public static final String SERVERID = "serverid";
        public static final String IMEI = "imei";
        public static final String RADIOUS = "radious";


    }

    /**
     * QUESTION_ID, SUB_QUESTIONID and SUB_SUB_QUESTION_ID give three nesting levels of question
     * keys. Note that the deepest level's literal is "sub_sub_questionid", which has no underscore
     * before "id" even though the constant name does.
     */
    public static class TheoryMarks {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String FILECODE = "filecode";
        public static final String STUDENT_NUMBER = "student_number";
        public static final String TEACHER_NUMBER = "teacher_number";
        public static final String PAGENUMBER = "pagenumber";
        public static final String QUESTION_ID = "question_id";
        public static final String SUB_QUESTIONID = "sub_questionid";
        public static final String SUB_SUB_QUESTION_ID = "sub_sub_questionid";
        public static final String MARKS = "marks";
        public static final String IS_UPDATE = "is_update";
    }

    /**
     * A staff holder with separate status keys for staff and user (STATUSSTAFF, STATUSUSER) and
     * two registration flags. IMEI, CREATEDBY and IS_UPDATE are lower case and unspaced.
     */
    public static class AddStaffMember_Cols {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String FIRSTNAME = "firstname";
        public static final String LASTNAME = "lastname";
        public static final String MOBILENO = "mobileno";
        public static final String ADDRESS = "address";
        public static final String ROLEID = "roleid";
        public static final String ROLENAME = "rolename";
        public static final String SHIFT = "shift";
        public static final String JOININGDATE = "joiningdate";
        public static final String RELEAVINGDATE = "releavingdate";
        public static final String STATUSSTAFF = "statusstaff";
        public static final String STATUSUSER = "statususer";
        public static final String UDISE_CODE = "udise_code";
        public static final String INSTITUDE_HEAD_NUMBER = "institude_head_number";
        public static final String IS_CLASSAPP_REG = "is_classapp_reg";
        public static final String IS_TESTAPP_REG = "is_testapp_reg";
        public static final String IMEI = "imei";
        public static final String CREATEDBY = "createdby";
        public static final String CREATEDDATE = "createddate";
        public static final String MODIFIEDBYSTAFF = "modifiedbystaff";
        /**
         * MODIFIEDDATE holds "modifiedby", and MODIFIEDBYSTAFF holds "modifiedbystaff". The two
         * constants therefore name different strings, and neither literal contains "date".
         */
        public static final String MODIFIEDDATE = "modifiedby";
        public static final String IS_UPDATE = "is_update";
    }

    /**
     * TEACHER_NUMBER holds "TeacherNumber" in camel case, whereas TheoryMarks.TEACHER_NUMBER holds
     * "teacher_number". CREATED_DATE holds just "date". Both holders key theory answers by file
     * code, but with different spellings ("file_code" here, "filecode" there).
     */
    public static class Theory_Answer_Paper {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String FILE_CODE = "file_code";
        public static final String FILE_PATH = "file_path";
        public static final String LOCAL_PATH = "local_path";
        /**
         * FILE_UPLOADED holds "file_upload", without the "ed" in its constant name.
         */
        public static final String FILE_UPLOADED = "file_upload";
        public static final String TYPE_OF_FILE = "type_of_file";
        public static final String STUDENT_NAME = "student_name";
        public static final String STUDENT_NUMBER = "student_number";
        public static final String TEACHER_NUMBER = "TeacherNumber";
        public static final String MARKS = "marks";
        public static final String QUESTIONWISEMARKS = "questionwisemarks";
        public static final String CREATED_DATE = "date";
        public static final String TEACHER_EDIT_DATE = "teacher_edit_date";
        public static final String IS_UPDATED = "is_updated";
    }

    /**
     * RECHARGEWALLET holds "rechargewalletid", while PurchaedCourse.RECHARGE_WALLET_ID holds
     * "recharge_wallet_id". These are different strings for related-sounding keys.
     */
    public static class PurchaedBatch {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String BATCH_ID = "batch_id";
        public static final String PURCHASED_ID = "purchased_id";
        public static final String RECHARGEWALLET = "rechargewalletid";
        public static final String STATUS = "status";
    }

    /**
     * ACTIVE and STATUS are two separate keys ("active", "status"), as are the date pair and the
     * time pair. RATE and OFFER share their texts with Course_Rate_Table.
     */
    public static class Batch_Rate_Table {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String COURSE_ID = "course_id";
        public static final String NAME = "name";
        public static final String RATE = "rate";
        public static final String OFFER = "offer";
        public static final String DAYS = "days";
        public static final String START_DATE = "start_date";
        public static final String END_DATE = "end_date";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String ACTIVE = "active";
        public static final String STATUS = "status";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
    }

    /**
     * USER_NAME and MAILID sit beside PAID_AMOUNT. The audit pair here is only CREATED_BY and
     * CREATED_DATE, with no modify keys, unlike Course_Rate_Table.
     */
    public static class PurchaedCourse {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String COURSE_ID = "course_id";
        public static final String USER_NAME = "user_name";
        public static final String MAILID = "mailid";
        public static final String PAID_AMOUNT = "paid_amount";
        public static final String RECHARGE_WALLET_ID = "recharge_wallet_id";
        public static final String STATUS = "status";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
    }

    /**
     * Carries both ids and names for subject and chapter (SUBJECT_ID with SUBJECT_NAME, CHAPTER_ID
     * with CHAPTER_NAME), plus the full created and modified audit keys.
     */
    public static class Course_Rate_Table {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String GROUP_ID = "group_id";
        public static final String CLASS_ID = "class_id";
        public static final String MEDIUM = "medium";
        public static final String SUBJECT_ID = "subject_id";
        public static final String SUBJECT_NAME = "subject_name";
        public static final String CHAPTER_ID = "chapter_id";
        public static final String CHAPTER_NAME = "chapter_name";
        public static final String DESCRIPTION = "description";
        public static final String IMAGE = "image";
        public static final String RATE = "rate";
        public static final String OFFER = "offer";
        public static final String STATUS = "status";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String MODIFY_BY = "modify_by";
        public static final String MODIFY_DATE = "modify_date";
    }

    /**
     * QUE_ID maps to "question_id", so a reader looking for "que_id" will not find it. The same
     * text is used by TEST_AND_QUESTION and Mcq_qustion.
     */
    public static class Profile_Answer_Table {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String QUE_ID = "question_id";
        public static final String ANSWER = "answer";
        public static final String IMAGE = "image";
        public static final String STATUS = "status";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String MODIFY_BY = "modify_by";
        public static final String MODIFY_DATE = "modify_date";
    }

    /**
     * Shares SERVER_ID, STATUS and the four audit keys with Profile_Answer_Table. QUESTION holds
     * "question", the same text as tblT5167.QUESTION.
     */
    public static class Profile_Question_Table {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String QUESTION = "question";
        public static final String STATUS = "status";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String MODIFY_BY = "modify_by";
        public static final String MODIFY_DATE = "modify_date";
    }

    /**
     * Like Complaint, these are mutable static fields rather than constants. Each read sees
     * whatever value was last assigned anywhere, so they cannot be used in switch labels. FIELD1
     * through FIELD11 are numbered keys.
     */
    public static class PaymentDetails {
        /**
         * The extra space before the equals sign has no effect; ID evaluates to "ID", the same
         * text as Complaint.ID.
         */
        public static String ID  ="ID";
        public static String SERVERID ="SERVERID";
        public static String PAYMENT_KEYWORD = "PAYMENT_KEYWORD";
        public static String PAYMENT_FOR = "PAYMENT_FOR";
        public static String KEYWORD_NAME = "KEYWORD_NAME";
        public static String STATUS = "STATUS";
        public static String TXNID = "TXNID";
        public static String AMT = "AMT";
        public static String BANKTXNID= "BANKTXNID";
        public static String FIELD1 = "FIELD1";
        public static String FIELD2 = "FIELD2";
        public static String FIELD3 = "FIELD3";
        public static String FIELD4 = "FIELD4";
        public static String FIELD5 = "FIELD5";
        public static String FIELD6 = "FIELD6";
        public static String FIELD7 = "FIELD7";
        public static String FIELD8 = "FIELD8";
        public static String FIELD9 = "FIELD9";
        public static String FIELD10 = "FIELD10";
        public static String FIELD11 = "FIELD11";
        public static String PAYMENT_STATUS = "PAYMENT_STATUS";
        public static String IMEI = "IMEI";
        public static String MOBILENO = "MOBILENO";
        public static String PAYUID = "PAYUID";
        public static String PAYUTXNID = "PAYUTXNID";
        /**
         * PAYUTXNID2 holds "PAYUTXNID2", a key distinct from PAYUTXNID; both are kept alongside
         * TXNID and BANKTXNID.
         */
        public static String PAYUTXNID2 = "PAYUTXNID2";
    }

    /**
     * INSTRUCTONIDSET holds "instructionidset", which is spelled differently from the constant's
     * name. DEFAULTFLAG and DEFAULT1 are two separate keys, and UPLOADSTATUS holds
     * "upload_status", the same text as Video_View_Presenty_Time.UPLOAD_STATUS.
     */
    public class Instruction{
        public static final String ID = "id";
        public static final String INSTRUCTIONLANGUAGE = "instructionlanguage";
        public static final String INSTRUCTONIDSET = "instructionidset";
        public static final String TESTID = "testid";
        public static final String TESTNAME = "testname";
        public static final String LOGINID = "loginid";
        public static final String DEFAULTFLAG = "defaultflag";
        public static final String INSTRUCTION = "instruction";
        public static final String UPLOADSTATUS = "upload_status";
        public static final String SERVERID = "serverid";
        public static final String DEFAULT1 = "default1";
    }

    /**
     * ID is "_id" here, as in ContactDetails and the two Download result holders, while most
     * holders use "id". Code written for one style will not match keys of the other.
     */
    public class AlarmMessages{
        public static final String ID = "_id";
        public static final String MESSAGES = "messages";
        public static final String FOR_ROLE = "for_role";
    }

    /**
     * Five lower-case keys, among them EXAM_ID, whose text "exam_id" is shared with several
     * holders below.
     */
    public class UserTypes{
        public static final String ID = "id";
        public static final String TYPE = "type";
        public static final String AMOUNT = "amount";
        public static final String EXAM_ID = "exam_id";
        public static final String TEXT ="text";
    }

    /**
     * The three numbered field keys do not share one pattern: "fiel1", "field2" and "fiel3". A key
     * built by appending a digit to a single prefix would match at most one of them.
     */
    public class ContactDetails{
        public static final String ID = "_id";
        public static final String NAME = "name";
        public static final String MOBILE_NO = "mobile_no";
        public static final String CONNECTION = "connection";
        public static final String FIELD_1 = "fiel1";
        public static final String FIELD_2 = "field2";
        public static final String FIELD_3 = "fiel3";
        public static final String APPLICATION = "application";
        public static final String UPLOAD = "upload";
        public static final String UPLOAD_DATE = "upload_date";

    }


    /**
     * IMEI_NO holds "IEMI_NO", whose letters are ordered differently from the constant name.
     * QP_CODE is upper case ("QP_CODE"), like Examee_Details.QP_CODE, while the other keys here
     * are lower case.
     */
    public static class NSDC_Exam_Details {
        public static final String START_PHOTO = "start_photo";
        public static final String END_PHOTO = "end_photo";
        public static final String IMEI_NO = "IEMI_NO";
        public static final String TEST_ID = "test_id";
        public static final String BATCH_CODE = "batch_code";
        public static final String QP_CODE = "QP_CODE";
        public static final String USER_ID = "user_id";
        public static final String CONDUCT_DATE = "conduct_date";
    }

    /**
     * There is no plain ID key; EXAMEE_ID plays that part by name only. The photo keys are
     * "startphoto" and "endphoto", unlike the "start_photo" and "end_photo" in NSDC_Exam_Details.
     * PASSWORD holds "password", the same text as SocialWelfareExam.PASSWORD and
     * Registration.PASSWORD.
     */
    public static class Examee_Details {
        public static final String EXAMEE_ID = "examee_id";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String USER_ID = "user_id";
        public static final String PASSWORD = "password";
        public static final String EXAM_START = "exam_start";
        public static final String EXAMID = "examid";
        public static final String GROUPID = "groupid";
        public static final String SERVERID = "serverid";
        public static final String EXAM_DATE = "exam_date";
        public static final String ASSESSORMOBILENO = "assessorMobileNo";
        public static final String CENTER_CODE = "center_code";
        public static final String BATCH_CODE = "batch_code";
        public static final String QP_CODE = "QP_CODE";
        public static final String STATUS = "status";
        public static final String AADHAR_NO = "aadhar_no";
        public static final String STARTPHOTO = "startphoto";
        /**
         * ADHARPHOTO holds "aadharphoto", a spelling that differs from the constant name, while
         * AADHAR_NO above holds "aadhar_no".
         */
        public static final String ADHARPHOTO = "aadharphoto";
        public static final String ENDPHOTO = "endphoto";
    }

    /**
     * Another holder of non-final static fields, so each value is read at run time and can be
     * reassigned anywhere. Unlike the other two such holders, its literals are mostly camel case
     * ("qpId", "testId", "centerCode"), with a few exceptions such as "req_server_id" and
     * "Assesor_MobileNo".
     */
    public static class RequestCodes {
        public static String ID = "Id";
        public static String REQ_SERVER_ID = "req_server_id";
        public static String QP_ID = "qpId";
        public static String SSC_ID = "ssc_id";
        public static String ASSESOR_MOBILE_NO = "Assesor_MobileNo";
        public static String TEST_ID = "testId";
        public static String BATCH_ID = "batchId";
        public static String CREATED_BY = "createdBy";
        public static String CREATED_DATE = "createdDate";
        public static String JOB_ROLE= "job_role";
        public static String CENTER_CODE = "centerCode";
    }

    /**
     * BILING_AMOUNT holds "billing_amount", whereas PAIMENT_STATUS holds "paiment_status", which
     * repeats its constant's spelling. PAYMENTMODE, TXMSG and TXTIME switch to camel case
     * ("paymentMode", "txMsg", "txTime").
     */
    public static class Recharge_Wallet_Cols {
        public static final String ID = "id";
        public static final String SIGNATURE = "signature";
        public static final String TRANSACTION_ID = "transaction_id";
        public static final String ORDERID = "orderid";
        public static final String REF_CODE = "ref_code";
        public static final String BILING_AMOUNT = "billing_amount";
        public static final String PAIMENT_STATUS = "paiment_status";
        public static final String TOTAL_AMOUNT = "total_amount";
        public static final String RECHARGE_AMOUNT = "recharge_amount";
        public static final String PARENTS = "parents";
        public static final String PERIOD = "period";
        public static final String TRANSACTION_DATE = "transaction_date";
        public static final String DEVICE = "device";
        public static final String SERVER_ID = "server_id";
        public static final String USER_MOBILE = "user_mobile";
        /**
         * COUPEN_CODE and COUPEN_CODE_IMG share the "coupen" prefix and differ only by the "_img"
         * suffix.
         */
        public static final String COUPEN_CODE = "coupen_code";
        public static final String COUPEN_CODE_IMG = "coupen_code_img";
        public static final String USED_AMOUNT = "used_amount";
        public static final String STATUS = "status";
        public static final String OTHER_MOBILE_NUMBER = "other_mobile_number";
        public static final String PURCHASE_TYPE = "purchase_type";
        public static final String GST_AMOUNT = "gst_amount";
        public static final String PAYMENTMODE = "paymentMode";
        public static final String TXMSG = "txMsg";
        public static final String TXTIME = "txTime";
    }

    /**
     * Literals mix camel case ("imageUrl", "moderatedText") and lower case ("uploaddatatype",
     * "grpid"). STARRED_MESSGE holds "starred_msg".
     */
    public static class Group_Chat_Cols {
        public static final String ID = "id";
        public static final String IMAGEURL = "imageUrl";
        public static final String MODERATEDTEXT = "moderatedText";
        public static final String UPLOADDATATYPE = "uploaddatatype";
        public static final String LABEL_TYPE = "label_type";
        public static final String STATUS = "status";
        public static final String USERMOBILENO = "usermobileno";
        public static final String USERNAME = "username";
        public static final String CREATED_DATE = "created_date";
        public static final String FILEPATH = "filepath";
        public static final String GRPID = "grpid";
        public static final String FORWORD = "forword";
        public static final String SERVER_ID = "server_id";
        public static final String DOCUMENTNAME = "documentname";
        public static final String STARRED_MESSGE = "starred_msg";

    }

    /**
     * VERSION_CODE and ATTACHMENT sit beside the usual created, server and update keys.
     */
    public static class Msg_Template_Cols {
        public static final String ID = "id";
        public static final String MESSAGE_TEXT = "message_text";
        public static final String GROUP_CODE = "group_code";
        public static final String TEMPLATE_FOR = "template_for";
        public static final String CREATED_DATE = "created_date";
        public static final String CREATED_BY = "created_by";
        public static final String IS_UPDATED = "is_updated";
        public static final String SERVER_ID = "server_id";
        public static final String ATTACHMENT = "attachment";
        public static final String VERSION_CODE = "version_code";
    }

    /**
     * Two parallel sets of location ids appear: SCHOOL_STATE_ID, SCHOOL_DIST_ID and SCHOOL_TAL_ID,
     * and later STATE_ID, DIST_ID and TAL_ID. Each set holds different text ("school_dist_id"
     * versus "dist_id"), so they are separate keys.
     */
    public static class Profile_Table_Cols {
        public static final String ID = "id";
        public static final String PREFIX = "prefix";
        public static final String FNAME = "fname";
        public static final String LNAME = "lname";
        public static final String MNAME = "mname";
        public static final String DOB = "dob";
        public static final String GENDER = "gender";
        /**
         * EMAIL holds "email_id", while Registration.EMAIL_ID holds "emailid" and
         * Complaint.EMAILID holds "EMAILID". These are three distinct strings.
         */
        public static final String EMAIL = "email_id";
        public static final String PROFILE_PIC = "profile_pic";
        public static final String IMEI = "imei";
        public static final String QUALIFICATION = "qualification";
        public static final String PRI_MOBILE = "primary_mobile";
        public static final String ALT_MOBILE = "alternate_mobile";
        public static final String SCHOOL_DIST_ID = "school_dist_id";
        public static final String SCHOOL_TAL_ID = "school_tal_id";
        public static final String SCHOOL_STATE_ID = "school_state_id";
        public static final String IS_UPDATED = "is_updated";
        public static final String CREATED_BY = "created_by";
        public static final String SERVER_ID = "server_id";

        /**
         * The blank line above only separates groups in the source; these keys belong to the same
         * holder and are reached the same way as those above.
         */
        public static final String SCHOOL_MOBILE = "school_mobile";
        public static final String SCHOOL_LANDLINE = "school_landline";
        public static final String SCHOOL_HM_MOBILE = "school_hm_mobile";
        public static final String STATE_ID = "state_id";
        public static final String DIST_ID = "dist_id";
        public static final String TAL_ID = "tal_id";
        public static final String SUPERVISOR1 = "supervisor1";
        public static final String SUPERVISOR2 = "supervisor2";
        public static final String OCCUPATION = "occupation";
        public static final String SCHOOL_NAME = "school_name";
        public static final String SCHOOL_UDISE = "school_udise";
        public static final String MARRITAL_STATUS = "marrital_status";
        public static final String SPOUSE_NAME = "spouse_name";
        public static final String DATE_OF_MARRIAGE = "date_of_marriage";
        public static final String PERSONAL_ADDR = "personal_addr";
        public static final String SCHOOL_ADDR = "school_addr";

    }

    /**
     * Most literals are capitalised words ("ClassId", "CreatedBy"), but SERVERID and DATE are
     * lower case. MODUFYDATE holds "ModufyDate", repeating the constant's spelling.
     */
    public static class GoodThoughts {
        public static final String ID = "id";
        public static final String CLASSID = "ClassId";
        public static final String CLASSNAME = "ClassName";
        public static final String SUBJECTID = "SubjectId";
        public static final String SUBJECTNAME = "SubjectName";
        public static final String CHAPTERID = "ChapterId";
        public static final String CHAPTERNAME = "ChapterName";
        public static final String TOPICNAME = "TopicName";
        public static final String CATEGORYNAME = "CategoryName";
        public static final String TOPICID = "TopicId";
        /**
         * The literal equals the holder's simple name, "GoodThoughts", but the string has no link
         * to the class at run time.
         */
        public static final String  GOODTHOUGHTS = "GoodThoughts";
        public static final String  IMEI = "Imei";
        public static final String SERVERID = "serverid";
        public static final String INSTHEADMOBILE= "InstHeadMobile";
        public static final String INST_ID = "Inst_Id";
        public static final String UDISE_CODE = "UDISE_Code";
        public static final String  CREATEDBY = "CreatedBy";
        public static final String  CREATEDDATE = "CreatedDate";
        public static final String  MODIFYBY = "ModifyBy";
        public static final String  MODUFYDATE = "ModufyDate";
        public static final String  UNIQUEID = "UniqueId";
        public static final String DATE = "date";
        public static final String LANGUAGE = "Language";

    }

    /**
     * CREATEDBY, VIDEOID and SERVERID are capitalised ("CreatedBy", "VideoId", "ServerId"), while
     * USERNAME and USERMOBNO are lower case. KEYWORD holds "keyword".
     */
    public static class VideoLikeSubscribe {
        public static final String CREATEDBY = "CreatedBy";
        public static final String VIDEOID = "VideoId";
        public static final String USERNAME = "username";
        public static final String USERMOBNO = "usermobno";
        public static final String DATE = "Date";
        public static final String ID = "id";
        public static final String STATUS = "status";
        public static final String CHANNEL_ID = "Channel_Id";
        public static final String SERVERID = "ServerId";
        public static final String KEYWORD = "keyword";
    }

    public static class SubSubject_Cals {
        public static final String CREATEDBY = "CreatedBy";
        public static final String ID = "id";
        public static final String MODIFYBY = "ModifyBy";
        public static final String SUBJECTID = "SubjectId";
        public static final String SUB_SUBJECTID = "Sub_SubjectId";
        public static final String SUB_SUBJECT_NAME = "Sub_Subject_name";
        public static final String SERVERID = "serverid";
        public static final String CREATEDDATE = "CreatedDate";
        public static final String MODIFYDATE = "ModifyDate";
    }

    /**
     * UPLOADED_STATUS holds plain "status". Discount_Deduction_Cals and GROUP_IMAGES_Cals use the
     * same constant name with the same text, so "status" in those holders is not a separate
     * upload-only key.
     */
    public static class Shared_Contacts_Cals {
        public static final String ID = "id";
        public static final String ADDED_TO_REFERAL = "added_to_referal";
        public static final String F_NAME = "f_name";
        public static final String L_NAME = "l_name";
        public static final String NUMBER = "number";
        public static final String SHARE_WITH = "share_with";
        public static final String SERVERID = "serverid";
        public static final String UPLOADED_STATUS = "status";
    }

    /**
     * DISCOUNTAMOUNT holds "discountAmount" in camel case, while LicenceDetails.DiscountAmount
     * holds "DiscountAmount". The two differ only in the case of the first letter.
     */
    public static class Discount_Deduction_Cals {
        public static final String ID = "id";
        public static final String USERNAME = "username";
        public static final String USERMOBILENO = "usermobileno";
        public static final String DISCOUNTAMOUNT = "discountAmount";
        public static final String PAYMENTID = "paymentid";
        public static final String CREATEDBY = "createdBy";
        public static final String CREATED_DATE = "created_date";
        public static final String SERVERID = "serverid";
        public static final String IMEI = "imei";
        public static final String UPLOADED_STATUS = "status";
    }

    /**
     * Six keys. GROUP_ID holds "group_id", equal to Exam_Group.GROUP_ID and Event_Cals.GROUP_ID.
     */
    public static class GROUP_IMAGES_Cals {
        public static final String ID = "id";
        public static final String GROUP_IMAGE = "group_image";
        public static final String UPLOADED_STATUS = "status";
        public static final String GROUP_ID = "group_id";
        public static final String SERVERID = "serverid";
        public static final String CREATED_BY = "created_by";
    }

    /**
     * SERVER_STATUS is upper case ("SERVER_STATUS"), while TestUseType and Score use lower-case
     * "server_status". REGISTERED_STATUS holds "reg_status", and CREATTED_BY holds "created_by",
     * spelled unlike its constant name.
     */
    public static class CREATE_GROUP_MEMBER {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String GROUPID = "groupid";
        public static final String MEMBER_NAME = "member_name";
        public static final String MEMBERMOB_NO = "membermob_no";
        public static final String ROLE = "role";
        public static final String ROLECHANGED_DATETIME = "rolechanged_datetime";
        public static final String ACTIVE_STATUS = "active_status";
        public static final String ACTIVE_STATUS_CHANGES_DATETIME = "active_status_changes_datetime";
        public static final String ADDED_DATETIME = "added_datetime";
        public static final String GROUPLEFTDATETIME = "groupleftdatetime";
        public static final String REGISTERED_STATUS = "reg_status";
        public static final String CREATTED_BY = "created_by";
        public static final String MODIFIED_BY = "modified_by";
        public static final String MODIFIED_DATE = "modified_date";
        public static final String SERVER_STATUS = "SERVER_STATUS";
    }

    /**
     * The group keys use a "grp_" prefix ("grp_id", "grp_name"). The creation date and time are
     * two keys, and so are the modified date and time. GRP_CREATTED_BY keeps "creatted" in its
     * literal, unlike CREATE_GROUP_MEMBER.CREATTED_BY.
     */
    public static class CREATE_GROUP {
        public static final String ID = "id";
        public static final String GRP_ID = "grp_id";
        public static final String GRP_NAME = "grp_name";
        public static final String GRP_STATUS = "grp_status";
        public static final String GROUP_ACTIVE_STATUS = "active_status";
        public static final String IMG_URL = "img_url";
        public static final String COURSE_ID = "course_id";
        public static final String USERNAME = "username";
        public static final String MOBILENO = "mobileno";
        public static final String GRP_CREATTED_BY = "grp_creatted_by";
        public static final String GRP_CREATTED_DATE = "grp_creatted_date";
        public static final String GRP_CREATTED_TIME = "grp_creatted_time";
        public static final String MODIFIED_BY = "modified_by";
        public static final String MODIFIED_DATE = "modified_date";
        public static final String MODIFIED_TIME = "modified_time";
    }

    /**
     * Most constants here use mixed-case Java names identical to their literals. ID is the
     * exception and maps to "_id". Because names and texts line up, a rename of a constant here is
     * easy to confuse with a change of key; only editing the literal changes the key.
     */
    public static class DownloadMCQQuestionResult {
        public static final String ID = "_id";
        public static final String SNO = "SNO";
        public static final String UniqueId = "UniqueId";
        public static final String Question_id = "Question_id";
        public static final String Question = "Question";
        public static final String QuesWithImage = "QuesWithImage";
        public static final String QuestionLevel = "QuestionLevel";
        public static final String QuesVerify = "QuesVerify";
        public static final String Qhint = "Qhint";
        /**
         * QType, QType1 and Q1Type are three distinct keys whose names and texts differ only in
         * where the digit sits.
         */
        public static final String QType = "QType";
        public static final String QType1 = "QType1";
        public static final String Q1Type = "Q1Type";
        public static final String hType = "hType";
        public static final String Passage = "Passage";
        public static final String passageType = "passageType";
        public static final String Answer1 = "Answer1";
        public static final String Answer2 = "Answer2";
        public static final String Answer3 = "Answer3";
        public static final String Answer4 = "Answer4";
        public static final String AType = "AType";
        public static final String BType = "BType";
        public static final String CType = "CType";
        public static final String DType = "DType";
        public static final String OptionE = "OptionE";
        public static final String OptionP = "OptionP";
        public static final String OptionQ = "OptionQ";
        public static final String OptionR = "OptionR";
        public static final String OptionS = "OptionS";
        public static final String OptionT = "OptionT";
        public static final String PType = "PType";
        public static final String RType = "RType";
        public static final String SType = "SType";
        public static final String TType = "TType";
        public static final String Correct_answer = "Correct_answer";
        public static final String Image = "Image";
        public static final String Ischecked = "Ischecked";
        public static final String Class_id = "Class_id";
        public static final String Subject_id = "Subject_id";
        public static final String Chapter_id = "Chapter_id";
        public static final String Topic_id = "Topic_id";
        public static final String userClass_id = "userClass_id";
        public static final String userSubject_id = "userSubject_id";
        public static final String userChapter_id = "userChapter_id";
        public static final String userTopic_id = "userTopic_id";
        public static final String userCompitativeExam = "userCompitativeExam";
        public static final String Class_AdmLogin = "Class_AdmLogin";
        public static final String Class_AdmSuggest = "Class_AdmSuggest";
        public static final String Class_AdmVerify = "Class_AdmVerify";
        public static final String DOUpload = "DOUpload";
        public static final String Exam_Duration = "Exam_Duration";
        public static final String Exam_name = "Exam_name";
        public static final String LoginId = "LoginId";
        public static final String MarkCorrA = "MarkCorrA";
        public static final String MarkPass = "MarkPass";
        public static final String MarkforNegative = "MarkforNegative";
        public static final String NegativeMark = "NegativeMark";
        public static final String MediumID = "MediumID";
        public static final String MobileNo = "MobileNo";
        public static final String NoData = "NoData";
        public static final String PublicationName = "PublicationName";
        public static final String Sellanguage = "Sellanguage";
        public static final String SettingId = "SettingId";
        public static final String Suggestion = "Suggestion";
        public static final String TestCreaterID = "TestCreaterID";
        /**
         * TestID and Test_ID hold "TestID" and "Test_ID", two different strings. TestCreaterID is
         * a third, unrelated key.
         */
        public static final String TestID = "TestID";
        public static final String Test_ID = "Test_ID";
        public static final String TypeOFExam = "TypeOFExam";
        public static final String TypeofDB = "TypeofDB";
        public static final String TypeofMaterial = "TypeofMaterial";
        public static final String TypeofQues = "TypeofQues";
        public static final String TypeofTest = "TypeofTest";
        public static final String UploadFileName = "UploadFileName";
        public static final String UploaderMoNo = "UploaderMoNo";
        public static final String changeDate = "changeDate";
        public static final String checkerLoginId = "checkerLoginId";
        public static final String createdate = "createdate";
        public static final String examQwener = "examQwener";
        public static final String flag = "flag";
    }

    /**
     * Mirrors the MCQ result holder for theory questions but adds per-option images and marks. ID
     * and Id are separate fields, because Java identifiers are case sensitive, and they hold
     * different texts.
     */
    public static class DownloadtheoryQuestionResult {
        public static final String ID = "_id";
        /**
         * Id maps to "server_id", while ID above maps to "_id". A one-letter case slip in the
         * field name silently selects the other key.
         */
        public static final String Id = "server_id";
        public static final String srno = "srno";
        public static final String UniqueId = "UniqueId";
        public static final String Question_id = "Question_id";
        public static final String Question = "Question";
        public static final String QuestionLevel = "QuestionLevel";
        public static final String questionType = "questionType";
        public static final String QType = "QType";
        public static final String Q1Type = "Q1Type";
        public static final String hType = "hType";
        public static final String Hint = "Hint";
        /**
         * Options A to E and P to T come with type keys AType to EType. Only the A-to-E options
         * have image and marks keys below, so no image or marks key exists for P to T here.
         */
        public static final String OptionA = "OptionA";
        public static final String OptionB = "OptionB";
        public static final String OptionC = "OptionC";
        public static final String OptionD = "OptionD";
        public static final String OptionE = "OptionE";
        public static final String OptionP = "OptionP";
        public static final String OptionQ = "OptionQ";
        public static final String OptionR = "OptionR";
        public static final String OptionS = "OptionS";
        public static final String OptionT = "OptionT";
        public static final String AType = "AType";
        public static final String BType = "BType";
        public static final String CType = "CType";
        public static final String DType = "DType";
        public static final String EType = "EType";
        public static final String ImgQue = "ImgQue";
        public static final String ImgA = "ImgA";
        public static final String ImgB = "ImgB";
        public static final String ImgC = "ImgC";
        public static final String ImgD = "ImgD";
        public static final String ImgE = "ImgE";
        public static final String ImgH = "ImgH";
        /**
         * MarksQue covers the question itself; MarkstxtA to E and MarksImgA to E give a text mark
         * and an image mark for each of the five options.
         */
        public static final String MarksQue = "MarksQue";
        public static final String MarkstxtA = "MarkstxtA";
        public static final String MarkstxtB = "MarkstxtB";
        public static final String MarkstxtC = "MarkstxtC";
        public static final String MarkstxtD = "MarkstxtD";
        public static final String MarkstxtE = "MarkstxtE";
        public static final String MarksImgA = "MarksImgA";
        public static final String MarksImgB = "MarksImgB";
        public static final String MarksImgC = "MarksImgC";
        public static final String MarksImgD = "MarksImgD";
        public static final String MarksImgE = "MarksImgE";
        public static final String Correct_answer = "Correct_answer";
        public static final String Class_id = "Class_id";
        public static final String Subject_id = "Subject_id";
        public static final String Chapter_id = "Chapter_id";
        public static final String Topic_id = "Topic_id";
        public static final String LoginId = "LoginId";
        public static final String MediumID = "MediumID";
        public static final String MobileNo = "MobileNo";
        public static final String PublicationName = "PublicationName";
        public static final String SettingId = "SettingId";
        public static final String Tags = "Tags";
        public static final String TestId = "TestId";
        public static final String TypeofDB = "TypeofDB";
        public static final String TypeofMaterial = "TypeofMaterial";
        public static final String TypeofQues = "TypeofQues";
        public static final String createdby = "createdby";
        public static final String createddate = "createddate";
    }

    /**
     * ID maps to "lic_id" rather than "id". PasscodeDetails.ID holds the same "lic_id" text.
     * RegularPartial and DiscountAmount switch to capitalised literals.
     */
    public class LicenceDetails {
        public static final String ID = "lic_id";
        public static final String EXAM = "exam";
        public static final String EXAM_GROUP = "exam_group";
        public static final String SCRATCH_CODE = "scratch_code";
        public static final String EXPIRY_DATE = "expiry_date";
        public static final String STATUS = "status";
        public static final String IMEI = "imei";
        public static final String USED_DATE = "used_date";
        public static final String USER_TYPE = "user_type";
        public static final String COUPAN_CODE = "coupan_code";
        public static final String RegularPartial = "RegularPartial";
        public static final String DiscountAmount = "DiscountAmount";
    }

    /**
     * The amount keys are named for 1, 2, 3, 6 and 12 months only; no key exists for any other
     * period. ID is "Id" and ServerId is "ServerId", both capitalised.
     */
    public class LicenceRate {
        public static final String ID = "Id";
        public static final String ExamName = "ExamName";
        public static final String ExamGroup = "ExamGroup";
        public static final String One_Months_Amount = "One_Months_Amount";
        public static final String Two_Months_Amount = "Two_Months_Amount";
        public static final String Three_Months_Amount = "Three_Months_Amount";
        public static final String Six_Months_Amount = "Six_Months_Amount";
        public static final String Twelve_Months_Amount = "Twelve_Months_Amount";
        public static final String Category = "Category";
        public static final String ServerId = "ServerId";
        public static final String GroupName = "GroupName";
        public static final String Scheme_Name = "Scheme_Name";
        public static final String Scheme_Validity = "Scheme_Validity";

    }

    /**
     * DEATILSCORE holds "d_score", and ID is "Id" with a capital I, unlike the "id" of most
     * holders.
     */
    public class NewUserSolvedModelTest {
        public static final String ID = "Id";
        public static final String FILECODE = "filecode";
        public static final String MOBILE = "mobile";
        public static final String AVAILABLE = "available";
        public static final String DEATILSCORE = "d_score";
    }

    /**
     * LASTDATE and ENTRYDATE are separate date keys; STATEID, DISTID and TALUKAID hold lower-case
     * unspaced texts.
     */
    public class News {
        public static final String ID = "id";
        public static final String HEADING = "heading";
        public static final String LASTDATE = "lastdate";
        public static final String ENTRYDATE = "entrydate";
        public static final String STATEID = "stateid";
        public static final String DISTID = "distid";
        public static final String TALUKAID = "talukaid";
        public static final String FEES = "fees";
        public static final String DATA = "data";
        public static final String TYPE = "type";
    }

    /**
     * Java names here are mixed case (ExamId, MarkToCorrect), but their literals are lower snake
     * case ("examid", "mark_to_correct"). Exam_Duration holds "exam_duration", while
     * DownloadMCQQuestionResult.Exam_Duration holds "Exam_Duration".
     */
    public class Exam_Details {
        public static final String ID = "id";
        public static final String ExamId = "examid";
        public static final String ClassId = "classid";
        public static final String TypeOfTest = "type_of_test";
        public static final String MarkToCorrect = "mark_to_correct";
        public static final String NegativeMark = "negative_mark";
        public static final String MarkToPass = "mark_to_pass";
        public static final String MarkForNegative = "mark_for_negative";
        public static final String ExamDate = "exam_date";
        public static final String Exam_Duration = "exam_duration";
        public static final String FileCode = "file_code";

    }

    /**
     * The CHILD constants map to short texts that do not start with "child": "type", "state",
     * "district", "taluka", "crole" and "cudsi". Meanwhile CHIELDMOBILENO and PARENTMOBILENO hold
     * "Child_MobileNo" and "Parent_MobileNo".
     */
    public class RefferalTable{
        public static final String ID = "id";
        public static final String PROJECTNAME = "ProjectName";
        public static final String STATUS = "status";
        public static final String CHIELDMOBILENO = "Child_MobileNo";
        public static final String CHIELDNAME = "ChildName";
        public static final String PARENTMOBILENO = "Parent_MobileNo";
        public static final String PARENTNAME = "ParentName";
        public static final String CURRENTDATE = "CurrentDate";
        public static final String DISCOUNT = "discount";
        public static final String ROLE = "Role";
        public static final String CHILDTYPE = "type";
        public static final String CHILDSTATE = "state";
        public static final String CHILDDISTRICT = "district";
        public static final String CHILDDTALUKA = "taluka";
        public static final String CHILDROLE = "crole";
        public static final String CHILDUDSCICODE = "cudsi";
        public static final String SERVERID = "serverid";

    }



    /**
     * Literals are camel case ("firstName", "roleID", "eMailId"), except UPDATE_STATUS,
     * IMEI_UPDATE and IS_VERIFIED, which are snake case.
     */
    public class Student_Installation_Details{
        public static final String ID = "id";
        public static final String FIRSTNAME = "firstName";
        public static final String LASTNAME = "lastName";
        public static final String EZEEDRUGAPPID = "ezeeDrugAppId";
        public static final String FIRMNAME = "firmName";
        public static final String ROLEID = "roleID";
        public static final String MOBILENO = "mobileNo";
        public static final String EMAILID = "eMailId";
        public static final String ADDRESS = "address";
        public static final String STATE = "state";
        public static final String DISTRICT = "district";
        public static final String TALUKA = "taluka";
        public static final String UDISECODE = "udiseCode";
        public static final String EXAMGROUP = "examGroup";
        public static final String EXAMID = "examId";
        public static final String UPDATE_STATUS = "update_status";
        public static final String MEDIUM = "medium";
        public static final String SECTION = "section";
        public static final String STREAM = "stream";
        public static final String IMEI_UPDATE = "imei_update";
        public static final String IS_VERIFIED = "is_verified";
    }

    /**
     * Four keys. CLASS is "class", the same text as TestUseType.CLASS and Registration.CLASS.
     */
    public class AssignSubject{
        public static final String ID = "id";
        public static final String EXAM_ID = "exam_id";
        public static final String SUBJECT_ID = "subject_id";
        public static final String CLASS = "class";

    }

    /**
     * CHAPTER_NAME holds just "name", as does Subject.NAME, so the two holders share that key's
     * text.
     */
    public class Chapter{
        public static final String ID = "id";
        public static final String CHAPTER_NAME = "name";
        public static final String CHAPTER_ID = "chapter_id";

    }

    public class Subject{
        public static final String ID = "id";
        public static final String NAME = "name";
        public static final String SUBJECT_ID = "subject_id";
    }

    /**
     * ISGAUST holds "isgaust", matching the constant name. HM holds "hm" and is otherwise
     * unexplained by this holder.
     */
    public class Assign_Student_Event {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String EVENT_ID = "event_id";
        public static final String STUDENT_MOBILE = "student_mobile";
        public static final String TEACHER_MOBILE = "teacher_mobile";
        public static final String UPDATE_STATUS = "update_status";
        public static final String FIRST_NAME = "first_name";
        public static final String LAST_NAME = "last_name";
        public static final String EMAILId = "emailid";
        public static final String BATCH = "batch";
        public static final String ISGAUST = "isgaust";
        public static final String CLASSID = "classid";
        public static final String HM = "hm";

    }

    /**
     * The largest holder of event keys: scheduling (start and end date and time), host settings
     * (HOST_VIDEO through MUTE_UPON_ENTRY), recording (IS_REC, EVENT_REC_DAYS) and links
     * (EVENT_URL, HANGOUT_MEET_URL). HM_EMAI_ID holds "hm_email_id", with the letter its constant
     * name lacks.
     */
    public class Event_Cals {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String SUB_ID = "sub_id";
        public static final String CREATED_BY = "created_by";
        public static final String TEACHER_MOB = "teacher_mob";
        public static final String TEACHER_NAME = "teacher_name";
        public static final String START_DATE = "start_date";
        public static final String END_DATE = "end_date";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String EVENT_ID = "event_id";
        public static final String EVENT_URL = "event_url";
        public static final String UDISE_CODE = "udise_code";
        public static final String HM_NUMBER = "hm_number";
        public static final String HM_EMAI_ID = "hm_email_id";
        public static final String UPDATE_STATUS = "update_status";
        public static final String TITLE = "title";
        public static final String SECTION = "section";
        public static final String CLASS_ID = "class_id";
        public static final String HOST_VIDEO = "host_video";
        public static final String PARTICIPANT_VIDEO = "participant_video";
        public static final String JOIN_BEFORE_HOST = "join_before_host";
        public static final String MUTE_UPON_ENTRY = "mute_upon_entry";
        public static final String IS_REC = "is_rec";
        public static final String EVENT_REC_DAYS = "event_rec_days";
        public static final String ZOOM_ID = "zoom_id";
        public static final String STUDENT_MOBILE = "student_mobile";
        public static final String GROUP_ID = "group_id";
        public static final String COURSE_ID = "course_id";
        public static final String PASSWORD = "password";
        public static final String HAS_SUB_SUBJECT = "has_sub_subject";
        public static final String EVENT_CREATION_OPTION = "event_creation_option";
        public static final String USERID = "userid";
        public static final String EVENT_TYPE = "event_type";
        public static final String HANGOUT_MEET_URL = "hangout_meet_url";
        public static final String IS_APPROVED = "is_approved";


    }

    /**
     * CLASSID and CLASSNAME are capitalised ("ClassID", "ClassName"), while SUBJECT_ID and
     * CHAPTER_ID are lower case. Both the id and the name are kept for class, subject and chapter.
     */
    public class Video_Scan {
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String CLASSID = "ClassID";
        public static final String SUBJECT_ID = "subject_id";
        public static final String CHAPTER_ID = "chapter_id";
        public static final String CLASSNAME = "ClassName";
        public static final String MEDIUM = "medium";
        public static final String SUBJECT = "subject";
        public static final String CHAPTER = "chapter";
        public static final String GROUPOFEXAMID = "GroupofExamId";
        public static final String CODE = "code";

    }

    /**
     * START and END times are two keys; there is no duration key. USERMOBILE and UDISE_CODE share
     * their texts with Video_View_Presenty_Time.
     */
    public class Video_View_Time{
        public static final String ID = "id";
        public static final String STARTTIME = "starttime";
        public static final String ENDTIME = "endtime";
        public static final String CREATEDBY = "createdby";
        public static final String USERMOBILE = "usermobile";
        public static final String USERNAME = "username";
        public static final String VIDEOID = "videoid";
        public static final String DATE = "date";
        public static final String TYPE = "type";
        public static final String UDISE_CODE = "udise_code";
        public static final String SERVERID = "serverid";
    }

    /**
     * TIME holds capitalised "Time", unlike the lower-case "time" keys in other holders. Apart
     * from that and UPLOAD_STATUS, its keys overlap Video_View_Time.
     */
    public class Video_View_Presenty_Time{
        public static final String ID = "id";
        public static final String TIME = "Time";
        public static final String GROUP_ID = "group_id";
        public static final String EXAM_ID = "exam_id";
        public static final String CREATEDBY = "createdby";
        public static final String USERMOBILE = "usermobile";
        public static final String USERNAME = "username";
        public static final String VIDEOID = "videoid";
        public static final String DATE = "date";
        public static final String UDISE_CODE = "udise_code";
        public static final String SERVERID = "serverid";
        public static final String UPLOAD_STATUS = "upload_status";
    }

    /**
     * Carries both AREA_ID and the state, district and taluka ids with coordinates. MODIFIED_BY
     * and MODIFY_DATE use two different verb forms in their literals.
     */
    public class Add_Area_Name {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String AREA_ID = "area_id";
        public static final String AREA_NAME = "area_name";
        public static final String STATE_ID = "state_id";
        public static final String DIST_ID = "dist_id";
        public static final String TALUKA_ID = "taluka_id";
        public static final String LATITUDE = "latitude";
        public static final String LONGITUDE = "longitude";
        public static final String IMEI = "imei";
        public static final String IS_UPDATED = "is_updated";
        public static final String CREATED_BY = "created_by";
        public static final String CREATED_DATE = "created_date";
        public static final String MODIFIED_BY = "modified_by";
        public static final String MODIFY_DATE = "modify_date";
    }

    /**
     * Java names mix case styles, and literals vary too: ServerId is "serverId", TopicName is
     * "topicName", and TypeOfExamId is "typeofexamId".
     */
    public static class Concepts_Notes{
        public static final String ID = "id";
        public static final String ServerId="serverId";
        public static final String Subject_Id="subject_id";
        public static final String Class_Name="class_name";
        public static final String ClassId="classid";
        public static final String Subject_Name="subject_name";
        public static final String TopicId="topicid";
        public static final String TopicName="topicName";
        public static final String NotesHeading="notesheading";
        public static final String NotesDetails="notesdetails";
        public static final String NotesType="notestype";
        public static final String TypeOfExamId = "typeofexamId";
        public static final String TypeOfExamName = "typeofexamName";
    }

    /**
     * CREATEDBY maps to "teacher_mobile_number", a text unrelated to the constant name. DITSRICT
     * holds "district". CATEGORY is the one upper-case literal.
     */
    public static class Live_Video_Stream{
        public static final String ID = "id";
        public static final String ServerId = "ServerId";
        public static final String ChanelName = "ChanelName";
        public static final String Craeteddate = "Craeteddate";
        public static final String Heading = "Heading";
        public static final String description = "description";
        public static final String Video_Url = "url";
        public static final String Video_Time = "time";
        public static final String Realease_Time = "realease_time";
        public static final String Realease_Date = "realease_date";
        public static final String CREATEDBY = "teacher_mobile_number";
        public static final String DITSRICT = "district";
        public static final String TALUKA = "taluka";
        public static final String STATE = "state";
        public static final String ROLEID = "roleid";
        public static final String CATEGORY = "CATEGORY";
        /**
         * Class is a legal field name because only lower-case "class" is a keyword. Inside this
         * holder, the field Class does not affect uses of java.lang.Class, which is a type name
         * looked up separately.
         */
        public static final String Class = "class";
        public static final String Standard = "standard";
        public static final String CHAPTERID = "chapterid";
        public static final String Language = "language";
        public static final String Exam_Group_Id = "exam_group_id";
        public static final String Exam_Id = "exam_id";
        public static final String VIDEO_DURATION = "videoDuration";
        public static final String Author_Name = "author_name";
        public static final String CHANNELID = "channelid";
        public static final String UDSCICODE = "udscicode";
        public static final String VIDEO_TYPE= "video_type";
        public static final String VIDEO_CUSTOME_TEST_AVAILABLE = "custome_test_available";
        public static final String SUBJECTID = "subjectid";
    }

    /**
     * Capitalised and lower-case literals are mixed ("VideoUrl", "UDISEcode", "StateId" versus
     * "images", "district"). PRIORITY and VIEWS are plain lower-case keys.
     */
    public static class News_Testmonial{
        public static final String ID = "id";
        public static final String Heading = "heading";
        public static final String Details = "details";
        public static final String VideoUrl = "VideoUrl";
        public static final String Images = "images";
        public static final String UDISEcode = "UDISEcode";
        public static final String StateId = "StateId";
        public static final String District = "district";
        public static final String Type = "type";
        public static final String Createdby = "createdby";
        public static final String CreatedDate = "createdDate";
        public static final String PRIORITY = "priority";
        public static final String VIEWS = "views";
        public static final String SERVERID = "serverid";
    }

    /**
     * HEADINGTEXT, MAINQUESTION, SUBQUESTION and ORMAINQUESTION are four separate text keys.
     * NOOFQUESTION and MARKALLQUESTION hold counts or marks by name only; their types are not
     * fixed here.
     */
    public class TheoryQuesTestDetails{
        public static final String ID = "id";
        public static final String SERVERID = "serverid";
        public static final String TYPE = "type";
        public static final String TESTID = "testid";
        public static final String TESTNAME = "testname";
        public static final String LOGINID = "loginid";
        public static final String HEADINGTEXT = "headingtext";
        public static final String QUESTIONID = "questionid";
        public static final String MAINQUESTION = "mainquestion";
        public static final String SUBQUESTION = "subquestion";
        public static final String QUESLANGUAGE = "queslanguage";
        public static final String NOOFQUESTION = "noofquestion";
        public static final String MARKALLQUESTION = "markallquestion";
        public static final String ORMAINQUESTION = "ormainquestion";
        public static final String STATUS = "status";
    }

    /**
     * USERMOBILENO maps to "mobileno", not "usermobileno", and Assignment below uses the same
     * mapping. Ask_Question keeps a VIDEO_ID key that Assignment lacks.
     */
    public static class Ask_Question{
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String USERMOBILENO = "mobileno";
        public static final String TOMOBILENO = "tomobileno";
        public static final String QUESTIONID = "questionid";
        public static final String VIDEO_ID = "video_id";
        public static final String NAME = "name";
        public static final String DATE = "date";
        public static final String MSG = "msg";
        public static final String STATUS = "status";
        public static final String TIME = "time";

    }

    /**
     * It repeats Ask_Question's keys except VIDEO_ID, and it adds file, teacher and udise keys.
     * TEACHER_MOBILE_NO holds "teacher_mobile_no".
     */
    public static class Assignment {
        public static final String ID = "id";
        public static final String SERVER_ID = "server_id";
        public static final String USERMOBILENO = "mobileno";
        public static final String TOMOBILENO = "tomobileno";
        public static final String QUESTIONID = "questionid";
        public static final String NAME = "name";
        public static final String DATE = "date";
        public static final String MSG = "msg";
        public static final String STATUS = "status";
        public static final String TIME = "time";
        public static final String FILENAME = "filename";
        public static final String SHARED_FILE = "shared_file";
        public static final String TEACHER_MOBILE_NO = "teacher_mobile_no";
        public static final String UDISECODE = "udisecode";

    }

    /**
     * Each option comes as a text and type pair (AOPTION with ATYPE through EOPTION with ETYPE).
     * SUBJECT_ID and CHAPTER_ID are abbreviated to "sub_id" and "chap_id".
     */
    public class AddQuestion {
        public static final String ID = "id";
        public static final String QUESTION_ID = "question_id";
        public static final String TESTNAME = "testname";
        public static final String TYPEOFEXAM = "typeofexam";
        public static final String STANDARD = "standard";
        public static final String CLASSID = "classid";
        public static final String BATCH = "batch";
        public static final String SUBJECTNAME = "subjectname";
        public static final String SUBJECT_ID = "sub_id";
        public static final String CHAPTERNUMBER = "chapternumber";
        public static final String CHAPTER_ID = "chap_id";
        public static final String TESTDURATION = "testduration";
        public static final String TOTALNUMBEROFQUESTIONS = "totalnumberofquestions";
        public static final String QUESTION = "question";
        public static final String QTYPE = "qtype";
        public static final String QIMG = "qimg";
        public static final String AOPTION = "aoption";
        public static final String ATYPE = "atype";
        public static final String BOPTION = "boption";
        public static final String BTYPE = "btype";
        public static final String COPTION = "coption";
        public static final String CTYPE = "ctype";
        public static final String DOPTION = "doption";
        public static final String DTYPE = "dtype";
        public static final String EOPTION = "eoption";
        public static final String ETYPE = "etype";
        public static final String CORRECTOPTION = "correctoption";
        public static final String HINT = "hint";
        public static final String CREATOR = "creator";
        public static final String QUESTIONUPLOADED = "uploadded";
    }

    /**
     * CORRECT_ANSWERS, WRONG_ANSWERS and NOT_ANSWERED are per-record counts by name. QUETION_NO
     * holds "quetion_no", repeating the constant's spelling.
     */
    public class Result_Split_Record {
        public static final String ID = "id";
        public static final String RECORD_SERVERID = "record_server_id";
        public static final String MOBILENO = "mobileno";
        public static final String PAPER_NO = "paper_no";
        public static final String QUETION_NO = "quetion_no";
        public static final String CORRECT_ANSWERS = "correct_answers";
        public static final String WRONG_ANSWERS = "wrong_answers";
        public static final String NOT_ANSWERED = "not_answered";
        public static final String CHECKED = "checked";
        public static final String TIME = "time";
    }

    /**
     * The aligned spaces before some equals signs have no effect. EXAMID and PAPERID hold camel
     * case "examId" and "paperId", matching AllExamUserDetails.
     */
    public class SocialWelfareExam{
        public static final String ID  = "id";
        public static final String SCHOOL_CODE = "school_code";
        public static final String USER_NO     = "user_no";
        public static final String USER_NAME   = "user_name";
        public static final String PASSWORD    = "password";
        public static final String CLASS_NAME  = "class_name";
        public static final String CLASS_TEACHER_NO = "class_teacher_no";
        public static final String DATE        = "date";
        public static final String START_TIME  = "start_time";
        public static final String END_TIME    = "end_time";
        public static final String EXAMID      = "examId";
        public static final String PAPERID     = "paperId";
        public static final String EXAM_GROUP  = "exam_group";
        public static final String IMEI = "imei";
    }

    /**
     * Several keys are abbreviated: VIDEO_ID is "v_id", GROUPID is "g_id", IHMOBILE is "ihmobile".
     * LOGINNUMBER is capitalised ("LoginNumber"), unlike the rest.
     */
    public class CustomTestDetails{
        public static final String ID = "id";
        public static final String FILE_NAME = "file_name";
        public static final String DATE = "date";
        public static final String TYPE_OF_TEST = "type_of_test";
        public static final String FILE_CODE = "file_code";
        public static final String FILE_STATUS = "file_status";
        public static final String CLASS = "class";
        public static final String CLASS_ID = "class_id";
        public static final String MEDIUM = "medium";
        public static final String COURSE_ID = "course_id";
        public static final String SUBJECT = "subject";
        public static final String BATCH = "batch";
        public static final String USERMOBILE = "usermobile";
        public static final String QUESTION_PAPER_TYPE = "question_paper_type";
        public static final String STATUS = "status";
        public static final String SEQUENCEID = "sequence_id";
        public static final String STUDENTS = "students";
        public static final String EXAM_ID = "exam_id";
        public static final String USER_TYPE = "user_type";
        public static final String TEST_TABLE_NAME = "test_table_name";
        public static final String ROLE = "role";
        public static final String VIDEO_ID = "v_id";
        public static final String IHMOBILE = "ihmobile";
        public static final String GROUPID = "g_id";
        public static final String QUESTIONGROUP = "questiongroup";
        public static final String LOGINNUMBER = "LoginNumber";
        public static final String ATTACHFILE = "attachfile";
    }

    /**
     * It repeats many CustomTestDetails keys with identical text (file name, code and status,
     * sequence id). QuesPaperDate is the one capitalised literal.
     */
    public class DailyQuestionPapers{
        public static final String ID = "id";
        public static final String FILE_NAME = "file_name";
        public static final String CLASS_ID = "class_id";
        public static final String EXAM_ID = "exam_id";
        public static final String TYPE_OF_TEST = "type_of_test";
        public static final String FILE_CODE = "file_code";
        public static final String FILE_STATUS = "file_status";
        public static final String USER_TYPE = "user_type";
        public static final String TEST_TABLE_NAME = "test_table_name";
        public static final String SEQUENCEID = "sequence_id";
        public static final String QuesPaperDate = "QuesPaperDate";
    }

    /**
     * FILECODE holds "filecode", while Score.FILE_CODE holds "file_code". These two holders name
     * the file key differently.
     */
    public class AllExamUserDetails{
        public static final String ID = "id";
        public static final String EXAMID = "examId";
        public static final String PAPERID = "paperId";
        public static final String FIRSTNAME = "firstname";
        public static final String LASTNAME = "lastname";
        public static final String USERMOBILE = "usermobile";
        public static final String IMEI = "imei";
        public static final String FILECODE = "filecode";
        public static final String EXAM_GROUP = "exam_group";
        public static final String SCHOOLCODE = "schoolcode";
        public static final String START_TIME = "start_time";
        public static final String END_TIME = "end_time";
        public static final String DATE = "date";
    }

    /**
     * QUES_ANSEWRS holds "ques_answers", spelled unlike its constant name.
     */
    public class Recover {
        public static final String ID = "id";
        public static final String FILE_NAME = "file_name";
        public static final String QUES_ANSEWRS = "ques_answers";
        public static final String DATE = "date";
    }

    /**
     * A field named RETAILER_AND_DOCTOR inside a class of the same name is legal, because Java
     * keeps field and type names in separate namespaces.
     * BaseColumn.RETAILER_AND_DOCTOR.RETAILER_AND_DOCTOR evaluates to "RETAILER_AND_DOCTOR".
     */
    public static class RETAILER_AND_DOCTOR {
        public static final String ID = "ID";
        public static final String FIRM_NAME = "FIRM_NAME";
        public static final String RETAILER_AND_DOCTOR = "RETAILER_AND_DOCTOR";
    }

    /**
     * ID maps to "score_id". SERVERID ("serverid") and DOWNLOAD_SERVERID ("dserverid") are two
     * different keys, and SCOOLCODE holds "scoolcode".
     */
    public class Score {
        public static final String ID = "score_id";
        public static final String EXAMID = "examid";
        public static final String PAPERID = "paperid";
        public static final String FIRSTNAME = "firstname";
        public static final String LASTNAME = "lastname";
        public static final String USERMOBILE = "usermobile";
        public static final String FILE_CODE = "file_code";
        public static final String RESULT = "result";
        public static final String STUDENTSERVERID = "studentserverid";
        public static final String DOWNLOAD_SERVERID = "dserverid";
        public static final String DIVISION = "division";
        public static final String STATE = "state";
        public static final String TALUKA = "taluka";
        public static final String DISTRICT = "district";
        public static final String CORRECT_ANSWERS = "correct_answers";
        public static final String INCORRECT_ANSWERS = "incorrect_answers";
        public static final String NOT_ANSWERED_QUESTIONS = "not_answered_questions";
        public static final String CORRECT_ANSWER_DETAILS = "correct_answer_details";
        public static final String INCORRECT_ANSWERS_DETAILS = "incorrect_answers_details";
        public static final String NOT_ANSWERED_QUESTIONS_DETAILS = "not_answered_questions_details";
        public static final String CLASSID = "classid";
        public static final String EXAMGROUP = "examgroup";
        public static final String IMEI = "imei";
        public static final String TIME = "time";
        public static final String ENDTIME = "endtime";
        public static final String STARTTIME = "starttime";
        public static final String SERVERID = "serverid";
        public static final String USER_NO = "user_no";
        public static final String TEST_DATE = "test_date";
        public static final String SUBJECT = "subject";
        public static final String VIDEO_ID = "VIDEO_ID";
        public static final String SCOOLCODE = "scoolcode";
        public static final String TEST_ID = "test_id";
        public static final String SERVER_STATUS = "server_status";
    }

    /**
     * Shares most of Score's texts, including ID "score_id", but drops the location keys and uses
     * SERVER_ID holding "server_id" where Score has "serverid". Adds SUBJECT_NAME and SUBJECT_ID
     * next to SUBJECT.
     */
    public class DownloadScore {
        public static final String ID = "score_id";
        public static final String EXAMID = "examid";
        public static final String PAPERID = "paperid";
        public static final String FIRSTNAME = "firstname";
        public static final String LASTNAME = "lastname";
        public static final String USERMOBILE = "usermobile";
        public static final String FILE_CODE = "file_code";
        public static final String RESULT = "result";
        public static final String STUDENTSERVERID = "studentserverid";
        public static final String CORRECT_ANSWERS = "correct_answers";
        public static final String INCORRECT_ANSWERS = "incorrect_answers";
        public static final String NOT_ANSWERED_QUESTIONS = "not_answered_questions";
        public static final String CORRECT_ANSWER_DETAILS = "correct_answer_details";
        public static final String INCORRECT_ANSWERS_DETAILS = "incorrect_answers_details";
        public static final String NOT_ANSWERED_QUESTIONS_DETAILS = "not_answered_questions_details";
        public static final String CLASSID = "classid";
        public static final String EXAMGROUP = "examgroup";
        public static final String IMEI = "imei";
        public static final String TIME = "time";
        public static final String ENDTIME = "endtime";
        public static final String STARTTIME = "starttime";
        public static final String USER_NO = "user_no";
        public static final String SCOOLCODE = "scoolcode";
        public static final String TEST_ID = "test_id";
        public static final String SERVER_STATUS = "server_status";
        public static final String SERVER_ID = "server_id";
        public static final String TEST_DATE = "test_date";
        public static final String SUBJECT = "subject";
        public static final String SUBJECT_NAME = "subject_name";
        public static final String SUBJECT_ID = "subject_id";

    }

    /**
     * ID holds "lic_id", the same text as LicenceDetails.ID. The numbered fields use "fiel_1" to
     * "fiel_4", unlike ContactDetails's "fiel1" and "field2".
     */
    public class PasscodeDetails{
        public static final String ID = "lic_id";
        public static final String IMEI = "imei";
        public static final String USER_TYPE = "user_type";
        public static final String USER_KEY = "user_key";
        public static final String EXAM = "exam";
        public static final String EXAM_GROUP = "exam_group";
        public static final String STATUS = "status";
        public static final String FROM_DATE = "from_date";
        public static final String TO_DATE = "to_date";
        public static final String FIELD_1 = "fiel_1";
        public static final String FIELD_2 = "fiel_2";
        public static final String FIELD_3 = "fiel_3";
        public static final String FIELD_4 = "fiel_4";
    }

    /**
     * ID maps to "test_id", the same text as TEST_AND_QUESTION.TEST_ID and Score.TEST_ID.
     */
    public class Test{
        public static final String ID = "test_id";
        public static final String CLASS_ID = "class_id";
        public static final String SUBJECT_ID = "subject_id";
        public static final String CHAPTER_ID = "chapter_id";
        public static final String STREAM = "stream";
        public static final String EXAM_GROUP_ID = "exam_group_id";
        public static final String EXAM_ID = "exam_id";
    }

    /**
     * Names and literals are identical mixed-case strings. Exam_date ("Exam_date") and
     * Exam_Duration ("Exam_Duration") differ in the case of the second word.
     */
    public class AssignTest {
        public static final String ID = "id";
        public static final String LoginId = "LoginId";
        public static final String TypeOFExam = "TypeOFExam";
        public static final String ExamName = "ExamName";
        public static final String TypeofTest = "TypeofTest";
        public static final String TestExam_name = "TestExam_name";
        public static final String UserType = "UserType";
        public static final String Class_id = "Class_id";
        public static final String ClassName = "ClassName";
        public static final String Subject_id = "Subject_id";
        public static final String SubjectName = "SubjectName";
        public static final String ChapWiseQues = "ChapWiseQues";
        public static final String ChapterID = "ChapterID";
        public static final String ChapterName = "ChapterName";
        public static final String TotNoQues = "TotNoQues";
        public static final String Exam_Duration = "Exam_Duration";
        public static final String Exam_date = "Exam_date";
    }

    /**
     * UDSECODE holds "schoolcode" and DATE holds "registration_date", so neither literal follows
     * its constant name. DEVICE_ID is camel case ("deviceId") and OTP_STATUS is upper case.
     */
    public class Registration {
        public static final String ID = "id";
        public static final String FIRSTNAME = "first_name";
        public static final String LASTNAME = "last_name";
        public static final String USER_MOBILE_NO = "user_mobile_no";
        public static final String HEAD_MOBILE_NO = "head_mobile_no";
        public static final String REFERENCE_MOBILE_NO = "reference_mobile_no";
        public static final String REFFERALNO = "refferalno";
        public static final String EMAIL_ID = "emailid";
        public static final String PASSWORD = "password";
        public static final String PASSCODE = "passcode";
        public static final String ADDRESS = "address";
        public static final String PINCODE = "pincode";
        public static final String STATE = "state";
        public static final String DISTRICT = "district";
        public static final String TALUKA = "taluka";
        public static final String SCHOOL_NAME = "school_name";
        public static final String UDSECODE = "schoolcode";
        public static final String CLASS = "class";
        public static final String SECTION = "section";
        public static final String STREAM = "stream";
        public static final String EXAMGROUP = "exam_group";
        public static final String EXAMID = "examid";
        public static final String EXAM_NAME = "examName";
        public static final String INSTALLING_AS = "installing_as";
        public static final String APP_USER_TYPE = "app_user_type";
        public static final String DEVICE_ID = "deviceId";
        public static final String DISCOUNT = "discount";
        public static final String LAT = "latitude";
        /**
         * LONG is a legal name because the keyword is lower-case long. It maps to "longitude",
         * just as LAT maps to "latitude".
         */
        public static final String LONG = "longitude";
        public static final String MYCT_STATUS = "myct_status";
        public static final String OTP_STATUS = "OTP_STATUS";
        public static final String URL_REF = "ref_url";
        public static final String DATE = "registration_date";
    }

}
