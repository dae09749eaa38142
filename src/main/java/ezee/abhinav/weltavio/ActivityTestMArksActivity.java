/*
 * Shows test marks for a child picked in a spinner, and lets the user fetch fresh data from the
 * server through a menu action. A presenter does the loading. It fills the spinner through
 * setChildSpinner and passes six parallel lists to setRecyclerView for the list of tests. Download
 * results come back through the four OnDownload callbacks, and each of them shows an alert. Marks
 * reload when a child is selected, when the screen resumes, and after the user acknowledges a
 * successful download.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.presenter.StudentDailyInstructionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivityTestMArksActivity extends AppCompatActivity implements DownloadData, StudentDailyInstructionPresenter.StudentTestMarksView, StudentDailyInstructionPresenter.setStudentSpinnerView {
    /**
     * Shared by all four download alerts. Each alert resets the title, message, icon and positive
     * button before building, so no setting from an earlier alert carries into the next one.
     */
    AlertDialog.Builder builder;
    Context context;
    private Spinner childSpinner;
    private ArrayAdapter<String> arrayAdapter;
    StudentDailyInstructionPresenter presenter;
    RecyclerView recyclerTest;
    private AdapterTestList adapterTestList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_marks);
        context = this;
        // The activity itself is passed as every argument. initComponents must run before the
        // presenter is used, because the calls below read childSpinner.
        presenter = new StudentDailyInstructionPresenter(this, this, this, this);
        initComponents();
        presenter.setStudentChildSpinner();
        // The spinner is read right after it is filled. If it has no items at this point,
        // getSelectedItemPosition returns AdapterView.INVALID_POSITION (-1), and that value is
        // what reaches the presenter.
        presenter.downloadDailyInstructions(5, childSpinner.getSelectedItemPosition());
    }

    private void initComponents() {

        builder = new AlertDialog.Builder(context);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(R.string.str_test_report);

        recyclerTest = findViewById(R.id.recyclerTest);
        LinearLayout ly_child_spn = findViewById(R.id.instruction_Spinner_ly);
        // The spinner is taken as the first child of that layout, so the layout must keep a
        // Spinner at index 0 or this cast throws ClassCastException.
        childSpinner = (Spinner) ly_child_spn.getChildAt(0);
        childSpinner.setId(R.id.student_Spinner);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerTest.setLayoutManager(linearLayoutManager);
        childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int spinnerPosition = childSpinner.getSelectedItemPosition();
                String mobiNo = childSpinner.getSelectedItem().toString();
                presenter.getTestMarks(spinnerPosition, mobiNo);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // getSelectedItem returns null on an empty spinner, so the count check stops toString from
        // throwing before the presenter has filled the spinner.
        if (childSpinner.getCount() > 0) {
            String mobiNo = childSpinner.getSelectedItem().toString();
            presenter.getTestMarks(childSpinner.getSelectedItemPosition(), mobiNo);
        }
    }

    @Override
    public void OnDownloadSuccess() {

        builder.setTitle("Success");
        builder.setMessage("Data downloaded successfully");
        builder.setIcon(R.drawable.ic_success);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Acknowledging the success alert reloads marks for the selected child so the new
                // data shows. It uses the same empty-spinner guard as onResume.
                if (childSpinner.getCount() > 0) {
                    String mobiNo = childSpinner.getSelectedItem().toString();
                    presenter.getTestMarks(childSpinner.getSelectedItemPosition(), mobiNo);
                }
            }
        });
        builder.create().show();


    }

    @Override
    public void OnDownloadFailed() {

        builder.setTitle("Failed");
        builder.setMessage("Unable to download");
        builder.setIcon(R.drawable.ic_alert);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();


    }

    @Override
    public void OnDownloadNodata() {

        builder.setTitle("Failed");
        builder.setMessage("No record found");
        builder.setIcon(R.drawable.ic_alert);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A no-data result closes the whole screen once the alert is dismissed, returning
                // to the previous activity.
                finish();
            }
        });
        builder.create().show();

    }

    @Override
    public void OnDownloadServerError() {
        builder.setTitle("Server error");
        builder.setMessage("Server error occured");
        builder.setIcon(R.drawable.ic_alert);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void setChildSpinner(List<String> childNoList) {
        arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, childNoList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        childSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void setRecyclerView(ArrayList testIdist, ArrayList maxMark, ArrayList markScoreList, ArrayList byteSyccodeList, ArrayList testNameList, ArrayList subjectList, Context context) {
        // A new adapter replaces the previous one on every result, so the list shows only the
        // latest lists from the presenter.
        adapterTestList = new AdapterTestList(testIdist, maxMark, markScoreList, byteSyccodeList, testNameList, subjectList, getApplicationContext());
        recyclerTest.setAdapter(adapterTestList);
        adapterTestList.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_download:
                // Reruns the same download as onCreate with the currently selected position. The
                // outcome arrives through the OnDownload callbacks.
                presenter.downloadDailyInstructions(5, childSpinner.getSelectedItemPosition());
                break;
        }
        // Both cases break instead of returning true, so the item is still passed on to the
        // superclass.
        return super.onOptionsItemSelected(item);
    }
}
