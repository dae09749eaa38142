/*
 * Shows the chapters of one subject in a RecyclerView and sends a tapped chapter to the next
 * screen. onCreate reads the exam, group, medium and class from the local DBAdapter and takes the
 * subject from either a serialized TestDefinationBean or plain intent extras. setSubjectAdapter
 * then fills the list from the local chapter table, or downloads the chapters first. The download
 * callbacks store chapters and post a numeric code to the handler, which reloads the list through
 * updateListView. Results returned by the theory-paper screen are passed back to this activity's
 * caller.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.background.DownloadItemMasters;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadGiveChapterANDTopicNamesResult;
import ezee.abhinav.AllBeans.DownloadGiveChapterANDTopicNamesResult_;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.ExamGroupAdapter;
import ezee.abhinav.customadapter.QuestionsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivitySelectChapter extends AppCompatActivity {
    //variables
    private Context mContext;

    /**
     * Comes from the test details or from the "subjectid" extra; used as a key for the chapter
     * lookup and the download, and passed on to every next screen.
     */
    private String subjectId;

    private DBAdapter dbAdapter;

    private TextView txtHeading;

    /**
     * Registered exam id; it feeds AddCourse.getClassValue and is also the lookup group, unless
     * the registered group is "135".
     */
    private String examid;

    private String classValue;

    private String subjectname;
    private String examGroup;
    private String medium;
    /**
     * Stays null when the caller sent plain subjectid/subjectname extras; it is passed unchanged
     * to ActivityMcqActivity.
     */
    private TestDefinationBean test_details;

    private OnItemClickListener listener;

    /**
     * Group key used with classValue, subjectId and medium to look up, and to download, this
     * subject's chapters.
     */
    private String UserExamGroup;

    private RecyclerView recyclerView;
    /**
     * chapterName and chapterId are parallel lists: the label at index i belongs to the id at
     * index i. The adapter shows chapterName, and the click listener reads both lists at the
     * tapped position, so they must always be filled together.
     */
    private List<String> chapterName=new ArrayList<>();;
    private List<String> chapterId=new ArrayList<>();

    /**
     * this method is used to set default Chapter from both the array in list view inside the adapter
     */
    private void setAdapter() {
        // Fallback loader that reads every row of getChapter() with no exam, class, subject or
        // medium filter and adds a "Chapter " prefix to each name. It appends to the current
        // lists, so it relies on updateListView having just replaced them; updateListView also
        // closes the adapter this opens.
        dbAdapter.open();
        Cursor cs = dbAdapter.getChapter();
        while (cs.moveToNext()) {
            chapterName.add("Chapter " + cs.getString(cs.getColumnIndex("name")));
            chapterId.add(cs.getString(cs.getColumnIndex("chapter_id")));
        }
        cs.close();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_examtype);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;

        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();

        TextView txtTitle = findViewById(R.id.txttitle);
        txtTitle.setText("Select Chapter ");

        txtHeading = findViewById(R.id.txtHeading);

        String examNode = dbAdapter.getExamNameReg();

        recyclerView = findViewById(R.id.recExamDetails);

        examGroup = dbAdapter.getGroupIdReg();

        // An explicit "medium" extra wins; the value stored in the database is used only when the
        // extra is absent.
        medium = getIntent().getStringExtra("medium");

        if (medium == null) {
            medium = dbAdapter.getMedium();
        }

        examid = dbAdapter.getExamIdReg();

        /*
         * get subject details from previous activity
         */
        TestDefinationBean test_details1 = (TestDefinationBean) getIntent().getSerializableExtra("test_details");

        this.test_details = test_details1;
        if (test_details1 == null) {
            subjectId = getIntent().getStringExtra("subjectid");
            subjectname = getIntent().getStringExtra("subjectname");
        } else {
            subjectname = test_details1.getSubjectName();
            subjectId = test_details1.getSubjectId();
        }

        txtHeading.setText(examNode + ", Subject : " + subjectname);


        classValue = AddCourse.getClassValue(mContext, examid);

        // Example: with group id "135" the key becomes "88" whatever examid is; with any other
        // group and examid "12" the key is "12".
        if (examGroup.equals("135")) {
            UserExamGroup = "88";
        } else {
            UserExamGroup = examid;
        }

        // Branches are checked in this order: the "jumpTo" extra first, then the static
        // QuestionsAdapter.ADD_QUESTIONS flag, then the tapped position and user type. A "jumpTo"
        // value that matches none of the four strings opens nothing.
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Saved before any branch runs, so the chosen chapter is stored even when no
                // screen is opened.
                new SharePreferenceEzee(mContext).saveChapterAndQustionId(chapterId.get(position), subjectId, classValue, subjectname, chapterName.get(position));

                if (getIntent().getStringExtra("jumpTo") != null) {
                    if (getIntent().getStringExtra("jumpTo").equals("AddQuestion")) {
                        showPopUp(subjectname, chapterName.get(position));
                    } else if (getIntent().getStringExtra("jumpTo").equals("ShowVideo")) {
                        Intent intent = new Intent(mContext, ActivityLiveVideoStreaming.class);
                        intent.putExtra("from", "class_oldvideo");
                        startActivity(intent);
                    } else if (getIntent().getStringExtra("jumpTo").equals("AddThQuestion")) {
                        jumpToChapterQuestions(position);
                    } else if (getIntent().getStringExtra("jumpTo").equals("10")) {
                        Intent intent = new Intent(mContext, ActivityAddCourseRate.class);
                        intent.putExtra("chapterid", chapterId.get(position));
                        intent.putExtra("chaptername", chapterName.get(position));
                        intent.putExtra("subjectid", subjectId);
                        intent.putExtra("subjectname", subjectname);
                        intent.putExtra("medium", medium);
                        intent.putExtra("classid", classValue);
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the rate screen skips
                        // the chapter list.
                        finish();
                    }
                } else if (QuestionsAdapter.ADD_QUESTIONS == 1) {
                    Intent intent = new Intent(mContext, ActivityMcqActivity.class);
                    intent.putExtra("chapterid", chapterId.get(position));
                    intent.putExtra("chaptername", chapterName.get(position));
                    intent.putExtra("classid", classValue);
                    intent.putExtra("test_details", test_details);
                    // Passes on the caller's FROM_LOCAL value, or 2 when the caller did not set
                    // it.
                    intent.putExtra(ActivityCreateQuestions.FROM_LOCAL, getIntent().getIntExtra(ActivityCreateQuestions.FROM_LOCAL, 2));
                    startActivity(intent);

                } else if (position == 0) {
                    jumpToChapterQuestions(position);
                } else {
                    dbAdapter.open();

                    if (weltaVioMethod.getUserType(dbAdapter) == 3) {
                        jumpToChapterQuestions(position);
                    } else {
                        weltaVioMethod.ProPlusTestDialog("Chapter Wise Theory Questions ", mContext);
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


        // Must run after listener is assigned, because setRecyclerView hands listener to the
        // adapter.
        setSubjectAdapter();

    }

    private void jumpToChapterQuestions(int position) {
        // Started for a result with request code 0; onActivityResult relays whatever this screen
        // returns. The caller's "jumpTo" extra is forwarded unchanged.
        Intent intent = new Intent(mContext, ActivityChapterWiseTheoryPaper.class);
        intent.putExtra("subjectid", subjectId);
        intent.putExtra("chapterid", chapterId.get(position));
        intent.putExtra("classid", classValue);
        intent.putExtra("jumpTo", getIntent().getStringExtra("jumpTo"));
        startActivityForResult(intent, 0);
    }


    private void setSubjectAdapter() {
        dbAdapter.open();

        // When the local table has no chapters for these four keys, the medium-aware download is
        // started. Its callback posts a code to handler, which calls updateListView once the data
        // is stored. Otherwise the list is built straight from the table.
        if (!dbAdapter.isChapterAvailable(UserExamGroup, classValue, subjectId, medium)) {
            downloadChapterList(ActivitySelectChapter.this, handler, UserExamGroup, classValue, subjectId, medium);
        } else {
            updateListView();
        }

    }

    private void showPopUp(String subjectname, String chapterName) {
        // The dialog cannot be cancelled, so the user must choose. Ok opens AddQuestion and closes
        // this screen; Cancel only dismisses the dialog.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle("Add Questions")
                .setMessage("Do you want to add qustions for " + subjectname + " " + chapterName + "?")
                .setCancelable(false).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(mContext, AddQuestion.class);
                startActivity(intent);
                finish();
            }
        })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.create().show();
    }


    private Intent putIntentExtraFromChanpterWiseTest(Intent intent) {
        //putting extra for Chapter wise Test Activity
        intent.putExtra("activeExamGroup", getIntent().getStringExtra("activeExamGroup"));
        intent.putExtra("classId", getIntent().getStringExtra("classId"));
        intent.putExtra("refreshTestList", getIntent().getStringExtra("refreshTestList"));
        intent.putExtra("activeExam", getIntent().getStringExtra("activeExam"));
        intent.putExtra("activeTestId", getIntent().getStringExtra("activeTestId"));
        intent.putExtra("LoginNumber", "0000000000");
        intent.putExtra("TYPE", getIntent().getStringExtra("TYPE"));
        intent.putExtra("MobileNo", getIntent().getStringExtra("MobileNo"));
        intent.putExtra("ExamType", getIntent().getStringExtra("ExamType"));
        intent.putExtra("from", "chapter_mcq");
        return intent;
    }

    /**
     * this method is used to update List View from both the array in list view inside the adapter
     */
    private void updateListView() {
        // Rebuilds both lists from scratch on each call, so repeated handler messages never
        // duplicate rows. When the filtered table is empty and getAssignSubjectRowCount is at most
        // 1, it starts DownloadItemMasters if the device is online. That task's handler message
        // calls this method again. In every case the recycler view is rebuilt, even when the lists
        // are empty.
        dbAdapter.open();

        boolean ischapterAvailable = dbAdapter.isChapterAvailable(UserExamGroup, classValue, subjectId, medium);

        chapterName = new ArrayList<>();
        chapterId = new ArrayList<>();

        if (ischapterAvailable) {
            Cursor cs = dbAdapter.getChapter(UserExamGroup, classValue, subjectId, medium);
            while (cs.moveToNext()) {
                chapterName.add(cs.getString(cs.getColumnIndex("chaptername")));
                chapterId.add(cs.getString(cs.getColumnIndex("chapterid")));
            }
            cs.close();
        } else {

            int count = dbAdapter.getAssignSubjectRowCount();
            // Example: a count of 1 with a network triggers the masters download; a count of 3
            // falls back to the unfiltered setAdapter read.
            if (count <= 1) {
                if (CustomListActivity.checkConnectivity(mContext)) {
                    new DownloadItemMasters(this, ActivitySelectChapter.this, "", handler, "").execute("");
                } else {
                    Toast.makeText(getApplicationContext(), "NO Network", Toast.LENGTH_SHORT).show();
                }

            } else {
                setAdapter();
            }
        }
        // Closed here, after the cursors in both branches have been read and closed.
        dbAdapter.close();
        setRecyclerView();
    }


    private void setRecyclerView() {
        // A new adapter is built on each call because updateListView replaces the list objects,
        // and an older adapter would still hold the previous lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        //default animation
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ExamGroupAdapter examGroupAdapter = new ExamGroupAdapter(chapterName, listener, mContext);
        recyclerView.setAdapter(examGroupAdapter);
    }

    /**
     * Codes 1, 2 and 105 all reload the list from the database; code 5 comes only from a network
     * failure and shows a toast without reloading. Returning false also lets the Handler's own
     * handleMessage run.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 2) {
                updateListView();
            } else if (msg.what == 5) {
                Toast.makeText(mContext, "Unable to load chapter please try again later", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 105) {

                updateListView();
            } else if (msg.what == 1) {

                updateListView();
            }
            return false;
        }
    });


    /**
     * Variant without medium; it reads the result list through
     * getDownloadGiveChapterANDTopicNamesResult. It shows a non-cancellable progress dialog and
     * uses its own DBAdapter, separate from the activity's. Every path through both callbacks
     * closes that adapter, dismisses the dialog and posts exactly one code to handler.
     */
    public static void downloadChapterList(final Context context, final Handler handler, String examgrp, String classid, String subjectid) {

        final DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();

        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");

        progressDialog.show();

        String subjid = subjectid;
        String classidd = classid;
        String grpid = examgrp;

        Call<DownloadGiveChapterANDTopicNamesResult> call = apii.downloadGiveChapterAndTopicNamesResultCall(grpid, classidd, subjid);

        call.enqueue(new Callback<DownloadGiveChapterANDTopicNamesResult>() {
            @Override
            public void onResponse(Call<DownloadGiveChapterANDTopicNamesResult> call, Response<DownloadGiveChapterANDTopicNamesResult> response) {

                // A missing body or an empty list posts 105, so the screen re-reads whatever the
                // local table already holds.
                List<DownloadGiveChapterANDTopicNamesResult_> s = response.body() == null ? null : response.body().getDownloadGiveChapterANDTopicNamesResult();
                if (s == null || s.isEmpty()) {
                    dbAdapter.close();
                    progressDialog.dismiss();
                    handler.obtainMessage(105).sendToTarget();
                    return;
                }

                // Only the first element is checked. When it has neither an error nor a noData
                // value, the whole list is stored and code 1 is posted. A noData of "107" posts 2,
                // and any other noData or error posts 105.
                if (s.get(0).getError() == null && s.get(0).getNoData() == null) {
                    dbAdapter.insertupdateChapter(s);
                    handler.obtainMessage(1).sendToTarget();
                    progressDialog.dismiss();
                } else {
                    if (s.get(0).getNoData() != null) {
                        if (s.get(0).getNoData().equals("107")) {
                            handler.obtainMessage(2).sendToTarget();
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            handler.obtainMessage(105).sendToTarget();
                        }
                    } else {
                        progressDialog.dismiss();
                        handler.obtainMessage(105).sendToTarget();
                    }
                }
                dbAdapter.close();
            }

            @Override
            public void onFailure(Call<DownloadGiveChapterANDTopicNamesResult> call, Throwable t) {
                dbAdapter.close();
                handler.obtainMessage(5).sendToTarget();
                progressDialog.dismiss();
            }
        });

    }


    /**
     * Variant with medium, used by setSubjectAdapter and the download menu item. It reads the list
     * through getDownloadGiveChapterANDTopic and passes medium as the fourth argument of the API
     * call. Otherwise it follows the same dialog, storage and message-code rules as the variant
     * above.
     */
    public static void downloadChapterList(final Context context, final Handler handler, String examgrp, String classid, String subjectid, String medium) {

        final DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();

        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");

        progressDialog.show();

        String subjid = subjectid;
        String classidd = classid;
        String grpid = examgrp;

        Call<DownloadGiveChapterANDTopicNamesResult> call = apii.downloadGiveChapterAndTopicNamesResultCall(grpid, classidd, subjid, medium);

        call.enqueue(new Callback<DownloadGiveChapterANDTopicNamesResult>() {
            @Override
            public void onResponse(Call<DownloadGiveChapterANDTopicNamesResult> call, Response<DownloadGiveChapterANDTopicNamesResult> response) {

                List<DownloadGiveChapterANDTopicNamesResult_> s = response.body() == null ? null : response.body().getDownloadGiveChapterANDTopic();
                if (s == null || s.isEmpty()) {
                    dbAdapter.close();
                    progressDialog.dismiss();
                    handler.obtainMessage(105).sendToTarget();
                    return;
                }
                // Same decision as above, checked on the first element only: code 1 after storing,
                // 2 for noData "107", and 105 otherwise.
                if (s.get(0).getError() == null && s.get(0).getNoData() == null) {
                    dbAdapter.insertupdateChapter(s);
                    handler.obtainMessage(1).sendToTarget();
                    progressDialog.dismiss();
                } else {
                    if (s.get(0).getNoData() != null) {
                        if (s.get(0).getNoData().equals("107")) {
                            handler.obtainMessage(2).sendToTarget();
                            progressDialog.dismiss();
                        } else {
                            progressDialog.dismiss();
                            handler.obtainMessage(105).sendToTarget();
                        }
                    } else {
                        progressDialog.dismiss();
                        handler.obtainMessage(105).sendToTarget();
                    }

                }
                dbAdapter.close();
            }

            @Override
            public void onFailure(Call<DownloadGiveChapterANDTopicNamesResult> call, Throwable t) {
                dbAdapter.close();
                handler.obtainMessage(5).sendToTarget();
                progressDialog.dismiss();
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates menu_download, which provides the action_download item handled below.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // Downloads again even when chapters already exist locally; the list refreshes through
        // handler when the call finishes.
        if (itemId == R.id.action_download) {
            downloadChapterList(ActivitySelectChapter.this, handler, UserExamGroup, classValue, subjectId, medium);
        } else if (itemId == android.R.id.home) {
            // The toolbar's up arrow behaves like the back button.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {

            ArrayList<String> response = data.getStringArrayListExtra("data");

            Intent intent = new Intent();
            intent.putExtra("data", response);
            setResult(RESULT_OK, intent);
            finish();

        }
    }
}
