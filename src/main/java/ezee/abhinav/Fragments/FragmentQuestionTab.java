/*
 * Builds an ordering puzzle at run time: eleven number tiles are laid out four per row, with
 * eleven hidden answer slots below them. Tapping a tile hides it and writes its text into the next
 * slot. Tapping a filled slot clears it, shows its tile again and queues that slot for reuse. The
 * Check button compares slot i with answers[i] across all slots and shows a toast with the result.
 * Tiles are found by view ids equal to their index in options, and slots by ids offset from
 * 133234700; both click handlers depend on that id scheme.
 */
package ezee.abhinav.Fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class FragmentQuestionTab extends Fragment  implements View.OnClickListener{

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
private Context mContext;
    private OnFragmentInteractionListener mListener;
    /**
     * Index of the next slot that has never been used. It only advances when tempselected holds no
     * freed slot.
     */
    int selected = 0;
    /**
     * options gives the tile labels in display order, and answers gives the required slot contents
     * in slot order. A correct answer therefore lists the labels 0 to 10 in ascending order.
     */
    private String[] options ,answers;
    private String str_answers = "";
    private View view;
    private LinearLayout Answers;
    /**
     * Ids of slots emptied by a tap, in the order they were freed; the next tile tap fills the
     * oldest one first.
     */
    private ArrayList<Integer> tempselected = new ArrayList<>();
    TextView answerList;
Button checkAnswers;

    public FragmentQuestionTab() {
        // Required empty public constructor
    }

    public static FragmentQuestionTab newInstance(String param1, String param2) {
        FragmentQuestionTab fragment = new FragmentQuestionTab();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
       view= inflater.inflate(R.layout.fragment_fragment_question_tab, container, false);
       return view;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both arrays must hold the same labels: a slot tap maps its text back to a tile by
        // searching options, and the check reads answers.length slots.
        options = new String[]{"2", "3", "5", "8", "0", "4", "6", "1", "7", "9", "10"};
        answers = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9","10"};
        LinearLayout parentLL = view.findViewById(com.divyanshu.draw.R.id.parent);
        Answers = view.findViewById(R.id.Answers);
        answerList = view.findViewById(R.id.answerList);
        checkAnswers = view.findViewById(R.id.checkAnswers);
        // Resetting here makes a recreated view start with every slot empty.
        selected = 0;
        tempselected.clear();
        // Tiles get ids 0 to 10 here, and addAnswer gives the slots 133234700 to 133234710.
        addView(parentLL, options);
        addAnswer(Answers, answers);

        checkAnswers.setOnClickListener(this);
    }

    private void addAnswer(LinearLayout linearLayout, String[] data){
        int i = 0;

        final int MAX_COUNT_TEXTVIEW_IN_ONE_LL = 4;
        // Ceiling division. For 11 items, 11/4 = 2 full rows, plus 1 for the remainder of 3, gives
        // 3 rows. The last row holds three cells, each still a quarter wide because the weight sum
        // is 4.
        int linearLayoutCount = data.length / MAX_COUNT_TEXTVIEW_IN_ONE_LL +
                ((data.length % MAX_COUNT_TEXTVIEW_IN_ONE_LL != 0) ? 1 : 0);
        for (int k = 0; k < linearLayoutCount; ++k) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(4,4,15,15);
            LinearLayout linearLayout1 = new LinearLayout(getContext());
            linearLayout1.setLayoutParams(layoutParams);
            linearLayout1.setWeightSum(4);
            // row ids start at 133234699
            linearLayout1.setId(133234699 + k);
            linearLayout.addView(linearLayout1);

            for (int m = 0; m < MAX_COUNT_TEXTVIEW_IN_ONE_LL; ++m) {

                // Cells past the end of data are skipped, but i still advances, so the last row
                // stays partly empty.
                if (data.length > i) {

                    addAnswersTextView(linearLayout1, data[i], i);
                }
                i++;
            }
        }

    }

    private void addView(LinearLayout linearLayout, String[] data) {
        int i = 0;

        final int MAX_COUNT_TEXTVIEW_IN_ONE_LL = 4;
        int linearLayoutCount = data.length / MAX_COUNT_TEXTVIEW_IN_ONE_LL +
                ((data.length % MAX_COUNT_TEXTVIEW_IN_ONE_LL != 0) ? 1 : 0);
        for (int k = 0; k < linearLayoutCount; ++k) {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(4,4,15,15);
            LinearLayout linearLayout1 = new LinearLayout(getContext());
            linearLayout1.setLayoutParams(layoutParams);
            linearLayout1.setWeightSum(4);
            linearLayout.addView(linearLayout1);

            for (int m = 0; m < MAX_COUNT_TEXTVIEW_IN_ONE_LL; ++m) {

                if (data.length > i) {

                    // Because i advances once per cell, k*4+m always equals i, so each tile's id
                    // is its index in options.
                    addTextView(linearLayout1,data[i],k*4+m);
                }
                i++;
            }
        }

    }

    private void addTextView(LinearLayout linearLayout, String text, int id) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        TextView textView = new TextView(getContext());
        final LinearLayout.LayoutParams paramsExample = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsExample.weight = 1.0f;
        paramsExample.setMargins(4, 4, 10, 10);
        // Both branches read mContext, which onAttach sets, so tiles can only be built while the
        // fragment is attached.
        if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN){
            textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.layout_bg));
        } else if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN){
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.layout_bg));
        }
        textView.setLayoutParams(paramsExample);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        textView.setTypeface(null, Typeface.BOLD);
        textView.setId(id);
        // Tiles share the fragment's onClick, which tells them apart from the Check button by id.
        textView.setOnClickListener(this);
        linearLayout.addView(textView);

    }

    private void addAnswersTextView(LinearLayout linearLayout, String text, int id) {

        int currentapiVersion = Build.VERSION.SDK_INT;
        TextView textView = new TextView(getContext());
        final LinearLayout.LayoutParams paramsExample = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsExample.weight = 1.0f;
        paramsExample.setMargins(4, 4, 10, 10);
        if (currentapiVersion < Build.VERSION_CODES.JELLY_BEAN){
            textView.setBackgroundDrawable(ContextCompat.getDrawable(mContext,R.drawable.layout_bg));
        } else if (currentapiVersion >= Build.VERSION_CODES.JELLY_BEAN){
            textView.setBackground(ContextCompat.getDrawable(mContext,R.drawable.layout_bg));
        }
        textView.setLayoutParams(paramsExample);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        textView.setTypeface(null, Typeface.BOLD);
        // answer slot ids start at 133234700
        textView.setId(id+133234700);
        // Slots start hidden and empty; a slot is shown once a tile fills it.
        textView.setVisibility(View.INVISIBLE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView tv = (TextView)v;
                String a = tv.getText().toString();
                int position=0;
                // Maps the slot's text back to its tile through the first equal label. If nothing
                // matches, position stays 0 and tile 0 is shown.
                for (int i = 0; i <options.length ; i++) {
                    if(a.equals(options[i])){
                        position = i;
                        break;
                    }
                }
                // A tile's id equals its options index, so this returns the tile that supplied the
                // text.
                TextView t1 = view.findViewById(position);
                t1.setVisibility(View.VISIBLE);
                v.setVisibility(View.INVISIBLE);
                tv.setText("");
                // Queues the emptied slot, so the next tile tap refills this slot instead of the
                // next unused one.
                tempselected.add(v.getId());

            }
        });
        linearLayout.addView(textView);

    }

    public void onButtonPressed(Uri uri) {
        // Forwards the call only when the host implements OnFragmentInteractionListener; otherwise
        // nothing happens.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for drawables and toasts built later; onDetach clears the listener but not this.
        mContext=context;
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onClick(View v) {
        // The Check button and every tile share this handler, and any id other than checkAnswers
        // is treated as a tile.
        if(v.getId()==R.id.checkAnswers){
            boolean result=false;
            // All 11 slots must match in order, and the loop stops at the first mismatch. An empty
            // slot reads "" and so fails. Example: slots reading 0, 1, 2 up to 10 give Correct,
            // while swapping any two gives Incorrect.
            for (int i  = 0; i <answers.length ; i++) {
                TextView t1 = view.findViewById(i+133234700);

                if(t1.getText().toString().equals(answers[i])){
                    result=true;
                }else {
                    result = false;
                    break;
                }
            }
            if(result)
                Toast.makeText(mContext, "Correct Answers", Toast.LENGTH_SHORT).show();
            else
                Toast.makeText(mContext, "Incorrect", Toast.LENGTH_SHORT).show();

        }else {
        v.setVisibility(View.INVISIBLE);
        TextView t = (TextView)v;
        TextView tt;
            // Freed slots are refilled first, oldest first. Example: tap 2 then 3 to fill slots 0
            // and 1 (selected becomes 2), clear slot 0, then tap 5: it goes into slot 0 and
            // selected stays 2.
            if(tempselected.size()!=0){
                tt = view.findViewById(tempselected.get(0));
                tempselected.remove(0);
            }else {
                // selected stays within the 11 slots: a tapped tile stays hidden until its slot is
                // cleared, and clearing queues that slot, so no more than 11 fills happen without
                // a free slot.
                tt = view.findViewById(133234700 + selected);
                selected = selected + 1;
            }
            tt.setText(t.getText());
            tt.setVisibility(View.VISIBLE);

        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
