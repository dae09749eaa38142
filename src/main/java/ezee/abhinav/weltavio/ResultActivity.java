package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.background.SendScoreToServer;
import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import ezee.abhinav.General.EncryptDecrypt;
import ezee.app.model.Option;
import ezee.app.model.OptionParsaleble;

/**
 * Result of an MCQ paper solved in QuestionActivity or MCQActivity: it scores the answers ("jj"),
 * stores the score (server status "0") and sends the unsent scores to the server, shows the
 * counts and marks, and opens the answer details and the analysis.
 */
public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    TextView txtTotal, txtCorrect, txtIncorrect, txtNotAnswered, txtMarks, txtResult;
    Button btnDetails, btnAnalysis;
    Score score;
    String userNo;
    boolean showScore = true;

    /** Counts, "#"-joined details ("question*answer", not answered: "question") and marks of one paper. */
    public static class Score {
        public int correct, incorrect, notAnswered;
        public float marks;
        public String correctDetails = "", incorrectDetails = "", notAnsweredDetails = "", result;
        public HashMap<Integer, String> correctMap = new HashMap<>(), incorrectMap = new HashMap<>(), notAnsweredMap = new HashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        txtTotal = findViewById(R.id.txt_total_questions);
        txtCorrect = findViewById(R.id.txt_correct);
        txtIncorrect = findViewById(R.id.txt_incorrect);
        txtNotAnswered = findViewById(R.id.txt_not_answered);
        txtMarks = findViewById(R.id.txt_marks);
        txtResult = findViewById(R.id.txt_result);
        btnDetails = findViewById(R.id.btn_details);
        btnAnalysis = findViewById(R.id.btn_analysis);
        btnDetails.setOnClickListener(this);
        btnAnalysis.setOnClickListener(this);
        findViewById(R.id.btn_attempts).setOnClickListener(this);
        findViewById(R.id.btn_solved_papers).setOnClickListener(this);
        setTitle(getIntent().getStringExtra("ExamName"));

        OptionParsaleble jj = getIntent().getParcelableExtra("jj");
        // A screen recreated on rotation only scores the paper again; it was stored and sent once.
        if (savedInstanceState == null) {
            score = saveScore(this, jj, getIntent().getStringArrayListExtra("examInfo"), getIntent().getExtras());
            new SendScoreToServer(getApplicationContext()).sendToServer();
        } else {
            score = score(jj, getIntent().getStringArrayListExtra("examInfo"));
        }
        DBAdapter adapter = new DBAdapter(this);
        adapter.open();
        userNo = adapter.getRegistredUserNo();
        adapter.close();

        if (showScore) {
            txtTotal.setText(String.valueOf(score.correct + score.incorrect + score.notAnswered));
            txtCorrect.setText(String.valueOf(score.correct));
            txtIncorrect.setText(String.valueOf(score.incorrect));
            txtNotAnswered.setText(String.valueOf(score.notAnswered));
            txtMarks.setText(String.valueOf(score.marks));
            txtResult.setText(score.result);
        } else {
            findViewById(R.id.layout_score).setVisibility(View.GONE);
            txtResult.setText(R.string.test_submitted);
        }
    }

    /** Scores the paper: a question the user left out of the user options is not answered. */
    public static Score score(OptionParsaleble jj, ArrayList<String> examInfo) {
        Score s = new Score();
        Option option = jj == null ? null : jj.getOption();
        Map<Integer, String> correct = option == null || option.getCorrectOption() == null ? new HashMap<Integer, String>() : option.getCorrectOption();
        Map<Integer, String> user = option == null || option.getUserOption() == null ? new HashMap<Integer, String>() : option.getUserOption();
        for (Map.Entry<Integer, String> e : new TreeMap<>(correct).entrySet()) {
            String answer = user.get(e.getKey());
            if (answer == null || answer.equals("")) {
                s.notAnswered++;
                s.notAnsweredMap.put(e.getKey(), e.getValue());
                s.notAnsweredDetails += (s.notAnsweredDetails.equals("") ? "" : "#") + e.getKey();
            } else if (answer.equals(e.getValue())) {
                s.correct++;
                s.correctMap.put(e.getKey(), answer);
                s.correctDetails += (s.correctDetails.equals("") ? "" : "#") + e.getKey() + "*" + answer;
            } else {
                s.incorrect++;
                s.incorrectMap.put(e.getKey(), answer);
                s.incorrectDetails += (s.incorrectDetails.equals("") ? "" : "#") + e.getKey() + "*" + answer;
            }
        }
        // examInfo: duration, marks for a correct answer, pass marks, negative marking, marks a wrong answer costs
        float markToCorrect = info(examInfo, 1, 1), markToPass = info(examInfo, 2, 0), markForNegative = info(examInfo, 4, 0);
        boolean negative = examInfo != null && examInfo.size() > 3 && examInfo.get(3) != null
                && (examInfo.get(3).equalsIgnoreCase("Yes") || examInfo.get(3).equals("1"));
        s.marks = s.correct * markToCorrect - (negative ? s.incorrect * markForNegative : 0);
        s.result = s.marks >= markToPass ? "Pass" : "Fail";
        return s;
    }

    private static float info(ArrayList<String> examInfo, int index, float byDefault) {
        try {
            return Float.parseFloat(examInfo.get(index));
        } catch (Exception e) {
            return byDefault;
        }
    }

    /** Scores the paper and stores it with the paper's extras, to be sent to the server. */
    public static Score saveScore(Context context, OptionParsaleble jj, ArrayList<String> examInfo, Bundle extras) {
        Score s = score(jj, examInfo);
        DBAdapter adapter = new DBAdapter(context);
        adapter.open();
        String userNo = adapter.getRegistredUserNo();
        adapter.insertScoreDetails(extras.getInt("activeTestId", 0), userNo, extras.getString("filecode"),
                QuestionActivity.currentSystemTime(), s.correct, s.incorrect, s.notAnswered,
                s.correctDetails, s.incorrectDetails, s.notAnsweredDetails, s.result, extras.getString("time"),
                extras.getString("FirstName"), extras.getString("LastName"), extras.getString("UserMobile"),
                extras.getString("examID", extras.getString("examid")), adapter.getGroupIdReg(),
                extras.getString("filecode"), extras.getString("StartTime"), extras.getString("EndTime"),
                extras.getString("SchoolCode"), extras.getString("classId"));
        adapter.close();
        return s;
    }

    /** The answer details of a downloaded test: its stored questions, each marked right, wrong or not answered. */
    public static Intent answerDetails(Context context, Bundle extras, Score score) {
        Intent intent = new Intent(context, ActivityExamResultDetails.class);
        intent.putExtras(extras);
        intent.putExtra("examId", extras.getString("examID"));
        intent.putExtra("correct", score.correctMap);
        intent.putExtra("incorrect", score.incorrectMap);
        intent.putExtra("not_answered", score.notAnsweredMap);
        return intent;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_details:
                // A downloaded test (MCQActivity's) has its questions stored; a paper file's answers are read from the file.
                DBAdapter adapter = new DBAdapter(this);
                adapter.open();
                boolean downloaded = adapter.isTestQuestionAvailable(EncryptDecrypt.Encrypt(getIntent().getStringExtra("filecode"),
                        "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").replace("\n", ""));
                adapter.close();
                if (downloaded) {
                    startActivity(answerDetails(this, getIntent().getExtras(), score));
                } else {
                    Intent details = new Intent(this, DetailResultActivity.class);
                    details.putExtras(getIntent());
                    startActivity(details);
                }
                break;
            case R.id.btn_analysis:
                Intent analysis = new Intent(this, DecoviewActivity.class);
                int total = score.correct + score.incorrect + score.notAnswered;
                analysis.putExtra("Scores", String.valueOf(total == 0 ? 0 : score.correct * 100 / total));
                analysis.putExtra("corrects", String.valueOf(score.correct));
                analysis.putExtra("totalQuestions", String.valueOf(total));
                analysis.putExtra("totalSoved", String.valueOf(score.correct + score.incorrect));
                startActivity(analysis);
                break;
            case R.id.btn_attempts:
                Intent attempts = new Intent(this, ResultAnalysis.class);
                attempts.putExtra("test_id", String.valueOf(getIntent().getIntExtra("activeTestId", 0)));
                attempts.putExtra("file_code", getIntent().getStringExtra("filecode"));
                attempts.putExtra("user_no", userNo);
                attempts.putExtra("examname", getIntent().getStringExtra("examClass"));
                startActivity(attempts);
                break;
            case R.id.btn_solved_papers:
                Intent papers = new Intent(this, ResultOfSolvedPapers.class);
                papers.putExtra("ActiveExam", getIntent().getStringExtra("activeExam"));
                papers.putExtra("ActiveExamGroup", new DBAdapter(this).getGroupIdReg());
                papers.putExtra("userMobileNo", userNo);
                startActivity(papers);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
