/*
 * Holds one word entry and its related data: the word and its text, the language, class, subject,
 * chapter and topic, status flags, ids and parent ids. It also has fields for similar words,
 * opposite words and uses. All 29 private String fields start as null. Each one has its own getter
 * and setter, and no method links one field to another.
 */
package ezee.abhinav.AllBeans;

public class InsertWordbean {
    /**
     * Lanuage and Language are two separate fields with separate accessors. Setting one leaves the
     * other null, so a reader must use the same accessor the writer used.
     */
    private String words,Lanuage,Class_id,Subject_id,Chapter_id,Topic_id,Language;
    /**
     * serverpareid, servertparentid and serverid are three separate fields, and each changes only
     * through its own setter.
     */
    private String status,insertedby,uniqeid,autoid,serverpareid;
    /**
     * status1 is stored apart from status, so updating one never changes the other.
     */
    private String simparentid,oppparentid,serverid,servertparentid,status1,wordid,originalid,originalword;
    /**
     * classs, subject, chapter and topic are stored apart from Class_id, Subject_id, Chapter_id
     * and Topic_id. Filling in the names does not fill in the ids.
     */
    private String usermobno,classs,subject,chapter,topic,usesparentid;

    /**
     * These fields sit beside simparentid, oppparentid and usesparentid, but no code in this class
     * ties a word field to its parent id.
     */
    private String similar_word,opposite_word,uses;


    public String getOriginalword() {
        return originalword;
    }

    public void setOriginalword(String originalword) {
        this.originalword = originalword;
    }

    public String getWordid() {
        return wordid;
    }

    public void setWordid(String wordid) {
        this.wordid = wordid;
    }

    public String getLanuage() {
        return Lanuage;
    }

    public void setLanuage(String lanuage) {
        Lanuage = lanuage;
    }

    public String getClass_id() {
        return Class_id;
    }

    public void setClass_id(String class_id) {
        Class_id = class_id;
    }

    public String getSubject_id() {
        return Subject_id;
    }

    public void setSubject_id(String subject_id) {
        Subject_id = subject_id;
    }

    public String getChapter_id() {
        return Chapter_id;
    }

    public void setChapter_id(String chapter_id) {
        Chapter_id = chapter_id;
    }

    public String getTopic_id() {
        return Topic_id;
    }

    public void setTopic_id(String topic_id) {
        Topic_id = topic_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOriginalid() {
        return originalid;
    }

    public void setOriginalid(String originalid) {
        this.originalid = originalid;
    }




    public String getSimilar_word() {
        return similar_word;
    }

    public void setSimilar_word(String similar_word) {
        this.similar_word = similar_word;
    }

    public String getOpposite_word() {
        return opposite_word;
    }

    public void setOpposite_word(String opposite_word) {
        this.opposite_word = opposite_word;
    }

    public String getUses() {
        return uses;
    }

    public void setUses(String uses) {
        this.uses = uses;
    }

    public String getLanguage() {
        return Language;
    }

    /**
     * Writes only Language. The Lanuage field set by setLanuage is unaffected.
     */
    public void setLanguage(String language) {
        Language = language;
    }

    public String getServerid() {
        return serverid;
    }

    public void setServerid(String serverid) {
        this.serverid = serverid;
    }

    public String getServertparentid() {
        return servertparentid;
    }

    public void setServertparentid(String servertparentid) {
        this.servertparentid = servertparentid;
    }

    public String getStatus1() {
        return status1;
    }

    public void setStatus1(String status1) {
        this.status1 = status1;
    }

    public String getInsertedby() {
        return insertedby;
    }

    public void setInsertedby(String insertedby) {
        this.insertedby = insertedby;
    }

    public String getUniqeid() {
        return uniqeid;
    }

    public void setUniqeid(String uniqeid) {
        this.uniqeid = uniqeid;
    }

    public String getAutoid() {
        return autoid;
    }

    public void setAutoid(String autoid) {
        this.autoid = autoid;
    }

    public String getSimparentid() {
        return simparentid;
    }

    public void setSimparentid(String simparentid) {
        this.simparentid = simparentid;
    }


    public String getServerpareid() {
        return serverpareid;
    }

    public void setServerpareid(String serverpareid) {
        this.serverpareid = serverpareid;
    }


    public String getOppparentid() {
        return oppparentid;
    }

    public void setOppparentid(String oppparentid) {
        this.oppparentid = oppparentid;
    }


    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getUsermobno() {
        return usermobno;
    }

    public void setUsermobno(String usermobno) {
        this.usermobno = usermobno;
    }

    public String getClasss() {
        return classs;
    }

    public void setClasss(String classs) {
        this.classs = classs;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }



    public String getUsesparentid() {
        return usesparentid;
    }

    public void setUsesparentid(String usesparentid) {
        this.usesparentid = usesparentid;
    }
}
