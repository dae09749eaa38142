/*
 * Shows the subjects for the registered exam as a two-column grid and routes a tap to the next
 * selection screen. onCreate reads the group, exam, class, stream and medium from the local
 * database, then either fills the grid from stored subjects or starts a download whose success
 * callback fills it. updateRecyclerView builds parallel name, type and id lists from the visible
 * subjects and binds them to the adapter. Screens opened for a result pass their "data" list back
 * here, and this activity forwards it to its own caller and closes, so the chain of selection
 * screens unwinds together.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Subject;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadSubjects;
import ezee.abhinav.customadapter.AdapterSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class ActivitySelectSubject extends AppCompatActivity implements DownloadSubjects.OnDownloadSubject {

    /**
     * Registration values read once in onCreate from the database and reused as the key for every
     * subject query and download.
     */
    private String examGroup;
    private String examid;
    private String classid;
    private String medium;
    /**
     * Database handle opened in onCreate and closed in onDestroy; updateRecyclerView and the
     * download callback read through it, so it must stay open for the activity's life.
     */
    private DBAdapter adapter;
    private Context mContext;
    /**
     * Stream id derived in onCreate from the numeric class id and the registered stream.
     */
    int stream;
    /**
     * Subjects currently bound to the grid; item clicks index into it by position, so it must stay
     * in step with the lists handed to the adapter.
     */
    ArrayList<Subject> subjectArrayList;
    private RecyclerView recyclerView;
    TextView txtHeading;
    /**
     * Runs on the thread that created the activity; a message with what 105 rebuilds the grid, and
     * returning false lets the Handler's own handleMessage run afterwards.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 105)
                updateRecyclerView();
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_examtype);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mContext = this;
        adapter = new DBAdapter(getApplicationContext());
        // Must be opened before the registration getters below and before any subject query.
        adapter.open();
        examGroup = adapter.getGroupIdReg();
        examid = adapter.getExamIdReg();
        // classid is parsed as an int below, so it has to hold a numeric string or
        // Integer.parseInt throws NumberFormatException.
        classid = AddCourse.getClassValue(mContext, examid);


        stream = weltaVioMethod.getStreamId(Integer.parseInt(classid), adapter.getStreamIdReg());
        TextView title = findViewById(R.id.txttitle);
        title.setText("Select Subject ");
        recyclerView = findViewById(R.id.recExamDetails);
        txtHeading = findViewById(R.id.txtHeading);
        txtHeading.setText(adapter.getExamNameReg());
        // Two columns per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        medium = adapter.getMedium();
        // When no subjects are stored for this class, stream, group and medium, they are fetched
        // and onDownloadSubjectSuccessfully builds the grid; otherwise the stored rows are shown
        // at once.
        if (!adapter.hasSubject(Integer.parseInt(classid), weltaVioMethod.getStreamId(Integer.parseInt(classid), stream), examGroup, medium))
            new DownloadSubjects(this, ActivitySelectSubject.this).Download(Integer.parseInt(classid), stream, examGroup, medium);
        else updateRecyclerView();
    }

    private void updateRecyclerView() {
        // Only subjects the database marks as visible are listed.
        subjectArrayList = adapter.getSubjectsOnlyVisible(Integer.parseInt(classid), stream, examGroup, medium);
        final ArrayList<String> subjectNames = new ArrayList<>();
        final ArrayList<String> subjectTypes = new ArrayList<>();
        final ArrayList<String> subjectvalues = new ArrayList<>();
        // The three lists are filled in the same order, so index i in each refers to the same
        // subject; the click handler relies on that.
        for (int i = 0; i < subjectArrayList.size(); i++) {
            subjectNames.add(subjectArrayList.get(i).getSubjectName());
            subjectTypes.add(subjectArrayList.get(i).getTypeOfSubject());
            subjectvalues.add(String.valueOf(subjectArrayList.get(i).getSubjectId()));
        }

        //Create adapter for subject list
        AdapterSubject adapter = new AdapterSubject(subjectNames, new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A subject flagged with sub-subjects opens the sub-subject screen with its server
                // id; any other subject goes to the chapter screen, or to the graph screen when
                // jumpTo is subject_graph.
                if (subjectArrayList.get(position).getHasSubSubject() == 1) {
                    String subject_id = subjectvalues.get(position);
                    Intent intent = new Intent(mContext, ActivitySelectSubSubject.class);
                    intent.putExtra("subjectid", subjectArrayList.get(position).getServer_id());
                    intent.putExtra("medium", subjectArrayList.get(position).getOr_medium());
                    intent.putExtra("testId", getIntent().getStringExtra("testId"));
                    intent.putExtra("jumpTo", getIntent().getStringExtra("jumpTo"));
                    // FROM_LOCAL is passed through unchanged, defaulting to 2 when the caller did
                    // not set it.
                    intent.putExtra(ActivityCreateQuestions.FROM_LOCAL, getIntent().getIntExtra(ActivityCreateQuestions.FROM_LOCAL, 2));
                    // Started for a result so a RESULT_OK reply reaches onActivityResult here.
                    startActivityForResult(intent, 0);
                } else {
                    String subject_id = subjectvalues.get(position);
                    // A null jumpTo skips the comparison and takes the chapter path below, so the
                    // subject_graph check is only reached when the extra exists.
                    if (getIntent().getStringExtra("jumpTo") != null) {
                        if (getIntent().getStringExtra("jumpTo").equals("subject_graph")) {
                            Intent intent = new Intent(mContext, ActivitySuuubjectGraph.class);
                            // The graph screen gets the server id, while the chapter screens get
                            // the local subject id taken from subjectvalues.
                            intent.putExtra("subject_id", subjectArrayList.get(position).getServer_id());
                            intent.putExtra("subject_name", subjectNames.get(position));
                            // Started without a result, so nothing comes back from the graph
                            // screen.
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, ActivitySelectChapter.class);
                            intent.putExtra("subjectid", subject_id);
                            intent.putExtra("medium", subjectArrayList.get(position).getOr_medium());
                            intent.putExtra("subjectname", subjectNames.get(position));
                            intent.putExtra("testId", getIntent().getStringExtra("testId"));
                            intent.putExtra("jumpTo", getIntent().getStringExtra("jumpTo"));
                            intent.putExtra(ActivityCreateQuestions.FROM_LOCAL, getIntent().getIntExtra(ActivityCreateQuestions.FROM_LOCAL, 2));
                            startActivityForResult(intent, 0);
                        }
                    } else {
                        Intent intent = new Intent(mContext, ActivitySelectChapter.class);
                        intent.putExtra("subjectid", subject_id);
                        intent.putExtra("medium", subjectArrayList.get(position).getOr_medium());
                        intent.putExtra("subjectname", subjectNames.get(position));
                        intent.putExtra("testId", getIntent().getStringExtra("testId"));
                        intent.putExtra("jumpTo", getIntent().getStringExtra("jumpTo"));
                        intent.putExtra(ActivityCreateQuestions.FROM_LOCAL, getIntent().getIntExtra(ActivityCreateQuestions.FROM_LOCAL, 2));
                        startActivityForResult(intent, 0);
                    }
                }
            }
            @Override
            public void onItemViewClicked(int position) {
            }

            @Override
            public void onLongClick(int position) {
            }
        }, mContext, subjectTypes);
        // Setting a new adapter on every call replaces the previous grid, so a repeated download
        // simply redraws the list.
        recyclerView.setAdapter(adapter);
    }

    /**
     * Copies the chapter-test extras from this activity's intent onto the given intent, sets from
     * to chapter_mcq, and returns the same intent so calls can be chained.
     */
    private Intent putIntentExtraFromChanpterWiseTest(Intent intent) {
        intent.putExtra("activeExamGroup", getIntent().getStringExtra("activeExamGroup"));
        intent.putExtra("classId", getIntent().getStringExtra("classId"));
        intent.putExtra("refreshTestList", getIntent().getStringExtra("refreshTestList"));
        intent.putExtra("activeExam", getIntent().getStringExtra("activeExam"));
        intent.putExtra("activeTestId", getIntent().getStringExtra("activeTestId"));
        intent.putExtra("LoginNumber", "9191919191");

        intent.putExtra("TYPE", getIntent().getStringExtra("TYPE"));
        intent.putExtra("MobileNo", getIntent().getStringExtra("MobileNo"));
        intent.putExtra("ExamType", getIntent().getStringExtra("ExamType"));
        intent.putExtra("from", "chapter_mcq");
        return intent;
    }

    /**
     * Opens its own short-lived DBAdapter and closes it before returning, leaving the shared
     * handle untouched; for exam group 135 the query uses 88 in place of the exam id.
     */
    private Map<String, String> getSubject() {
        DBAdapter adapter = new DBAdapter(getApplicationContext());
        adapter.open();
        String sClass = getClassNames(mContext, examid);
        Map<String, String> subjectMap = adapter.getSubject(examGroup.equals("135") ? "88" : examid, sClass);
        adapter.close();
        return subjectMap;
    }

    /**
     * Finds classId in exam_class_key and returns the entry at the same index of exam_class_value,
     * so the two arrays must be parallel and classId must be one of the keys; a missing key gives
     * index -1 and the array access throws.
     */
    public static String getClassNames(Context context, String classId) {
        ArrayList<String> classArrayList = new ArrayList<>();
        List<String> keys = Arrays.asList(context.getResources().getStringArray(R.array.exam_class_key));
        int i = keys.indexOf(classId);

        return context.getResources().getStringArray(R.array.exam_class_value)[i];
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        // Adds a settings item with id 5 beside the inflated download menu; onOptionsItemSelected
        // matches on that id.
        menu.add(0, 5, 0, getString(R.string.str_setting))
                .setIcon(R.drawable.ic_settings_black_24dp)
                .setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 5:
                Intent intent = new Intent(mContext, TestListActivity.class);
                intent.putExtra("add_teacher_course", 5);
                startActivity(intent);
                break;
            case android.R.id.home:
                onBackPressed();
                break;

            // Forces a fresh download even when subjects are already stored; the success callback
            // then redraws the grid.
            case R.id.action_download:
                new DownloadSubjects(this, ActivitySelectSubject.this).Download(Integer.parseInt(classid), stream, examGroup, medium);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onDownloadSubjectSuccessfully() {
        updateRecyclerView();
    }

    /**
     * The failure and no-data callbacks leave the grid as it was.
     */
    @Override
    public void onDownloadSubjectFailed() {

    }

    @Override
    public void onDownloadSubjectFNoData() {

    }

    @Override
    protected void onDestroy() {
        // Releases the database handle opened in onCreate.
        if (adapter != null)
            adapter.close();
        super.onDestroy();
    }

    /**
     * Has a single abstract method, so a lambda can implement it as in lambdaFunctionss.
     */
    interface ListPrinter {
        void lambdaFunctions(ArrayList<String> elements);
    }

    public void lambdaFunctionss() {
        ArrayList<String> languages = new ArrayList<>();
        languages.add("1");
        languages.add("2");
        languages.add("3");
        languages.add("4");
        languages.add("5");
        languages.add("6");
        languages.add("7");
        // Prints each element to standard output in list order with no separator, giving 1234567
        // for the list above.
        ListPrinter listPrinter = (ArrayList<String> list) -> list.forEach((String element) -> {
            System.out.print(element);
        });
        listPrinter.lambdaFunctions(languages);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply is forwarded: its data string list is copied into a new result
        // and this screen finishes, while a cancelled child leaves this screen open.
        if (resultCode == RESULT_OK) {
            ArrayList<String> questionDataLst = data.getStringArrayListExtra("data");
            Intent returnIntent = new Intent();
            returnIntent.putExtra("data", questionDataLst);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }
}
