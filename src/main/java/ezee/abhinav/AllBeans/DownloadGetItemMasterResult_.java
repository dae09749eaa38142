/*
 * Holds one item of the item master response: subject, chapter, class and exam-type ids, a chapter
 * number and a subject name, all as Strings, plus Error and NoData values. Each field is bound to
 * its JSON key by @SerializedName, so the Java names can differ from the keys.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class is package-private, so only code in this package can name it, while Gson still creates
 * instances through reflection.
 */
class DownloadGetItemMasterResult_ {

	@SerializedName("AppSubjectID")
	@Expose
	private String appSubjectID;
	@SerializedName("ChapterID")
	@Expose
	private String chapterID;
	@SerializedName("ChapterNo")
	@Expose
	private String chapterNo;
	@SerializedName("ClassID")
	@Expose
	private String classID;
	/**
	 * Error and NoData are typed Object, so Gson stores a String, Double, Boolean, map, list or
	 * null depending on what the JSON holds.
	 */
	@SerializedName("Error")
	@Expose
	private Object error;
	@SerializedName("NoData")
	@Expose
	private Object noData;
	@SerializedName("SubjectID")
	@Expose
	private String subjectID;
	@SerializedName("SubjectName")
	@Expose
	private String subjectName;
	@SerializedName("TypeofExamID")
	@Expose
	private String typeofExamID;

	public String getAppSubjectID() {
		return appSubjectID;
	}

	public void setAppSubjectID(String appSubjectID) {
		this.appSubjectID = appSubjectID;
	}

	public String getChapterID() {
		return chapterID;
	}

	public void setChapterID(String chapterID) {
		this.chapterID = chapterID;
	}

	/**
	 * The chapter number is text, so comparing two values compares characters rather than numbers;
	 * for example, "10" orders before "9".
	 */
	public String getChapterNo() {
		return chapterNo;
	}

	public void setChapterNo(String chapterNo) {
		this.chapterNo = chapterNo;
	}

	public String getClassID() {
		return classID;
	}

	public void setClassID(String classID) {
		this.classID = classID;
	}

	public Object getError() {
		return error;
	}

	public void setError(Object error) {
		this.error = error;
	}

	public Object getNoData() {
		return noData;
	}

	public void setNoData(Object noData) {
		this.noData = noData;
	}

	public String getSubjectID() {
		return subjectID;
	}

	public void setSubjectID(String subjectID) {
		this.subjectID = subjectID;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getTypeofExamID() {
		return typeofExamID;
	}

	public void setTypeofExamID(String typeofExamID) {
		this.typeofExamID = typeofExamID;
	}
}
