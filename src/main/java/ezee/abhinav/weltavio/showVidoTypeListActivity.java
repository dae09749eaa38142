/*
 * Shows a menu of video choices. onCreate reads exam, class, test and mobile-number extras from
 * the starting intent into fields and puts the exam name and number in a header. Tapping either
 * streaming card opens the live streaming screen with a "from" extra that differs between the two
 * cards. showTeacherWise forwards the stored extras to the custom video list, and
 * scanQrCodeActivty opens the barcode scanner. The public methods that take a View have the form
 * Android requires for handlers named in a layout's onClick attribute.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ts.testset.database.DBAdapter;

public class showVidoTypeListActivity extends AppCompatActivity implements View.OnClickListener {
    DBAdapter adapter;



    /**
     * These are the extra keys shared with callers; showTeacherWise writes the same strings
     * literally.
     */
    public static final String ACTIVE_EXAM = "activeExam";
    public static final String ACTIVE_TEST_ID = "activeTestId" ;


    String activeExamGroup;
    String classId;
    int refreshTestList;
    String activeExam;
    int testId;
    String mobileNo;
    String usertype;
    String examType="0";
    Button b3;

    TextView Defaultid;
    CardView layoutliveStremming,layoutOldStremming;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_vido_type_list);
        // mContext must be set here before any click, because onClick builds its intents from it.
        mContext = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        layoutliveStremming = findViewById(R.id.layoutliveStremming);
        layoutOldStremming = findViewById(R.id.layoutoldStremming);
        layoutOldStremming.setOnClickListener(this);
        layoutliveStremming.setOnClickListener(this);

        b3 = findViewById(R.id.Model_Test);

        Defaultid = findViewById(R.id.Defaultid);
        activeExamGroup = getIntent().getStringExtra("activeExamGroup");
        classId = getIntent().getStringExtra("classId");
        // Missing int extras default to 0.
        refreshTestList = getIntent().getIntExtra("refreshTestList", 0);
        activeExam = getIntent().getStringExtra(ACTIVE_EXAM);
        testId = getIntent().getIntExtra(ACTIVE_TEST_ID, 0);
        mobileNo = getIntent().getStringExtra("MobileNo");
        String center = getIntent().getStringExtra("exam");
        Defaultid.setText(center + "(" + mobileNo + ")");

    }

    public void showTeacherWise(View view) {
        DBAdapter dbAdapter = new DBAdapter(showVidoTypeListActivity.this);
        dbAdapter.open();
        dbAdapter.getTeacherNo();
        dbAdapter.close();
        // Forwards every value read in onCreate. The mobile number goes under both the LoginNumber
        // and MobileNo keys, TYPE is fixed at "1", and ExamType comes from the field, which starts
        // as "0".
        Intent intent = new Intent(showVidoTypeListActivity.this, CustomVideoList.class);
        intent.putExtra("activeExamGroup", activeExamGroup);
        intent.putExtra("classId", classId);
        intent.putExtra("refreshTestList", refreshTestList);
        intent.putExtra("activeExam", activeExam);
        intent.putExtra("activeTestId", testId);
        intent.putExtra("LoginNumber", mobileNo);
        intent.putExtra("TYPE", "1");
        intent.putExtra("MobileNo", mobileNo);
        intent.putExtra("ExamType", examType);
        startActivity(intent);
    }

    public void showQuetionWise(View view) {


    }

    public void showChapterWise(View view) {

    }

    public void scanQrCodeActivty(View view) {
        startActivity(new Intent(this, ActivityBarCodeScanner.class));

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow acts like Back; the call to super still runs afterward, and its result
            // is returned.
            onBackPressed();

        }
        return super.onOptionsItemSelected(item);
    }

    private Context mContext;

    @Override
    public void onClick(View v) {
        // Both cards open the same activity; only the value of the "from" extra differs.
        switch (v.getId()) {
            case R.id.layoutliveStremming:
                Intent intent = new Intent(mContext, ActivityLiveVideoStreaming.class);
                intent.putExtra("from", "class_livevideo");
                startActivity(intent);

                break;
            case R.id.layoutoldStremming:
                Intent intents = new Intent(mContext, ActivityLiveVideoStreaming.class);
                intents.putExtra("from", "class_oldvideo");
                startActivity(intents);
                break;

        }
    }
}
