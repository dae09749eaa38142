/*
 * Lists institutes through InstitudeReportPresenter, which calls back into this activity to show a
 * list (updateRecyclerView), show the empty hint (setText) or open the add screen
 * (callAddInstitude). If the presenter reports an active institute and the intent does not carry
 * change_active as true, the screen jumps straight to ActivityDisplayReport. Tapping a row passes
 * its position to the presenter to update the active status. The list is set up in onCreate and
 * refreshed in every onResume, so institutes added in ActivitySearchInstitude appear on return.
 * The DownloadData callbacks end in an AlertDialog; on success, confirming it moves on to
 * ActivityStudentPresenty.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.ParentRoleReportBean.AddInstituteBeans;
import ezee.abhinav.customadapter.AdapterInstituteList;
import ezee.abhinav.presenter.InstitudeReportPresenter;

import java.util.ArrayList;

/**
 * Lists saved institutes and shows a toast-free dialog for each download outcome. The floating
 * button opens ActivitySearchInstitude so the user can add one.
 */
public class ActivitySearchInsituteReport extends AppCompatActivity implements View.OnClickListener, InstitudeReportPresenter.InstitudeReportView, OnItemClickListener, DownloadData {

    TextView txt_institute_name, txt_hint;
    FloatingActionButton fab_institute;
    RecyclerView recyclerSearchInstitute;
    InstitudeReportPresenter presenter;
    AdapterInstituteList adapter;
    /**
     * One builder is reused for every outcome. Each callback resets the title, message, icon and
     * positive button before create, so a previous dialog's settings do not carry over.
     */
    AlertDialog.Builder alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_insitute_report);
        alertDialog = new AlertDialog.Builder(this);
        presenter = new InstitudeReportPresenter(this, this, this);
        initUI();
        addActionBar();
        // Passing change_active as true lets a user return here to pick another institute instead
        // of being redirected. finish() does not end onCreate, so the recycler setup below still
        // runs.
        if (presenter.isInstitudeisActive() && !getIntent().getBooleanExtra("change_active", false)) {
            Intent intent = new Intent(this, ActivityDisplayReport.class);
            startActivity(intent);
            finish();
        }
        presenter.setRecuclerView();
    }

    public void initUI() {
        txt_institute_name = findViewById(R.id.txt_institute_name);
        txt_hint = findViewById(R.id.txt_hint);
        recyclerSearchInstitute = findViewById(R.id.recyclerSearchInstitute);
        fab_institute = findViewById(R.id.fab_institute);
        fab_institute.setOnClickListener(this);
        // The layout manager is attached before the presenter supplies any data.
        recyclerSearchInstitute.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on first launch the list is set up by
        // setRecuclerView and then refreshed once here.
        presenter.updateRecuclerView();
    }

    private void addActionBar() {
        getSupportActionBar().setTitle(getResources().getString(R.string.search_institute_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab_institute) {
            Intent intent = new Intent(this, ActivitySearchInstitude.class);
            startActivity(intent);
        }
    }

    @Override
    public void updateRecyclerView(ArrayList<AddInstituteBeans> beans) {
        recyclerSearchInstitute.setVisibility(View.VISIBLE);
        // Showing the list hides the hint; setText does the reverse, so only one of them is ever
        // visible.
        txt_hint.setVisibility(View.GONE);
        // A fresh adapter replaces the old one on each update instead of changing its data in
        // place.
        adapter = new AdapterInstituteList(beans, this, this);
        recyclerSearchInstitute.setAdapter(adapter);
    }

    @Override
    public void callAddInstitude() {
        Intent intent = new Intent(this, ActivitySearchInstitude.class);
        startActivity(intent);
    }

    @Override
    public void setText() {
        recyclerSearchInstitute.setVisibility(View.GONE);
        txt_hint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onItemClick(int position) {
        // The presenter receives the row position and decides what becomes active; this screen
        // shows the change on the next update from the presenter.
        presenter.updateActiveStatus(position);
    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void OnDownloadSuccess() {
        alertDialog.setTitle("Success");
        alertDialog.setMessage("Data downloaded successfully");
        alertDialog.setIcon(R.drawable.ic_success);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // After the user confirms, the attendance screen opens and this one finishes, so
                // Back from there does not return here.
                dialogInterface.dismiss();
                Intent intent = new Intent(ActivitySearchInsituteReport.this, ActivityStudentPresenty.class);
                startActivity(intent);
                finish();
            }
        });
        alertDialog.create().show();
    }

    @Override
    public void OnDownloadFailed() {
        alertDialog.setTitle("Failed");
        alertDialog.setMessage("Unable to download data");
        alertDialog.setIcon(R.drawable.ic_alert);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @Override
    public void OnDownloadNodata() {
        // The no-data case shows the same "Failed" text as OnDownloadFailed and
        // OnDownloadServerError, so the user cannot tell the three apart.
        alertDialog.setTitle("Failed");
        alertDialog.setMessage("Unable to download data");
        alertDialog.setIcon(R.drawable.ic_alert);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @Override
    public void OnDownloadServerError() {
        alertDialog.setTitle("Failed");
        alertDialog.setMessage("Unable to download data");
        alertDialog.setIcon(R.drawable.ic_alert);
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialog.create().show();
    }
}
