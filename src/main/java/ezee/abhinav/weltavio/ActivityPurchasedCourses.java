/*
 * Lists the courses the user has bought. On create it reads the purchased courses from the local
 * database and shows them in a list. When there are none, it downloads the user's purchases by
 * registered mobile number and refills the list from the database once the download reports back.
 * A menu action with id 3 repeats that download on demand. Tapping a row opens the join pop-up for
 * the course, while the row's view action opens the teacher screen if the user created the course
 * and the student screen otherwise.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadOwnPurchasedCourses;
import ezee.abhinav.customadapter.AdapterStudentCourse;

import java.util.ArrayList;

public class ActivityPurchasedCourses extends AppCompatActivity implements OnItemClickListener {
    DBAdapter dbAdapter;
    RecyclerView rec_courses;
    /**
     * Backs the adapter; onItemClick and onItemViewClicked index into it by position, so it is
     * replaced together with the adapter.
     */
    ArrayList<Purchased_Course> PurchsedCourses = new ArrayList<>();
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_courses);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initComponents();
    }

    private void initComponents() {
        rec_courses = findViewById(R.id.rec_courses);
        mContext = this;
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        setTitle(R.string.purchased_courses);
        PurchsedCourses = dbAdapter.getPurchased_Course();
        // A non-empty local list is shown without contacting the server; an empty one triggers a
        // download.
        if (PurchsedCourses.size() > 0) {
            rec_courses.setLayoutManager(new LinearLayoutManager(this));
            AdapterStudentCourse recCourseAdapter1 = new AdapterStudentCourse(PurchsedCourses, this, this);
            rec_courses.setAdapter(recCourseAdapter1);
        } else {
            downloadCourse();
        }


    }

    private void downloadCourse() {
        DownloadOwnPurchasedCourses downloadOwnPurchasedCourses = new DownloadOwnPurchasedCourses(this, new DownloadOwnPurchasedCourses.OnDownloadOwnPurchsedCourse() {
            @Override
            public void downloadPurchsedCourseCompleted() {
                // Completion and failure both reload from the database, so rows already stored
                // still appear after a failed download.
                setAdapter();
            }

            @Override
            public void downloadPurchsedCourseFailed() {
                setAdapter();
            }

            @Override
            public void downloadPurchsedCourseNoData() {
                // Nothing is reloaded here, so the list keeps whatever it showed before.
                Toast.makeText(ActivityPurchasedCourses.this, "Not purchased any course", Toast.LENGTH_SHORT).show();
            }
        }, dbAdapter.getRegistredMobile());
        downloadOwnPurchasedCourses.execute();

    }

    private void setAdapter() {
        PurchsedCourses = dbAdapter.getPurchased_Course();
        // If the database is still empty, no adapter is set and the list stays as it was.
        if (PurchsedCourses.size() > 0) {
            rec_courses.setLayoutManager(new LinearLayoutManager(this));
            AdapterStudentCourse recCourseAdapter1 = new AdapterStudentCourse(PurchsedCourses, this, this);
            rec_courses.setAdapter(recCourseAdapter1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                onBackPressed();
                break;
            // 3 is the id given to the Download item in onCreateOptionsMenu.
            case 3:
                downloadCourse();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position) {
        // Looks up the rate record by the purchased course id and passes it to the join pop-up
        // with "1" and this activity.
        ActivityWithComment.showJoinNowPopUp(dbAdapter.getCourseRate(PurchsedCourses.get(position).getCourse_id()), this, "1", this);
    }

    @Override
    public void onItemViewClicked(int position) {
        CourseRate courseRate = dbAdapter.getCourseRate(PurchsedCourses.get(position).getCourse_id());
        String course_creator = courseRate.getCreated_by();
        // The registered mobile number is compared with the course's creator to choose the teacher
        // or student screen, and both receive the course's server id as "course_id".
        if (dbAdapter.getRegistredMobile().equals(course_creator)) {
            Intent cource_details = new Intent(mContext, ActivityTeacherCourseFacilities.class);
            cource_details.putExtra("course_id", courseRate.getServer_id());
            mContext.startActivity(cource_details);
        } else {
            Intent cource_details = new Intent(mContext, ActivityStudentFacilities.class);
            cource_details.putExtra("course_id", courseRate.getServer_id());
            mContext.startActivity(cource_details);
        }

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in initComponents; the null check covers an onDestroy that
        // runs before it was opened.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 3 ties this item to the matching case in onOptionsItemSelected, and
        // SHOW_AS_ACTION_ALWAYS keeps it in the action bar.
        menu.add(Menu.NONE, 3, 1, "Download").setIcon(R.drawable.download_from_server).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


}
