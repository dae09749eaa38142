/*
 * Shows one multiple-choice question read from the local database, using the test id and question
 * id that newInstance puts into the fragment arguments. onCreate reads those ids back, and
 * onViewCreated loads the question text, an optional image and the option list before closing the
 * database. A tap on an option records the option's value in MCQActivity.hashmapOption under the
 * numeric question id. It also flags that option alone as selected, so the radio-button list
 * redraws. A host activity that implements OnFragmentInteractionListener can receive Uri callbacks
 * while the fragment is attached.
 */
package ezee.abhinav.Fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.QuetionBean;
import ezee.abhinav.AllBeans.options_beans;
import ezee.abhinav.customadapter.RadioButtonAdapter;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.MCQActivity;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class MCQFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same strings for the
     * ids to come back out.
     */
    private static final String TestId = "testid";
    private static final String Question_id = "quetionid";

    private String testid;
    private String quetionid;

    private MCQFragment.OnFragmentInteractionListener mListener;
    TextView textViewQuetion;
    ImageView imgQuetion;
    ListView listView;
    private RadioButtonAdapter adapter;
    private ArrayList<options_beans> optionsBeanses;

    public MCQFragment() {
        // Required empty public constructor
    }

    /**
     * Storing the ids as arguments rather than fields lets them survive when the system recreates
     * the fragment through the empty constructor.
     */
    public static MCQFragment newInstance(String testid, String quetionid) {
        MCQFragment fragment = new MCQFragment();
        Bundle args = new Bundle();
        args.putString(TestId, testid);
        args.putString(Question_id, quetionid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both ids stay null, and the database queries in onViewCreated receive
        // null.
        if (getArguments() != null) {
            testid = getArguments().getString(TestId);
            quetionid = getArguments().getString(Question_id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mcq, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        textViewQuetion = view.findViewById(R.id.textViewQuetion);
        listView = view.findViewById(R.id.mcq_choiceslist);
        imgQuetion = view.findViewById(R.id.imgQuetion);
        // The database is opened, read for both the question and its options, and closed within
        // this method, so every read must happen before close.
        DBAdapter dbAdapter = new DBAdapter(getContext());
        dbAdapter.open();
        QuetionBean quetionBean = new QuetionBean();
        quetionBean = dbAdapter.getMCQ(testid, quetionid);
        textViewQuetion.setText(quetionBean.getQuestion());
        // An empty string means the question has no image; only a non-empty value is decoded into
        // a bitmap.
        if (!quetionBean.getQueImage().equals("")) {
            imgQuetion.setImageBitmap(AddCourse.StringToBitMap(quetionBean.getQueImage()));
        }
        optionsBeanses = dbAdapter.getMCQOptions(testid, quetionid);
        dbAdapter.close();
        setAdapter();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The answer goes into an activity-wide static map keyed by question id, so
                // tapping another option overwrites it; for example, quetionid "12" with a tap at
                // position 2 stores the third option's getO() under key 12.
                MCQActivity.hashmapOption.put(Integer.parseInt(quetionid), optionsBeanses.get(position).getO());
                // Exactly one option ends up flagged 1 and the rest 0; with four options and a tap
                // at position 1 the flags become 0,1,0,0.
                for (int i = 0; i < optionsBeanses.size(); i++) {
                    if (i == position) {
                        optionsBeanses.get(i).setSelected(1);
                    } else {
                        optionsBeanses.get(i).setSelected(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setAdapter() {
        // The adapter wraps the same list object, so the in-place setSelected changes appear after
        // notifyDataSetChanged.
        adapter = new RadioButtonAdapter(getContext(), R.layout.mcq_item, optionsBeanses, "TEST");
        listView.setAdapter(adapter);
    }

    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener leaves mListener null, which makes
        // onButtonPressed do nothing.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Callback through which this fragment reports interactions to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
