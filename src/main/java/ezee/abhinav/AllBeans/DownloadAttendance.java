/*
 * Receives attendance report lists from three JSON keys: a count result, a subject-wise count
 * result and a date-wise count result. Gson deserializes each one into an ArrayList of
 * AttendanceReport.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DownloadAttendance {
	/**
	 * These fields have no access modifier and no initializer. Each is null unless its key
	 * appears, and code in the same package can reach them without the accessors.
	 */
	@SerializedName("DownloadTrusteesEventCountResult")
	@Expose
	ArrayList<AttendanceReport> attendanceReports;
	
	@SerializedName("DownloadTrusteesEventSubjectCountResult")
	@Expose
	ArrayList<AttendanceReport> subjectwiseattendanceReports;
	@SerializedName("DownloadTrusteesEventDateWiseCountResult")
	@Expose
	ArrayList<AttendanceReport> attendanceReports2;
	
	public ArrayList<AttendanceReport> getAttendanceReports() {
		return attendanceReports;
	}

	public void setAttendanceReports(ArrayList<AttendanceReport> attendanceReports) {
		this.attendanceReports = attendanceReports;
	}



	public ArrayList<AttendanceReport> getSubjectwiseattendanceReports() {
		return subjectwiseattendanceReports;
	}

	public void setSubjectwiseattendanceReports(
			ArrayList<AttendanceReport> subjectwiseattendanceReports) {
		this.subjectwiseattendanceReports = subjectwiseattendanceReports;
	}

	public ArrayList<AttendanceReport> getAttendanceReports2() {
		return attendanceReports2;
	}

	public void setAttendanceReports2(ArrayList<AttendanceReport> attendanceReports2) {
		this.attendanceReports2 = attendanceReports2;
	}

}
