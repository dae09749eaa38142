/*
 * Holds one attendance record as strings: the date and type, institute, class setting and student
 * references, the people and devices involved, and total and absent counts for boys, girls and all
 * students. The class only stores values; getters and setters read or assign single fields with no
 * checks, and no count is computed from another.
 */
package ezee.abhinav.AllBeans;

/**
 * No constructor is declared, so a new instance starts with every field null until its setter is
 * called.
 */
public class Stud_Attend_Bean {

	/**
	 * id, sno, server_id, stud_reg_sno and android_stud_sno are separate identifier fields, each
	 * set on its own; setting one leaves the others unchanged.
	 */
	private String id;

	private String absent_girls_count;

	private String sno;

	/**
	 * present is a free string with no fixed format enforced here.
	 */
	private String present;

	private String absent_boys_count;

	/**
	 * Absent counts are strings, so compare them numerically only after parsing; as text, "9"
	 * sorts after "10".
	 */
	private String absent_count;

	private String login_id;

	private String stud_reg_sno;

	private String android_stud_sno;

	private String modify_by;

	private String server_id;

	private String created_by;

	/**
	 * attendance_date and modify_date are plain strings, so their format and any comparison
	 * between them are left to the code that sets and reads them.
	 */
	private String attendance_date;

	private String inst_head_mob;

	/**
	 * total_count is not kept equal to total_boys_count plus total_girls_count: setting boys "20"
	 * and girls "18" leaves total_count null until the caller sets it to "38", and absent_count is
	 * likewise independent of the two absent counts.
	 */
	private String total_boys_count;

	private String class_setting_id;

	private String imei;

	private String attendance_type;

	private String total_count;

	private String faculty_mob;

	private String total_girls_count;

	private String modify_date;

	private String inst_id;

	public String getId ()
	{
		return id;
	}

	public void setId (String id)
	{
		this.id = id;
	}

	public String getSno() {
		return sno;
	}

	public void setSno(String sno) {
		this.sno = sno;
	}

	public String getPresent() {
		return present;
	}

	public void setPresent(String present) {
		this.present = present;
	}

	public String getLogin_id() {
		return login_id;
	}

	public void setLogin_id(String login_id) {
		this.login_id = login_id;
	}

	public String getAttendance_date() {
		return attendance_date;
	}

	public void setAttendance_date(String attendance_date) {
		this.attendance_date = attendance_date;
	}

	public String getClass_setting_id()
	{
		return class_setting_id;
	}

	public void setClass_setting_id(String class_setting_id)
	{
		this.class_setting_id = class_setting_id;
	}

	public String getStud_reg_sno()
	{
		return stud_reg_sno;
	}

	public void setStud_reg_sno(String stud_reg_sno)
	{
		this.stud_reg_sno = stud_reg_sno;
	}

	public String getAndroid_stud_sno()
	{
		return android_stud_sno;
	}

	public void setAndroid_stud_sno(String android_stud_sno)
	{
		this.android_stud_sno = android_stud_sno;
	}

	public String getFaculty_mob()
	{
		return faculty_mob;
	}

	public void setFaculty_mob(String faculty_mob)
	{
		this.faculty_mob = faculty_mob;
	}

	public String getInst_head_mob()
	{
		return inst_head_mob;
	}

	public void setInst_head_mob(String inst_head_mob)
	{
		this.inst_head_mob = inst_head_mob;
	}

	public String getAttendance_type()
	{
		return attendance_type;
	}

	public void setAttendance_type(String attendance_type)
	{
		this.attendance_type = attendance_type;
	}

	public String getAbsent_count()
	{
		return absent_count;
	}

	public void setAbsent_count(String absent_count)
	{
		this.absent_count = absent_count;
	}

	public String getInst_id()
	{
		return inst_id;
	}

	public void setInst_id(String inst_id)
	{
		this.inst_id = inst_id;
	}

	public String getCreated_by()
	{
		return created_by;
	}

	public void setCreated_by(String created_by)
	{
		this.created_by = created_by;
	}

	public String getModify_by()
	{
		return modify_by;
	}

	public void setModify_by(String modify_by)
	{
		this.modify_by = modify_by;
	}

	public String getModify_date()
	{
		return modify_date;
	}

	public void setModify_date(String modify_date)
	{
		this.modify_date = modify_date;
	}

	public String getServer_id()
	{
		return server_id;
	}

	public void setServer_id(String server_id)
	{
		this.server_id = server_id;
	}

	public String getImei() { return imei; }

	public void setImei(String imei)
	{
		this.imei = imei;
	}

	public String getAbsent_boys_count()
	{
		return absent_boys_count;
	}

	public void setAbsent_boys_count(String absent_boys_count)
	{
		this.absent_boys_count = absent_boys_count;
	}

	public String getAbsent_girls_count()
	{
		return absent_girls_count;
	}

	public void setAbsent_girls_count(String absent_girls_count)
	{
		this.absent_girls_count = absent_girls_count;
	}

	public String getTotal_boys_count()
	{
		return total_boys_count;
	}

	public void setTotal_boys_count(String total_boys_count)
	{
		this.total_boys_count = total_boys_count;
	}

	public String getTotal_girls_count()
	{
		return total_girls_count;
	}

	public void setTotal_girls_count(String total_girls_count)
	{
		this.total_girls_count = total_girls_count;
	}

	public String getTotal_count()
	{
		return total_count;
	}

	public void setTotal_count(String total_count)
	{
		this.total_count = total_count;
	}

}
