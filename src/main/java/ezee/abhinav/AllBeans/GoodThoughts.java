/*
 * Holds one thought entry along with the institution, class, subject, chapter and topic it belongs
 * to, plus creation, change and status details. It has no Gson annotations, so nothing binds its
 * fields to particular JSON keys. Each getter and setter only reads or replaces one field, and all
 * fields start as null.
 */
package ezee.abhinav.AllBeans;

public class GoodThoughts
{
    /**
     * All 25 fields are package-private Strings declared together, so classes in this package can
     * also reach them without the accessors. Numeric ids such as ClassId or Server_id are held as
     * text.
     */
    String id,date,CategoryName,Language,Inst_Id,UDISE_Code,InstHeadMobile,ClassId,ClassName,
            SubjectId,SubjectName,ChapterId,ChapterName,TopicId,
            TopicName,CreatedBy,CreatedDate,ModifyBy,ModufyDate,Imei,GoodThoughts,UniqueId,Nodata,Error,Server_id;

    public String getServer_id() {
        return Server_id;
    }

    public void setServer_id(String server_id) {
        Server_id = server_id;
    }

    public String getNodata() {
        return Nodata;
    }

    public void setNodata(String nodata) {
        Nodata = nodata;
    }

    public String getError() {
        return Error;
    }

    public void setError(String error) {
        Error = error;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        CategoryName = categoryName;
    }

    public String getGoodThoughts() {
        return GoodThoughts;
    }

    /**
     * The field has the same name as the class. Inside the class, the plain name GoodThoughts here
     * resolves to the field, not the type, so this assigns the field.
     */
    public void setGoodThoughts(String goodThoughts) {
        GoodThoughts = goodThoughts;
    }

    public String getLanguage() {
        return Language;
    }

    public void setLanguage(String language) {
        Language = language;
    }

    public String getInst_Id() {
        return Inst_Id;
    }

    public void setInst_Id(String inst_Id) {
        Inst_Id = inst_Id;
    }


    public String getUDISE_Code() {
        return UDISE_Code;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required. Without it the value
     * would be assigned to itself and the field would stay null.
     */
    public void setUDISE_Code(String UDISE_Code) {
        this.UDISE_Code = UDISE_Code;
    }

    public String getInstHeadMobile() {
        return InstHeadMobile;
    }

    public void setInstHeadMobile(String instHeadMobile) {
        InstHeadMobile = instHeadMobile;
    }

    public String getClassId() {
        return ClassId;
    }

    public void setClassId(String classId) {
        ClassId = classId;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(String subjectId) {
        SubjectId = subjectId;
    }

    public String getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(String subjectName) {
        SubjectName = subjectName;
    }

    public String getChapterId() {
        return ChapterId;
    }

    public void setChapterId(String chapterId) {
        ChapterId = chapterId;
    }

    public String getChapterName() {
        return ChapterName;
    }

    public void setChapterName(String chapterName) {
        ChapterName = chapterName;
    }

    public String getTopicId() {
        return TopicId;
    }

    public void setTopicId(String topicId) {
        TopicId = topicId;
    }

    public String getTopicName() {
        return TopicName;
    }

    public void setTopicName(String topicName) {
        TopicName = topicName;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    /**
     * The capitalised field and the lower-case parameter differ only in case, which is why no
     * this. is needed. If the parameter were renamed to CreatedBy, the assignment would silently
     * do nothing.
     */
    public void setCreatedBy(String createdBy) {
        CreatedBy = createdBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getModifyBy() {
        return ModifyBy;
    }

    public void setModifyBy(String modifyBy) {
        ModifyBy = modifyBy;
    }

    public String getModufyDate() {
        return ModufyDate;
    }

    public void setModufyDate(String modufyDate) {
        ModufyDate = modufyDate;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public String getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(String uniqueId) {
        UniqueId = uniqueId;
    }
}
