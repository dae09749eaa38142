/*
 * Holds only String constants, grouped into nested classes, one per kind of stored record, so
 * other code can refer to column names through shared symbols instead of repeating literals. There
 * is no state or behavior. Each value is a compile-time constant, so the compiler copies it into
 * every class that uses it, and a changed value takes effect only in classes compiled afterward.
 * Values repeat across groups ("id", "status", "serverid" and others), so the group a constant is
 * read from does not change the string it yields.
 */
package com.weltavio.database;

public class BaseColumn
{
    /**
     * Static nested, like Day_Special_Cols. The other groups are inner classes, which matters only
     * if something instantiates them, because their constants are read as BaseColumn.Login.ID and
     * the like without any instance.
     */
    public static class Videos_Cols
    {
        /**
         * Every value in this group is lowercase with underscores, so server id is server_id here,
         * unlike the serverid used by the groups further down.
         */
        public static final String ID = "id";

        public static final String AUTHOR_NAME = "author_name";
        public static final String DISTRICT = "district";
        public static final String VIDEO_DESCRIPTION = "video_description";
        public static final String APPROVE_DATE = "approve_date";
        public static final String BATCH = "batch";
        /**
         * Constant names and values do not always match letter for letter, as here and with
         * SHAREDURL, so check the value before writing SQL by hand.
         */
        public static final String EXAM_GROUP = "exam_grp";
        public static final String SHAREDURL = "share_url";
        public static final String STATE = "state";
        public static final String VIDEO_DURATION = "video_duration";
        public static final String GROUP_CODE = "group_code";
        public static final String SUBJECT_ID = "subject_id";
        public static final String VIDEO_URL = "video_url";
        public static final String LANGUAGE = "language";
        public static final String VIDEO_CATEGORY = "video_category";
        public static final String APPROVED_BY = "approved_by";
        public static final String RELEASE_DATE = "release_date";
        public static final String CREATED_DATE = "created_date";
        public static final String SUB_GRP_CODE = "sub_grp_code";
        public static final String CHAPTER_ID = "chapter_id";
        /**
         * A distinct string from RELEASE_DATE, so the two names refer to two separate columns.
         */
        public static final String RELEASE_DATE2 = "release_date2";
        public static final String COURSE_ID = "course_id";
        public static final String TEST_ID="test_id";
        /**
         * The value like is also an SQL keyword, so a statement that writes it as a bare column
         * name needs it quoted.
         */
        public static final String LIKE = "like";
        public static final String IS_UPDATED = "is_updated";
        public static final String SERVER_ID = "server_id";
        public static final String UDISE_CODE = "udise_code";

        public static final String AUTHORIZED_STATUS = "authorized_status";
        public static final String TALUKA = "taluka";
        public static final String MODIFIED_DATE = "modified_date";
        public static final String RELEASE_TIME = "release_time";
        public static final String EXAM_ID = "exam_id";
        public static final String STATUS = "status";

        public static final String CREATED_BY = "created_by";
        public static final String VIDEO_TYPE = "video_type";
        public static final String MODIFIED_BY = "modified_by";
        public static final String REF_VIDEO_ID = "ref_video_id";
        public static final String TEACH_STUDENT = "teach_student";
        public static final String VIDEO_TITLE = "video_title";

        public static final String TEST_AVAIL = "test_avail";

        public static final String IH = "ih";
        public static final String CHANNEL_ID = "channel_id";
        public static final String CHANNEL_NAME = "channel_name";
        public static final String CLASS_ID = "class_id";
        public static final String SUBSCRIBE = "subscribe";
        public static final String IMEI = "imei";



    }

    /**
     * Three names only: an id plus a username and password pair.
     */
    public class Login
    {
        public static final String ID = "id";
        public static final String USERNAME = "username";
        public static final String PASSWORD = "password";

    }
    /**
     * Values are single lowercase words with no underscores, unlike Videos_Cols, so the ids read
     * stateid, distid, talukaid and examid.
     */
    public class News
    {
        /**
         * Same value as every other group's ID; only the enclosing class tells the groups apart.
         */
        public static final String ID = "id";
        public static final String STATEID = "stateid";
        public static final String DISTID = "distid";
        public static final String TALUKAID = "talukaid";
        public static final String EXAMID = "examid";
        public static final String HEADING = "heading";
        public static final String DATA = "data";
        public static final String TYPE = "type";
        public static final String FEES = "fees";
        public static final String ENTRYDATE = "entrydate";
        public static final String LASTDATE = "lastdate";
        public static final String STATUS = "status";
    }

    /**
     * ADVERTISEID sits beside ID, so a record of this kind has two identifier names, and the last
     * three entries carry only the generic names column9 through column11.
     */
    public class Advertise
    {
        public static final String ID = "id";
        public static final String ADVERTISEID = "advertiseid";
        public static final String STATEID = "stateid";
        public static final String DISTID = "distid";
        public static final String TALUKAID = "talukaid";
        public static final String ADVERTISEHEADING = "advertiseheading";
        public static final String ADVERTISECONTENT = "advertisecontent";
        public static final String DATE = "date";
        public static final String STATUS = "status";
        public static final String COLUMN9 = "column9";
        public static final String COLUMN10 = "column10";
        public static final String COLUMN11 = "column11";
    }

    /**
     * This group and the six after it all contain the same six names: status, updatestatus,
     * serverid, deviceId, simno and mobile.
     */
    public class PersonalDetails
    {
        public static final String ID = "id";
        public static final String FIRSTNAME = "firstname";
        public static final String LASTNAME = "lastname";
        public static final String BIRTHDATE = "birthdate";
        public static final String CITY = "city";
        public static final String DISTRICT = "district";
        public static final String STATE = "state";
        public static final String PINCODE = "pincode";
        public static final String PHONENUMBER = "phonenumber";
        public static final String EMAIL = "email";
        public static final String PROFILEIMAGE = "profileimage";
        public static final String STATUS = "status";
        public static final String UPDATESTATUS = "updatestatus";
        public static final String SERVERID = "serverid";
        /**
         * Mixed case, unlike its neighbours. The same value repeats in every group that declares
         * DEVICEID.
         */
        public static final String DEVICEID = "deviceId";
        public static final String SIMNO = "simno";
        /**
         * The constant is USERMOBILE, but the value is just mobile.
         */
        public static final String USERMOBILE = "mobile";
    }

    /**
     * Same values as HigherSecondaryDetails, except that the second name is schoolname rather than
     * collegename.
     */
    public class SchoolDetails
    {
        public static final String ID = "id";
        public static final String SCHOOLNAME = "schoolname";
        public static final String QUALIFICATION = "qualification";
        public static final String SPECIALIZATION = "specialization";
        public static final String BOARD = "board";
        public static final String PASSINGYEAR = "passingyear";
        public static final String PERCENTAGE = "percentage";
        public static final String STATUS = "status";
        public static final String UPDATESTATUS = "updatestatus";
        public static final String SERVERID = "serverid";
        public static final String DEVICEID = "deviceId";
        public static final String SIMNO = "simno";
        public static final String USERMOBILE = "mobile";

    }

    public class HigherSecondaryDetails
    {
        public static final String ID = "id";
        public static final String COLLEGENAME = "collegename";
        public static final String QUALIFICATION = "qualification";
        public static final String SPECIALIZATION = "specialization";
        public static final String BOARD = "board";
        public static final String PASSINGYEAR = "passingyear";
        public static final String PERCENTAGE = "percentage";
        public static final String STATUS = "status";
        public static final String UPDATESTATUS = "updatestatus";
        public static final String SERVERID = "serverid";
        public static final String DEVICEID = "deviceId";
        public static final String SIMNO = "simno";
        public static final String USERMOBILE = "mobile";

    }

    /**
     * GraduationDetails and PostGraduationDetails hold identical values, with university where the
     * two school-level groups have board, so these two differ only in the name used to reach them.
     */
    public class GraduationDetails
    {
        public static final String ID = "id";
        public static final String COLLEGENAME = "collegename";
        public static final String QUALIFICATION = "qualification";
        public static final String SPECIALIZATION = "specialization";
        public static final String UNIVERSITY = "university";
        public static final String PASSINGYEAR = "passingyear";
        public static final String PERCENTAGE = "percentage";
        public static final String STATUS = "status";
        public static final String UPDATESTATUS = "updatestatus";
        public static final String SERVERID = "serverid";
        public static final String DEVICEID = "deviceId";
        public static final String SIMNO = "simno";
        public static final String USERMOBILE = "mobile";

    }

    public class PostGraduationDetails
    {
        public static final String ID = "id";
        public static final String COLLEGENAME = "collegename";
        public static final String QUALIFICATION = "qualification";
        public static final String SPECIALIZATION = "specialization";
        public static final String UNIVERSITY = "university";
        public static final String PASSINGYEAR = "passingyear";
        public static final String PERCENTAGE = "percentage";
        public static final String STATUS = "status";
        public static final String UPDATESTATUS = "updatestatus";
        public static final String SERVERID = "serverid";
        public static final String DEVICEID = "deviceId";
        public static final String SIMNO = "simno";
        public static final String USERMOBILE = "mobile";

    }

    /**
     * keyskill is the only name besides id and the shared six, and the model class
     * KeySkillDetailTable has one field for each of these eight.
     */
    public class KeySkillsDetails
    {
        public static final String ID = "id";
        public static final String KEYSKILL = "keyskill";
        public static final String STATUS = "status";
        public static final String UPDATESTATUS = "updatestatus";
        public static final String SERVERID = "serverid";
        public static final String DEVICEID = "deviceId";
        public static final String SIMNO = "simno";
        public static final String USERMOBILE = "mobile";

    }

    /**
     * Adds userid and entrydate to the shared six. The experience constants drop their TOTAL
     * prefix in the values, giving experienceyear and experiencemonth.
     */
    public class WorkDetails
    {
        public static final String ID = "id";
        public static final String COMPANYNAME = "companyname";
        public static final String JOBTITLE = "jobtitle";
        public static final String FUNCTIONALAREA = "functionalarea";
        public static final String TOTALEXPERIENCEYEAR = "experienceyear";
        public static final String TOTALEXPERIENCEMONTH = "experiencemonth";
        public static final String SALARY = "salary";
        public static final String FROMDATE = "fromdate";
        public static final String TODATE = "todate";
        public static final String STATUS = "status";
        public static final String UPDATESTATUS = "updatestatus";
        public static final String SERVERID = "serverid";
        public static final String DEVICEID = "deviceId";
        public static final String SIMNO = "simno";
        public static final String USERMOBILE = "mobile";
        public static final String USERID = "userid";
        public static final String ENTRYDATE = "entrydate";

    }

    /**
     * The only group without status or device names, and its qualificationName value is mixed
     * case.
     */
    public class Qualification {

        public static final String ID = "id";
        public static final String QUALIFICATIONNAME = "qualificationName";
        public static final String SERVERID = "serverid";
    }

    /**
     * Static nested, like Videos_Cols, and like it uses snake_case values such as no_of_days and
     * server_id, where most other groups write serverid.
     */
    public static class Day_Special_Cols
    {

        public static final String ID = "id";

        public static final String DESCRIPTION = "description";
        public static final String NO_OF_DAYS = "no_of_days";
        public static final String DATE = "date";

        public static final String DAY_SPECIAL = "day_special";
        public static final String YEAR = "year";
        public static final String LANGUAGE = "language";
        public static final String CATEGORY_NAME = "category_name";

        public static final String CREATED_BY = "created_by";
        public static final String COMPANY_ID = "company_id";
        public static final String CREATED_DATE = "created_date";
        public static final String SERVER_ID = "server_id";


    }

}
