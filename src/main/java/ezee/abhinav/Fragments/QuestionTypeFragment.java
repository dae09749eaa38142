/*
 * Shows one fixed sample question with four fixed answer texts in a list and checks the learner's
 * choice on demand. A tap on the list stores the chosen text in selected. The show-answer button
 * compares that text with correctAnswer and shows a short toast saying Correct or Incorrect. No
 * arguments, database or network are involved.
 */
package ezee.abhinav.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ezee.abhinav.customadapter.SimpleMcqAdapter;
import ezee.abhinav.weltavio.R;

import java.util.Arrays;

public class QuestionTypeFragment extends Fragment {
    TextView textViewQuetion;
    ImageView imgQuetion;
    ListView mcq_choiceslist;
    Button showAnswer_button;
    /**
     * Stays empty until the first tap, so pressing the button before choosing always reports
     * Incorrect.
     */
    private String selected = "";
    /**
     * The comparison is an exact string match, so correctAnswer must be spelled exactly as one
     * entry here.
     */
    String options[] = new String[]{"Glucose", "Insulin", "Heart disease", "Diabetes"};
    String correctAnswer = "Insulin";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.layoutmcq, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewQuetion = view.findViewById(R.id.textViewQuetion);
        imgQuetion = view.findViewById(R.id.imgQuetion);
        mcq_choiceslist = view.findViewById(R.id.mcq_choiceslist);
        showAnswer_button = view.findViewById(R.id.showAnswer_button);
        textViewQuetion.setText("स्वादुपिंडात निर्माण  होणारे ----- हे संप्रेरक रक्तातील ग्लुकोस शर्करेचा प्रमाणावर नियंत्रण ठेवते.");
        SimpleMcqAdapter simpleMcqAdapter = new SimpleMcqAdapter(getContext(), R.layout.question_type_item, Arrays.asList(options));
        mcq_choiceslist.setAdapter(simpleMcqAdapter);
        mcq_choiceslist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes options directly because the adapter was built from
                // Arrays.asList(options) in the same order; for example, position 1 gives
                // "Insulin".
                selected = options[position];
            }
        });

        showAnswer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling equals on correctAnswer means an empty selection simply compares
                // unequal.
                if (correctAnswer.equals(selected)) {
                    Toast.makeText(getContext(), "Correct", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "Incorrect", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
