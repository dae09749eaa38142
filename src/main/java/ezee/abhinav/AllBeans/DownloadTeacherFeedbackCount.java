/*
 * Holds a parsed trustee report reply as five SchoolTeacherPerformanceReport lists, each bound to
 * its own reply key, so one class can take the score count, feedback count, feedback date count,
 * feedback date-wise count or score date count reply. Gson fills only the lists whose keys appear,
 * and the others stay null. The fields are package-private, so code outside the package reaches
 * them through the getters and setters.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DownloadTeacherFeedbackCount {

@SerializedName("DownloadTrusteesScoreCountResult")
	@Expose
	ArrayList<SchoolTeacherPerformanceReport> scorePerformance;
/**
 * teacheReport through teacheReport4 are numbered by declaration, not by key: teacheReport4 takes
 * the score date count key, not a feedback key.
 */
@SerializedName("DownloadTrusteesTeacherFeedbackCountResult")
@Expose
ArrayList<SchoolTeacherPerformanceReport> teacheReport;
@SerializedName("DownloadTrusteesTeacherFeedbackDateCountResult")
@Expose
ArrayList<SchoolTeacherPerformanceReport> teacheReport2;
	@SerializedName("DownloadTrusteesTeacherFeedbackDateWiseCountResult")
	@Expose
	ArrayList<SchoolTeacherPerformanceReport> teacheReport3;
	@SerializedName("DownloadTrusteesScoreDateCountResult")
	@Expose
	ArrayList<SchoolTeacherPerformanceReport> teacheReport4;

	public ArrayList<SchoolTeacherPerformanceReport> getTeacheReport4() {
		return teacheReport4;
	}

	public void setTeacheReport4(ArrayList<SchoolTeacherPerformanceReport> teacheReport4) {
		this.teacheReport4 = teacheReport4;
	}

	public ArrayList<SchoolTeacherPerformanceReport> getTeacheReport3() {
		return teacheReport3;
	}

	public void setTeacheReport3(ArrayList<SchoolTeacherPerformanceReport> teacheReport3) {
		this.teacheReport3 = teacheReport3;
	}

	public ArrayList<SchoolTeacherPerformanceReport> getTeacheReport() {
		return teacheReport;
	}

		public void setTeacheReport(ArrayList<SchoolTeacherPerformanceReport> teacheReport) {
		this.teacheReport = teacheReport;
	}

	public ArrayList<SchoolTeacherPerformanceReport> getTeacheReport2() {
		return teacheReport2;
	}

	public void setTeacheReport2(ArrayList<SchoolTeacherPerformanceReport> teacheReport2) {
		this.teacheReport2 = teacheReport2;
	}

	public ArrayList<SchoolTeacherPerformanceReport> getScorePerformance() {
		return scorePerformance;
	}

	public void setScorePerformance(ArrayList<SchoolTeacherPerformanceReport> scorePerformance) {
		this.scorePerformance = scorePerformance;
	}



}
