package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.weltavio.database.BaseColumn.Day_Special_Cols;
import com.weltavio.database.BaseColumn.Videos_Cols;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import ezee.abhinav.AllBeans.BaseMessage;
import ezee.abhinav.AllBeans.Concept_Notes;
import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.DaySpecialBean;
import ezee.abhinav.AllBeans.DownloadNewsDetailsResult;
import ezee.abhinav.AllBeans.Fcm_beans;
import ezee.abhinav.AllBeans.FireBaseMessage;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.AllBeans.Group_Images;
import ezee.abhinav.AllBeans.HelpBean;
import ezee.abhinav.AllBeans.HelpDescription;
import ezee.abhinav.AllBeans.Live_Video_Streaming;
import ezee.abhinav.AllBeans.MsgTemplate;
import ezee.abhinav.AllBeans.SharedContactResult;
import ezee.abhinav.AllBeans.SharedContacts;
import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.AllBeans.VideoScan;
import ezee.abhinav.AllBeans.VideoSubscribeLikeBean;
import ezee.abhinav.AllBeans.VideoViewPresentyBean;
import ezee.abhinav.AllBeans.VideoViewTime;
import ezee.abhinav.AllBeans.YearlyPlan;

/**
 * DBAdapter's members for groups, chat, templates, FCM, contacts and referrals (G6); videos, live
 * streams, news, notes, help and content (G7). Group_Chat_Cols, Ask_Question, RefferalTable, YearPlan
 * and NewUserSolvedModelTest are created by DBAdapterTests. A row waiting for upload holds status "0";
 * the server id returned for its local id sets it to "1".
 */
public abstract class DBAdapterContent extends DBAdapterResults {

    private static final String CREATE_GROUP_TABLE = "create table if not exists CREATE_GROUP ("
            + CREATE_GROUP.ID + " integer primary key autoincrement, " + CREATE_GROUP.GRP_ID + " text, " + CREATE_GROUP.GRP_NAME + " text, "
            + CREATE_GROUP.GRP_STATUS + " text, " + CREATE_GROUP.GROUP_ACTIVE_STATUS + " text, " + CREATE_GROUP.IMG_URL + " text, "
            + CREATE_GROUP.COURSE_ID + " text, " + CREATE_GROUP.USERNAME + " text, " + CREATE_GROUP.MOBILENO + " text, "
            + CREATE_GROUP.GRP_CREATTED_BY + " text, " + CREATE_GROUP.GRP_CREATTED_DATE + " text, " + CREATE_GROUP.GRP_CREATTED_TIME + " text, "
            + CREATE_GROUP.MODIFIED_BY + " text, " + CREATE_GROUP.MODIFIED_DATE + " text, " + CREATE_GROUP.MODIFIED_TIME + " text)";

    private static final String CREATE_GROUP_MEMBER_TABLE = "create table if not exists CREATE_GROUP_MEMBER ("
            + CREATE_GROUP_MEMBER.ID + " integer primary key autoincrement, " + CREATE_GROUP_MEMBER.SERVERID + " text, " + CREATE_GROUP_MEMBER.GROUPID + " text, "
            + CREATE_GROUP_MEMBER.MEMBER_NAME + " text, " + CREATE_GROUP_MEMBER.MEMBERMOB_NO + " text, " + CREATE_GROUP_MEMBER.ROLE + " text, "
            + CREATE_GROUP_MEMBER.ROLECHANGED_DATETIME + " text, " + CREATE_GROUP_MEMBER.ACTIVE_STATUS + " text, " + CREATE_GROUP_MEMBER.ACTIVE_STATUS_CHANGES_DATETIME + " text, "
            + CREATE_GROUP_MEMBER.ADDED_DATETIME + " text, " + CREATE_GROUP_MEMBER.GROUPLEFTDATETIME + " text, " + CREATE_GROUP_MEMBER.REGISTERED_STATUS + " text, "
            + CREATE_GROUP_MEMBER.CREATTED_BY + " text, " + CREATE_GROUP_MEMBER.MODIFIED_BY + " text, " + CREATE_GROUP_MEMBER.MODIFIED_DATE + " text, "
            + CREATE_GROUP_MEMBER.SERVER_STATUS + " text)";

    private static final String CREATE_FCM_NOTIFICATION = "create table if not exists FCM_NOTIFICATION ("
            + FCM_NOTIFICATION.ID + " integer primary key autoincrement, " + FCM_NOTIFICATION.MESSAGE + " text, " + FCM_NOTIFICATION.SERVERID + " text, "
            + FCM_NOTIFICATION.IMAGE_URL + " text, " + FCM_NOTIFICATION.FIELD1 + " text, " + FCM_NOTIFICATION.FIELD2 + " text, "
            + FCM_NOTIFICATION.FIELD3 + " text, " + FCM_NOTIFICATION.FIELD4 + " text, " + FCM_NOTIFICATION.DATE + " text, "
            + FCM_NOTIFICATION.TIME + " text)";

    private static final String CREATE_GROUP_IMAGES = "create table if not exists GROUP_IMAGES_Cals ("
            + GROUP_IMAGES_Cals.ID + " integer primary key autoincrement, " + GROUP_IMAGES_Cals.GROUP_IMAGE + " text, " + GROUP_IMAGES_Cals.UPLOADED_STATUS + " text, "
            + GROUP_IMAGES_Cals.GROUP_ID + " text, " + GROUP_IMAGES_Cals.SERVERID + " text, " + GROUP_IMAGES_Cals.CREATED_BY + " text)";

    private static final String CREATE_MSG_TEMPLATE = "create table if not exists Msg_Template_Cols ("
            + Msg_Template_Cols.ID + " integer primary key autoincrement, " + Msg_Template_Cols.MESSAGE_TEXT + " text, " + Msg_Template_Cols.GROUP_CODE + " text, "
            + Msg_Template_Cols.TEMPLATE_FOR + " text, " + Msg_Template_Cols.CREATED_DATE + " text, " + Msg_Template_Cols.CREATED_BY + " text, "
            + Msg_Template_Cols.IS_UPDATED + " text, " + Msg_Template_Cols.SERVER_ID + " text, " + Msg_Template_Cols.ATTACHMENT + " text, "
            + Msg_Template_Cols.VERSION_CODE + " text)";

    private static final String CREATE_SHARED_CONTACTS = "create table if not exists Shared_Contacts_Cals ("
            + Shared_Contacts_Cals.ID + " integer primary key autoincrement, " + Shared_Contacts_Cals.ADDED_TO_REFERAL + " text, " + Shared_Contacts_Cals.F_NAME + " text, "
            + Shared_Contacts_Cals.L_NAME + " text, " + Shared_Contacts_Cals.NUMBER + " text, " + Shared_Contacts_Cals.SHARE_WITH + " text, "
            + Shared_Contacts_Cals.SERVERID + " text, " + Shared_Contacts_Cals.UPLOADED_STATUS + " text)";

    private static final String CREATE_CONCEPTS_NOTES = "create table if not exists Concepts_Notes ("
            + Concepts_Notes.ID + " integer primary key autoincrement, " + Concepts_Notes.ServerId + " text, " + Concepts_Notes.Subject_Id + " text, "
            + Concepts_Notes.Class_Name + " text, " + Concepts_Notes.ClassId + " text, " + Concepts_Notes.Subject_Name + " text, "
            + Concepts_Notes.TopicId + " text, " + Concepts_Notes.TopicName + " text, " + Concepts_Notes.NotesHeading + " text, "
            + Concepts_Notes.NotesDetails + " text, " + Concepts_Notes.NotesType + " text, " + Concepts_Notes.TypeOfExamId + " text, "
            + Concepts_Notes.TypeOfExamName + " text)";

    private static final String CREATE_GOOD_THOUGHTS = "create table if not exists GoodThoughts ("
            + GoodThoughts.ID + " integer primary key autoincrement, " + GoodThoughts.CLASSID + " text, " + GoodThoughts.CLASSNAME + " text, "
            + GoodThoughts.SUBJECTID + " text, " + GoodThoughts.SUBJECTNAME + " text, " + GoodThoughts.CHAPTERID + " text, "
            + GoodThoughts.CHAPTERNAME + " text, " + GoodThoughts.TOPICNAME + " text, " + GoodThoughts.CATEGORYNAME + " text, "
            + GoodThoughts.TOPICID + " text, " + GoodThoughts.GOODTHOUGHTS + " text, " + GoodThoughts.IMEI + " text, "
            + GoodThoughts.SERVERID + " text, " + GoodThoughts.INSTHEADMOBILE + " text, " + GoodThoughts.INST_ID + " text, "
            + GoodThoughts.UDISE_CODE + " text, " + GoodThoughts.CREATEDBY + " text, " + GoodThoughts.CREATEDDATE + " text, "
            + GoodThoughts.MODIFYBY + " text, " + GoodThoughts.MODUFYDATE + " text, " + GoodThoughts.UNIQUEID + " text, "
            + GoodThoughts.DATE + " text, " + GoodThoughts.LANGUAGE + " text)";

    private static final String CREATE_HELP = "create table if not exists HelpCols ("
            + HelpCols.ID + " integer primary key autoincrement, " + HelpCols.TITLE + " text, " + HelpCols.VIDEO_URL + " text, "
            + HelpCols.IS_ACTIVE + " text, \"" + HelpCols.KEY + "\" text, " + HelpCols.HELP_KEY + " text, "
            + HelpCols.PARENT_ID + " text, " + HelpCols.SERVER_ID + " text)";

    private static final String CREATE_HELP_DESC = "create table if not exists HelpDescCols ("
            + HelpDescCols.ID + " integer primary key autoincrement, " + HelpDescCols.KEY + " text, " + HelpDescCols.HELP_ID_SERVER + " text, "
            + HelpDescCols.IMAGE + " text, " + HelpDescCols.DESCRIPTION + " text)";

    private static final String CREATE_LIVE_VIDEO_STREAM = "create table if not exists Live_Video_Stream ("
            + Live_Video_Stream.ID + " integer primary key autoincrement, " + Live_Video_Stream.ServerId + " text, " + Live_Video_Stream.ChanelName + " text, "
            + Live_Video_Stream.Craeteddate + " text, " + Live_Video_Stream.Heading + " text, " + Live_Video_Stream.description + " text, "
            + Live_Video_Stream.Video_Url + " text, " + Live_Video_Stream.Video_Time + " text, " + Live_Video_Stream.Realease_Time + " text, "
            + Live_Video_Stream.Realease_Date + " text, " + Live_Video_Stream.CREATEDBY + " text, " + Live_Video_Stream.DITSRICT + " text, "
            + Live_Video_Stream.TALUKA + " text, " + Live_Video_Stream.STATE + " text, " + Live_Video_Stream.ROLEID + " text, "
            + Live_Video_Stream.CATEGORY + " text, " + Live_Video_Stream.Class + " text, " + Live_Video_Stream.Standard + " text, "
            + Live_Video_Stream.CHAPTERID + " text, " + Live_Video_Stream.Language + " text, " + Live_Video_Stream.Exam_Group_Id + " text, "
            + Live_Video_Stream.Exam_Id + " text, " + Live_Video_Stream.VIDEO_DURATION + " text, " + Live_Video_Stream.Author_Name + " text, "
            + Live_Video_Stream.CHANNELID + " text, " + Live_Video_Stream.UDSCICODE + " text, " + Live_Video_Stream.VIDEO_TYPE + " text, "
            + Live_Video_Stream.VIDEO_CUSTOME_TEST_AVAILABLE + " text, " + Live_Video_Stream.SUBJECTID + " text)";

    private static final String CREATE_NEWS_TESTMONIAL = "create table if not exists News_Testmonial ("
            + News_Testmonial.ID + " integer primary key autoincrement, " + News_Testmonial.Heading + " text, " + News_Testmonial.Details + " text, "
            + News_Testmonial.VideoUrl + " text, " + News_Testmonial.Images + " text, " + News_Testmonial.UDISEcode + " text, "
            + News_Testmonial.StateId + " text, " + News_Testmonial.District + " text, " + News_Testmonial.Type + " text, "
            + News_Testmonial.Createdby + " text, " + News_Testmonial.CreatedDate + " text, " + News_Testmonial.PRIORITY + " text, "
            + News_Testmonial.VIEWS + " text, " + News_Testmonial.SERVERID + " text)";

    private static final String CREATE_VIDEO_LIKE_SUBSCRIBE = "create table if not exists VideoLikeSubscribe ("
            + VideoLikeSubscribe.ID + " integer primary key autoincrement, " + VideoLikeSubscribe.CREATEDBY + " text, " + VideoLikeSubscribe.VIDEOID + " text, "
            + VideoLikeSubscribe.USERNAME + " text, " + VideoLikeSubscribe.USERMOBNO + " text, " + VideoLikeSubscribe.DATE + " text, "
            + VideoLikeSubscribe.STATUS + " text, " + VideoLikeSubscribe.CHANNEL_ID + " text, " + VideoLikeSubscribe.SERVERID + " text, "
            + VideoLikeSubscribe.KEYWORD + " text)";

    private static final String CREATE_VIDEO_SCAN = "create table if not exists Video_Scan ("
            + Video_Scan.ID + " integer primary key autoincrement, " + Video_Scan.SERVERID + " text, " + Video_Scan.CLASSID + " text, "
            + Video_Scan.SUBJECT_ID + " text, " + Video_Scan.CHAPTER_ID + " text, " + Video_Scan.CLASSNAME + " text, "
            + Video_Scan.MEDIUM + " text, " + Video_Scan.SUBJECT + " text, " + Video_Scan.CHAPTER + " text, "
            + Video_Scan.GROUPOFEXAMID + " text, " + Video_Scan.CODE + " text)";

    private static final String CREATE_VIDEO_VIEW_PRESENTY = "create table if not exists Video_View_Presenty_Time ("
            + Video_View_Presenty_Time.ID + " integer primary key autoincrement, " + Video_View_Presenty_Time.TIME + " text, " + Video_View_Presenty_Time.GROUP_ID + " text, "
            + Video_View_Presenty_Time.EXAM_ID + " text, " + Video_View_Presenty_Time.CREATEDBY + " text, " + Video_View_Presenty_Time.USERMOBILE + " text, "
            + Video_View_Presenty_Time.USERNAME + " text, " + Video_View_Presenty_Time.VIDEOID + " text, " + Video_View_Presenty_Time.DATE + " text, "
            + Video_View_Presenty_Time.UDISE_CODE + " text, " + Video_View_Presenty_Time.SERVERID + " text, " + Video_View_Presenty_Time.UPLOAD_STATUS + " text)";

    private static final String CREATE_VIDEO_VIEW_TIME = "create table if not exists Video_View_Time ("
            + Video_View_Time.ID + " integer primary key autoincrement, " + Video_View_Time.STARTTIME + " text, " + Video_View_Time.ENDTIME + " text, "
            + Video_View_Time.CREATEDBY + " text, " + Video_View_Time.USERMOBILE + " text, " + Video_View_Time.USERNAME + " text, "
            + Video_View_Time.VIDEOID + " text, " + Video_View_Time.DATE + " text, " + Video_View_Time.TYPE + " text, "
            + Video_View_Time.UDISE_CODE + " text, " + Video_View_Time.SERVERID + " text)";

    private static final String CREATE_VIDEOS = "create table if not exists Videos_Cols ("
            + Videos_Cols.ID + " integer primary key autoincrement, " + Videos_Cols.AUTHOR_NAME + " text, " + Videos_Cols.DISTRICT + " text, "
            + Videos_Cols.VIDEO_DESCRIPTION + " text, " + Videos_Cols.APPROVE_DATE + " text, " + Videos_Cols.BATCH + " text, "
            + Videos_Cols.EXAM_GROUP + " text, " + Videos_Cols.SHAREDURL + " text, " + Videos_Cols.STATE + " text, "
            + Videos_Cols.VIDEO_DURATION + " text, " + Videos_Cols.GROUP_CODE + " text, " + Videos_Cols.SUBJECT_ID + " text, "
            + Videos_Cols.VIDEO_URL + " text, " + Videos_Cols.LANGUAGE + " text, " + Videos_Cols.VIDEO_CATEGORY + " text, "
            + Videos_Cols.APPROVED_BY + " text, " + Videos_Cols.RELEASE_DATE + " text, " + Videos_Cols.CREATED_DATE + " text, "
            + Videos_Cols.SUB_GRP_CODE + " text, " + Videos_Cols.CHAPTER_ID + " text, " + Videos_Cols.RELEASE_DATE2 + " text, "
            + Videos_Cols.COURSE_ID + " text, " + Videos_Cols.TEST_ID + " text, \"" + Videos_Cols.LIKE + "\" text, "
            + Videos_Cols.IS_UPDATED + " text, " + Videos_Cols.SERVER_ID + " text, " + Videos_Cols.UDISE_CODE + " text, "
            + Videos_Cols.AUTHORIZED_STATUS + " text, " + Videos_Cols.TALUKA + " text, " + Videos_Cols.MODIFIED_DATE + " text, "
            + Videos_Cols.RELEASE_TIME + " text, " + Videos_Cols.EXAM_ID + " text, " + Videos_Cols.STATUS + " text, "
            + Videos_Cols.CREATED_BY + " text, " + Videos_Cols.VIDEO_TYPE + " text, " + Videos_Cols.MODIFIED_BY + " text, "
            + Videos_Cols.REF_VIDEO_ID + " text, " + Videos_Cols.TEACH_STUDENT + " text, " + Videos_Cols.VIDEO_TITLE + " text, "
            + Videos_Cols.TEST_AVAIL + " text, " + Videos_Cols.IH + " text, " + Videos_Cols.CHANNEL_ID + " text, "
            + Videos_Cols.CHANNEL_NAME + " text, " + Videos_Cols.CLASS_ID + " text, " + Videos_Cols.SUBSCRIBE + " text, "
            + Videos_Cols.IMEI + " text)";

    private static final String CREATE_DAY_SPECIAL = "create table if not exists Day_Special_Cols ("
            + Day_Special_Cols.ID + " integer primary key autoincrement, " + Day_Special_Cols.DESCRIPTION + " text, " + Day_Special_Cols.NO_OF_DAYS + " text, "
            + Day_Special_Cols.DATE + " text, " + Day_Special_Cols.DAY_SPECIAL + " text, " + Day_Special_Cols.YEAR + " text, "
            + Day_Special_Cols.LANGUAGE + " text, " + Day_Special_Cols.CATEGORY_NAME + " text, " + Day_Special_Cols.CREATED_BY + " text, "
            + Day_Special_Cols.COMPANY_ID + " text, " + Day_Special_Cols.CREATED_DATE + " text, " + Day_Special_Cols.SERVER_ID + " text)";

    public DBAdapterContent(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
        db.execSQL(CREATE_GROUP_TABLE);
        db.execSQL(CREATE_GROUP_MEMBER_TABLE);
        db.execSQL(CREATE_FCM_NOTIFICATION);
        db.execSQL(CREATE_GROUP_IMAGES);
        db.execSQL(CREATE_MSG_TEMPLATE);
        db.execSQL(CREATE_SHARED_CONTACTS);
        db.execSQL(CREATE_CONCEPTS_NOTES);
        db.execSQL(CREATE_GOOD_THOUGHTS);
        db.execSQL(CREATE_HELP);
        db.execSQL(CREATE_HELP_DESC);
        db.execSQL(CREATE_LIVE_VIDEO_STREAM);
        db.execSQL(CREATE_NEWS_TESTMONIAL);
        db.execSQL(CREATE_VIDEO_LIKE_SUBSCRIBE);
        db.execSQL(CREATE_VIDEO_SCAN);
        db.execSQL(CREATE_VIDEO_VIEW_PRESENTY);
        db.execSQL(CREATE_VIDEO_VIEW_TIME);
        db.execSQL(CREATE_VIDEOS);
        db.execSQL(CREATE_DAY_SPECIAL);
    }

    private static String get(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private int countOf(String sql, String... args) {
        return (int) DatabaseUtils.longForQuery(getDb(), "select count(*) from (" + sql + ")", args);
    }

    /** Sets the server id and upload status "1" of the row of a local id. */
    private void markUploaded(String table, String serverColumn, String statusColumn, String serverId, String localId) {
        ContentValues cv = new ContentValues();
        cv.put(serverColumn, serverId);
        cv.put(statusColumn, "1");
        getDb().update(table, cv, "id=?", new String[]{localId});
    }

    // ---- asked questions on videos (Ask_Question) ----

    public void updateAskQuestionDetails(String serverId, String localId) {
        markUploaded("Ask_Question", Ask_Question.SERVER_ID, Ask_Question.STATUS, serverId, localId);
    }

    /** The questions and answers typed here that wait for upload. */
    public ArrayList<BaseMessage> getAllMSgs() {
        return askedQuestions(Ask_Question.STATUS + "=?", "0");
    }

    /** The questions and answers on a video, oldest first. */
    public ArrayList<BaseMessage> getAllMSgs(String videoId) {
        return askedQuestions(Ask_Question.VIDEO_ID + "=?", videoId);
    }

    private ArrayList<BaseMessage> askedQuestions(String selection, String arg) {
        ArrayList<BaseMessage> list = new ArrayList<>();
        Cursor c = getDb().query("Ask_Question", null, selection, new String[]{arg}, null, null, Ask_Question.ID);
        while (c.moveToNext()) {
            BaseMessage m = new BaseMessage();
            m.setId(get(c, Ask_Question.ID));
            m.setServer_Id(get(c, Ask_Question.SERVER_ID));
            m.setUsrmobileno(get(c, Ask_Question.USERMOBILENO));
            m.setToMobileNo(get(c, Ask_Question.TOMOBILENO));
            m.setQuestionid(get(c, Ask_Question.QUESTIONID));
            m.setVideo_Id(get(c, Ask_Question.VIDEO_ID));
            m.setName(get(c, Ask_Question.NAME));
            m.setDate(get(c, Ask_Question.DATE));
            m.setMsg(get(c, Ask_Question.MSG));
            m.setTime(get(c, Ask_Question.TIME));
            list.add(m);
        }
        c.close();
        return list;
    }

    // ---- groups (CREATE_GROUP) ----

    /** The groups not deleted here (active status other than "0"). */
    public ArrayList<CustomGroupBeen> getAllGroup() {
        return groups("ifnull(" + CREATE_GROUP.GROUP_ACTIVE_STATUS + ",'1')!=?", "0");
    }

    /** The groups created here that the server has not numbered yet. */
    public ArrayList<CustomGroupBeen> getAllUnUploadedGroup() {
        return groups(CREATE_GROUP.GRP_STATUS + "=?", "0");
    }

    /** The group of a server group id; an empty bean when none is stored. */
    public CustomGroupBeen getGroup(String grpId) {
        ArrayList<CustomGroupBeen> list = groups(CREATE_GROUP.GRP_ID + "=?", grpId);
        return list.isEmpty() ? new CustomGroupBeen() : list.get(0);
    }

    public int getGroupCount() {
        return countOf("select 1 from CREATE_GROUP where ifnull(" + CREATE_GROUP.GROUP_ACTIVE_STATUS + ",'1')!=?", "0");
    }

    /** Stores groups; a group whose server id is stored already is updated (downloads repeat it once a member). */
    public void insertGroup(ArrayList<CustomGroupBeen> groups) {
        for (CustomGroupBeen g : groups) {
            ContentValues cv = new ContentValues();
            cv.put(CREATE_GROUP.GRP_ID, g.getGrpId());
            cv.put(CREATE_GROUP.GRP_NAME, g.getGrpName());
            cv.put(CREATE_GROUP.GRP_STATUS, g.getStatus());
            cv.put(CREATE_GROUP.GROUP_ACTIVE_STATUS, "1");
            cv.put(CREATE_GROUP.IMG_URL, g.getImg_str());
            cv.put(CREATE_GROUP.COURSE_ID, g.getCourse_id());
            cv.put(CREATE_GROUP.MOBILENO, g.getCrettedBy());
            cv.put(CREATE_GROUP.GRP_CREATTED_BY, g.getCrettedBy());
            cv.put(CREATE_GROUP.GRP_CREATTED_DATE, g.getCrettedDate());
            cv.put(CREATE_GROUP.GRP_CREATTED_TIME, g.getCrettedTime());
            upsert("CREATE_GROUP", cv, CREATE_GROUP.GRP_ID, g.getGrpId());
        }
    }

    public void updateGroupActiveStatus(String localId, int activeStatus) {
        ContentValues cv = new ContentValues();
        cv.put(CREATE_GROUP.GROUP_ACTIVE_STATUS, String.valueOf(activeStatus));
        getDb().update("CREATE_GROUP", cv, CREATE_GROUP.ID + "=?", new String[]{localId});
    }

    /** Gives a group created here the server's group id. */
    public void updateGroupStatus(String localId, String serverGroupId) {
        markUploaded("CREATE_GROUP", CREATE_GROUP.GRP_ID, CREATE_GROUP.GRP_STATUS, serverGroupId, localId);
    }

    private ArrayList<CustomGroupBeen> groups(String selection, String arg) {
        ArrayList<CustomGroupBeen> list = new ArrayList<>();
        Cursor c = getDb().query("CREATE_GROUP", null, selection, new String[]{arg}, null, null, CREATE_GROUP.ID);
        while (c.moveToNext()) {
            CustomGroupBeen g = new CustomGroupBeen();
            g.setId(get(c, CREATE_GROUP.ID));
            g.setGrpId(get(c, CREATE_GROUP.GRP_ID));
            g.setGrpName(get(c, CREATE_GROUP.GRP_NAME));
            g.setStatus(get(c, CREATE_GROUP.GRP_STATUS));
            g.setImg_str(get(c, CREATE_GROUP.IMG_URL));
            g.setCourse_id(get(c, CREATE_GROUP.COURSE_ID));
            g.setCrettedBy(get(c, CREATE_GROUP.GRP_CREATTED_BY));
            g.setCrettedDate(get(c, CREATE_GROUP.GRP_CREATTED_DATE));
            g.setCrettedTime(get(c, CREATE_GROUP.GRP_CREATTED_TIME));
            list.add(g);
        }
        c.close();
        return list;
    }

    // ---- group members (CREATE_GROUP_MEMBER) ----

    /** Stores members; a mobile number already in the group is updated. */
    public void insertAllGroupMember(List<GroupMembers> members) {
        SQLiteDatabase db = getDb();
        for (GroupMembers m : members) {
            ContentValues cv = new ContentValues();
            cv.put(CREATE_GROUP_MEMBER.SERVERID, m.getServerid());
            cv.put(CREATE_GROUP_MEMBER.GROUPID, m.getGroupid());
            cv.put(CREATE_GROUP_MEMBER.MEMBER_NAME, m.getMember_name());
            cv.put(CREATE_GROUP_MEMBER.MEMBERMOB_NO, m.getMembermob_no());
            cv.put(CREATE_GROUP_MEMBER.ROLE, m.getRole());
            cv.put(CREATE_GROUP_MEMBER.ROLECHANGED_DATETIME, m.getRolechanged_datetime());
            cv.put(CREATE_GROUP_MEMBER.ACTIVE_STATUS, m.getActive_status());
            cv.put(CREATE_GROUP_MEMBER.ACTIVE_STATUS_CHANGES_DATETIME, m.getActive_status_changes_datetime());
            cv.put(CREATE_GROUP_MEMBER.ADDED_DATETIME, m.getAdded_datetime());
            cv.put(CREATE_GROUP_MEMBER.REGISTERED_STATUS, m.getRegistrationstatus());
            cv.put(CREATE_GROUP_MEMBER.CREATTED_BY, m.getCreated_by());
            cv.put(CREATE_GROUP_MEMBER.MODIFIED_BY, m.getModified_by());
            cv.put(CREATE_GROUP_MEMBER.MODIFIED_DATE, m.getModified_date());
            cv.put(CREATE_GROUP_MEMBER.SERVER_STATUS, m.getServer_Status());
            if (m.getGroupid() == null || m.getMembermob_no() == null || db.update("CREATE_GROUP_MEMBER", cv,
                    CREATE_GROUP_MEMBER.GROUPID + "=? and " + CREATE_GROUP_MEMBER.MEMBERMOB_NO + "=?",
                    new String[]{m.getGroupid(), m.getMembermob_no()}) == 0) {
                db.insert("CREATE_GROUP_MEMBER", null, cv);
            }
        }
    }

    /** Saves members who left or took over the group under their local ids; they wait for upload. */
    public void deleteMember(ArrayList<GroupMembers> members) {
        for (GroupMembers m : members) {
            ContentValues cv = new ContentValues();
            cv.put(CREATE_GROUP_MEMBER.ROLE, m.getRole());
            cv.put(CREATE_GROUP_MEMBER.ACTIVE_STATUS, m.getActive_status());
            cv.put(CREATE_GROUP_MEMBER.ACTIVE_STATUS_CHANGES_DATETIME, m.getActive_status_changes_datetime());
            cv.put(CREATE_GROUP_MEMBER.MODIFIED_BY, m.getModified_by());
            cv.put(CREATE_GROUP_MEMBER.MODIFIED_DATE, m.getModified_date());
            cv.put(CREATE_GROUP_MEMBER.SERVER_STATUS, "0");
            getDb().update("CREATE_GROUP_MEMBER", cv, CREATE_GROUP_MEMBER.ID + "=?", new String[]{m.getId()});
        }
    }

    /** The members of a group changed here and not uploaded yet. */
    public ArrayList<GroupMembers> getChagesGroupMemberOfSpecifiedGroup(String grpId) {
        return members(CREATE_GROUP_MEMBER.GROUPID + "=? and " + CREATE_GROUP_MEMBER.SERVER_STATUS + "=?", grpId, "0");
    }

    /** Every member waiting for upload. */
    public ArrayList<GroupMembers> getGroupMember() {
        return members(CREATE_GROUP_MEMBER.SERVER_STATUS + "=?", "0");
    }

    /** A new group (no id yet) has no members. */
    public int getGroupMemberCount(String grpId) {
        if (grpId == null) return 0;
        return countOf("select 1 from CREATE_GROUP_MEMBER where " + CREATE_GROUP_MEMBER.GROUPID + "=? and "
                + CREATE_GROUP_MEMBER.ACTIVE_STATUS + "=?", grpId, "1");
    }

    /** The number is an active member of the group already. */
    public boolean getGroupMemberCount(String grpId, String number) {
        if (grpId == null) return false;
        return exists("select 1 from CREATE_GROUP_MEMBER where " + CREATE_GROUP_MEMBER.GROUPID + "=? and "
                + CREATE_GROUP_MEMBER.MEMBERMOB_NO + "=? and " + CREATE_GROUP_MEMBER.ACTIVE_STATUS + "=?", grpId, number, "1");
    }

    /** The active members of a group, in the order they were added. */
    public ArrayList<GroupMembers> getGroupMemberOfSpecifiedGroup(String grpId) {
        return members(CREATE_GROUP_MEMBER.GROUPID + "=? and " + CREATE_GROUP_MEMBER.ACTIVE_STATUS + "=?", grpId, "1");
    }

    public String getGroupNumberCount(String grpId) {
        return String.valueOf(getGroupMemberCount(grpId));
    }

    /** The members of a group the server found unregistered (registration status "0"). */
    public ArrayList<GroupMembers> getNotRegisteredMobile(String grpId) {
        return members(CREATE_GROUP_MEMBER.GROUPID + "=? and " + CREATE_GROUP_MEMBER.REGISTERED_STATUS + "=?", grpId, "0");
    }

    /** Marks a member uploaded under the server's id, with the registration status the server reported. */
    public void updateGroupMemeberStatus(String localId, String serverId, String registeredStatus) {
        ContentValues cv = new ContentValues();
        cv.put(CREATE_GROUP_MEMBER.SERVERID, serverId);
        cv.put(CREATE_GROUP_MEMBER.REGISTERED_STATUS, registeredStatus);
        cv.put(CREATE_GROUP_MEMBER.SERVER_STATUS, "1");
        getDb().update("CREATE_GROUP_MEMBER", cv, CREATE_GROUP_MEMBER.ID + "=?", new String[]{localId});
    }

    private ArrayList<GroupMembers> members(String selection, String... args) {
        ArrayList<GroupMembers> list = new ArrayList<>();
        Cursor c = getDb().query("CREATE_GROUP_MEMBER", null, selection, args, null, null, CREATE_GROUP_MEMBER.ID);
        while (c.moveToNext()) {
            GroupMembers m = new GroupMembers();
            m.setId(get(c, CREATE_GROUP_MEMBER.ID));
            m.setServerid(get(c, CREATE_GROUP_MEMBER.SERVERID));
            m.setGroupid(get(c, CREATE_GROUP_MEMBER.GROUPID));
            m.setMember_name(get(c, CREATE_GROUP_MEMBER.MEMBER_NAME));
            m.setMembermob_no(get(c, CREATE_GROUP_MEMBER.MEMBERMOB_NO));
            m.setRole(get(c, CREATE_GROUP_MEMBER.ROLE));
            m.setRolechanged_datetime(get(c, CREATE_GROUP_MEMBER.ROLECHANGED_DATETIME));
            m.setActive_status(get(c, CREATE_GROUP_MEMBER.ACTIVE_STATUS));
            m.setActive_status_changes_datetime(get(c, CREATE_GROUP_MEMBER.ACTIVE_STATUS_CHANGES_DATETIME));
            m.setAdded_datetime(get(c, CREATE_GROUP_MEMBER.ADDED_DATETIME));
            m.setRegistrationstatus(get(c, CREATE_GROUP_MEMBER.REGISTERED_STATUS));
            m.setCreated_by(get(c, CREATE_GROUP_MEMBER.CREATTED_BY));
            m.setModified_by(get(c, CREATE_GROUP_MEMBER.MODIFIED_BY));
            m.setModified_date(get(c, CREATE_GROUP_MEMBER.MODIFIED_DATE));
            m.setServer_Status(get(c, CREATE_GROUP_MEMBER.SERVER_STATUS));
            list.add(m);
        }
        c.close();
        return list;
    }

    // ---- notifications (FCM_NOTIFICATION: field1 title, field2 blog link, field3 the image's local path) ----

    public void insertFcmRecord(Fcm_beans bean) {
        ContentValues cv = new ContentValues();
        cv.put(FCM_NOTIFICATION.MESSAGE, bean.getMessage());
        cv.put(FCM_NOTIFICATION.IMAGE_URL, bean.getImgurl());
        cv.put(FCM_NOTIFICATION.FIELD1, bean.getTitle());
        cv.put(FCM_NOTIFICATION.FIELD2, bean.getBlogLink());
        cv.put(FCM_NOTIFICATION.FIELD3, bean.getExternalurl());
        cv.put(FCM_NOTIFICATION.DATE, bean.getDate());
        getDb().insert("FCM_NOTIFICATION", null, cv);
    }

    /** The notifications whose title or message holds the search text, newest first. */
    public ArrayList<Fcm_beans> getFcm_beanses(String search) {
        ArrayList<Fcm_beans> list = new ArrayList<>();
        String like = "%" + search + "%";
        Cursor c = getDb().query("FCM_NOTIFICATION", null, FCM_NOTIFICATION.FIELD1 + " like ? or " + FCM_NOTIFICATION.MESSAGE + " like ?",
                new String[]{like, like}, null, null, FCM_NOTIFICATION.ID + " desc");
        while (c.moveToNext()) {
            Fcm_beans b = new Fcm_beans();
            b.setMessage(get(c, FCM_NOTIFICATION.MESSAGE));
            b.setImgurl(get(c, FCM_NOTIFICATION.IMAGE_URL));
            b.setTitle(get(c, FCM_NOTIFICATION.FIELD1));
            b.setBlogLink(get(c, FCM_NOTIFICATION.FIELD2));
            b.setExternalurl(get(c, FCM_NOTIFICATION.FIELD3));
            b.setDate(get(c, FCM_NOTIFICATION.DATE));
            list.add(b);
        }
        c.close();
        return list;
    }

    /** Keeps the local path of a notification image once it is downloaded. */
    public void updateFcmRecord(String imageUrl, String path) {
        ContentValues cv = new ContentValues();
        cv.put(FCM_NOTIFICATION.FIELD3, path);
        getDb().update("FCM_NOTIFICATION", cv, FCM_NOTIFICATION.IMAGE_URL + "=?", new String[]{imageUrl});
    }

    // ---- group images (GROUP_IMAGES_Cals) ----

    public ArrayList<Group_Images> getUnUploaddedGroupImageResults() {
        ArrayList<Group_Images> list = new ArrayList<>();
        Cursor c = getDb().query("GROUP_IMAGES_Cals", null, GROUP_IMAGES_Cals.UPLOADED_STATUS + "=?", new String[]{"0"}, null, null, GROUP_IMAGES_Cals.ID);
        while (c.moveToNext()) {
            Group_Images g = new Group_Images();
            g.setId(get(c, GROUP_IMAGES_Cals.ID));
            g.setLocalId(get(c, GROUP_IMAGES_Cals.ID));
            g.setGroup_image(get(c, GROUP_IMAGES_Cals.GROUP_IMAGE));
            g.setGroup_id(get(c, GROUP_IMAGES_Cals.GROUP_ID));
            g.setServerid(get(c, GROUP_IMAGES_Cals.SERVERID));
            g.setCreatedBy(get(c, GROUP_IMAGES_Cals.CREATED_BY));
            g.setStatus(get(c, GROUP_IMAGES_Cals.UPLOADED_STATUS));
            list.add(g);
        }
        c.close();
        return list;
    }

    /** Stores downloaded group images, replacing those of the same server id. */
    public void insertGroupImageResults(List<Group_Images> images) {
        for (Group_Images g : images) {
            ContentValues cv = new ContentValues();
            cv.put(GROUP_IMAGES_Cals.GROUP_IMAGE, g.getGroup_image());
            cv.put(GROUP_IMAGES_Cals.GROUP_ID, g.getGroup_id());
            cv.put(GROUP_IMAGES_Cals.SERVERID, g.getServerid());
            cv.put(GROUP_IMAGES_Cals.CREATED_BY, g.getCreatedBy());
            cv.put(GROUP_IMAGES_Cals.UPLOADED_STATUS, "1");
            upsert("GROUP_IMAGES_Cals", cv, GROUP_IMAGES_Cals.SERVERID, g.getServerid());
        }
    }

    public void updateGroupImages(String localId, String serverId) {
        markUploaded("GROUP_IMAGES_Cals", GROUP_IMAGES_Cals.SERVERID, GROUP_IMAGES_Cals.UPLOADED_STATUS, serverId, localId);
    }

    // ---- group chat (Group_Chat_Cols) ----

    /**
     * Stores messages with the given status: 0 for those written here (they wait for upload), 1 for
     * downloaded ones, which replace a stored message of the same server id.
     */
    public void saveGroupCHat(List<FireBaseMessage> messages, int status) {
        SQLiteDatabase db = getDb();
        for (FireBaseMessage m : messages) {
            ContentValues cv = new ContentValues();
            cv.put(Group_Chat_Cols.IMAGEURL, m.getImageUrl());
            cv.put(Group_Chat_Cols.MODERATEDTEXT, m.getModeratedText());
            cv.put(Group_Chat_Cols.UPLOADDATATYPE, m.getUploaddatatype());
            cv.put(Group_Chat_Cols.STATUS, status);
            cv.put(Group_Chat_Cols.USERMOBILENO, m.getUsermobileno());
            cv.put(Group_Chat_Cols.USERNAME, m.getUsername());
            cv.put(Group_Chat_Cols.CREATED_DATE, m.getCreated_date());
            cv.put(Group_Chat_Cols.GRPID, m.getGroupid());
            cv.put(Group_Chat_Cols.DOCUMENTNAME, m.getDocumentname());
            if (status == 1) {
                cv.put(Group_Chat_Cols.SERVER_ID, m.getServerid());
                if (m.getServerid() != null && db.update("Group_Chat_Cols", cv, Group_Chat_Cols.SERVER_ID + "=?",
                        new String[]{m.getServerid()}) > 0) {
                    continue;
                }
            }
            cv.put(Group_Chat_Cols.FORWORD, "0");
            cv.put(Group_Chat_Cols.STARRED_MESSGE, "0");
            db.insert("Group_Chat_Cols", null, cv);
        }
    }

    /** The messages of a group in the server's order; those not uploaded yet come last. */
    public ArrayList<FireBaseMessage> getGrpAllASSMSgs(String grpId) {
        return chat(Group_Chat_Cols.GRPID + "=?", grpId);
    }

    /** The messages written here that wait for upload. */
    public ArrayList<FireBaseMessage> getGrpAllAssMSgs() {
        return chat(Group_Chat_Cols.STATUS + "=?", "0");
    }

    public ArrayList<FireBaseMessage> getGrpAllStarredASSMSgs() {
        return chat(Group_Chat_Cols.STARRED_MESSGE + "=?", "1");
    }

    public ArrayList<FireBaseMessage> getGrpForwordSelectedAssMSgs() {
        return chat(Group_Chat_Cols.FORWORD + "=?", "1");
    }

    public void updateChat(String localId, String serverId) {
        markUploaded("Group_Chat_Cols", Group_Chat_Cols.SERVER_ID, Group_Chat_Cols.STATUS, serverId, localId);
    }

    public void updateForword(String serverId, String forword) {
        updateChatColumn(Group_Chat_Cols.FORWORD, serverId, forword);
    }

    public void updateLabels(String serverId, String labels) {
        updateChatColumn(Group_Chat_Cols.LABEL_TYPE, serverId, labels);
    }

    public void updateSTARRED(String serverId, String starred) {
        updateChatColumn(Group_Chat_Cols.STARRED_MESSGE, serverId, starred);
    }

    private void updateChatColumn(String column, String serverId, String value) {
        ContentValues cv = new ContentValues();
        cv.put(column, value);
        getDb().update("Group_Chat_Cols", cv, Group_Chat_Cols.SERVER_ID + "=?", new String[]{serverId});
    }

    private ArrayList<FireBaseMessage> chat(String selection, String arg) {
        ArrayList<FireBaseMessage> list = new ArrayList<>();
        Cursor c = getDb().query("Group_Chat_Cols", null, selection, new String[]{arg}, null, null,
                Group_Chat_Cols.STATUS + "='0', cast(" + Group_Chat_Cols.SERVER_ID + " as integer), " + Group_Chat_Cols.ID);
        while (c.moveToNext()) {
            FireBaseMessage m = new FireBaseMessage();
            m.setId(get(c, Group_Chat_Cols.ID));
            m.setLocalId(get(c, Group_Chat_Cols.ID));
            m.setServerid(get(c, Group_Chat_Cols.SERVER_ID));
            m.setGroupid(get(c, Group_Chat_Cols.GRPID));
            m.setImageUrl(get(c, Group_Chat_Cols.IMAGEURL));
            m.setModeratedText(get(c, Group_Chat_Cols.MODERATEDTEXT));
            m.setUploaddatatype(c.getInt(c.getColumnIndexOrThrow(Group_Chat_Cols.UPLOADDATATYPE)));
            m.setStatus(c.getInt(c.getColumnIndexOrThrow(Group_Chat_Cols.STATUS)));
            m.setUsermobileno(get(c, Group_Chat_Cols.USERMOBILENO));
            m.setCreatedBy(get(c, Group_Chat_Cols.USERMOBILENO));
            m.setUsername(get(c, Group_Chat_Cols.USERNAME));
            m.setCreated_date(get(c, Group_Chat_Cols.CREATED_DATE));
            m.setFilepath(get(c, Group_Chat_Cols.FILEPATH));
            m.setDocumentname(get(c, Group_Chat_Cols.DOCUMENTNAME));
            list.add(m);
        }
        c.close();
        return list;
    }

    // ---- message templates (Msg_Template_Cols) ----

    public ArrayList<MsgTemplate> getAllTemplates() {
        ArrayList<MsgTemplate> list = new ArrayList<>();
        Cursor c = getDb().query("Msg_Template_Cols", null, null, null, null, null, Msg_Template_Cols.ID);
        while (c.moveToNext()) {
            MsgTemplate t = new MsgTemplate(get(c, Msg_Template_Cols.GROUP_CODE), get(c, Msg_Template_Cols.MESSAGE_TEXT),
                    get(c, Msg_Template_Cols.TEMPLATE_FOR), get(c, Msg_Template_Cols.ATTACHMENT),
                    get(c, Msg_Template_Cols.VERSION_CODE), get(c, Msg_Template_Cols.CREATED_BY));
            t.setId(get(c, Msg_Template_Cols.ID));
            t.setCreated_date(get(c, Msg_Template_Cols.CREATED_DATE));
            t.setIs_updated(get(c, Msg_Template_Cols.IS_UPDATED));
            t.setServer_id(get(c, Msg_Template_Cols.SERVER_ID));
            list.add(t);
        }
        c.close();
        return list;
    }

    /** Stores the templates; returns how many were stored. */
    public int saveTemplateDetails(ArrayList<MsgTemplate> templates) {
        int saved = 0;
        for (MsgTemplate t : templates) {
            ContentValues cv = new ContentValues();
            cv.put(Msg_Template_Cols.MESSAGE_TEXT, t.getMessage_text());
            cv.put(Msg_Template_Cols.GROUP_CODE, t.getGroup_code());
            cv.put(Msg_Template_Cols.TEMPLATE_FOR, t.getTemplate_for());
            cv.put(Msg_Template_Cols.CREATED_DATE, t.getCreated_date());
            cv.put(Msg_Template_Cols.CREATED_BY, t.getCreated_by());
            cv.put(Msg_Template_Cols.IS_UPDATED, t.getIs_updated());
            cv.put(Msg_Template_Cols.SERVER_ID, t.getServer_id());
            cv.put(Msg_Template_Cols.ATTACHMENT, t.getAttachment());
            cv.put(Msg_Template_Cols.VERSION_CODE, t.getVersion_code());
            if (getDb().insert("Msg_Template_Cols", null, cv) != -1) {
                saved++;
            }
        }
        return saved;
    }

    // ---- referrals (RefferalTable) ----

    public ArrayList<ezee.app.model.RefferalTable> getAllRefferal() {
        return refferals(null);
    }

    /** The referrals made by a parent mobile number. */
    public ArrayList<ezee.app.model.RefferalTable> getAllRefferal(String parentMobile) {
        return refferals(parentMobile);
    }

    /** How many referrals a parent mobile number made. */
    public Integer getNoOfRefferalCount(String parentMobile) {
        return countOf("select 1 from RefferalTable where " + RefferalTable.PARENTMOBILENO + "=?", parentMobile);
    }

    public void insertRefferalTable(ezee.app.model.RefferalTable r) {
        getDb().insert("RefferalTable", null, refferal(r));
    }

    /** Updates the referral of the same server id. */
    public void updateRefferalTable(ezee.app.model.RefferalTable r) {
        getDb().update("RefferalTable", refferal(r), RefferalTable.SERVERID + "=?", new String[]{r.getServerid()});
    }

    private ContentValues refferal(ezee.app.model.RefferalTable r) {
        ContentValues cv = new ContentValues();
        cv.put(RefferalTable.PROJECTNAME, r.getProjectName());
        cv.put(RefferalTable.STATUS, r.getStatus());
        cv.put(RefferalTable.CHIELDMOBILENO, r.getChild_MobileNo());
        cv.put(RefferalTable.CHIELDNAME, r.getChildName());
        cv.put(RefferalTable.PARENTMOBILENO, r.getParent_MobileNo());
        cv.put(RefferalTable.PARENTNAME, r.getParentName());
        cv.put(RefferalTable.CURRENTDATE, r.getCurrentDate());
        cv.put(RefferalTable.DISCOUNT, r.getDiscount());
        cv.put(RefferalTable.ROLE, r.getRole());
        cv.put(RefferalTable.CHILDTYPE, r.getChildtype());
        cv.put(RefferalTable.CHILDSTATE, r.getChildstate());
        cv.put(RefferalTable.CHILDDISTRICT, r.getChilddistrict());
        cv.put(RefferalTable.CHILDDTALUKA, r.getChildtaluka());
        cv.put(RefferalTable.CHILDROLE, r.getChildrole());
        cv.put(RefferalTable.CHILDUDSCICODE, r.getChildudsci());
        cv.put(RefferalTable.SERVERID, r.getServerid());
        return cv;
    }

    private ArrayList<ezee.app.model.RefferalTable> refferals(String parentMobile) {
        ArrayList<ezee.app.model.RefferalTable> list = new ArrayList<>();
        Cursor c = parentMobile == null ? getDb().query("RefferalTable", null, null, null, null, null, RefferalTable.ID)
                : getDb().query("RefferalTable", null, RefferalTable.PARENTMOBILENO + "=?", new String[]{parentMobile}, null, null, RefferalTable.ID);
        while (c.moveToNext()) {
            ezee.app.model.RefferalTable r = new ezee.app.model.RefferalTable();
            r.setId(get(c, RefferalTable.ID));
            r.setProjectName(get(c, RefferalTable.PROJECTNAME));
            r.setStatus(get(c, RefferalTable.STATUS));
            r.setChild_MobileNo(get(c, RefferalTable.CHIELDMOBILENO));
            r.setChildName(get(c, RefferalTable.CHIELDNAME));
            r.setParent_MobileNo(get(c, RefferalTable.PARENTMOBILENO));
            r.setParentName(get(c, RefferalTable.PARENTNAME));
            r.setCurrentDate(get(c, RefferalTable.CURRENTDATE));
            r.setDiscount(c.getInt(c.getColumnIndexOrThrow(RefferalTable.DISCOUNT)));
            r.setRole(get(c, RefferalTable.ROLE));
            r.setChildtype(get(c, RefferalTable.CHILDTYPE));
            r.setChildstate(get(c, RefferalTable.CHILDSTATE));
            r.setChilddistrict(get(c, RefferalTable.CHILDDISTRICT));
            r.setChildtaluka(get(c, RefferalTable.CHILDDTALUKA));
            r.setChildrole(get(c, RefferalTable.CHILDROLE));
            r.setChildudsci(get(c, RefferalTable.CHILDUDSCICODE));
            r.setServerid(get(c, RefferalTable.SERVERID));
            list.add(r);
        }
        c.close();
        return list;
    }

    // ---- shared contacts (Shared_Contacts_Cals) ----

    public ArrayList<SharedContacts> getSharedContacts() {
        ArrayList<SharedContacts> list = new ArrayList<>();
        Cursor c = getDb().query("Shared_Contacts_Cals", null, null, null, null, null, Shared_Contacts_Cals.ID);
        while (c.moveToNext()) {
            SharedContacts s = new SharedContacts();
            s.setF_name(get(c, Shared_Contacts_Cals.F_NAME));
            s.setNumber(get(c, Shared_Contacts_Cals.NUMBER));
            s.setShare_with(c.getInt(c.getColumnIndexOrThrow(Shared_Contacts_Cals.SHARE_WITH)));
            s.setReffered_status(c.getInt(c.getColumnIndexOrThrow(Shared_Contacts_Cals.ADDED_TO_REFERAL)));
            s.setUploadded_status(c.getInt(c.getColumnIndexOrThrow(Shared_Contacts_Cals.UPLOADED_STATUS)));
            list.add(s);
        }
        c.close();
        return list;
    }

    /** With whom a number was shared (1 a head master); 0 when it was not shared. */
    public int getSharedWithType(String number) {
        String type = firstString("select " + Shared_Contacts_Cals.SHARE_WITH + " from Shared_Contacts_Cals where "
                + Shared_Contacts_Cals.NUMBER + "=?", number);
        return type == null ? 0 : Integer.parseInt(type);
    }

    public ArrayList<SharedContactResult> getUnUploaddedSharedContacts() {
        ArrayList<SharedContactResult> list = new ArrayList<>();
        Cursor c = getDb().query("Shared_Contacts_Cals", null, Shared_Contacts_Cals.UPLOADED_STATUS + "=?", new String[]{"0"}, null, null, Shared_Contacts_Cals.ID);
        while (c.moveToNext()) {
            SharedContactResult s = new SharedContactResult();
            s.setLocalId(get(c, Shared_Contacts_Cals.ID));
            s.setServerId(get(c, Shared_Contacts_Cals.SERVERID));
            list.add(s);
        }
        c.close();
        return list;
    }

    /** Stores the shared contacts downloaded, replacing those of the same server id. */
    public void insertSharedContactsFromServer(List<SharedContactResult> contacts) {
        for (SharedContactResult s : contacts) {
            ContentValues cv = new ContentValues();
            cv.put(Shared_Contacts_Cals.SERVERID, s.getServerId());
            cv.put(Shared_Contacts_Cals.UPLOADED_STATUS, "1");
            upsert("Shared_Contacts_Cals", cv, Shared_Contacts_Cals.SERVERID, s.getServerId());
        }
    }

    public void updateSharedContacts(String localId, String serverId) {
        markUploaded("Shared_Contacts_Cals", Shared_Contacts_Cals.SERVERID, Shared_Contacts_Cals.UPLOADED_STATUS, serverId, localId);
    }

    // ---- concept notes (Concepts_Notes) ----

    /** A page of the notes of a class: count notes from the start-th. */
    public ArrayList<Concept_Notes> getListOfNotes(String classId, int start, int count) {
        ArrayList<Concept_Notes> list = new ArrayList<>();
        Cursor c = getDb().query("Concepts_Notes", null, Concepts_Notes.ClassId + "=?", new String[]{classId},
                null, null, Concepts_Notes.ID, start + "," + count);
        while (c.moveToNext()) {
            Concept_Notes n = new Concept_Notes();
            n.setId(get(c, Concepts_Notes.ID));
            n.setServerID(get(c, Concepts_Notes.ServerId));
            n.setNotesHeading(get(c, Concepts_Notes.NotesHeading));
            n.setNotesDetails(get(c, Concepts_Notes.NotesDetails));
            n.setNotesType(get(c, Concepts_Notes.NotesType));
            n.setTypeOfExamId(get(c, Concepts_Notes.TypeOfExamId));
            n.setTypeOfExamName(get(c, Concepts_Notes.TypeOfExamName));
            n.setClassId(get(c, Concepts_Notes.ClassId));
            n.setClass_Name(get(c, Concepts_Notes.Class_Name));
            n.setSubject_Id(get(c, Concepts_Notes.Subject_Id));
            n.setSubject_Name(get(c, Concepts_Notes.Subject_Name));
            n.setTopicId(get(c, Concepts_Notes.TopicId));
            n.setTopicName(get(c, Concepts_Notes.TopicName));
            list.add(n);
        }
        c.close();
        return list;
    }

    public boolean isNotesAvailable(String classId) {
        return exists("select 1 from Concepts_Notes where " + Concepts_Notes.ClassId + "=?", classId);
    }

    /** The free use of this test was recorded as spent for the mobile number (available "false"). */
    public boolean getNotAvailability(String mobile, String fileCode) {
        return exists("select 1 from NewUserSolvedModelTest where " + NewUserSolvedModelTest.MOBILE + "=? and "
                + NewUserSolvedModelTest.FILECODE + "=? and " + NewUserSolvedModelTest.AVAILABLE + "=?", mobile, fileCode, "false");
    }

    // ---- good thoughts (GoodThoughts) ----

    public boolean checkGoodThougths(String serverId) {
        return exists("select 1 from GoodThoughts where " + GoodThoughts.SERVERID + "=?", serverId);
    }

    public void deleteGoodThoughts(String date) {
        getDb().delete("GoodThoughts", GoodThoughts.DATE + "=?", new String[]{date});
    }

    /** The thoughts of a date (yyyy-MM-dd). */
    public ArrayList<ezee.abhinav.AllBeans.GoodThoughts> getTodayGoodThoughts(String date) {
        ArrayList<ezee.abhinav.AllBeans.GoodThoughts> list = new ArrayList<>();
        Cursor c = getDb().query("GoodThoughts", null, GoodThoughts.DATE + "=?", new String[]{date}, null, null, GoodThoughts.ID);
        while (c.moveToNext()) {
            ezee.abhinav.AllBeans.GoodThoughts t = new ezee.abhinav.AllBeans.GoodThoughts();
            t.setId(get(c, GoodThoughts.ID));
            t.setServer_id(get(c, GoodThoughts.SERVERID));
            t.setDate(get(c, GoodThoughts.DATE));
            t.setGoodThoughts(get(c, GoodThoughts.GOODTHOUGHTS));
            t.setCategoryName(get(c, GoodThoughts.CATEGORYNAME));
            t.setLanguage(get(c, GoodThoughts.LANGUAGE));
            t.setClassName(get(c, GoodThoughts.CLASSNAME));
            t.setSubjectName(get(c, GoodThoughts.SUBJECTNAME));
            t.setChapterName(get(c, GoodThoughts.CHAPTERNAME));
            t.setTopicName(get(c, GoodThoughts.TOPICNAME));
            t.setCreatedBy(get(c, GoodThoughts.CREATEDBY));
            list.add(t);
        }
        c.close();
        return list;
    }

    /** Updates the thought of the server id when exists is 1, inserts it otherwise. */
    public long insertGoodThoughts(ContentValues cv, int exists, String serverId) {
        if (exists == 1) {
            return getDb().update("GoodThoughts", cv, GoodThoughts.SERVERID + "=?", new String[]{serverId});
        }
        return getDb().insert("GoodThoughts", null, cv);
    }

    // ---- help and content (HelpCols, HelpDescCols) ----

    public void deleteHelpDetails(String key, String parentId) {
        getDb().delete("HelpCols", "\"" + HelpCols.KEY + "\"=? and " + HelpCols.PARENT_ID + "=?", new String[]{key, parentId});
    }

    public void saveHelpDetails(HelpBean bean) {
        ContentValues cv = new ContentValues();
        cv.put(HelpCols.TITLE, bean.getHelpTitle());
        cv.put(HelpCols.VIDEO_URL, bean.getVideo_url());
        cv.put(HelpCols.IS_ACTIVE, bean.getIs_active());
        cv.put(HelpCols.KEY, bean.getKey());
        cv.put(HelpCols.HELP_KEY, bean.getHelpKey());
        cv.put(HelpCols.PARENT_ID, bean.getParent_id());
        cv.put(HelpCols.SERVER_ID, bean.getDesc_server_id());
        getDb().insert("HelpCols", null, cv);
    }

    public ArrayList<HelpBean> getHelpDetails(String parentId) {
        return helps(HelpCols.PARENT_ID + "=?", parentId);
    }

    public ArrayList<HelpBean> getHelpDetails(String parentId, String key) {
        return helps(HelpCols.PARENT_ID + "=? and \"" + HelpCols.KEY + "\"=?", parentId, key);
    }

    /** The title of the help entry of a server id. */
    public String getContaintTitle(String serverId) {
        return firstString("select " + HelpCols.TITLE + " from HelpCols where " + HelpCols.SERVER_ID + "=?", serverId);
    }

    private ArrayList<HelpBean> helps(String selection, String... args) {
        ArrayList<HelpBean> list = new ArrayList<>();
        Cursor c = getDb().query("HelpCols", null, selection, args, null, null, HelpCols.ID);
        while (c.moveToNext()) {
            list.add(new HelpBean(get(c, HelpCols.TITLE), get(c, HelpCols.HELP_KEY), get(c, HelpCols.SERVER_ID),
                    get(c, HelpCols.VIDEO_URL), get(c, HelpCols.PARENT_ID), get(c, HelpCols.IS_ACTIVE), get(c, HelpCols.KEY)));
        }
        c.close();
        return list;
    }

    public void deleteHelpDescriptionDetails(String key) {
        getDb().delete("HelpDescCols", HelpDescCols.KEY + "=?", new String[]{key});
    }

    public void deleteHelpDescriptionDetailsFor(String helpIdServer) {
        getDb().delete("HelpDescCols", HelpDescCols.HELP_ID_SERVER + "=?", new String[]{helpIdServer});
    }

    public void saveHelpDescriptionDetails(HelpDescription desc) {
        ContentValues cv = new ContentValues();
        cv.put(HelpDescCols.KEY, desc.getKey());
        cv.put(HelpDescCols.HELP_ID_SERVER, desc.getHelpkeyID());
        cv.put(HelpDescCols.IMAGE, desc.getImages());
        cv.put(HelpDescCols.DESCRIPTION, desc.getDescription());
        getDb().insert("HelpDescCols", null, cv);
    }

    public ArrayList<HelpDescription> getHelpDescrption(String helpIdServer) {
        ArrayList<HelpDescription> list = new ArrayList<>();
        Cursor c = getDb().query("HelpDescCols", null, HelpDescCols.HELP_ID_SERVER + "=?", new String[]{helpIdServer}, null, null, HelpDescCols.ID);
        while (c.moveToNext()) {
            list.add(new HelpDescription(get(c, HelpDescCols.HELP_ID_SERVER), get(c, HelpDescCols.DESCRIPTION),
                    get(c, HelpDescCols.IMAGE), get(c, HelpDescCols.KEY)));
        }
        c.close();
        return list;
    }

    // ---- videos (Videos_Cols) ----

    public boolean checkVideo(String serverId) {
        return exists("select 1 from Videos_Cols where " + Videos_Cols.SERVER_ID + "=?", serverId);
    }

    /** Updates the video of the same server id when exists is 1, inserts it otherwise. */
    public long insertVideos(VideoNewBean v, int exists) {
        ContentValues cv = new ContentValues();
        cv.put(Videos_Cols.STATE, v.getState());
        cv.put(Videos_Cols.DISTRICT, v.getDistrict());
        cv.put(Videos_Cols.TALUKA, v.getTaluka());
        cv.put(Videos_Cols.EXAM_GROUP, v.getExam_grp());
        cv.put(Videos_Cols.CLASS_ID, v.getClass_id());
        cv.put(Videos_Cols.SUBJECT_ID, v.getSubject_id());
        cv.put(Videos_Cols.CHAPTER_ID, v.getChapter_id());
        cv.put(Videos_Cols.VIDEO_CATEGORY, v.getVideo_category());
        cv.put(Videos_Cols.VIDEO_TYPE, v.getVideo_type());
        cv.put(Videos_Cols.VIDEO_TITLE, v.getVideo_title());
        cv.put(Videos_Cols.VIDEO_DESCRIPTION, v.getVideo_description());
        cv.put(Videos_Cols.VIDEO_URL, v.getVideo_url());
        cv.put(Videos_Cols.VIDEO_DURATION, v.getVideo_duration());
        cv.put(Videos_Cols.LANGUAGE, v.getLanguage());
        cv.put(Videos_Cols.RELEASE_DATE, v.getRelease_date());
        cv.put(Videos_Cols.RELEASE_DATE2, v.getRelease_date2());
        cv.put(Videos_Cols.RELEASE_TIME, v.getRelease_time());
        cv.put(Videos_Cols.AUTHOR_NAME, v.getAuthor_name());
        cv.put(Videos_Cols.CHANNEL_NAME, v.getChannel_name());
        cv.put(Videos_Cols.CHANNEL_ID, v.getChannel_id());
        cv.put(Videos_Cols.TEST_AVAIL, v.getTest_avail());
        cv.put(Videos_Cols.SERVER_ID, v.getServer_id());
        cv.put(Videos_Cols.CREATED_BY, v.getCreated_by());
        cv.put(Videos_Cols.CREATED_DATE, v.getCreated_date());
        cv.put(Videos_Cols.MODIFIED_BY, v.getModified_by());
        cv.put(Videos_Cols.MODIFIED_DATE, v.getModified_date());
        cv.put(Videos_Cols.IS_UPDATED, v.getIs_updated());
        cv.put(Videos_Cols.IMEI, v.getImei());
        cv.put(Videos_Cols.APPROVED_BY, v.getApproved_by());
        cv.put(Videos_Cols.APPROVE_DATE, v.getApprove_date());
        cv.put(Videos_Cols.STATUS, v.getStatus());
        cv.put(Videos_Cols.AUTHORIZED_STATUS, v.getAuthorized_status());
        cv.put(Videos_Cols.UDISE_CODE, v.getUdise_code());
        cv.put(Videos_Cols.GROUP_CODE, v.getGroup_code());
        cv.put(Videos_Cols.SUB_GRP_CODE, v.getSub_grp_code());
        cv.put(Videos_Cols.EXAM_ID, v.getExam_id());
        cv.put(Videos_Cols.TEST_ID, v.getTestId());
        cv.put(Videos_Cols.REF_VIDEO_ID, v.getRef_video_id());
        cv.put(Videos_Cols.BATCH, v.getBatch());
        cv.put(Videos_Cols.TEACH_STUDENT, v.getTeach_student());
        cv.put(Videos_Cols.COURSE_ID, v.getCourse_id());
        cv.put(Videos_Cols.SHAREDURL, v.getShare_url());
        cv.put(Videos_Cols.IH, v.getIh());
        if (exists == 1) {
            return getDb().update("Videos_Cols", cv, Videos_Cols.SERVER_ID + "=?", new String[]{v.getServer_id()});
        }
        return getDb().insert("Videos_Cols", null, cv);
    }

    /** Deletes the video of a server id. */
    public void deleteVideo(String serverId) {
        getDb().delete("Videos_Cols", Videos_Cols.SERVER_ID + "=?", new String[]{serverId});
    }

    /**
     * The videos the caller's where clause selects, newest release first; a video type other than 0
     * keeps the videos of that type only.
     */
    public ArrayList<VideoNewBean> getAllVideoForShow(String whereClause, int videoCategory, int videoType) {
        String sql = "select * from Videos_Cols " + whereClause;
        String[] args = null;
        if (videoType != 0) {
            sql += (whereClause.trim().isEmpty() ? " where " : " and ") + Videos_Cols.VIDEO_TYPE + "=?";
            args = new String[]{String.valueOf(videoType)};
        }
        ArrayList<VideoNewBean> list = new ArrayList<>();
        Cursor c = getDb().rawQuery(sql + " order by " + Videos_Cols.RELEASE_DATE2 + " desc, " + Videos_Cols.RELEASE_TIME + " desc", args);
        while (c.moveToNext()) {
            list.add(video(c));
        }
        c.close();
        return list;
    }

    /**
     * The lowest server id stored for a video category (0 when none); a class, subject or chapter other
     * than "0" or "" and a language other than "" narrow it.
     */
    public int getMinIdForVideo(String classId, int videoCategory, String subjectId, String chapterId, String fragment, String language) {
        StringBuilder sql = new StringBuilder("select min(cast(" + Videos_Cols.SERVER_ID + " as integer)) from Videos_Cols where "
                + Videos_Cols.VIDEO_CATEGORY + "=?");
        ArrayList<String> args = new ArrayList<>();
        args.add(String.valueOf(videoCategory));
        String[][] filters = {{Videos_Cols.CLASS_ID, classId}, {Videos_Cols.SUBJECT_ID, subjectId},
                {Videos_Cols.CHAPTER_ID, chapterId}, {Videos_Cols.LANGUAGE, language}};
        for (String[] f : filters) {
            if (f[1] != null && !f[1].equals("") && !f[1].equals("0")) {
                sql.append(" and ").append(f[0]).append("=?");
                args.add(f[1]);
            }
        }
        String min = firstString(sql.toString(), args.toArray(new String[0]));
        return min == null ? 0 : Integer.parseInt(min);
    }

    /** The video of a server id; when none is stored (a live stream's page), one whose values are all empty. */
    public VideoNewBean getVideodetailsForVideoTable(String serverId) {
        Cursor c = getDb().query("Videos_Cols", null, Videos_Cols.SERVER_ID + "=?", new String[]{serverId}, null, null, null);
        if (!c.moveToFirst()) {
            String[] empty = new String[c.getColumnCount()];
            Arrays.fill(empty, "");
            MatrixCursor none = new MatrixCursor(c.getColumnNames());
            none.addRow(empty);
            c.close();
            c = none;
            c.moveToFirst();
        }
        VideoNewBean v = video(c);
        c.close();
        return v;
    }

    private VideoNewBean video(Cursor c) {
        VideoNewBean v = new VideoNewBean();
        v.setState(get(c, Videos_Cols.STATE));
        v.setDistrict(get(c, Videos_Cols.DISTRICT));
        v.setTaluka(get(c, Videos_Cols.TALUKA));
        v.setExam_grp(get(c, Videos_Cols.EXAM_GROUP));
        v.setClass_id(get(c, Videos_Cols.CLASS_ID));
        v.setSubject_id(get(c, Videos_Cols.SUBJECT_ID));
        v.setChapter_id(get(c, Videos_Cols.CHAPTER_ID));
        v.setVideo_category(get(c, Videos_Cols.VIDEO_CATEGORY));
        v.setVideo_type(get(c, Videos_Cols.VIDEO_TYPE));
        v.setVideo_title(get(c, Videos_Cols.VIDEO_TITLE));
        v.setVideo_description(get(c, Videos_Cols.VIDEO_DESCRIPTION));
        v.setVideo_url(get(c, Videos_Cols.VIDEO_URL));
        v.setVideo_duration(get(c, Videos_Cols.VIDEO_DURATION));
        v.setLanguage(get(c, Videos_Cols.LANGUAGE));
        v.setRelease_date(get(c, Videos_Cols.RELEASE_DATE));
        v.setRelease_date2(get(c, Videos_Cols.RELEASE_DATE2));
        v.setRelease_time(get(c, Videos_Cols.RELEASE_TIME));
        v.setAuthor_name(get(c, Videos_Cols.AUTHOR_NAME));
        v.setChannel_name(get(c, Videos_Cols.CHANNEL_NAME));
        v.setChannel_id(get(c, Videos_Cols.CHANNEL_ID));
        v.setTest_avail(get(c, Videos_Cols.TEST_AVAIL));
        v.setServer_id(get(c, Videos_Cols.SERVER_ID));
        v.setCreated_by(get(c, Videos_Cols.CREATED_BY));
        v.setCreated_date(get(c, Videos_Cols.CREATED_DATE));
        v.setModified_by(get(c, Videos_Cols.MODIFIED_BY));
        v.setModified_date(get(c, Videos_Cols.MODIFIED_DATE));
        v.setIs_updated(get(c, Videos_Cols.IS_UPDATED));
        v.setImei(get(c, Videos_Cols.IMEI));
        v.setApproved_by(get(c, Videos_Cols.APPROVED_BY));
        v.setApprove_date(get(c, Videos_Cols.APPROVE_DATE));
        v.setStatus(get(c, Videos_Cols.STATUS));
        v.setAuthorized_status(get(c, Videos_Cols.AUTHORIZED_STATUS));
        v.setUdise_code(get(c, Videos_Cols.UDISE_CODE));
        v.setGroup_code(get(c, Videos_Cols.GROUP_CODE));
        v.setSub_grp_code(get(c, Videos_Cols.SUB_GRP_CODE));
        v.setExam_id(get(c, Videos_Cols.EXAM_ID));
        v.setTestId(get(c, Videos_Cols.TEST_ID));
        v.setRef_video_id(get(c, Videos_Cols.REF_VIDEO_ID));
        v.setBatch(get(c, Videos_Cols.BATCH));
        v.setTeach_student(get(c, Videos_Cols.TEACH_STUDENT));
        v.setCourse_id(get(c, Videos_Cols.COURSE_ID));
        v.setShare_url(get(c, Videos_Cols.SHAREDURL));
        v.setIh(get(c, Videos_Cols.IH));
        return v;
    }

    // ---- live streams (Live_Video_Stream) ----

    /** Stores the streams downloaded, replacing those of the same server id. */
    public void insertLiveStreammingVideo(ArrayList<Live_Video_Streaming> videos) {
        for (Live_Video_Streaming v : videos) {
            ContentValues cv = new ContentValues();
            cv.put(Live_Video_Stream.ServerId, v.getServerId());
            cv.put(Live_Video_Stream.ChanelName, v.getChanelName());
            cv.put(Live_Video_Stream.Craeteddate, v.getCraeteddate());
            cv.put(Live_Video_Stream.Heading, v.getHeading());
            cv.put(Live_Video_Stream.description, v.getDescription());
            cv.put(Live_Video_Stream.Video_Url, v.getVideo_Url());
            cv.put(Live_Video_Stream.Video_Time, v.getVideo_Time());
            cv.put(Live_Video_Stream.Realease_Time, v.getRealease_Time());
            cv.put(Live_Video_Stream.Realease_Date, v.getRealease_Date());
            cv.put(Live_Video_Stream.CREATEDBY, v.getTeacher_mobile_number());
            cv.put(Live_Video_Stream.DITSRICT, v.getDITSRICT());
            cv.put(Live_Video_Stream.TALUKA, v.getTALUKA());
            cv.put(Live_Video_Stream.STATE, v.getSTATE());
            cv.put(Live_Video_Stream.ROLEID, v.getRoleid());
            cv.put(Live_Video_Stream.CATEGORY, v.getCategory());
            cv.put(Live_Video_Stream.Class, v.getVClass());
            cv.put(Live_Video_Stream.Standard, v.getStandard());
            cv.put(Live_Video_Stream.CHAPTERID, v.getChapterId());
            cv.put(Live_Video_Stream.Language, v.getLanguage());
            cv.put(Live_Video_Stream.Exam_Group_Id, v.getExam_Group_Id());
            cv.put(Live_Video_Stream.Exam_Id, v.getExam_Id());
            cv.put(Live_Video_Stream.VIDEO_DURATION, v.getVideoDuration());
            cv.put(Live_Video_Stream.Author_Name, v.getAuthor_Name());
            cv.put(Live_Video_Stream.CHANNELID, v.getSubscribe());
            cv.put(Live_Video_Stream.UDSCICODE, v.getUdscicode());
            cv.put(Live_Video_Stream.VIDEO_TYPE, v.getVideotype());
            cv.put(Live_Video_Stream.VIDEO_CUSTOME_TEST_AVAILABLE, v.getTestAvailable());
            cv.put(Live_Video_Stream.SUBJECTID, v.getSubjectID());
            upsert("Live_Video_Stream", cv, Live_Video_Stream.ServerId, v.getServerId());
        }
    }

    public void deleteAllLiveVedios() {
        getDb().delete("Live_Video_Stream", null, null);
    }

    /**
     * The streams stored, newest first; a subject or chapter other than "0" or "" and a language other
     * than "" narrow them. The screen type decides nothing here: each type downloads its own list.
     */
    public ArrayList<Live_Video_Streaming> getAllDownloadedYoutubeLinks(String type, String subjectId, String chapterId, String language) {
        StringBuilder selection = new StringBuilder("1=1");
        ArrayList<String> args = new ArrayList<>();
        String[][] filters = {{Live_Video_Stream.SUBJECTID, subjectId}, {Live_Video_Stream.CHAPTERID, chapterId},
                {Live_Video_Stream.Language, language}};
        for (String[] f : filters) {
            if (f[1] != null && !f[1].equals("") && !f[1].equals("0")) {
                selection.append(" and ").append(f[0]).append("=?");
                args.add(f[1]);
            }
        }
        ArrayList<Live_Video_Streaming> list = new ArrayList<>();
        Cursor c = getDb().query("Live_Video_Stream", null, selection.toString(), args.toArray(new String[0]),
                null, null, "cast(" + Live_Video_Stream.ServerId + " as integer) desc");
        while (c.moveToNext()) {
            list.add(liveVideo(c));
        }
        c.close();
        return list;
    }

    public boolean getCheckRecordOfVideoLiveAvailable() {
        return exists("select 1 from Live_Video_Stream");
    }

    /** For the class screens: a stream of a chapter is stored. */
    public boolean getCheckRecordOfVideoLiveAvailable(String type) {
        return exists("select 1 from Live_Video_Stream where ifnull(" + Live_Video_Stream.CHAPTERID + ",'') not in ('', '0')");
    }

    /** The stream of a server id; an empty bean when none is stored. */
    public Live_Video_Streaming getVideodetails(String serverId) {
        Cursor c = getDb().query("Live_Video_Stream", null, Live_Video_Stream.ServerId + "=?", new String[]{serverId}, null, null, null);
        Live_Video_Streaming v = c.moveToFirst() ? liveVideo(c) : new Live_Video_Streaming();
        c.close();
        return v;
    }

    private Live_Video_Streaming liveVideo(Cursor c) {
        Live_Video_Streaming v = new Live_Video_Streaming();
        v.setID(get(c, Live_Video_Stream.ID));
        v.setServerId(get(c, Live_Video_Stream.ServerId));
        v.setChanelName(get(c, Live_Video_Stream.ChanelName));
        v.setCraeteddate(get(c, Live_Video_Stream.Craeteddate));
        v.setHeading(get(c, Live_Video_Stream.Heading));
        v.setDescription(get(c, Live_Video_Stream.description));
        v.setVideo_Url(get(c, Live_Video_Stream.Video_Url));
        v.setVideo_Time(get(c, Live_Video_Stream.Video_Time));
        v.setRealease_Time(get(c, Live_Video_Stream.Realease_Time));
        v.setRealease_Date(get(c, Live_Video_Stream.Realease_Date));
        v.setTeacher_mobile_number(get(c, Live_Video_Stream.CREATEDBY));
        v.setDITSRICT(get(c, Live_Video_Stream.DITSRICT));
        v.setTALUKA(get(c, Live_Video_Stream.TALUKA));
        v.setSTATE(get(c, Live_Video_Stream.STATE));
        v.setRoleid(get(c, Live_Video_Stream.ROLEID));
        v.setCategory(get(c, Live_Video_Stream.CATEGORY));
        v.setClass(get(c, Live_Video_Stream.Class));
        v.setStandard(get(c, Live_Video_Stream.Standard));
        v.setChapterId(get(c, Live_Video_Stream.CHAPTERID));
        v.setLanguage(get(c, Live_Video_Stream.Language));
        v.setExam_Group_Id(get(c, Live_Video_Stream.Exam_Group_Id));
        v.setExam_Id(get(c, Live_Video_Stream.Exam_Id));
        v.setVideoDuration(get(c, Live_Video_Stream.VIDEO_DURATION));
        v.setAuthor_Name(get(c, Live_Video_Stream.Author_Name));
        v.setSubscribe(get(c, Live_Video_Stream.CHANNELID));
        v.setUdscicode(get(c, Live_Video_Stream.UDSCICODE));
        v.setVideotype(get(c, Live_Video_Stream.VIDEO_TYPE));
        v.setTestAvailable(get(c, Live_Video_Stream.VIDEO_CUSTOME_TEST_AVAILABLE));
        v.setSubjectID(get(c, Live_Video_Stream.SUBJECTID));
        return v;
    }

    // ---- news and testimonials (News_Testmonial; types are the callers' SQL lists, e.g. "(3,5)") ----

    /** Stores the news downloaded, replacing those of the same server id; a row without place takes the screen's. */
    public void insertNewsAndTestimonials(List<DownloadNewsDetailsResult> news, String state, String udiseCode, String district) {
        for (DownloadNewsDetailsResult n : news) {
            ContentValues cv = new ContentValues();
            cv.put(News_Testmonial.Heading, n.getHeading());
            cv.put(News_Testmonial.Details, n.getDetails());
            cv.put(News_Testmonial.VideoUrl, n.getVideoUrl());
            cv.put(News_Testmonial.Images, n.getImages());
            cv.put(News_Testmonial.UDISEcode, n.getUDISEcode() == null ? udiseCode : n.getUDISEcode());
            cv.put(News_Testmonial.StateId, n.getStateId() == null ? state : n.getStateId());
            cv.put(News_Testmonial.District, n.getDistrictId() == null ? district : n.getDistrictId());
            cv.put(News_Testmonial.Type, n.getType());
            cv.put(News_Testmonial.Createdby, n.getCreatedby());
            cv.put(News_Testmonial.CreatedDate, n.getCreatedDate());
            cv.put(News_Testmonial.PRIORITY, n.getPriority());
            cv.put(News_Testmonial.VIEWS, n.getViews());
            cv.put(News_Testmonial.SERVERID, n.getServerId());
            upsert("News_Testmonial", cv, News_Testmonial.SERVERID, n.getServerId());
        }
    }

    /** The news of the types, newest first, or sorted by the column named. */
    public ArrayList<DownloadNewsDetailsResult> getNewsResult(String types, String sortColumn) {
        types = typeList(types);
        ArrayList<DownloadNewsDetailsResult> list = new ArrayList<>();
        Cursor c = getDb().rawQuery("select * from News_Testmonial where " + News_Testmonial.Type + " in " + types + " order by "
                + (sortColumn.equals("") ? "" : sortColumn + ", ") + "cast(" + News_Testmonial.SERVERID + " as integer) desc", null);
        while (c.moveToNext()) {
            list.add(news(c));
        }
        c.close();
        return list;
    }

    /** The news types as an SQL list: "(2)" and " (1,4) " stay, a bare "3" becomes "(3)" (FragmentVedio passes it so). */
    private static String typeList(String types) {
        return types.trim().startsWith("(") ? types : "(" + types.trim() + ")";
    }

    /** The highest server id stored of the types; null when none. */
    public String getMaxServerIdNewAndTestimonial(String types) {
        types = typeList(types);
        return firstString("select max(cast(" + News_Testmonial.SERVERID + " as integer)) from News_Testmonial where "
                + News_Testmonial.Type + " in " + types);
    }

    public boolean isDownloadedNewsAndTestimonialAvailable(String types) {
        types = typeList(types);
        return exists("select 1 from News_Testmonial where " + News_Testmonial.Type + " in " + types);
    }

    /** The news of a server id; an empty bean when none is stored. */
    public DownloadNewsDetailsResult getNewsDetails(String serverId) {
        Cursor c = getDb().query("News_Testmonial", null, News_Testmonial.SERVERID + "=?", new String[]{serverId}, null, null, null);
        DownloadNewsDetailsResult n = c.moveToFirst() ? news(c) : new DownloadNewsDetailsResult();
        c.close();
        return n;
    }

    /** Keeps the view count the server returned for a news item. */
    public void updateViewedCoutnt(String serverId, String count) {
        ContentValues cv = new ContentValues();
        cv.put(News_Testmonial.VIEWS, count);
        getDb().update("News_Testmonial", cv, News_Testmonial.SERVERID + "=?", new String[]{serverId});
    }

    private DownloadNewsDetailsResult news(Cursor c) {
        DownloadNewsDetailsResult n = new DownloadNewsDetailsResult();
        n.setHeading(get(c, News_Testmonial.Heading));
        n.setDetails(get(c, News_Testmonial.Details));
        n.setVideoUrl(get(c, News_Testmonial.VideoUrl));
        n.setImages(get(c, News_Testmonial.Images));
        n.setUDISEcode(get(c, News_Testmonial.UDISEcode));
        n.setStateId(get(c, News_Testmonial.StateId));
        n.setDistrictId(get(c, News_Testmonial.District));
        n.setType(get(c, News_Testmonial.Type));
        n.setCreatedby(get(c, News_Testmonial.Createdby));
        n.setCreatedDate(get(c, News_Testmonial.CreatedDate));
        n.setPriority(get(c, News_Testmonial.PRIORITY));
        n.setViews(get(c, News_Testmonial.VIEWS));
        n.setServerId(get(c, News_Testmonial.SERVERID));
        return n;
    }

    // ---- likes and subscriptions (VideoLikeSubscribe) ----

    /** Stores likes and subscriptions; returns how many were stored. */
    public int insertVideoLikeSubscribe(ArrayList<VideoSubscribeLikeBean> likes) {
        int saved = 0;
        for (VideoSubscribeLikeBean l : likes) {
            ContentValues cv = new ContentValues();
            cv.put(VideoLikeSubscribe.CREATEDBY, l.getCreatedBy());
            cv.put(VideoLikeSubscribe.VIDEOID, l.getVideoId());
            cv.put(VideoLikeSubscribe.USERNAME, l.getUserName());
            cv.put(VideoLikeSubscribe.USERMOBNO, l.getUserMobNo());
            cv.put(VideoLikeSubscribe.DATE, l.getDate());
            cv.put(VideoLikeSubscribe.STATUS, l.getStatus());
            cv.put(VideoLikeSubscribe.CHANNEL_ID, l.getChannelId());
            cv.put(VideoLikeSubscribe.SERVERID, l.getServerId());
            cv.put(VideoLikeSubscribe.KEYWORD, l.getKeyWord());
            if (getDb().insert("VideoLikeSubscribe", null, cv) != -1) {
                saved++;
            }
        }
        return saved;
    }

    public ArrayList<VideoSubscribeLikeBean> getUnSyncLikeSubscribeCount() {
        ArrayList<VideoSubscribeLikeBean> list = new ArrayList<>();
        Cursor c = getDb().query("VideoLikeSubscribe", null, VideoLikeSubscribe.STATUS + "=?", new String[]{"0"}, null, null, VideoLikeSubscribe.ID);
        while (c.moveToNext()) {
            VideoSubscribeLikeBean l = new VideoSubscribeLikeBean();
            l.setLocalId(get(c, VideoLikeSubscribe.ID));
            l.setCreatedBy(get(c, VideoLikeSubscribe.CREATEDBY));
            l.setVideoId(get(c, VideoLikeSubscribe.VIDEOID));
            l.setUserName(get(c, VideoLikeSubscribe.USERNAME));
            l.setUserMobNo(get(c, VideoLikeSubscribe.USERMOBNO));
            l.setDate(get(c, VideoLikeSubscribe.DATE));
            l.setStatus(get(c, VideoLikeSubscribe.STATUS));
            l.setChannelId(get(c, VideoLikeSubscribe.CHANNEL_ID));
            l.setServerId(get(c, VideoLikeSubscribe.SERVERID));
            l.setKeyWord(get(c, VideoLikeSubscribe.KEYWORD));
            list.add(l);
        }
        c.close();
        return list;
    }

    /** The mobile number liked the video already. */
    public boolean getUploadedVideoLike(String mobile, String videoId) {
        return exists("select 1 from VideoLikeSubscribe where " + VideoLikeSubscribe.USERMOBNO + "=? and " + VideoLikeSubscribe.VIDEOID
                + "=? and " + VideoLikeSubscribe.KEYWORD + "=?", mobile, videoId, "like");
    }

    public void updateUploadVideoSubscribeLikeStatus(String serverId, String localId) {
        markUploaded("VideoLikeSubscribe", VideoLikeSubscribe.SERVERID, VideoLikeSubscribe.STATUS, serverId, localId);
    }

    // ---- QR code scans (Video_Scan) ----

    /** Replaces the scan details stored for a code. */
    public void insertVideoScans(List<VideoScan> scans, String code) {
        SQLiteDatabase db = getDb();
        db.delete("Video_Scan", Video_Scan.CODE + "=?", new String[]{code});
        for (VideoScan s : scans) {
            ContentValues cv = new ContentValues();
            cv.put(Video_Scan.SERVERID, s.getServerid());
            cv.put(Video_Scan.CLASSID, s.getClassID());
            cv.put(Video_Scan.SUBJECT_ID, s.getSubject_id());
            cv.put(Video_Scan.CHAPTER_ID, s.getChapter_id());
            cv.put(Video_Scan.CLASSNAME, s.getClassName());
            cv.put(Video_Scan.MEDIUM, s.getMedium());
            cv.put(Video_Scan.SUBJECT, s.getSubject());
            cv.put(Video_Scan.CHAPTER, s.getChapter());
            cv.put(Video_Scan.GROUPOFEXAMID, s.getGroupofExamId());
            cv.put(Video_Scan.CODE, code);
            db.insert("Video_Scan", null, cv);
        }
    }

    public ArrayList<VideoScan> getVideoScans(String code) {
        ArrayList<VideoScan> list = new ArrayList<>();
        Cursor c = getDb().query("Video_Scan", null, Video_Scan.CODE + "=?", new String[]{code}, null, null, Video_Scan.ID);
        while (c.moveToNext()) {
            VideoScan s = new VideoScan();
            s.setId(get(c, Video_Scan.ID));
            s.setServerid(get(c, Video_Scan.SERVERID));
            s.setClassID(get(c, Video_Scan.CLASSID));
            s.setSubject_id(get(c, Video_Scan.SUBJECT_ID));
            s.setChapter_id(get(c, Video_Scan.CHAPTER_ID));
            s.setClassName(get(c, Video_Scan.CLASSNAME));
            s.setMedium(get(c, Video_Scan.MEDIUM));
            s.setSubject(get(c, Video_Scan.SUBJECT));
            s.setChapter(get(c, Video_Scan.CHAPTER));
            s.setGroupofExamId(get(c, Video_Scan.GROUPOFEXAMID));
            s.setCode(get(c, Video_Scan.CODE));
            list.add(s);
        }
        c.close();
        return list;
    }

    // ---- video attendance (Video_View_Presenty_Time) ----

    public void insertVideoViewPresenty(List<VideoViewPresentyBean> views) {
        for (VideoViewPresentyBean v : views) {
            ContentValues cv = new ContentValues();
            cv.put(Video_View_Presenty_Time.TIME, v.getTime());
            cv.put(Video_View_Presenty_Time.GROUP_ID, v.getExamGroup());
            cv.put(Video_View_Presenty_Time.EXAM_ID, v.getExamId());
            cv.put(Video_View_Presenty_Time.CREATEDBY, v.getCreatedBy());
            cv.put(Video_View_Presenty_Time.USERMOBILE, v.getUserMobNo());
            cv.put(Video_View_Presenty_Time.USERNAME, v.getUserName());
            cv.put(Video_View_Presenty_Time.VIDEOID, v.getVideoId());
            cv.put(Video_View_Presenty_Time.DATE, v.getDate());
            cv.put(Video_View_Presenty_Time.SERVERID, v.getServerId());
            cv.put(Video_View_Presenty_Time.UPLOAD_STATUS, v.getUpload_status());
            getDb().insert("Video_View_Presenty_Time", null, cv);
        }
    }

    /** The viewers downloaded for a video (Video_View_Time), as rows of the attendance list; the time is where they stopped. */
    public ArrayList<VideoViewPresentyBean> getVideoViewPresenty(String videoId) {
        ArrayList<VideoViewPresentyBean> list = new ArrayList<>();
        Cursor c = getDb().query("Video_View_Time", null, Video_View_Time.VIDEOID + "=?", new String[]{videoId}, null, null, Video_View_Time.ID);
        while (c.moveToNext()) {
            VideoViewPresentyBean v = new VideoViewPresentyBean();
            v.setLocalId(get(c, Video_View_Time.ID));
            v.setVideoId(get(c, Video_View_Time.VIDEOID));
            v.setUserName(get(c, Video_View_Time.USERNAME));
            v.setUserMobNo(get(c, Video_View_Time.USERMOBILE));
            v.setCreatedBy(get(c, Video_View_Time.CREATEDBY));
            v.setCreatedDate(get(c, Video_View_Time.DATE));
            v.setDate(get(c, Video_View_Time.DATE));
            v.setTime(get(c, Video_View_Time.ENDTIME));
            v.setServerId(get(c, Video_View_Time.SERVERID));
            list.add(v);
        }
        c.close();
        return list;
    }

    public void updateVideoViewPresenty(String localId, String serverId) {
        markUploaded("Video_View_Presenty_Time", Video_View_Presenty_Time.SERVERID, Video_View_Presenty_Time.UPLOAD_STATUS, serverId, localId);
    }

    public ArrayList<VideoViewPresentyBean> getUnVideoViewPresenty() {
        ArrayList<VideoViewPresentyBean> list = new ArrayList<>();
        Cursor c = getDb().query("Video_View_Presenty_Time", null, Video_View_Presenty_Time.UPLOAD_STATUS + "=?", new String[]{"0"},
                null, null, Video_View_Presenty_Time.ID);
        while (c.moveToNext()) {
            VideoViewPresentyBean v = new VideoViewPresentyBean();
            v.setLocalId(get(c, Video_View_Presenty_Time.ID));
            v.setTime(get(c, Video_View_Presenty_Time.TIME));
            v.setExamGroup(get(c, Video_View_Presenty_Time.GROUP_ID));
            v.setExamId(get(c, Video_View_Presenty_Time.EXAM_ID));
            v.setCreatedBy(get(c, Video_View_Presenty_Time.CREATEDBY));
            v.setUserMobNo(get(c, Video_View_Presenty_Time.USERMOBILE));
            v.setUserName(get(c, Video_View_Presenty_Time.USERNAME));
            v.setVideoId(get(c, Video_View_Presenty_Time.VIDEOID));
            v.setDate(get(c, Video_View_Presenty_Time.DATE));
            v.setCreatedDate(get(c, Video_View_Presenty_Time.DATE));
            v.setServerId(get(c, Video_View_Presenty_Time.SERVERID));
            v.setUpload_status(get(c, Video_View_Presenty_Time.UPLOAD_STATUS));
            list.add(v);
        }
        c.close();
        return list;
    }

    // ---- time watched (Video_View_Time) ----

    /** Deletes the views of a video; a UDISE code or mobile number other than null narrows them. */
    public void deletevideoViews(String videoId, String udiseCode, String mobile) {
        StringBuilder where = new StringBuilder(Video_View_Time.VIDEOID + "=?");
        ArrayList<String> args = new ArrayList<>();
        args.add(videoId);
        if (udiseCode != null) {
            where.append(" and ").append(Video_View_Time.UDISE_CODE).append("=?");
            args.add(udiseCode);
        }
        if (mobile != null) {
            where.append(" and ").append(Video_View_Time.USERMOBILE).append("=?");
            args.add(mobile);
        }
        getDb().delete("Video_View_Time", where.toString(), args.toArray(new String[0]));
    }

    /** The furthest point (in seconds) a mobile number watched a video to; null when never watched. */
    public String getVideoViewTime(String videoId, String mobile) {
        return firstString("select max(cast(" + Video_View_Time.ENDTIME + " as integer)) from Video_View_Time where "
                + Video_View_Time.VIDEOID + "=? and " + Video_View_Time.USERMOBILE + "=?", videoId, mobile);
    }

    public void insertVideoViewTime(List<VideoViewTime> views) {
        for (VideoViewTime v : views) {
            ContentValues cv = new ContentValues();
            cv.put(Video_View_Time.STARTTIME, v.getStarttime());
            cv.put(Video_View_Time.ENDTIME, v.getEndtime());
            cv.put(Video_View_Time.CREATEDBY, v.getCreatedby());
            cv.put(Video_View_Time.USERMOBILE, v.getUsermobile());
            cv.put(Video_View_Time.USERNAME, v.getUsername());
            cv.put(Video_View_Time.VIDEOID, v.getVideoid());
            cv.put(Video_View_Time.DATE, v.getDate());
            cv.put(Video_View_Time.TYPE, v.getTYPE());
            cv.put(Video_View_Time.UDISE_CODE, v.getUdiseCode());
            cv.put(Video_View_Time.SERVERID, v.getServerid());
            getDb().insert("Video_View_Time", null, cv);
        }
    }

    // ---- yearly plan (YearPlan) ----

    public void deleteYearPlanData() {
        getDb().delete("YearPlan", null, null);
    }

    /** The plan rows the caller's where clause selects ("" for all). */
    public ArrayList<YearlyPlan> getAllDownloadedYearlyPlan(String whereClause) {
        return yearPlans("select * from YearPlan" + (whereClause.equals("") ? "" : " where " + whereClause));
    }

    /** The classes of the plan after the spinner's first, "none chosen" entry. */
    public ArrayList<String> getClassYearPlan() {
        ArrayList<String> list = new ArrayList<>();
        list.add("Select Class");
        Cursor c = getDb().rawQuery("select distinct " + YearPlan.CLASS + " from YearPlan order by " + YearPlan.CLASS, null);
        while (c.moveToNext()) {
            list.add(c.getString(0));
        }
        c.close();
        return list;
    }

    /** Today's plan rows of a class. */
    public ArrayList<YearlyPlan> getMessage(String standard) {
        String today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        return yearPlans("select * from YearPlan where " + YearPlan.CLASS + "=? and " + YearPlan.DATE + " like ?", standard, "%" + today + "%");
    }

    public void insertDownloadedYearlyPlan(ArrayList<YearlyPlan> plans) {
        for (YearlyPlan p : plans) {
            ContentValues cv = new ContentValues();
            cv.put(YearPlan.SERVERID, p.getSERVERID());
            cv.put(YearPlan.YEAR, p.getYEAR());
            cv.put(YearPlan.MEDIUM, p.getMEDIUM());
            cv.put(YearPlan.SUBJECT, p.getSUBJECT());
            cv.put(YearPlan.CLASS, p.getCLASS());
            cv.put(YearPlan.CHAPTER, p.getCHAPTER());
            cv.put(YearPlan.TOPIC, p.getTOPIC());
            cv.put(YearPlan.DATE, p.getDATE());
            getDb().insert("YearPlan", null, cv);
        }
    }

    private ArrayList<YearlyPlan> yearPlans(String sql, String... args) {
        ArrayList<YearlyPlan> list = new ArrayList<>();
        Cursor c = getDb().rawQuery(sql, args);
        while (c.moveToNext()) {
            YearlyPlan p = new YearlyPlan();
            p.setID(get(c, YearPlan.ID));
            p.setSERVERID(get(c, YearPlan.SERVERID));
            p.setYEAR(get(c, YearPlan.YEAR));
            p.setMEDIUM(get(c, YearPlan.MEDIUM));
            p.setSUBJECT(get(c, YearPlan.SUBJECT));
            p.setCLASS(get(c, YearPlan.CLASS));
            p.setCHAPTER(get(c, YearPlan.CHAPTER));
            p.setTOPIC(get(c, YearPlan.TOPIC));
            p.setDATE(get(c, YearPlan.DATE));
            list.add(p);
        }
        c.close();
        return list;
    }

    // ---- day specials (Day_Special_Cols; dates dd-MM-yyyy, looked up by their dd-MM) ----

    public boolean checkDaySpecial(String serverId) {
        return exists("select 1 from Day_Special_Cols where " + Day_Special_Cols.SERVER_ID + "=?", serverId);
    }

    /** Day specials of a day and month (dd-MM) are stored. */
    public boolean checkDaySpecialAvail(String dayMonth) {
        return exists("select 1 from Day_Special_Cols where " + Day_Special_Cols.DATE + " like ?", dayMonth + "%");
    }

    /** Deletes the day specials of the day and month of a date (yyyy-MM-dd). */
    public void deleteDaySpecialDetails(String fromDate) {
        getDb().delete("Day_Special_Cols", Day_Special_Cols.DATE + " like ?",
                new String[]{fromDate.substring(8, 10) + "-" + fromDate.substring(5, 7) + "%"});
    }

    /** The day specials of a day and month (dd-MM) in random order. */
    public ArrayList<DaySpecialBean> getRandomTodayDaySpecialList(String dayMonth) {
        return daySpecials(dayMonth, "random()");
    }

    public ArrayList<DaySpecialBean> getTodayDaySpecialList(String dayMonth) {
        return daySpecials(dayMonth, Day_Special_Cols.YEAR);
    }

    /** Updates the day special of the server id when exists is 1, inserts it otherwise. */
    public long insertDaySpecialDetails(ContentValues values, int exists, String serverId) {
        if (exists == 1) {
            return getDb().update("Day_Special_Cols", values, Day_Special_Cols.SERVER_ID + "=?", new String[]{serverId});
        }
        return getDb().insert("Day_Special_Cols", null, values);
    }

    private ArrayList<DaySpecialBean> daySpecials(String dayMonth, String orderBy) {
        ArrayList<DaySpecialBean> list = new ArrayList<>();
        Cursor c = getDb().query("Day_Special_Cols", null, Day_Special_Cols.DATE + " like ?", new String[]{dayMonth + "%"}, null, null, orderBy);
        while (c.moveToNext()) {
            DaySpecialBean d = new DaySpecialBean();
            d.setDescription(get(c, Day_Special_Cols.DESCRIPTION));
            d.setNo_of_days(get(c, Day_Special_Cols.NO_OF_DAYS));
            d.setDate(get(c, Day_Special_Cols.DATE));
            d.setDay_special(get(c, Day_Special_Cols.DAY_SPECIAL));
            d.setYear(get(c, Day_Special_Cols.YEAR));
            d.setLanguage(get(c, Day_Special_Cols.LANGUAGE));
            d.setCategory_name(get(c, Day_Special_Cols.CATEGORY_NAME));
            d.setCreated_by(get(c, Day_Special_Cols.CREATED_BY));
            d.setCompany_id(get(c, Day_Special_Cols.COMPANY_ID));
            d.setCreated_date(get(c, Day_Special_Cols.CREATED_DATE));
            d.setServer_id(get(c, Day_Special_Cols.SERVER_ID));
            list.add(d);
        }
        c.close();
        return list;
    }
}
