package ezee.abhinav.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.background.SendScoreToServer;

import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.ResultActivity;
import ezee.app.model.OptionParsaleble;

/**
 * Result of the paper solved in FragmentMCQ, in its place: the fragment twin of ResultActivity
 * (same keys, in the arguments).
 */
public class Fragmentfinishtest extends Fragment implements View.OnClickListener {

    ResultActivity.Score score;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_result, container, false);
        Bundle bundle = getArguments();
        OptionParsaleble jj = bundle.getParcelable("jj");
        if (savedInstanceState == null) {
            score = ResultActivity.saveScore(getActivity(), jj, bundle.getStringArrayList("examInfo"), bundle);
            new SendScoreToServer(getActivity().getApplicationContext()).sendToServer();
        } else {
            score = ResultActivity.score(jj, bundle.getStringArrayList("examInfo"));
        }

        ((TextView) view.findViewById(R.id.txt_total_questions)).setText(String.valueOf(score.correct + score.incorrect + score.notAnswered));
        ((TextView) view.findViewById(R.id.txt_correct)).setText(String.valueOf(score.correct));
        ((TextView) view.findViewById(R.id.txt_incorrect)).setText(String.valueOf(score.incorrect));
        ((TextView) view.findViewById(R.id.txt_not_answered)).setText(String.valueOf(score.notAnswered));
        ((TextView) view.findViewById(R.id.txt_marks)).setText(String.valueOf(score.marks));
        ((TextView) view.findViewById(R.id.txt_result)).setText(score.result);
        Button details = view.findViewById(R.id.btn_details);
        details.setOnClickListener(this);
        view.findViewById(R.id.btn_analysis).setVisibility(View.GONE);
        view.findViewById(R.id.btn_attempts).setVisibility(View.GONE);
        view.findViewById(R.id.btn_solved_papers).setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        startActivity(ResultActivity.answerDetails(getActivity(), getArguments(), score));
    }
}
