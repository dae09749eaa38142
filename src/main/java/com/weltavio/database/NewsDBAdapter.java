/*
 * Wraps one SQLite database, newsdb.db, holding news items, advertisements, a profile split over
 * personal, school, higher secondary, graduation, post graduation, work and key skill tables,
 * login rows, two log tables and an audio list. Most public methods call open() to get a writable
 * connection from the inner DBHelper. They then run one insert, update or query, copy cursor rows
 * by column position into model objects, and many close the connection again. The log methods,
 * updateFileStatus, updateFileStatusToNotAvailable and isRowAvailable skip open() and use the
 * shared db field as an earlier call left it, so a connection must already be open when they run.
 * Profile rows carry a status flag and an updatestatus flag, which the insert, update and select
 * methods set and filter on.
 */
package com.weltavio.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.shared.SharedValues;
import com.dalravik.model.AudioList_ModelClass;
import com.weltavio.model.AdvertiseTable;
import com.weltavio.model.GraduationDetailsTable;
import com.weltavio.model.HigherSecondaryDetailsTable;
import com.weltavio.model.KeySkillDetailTable;
import com.weltavio.model.LogSetting;
import com.weltavio.model.LoginDetailsTable;
import com.weltavio.model.NewsTable;
import com.weltavio.model.PersonalDetailsTable;
import com.weltavio.model.PostGraduationDetailsTables;
import com.weltavio.model.SchoolDetailsTable;
import com.weltavio.model.UserLog;
import com.weltavio.model.WorkDetailsTable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewsDBAdapter extends BaseColumn {
	private static final String DATABASE_NAME = "newsdb.db";
	/**
	 * DBHelper passes this value to SQLiteOpenHelper. Raising it sends an existing database on the
	 * device through onUpgrade, which drops and recreates every table, so all stored rows are lost
	 * on the next open().
	 */
	private static final int DATABASE_VERSION = 54;
	private static final String TAG = "DBAdapter";
	private static final String TABLE_NAME_1 = "news";
	/**
	 * These table names are public, non-final statics. The CREATE_TABLE_n and TABLE_CREATE_n
	 * strings are built from them once when the class loads, while the insert, update and query
	 * methods read them on every call. A name changed at run time would therefore no longer match
	 * the table that was created.
	 */
	public static String TABLE_NAME_2 = "USER_LOG";
	public static String TABLE_NAME_3 = "LOG_SETTING";
	public static String TABLE_NAME_4 = "advertise";
	public static String TABLE_NAME_5 = "personaldetails";
	public static String TABLE_NAME_6 = "schooldetails";
	public static String TABLE_NAME_7 = "highersecondarydetails";
	public static String TABLE_NAME_8 = "graduationdetails";
	public static String TABLE_NAME_9 = "postgraduationdetails";
	public static String TABLE_NAME_10 = "workdetails";
	public static String TABLE_NAME_11 = "skilldetails";
	public static String TABLE_NAME_12 = "qualification";
	public static String TABLE_NAME_13 = "login";
	private static final String TABLE_NAME_AV = "AV_Table";
	/**
	 * Column names for AV_Table. They are instance fields and must stay declared above
	 * Create_Table_AVTable, because Java runs field initializers in order. A column field moved
	 * below it would still be null when the statement is built, and the text null would appear in
	 * the SQL.
	 */
	public String ID = "ID";
	public String AVID = "AVID";
	public String AVName = "AVName";
	public String AVDescription = "AVDescription";
	public String AVPath = "AVPath";
	public String UploadDate = "UploadDate";
	public String AVAbbervation = "AV_Abbervation";
	public String FILE_STATUS = "file_status";
	/**
	 * Columns in creation order are ID 0, AVID 1, AVName 2, AVDescription 3, AVPath 4, UploadDate
	 * 5, AV_Abbervation 6 and file_status 7. getAudioIds, getAudioPath and getAudioId read by
	 * these positions.
	 */
	public String Create_Table_AVTable = "create table if not exists "
			+ TABLE_NAME_AV + " ( " + ID
			+ " integer primary key autoincrement ," + AVID + " integer ,"
			+ AVName + " text ," + AVDescription + " text ," + AVPath
			+ " text ," + UploadDate + " text ," + AVAbbervation + " text ,"
			+ FILE_STATUS + " integer );";

	/**
	 * insertUserLog and updateUserLog fill only log_item, date and notified. getUserLog still
	 * reads log_value, which stays null for the rows they write.
	 */
	public static String CREATE_TABLE_2 = "create table if not exists "
			+ TABLE_NAME_2
			+ "( ID integer primary key autoincrement , log_item text , "
			+ "log_value text ," + " date text text , notified text );";

	/**
	 * Filled by insertLogSetting and read by getLog, getLogSetting() and getLogSetting(String),
	 * all by column name.
	 */
	public static String CREATE_TABLE_3 = "create table if not exists "
			+ TABLE_NAME_3
			+ "( ID integer primary key autoincrement , log_item text ,"
			+ " date text ," + " duraIn text );";

	/**
	 * Column positions 0 to 11 (id, heading, type, entrydate, lastdate, fees, data, stateid,
	 * distid, talukaid, examid, status) are the indexes getAllNews reads. A new column has to go
	 * at the end, or every index there shifts.
	 */
	private static final String TABLE_CREATE_1 = "create table if not exists "
			+ TABLE_NAME_1
			+ "(" + "id integer primary key autoincrement , "
			+ "heading text ," + "type text ," + "entrydate text ,"
			+ "lastdate text ," + "fees text ," + "data text ,"
			+ "stateid integer ," + "distid integer ," + "talukaid integer ,"
			+ "examid text ," + "status text " + ");";
	/**
	 * Positions 0 to 11 are the indexes used by getAllAdvertises and getAllAdvertisesToDisplay;
	 * index 4 is the date they compare and index 8 is the status. advertiseid is not declared
	 * unique, so the updates that match on it may change several rows.
	 */
	private static final String TABLE_CREATE_4 = "create table if not exists "
			+ TABLE_NAME_4
			+ "(" + "id integer primary key autoincrement , "
			+ "advertiseid text ," + "advertiseheading text ,"
			+ "advertisecontent text ," + "date text ," + "stateid integer ,"
			+ "distid integer ," + "talukaid integer ," + "status text ,"
			+ "column9 text ," + "column10 text ," + "column11 text " + ");";

	/**
	 * Unlike the other profile tables, updatestatus comes before simno here, at positions 15 and
	 * 16, and getAllUpdatePersonalDetails reads them in that order. status and serverid sit at 12
	 * and 13.
	 */
	private static final String TABLE_CREATE_5 = "create table if not exists "
			+ TABLE_NAME_5 + "(" + "id integer primary key autoincrement , "
			+ "firstname text ," + "lastname text ," + "birthdate text ,"
			+ "state text ," + "district text ," + "city text ,"
			+ "pincode text ," + "mobile text ," + "phonenumber text ,"
			+ "email text ," + "profileimage text ," + "status text ,"
			+ "serverid text ," + "deviceId text ,"
			+ "updatestatus text ," + "simno text" + ");";
	/**
	 * Positions are id 0, qualification 1 through percentage 6, status 7, serverid 8, deviceId 9,
	 * simno 10, updatestatus 11 and mobile 12. Tables 7, 8 and 9 share this order, with
	 * collegename or university in slots 3 and 4, and their readers depend on it.
	 */
	private static final String TABLE_CREATE_6 = "create table if not exists "
			+ TABLE_NAME_6 + "(" + "id integer primary key autoincrement , "
			+ "qualification text ," + "specialization text ,"
			+ "schoolname text ," + "board text ," + "passingyear text ,"
			+ "percentage text ," + "status text ," + "serverid text ,"
			+ "deviceId text ," + "simno text ," + "updatestatus text ,"
			+ "mobile text);";
	private static final String TABLE_CREATE_7 = "create table if not exists "
			+ TABLE_NAME_7 + "(" + "id integer primary key autoincrement , "
			+ "qualification text ," + "specialization text ,"
			+ "collegename text ," + "board text ," + "passingyear text ,"
			+ "percentage text ," + "status text ," + "serverid text ,"
			+ "deviceId text ," + "simno text ," + "updatestatus text ,"
			+ "mobile text);";
	private static final String TABLE_CREATE_8 = "create table if not exists "
			+ TABLE_NAME_8 + "(" + "id integer primary key autoincrement,"
			+ "qualification text , " + "specialization text ,"
			+ "collegename text ," + "university text ," + "passingyear text ,"
			+ "percentage text ," + "status text ," + "serverid text ,"
			+ "deviceId text,"+ "simno text ," + "updatestatus text ,"
			+ "mobile text);";

	private static final String TABLE_CREATE_9 = "create table if not exists "
			+ TABLE_NAME_9 + "(" + "id integer primary key autoincrement , "
			+ "qualification text ," + "specialization text ,"
			+ "collegename text ," + "university text ," + "passingyear text ,"
			+ "percentage text ," + "status text ," + "serverid text ,"
			+ "deviceId text ," + "simno text ," + "updatestatus text ,"
			+ "mobile text);";
	/**
	 * Seventeen columns: id 0, fromdate through entrydate 1 to 10, status 11, serverid 12,
	 * deviceId 13, simno 14, updatestatus 15 and mobile 16. These match the indexes in
	 * getUpdateWorkDetails.
	 */
	private static final String TABLE_CREATE_10 = "create table if not exists "
			+ TABLE_NAME_10 + "(" + "id integer primary key autoincrement , "
			+ "fromdate text ," + "todate text ," + "experienceyear text ,"
			+ "experiencemonth text ," + "jobtitle text ," + "companyname text ,"
			+ "salary text ," + "functionalarea text ," + "userid text ,"
			+ "entrydate text ," + "status text ," + "serverid text ,"
			+ "deviceId text ," + "simno text ," + "updatestatus text ,"
			+ "mobile text);";
	/**
	 * Positions are id 0, keyskill 1, status 2, serverid 3, deviceId 4, simno 5, updatestatus 6
	 * and mobile 7, as read by getUpdateKeySkills.
	 */
	private static final String TABLE_CREATE_11 = "create table if not exists "
			+ TABLE_NAME_11 + "(" + "id integer primary key autoincrement , "
			+ "keyskill text ," + "status text ," + "serverid text ,"
			+ "deviceId text ," + "simno text ,"
			+ "updatestatus text ," + "mobile text);";
	private static final String TABLE_CREATE_12 = "create table if not exists "
			+ TABLE_NAME_12 + "(" + "id integer primary key autoincrement , "
			+ "qualificationName text ," + "serverid text );";
	private static final String TABLE_CREATE_13 = "create table if not exists "
			+ TABLE_NAME_13 + "(" + "id integer primary key autoincrement , "
			+ "username text ," + "password text " + ");";
	/**
	 * Kept so that open() can rebuild the helper and resetSharedDate can reach SharedValues during
	 * an upgrade.
	 */
	Context mContext;
	private DBHelper helper;
	/**
	 * Shared connection set by open(). Most methods close it when done. The methods that skip
	 * open() rely on it still being open from an earlier call.
	 */
	private SQLiteDatabase db;
	public static final String NOTIFIED = "1";
	public static final String NOT_NOTIFIED = "0";

	public NewsDBAdapter(Context context) {
		// Constructor of DBAdapter.java which initialise Context mContext and
		// Context is passed into the DBHelper();
		this.mContext = context;
		// Building the SQLiteOpenHelper does not touch the file. The database is created or
		// upgraded only when open() first calls getWritableDatabase.
		helper = new DBHelper(context);
	}

	public NewsDBAdapter open() throws SQLException {
		// The helper is created once and reused; failures are only logged.
		try{
			if (helper == null) helper = new DBHelper(mContext);
			// getWritableDatabase returns the helper's cached connection while it is open and
			// opens a new one after db.close() or close(). That is why each method can close at
			// the end and still call open() the next time. If this throws, the catch only prints
			// the trace and db keeps its previous value, so the caller's next statement runs
			// against that value.
			db = helper.getWritableDatabase();
			Log.i("IN Open DB ::: ", "here is the DB "+db.getPath());
		}catch(Exception e){
			e.printStackTrace();
		}
		return this;
	}

	/**
	 * helper.close() closes the connection the helper cached, the same one db points at, so it has
	 * the same effect as the db.close() calls in the other methods.
	 */
	public void close() {
		// open() and close() methods are used to open database and close the
		// database.
		helper.close();
	}

	public long insertNews(NewsTable nt) throws Exception {
		// returns the row id of the inserted news
		open();
		ContentValues cv = new ContentValues();
		cv.put("heading", nt.getHeading());
		cv.put("type", nt.getType());
		cv.put("entrydate", nt.getEnterydate());
		cv.put("lastdate", nt.getLastdate());
		cv.put("fees", nt.getFees());
		cv.put("data", nt.getData());
		cv.put("stateid", nt.getStateId());
		cv.put("distid", nt.getDistrictId());
		cv.put("talukaid", nt.getTalukaId());
		cv.put("examid", nt.getExamid());
		// New news always starts with status "0"; updateNewsStatus later sets it to "1".
		cv.put("status", "0");
		// insert returns -1 when the row cannot be written, and that value is passed straight back
		// to the caller.
		long id = db.insert(TABLE_NAME_1, null, cv);
		db.close();
		return id;
	}

	/**
	 * Unlike insertNews, status comes from the caller's object and is stored exactly as given.
	 */
	public long insertAdvertise(AdvertiseTable at) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("advertiseid", at.getAdvertiseid());
		cv.put("advertiseheading", at.getAdvertiseheading());
		cv.put("advertisecontent", at.getAdvertisecontent());
		cv.put("date", at.getDate());
		cv.put("stateid", at.getStateid());
		cv.put("distid", at.getDistid());
		cv.put("talukaid", at.getTalukaid());
		cv.put("status", at.getStatus());
		cv.put("column9", at.getColumn9());
		cv.put("column10", at.getColumn10());
		cv.put("column11", at.getColumn11());
		long id = db.insert(TABLE_NAME_4, null, cv);
		db.close();
		return id;
	}

	public long updateAdvertise(AdvertiseTable at) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		String adID = at.getAdvertiseid();
		cv.put("advertiseheading", at.getAdvertiseheading());
		cv.put("advertisecontent", at.getAdvertisecontent());
		cv.put("date", at.getDate());
		cv.put("stateid", at.getStateid());
		cv.put("distid", at.getDistid());
		cv.put("talukaid", at.getTalukaid());
		cv.put("status", at.getStatus());
		cv.put("column9", at.getColumn9());
		cv.put("column10", at.getColumn10());
		cv.put("column11", at.getColumn11());

		// Matches on advertiseid rather than the id primary key, and returns the number of rows
		// changed. That is 0 when no stored advertise has that advertiseid, and more than 1 if the
		// same advertiseid was inserted twice. advertiseid is read only for the where clause and
		// is not rewritten.
		long id = db.update(TABLE_NAME_4, cv, "advertiseid" + "=?",
				new String[] { adID });
		db.close();
		return id;
	}

	/**
	 * Rows written here start with status "0", updatestatus "0" and no serverid.
	 * updatePersonalDetails(int, String) later stores the server id and sets status to "1".
	 */
	public long insertPersonalDetails(PersonalDetailsTable pdt) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("firstname", pdt.getFirstname());
		cv.put("lastname", pdt.getLastname());
		cv.put("birthdate", pdt.getBirthdate());
		cv.put("state", pdt.getState());
		cv.put("district", pdt.getDistrict());
		cv.put("city", pdt.getCity());
		cv.put("pincode", pdt.getPincode());
		cv.put("mobile", pdt.getMobile());
		cv.put("phonenumber", pdt.getPhonenumber());
		cv.put("email", pdt.getEmail());
		cv.put("profileimage", pdt.getProfileimage());
		cv.put("deviceId", pdt.getDeviceId());
		cv.put("simno", pdt.getSimno());
		cv.put("status", "0");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_5, null, cv);
		db.close();
		return id;
	}

	/**
	 * Locally entered school rows get status "0", which makes them appear in getAllSchoolDetails.
	 */
	public long insertSchoolDetails(SchoolDetailsTable sdt) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("qualification", sdt.getQualification());
		cv.put("specialization", sdt.getSpecialization());
		cv.put("schoolname", sdt.getSchoolname());
		cv.put("board", sdt.getBoard());
		cv.put("passingyear", sdt.getPassingyear());
		cv.put("percentage", sdt.getPercentage());
		cv.put("simno",sdt.getSimno());
		cv.put("deviceId", sdt.getDeviceid());
		cv.put("mobile",sdt.getUsermobile());
		cv.put("status", "0");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_6, null, cv);
		db.close();
		return id;
	}

	public long insertDownloadedSchoolDetails(SchoolDetailsTable sdt)
			throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("qualification", sdt.getQualification());
		cv.put("specialization", sdt.getSpecialization());
		cv.put("schoolname", sdt.getSchoolname());
		cv.put("board", sdt.getBoard());
		cv.put("passingyear", sdt.getPassingyear());
		cv.put("percentage", sdt.getPercentage());
		cv.put("simno",sdt.getSimno());
		cv.put("deviceId", sdt.getDeviceid());
		cv.put("mobile",sdt.getUsermobile());
		cv.put("serverid", sdt.getServerid());
		// Status "1" keeps a downloaded row out of getAllSchoolDetails, whose query selects status
		// 0. Updatestatus "0" keeps it out of getAllUpdateSchoolDetails as well.
		cv.put("status", "1");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_6, null, cv);
		db.close();
		return id;
	}
	
	/**
	 * Stores the username and password text as given. getLoginDetails reads every row back, so
	 * calling this twice leaves two rows.
	 */
	public long insertLoginDetails(LoginDetailsTable ldt) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("username", ldt.getUsername());
		cv.put("password", ldt.getPassword());
		

		long id = db.insert(TABLE_NAME_13, null, cv);
		db.close();
		return id;
	}

	/**
	 * Same flag pattern as the school methods: "0" for a locally entered row here, and "1" plus
	 * serverid in insertDownlodedHigherSecondaryDetails.
	 */
	public long insertHigherSecondaryDetails(HigherSecondaryDetailsTable hsdt)
			throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("qualification", hsdt.getQualification());
		cv.put("specialization", hsdt.getSpecialization());
		cv.put("collegename", hsdt.getCollegename());
		cv.put("board", hsdt.getBoard());
		cv.put("passingyear", hsdt.getPassingyear());
		cv.put("percentage", hsdt.getPercentage());
		cv.put("deviceId", hsdt.getDeviceid());
		cv.put("simno", hsdt.getSimno());
		cv.put("mobile",hsdt.getUsermobile());
		cv.put("status", "0");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_7, null, cv);
		db.close();
		return id;
	}

	public long insertDownlodedHigherSecondaryDetails(
			HigherSecondaryDetailsTable hsdt) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("qualification", hsdt.getQualification());
		cv.put("specialization", hsdt.getSpecialization());
		cv.put("collegename", hsdt.getCollegename());
		cv.put("board", hsdt.getBoard());
		cv.put("passingyear", hsdt.getPassingyear());
		cv.put("percentage", hsdt.getPercentage());
		cv.put("deviceId", hsdt.getDeviceid());
		cv.put("simno", hsdt.getSimno());
		cv.put("mobile",hsdt.getUsermobile());
		cv.put("serverid", hsdt.getServerid());
		cv.put("status", "1");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_7, null, cv);
		db.close();
		return id;
	}

	/**
	 * Writes status "0", so the row is returned by getGraduationDetails until
	 * updateGraduadtionDetails(int, String) sets status to "1".
	 */
	public long insertGraduationDetails(GraduationDetailsTable gdt)
			throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("qualification", gdt.getQualification());
		cv.put("specialization", gdt.getSpecialization());
		cv.put("collegename", gdt.getCollegename());
		cv.put("university", gdt.getUniversity());
		cv.put("passingyear", gdt.getPassingyear());
		cv.put("percentage", gdt.getPercentage());
		cv.put("deviceId", gdt.getDeviceid());
		cv.put("simno", gdt.getSimno());
		cv.put("mobile",gdt.getUsermobile());
		cv.put("status", "0");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_8, null, cv);
		db.close();
		return id;
	}

	public long insertDownloadedGraduationDetails(GraduationDetailsTable gdt)
			throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("qualification", gdt.getQualification());
		cv.put("specialization", gdt.getSpecialization());
		cv.put("collegename", gdt.getCollegename());
		cv.put("university", gdt.getUniversity());
		cv.put("passingyear", gdt.getPassingyear());
		cv.put("percentage", gdt.getPercentage());
		cv.put("deviceId", gdt.getDeviceid());
		cv.put("simno", gdt.getSimno());
		cv.put("mobile",gdt.getUsermobile());
		cv.put("serverid", gdt.getServerid());
		cv.put("status", "1");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_8, null, cv);
		db.close();
		return id;
	}

	/**
	 * Same flags as insertGraduationDetails, for the postgraduationdetails table that
	 * getPostGraduationDetails reads.
	 */
	public long insertPostGraduationDetails(PostGraduationDetailsTables pgdt)
			throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("qualification", pgdt.getQualification());
		cv.put("specialization", pgdt.getSpecialization());
		cv.put("collegename", pgdt.getCollegename());
		cv.put("university", pgdt.getUniversity());
		cv.put("passingyear", pgdt.getPassingyear());
		cv.put("percentage", pgdt.getPercentage());
		cv.put("deviceId", pgdt.getDeviceid());
		cv.put("simno", pgdt.getSimno());
		cv.put("mobile",pgdt.getUsermobile());
		cv.put("status", "0");
		cv.put("updatestatus", "0");

		long id = db.insert(TABLE_NAME_9, null, cv);
		db.close();
		return id;
	}

	public long insertDownloadedPostGraduationDetails(
			PostGraduationDetailsTables pgdt) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("qualification", pgdt.getQualification());
		cv.put("specialization", pgdt.getSpecialization());
		cv.put("collegename", pgdt.getCollegename());
		cv.put("university", pgdt.getUniversity());
		cv.put("passingyear", pgdt.getPassingyear());
		cv.put("percentage", pgdt.getPercentage());
		cv.put("deviceId", pgdt.getDeviceid());
		cv.put("simno", pgdt.getSimno());
		cv.put("mobile", pgdt.getUsermobile());
		cv.put("serverid", pgdt.getServerid());
		cv.put("status", "1");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_9, null, cv);
		db.close();
		return id;
	}

	/**
	 * Both flags start at "0". userid and entrydate are stored here and are not rewritten by
	 * updateWorkDetails(WorkDetailsTable).
	 */
	public long insertWorkDetails(WorkDetailsTable wdt) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("fromdate", wdt.getFromdate());
		cv.put("todate", wdt.getTodate());
		cv.put("experienceyear", wdt.getExperienceyear());
		cv.put("experiencemonth", wdt.getExperiencemonth());
		cv.put("jobtitle", wdt.getJobtitle());
		cv.put("companyname", wdt.getCompanyname());
		cv.put("salary", wdt.getSalary());
		cv.put("functionalarea", wdt.getFunctionalarea());
		cv.put("userid", wdt.getUserid());
		cv.put("entrydate", wdt.getEntrydate());
		cv.put("deviceId", wdt.getDeviceid());
		cv.put("simno", wdt.getSimno());
		cv.put("mobile",wdt.getUsermobile());
		cv.put("status", "0");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_10, null, cv);
		db.close();
		return id;
	}

	public long insertDownloadedWorkDetails(WorkDetailsTable wdt)
			throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("fromdate", wdt.getFromdate());
		cv.put("todate", wdt.getTodate());
		cv.put("experienceyear", wdt.getExperienceyear());
		cv.put("experiencemonth", wdt.getExperiencemonth());
		cv.put("jobtitle", wdt.getJobtitle());
		cv.put("companyname", wdt.getCompanyname());
		cv.put("salary", wdt.getSalary());
		cv.put("functionalarea", wdt.getFunctionalarea());
		cv.put("userid", wdt.getUserid());
		cv.put("entrydate", wdt.getEntrydate());
		cv.put("serverid", wdt.getServerid());
		cv.put("deviceId", wdt.getDeviceid());
		cv.put("simno", wdt.getSimno());
		cv.put("mobile",wdt.getUsermobile());
		cv.put("status", "1");
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_10, null, cv);
		db.close();
		return id;
	}

	/**
	 * Unlike the other local inserts, serverid is written from the object even though status is
	 * "0". With a null server id the column stays null.
	 */
	public long insertKeySkillDetails(KeySkillDetailTable kdt) throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("keyskill", kdt.getKeySkills());
		cv.put("status", "0");
		cv.put("serverid", kdt.getServerId());
		cv.put("deviceId", kdt.getDeviceid());
		cv.put("simno",kdt.getSimno());
		cv.put("mobile",kdt.getUsermobile());
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_11, null, cv);
		db.close();
		return id;
	}

	public long insertDownloadedKeySkillDetails(KeySkillDetailTable kdt)
			throws Exception {
		open();
		ContentValues cv = new ContentValues();
		cv.put("keyskill", kdt.getKeySkills());
		cv.put("status", "1");
		cv.put("serverid", kdt.getServerId());
		cv.put("deviceId", kdt.getDeviceid());
		cv.put("simno",kdt.getSimno());
		cv.put("mobile",kdt.getUsermobile());
		cv.put("updatestatus", "0");
		long id = db.insert(TABLE_NAME_11, null, cv);
		db.close();
		return id;
	}

	/**
	 * Updates by the local id primary key and copies updatestatus from the object. A caller that
	 * sets that flag to "1" places the row in getAllUpdatePersonalDetails. status and serverid are
	 * left as they are.
	 */
	public long updatePersonalDetails(PersonalDetailsTable pdt) throws Exception {
		open();
		// This local variable named ID hides the ID column-name field for the rest of the method.
		String ID = String.valueOf(pdt.getId());
		ContentValues cv = new ContentValues();
		cv.put("firstname", pdt.getFirstname());
		cv.put("lastname", pdt.getLastname());
		cv.put("birthdate", pdt.getBirthdate());
		cv.put("state", pdt.getState());
		cv.put("district", pdt.getDistrict());
		cv.put("city", pdt.getCity());
		cv.put("pincode", pdt.getPincode());
		cv.put("mobile", pdt.getMobile());
		cv.put("phonenumber", pdt.getPhonenumber());
		cv.put("email", pdt.getEmail());
		cv.put("profileimage", pdt.getProfileimage());
		cv.put("deviceId", pdt.getDeviceId());
		cv.put("simno", pdt.getSimno());
		cv.put("updatestatus", pdt.getUpdatestatus());
		long id = db.update(TABLE_NAME_5, cv, "id=?", new String[] { ID });
		db.close();
		return id;
	}

	/**
	 * Sets status to "1" and stores serverId, so the row drops out of getAllPersonalDetails, whose
	 * query selects status 0. Returns the count of rows changed, which is 0 when no row has that
	 * id.
	 */
	public long updatePersonalDetails(int ID, String serverId) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("status", "1");
		cv.put("serverid", serverId);
		long id1 = db.update(TABLE_NAME_5, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Clears updatestatus back to "0", which takes the row out of getAllUpdatePersonalDetails. It
	 * pairs with an update that set the flag to "1".
	 */
	public long updatePersonalDetailsUpdateStatus(int ID) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("updatestatus", "0");
		long id1 = db.update(TABLE_NAME_5, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Same status "1" plus serverid step as updatePersonalDetails(int, String), for schooldetails.
	 * The row then leaves getAllSchoolDetails.
	 */
	public long updateSchoolDetails(int ID, String serverId) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("status", "1");
		cv.put("serverid", serverId);
		long id1 = db.update(TABLE_NAME_6, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Sets updatestatus to "0" so the row no longer matches getAllUpdateSchoolDetails.
	 */
	public long updateSchoolDetailsUpdateStatus(int ID) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("updatestatus", "0");
		long id1 = db.update(TABLE_NAME_6, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Marks a higher secondary row with status "1" and its server id, so getHigherSecondaryDetails
	 * stops returning it.
	 */
	public long updateHSDetails(int ID, String serverId) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("status", "1");
		cv.put("serverid", serverId);
		long id1 = db.update(TABLE_NAME_7, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Resets updatestatus so the row leaves getHigherSecondaryUpdateDetails.
	 */
	public long updateHSDetailsUpdateStatus(int ID) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("updatestatus", "0");
		long id1 = db.update(TABLE_NAME_7, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Marks a post graduation row with status "1" and its server id, so getPostGraduationDetails
	 * stops returning it.
	 */
	public long updatePGDetails(int ID, String serverId) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("status", "1");
		cv.put("serverid", serverId);
		long id1 = db.update(TABLE_NAME_9, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Resets updatestatus so the row leaves getUpdatePostGraduationDetails.
	 */
	public long updatePGDetailsUpdateStatus(int ID) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("updatestatus", "0");
		long id1 = db.update(TABLE_NAME_9, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Marks a graduation row with status "1" and its server id, so getGraduationDetails stops
	 * returning it.
	 */
	public long updateGraduadtionDetails(int ID, String serverId)
			throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("status", "1");
		cv.put("serverid", serverId);
		long id1 = db.update(TABLE_NAME_8, cv, "id=?", new String[] { id });

		db.close();
		return id1;
	}

	/**
	 * Resets updatestatus so the row leaves getUpdateGraduationDetails.
	 */
	public long updateGraduadtionDetailsUpdateStatus(int ID) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("updatestatus", "0");
		long id1 = db.update(TABLE_NAME_8, cv, "id=?", new String[] { id });

		db.close();
		return id1;
	}

	/**
	 * Marks a work row with status "1" and its server id, so getWorkDetails stops returning it.
	 */
	public long updateWorkDetails(int ID, String serverId) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("status", "1");
		cv.put("serverid", serverId);
		long id1 = db.update(TABLE_NAME_10, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Resets updatestatus so the row leaves getUpdateWorkDetails.
	 */
	public long updateWorkDetailsUpdateStatus(int ID) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("updatestatus", "0");
		long id1 = db.update(TABLE_NAME_10, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Marks a key skill row with status "1" and its server id, so getKeySkills stops returning it.
	 */
	public long updateKeySkillDetails(int ID, String serverId) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("status", "1");
		cv.put("serverid", serverId);
		long id1 = db.update(TABLE_NAME_11, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Resets updatestatus so the row leaves getUpdateKeySkills.
	 */
	public long updateKeySkillDetailsUpdateStatus(int ID) throws Exception {
		open();
		String id = String.valueOf(ID);
		ContentValues cv = new ContentValues();

		cv.put("updatestatus", "0");
		long id1 = db.update(TABLE_NAME_11, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Updates by local id and rewrites keyskill, serverid, simno, deviceId and updatestatus from
	 * the object. status and mobile are left unchanged.
	 */
	public long updateKeySkillDetails(KeySkillDetailTable kdt) throws Exception {
		open();
		String id = String.valueOf(kdt.getId());
		ContentValues cv = new ContentValues();

		cv.put("keyskill", kdt.getKeySkills());
		cv.put("serverid", kdt.getServerId());
		cv.put("simno",kdt.getSimno());
		cv.put("deviceId", kdt.getDeviceid());
		cv.put("updatestatus", kdt.getUpdatestatus());
		long id1 = db.update(TABLE_NAME_11, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Rewrites the entered fields by local id and takes updatestatus from the object. status and
	 * serverid are not touched, so a row that already holds a server id keeps it.
	 */
	public long updateSchoolDetails(SchoolDetailsTable sdt) throws Exception {
		open();
		String id = String.valueOf(sdt.getId());
		ContentValues cv = new ContentValues();
		cv.put("qualification", sdt.getQualification());
		cv.put("specialization", sdt.getSpecialization());
		cv.put("schoolname", sdt.getSchoolname());
		cv.put("board", sdt.getBoard());
		cv.put("passingyear", sdt.getPassingyear());
		cv.put("percentage", sdt.getPercentage());
		cv.put("deviceId", sdt.getDeviceid());
		cv.put("simno",sdt.getSimno());
		cv.put("mobile",sdt.getUsermobile());
		cv.put("updatestatus", sdt.getUpdatestatus());
		long id1 = db.update(TABLE_NAME_6, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Same column set as updateSchoolDetails(SchoolDetailsTable), with collegename in place of
	 * schoolname; status and serverid are kept.
	 */
	public long updateHigherSecondaryDetails(HigherSecondaryDetailsTable hsdt)
			throws Exception {
		open();
		String id = String.valueOf(hsdt.getId());
		ContentValues cv = new ContentValues();
		cv.put("qualification", hsdt.getQualification());
		cv.put("specialization", hsdt.getSpecialization());
		cv.put("collegename", hsdt.getCollegename());
		cv.put("board", hsdt.getBoard());
		cv.put("passingyear", hsdt.getPassingyear());
		cv.put("percentage", hsdt.getPercentage());
		cv.put("deviceId", hsdt.getDeviceid());
		cv.put("simno", hsdt.getSimno());
		cv.put("mobile",hsdt.getUsermobile());
		cv.put("updatestatus", hsdt.getUpdatestatus());
		long id1 = db.update(TABLE_NAME_7, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Rewrites the entered graduation fields and updatestatus by local id, leaving status and
	 * serverid as stored.
	 */
	public long updateGraduationDetails(GraduationDetailsTable gdt)
			throws Exception {
		open();
		String id = String.valueOf(gdt.getId());
		ContentValues cv = new ContentValues();
		cv.put("qualification", gdt.getQualification());
		cv.put("specialization", gdt.getSpecialization());
		cv.put("collegename", gdt.getCollegename());
		cv.put("university", gdt.getUniversity());
		cv.put("passingyear", gdt.getPassingyear());
		cv.put("percentage", gdt.getPercentage());
		cv.put("deviceId", gdt.getDeviceid());
		cv.put("simno", gdt.getSimno());
		cv.put("mobile",gdt.getUsermobile());
		cv.put("updatestatus", gdt.getUpdatestatus());
		long id1 = db.update(TABLE_NAME_8, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	
	
	/**
	 * Same pattern as updateGraduationDetails, for the postgraduationdetails table.
	 */
	public long updatePostGraduationDetails(PostGraduationDetailsTables pdt)
			throws Exception {
		open();
		String id = String.valueOf(pdt.getId());
		ContentValues cv = new ContentValues();
		cv.put("qualification", pdt.getQualification());
		cv.put("specialization", pdt.getSpecialization());
		cv.put("collegename", pdt.getCollegename());
		cv.put("university", pdt.getUniversity());
		cv.put("passingyear", pdt.getPassingyear());
		cv.put("percentage", pdt.getPercentage());
		cv.put("deviceId", pdt.getDeviceid());
		cv.put("simno", pdt.getSimno());
		cv.put("mobile",pdt.getUsermobile());
		cv.put("updatestatus", pdt.getUpdatestatus());
		long id1 = db.update(TABLE_NAME_9, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Rewrites only the dates, the job and experience fields, and updatestatus. userid, entrydate,
	 * deviceId, simno and mobile keep the values written at insert.
	 */
	public long updateWorkDetails(WorkDetailsTable wdt) throws Exception {
		open();
		String id = String.valueOf(wdt.getId());
		ContentValues cv = new ContentValues();
		cv.put("fromdate", wdt.getFromdate());
		cv.put("todate", wdt.getTodate());
		cv.put("jobtitle", wdt.getJobtitle());
		cv.put("experienceyear", wdt.getExperienceyear());
		cv.put("experiencemonth", wdt.getExperiencemonth());
		cv.put("companyname", wdt.getCompanyname());
		cv.put("salary", wdt.getSalary());
		cv.put("functionalarea", wdt.getFunctionalarea());
		cv.put("updatestatus", wdt.getUpdatestatus());
		long id1 = db.update(TABLE_NAME_10, cv, "id=?", new String[] { id });
		db.close();
		return id1;
	}

	/**
	 * Deletes by primary key, with the id string bound as a parameter. No close follows, so the
	 * connection stays open after the call.
	 */
	public void deleteNews(String id) {
		open();
		db.delete(TABLE_NAME_1, "id=?", new String[] { id });
	}

	/**
	 * Both branches put the same two values, so "0" and "1" behave alike. For any other datata the
	 * ContentValues stays empty, and SQLiteDatabase.update throws IllegalArgumentException; a null
	 * datata fails on equals with a NullPointerException before that. For example,
	 * updateAdvertise("7", d, "0") sets status "0" and date d on every row whose advertiseid is
	 * "7".
	 */
	public long updateAdvertise(String adID, String date, String datata)
			throws Exception {
		open();
		ContentValues cv = new ContentValues();
		if (datata.equals("0")) {
			cv.put("status", datata);
			cv.put("date", date);
		}
		if (datata.equals("1")) {
			cv.put("status", datata);
			cv.put("date", date);
		}
		long id = db.update(TABLE_NAME_4, cv, "advertiseid" + "=?",
				new String[] { adID });
		close();
		return id;
	}

	/**
	 * Returns every news row, newest first, since ids are autoincrement and the query orders by id
	 * descending. An empty table gives an empty list, never null.
	 */
	public ArrayList<NewsTable> getAllNews() throws Exception {
		open();
		ArrayList<NewsTable> nt = null;
		nt = new ArrayList<NewsTable>();
		String sql = "select * from " + TABLE_NAME_1 + " order by id desc";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {
				NewsTable news = new NewsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				news.setId(cur.getInt(0));
				news.setHeading(cur.getString(1));
				news.setType(cur.getString(2));
				news.setEnterydate(cur.getString(3));
				news.setLastdate(cur.getString(4));
				cur.getString(4);
				news.setFees(cur.getString(5));
				news.setData(cur.getString(6));
				// These integer columns are read with getInt and turned back into strings for the
				// model's String setters.
				news.setStateId(String.valueOf(cur.getInt(7)));
				news.setDistrictId(String.valueOf(cur.getInt(8)));
				news.setTalukaId(String.valueOf(cur.getInt(9)));
				news.setExamid(cur.getString(10));
				news.setStatus(cur.getString(11));
				nt.add(news);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return nt;
	}

	/**
	 * Loads every advertise but keeps only those that pass the date test below. The query has no
	 * order by clause.
	 */
	public ArrayList<AdvertiseTable> getAllAdvertisesToDisplay() throws Exception {
		open();
		ArrayList<AdvertiseTable> nt = null;
		nt = new ArrayList<AdvertiseTable>();
		String sql = "select * from " + TABLE_NAME_4;
		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				AdvertiseTable news = new AdvertiseTable();
				Log.i("record id ", cur.getInt(0) + " ");
				news.setId(cur.getInt(0));
				news.setAdvertiseid(cur.getString(1));
				news.setAdvertiseheading(cur.getString(2));
				news.setAdvertisecontent(cur.getString(3));
				news.setDate(cur.getString(4));
				String date1 = cur.getString(4);
				news.setStateid(String.valueOf(cur.getInt(5)));
				news.setDistid(String.valueOf(cur.getInt(6)));
				news.setTalukaid(String.valueOf(cur.getInt(7)));
				news.setStatus(cur.getString(8));
				news.setColumn9(cur.getString(9));
				news.setColumn10(cur.getString(10));
				news.setColumn11(cur.getString(11));
				// Today is formatted and parsed back with the same MM/dd/yyyy pattern, so d2 is
				// today at midnight and both dates compare at day precision. The stored date must
				// use that pattern: a different layout makes parse throw ParseException, a null
				// date also throws, and either exception ends the whole call.
				String pattern = "MM/dd/yyyy";
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern);
				Date date = new Date();
				String date2 = simpleDateFormat.format(date);
				Date d1 = simpleDateFormat.parse(date1);
				Date d2 = simpleDateFormat.parse(date2);
				// shown when dated today, or dated later and not disabled
				if (d1.equals(d2) || (d1.after(d2) && !"0".equals(cur.getString(8)))) {
					nt.add(news);
				}

			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return nt;

	}

	/**
	 * Unfiltered counterpart of getAllAdvertisesToDisplay: every row, whatever its date or status,
	 * mapped with the same indexes.
	 */
	public ArrayList<AdvertiseTable> getAllAdvertises() throws Exception {
		open();
		ArrayList<AdvertiseTable> nt = null;
		nt = new ArrayList<AdvertiseTable>();
		String sql = "select * from " + TABLE_NAME_4;
		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");

			do {

				AdvertiseTable news = new AdvertiseTable();
				Log.i("record id ", cur.getInt(0) + " ");
				news.setId(cur.getInt(0));
				news.setAdvertiseid(cur.getString(1));
				news.setAdvertiseheading(cur.getString(2));
				news.setAdvertisecontent(cur.getString(3));
				news.setDate(cur.getString(4));
				news.setStateid(String.valueOf(cur.getInt(5)));
				news.setDistid(String.valueOf(cur.getInt(6)));
				news.setTalukaid(String.valueOf(cur.getInt(7)));
				news.setStatus(cur.getString(8));
				news.setColumn9(cur.getString(9));
				news.setColumn10(cur.getString(10));
				news.setColumn11(cur.getString(11));
				nt.add(news);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return nt;

	}

	/**
	 * mobile goes through String.valueOf, so a null argument is bound as the text "null" and
	 * matches only rows that store that text. Only columns 0 to 13 are copied, so deviceId,
	 * updatestatus and simno are not set on the returned objects.
	 */
	public ArrayList<PersonalDetailsTable> getPersonalDetails(String mobile) throws Exception {
		open();
		ArrayList<PersonalDetailsTable> pt = null;
		pt = new ArrayList<PersonalDetailsTable>();
		String sql = "select * from " + TABLE_NAME_5 + " where mobile = ?";

		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(mobile) });
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				PersonalDetailsTable pdt = new PersonalDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				pdt.setId(cur.getInt(0));
				pdt.setFirstname(cur.getString(1));
				pdt.setLastname(cur.getString(2));
				pdt.setBirthdate(cur.getString(3));
				pdt.setState(cur.getString(4));
				pdt.setDistrict(cur.getString(5));
				pdt.setCity(cur.getString(6));
				pdt.setPincode(cur.getString(7));
				pdt.setMobile(cur.getString(8));
				pdt.setPhonenumber(cur.getString(9));
				pdt.setEmail(cur.getString(10));
				pdt.setProfileimage(cur.getString(11));
				pdt.setStatus(cur.getString(12));
				pdt.setServerid(cur.getString(13));
				pt.add(pdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}
	
	/**
	 * Returns every stored login row; with no rows the list is empty.
	 */
	public ArrayList<LoginDetailsTable> getLoginDetails() throws Exception {
		open();
		ArrayList<LoginDetailsTable> pt = null;
		pt = new ArrayList<LoginDetailsTable>();
		String sql = "select * from " + TABLE_NAME_13;

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				LoginDetailsTable ldt = new LoginDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				ldt.setId(cur.getInt(0));
				ldt.setUsername(cur.getString(1));
				ldt.setPassword(cur.getString(2));
				
				
				pt.add(ldt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	public ArrayList<PersonalDetailsTable> getAllPersonalDetails() throws Exception {
		open();
		ArrayList<PersonalDetailsTable> pt = null;
		pt = new ArrayList<PersonalDetailsTable>();
		// status is a text column holding "0" or "1". SQLite applies the column's text affinity to
		// the literal 0 before comparing, so rows stored as "0" match. The result is the rows
		// written by insertPersonalDetails and not since passed to updatePersonalDetails(int,
		// String).
		String sql = "select * from " + TABLE_NAME_5 + " where status = 0";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				PersonalDetailsTable pdt = new PersonalDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				pdt.setId(cur.getInt(0));
				pdt.setFirstname(cur.getString(1));
				pdt.setLastname(cur.getString(2));
				pdt.setBirthdate(cur.getString(3));
				pdt.setState(cur.getString(4));
				pdt.setDistrict(cur.getString(5));
				pdt.setCity(cur.getString(6));
				pdt.setPincode(cur.getString(7));
				pdt.setMobile(cur.getString(8));
				pdt.setPhonenumber(cur.getString(9));
				pdt.setEmail(cur.getString(10));
				pdt.setProfileimage(cur.getString(11));
				pt.add(pdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	/**
	 * Selects rows whose updatestatus a caller set to "1" through
	 * updatePersonalDetails(PersonalDetailsTable). All 17 columns are copied, so the objects carry
	 * every field.
	 */
	public ArrayList<PersonalDetailsTable> getAllUpdatePersonalDetails() throws Exception {
		open();
		ArrayList<PersonalDetailsTable> pt = null;
		pt = new ArrayList<PersonalDetailsTable>();
		String sql = "select * from " + TABLE_NAME_5 + " where updatestatus = 1";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				PersonalDetailsTable pdt = new PersonalDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				pdt.setId(cur.getInt(0));
				pdt.setFirstname(cur.getString(1));
				pdt.setLastname(cur.getString(2));
				pdt.setBirthdate(cur.getString(3));
				pdt.setState(cur.getString(4));
				pdt.setDistrict(cur.getString(5));
				pdt.setCity(cur.getString(6));
				pdt.setPincode(cur.getString(7));
				pdt.setMobile(cur.getString(8));
				pdt.setPhonenumber(cur.getString(9));
				pdt.setEmail(cur.getString(10));
				pdt.setProfileimage(cur.getString(11));
				pdt.setStatus(cur.getString(12));
				pdt.setServerid(cur.getString(13));
				pdt.setDeviceId(cur.getString(14));
				pdt.setUpdatestatus(cur.getString(15));
				pdt.setSimno(cur.getString(16));
				pt.add(pdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	/**
	 * Reads the status 0 rows with all 13 columns, including deviceId, simno and mobile.
	 */
	public ArrayList<SchoolDetailsTable> getAllSchoolDetails() throws Exception {
		open();
		ArrayList<SchoolDetailsTable> pt = null;
		pt = new ArrayList<SchoolDetailsTable>();
		String sql = "select * from " + TABLE_NAME_6 + " where status = 0";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				SchoolDetailsTable sdt = new SchoolDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				sdt.setId(cur.getInt(0));
				sdt.setQualification(cur.getString(1));
				sdt.setSpecialization(cur.getString(2));
				sdt.setSchoolname(cur.getString(3));
				sdt.setBoard(cur.getString(4));
				sdt.setPassingyear(cur.getString(5));
				sdt.setPercentage(cur.getString(6));
				sdt.setStatus(cur.getString(7));
				sdt.setServerid(cur.getString(8));
				sdt.setDeviceid(cur.getString(9));
				sdt.setSimno(cur.getString(10));
				sdt.setUpdatestatus(cur.getString(11));
				sdt.setUsermobile(cur.getString(12));
				pt.add(sdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	/**
	 * Same mapping as getAllSchoolDetails, filtered on updatestatus = 1 instead.
	 */
	public ArrayList<SchoolDetailsTable> getAllUpdateSchoolDetails() throws Exception {
		open();
		ArrayList<SchoolDetailsTable> pt = null;
		pt = new ArrayList<SchoolDetailsTable>();
		String sql = "select * from " + TABLE_NAME_6 + " where updatestatus = 1";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				SchoolDetailsTable sdt = new SchoolDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				sdt.setId(cur.getInt(0));
				sdt.setQualification(cur.getString(1));
				sdt.setSpecialization(cur.getString(2));
				sdt.setSchoolname(cur.getString(3));
				sdt.setBoard(cur.getString(4));
				sdt.setPassingyear(cur.getString(5));
				sdt.setPercentage(cur.getString(6));
				sdt.setStatus(cur.getString(7));
				sdt.setServerid(cur.getString(8));
				sdt.setDeviceid(cur.getString(9));
				sdt.setSimno(cur.getString(10));
				sdt.setUpdatestatus(cur.getString(11));
				sdt.setUsermobile(cur.getString(12));
				pt.add(sdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}
	
	
	/**
	 * Filtered by the mobile column. Only columns 0 to 8 are copied, so deviceId, simno,
	 * updatestatus and mobile are not set on the results.
	 */
	public ArrayList<SchoolDetailsTable> getSchoolDetails(String mobile) throws Exception {
		open();
		ArrayList<SchoolDetailsTable> pt = null;
		pt = new ArrayList<SchoolDetailsTable>();
		String sql = "select * from " + TABLE_NAME_6 + " where mobile = ?";

		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(mobile) });
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				SchoolDetailsTable sdt = new SchoolDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				sdt.setId(cur.getInt(0));
				sdt.setQualification(cur.getString(1));
				sdt.setSpecialization(cur.getString(2));
				sdt.setSchoolname(cur.getString(3));
				sdt.setBoard(cur.getString(4));
				sdt.setPassingyear(cur.getString(5));
				sdt.setPercentage(cur.getString(6));
				sdt.setStatus(cur.getString(7));
				sdt.setServerid(cur.getString(8));
				
				pt.add(sdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	/**
	 * Filters by mobile and copies columns 0 to 8 only; a null mobile is bound as the text "null".
	 */
	public ArrayList<HigherSecondaryDetailsTable> getAllHigherSecondaryDetails(String mobile)
			throws Exception {
		open();
		ArrayList<HigherSecondaryDetailsTable> pt = null;
		pt = new ArrayList<HigherSecondaryDetailsTable>();
		String sql = "select * from " + TABLE_NAME_7 + " where mobile = ?";

		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(mobile) });
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				HigherSecondaryDetailsTable hsdt = new HigherSecondaryDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				hsdt.setId(cur.getInt(0));
				hsdt.setQualification(cur.getString(1));
				hsdt.setSpecialization(cur.getString(2));
				hsdt.setCollegename(cur.getString(3));
				hsdt.setBoard(cur.getString(4));
				hsdt.setPassingyear(cur.getString(5));
				hsdt.setPercentage(cur.getString(6));
				hsdt.setStatus(cur.getString(7));
				hsdt.setServerid(cur.getString(8));
				pt.add(hsdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	/**
	 * Returns rows still at status 0 but copies only columns 0 to 6, leaving status, serverid and
	 * the device fields unset.
	 */
	public ArrayList<HigherSecondaryDetailsTable> getHigherSecondaryDetails()
			throws Exception {
		open();
		ArrayList<HigherSecondaryDetailsTable> pt = null;
		pt = new ArrayList<HigherSecondaryDetailsTable>();
		String sql = "select * from " + TABLE_NAME_7 + " where status = 0";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				HigherSecondaryDetailsTable hsdt = new HigherSecondaryDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				hsdt.setId(cur.getInt(0));
				hsdt.setQualification(cur.getString(1));
				hsdt.setSpecialization(cur.getString(2));
				hsdt.setCollegename(cur.getString(3));
				hsdt.setBoard(cur.getString(4));
				hsdt.setPassingyear(cur.getString(5));
				hsdt.setPercentage(cur.getString(6));
				pt.add(hsdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	/**
	 * Copies all 13 columns of the rows whose updatestatus is 1.
	 */
	public ArrayList<HigherSecondaryDetailsTable> getHigherSecondaryUpdateDetails()
			throws Exception {
		open();
		ArrayList<HigherSecondaryDetailsTable> pt = null;
		pt = new ArrayList<HigherSecondaryDetailsTable>();
		String sql = "select * from " + TABLE_NAME_7 + " where updatestatus = 1";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				HigherSecondaryDetailsTable hsdt = new HigherSecondaryDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				hsdt.setId(cur.getInt(0));
				hsdt.setQualification(cur.getString(1));
				hsdt.setSpecialization(cur.getString(2));
				hsdt.setCollegename(cur.getString(3));
				hsdt.setBoard(cur.getString(4));
				hsdt.setPassingyear(cur.getString(5));
				hsdt.setPercentage(cur.getString(6));
				hsdt.setStatus(cur.getString(7));
				hsdt.setServerid(cur.getString(8));
				hsdt.setDeviceid(cur.getString(9));
				hsdt.setSimno(cur.getString(10));
				hsdt.setUpdatestatus(cur.getString(11));
				hsdt.setUsermobile(cur.getString(12));
				pt.add(hsdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	/**
	 * Filters by mobile, and positions 0 to 8 follow TABLE_CREATE_8 with university at index 4.
	 */
	public ArrayList<GraduationDetailsTable> getAllGraduationDetails(String mobile) throws Exception {
		open();
		ArrayList<GraduationDetailsTable> pt = null;
		pt = new ArrayList<GraduationDetailsTable>();
		String sql = "select * from " + TABLE_NAME_8 + " where mobile = ?";

		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(mobile) });
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				GraduationDetailsTable gdt = new GraduationDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				gdt.setId(cur.getInt(0));
				gdt.setQualification(cur.getString(1));
				gdt.setSpecialization(cur.getString(2));
				gdt.setCollegename(cur.getString(3));
				gdt.setUniversity(cur.getString(4));
				gdt.setPassingyear(cur.getString(5));
				gdt.setPercentage(cur.getString(6));
				gdt.setStatus(cur.getString(7));
				gdt.setServerid(cur.getString(8));
				pt.add(gdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	/**
	 * Returns the status 0 rows fully mapped, including mobile at index 12.
	 */
	public ArrayList<GraduationDetailsTable> getGraduationDetails() throws Exception {
		open();
		ArrayList<GraduationDetailsTable> pt = null;
		pt = new ArrayList<GraduationDetailsTable>();
		String sql = "select * from " + TABLE_NAME_8 + " where status = 0";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				GraduationDetailsTable gdt = new GraduationDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				gdt.setId(cur.getInt(0));
				gdt.setQualification(cur.getString(1));
				gdt.setSpecialization(cur.getString(2));
				gdt.setCollegename(cur.getString(3));
				gdt.setUniversity(cur.getString(4));
				gdt.setPassingyear(cur.getString(5));
				gdt.setPercentage(cur.getString(6));
				gdt.setStatus(cur.getString(7));
				gdt.setServerid(cur.getString(8));
				gdt.setDeviceid(cur.getString(9));
				gdt.setSimno(cur.getString(10));
				gdt.setUpdatestatus(cur.getString(11));
				gdt.setUsermobile(cur.getString(12));
				pt.add(gdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();

		return pt;
	}

	public ArrayList<GraduationDetailsTable> getUpdateGraduationDetails()
			throws Exception {
		open();
		ArrayList<GraduationDetailsTable> pt = null;
		pt = new ArrayList<GraduationDetailsTable>();
		// updatestatus =1 without a space is parsed the same way as the other queries.
		String sql = "select * from " + TABLE_NAME_8 + " where updatestatus =1";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				GraduationDetailsTable gdt = new GraduationDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				gdt.setId(cur.getInt(0));
				gdt.setQualification(cur.getString(1));
				gdt.setSpecialization(cur.getString(2));
				gdt.setCollegename(cur.getString(3));
				gdt.setUniversity(cur.getString(4));
				gdt.setPassingyear(cur.getString(5));
				gdt.setPercentage(cur.getString(6));
				gdt.setStatus(cur.getString(7));
				gdt.setServerid(cur.getString(8));
				gdt.setDeviceid(cur.getString(9));
				gdt.setSimno(cur.getString(10));
				gdt.setUpdatestatus(cur.getString(11));
				gdt.setUsermobile(cur.getString(12));
				pt.add(gdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}
	
	
	/**
	 * Same mobile filter and 0 to 8 mapping as getAllGraduationDetails, on postgraduationdetails.
	 */
	public ArrayList<PostGraduationDetailsTables> getAllPostGraduationDetails(String mobile)
			throws Exception {
		open();
		ArrayList<PostGraduationDetailsTables> pt = null;
		pt = new ArrayList<PostGraduationDetailsTables>();
		String sql = "select * from " + TABLE_NAME_9 + " where mobile = ?";

		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(mobile) });
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				PostGraduationDetailsTables pgdt = new PostGraduationDetailsTables();
				Log.i("record id ", cur.getInt(0) + " ");
				pgdt.setId(cur.getInt(0));
				pgdt.setQualification(cur.getString(1));
				pgdt.setSpecialization(cur.getString(2));
				pgdt.setCollegename(cur.getString(3));
				pgdt.setUniversity(cur.getString(4));
				pgdt.setPassingyear(cur.getString(5));
				pgdt.setPercentage(cur.getString(6));
				pgdt.setStatus(cur.getString(7));
				pgdt.setServerid(cur.getString(8));
				pt.add(pgdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}
	
	public ArrayList<PostGraduationDetailsTables> getPostGraduationDetails()
			throws Exception {
		open();
		ArrayList<PostGraduationDetailsTables> pt = null;
		pt = new ArrayList<PostGraduationDetailsTables>();
		String sql = "select * from " + TABLE_NAME_9 + " where status = 0";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				PostGraduationDetailsTables pgdt = new PostGraduationDetailsTables();
				Log.i("record id ", cur.getInt(0) + " ");
				pgdt.setId(cur.getInt(0));
				pgdt.setQualification(cur.getString(1));
				pgdt.setSpecialization(cur.getString(2));
				pgdt.setCollegename(cur.getString(3));
				pgdt.setUniversity(cur.getString(4));
				pgdt.setPassingyear(cur.getString(5));
				pgdt.setPercentage(cur.getString(6));
				pgdt.setStatus(cur.getString(7));
				pgdt.setServerid(cur.getString(8));
				pgdt.setDeviceid(cur.getString(9));
				pgdt.setSimno(cur.getString(10));
				pgdt.setUpdatestatus(cur.getString(11));
				pgdt.setUsermobile(cur.getString(12));
				pt.add(pgdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}
	
	
	public ArrayList<PostGraduationDetailsTables> getUpdatePostGraduationDetails()
			throws Exception {
		open();
		ArrayList<PostGraduationDetailsTables> pt = null;
		pt = new ArrayList<PostGraduationDetailsTables>();
		String sql = "select * from " + TABLE_NAME_9 + " where updatestatus = 1";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				PostGraduationDetailsTables pgdt = new PostGraduationDetailsTables();
				Log.i("record id ", cur.getInt(0) + " ");
				pgdt.setId(cur.getInt(0));
				pgdt.setQualification(cur.getString(1));
				pgdt.setSpecialization(cur.getString(2));
				pgdt.setCollegename(cur.getString(3));
				pgdt.setUniversity(cur.getString(4));
				pgdt.setPassingyear(cur.getString(5));
				pgdt.setPercentage(cur.getString(6));
				// deviceId is set before status and serverid here. The order of these setters does
				// not matter, because each one reads its own index.
				pgdt.setDeviceid(cur.getString(9));
				pgdt.setStatus(cur.getString(7));
				pgdt.setServerid(cur.getString(8));
				pgdt.setSimno(cur.getString(10));
				pgdt.setUpdatestatus(cur.getString(11));
				pgdt.setUsermobile(cur.getString(12));
				pt.add(pgdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}
	
	/**
	 * Returns the work rows for one mobile number. status and serverid come from 11 and 12,
	 * because this table has four more leading fields than the education tables.
	 */
	public ArrayList<WorkDetailsTable> getAllWorkDetails(String mobile) throws Exception {
		open();
		ArrayList<WorkDetailsTable> pt = null;
		pt = new ArrayList<WorkDetailsTable>();
		String sql = "select * from " + TABLE_NAME_10 + " where mobile = ?";

		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(mobile) });
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				WorkDetailsTable wdt = new WorkDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				wdt.setId(cur.getInt(0));
				wdt.setFromdate(cur.getString(1));
				wdt.setTodate(cur.getString(2));
				wdt.setExperienceyear(cur.getString(3));
				wdt.setExperiencemonth(cur.getString(4));
				wdt.setJobtitle(cur.getString(5));
				wdt.setCompanyname(cur.getString(6));
				wdt.setSalary(cur.getString(7));
				wdt.setFunctionalarea(cur.getString(8));
				wdt.setUserid(cur.getString(9));
				wdt.setEntrydate(cur.getString(10));
				wdt.setStatus(cur.getString(11));
				wdt.setServerid(cur.getString(12));
				pt.add(wdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}
	
	/**
	 * Returns the status 0 rows with columns 0 to 10, so status, serverid and the device fields
	 * are left unset.
	 */
	public ArrayList<WorkDetailsTable> getWorkDetails() throws Exception {
		open();
		ArrayList<WorkDetailsTable> pt = null;
		pt = new ArrayList<WorkDetailsTable>();
		String sql = "select * from " + TABLE_NAME_10 + " where status = 0";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				WorkDetailsTable wdt = new WorkDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				wdt.setId(cur.getInt(0));
				wdt.setFromdate(cur.getString(1));
				wdt.setTodate(cur.getString(2));
				wdt.setExperienceyear(cur.getString(3));
				wdt.setExperiencemonth(cur.getString(4));
				wdt.setJobtitle(cur.getString(5));
				wdt.setCompanyname(cur.getString(6));
				wdt.setSalary(cur.getString(7));
				wdt.setFunctionalarea(cur.getString(8));
				wdt.setUserid(cur.getString(9));
				wdt.setEntrydate(cur.getString(10));
				pt.add(wdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	public ArrayList<WorkDetailsTable> getUpdateWorkDetails() throws Exception {
		open();
		ArrayList<WorkDetailsTable> pt = null;
		pt = new ArrayList<WorkDetailsTable>();
		String sql = "select * from " + TABLE_NAME_10 + " where updatestatus = 1";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				WorkDetailsTable wdt = new WorkDetailsTable();
				Log.i("record id ", cur.getInt(0) + " ");
				wdt.setId(cur.getInt(0));
				wdt.setFromdate(cur.getString(1));
				wdt.setTodate(cur.getString(2));
				wdt.setExperienceyear(cur.getString(3));
				wdt.setExperiencemonth(cur.getString(4));
				wdt.setJobtitle(cur.getString(5));
				wdt.setCompanyname(cur.getString(6));
				wdt.setSalary(cur.getString(7));
				wdt.setFunctionalarea(cur.getString(8));
				wdt.setUserid(cur.getString(9));
				wdt.setEntrydate(cur.getString(10));
				wdt.setStatus(cur.getString(11));
				wdt.setServerid(cur.getString(12));
				wdt.setDeviceid(cur.getString(13));
				wdt.setSimno(cur.getString(14));
				wdt.setUpdatestatus(cur.getString(15));
				wdt.setUsermobile(cur.getString(16));
				pt.add(wdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return pt;
	}

	
	/**
	 * Copies only id, keyskill, status and serverid for the rows with the given mobile.
	 */
	public ArrayList<KeySkillDetailTable> getAllKeySkills(String mobile) throws Exception {
		open();
		ArrayList<KeySkillDetailTable> kdt = null;
		kdt = new ArrayList<KeySkillDetailTable>();
		String sql = "select * from " + TABLE_NAME_11 + " where mobile = ?";

		Cursor cur = db.rawQuery(sql, new String[] { String.valueOf(mobile) });
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				KeySkillDetailTable psdt = new KeySkillDetailTable();
				Log.i("record id ", cur.getInt(0) + " ");
				psdt.setId(cur.getInt(0));
				psdt.setKeySkills(cur.getString(1));
				psdt.setStatus(cur.getString(2));
				psdt.setServerId(cur.getString(3));
				kdt.add(psdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return kdt;
	}
	
	/**
	 * Only id and keyskill are copied for the status 0 rows.
	 */
	public ArrayList<KeySkillDetailTable> getKeySkills() throws Exception {
		open();
		ArrayList<KeySkillDetailTable> kdt = null;
		kdt = new ArrayList<KeySkillDetailTable>();
		String sql = "select * from " + TABLE_NAME_11 + " where status = 0";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				KeySkillDetailTable psdt = new KeySkillDetailTable();
				Log.i("record id ", cur.getInt(0) + " ");
				psdt.setId(cur.getInt(0));
				psdt.setKeySkills(cur.getString(1));
				kdt.add(psdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return kdt;
	}

	/**
	 * All eight columns are copied for the rows flagged updatestatus 1.
	 */
	public ArrayList<KeySkillDetailTable> getUpdateKeySkills() throws Exception {
		open();
		ArrayList<KeySkillDetailTable> kdt = null;
		kdt = new ArrayList<KeySkillDetailTable>();
		String sql = "select * from " + TABLE_NAME_11 + " where updatestatus = 1";

		Cursor cur = db.rawQuery(sql, null);
		if (cur.moveToFirst()) {
			Log.i("Cursor ", "Cursor is not null");
			do {

				KeySkillDetailTable psdt = new KeySkillDetailTable();
				Log.i("record id ", cur.getInt(0) + " ");
				psdt.setId(cur.getInt(0));
				psdt.setKeySkills(cur.getString(1));
				psdt.setStatus(cur.getString(2));
				psdt.setServerId(cur.getString(3));
				psdt.setDeviceid(cur.getString(4));
				psdt.setSimno(cur.getString(5));
				psdt.setUpdatestatus(cur.getString(6));
				psdt.setUsermobile(cur.getString(7));
				kdt.add(psdt);
			} while (cur.moveToNext());
		}

		cur.close();
		db.close();
		return kdt;
	}

	/**
	 * Empties only the news table; the advertise, profile, log and audio tables keep their rows.
	 */
	public void deleteAll() {
		open();
		db.delete(TABLE_NAME_1, null, null);
		close();
	}

	/**
	 * A non-static inner class, because onCreate reads the instance field Create_Table_AVTable and
	 * onUpgrade calls resetSharedDate, which needs mContext. Both belong to the enclosing adapter.
	 */
	public class DBHelper extends SQLiteOpenHelper {

		public DBHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		/**
		 * Runs when newsdb.db does not exist yet, inside the first getWritableDatabase call from
		 * open(), and again from onUpgrade. All 14 statements use if not exists, and after
		 * onUpgrade's drops each table is rebuilt empty.
		 */
		@Override
		public void onCreate(SQLiteDatabase _db) {
			_db.execSQL(TABLE_CREATE_1);
			Log.i("Table CReated : ", "DB Created 1 : " + _db.getPath());

			_db.execSQL(CREATE_TABLE_2);
			Log.i("TABLE CREATED 2", "2");

			_db.execSQL(CREATE_TABLE_3);
			Log.i("TABLE CREATED 3", "3");

			_db.execSQL(TABLE_CREATE_4);
			Log.i("TABLE CREATED 4", "4");

			_db.execSQL(TABLE_CREATE_5);
			Log.i("TABLE CREATED 5", "5");

			_db.execSQL(TABLE_CREATE_6);
			Log.i("TABLE CREATED 6", "6");

			_db.execSQL(TABLE_CREATE_7);
			Log.i("TABLE CREATED 7", "7");
			
			_db.execSQL(TABLE_CREATE_8);
			Log.i("TABLE CREATED 8", "8");

			_db.execSQL(TABLE_CREATE_9);
			Log.i("TABLE CREATED 9", "9");

			_db.execSQL(TABLE_CREATE_10);
			Log.i("TABLE CREATED 10", "10");

			_db.execSQL(TABLE_CREATE_11);
			Log.i("TABLE CREATED 11", "11");

			_db.execSQL(TABLE_CREATE_12);
			Log.i("TABLE CREATED 12", "12");

			_db.execSQL(TABLE_CREATE_13);
			Log.i("TABLE CREATED 13", "13");

			_db.execSQL(Create_Table_AVTable);
			Log.i("Table CReated : ", "Create_Table_AVTable Created 1 : "+ _db.getPath());

		}

		/**
		 * Called when the stored version is below DATABASE_VERSION. Every table is dropped first,
		 * so existing rows are lost; then the lastDate preference is reset and onCreate builds the
		 * empty schema again. The drops must come first, or onCreate's if not exists would keep
		 * the old tables with their old columns.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
			Log.w(TAG, "Database upgraded old version to new Version");
			_db.execSQL("Drop Table if exists " + TABLE_NAME_1);
			Log.i("Drop Table if exists ", " " + TABLE_NAME_1);
			_db.execSQL("Drop table if exists " + TABLE_NAME_2);
			_db.execSQL("Drop table if exists " + TABLE_NAME_3);
			_db.execSQL("Drop table if exists " + TABLE_NAME_4);
			_db.execSQL("Drop table if exists " + TABLE_NAME_5);
			_db.execSQL("Drop table if exists " + TABLE_NAME_6);
			_db.execSQL("Drop table if exists " + TABLE_NAME_7);
			_db.execSQL("Drop table if exists " + TABLE_NAME_8);
			_db.execSQL("Drop table if exists " + TABLE_NAME_9);
			_db.execSQL("Drop table if exists " + TABLE_NAME_10);
			_db.execSQL("Drop table if exists " + TABLE_NAME_11);
			_db.execSQL("Drop table if exists " + TABLE_NAME_12);
			_db.execSQL("Drop table if exists " + TABLE_NAME_13);
			_db.execSQL("DROP TABLE IF EXISTS "+ TABLE_NAME_AV);
			resetSharedDate();
			onCreate(_db);
		}
	}

	/**
	 * Stores, under the key lastDate, the date one month before now. It is reached only through
	 * onUpgrade, so it runs once per version increase.
	 */
	private void resetSharedDate() {
		String currentDate = getRefreshDate();
		SharedValues sharedValues = new SharedValues(mContext);
		sharedValues.saveSharedPreference("lastDate", currentDate);
	}

	/**
	 * Calendar.add on MONTH clamps the day when the earlier month is shorter, so day 31 becomes
	 * day 30 of a 30-day month. Going back from the first month of a year lands in the last month
	 * of the year before. The result is formatted as yyyy-MM-dd.
	 */
	private String getRefreshDate() {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -1);
		Date dateBeforeMonth = c.getTime();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(dateBeforeMonth);
	}

	/**
	 * Marks the news as read.
	 * 
	 * @param newsId
	 * @return number of rows updated.
	 */
	public long updateNewsStatus(int newsId) {
		// Closes through the helper afterwards. It returns 0 when no news row has that id.
		open();
		ContentValues cv = new ContentValues();
		cv.put("status", "1");
		long id = db.update(TABLE_NAME_1, cv, "id = ? ",
				new String[] { String.valueOf(newsId) });
		close();
		return id;
	}

	/**
	 * Does not call open(), so db must already hold a connection from an earlier open() that has
	 * not been closed since. The value argument is stored in the date column and log_value is not
	 * written.
	 */
	public void insertUserLog(String log, String value, String notified) {
		ContentValues cv = new ContentValues();
		cv.put("log_item", log);
		cv.put("date", value);
		cv.put("notified", notified);
		db.insert(TABLE_NAME_2, null, cv);
	}

	/**
	 * Also relies on an already open db. Nothing stops a second row with the same log_item, and
	 * getLogSetting(String) would then count 2.
	 */
	public void insertLogSetting(String log, String date, String duraIn) {
		ContentValues cv = new ContentValues();
		cv.put("log_item", log);
		cv.put("date", date);
		cv.put("duraIn", duraIn);
		db.insert(TABLE_NAME_3, null, cv);
	}

	/**
	 * Rewrites every USER_LOG row whose log_item equals logItem. log_item is set to the same
	 * value, so only date and notified change, and no row is created when none matches.
	 */
	public void updateUserLog(String logItem, String date, String notified) {
		ContentValues cv = new ContentValues();
		cv.put("log_item", logItem);
		cv.put("date", date);
		cv.put("notified", notified);
		db.update(TABLE_NAME_2, cv, "log_item = ?",
				new String[] { logItem });
	}

	/**
	 * Removes all rows with that log_item; db must already be open.
	 */
	public void deleteUserLog(String log) {
		db.delete(TABLE_NAME_2, "log_item = ?", new String[] { log });
	}

	/**
	 * Returns the live cursor over matching LOG_SETTING rows. The caller must close it, and it is
	 * readable only while db stays open.
	 */
	public Cursor getLog(String logItem) {
		ContentValues values = new ContentValues();
		Cursor cursor = db.query(true, TABLE_NAME_3, null,
				 "log_item = ?", new String[] { logItem },
				null, null, null, null);
		return cursor;
	}

	/**
	 * Walks every USER_LOG row with moveToNext from before the first row, so an empty table gives
	 * an empty list. Columns are looked up by name, so their order in CREATE_TABLE_2 does not
	 * matter here.
	 */
	public ArrayList<UserLog> getUserLog() {
		ArrayList<UserLog> list = new ArrayList<UserLog>();
		ContentValues values = new ContentValues();
		Cursor cursor = db.query(true, TABLE_NAME_2, null,
				null , null, null, null, null, null);

		while (cursor.moveToNext()) {
			UserLog userLog = new UserLog();
			userLog.setLog(cursor.getString(cursor.getColumnIndex("log_item")));
			userLog.setLogValue(cursor.getString(cursor
					.getColumnIndex("log_value")));
			userLog.setDate(cursor.getString(cursor.getColumnIndex("date")));
			userLog.setNotified(cursor.getString(cursor
					.getColumnIndex("notified")));
			list.add(userLog);
		}
		cursor.close();
		return list;
	}

	/**
	 * Each row overwrites the same LogSetting, so the result holds the last row the cursor
	 * returns. With no rows it is a fresh LogSetting with nothing set by this method.
	 */
	public LogSetting getLogSetting() {
		ContentValues values = new ContentValues();
		Cursor cursor = db.query(true, TABLE_NAME_3, null,
				null, null, null, null,
				null, null);
		LogSetting logSetting = new LogSetting();
		while (cursor.moveToNext()) {
			logSetting.setLogItem(cursor.getString(cursor
					.getColumnIndex("log_item")));
			logSetting.setDate(cursor.getString(cursor.getColumnIndex("date")));
			logSetting.setDurationIn(cursor.getString(cursor
					.getColumnIndex("duraIn")));
		}
		cursor.close();
		return logSetting;
	}

	/**
	 * Counts the LOG_SETTING rows with that log_item. distinct covers all columns, including the
	 * unique ID, so it never merges rows and the count equals the number of matches.
	 */
	public int getLogSetting(String log) {
		ContentValues values = new ContentValues();
		Cursor cursor = db.query(true, TABLE_NAME_3, null,
				 "log_item = ?", new String[] { log },
				null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	/**
	 * Same count for USER_LOG, by log_item.
	 */
	public int getUserLog(String log) {
		ContentValues values = new ContentValues();
		Cursor cursor = db.query(true, TABLE_NAME_2, null,
				 "log_item = ?", new String[] { log },
				null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}
	
	/**
	 * One ContentValues is reused for the whole list, and every field is put again on each pass.
	 * file_status is put as 0 and then removed for rows that already exist, so a re-sent entry
	 * keeps its stored file status while new entries start at 0. The returned id comes from the
	 * last item only: a row id, or -1, after an insert, a changed-row count after an update, and 0
	 * for an empty list.
	 */
	public long insertAVTable(List<AudioList_ModelClass> mavtableripo){
		open();
		ContentValues values = new ContentValues();
		long id=0;
        for (AudioList_ModelClass av :mavtableripo) {
            values.put(AVID, av.getAVID());
            values.put(AVName, av.getAVName());
            values.put(AVDescription, av.getAVDescription());
            values.put(AVPath, av.getAVPath());
            values.put(UploadDate, av.getUploadDate());
            values.put(AVAbbervation, av.getAVAbbrevation());
            values.put(FILE_STATUS, 0);
            // isRowAvailable uses db directly, which works here because open() ran above.
            if(isRowAvailable(av.getAVID())){
            	// existing rows keep their file status
            	values.remove(FILE_STATUS);
            	id = db.update(TABLE_NAME_AV, values, AVID + " = ?", 
    							new String[] { String.valueOf(av.getAVID()) });
            	Log.i("Value Updated ", TABLE_NAME_AV + " " + id + " value");
            }
            else{
            	id = db.insert(TABLE_NAME_AV, null, values);
                Log.i("Value Inserted ", TABLE_NAME_AV + " " + id + " value");	
            }
        }
        
        close();
        return id;
        
	}
	
	/**
	 * Deletes every AV_Table row and leaves the connection open.
	 */
	public int deleteAVTable_Record(){
		int id=0;
		open();
		id = db.delete(TABLE_NAME_AV, null, null);
		Log.i("Deleted ", "Yes "+id+ " Values ");
		return id;
	}

	
	/**
	 * Hands the caller an open cursor over all AV_Table rows. The caller must close it, and db is
	 * not closed here, so the cursor stays usable.
	 */
	public Cursor getAudioName(){
		open();
		return db.rawQuery("select * from " + TABLE_NAME_AV, null);
		
	}

	
	/**
	 * Index 1 is AVID, so this returns every stored audio id. The connection stays open
	 * afterwards.
	 */
	public List<Integer> getAudioIds(){
		open();
		List<Integer> mString = new ArrayList<Integer>();
		Cursor cursor = db.rawQuery("select * from " + TABLE_NAME_AV, null);
		
		if(cursor.getCount() > 0 && cursor.moveToFirst()){
			do{
				 mString.add(cursor.getInt(1));
			}while (cursor.moveToNext());
		
		}	
		cursor.close();
		return mString;
		
	}
	
	
	/**
	 * Returns the path (column 4) of the last row with the given name, or null.
	 * 
	 * @param AvName
	 * @return
	 */

	public String getAudioPath(String AvName){
		open();
		String mString = null;
		// The name is bound as a parameter, and String.valueOf turns a null name into the text
		// "null".
		String query = "select * from " + TABLE_NAME_AV + " where " + AVName + " = ?";
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(AvName) });
		
		if(cursor.getCount() > 0 && cursor.moveToFirst()){
			do{
				 mString = (cursor.getString(4));
			}while (cursor.moveToNext());
		
		}	
		cursor.close();
		return mString;
		
	}
	
	/**
	 * Returns the AVID at index 1 of the last row whose AVName matches, or 0 when none does. A
	 * stored AVID of 0 gives the same result.
	 */
	public int getAudioId(String AvName){
		open();
		int mString = 0;
		String query = "select * from " + TABLE_NAME_AV + " where " + AVName + " = ?";
		Cursor cursor = db.rawQuery(query, new String[] { String.valueOf(AvName) });
		
		if(cursor.getCount() > 0 && cursor.moveToFirst()){
			do{
				 mString = (cursor.getInt(1));
			}while (cursor.moveToNext());
		
		}	
		cursor.close();
		return mString;
		
	}
	
	/**
	 * Sets file_status to 1 for the rows with that AVID without calling open(), so db must already
	 * be open. Returns the number of rows changed; on any exception the trace is printed and 0 is
	 * returned.
	 */
	public long updateFileStatus(int AudioId){
		long files = 0;
		try{
		ContentValues cv = new ContentValues();
		cv.put(FILE_STATUS, 1);
			files = db.update(TABLE_NAME_AV, cv, AVID + " = ?", 
							new String[] { String.valueOf(AudioId) });
		}catch(Exception e){
			e.printStackTrace();
		}
		return files;
	}
	
	/**
	 * Puts file_status back to 0, with the same open-connection precondition as updateFileStatus
	 * and the same 0 on failure.
	 */
	public long updateFileStatusToNotAvailable(int AudioId){
		long files = 0;
		try{
		ContentValues cv = new ContentValues();
		cv.put(FILE_STATUS, 0);
			files = db.update(TABLE_NAME_AV, cv, AVID + " = ?", 
							new String[] { String.valueOf(AudioId) });
		}catch(Exception e){
			e.printStackTrace();
		}
		return files;
	}
	
	
	/**
	 * AvId is an int, so the text added to the query is always a plain number. db must already be
	 * open; insertAVTable calls this after open().
	 */
	public boolean isRowAvailable(int AvId){
		String query = "select * from " + TABLE_NAME_AV + " where " + AVID+ " = "+AvId;
		Cursor cursor = db.rawQuery(query, null);
		boolean rowExists;

		// Any count above 0 counts as present, so duplicate AVIDs also return true.
		if (cursor.getCount() > 0)
		{
		    rowExists = true;

		}
		else
		{
		    rowExists = false;

		}
		cursor.close();
		return rowExists;
	}
}
