/*
 * Shows a fee list for one of the user's children, chosen from a spinner, through
 * StudentDailyInstructionPresenter. The presenter feeds data back through this activity's
 * setChildSpinner and setRecyclerView callbacks and reports download outcomes through the
 * DownloadData methods. onCreate finds the spinner, builds the presenter, asks it to fill the
 * spinner and starts a download for the selected child, and the toolbar download action repeats
 * that download. After a successful download, a dialog's OK button loads the report for the
 * selected child. onResume also reloads it whenever the spinner has entries.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.customadapter.AdapterFeesList;
import ezee.abhinav.presenter.StudentDailyInstructionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivityFeesReport extends AppCompatActivity implements DownloadData, StudentDailyInstructionPresenter.FeesReportView {
    StudentDailyInstructionPresenter presenter;
    RecyclerView recyclerFees;
    Spinner  childSpinner;
    AlertDialog.Builder builder;
    private ArrayAdapter<String> arrayAdapter;
    private AdapterFeesList adapterFeesList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fees_report);
        initConponets();
        builder = new AlertDialog.Builder(this);
        // The same activity is passed for all three constructor arguments, since it implements
        // both DownloadData and FeesReportView.
        presenter= new StudentDailyInstructionPresenter(this,this,this);
        presenter.setChildSpinner();
        // This must run after initConponets has assigned childSpinner; if nothing is selected, the
        // position is -1 (Spinner.INVALID_POSITION).
        presenter.downloadDailyInstructions(6,childSpinner.getSelectedItemPosition());


    }

    private void initConponets() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_fees_report);
        LinearLayout linearLayout = findViewById(R.id.instruction_Spinner_ly);
        // The spinner is taken as the first child of the layout rather than found by id, so the
        // layout must keep a Spinner at index 0 or the cast fails; it is then given the id
        // student_Spinner.
        childSpinner= (Spinner) linearLayout.getChildAt(0);
        childSpinner.setId(R.id.student_Spinner);//for changing id
        recyclerFees= findViewById(R.id.recyclerFees);
        LinearLayoutManager layoutManager= new LinearLayoutManager(getApplicationContext());
        recyclerFees.setLayoutManager(layoutManager);



    }

    @Override
    public void OnDownloadSuccess() {
        // One builder is shared by all four result dialogs, and each callback sets title, message,
        // icon and button again before create, replacing whatever the previous dialog left.
        builder.setTitle("Success");
        builder.setMessage("Data downloaded successfully");
        builder.setIcon(R.drawable.ic_success);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // The report is requested by the spinner item's text, while the download call uses
                // its position.
                presenter.getDataFeesReport(childSpinner.getSelectedItem().toString());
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
    protected void onResume() {
        super.onResume();
        // This check guards getSelectedItem, which returns null on an empty adapter. Because
        // onResume also runs right after onCreate, the report can load before any download
        // finishes.
        if(childSpinner.getCount()>0)
            presenter.getDataFeesReport(childSpinner.getSelectedItem().toString());

    }

    @Override
    public void setChildSpinner(List<String> childList) {
        // Initializing an ArrayAdapter
        arrayAdapter = new ArrayAdapter<>(
                this,R.layout.support_simple_spinner_dropdown_item,childList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_item);
        childSpinner.setAdapter(arrayAdapter);
    }

    @Override
    public void setRecyclerView(ArrayList<Integer> amounts,ArrayList<String> title, ArrayList<String> dates,ArrayList<String> amounts2,
                                ArrayList<String> status, ArrayList<String> duedates, ArrayList<String> paiddates) {

        // A new adapter is built on every call, so each result replaces the whole list rather than
        // appending to it.
        adapterFeesList= new AdapterFeesList(title,dates, amounts2,status,duedates,paiddates, getApplicationContext());
        recyclerFees.setAdapter(adapterFeesList);
        adapterFeesList.notifyDataSetChanged();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflates the menu that holds action_download, which is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_download, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_download:
                // Downloads again for whichever child is selected at the moment of the tap.
                presenter.downloadDailyInstructions(6,childSpinner.getSelectedItemPosition());
                break;


        }
        return super.onOptionsItemSelected(item);
    }
}
