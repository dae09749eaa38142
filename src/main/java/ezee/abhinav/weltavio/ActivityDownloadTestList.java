/*
 * Lists the tests available for the registered exam and class, downloading them first when the
 * local database has none. onResume reads the exam and class from the database, then either builds
 * the list from stored rows or starts a two-stage download. In that download DownloadTestListNew
 * runs first; on DOWNLOAD_COMPLETE, DownloadTestDetailsNew runs with the same strParam; on
 * DOWNLOAD_EXAMDETAILS the list is rebuilt from the database. Both stages report back through the
 * handler field by message code, and the field adapter stays open until onDestroy.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Webservices.DownloadTestDetailsNew;
import ezee.abhinav.Webservices.DownloadTestListNew;
import ezee.app.model.CustomList;

import java.util.ArrayList;

public class ActivityDownloadTestList extends AppCompatActivity {

    Context mContext;
    public final static String RESULT = "relative_performance";
    /**
     * Default for jump_to, which is handed to each DownloadTestListAdapter.
     */
    public final static int JUMPTOPERSONALTESTIDWISERESULT =1;
    public final static int JUMPTOSCHOOLTESTIDWISERESULT =2;

    public final static String JUMPTORESULT_EXTRA = "jump_to_extra";
    public static final String STREAM = "stream";
    private String[] ExamGroupValue;
    public static final String IH_MOBILE_NO = "ih_mobile_no";

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Message codes the download tasks send to handler; each one matches a case in handleMessage.
     */
    public static final int DOWNLOAD_COMPLETE = 2;
    public static final int DOWNLOAD_INCOMPLETE = 7;
    public static final int DOWNLOAD_EXAMDETAILS = 3;
    DBAdapter adapter;
    TextView txt_className;
    private int examGroup;
    /**
     * Request parameters shared by both download stages: built in downloadTestList() and reused
     * unchanged by the details download.
     */
    private String[] strParam;
    String examName, examValue;
    String ihMobileNo;
    String classId;
    private int jump_to;
    private String examination;
    private String[] customExamValue;
    private String[] customExamKey;
    String[] list1;
    private String udise_code;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_downloadtest);
        txt_className = findViewById(R.id.txt_className);
        mContext = this;
        adapter = new DBAdapter(getApplicationContext());
        adapter.open();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The extra key is the literal text "JUMPTORESULT_EXTRA"; when it is absent, jump_to
        // defaults to JUMPTOPERSONALTESTIDWISERESULT, which is 1.
        jump_to = getIntent().getIntExtra("JUMPTORESULT_EXTRA",JUMPTOPERSONALTESTIDWISERESULT);
        ihMobileNo = getIntent().getStringExtra(IH_MOBILE_NO);
        // udise_code is only forwarded to the list adapter.
        udise_code = getIntent().getStringExtra("udise_code");
        setTitle("Test List");
    }

    /**
     * Runs on every return to the screen, so the availability check and the list rebuild repeat
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        txt_className.setText(adapter.getExamNameReg());
        examValue = String.valueOf(adapter.getExamIdReg());
        // classId is derived from the exam id through AddCourse.getClassValue, so examValue must
        // be set first.
        classId = AddCourse.getClassValue(ActivityDownloadTestList.this, examValue);
        // isTestAvailable decides between downloading and showing the stored tests for this exam,
        // class and mobile number.
        if (!adapter.isTestAvailable(examValue, classId, ihMobileNo)) {
            downloadTestList();
        } else {
            ArrayList<CustomList> filelist = new ArrayList<>();
            filelist = getFileList(examValue, classId);
            setRecyclerView(filelist,jump_to);
        }
    }

    /**
     * Reads the stored tests for an exam and class through a private DBAdapter, copying file name,
     * status, table name, code and test type from each cursor row into a CustomList. The constant
     * "0" arguments are passed to getCustomListDetails unchanged.
     */
    private ArrayList<CustomList> getFileList(String examValue, String classValue) {
        DBAdapter adapter = new DBAdapter(getApplicationContext());
        adapter.open();
        ArrayList<CustomList> arrayLists = new ArrayList<>();
        Cursor filelist = adapter.getCustomListDetails(examValue, classValue, "0", ihMobileNo,"0");
        if (filelist != null) {
            while (filelist.moveToNext()) {
                CustomList customList = new CustomList();
                customList.setFileName(filelist.getString(filelist.getColumnIndex("file_name")));
                customList.setFileStatus(filelist.getString(filelist.getColumnIndex("file_status")));
                customList.setFileTableName(filelist.getString(filelist.getColumnIndex("test_table_name")));
                customList.setFileCode(filelist.getString(filelist.getColumnIndex("file_code")));
                customList.setTesttype(filelist.getString(filelist.getColumnIndex("type_of_test")));
                arrayLists.add(customList);
            }
        }
        filelist.close();
        // Closes only this local adapter; the field adapter stays open.
        adapter.close();

        return arrayLists;
    }

    /**
     * Creates a fresh adapter on each call, passing the activity in two argument positions plus
     * jump_to and udise_code, so a rebuilt list replaces the old one.
     */
    private void setRecyclerView(ArrayList<CustomList> arrayLists, int jump_to) {
        mRecyclerView = findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new DownloadTestListAdapter(arrayLists, this,this,jump_to, udise_code);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void downloadTestList() {
        // Reopens the field adapter before reading the registered user number and type.
        adapter.open();
        // Slot order: 0 user number, 1 ih mobile number, 2 class id, 3 exam id, 4 user type. Index
        // 3 is filled before index 2, but the layout depends only on the index.
        strParam = new String[5];
        strParam[0] = adapter.getRegistredUserNo();
        strParam[1] = ihMobileNo;
        strParam[3] = examValue;
        strParam[2] = classId;
        strParam[4] = adapter.getRegistredUserType();
        // Runs asynchronously; completion is reported through handler with a message code.
        DownloadTestListNew downloadTestListNew = new DownloadTestListNew(this, this, handler, "0");
        downloadTestListNew.execute(strParam);
    }
    /**
     * Created while the fields are initialised, so it binds to the looper of the thread
     * constructing the activity, and handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The list download has finished, so the details download starts with the same
                // parameters.
                case DOWNLOAD_COMPLETE:
                    DownloadTestDetailsNew downlodNotes = new DownloadTestDetailsNew(ActivityDownloadTestList.this, ActivityDownloadTestList.this, handler);
                    downlodNotes.execute(strParam);
                    break;
                // Details are stored, so the list is rebuilt from the database.
                case DOWNLOAD_EXAMDETAILS:

                    ArrayList<CustomList> filelist = new ArrayList<>();
                    filelist = getFileList(examValue, classId);
                    setRecyclerView(filelist, jump_to);


                    break;
                // Nothing to download for this exam and class: a dialog is shown whose Ok button
                // only dismisses it, and no list is built.
                case DOWNLOAD_INCOMPLETE:
                    AlertDialog.Builder alertDialog21 = new AlertDialog.Builder(ActivityDownloadTestList.this);
                    alertDialog21.setTitle("Tests");
                    alertDialog21.setMessage("Test Not Availble to download its result");
                    alertDialog21.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = alertDialog21.create();
                    alert.show();
                    break;

            }
        }
    };
    @Override
    protected void onDestroy() {
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items are added in code with ids 5 and 4, which onOptionsItemSelected matches by
        // number.
        menu.add(0, 5, 0, getString(R.string.str_help)).setIcon(R.drawable.ic_help_white).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(0, 4, 0, getString(R.string.settings)).setIcon(R.drawable.ic_settings_black_24dp).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent = null;
        switch (item.getItemId()) {
            case 5:
                 // Opens help with content_id "0" and keyword "school_result".
                 intent = new Intent(mContext, ActivityContentHelp.class);
                intent.putExtra("content_id", "0");
                intent.putExtra("keyword", "school_result");
                startActivity(intent);
                break;

            case 4:
                // Settings opens TestListActivity with add_teacher_course set to 3 and
                // create_questions set to 1.
                intent = new Intent(mContext, TestListActivity.class);
                intent.putExtra("add_teacher_course",3);
                intent.putExtra("create_questions",1);
                startActivity(intent);
                break;
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
