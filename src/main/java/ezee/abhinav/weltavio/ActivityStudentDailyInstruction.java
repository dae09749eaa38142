/*
 * Shows daily instructions for the child chosen in a spinner, with loading delegated to
 * StudentDailyInstructionPresenter. The activity passes itself to the presenter three times: as
 * context, as download listener and as view. The presenter fills the spinner through
 * setChildSpinner, fills the list through setRecyclerView, and reports download results through
 * the DownloadData callbacks, each of which shows an alert. Every reload uses the spinner's
 * currently selected position. A reload happens on resume, on each selection change, and after a
 * successful download is acknowledged.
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
import ezee.abhinav.customadapter.AdapterRecycler;
import ezee.abhinav.presenter.StudentDailyInstructionPresenter;

import java.util.ArrayList;
import java.util.List;

public class ActivityStudentDailyInstruction extends AppCompatActivity implements AdapterView.OnItemSelectedListener, DownloadData, StudentDailyInstructionPresenter.StudentDailyinstructionView {

    RecyclerView recyclerView;

    Spinner childSpinner;
    AdapterRecycler adapterRecycler;
    /**
     * One builder is reused for all result dialogs. Each callback overwrites the title, message,
     * icon and button before creating a new dialog.
     */
    AlertDialog.Builder builder;
    Context context;
    private ArrayAdapter<String> arrayAdapter;
    StudentDailyInstructionPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_daily_instruction);

        // Created before initComponents, which starts a download whose result callbacks use this
        // builder.
        builder = new AlertDialog.Builder(this);
        presenter = new StudentDailyInstructionPresenter(this, this, this);
        initComponents();
    }

    private void initComponents() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_daily_instructions);

        // The spinner is taken as child 0 of instruction_Spinner_ly, so that layout must have a
        // Spinner at index 0 or the cast throws.
        childSpinner = (Spinner) ((LinearLayout) findViewById(R.id.instruction_Spinner_ly)).getChildAt(0);
        recyclerView = findViewById(R.id.recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener is attached before the spinner is filled, so filling it can lead to
        // onItemSelected and a getData call.
        childSpinner.setOnItemSelectedListener(this);
        presenter.setChildSpinner();
        // The download uses the position selected after the spinner is filled. The first argument
        // is always 1, both here and in the menu action.
        presenter.downloadDailyInstructions(1, childSpinner.getSelectedItemPosition());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list on every resume, including the first one that follows onCreate.
        presenter.getData(childSpinner.getSelectedItemPosition());
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // Reads the spinner's selected position instead of the i argument; both refer to the same
        // item.
        presenter.getData(childSpinner.getSelectedItemPosition());
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_download, menu);
        // Returning true makes the download menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_download:
                presenter.downloadDailyInstructions(1, childSpinner.getSelectedItemPosition());
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnDownloadSuccess() {
        builder.setTitle("Success");
        builder.setMessage("Data downloaded successfully");
        builder.setIcon(R.drawable.ic_success);
        // Only the success dialog reloads the list, and only when Ok is pressed, using the child
        // selected at that moment.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.getData(childSpinner.getSelectedItemPosition());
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
    public void setRecyclerView(ArrayList<String> idList, ArrayList<String> dateList, ArrayList<String> descList) {
        // An empty id list removes the previous adapter, so no old rows stay visible.
        if (idList.size() > 0) {
            // A new adapter replaces the old one on each load instead of being updated in place.
            adapterRecycler = new AdapterRecycler(idList, dateList, descList, getApplicationContext());
            recyclerView.setAdapter(adapterRecycler);
            adapterRecycler.notifyDataSetChanged();
        } else {
            recyclerView.setAdapter(null);
        }
    }

    @Override
    public void setChildSpinner(List<String> spinnerList) {
        // The same row layout is used for both the closed spinner and its drop-down list.
        arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_layout, spinnerList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        childSpinner.setAdapter(arrayAdapter);

    }
}
