/*
 * Displays one user's profile, chosen by the "usernumber" extra, from answers stored in the local
 * database, and downloads missing questions and answers. onResume rebuilds the question and answer
 * rows. When no questions are stored for the user, it first makes sure the question set stored
 * under the fixed number "9999999999" is present, then runs downloadOwnQue; that completion runs
 * downloadAnswers, whose completion redraws the rows. The edit action is offered only when the
 * viewed number equals the device's registered mobile. The radio buttons open ActivityCourseView
 * for the same user, and tapping the picture opens it in an image dialog.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Profile_Answer;
import ezee.abhinav.AllBeans.Profile_Question;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadCourseRate;
import ezee.abhinav.Webservices.DownloadProfileAnswer;
import ezee.abhinav.Webservices.DownloadProfileQuestions;

import java.util.ArrayList;

public class ActivityViewTeacherProfile extends AppCompatActivity implements OnItemClickListener, DownloadProfileQuestions.OnDownloadProfileQuestions, DownloadCourseRate.OnDownloadCourseRate, View.OnClickListener {

    LinearLayout lay_added_quetions, course_rate_details;
    RecyclerView rec_rate_details;
    TextView txtv_primaryMob, txtv_fname;
    CircleImageView imgv_profilePic;
    DBAdapter dbAdapter;
    View inflatedView;
    String userMobileNumber;
    CourseRate courseRate;
    ArrayList<CourseRate> courseRateArrayList;
    ArrayList<Profile_Question> profile_questions;
    String userName = "";
    private int answerCount = 0;
    /**
     * Kept from onCreateOptionsMenu so setMenus can change item visibility; null until the menu
     * has been created.
     */
    private Menu menu;
    /**
     * True only when the viewed number matches the registered mobile; controls whether the edit
     * item is visible.
     */
    private boolean can_edit = false;
    private String registered_number;
    RadioGroup rdo_courserate;
    RadioButton rdo_course,rdo_teachers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_teacher_profile);

        initComponents();
    }

    private void initComponents() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbAdapter = new DBAdapter(this);
        dbAdapter.open();

        userMobileNumber = getIntent().getStringExtra("usernumber");

        registered_number = dbAdapter.getRegistredMobile();
        // For the viewer's own number, the name comes from the registration record; for anyone
        // else the title stays generic until setUserDetails finds a stored name.
        if (registered_number.equals(userMobileNumber)) {
            can_edit = true;
            userName = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
            setTitle(userName + "'s Profile");
        } else {
            setTitle("User's Profile");
        }

        //download all courseRate
        new DownloadCourseRate(this, this, userMobileNumber).execute();

        imgv_profilePic = findViewById(R.id.imgv_profilePic);
        txtv_fname = findViewById(R.id.txtv_name);
        txtv_primaryMob = findViewById(R.id.txtv_primaryMob);
        lay_added_quetions = findViewById(R.id.lay_added_quetions);
        course_rate_details = findViewById(R.id.course_rate_details);
        rec_rate_details = findViewById(R.id.rec_rate_details);
        rdo_courserate = findViewById(R.id.rdo_courserate);
        rdo_course = findViewById(R.id.rdo_course);
        rdo_teachers = findViewById(R.id.rdo_teachers);
        // Both choices start ActivityCourseView; they differ only in the boolean "type" extra,
        // which setAdaptercourseRate sets from the teachers button state.
        rdo_courserate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(checkedId==R.id.rdo_course){
                    setAdaptercourseRate();
                } else if(checkedId==R.id.rdo_teachers) {
                    setAdaptercourseRate();
                }
            }
        });
        txtv_primaryMob.setText(userMobileNumber);
        txtv_fname.setText(userName);
        imgv_profilePic.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        setUserDetails();
        // 0 is LinearLayoutManager's horizontal orientation, so this list scrolls sideways.
        rec_rate_details.setLayoutManager(new LinearLayoutManager(this, 0, false));

        // Rows are cleared first because onResume runs on every return to the screen, e.g. after
        // editing the profile, and would otherwise append duplicates.
        lay_added_quetions.removeAllViews();
        profile_questions = dbAdapter.getOwnProfile_questions(userMobileNumber);
        // Questions already stored for this user are drawn straight from the database. Otherwise
        // the download chain fills them, fetching the "9999999999" question set first only when it
        // is not stored.
        if (profile_questions.size() > 0) {
            for (int i = 0; i < profile_questions.size(); i++) {
                addTeacherView(i);
            }
        } else {
            if (dbAdapter.getOwnProfile_questions("9999999999").size() > 0) {
                downloadOwnQue();
            } else {
                // Completion arrives in downloadProfileQuestionsCompleted, which continues with
                // downloadOwnQue.
                new DownloadProfileQuestions(this, this, "9999999999").execute();
            }
        }
    }

    private void setAdaptercourseRate() {
        Intent intent=new Intent(ActivityViewTeacherProfile.this,ActivityCourseView.class);
        intent.putExtra("usernumber",userMobileNumber);
        intent.putExtra("type",rdo_teachers.isChecked());
        startActivity(intent);
    }

    /**
     * Adds a row for question i only if this user has a stored answer for it, so unanswered
     * questions are skipped. The children of the row root are used by index: 0 is the question, 1
     * the text answer, 2 the image.
     */
    private void addTeacherView(int i) {

        Profile_Answer profile_answer = dbAdapter.getProfile_Answer(profile_questions.get(i).getServer_id(), userMobileNumber);
        if (profile_answer != null) {
            inflatedView = LayoutInflater.from(this).inflate(R.layout.layout_profile_answer, null);
            LinearLayout layRoot = inflatedView.findViewById(R.id.layRoot);
            TextView textView = (TextView) layRoot.getChildAt(0);
            textView.setText(profile_questions.get(i).getQuestion());
            TextView textView_answer = (TextView) layRoot.getChildAt(1);
            // Ids are offset from the row index, e.g. row 3 gets 13 for its text and 23 for its
            // image.
            textView_answer.setId(i + 10);

            ImageView imageView_answer = (ImageView) layRoot.getChildAt(2);
            imageView_answer.setId(i + 20);
            // An empty answer hides the text view. An empty image string hides the image view, and
            // so does any exception thrown while checking or setting the image.
            if (profile_answer.getAnswer().equals("")) {
                textView_answer.setVisibility(View.GONE);
            } else {
                textView_answer.setText(profile_answer.getAnswer());
            }
            Bitmap bitmap = AddCourse.StringToBitMap(profile_answer.getImage());
            try {
                if (!profile_answer.getImage().equals("")) {
                    imageView_answer.setImageBitmap(bitmap);
                } else {
                    imageView_answer.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                imageView_answer.setVisibility(View.GONE);
                ex.printStackTrace();
            }
            // profile_answer is captured per row, so each row's image opens its own stored image
            // string in the dialog.
            imageView_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TheoryPaperActivity.showImageDialog(profile_answer.getImage(), ActivityViewTeacherProfile.this);
                }
            });
            lay_added_quetions.addView(inflatedView);
            answerCount++;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_view_teacher_profile, menu);
        this.menu = menu;
        setMenus();
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the menu; after that, it shows the edit
     * item only when can_edit is true.
     */
    private void setMenus() {
        if (menu != null) {
            MenuItem editItem = menu.findItem(R.id.action_edit);
            if (can_edit) {
                editItem.setVisible(true);
            } else {
                editItem.setVisible(false);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The switch handles the known menu ids; the separate check below compares the same id
        // with 5 and opens ActivitySendNotification when it matches.
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;

            case R.id.action_download:
                // Downloads the "9999999999" question set again; its completion continues through
                // downloadOwnQue and downloadAnswers and redraws the rows.
                new DownloadProfileQuestions(this, this, "9999999999").execute();
                break;

            case R.id.action_edit:
                Intent editTeacherProfile = new Intent(this, ActivityTeacherProfile.class);
                startActivity(editTeacherProfile);
                break;
        }

        if (id == 5) {
            Intent intent_sendNotification = new Intent(ActivityViewTeacherProfile.this, ActivitySendNotification.class);
            startActivity(intent_sendNotification);
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position) {
        courseRate = courseRateArrayList.get(position);
        ActivityWithComment.showJoinNowPopUp(courseRate, ActivityViewTeacherProfile.this, "0", this);

    }

    @Override
    public void onLongClick(int position) {

    }


    @Override
    public void downloadProfileQuestionsCompleted() {
        downloadOwnQue();
    }

    @Override
    public void downloadProfileQuestionsFailed() {

    }

    @Override
    public void downloadProfileQuestionsNoData() {

    }

    @Override
    public void onItemViewClicked(int position) {

    }

    /**
     * Downloads the questions for the viewed number; only success goes on to downloadAnswers,
     * while failure or no data ends the chain with nothing redrawn.
     */
    private void downloadOwnQue() {
        DownloadProfileQuestions downloadProfileQuestions = new DownloadProfileQuestions(this, new DownloadProfileQuestions.OnDownloadProfileQuestions() {
            @Override
            public void downloadProfileQuestionsCompleted() {
                downloadAnswers();
            }

            @Override
            public void downloadProfileQuestionsFailed() {

            }

            @Override
            public void downloadProfileQuestionsNoData() {

            }
        }, userMobileNumber);
        downloadProfileQuestions.execute();
    }

    private void downloadAnswers() {
        DownloadProfileAnswer downloadProfileAnswer = new DownloadProfileAnswer(this, new DownloadProfileAnswer.OnDownloadProfileAnswers() {
            @Override
            public void downloadProfileAnswersCompleted() {
                // Once the answers are stored, the rows and header are rebuilt from the database,
                // replacing whatever onResume drew earlier.
                lay_added_quetions.removeAllViews();
                setUserDetails();
                profile_questions = dbAdapter.getOwnProfile_questions(userMobileNumber);
                for (int i = 0; i < profile_questions.size(); i++) {
                    addTeacherView(i);
                }
            }

            @Override
            public void downloadProfileAnswersFailed() {

            }

            @Override
            public void downloadProfileAnswersNoData() {
            }
        }, userMobileNumber);
        downloadProfileAnswer.execute();
    }

    private void setUserDetails() {
        // The answer stored under question id "1" supplies the profile picture. An empty image
        // string or any exception leaves the current picture unchanged.
        Profile_Answer imageAnswer = dbAdapter.getProfile_Answer("1", userMobileNumber);
        if (imageAnswer != null) {
            Bitmap bitmap = AddCourse.StringToBitMap(imageAnswer.getImage());
            try {
                if (!imageAnswer.getImage().equals("")) {
                    imgv_profilePic.setImageBitmap(bitmap);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The answer under question id "3" supplies the displayed name and the title, replacing
        // what initComponents set.
        Profile_Answer firstNameAnswer = dbAdapter.getProfile_Answer("3", userMobileNumber);
        if (firstNameAnswer != null) {
            txtv_fname.setText(firstNameAnswer.getAnswer());
            setTitle(firstNameAnswer.getAnswer() + "'s Profile");
        }

    }

    @Override
    public void onClick(View view) {
        // The answer is looked up again at click time, so the dialog shows the most recently
        // stored picture.
        Profile_Answer imageAnswer = dbAdapter.getProfile_Answer("1", userMobileNumber);
        if (imageAnswer != null) {
            TheoryPaperActivity.showImageDialog(imageAnswer.getImage(), this);
        }
    }

    @Override
    public void downloadCourseRateCompleted() {

    }

    @Override
    public void downloadCourseRateFailed() {

    }

    @Override
    public void downloadCourseRateNoData() {

    }

}
