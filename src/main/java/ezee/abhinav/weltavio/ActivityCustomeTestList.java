/*
 * Shows the tests of one group and class, read from the local database, and lets the user solve a
 * test or open its report. onCreate reads the group id, name and class id from the launching
 * intent and fills the list with refreshAdapter. It starts a background list download when nothing
 * is stored or the intent asks for one, and the handler reacts to the messages it gets.
 * refreshAdapter, openTest, openTestMcq, callTestActivity and openTestPerformance all index the
 * shared recyclerViewItems list, which in ad mode also holds AdView rows. A test whose questions
 * are not stored is fetched with Retrofit, saved, then opened.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadMCQQuesTestDetailsResult;
import ezee.abhinav.AllBeans.MCQQuesTestDetailsBeans;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadTestGroupIdWise;
import ezee.abhinav.customadapter.TestList2Adapter;
import ezee.abhinav.customadapter.TestListWithAdAdapter;
import ezee.app.model.CustomList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityCustomeTestList extends AppCompatActivity {

    private List<Object> list;
    private RecyclerView recyclerView;
    private TestList2Adapter mAdapter;
    /**
     * Set only in ad mode and stays null otherwise, which the question download callback checks
     * before touching it.
     */
    private RecyclerView.Adapter mAdapterwihtadd;
    private String grpname, grp_id, classid;
    TextView textViewTestName;
    private ArrayList<CustomList> customArrayObject = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener listener;
    private DBAdapter db;
    private CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;

    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Spacing of banner rows: addBannerAds inserts an ad at every eighth index of
     * recyclerViewItems, so each ad is followed by up to seven tests.
     */
    public static final int ITEMS_PER_AD = 8;
    /**
     * Backing list of every adapter made here. getFileList returns this same object, so list and
     * recyclerViewItems are one list, and click positions index into it.
     */
    private List<Object> recyclerViewItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_test_list);
        mContext = this;
        db = new DBAdapter(mContext);
        db.open();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(mContext);
        grp_id = getIntent().getStringExtra("grp_id");
        grpname = getIntent().getStringExtra("grpname");
        classid = getIntent().getStringExtra("classid");
        recyclerView = findViewById(R.id.recycler_view_test_list);
        textViewTestName = findViewById(R.id.textViewTestName);
        RecyclerView.LayoutManager layoutManager = new
                LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A tap opens the solve/report chooser for that position, and a long press passes the
        // position to deleteTest.
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int item) {
                openReportDialog(item);
            }

            @Override
            public void onLongClick(int item) {
                deleteTest(item);

            }

            @Override
            public void onItemViewClicked(int position) {

            }
        };

        // Stored rows are shown first, and the handler's case 3 rebuilds the list when that
        // message arrives.
        refreshAdapter();
        boolean flag = checkCountTest();
        boolean downloadtest = getIntent().getBooleanExtra("DOWNLOADTEST", false);
        // Downloads when no test is stored for this group and class, or when the caller passed
        // DOWNLOADTEST as true; otherwise only the local rows are shown.
        if (!flag || downloadtest) {
            downloadAllTestList();
        }
        textViewTestName.setText("Tests Of Group : " + grpname);

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the adapter on every return to the screen, so on first start refreshAdapter
        // runs twice, once from onCreate and once here.
        refreshAdapter();
    }

    /**
     * Handed to DownloadTestGroupIdWise in downloadTestList. Code 3 reloads the list, 7 shows a
     * not-yet-available dialog and 12 a retry toast, and other codes are ignored. Returning false
     * lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 3:
                    refreshAdapter();
                    break;
                case 7:
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                    alertDialogBuilder.setTitle("Tests");
                    alertDialogBuilder
                            .setMessage("Test will be made available soon,Try Later.");
                    alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = alertDialogBuilder.create();
                    alert.show();
                    break;
                case 12:
                    Toast.makeText(getApplicationContext(), "Try Again...", Toast.LENGTH_LONG).show();
                    break;
            }
            return false;
        }
    });

    /**
     * Reloads tests from the database and picks the adapter by user type. For type 0 the ad
     * adapter gets recyclerViewItems with banners inserted; other types get TestList2Adapter over
     * the same list without ads.
     */
    private void refreshAdapter() {
        list = getFileList();
        if (weltaVioMethod.getUserType(db) == 0) {
            list = getFileList();
            addBannerAds();
            loadBannerAds();
            mAdapterwihtadd = new TestListWithAdAdapter(mContext, recyclerViewItems, this, listener);
            recyclerView.setAdapter(mAdapterwihtadd);

        } else {
            mAdapter = new TestList2Adapter(list, mContext, listener);
            recyclerView.setAdapter(mAdapter);
        }

    }


    /**
     * Questions are looked up by the encrypted file code, but a download request sends the plain
     * code. Any exception is printed and the tap then does nothing.
     */
    private void openTest(int itemposition) {

        try {

            CustomList customList = (CustomList) recyclerViewItems.get(itemposition);
            // Newlines in the cipher text are removed before it is used as the database lookup
            // key.
            String filecode = EncryptDecrypt.Encrypt(customList.getFileCode(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", "");
            boolean available = db.isTestQuestionAvailable(filecode);
            if (available) {
                openTestMcq(itemposition);

            } else {
                downloadTestQuetions(customList.getFileCode(), itemposition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The choice is kept in a one-element array because the anonymous listeners can only capture
     * effectively final locals. It starts at 0, so pressing Ok without touching the list solves
     * the test, while choice 1 opens the report.
     */
    public void openReportDialog(final int itemPosition) {
        final int[] selected = {0};
        final String[] items = {"Solve Test", "Show  Report"};
        new CFAlertDialog.Builder(mContext)
                .setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        selected[0] = i;

                    }
                })
                .addButton("Ok", getResources().getColor(R.color.white), getResources().getColor(R.color.green), CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (selected[0]) {
                            case 0:
                                openTest(itemPosition);
                                break;
                            case 1:
                                openTestPerformance(itemPosition);
                                break;
                        }
                    }
                })
                .show();

    }


    /**
     * For user type 0, getNotAvailability with the registered mobile and file code decides: false
     * starts the test and true shows the paid-test dialog. Every other user type starts the test
     * directly.
     */
    private void openTestMcq(int itemposition) {
        CustomList customList = (CustomList) recyclerViewItems.get(itemposition);
        String m_number = db.getRegistredMobile();
        if (weltaVioMethod.getUserType(db) == 0) {
            boolean flag = db.getNotAvailability(m_number, customList.getFileCode());
            if (!flag) {
                callTestActivity(itemposition);
            } else {
                weltaVioMethod.paidTestDialog("Group Test ", this);
            }

        } else {

            callTestActivity(itemposition);
        }
    }

    /**
     * Passes the registered user, exam id, the test's file code and name, and the class id to
     * MCQActivity. usno and UserMobile carry the same registered mobile.
     */
    private void callTestActivity(int itemposition) {
        String eid = db.getExamIdReg();
        String usno = db.getRegistredMobile();
        String UserMobile = db.getRegistredMobile();
        String firstName = db.getFirstNameReg();
        String lastname = db.getLastNameReg();
        CustomList customList = (CustomList) recyclerViewItems.get(itemposition);
        Intent i = new Intent(ActivityCustomeTestList.this, MCQActivity.class);
        i.putExtra("test", "test");
        i.putExtra("filecode", customList.getFileCode());
        i.putExtra("SOURCE", "test");
        i.putExtra("type", "9");
        i.putExtra("activeExam", eid);
        i.putExtra("activeTestId", customList.getFileCode());
        i.putExtra("USER_NO", usno);
        i.putExtra("DQFlag", "0");
        i.putExtra("UserMobile", UserMobile);
        i.putExtra("FirstName", firstName);
        i.putExtra("LastName", lastname);
        i.putExtra("SchoolCode", "0000000000");
        i.putExtra("examClass", customList.getFileName());
        i.putExtra("classId", classid);
        i.putExtra("examid", eid);
        i.putExtra("TYPE", "9");
        startActivity(i);
        // Closes this list after launching, so Back from the test does not return here.
        ActivityCustomeTestList.this.finish();
    }


    /**
     * Fetches one test's questions, stores them with insertMCQ and opens the test. po is the
     * tapped row in recyclerViewItems.
     */
    private void downloadTestQuetions(String test_id, int po) {
        final ProgressDialog progressDialog = new ProgressDialog(ActivityCustomeTestList.this);
        // Not cancelable, so the user waits for the response. onFailure and every result
        // branch dismiss it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();
        APIInterface apiService =
                APIClient.getClient().create(APIInterface.class);
        Call<MCQQuesTestDetailsBeans> call = apiService.downloadTestQuestions(test_id);
        call.enqueue(new Callback<MCQQuesTestDetailsBeans>() {
            @Override
            public void onResponse(Call<MCQQuesTestDetailsBeans> call, Response<MCQQuesTestDetailsBeans> response) {

                // A missing body, a missing result list or an empty list is treated as an error;
                // after this only the first result entry is inspected.
                if (response.body() == null || response.body().getDownloadGroupCustomTestQuestionsResult() == null
                        || response.body().getDownloadGroupCustomTestQuestionsResult().isEmpty()) {
                    progressDialog.dismiss();
                    Toast.makeText(ActivityCustomeTestList.this, "Error", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<DownloadMCQQuesTestDetailsResult> downloadGroupTestMCQQuestionResult = response.body().getDownloadGroupCustomTestQuestionsResult();

                // Success means the first entry has neither an Error nor a NoData value.
                if (downloadGroupTestMCQQuestionResult.get(0).getError() == null && downloadGroupTestMCQQuestionResult.get(0).getNoData() == null) {
                    ActivityCustomeTestList.this.db.insertMCQ(downloadGroupTestMCQQuestionResult);
                    openTestMcq(po);
                    // When the ad adapter is in use, its static download_flag entry at po is set
                    // to 1 and that row is redrawn.
                    if (mAdapterwihtadd != null) {
                        TestListWithAdAdapter.download_flag.set(po, 1);
                        mAdapterwihtadd.notifyItemChanged(po);
                    }
                    progressDialog.dismiss();
                } else {
                    progressDialog.dismiss();

                    // Error "105" and NoData "107" each show a toast; any other value only closes
                    // the progress dialog.
                    if (downloadGroupTestMCQQuestionResult.get(0).getError() != null) {
                        if (downloadGroupTestMCQQuestionResult.get(0).getError().equals("105")) {
                            progressDialog.dismiss();
                            Toast.makeText(ActivityCustomeTestList.this, "Error", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        if (downloadGroupTestMCQQuestionResult.get(0).getNoData() != null) {
                            if (downloadGroupTestMCQQuestionResult.get(0).getNoData().equals("107")) {
                                progressDialog.dismiss();
                                Toast.makeText(ActivityCustomeTestList.this, "Answers for this Question paper not available", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }

                }
            }

            @Override
            public void onFailure(Call<MCQQuesTestDetailsBeans> call, Throwable t) {
                // A network or parsing failure closes the dialog and shows no message.
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Opens its own DBAdapter instead of the db field. It clears recyclerViewItems first so that
     * repeated refreshes, including ad rows from a previous call, do not pile up. Columns are read
     * by name, one CustomList per row, in cursor order.
     */
    private List<Object> getFileList() {
        DBAdapter db = new DBAdapter(mContext);
        db.open();
        recyclerViewItems.clear();
        Cursor c = db.getCustomListDetailsForGroup(grp_id, classid);
        if (c != null) {
            while (c.moveToNext()) {
                CustomList customList = new CustomList();
                customList.setFileName(c.getString(c.getColumnIndex("file_name")));
                customList.setFileStatus(c.getString(c.getColumnIndex("file_status")));
                customList.setFileTableName(c.getString(c.getColumnIndex("test_table_name")));
                customList.setFileCode(c.getString(c.getColumnIndex("file_code")));
                customList.setTesttype(c.getString(c.getColumnIndex("type_of_test")));
                recyclerViewItems.add(customList);
            }
        }
        c.close();
        db.close();
        return recyclerViewItems;
    }


    /**
     * Returns true only when the cursor is non-null and has at least one row for this group and
     * class.
     */
    private boolean checkCountTest() {
        DBAdapter db = new DBAdapter(getApplicationContext());
        db.open();
        Cursor c = db.getCustomListDetailsForGroup(grp_id, classid);
        if (c != null) {
            int count = c.getCount();
            c.close();
            db.close();
            if (count > 0) {
                return true;
            } else {
                return false;
            }

        }
        db.close();
        return false;
    }

    private void downloadAllTestList() {
        // Starts a download only when CheckWifi_MobileConnectClass reports connectivity; otherwise
        // a No Network toast is shown.
        if (checkWifi_mobileConnectClass.checkConnectivity()) {
            downloadTestList();
        } else {
            Toast.makeText(getApplicationContext(), "No Network", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Opens ActivityGroupPerformance for the tapped row with the group id and the test's code and
     * name. Unlike callTestActivity, it leaves this screen open.
     */
    public void openTestPerformance(int item) {
        CustomList customList = (CustomList) recyclerViewItems.get(item);
        Intent intenttestperformance = new Intent(mContext, ActivityGroupPerformance.class);
        intenttestperformance.putExtra("grpid", grp_id);
        intenttestperformance.putExtra("testId", customList.getFileCode());
        intenttestperformance.putExtra("testName", customList.getFileName());
        startActivity(intenttestperformance);

    }


    private void downloadTestList() {
        // Only the first two of six slots are set, class id then group id, and the rest stay null.
        String[] params = new String[6];
        params[0] = classid;
        params[1] = grp_id;
        new DownloadTestGroupIdWise(
                mContext, this, handler).execute(params);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_list_two, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Refresh downloads the test list again, subject to the connectivity check.
            case R.id.action_refersh:
                downloadAllTestList();
                break;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * The loop bound is read again after each insert. With 10 tests, i=0 inserts an ad (size 11),
     * i=8 inserts another (size 12) and i=16 stops, leaving ads at 0 and 8. With no tests, one ad
     * is still added at 0.
     */
    private void addBannerAds() {
        for (int i = 0; i <= recyclerViewItems.size(); i += ITEMS_PER_AD) {
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(AD_UNIT_ID);
            recyclerViewItems.add(i, adView);

        }

    }

    /**
     * Requests every ITEMS_PER_AD-th index, where addBannerAds places the ads.
     */
    private void loadBannerAds() {


        for (int i = 0; i < recyclerViewItems.size(); i += ITEMS_PER_AD) {
            loadBannerAd(i);
        }
    }

    private void loadBannerAd(final int index) {


        // Indexes past the end are skipped. A non-AdView at an ad slot throws, since this loop and
        // addBannerAds must agree on positions.
        if (index >= recyclerViewItems.size()) {
            return;
        }
        Object item = recyclerViewItems.get(index);
        if (!(item instanceof AdView)) {
            throw new ClassCastException("Expected item at index " + index + " to be a banner ad"
                    + " ad.");
        }

        final AdView adView = (AdView) item;

        // A plain request with no extras, and AdView loads it asynchronously.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


    }

    private void deleteTest(int p) {

    }


}
