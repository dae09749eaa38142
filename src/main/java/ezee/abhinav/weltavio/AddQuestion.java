/*
 * Builds the screen for creating or editing one multiple-choice question. A question has answer
 * rows A to E, and each row holds either typed text or a picture; there is also an optional
 * question picture and a hint. onCreate reads the launch extras. If an "update" extra is present
 * it loads the stored record and fills the form; otherwise it takes subject, chapter and class
 * from shared preferences. Rows B to E are shown and hidden one at a time, the chosen letter lives
 * in correctOption, and req remembers which image slot a pending camera, gallery or remove action
 * targets. Saving needs connectivity and a passing valid(), writes a QuestionTable through
 * DBAdapter, then uploads every unsynced question through UploadQuestions, whose callbacks close
 * the screen.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AppRegModel;
import ezee.abhinav.AllBeans.McqBean;
import ezee.abhinav.AllBeans.SettingTableModel;
import ezee.abhinav.Fragments.BottomSheetDialogThree;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Interface.WebServiceResponce;
import ezee.abhinav.Webservices.UploadQuestions;
import ezee.app.model.QuestionTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own upload listener, click listener for the picture and rotate views, and
 * bottom-sheet listener, so all the callbacks below run on this one instance and share its fields.
 */
public class AddQuestion extends AppCompatActivity implements WebServiceResponce,View.OnClickListener, BottomSheetDialogThree.BottomSheetListenerThree {
    EditText hintEditText;
    /**
     * Holds the letter of the selected answer, "A" to "E", or empty when none is chosen. valid()
     * refuses a save while it is empty, and removeOptions clears it when the row it names is
     * hidden.
     */
    String correctOption = "";
    /**
     * Record id taken from the "id" launch extra. On an update save it is written onto the edited
     * record just before updateQuestionTable.
     */
    String Qid;
    EditText QuestionEditText;
    Button button, correctOptionA, correctOptionB, correctOptionC, correctOptionD, correctOptionE;
    /**
     * Filled from launch extras by getIntentValues. A non-null update is what switches onCreate
     * and onOptionsItemSelected into edit mode.
     */
    String question, aoption, boption, coption, doption, correctoption, update, eoption,hint;
    LinearLayout optionA, optionB, optionC, optionD, optionE,teacher;
    EditText optionAEditText, optionBEditText, optionCEditText, optionDEditText, optionEEditText;
    ImageButton optionAButton, optionBButton, optionCButton, optionDButton, optionEButton;
    DBAdapter dbAdapter;
    private ArrayList<QuestionTable> questionList;
    /**
     * Holds the record being edited and stays null for a new question. onCreateOptionsMenu relies
     * on that null to treat the form as a new, editable question.
     */
    private QuestionTable questionTable1;
    Intent intent;
    /**
     * Read from shared preferences only when creating a question, and copied onto the new record
     * when it is saved.
     */
    String subject_id, chapter_id, sname;
    private String ClassId;

    SettingTableModel settingTableModel;
    /**
     * getStmList appends to stmlist and getActiveStmList appends to stmactivelist; both return the
     * field itself rather than a new list.
     */
    ArrayList<SettingTableModel> stmactivelist = new ArrayList<>(), slist, stmlist = new ArrayList<>();
    Cursor crs;
    String testname, testd, sub;
    private Context context;
    private MenuItem itemUpload;
    /**
     * Each answer row and the question has a picture view and a rotate view. Slots are numbered 1
     * to 5 for A to E and 6 for the question in onClick, rotate, the remove dialog and
     * onActivityResult.
     */
    ImageView img_AoptionImage,img_BoptionImage,img_CoptionImage,img_DoptionImage,img_EoptionImage,
            img_ARotate,img_BRotate,img_CRotate,img_DRotate,img_ERotate;
    ImageView img_QueImage,img_QueRotate;
    AppRegModel appRegModel;
    private CheckWifi_MobileConnectClass mobileConnectClass;
    String[] mProjection = {"first_name"};
    Uri uri;
    TextView txt_title_std_questions;
    /**
     * getIntentValues must run before the update check further down, because that check reads the
     * update field it fills. The DBAdapter opened here stays open for the life of the activity and
     * is closed in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_question);
        // Used only on save, to refuse saving and uploading while offline.
        mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        context = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getIntentValues();
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        QuestionEditText = findViewById(R.id.questionEditText);
        button = findViewById(R.id.addOptions);
        optionA = findViewById(R.id.optionA);
        optionB = findViewById(R.id.optionB);
        optionC = findViewById(R.id.optionC);
        optionD = findViewById(R.id.optionD);
        optionE = findViewById(R.id.optionE);
        correctOptionA = findViewById(R.id.correctOptionA);
        correctOptionB = findViewById(R.id.correctOptionB);
        correctOptionC = findViewById(R.id.correctOptionC);
        correctOptionD = findViewById(R.id.correctOptionD);
        correctOptionE = findViewById(R.id.correctOptionE);
        optionAEditText = findViewById(R.id.optionAEditText);
        optionBEditText = findViewById(R.id.optionBEditText);
        optionCEditText = findViewById(R.id.optionCEditText);
        optionDEditText = findViewById(R.id.optionDEditText);
        optionEEditText = findViewById(R.id.optionEEditText);
        optionAButton = findViewById(R.id.optionAButton);
        optionBButton = findViewById(R.id.optionBButton);
        optionCButton = findViewById(R.id.optionCButton);
        optionDButton = findViewById(R.id.optionDButton);
        optionEButton = findViewById(R.id.optionEButton);
        img_AoptionImage=findViewById(R.id.img_AoptionImage);
        img_BoptionImage=findViewById(R.id.img_BoptionImage);
        img_CoptionImage=findViewById(R.id.img_CoptionImage);
        img_DoptionImage=findViewById(R.id.img_DoptionImage);
        img_EoptionImage=findViewById(R.id.img_EoptionImage);
        img_QueImage=findViewById(R.id.img_QueImage);
        img_QueRotate=findViewById(R.id.img_QueRotate);
        img_ARotate=findViewById(R.id.img_ARotate);
        img_BRotate=findViewById(R.id.img_BRotate);
        img_CRotate=findViewById(R.id.img_CRotate);
        img_DRotate=findViewById(R.id.img_DRotate);
        img_ERotate=findViewById(R.id.img_ERotate);
        hintEditText = findViewById(R.id.hintEditText);
        txt_title_std_questions = findViewById(R.id.txt_title_std_questions);
        intent = getIntent();
        // Edit mode fetches the record by the "q_id" extra, which is a different extra from the
        // "id" later stored in Qid.
        if (update != null) {
            questionTable1 = new QuestionTable();
            String id = intent.getStringExtra("q_id");
            questionTable1 = dbAdapter.getSyncQuestion(id);
        } else {
            // New-question mode reads subject, chapter, class and subject name from preferences
            // saved elsewhere. These values are only copied onto the record at save time.
            SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(this);
            subject_id = sharePreferenceEzee.getSubjectId();
            chapter_id = sharePreferenceEzee.getChapterId();
            ClassId = sharePreferenceEzee.getClassId();
            sname = sharePreferenceEzee.getSubjectname();
        }
        // All five remove buttons call the same removeOptions, which hides the last visible row
        // among E, D, C and B whichever button was pressed. For example, pressing B's button while
        // rows A to D are showing hides D, not B.
        optionAButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOptions();
            }
        });
        optionBButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOptions();
            }
        });
        optionCButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOptions();
            }
        });
        optionDButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOptions();
            }
        });
        optionEButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                removeOptions();
            }
        });
        // Reveals the next hidden row in the order B, C, D, E; see AddOptions.
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AddOptions();
            }
        });
        // Picture and rotate views share this activity's onClick, which tells them apart by view
        // id.
        img_AoptionImage.setOnClickListener(this);
        img_BoptionImage.setOnClickListener(this);
        img_CoptionImage.setOnClickListener(this);
        img_DoptionImage.setOnClickListener(this);
        img_EoptionImage.setOnClickListener(this);
        img_QueImage.setOnClickListener(this);
        img_ARotate.setOnClickListener(this);
        img_BRotate.setOnClickListener(this);
        img_CRotate.setOnClickListener(this);
        img_DRotate.setOnClickListener(this);
        img_ERotate.setOnClickListener(this);
        img_QueRotate.setOnClickListener(this);
        // Turns A green and every other visible answer button orange, so only one letter looks
        // selected. No code here hides row A, so unlike B to E it has no visibility check.
        correctOptionA.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                correctOption = "A";
                correctOptionA.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                if (optionB.getVisibility() == View.VISIBLE) {
                    correctOptionB.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                }
                if (optionC.getVisibility() == View.VISIBLE) {
                    correctOptionC.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                }
                if (optionD.getVisibility() == View.VISIBLE) {
                    correctOptionD.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                }
                if (optionE.getVisibility() == View.VISIBLE) {
                    correctOptionE.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                }
            }
        });
        // B to E follow A's pattern but ignore the tap while their own row is hidden. A greyed
        // button for a removed row therefore cannot become the answer.
        correctOptionB.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionB.getVisibility() == View.VISIBLE) {
                    correctOption = "B";
                    correctOptionB.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                    if (optionA.getVisibility() == View.VISIBLE) {
                        correctOptionA.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionC.getVisibility() == View.VISIBLE) {
                        correctOptionC.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionD.getVisibility() == View.VISIBLE) {
                        correctOptionD.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionE.getVisibility() == View.VISIBLE) {
                        correctOptionE.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                }
            }
        });
        correctOptionC.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionC.getVisibility() == View.VISIBLE) {
                    correctOption = "C";
                    correctOptionC.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                    if (optionA.getVisibility() == View.VISIBLE) {
                        correctOptionA.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionB.getVisibility() == View.VISIBLE) {
                        correctOptionB.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionD.getVisibility() == View.VISIBLE) {
                        correctOptionD.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionE.getVisibility() == View.VISIBLE) {
                        correctOptionE.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                }
            }
        });
        correctOptionD.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionD.getVisibility() == View.VISIBLE) {
                    correctOption = "D";
                    correctOptionD.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                    if (optionA.getVisibility() == View.VISIBLE) {
                        correctOptionA.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionB.getVisibility() == View.VISIBLE) {
                        correctOptionB.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionC.getVisibility() == View.VISIBLE) {
                        correctOptionC.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionE.getVisibility() == View.VISIBLE) {
                        correctOptionE.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                }
            }
        });
        correctOptionE.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionE.getVisibility() == View.VISIBLE) {
                    correctOption = "E";
                    correctOptionE.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                    if (optionA.getVisibility() == View.VISIBLE) {
                        correctOptionA.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionB.getVisibility() == View.VISIBLE) {
                        correctOptionB.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionC.getVisibility() == View.VISIBLE) {
                        correctOptionC.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                    if (optionD.getVisibility() == View.VISIBLE) {
                        correctOptionD.setBackgroundColor(ContextCompat.getColor(context, R.color.app_orange));
                    }
                }
            }
        });
        // Fills the form from the stored record. The value must equal "update" here, although any
        // non-null update value already chose the database load above.
        if (update != null && update.equals("update")) {
            // A bad or empty picture string is caught and logged, so the rest of the form still
            // loads.
            try{
                if(!questionTable1.getQImg().equals("")){
                    img_QueImage.setImageBitmap(AddCourse.StringToBitMap(questionTable1.getQImg()));
                    img_QueImage.setBackground(null);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            QuestionEditText.setText(questionTable1.getQuestion());
            // Type "0" marks the option as plain text. Any other type value is decoded by
            // AddCourse.StringToBitMap into the row's picture view, with its placeholder
            // background removed.
            if(questionTable1.getType1().equals("0")){
                optionAEditText.setText(questionTable1.getAoption());
            }else{
                try{
                img_AoptionImage.setImageBitmap(AddCourse.StringToBitMap(questionTable1.getAoption()));
                    img_AoptionImage.setBackground(null);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            // Row A is always filled, so only A's correct-answer check sits outside a
            // null-or-empty test.
            if (questionTable1.getCorrectoption().equals("A")) {
                correctOptionA.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                correctOption = "A";
            }
            // A null or empty option means the row was hidden when saved. The row is hidden again,
            // its answer button greyed and the add button shown so the row can be restored. For
            // example, a record with only A and B filled hides C, D and E.
            if (questionTable1.getBoption() == null || questionTable1.getBoption().equals("")) {
                optionB.setVisibility(View.GONE);
                correctOptionB.setBackgroundColor(Color.GRAY);
                button.setVisibility(View.VISIBLE);
            } else {
                if(questionTable1.getType2().equals("0")){
                    optionBEditText.setText(questionTable1.getBoption());
                }else{
                    try{
                        img_BoptionImage.setImageBitmap(AddCourse.StringToBitMap(questionTable1.getBoption()));
                        img_BoptionImage.setBackground(null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (questionTable1.getCorrectoption().equals("B")) {
                    correctOptionB.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                    correctOption = "B";
                }
            }
            if (questionTable1.getCoption() == null || questionTable1.getCoption().equals("")) {
                optionC.setVisibility(View.GONE);
                correctOptionC.setBackgroundColor(Color.GRAY);
                button.setVisibility(View.VISIBLE);
            } else {
                if(questionTable1.getType3().equals("0")){
                    optionCEditText.setText(questionTable1.getCoption());
                }else{
                    try {
                        img_CoptionImage.setImageBitmap(AddCourse.StringToBitMap(questionTable1.getCoption()));
                        img_CoptionImage.setBackground(null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (questionTable1.getCorrectoption().equals("C")) {
                    correctOptionC.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                    correctOption = "C";
                }
            }
            if (questionTable1.getDoption() == null || questionTable1.getDoption().equals("")) {
                optionD.setVisibility(View.GONE);
                correctOptionD.setBackgroundColor(Color.GRAY);
                button.setVisibility(View.VISIBLE);
            } else {
                if(questionTable1.getType4().equals("0")){
                    optionDEditText.setText(questionTable1.getDoption());
                }else{
                    try {
                        img_DoptionImage.setImageBitmap(AddCourse.StringToBitMap(questionTable1.getDoption()));
                        img_DoptionImage.setBackground(null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                if (questionTable1.getCorrectoption().equals("D")) {
                    correctOptionD.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                    correctOption = "D";
                }
            }
            if (questionTable1.getEoption() == null || questionTable1.getEoption().equals("")) {
                optionE.setVisibility(View.GONE);
                correctOptionE.setBackgroundColor(Color.GRAY);
                button.setVisibility(View.VISIBLE);
            } else {
                if(questionTable1.getType5().equals("0")){
                    optionEEditText.setText(questionTable1.getEoption());
                }else{
                    try {
                        img_EoptionImage.setImageBitmap(AddCourse.StringToBitMap(questionTable1.getEoption()));
                        img_EoptionImage.setBackground(null);
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
                if (questionTable1.getCorrectoption().equals("E")) {
                    correctOptionE.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
                    correctOption = "E";
                }
            }
            // The hint is applied only when present; a null hint leaves the field as inflated.
            if (questionTable1.getHint() != null) {
                hintEditText.setText(questionTable1.getHint());
            }
        }

    }
    /**
     * Unlocks the hint, the A to D text fields and the A to D answer buttons. It is called when
     * the current user may save.
     */
    private void setEnable() {
        hintEditText.setEnabled(true);
        optionAEditText.setEnabled(true);
        optionBEditText.setEnabled(true);
        optionCEditText.setEnabled(true);
        optionDEditText.setEnabled(true);
        correctOptionA.setEnabled(true);
        correctOptionD.setEnabled(true);
        correctOptionB.setEnabled(true);
        correctOptionC.setEnabled(true);
    }
    /**
     * Counterpart of setEnable, used when the record's creator differs from the registered mobile,
     * so the question can be viewed but not changed.
     */
    private void setDisabled() {
        hintEditText.setEnabled(false);
        optionAEditText.setEnabled(false);
        optionBEditText.setEnabled(false);
        optionCEditText.setEnabled(false);
        optionDEditText.setEnabled(false);
        correctOptionA.setEnabled(false);
        correctOptionD.setEnabled(false);
        correctOptionB.setEnabled(false);
        correctOptionC.setEnabled(false);
    }
    /**
     * The heading is rebuilt on every resume, so it shows the subject and chapter stored in
     * preferences at that moment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setHeading();
    }
    /**
     * Closes the adapter opened in onCreate; setHeading uses its own short-lived adapter instead.
     */
    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }
    /**
     * Example: exam name "Maths Test", subject "Algebra" and chapter "Ch1" give "Questions of
     * Maths Test For (Algebra Ch1)". With an empty subject name the heading is just "Questions of
     * Maths Test" and the chapter is not shown.
     */
    private void setHeading() {
        // This local adapter shadows the field and is closed right after the single read it needs.
        DBAdapter dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(this);
        String examNameReg = dbAdapter.getExamNameReg();
        dbAdapter.close();
        String sname = sharePreferenceEzee.getSubjectname();
        String cname = sharePreferenceEzee.getChaptername();
        String heading;
        if (sname.equals("")) {
            heading = "Questions of " + examNameReg;
        } else {
            heading = "Questions of " + examNameReg + " For" + " (" + sname + " " + cname + ")";
        }
        txt_title_std_questions.setText(heading);
    }
    /**
     * Builds one JSON array from every question the database reports as unsynced, not only the one
     * just saved. The array is passed to UploadQuestions, and the result arrives in
     * dataUploaddedSuccessfully or dataUploadingFailed.
     */
    private void sendDataQuetions() {
        JSONArray jsonArray = new JSONArray();
        questionList = dbAdapter.getUnSyncAllQuestion();
        for (int i = 0; i < questionList.size(); i++) {
            QuestionTable questionTable = questionList.get(i);
            JSONObject jb = new JSONObject();
            try {
                jb.put("Question_Id", questionTable.getId());
                // Single quotes are stripped from text fields before sending, so a question saved
                // as "It's" is sent as "Its". Option fields of type "2" hold picture strings and
                // go through the same replace.
                jb.put("Question", questionTable.getQuestion().replace("'", ""));
                jb.put("Answer1", questionTable.getAoption()==null?"":questionTable.getAoption().replace("'", ""));
                // Missing answer and question types default to "0", the text type used throughout
                // this class.
                jb.put("AType", questionTable.getType1()==null?"0":questionTable.getType1());
                jb.put("QType", questionTable.getQType()==null?"0":questionTable.getQType());
                jb.put("QuesWithImage", questionTable.getQImg()==null?"":questionTable.getQImg());
                jb.put("Answer2", questionTable.getBoption()==null?"":questionTable.getBoption().replace("'", ""));
                jb.put("BType", questionTable.getType2()==null?"0":questionTable.getType2());
                jb.put("Answer3", questionTable.getCoption()==null?"":questionTable.getCoption().replace("'", ""));
                jb.put("CType", questionTable.getType3()==null?"0":questionTable.getType3());
                jb.put("Answer4", questionTable.getDoption()==null?"":questionTable.getDoption().replace("'", ""));
                jb.put("DType", questionTable.getType4()==null?"0":questionTable.getType4());
                // The E option travels under the lowercase "aoption" key, while the other
                // lowercase option keys are always sent empty.
                jb.put("aoption", questionTable.getEoption()==null?"":questionTable.getEoption().replace("'", ""));
                jb.put("boption", "");
                jb.put("coption", "");
                jb.put("doption", "");
                jb.put("eoption", "");
                jb.put("EType", questionTable.getType5()==null?"0":questionTable.getType5());
                jb.put("Qhint",questionTable.getHint()==null?"":questionTable.getHint().replace("'",""));
                // htype, QuestionLevel, Ischecked, TestId and Q1Type are fixed values, and
                // MediumId is always "English".
                jb.put("htype", "0");
                // A null correct answer is sent as an empty string instead of being left out of
                // the object.
                String correctAnswer = "";
                if (questionTable.getCorrectoption() != null) {
                    correctAnswer = questionTable.getCorrectoption();
                }
                jb.put("Correct_Answer", correctAnswer);
                jb.put("QuestionLevel", "0");
                jb.put("Ischecked", "0");
                // Subject, chapter, creator, exam type and class come from the stored record, so
                // each unsynced question carries its own values rather than this screen's.
                jb.put("subject_id", questionTable.getSubjectId());
                jb.put("chapter_id", questionTable.getChapternumber());
                jb.put("Loginid", questionTable.getCreator());
                jb.put("MediumId", "English");
                jb.put("TypeOfExam", questionTable.getTypeOfExam());
                jb.put("Class_id", questionTable.getClassId());
                jb.put("TestId", "");
                jb.put("Q1Type", "0");
                jsonArray.put(jb);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.d("json for question", jsonArray.toString());
        }
        // The activity is passed both as context and as the response listener that receives the
        // upload outcome.
        UploadQuestions data = new UploadQuestions(this,this, jsonArray.toString(),this);
        data.execute();
    }
    /**
     * Decides whether the form can be edited. For a new question the save item and fields are
     * enabled. For an existing question they are enabled only when its creator equals the
     * registered mobile number from the database; otherwise the save item is hidden and the fields
     * are locked.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_question, menu);
        MenuItem items = menu.findItem(R.id.action_settings);
        itemUpload = menu.findItem(R.id.action_Save);
        // The settings entry from the shared menu resource is never shown on this screen.
        items.setVisible(false);
        if (questionTable1 != null) {
            if (questionTable1.getCreator().equals(dbAdapter.getRegistredMobile())) {
                itemUpload.setVisible(true);
                setEnable();
            } else {
                itemUpload.setVisible(false);
                setDisabled();
            }
        } else {
            itemUpload.setVisible(true);
            setEnable();
        }
        return true;
    }
    /**
     * Save order is: connectivity first, then valid(), then a database write, then the upload. If
     * valid() fails nothing is stored, and its toasts explain why. If the device is offline, only
     * a toast is shown.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_Save) {
            if (mobileConnectClass.checkConnectivity()) {
                if (valid()) {
                    // An update value other than "update" skips the database write but still runs
                    // the upload below.
                    if (update != null) {
                        if (update.equals("update")) {
                            questionTable1=setQuetionTable(questionTable1);
                            // Qid comes from the "id" extra, so the update targets that id rather
                            // than the "q_id" used to load the record.
                            questionTable1.setId(Qid);
                            dbAdapter.updateQuestionTable(questionTable1);
                        }
                    } else {
                        // A new record gets creator, standard and batch from the database, and
                        // subject, chapter and test fields from this activity's state.
                        QuestionTable questionTable = new QuestionTable();
                        questionTable=setQuetionTable(questionTable);
                        questionTable.setCreator(dbAdapter.getmoobno());
                        questionTable.setStandard(dbAdapter.getstd());
                        questionTable.setBatch(dbAdapter.getbatch());
                        questionTable.setTestname(testname);
                        questionTable.setTestduration(testd);
                        questionTable.setSubjectname(sname);
                        questionTable.setChapternumber(chapter_id);
                        questionTable.setSubjectId(subject_id);
                        // The class id is recomputed from the registered exam id, overriding the
                        // preference value read in onCreate.
                        String class_idRegister = dbAdapter.getExamIdReg();
                        ClassId = AddCourse.getClassValue(this, class_idRegister);
                        questionTable.setClassId(ClassId);
                        // Derives the exam-type code from the class id. "188" or "189" give "96".
                        // "9", "10", "12", "13" or "14" give "88". "11" first gets "96" and then
                        // "88" from the second check. Any other id leaves the code empty.
                        String json_Data = "";
                        if(ClassId.equals("11") || ClassId.equals("188") || ClassId.equals("189")){
                            json_Data = "96";
                        }
                        if(ClassId.equals("9") || ClassId.equals("10") || ClassId.equals("11") || ClassId.equals("12")
                                || ClassId.equals("13") || ClassId.equals("14")){

                            if(ClassId.equals("9") && json_Data.equals("224")){
                                json_Data = "224";
                            } else {
                                json_Data = "88";
                            }
                        }
                        if (json_Data.equals("1100")) {
                            json_Data = "110";
                        }
                        if (json_Data.equals("11000"))
                            json_Data = "110";
                        else if (json_Data.equals("110000"))
                            json_Data = "110";
                        questionTable.setTypeOfExam(json_Data);
                        // The local insert happens before the upload, so the new question is
                        // included in the unsynced set that sendDataQuetions reads next.
                        dbAdapter.insertQuestionTable(questionTable);
                    }
                    sendDataQuetions();
                }
            }else{
                Toast.makeText(this, "Connect to internet", Toast.LENGTH_SHORT).show();
            }
        }
        // The up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Copies the form into the given QuestionTable and returns it. For each visible option,
     * non-empty text wins with type "0"; empty text stores the image string with type "2". Hidden
     * rows have their option cleared to an empty string.
     */
    private QuestionTable setQuetionTable(QuestionTable questionTable){
        // Every slot's bitmap is read first, so a row with empty text can fall back to its picture
        // further down.
        Bitmap AOption=null,BOption=null,COption=null,DOption=null,EOption=null,QuestionImage=null;
        String a="",b="",c="",d="",e="",q="";
        // A view with no drawable, or a drawable that is not a BitmapDrawable, throws here. The
        // empty catch leaves the bitmap null and its string empty, which stores no picture.
        try{
            AOption = ((BitmapDrawable) img_AoptionImage.getDrawable()).getBitmap();
        }catch (Exception ex){}
        if(AOption!=null){
            // Personalinformation.BitMapToString converts the bitmap into the string form kept in
            // the option fields and later decoded by AddCourse.StringToBitMap.
            a = Personalinformation.BitMapToString(AOption);
        }
        try{
            BOption = ((BitmapDrawable) img_BoptionImage.getDrawable()).getBitmap();
        }catch (Exception ex){}
        if(BOption!=null){
            b = Personalinformation.BitMapToString(BOption);
        }
        try{
            COption = ((BitmapDrawable) img_CoptionImage.getDrawable()).getBitmap();
        }catch (Exception ex){}
        if(COption!=null){
            c = Personalinformation.BitMapToString(COption);
        }
        try{
            DOption = ((BitmapDrawable) img_DoptionImage.getDrawable()).getBitmap();
        }catch (Exception ex){}
        if(DOption!=null){
            d = Personalinformation.BitMapToString(DOption);
        }
        try{
            EOption = ((BitmapDrawable) img_EoptionImage.getDrawable()).getBitmap();
        }catch (Exception ex){}
        if(EOption!=null){
            e = Personalinformation.BitMapToString(EOption);
        }
        try{
            QuestionImage = ((BitmapDrawable) img_QueImage.getDrawable()).getBitmap();
        }catch (Exception ex){}
        if(QuestionImage!=null){
            q = Personalinformation.BitMapToString(QuestionImage);
        }
        questionTable.setQuestion(QuestionEditText.getText().toString());
        // q is empty when no picture is set, so saving clears any earlier question picture rather
        // than keeping it.
        questionTable.setQImg(q);
        // Text takes priority. A row with both text and a picture stores only the text with type
        // "0". A row with empty text stores the picture string with type "2".
        if(optionA.getVisibility()==View.VISIBLE){
            if(optionAEditText.getText().toString().equals("")){
                questionTable.setAoption(a);
                questionTable.setType1("2");
            }else{
                questionTable.setType1("0");
                questionTable.setAoption(optionAEditText.getText().toString());
            }
        }
        // A hidden row is stored as an empty option, which onCreate later reads as a row to hide.
        // Its type field keeps whatever value it already had.
        if(optionB.getVisibility()==View.VISIBLE){
            if(optionBEditText.getText().toString().equals("")){
                    questionTable.setBoption(b);
                questionTable.setType2("2");
            }else{
                questionTable.setType2("0");
                questionTable.setBoption(optionBEditText.getText().toString());
            }
        }else{
            questionTable.setBoption("");
        }
        if(optionC.getVisibility()==View.VISIBLE){
            if(optionCEditText.getText().toString().equals("")){
                questionTable.setCoption(c);
                questionTable.setType3("2");
            }else{
                questionTable.setType3("0");
                questionTable.setCoption(optionCEditText.getText().toString());
            }
        }else{
            questionTable.setCoption("");
        }
        if(optionD.getVisibility()==View.VISIBLE){
            if(optionDEditText.getText().toString().equals("")){
                questionTable.setDoption(d);
                questionTable.setType4("2");
            }else{
                questionTable.setType4("0");
                questionTable.setDoption(optionDEditText.getText().toString());
            }
        }else{
            questionTable.setDoption("");
        }
        if(optionE.getVisibility()==View.VISIBLE){
            if(optionEEditText.getText().toString().equals("")){
                questionTable.setEoption(e);
                questionTable.setType5("2");
            }else{
                questionTable.setType5("0");
                questionTable.setEoption(optionEEditText.getText().toString());
            }
        }else{
            questionTable.setEoption("");
        }
        // The letter is stored as it stands; valid() has already refused an empty one.
        questionTable.setCorrectoption(correctOption);
        questionTable.setHint(hintEditText.getText().toString());
        return questionTable;
    }
    /**
     * Runs every check instead of stopping at the first failure, so several toasts may appear one
     * after another. It returns false if any check failed.
     */
    public boolean valid() {
        boolean b=true;
        if(correctOption==null || correctOption.equals("")){
            Toast.makeText(this, "Please Select correct Option", Toast.LENGTH_SHORT).show();
            b=false;
        }
        // A visible row passes if it has text, or else a picture that converts to a non-empty
        // string. Hidden rows are not checked at all.
        if(optionA.getVisibility()==View.VISIBLE){
            if(optionAEditText.getText().toString().equals("")) {
                Bitmap A = null;
                try{
                    A = ((BitmapDrawable) img_AoptionImage.getDrawable()).getBitmap();
                }catch (Exception ex){}
                String as="";
                if(A!=null){
                    as = Personalinformation.BitMapToString(A);
                }
                if(as.equals("")){
                    Toast.makeText(this, "Please insert A Option", Toast.LENGTH_SHORT).show();
                    b = false;
                }
            }
        }
        if(optionB.getVisibility()==View.VISIBLE){
            if(optionBEditText.getText().toString().equals("")) {
                Bitmap B = null;
                try{
                    B = ((BitmapDrawable) img_BoptionImage.getDrawable()).getBitmap();
                }catch (Exception ex){}
                String Bs="";
                if(B!=null){
                    Bs = Personalinformation.BitMapToString(B);
                }
                if(Bs.equals("")){
                    Toast.makeText(this, "Please insert B Option", Toast.LENGTH_SHORT).show();
                    b = false;
                }
            }
        }
        if(optionC.getVisibility()==View.VISIBLE){
            if(optionCEditText.getText().toString().equals("")) {
                Bitmap C = null;
                try{
                    C = ((BitmapDrawable) img_CoptionImage.getDrawable()).getBitmap();
                }catch (Exception ex){}
                String Cs="";
                if(C!=null){
                    Cs = Personalinformation.BitMapToString(C);
                }
                if(Cs.equals("")){
                    Toast.makeText(this, "Please insert C Option", Toast.LENGTH_SHORT).show();
                    b = false;
                }
            }
        }
        if(optionD.getVisibility()==View.VISIBLE){
            if(optionDEditText.getText().toString().equals("")) {
                Bitmap D = null;
                try{
                    D = ((BitmapDrawable) img_DoptionImage.getDrawable()).getBitmap();
                }catch (Exception ex){}
                String Ds="";
                if(D!=null){
                    Ds = Personalinformation.BitMapToString(D);
                }
                if(Ds.equals("")){
                    Toast.makeText(this, "Please insert D Option", Toast.LENGTH_SHORT).show();
                    b = false;
                }
            }
        }
        if(optionE.getVisibility()==View.VISIBLE){
            if(optionEEditText.getText().toString().equals("")) {
                Bitmap E = null;
                try{
                    E = ((BitmapDrawable) img_EoptionImage.getDrawable()).getBitmap();
                }catch (Exception ex){}
                String Es="";
                if(E!=null){
                    Es = Personalinformation.BitMapToString(E);
                }
                if(Es.equals("")){
                    Toast.makeText(this, "Please insert E Option", Toast.LENGTH_SHORT).show();
                    b = false;
                }
            }
        }
        // The question needs either text or a picture. The hint is required only when the question
        // has text, so a picture-only question can be saved without a hint.
        if(QuestionEditText.getText().toString().equals("")){
            Bitmap q = null;
            try{
                q = ((BitmapDrawable) img_QueImage.getDrawable()).getBitmap();
            }catch (Exception ex){}
            String qs="";
            if(q!=null){
                qs = Personalinformation.BitMapToString(q);
            }
            if(qs.equals("")){
                Toast.makeText(this, "Please insert Question", Toast.LENGTH_SHORT).show();
                b = false;
            }
        }else{
            if(hintEditText.getText().toString().equals("")){
                Toast.makeText(this, "Please insert Hint", Toast.LENGTH_SHORT).show();
                b = false;
            }
        }
        return b;
    }
    /**
     * Hides the last visible row, checking E, D, C and B in that order, and never touches A, so at
     * least one row always remains. The add button is shown again. The answer letter is cleared
     * only if it named the hidden row; for example, answer "D" with rows A to D showing hides D
     * and empties correctOption.
     */
    public void removeOptions() {
        if (optionE.getVisibility() == View.VISIBLE) {
            optionE.setVisibility(View.GONE);
            correctOptionE.setBackgroundColor(Color.GRAY);
            button.setVisibility(View.VISIBLE);
            if (correctOption.equals("E")) {
                correctOption = "";
            }
        } else if (optionD.getVisibility() == View.VISIBLE) {
            optionD.setVisibility(View.GONE);
            correctOptionD.setBackgroundColor(Color.GRAY);
            button.setVisibility(View.VISIBLE);
            if (correctOption.equals("D")) {
                correctOption = "";
            }
        } else if (optionC.getVisibility() == View.VISIBLE) {
            optionC.setVisibility(View.GONE);
            correctOptionC.setBackgroundColor(Color.GRAY);
            button.setVisibility(View.VISIBLE);
            if (correctOption.equals("C")) {
                correctOption = "";
            }
        } else if (optionB.getVisibility() == View.VISIBLE) {
            optionB.setVisibility(View.GONE);
            correctOptionB.setBackgroundColor(Color.GRAY);
            button.setVisibility(View.VISIBLE);
            if (correctOption.equals("B")) {
                correctOption = "";
            }
        }

    }
    /**
     * Shows the first hidden row in the order B, C, D, E, with a light orange answer button.
     * Showing E fills all five rows, so the add button becomes INVISIBLE until removeOptions shows
     * it again. If no row is hidden, nothing changes.
     */
    public void AddOptions() {
        if (optionB.getVisibility() == View.GONE) {
            optionB.setVisibility(View.VISIBLE);
            correctOptionB.setBackgroundColor(getResources().getColor(R.color.lightorange));
            button.setVisibility(View.VISIBLE);
        } else if (optionC.getVisibility() == View.GONE) {
            optionC.setVisibility(View.VISIBLE);
            correctOptionC.setBackgroundColor(getResources().getColor(R.color.lightorange));
            button.setVisibility(View.VISIBLE);
        } else if (optionD.getVisibility() == View.GONE) {
            optionD.setVisibility(View.VISIBLE);
            correctOptionD.setBackgroundColor(getResources().getColor(R.color.lightorange));
            button.setVisibility(View.VISIBLE);
        } else if (optionE.getVisibility() == View.GONE) {
            optionE.setVisibility(View.VISIBLE);
            correctOptionE.setBackgroundColor(getResources().getColor(R.color.lightorange));
            button.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Copies the launch extras into fields. It is called at the start of onCreate, before anything
     * reads update.
     */
    public void getIntentValues() {
        Intent i = getIntent();
        Qid = i.getStringExtra("id");
        question = i.getStringExtra("question");
        aoption = i.getStringExtra("aoption");
        boption = i.getStringExtra("boption");
        coption = i.getStringExtra("coption");
        doption = i.getStringExtra("doption");
        eoption = i.getStringExtra("eoption");
        correctoption = i.getStringExtra("correctoption");
        update = i.getStringExtra("update");
        hint = i.getStringExtra("hint");
    }

    /**
     * Image slot for the pending pick: 1 to 5 for options A to E, and 6 for the question picture.
     * It is set before the picker sheet opens and read when the sheet, the remove dialog or a
     * photo result comes back.
     */
    int req=0;
    /**
     * Download and no-data callbacks need no action on this screen.
     */
    @Override
    public void dataDownloaddedSuccessfully() {

    }

    /**
     * Either upload outcome shows a toast and closes the screen.
     */
    @Override
    public void dataUploaddedSuccessfully(ArrayList<McqBean> data) {
        Toast.makeText(this, "Question Added SuccessFully", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void dataDownloadingFailed() {

    }

    @Override
    public void dataUploadingFailed() {
        Toast.makeText(this, "Question Adding Failed", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void dataNoData() {

    }

    /**
     * Tapping a picture view stores its slot in req and opens the picker sheet. Tapping a rotate
     * view turns that slot's picture by 90 degrees without touching req.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_AoptionImage:req=1; pickImage(req);
                break;
            case R.id.img_ARotate:rotate(1);
                break;
            case R.id.img_BoptionImage:req=2; pickImage(req);
                break;
            case R.id.img_BRotate:rotate(2);
                break;
            case R.id.img_CoptionImage:req=3;pickImage(req);
                break;
            case R.id.img_CRotate:rotate(3);
                break;
            case R.id.img_DoptionImage:req=4;pickImage(req);
                break;
            case R.id.img_DRotate:rotate(4);
                break;
            case R.id.img_EoptionImage:req=5;pickImage(req);
                break;
            case R.id.img_ERotate:rotate(5);
                break;
            case R.id.img_QueImage:req=6;pickImage(req);
                break;
            case R.id.img_QueRotate:rotate(6);
                break;
        }
    }

    /**
     * The sheet reports the user's choice through onButtonClicked, which relies on req still
     * holding this slot.
     */
    private void pickImage(int so) {
        req = so;
        BottomSheetDialogThree bottomSheet = new BottomSheetDialogThree();
        bottomSheet.show(getSupportFragmentManager(), "BOTTOM_SHEET");
    }
    /**
     * Reads the slot's bitmap, rotates it 90 degrees clockwise and puts the result back; a 480×350
     * picture becomes 350×480. An empty slot, or a slot number that leaves the bitmap null, throws
     * inside the try and is only logged, so the view is unchanged.
     */
    private void rotate(int a){
        Bitmap bmRotated=null;
        try{
            switch (a){
                case 1:bmRotated = ((BitmapDrawable)img_AoptionImage.getDrawable()).getBitmap();  break;
                case 2:bmRotated = ((BitmapDrawable)img_BoptionImage.getDrawable()).getBitmap();  break;
                case 3:bmRotated = ((BitmapDrawable)img_CoptionImage.getDrawable()).getBitmap();  break;
                case 4:bmRotated = ((BitmapDrawable)img_DoptionImage.getDrawable()).getBitmap();  break;
                case 5:bmRotated = ((BitmapDrawable)img_EoptionImage.getDrawable()).getBitmap();  break;
                case 6:bmRotated = ((BitmapDrawable)img_QueImage.getDrawable()).getBitmap();  break;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            Bitmap bitmap1 = Bitmap.createBitmap(bmRotated, 0, 0, bmRotated.getWidth(), bmRotated.getHeight(), matrix, true);
            switch (a){
                case 1: img_AoptionImage.setImageBitmap(bitmap1); break;
                case 2: img_BoptionImage.setImageBitmap(bitmap1); break;
                case 3: img_CoptionImage.setImageBitmap(bitmap1); break;
                case 4: img_DoptionImage.setImageBitmap(bitmap1); break;
                case 5: img_EoptionImage.setImageBitmap(bitmap1); break;
                case 6: img_QueImage.setImageBitmap(bitmap1); break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * The camera uses request code 1020 and the gallery uses 9; onActivityResult matches these
     * codes and writes the picture into slot req. Remove asks for confirmation before clearing the
     * slot's drawable, after which setQuetionTable and valid see no picture there.
     */
    @Override
    public void onButtonClicked(int id) {
        if (id == R.id.imgv_camera) {
            Intent cInt = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(cInt, 1020);
        }
        if (id == R.id.imgv_gallery) {
            Intent galleryIntent = new Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            Intent chooser = Intent.createChooser(galleryIntent,
                    "Select Image");
            galleryIntent.setType("image/*");
            galleryIntent.putExtra("return-data", true);
            startActivityForResult(galleryIntent, 9);
        }
        if(id==R.id.imgv_remove_photo){
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getResources().getString(R.string.remove_profile_photo));
            builder.setPositiveButton(R.string.remove, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                   // req is read when the confirm button is pressed, not when the dialog is
                   // opened.
                   switch (req){
                       case 1:img_AoptionImage.setImageDrawable(null);
                           break;
                       case 2:img_BoptionImage.setImageDrawable(null);
                           break;
                       case 3:img_CoptionImage.setImageDrawable(null);
                           break;
                       case 4:img_DoptionImage.setImageDrawable(null);
                           break;
                       case 5:img_EoptionImage.setImageDrawable(null);
                           break;
                       case 6:img_QueImage.setImageDrawable(null);
                           break;
                   }
                }
            });
            builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        }

    }

    /**
     * Both result paths write into slot req and remove the slot's background, so only the picture
     * shows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1020
                && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            Bitmap photo = (Bitmap) extras.get("data");
            // The camera returns a Bitmap under the "data" extra, which is stretched to exactly
            // 480×350 without filtering, ignoring its aspect ratio.
            final Bitmap bmp = Bitmap.createScaledBitmap(photo, 480, 350, false);
            switch (req){
                case 1:img_AoptionImage.setImageBitmap(bmp); img_AoptionImage.setBackground(null); break;
                case 2:img_BoptionImage.setImageBitmap(bmp); img_BoptionImage.setBackground(null); break;
                case 3:img_CoptionImage.setImageBitmap(bmp); img_CoptionImage.setBackground(null); break;
                case 4:img_DoptionImage.setImageBitmap(bmp); img_DoptionImage.setBackground(null); break;
                case 5:img_EoptionImage.setImageBitmap(bmp); img_EoptionImage.setBackground(null); break;
                case 6:img_QueImage.setImageBitmap(bmp); img_QueImage.setBackground(null); break;
            }
        }

        if (requestCode == 9 && resultCode == RESULT_OK && null != data) {
            Uri mImageCaptureUri = null;
            try {
                mImageCaptureUri = data.getData();
                // The gallery image is loaded in full from the returned Uri and then stretched to
                // exactly 420×300. Any failure here is shown as a toast and leaves the slot
                // unchanged.
                Bitmap bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);
                Bitmap bmp = Bitmap.createScaledBitmap(bitmap1, 420, 300, false);
                switch (req){
                    case 1:img_AoptionImage.setImageBitmap(bmp); img_AoptionImage.setBackground(null); break;
                    case 2:img_BoptionImage.setImageBitmap(bmp); img_BoptionImage.setBackground(null); break;
                    case 3:img_CoptionImage.setImageBitmap(bmp); img_CoptionImage.setBackground(null); break;
                    case 4:img_DoptionImage.setImageBitmap(bmp); img_DoptionImage.setBackground(null); break;
                    case 5:img_EoptionImage.setImageBitmap(bmp); img_EoptionImage.setBackground(null); break;
                    case 6:img_QueImage.setImageBitmap(bmp); img_QueImage.setBackground(null); break;
                }
            } catch (Exception e) {
                Toast.makeText(this, "error " + e, Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Moves the cursor to its first row and copies one named column into each setter. The caller
     * keeps the cursor and closes it.
     */
    public AppRegModel getRegDetails(Cursor crsReg) {
        crsReg.moveToFirst();
        AppRegModel pt = new AppRegModel();
        pt.setId(crsReg.getString(crsReg.getColumnIndex("id")));
        pt.setFirst_name(crsReg.getString(crsReg.getColumnIndex("first_name")));
        pt.setLast_name(crsReg.getString(crsReg.getColumnIndex("last_name")));
        pt.setFirm_name(crsReg.getString(crsReg.getColumnIndex("firm_name")));
        pt.setInstitute_atc_code(crsReg.getString(crsReg.getColumnIndex("institute_atc_code")));
        pt.setUser_mobile_no(crsReg.getString(crsReg.getColumnIndex("user_mobile_no")));
        pt.setReference_mobile_no(crsReg.getString(crsReg.getColumnIndex("reference_mobile_no")));
        pt.setState_id(crsReg.getString(crsReg.getColumnIndex("state_id")));
        pt.setDistrict_id(crsReg.getString(crsReg.getColumnIndex("district_id")));
        pt.setType(crsReg.getString(crsReg.getColumnIndex("type")));
        pt.setAddress(crsReg.getString(crsReg.getColumnIndex("address")));
        pt.setPincode(crsReg.getString(crsReg.getColumnIndex("pincode")));
        pt.setEmailid(crsReg.getString(crsReg.getColumnIndex("emailid")));
        pt.setPassword(crsReg.getString(crsReg.getColumnIndex("password")));
        pt.setPasscode(crsReg.getString(crsReg.getColumnIndex("passcode")));
        pt.setLatitude(crsReg.getString(crsReg.getColumnIndex("latitude")));
        pt.setLongitude(crsReg.getString(crsReg.getColumnIndex("longitude")));
        pt.setSms(crsReg.getString(crsReg.getColumnIndex("sms")));
        pt.setSms_status(crsReg.getString(crsReg.getColumnIndex("sms_status")));
        pt.setSent_to_server(crsReg.getString(crsReg.getColumnIndex("sent_to_server")));
        pt.setField3(crsReg.getString(crsReg.getColumnIndex("field3")));
        pt.setField4(crsReg.getString(crsReg.getColumnIndex("field4")));
        pt.setField5(crsReg.getString(crsReg.getColumnIndex("field5")));
        pt.setField6(crsReg.getString(crsReg.getColumnIndex("field6")));
        pt.setField7(crsReg.getString(crsReg.getColumnIndex("field7")));
        pt.setField8(crsReg.getString(crsReg.getColumnIndex("field8")));
        pt.setTaluka_id(crsReg.getString(crsReg.getColumnIndex("taluka_id")));
        pt.setUserRole(crsReg.getString(crsReg.getColumnIndex("userRole")));
        pt.setOTP_STATUS(crsReg.getString(crsReg.getColumnIndex("OTP_STATUS")));
        return pt;
    }
    /**
     * Reads every row after the cursor's current position, each into a new SettingTableModel,
     * appends them to stmlist and returns that field. A fresh query cursor starts before the first
     * row, so all rows are read.
     */
    public ArrayList<SettingTableModel> getStmList(Cursor cursor) {
        while (cursor.moveToNext()) {
            settingTableModel = new SettingTableModel();
            settingTableModel.setId(cursor.getString(cursor.getColumnIndex("_id")));
            settingTableModel.setClassname(cursor.getString(cursor.getColumnIndex("class_name")));
            settingTableModel.setSession(cursor.getString(cursor.getColumnIndex("session")));
            settingTableModel.setSection(cursor.getString(cursor.getColumnIndex("section")));
            settingTableModel.setClassid(cursor.getString(cursor.getColumnIndex("class_id")));
            settingTableModel.setStream(cursor.getString(cursor.getColumnIndex("stream")));
            settingTableModel.setSemister(cursor.getString(cursor.getColumnIndex("semister")));
            settingTableModel.setClassteacher(cursor.getString(cursor.getColumnIndex("classteacher")));
            settingTableModel.setMobileno(cursor.getString(cursor.getColumnIndex("mobileno")));
            settingTableModel.setStatus(cursor.getString(cursor.getColumnIndex("status")));
            settingTableModel.setEmailid(cursor.getString(cursor.getColumnIndex("emailid")));
            settingTableModel.setSenttoserver(cursor.getString(cursor.getColumnIndex("sent_to_server")));
            settingTableModel.setField1(cursor.getString(cursor.getColumnIndex("Field_1")));
            settingTableModel.setField2(cursor.getString(cursor.getColumnIndex("Field_2")));
            settingTableModel.setField3(cursor.getString(cursor.getColumnIndex("Field_3")));
            settingTableModel.setField4(cursor.getString(cursor.getColumnIndex("Field_4")));
            settingTableModel.setField5(cursor.getString(cursor.getColumnIndex("Field_5")));
            settingTableModel.setField6(cursor.getString(cursor.getColumnIndex("Field_6")));
            settingTableModel.setField7(cursor.getString(cursor.getColumnIndex("Field_7")));
            settingTableModel.setField8(cursor.getString(cursor.getColumnIndex("Field_8")));
            settingTableModel.setField9(cursor.getString(cursor.getColumnIndex("Field_9")));
            settingTableModel.setField10(cursor.getString(cursor.getColumnIndex("Field_10")));
            settingTableModel.setIhmobile(cursor.getString(cursor.getColumnIndex("IH_MOBILE")));
            settingTableModel.setTeachermobile(cursor.getString(cursor.getColumnIndex("TEACHER_MOBILE")));
            stmlist.add(settingTableModel);
        }

        return stmlist;
    }

    /**
     * Appends each model in stmlist whose status equals "active" to stmactivelist and returns that
     * field.
     */
    public ArrayList<SettingTableModel> getActiveStmList() {
        for (SettingTableModel model : stmlist) {
            if (model.getStatus().equals("active")) {
                stmactivelist.add(model);
            }
        }

        return stmactivelist;
    }

    /**
     * Queries the registration table exposed through a content provider, converts its first row
     * with getRegDetails, then closes the cursor.
     */
    public AppRegModel getClassAppData() {

        uri = Uri.parse("content://ezee.abhinav.classapp/app_registration");

        crs = getContentResolver().query(uri, null, null, null, null);
        appRegModel = getRegDetails(crs);
        crs.close();
        return appRegModel;
    }

    /**
     * Reads all setting rows from the same provider. When any rows exist, the result is narrowed
     * to active ones; otherwise the empty list is returned unchanged.
     */
    public ArrayList<SettingTableModel> getClassSettingData() {

        uri = Uri.parse("content://ezee.abhinav.classapp/setting_table");

        crs = getContentResolver().query(uri, null, null, null, null);
        crs.getCount();

        ArrayList<SettingTableModel> settinglist = getStmList(crs);
        crs.close();

        if (settinglist.size() > 0)
            settinglist = getActiveStmList();
        return settinglist;
    }
    /**
     * Only delegates to the default back behaviour; the up arrow in onOptionsItemSelected also
     * ends up here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
