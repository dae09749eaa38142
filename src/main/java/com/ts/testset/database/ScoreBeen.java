/*
 * Plain holder for one test-score record: the counts and details of its answers, the upload and
 * result fields, and the taker and exam fields such as names, mobile, exam, paper and times. It
 * has no logic; each getter returns the field exactly as it was last set, and null before any set.
 */
package com.ts.testset.database;

public class ScoreBeen {
	/**
	 * Fields are package-private, so code in this package can read or write them directly without
	 * going through the setters. All values are Strings, counts included, so any arithmetic needs
	 * parsing by the caller.
	 */
	String not_answered_questions_details, correct_answer_details, incorrect_answers_details, score_id, test_id, test_date, user_no, correct_answers, incorrect_answers, not_answered_questions, server_status, file_code, result, time;
	
	/**
	 * Second group of fields, kept apart from the score fields above and stored as raw text with
	 * no format checks.
	 */
	String firstname,lastname,usermobile,examid,examgroup,paperid,imei,starttime,endtime,scoolcode;
	
	public String getScore_id() {
		return score_id;
	}

	public void setScore_id(String score_id) {
		this.score_id = score_id;
	}

	public String getTest_id() {
		return test_id;
	}

	public void setTest_id(String test_id) {
		this.test_id = test_id;
	}

	public String getTest_date() {
		return test_date;
	}

	public void setTest_date(String test_date) {
		this.test_date = test_date;
	}

	public String getUser_no() {
		return user_no;
	}

	public void setUser_no(String user_no) {
		this.user_no = user_no;
	}

	/**
	 * The count comes back as text; nothing here checks that the correct, incorrect and
	 * not-answered counts add up to any total.
	 */
	public String getCorrect_answers() {
		return correct_answers;
	}

	public void setCorrect_answers(String correct_answers) {
		this.correct_answers = correct_answers;
	}

	public String getIncorrect_answers() {
		return incorrect_answers;
	}

	public void setIncorrect_answers(String incorrect_answers) {
		this.incorrect_answers = incorrect_answers;
	}

	public String getNot_answered_questions() {
		return not_answered_questions;
	}

	public void setNot_answered_questions(String not_answered_questions) {
		this.not_answered_questions = not_answered_questions;
	}

	/**
	 * Holds the per-question details beside the plain count from getCorrect_answers; the two are
	 * set separately and are never kept in step.
	 */
	public String getCorrect_answer_details() {
		return correct_answer_details;
	}

	public void setCorrect_answer_details(String correct_answer_details) {
		this.correct_answer_details = correct_answer_details;
	}

	public String getIncorrect_answers_details() {
		return incorrect_answers_details;
	}

	public void setIncorrect_answers_details(String incorrect_answers_details) {
		this.incorrect_answers_details = incorrect_answers_details;
	}

	public String getNot_answered_questions_details() {
		return not_answered_questions_details;
	}

	public void setNot_answered_questions_details(String not_answered_questions_details) {
		this.not_answered_questions_details = not_answered_questions_details;
	}

	/**
	 * Returned exactly as set, with no fixed set of allowed values enforced here.
	 */
	public String getServer_status() {
		return server_status;
	}

	public void setServer_status(String server_status) {
		this.server_status = server_status;
	}

	public String getFile_code() {
		return file_code;
	}

	public void setFile_code(String file_code) {
		this.file_code = file_code;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getFirstname() {
		return firstname;
	}

	public void setFirstname(String firstname) {
		this.firstname = firstname;
	}

	public String getLastname() {
		return lastname;
	}

	public void setLastname(String lastname) {
		this.lastname = lastname;
	}

	public String getUsermobile() {
		return usermobile;
	}

	public void setUsermobile(String usermobile) {
		this.usermobile = usermobile;
	}

	public String getExamid() {
		return examid;
	}

	public void setExamid(String examid) {
		this.examid = examid;
	}

	public String getExamgroup() {
		return examgroup;
	}

	public void setExamgroup(String examgroup) {
		this.examgroup = examgroup;
	}

	public String getPaperid() {
		return paperid;
	}

	public void setPaperid(String paperid) {
		this.paperid = paperid;
	}

	/**
	 * Set by callers and stored without any validation of length or content.
	 */
	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	/**
	 * Start and end times are separate strings, and nothing here checks that the end comes after
	 * the start.
	 */
	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	/**
	 * The getter and setter keep the field's spelling, scoolcode.
	 */
	public String getScoolcode() {
		return scoolcode;
	}

	public void setScoolcode(String scoolcode) {
		this.scoolcode = scoolcode;
	}

	
	
}
