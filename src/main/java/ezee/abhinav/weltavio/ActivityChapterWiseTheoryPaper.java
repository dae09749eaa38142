/*
 * Lists the theory questions of one chapter, subject and class from the local DBAdapter database,
 * downloading them through DownloadMcq first when they are not stored. A search box filters the
 * list as the user types. What a tap does depends on the "jumpTo" extra: without it, a tap opens
 * ActivitySingleQuestionAnswer for that question; with it, taps toggle flags in the static
 * TheoryQuestionAdapter.selectedArrayList. The floating button, the back key and the up arrow then
 * call proceed, which returns the serial numbers of the flagged questions to the caller as a
 * result. The handler either rebuilds the list when data arrives or shows a dialog that closes the
 * screen.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.github.clans.fab.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadClassWiseSubjectResult;
import ezee.abhinav.AllBeans.DownloadUploadSubject;
import ezee.abhinav.AllBeans.TheoryQuestionAnswers;
import ezee.abhinav.AllBeans.TheoryQuestionResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadMcq;
import ezee.abhinav.customadapter.TheoryQuestionAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityChapterWiseTheoryPaper extends AppCompatActivity {
    RecyclerView recyclerViewChapterWise;
    String subject_id;
    String chapter_id;
    String classid;
    /**
     * Click callbacks passed to each TheoryQuestionAdapter built here.
     */
    private OnItemClickListener listener;
    private Context mContext;
    private DBAdapter db;
    /**
     * Rows currently backing the adapter; proceed and the tap handler both index into it by
     * position.
     */
    private ArrayList<TheoryQuestionResult> theoryQuestionResults;
    private TheoryQuestionAdapter theoryQuestionAdapter;
    private Menu menu;
    FloatingActionButton fab_question;
    /**
     * Value of the "jumpTo" extra; when it is non-null, the screen works in selection mode.
     */
    private String jumpTo;

    /**
     * Message codes: 1 reloads the list from the database, 4 means no questions exist, and 3 and 5
     * mean failure. Each dialog finishes the activity when its button is pressed. Returning false
     * lets the Handler's own handleMessage run after this callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                setAdapter();
            } else if (msg.what == 5) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                        .setTitle("Something went wrong")
                        .setMessage("Please try again later...")
                        .addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                builder.show();
            } else if (msg.what == 4) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                        .setTitle("Questions not available")
                        .setMessage("Quetions will be available soon...")
                        .addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                builder.show();
            } else if (msg.what == 3) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext)
                        .setTitle("Something went wrong")
                        .setMessage("Please try again later...")
                        .addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        finish();
                                    }
                                });
                builder.show();
            }
            return false;
        }
    });


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_wise_theory_paper);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;
        db = new DBAdapter(mContext);
        // Opened here, then read by setAdapter and written by downloadMCQs.
        db.open();
        recyclerViewChapterWise = findViewById(R.id.recyclerViewChapterWise);
        fab_question = findViewById(R.id.fab_question);
        theoryQuestionResults = new ArrayList<>();
        subject_id = getIntent().getStringExtra("subjectid");
        chapter_id = getIntent().getStringExtra("chapterid");
        classid = getIntent().getStringExtra("classid");
        jumpTo = getIntent().getStringExtra("jumpTo");

        LinearLayoutManager horizontalLayoutManager
                = new LinearLayoutManager(mContext);
        recyclerViewChapterWise.setLayoutManager(horizontalLayoutManager);
        recyclerViewChapterWise.setItemAnimator(new DefaultItemAnimator());
        // Until setAdapter runs, the list shows this empty adapter; setAdapter later replaces it.
        theoryQuestionAdapter = new TheoryQuestionAdapter(theoryQuestionResults, mContext,this,listener);
        recyclerViewChapterWise.setAdapter(theoryQuestionAdapter);



        // The selection flags live in a static list on TheoryQuestionAdapter, indexed by the
        // question's place in the unfiltered list, which is the position a tap reports.
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // In selection mode, the tap flips the flag at that position, and the button stays
                // visible while at least one flag is true. Otherwise the question object at that
                // position goes to the detail screen, which needs TheoryQuestionResult to be
                // Serializable at runtime or the cast throws.
                if(jumpTo!=null) {
                    if (TheoryQuestionAdapter.selectedArrayList.get(position)) {
                        TheoryQuestionAdapter.selectedArrayList.set(position, false);
                        } else {
                        TheoryQuestionAdapter.selectedArrayList.set(position, true);
                    }

                    if (TheoryQuestionAdapter.selectedArrayList.contains(true)) {
                        fab_question.setVisibility(View.VISIBLE);
                    } else {
                        fab_question.setVisibility(View.GONE);
                    }
                    theoryQuestionAdapter.notifyDataSetChanged();
                }
                else {
                    Intent intent = new Intent(ActivityChapterWiseTheoryPaper.this, ActivitySingleQuestionAnswer.class);
                    intent.putExtra("questionBean", (Serializable) theoryQuestionResults.get(position));
                    intent.putExtra("position", position);
                    startActivity(intent);
                }

            }

            // Clicks on an item's inner view and long presses are ignored.
            @Override
            public void onItemViewClicked(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        };




        // Stored questions are shown at once; otherwise the download runs and setAdapter is
        // reached later through handler message 1.
        if (!db.isTestVailable(chapter_id, classid, subject_id)) {
            DownloadMcq downloadMcq = new DownloadMcq(mContext, handler, db);
            downloadMcq.downloadMCQs(chapter_id, subject_id, classid);
        } else {
            setAdapter();
        }

        fab_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proceed();
            }
        });

    }

    /**
     * Re-reads the rows from the database and builds a new adapter with the listener as it stands
     * now, so taps reach the handler assigned in onCreate. It also replaces theoryQuestionResults,
     * so the list that proceed reads stays in step with what is shown.
     */
    private void setAdapter() {
        theoryQuestionResults = db.getTheoryQuestionResults(chapter_id, subject_id, classid);
        theoryQuestionAdapter = new TheoryQuestionAdapter(theoryQuestionResults, mContext,this,listener);
        recyclerViewChapterWise.setAdapter(theoryQuestionAdapter);
    }

    /**
     * Fetches theory questions for the current chapter, subject and class through the Retrofit
     * APIInterface, with a non-cancelable progress dialog shown while waiting. The callback
     * reports back through the handler instead of touching views itself.
     */
    private void downloadMCQs() {
        APIInterface apii = APIClient.getClient().create(APIInterface.class);
        final ProgressDialog progressDialog = new ProgressDialog(ActivityChapterWiseTheoryPaper.this);
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();
        apii.downloadChapterWiseTheoryQuestion(chapter_id, subject_id, classid).enqueue(new Callback<TheoryQuestionAnswers>() {
            @Override
            public void onResponse(Call<TheoryQuestionAnswers> call, Response<TheoryQuestionAnswers> response) {

                // The status is carried by the first element, so the body must be non-null and
                // hold at least one element. With no error and no NoData, rows are stored and
                // message 1 is sent. NoData "107" sends message 4 and error "105" sends message 3.
                // Any other code only dismisses the dialog and sends nothing, leaving the screen
                // as it is.
                List<TheoryQuestionResult> theoryQuestionResults = response.body().getTheoryQuestionResults();
                if (theoryQuestionResults.get(0).getError() == null && theoryQuestionResults.get(0).getNoData() == null) {
                    db.insertTheoryQuestions(theoryQuestionResults);
                    progressDialog.dismiss();
                    handler.obtainMessage(1).sendToTarget();
                } else if (theoryQuestionResults.get(0).getNoData() != null) {
                    if (theoryQuestionResults.get(0).getNoData().equals("107")) {
                        handler.obtainMessage(4).sendToTarget();
                    }
                    progressDialog.dismiss();
                } else if (theoryQuestionResults.get(0).getError() != null) {
                    progressDialog.dismiss();
                    if (theoryQuestionResults.get(0).getError().equals("105")) {
                        handler.obtainMessage(3).sendToTarget();
                    }
                }
            }

            @Override
            public void onFailure(Call<TheoryQuestionAnswers> call, Throwable t) {
                // A network or parsing failure sends message 5, which shows the failure dialog.
                progressDialog.dismiss();
                handler.obtainMessage(5).sendToTarget();
            }
        });
    }

    /**
     * Fetches the subject list for a class and stores it with insertSubjectss when the first
     * element has neither an error nor NoData. For the error codes, nothing is stored and nothing
     * is reported. Being static, it needs only a Context and does not touch this activity's views.
     */
    public static void DownloadSubjects(String classid, final Context mContext) {

        final DBAdapter db = new DBAdapter(mContext);
        APIInterface apii = APIClient.getClient().create(APIInterface.class);

        apii.downloadSubjectd(classid).enqueue(new Callback<DownloadUploadSubject>() {
            @Override
            public void onResponse(Call<DownloadUploadSubject> call, Response<DownloadUploadSubject> response) {
                List<DownloadClassWiseSubjectResult> subjectsResultList = response.body().getDownloadClassWiseSubjectResult();
                if (subjectsResultList.get(0).getError() == null && subjectsResultList.get(0).getNoData() == null) {
                    // The cast needs the deserialized list to be an ArrayList at runtime.
                    db.insertSubjectss((ArrayList<DownloadClassWiseSubjectResult>) subjectsResultList);
                } else if ("105".equals(subjectsResultList.get(0).getError())) {

                } else if ("107".equals(subjectsResultList.get(0).getError())) {

                }
            }

            @Override
            public void onFailure(Call<DownloadUploadSubject> call, Throwable t) {

            }
        });

    }


    /**
     * The done item is hidden on this screen. Each change of the search text filters the adapter
     * right away, while returning false on submit leaves submission to the SearchView's own
     * handling.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        this.menu = menu;
        MenuItem item = menu.findItem(R.id.search);
        MenuItem doneItem = menu.findItem(R.id.done);
        doneItem.setVisible(false);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                loadHistory(newText);
                return true;
            }

        });
        return true;
    }

    /**
     * Delegates to the adapter's Filter, which runs the filtering asynchronously; an empty string
     * is passed through like any other text.
     */
    private void loadHistory(String newText) {
        theoryQuestionAdapter.getFilter().filter(newText);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it also returns a pending selection.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // With any question flagged, leaving the screen returns the selection instead of simply
        // closing.
        if (TheoryQuestionAdapter.selectedArrayList.contains(true)) {
            proceed();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Walks selectedArrayList by index and takes the serial number of the row at the same index in
     * theoryQuestionResults. With flags [false, true, true], the result holds the serial numbers
     * of rows 1 and 2. A flag index beyond theoryQuestionResults would throw, so both lists must
     * match in order and length. The list goes back under "data" with RESULT_OK and the activity
     * finishes.
     */
    private void proceed() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < TheoryQuestionAdapter.selectedArrayList.size(); i++) {
            if (TheoryQuestionAdapter.selectedArrayList.get(i)) {
                list.add(theoryQuestionResults.get(i).getSrno());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("data", list);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
