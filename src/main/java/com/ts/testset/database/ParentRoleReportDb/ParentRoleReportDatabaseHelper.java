/*
 * Opens parentrolereportdb.db at schema version 12 and builds or migrates its tables. onCreate
 * runs a series of create-table statements, some written inline and some taken from
 * TableCreateQueries. onUpgrade adds columns to InstituteDetails in version steps, then calls
 * onCreate again so that any table an older database lacks gets created. Because onCreate also
 * runs against existing databases, every statement in it must tolerate a table that already
 * exists.
 */
package com.ts.testset.database.ParentRoleReportDb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class ParentRoleReportDatabaseHelper extends SQLiteOpenHelper {

	protected static final String TAG = ParentRoleReportDatabaseHelper.class
			.getSimpleName();

	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on installed databases, so each
	 * schema change needs its own oldVersion<N block there.
	 */
	private static final int DATABASE_VERSION = 12;

	private static final String DATABASE_NAME = "parentrolereportdb.db";

	public ParentRoleReportDatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// A plain integer primary key without autoincrement is SQLite's rowid alias, so the id of
		// a deleted highest row can be handed out again.
		String table_Parent_Search = "create table if not exists  stud_attendence"
				+ "(_id integer primary key ,"
				+ "stud_id integer ,"
				+ "setting_class_id integer,"
				+ "attendence text ,"
				+ "attendence_date text ,"
				+ "sent_to_server text,"
				+ "field_1 text,"
				+ "field_2 text,"
				+ "field_3 text,"
				+ "field_4 text,"
				+ "field_5 text,"
				+ "field_6 text,"
				+ "field_7 text,"
				+ "field_8 text,"
				+ "field_9 text,"
				+ "field_10 text "
				+ ",ih_mobile text "
				+ ",teacher_mobile text"
				+ ");";
		db.execSQL(table_Parent_Search);
		Log.i("Table CReated : ", "DB Created 1 : " + db.getPath());
		db.execSQL(TableCreateQueries.TABLE_CREATE_2);
		Log.i("Table CReated : ", "DB Created 2 : " + db.getPath());

		db.execSQL(TableCreateQueries.TABLE_CREATE_Daily_Instruction);
		Log.i("Table CReated : ",
				"DB Created Daily Instruction : " + db.getPath());

		db.execSQL(TableCreateQueries.TABLE_CREATE_SUBJECT_NOTES);
		Log.i("Table CReated : ", "DB Created subject notes : " + db.getPath());

		db.execSQL(TableCreateQueries.TABLE_CREATE_YEARLYORMONTHLYEVENTS);
		Log.i("Table CReated : ",
				"DB Created yearly or monthly events : " + db.getPath());

		db.execSQL(TableCreateQueries.TABLE_CREATE_STUD_TEST_MARKS);
		Log.i("Table CReated : ", "DB Created stud test marks : " + db.getPath());

		// Unlike the other inline tables, fees uses autoincrement, so its ids are never reused
		// after deletes; amount and recept_no are integers while totalfees is text.
		String table_Fees = "create table if not exists  fees"
				+ "(_id integer primary key autoincrement,"
				+ " stud_id integer ,"
				+ " setting_class_id integer,"
				+ "feesdate text ,"
				+ "recept_no integer ,"
				+ "amount integer ,"
				+ " remark text ,"
				+ "totalfees text , "
				+ "next_reminder_date text ,"
				+ "sent_to_server text,"
				+ "field_1 text,"
				+ "field_2 text,"
				+ "field_3 text,"
				+ "field_4 text,"
				+ "field_5 text,"
				+ "field_6 text,"
				+ "field_7 text,"
				+ "field_8 text,"
				+ "field_9 text,"
				+ "field_10 text "
				+ ",ih_mobile text "
				+ ",cheque_no text "
				+ ",cheque_bank_name text "
				+ ",cheque_cleared_date text "
				+ ",cheque_of text "
				+ ",amount_transfer_type text "
				+ ",batch_id text "
				+ ",classid text "
				+ ",server_id integer "
				+ ",teacher_mobile text"
				+ ");";
		db.execSQL(table_Fees);
		Log.i("Table CReated : ", "DB Created FEES : " + db.getPath());

		db.execSQL(TableCreateQueries.TABLE_CREATE_EXAM_SCHEDULE);
		Log.i("Table CReated : ", "DB Created EXAM SHEDULE : " + db.getPath());

		db.execSQL(TableCreateQueries.TABLE_CREATE_INSTITUDE_DETAILS);
		Log.i("Table CReated : ",
				"DB Created institute details : " + db.getPath());

		db.execSQL(TableCreateQueries.CREATE_TABLE_ADD_INSTITUTE);
		Log.i("Table CReated : ", "DB Created add institute : " + db.getPath());

		// table_setting_2
		  String table_setting_2 = 
				  "create table if not exists  setting_table"
				  + "(_id integer primary key,"
				  +" class_name integer ,"
				  +"session text,"
				  +"section text,"
				  +"class_id integer ,"
				  +" stream text ,"
				  +" semister text ,"
				  +"classteacher text ,"
				  +"mobileno text," 
				  +" emailid text," 
				  +" status text," 
				  +"sent_to_server text," 
				  +"field_1 text," 
				  +"field_2 text,"
				  +"field_3 text," 
				  +"field_4 text," 
				  +"field_5 text," 
				  +"field_6 text,"
				  +"field_7 text," 
				  +"field_8 text," 
				  +"field_9 text," 
				  +"field_10 text "
				  +",ih_mobile text " 
				  +",teacher_mobile text" 
				  +");";
		// class_name is declared integer here, even though the other descriptive columns are text.
		db.execSQL(table_setting_2); Log.i("Table CReated : ", "DB Created 4 : "+db.getPath());
					
		// The same statement already ran above, so this second run depends on it skipping an
		// existing table.
		db.execSQL(TableCreateQueries.TABLE_CREATE_STUD_TEST_MARKS);
		Log.i("Table CReated : ",
				"DB Created stud test marks: " + db.getPath());

		db.execSQL(TableCreateQueries.CREATE_TABLE_ATTENDANCE_TABLE);
		Log.i("Table CReated : ",
				"DB Created stud ATTENDANCE: " + db.getPath());

		db.execSQL(TableCreateQueries.CREATE_TABLE_EZEE_TEST_NOTES_DETAILS);
		Log.i("Table CReated : ", "DB Created NOTES DETAILS: " + db.getPath());

		db.execSQL(TableCreateQueries.TABLE_CREATE_WORD_TABLE);
		Log.i("Table CReated : ", "DB Created words DETAILS: " + db.getPath());


	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
		// The blocks use separate ifs, not else-if, so every step above the old version runs in
		// order; an upgrade from version 8 runs the 9, 10, 11 and 12 blocks.
		if (oldVersion<9) {
			// SQLite rejects adding a column that already exists; the first failing ALTER skips
			// the rest of its block, the error is only printed, and the upgrade continues.
			try {
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SUPERVISOR_1 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SUPERVISOR_2 + " text");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		if (oldVersion<10) {
			try {
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.HM_NAME + " text");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// A failure partway through this block leaves the later district, state, taluka or address
		// columns missing, and no later step retries them.
		if (oldVersion<11) {
			try {
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_DISTRICT + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_STATE + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TALUKA + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_ADDRESS + " text");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Adds eleven columns one after another; a single failure drops all the columns after it
		// in this block.
		if (oldVersion<12) {
			try {
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10 + " text");
				db.execSQL("alter table InstituteDetails"
						+ " add column "
						+ ReportBaseColumn.InstituteDetails.SHORTSCHOOLNAME + " text");
				
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		// Runs after the column steps, so tables added to onCreate since the old version appear,
		// while tables that already exist stay as they are.
		onCreate(db);	
	}

}
