/*
 * Lists the tests linked to one video and opens the chosen test in FragmentMCQ. initComponents
 * reads the video id from the "v_id" argument and loads the registration values and the video's
 * creator. If local rows exist for the video, it builds the list from them; otherwise it fetches
 * the tests from the web service. The fetch stores each valid row in two tables, then posts
 * message 3 to the handler, which rebuilds the list. Message 7 tells the user that tests are not
 * available yet. Tapping a row opens type 0 tests directly; other types need a non-zero user type.
 */
package ezee.abhinav.Fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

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

public class FragmentTestList extends Fragment {


    /**
     * Opened in initComponents and closed in onDestroyView. Other methods open their own
     * short-lived DBAdapter instances, so they do not depend on this one.
     */
    private DBAdapter dbAdapter;
    View view;
    private String video_id;
    private RecyclerView recyclerView;
    String  activeExamGroup,activeExam,classId,loginNumber;
    /**
     * Cleared and refilled by getFileList, which returns this same object. After refreshAdapter,
     * list and this field are the same list.
     */
    private List<Object> recyclerViewItems;
    /**
     * Holds what the adapter shows. onItemClick reads it by position and casts each entry to
     * CustomList.
     */
    private List<Object> list;
    private TestList2Adapter mAdapter;
    private String [] strParam;
    String test,USER_NO;
    private String fc;
    String questionPaperType;
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            view = inflater.inflate(R.layout.item_test_list, container, false);
            initComponents();
            return view;
        }

    @Override
    public void onDestroyView() {
        // Closes the adapter opened in initComponents before the view goes away.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroyView();
    }

    private OnItemClickListener listener=new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            CustomList testlist= (CustomList) list.get(position);

            String getTypeOfTest = testlist.getTesttype();
            // The test type is stored as text and parsed here. "0" is the free path; any other
            // number, such as "2", takes the default branch and its user-type check.
            int paidTest = Integer.parseInt(getTypeOfTest);
            switch (paidTest) {
                case 0:
                    solveTest(testlist);
                    break;

                default:

                    // Paid tests need a non-free user type
                    int userType = weltaVioMethod.getUserType(dbAdapter);
                    if (userType == 0) {
                        weltaVioMethod.paidTestDialog("Video Test ", getContext());
                    } else {
                        solveTest(testlist);
                    }
                    break;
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
     * Replaces commentFramelayout in the host activity with FragmentMCQ. It passes the video id,
     * the creator's number, the test's file code and its file name as examClass. Adding the
     * transaction to the "mcq" back stack lets Back return to this list.
     */
    private void solveTest(CustomList testlist) {

            FragmentMCQ findMcQFragment = new FragmentMCQ();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            Bundle bundle = new Bundle();
            bundle.putString("VIDEO_ID", video_id);
            bundle.putString("loginNumber", loginNumber);
            bundle.putString("filecode", testlist.getFileCode());
            bundle.putString("examClass", testlist.getFileName());
            findMcQFragment.setArguments(bundle);
            fragmentTransaction.replace(R.id.commentFramelayout, findMcQFragment, "mcq");
            fragmentTransaction.addToBackStack("mcq").commit();

    }

    private void initComponents() {
            recyclerView = view.findViewById(R.id.recycler_view_test_list);

            // The fragment must receive arguments containing "v_id" before it is shown, because
            // every later lookup uses this id.
            video_id = getArguments().getString("v_id");
            dbAdapter = new DBAdapter(getContext());
            dbAdapter.open();
            activeExamGroup = dbAdapter.getGroupIdReg();
            activeExam = dbAdapter.getExamIdReg();
            classId = AddCourse.getClassValue(getContext(),dbAdapter.getExamIdReg());
            // The video creator's number is later stored with each downloaded test and passed on
            // to FragmentMCQ.
            loginNumber= dbAdapter.getVideodetailsForVideoTable(video_id).getCreated_by();

            // True when local rows already exist for this video. In that case the network download
            // is skipped.
            boolean isvideotest=checkCountTest();
            // Both lists are created before either branch, because getFileList clears
            // recyclerViewItems and the click listener reads list.
            recyclerViewItems = new ArrayList<>();
            list= new ArrayList<>();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            if(isvideotest){
                refreshAdapter();
            }else {
            downloadVideoIdWiseTestList();
            }
    }


    private void downloadVideoIdWiseTestList() {

        // A separate adapter that the callback keeps and closes in its finally block, independent
        // of the field.
        final DBAdapter dbAdapter = new DBAdapter(getContext());
        dbAdapter.open();
        final ProgressDialog pDialog = new ProgressDialog(getContext());
        pDialog.setCancelable(false);
        pDialog.setTitle("Please Wait..");
        pDialog.show();

        String url = "https://api.quizhost.example/theoryQuestionservice.svc/DownloadVideoId?VideoId=" + video_id;
        Log.d("Video download", url);
        Ion.with(getContext())
                .load(url)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String response) {

                        // Both start as "0". An empty result array matches neither 105 nor 107, so
                        // it leads to message 3 and an empty list.
                        String error = "0", noData = "0";
                        try {


                            JSONObject jsonObject2 = new JSONObject(response);
                            JSONArray jsonArray = jsonObject2.getJSONArray("DownloadVideoIdResult");
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject response1 = jsonArray.getJSONObject(i);


                                // Null markers from the server are compared as the text "null". A
                                // row counts as valid only when both fields read "null".
                                error = response1.getString("Error");
                                noData = response1.getString("NoData");

                                // Only rows without error or no-data markers are stored
                                if (!(error.equals("null") && noData.equals("null"))) {
                                    continue;
                                }
                                // Each valid row is stored with this video's id, so getFileList
                                // can find it later. The same row also writes the exam's duration,
                                // marks and date.
                                dbAdapter.insertCustomWithVideoIdListDetails("tbl5164",
                                        activeExam, classId, response1.getString("Exam_name"),
                                        response1.getString("ServerId"),
                                        0, response1.getString("TypeofTest"),
                                        response1.getString("TypeofTest"),
                                        response1.getString("IndexNo"),"4",
                                        loginNumber,null, response1.getString("Class_id"),
                                        response1.getString("Batch"),
                                        response1.getString("Students"),
                                        response1.getString("LoginId"),
                                        response1.getString("OwnNumber"),
                                        response1.getString("GroupOfQuestion"),
                                        "0",
                                        video_id
                                        ,"");


                                dbAdapter.insertExamDetails(
                                        activeExam, classId,
                                        response1.getString("ServerId"),
                                        response1.getString("Exam_Duration"),
                                        response1.getString("MarkCorrA"),
                                        response1.getString("MarkPass"),
                                        response1.getString("NegativeMark"),
                                        response1.getString("MarkforNegative"),
                                        response1.getString("TypeofTest"),
                                        response1.getString("Exam_date"));

                            }

                            // After the loop, error and noData hold the last row's values, so only
                            // the final row decides the outcome. For example, a last row with
                            // NoData "107" gives message 7, even if earlier rows were stored.
                            if (error.equals("105") || noData.equals("107")) {
                                pDialog.dismiss();

                                // Message 7 goes to the handler, which shows the "available soon"
                                // dialog when the activity is not finishing.
                                handler.obtainMessage(7).sendToTarget();
                            } else {

                                pDialog.dismiss();
                                handler.obtainMessage(3).sendToTarget();

                            }

                        } catch (Exception e1) {
                            // A null response or unparsable JSON ends here. The dialog is
                            // dismissed, a message is shown and the list is not refreshed.
                            e1.printStackTrace();
                            pDialog.dismiss();
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "Unable to load tests, please try again later", Toast.LENGTH_SHORT).show();
                            }

                        } finally {
                            // Runs whether parsing succeeded or failed, so this method's adapter
                            // is always closed.
                            dbAdapter.close();
                        }

                    }
                });

    }


    private void downloadTestQuetions(final String testCode) {


    }

    /**
     * Rebuilds list from the database and attaches a new adapter that shares the one click
     * listener.
     */
    private void refreshAdapter() {
        list = getFileList();
        mAdapter = new TestList2Adapter(list, getContext(), listener);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Makes one CustomList per database row for the video, with six columns copied by name.
     * recyclerViewItems is cleared first, so repeated calls do not append duplicates.
     */
    private List<Object> getFileList() {

        CustomList file;
        final DBAdapter dbAdapter = new DBAdapter(getContext());
        dbAdapter.open();
        recyclerViewItems.clear();

        Cursor cursor = dbAdapter.getCustomListDetailsForVideo(video_id);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                file = new CustomList();

                file.setFileName(cursor.getString(cursor.getColumnIndex("file_name")));
                file.setFileStatus(cursor.getString(cursor.getColumnIndex("file_status")));
                file.setFileTableName(cursor.getString(cursor.getColumnIndex("test_table_name")));
                file.setFileCode(cursor.getString(cursor.getColumnIndex("file_code")));
                file.setTesttype(cursor.getString(cursor.getColumnIndex("type_of_test")));
                file.setStudents(cursor.getString(cursor.getColumnIndex("students")));
                recyclerViewItems.add(file);
            }

        }

            cursor.close();
            dbAdapter.close();

        return recyclerViewItems;
    }

    /**
     * Counts the local rows for the video. initComponents uses the result to choose between
     * loading locally and downloading.
     */
    private boolean checkCountTest(){
        final DBAdapter dbAdapter = new DBAdapter(getContext());
        dbAdapter.open();
        Cursor cursor = dbAdapter.getCustomListDetailsForVideo(video_id);
        boolean hasTests = (cursor.getCount()>0) ? true : false;
        cursor.close();
        dbAdapter.close();
        return hasTests;
    }

    /**
     * Created without an explicit Looper, so it handles messages on the thread that builds the
     * fragment. The download callback posts message 3 or message 7 here.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:

                    final DBAdapter dbAdapter = new DBAdapter(getContext());
                    String autoTime = null;

                    try {
                        autoTime = String.valueOf(android.provider.Settings.Global.getInt(getContext().getContentResolver(),
                                android.provider.Settings.Global.AUTO_TIME));
                    } catch (Settings.SettingNotFoundException e) {
                        autoTime = "0";
                        e.printStackTrace();
                    }
                    // Continues only when automatic time is on (AUTO_TIME equals 1). A missing
                    // setting counts as off, and the user is sent to the date settings screen.
                    if (autoTime.equals("1")) {
                        Calendar cal = Calendar.getInstance();
                        int month = cal.get(Calendar.MONTH) + 1;
                        int date = cal.get(Calendar.DATE);
                        int year = cal.get(Calendar.YEAR);

                        // Builds month/day/year with no zero padding, so the third month's fifth
                        // day begins "3/5/".
                        String currentDate = month + "/" + date + "/" + year;

                        // When checkTestValidation returns true, a dialog shows when the test
                        // opens. When it returns false, startMCQTest runs instead.
                        boolean isValid = dbAdapter.checkTestValidation(fc, currentDate);
                        if (isValid) {

                            // No dialog is shown while the host activity is finishing. A
                            // BadTokenException from show is only logged.
                            if (!((Activity) getContext()).isFinishing()) {
                                try {
                                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                                    builder.setTitle("Test Availability");
                                    String dateToDisplay = dbAdapter.checkTestDate(fc);

                                    // The stored date is split on "/" and its first two parts are
                                    // swapped, so "a/b/c" is shown as "b-a-c".
                                    String[] formattedDate = dateToDisplay.split("/");
                                    String actualDate = formattedDate[1] + "-" + formattedDate[0] + "-" + formattedDate[2];

                                    builder.setMessage("This Paper Can be solved on " + actualDate + " and later");
                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                } catch (WindowManager.BadTokenException e) {
                                    Log.e("WindowManagerBad ", e.toString());
                                }
                            }
                        } else {
                            Log.i("%%%%%%%%%%", "true");
                            startMCQTest("0","test");
                        }
                    } else {
                        Toast.makeText(getContext(), "Please set date and time as auto", Toast.LENGTH_SHORT).show();
                        Intent settingsIntent = new Intent(Settings.ACTION_DATE_SETTINGS);
                        startActivityForResult(settingsIntent, 0);
                    }

                    break;

                case 2:

                    // Runs DownloadTestDetailsNew with strParam and passes this handler so the
                    // task can post messages back.
                    DownloadTestDetailsNew downloadTestDetails = new DownloadTestDetailsNew(getContext(), getActivity(), handler);
                    downloadTestDetails.execute(strParam);
                    break;

                case 3:

                    // Message 3, sent after a completed download, reloads the list from the
                    // database.
                    refreshAdapter();
                    break;

                case 8:

                    downloadTestQuetions(fc);
                    break;

                case 5:

                    Toast.makeText(getContext(), "Quetions not available", Toast.LENGTH_SHORT).show();
                    break;

                case 7:

                    if (!((Activity) getContext()).isFinishing()) {
                        try {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setTitle("Tests");
                            builder.setMessage("Test will be made available soon,Try Later.");
                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.create().show();
                        } catch (WindowManager.BadTokenException e) {
                            Log.e("WindowManagerBad ", e.toString());
                        }
                    }
                    break;
            }
        }
    };

    private void startMCQTest(String testType,String screenType) {




    }
}
