/*
 * Holds one note's heading, body and type, the exam, class, subject and topic it belongs to, and a
 * server id, all as private Strings with plain accessors. It is not Serializable and carries no
 * JSON annotations. Every field stays null until its setter runs.
 */
package ezee.abhinav.AllBeans;

public class Concept_Notes {
	private String id;
	private String NotesHeading;
	private String NotesDetails;
	private String NotesType;
	private String TypeOfExamId;
	private String TypeOfExamName;
	private String ClassId;
	private String Class_Name;
	private String Subject_Id;
	private String TopicId;
	private String TopicName;
	private String ServerID;
	private String Subject_Name;

	
	
	public String getSubject_Name() {
		return Subject_Name;
	}

	/**
	 * Upper-case fields are set without this because the lower-case parameter names differ in case
	 * and so do not shadow them.
	 */
	public void setSubject_Name(String subject_Name) {
		Subject_Name = subject_Name;
	}

	public String getServerID() {
		return ServerID;
	}

	public void setServerID(String serverID) {
		ServerID = serverID;
	}

	public String getId() {
		return id;
	}

	public String getNotesHeading() {
		return NotesHeading;
	}

	public String getNotesDetails() {
		return NotesDetails;
	}

	public String getNotesType() {
		return NotesType;
	}

	public String getTypeOfExamId() {
		return TypeOfExamId;
	}

	public String getTypeOfExamName() {
		return TypeOfExamName;
	}

	public String getClassId() {
		return ClassId;
	}

	public String getClass_Name() {
		return Class_Name;
	}

	public String getSubject_Id() {
		return Subject_Id;
	}

	public String getTopicId() {
		return TopicId;
	}

	public String getTopicName() {
		return TopicName;
	}

	/**
	 * Only id needs this, since its parameter has exactly the field's name. Without it, the line
	 * would assign the parameter to itself and leave the field null.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public void setNotesHeading(String notesHeading) {
		NotesHeading = notesHeading;
	}

	public void setNotesDetails(String notesDetails) {
		NotesDetails = notesDetails;
	}

	public void setNotesType(String notesType) {
		NotesType = notesType;
	}

	public void setTypeOfExamId(String typeOfExamId) {
		TypeOfExamId = typeOfExamId;
	}

	public void setTypeOfExamName(String typeOfExamName) {
		TypeOfExamName = typeOfExamName;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public void setClass_Name(String class_Name) {
		Class_Name = class_Name;
	}

	public void setSubject_Id(String subject_Id) {
		Subject_Id = subject_Id;
	}

	public void setTopicId(String topicId) {
		TopicId = topicId;
	}

	public void setTopicName(String topicName) {
		TopicName = topicName;
	}

}
