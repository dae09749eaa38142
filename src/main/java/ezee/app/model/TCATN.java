/*
 * Holds one record of String values that place an entry in a chain of levels: exam group, exam
 * type, state, district, board, university, medium, class, subject, publication, chapter and
 * topic. Most levels are kept as an id paired with a display name, alongside who inserted or last
 * modified the record and when. Every field is read and written only through its own plain getter
 * and setter. Nothing is computed, validated or linked between fields, so keeping an id consistent
 * with its name is up to the code that fills the object.
 */
package ezee.app.model;

/**
 * Has only the implicit no-argument constructor, so a new instance has every field null until its
 * setter is called.
 */
public class TCATN
{
	
    /**
     * Ids are Strings like every other field here, so they are stored and compared as text rather
     * than numbers; for example "007" and "7" are different values.
     */
    private String  ID;
	
    private String DISTRICTNAME;
	
    private String MODIFYBY;
	
    private String SUBJECTNAME;
	
    private String  GROUPOFEXAMID;

	private String CHAPTERID;
	
    private String DISTRICTID;
	
    /**
     * SNOID has a getter and setter but, unlike the id fields around it, no paired name field.
     */
    private String SNOID;
	
    /**
     * Insert and modify dates are plain Strings with no enforced format and no parsing, so any
     * ordering done on them is textual: "10" sorts before "9".
     */
    private String INSERTDATE;
    private String PUBLICATIONNAME;
	
    private String SUBJECTID;
	
    private String STATEID;
	
    private String MODIFYDATE;
	
    private String CHAPTERNAME;
    private String GROUPOFEXAMNAME;
	
    private String STATENAME;
	
    private String TYPEOFEXAMID;
    private String UNIVERSITYID;
	
    /**
     * Neither audit field is filled automatically; each stays null unless its setter is called.
     */
    private String INSERTEDBY;
	
    private String PUBLICATIONID;
                    
    private String BOARDID;
	
    private String TYPEOFEXAMINATIONNAME;
	
    private String TOPICNAME;
	
    private String CLASSID;
	
    private String BOARDNAME;
	
    private String CLASSNAME;
    private String UNIVERSITYNAME;
	
    private String TOPICID;
	
    /**
     * MEDIUM is a single value with no separate id field.
     */
    private String MEDIUM;

	public String getID()
	{
		return this.ID;
	}

	public void setID( String value )
	{
		this.ID = value;
	}

	public String getSNOID()
	{
		return this.SNOID;
	}

	public void setSNOID( String value )
	{
		this.SNOID = value;
	}

	public String getGROUPOFEXAMID()
	{
		return this.GROUPOFEXAMID;
	}

	public void setGROUPOFEXAMID( String value )
	{
		this.GROUPOFEXAMID = value;
	}

	public String getGROUPOFEXAMNAME()
	{
		return this.GROUPOFEXAMNAME;
	}

	public void setGROUPOFEXAMNAME( String value )
	{
		this.GROUPOFEXAMNAME = value;
	}

	public String getTYPEOFEXAMID()
	{
		return this.TYPEOFEXAMID;
	}

	public void setTYPEOFEXAMID( String value )
	{
		this.TYPEOFEXAMID = value;
	}

	public String getTYPEOFEXAMINATIONNAME()
	{
		return this.TYPEOFEXAMINATIONNAME;
	}

	public void setTYPEOFEXAMINATIONNAME( String value )
	{
		this.TYPEOFEXAMINATIONNAME = value;
	}

	public String getSTATEID()
	{
		return this.STATEID;
	}

	public void setSTATEID( String value )
	{
		this.STATEID = value;
	}

	public String getSTATENAME()
	{
		return this.STATENAME;
	}

	public void setSTATENAME( String value )
	{
		this.STATENAME = value;
	}

	public String getDISTRICTID()
	{
		return this.DISTRICTID;
	}

	public void setDISTRICTID( String value )
	{
		this.DISTRICTID = value;
	}

	public String getDISTRICTNAME()
	{
		return this.DISTRICTNAME;
	}

	public void setDISTRICTNAME( String value )
	{
		this.DISTRICTNAME = value;
	}

	public String getBOARDID()
	{
		return this.BOARDID;
	}

	public void setBOARDID( String value )
	{
		this.BOARDID = value;
	}

	public String getBOARDNAME()
	{
		return this.BOARDNAME;
	}

	public void setBOARDNAME( String value )
	{
		this.BOARDNAME = value;
	}

	public String getUNIVERSITYID()
	{
		return this.UNIVERSITYID;
	}

	public void setUNIVERSITYID( String value )
	{
		this.UNIVERSITYID = value;
	}

	public String getUNIVERSITYNAME()
	{
		return this.UNIVERSITYNAME;
	}

	public void setUNIVERSITYNAME( String value )
	{
		this.UNIVERSITYNAME = value;
	}

	public String getMEDIUM()
	{
		return this.MEDIUM;
	}

	public void setMEDIUM( String value )
	{
		this.MEDIUM = value;
	}

	public String getCLASSID()
	{
		return this.CLASSID;
	}

	public void setCLASSID( String value )
	{
		this.CLASSID = value;
	}

	public String getCLASSNAME()
	{
		return this.CLASSNAME;
	}

	public void setCLASSNAME( String value )
	{
		this.CLASSNAME = value;
	}

	public String getSUBJECTID()
	{
		return this.SUBJECTID;
	}

	public void setSUBJECTID( String value )
	{
		this.SUBJECTID = value;
	}

	public String getSUBJECTNAME()
	{
		return this.SUBJECTNAME;
	}

	public void setSUBJECTNAME( String value )
	{
		this.SUBJECTNAME = value;
	}

	public String getPUBLICATIONID()
	{
		return this.PUBLICATIONID;
	}

	public void setPUBLICATIONID( String value )
	{
		this.PUBLICATIONID = value;
	}

	public String getPUBLICATIONNAME()
	{
		return this.PUBLICATIONNAME;
	}

	public void setPUBLICATIONNAME( String value )
	{
		this.PUBLICATIONNAME = value;
	}

	public String getCHAPTERID()
	{
		return this.CHAPTERID;
	}

	public void setCHAPTERID( String value )
	{
		this.CHAPTERID = value;
	}

	public String getCHAPTERNAME()
	{
		return this.CHAPTERNAME;
	}

	public void setCHAPTERNAME( String value )
	{
		this.CHAPTERNAME = value;
	}

	public String getTOPICID()
	{
		return this.TOPICID;
	}

	public void setTOPICID( String value )
	{
		this.TOPICID = value;
	}

	public String getTOPICNAME()
	{
		return this.TOPICNAME;
	}

	public void setTOPICNAME( String value )
	{
		this.TOPICNAME = value;
	}

	public String getINSERTEDBY()
	{
		return this.INSERTEDBY;
	}

	public void setINSERTEDBY( String value )
	{
		this.INSERTEDBY = value;
	}

	public String getMODIFYBY()
	{
		return this.MODIFYBY;
	}

	public void setMODIFYBY( String value )
	{
		this.MODIFYBY = value;
	}

	public String getINSERTDATE()
	{
		return this.INSERTDATE;
	}

	/**
	 * Setting the insert date leaves MODIFYDATE and both user fields untouched; each audit field
	 * has to be set on its own.
	 */
	public void setINSERTDATE( String value )
	{
		this.INSERTDATE = value;
	}

	public String getMODIFYDATE()
	{
		return this.MODIFYDATE;
	}

	public void setMODIFYDATE( String value )
	{
		this.MODIFYDATE = value;
	}
	
}
