/*
 * Lists yearly and monthly events for the child chosen in a spinner. The work is delegated to
 * StudentDailyInstructionPresenter, which reports back through three interfaces: download results,
 * the spinner list and the event list. onCreate builds the presenter and wires the spinner and
 * list, then starts an initial download. Spinner selections, onResume and a successful download
 * each reload the report for the selected child. The menu's download action starts another
 * download, and each result is shown in an AlertDialog built from one shared builder.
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
import ezee.abhinav.customadapter.AdapterYearlyMonthEeventList;
import ezee.abhinav.presenter.StudentDailyInstructionPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The three interfaces are the callbacks the presenter uses to drive this screen, which is passed
 * four times to its constructor.
 */
public class ActivitYearlyAndMounthlyReport extends AppCompatActivity implements DownloadData, StudentDailyInstructionPresenter.setStudentSpinnerView,
        StudentDailyInstructionPresenter.YearlyAndMounthlyEventReportView {
    RecyclerView recyclerView;
    Context context;
    private AdapterYearlyMonthEeventList adapterYearlyMonthEeventList;
    AlertDialog.Builder builder;
    StudentDailyInstructionPresenter presenter;
    Spinner spinnerChild;
    private ArrayAdapter<String> arrayAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yearly_and_mounthly_report);
        context=this;
        // Created before initComponents because that method already calls
        // presenter.setStudentChildSpinner.
        presenter=new StudentDailyInstructionPresenter(this,this, this,this);
        initComponents();
        // Runs after initComponents so spinnerChild exists; the first argument here is 1, while
        // the menu download passes 3.
        presenter.downloadDailyInstructions(1,spinnerChild.getSelectedItemPosition());
    }

    private void initComponents() {
        builder=new AlertDialog.Builder(context);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_yearly_and_monthly_events);
        // The spinner is taken as the layout's first child and cast, so that child must be a
        // Spinner or this throws ClassCastException.
        spinnerChild = (Spinner) ((LinearLayout) findViewById(R.id.instruction_Spinner_ly)).getChildAt(0);
        spinnerChild.setId(R.id.student_Spinner);

        recyclerView=findViewById(R.id.recyclerTest);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Asks the presenter for the child names; setChildSpinner below is where they are
        // installed as the spinner's adapter.
        presenter.setStudentChildSpinner();
        // Each selection, including the one made when the adapter is first set, reloads the report
        // for the selected position.
        spinnerChild.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                presenter.getYearlyAndMounthlyReport(spinnerChild.getSelectedItemPosition());
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * onResume also runs right after onCreate, so the first report load comes from here as well as
     * from the spinner listener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getYearlyAndMounthlyReport(spinnerChild.getSelectedItemPosition());
    }

    /**
     * The builder is shared, so each result callback resets title, message, icon and positive
     * button before creating a new dialog.
     */
    @Override
    public void OnDownloadSuccess() {
        builder.setTitle("Success");
        builder.setMessage("Data downloaded successfully");
        builder.setIcon(R.drawable.ic_success);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Reloads only after the user dismisses, so the list shows the freshly downloaded
                // data.
                presenter.getYearlyAndMounthlyReport(spinnerChild.getSelectedItemPosition());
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
                // With no records there is nothing to show, so confirming closes the whole screen.
                ActivitYearlyAndMounthlyReport.this.finish();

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
    public void setChildSpinner(List<String> childSpinner) {
        arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, childSpinner);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinnerChild.setAdapter(arrayAdapter);
    }

    /**
     * Builds a new adapter from four parallel lists, presumably one entry per event in each, using
     * the application context. Each call replaces the previous adapter.
     */
    @Override
    public void setRecyclerView(ArrayList<String> beanArrayList, ArrayList<String> mEventIds, ArrayList<String> mEventTypes, ArrayList<String> mActionButtons, Context context) {
        adapterYearlyMonthEeventList=new AdapterYearlyMonthEeventList(beanArrayList,mEventIds,mEventTypes,mActionButtons,getApplicationContext());
        recyclerView.setAdapter(adapterYearlyMonthEeventList);
        adapterYearlyMonthEeventList.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download,menu);
        return true;
    }

    /**
     * Home behaves like back. Download refetches with the current spinner position, and the result
     * arrives through the OnDownload callbacks.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id=item.getItemId();
        switch (id){
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_download:
                presenter.downloadDailyInstructions(3,spinnerChild.getSelectedItemPosition());
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
