/*
 * Shows a menu of cards for one course or batch and opens the matching screen when a card is
 * tapped. The caller passes either a "course_id" or a "batch_id" extra, and the registered user's
 * details and the course record come from the DBAdapter database. When a batch id is given,
 * initComponets first swaps in that batch's course id, then reloads courseRate, registers the
 * course's exam locally and activates it before any card can be tapped. onClick passes either the
 * plain course id or "batch_" plus the batch id to the next screen, and onDestroy closes the
 * database that onCreate opened.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.General.weltaVioMethod;

/**
 * The activity is the click listener for all five cards, so onClick tells them apart by view id.
 */
public class ActivityStudentFacilities extends AppCompatActivity implements View.OnClickListener {


    private Context context;
    DBAdapter dbAdapter;
    /**
     * Null when the screen was opened for a course; each branch of onClick checks it to choose
     * which id to pass on.
     */
    String batchid;


    /**
     * Starts as the course_id extra and is overwritten with the batch's course id when a batch id
     * is present.
     */
    String Course_id;
    String udicescode,mobno,firstname,lastname;
    /**
     * Set in initComponets and read in onClick for the class id, creator and server id, so the
     * clicks depend on setup having finished.
     */
    CourseRate courseRate;
    CardView cardview_meet,cardview_test,cardview_group,cardview_videos,cardview_batches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_facilities);

        context = this;
        // The adapter stays open for the whole life of the activity; onDestroy closes it.
        dbAdapter=new DBAdapter(context);
        dbAdapter.open();
        setTitle("Student's Facilities");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initComponets();

    }

    private void initComponets() {



        // The registered user's mobile, names and school code are cached here to become extras for
        // the test list.
        mobno = dbAdapter.getRegistredMobile();
        firstname = dbAdapter.getFirstNameReg();
        lastname = dbAdapter.getLastNameReg();
        udicescode = dbAdapter.getRegistredUDICES();

        cardview_meet= findViewById(R.id.cardview_meet);
        cardview_test= findViewById(R.id.cardview_test);
        cardview_group=findViewById(R.id.cardview_group);
        cardview_videos=findViewById(R.id.cardview_videos);
        cardview_batches=findViewById(R.id.cardview_batches);

        Course_id=getIntent().getStringExtra("course_id");
        batchid=getIntent().getStringExtra("batch_id");
        cardview_test.setOnClickListener(this);
        cardview_meet.setOnClickListener(this);
        cardview_group.setOnClickListener(this);
        cardview_videos.setOnClickListener(this);
        cardview_batches.setOnClickListener(this);

        CardView cardv_batch=findViewById(R.id.cardv_batch);
        TextView txtv_batch=findViewById(R.id.txtv_batch);


        // For a batch, the batch record supplies both the course id and the label, and the
        // separate batches card is hidden.
        if (batchid!=null)
        {
            Course_id=dbAdapter.getBatchRAte2(batchid).getCourse_id();
            cardv_batch.setVisibility(View.VISIBLE);
            cardview_batches.setVisibility(View.GONE);
            txtv_batch.setText("Batch: "+dbAdapter.getBatchRAte2(batchid).getName());
        }
        else
        {
            // The label joins the subject and chapter names, giving "Course: " then the subject, a
            // space and the chapter.
            courseRate=dbAdapter.getCourseRate(Course_id);


            cardv_batch.setVisibility(View.VISIBLE);
            txtv_batch.setText("Course: "+courseRate.getSubject_name()+" "+courseRate.getChapter_name());
        }



        // Reloaded after the branch so that, for a batch, its course id rather than the original
        // extra decides the exam and class used below.
        courseRate=dbAdapter.getCourseRate(Course_id);

        // The exam id and name come from the course's class id and exam group, and both feed the
        // local course registration below.
        String examid = AddCourse.getExamId(context, courseRate.getClass_id(),courseRate.getExamgroup());
        String enddate = "9999999999";
        String examname = AddCourse.getExamName(context, examid,courseRate.getExamgroup());


        // The stream id stays 0 if the class id is not numeric or getStreamId throws; the
        // exception is only printed and setup carries on.
        int streamid=0;
        try {
            streamid = weltaVioMethod.getStreamId(Integer.parseInt(courseRate.getClass_id()), dbAdapter.getStreamIdReg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The course is added locally first and then activated with the exam id, the fixed end
        // value and the stream id.
        weltaVioMethod.addCourse(context,courseRate.getExamgroup(),examid,examname,courseRate.getMedium(),examname,streamid);
        TestListActivity.activateCourse(Integer.parseInt(examid),Long.parseLong(enddate), context,streamid);


    }

    @Override
    public void onClick(View v) {

        switch (v.getId())
        {
            // The batches screen is given the course's server id, not the local Course_id.
            case R.id.cardview_batches:

                Intent intent1 = new Intent(context, ActivityBatches.class)
                        .putExtra("course_id", courseRate.getServer_id());
                context.startActivity(intent1);

                break;
            case R.id.cardview_group:


                // A batch id takes precedence over a course id, and the role flag is false either
                // way; when neither id is set, tapping does nothing.
                if (batchid!=null)
                {

                    startActivity(new Intent(context,ActivityCreateGroup.class).putExtra("batch_id",batchid).putExtra("role",false));
                }
                else
                {
                    if (Course_id!=null)
                        startActivity(new Intent(context,ActivityCreateGroup.class).putExtra("course_id",Course_id).putExtra("role",false));
                }

                break;

            case R.id.cardview_videos:


                Intent in = new Intent(context, ActivityCourseVideo.class);


                // The batch id gets a prefix, so batch id 12 is sent as "batch_12".
                if (batchid!=null)
                    in.putExtra("course_id","batch_"+batchid);
                else
                    in.putExtra("course_id",Course_id);

                in.putExtra("type","1");
                startActivity(in);

                break;
            case R.id.cardview_meet:

                Intent in1 = new Intent(context, ActivityEventList.class);

                // Events use the same course_id keying as videos: "batch_" plus the batch id, or
                // the plain course id.
                if (batchid!=null)
                    in1.putExtra("course_id","batch_"+batchid);
                else
                    in1.putExtra("course_id",Course_id);

                startActivity(in1);

                break;
            case R.id.cardview_test:

                // The extras mix fixed values with the registered user's details and the course's
                // class id and creator.
                Intent ins = new Intent(context, AllTestListActivity.class);

                ins.putExtra("activeExamGroup", "135");
                ins.putExtra("classId", courseRate.getClass_id());
                ins.putExtra("activeExam", dbAdapter.getExamIdReg());
                ins.putExtra("TYPE", "9");
                ins.putExtra("MobileNo", "9393939393");
                ins.putExtra("LoginNumber",courseRate.getCreated_by());
                ins.putExtra("QuestionPaperType", 5);
                ins.putExtra("UserMobile",mobno);

                ins.putExtra("FirstName", firstname);
                ins.putExtra("LastName", lastname);
                ins.putExtra("SchoolCode", udicescode);
                ins.putExtra("ExamType", "0");
                ins.putExtra("VIDEO_NAME", "");
                ins.putExtra("VIDEO_ID", "");
                ins.putExtra("practice","0");

                if (batchid!=null)
                    ins.putExtra("course_id","batch_"+batchid);
                else
                    ins.putExtra("course_id",Course_id);


                startActivity(ins);
                // Only the test card closes this screen, so going back from the test list does not
                // return here.
                finish();


                break;
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the adapter that onCreate opened; the null check covers an activity that ends
        // before onCreate assigns it.
        if (dbAdapter != null)
            dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The Up arrow enabled in onCreate acts like the Back button.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
