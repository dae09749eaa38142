/*
 * Carries one theory-question entry of a test in a shape Gson can read from and write to JSON. The
 * entry holds the login, the test id and name, the exam type, the question language, main, sub and
 * alternative main question text, a heading, and question count and marks. Most fields map to a
 * capitalised JSON key through @SerializedName and carry @Expose. The status and type fields have
 * neither annotation, so a Gson instance that requires @Expose skips them in both directions.
 * Every value is a String, and no accessor checks or converts it.
 */
package ezee.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TheoryQuesTestDetailsModule
{
	@SerializedName("LoginId")	
	@Expose
    private String LOGINID;
	
	@SerializedName("SubQuestion")
	@Expose
    private String SUBQUESTION;
	
	@SerializedName("TestName")
	@Expose
    private String TESTNAME;
	
	/**
	 * The count is kept as text; Gson reads a JSON number such as 5 into it as "5", so any
	 * arithmetic needs the caller to parse it.
	 */
	@SerializedName("NoOfQuestion")
	@Expose
    private String NOOFQUESTION;
	
	@SerializedName("MainQuestion")
	@Expose
    private String MAINQUESTION;
	
	@SerializedName("ServerId")
	@Expose
    private String SERVERID;
	
	/**
	 * The field name and the wire name differ: the JSON key is TypeOfExam, not TypeOfExamId.
	 */
	@SerializedName("TypeOfExam")
	@Expose
    private String TYPEOFEXAMID;
	
	@SerializedName("TestId")
	@Expose
    private String TESTID;
	
	/**
	 * Error holds whatever text arrives under the JSON key Error; nothing in this class inspects
	 * it or reacts to it.
	 */
	@SerializedName("Error")
	@Expose
    private String Error;
	
	@SerializedName("MarkAllQuestion")
	@Expose
    private String MARKALLQUESTION;
	
	/**
	 * The key is spelled Queslanguage with a lowercase l, and Gson matches keys case-sensitively,
	 * so a key QuesLanguage would leave this field null.
	 */
	@SerializedName("Queslanguage")
	@Expose
    private String QUESLANGUAGE;
	
	@SerializedName("Id")
	@Expose
    private String ID;
	
	/**
	 * LocalId, Id and ServerId are three separate values, each set only through its own setter and
	 * never copied between one another.
	 */
	@SerializedName("LocalId")
	@Expose
    private String LocalId;
	
	private String STATUS;
	
	@SerializedName("QuestionID")
	@Expose
    private String QUESTIONID;
	
	@SerializedName("ORMainQuestion")
	@Expose
    private String ORMAINQUESTION;
	
	@SerializedName("HeadingText")
	@Expose
    private String HEADINGTEXT;

	private String type;


	public String getSTATUS()
	{
		return this.STATUS;
	}
	public void setSTATUS( String value )
	{
		this.STATUS = value;
	}

	public String getError()
	{
		return this.Error;
	}
	public void setError( String value )
	{
		this.Error = value;
	}


	public String getLocalId() {
		return LocalId;
	}

	public void setLocalId(String localId) {
		LocalId = localId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getID()
	{
		return this.ID;
	}
	public void setID( String value )
	{
		this.ID = value;
	}
	
	public String getLOGINID()
	{
		return this.LOGINID;
	}
	public void setLOGINID( String value )
	{
		this.LOGINID = value;
	}
	
	public String getTESTID()
	{
		return this.TESTID;
	}
	public void setTESTID( String value )
	{
		this.TESTID = value;
	}
	
	public String getTESTNAME()
	{
		return this.TESTNAME;
	}
	public void setTESTNAME( String value )
	{
		this.TESTNAME = value;
	}
	
	public String getTYPEOFEXAMID()
	{
		return this.TYPEOFEXAMID;
	}
	public void setTYPEOFEXAMID( String value )
	{
		this.TYPEOFEXAMID = value;
	}
	
	
	public String getMAINQUESTION()
	{
		return this.MAINQUESTION;
	}
	public void setMAINQUESTION( String value )
	{
		this.MAINQUESTION = value;
	}
	
	public String getSUBQUESTION()
	{
		return this.SUBQUESTION;
	}
	public void setSUBQUESTION( String value )
	{
		this.SUBQUESTION = value;
	}
	
	public String getHEADINGTEXT()
	{
		return this.HEADINGTEXT;
	}
	public void setHEADINGTEXT( String value )
	{
		this.HEADINGTEXT = value;
	}
	
	public String getNOOFQUESTION()
	{
		return this.NOOFQUESTION;
	}
	public void setNOOFQUESTION( String value )
	{
		this.NOOFQUESTION = value;
	}
	
	public String getMARKALLQUESTION()
	{
		return this.MARKALLQUESTION;
	}
	public void setMARKALLQUESTION( String value )
	{
		this.MARKALLQUESTION = value;
	}
	
	public String getORMAINQUESTION()
	{
		return this.ORMAINQUESTION;
	}
	public void setORMAINQUESTION( String value )
	{
		this.ORMAINQUESTION = value;
	}
	
	public String getQUESTIONID()
	{
		return this.QUESTIONID;
	}
	public void setQUESTIONID( String value )
	{
		this.QUESTIONID = value;
	}
	
	public String getQUESLANGUAGE()
	{
		return this.QUESLANGUAGE;
	}
	public void setQUESLANGUAGE( String value )
	{
		this.QUESLANGUAGE = value;
	}
	
	public String getSERVERID()
	{
		return this.SERVERID;
	}
	public void setSERVERID( String value )
	{
		this.SERVERID = value;
	}

}
