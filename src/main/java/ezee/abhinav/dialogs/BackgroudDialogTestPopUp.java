/*
 * Shows a list of tests for one course or video id in an overlay window pinned to the bottom of
 * the screen, outside any activity window. The constructor inflates the layout, fills it through
 * initComponents and adds it to the WindowManager. Filling shows local rows for the id and the
 * current time, or else downloads them with Ion, stores them and asks the handler to reload. A row
 * tap checks the test and user type before handing off to DialogMcq. That path and the cancel
 * button both remove the overlay and close the shared DBAdapter.
 */
package ezee.abhinav.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadTestDetailsNew;
import ezee.abhinav.customadapter.TestList2Adapter;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;
import ezee.app.model.CustomList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroudDialogTestPopUp implements View.OnClickListener {

    /**
     * Opened in initComponents and left open while the overlay is shown, because the row listener
     * reads the user type through it; solveTest and the cancel click close it.
     */
    private DBAdapter dbAdapter;
    private List<Object> recyclerViewItems;
    private RecyclerView recyclerView;
    private TestList2Adapter mAdapter;
    Button cancel;
    /**
     * After refreshAdapter this is the same List instance as recyclerViewItems, since getFileList
     * returns that field; row positions from the adapter index into it.
     */
    private List<Object> list;
    String activeExamGroup, activeExam, classId, loginNumber, questionPaperType, test;
    public Context activity;
    private final WindowManager windowManager3;
    private String fc, video_id;
    String USER_NO;
    String todaysDate;
    final View view;

    public BackgroudDialogTestPopUp(Context activity, String video_id) {
        this.activity = activity;
        this.video_id = video_id;
        todaysDate=DateUtils.getSysCurrentDateYYYYmmdd2();
        windowManager3 = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.item_test_list, null);

        int LAYOUT_FLAG;
        // Apps targeting API 26 or later can't add TYPE_PHONE windows, so TYPE_APPLICATION_OVERLAY
        // is used there; both types need the draw-over-other-apps permission or addView fails.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager3.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int hight = displayMetrics.heightPixels;

        // WRAP_CONTENT sizes the window to the layout; FLAG_NOT_FOCUSABLE leaves key input with
        // what is underneath and lets touches outside the window pass through to it.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);

        // Runs before addView so the window first appears already filled; a download started here
        // finishes later through the handler.
        initComponents();
        params.gravity = Gravity.BOTTOM;
        params.x = 0;
        params.y = 0;

        windowManager3.addView(view, params);
    }

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * creates this object and handles every message there; the download callback sends 3 or 7 here
     * instead of touching views.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // Message 1 goes on only when automatic date and time is on; otherwise a toast
                // asks the user to turn it on.
                case 1:
                    DBAdapter adapter = new DBAdapter(activity);
                    String time = null;
                    try {
                        // AUTO_TIME reads 1 when automatic time is on; a missing setting is
                        // treated as 0, which leads to the toast.
                        time = String.valueOf(Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AUTO_TIME));
                    } catch (Settings.SettingNotFoundException e) {
                        e.printStackTrace();
                        time = "0";
                    }
                    if (time.equals("1")) {
                        Calendar c = Calendar.getInstance();
                        // Month/day/year with no zero padding; Calendar.MONTH counts from 0, so
                        // the third month and day 7 give 3/7/ followed by the year.
                        String todayDate = (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DATE) + "/"
                                + c.get(Calendar.YEAR);

                        // A true result shows the availability dialog instead of a test, so only a
                        // false result reaches startMCQTest.
                        boolean validTest = adapter.checkTestValidation(fc, todayDate);
                        if (validTest) {
                            // The context is cast to Activity, so message 1 needs the overlay to
                            // have been built from an Activity; a finishing activity gets no
                            // dialog.
                            if (!((Activity) activity).isFinishing()) {

                                try {
                                    AlertDialog.Builder d = new AlertDialog.Builder(activity);
                                    d.setTitle("Test Availability");
                                    String dateInString = adapter.checkTestDate(fc);
                                    // The stored date is split on slashes and shown as
                                    // second-first-third part, so a value a/b/c is displayed as
                                    // b-a-c.
                                    String[] Checkdate = dateInString.split("/");
                                    d.setMessage("This Paper Can be solved on " + Checkdate[1] + "-" + Checkdate[0] + "-" + Checkdate[2] + " and later");
                                    d.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    AlertDialog dialog = d.create();
                                    dialog.show();
                                } catch (WindowManager.BadTokenException e) {
                                    Log.e("WindowManagerBad ", e.toString());
                                }
                            }
                        } else {
                            Log.i("%%%%%%%%%%", "true");

                            startMCQTest("0", "test");

                        }
                    } else {

                        Toast.makeText(activity, "Please set date and time as auto", Toast.LENGTH_SHORT).show();
                    }

                    break;

                case 2:
                    new DownloadTestDetailsNew(activity, null, handler).execute(strParam);

                    break;

                case 3:

                    refreshAdapter();

                    break;

                case 5:

                    Toast.makeText(activity, "Quetions not available", Toast.LENGTH_SHORT).show();
                    break;

                case 7:

                    Toast.makeText(activity, "Test not available", Toast.LENGTH_SHORT).show();
                    break;

                case 8:

                    downloadTestQuetions(fc);

                    break;
                default:
                    break;
            }
        }
    };
    private String strParam[];

    private void initComponents() {

        recyclerView = view.findViewById(R.id.recycler_view_test_list);
        cancel = view.findViewById(R.id.cancel);
        // Hidden here and shown by refreshAdapter only once at least one row is loaded.
        cancel.setVisibility(View.GONE);

        dbAdapter = new DBAdapter(activity);
        dbAdapter.open();
        activeExamGroup = dbAdapter.getGroupIdReg();
        activeExam = dbAdapter.getExamIdReg();
        classId = AddCourse.getClassValue(activity, dbAdapter.getExamIdReg());

        // The calendar event is looked up with the event_ prefix stripped from video_id, so
        // event_42 is queried as 42; its teacher text becomes the login number passed to
        // DialogMcq.
        loginNumber = dbAdapter.getCalenderEvents(video_id.replace("event_", "")).getTxt_teacher();
        // checkCountTest uses its own adapter, so it can run before the lists below exist;
        // refreshAdapter can't, because getFileList clears recyclerViewItems.
        boolean isAdapterPopulated = checkCountTest();
        recyclerViewItems = new ArrayList<>();
        list = new ArrayList<>();

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (isAdapterPopulated) {
            refreshAdapter();
        } else {
            downloadCourseeeeIdWiseTestList();
        }
        cancel.setOnClickListener(this);

    }

    private void downloadCourseeeeIdWiseTestList() {
        Log.d("Video download", "http://json.testportal.example/theoryQuestionservice.svc/DownloadVideoIdNew?CourseID=" + video_id +"&ExamDate="+todaysDate);

        // Sends video_id as CourseID and the construction-time date as ExamDate.
        Ion.with(activity)
                .load("http://json.testportal.example/theoryQuestionservice.svc/DownloadVideoIdNew?CourseID=" + video_id+"&ExamDate="+todaysDate)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try {

                            // A failed request leaves result null. Parsing then throws, the
                            // exception is printed below, and message 7 is sent.
                            JSONObject object = new JSONObject(result);

                            JSONArray array = object.getJSONArray("DownloadVideoIdNewResult");
                            String NoData = "";
                            String error = "";

                            // A row is stored only when its Error and NoData fields both read as
                            // the text null; both variables are overwritten on each pass, so only
                            // the last row's values reach the check below.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject json = array.getJSONObject(i);
                                error = json.getString("Error");
                                NoData = json.getString("NoData");
                                if (error.equals("null") && NoData.equals("null")) {

                                    // Each kept row goes into the custom list table tagged with
                                    // video_id, and its duration, marking and exam date go into
                                    // the exam details table under the same server id.
                                    dbAdapter.insertCustomWithVideoIdListDetails("tbl5164",
                                            activeExam, classId,
                                            json.getString("Exam_name"), json.getString("ServerId"), 0,
                                            json.getString("TypeofTest"), json.getString("TypeofTest"),
                                            json.getString("IndexNo"), "4", loginNumber,
                                            null, json.getString("Class_id"), json.getString("Batch"),
                                            json.getString("Students"), json.getString("LoginId"),
                                            json.getString("OwnNumber"), json.getString("GroupOfQuestion")
                                            , "0", "0",video_id);

/*exam details table*/
                                    dbAdapter.insertExamDetails(activeExam, classId, json.getString("ServerId"),
                                            json.getString("Exam_Duration"), json.getString("MarkCorrA"),
                                            json.getString("MarkPass"), json.getString("NegativeMark"),
                                            json.getString("MarkforNegative"), json.getString("TypeofTest"), json.getString("Exam_date"));

                                }
                            }
                            // Error 105 or NoData 107 on the last row sends message 7 and the
                            // test-unavailable toast; anything else, an empty array included since
                            // both stay empty strings, sends 3 to reload the list.
                            if (error.equals("105") || NoData.equals("107")) {
                                handler.obtainMessage(7).sendToTarget();
                            } else {
                                handler.obtainMessage(3).sendToTarget();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            handler.obtainMessage(7).sendToTarget();
                        }
                    }
                });
    }

    private void downloadTestQuetions(final String fc) {

    }


    /**
     * With no rows the current adapter and the cancel button's visibility are left unchanged.
     */
    private void refreshAdapter() {
        list = getFileList();

        if (list.size() > 0) {
            cancel.setVisibility(View.VISIBLE);
            mAdapter = new TestList2Adapter(list, activity, listener);
            recyclerView.setAdapter(mAdapter);
        }
    }

    private List<Object> getFileList() {
        DBAdapter adapter = new DBAdapter(activity);
        adapter.open();
        CustomList customList;
        // Cleared and refilled rather than replaced, so list and recyclerViewItems stay one object
        // after every refresh.
        recyclerViewItems.clear();
        // Same query as checkCountTest, keyed by video_id and the current date-time, so the count
        // check and the loaded rows agree.
        Cursor cursor = adapter.getCustomListDetailsForCourse(video_id, DateUtils.getSysCurrentDateTime4());
        if (cursor != null) {
            while (cursor.moveToNext()) {
                customList = new CustomList();
                customList.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                customList.setFileStatus(cursor.getString(cursor.getColumnIndex("file_status")));
                customList.setFileTableName(cursor.getString(cursor.getColumnIndex("test_table_name")));
                customList.setFileCode(cursor.getString(cursor.getColumnIndex("file_code")));
                customList.setTesttype(cursor.getString(cursor.getColumnIndex("type_of_test")));
                customList.setStudents(cursor.getString(cursor.getColumnIndex("students")));
                recyclerViewItems.add(customList);

            }
        }
        cursor.close();
        adapter.close();
        return recyclerViewItems;
    }

    private boolean checkCountTest() {
        DBAdapter adapter = new DBAdapter(activity);
        adapter.open();
        Cursor cursor = adapter.getCustomListDetailsForCourse(video_id, DateUtils.getSysCurrentDateTime4());

        boolean hasTests = cursor.getCount() > 0;
        cursor.close();
        adapter.close();
        return hasTests;
    }

    private void startMCQTest(final String string, String test) {

    }

    /**
     * Tests whose type is not 0 open only when getUserType returns non-zero; otherwise the
     * paid-test dialog is shown.
     */
    private OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {

            CustomList customList = (CustomList) list.get(position);

            // The type column is parsed as an int, so a non-numeric value throws
            // NumberFormatException here.
            if (Integer.parseInt(customList.getTesttype()) == 0) {
                solveTest(customList);

            } else {
                int USER_TYPE_FLAG = weltaVioMethod.getUserType(dbAdapter);
                if (USER_TYPE_FLAG == 0) {
                    weltaVioMethod.paidTestDialog("Video Test ", activity);
                } else {
                    solveTest(customList);
                }
            }

        }

        @Override
        public void onLongClick(int position) {

        }

        @Override
        public void onItemViewClicked(int position) {

        }
    };

    /**
     * The overlay and the shared DBAdapter are released before DialogMcq is created with the row's
     * file code and name, loginNumber and video_id.
     */
    private void solveTest(final CustomList customList) {
        windowManager3.removeView(view);
        dbAdapter.close();
        new DialogMcq(activity, customList.getFileCode(), customList.getFileName(), loginNumber, video_id);
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the field, so this.view is needed to remove the overlay rather
        // than the clicked button.
        windowManager3.removeView(this.view);
        dbAdapter.close();
    }
}
