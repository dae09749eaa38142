/*
 * Shows a list of courses from the local database and fetches them from the server when none are
 * stored, or when the download menu item is chosen. Intent flags pick one of two modes: one user's
 * courses by mobile number and the type flag, or a subject's class-wise courses using the fixed
 * key "17". initComponents fills the list first, and onResume and both download callbacks reload
 * it through setAdapter. Tapping a course opens the join popup. Tapping its view routes the
 * creator to teacher tools, a buyer to student tools, and anyone else to purchase.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadCoureClassWise;
import ezee.abhinav.Webservices.DownloadCourseRate;
import ezee.abhinav.customadapter.AdapterCourses;

import java.util.ArrayList;

public class ActivityCourseView extends AppCompatActivity implements OnItemClickListener
        , DownloadCourseRate.OnDownloadCourseRate, View.OnClickListener, DownloadCoureClassWise.OnDownloadCourse {

    private Context mContext;
    private DBAdapter dbAdapter;

    /**
     * Both flags default to false. type2 selects subject mode; type picks the title and where the
     * add button leads.
     */
    private boolean type, type2;
    private String userMobileNumber;
    String reg_mob;

    private RecyclerView recycler;
    private ArrayList<CourseRate> courseRateArrayList;
    FloatingActionButton fab_add;
    private String subjectid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initComponents();
    }

    private void initComponents() {
        recycler = findViewById(R.id.recycler);
        fab_add = findViewById(R.id.fab_add);
        mContext = this;
        // Needed whenever type2 is false, since it is compared with the registered mobile and used
        // as the query key.
        userMobileNumber = getIntent().getStringExtra("usernumber");
        type = getIntent().getBooleanExtra("type", false);
        type2 = getIntent().getBooleanExtra("type2", false);

        // The subject name becomes the title only when both flags are set.
        if (type) {
            if (type2)
                setTitle(getIntent().getStringExtra("subject_name"));
            else
                setTitle(R.string.teachers_course);
        } else
            setTitle(R.string.course);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        reg_mob = dbAdapter.getRegistredMobile();
        // The add button is hidden in subject mode. Otherwise it is shown only when the listed
        // user is the registered user.
        if (type2) {
            fab_add.setVisibility(View.GONE);
        } else {
            if (userMobileNumber.equals(dbAdapter.getRegistredMobile()))
                fab_add.setVisibility(View.VISIBLE);
            else
                fab_add.setVisibility(View.GONE);
        }
        recycler.setLayoutManager(new LinearLayoutManager(this));
        if (type2) {
            subjectid = getIntent().getStringExtra("subject_id");
            courseRateArrayList = dbAdapter.getCourseRAte("17", subjectid);
        } else
            courseRateArrayList = dbAdapter.getCourseRAte(userMobileNumber, type);
        // An empty local list starts a download, whose completion callback fills the list through
        // setAdapter.
        if (courseRateArrayList.size() > 0) {
            AdapterCourses adapterCourses = new AdapterCourses(courseRateArrayList, this, this);
            recycler.setAdapter(adapterCourses);
        } else
            dowloadData();
        fab_add.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the list is queried twice on first start.
        // While a first download is still running, the "Courses Not available" toast can appear.
        super.onResume();
        setAdapter();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == android.R.id.home) {
            onBackPressed();
        } else if (i == R.id.menu_download) {
            dowloadData();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Picks the downloader that matches the query mode. Each reports completion through its own
     * callback, and both end in setAdapter.
     */
    private void dowloadData() {
        if (type2) {
            new DownloadCoureClassWise(this, this, "17", subjectid).execute();
        } else
            new DownloadCourseRate(this, this, userMobileNumber).execute();
    }

    @Override
    public void onLongClick(int pos) {
    }


    @Override
    public void onItemClick(int pos) {
        ActivityWithComment.showJoinNowPopUp(courseRateArrayList.get(pos), this, "1", this);
    }

    @Override
    public void onItemViewClicked(int pos) {
        // finalCourseRate and rate1 refer to the same list element.
        final CourseRate finalCourseRate = courseRateArrayList.get(pos);
        final CourseRate rate1 = courseRateArrayList.get(pos);
        String created_by = finalCourseRate.getCreated_by();

        // The creator check comes first, so a creator never reaches the purchase path for their
        // own course.
        if (reg_mob.equals(created_by)) {
            Intent i = new Intent(mContext, ActivityTeacherCourseFacilities.class);
            i.putExtra("course_id", rate1.getServer_id());
            mContext.startActivity(i);
        } else {
            if (dbAdapter.isPurchaseCourseExists(finalCourseRate.getServer_id(), reg_mob)) {
                Intent i = new Intent(mContext, ActivityStudentFacilities.class);
                i.putExtra("course_id", rate1.getServer_id());
                mContext.startActivity(i);
            } else {
                // Rate and offer must both parse as numbers, or parseDouble throws before any
                // screen opens.
                double rateValue = Double.parseDouble(finalCourseRate.getRate());
                double offerValue = Double.parseDouble(finalCourseRate.getOffer());
                // A string comparison decides whether to confirm: "0" goes straight to purchase,
                // while "0.0" still shows the deduction dialog.
                if (!finalCourseRate.getOffer().equals("0")) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("Course Purchase ")
                            .setMessage("Deducted amount will be " + finalCourseRate.getOffer())
                            .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent i = new Intent(mContext, ActivityPurchaseCourse.class);
                                    i.putExtra("course_id", finalCourseRate.getServer_id());
                                    mContext.startActivity(i);
                                }
                            }).show();
                } else {
                    Intent i = new Intent(mContext, ActivityPurchaseCourse.class);
                    i.putExtra("course_id", finalCourseRate.getServer_id());
                    mContext.startActivity(i);
                }
            }
        }
    }

    @Override
    public void downloadCourseRateFailed() {

    }

    @Override
    public void downloadCourseRateNoData() {

    }

    @Override
    public void downloadCourseRateCompleted() {
        setAdapter();
    }

    /**
     * Re-reads both queries, as initComponents does, but does not download when nothing is found.
     * Download callbacks call this method, so downloading here could repeat endlessly.
     */
    private void setAdapter() {
        if (type2) {
            subjectid = getIntent().getStringExtra("subject_id");
            courseRateArrayList = dbAdapter.getCourseRAte("17", subjectid);
        } else {
            courseRateArrayList = dbAdapter.getCourseRAte(userMobileNumber, type);
        }
        if (courseRateArrayList.size() > 0) {
            AdapterCourses adapterCourses = new AdapterCourses(courseRateArrayList, this, this);
            recycler.setAdapter(adapterCourses);
        } else {
            Toast.makeText(this, "Courses Not available", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(View v) {

        // In type mode, the add button opens the category screen. Otherwise an active exam id of 0
        // means nothing is active, and the user is offered the exam group screen.
        if (type) {
            startActivity(new Intent(this, ActivityCategiry.class));
        } else {
            long activeTestExamID = dbAdapter.getActiveTestExamID();
            if (activeTestExamID == 0) {
                new android.app.AlertDialog.Builder(this)
                        .setMessage("Please Add Course")
                        .setTitle("No active Course Available")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent i = new Intent(ActivityCourseView.this, ActivityExamGroup.class);
                                i.putExtra("IsAnyExamActive", "True");
                                i.putExtra("gotoAction", "10");
                                startActivity(i);
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            } else {

                Intent i = new Intent(this, ActivitySelectSubject.class);
                i.putExtra("jumpTo", "10");
                startActivity(i);
            }
        }
    }


    @Override
    public void downloadCourseCompleted() {
        setAdapter();
    }

    @Override
    public void downloadCourseFailed() {

    }

    @Override
    public void downloadCourseNoData() {

    }

    /**
     * The shared menu is trimmed of search and upload, leaving menu_download for
     * onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_upload_download, menu);
        menu.removeItem(R.id.search);
        menu.removeItem(R.id.menu_upload);
        return super.onCreateOptionsMenu(menu);
    }
}
