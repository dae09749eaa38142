package ezee.abhinav.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.background.SendScoreToServer;

import java.util.ArrayList;

import ezee.abhinav.weltavio.ActivityExamResultDetails;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.ResultActivity;
import ezee.app.model.OptionParsaleble;

/**
 * Result of the paper solved in DialogMcq: the dialog twin of ResultActivity. It scores, stores and
 * sends the answers and shows itself at once.
 */
public class DialogFinishTest extends Dialog implements View.OnClickListener {

    Context activity;
    Bundle extras = new Bundle();
    ResultActivity.Score score;

    public DialogFinishTest(Context activity, String timeString, String examName, int activeTestId,
                            ArrayList<String> examInfo, String activeExam, String test, String filecode,
                            String examStartTime, String examEndTime, String mobNoValue, String firstName,
                            String lastName, String schoolCode, String fileName, String classId, String examid,
                            String SOURCE, String division, String VIDEO_ID, OptionParsaleble optionParsaleble) {
        super(activity);
        this.activity = activity;
        extras.putString("time", timeString);
        extras.putString("examClass", examName);
        extras.putInt("activeTestId", activeTestId);
        extras.putString("activeExam", activeExam);
        extras.putString("test", test);
        extras.putString("filecode", filecode);
        extras.putString("StartTime", examStartTime);
        extras.putString("EndTime", examEndTime);
        extras.putString("UserMobile", mobNoValue);
        extras.putString("FirstName", firstName);
        extras.putString("LastName", lastName);
        extras.putString("SchoolCode", schoolCode);
        extras.putString("ExamName", fileName);
        extras.putString("classId", classId);
        extras.putString("examID", examid);
        extras.putString("examId", examid);
        extras.putString("SOURCE", SOURCE);
        extras.putString("division", division);
        extras.putString("VIDEO_ID", VIDEO_ID);

        setContentView(R.layout.activity_result);
        setTitle(fileName);
        score = ResultActivity.saveScore(activity, optionParsaleble, examInfo, extras);
        new SendScoreToServer(activity.getApplicationContext()).sendToServer();
        ((TextView) findViewById(R.id.txt_total_questions)).setText(String.valueOf(score.correct + score.incorrect + score.notAnswered));
        ((TextView) findViewById(R.id.txt_correct)).setText(String.valueOf(score.correct));
        ((TextView) findViewById(R.id.txt_incorrect)).setText(String.valueOf(score.incorrect));
        ((TextView) findViewById(R.id.txt_not_answered)).setText(String.valueOf(score.notAnswered));
        ((TextView) findViewById(R.id.txt_marks)).setText(String.valueOf(score.marks));
        ((TextView) findViewById(R.id.txt_result)).setText(score.result);
        findViewById(R.id.btn_details).setOnClickListener(this);
        findViewById(R.id.btn_analysis).setVisibility(View.GONE);
        findViewById(R.id.btn_attempts).setVisibility(View.GONE);
        findViewById(R.id.btn_solved_papers).setVisibility(View.GONE);
        show();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ActivityExamResultDetails.class);
        intent.putExtras(extras);
        intent.putExtra("correct", score.correctMap);
        intent.putExtra("incorrect", score.incorrectMap);
        intent.putExtra("not_answered", score.notAnsweredMap);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        dismiss();
    }
}
