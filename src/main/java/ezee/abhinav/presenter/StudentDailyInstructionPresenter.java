/*
 * Reads report rows for a parent's registered children from the local report database, turns each
 * column into a labelled string, and hands the results to a screen callback as parallel lists.
 * Each constructor stores one report view plus the DownloadData listener, opens the database
 * helper, and seeds classId and sectionId from the first registration row. A spinner method
 * (setChildSpinner or setStudentChildSpinner) must run before the per-child report methods,
 * because it fills classids and batchids, which those methods index by spinner position.
 * downloadDailyInstructions starts a background download, and the Handler turns its numeric
 * message codes into DownloadData callbacks.
 */
package ezee.abhinav.presenter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;
import com.ts.testset.database.ParentRoleReportDb.ReportBaseColumn;
import com.ts.testset.database.ParentRoleReportDb.TableCreateQueries;

import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.weltavio.ActivityFeesReport;
import ezee.abhinav.parentReport.DownloadDailyInstruction;

import java.util.ArrayList;
import java.util.List;

/**
 * One presenter serves several report screens, and each constructor wires only its own view. The
 * other view fields stay null, so a screen may only call the report method that matches the view
 * it passed in.
 */
public class StudentDailyInstructionPresenter {
    DownloadData downloadData;
    Context context;

    ArrayList<String> examNameList, subjectNameList , markList ,timeList;
    /**
     * dateList is shared by getData, getDataFeesReport and getExamSchedule, and each of them
     * replaces it with a new list on every call.
     */
    ArrayList<String> dateList = new ArrayList<>();
    ArrayList<String> instructionList = new ArrayList<>();
    ArrayList<String> instructionDetailList = new ArrayList<>();
    StudentTestMarksView studentTestMarksView;
    setStudentSpinnerView spinnerView;
    ExamScheduleReportView viewExamScedule;
    FeesReportView viewFees;

    /**
     * Holds row ids, which are kept as plain integers and not as labelled text. getDataFeesReport,
     * getExamSchedule and getTestMarks each reassign it.
     */
    private ArrayList<Integer> idList;
    private ArrayList<String> totalFeesList, reminderList, amountList, receiptList, remarkList;

    SubjectNotesView subjectNotesView;
    YearlyAndMounthlyEventReportView yearlyAndMounthlyEventReportView;
    /**
     * Created only in getClassIdAndSectionId, which every constructor calls, so it is non-null
     * once construction finishes.
     */
    ParentRoleReportlDatabaseControl db;
    /**
     * Parallel lists indexed by spinner position: classids.get(i) and batchids.get(i) belong to
     * the child at spinner entry i. Both stay null until a spinner method runs.
     */
    private ArrayList<String> batchids, classids;
    /**
     * Start as the first registration row's values, then each per-child report method overwrites
     * them with the selected child's values.
     */
    private String classId, sectionId;
    DBAdapter dbAdapter;

    /**
     * The constructors that take a setStudentSpinnerView pair it with one report view. For these
     * screens the spinner must be filled with setStudentChildSpinner.
     */
    public StudentDailyInstructionPresenter(Context context, setStudentSpinnerView spinnerView, StudentTestMarksView studentTestMarksView, DownloadData downloadData) {
        this.spinnerView = spinnerView;
        this.context = context;
        this.downloadData = downloadData;
        this.studentTestMarksView = studentTestMarksView;
        getClassIdAndSectionId();
    }

    public StudentDailyInstructionPresenter(Context context, setStudentSpinnerView spinnerView, SubjectNotesView subjectNotesView, DownloadData downloadData) {
        this.spinnerView = spinnerView;
        this.context = context;
        this.downloadData = downloadData;
        this.subjectNotesView = subjectNotesView;
        getClassIdAndSectionId();
    }

    public StudentDailyInstructionPresenter(Context context, setStudentSpinnerView spinnerView, YearlyAndMounthlyEventReportView yearlyAndMounthlyEventReportView, DownloadData downloadData) {
        this.spinnerView = spinnerView;
        this.context = context;
        this.downloadData = downloadData;
        this.yearlyAndMounthlyEventReportView = yearlyAndMounthlyEventReportView;
        getClassIdAndSectionId();
    }

    public StudentDailyInstructionPresenter(Context context, setStudentSpinnerView spinnerView, ExamScheduleReportView viewExamScedule, DownloadData downloadData) {
        this.spinnerView = spinnerView;
        this.context = context;
        this.downloadData = downloadData;
        this.viewExamScedule = viewExamScedule;
        getClassIdAndSectionId();
    }

    StudentDailyinstructionView view;

    /**
     * Used by the daily-instruction screen, which gets both its spinner and its list through view.
     */
    public StudentDailyInstructionPresenter(DownloadData downloadData, Context context, StudentDailyinstructionView view) {
        this.downloadData = downloadData;
        this.context = context;
        this.view = view;
        getClassIdAndSectionId();
    }

    /**
     * Because the argument is stored in a FeesReportView field, ActivityFeesReport has to
     * implement FeesReportView.
     */
    public StudentDailyInstructionPresenter(DownloadData downloadData, Context context, ActivityFeesReport viewFees) {
        this.downloadData = downloadData;
        this.context = context;
        this.viewFees = viewFees;
        getClassIdAndSectionId();
    }

    /**
     * Opens the database, reads the registration table, and takes field_2 as the class and field_3
     * as the section from the first row only. If the table is empty, both stay null.
     */
    private void getClassIdAndSectionId() {
        db = new ParentRoleReportlDatabaseControl(context);
        db.openGeneralDatabase();
        Cursor cursor = db.getTablesData("stud_registration", "", 0, 2);
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                classId = cursor.getString(cursor.getColumnIndex("field_2"));
                sectionId = cursor.getString(cursor.getColumnIndex("field_3"));
            }
        }
        cursor.close();
        db.closeGeneralDatabase();
    }

    /**
     * classids must already be filled by setChildSpinner, and spinnerPosition must be below its
     * size. The size check only covers the case of no registered children, in which case the view
     * is never called.
     */
    public void getData(int spinnerPosition) {
        db.openGeneralDatabase();
            if(classids.size()>0) {
                Cursor cs = db.getStudInfo(TableCreateQueries.TABLE_NAME_DAILYINSTRUCTION, ReportBaseColumn.Common_Cols.CLASSID,
                        ReportBaseColumn.Common_Cols.SECTIONID, classids.get(spinnerPosition), batchids.get(spinnerPosition));
                // Fresh lists are created instead of cleared, so lists already handed to the view
                // on an earlier call are not changed.
                dateList = new ArrayList<>();
                instructionList = new ArrayList<>();
                instructionDetailList = new ArrayList<>();
                if (cs.getCount() > 0) {
                    if (cs.moveToFirst()) {
                        do {
                            // Each row adds exactly one entry to each of the three lists, so they
                            // keep the same length and index i always describes row i. If a column
                            // held null, concatenation would show it as the text "null".
                            dateList.add("Date: " + cs.getString(cs.getColumnIndex("d_Date")));
                            instructionList.add("Type of Instruction: " + cs.getString(cs.getColumnIndex("typeOfInstruction")));
                            instructionDetailList.add("Instruction Details: " + cs.getString(cs.getColumnIndex("Instruction_Details")));
                        } while (cs.moveToNext());
                    }
                }
                cs.close();
                view.setRecyclerView(dateList, instructionList, instructionDetailList);
            }
        db.closeGeneralDatabase();
    }

    /**
     * Walks every registration row and builds three aligned lists: field_4 as the spinner label,
     * field_2 as the class id, and field_3 as the section id. With two children, the spinner gets
     * two labels, and position 1 later selects classids.get(1) and batchids.get(1).
     */
    public void setChildSpinner() {
        db.openGeneralDatabase();
        Cursor childInfo = db.getTablesData("stud_registration", "", 0, 2);
        List<String> spinnerBatch = new ArrayList<>();
        classids = new ArrayList<>();
        batchids = new ArrayList<>();
        spinnerBatch.clear();
        if (childInfo.getCount() > 0) {
            if (childInfo.moveToFirst()) {
                do {
                    spinnerBatch.add(childInfo.getString(childInfo.getColumnIndex("field_4")));
                    classids.add(childInfo.getString(childInfo.getColumnIndex("field_2")));
                    batchids.add(childInfo.getString(childInfo.getColumnIndex("field_3")));
                }
                while (childInfo.moveToNext());
            }

            // The callback runs only when at least one row exists. If view is null, the fees
            // screen is assumed, so one of the two views must be set.
            if (view != null)
                view.setChildSpinner(spinnerBatch);
            else
                viewFees.setChildSpinner(spinnerBatch);
        }
        childInfo.close();
        db.closeGeneralDatabase();
    }

    /**
     * Works the same way as setChildSpinner, but reports to spinnerView, the spinner interface
     * used by the four constructors that take a setStudentSpinnerView.
     */
    public void setStudentChildSpinner() {
        db.openGeneralDatabase();
        Cursor childInfo = db.getTablesData("stud_registration", "", 0, 2);
        List<String> spinnerBatch = new ArrayList<>();
        classids = new ArrayList<>();
        batchids = new ArrayList<>();
        spinnerBatch.clear();
        if (childInfo.getCount() > 0) {
            if (childInfo.moveToFirst()) {
                do {
                    spinnerBatch.add(childInfo.getString(childInfo.getColumnIndex("field_4")));
                    classids.add(childInfo.getString(childInfo.getColumnIndex("field_2")));
                    batchids.add(childInfo.getString(childInfo.getColumnIndex("field_3")));
                }
                while (childInfo.moveToNext());
            }

            spinnerView.setChildSpinner(spinnerBatch);
        }
        childInfo.close();
        db.closeGeneralDatabase();
    }

    /**
     * Filters the fees table by Field_1 matching ihMobile rather than by class and section, so it
     * does not depend on the spinner lists. The view gets seven aligned lists, with ids unlabelled
     * and every other column prefixed.
     */
    public void getDataFeesReport(String ihMobile) {
        dateList = new ArrayList<>();
        receiptList = new ArrayList<>();
        amountList = new ArrayList<>();
        remarkList = new ArrayList<>();
        totalFeesList = new ArrayList<>();
        reminderList = new ArrayList<>();
        idList = new ArrayList<>();
        String tablename = "fees";
        db.openGeneralDatabase();
        idList.clear();
        new ArrayList<>().clear();
        // The cursor is read to the end, and the view is called only after the database is closed.
        // With no matching rows, the view still receives seven empty lists.
        Cursor c = db.getTablesFeesDataTemp(tablename, "Field_1", ihMobile);
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    idList.add(c.getInt(c.getColumnIndex("_id")));
                    dateList.add("Date :" + c.getString(c.getColumnIndex("feesdate")));
                    receiptList.add("Receipt No :" + c.getString(c.getColumnIndex("recept_no")));
                    amountList.add("Received Amount :" + c.getString(c.getColumnIndex("amount")));
                    totalFeesList.add("Total Fees :" + c.getString(c.getColumnIndex("totalfees")));
                    reminderList.add("Next Reminder Date :" + c.getString(c.getColumnIndex("next_reminder_date")));
                    remarkList.add("Remark :" + c.getString(c.getColumnIndex("remark")));
                }
                while (c.moveToNext());
            }
        } else {
            System.out.println("failed no data found");
        }
        c.close();
        db.closeGeneralDatabase();
        viewFees.setRecyclerView(idList, dateList, receiptList, amountList, totalFeesList, reminderList, remarkList);
    }

    /**
     * Stores the selected child's class and section in the fields, then queries the exam schedule
     * with Field_3 as the class and Field_4 as the section.
     */
    public void getExamSchedule(int spinnerPosition) {
        db.openGeneralDatabase();
        dateList = new ArrayList<>();
        examNameList = new ArrayList<>();
        subjectNameList = new ArrayList<>();
        timeList = new ArrayList<>();
        markList = new ArrayList<>();
        if(classids.size()>0) {
            classId = classids.get(spinnerPosition);
            sectionId = batchids.get(spinnerPosition);
            idList = new ArrayList<>();
            idList.clear();
            new ArrayList<>().clear();
            String tablename = TableCreateQueries.TABLE_NAME_EXAM_SCHEDULE;
            Cursor c = db.getTablesDataTemp2(tablename, "Field_3", classId, "Field_4", sectionId, "_id");
            if (c.getCount() > 0) {
                if (c.moveToFirst()) {
                    do {
                        idList.add(c.getInt(c.getColumnIndex("_id")));
                        dateList.add("Date: " + c.getString(c.getColumnIndex(ReportBaseColumn.ExamSchedule.DATE)));
                        examNameList.add("Exam Name: " + c.getString(c.getColumnIndex(ReportBaseColumn.ExamSchedule.EXAM_NAME)));
                        subjectNameList.add("Subject Name: " + c.getString(c.getColumnIndex(ReportBaseColumn.ExamSchedule.SUBJECTNAME)));
                        // Start and end time are merged into one entry, for example "Time:
                        // 10:00\tTo\t12:00" when start is 10:00 and end is 12:00.
                        timeList.add("Time: " + c.getString(c.getColumnIndex(ReportBaseColumn.ExamSchedule.STARTTIME)) + "\tTo\t" + c.getString(c.getColumnIndex(ReportBaseColumn.ExamSchedule.ENDTIME)));
                        markList.add("Mark: " + c.getString(c.getColumnIndex(ReportBaseColumn.ExamSchedule.MARK)));
                    }
                    while (c.moveToNext());
                }
            } else {
                System.out.println("failed no data found");
            }
            c.close();
            // The view is called only inside the size check, so when no child is registered the
            // exam screen gets no callback at all.
            viewExamScedule.setRecyclerView(dateList, examNameList, subjectNameList, timeList, markList,context);
        }
        db.closeGeneralDatabase();
    }

    /**
     * Maps message.what to listener calls: 0 and 102 both mean no data, 1 means success, 2 means
     * server error and 3 means failure, and any other code is ignored. The no-argument Handler
     * binds to the Looper of the constructing thread, so the presenter must be built on a thread
     * that has one, such as the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 0:
                    downloadData.OnDownloadNodata();
                    break;
                case 1:
                    downloadData.OnDownloadSuccess();
                    break;
                case 2:
                    downloadData.OnDownloadServerError();
                    break;
                case 3:
                    downloadData.OnDownloadFailed();
                    break;
                case 102:
                    downloadData.OnDownloadNodata();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads the user's mobile number from the report database and the registered mobile number
     * from DBAdapter. It then picks the class and section at spinnerPosition and starts
     * DownloadDailyInstruction with the handler, so the outcome reaches DownloadData through the
     * codes above. classids must be filled and spinnerPosition must be in range, since nothing
     * here checks either.
     */
    public void downloadDailyInstructions(int daily, int spinnerPosition) {
        DBAdapter adapter = new DBAdapter(context);
        adapter.open();
        String userMobileNo = db.getIhMobile();
        String refrenceMobileNo = adapter.getRegistredMobile();
        System.out.println("userMobileNo " + userMobileNo + "\nrefrenceMobileNo " + refrenceMobileNo);
        classId = classids.get(spinnerPosition);
        sectionId = batchids.get(spinnerPosition);
        DownloadDailyInstruction downloadDailyInstruction = new DownloadDailyInstruction(context, userMobileNo, refrenceMobileNo, classId, sectionId, daily, handler);
        downloadDailyInstruction.execute("");
    }

    /**
     * There is no size check here, so the spinner lists must hold at least spinnerPosition + 1
     * entries. The local lists hide the same-named field dateList, so the field is left unchanged.
     */
    public void getYearlyAndMounthlyReport(int spinnerPosition) {
        db.openGeneralDatabase();
        classId = classids.get(spinnerPosition);
        sectionId = batchids.get(spinnerPosition);
        Cursor cs = db.getStudInfo(TableCreateQueries.TABLE_NAME_YEARLYORMONTHLYEVENTS, ReportBaseColumn.Common_Cols.CLASSID,
                ReportBaseColumn.Common_Cols.SECTIONID, classId, sectionId);

        ArrayList<String> dateList = new ArrayList<>();
        ArrayList<String> eventList = new ArrayList<>();
        ArrayList<String> topicList = new ArrayList<>();
        ArrayList<String> descriptionList = new ArrayList<>();

        if (cs.getCount() > 0) {
            if (cs.moveToFirst()) {
                do {
                    dateList.add("Date: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.YearlyOrMonthlyEvents.DATE)));
                    eventList.add("Type of Events: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.YearlyOrMonthlyEvents.TYPEOFEVENT)));
                    topicList.add("Topic: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.YearlyOrMonthlyEvents.TOPIC)));
                    descriptionList.add("Event Details: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.YearlyOrMonthlyEvents.EVENTDETAILS)));
                }
                while (cs.moveToNext());
            }
        }


        // The view is called even when no event rows match, and then receives four empty lists.
        yearlyAndMounthlyEventReportView.setRecyclerView(dateList, eventList, topicList, descriptionList,context);
        db.closeGeneralDatabase();
    }

    /**
     * Filters test marks three ways: Field_2 must equal the selected class, Field_3 the section,
     * and Field_1 the given ihMobile.
     */
    public void getTestMarks(int spinnerPosition, String ihMobile) {
        ArrayList<String> dateList = new ArrayList<>();
        ArrayList<String> testNoList = new ArrayList<>();
        ArrayList<String> testNameList = new ArrayList<>();
        ArrayList<String> topicList = new ArrayList<>();
        ArrayList<String> totalMarksList = new ArrayList<>();
        ArrayList<String> obtainedMarksList = new ArrayList<>();
        idList = new ArrayList<>();
        String tablename = "stud_test_marks";
        db.openGeneralDatabase();
        idList.clear();
        classId = classids.get(spinnerPosition);
        sectionId = batchids.get(spinnerPosition);
        Cursor c = db.getTablesDataTemp(tablename, "Field_2", "Field_3", classId, sectionId, "Field_1", ihMobile);
        if (c.getCount() > 0) {
            if (c.moveToFirst()) {
                do {
                    // Test mark ids come from the "ID" column, whereas the fees and exam tables
                    // use "_id".
                    idList.add(c.getInt(c.getColumnIndex("ID")));
                    dateList.add("Date :" + c.getString(c.getColumnIndex("test_date")));
                    testNoList.add("Test No :" + c.getString(c.getColumnIndex("testno")));
                    testNameList.add("Test Name :" + c.getString(c.getColumnIndex("testname")));
                    topicList.add("Topic :" + c.getString(c.getColumnIndex("topic")));
                    totalMarksList.add("Total Marks :" + c.getString(c.getColumnIndex("outofmarks")));
                    obtainedMarksList.add("Obtained Marks :" + c.getString(c.getColumnIndex("obtained_marks")));
                }
                while (c.moveToNext());
            }
        } else {
            System.out.println("failed no data found");
        }
        c.close();
        db.closeGeneralDatabase();
        studentTestMarksView.setRecyclerView(dateList, testNoList, testNameList, topicList, totalMarksList, obtainedMarksList,context);
    }

    /**
     * Has the same precondition as the other per-child methods: the spinner lists must already be
     * filled and spinnerPosition must be a valid index.
     */
    public void getDataSubjectNotes(int spinnerPosition) {
        db.openGeneralDatabase();
        classId = classids.get(spinnerPosition);
        sectionId = batchids.get(spinnerPosition);
        Cursor cs = db.getStudInfo(TableCreateQueries.TABLE_NAME_SUBJECT_NOTES, ReportBaseColumn.Common_Cols.CLASSID,
                ReportBaseColumn.Common_Cols.SECTIONID, classId, sectionId);

        ArrayList<String> dateList = new ArrayList<>();
        ArrayList<String> subjectList = new ArrayList<>();
        ArrayList<String> chapterList = new ArrayList<>();
        ArrayList<String> topicList = new ArrayList<>();
        ArrayList<String> notesList = new ArrayList<>();


        if (cs.getCount() > 0) {
            if (cs.moveToFirst()) {
                do {
                    dateList.add("Date: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.SubjectNotes.DATE)));
                    subjectList.add("Subject: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.SubjectNotes.SUBJECT)));
                    chapterList.add("Chapter: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.SubjectNotes.CHAPTER)));
                    topicList.add("Topic: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.SubjectNotes.TOPIC)));
                    notesList.add("Subject Notes: " + cs.getString(cs.getColumnIndex(ReportBaseColumn.SubjectNotes.SUBJECTNOTES)));
                }
                while (cs.moveToNext());
            }
        }


        cs.close();
        db.closeGeneralDatabase();
        // The view receives five aligned lists, all of the same length, where entry i in each list
        // comes from the same notes row.
        subjectNotesView.setRecyclerView(dateList, subjectList, chapterList, topicList, notesList);
    }
    /*Interface*/

    public interface StudentDailyinstructionView {
        /**
         * In every callback below, the list arguments are parallel: entry i of each list comes
         * from the same database row, and all of them have the same length.
         */
        void setChildSpinner(List<String> spinnerBatch);

        void setRecyclerView(ArrayList<String> dateList, ArrayList<String> instructionList, ArrayList<String> instructionDetailList);
    }

    /**
     * Fills the fees screen's spinner through setChildSpinner in the presenter, then receives
     * getDataFeesReport's seven lists, whose first list holds the raw row ids.
     */
    public interface FeesReportView {
        void setRecyclerView(ArrayList<Integer> idList, ArrayList<String> dateList, ArrayList<String> receiptList, ArrayList<String> amountList, ArrayList<String> totalFeesList, ArrayList<String> reminderList, ArrayList<String> remarkList);

        void setChildSpinner(List<String> spinnerBatch);
    }

    /**
     * The only callback for the screens whose spinner is filled by setStudentChildSpinner.
     */
    public interface setStudentSpinnerView {
        void setChildSpinner(List<String> spinnerBatch);
    }

    /**
     * Receives the Context along with the lists, as getExamSchedule passes the presenter's own
     * context.
     */
    public interface ExamScheduleReportView {
        void setRecyclerView(ArrayList<String> dateList, ArrayList<String> examNameList, ArrayList<String> subjectNameList, ArrayList<String> timeList, ArrayList<String> markList,Context context);
    }

    /**
     * Filled by getYearlyAndMounthlyReport, always with four lists of the same length plus the
     * presenter's Context.
     */
    public interface YearlyAndMounthlyEventReportView {
        void setRecyclerView(ArrayList<String> dateList, ArrayList<String> eventList, ArrayList<String> topicList, ArrayList<String> descriptionList,Context context);
    }

    /**
     * Uses raw ArrayList parameters, and getTestMarks passes lists of labelled strings into them.
     */
    public interface StudentTestMarksView {
        void setRecyclerView(ArrayList dateList, ArrayList testNo, ArrayList testName, ArrayList topic, ArrayList totalMarks, ArrayList obtainmedMarks,Context context);
    }

    /**
     * Filled by getDataSubjectNotes after the database is closed, with five labelled lists.
     */
    public interface SubjectNotesView {
        void setRecyclerView(ArrayList<String> dateList, ArrayList<String> subjectList, ArrayList<String> chapterList, ArrayList<String> topicList, ArrayList<String> notesList);
    }
}
