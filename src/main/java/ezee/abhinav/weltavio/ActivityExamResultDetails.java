/*
 * Shows the question-by-question breakdown of a finished exam and lets the user open any question
 * in a dialog with its options, hint and a report button. onCreate first calls getIntentValues,
 * which reads the intent extras and the serialized question list stored in the "REMINDER"
 * preferences. It then builds the list adapter from that list and the three answer maps. Only
 * after that does it open the database to load the user number, user type, score cursor and
 * teacher number. A tap on a row reaches showAnswerDialog through the listener, which looks up the
 * question and its options again by test id and question id. The activity-wide DBAdapter and the
 * cursor stay open until onDestroy closes them.
 */
package ezee.abhinav.weltavio;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.MCQQuestion;
import ezee.abhinav.AllBeans.QuetionBean;
import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.General.EncryptDecrypt;
import ezee.abhinav.General.ObjectSerializer;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterAnswerDetails;
import ezee.abhinav.customadapter.RadioButtonAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ActivityExamResultDetails extends AppCompatActivity {
    RecyclerView recycler_view_result;
    private DBAdapter adapter;
    int activeTestId;
    private AdapterAnswerDetails mAdapter;
    private ArrayList<MCQQuestion> mcqs;
    /**
     * These maps start empty, but getIntentValues replaces them with the "correct", "incorrect"
     * and "not_answered" extras and passes them to AdapterAnswerDetails unchanged. An absent extra
     * makes the field null, because getSerializableExtra returns null for a missing key.
     */
    HashMap<Integer, String> correctAnswers = new HashMap<>();
    HashMap<Integer, String> incorrectAnswers = new HashMap<>();
    HashMap<Integer, String> unansweredQuestions = new HashMap<>();
    private String USER_NO;
    private String examName, examId, SOURCE, mobNoValue, SchoolCode, test, teacherMobileNo;
    private Cursor cursor;
    /**
     * Read from the database for examId. The hint button compares it with 1: a value of 1 or less
     * shows weltaVioMethod.ProAndProPlusTestDialog instead of the hint text.
     */
    private long usertType;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    String filecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_result_details);
        // FLAG_SECURE stops screenshots and screen recording of this window and blanks it in the
        // recent-apps view, so the answers shown here cannot be captured that way.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(this);
        recycler_view_result = findViewById(R.id.recycler_view_result);
        // This call must come before the adapter is built below, because it fills mcqs and
        // replaces the answer maps. If the adapter were built first, it would keep the empty
        // initial maps and a null question list.
        getIntentValues();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recycler_view_result.setLayoutManager(mLayoutManager);
        recycler_view_result.setItemAnimator(new DefaultItemAnimator());

        // Only onItemClick acts. It passes the row position straight to showAnswerDialog, which
        // uses it as an index into mcqs.
        OnItemClickListener listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                showAnswerDialog(postion);
            }

            @Override
            public void onItemViewClicked(int postion) {

            }

            @Override
            public void onLongClick(int position) {

            }
        };
        mAdapter = new AdapterAnswerDetails(mcqs, this, correctAnswers, incorrectAnswers, unansweredQuestions, listener);
        recycler_view_result.setAdapter(mAdapter);

        // The adapter is already attached, so the list stays on screen even if a lookup here
        // throws. Any exception is swallowed or printed, and every field after the failing step
        // keeps its earlier value.
        try {
            adapter = new DBAdapter(getApplicationContext());
            adapter.open();
            // This replaces the USER_NO read from the intent with the registered user number
            // stored in the database, and that number is then used for the score query.
            USER_NO = adapter.getRegistredUserNo();

            usertType = adapter.getUserTypeForExamid(examId);
            cursor = adapter.getDetailsScore(activeTestId, examName, USER_NO);
            cursor.getCount();
            // For test id 17 a fixed number is assigned and the database lookup is skipped.
            if (activeTestId == 17) {
                teacherMobileNo = "5550000000";
            } else {
                teacherMobileNo = adapter.getTeacherMobileNo(activeTestId);
            }
            // Moves the score cursor to its last row. On an empty cursor moveToLast returns false
            // and the cursor stays unpositioned.
            cursor.moveToLast();

        } catch (NumberFormatException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog for mcqs[dPosition] on every tap. The local DBAdapter hides the activity
     * field of the same name, so every lookup in this method goes through this new instance.
     */
    private void showAnswerDialog(final int dPosition) {

        final DBAdapter adapter = new DBAdapter(this);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.showanswer_dialog_layout);
        TextView textViewQuestion = dialog.findViewById(R.id.textViewQuetion);
        ImageView imgQuestion = dialog.findViewById(R.id.imgQuetion);
        ListView choicesList = dialog.findViewById(R.id.mcq_choiceslist);
        final LinearLayout questionOptionLayout = dialog.findViewById(R.id.questionOption);
        final LinearLayout hintLayout = dialog.findViewById(R.id.hintLinearLayout);
        Button hintButton = dialog.findViewById(R.id.textViewHint);
        final ImageView reportQuestionBtn = dialog.findViewById(R.id.reportQuestionBtn);
        final TextView hintEditText = dialog.findViewById(R.id.hintEditText);
        TextView txtQuestionsId = dialog.findViewById(R.id.txtQuestionsId);
        try {
            final MCQQuestion questions = mcqs.get(dPosition);
            // The stored question id is encrypted. The decrypted value is parsed as an int only
            // for the report dialog, while the database calls below still use the encrypted id. A
            // failed decrypt or parse goes to the catch at the end, and no dialog is shown.
            String questionID = EncryptDecrypt.Decrypt(questions.getQuestionId(), "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ");
            final int questionid = Integer.parseInt(questionID);
            final QuetionBean finalQuetionBean = adapter.getMCQ(questions.getTestID(), questions.getQuestionId());
            String sn = finalQuetionBean.getsQn();
            // A qType of "0" or empty means a text question, optionally with an image string shown
            // beside it. Any other type means the question field itself is an encoded image, shown
            // under the bare number. For example, position 0 with text "What is 2+2" displays "1.
            // What is 2+2".
            if (finalQuetionBean.getqType().equals("0") || finalQuetionBean.getqType().equals("")) {
                String questionText = finalQuetionBean.getQuestion();
                imgQuestion.setVisibility(View.GONE);
                textViewQuestion.setVisibility(View.VISIBLE);
                textViewQuestion.setText((dPosition + 1) + ". " + questionText);
                if (!(finalQuetionBean.getQueImage()).equals("")) {
                    imgQuestion.setVisibility(View.VISIBLE);
                    imgQuestion.setImageBitmap(AddCourse.StringToBitMap(finalQuetionBean.getQueImage()));
                } else {
                    imgQuestion.setVisibility(View.GONE);
                }
            } else {
                // the question itself is an encoded image
                textViewQuestion.setVisibility(View.VISIBLE);
                textViewQuestion.setText(String.valueOf(dPosition + 1));
                imgQuestion.setVisibility(View.VISIBLE);
                imgQuestion.setImageBitmap(AddCourse.StringToBitMap(finalQuetionBean.getQuestion()));
            }

            // showAnswer is a static field, so setting it affects every RadioButtonAdapter made
            // afterwards, not only this one; nothing in this class sets it back.
            RadioButtonAdapter.showAnswer = true;
            ArrayList<options_beans> optionsList = adapter.getMCQOptions(questions.getTestID(), questions.getQuestionId());
            RadioButtonAdapter mOptionsAdapter = new RadioButtonAdapter(this, R.layout.mcq_item, optionsList, "PRACTICE");
            // The empty listener makes option taps do nothing, so the choices are display-only.
            choicesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id) {
                }
            });
            choicesList.setAdapter(mOptionsAdapter);

            // A hint made of a single space is treated the same as an empty hint, and the hint
            // section stays hidden.
            if (finalQuetionBean.getHint().equals(" ") || finalQuetionBean.getHint().equals("")) {
                hintLayout.setVisibility(View.GONE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);
            }

            hintButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (usertType <= 1) {
                        weltaVioMethod.ProAndProPlusTestDialog("Question Answer Hind ", ActivityExamResultDetails.this);
                    } else {
                        hintEditText.setText(finalQuetionBean.getHint());
                        hintEditText.setVisibility(View.VISIBLE);
                    }
                }
            });

            // The OK button is created in code and added to questionOptionLayout. Each dialog
            // inflates its own layout, so buttons do not pile up across taps.
            final Button okButton = new Button(this);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            params.gravity = Gravity.END;
            params.setMargins(4, 4, 4, 4);
            okButton.setText(" OK ");
            okButton.setTextAppearance(this, R.style.stringTitle);
            // getDrawable(int) on Context needs API 21 (LOLLIPOP). Older versions load the
            // drawable through ContextCompat and use the deprecated setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                okButton.setBackground(getDrawable(R.drawable.button_background));
            } else {
                okButton.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_background));
            }
            okButton.setLayoutParams(params);

            okButton.setPadding(5, 5, 5, 5);
            questionOptionLayout.addView(okButton);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View dialogInterface) {
                    dialog.dismiss();

                }
            });


            // Holds the question serial number from getsQn in a final variable, so the report
            // listener and the "# " label below use the same value.
            final String finalQSno = sn;
            // Each tap, the first included, opens the report dialog.
            reportQuestionBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The report dialog opens only while checkConnectivity returns true; otherwise
                    // noNetwork is called. filecode, SchoolCode, SOURCE and mobNoValue all come
                    // from intent extras.
                    if (checkWifi_mobileConnectClass.checkConnectivity()) {
                        new QuetionReportDialog(ActivityExamResultDetails.this,
                                ActivityExamResultDetails.this,
                                filecode,
                                SchoolCode,
                                finalQSno,
                                questionid,
                                SOURCE,
                                mobNoValue).quetionReportSetting();
                    } else {
                        checkWifi_mobileConnectClass.noNetwork();
                    }

                }
            });
            txtQuestionsId.setText("# " + finalQSno);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads every launch value from the intent; the casts of the three maps are unchecked. Any
     * extra that is missing leaves its field null, except activeTestId, which defaults to 0.
     */
    private void getIntentValues() {
        activeTestId = getIntent().getIntExtra("activeTestId", 0);
        examName = getIntent().getStringExtra("examClass");
        USER_NO = getIntent().getStringExtra("USER_NO");
        test = getIntent().getStringExtra("test");
        filecode = getIntent().getStringExtra("filecode");
        mobNoValue = getIntent().getStringExtra("UserMobile");
        SOURCE = getIntent().getStringExtra("SOURCE");
        SchoolCode = getIntent().getStringExtra("SchoolCode");
        examId = getIntent().getStringExtra("examId");
        correctAnswers = (HashMap<Integer, String>) getIntent().getSerializableExtra("correct");
        incorrectAnswers = (HashMap<Integer, String>) getIntent().getSerializableExtra("incorrect");
        unansweredQuestions = (HashMap<Integer, String>) getIntent().getSerializableExtra("not_answered");

        SharedPreferences preferences = getSharedPreferences("REMINDER", Context.MODE_PRIVATE);
        try {
            // The default is a serialized empty list, so a missing "ALLQuestions" key gives an
            // empty list rather than null. An IOException or ClassNotFoundException leaves mcqs
            // null.
            mcqs = (ArrayList<MCQQuestion>) ObjectSerializer.deserialize(preferences.getString("ALLQuestions", ObjectSerializer.serialize
                    (new ArrayList<MCQQuestion>())));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is routed to onBackPressed, and every item still falls through to the
        // superclass for the return value.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The cursor comes from the adapter's database, so it is closed before the adapter.
        if (cursor != null) {
            cursor.close();
        }
        if (adapter != null) {
            adapter.close();
        }
        super.onDestroy();
    }
}
