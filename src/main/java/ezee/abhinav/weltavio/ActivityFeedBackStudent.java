/*
 * Lets a student rate and comment on the teacher of one calendar event, then passes that feedback
 * to an upload task. initComponents opens the local database, loads the event named by the
 * "event_id" intent extra and shows its title and teacher. The rating bar keeps the latest star
 * value in a field. A button click builds one feedback record from the event, the typed text and
 * that rating, and hands it as JSON to UploadTeacherFeedback, whose callbacks close the screen or
 * show a message. The database stays open until onDestroy.
 */
package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.AllBeans.TeacherFeedback;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Services.UploadTeacherFeedback;

import java.util.ArrayList;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ActivityFeedBackStudent extends AppCompatActivity implements View.OnClickListener, UploadTeacherFeedback.OnUploadFeedback {
    Button feedbackbutton;
    MaterialRatingBar startRating;
    DBAdapter dbAdapter;
    Calendar_Events calendar_events;
    TextView txt_event,txt_teacher_name;
    String eventId;
    /**
     * Holds the last value from the rating bar and stays 0 if the student never touches the stars.
     */
    private float f_rating=0f;
    EditText feedbackEditText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_student);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_student_feedback);
        initComponents();

    }


    private void initComponents() {
        dbAdapter= new DBAdapter(this);
        dbAdapter.open();
        // The same event id is used here to look up the event and later as the event id of the
        // submitted feedback.
        eventId=getIntent().getStringExtra("event_id");
        calendar_events= dbAdapter.getCalenderEvents(eventId);
        feedbackEditText=findViewById(R.id.feedbackEditText);
        feedbackbutton= findViewById(R.id.feedbackbutton);
        startRating=findViewById(R.id.startRating);
        txt_event= findViewById(R.id.txt_event);
        txt_teacher_name=findViewById(R.id.txt_teacher_name);
        startRating.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                f_rating=rating;

            }
        });



        // These labels need the lookup to have found an event, and every field sent in onClick is
        // read from that same event.
        txt_event.setText("Event :"+calendar_events.getTitle());
        txt_teacher_name.setText("Teacher Name :"+calendar_events.getTeacher_name());

        feedbackbutton.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        String feedback= feedbackEditText.getText().toString();
        String teacherno= calendar_events.getTxt_teacher();
        String subId= calendar_events.getSub_id();
        String teacherName= calendar_events.getTeacher_name();
        String classId= calendar_events.getClass_id();
        String udisecode= calendar_events.getUdise_code();

        // One system date fills both the created date and the feedback date.
        String date= DateUtils.getSysCurrentDateYYYYmmdd2();
        ArrayList<TeacherFeedback> teacherFeedbacks=new ArrayList<>();

        TeacherFeedback teacherFeedback= new TeacherFeedback();
        teacherFeedback.setClassId(classId);
        teacherFeedback.setCreatedBy(dbAdapter.getRegistredMobile());
        teacherFeedback.setCreatedDate(date);
        teacherFeedback.setEventId(eventId);
        teacherFeedback.setDate(date);
        teacherFeedback.setFeedback(feedback);
        // The rating is stored as text: a rating of 3.5 becomes "3.5", and an untouched bar
        // becomes "0.0".
        teacherFeedback.setRating(""+f_rating);
        teacherFeedback.setClassId(classId);
        teacherFeedback.setTeacherNumber(teacherno);
        teacherFeedback.setTeacherName(teacherName);
        teacherFeedback.setId("1");
        teacherFeedback.setSubjectId(subId);
        teacherFeedback.setUDISECode(udisecode);
        teacherFeedback.setEventName(calendar_events.getTitle());
        teacherFeedbacks.add(teacherFeedback);

        // Gson serializes the one-element list, so the upload receives a JSON array of length 1.
        JsonArray teacherFeedbackJsonElements= new Gson().toJsonTree(teacherFeedbacks).getAsJsonArray();

        // This activity is both the context and the listener, so the result arrives through one of
        // the three upload callbacks below.
        new UploadTeacherFeedback(this,teacherFeedbackJsonElements,this).execute();
    }

    @Override
    public void uploadFeedbackCompleted() {
        // The screen closes only on success; on failure it stays open with the entered text, so
        // the student can press the button again.
        finish();
        Toast.makeText(this,"Feedback Submitted",Toast.LENGTH_SHORT).show();

    }

    @Override
    public void uploaddFeedbackFailed() {
        Toast.makeText(this,"Failed to Upload",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void uploaddFeedbackNoData() {

    }

    @Override
    protected void onDestroy() {
        // Closes the database connection opened in initComponents.
        dbAdapter.close();
        super.onDestroy();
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
}
