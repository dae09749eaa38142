/*
 * Shows stored subject notes for one student chosen from a spinner and lets the user download new
 * ones from the menu. The activity serves as every view and listener that
 * StudentDailyInstructionPresenter takes: spinner items arrive through setChildSpinner, notes
 * through setRecyclerView, and download results through the four OnDownload callbacks. Both
 * loading and downloading identify the student by the spinner's selected position, not by the name
 * shown.
 */
package ezee.abhinav.weltavio;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.customadapter.AdapterSubjectNotesList;
import ezee.abhinav.presenter.StudentDailyInstructionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivitySubjectNotes extends AppCompatActivity implements StudentDailyInstructionPresenter.setStudentSpinnerView, DownloadData,StudentDailyInstructionPresenter.SubjectNotesView {

    Spinner childName_Spinner;
    RecyclerView recyclerSubject;
    private AdapterSubjectNotesList adapterSubjectNotesList;

    private ArrayAdapter<String> arrayAdapter;
    StudentDailyInstructionPresenter presenter;
    /**
     * One builder is reused for every result dialog; each callback sets title, message, icon and
     * button again before showing, so no earlier dialog's settings carry over.
     */
    private AlertDialog.Builder builder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subject_notes);
        setTitle(R.string.str_subject_notes);
        builder = new AlertDialog.Builder(this);

        // The activity is passed for all four constructor parameters; the presenter must exist
        // before initComponents calls it.
        presenter = new StudentDailyInstructionPresenter(this, this,this,this);
        initComponents();
    }

    private void initComponents() {

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        LinearLayout instruction_Spinner = findViewById(R.id.instruction_Spinner_ly);
        recyclerSubject = findViewById(R.id.recyclerSubject);
        // The spinner is taken as the first child of the included layout and given the
        // R.id.student_Spinner id at run time.
        childName_Spinner = (Spinner) instruction_Spinner.getChildAt(0);
        childName_Spinner.setId(R.id.student_Spinner);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerSubject.setLayoutManager(linearLayoutManager);

        presenter.setStudentChildSpinner();
        // Each selection loads the notes for the selected position.
        childName_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.getDataSubjectNotes(childName_Spinner.getSelectedItemPosition());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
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
                // After a successful download, the notes for the current selection are loaded
                // again so the new data shows.
                presenter.getDataSubjectNotes(childName_Spinner.getSelectedItemPosition());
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
    public void setChildSpinner(List<String> chlidList) {
        // The closed spinner uses the support dropdown layout and the open list uses spinner_item.
        arrayAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, chlidList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        childName_Spinner.setAdapter(arrayAdapter);
    }

    @Override
    public void setRecyclerView(ArrayList<String> subjectDateList, ArrayList<String> timeList, ArrayList<String> subNameList, ArrayList<String> voiceFileNameList, ArrayList<String> voiceFileServerList) {
        // The five lists are parallel, one index per note; a new adapter replaces the old one on
        // every load.
        adapterSubjectNotesList = new AdapterSubjectNotesList(subjectDateList, timeList, subNameList, voiceFileNameList, voiceFileServerList, getApplicationContext());
        recyclerSubject.setAdapter(adapterSubjectNotesList);
        adapterSubjectNotesList.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);
        // Returning true makes the download menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                // Downloads for the selected spinner position, passing the fixed value 2 as the
                // first argument.
                presenter.downloadDailyInstructions(2,childName_Spinner.getSelectedItemPosition());
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
