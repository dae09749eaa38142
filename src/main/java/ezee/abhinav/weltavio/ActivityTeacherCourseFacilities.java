/*
 * Turns a teacher's course or batch into a hub of shortcut cards. It reads course_id or batch_id
 * from the launching intent and opens the local database. It then loads the course rate record,
 * registers and activates that course's exam type, and saves its chapter and subject details to
 * preferences. It also fills the profile header. Each card tap goes through onClick: in batch mode
 * the target gets "batch_" plus the batch id (or a batch_id extra), otherwise the course id. The
 * database opened in initComponets stays open until onDestroy closes it.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ts.testset.database.DBAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.customadapter.QuestionsAdapter;

public class ActivityTeacherCourseFacilities extends AppCompatActivity implements View.OnClickListener {
    private Context context;
    /**
     * Each card is a tap target wired to this activity, and onClick tells them apart by view id.
     */
    CardView cardview_meet, cardview_test, cardview_question,cardview_purchased_student,cardview_group,cardview_videos;
    private CourseRate courseRate;

    private DBAdapter dbAdapter;


    /**
     * Comes from the intent, but is replaced by the batch's own course id when a batch id is
     * present.
     */
    String Course_id;
     CircleImageView imgv_profilePic;
     FrameLayout frame_profile;
     TextView txtv_fname;
    /**
     * Null means course mode; a non-null value makes every card send batch-scoped extras instead.
     */
    private String batchid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_teacher_course_facilities);
        context=this;
        // Assumes the theme supplies an action bar; the home arrow is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initComponets();
        setTitle(R.string.teacher_facilities);
    }
    /**
     * Initialise all components
     */
    private void initComponets() {
        dbAdapter=new DBAdapter(context);
        // Opened before any query below, and kept open for onClick and setUserDetails until
        // onDestroy.
        dbAdapter.open();
        cardview_meet = findViewById(R.id.cardview_meet);
        cardview_test = findViewById(R.id.cardview_test);
        cardview_question = findViewById(R.id.cardview_question);
        cardview_purchased_student = findViewById(R.id.cardview_purchased_student);
        cardview_group = findViewById(R.id.cardview_group);
        imgv_profilePic =  findViewById(R.id.imgv_profilePic);
        frame_profile =  findViewById(R.id.frame_profile);
        txtv_fname =  findViewById(R.id.txtv_fullName);
        cardview_videos =  findViewById(R.id.cardview_videos);
            Course_id=getIntent().getStringExtra("course_id");
            batchid=getIntent().getStringExtra("batch_id");

        cardview_test.setOnClickListener(this);
        cardview_meet.setOnClickListener(this);
        cardview_purchased_student.setOnClickListener(this);
        cardview_question.setOnClickListener(this);
        cardview_group.setOnClickListener(this);
        cardview_videos.setOnClickListener(this);
        frame_profile.setOnClickListener(this);


        CardView cardv_batch=findViewById(R.id.cardv_batch);
        TextView txtv_batch=findViewById(R.id.txtv_batch);
        if(batchid!=null){
            // With a batch, the course id is looked up from the batch row, so the course rate
            // query below works even if the intent carried no course_id.
            Course_id= dbAdapter.getBatchRAte2(batchid).getCourse_id();
            cardv_batch.setVisibility(View.VISIBLE);
             txtv_batch.setText("Batch: "+ dbAdapter.getBatchRAte2(batchid).getName());
        }
        else {
            cardv_batch.setVisibility(View.GONE);

        }


         // The record is used without a null check, so the course id must resolve to a stored
         // course rate.
         courseRate=dbAdapter.getCourseRate(Course_id);
        String type="9999999999";
        String classes_id =courseRate.getClass_id();
        String group_id=courseRate.getExamgroup();
        // The exam id is derived from the class and exam group, and the exam name from that id and
        // the group.
        String type_id = AddCourse.getExamId(context, classes_id,group_id);
        String type_name = AddCourse.getExamName(context,type_id,group_id);

        // Falls back to 0: for example, a classes_id of "abc" makes parseInt throw, the catch
        // prints it, and stream_id stays 0.
        int stream_id = 0;
        try {
            stream_id = weltaVioMethod.getStreamId(Integer.parseInt(classes_id), dbAdapter.getStreamIdReg());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // type_name is passed for two of the parameters.
        weltaVioMethod.addCourse(context, group_id,type_id , type_name, courseRate.getMedium(), type_name,stream_id);
        // type_id must be numeric here, because parseInt is outside any try.
        TestListActivity.activateCourse(Integer.parseInt(type_id), Long.valueOf(type), context,stream_id);
// Stores the chapter, subject and class ids and names so other screens can read the current
// selection from preferences.
new SharePreferenceEzee(context).saveChapterAndQustionId(courseRate.getChapter_id(), courseRate.getSubject_id(),courseRate.getClass_id(),courseRate.getSubject_name(),courseRate.getChapter_name());

        setUserDetails();
}
    private  void setUserDetails(){

        // The answer keyed "1" for the registered mobile supplies the picture string.
        Profile_Answer profile_profilepic= dbAdapter.getProfile_Answer("1",dbAdapter.getRegistredMobile());
        if (profile_profilepic!=null){
            Bitmap bitmap=AddCourse.StringToBitMap(profile_profilepic.getImage());
            try {
            // The empty check sits inside the try, so any exception from the image string is
            // printed instead of ending the activity.
            if (!profile_profilepic.getImage().equals("")){
                imgv_profilePic.setImageBitmap(bitmap);
            }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // The answer keyed "3" supplies the name text; if there is none, the view keeps its layout
        // text.
        Profile_Answer profile_fullname= dbAdapter.getProfile_Answer("3",dbAdapter.getRegistredMobile());
        if (profile_fullname!=null){
            txtv_fname.setText(profile_fullname.getAnswer());
        }
    }
    /**
     * onclick has been declared in Activity used and mapped with id according to onclick listener were declared
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.cardview_meet:
                Intent intent = new Intent(context,ActivityEventList.class);
                if (batchid!=null){
                    intent.putExtra("course_id","batch_"+batchid);
                }else {
                    intent.putExtra("course_id",Course_id);}
                startActivity(intent);

                break;
            case R.id.cardview_question:
                QuestionsAdapter.ADD_QUESTIONS = -1;
                startActivity(new Intent(context, ActivityCreateQuestions.class));
                break;
            case R.id.cardview_test:
                // A local copy, so prefixing it for a batch leaves the Course_id field unchanged
                // for other taps.
                String course_id= Course_id;
                if (batchid!=null){
                    course_id="batch_"+batchid;
                }
                startActivity(new Intent(context, ActivityUserCreattedTestList.class).putExtra("course_id",course_id));

                break;
            case R.id.cardview_videos:
                Intent intent2 = new Intent(context,ActivityCourseVideo.class);
                if (batchid!=null){
                    intent2.putExtra("course_id","batch_"+batchid);
                }else {
                    intent2.putExtra("course_id",Course_id);}
                // Sent in both modes, alongside the scoped course_id.
                intent2.putExtra("type","1");
                startActivity(intent2);
                break;
            case R.id.cardview_purchased_student:
                Intent intent1 = new Intent(context,ActivityPurchasedUsers.class);
                // Purchased users get the raw batch_id key rather than the "batch_" prefixed
                // course id the other cards use.
                if (batchid!=null){
                    intent1.putExtra("batch_id",batchid);
                }else {
                    intent1.putExtra("course_id",Course_id);
                }
                startActivity(intent1);
                break;
            case R.id.cardview_group:
                // role is always true here; if both ids are null, no screen opens.
                if (batchid!=null){
                    startActivity(new Intent(context, ActivityCreateGroup.class).putExtra("batch_id",batchid).putExtra("role",true));

                }else if(Course_id!=null){
                    startActivity(new Intent(context, ActivityCreateGroup.class).putExtra("course_id",Course_id).putExtra("role",true) );

                }
break;
            case R.id.frame_profile:
                // The profile screen is keyed by the registered mobile number, not by course or
                // batch.
                Intent intent_profile = new Intent(context,ActivityViewTeacherProfile.class).putExtra("usernumber", dbAdapter.getRegistredMobile());
                startActivity(intent_profile);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Closes the connection that initComponets opened.
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On result code 8, both fields are read again from the launching intent's extras, so
        // Course_id takes the extra's value rather than the batch-derived one.
        if (resultCode==8){
            Course_id = getIntent().getStringExtra("course_id");
            batchid=getIntent().getStringExtra("batch_id");
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow behaves like back, and the call still falls through to super for
                // the return value.
                onBackPressed();
                break;
        }
            return super.onOptionsItemSelected(item);
        }
}
