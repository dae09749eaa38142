/*
 * Stores and reads a school's report data in a local SQLite database: attendance, subject notes,
 * events, fees, student registrations, daily instructions, institutes, class settings, exam
 * schedules, test marks, notes and word lists. Callers hand in beans or plain values. Most write
 * methods copy them into ContentValues and then either update the rows matching a chosen key or
 * insert a new row, depending on a lookup. Read methods walk a cursor and copy each row back into
 * a bean, list or string. All methods share the single database field. Some open it themselves,
 * some also close it, and some of the lookups and cursor-returning queries expect the caller to
 * have opened it already.
 */
package com.ts.testset.database.ParentRoleReportDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import ezee.abhinav.AllBeans.InsertNotesBean;
import ezee.abhinav.AllBeans.InsertWordbean;
import ezee.abhinav.AllBeans.Stud_Attend_Bean;
import ezee.abhinav.AllBeans.StudentRegistration;
import ezee.abhinav.ParentRoleReportBean.AddInstituteBeans;
import ezee.abhinav.ParentRoleReportBean.BeanFees;
import ezee.abhinav.ParentRoleReportBean.DailyInstruction;
import ezee.abhinav.ParentRoleReportBean.InstituteDetailsBean;
import ezee.abhinav.ParentRoleReportBean.Monthly_Yearly_Events;
import ezee.abhinav.ParentRoleReportBean.SettingBeans;
import ezee.abhinav.ParentRoleReportBean.StudentAttaindance;
import ezee.abhinav.ParentRoleReportBean.Subject_Notes;
import ezee.abhinav.notes.beans.NotesDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no cached data, so every call reads or writes the database directly. No method is
 * synchronized, and all of them reassign or read the same database field, so one instance should
 * be used from one thread at a time.
 */
public class ParentRoleReportlDatabaseControl {

    /**
     * Built once in the constructor; every later open goes through it, and closeGeneralDatabase
     * closes through it rather than through the database field.
     */
    private ParentRoleReportDatabaseHelper internalDbHelper;
    /**
     * Null until openGeneralDatabase first runs. isAttendanceReportAvailabled, insertAttendance,
     * getStudInfo, getTablesData, getSettingDetails, getClassAndBatchId, insertTestFromServer,
     * getTestMarks, getNoteInfo, isNoteAvailable and the getTablesData* variants use it without
     * opening it, so the caller must open the database first.
     */
    private SQLiteDatabase database;

    /**
     * Only creates the helper; no database file is touched until openGeneralDatabase is called.
     */
    public ParentRoleReportlDatabaseControl(Context context) {
        internalDbHelper = new ParentRoleReportDatabaseHelper(context);
    }

    /**
     * Reassigns the field on every call. Many methods call this even when an outer method has
     * already opened the database (insertNotes calls it and then isSubNotesAvailable calls it
     * again), so nested calls simply take a fresh handle from the helper.
     */
    public void openGeneralDatabase() {
        database = internalDbHelper.getWritableDatabase();
    }

    /**
     * After this the field still points at the handle that was just closed, so openGeneralDatabase
     * must be called again before any method that does not open the database itself.
     */
    public void closeGeneralDatabase() {
        internalDbHelper.close();
    }

    /**
     * Upserts one attendance row keyed on attendence_date, field_2 and field_1, and does not open
     * or close the database. It returns the number of rows updated when the key already exists,
     * otherwise the new row id (-1 when SQLite rejects the insert), and 0 when an exception was
     * caught.
     */
    public long insertAttendance(StudentAttaindance studentAttaindance) {
        long update_ret = 0;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("attendence", studentAttaindance.getAttendence());
            initialValues.put("attendence_date", studentAttaindance.getAttendence_date());
            initialValues.put("setting_class_id", studentAttaindance.getSetting_class_id());
            // The stud_id column is filled from getStud_name, and the readers below copy stud_id
            // back into Stud_name, so the two stay paired.
            initialValues.put("stud_id", studentAttaindance.getStud_name());
            initialValues.put("field_1", studentAttaindance.getField_1());
            initialValues.put("field_2", studentAttaindance.getField_2());
            initialValues.put("field_3", studentAttaindance.getField_3());
            initialValues.put("teacher_mobile", studentAttaindance.getTeacher_mobile());
            initialValues.put("ih_mobile", studentAttaindance.getIh_mobile());
            // field_5 is written as 1 on both the insert and the update path, whatever the bean
            // holds.
            initialValues.put("field_5", 1);

            // The lookup and the update share the same three-column condition, so the update
            // rewrites exactly the rows the lookup found. If several rows share the key, all of
            // them are rewritten and their count is returned.
            if (isAttendanceReportAvailabled(studentAttaindance.getAttendence_date(), studentAttaindance.getField_2(), studentAttaindance.getField_1())) {
                // String.valueOf turns a null field into the text "null", so a null field_2 or
                // field_1 only matches a row that literally holds that text.
                update_ret = database.update("stud_attendence", initialValues, "attendence_date=? and field_2=? and field_1=?",
                        new String[]{studentAttaindance.getAttendence_date(), String.valueOf(studentAttaindance.getField_2()), String.valueOf(studentAttaindance.getField_1())});

            } else {
                update_ret = database.insert("stud_attendence", null, initialValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return update_ret;
    }

    /**
     * Returns every attendance row whose field_1 starts with studName, newest first by _id.
     * Example: "Ra" becomes the pattern "Ra%" and matches both "Ravi" and "rajan", because SQLite
     * LIKE ignores ASCII letter case. An empty studName matches every row with a non-null field_1.
     * The database is opened here and left open.
     */
    public ArrayList<StudentAttaindance> getAllAttendanceReport(String studName) throws SQLException {

        ArrayList<StudentAttaindance> attaindances_list = new ArrayList<>();
        openGeneralDatabase();


        // The wildcard is appended to the bound argument, so any % or _ inside studName also acts
        // as a wildcard.
        Cursor cursor = database.rawQuery("SELECT * FROM stud_attendence where field_1 like ? order by _id desc ", new String[]{studName + "%"});

        // The count check guards the do-while, which would otherwise read from a cursor that has
        // no first row.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                StudentAttaindance attaindancce_report = new StudentAttaindance();
                attaindancce_report.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                attaindancce_report.setAttendence(cursor.getString(cursor.getColumnIndex("attendence")));
                attaindancce_report.setAttendence_date(cursor.getString(cursor.getColumnIndex("attendence_date")));
                attaindancce_report.setSetting_class_id(cursor.getInt(cursor.getColumnIndex("setting_class_id")));
                attaindancce_report.setSent_to_server(cursor.getInt(cursor.getColumnIndex("sent_to_server")));
                // Reads stud_id back into Stud_name, mirroring insertAttendance, which stores the
                // name getter's value in stud_id.
                attaindancce_report.setStud_name(cursor.getString(cursor.getColumnIndex("stud_id")));
                attaindancce_report.setField_1(cursor.getString(cursor.getColumnIndex("field_1")));
                attaindancce_report.setTeacher_mobile(cursor.getString(cursor.getColumnIndex("teacher_mobile")));
                attaindancce_report.setIh_mobile(cursor.getString(cursor.getColumnIndex("ih_mobile")));

                attaindances_list.add(attaindancce_report);
            } while (cursor.moveToNext());
        }
        cursor.close();


        return attaindances_list;

    }


    /**
     * Like getAllAttendanceReport, but it also filters on the date and never returns an empty
     * list. The date is passed to LIKE without wildcards, so it matches the stored date ignoring
     * ASCII case, and any % or _ in it acts as a wildcard. The database is left open.
     */
    public ArrayList<StudentAttaindance> getAllAttendanceReportDateWise(String date, String studName) throws SQLException {

        ArrayList<StudentAttaindance> attaindances_list = new ArrayList<>();
        openGeneralDatabase();

        // Arguments bind in order: the date to attendence_date and the studName prefix pattern to
        // field_1.
        Cursor cursor = database.rawQuery("SELECT * FROM stud_attendence where attendence_date like ? and field_1 like ? order by _id desc ", new String[]{String.valueOf(date), studName + "%"});

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                StudentAttaindance attaindancce_report = new StudentAttaindance();
                attaindancce_report.set_id(cursor.getInt(cursor.getColumnIndex("_id")));
                attaindancce_report.setAttendence(cursor.getString(cursor.getColumnIndex("attendence")));
                attaindancce_report.setAttendence_date(cursor.getString(cursor.getColumnIndex("attendence_date")));
                attaindancce_report.setSetting_class_id(cursor.getInt(cursor.getColumnIndex("setting_class_id")));
                attaindancce_report.setSent_to_server(cursor.getInt(cursor.getColumnIndex("sent_to_server")));
                attaindancce_report.setStud_name(cursor.getString(cursor.getColumnIndex("stud_id")));
                attaindancce_report.setField_1(cursor.getString(cursor.getColumnIndex("field_1")));
                attaindancce_report.setTeacher_mobile(cursor.getString(cursor.getColumnIndex("teacher_mobile")));
                attaindancce_report.setIh_mobile(cursor.getString(cursor.getColumnIndex("ih_mobile")));

                attaindances_list.add(attaindancce_report);

            } while (cursor.moveToNext());
        } else if (cursor.getCount() <= 0) {
            // no record for the date: default to present
            StudentAttaindance attaindancce_report = new StudentAttaindance();

            // Only attendance, date and name are set on this synthetic bean. Its id, class id and
            // mobiles keep whatever the bean's constructor gives them, so a caller can tell it
            // apart from a stored row only through those fields.
            attaindancce_report.setAttendence("Present");
            attaindancce_report.setAttendence_date(date);
            attaindancce_report.setStud_name(studName);
            attaindances_list.add(attaindancce_report);
        }

        cursor.close();
        return attaindances_list;

    }

    /**
     * Returns true when at least one row matches all three values exactly. The parameter named
     * setting_table_id is compared with field_2. It relies on the database already being open,
     * which insertAttendance inherits from its own caller.
     */
    public boolean isAttendanceReportAvailabled(String date, String setting_table_id, String field_1) throws SQLException {

        String selectQuery = "SELECT * FROM stud_attendence where attendence_date =? and field_2 =? and field_1 =?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(setting_table_id), String.valueOf(field_1)});
        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }

    /**
     * Upserts a subject note keyed on d_Date, subjectnotes and Setting_Table_Id. It always stores
     * Status "true" and Field_5 1, and the finally block closes the database even when a step
     * throws. It returns rows updated, the new row id or -1, or 0 after an exception.
     */
    public long insertNotes(Subject_Notes subject_note) {


        long insert_ret = 0;
        try {
            openGeneralDatabase();
            ContentValues initialValues = new ContentValues();

            initialValues.put(ReportBaseColumn.SubjectNotes.DATE, subject_note.getD_Date());
            initialValues.put(ReportBaseColumn.SubjectNotes.CHAPTER, subject_note.getChapter());
            initialValues.put(ReportBaseColumn.SubjectNotes.TOPIC, subject_note.getTopic());
            initialValues.put(ReportBaseColumn.SubjectNotes.SUBJECTNOTES, subject_note.getSubjectnotes());
            initialValues.put(ReportBaseColumn.SubjectNotes.SUBJECT, subject_note.getSubject());


            initialValues.put(ReportBaseColumn.Common_Cols.CLASSID, subject_note.getClassId());
            initialValues.put(ReportBaseColumn.Common_Cols.SECTIONID, subject_note.getSectionId());
            initialValues.put("field_1", subject_note.getField_1());
            initialValues.put(ReportBaseColumn.Common_Cols.SETTINGTABLEID, subject_note.getSetting_Table_Id());
            initialValues.put("teacher_mobile", subject_note.getTeacher_mobile());
            initialValues.put("ih_mobile", subject_note.getIh_mobile());
            initialValues.put("Status", "true");
            // Written as Field_5 here and field_5 elsewhere; SQLite column names ignore case, so
            // both refer to the same column.
            initialValues.put("Field_5", 1);

            // isSubNotesAvailable opens the database again and leaves it open; the single close in
            // the finally block below ends both.
            if (isSubNotesAvailable(subject_note.getD_Date(), subject_note.getSubjectnotes(), subject_note.getSetting_Table_Id())) {

                insert_ret = database.update(TableCreateQueries.TABLE_CREATE_SUBJECT_NOTES, initialValues, "d_Date=? and subjectnotes=? and Setting_Table_Id=?", new String[]{subject_note.getD_Date(), subject_note.getSubjectnotes(), subject_note.getSetting_Table_Id()});

            } else {
                insert_ret = database.insert(TableCreateQueries.TABLE_CREATE_SUBJECT_NOTES, null, initialValues);

            }

        } catch (Exception e) {
            e.printStackTrace();


        } finally {
            // Runs on every path, including after a caught exception, so the database is always
            // closed when this method returns.
            closeGeneralDatabase();
        }

        return insert_ret;
    }

    /**
     * Returns true when some Subject_Notes row matches date, note text and setting id exactly. It
     * opens the database but does not close it, so a caller that is not insertNotes must close it
     * afterwards.
     */
    public boolean isSubNotesAvailable(String date, String subject_nost, String setting_table_id) {
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM Subject_Notes where d_Date =? and subjectnotes =? and Setting_Table_Id =? ";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(subject_nost), String.valueOf(setting_table_id)});

        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }

    /**
     * Returns every Subject_Notes row oldest first (ascending ID), or an empty list. The database
     * is opened and left open.
     */
    public ArrayList<Subject_Notes> getAllSubNotesReport() throws SQLException {

        ArrayList<Subject_Notes> subNoteReports_list = new ArrayList<>();
        openGeneralDatabase();


        // The order here is ascending, while the event and fees lists below sort descending;
        // screens that show these lists get opposite orders.
        Cursor cursor = database.rawQuery("SELECT * FROM Subject_Notes order by ID asc ", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Subject_Notes subject_notes = new Subject_Notes();
                subject_notes.setID(cursor.getString(cursor.getColumnIndex("ID")));
                subject_notes.setSetting_Table_Id(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Common_Cols.SETTINGTABLEID)));
                subject_notes.setD_Date(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.SubjectNotes.DATE)));
                subject_notes.setChapter(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.SubjectNotes.CHAPTER)));
                subject_notes.setClassId(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Common_Cols.CLASSID)));
                subject_notes.setAppMobileNo(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Common_Cols.APPMOBILENO)));
                subject_notes.setField_1(cursor.getString(cursor.getColumnIndex("field_1")));
                subject_notes.setTopic(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.SubjectNotes.TOPIC)));
                subject_notes.setSubject(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.SubjectNotes.SUBJECT)));
                subject_notes.setSubjectnotes(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.SubjectNotes.SUBJECTNOTES)));
                subject_notes.setTeacher_mobile(cursor.getString(cursor.getColumnIndex("teacher_mobile")));

                subNoteReports_list.add(subject_notes);

            } while (cursor.moveToNext());

        }
        cursor.close();
        return subNoteReports_list;

    }

    /**
     * Upserts an event keyed on d_Date, eventDetails, classId and sectionId. Setting_Table_Id is
     * written but is not part of the key, so sending the same event for the same class and section
     * under another setting id rewrites the existing row instead of adding one. The database is
     * closed in finally.
     */
    public long insertEvents(Monthly_Yearly_Events event_report) {

        long insert_ret = 0;

        try {

            openGeneralDatabase();
            ContentValues initialValues = new ContentValues();

            initialValues.put(ReportBaseColumn.YearlyOrMonthlyEvents.TYPEOFEVENT, event_report.getTypeOfEvent());
            initialValues.put(ReportBaseColumn.YearlyOrMonthlyEvents.EVENTDETAILS, event_report.getEventDetails());
            initialValues.put(ReportBaseColumn.YearlyOrMonthlyEvents.DATE, event_report.getD_Date());
            initialValues.put(ReportBaseColumn.YearlyOrMonthlyEvents.TOPIC, event_report.getTopic());
            initialValues.put(ReportBaseColumn.Common_Cols.CLASSID, event_report.getClassId());
            initialValues.put(ReportBaseColumn.Common_Cols.SECTIONID, event_report.getSectionId());
            initialValues.put("field_1", event_report.getField_1());
            initialValues.put(ReportBaseColumn.Common_Cols.SETTINGTABLEID, event_report.getSetting_Table_Id());
            initialValues.put("teacher_mobile", event_report.getTeacher_mobile());
            initialValues.put("ih_mobile", event_report.getIh_mobile());
            // Status "true" and field_5 1 are written on both paths, so an update also resets
            // them.
            initialValues.put("Status", "true");
            initialValues.put("field_5", 1);
            // isEventAvailable reopens the database and leaves it open; the finally block below
            // closes it.
            if (isEventAvailable(event_report.getD_Date(), event_report.getEventDetails(), event_report.getClassId(), event_report.getSectionId())) {
                insert_ret = database.update(TableCreateQueries.TABLE_NAME_YEARLYORMONTHLYEVENTS, initialValues, "d_Date=? and eventDetails=? and classId=? and sectionId=?", new String[]{event_report.getD_Date(), event_report.getEventDetails(), event_report.getClassId(), event_report.getSectionId()});

            } else {

                insert_ret = database.insert(TableCreateQueries.TABLE_NAME_YEARLYORMONTHLYEVENTS, null, initialValues);

            }
        } catch (Exception e) {
            e.printStackTrace();


        } finally {
            closeGeneralDatabase();
        }
        return insert_ret;
    }

    /**
     * Exact match on the four key columns used by insertEvents. The database is opened and left
     * open.
     */
    public boolean isEventAvailable(String date, String eventdetails, String classId, String sectionId) {

        openGeneralDatabase();
        String selectQuery = "SELECT * FROM YearlyOrMonthlyEvents where d_Date =? and eventDetails =? and classId =? and sectionId=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(eventdetails), String.valueOf(classId), String.valueOf(sectionId)});
        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }

    /**
     * Returns every event newest first by ID, or an empty list when the table is empty. The
     * database is opened and left open.
     */
    public ArrayList<Monthly_Yearly_Events> getAllEventReport() throws SQLException {

        ArrayList<Monthly_Yearly_Events> events_list = new ArrayList<>();
        openGeneralDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM YearlyOrMonthlyEvents order by ID desc", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Monthly_Yearly_Events events_report = new Monthly_Yearly_Events();
                events_report.setID(cursor.getString(cursor.getColumnIndex("ID")));
                events_report.setSetting_Table_Id(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Common_Cols.SETTINGTABLEID)));
                events_report.setTypeOfEvent(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.YearlyOrMonthlyEvents.TYPEOFEVENT)));
                events_report.setEventDetails(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.YearlyOrMonthlyEvents.EVENTDETAILS)));
                events_report.setD_Date(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.YearlyOrMonthlyEvents.DATE)));
                events_report.setTopic(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.YearlyOrMonthlyEvents.TOPIC)));
                events_report.setTeacher_mobile(cursor.getString(cursor.getColumnIndex("teacher_mobile")));
                events_report.setAppMobileNo(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Common_Cols.APPMOBILENO)));
                events_report.setClassId(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Common_Cols.CLASSID)));
                events_report.setSectionId(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Common_Cols.SECTIONID)));
                events_report.setStatus(cursor.getString(cursor.getColumnIndex("Status")));
                events_report.setField_1(cursor.getString(cursor.getColumnIndex("field_1")));

                events_list.add(events_report);

            } while (cursor.moveToNext());
        }
        cursor.close();
        return events_list;
    }

    /**
     * Upserts a fees row keyed on feesdate, recept_no, stud_id and setting_class_id. The finally
     * block calls openGeneralDatabase, so the method returns with the database open whether or not
     * a step threw.
     */
    public long insertFees(BeanFees beanFees) {

        long insert_ret = 0;

        try {
            openGeneralDatabase();
            ContentValues initialValues = new ContentValues();
            initialValues.put("field_4", beanFees.getField_4());
            initialValues.put("feesdate", beanFees.getFeesdate());
            initialValues.put("recept_no", beanFees.getRecept_no());
            initialValues.put("classid", beanFees.getClassid());
            initialValues.put("batch_id", beanFees.getBatchId());
            initialValues.put("amount", beanFees.getAmount());
            initialValues.put("remark", beanFees.getRemark());
            initialValues.put("setting_class_id", beanFees.getSetting_Table_Id());
            initialValues.put("stud_id", beanFees.getStud_name());
            // The same name value goes into both stud_id and field_1.
            initialValues.put("field_1", beanFees.getStud_name());
            initialValues.put("totalfees", beanFees.getTotalfees());
            initialValues.put("next_reminder_date", beanFees.getNext_reminder_date());
            initialValues.put("ih_mobile", beanFees.getInstitude_no());
            initialValues.put("teacher_mobile", beanFees.getTecherMobileno());
            // sent_to_server is stored as the text "true" here, and getAllFeesReport reads it back
            // as a string.
            initialValues.put("sent_to_server", "true");
            initialValues.put("field_5", 1);
            // Joins the bean's field_1 and field_2 with one space: "A" and "B" give "A B". A null
            // part becomes the text "null" through string concatenation, so "A" and null give "A
            // null".
            initialValues.put("field_2", beanFees.getField_1() + " " + beanFees.getField_2());
            // The lookup and the update below use the same four values and the same nullif form,
            // so they select the same rows.
            if (isFeesAvailable(beanFees.getFeesdate(), beanFees.getRecept_no(), String.valueOf(beanFees.getStud_name()), String.valueOf(beanFees.getSetting_Table_Id()))) {
                // String.valueOf turns a null setting id into the text "null"; nullif(?, 'null')
                // turns that text back into SQL NULL, and "is NULL" then matches rows whose
                // setting_class_id is NULL. For any other value "is" compares like "=". Example:
                // with setting id null the bound text "null" becomes NULL and matches a NULL
                // column; with "12" it matches only rows holding 12.
                insert_ret = database.update("fees", initialValues, "feesdate=? and recept_no=? and stud_id=? and setting_class_id is nullif(?, 'null')",
                        new String[]{beanFees.getFeesdate(), beanFees.getRecept_no(), String.valueOf(beanFees.getStud_name()), String.valueOf(beanFees.getSetting_Table_Id())});

            } else {
                insert_ret = database.insert("fees", null, initialValues);

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Reopens rather than closes, which is why callers find the database still open
            // afterwards.
            openGeneralDatabase();
        }
        return insert_ret;
    }

    /**
     * Returns true when a fees row has this date, receipt number and student id, and a setting id
     * that matches under the nullif rule used in insertFees. The database is opened and left open.
     */
    public boolean isFeesAvailable(String feesdate, String recept_no, String studentId, String setting_class_id) throws SQLException {
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM fees where feesdate =? and recept_no =? and stud_id =? and setting_class_id is nullif(?, 'null')";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(feesdate), String.valueOf(recept_no), String.valueOf(studentId), String.valueOf(setting_class_id)});
        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }

    /**
     * Returns every fees row newest first by _id, or an empty list. stud_id is read with getInt
     * even though insertFees fills it from the name getter. The database is opened and left open.
     */
    public ArrayList<BeanFees> getAllFeesReport() throws SQLException {

        ArrayList<BeanFees> fees_list = new ArrayList<>();
        openGeneralDatabase();
        Cursor cursor = database.rawQuery("SELECT * FROM fees order by _id desc", null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                BeanFees fees_report = new BeanFees();
                fees_report.setId(cursor.getInt(cursor.getColumnIndex("ID")));
                fees_report.setStud_id(cursor.getInt(cursor.getColumnIndex("stud_id")));
                fees_report.setSetting_class_id(cursor.getString(cursor.getColumnIndex("setting_class_id")));
                fees_report.setFeesdate(cursor.getString(cursor.getColumnIndex("feesdate")));
                fees_report.setRecept_no(cursor.getString(cursor.getColumnIndex("recept_no")));
                fees_report.setAmount(cursor.getString(cursor.getColumnIndex("amount")));
                fees_report.setRemark(cursor.getString(cursor.getColumnIndex("remark")));
                fees_report.setTotalfees(cursor.getString(cursor.getColumnIndex("totalfees")));
                fees_report.setNext_reminder_date(cursor.getString(cursor.getColumnIndex("next_reminder_date")));
                fees_report.setSent_to_server(cursor.getString(cursor.getColumnIndex("sent_to_server")));
                fees_report.setField_2(cursor.getString(cursor.getColumnIndex("field_2")));
                fees_report.setField_5(cursor.getString(cursor.getColumnIndex("field_5")));
                fees_report.setField_4(cursor.getString(cursor.getColumnIndex("field_4")));

                fees_list.add(fees_report);

            } while (cursor.moveToNext());

        }

        cursor.close();
        return fees_list;
    }

    /**
     * Table and column names are pasted into the SQL text, so they must be real identifiers; only
     * the two values are bound. The table must have an ID column for the ordering. The caller owns
     * the cursor, must close it, and must have opened the database.
     */
    public Cursor getStudInfo(String stud_table, String column_name, String column_name2, String stud_value, String stud_class_value) {
        String select_query = "select * from " + stud_table + " where " + column_name + "=? and " + column_name2 + "=? " + "order by ID desc";
        return database.rawQuery(select_query, new String[]{String.valueOf(stud_value), String.valueOf(stud_class_value)});
    }

    /**
     * type_profileId 1 filters on column_name equal to value, 2 returns every row, and any other
     * value returns null, so callers must check for null. value is an int pasted into the SQL, so
     * no quoting is needed. The database must already be open, and the caller closes the cursor.
     */
    public Cursor getTablesData(String Table_name, String column_name, int value, int type_profileId) {
        Cursor cursor = null;
        if (type_profileId == 1) {
            String select_query = "select * from " + Table_name + " where " + column_name + "=" + value;
            cursor = database.rawQuery(select_query, null);
        } else if (type_profileId == 2) {
            String select_query = "select * from " + Table_name;
            cursor = database.rawQuery(select_query, null);
        }
        return cursor;
    }

    /**
     * Upserts a student registration keyed on roll_no and setting_class_id, always storing
     * SENT_TO_SERVER "false". It returns rows updated or the new row id. There is no try block, so
     * an exception reaches the caller and skips the closing call at the end.
     */
    public long insertStudentRegistrationFromServer(StudentRegistration stud_reg) {

        long update_studentReg = 0;
        openGeneralDatabase();
        ContentValues initialValues = new ContentValues();
        initialValues.put(ReportBaseColumn.Student_Reg.ADMISSION_DATE, stud_reg.getAdmission_date());
        initialValues.put(ReportBaseColumn.Student_Reg.SETTING_CLASS_ID, stud_reg.getSetting_class_id());
        initialValues.put(ReportBaseColumn.Student_Reg.ROLL_NO, stud_reg.getRoll_no());
        initialValues.put(ReportBaseColumn.Student_Reg.FIRST_NAME, stud_reg.getFirst_name());
        initialValues.put(ReportBaseColumn.Student_Reg.LAST_NAME, stud_reg.getLast_name());
        initialValues.put(ReportBaseColumn.Student_Reg.FATHER_NAME, stud_reg.getFather_name());
        initialValues.put(ReportBaseColumn.Student_Reg.PARENT_MOBILE_NO, stud_reg.getParent_mobile_number());
        initialValues.put(ReportBaseColumn.Student_Reg.STUD_MOBILE_NO, stud_reg.getStudent_mobile_no());
        initialValues.put(ReportBaseColumn.Student_Reg.DATE_OF_BIRTH, stud_reg.getDate_of_birth());
        initialValues.put(ReportBaseColumn.Student_Reg.GENDER, stud_reg.getGender());

        initialValues.put(ReportBaseColumn.Student_Reg.ADDRESS, stud_reg.getAddress());
        initialValues.put(ReportBaseColumn.Student_Reg.WARD_NO, stud_reg.getWord_no());
        initialValues.put(ReportBaseColumn.Student_Reg.AREA, stud_reg.getArea());
        initialValues.put(ReportBaseColumn.Student_Reg.CITY, stud_reg.getCity());
        initialValues.put(ReportBaseColumn.Student_Reg.PINCODE, stud_reg.getPincode());
        initialValues.put(ReportBaseColumn.Student_Reg.CASTE, stud_reg.getCaste());
        initialValues.put(ReportBaseColumn.Student_Reg.CATEGORY, stud_reg.getCategory());
        initialValues.put(ReportBaseColumn.Student_Reg.MINORITY, stud_reg.getMonority());

        initialValues.put(ReportBaseColumn.Student_Reg.MOTHERNAME, stud_reg.getMothername());
        initialValues.put(ReportBaseColumn.Student_Reg.RELIGION, stud_reg.getReligion());
        initialValues.put(ReportBaseColumn.Student_Reg.SENT_TO_SERVER, "false");
        // field_2 to field_6 hold class id, batch id, student name, original class id and sno.
        // getClassAndBatchId reads field_2 and field_3 back by matching field_4, and getName finds
        // rows by field_6.
        initialValues.put("field_2", stud_reg.getClassid());
        initialValues.put("field_3", stud_reg.getBatchid());
        initialValues.put("field_4", stud_reg.getStudName());
        initialValues.put("field_5", stud_reg.getOriginalClassId());
        initialValues.put("field_6", stud_reg.getSno());
        initialValues.put("ih_mobile", stud_reg.getIh_mobile_number());
        initialValues.put("teacher_mobile", stud_reg.getTeacher_mobile_number());

        // The helper only tests whether a row with this roll number and setting id exists; it
        // changes nothing, and this branch then picks update or insert.
        if (updateStudentRegistrationFromServer(stud_reg.getRoll_no(), stud_reg.getSetting_class_id())) {
            update_studentReg = database.update("stud_registration", initialValues, "roll_no = ?  and setting_class_id = ?", new String[]{String.valueOf(stud_reg.getRoll_no()), String.valueOf(stud_reg.getSetting_class_id())});
            System.out.println("no of record updated " + update_studentReg);
        } else {
            update_studentReg = database.insert("stud_registration", null, initialValues);
            System.out.println("no of record inserted " + update_studentReg);
        }
        // Reached only when no exception was thrown above.
        closeGeneralDatabase();
        return update_studentReg;
    }

    /**
     * Returns true when at least one stud_registration row has this roll number and setting id.
     * The database must be open, which insertStudentRegistrationFromServer ensures before calling
     * it.
     */
    public boolean updateStudentRegistrationFromServer(String roll_no, String setting_class_id) {
        boolean flag = false;
        String selectQuery = "select * from stud_registration where roll_no = ? and setting_class_id = ?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(roll_no), String.valueOf(setting_class_id)});
        if (cursor.getCount() > 0) {
            flag = true;
        }
        cursor.close();
        return flag;
    }

    /**
     * Upserts a daily instruction keyed on type, date, details text, teacher mobile, class id and
     * section id. Every key column is also among the written values, so an update only changes
     * field_1, ih_mobile and Status (reset to "false") on the matched rows. Exceptions are
     * swallowed without printing, leaving 0, and the database is closed in finally.
     */
    public long insertDailyInstructionFromServer(DailyInstruction dailyInstruction) {

        openGeneralDatabase();
        long updateDailyInstruction = 0;

        try {

            ContentValues values  = new ContentValues();
            values .put("typeOfInstruction", dailyInstruction.getTypeOfInstruction());
            values .put("d_Date", dailyInstruction.getD_Date());
            values .put("Instruction_Details", dailyInstruction.getInstruction_Details());
            values .put("teacher_mobile", dailyInstruction.getTeacher_mobile());
            values .put(ReportBaseColumn.Common_Cols.CLASSID, dailyInstruction.getClassId());
            values .put(ReportBaseColumn.Common_Cols.SECTIONID, dailyInstruction.getSectionId());
            values .put("field_1", dailyInstruction.getField_1());
            values .put("Status", "false");
            values .put("ih_mobile", dailyInstruction.getIh_mobile());
            // The same key is put twice with the same getter; ContentValues keeps one entry per
            // key, so this has no further effect.
            values .put("teacher_mobile", dailyInstruction.getTeacher_mobile());
            if (updateDailyInstructionFromServer(dailyInstruction.getTypeOfInstruction(), dailyInstruction.getD_Date(), dailyInstruction.getInstruction_Details(), dailyInstruction.getTeacher_mobile(), dailyInstruction.getClassId(), dailyInstruction.getSectionId())) {
                // The condition lists the same six columns, in the same order, as the lookup, so
                // the update hits exactly the rows the lookup counted.
                updateDailyInstruction = database.update(TableCreateQueries.TABLE_NAME_DAILYINSTRUCTION, values , "typeOfInstruction=? and d_Date=? and Instruction_Details=? and teacher_mobile=? and " + ReportBaseColumn.Common_Cols.CLASSID + "=? and " + ReportBaseColumn.Common_Cols.SECTIONID + "=? ", new String[]{dailyInstruction.getTypeOfInstruction(), dailyInstruction.getD_Date(), dailyInstruction.getInstruction_Details(),dailyInstruction.getTeacher_mobile(), dailyInstruction.getClassId(), dailyInstruction.getSectionId()});
                System.out.println("Value updated successfully " + updateDailyInstruction);
            } else {
                updateDailyInstruction = database.insert(TableCreateQueries.TABLE_NAME_DAILYINSTRUCTION, null, values );
                System.out.println("Value inserted successfully " + updateDailyInstruction);
            }
        } catch (Exception ex) {

        } finally {
            closeGeneralDatabase();
        }


        return updateDailyInstruction;
    }

    /**
     * Returns true when a row matches all six values exactly; it needs the database already open
     * and leaves it open.
     */
    private boolean updateDailyInstructionFromServer(String typeofin, String d_date, String instruction_details, String teachermobile, String classid, String sectionid) {
        boolean flage =false;
        String selectQuery = "select * from " + TableCreateQueries.TABLE_NAME_DAILYINSTRUCTION + " where typeOfInstruction=? and d_Date=? and Instruction_Details=? and teacher_mobile=? and " + ReportBaseColumn.Common_Cols.CLASSID + "=? and " + ReportBaseColumn.Common_Cols.SECTIONID + "=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(typeofin), String.valueOf(d_date), String.valueOf(instruction_details), String.valueOf(teachermobile), String.valueOf(classid), String.valueOf(sectionid)});

        if (cursor.getCount() > 0) {
            flage = true;
        }
        cursor.close();
        return flage;

    }


    /**
     * Upserts institute details. The existing row is found by UDISE when Listtype is "2" and by
     * CREATEDBYMOB otherwise. It returns rows updated, the new row id or -1, or 0 after an
     * exception, and it leaves the database open.
     */
    public long insetInstituteDetails(InstituteDetailsBean instituteDetailsBean, String Listtype) {

        long insert_ret = 0;
        openGeneralDatabase();
        ContentValues values = new ContentValues();
        try {


            values.put(ReportBaseColumn.InstituteDetails.INSTITUTENAME, instituteDetailsBean.getInstName());
            values.put(ReportBaseColumn.InstituteDetails.IMAGESTRING, instituteDetailsBean.getImageString());
            values.put(ReportBaseColumn.InstituteDetails.CREATEDBYMOB, instituteDetailsBean.getCreatedByMob());
            values.put(ReportBaseColumn.InstituteDetails.SERVERID, instituteDetailsBean.getServerId());
            values.put(ReportBaseColumn.InstituteDetails.STATUS, instituteDetailsBean.getStatus());
            values.put(ReportBaseColumn.InstituteDetails.UDISE, instituteDetailsBean.getUdise_code());
            values.put(ReportBaseColumn.InstituteDetails.ID_CARD_HEADER_IMG, instituteDetailsBean.getHeader_img());
            values.put(ReportBaseColumn.InstituteDetails.ID_CARD_FOOTER_IMG, instituteDetailsBean.getFooter_img());
            values.put(ReportBaseColumn.InstituteDetails.SUPERVISOR_1, instituteDetailsBean.getSupervide_1());
            values.put(ReportBaseColumn.InstituteDetails.SUPERVISOR_2, instituteDetailsBean.getSuperwise_2());
            values.put(ReportBaseColumn.InstituteDetails.HM_NAME, instituteDetailsBean.getHm_name());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_DISTRICT, instituteDetailsBean.getSchool_district());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_STATE, instituteDetailsBean.getSchool_state());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TALUKA, instituteDetailsBean.getSchool_taluka());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_ADDRESS, instituteDetailsBean.getSchool_addrss());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1, instituteDetailsBean.getTeacher1());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2, instituteDetailsBean.getTeacher2());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3, instituteDetailsBean.getTeacher3());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4, instituteDetailsBean.getTeacher4());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5, instituteDetailsBean.getTeacher5());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6, instituteDetailsBean.getTeacher6());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7, instituteDetailsBean.getTeacher7());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8, instituteDetailsBean.getTeacher8());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9, instituteDetailsBean.getTeacher9());
            values.put(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10, instituteDetailsBean.getTeacher10());
            values.put(ReportBaseColumn.InstituteDetails.SHORTSCHOOLNAME, instituteDetailsBean.getShortSchoolName());

            // The lookup matches the mobile only for "1" and UDISE for every other value, while
            // the update below uses UDISE only for "2". For "1" and "2" the two agree; for any
            // other value the lookup and the update use different columns.
            if (isInstDetailAlreadyPresent(instituteDetailsBean.getCreatedByMob(), Listtype, instituteDetailsBean.getUdise_code())) {
                // With "2", every row carrying this UDISE is rewritten, including its
                // CREATEDBYMOB, which is how the creator mobile of an existing school row can
                // change.
                if (Listtype.equals("2")) {
                    insert_ret = database.update("InstituteDetails", values, ReportBaseColumn.InstituteDetails.UDISE + "=?", new String[]{instituteDetailsBean.getUdise_code()});
                } else {
                    insert_ret = database.update("InstituteDetails", values, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + "=?", new String[]{instituteDetailsBean.getCreatedByMob()});
                }
            } else {
                insert_ret = database.insert("InstituteDetails", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return insert_ret;
    }

    /**
     * With ListType "2", the CreatedByMob argument is compared against the UDISE column; with "1"
     * it is compared against CREATEDBYMOB; any other value leaves the cursor null and returns
     * null. It also returns null when no row matches, and only the first matching row is used. The
     * image columns are not in the projection, so those bean fields stay unset. The database is
     * closed before returning.
     */
    public InstituteDetailsBean getInstituteDetails(String CreatedByMob, String ListType) {

        InstituteDetailsBean instituteDetailsBean = null;
        openGeneralDatabase();
        String[] columns = new String[]{ReportBaseColumn.InstituteDetails.CREATEDBYMOB, ReportBaseColumn.InstituteDetails.UDISE, ReportBaseColumn.InstituteDetails.HM_NAME, ReportBaseColumn.InstituteDetails.INSTITUTENAME,
                ReportBaseColumn.InstituteDetails.SUPERVISOR_2,
                ReportBaseColumn.InstituteDetails.SUPERVISOR_1,
                ReportBaseColumn.InstituteDetails.SCHOOL_DISTRICT,
                ReportBaseColumn.InstituteDetails.SCHOOL_TALUKA,
                ReportBaseColumn.InstituteDetails.SCHOOL_STATE, ReportBaseColumn.InstituteDetails.SCHOOL_ADDRESS,
                ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2,
                ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4,
                ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6,
                ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8,
                ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10
                , ReportBaseColumn.InstituteDetails.SHORTSCHOOLNAME};

        Cursor cursor = null;


        // database.query with null group, having and order arguments, so when several rows match,
        // which one comes first is up to SQLite.
        if (ListType.equals("2")) {
            cursor = database.query("InstituteDetails", columns, ReportBaseColumn.InstituteDetails.UDISE + "=?", new String[]{String.valueOf(CreatedByMob)}, null, null, null);
        } else if (ListType.equals("1")) {
            cursor = database.query("InstituteDetails", columns, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + "=?", new String[]{String.valueOf(CreatedByMob)}, null, null, null);
        }

        // The null check covers ListType values other than "1" and "2"; moveToFirst covers an
        // empty result.
        if (cursor != null && cursor.moveToFirst()) {
            instituteDetailsBean = new InstituteDetailsBean();
            instituteDetailsBean.setCreatedByMob(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.CREATEDBYMOB)));
            instituteDetailsBean.setUdise_code(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.UDISE)));
            instituteDetailsBean.setHm_name(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.HM_NAME)));
            instituteDetailsBean.setInstName(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.INSTITUTENAME)));
            instituteDetailsBean.setSuperwise_2(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SUPERVISOR_2)));
            instituteDetailsBean.setSupervide_1(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SUPERVISOR_1)));

            instituteDetailsBean.setSchool_district(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_DISTRICT)));
            instituteDetailsBean.setSchool_taluka(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TALUKA)));
            instituteDetailsBean.setSchool_state(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_STATE)));
            instituteDetailsBean.setSchool_addrss(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_ADDRESS)));

            instituteDetailsBean.setTeacher1(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1)));
            instituteDetailsBean.setTeacher2(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2)));
            instituteDetailsBean.setTeacher3(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3)));
            instituteDetailsBean.setTeacher4(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4)));
            instituteDetailsBean.setTeacher5(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5)));
            instituteDetailsBean.setTeacher6(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6)));
            instituteDetailsBean.setTeacher7(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7)));
            instituteDetailsBean.setTeacher8(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8)));
            instituteDetailsBean.setTeacher9(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9)));
            instituteDetailsBean.setTeacher10(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10)));

            instituteDetailsBean.setShortSchoolName(cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SHORTSCHOOLNAME)));
        }
        if (cursor != null) cursor.close();
        closeGeneralDatabase();
        return instituteDetailsBean;
    }

    /**
     * Checks by CreatedByMob when ListType is "1" and by UDISE for any other value, and needs the
     * database already open.
     */
    private boolean isInstDetailAlreadyPresent(String mobile, String ListType, String Udise) {

        Cursor cursor;
        if (ListType.equals("1")) {
            String selectQuery = "SELECT id FROM InstituteDetails where CreatedByMob = ? ";
            cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(mobile)});
        } else {
            String selectQuery = "SELECT id FROM InstituteDetails where " + ReportBaseColumn.InstituteDetails.UDISE + " = ? ";
            cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(Udise)});
        }
        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }
    /**
     * Reads each row by column position, so it depends on the table's column order: 0 id, 1 name,
     * 2 image string, 3 creator mobile, 4 server id, 5 status, 6 header image, 7 footer image, 8
     * UDISE. If the table's column order changes, these fields end up in the wrong bean
     * properties. The database is opened and closed here.
     */
    public ArrayList<InstituteDetailsBean> getAllInstituteDetails() {

        openGeneralDatabase();
        InstituteDetailsBean instituteDetailsBean;
        ArrayList<InstituteDetailsBean> InstituteDetailsBeenlist = new ArrayList<InstituteDetailsBean>();
        Cursor cursor = null;
        // This is the rawQuery overload that also takes a CancellationSignal, passed as null here.
        cursor = database.rawQuery("select * from InstituteDetails", null, null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                instituteDetailsBean = new InstituteDetailsBean();
                instituteDetailsBean.setId(cursor.getString(0));
                instituteDetailsBean.setInstName(cursor.getString(1));
                instituteDetailsBean.setImageString(cursor.getString(2));
                instituteDetailsBean.setCreatedByMob(cursor.getString(3));
                instituteDetailsBean.setServerId(cursor.getString(4));
                instituteDetailsBean.setStatus(cursor.getString(5));
                instituteDetailsBean.setUdise_code(cursor.getString(8));
                instituteDetailsBean.setHeader_img(cursor.getString(6));
                instituteDetailsBean.setFooter_img(cursor.getString(7));
                InstituteDetailsBeenlist.add(instituteDetailsBean);
            } while (cursor.moveToNext());
        }
        cursor.close();

        closeGeneralDatabase();
        return InstituteDetailsBeenlist;
    }

    /**
     * Returns the mobile_number of an add_institute row marked active, or null.
     * simpleQueryForString returns the first column of the first result row and throws when there
     * is none; that exception is caught here, leaving null. If several rows are active, the first
     * one SQLite yields wins.
     */
    public String getIhMobile() {
        openGeneralDatabase();
        String ih_mobile_no = null;
        try {
            ih_mobile_no = database.compileStatement("select mobile_number from add_institute where active_status ='active'").simpleQueryForString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        closeGeneralDatabase();
        return ih_mobile_no;
    }

    /**
     * Same lookup for institute_name. When the query throws, including when no row is active, it
     * returns null before closeGeneralDatabase, so on that path the database stays open.
     */
    public String getActiveInstituteName() {
        openGeneralDatabase();
        String institutename = null;
        try {
            institutename = database.compileStatement("select institute_name from add_institute where active_status ='active'").simpleQueryForString();
        } catch (Exception e) {
            e.printStackTrace();
            // This return skips the close below, unlike the one-argument overload, which closes on
            // both paths.
            return null;
        }

        closeGeneralDatabase();
        return institutename;
    }

    /**
     * Runs the identical active-institute query; the argument does not enter the SQL. Unlike the
     * no-argument version, it closes the database after a caught exception and returns null.
     */
    public String getActiveInstituteName(String activename) {
        openGeneralDatabase();
        String institutename = null;

        try {
            institutename = database.compileStatement("select institute_name from add_institute where active_status ='active'").simpleQueryForString();
        } catch (Exception e) {
            e.printStackTrace();
        }


        closeGeneralDatabase();
        return institutename;
    }

    /**
     * Upserts an add_institute row keyed on institute_id. Both paths store Status 1 and
     * active_status "inactive", then flag one row as the Status 1 row. It returns false only when
     * an exception was caught, and the finally block closes the database.
     */
    public boolean insertInstitute(String ih_name, String institutename, int institute_id, String mobilenumber) {

        try {
            openGeneralDatabase();
            ContentValues values = new ContentValues();
            values.put("institute_id", institute_id);
            values.put("institute_name", institutename);
            values.put("ih_name", ih_name);
            values.put("mobile_number", mobilenumber);
            values.put("Status", 1);
            values.put("active_status", "inactive");
            // isInstitute opens the database and leaves it open, which the update or insert below
            // relies on.
            if (isInstitute(institute_id)) {
                // Uppercase INSTITUTE_ID still matches the institute_id column, because SQLite
                // column names ignore case.
                database.update("add_institute", values, "INSTITUTE_ID = ?", new String[]{String.valueOf(institute_id)});
                updateStatus(institute_id);
            } else {
                database.insert("add_institute", null, values);
                // getRecordCounter returns the first column of the last row its unordered select
                // yields. When that is the new row, say ID 3 after rows 1 and 2,
                // updateInstitute(3) sets Status 0 on rows 1 and 2 and Status 1 on row 3. Both
                // calls open and close the database themselves.
                updateInstitute(getRecordCounter());
            }

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            closeGeneralDatabase();
        }

        return true;
    }

    /**
     * Returns true when any row has this institute id. The int is pasted into a quoted SQL
     * literal, so only digits and a minus sign can appear in it. The database is opened and left
     * open.
     */
    private boolean isInstitute(int institute_id) {
        openGeneralDatabase();
        // Uppercase table and column names match add_institute and institute_id, because SQLite
        // identifiers ignore case.
        String query = "SELECT * FROM ADD_INSTITUTE WHERE INSTITUTE_ID = '" + institute_id + "'";
        Cursor cursor = database.rawQuery(query, null);
        boolean isPresent = cursor.getCount() > 0;
        cursor.close();
        return isPresent;
    }

    /**
     * Returns true when at least one row has active_status 'active'. The database is opened and
     * left open.
     */
    public boolean isActiveInststitude() {
        openGeneralDatabase();
        String query = "SELECT * FROM ADD_INSTITUTE WHERE active_status = 'active'";
        Cursor cursor = database.rawQuery(query, null);
        boolean isPresent = cursor.getCount() > 0;
        cursor.close();
        return isPresent;

    }

    /**
     * This runs two passes over one ContentValues. The first sets Status 0 on every row whose
     * INSTITUTE_ID differs, and the second sets Status 1 on the rows whose INSTITUTE_ID equals the
     * argument. The second put replaces the first value under the same key. Afterwards only rows
     * with that INSTITUTE_ID have Status 1, and none if no row has it.
     */
    private boolean updateStatus(int institute_id) {

        try {
            openGeneralDatabase();
            ContentValues cVals = new ContentValues();
            cVals.put("Status", 0);
            database.update("add_institute", cVals, "INSTITUTE_ID != ?", new String[]{String.valueOf(institute_id)});

            cVals.put("Status", 1);
            database.update("add_institute", cVals, "INSTITUTE_ID = ?", new String[]{String.valueOf(institute_id)});

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeGeneralDatabase();
        }
        // true is returned even when an update threw, so the result tells the caller nothing about
        // success.
        return true;
    }

    /**
     * Same two-pass Status flip as updateStatus, but keyed on the ID column instead of
     * INSTITUTE_ID. Example: updateInstitute(3) writes Status 0 to every row whose ID is not 3,
     * then Status 1 to row 3. It returns true even after a caught exception.
     */
    public boolean updateInstitute(int inst_tableId) {

        try {
            openGeneralDatabase();

            ContentValues values_Add_Inst = new ContentValues();
            values_Add_Inst.put("Status", 0);
            database.update("add_institute", values_Add_Inst, "ID != ?", new String[]{String.valueOf(inst_tableId)});

            // The second put replaces the Status entry in the same ContentValues, so this update
            // writes 1 only.
            values_Add_Inst.put("Status", 1);
            database.update("add_institute", values_Add_Inst, "ID = ?", new String[]{String.valueOf(inst_tableId)});

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeGeneralDatabase();
        }
        return true;
    }

    /**
     * The null where clause applies checkstatus to every row of add_institute. It returns true
     * even after a caught exception.
     */
    public boolean updateActiveStatusInstitute(String checkstatus) {

        try {
            openGeneralDatabase();

            ContentValues values_Add_Inst = new ContentValues();
            values_Add_Inst.put("active_status", checkstatus);
            // With no selection, SQLite updates all rows; passing null arguments is allowed
            // because there are no placeholders.
            database.update("add_institute", values_Add_Inst, null, null);


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeGeneralDatabase();
        }
        return true;
    }

    /**
     * Sets active_status only on the row with this ID. Example: the one-argument form with
     * "inactive" followed by this form with 3 and "active" leaves row 3 as the only active row.
     */
    public boolean updateActiveStatusInstitute(int inst_tableId, String checkstatus) {

        try {
            openGeneralDatabase();

            ContentValues values_Add_Inst = new ContentValues();
            values_Add_Inst.put("active_status", checkstatus);
            database.update("add_institute", values_Add_Inst, "ID = ?", new String[]{String.valueOf(inst_tableId)});


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeGeneralDatabase();

        }
        return true;
    }

    /**
     * Returns the first column of the last row from an unordered select on add_institute, or 0
     * when the table is empty. The database is opened and closed here.
     */
    public int getRecordCounter() throws SQLException {
        int inst_record_id = 0;
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM add_institute";
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {

            // moveToLast works because the count check above ensured at least one row.
            if (cursor.moveToLast()) {
                inst_record_id = cursor.getInt(0);
            }
        }
        cursor.close();
        closeGeneralDatabase();
        return inst_record_id;
    }

    /**
     * Returns every add_institute row as a bean, reading columns by position 0 to 6 (table id,
     * institute id, name, head name, mobile, status, active status). If a step throws, the list
     * returned holds whatever was collected before that. The finally block closes the database.
     */
    public ArrayList<AddInstituteBeans> getInstitutes() {
        ArrayList<AddInstituteBeans> institutesArrayList = new ArrayList<AddInstituteBeans>();
        openGeneralDatabase();
        try {
            Cursor cursor = database.rawQuery("select * from add_institute", null);

            // The count check and moveToFirst both have to pass, so an empty table yields an empty
            // list.
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    AddInstituteBeans addInstituteBean = new AddInstituteBeans();
                    addInstituteBean.setTableId(cursor.getInt(0));
                    addInstituteBean.setInstituteId(cursor.getInt(1));
                    addInstituteBean.setInstituteName(cursor.getString(2));
                    addInstituteBean.setIhName(cursor.getString(3));
                    addInstituteBean.setMobileNumber(cursor.getString(4));
                    addInstituteBean.setStatus(cursor.getInt(5));
                    addInstituteBean.setActiveStatus(cursor.getString(6));
                    institutesArrayList.add(addInstituteBean);

                } while (cursor.moveToNext());

            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            closeGeneralDatabase();
        }
        return institutesArrayList;
    }

    /**
     * Upserts a setting_table row keyed on class_id and section. Every write stores sent_to_server
     * "false" and status "deactive", whatever the earlier row held. It returns the last update
     * count or the new row id, or 0 after an exception. The database is closed at the end.
     */
    public long insertSettingDetails(SettingBeans bean) {

        long update_ret = 0;

        openGeneralDatabase();

        ContentValues values = new ContentValues();

        try {

            values.put("class_name", bean.getClass_name());
            values.put("session",bean.getSession());
            values.put("class_id",bean.getClass_id());
            values.put("stream",bean.getStream());
            values.put("section",bean.getSection());
            values.put("semister",bean.getSemister());
            values.put("classteacher",bean.getClassteacher());
            values.put("mobileno",bean.getMobileno());
            values.put("emailid",bean.getEmailid());
            // These two literals are written on both the insert and the update path.
            values.put("sent_to_server","false");
            values.put("status","deactive");
            values.put("field_10",bean.getField_10());
            values.put("ih_mobile",bean.getIh_mobile());
            values.put("teacher_mobile",bean.getTeacher_mobile());
            values.put("field_1",bean.getField_1());
            values.put("field_2",bean.getField_2());


            // getSettingDetails takes the class id first and the section second, and binds them in
            // the opposite order inside its own query.
            Cursor cursor = getSettingDetails(bean.getClass_id(), bean.getSection());

            // if data already exists
            if (cursor.getCount() > 0) {
                // Each pass runs the same update over all matching rows. With two matching rows,
                // the update runs twice, each time changing 2 rows, so update_ret ends as 2.
                if (cursor.moveToFirst()) {
                    do {
                        update_ret = database.update("setting_table", values, "class_id = ? and section = ?", new String[]{bean.getClass_id(), bean.getSection()});
                        Log.e("insertSettingDetails", "YES " + update_ret + " value");
                    } while (cursor.moveToNext());

                }

            } else { // new record to be added

                update_ret = database.insert("setting_table", null, values);

            }
            cursor.close();




        } catch (Exception e) {
            e.printStackTrace();
        }

        closeGeneralDatabase();

        return update_ret;

    }

    /**
     * Returns a cursor over setting_table rows with this section and class id, already moved to
     * its first row, or null when the query threw. It needs the database already open, and the
     * caller closes the cursor.
     */
    public Cursor getSettingDetails(String standard, String section) throws SQLException {

        Cursor cursor = null;

        try {

            String selectQuery = "select * from setting_table where section = ? and class_id = ?";
            // Arguments bind as section then class id, matching the placeholder order of this
            // query, not the parameter order.
            cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(section), String.valueOf(standard)});

            if (cursor != null) {

                cursor.moveToFirst();
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        return cursor;
    }

    /**
     * Returns column 4 of the first add_institute row with STATUS 1, which getInstitutes reads as
     * the mobile number, or "" when no row has that status. The early return inside the inner if
     * leaves the database open; only the fall-through path closes it.
     */
    public String getActiveClass() {
        String activestandard = "";
        openGeneralDatabase();
        String selectQuery = "Select * from ADD_INSTITUTE WHERE STATUS = 1";
        Cursor cursor = database.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                // Column 4 is read by position, so this depends on the add_institute column order.
                activestandard = cursor.getString(4);
                cursor.close();
                return activestandard;
            }

        }
        cursor.close();
        closeGeneralDatabase();
        return activestandard;
    }

    /**
     * Upserts an exam schedule row keyed on ten columns: date, exam name, subject, start and end
     * time, MARK, and field_3 to field_6. Every key column is also written, so an update only
     * resets field_2 to "false" and rewrites the two mobiles. It returns rows updated or the new
     * row id, or 0 after an exception, and closes the database at the end.
     */
    public long insertExamScheduleFromServer(String date, String examname, String subject, String starttime, String endtime, String stu_vst, String f3, String f4, String classid, String sectionid, String ih_mob, String teacher_mob) {

        long insert_rot = 0;
        openGeneralDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(ReportBaseColumn.ExamSchedule.DATE, date);
            values.put(ReportBaseColumn.ExamSchedule.EXAM_NAME, examname);
            values.put(ReportBaseColumn.ExamSchedule.SUBJECTNAME, subject);
            values.put(ReportBaseColumn.ExamSchedule.STARTTIME, starttime);
            values.put(ReportBaseColumn.ExamSchedule.ENDTIME, endtime);
            // The MARK column receives stu_vst, while field_5 and field_6 receive the class id and
            // section id.
            values.put(ReportBaseColumn.ExamSchedule.MARK, stu_vst);
            values.put("field_2", "false");
            values.put("field_3", f3);
            values.put("field_4", f4);
            values.put("field_5", classid);
            values.put("field_6", sectionid);
            values.put("ih_mobile", ih_mob);
            values.put("teacher_mobile", teacher_mob);

            // The lookup uses the same ten values in the same order as the update's condition
            // below.
            if (updateExamScheduleFromserver(date, examname, subject, starttime, endtime, stu_vst, f3, f4, classid, sectionid)) {
                insert_rot = database.update(TableCreateQueries.TABLE_NAME_EXAM_SCHEDULE, values, ReportBaseColumn.ExamSchedule.DATE + "=? and " + ReportBaseColumn.ExamSchedule.EXAM_NAME + "=? and " + ReportBaseColumn.ExamSchedule.SUBJECTNAME + "=? and " + ReportBaseColumn.ExamSchedule.STARTTIME + "=? and " + ReportBaseColumn.ExamSchedule.ENDTIME + "=? and " + ReportBaseColumn.ExamSchedule.MARK + "=? and field_3=? and field_4=? and field_5=? and field_6=?", new String[]{date, examname, subject, starttime, endtime, stu_vst, f3, f4, classid, sectionid});
                Log.e("insertSettingDetails", "YES");
            } else {
                insert_rot = database.insert(TableCreateQueries.TABLE_NAME_EXAM_SCHEDULE, null, values);
                Log.e("insertSettingDetails", "YES");
            }


        } catch (Exception e) {

            e.printStackTrace();

        }
        closeGeneralDatabase();
        return insert_rot;
    }

    /**
     * Returns true when a schedule row matches all ten values exactly; it needs the database open
     * and leaves it open.
     */
    private boolean updateExamScheduleFromserver(String date, String examname, String subject, String starttime, String endtime, String stu_vst, String f3, String f4, String classid, String sectionid) {

        boolean flag = false;
        String query = "select * from " + TableCreateQueries.TABLE_NAME_EXAM_SCHEDULE + " where " + ReportBaseColumn.ExamSchedule.DATE + "=? and " + ReportBaseColumn.ExamSchedule.EXAM_NAME + "=? and " + ReportBaseColumn.ExamSchedule.SUBJECTNAME + "=? and " + ReportBaseColumn.ExamSchedule.STARTTIME + "=? and " + ReportBaseColumn.ExamSchedule.ENDTIME + "=? and " + ReportBaseColumn.ExamSchedule.MARK + "=? and field_3=? and field_4=? and field_5=? and field_6=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(date), String.valueOf(examname), String.valueOf(subject), String.valueOf(starttime), String.valueOf(endtime), String.valueOf(stu_vst), String.valueOf(f3), String.valueOf(f4), String.valueOf(classid), String.valueOf(sectionid)});
        if (cursor.getCount() > 0) {
            flag = true;
        }

        cursor.close();
        return flag;
    }

    /**
     * Generic single-column filter. The table and column names are pasted into the SQL, and only
     * the value is bound. The table must have an ID column for the descending order. The database
     * must already be open, and the caller closes the cursor.
     */
    public Cursor getTablesDataTemp(String stud_test_marks, String colum, String value2) {

        String selectQ = "select * from " + stud_test_marks + " where " + colum + "= ?" + " order by ID desc";
        return database.rawQuery(selectQ, new String[]{String.valueOf(value2)});
    }

    /**
     * Three-column AND filter. Bound values go in order: value1 for colum, value2 for colum2,
     * value3 for colum3. The ordering and ownership rules match the single-column form.
     */
    public Cursor getTablesDataTemp(String stud_test_marks, String colum, String colum2, String value1, String value2, String colum3, String value3) {

        String selectQ = "select * from " + stud_test_marks + " where " + colum + "= ?" + " AND " + colum2 + " = ?" + " AND " + colum3 + " = ?" + " order by ID desc";
        return database.rawQuery(selectQ, new String[]{String.valueOf(value1), String.valueOf(value2), String.valueOf(value3)});
    }

    /**
     * Same as the single-column getTablesDataTemp, but ordered by _id, for tables such as fees
     * that use that key name.
     */
    public Cursor getTablesFeesDataTemp(String stud_test_marks, String colum, String value2) {

        String selectQ = "select * from " + stud_test_marks + " where " + colum + "= ?" + " order by _id desc";
        return database.rawQuery(selectQ, new String[]{String.valueOf(value2)});

    }

    /**
     * value3 is the name of the column to sort by and is pasted into ORDER BY, not bound. Example:
     * "test_date" sorts by that column, newest first.
     */
    public Cursor getTablesDataTemp2(String stud_test_marks, String colum, String value2, String value3) {
        String selectQ = "select * from " + stud_test_marks + " where " + colum + "= ?" + " order by " + value3 + " desc";
        return database.rawQuery(selectQ, new String[]{String.valueOf(value2)});
    }

    /**
     * Binds value2 to colum and vlaue1 to colum1, and sorts descending by the column named in
     * value3.
     */
    public Cursor getTablesDataTemp2(String stud_test_marks, String colum, String value2, String colum1, String vlaue1, String value3) {
        String selectQ = "select * from " + stud_test_marks + " where " + colum + "= ?" + " AND " + colum1 + "= ?" + " order by " + value3 + " desc";
        return database.rawQuery(selectQ, new String[]{String.valueOf(value2), String.valueOf(vlaue1)});
    }

    /**
     * Upserts a subject note keyed on date, chapter, topic, note text, subject, teacher mobile,
     * class id and section id. up_count and sent_server are not stored. Status is always "false",
     * and field_1 receives fileType. It returns rows updated, the new row id, or 0 after an
     * exception, and closes the database at the end.
     */
    public long insertSubjectNotesFromServer(int up_count, String date, String chapter, String topic, String subjectnot, String subject, String sent_server, String teacher_mobile, int class_id, String sectionId, String fileType, String ih_mob, String teacher_mob) {
        long insert_rot = 0;
        openGeneralDatabase();

        try {
            ContentValues values = new ContentValues();
            values.put(ReportBaseColumn.SubjectNotes.DATE, date);
            values.put(ReportBaseColumn.SubjectNotes.CHAPTER, chapter);
            values.put(ReportBaseColumn.SubjectNotes.TOPIC, topic);
            values.put(ReportBaseColumn.SubjectNotes.SUBJECTNOTES, subjectnot);
            values.put(ReportBaseColumn.SubjectNotes.SUBJECT, subject);
            values.put("teacher_mobile", teacher_mobile);
            values.put(ReportBaseColumn.Common_Cols.CLASSID, class_id);
            values.put(ReportBaseColumn.Common_Cols.SECTIONID, sectionId);
            values.put("Status", "false");
            values.put("field_1", fileType);
            values.put("ih_mobile", ih_mob);
            // ContentValues keeps one value per key, so the stored teacher_mobile is teacher_mob;
            // the lookup and the update's condition both use the teacher_mobile argument instead.
            values.put("teacher_mobile", teacher_mob);

            // The lookup binds the same values as the update below, except that class_id is pasted
            // into its SQL as a number rather than bound.
            if (updateSubjectNotesFromServer(date, chapter, topic, subjectnot, subject, teacher_mobile, class_id, sectionId)) {
                insert_rot = database.update(TableCreateQueries.TABLE_NAME_SUBJECT_NOTES, values, ReportBaseColumn.SubjectNotes.DATE + "=? and " + ReportBaseColumn.SubjectNotes.CHAPTER + "=? and " + ReportBaseColumn.SubjectNotes.TOPIC + "=? and " + ReportBaseColumn.SubjectNotes.SUBJECTNOTES + "=? and " + ReportBaseColumn.SubjectNotes.SUBJECT + "=? and teacher_mobile=? and " + ReportBaseColumn.Common_Cols.CLASSID + "=? and " + ReportBaseColumn.Common_Cols.SECTIONID + "=? ", new String[]{date, chapter, topic, subjectnot, subject, teacher_mobile, String.valueOf(class_id), sectionId});
                System.out.println("Value updated successfully " + insert_rot);

            } else {
                insert_rot = database.insert(TableCreateQueries.TABLE_NAME_SUBJECT_NOTES, null, values);
                System.out.println("Value inserted successfully " + insert_rot);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        closeGeneralDatabase();
        return insert_rot;
    }

    /**
     * Returns true when a row matches all eight values. class_id is an int pasted into the SQL,
     * and the other seven are bound. The database must be open.
     */
    private boolean updateSubjectNotesFromServer(String date, String chapter, String topic, String subjectnot, String subject, String teacher_mobile, int class_id, String sectionId) {
        boolean flag = false;
        // Seven placeholders; the bound array below has seven entries, in the same order as the
        // columns.
        String query = "select * from " + TableCreateQueries.TABLE_NAME_SUBJECT_NOTES + " where " + ReportBaseColumn.SubjectNotes.DATE + "=? and " + ReportBaseColumn.SubjectNotes.CHAPTER + "=? and " + ReportBaseColumn.SubjectNotes.TOPIC + "=? and " + ReportBaseColumn.SubjectNotes.SUBJECTNOTES + "=? and " + ReportBaseColumn.SubjectNotes.SUBJECT + "=? and teacher_mobile=? and " + ReportBaseColumn.Common_Cols.CLASSID + "=" + class_id + " and " + ReportBaseColumn.Common_Cols.SECTIONID + "=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(date), String.valueOf(chapter), String.valueOf(topic), String.valueOf(subjectnot), String.valueOf(subject), String.valueOf(teacher_mobile), String.valueOf(sectionId)});
        if (cursor.getCount() > 0) {
            flag = true;
        }
        cursor.close();
        return flag;
    }

    /**
     * Finds the first stud_registration row whose field_4 equals user and returns field_2 and
     * field_3 joined by "#". Example: "7" and "2" give "7#2". It returns null when no row matches,
     * and a NULL column appears as the text "null". The database must already be open.
     */
    public String getClassAndBatchId(String user) throws SQLException {

        String select_query = "Select field_2,field_3 from stud_registration where field_4=?";
        Cursor c = database.rawQuery(select_query, new String[]{String.valueOf(user)});
        String cationId = null;
        if (c.getCount() > 0) {
            c.moveToFirst();
            // Callers can split on "#" to get the two ids back, which only works if neither stored
            // value contains "#".
            cationId = c.getString(c.getColumnIndex("field_2")) + "#" + c.getString(c.getColumnIndex("field_3"));
        }
        c.close();
        return cationId;

    }

    /**
     * Upserts a test-marks row keyed on nine columns. It neither opens nor closes the database, so
     * the caller must have opened it. Every key column is also written, so an update only resets
     * sent_to_server to "false" and rewrites the two mobiles. It returns rows updated, the new row
     * id, or 0 after an exception.
     */
    public long insertTestFromServer(String testno, String testname, String topic, String outofmarks, String obtained_marks, String test_date, String field_1, String field_2, String field_3, String ih_mob, String teacher_mob) {
        Log.e("insert", "1");
        long insert_rot = 0;
        try {

            ContentValues values = new ContentValues();
            values.put("testno", testno);
            values.put("testname", testname);
            values.put("topic", topic);
            values.put("outofmarks", outofmarks);
            values.put("obtained_marks", obtained_marks);
            values.put("test_date", test_date);
            values.put("field_1", field_1);
            values.put("field_2", field_2);
            values.put("field_3", field_3);
            values.put("sent_to_server", "false");
            values.put("ih_mobile", ih_mob);
            values.put("teacher_mobile", teacher_mob);

            if (updateTestFromserver(field_1, testno, topic, testname, outofmarks, obtained_marks, test_date, field_2, field_3)) {

                // Field_1, Field_2 and Field_3 match the field_1 to field_3 columns because SQLite
                // ignores case in column names. The lookup lists testname before topic and this
                // condition lists topic first, but each value is bound to the same column in both.
                insert_rot = database.update("stud_test_marks", values, "Field_1=? and testno=? and topic=? and testname=? and  outofmarks=? and obtained_marks=? and test_date=? and Field_2=? and Field_3=?", new String[]{field_1, String.valueOf(testno), topic, testname, String.valueOf(outofmarks), String.valueOf(obtained_marks), test_date, field_2, field_3});
                Log.e("no of values updated", "YES " + insert_rot);

            } else {
                insert_rot = database.insert("stud_test_marks", null, values);
                Log.e("insertSettingDetails", "YES");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return insert_rot;
    }

    private boolean updateTestFromserver(String field_1, String testno, String topic, String testname, String outofmarks, String obtained_marks, String test_date, String field_2, String field_3) {
        boolean flag = false;
        String query = "select * from stud_test_marks where  Field_1=? and testno=? and testname=? and topic=? and outofmarks=? and obtained_marks=? and  test_date=? and Field_2=? and  Field_3=?";
        Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(field_1), String.valueOf(testno), String.valueOf(testname), String.valueOf(topic), String.valueOf(outofmarks), String.valueOf(obtained_marks), String.valueOf(test_date), String.valueOf(field_2), String.valueOf(field_3)});
        if (cursor.getCount() > 0) {
            flag = true;
        }

        cursor.close();
        return flag;
    }

    /**
     * Pairs each stud_test_marks row of the given test with every registration row whose roll_no
     * equals its stud_id, so a roll number registered twice yields two result rows. It returns
     * null when the query throws. The database must be open, and the caller closes the cursor.
     */
    public Cursor getTestMarks(String test_no) throws SQLException {

        Cursor cursor_for_table = null;
        try {
            // The join condition sits in WHERE rather than in an ON clause; SQLite treats this
            // INNER JOIN the same either way.
            String sql = "SELECT s.* , c.roll_no FROM  stud_test_marks s INNER JOIN stud_registration c  where c.roll_no = s.stud_id  and s.testno = ?";
            cursor_for_table = database.rawQuery(sql, new String[]{String.valueOf(test_no)});

        } catch (Exception e) {
            e.printStackTrace();
        }

        return cursor_for_table;

    }

    /**
     * Upserts an EZEE_TEST row by TEST_ID. An existing row only gets its name replaced; a new row
     * also gets Status "DOWNLOAD". It returns whether the write touched a row. The finally blocks
     * close the cursor and the database on both return paths, and after a caught exception the
     * method falls through to return true.
     */
    public boolean insertWeltaVioList(int test_id, String test_name) {

        openGeneralDatabase();
        // The int is pasted into a quoted SQL literal, so only digits and a minus sign can appear.
        String selectQuery = "Select * from EZEE_TEST WHERE TEST_ID = '" + test_id + "'";
        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {

            try {

                ContentValues val_add = new ContentValues();
                val_add.put("TEST_NAME", test_name);

                // update returns the number of rows changed, so true here means at least one row
                // was renamed.
                int ret_add = database.update("EZEE_TEST", val_add, "TEST_ID = ?", new String[]{String.valueOf(test_id)});
                if (ret_add > 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                closeGeneralDatabase();
            }
        } else {

            try {
                ContentValues val_in = new ContentValues();
                val_in.put("TEST_ID", test_id);
                val_in.put("TEST_NAME", test_name);
                // Status is written only on insert, so renaming an existing test keeps whatever
                // Status it had.
                val_in.put("Status", "DOWNLOAD");

                long val = database.insert("EZEE_TEST", null, val_in);

                if (val > 0) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
                closeGeneralDatabase();
            }
        }
        return true;
    }

    /**
     * Inserts one student_attendance row per bean, with no duplicate check, so sending the same
     * list twice stores every row twice. It returns the result of the last insert: a row id, -1 if
     * that insert failed, or 0 for an empty list. The database is closed at the end.
     */
    public long insertAttendanceDetails(ArrayList<Stud_Attend_Bean> bean_list) {

        openGeneralDatabase();
        long insert_ret = 0;

        ContentValues val;

        for (int i = 0; i < bean_list.size(); i++) {

            val = new ContentValues();
            val.put("sno", bean_list.get(i).getSno());
            val.put("present", bean_list.get(i).getPresent());
            val.put("login_id", bean_list.get(i).getLogin_id());
            val.put("attendance_date", bean_list.get(i).getAttendance_date());
            val.put("class_setting_id", bean_list.get(i).getClass_setting_id());
            val.put("stud_reg_sno", bean_list.get(i).getStud_reg_sno());
            val.put("android_stud_sno", bean_list.get(i).getAndroid_stud_sno());
            val.put("faculty_mob", bean_list.get(i).getFaculty_mob());
            val.put("inst_head_mob", bean_list.get(i).getInst_head_mob());
            val.put("attendance_type", bean_list.get(i).getAttendance_type());
            val.put("absent_count", bean_list.get(i).getAbsent_count());
            val.put("inst_id", bean_list.get(i).getInst_id());
            val.put("created_by", bean_list.get(i).getCreated_by());
            val.put("modify_by", bean_list.get(i).getModify_by());
            val.put("modify_date", bean_list.get(i).getModify_date());
            val.put("server_id", bean_list.get(i).getServer_id());
            val.put("absent_boys_count", bean_list.get(i).getAbsent_boys_count());
            val.put("absent_girls_count", bean_list.get(i).getAbsent_girls_count());
            val.put("total_boys_count", bean_list.get(i).getTotal_boys_count());
            val.put("total_girls_count", bean_list.get(i).getTotal_girls_count());
            val.put("total_count", bean_list.get(i).getTotal_count());
            val.put("imei", bean_list.get(i).getImei());

            // Each iteration overwrites insert_ret, so a failure in an earlier item is not visible
            // in the return value.
            insert_ret = database.insert("student_attendance", null, val);

        }

        closeGeneralDatabase();

        return insert_ret;
    }

    /**
     * Returns true when some attendance row has this faculty mobile and this institute-head
     * mobile. The database is closed on both return paths.
     */
    public boolean isStudentRecordAvailable(String inst_head, String teacher_mob) {

        openGeneralDatabase();
        String selectQuery = "SELECT * FROM student_attendance where faculty_mob = ? AND inst_head_mob = ?";
        // Arguments bind in the order of the placeholders, teacher_mob then inst_head, which is
        // the reverse of the parameter list.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(teacher_mob), String.valueOf(inst_head)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.close();
            closeGeneralDatabase();
            return true;

        }
        cursor.close();
        closeGeneralDatabase();
        return false;
    }

    /**
     * Deletes every student_attendance row, not only those for one class or date.
     */
    public void deleteAttendanceFor() {

        openGeneralDatabase();

        try {

            database.delete("student_attendance", null, null);

        } catch (Exception e) {

            e.printStackTrace();
        }

        // Closes the handle directly rather than through the helper, so the helper has to reopen
        // the database on the next openGeneralDatabase.
        database.close();
    }

    /**
     * Returns the stud_reg_sno of every attendance row matching type, date and setting id, in the
     * order SQLite yields them, or an empty list. The database is opened and closed here.
     */
    public ArrayList<String> getAbsentStudentId(String type, String date, String settingid) {
        ArrayList<String> bean_list = new ArrayList<String>();
        bean_list.clear();
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM student_attendance where attendance_type =? and attendance_date=? and class_setting_id=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(type), String.valueOf(date), String.valueOf(settingid)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                bean_list.add(cursor.getString(cursor.getColumnIndex("stud_reg_sno")));
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeGeneralDatabase();
        return bean_list;
    }

    /**
     * Returns created_by from the attendance rows matching type, date and setting id. The loop
     * overwrites on each row, so the last row wins. It returns "" when no row matches and may
     * return null when the column is NULL.
     */
    public String getCreatedBy(String type, String date, String settingid) {

        openGeneralDatabase();
        String created_by = "";

        String selectQuery = "SELECT * FROM student_attendance where attendance_type =? and attendance_date=? and class_setting_id=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(type), String.valueOf(date), String.valueOf(settingid)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                created_by = cursor.getString(cursor.getColumnIndex("created_by"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeGeneralDatabase();
        return created_by;
    }

    /**
     * Same as getCreatedBy but for modify_by: the last matching row wins, and "" means no row
     * matched.
     */
    public String getModifiedBy(String type, String date, String settingid) {

        openGeneralDatabase();
        String modified_by = "";

        String selectQuery = "SELECT * FROM student_attendance where attendance_type =? and attendance_date=? and class_setting_id=?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(type), String.valueOf(date), String.valueOf(settingid)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                modified_by = cursor.getString(cursor.getColumnIndex("modify_by"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeGeneralDatabase();
        return modified_by;
    }

    /**
     * Returns one bean per (class_setting_id, attendance_type) pair recorded on this date. With
     * SELECT * and GROUP BY, SQLite takes the other columns from one row of each group. Example:
     * 30 rows for setting 5 lecture 1 and 30 for setting 5 lecture 2 give 2 beans, each carrying
     * one row's student fields.
     */
    public ArrayList<Stud_Attend_Bean> getAbsentStudentDateWise(String date) {

        ArrayList<Stud_Attend_Bean> bean_list = new ArrayList<Stud_Attend_Bean>();
        bean_list.clear();
        openGeneralDatabase();

        // The per-student fields in each bean come from an arbitrary row in its group; only the
        // grouped columns and the shared counts are meaningful per group.
        String selectQuery = "SELECT * FROM student_attendance where attendance_date=? GROUP BY class_setting_id , attendance_type";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(date)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                Stud_Attend_Bean temp_bean = new Stud_Attend_Bean();

                temp_bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                temp_bean.setSno(cursor.getString(cursor.getColumnIndex("sno")));
                temp_bean.setPresent(cursor.getString(cursor.getColumnIndex("present")));
                temp_bean.setLogin_id(cursor.getString(cursor.getColumnIndex("login_id")));
                temp_bean.setAttendance_date(cursor.getString(cursor.getColumnIndex("attendance_date")));
                temp_bean.setClass_setting_id(cursor.getString(cursor.getColumnIndex("class_setting_id")));
                temp_bean.setStud_reg_sno(cursor.getString(cursor.getColumnIndex("stud_reg_sno")));
                temp_bean.setAndroid_stud_sno(cursor.getString(cursor.getColumnIndex("android_stud_sno")));
                temp_bean.setFaculty_mob(cursor.getString(cursor.getColumnIndex("faculty_mob")));
                temp_bean.setInst_head_mob(cursor.getString(cursor.getColumnIndex("inst_head_mob")));
                temp_bean.setAttendance_type(cursor.getString(cursor.getColumnIndex("attendance_type")));
                temp_bean.setAbsent_count(cursor.getString(cursor.getColumnIndex("absent_count")));
                temp_bean.setInst_id(cursor.getString(cursor.getColumnIndex("inst_id")));
                temp_bean.setCreated_by(cursor.getString(cursor.getColumnIndex("created_by")));
                temp_bean.setModify_by(cursor.getString(cursor.getColumnIndex("modify_by")));
                temp_bean.setModify_date(cursor.getString(cursor.getColumnIndex("modify_date")));
                temp_bean.setServer_id(cursor.getString(cursor.getColumnIndex("server_id")));
                temp_bean.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                temp_bean.setAbsent_boys_count(cursor.getString(cursor.getColumnIndex("absent_boys_count")));
                temp_bean.setAbsent_girls_count(cursor.getString(cursor.getColumnIndex("absent_girls_count")));
                temp_bean.setTotal_boys_count(cursor.getString(cursor.getColumnIndex("total_boys_count")));
                temp_bean.setTotal_girls_count(cursor.getString(cursor.getColumnIndex("total_girls_count")));
                temp_bean.setTotal_count(cursor.getString(cursor.getColumnIndex("total_count")));

                bean_list.add(temp_bean);

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeGeneralDatabase();
        return bean_list;
    }

    /**
     * Same shape as getAbsentStudentDateWise(date), limited to one setting id, so it yields one
     * bean per attendance type recorded that day.
     */
    public ArrayList<Stud_Attend_Bean> getStudentAttendenceDateWise(String date, String settingid) {

        ArrayList<Stud_Attend_Bean> bean_list = new ArrayList<Stud_Attend_Bean>();
        bean_list.clear();
        openGeneralDatabase();

        // The grouping is by attendance_type alone, because date and setting are already fixed by
        // the WHERE clause.
        String selectQuery = "SELECT * FROM student_attendance where attendance_date=? AND " +
                "class_setting_id=?" + " GROUP BY (attendance_type)";

        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(settingid)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                Stud_Attend_Bean temp_bean = new Stud_Attend_Bean();

                temp_bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                temp_bean.setSno(cursor.getString(cursor.getColumnIndex("sno")));
                temp_bean.setPresent(cursor.getString(cursor.getColumnIndex("present")));
                temp_bean.setLogin_id(cursor.getString(cursor.getColumnIndex("login_id")));
                temp_bean.setAttendance_date(cursor.getString(cursor.getColumnIndex("attendance_date")));
                temp_bean.setClass_setting_id(cursor.getString(cursor.getColumnIndex("class_setting_id")));
                temp_bean.setStud_reg_sno(cursor.getString(cursor.getColumnIndex("stud_reg_sno")));
                temp_bean.setAndroid_stud_sno(cursor.getString(cursor.getColumnIndex("android_stud_sno")));
                temp_bean.setFaculty_mob(cursor.getString(cursor.getColumnIndex("faculty_mob")));
                temp_bean.setInst_head_mob(cursor.getString(cursor.getColumnIndex("inst_head_mob")));
                temp_bean.setAttendance_type(cursor.getString(cursor.getColumnIndex("attendance_type")));
                temp_bean.setAbsent_count(cursor.getString(cursor.getColumnIndex("absent_count")));
                temp_bean.setInst_id(cursor.getString(cursor.getColumnIndex("inst_id")));
                temp_bean.setCreated_by(cursor.getString(cursor.getColumnIndex("created_by")));
                temp_bean.setModify_by(cursor.getString(cursor.getColumnIndex("modify_by")));
                temp_bean.setModify_date(cursor.getString(cursor.getColumnIndex("modify_date")));
                temp_bean.setServer_id(cursor.getString(cursor.getColumnIndex("server_id")));
                temp_bean.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                temp_bean.setAbsent_boys_count(cursor.getString(cursor.getColumnIndex("absent_boys_count")));
                temp_bean.setAbsent_girls_count(cursor.getString(cursor.getColumnIndex("absent_girls_count")));
                temp_bean.setTotal_boys_count(cursor.getString(cursor.getColumnIndex("total_boys_count")));
                temp_bean.setTotal_girls_count(cursor.getString(cursor.getColumnIndex("total_girls_count")));
                temp_bean.setTotal_count(cursor.getString(cursor.getColumnIndex("total_count")));

                bean_list.add(temp_bean);

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeGeneralDatabase();
        return bean_list;
    }

    /**
     * Returns each distinct attendance_date for the setting between monthFirstDate and
     * currentDate, both inclusive. The dates are compared as text, so the range follows calendar
     * order only when they are stored year first with zero padding, such as yyyy-MM-dd.
     */
    public ArrayList<String> getStudentAttendenceForMonth(String settingclassid, String currentDate, String monthFirstDate) {

        ArrayList<String> bean_list = new ArrayList<String>();
        bean_list.clear();
        openGeneralDatabase();

        // currentDate binds as the upper bound and monthFirstDate as the lower; passing them
        // swapped gives an empty list.
        String selectQuery = "SELECT * FROM student_attendance where class_setting_id=? AND attendance_date<= ? AND attendance_date>= ? GROUP BY (attendance_date)";

        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(settingclassid), String.valueOf(currentDate), String.valueOf(monthFirstDate)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                bean_list.add(cursor.getString(cursor.getColumnIndex("attendance_date")));

            } while (cursor.moveToNext());
        }
        cursor.close();
        closeGeneralDatabase();
        return bean_list;
    }

    /**
     * Returns one bean per attendance type recorded for this student (stud_reg_sno) on this date,
     * each taken from one row of its group.
     */
    public ArrayList<Stud_Attend_Bean> getAbsentStudentDateWise(String date, String rolliD) {
        ArrayList<Stud_Attend_Bean> bean_list = new ArrayList<Stud_Attend_Bean>();

        bean_list.clear();

        openGeneralDatabase();

        // Grouping leaves one row per type, so a student marked twice for the same type on one day
        // still yields one bean.
        String selectQuery = "SELECT * FROM student_attendance where attendance_date=? AND stud_reg_sno=? GROUP BY attendance_type";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(rolliD)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {

                Stud_Attend_Bean temp_bean = new Stud_Attend_Bean();

                temp_bean.setId(cursor.getString(cursor.getColumnIndex("id")));
                temp_bean.setSno(cursor.getString(cursor.getColumnIndex("sno")));
                temp_bean.setPresent(cursor.getString(cursor.getColumnIndex("present")));
                temp_bean.setLogin_id(cursor.getString(cursor.getColumnIndex("login_id")));
                temp_bean.setAttendance_date(cursor.getString(cursor.getColumnIndex("attendance_date")));
                temp_bean.setClass_setting_id(cursor.getString(cursor.getColumnIndex("class_setting_id")));
                temp_bean.setStud_reg_sno(cursor.getString(cursor.getColumnIndex("stud_reg_sno")));
                temp_bean.setAndroid_stud_sno(cursor.getString(cursor.getColumnIndex("android_stud_sno")));
                temp_bean.setFaculty_mob(cursor.getString(cursor.getColumnIndex("faculty_mob")));
                temp_bean.setInst_head_mob(cursor.getString(cursor.getColumnIndex("inst_head_mob")));
                temp_bean.setAttendance_type(cursor.getString(cursor.getColumnIndex("attendance_type")));
                temp_bean.setAbsent_count(cursor.getString(cursor.getColumnIndex("absent_count")));
                temp_bean.setInst_id(cursor.getString(cursor.getColumnIndex("inst_id")));
                temp_bean.setCreated_by(cursor.getString(cursor.getColumnIndex("created_by")));
                temp_bean.setModify_by(cursor.getString(cursor.getColumnIndex("modify_by")));
                temp_bean.setModify_date(cursor.getString(cursor.getColumnIndex("modify_date")));
                temp_bean.setServer_id(cursor.getString(cursor.getColumnIndex("server_id")));
                temp_bean.setImei(cursor.getString(cursor.getColumnIndex("imei")));
                temp_bean.setAbsent_boys_count(cursor.getString(cursor.getColumnIndex("absent_boys_count")));
                temp_bean.setAbsent_girls_count(cursor.getString(cursor.getColumnIndex("absent_girls_count")));
                temp_bean.setTotal_boys_count(cursor.getString(cursor.getColumnIndex("total_boys_count")));
                temp_bean.setTotal_girls_count(cursor.getString(cursor.getColumnIndex("total_girls_count")));
                temp_bean.setTotal_count(cursor.getString(cursor.getColumnIndex("total_count")));

                bean_list.add(temp_bean);

            } while (cursor.moveToNext());

        }
        cursor.close();
        closeGeneralDatabase();
        return bean_list;
    }

    /**
     * Returns section and class_id joined by "#" for the setting_table row whose field_10 matches,
     * with the last matching row winning. Example: section "A" and class 5 give "A#5". It returns
     * "" when no row matches and leaves the database open.
     */
    public String getSectionAndClassId(String sql_id) {

        String sql_class_section_id = "";
        openGeneralDatabase();
        String selectQuery = "select * from Setting_Table where  field_10 =?";

        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(sql_id)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Setting_Table in the query and setting_table elsewhere name the same table,
                // because SQLite table names ignore case.
                sql_class_section_id = cursor.getString(cursor.getColumnIndex("section")) + "#" + cursor.getString(cursor.getColumnIndex("class_id"));

            } while (cursor.moveToNext());

        }

        cursor.close();
        return sql_class_section_id;
    }

    /**
     * Returns true when any attendance row exists for this setting id. LIMIT 1 means the loop body
     * runs at most once.
     */
    public boolean isPresent(String setting_Table_id) {
        boolean flag = false;
        openGeneralDatabase();
        String select_query = "SELECT * FROM student_attendance where class_setting_id=? LIMIT 1";

        Cursor cursor = database.rawQuery(select_query, new String[]{String.valueOf(setting_Table_id)});

        if (cursor.moveToFirst()) {
            do {
                flag = true;

            } while (cursor.moveToNext());
        }

        cursor.close();
        closeGeneralDatabase();
        return flag;
    }

    /**
     * Returns the present value of one attendance row for this student and attendance type, or ""
     * when there is none. Without ORDER BY, which of several matching rows is returned is up to
     * SQLite.
     */
    public String isRollPresent(String stud_roll_reg_sno, String lecture) {
        String attendance = "";
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM student_attendance where stud_reg_sno=? AND attendance_type=?" + " LIMIT 1";

        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(stud_roll_reg_sno), String.valueOf(lecture)});

        if (cursor.moveToFirst()) {
            do {
                attendance = cursor.getString(cursor.getColumnIndex("present"));
            } while (cursor.moveToNext());
        }
        cursor.close();
        closeGeneralDatabase();
        return attendance;
    }

    /**
     * Builds first name, father name and last name separated by spaces from the stud_registration
     * row whose field_6 matches. Example: parts "X", "Y" and "Z" give "X Y Z". A NULL part becomes
     * the text "null", and no match gives "". field_6 holds the sno stored by
     * insertStudentRegistrationFromServer.
     */
    public String getName(String sqlId) {
        String studentsqlID = "";
        openGeneralDatabase();
        String select_query = "SELECT * FROM stud_registration where field_6=? LIMIT 1";

        Cursor cursor = database.rawQuery(select_query, new String[]{String.valueOf(sqlId)});

        if (cursor.moveToFirst()) {
            do {
                String fname = cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Student_Reg.FIRST_NAME));
                String lastname = cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Student_Reg.LAST_NAME));
                String fathername = cursor.getString(cursor.getColumnIndex(ReportBaseColumn.Student_Reg.FATHER_NAME));

                // The father name is placed in the middle position, between the first and last
                // names.
                studentsqlID = fname + " " + fathername + " " + lastname;
            } while (cursor.moveToNext());
        }

        cursor.close();
        closeGeneralDatabase();
        return studentsqlID;
    }

    /**
     * Returns the class_id of the setting_table row whose field_10 matches, minus 1. Example:
     * class_id 5 gives 4. No match also gives 0, the same result as class_id 1, so callers cannot
     * tell those apart.
     */
    public int getClassId(String classID) {

        int standard = 0;
        openGeneralDatabase();
        String select_query = "SELECT * FROM setting_table where field_10=? LIMIT 1";

        Cursor cursor = database.rawQuery(select_query, new String[]{String.valueOf(classID)});

        if (cursor.moveToFirst()) {
            do {

                // getInt on the class_id column; the subtraction shifts the stored value down by
                // one.
                standard = cursor.getInt(cursor.getColumnIndex("class_id")) - 1;
            } while (cursor.moveToNext());
        }

        cursor.close();
        closeGeneralDatabase();
        return standard;
    }

    /**
     * Returns the section of the setting_table row whose field_10 matches, or "" when none does.
     */
    public String getDivision(String classId) {
        String division = "";
        openGeneralDatabase();
        String select_query = "SELECT * FROM setting_table where field_10=? LIMIT 1";

        Cursor cursor = database.rawQuery(select_query, new String[]{String.valueOf(classId)});

        if (cursor.moveToFirst()) {
            do {
                division = cursor.getString(cursor.getColumnIndex("section"));
            } while (cursor.moveToNext());
        }

        cursor.close();
        closeGeneralDatabase();
        return division;
    }

    /**
     * Returns true only when one matching row's present value equals "Present" exactly, using
     * Java's case-sensitive equals. "present", "P" or no row at all give false.
     */
    public boolean isPresent(String stud_rool_no, String date) {
        boolean presentOrAbsent = false;
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM student_attendance where attendance_date=? AND stud_reg_sno=? LIMIT 1";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(stud_rool_no)});

        if (cursor.moveToFirst()) {
            do {
                String presencetype = cursor.getString(cursor.getColumnIndex("present"));
                // equals is called on the stored value, so a NULL present column would throw here
                // rather than return false.
                if (presencetype.equals("Present")) {
                    presentOrAbsent = true;
                } else {
                    presentOrAbsent = false;
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        closeGeneralDatabase();
        return presentOrAbsent;
    }

    /**
     * Returns attendance_type read as an int from one row for this student and date, or 0 when no
     * row matches, so 0 is also the result for a missing record.
     */
    public int getType(String stud_rool_no, String date) {
        int type = 0;
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM student_attendance where attendance_date=? AND stud_reg_sno=? LIMIT 1";

        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(date), String.valueOf(stud_rool_no)});

        if (cursor.moveToFirst()) {
            do {
                type = cursor.getInt(cursor.getColumnIndex("attendance_type"));

            } while (cursor.moveToNext());
        }

        cursor.close();
        closeGeneralDatabase();
        return type;
    }

    /**
     * Lists note id, heading, date and details for every NOTES_DETAILS row. DISTINCT includes the
     * id column, so only rows identical in all five columns collapse into one. The database must
     * be open, and the caller closes the cursor.
     */
    public Cursor getNoteInfo() {
        String sql_select = "select Distinct id," + ReportBaseColumn.Notes.NOTE_ID + "," + ReportBaseColumn.Notes.NOTE_HEADING + "," + ReportBaseColumn.Notes.INSERT_DATE + "," + ReportBaseColumn.Notes.NOTE_DETAILS + " from NOTES_DETAILS";
        return database.rawQuery(sql_select, null);
    }

    /**
     * Here id is only in the filter, not the projection, so DISTINCT folds together rows with the
     * same id whose four returned columns are identical.
     */
    public Cursor getNoteInfo(String unique_id_hash) {
        String query = "select Distinct " + ReportBaseColumn.Notes.NOTE_ID + "," + ReportBaseColumn.Notes.NOTE_HEADING + "," + ReportBaseColumn.Notes.INSERT_DATE + "," + ReportBaseColumn.Notes.NOTE_DETAILS + " from NOTES_DETAILS where id=?";
        return database.rawQuery(query, new String[]{String.valueOf(unique_id_hash)});
    }

    /**
     * Returns UNIQUE_ID of the first notes_details row matching all four ids, or null. The
     * database is opened and left open.
     */
    public String getUniqueIdd(String classid, String subjectid, String chapterid, String topicid) throws SQLException {

        openGeneralDatabase();
        String unid = null;
        String selectQuery = "SELECT UNIQUE_ID FROM notes_details where CLASS_ID = ? and SUBJECT_ID = ? and CHAPTER_ID = ? and TOPIC_ID = ?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(classid), String.valueOf(subjectid), String.valueOf(chapterid), String.valueOf(topicid)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            unid = cursor.getString(cursor.getColumnIndex("UNIQUE_ID"));
        }

        cursor.close();
        return unid;
    }

    /**
     * A row counts as existing when its details text equals bean.getNotes(), and the update then
     * rewrites every such row. Returns the rows changed, the new row id, or 0 on exception. Leaves
     * the database open.
     */
    public long insertnotesfromServer(InsertNotesBean bean) {

        long status = 0;
        openGeneralDatabase();
        ContentValues values = new ContentValues();
        try {

            values.put(ReportBaseColumn.Notes.NOTE_HEADING, bean.getHeading());
            values.put(ReportBaseColumn.Notes.NOTE_DETAILS, bean.getNotes());
            values.put(ReportBaseColumn.Notes.CLASS_ID, bean.getClass_id());
            values.put(ReportBaseColumn.Notes.SUBJECT_ID, bean.getSubject_id());
            values.put(ReportBaseColumn.Notes.CHAPTER_ID, bean.getChapter_id());
            values.put(ReportBaseColumn.Notes.TOPIC_ID, bean.getTopic_id());
            values.put(ReportBaseColumn.Notes.INSERT_BY, bean.getInsertedby());
            values.put(ReportBaseColumn.Notes.UNIQUE_ID, bean.getUniqeid());
            values.put(ReportBaseColumn.Notes.NOTE_ID, bean.getNoteid());
            values.put(ReportBaseColumn.Notes.INSERT_DATE, bean.getDate());

            // The check and the update both match the details text exactly.
            if (isNoteDetailsAvailable(bean.getNotes())) {
                status = database.update("notes_details", values, ReportBaseColumn.Notes.NOTE_DETAILS + " = ? ", new String[]{String.valueOf(bean.getNotes())});
            } else {
                // SQLiteDatabase.insert returns -1 when the row is rejected, so status can be -1
                // here as well as a row id.
                status = database.insert("notes_details", null, values);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return status;
    }

    /**
     * Exact equality on the details text. It needs the database already open, which
     * insertnotesfromServer provides.
     */
    private boolean isNoteDetailsAvailable(String notes) {
        String selectQuery = "SELECT * FROM notes_details where " + ReportBaseColumn.Notes.NOTE_DETAILS + " = ?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(notes)});
        boolean isPresent = cursor.getCount() > 0;
        cursor.close();
        return isPresent;
    }

    /**
     * Substring match on the details text: "cell" becomes "%cell%" and matches "Plant Cell Parts",
     * ignoring ASCII case. An empty argument matches every row with non-null details. The database
     * is left open.
     */
    public boolean isRecordAvailabl(String notes) throws SQLException {

        openGeneralDatabase();
        String selectQuery = "SELECT * FROM notes_details where " + ReportBaseColumn.Notes.NOTE_DETAILS + " like ?";
        // % or _ inside notes also act as wildcards, because they are placed inside the LIKE
        // pattern.
        Cursor cursor = database.rawQuery(selectQuery, new String[]{"%" + notes + "%"});
        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }

    /**
     * Returns true when a row matches all six values exactly: heading, details, class, subject,
     * chapter and topic ids. The database is opened and left open.
     */
    public boolean isRecordAvailabl(String notes_heading, String notes_detail, String class_id, String subject_id, String Chapter_id, String Topic_id) throws SQLException {

        openGeneralDatabase();
        String selectQuery = "SELECT * FROM notes_details where " + ReportBaseColumn.Notes.NOTE_HEADING + "= ? and " + ReportBaseColumn.Notes.NOTE_DETAILS + " = ? and " + ReportBaseColumn.Notes.CLASS_ID + " = ? and " + ReportBaseColumn.Notes.SUBJECT_ID + "= ? and " + ReportBaseColumn.Notes.CHAPTER_ID + "= ? and " + ReportBaseColumn.Notes.TOPIC_ID + "= ?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(notes_heading), String.valueOf(notes_detail), String.valueOf(class_id), String.valueOf(subject_id), String.valueOf(Chapter_id), String.valueOf(Topic_id)});
        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }

    /**
     * Upserts one note keyed on NOTE_ID and returns whether the write touched a row. An empty note
     * id returns false without opening the database. The finally block closes the database on
     * every path, including the returns inside the try.
     */
    public boolean insertNoteDetails(NotesDetailBean notesDetailBean) {

        System.out.println("Find note id ???? >>>> " + notesDetailBean.getNoteId());
        // getNoteId must not be null, because length() is called on it before any check.
        if (notesDetailBean.getNoteId().length() > 0) {

            try {

                openGeneralDatabase();
                String selectQuery = "select * from " + ReportBaseColumn.Notes.NOTES_DETAILS + " where " + ReportBaseColumn.Notes.NOTE_ID + " = ?";
                Cursor cursor = database.rawQuery(selectQuery, new String[]{notesDetailBean.getNoteId()});

                if (cursor.getCount() > 0) {  // already saved in database so updating record
                    cursor.close();
                    ContentValues values = new ContentValues();
                    values.put(ReportBaseColumn.Notes.NOTE_ID, notesDetailBean.getNoteId());
                    values.put(ReportBaseColumn.Notes.APP_NOTE_ID, notesDetailBean.getAppNoteId());
                    values.put(ReportBaseColumn.Notes.NOTE_HEADING, notesDetailBean.getNoteHeading());
                    values.put(ReportBaseColumn.Notes.NOTE_DETAILS, notesDetailBean.getNoteDetails());
                    values.put(ReportBaseColumn.Notes.NOTE_TYPE, notesDetailBean.getNoteType());
                    values.put(ReportBaseColumn.Notes.TYPE_EXAM_ID, notesDetailBean.getTypeExamId());
                    values.put(ReportBaseColumn.Notes.TYPE_EXAM_NAME, notesDetailBean.getTypeExamName());
                    values.put(ReportBaseColumn.Notes.CLASS_ID, notesDetailBean.getClassId());
                    values.put(ReportBaseColumn.Notes.CLASS_NAME, notesDetailBean.getClassName());
                    values.put(ReportBaseColumn.Notes.SUBJECT_ID, notesDetailBean.getSubjectId());
                    values.put(ReportBaseColumn.Notes.SUBJECT_NAME, notesDetailBean.getSubjectName());
                    values.put(ReportBaseColumn.Notes.CHAPTER_ID, notesDetailBean.getChapterId());
                    values.put(ReportBaseColumn.Notes.CHAPTER_NAME, notesDetailBean.getChapterName());
                    values.put(ReportBaseColumn.Notes.TOPIC_ID, notesDetailBean.getTopicId());
                    values.put(ReportBaseColumn.Notes.TOPIC_NAME, notesDetailBean.getTopicName());
                    values.put(ReportBaseColumn.Notes.CREATE_MOBILE, notesDetailBean.getCreateMobile());
                    values.put(ReportBaseColumn.Notes.SETTING_ID, notesDetailBean.getSettingId());
                    values.put(ReportBaseColumn.Notes.PUBLICATION_ID, notesDetailBean.getPublicationId());
                    values.put(ReportBaseColumn.Notes.PUBLICATION_NAME, notesDetailBean.getPublicationName());
                    values.put(ReportBaseColumn.Notes.UNIQUE_ID, notesDetailBean.getUniqueId());
                    values.put(ReportBaseColumn.Notes.INSERT_BY, notesDetailBean.getInsertedBy());
                    values.put(ReportBaseColumn.Notes.INSERT_DATE, notesDetailBean.getInsertDate());
                    values.put(ReportBaseColumn.Notes.MODIFY_BY, notesDetailBean.getModifyBy());
                    values.put(ReportBaseColumn.Notes.MODIFY_DATE, notesDetailBean.getModifyDate());
                    values.put(ReportBaseColumn.Notes.LOGIN_NUMBER, notesDetailBean.getLoginNo());

                    // Every row with this NOTE_ID is rewritten with the full set of values, so
                    // duplicates of one note id end up identical.
                    int update = database.update("notes_details", values, ReportBaseColumn.Notes.NOTE_ID + "= ?", new String[]{notesDetailBean.getNoteId()});
                    if (update > 0) {
                        return true;
                    } else {

                        return false;
                    }

                } else {    // not available yet
                    cursor.close();

                    ContentValues values = new ContentValues();
                    values.put(ReportBaseColumn.Notes.NOTE_ID, notesDetailBean.getNoteId());
                    values.put(ReportBaseColumn.Notes.APP_NOTE_ID, notesDetailBean.getAppNoteId());
                    values.put(ReportBaseColumn.Notes.NOTE_HEADING, notesDetailBean.getNoteHeading());
                    values.put(ReportBaseColumn.Notes.NOTE_DETAILS, notesDetailBean.getNoteDetails());
                    values.put(ReportBaseColumn.Notes.NOTE_TYPE, notesDetailBean.getNoteType());
                    values.put(ReportBaseColumn.Notes.TYPE_EXAM_ID, notesDetailBean.getTypeExamId());
                    values.put(ReportBaseColumn.Notes.TYPE_EXAM_NAME, notesDetailBean.getTypeExamName());
                    values.put(ReportBaseColumn.Notes.CLASS_ID, notesDetailBean.getClassId());
                    values.put(ReportBaseColumn.Notes.CLASS_NAME, notesDetailBean.getClassName());
                    values.put(ReportBaseColumn.Notes.SUBJECT_ID, notesDetailBean.getSubjectId());
                    values.put(ReportBaseColumn.Notes.SUBJECT_NAME, notesDetailBean.getSubjectName());
                    values.put(ReportBaseColumn.Notes.CHAPTER_ID, notesDetailBean.getChapterId());
                    values.put(ReportBaseColumn.Notes.CHAPTER_NAME, notesDetailBean.getChapterName());
                    values.put(ReportBaseColumn.Notes.TOPIC_ID, notesDetailBean.getTopicId());
                    values.put(ReportBaseColumn.Notes.TOPIC_NAME, notesDetailBean.getTopicName());
                    values.put(ReportBaseColumn.Notes.CREATE_MOBILE, notesDetailBean.getCreateMobile());
                    values.put(ReportBaseColumn.Notes.SETTING_ID, notesDetailBean.getSettingId());
                    values.put(ReportBaseColumn.Notes.PUBLICATION_ID, notesDetailBean.getPublicationId());
                    values.put(ReportBaseColumn.Notes.PUBLICATION_NAME, notesDetailBean.getPublicationName());
                    values.put(ReportBaseColumn.Notes.UNIQUE_ID, notesDetailBean.getUniqueId());
                    values.put(ReportBaseColumn.Notes.INSERT_BY, notesDetailBean.getInsertedBy());
                    values.put(ReportBaseColumn.Notes.INSERT_DATE, notesDetailBean.getInsertDate());
                    values.put(ReportBaseColumn.Notes.MODIFY_BY, notesDetailBean.getModifyBy());
                    values.put(ReportBaseColumn.Notes.MODIFY_DATE, notesDetailBean.getModifyDate());
                    values.put(ReportBaseColumn.Notes.LOGIN_NUMBER, notesDetailBean.getLoginNo());

                    long insert = database.insert("notes_details", null, values);

                    // A rejected insert returns -1, so it falls through to the final return false.
                    if (insert > 0) {
                        return true;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Runs before each return inside the try, so the database is closed whichever
                // branch returned.
                closeGeneralDatabase();
            }
        }

        return false;
    }

    /**
     * Upserts each note in the list by NOTE_ID and returns only the last item's result: rows
     * updated or a row id, or 0 for an empty list. There is no try block, so an exception stops
     * the loop with earlier items already written and the database still open.
     */
    public long insertNoteDetails(List<NotesDetailBean> notesDetailBean) {
        ContentValues values;
        long insert = 0;

        openGeneralDatabase();

        for (int i = 0; i < notesDetailBean.size(); i++) {

            NotesDetailBean noteBean = notesDetailBean.get(i);

            values = new ContentValues();
            values.put(ReportBaseColumn.Notes.NOTE_ID, noteBean.getNoteId());
            values.put(ReportBaseColumn.Notes.APP_NOTE_ID, noteBean.getAppNoteId());
            values.put(ReportBaseColumn.Notes.NOTE_HEADING, noteBean.getNoteHeading());
            values.put(ReportBaseColumn.Notes.NOTE_DETAILS, noteBean.getNoteDetails());
            values.put(ReportBaseColumn.Notes.NOTE_TYPE, noteBean.getNoteType());
            values.put(ReportBaseColumn.Notes.TYPE_EXAM_ID, noteBean.getTypeExamId());
            values.put(ReportBaseColumn.Notes.TYPE_EXAM_NAME, noteBean.getTypeExamName());
            values.put(ReportBaseColumn.Notes.CLASS_ID, noteBean.getClassId());
            values.put(ReportBaseColumn.Notes.CLASS_NAME, noteBean.getClassName());
            values.put(ReportBaseColumn.Notes.SUBJECT_ID, noteBean.getSubjectId());
            values.put(ReportBaseColumn.Notes.SUBJECT_NAME, noteBean.getSubjectName());
            values.put(ReportBaseColumn.Notes.CHAPTER_ID, noteBean.getChapterId());
            values.put(ReportBaseColumn.Notes.CHAPTER_NAME, noteBean.getChapterName());
            values.put(ReportBaseColumn.Notes.TOPIC_ID, noteBean.getTopicId());
            values.put(ReportBaseColumn.Notes.TOPIC_NAME, noteBean.getTopicName());
            values.put(ReportBaseColumn.Notes.CREATE_MOBILE, noteBean.getCreateMobile());
            values.put(ReportBaseColumn.Notes.SETTING_ID, noteBean.getSettingId());
            values.put(ReportBaseColumn.Notes.PUBLICATION_ID, noteBean.getPublicationId());
            values.put(ReportBaseColumn.Notes.PUBLICATION_NAME, noteBean.getPublicationName());
            values.put(ReportBaseColumn.Notes.UNIQUE_ID, noteBean.getUniqueId());
            values.put(ReportBaseColumn.Notes.INSERT_BY, noteBean.getInsertedBy());
            values.put(ReportBaseColumn.Notes.INSERT_DATE, noteBean.getInsertDate());
            values.put(ReportBaseColumn.Notes.MODIFY_BY, noteBean.getModifyBy());
            values.put(ReportBaseColumn.Notes.MODIFY_DATE, noteBean.getModifyDate());
            values.put(ReportBaseColumn.Notes.LOGIN_NUMBER, noteBean.getLoginNo());

            // isNoteAvailable reuses the handle opened above; it does not open one of its own.
            if (isNoteAvailable(noteBean.getNoteId())) {
                insert = database.update("notes_details", values, ReportBaseColumn.Notes.NOTE_ID + "= ?", new String[]{noteBean.getNoteId()});
            } else {
                insert = database.insert("notes_details", null, values);
            }
        }
        closeGeneralDatabase();
        // Callers cannot tell from this value whether items before the last were written.
        return insert;
    }

    /**
     * Returns true when a row with this NOTE_ID exists. The database must already be open, and it
     * is not closed here.
     */
    public boolean isNoteAvailable(String noteId) {

        String selectQuery = "select * from " + ReportBaseColumn.Notes.NOTES_DETAILS + " where " + ReportBaseColumn.Notes.NOTE_ID + " = ?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(noteId)});

        if (cursor.getCount() > 0) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }
    /**
     * Writes one word row from the server, in one of two shapes. With a non-empty opposite parent
     * id, it writes only when the similar parent id is "", storing the word itself in oppwords as
     * well. Otherwise it stores the word with its opposite and similar word. Where the word
     * already exists, only field4 is updated and 0 is returned. With an opposite parent id set and
     * a non-empty similar parent id, nothing is written and 0 is returned.
     */
    public long insertwordsfortable3fromserver(InsertWordbean bean) {
        openGeneralDatabase();
        long value = 0;
        ContentValues values = new ContentValues();
        try {

            values.put("words", bean.getWords());

            // Both null and "" count as no opposite parent id and send the word to the
            // similar-word branch.
            if (bean.getOppparentid() != null && !bean.getOppparentid().equals("")) {

                // equals is called on getSimparentid, so it must not be null on this path; an
                // exception here is caught below and gives 0.
                if (bean.getSimparentid().equals("")) {
                    // words and oppwords receive the same value in this branch.
                    values.put("oppwords", bean.getWords());
                    values.put("oppserverparentid", bean.getOppparentid());
                    values.put("oppserverid", bean.getServerid());
                    values.put("classid", bean.getClass_id());
                    values.put("subjectid", bean.getSubject_id());
                    values.put("chapterid", bean.getChapter_id());
                    values.put("topicid", bean.getTopic_id());
                    values.put("insertedby", bean.getInsertedby());
                    values.put("field1", bean.getClasss());
                    values.put("field2", bean.getSubject());
                    values.put("field5", bean.getChapter());
                    values.put("field6", bean.getTopic());
                    values.put("field3", bean.getLanguage());
                    values.put("field4", bean.getUniqeid());

                    if (!iswordAvailaleforwordopposite(bean.getWords())) {

                        value = database.insert("Wordstable", null, values);
                    } else {
                        // The update's row count is not kept, so value stays 0 and the method
                        // returns 0 after an update as well as after a failure.
                        updateoppWordtableforword3(bean);
                    }
                    return value;
                }
            } else {
                // words was already put at the top; this put replaces it with the same value.
                values.put("words", bean.getWords());
                values.put("oppwords", bean.getOpposite_word());
                values.put("serverparentid", bean.getSimparentid());
                values.put("serverid", bean.getServerid());
                values.put("classid", bean.getClass_id());
                values.put("subjectid", bean.getSubject_id());
                values.put("chapterid", bean.getChapter_id());
                values.put("topicid", bean.getTopic_id());
                values.put("insertedby", bean.getInsertedby());
                values.put("field1", bean.getClasss());
                values.put("field2", bean.getSubject());
                values.put("field5", bean.getChapter());
                values.put("field6", bean.getTopic());
                values.put("field3", bean.getLanguage());
                values.put("field4", bean.getUniqeid());
                values.put("field8", bean.getSimilar_word());

                if (!iswordAvailalefortable3(bean.getWords())) {

                    value = database.insert("Wordstable", null, values);
                } else {
                    // As in the opposite branch, the update count is discarded and 0 is returned.
                    updatesimWordtableforword3(bean);
                }
                return value;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after a caught exception, or when the opposite branch skips writing because the
        // similar parent id is not "".
        return 0;
    }

    /**
     * LIKE without wildcards compares the word ignoring ASCII case, and any % or _ in it acts as a
     * wildcard. The database is opened and left open.
     */
    public boolean iswordAvailaleforwordopposite(String words) throws SQLException {
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM Wordstable where oppwords like ?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(words)});
        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }

    /**
     * Rewrites only field4, on every row whose oppwords equals the word. In SQLite, = here is
     * case-sensitive, unlike the LIKE used by iswordAvailaleforwordopposite. It returns the number
     * of rows changed and leaves the database open.
     */
    public long updateoppWordtableforword3(InsertWordbean bean) {
        openGeneralDatabase();
        ContentValues values = new ContentValues();
        values.put("field4", bean.getUniqeid());
        return database.update("Wordstable", values, "oppwords = ?", new String[]{bean.getWords()});
    }

    /**
     * Rewrites only field4 on every row whose words column equals the word, returns the count, and
     * leaves the database open.
     */
    public long updatesimWordtableforword3(InsertWordbean bean) {
        openGeneralDatabase();
        ContentValues values = new ContentValues();
        values.put("field4", bean.getUniqeid());
        return database.update("Wordstable", values, "words = ?", new String[]{bean.getWords()});
    }

    /**
     * Exact, case-sensitive match on the words column. The database is opened and left open.
     */
    public boolean iswordAvailalefortable3(String words) throws SQLException {
        openGeneralDatabase();
        String selectQuery = "SELECT * FROM Wordstable where words = ?";
        Cursor cursor = database.rawQuery(selectQuery, new String[]{String.valueOf(words)});
        boolean isPresent = false;
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            isPresent = true;
        }
        cursor.close();
        return isPresent;
    }

    /**
     * Returns every Wordstable row whose field7 holds the text 'false'. The database is opened and
     * left open, and a failure to open is only printed before the query runs.
     */
    public ArrayList<InsertWordbean> getsimwordtable() {

        try {
            openGeneralDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<InsertWordbean> bean_list = new ArrayList<InsertWordbean>();
        String selectQuery = "SELECT * FROM Wordstable where field7='false'";

        Cursor cursor = database.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                InsertWordbean wordbean = new InsertWordbean();
                wordbean.setWords(cursor.getString(cursor.getColumnIndex("words")));
                wordbean.setSimparentid(cursor.getString(cursor.getColumnIndex("similarparentid")));
                wordbean.setOppparentid(cursor.getString(cursor.getColumnIndex("oppositparentid")));
                // Autoid is filled from the same similarparentid column as Simparentid just above.
                wordbean.setAutoid(cursor.getString(cursor.getColumnIndex("similarparentid")));
                wordbean.setClass_id(cursor.getString(cursor.getColumnIndex("classid")));
                wordbean.setSubject_id(cursor.getString(cursor.getColumnIndex("subjectid")));
                wordbean.setChapter_id(cursor.getString(cursor.getColumnIndex("chapterid")));
                wordbean.setTopic_id(cursor.getString(cursor.getColumnIndex("topicid")));
                wordbean.setClasss(cursor.getString(cursor.getColumnIndex("field1")));
                wordbean.setSubject(cursor.getString(cursor.getColumnIndex("field2")));
                wordbean.setChapter(cursor.getString(cursor.getColumnIndex("field5")));
                wordbean.setTopic(cursor.getString(cursor.getColumnIndex("field6")));
                wordbean.setInsertedby(cursor.getString(cursor.getColumnIndex("insertedby")));
                bean_list.add(wordbean);
            } while (cursor.moveToNext());

        }
        cursor.close();
        return bean_list;
    }

    /**
     * Returns the institute name of the first row whose UDISE ("2") or CREATEDBYMOB ("1") matches.
     * LIKE without wildcards matches ignoring ASCII case. Any other ListType, or no match, gives
     * "". The database is closed on every path.
     */
    public String getInstituteName(String CreatedBy, String ListType) {
        openGeneralDatabase();
        String insName = "";
        Cursor cursor = null;
        if (ListType.equals("2")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.INSTITUTENAME}, ReportBaseColumn.InstituteDetails.UDISE + " like ?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        } else if (ListType.equals("1")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.INSTITUTENAME}, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + " like ?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        }

        if (cursor != null && cursor.moveToFirst()) {
            insName = cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.INSTITUTENAME));
            cursor.close();
            closeGeneralDatabase();
            return insName;
        }
        if (cursor != null) cursor.close();
        closeGeneralDatabase();
        return insName;
    }

    /**
     * Same lookup as getInstituteName but returns HM_NAME, or "" when nothing matches or ListType
     * is neither "1" nor "2".
     */
    public String getInstituteHMName(String CreatedBy, String ListType) {
        openGeneralDatabase();

        String insName = "";
        Cursor cursor = null;
        if (ListType.equals("2")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.HM_NAME}, ReportBaseColumn.InstituteDetails.UDISE + " like ?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        } else if (ListType.equals("1")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.HM_NAME}, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + " like ?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        }

        if (cursor != null && cursor.moveToFirst()) {
            insName = cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.HM_NAME));
            cursor.close();
            closeGeneralDatabase();
            return insName;
        }
        if (cursor != null) cursor.close();
        closeGeneralDatabase();
        return insName;
    }

    /**
     * Returns true when any row's UDISE matches the argument under LIKE, so letter case is ignored
     * and % or _ act as wildcards. The database is closed on both paths.
     */
    public boolean getInstituteExists(String udise) {
        openGeneralDatabase();

        Cursor cursor = database.query("InstituteDetails", null, ReportBaseColumn.InstituteDetails.UDISE + " like ?", new String[]{String.valueOf(udise)}, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            cursor.close();
            closeGeneralDatabase();
            return true;
        }
        cursor.close();
        closeGeneralDatabase();
        return false;
    }

    /**
     * Always returns a list of exactly two entries, supervisor 1 then supervisor 2, filled from
     * the first matching row. Both stay "" when nothing matches or ListType is neither "1" nor
     * "2", and either may be null when the column is NULL.
     */
    public ArrayList<String> getInstituteSupervise(String CreatedBy, String ListType) {
        openGeneralDatabase();
        ArrayList<String> supervisor = new ArrayList<>();
        Cursor cursor = null;
        if (ListType.equals("2")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.SUPERVISOR_1, ReportBaseColumn.InstituteDetails.SUPERVISOR_2}, ReportBaseColumn.InstituteDetails.UDISE + " like ?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        } else if (ListType.equals("1")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.SUPERVISOR_1, ReportBaseColumn.InstituteDetails.SUPERVISOR_2}, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + " like ?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        }

        // Pre-filling gives set(0) and set(1) something to replace and gives callers fixed indexes
        // even when no row is found.
        supervisor.add("");
        supervisor.add("");

        if (cursor != null && cursor.moveToFirst()) {
            supervisor.set(0, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SUPERVISOR_1)));
            supervisor.set(1, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SUPERVISOR_2)));
        }
        if (cursor != null) cursor.close();
        closeGeneralDatabase();
        return supervisor;
    }

    /**
     * Always returns ten entries, teachers 1 to 10 of the first matching row, or ten "" when
     * nothing matches. With ListType "1", the Ins_udise argument is matched against CREATEDBYMOB.
     */
    public ArrayList<String> getInstituteTeachers(String Ins_udise, String ListType) {
        openGeneralDatabase();
        ArrayList<String> teachers = new ArrayList<>();
        Cursor cursor = null;
        if (ListType.equals("2")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2,
                            ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5,
                            ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7,
                            ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10},
                    ReportBaseColumn.InstituteDetails.UDISE + " like ?", new String[]{String.valueOf(Ins_udise)}, null, null, null);
        } else if (ListType.equals("1")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2,
                            ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5,
                            ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7,
                            ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9, ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10},
                    ReportBaseColumn.InstituteDetails.CREATEDBYMOB + " like ?", new String[]{String.valueOf(Ins_udise)}, null, null, null);
        }
        // Ten placeholders for the ten set calls below; set on a shorter list would throw
        // IndexOutOfBoundsException.
        teachers.add("");
        teachers.add("");
        teachers.add("");
        teachers.add("");
        teachers.add("");
        teachers.add("");
        teachers.add("");
        teachers.add("");
        teachers.add("");
        teachers.add("");

        if (cursor != null && cursor.moveToFirst()) {

            teachers.set(0, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1)));
            teachers.set(1, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2)));
            teachers.set(2, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3)));
            teachers.set(3, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4)));
            teachers.set(4, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5)));
            teachers.set(5, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6)));
            teachers.set(6, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7)));
            teachers.set(7, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8)));
            teachers.set(8, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9)));
            teachers.set(9, cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10)));
        }
        if (cursor != null) cursor.close();
        closeGeneralDatabase();
        return teachers;
    }

    /**
     * Returns CREATEDBYMOB of the first row matched by UDISE ("2") or by CREATEDBYMOB itself
     * ("1"), using exact = rather than the LIKE used by the name lookups. It returns "" when
     * nothing matches or the column is NULL.
     */
    public String getInstituteHead(String CreatedBy, String ListType) {
        openGeneralDatabase();
        String head_mobile = "";
        Cursor cursor = null;
        if (ListType.equals("2")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.CREATEDBYMOB}, ReportBaseColumn.InstituteDetails.UDISE + "=?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        } else if (ListType.equals("1")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.CREATEDBYMOB}, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + "=?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        }

        if (cursor != null && cursor.moveToFirst()) {
            head_mobile = cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.CREATEDBYMOB));

        }
        if (cursor != null) cursor.close();
        closeGeneralDatabase();

        // Maps a NULL column to "", so callers never get null from this method.
        return head_mobile != null ? head_mobile : "";
    }

    /**
     * Returns the UDISE of the first row matched by UDISE ("2") or by creator mobile ("1"), using
     * exact comparison, and "" when nothing matches or the value is NULL.
     */
    public String getInstituteUDISE(String CreatedBy, String ListType) {
        openGeneralDatabase();
        String head_mobile = "";
        Cursor cursor = null;
        if (ListType.equals("2")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.UDISE}, ReportBaseColumn.InstituteDetails.UDISE + "=?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        } else if (ListType.equals("1")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.UDISE}, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + "=?", new String[]{String.valueOf(CreatedBy)}, null, null, null);

        }

        if (cursor != null && cursor.moveToFirst()) {
            head_mobile = cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.UDISE));

        }
        if (cursor != null) cursor.close();
        closeGeneralDatabase();

        return head_mobile != null ? head_mobile : "";
    }

    /**
     * Returns the stored image string of the first row matched by UDISE ("2") or by creator mobile
     * ("1"), and "" when no row matches. A NULL image column comes back as null, not "".
     */
    public String getInstituteImg(String CreatedBy, String ListType) {
        openGeneralDatabase();
        Cursor cursor = null;
        if (ListType.equals("2")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.IMAGESTRING}, ReportBaseColumn.InstituteDetails.UDISE + "=?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        } else if (ListType.equals("1")) {
            cursor = database.query("InstituteDetails", new String[]{ReportBaseColumn.InstituteDetails.IMAGESTRING}, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + "=?", new String[]{String.valueOf(CreatedBy)}, null, null, null);
        }

        // The count check plays the role moveToFirst plays in the sibling lookups, and the else
        // branch closes and returns "" for an empty or null cursor.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String img = cursor.getString(cursor.getColumnIndex(ReportBaseColumn.InstituteDetails.IMAGESTRING));
            cursor.close();
            closeGeneralDatabase();
            return img;
        } else {
            if (cursor != null) cursor.close();
            closeGeneralDatabase();
            return "";
        }
    }

    /**
     * Replaces the image string on every row with this UDISE, returns the count, and leaves the
     * database open.
     */
    public long updatesImage(String imagestring, String udisecode) {
        openGeneralDatabase();
        ContentValues cVals = new ContentValues();
        cVals.put(ReportBaseColumn.InstituteDetails.IMAGESTRING, imagestring);
        return database.update("InstituteDetails", cVals, ReportBaseColumn.InstituteDetails.UDISE + "=?", new String[]{String.valueOf(udisecode)});
    }

    /**
     * The headmobile argument is matched against the UDISE column; every matching row gets
     * updatehead as CREATEDBYMOB and hmname as HM_NAME. It returns the count and leaves the
     * database open.
     */
    public long updateGroupCreaterFor(String headmobile, String updatehead, String hmname) {
        openGeneralDatabase();
        ContentValues cVals = new ContentValues();
        cVals.put(ReportBaseColumn.InstituteDetails.CREATEDBYMOB, updatehead);
        cVals.put(ReportBaseColumn.InstituteDetails.HM_NAME, hmname);
        return database.update("InstituteDetails", cVals, ReportBaseColumn.InstituteDetails.UDISE + "=?", new String[]{String.valueOf(headmobile)});
    }

    /**
     * Returns true when a row's CREATEDBYMOB matches HM_TeacherNo and number matches any of the
     * ten teacher columns or the two supervisor columns, all under LIKE, ignoring ASCII case. The
     * database is closed on both paths.
     */
    public boolean isTeacherExists(String number, String HM_TeacherNo) {
        openGeneralDatabase();
        String numberArg = String.valueOf(number);
        Cursor cursor = database.query("InstituteDetails", null, ReportBaseColumn.InstituteDetails.CREATEDBYMOB + " like ?" + " AND " +
                        "(" + ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE1 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE2 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE3 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE4 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE5 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE6 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE7 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE8 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE9 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SUPERVISOR_1 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SUPERVISOR_2 + " like ?" + " OR " +
                        ReportBaseColumn.InstituteDetails.SCHOOL_TEACHRE10 + " like ?" + ") ",
                new String[]{String.valueOf(HM_TeacherNo), numberArg, numberArg, numberArg, numberArg, numberArg, numberArg, numberArg, numberArg, numberArg, numberArg, numberArg, numberArg}, null, null, null);

        // The thirteen bound values follow the placeholder order: the head mobile first, then
        // twelve copies of number for teachers 1 to 9, the two supervisors and teacher 10.
        if (cursor != null && cursor.moveToFirst()) {
            cursor.close();
            closeGeneralDatabase();
            return true;
        }
        cursor.close();
        closeGeneralDatabase();
        return false;
    }

}
