package ezee.abhinav.General;

import android.content.Context;
import android.content.SharedPreferences;

import ezee.abhinav.Constant.OtherConstants;

/**
 * App settings and flags kept in one SharedPreferences file.
 */
public class SharePreferenceEzee {

    private static final String PREF_NAME = "ezee_pref";

    private static final String KEY_IMAGE_PATH = "image_path";
    private static final String KEY_DOWNLOAD = "download";
    private static final String KEY_SHOW_REF_DISCOUNT = "show_ref_discount";
    private static final String KEY_DATE_SC = "date_sc";
    private static final String KEY_DATE_PER_TEST = "date_per_test";
    private static final String KEY_RES_WIDTH = "res_width";
    private static final String KEY_RES_HEIGHT = "res_height";
    private static final String KEY_CAMERA_SHOW = "camera_show";
    private static final String KEY_RECORD_AUDIO = "record_audio";
    private static final String KEY_FRAME_RATE = "frame_rate";
    private static final String KEY_BIT_RATE = "bit_rate";
    private static final String KEY_COUNT_DOWN = "count_down";
    private static final String KEY_CHAPTER_ID = "chapter_id";
    private static final String KEY_SUBJECT_ID = "subject_id";
    private static final String KEY_CLASS_ID = "class_id";
    private static final String KEY_SUBJECT_NAME = "subject_name";
    private static final String KEY_CHAPTER_NAME = "chapter_name";
    private static final String KEY_EVENT_ID = "event_id";
    private static final String KEY_ACTIVE_IMEI = "active_imei";
    private static final String KEY_POP_DAY_SPECIAL = "show_pop_day_special";
    private static final String KEY_POP_REMINDER = "show_pop_reminder";
    private static final String KEY_POP_CREATE_GROUP = "show_pop_create_group";
    private static final String KEY_POP_PERFORM_GROUP = "show_pop_perform_group";
    private static final String KEY_POP_SCHOOL_REPORT = "show_pop_school_report";
    private static final String KEY_LAUNCH_COUNT = "launch_count";

    private SharedPreferences sharedPreferences;

    public SharePreferenceEzee(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void saveInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    private void saveString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    // Certificate image
    public void saveImagePath(String path) {
        saveString(KEY_IMAGE_PATH, path);
    }

    public String getCertificatePath() {
        return sharedPreferences.getString(KEY_IMAGE_PATH, "");
    }

    public void saveDownload(int download) {
        saveInt(KEY_DOWNLOAD, download);
    }

    public int getDownload() {
        return sharedPreferences.getInt(KEY_DOWNLOAD, 0);
    }

    public void saveShowRefDiscount(int show) {
        saveInt(KEY_SHOW_REF_DISCOUNT, show);
    }

    // Server date saved by DownloadDateValidity
    public void saveDateSc(String date) {
        saveString(KEY_DATE_SC, date);
    }

    public String getDateSc() {
        return sharedPreferences.getString(KEY_DATE_SC, "");
    }

    public void saveDatePerTest(String datePerTest) {
        saveString(KEY_DATE_PER_TEST, datePerTest);
    }

    // Screen recording settings
    public void saveRes_WIDTH(int width) {
        saveInt(KEY_RES_WIDTH, width);
    }

    public int getRes_Widht() {
        return sharedPreferences.getInt(KEY_RES_WIDTH, 720);
    }

    public void saveRes_Height(int height) {
        saveInt(KEY_RES_HEIGHT, height);
    }

    public int getRes_Height() {
        return sharedPreferences.getInt(KEY_RES_HEIGHT, 1280);
    }

    public void saveCameraShow(int cameraShow) {
        saveInt(KEY_CAMERA_SHOW, cameraShow);
    }

    public int getCameraShow() {
        return sharedPreferences.getInt(KEY_CAMERA_SHOW, 0);
    }

    public void saveRecordAudio(int recordAudio) {
        saveInt(KEY_RECORD_AUDIO, recordAudio);
    }

    public int getRecordAudio() {
        return sharedPreferences.getInt(KEY_RECORD_AUDIO, 0);
    }

    // 0-based index into R.array.frame_rate
    public void saveFrameRate(int frameRate) {
        saveInt(KEY_FRAME_RATE, frameRate);
    }

    public int getFrameRate() {
        return sharedPreferences.getInt(KEY_FRAME_RATE, 0);
    }

    // 1-based index into R.array.bit_rate
    public void saveBitRate(int bitRate) {
        saveInt(KEY_BIT_RATE, bitRate);
    }

    public int getBitRate() {
        return sharedPreferences.getInt(KEY_BIT_RATE, 1);
    }

    public void saveCountDown(int countDown) {
        saveInt(KEY_COUNT_DOWN, countDown);
    }

    public int getCountDown() {
        return sharedPreferences.getInt(KEY_COUNT_DOWN, 0);
    }

    // Chapter chosen for questions and videos
    public void saveChapterAndQustionId(String chapterId, String subjectId, String classId, String subjectName, String chapterName) {
        sharedPreferences.edit()
                .putString(KEY_CHAPTER_ID, chapterId)
                .putString(KEY_SUBJECT_ID, subjectId)
                .putString(KEY_CLASS_ID, classId)
                .putString(KEY_SUBJECT_NAME, subjectName)
                .putString(KEY_CHAPTER_NAME, chapterName)
                .apply();
    }

    public String getChapterId() {
        return sharedPreferences.getString(KEY_CHAPTER_ID, "");
    }

    public String getSubjectId() {
        return sharedPreferences.getString(KEY_SUBJECT_ID, "");
    }

    public String getClassId() {
        return sharedPreferences.getString(KEY_CLASS_ID, "");
    }

    public String getSubjectname() {
        return sharedPreferences.getString(KEY_SUBJECT_NAME, "");
    }

    public String getChaptername() {
        return sharedPreferences.getString(KEY_CHAPTER_NAME, "");
    }

    public void setEventId(int eventId) {
        saveInt(KEY_EVENT_ID, eventId);
    }

    public int getEventId() {
        return sharedPreferences.getInt(KEY_EVENT_ID, 0);
    }

    // Device on which the payment is active, as downloaded
    public void setActiveImei(String activeImei) {
        saveString(KEY_ACTIVE_IMEI, activeImei);
    }

    public String getActiveImei() {
        return sharedPreferences.getString(KEY_ACTIVE_IMEI, "");
    }

    // Popup flags
    public void saveShowPopToDaySpecial(int value) {
        saveInt(KEY_POP_DAY_SPECIAL, value);
    }

    public int getShowPopToDaySpecial() {
        return sharedPreferences.getInt(KEY_POP_DAY_SPECIAL, 0);
    }

    public void saveShowPopToReminder(int reminder) {
        saveInt(KEY_POP_REMINDER, reminder);
    }

    // The reminder cycle starts at day special
    public int getShowPopToReminder() {
        return sharedPreferences.getInt(KEY_POP_REMINDER, OtherConstants.DAYSPECIAL_REMINDER);
    }

    public void saveShowPopCreateGroupFlag(int value) {
        saveInt(KEY_POP_CREATE_GROUP, value);
    }

    public int getShowPopCreateGroupFlag() {
        return sharedPreferences.getInt(KEY_POP_CREATE_GROUP, 1);
    }

    public void saveShowPopToPerformGroupActivity(int value) {
        saveInt(KEY_POP_PERFORM_GROUP, value);
    }

    public int getShowPopToPerformGroupActivity() {
        return sharedPreferences.getInt(KEY_POP_PERFORM_GROUP, 2);
    }

    public void saveShowPopSchoolReportFlag(int value) {
        saveInt(KEY_POP_SCHOOL_REPORT, value);
    }

    public int getShowPopSchoolReportFlag() {
        return sharedPreferences.getInt(KEY_POP_SCHOOL_REPORT, 1);
    }

    public void saveLounnchCountFlag(int count) {
        saveInt(KEY_LAUNCH_COUNT, count);
    }

    public int getLounnchCountFlag() {
        return sharedPreferences.getInt(KEY_LAUNCH_COUNT, 0);
    }
}
