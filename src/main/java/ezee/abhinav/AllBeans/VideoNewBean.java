package ezee.abhinav.AllBeans;

import java.io.Serializable;

public class VideoNewBean implements Serializable {

    private String test_avail;
    private String video_title;
    private String video_description;
    private String subject_id;
    private String chapter_id;
    private String video_category;
    private String teach_student;
    private String state;
    private String district;
    private String exam_grp;
    private String class_id;
    private String video_type;
    private String video_url;
    private String video_duration;
    private String language;
    private String release_date;
    private String release_date2;
    private String release_time;
    private String author_name;
    private String channel_name;
    private String server_id;
    private String created_by;
    private String created_date;
    private String modified_by;
    private String modified_date;
    private String is_updated;
    private String imei;
    private String approved_by;
    private String approve_date;
    private String status;
    private String authorized_status;
    private String taluka;
    private String udise_code;
    private String group_code;
    private String sub_grp_code;
    private String exam_id;
    private String testId;
    private String ref_video_id;
    private String batch;
    private String course_id;
    private String share_url;
    private String ih;
    private String channel_id;

    public String getTest_avail() {
        return test_avail;
    }

    public void setTest_avail(String test_avail) {
        this.test_avail = test_avail;
    }

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_description() {
        return video_description;
    }

    public void setVideo_description(String video_description) {
        this.video_description = video_description;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        this.chapter_id = chapter_id;
    }

    public String getVideo_category() {
        return video_category;
    }

    public void setVideo_category(String video_category) {
        this.video_category = video_category;
    }

    public String getTeach_student() {
        return teach_student;
    }

    public void setTeach_student(String teach_student) {
        this.teach_student = teach_student;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getExam_grp() {
        return exam_grp;
    }

    public void setExam_grp(String exam_grp) {
        this.exam_grp = exam_grp;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getVideo_type() {
        return video_type;
    }

    public void setVideo_type(String video_type) {
        this.video_type = video_type;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getRelease_date() {
        return release_date;
    }

    public void setRelease_date(String release_date) {
        this.release_date = release_date;
    }

    public String getRelease_date2() {
        return release_date2;
    }

    public void setRelease_date2(String release_date2) {
        this.release_date2 = release_date2;
    }

    public String getRelease_time() {
        return release_time;
    }

    public void setRelease_time(String release_time) {
        this.release_time = release_time;
    }

    public String getAuthor_name() {
        return author_name;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getServer_id() {
        return server_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getIs_updated() {
        return is_updated;
    }

    public void setIs_updated(String is_updated) {
        this.is_updated = is_updated;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getApproved_by() {
        return approved_by;
    }

    public void setApproved_by(String approved_by) {
        this.approved_by = approved_by;
    }

    public String getApprove_date() {
        return approve_date;
    }

    public void setApprove_date(String approve_date) {
        this.approve_date = approve_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAuthorized_status() {
        return authorized_status;
    }

    public void setAuthorized_status(String authorized_status) {
        this.authorized_status = authorized_status;
    }

    public String getTaluka() {
        return taluka;
    }

    public void setTaluka(String taluka) {
        this.taluka = taluka;
    }

    public String getUdise_code() {
        return udise_code;
    }

    public void setUdise_code(String udise_code) {
        this.udise_code = udise_code;
    }

    public String getGroup_code() {
        return group_code;
    }

    public void setGroup_code(String group_code) {
        this.group_code = group_code;
    }

    public String getSub_grp_code() {
        return sub_grp_code;
    }

    public void setSub_grp_code(String sub_grp_code) {
        this.sub_grp_code = sub_grp_code;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getTestId() {
        return testId;
    }

    public void setTestId(String testId) {
        this.testId = testId;
    }

    public String getRef_video_id() {
        return ref_video_id;
    }

    public void setRef_video_id(String ref_video_id) {
        this.ref_video_id = ref_video_id;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getIh() {
        return ih;
    }

    public void setIh(String ih) {
        this.ih = ih;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(String channel_id) {
        this.channel_id = channel_id;
    }
}
