/*
 * Shows a spinner for choosing a child and the exam schedule list for that child, all driven by
 * StudentDailyInstructionPresenter. The presenter calls back into this activity, which acts as
 * spinner view, download listener and schedule report view. It fills the spinner through
 * setChildSpinner and the list through setRecyclerView. Every schedule request passes the
 * spinner's selected position, not a child id. Downloads start once in onCreate and again from the
 * menu, and their results come back through the four DownloadData callbacks, each of which shows
 * an alert from one shared builder.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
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
import ezee.abhinav.customadapter.AdapterExamList;
import ezee.abhinav.presenter.StudentDailyInstructionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivityExamSchedule extends AppCompatActivity implements StudentDailyInstructionPresenter.setStudentSpinnerView, DownloadData, StudentDailyInstructionPresenter.ExamScheduleReportView {

    Spinner childSpinner;
    RecyclerView recyclerExam;
    StudentDailyInstructionPresenter presenter;
    /**
     * All four download callbacks reuse this builder. Each one sets the title, message, icon and
     * positive button again before create, so no alert carries text left over from an earlier one.
     */
    AlertDialog.Builder builder;
    private ArrayAdapter<String> arrayAdapter;
    private AdapterExamList adapterExamList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_schedule);
        initConponets();
        builder = new AlertDialog.Builder(this);
        // The activity itself fills every constructor argument, since it implements all three
        // callback interfaces and also serves as the context.
        presenter = new StudentDailyInstructionPresenter(this, this,
                this, this);
        // The spinner is filled before the selection listener is attached, and schedule requests
        // use the selected index as the child reference.
        presenter.setStudentChildSpinner();
        childSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the request while the spinner has no entries, so the presenter is never
                // asked for a schedule with an empty child list.
                if (childSpinner.getCount() > 0) {
                    childSpinner.getSelectedItem().toString();
                    presenter.getExamSchedule(childSpinner.getSelectedItemPosition());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Starts a download with 1 as its first argument, while the menu action passes 7. If the
        // spinner is still empty here, getSelectedItemPosition returns
        // AdapterView.INVALID_POSITION (-1), and that value is passed on.
        presenter.downloadDailyInstructions(1, childSpinner.getSelectedItemPosition());
    }

    private void initConponets() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_exam_schedule);
        LinearLayout childLayout = findViewById(R.id.instruction_Spinner_ly);
        // The spinner is taken as the first child of the layout and given its id at runtime, so
        // nothing can find it by that id before initConponets runs.
        childSpinner = (Spinner) childLayout.getChildAt(0);
        childSpinner.setId(R.id.student_Spinner);
        recyclerExam = findViewById(R.id.recyclerExam);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerExam.setLayoutManager(mLayoutManager);
    }

    @Override
    public void OnDownloadSuccess() {
        // The schedule is reloaded only when the user taps Ok, not as soon as the download
        // finishes.
        builder.setTitle("Success");
        builder.setMessage("Data downloaded successfully");
        builder.setIcon(R.drawable.ic_success);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                presenter.getExamSchedule(childSpinner.getSelectedItemPosition());
            }
        });
        builder.create().show();
    }

    @Override
    public void OnDownloadFailed() {
        // alert functionality for data download error
        builder.setTitle("Failed");
        builder.setMessage("Unable to download");
        builder.setIcon(R.drawable.ic_alert);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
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
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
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
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate and on every return to the screen, so the schedule is
        // requested again each time.
        presenter.getExamSchedule(childSpinner.getSelectedItemPosition());
    }

    @Override
    public void setChildSpinner(List<String> mstudentList) {
        // set data in student spinner
        arrayAdapter = new ArrayAdapter<String>(this,
                R.layout.spinner_layout, mstudentList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        childSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_download:
                // As the last case, the download action falls out of the switch, and both actions
                // then return the superclass result.
                presenter.downloadDailyInstructions(7, childSpinner.getSelectedItemPosition());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setRecyclerView(ArrayList<String> examList, ArrayList<String> list_pic, ArrayList<String> exam_date,
                                ArrayList<String> exam_time, ArrayList<String> exam_fun_name, Context context) {
        //  set data to RecyclerView
        adapterExamList = new AdapterExamList(examList, list_pic, exam_date, exam_time, exam_fun_name, getApplicationContext());
        recyclerExam.setAdapter(adapterExamList);
        adapterExamList.notifyDataSetChanged();
    }

}
