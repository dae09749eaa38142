/*
 * Shows a question screen where bold text options are laid out in rows of four below a grid of
 * answer slots backed by OptionsImages entries. Each tap on an option hides that option and plays
 * a short downward slide on it. The tapped text is then written as the name of the next slot in
 * turn, and the adapter is told to redraw the grid. The slot list, adapter and option views are
 * all built in onViewCreated, so onClick relies on that having run first. AnsweredIndex is the
 * shared cursor that carries the turn from one tap to the next.
 */
package ezee.abhinav.Fragments;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import ezee.abhinav.AllBeans.OptionsImages;
import ezee.abhinav.customadapter.OptionsImageAdapter;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class FragmentImageTypeQuetion extends Fragment implements View.OnClickListener {

    private ArrayList<OptionsImages> optionsImagesArrayList;
    private String[] options;
    /**
     * Starts at -1 so the first tap advances it to slot 0.
     */
    private int AnsweredIndex=-1;
    private OnFragmentInteractionListener mListener;
    private Context mContext;
    private OptionsImageAdapter adapter;
    View view;

    GridView mygrid1;
    private GridView mygrid2;

    public FragmentImageTypeQuetion() {
        // Required empty public constructor
    }



    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * The two strings travel in the arguments Bundle and are read back in onCreate, so they are
     * restored when the system recreates the fragment.
     */
    public static FragmentImageTypeQuetion newInstance(String param1, String param2) {
        FragmentImageTypeQuetion fragment = new FragmentImageTypeQuetion();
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

        return inflater.inflate(R.layout.fragment_fragment_image_type_quetion, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Two slots are built: the first with no image set, the second with a drawable decoded
        // from the app's resources.
        optionsImagesArrayList=new ArrayList<>();
        options=new String[]{"Axis Logo","Delete","Save","Op"};
        OptionsImages optionsImages= new OptionsImages();
        optionsImagesArrayList.add(optionsImages);
        optionsImages= new OptionsImages();




        optionsImages.setImage(BitmapFactory.decodeResource(getContext().getResources(),
                R.drawable.ic_action_discard));
        optionsImagesArrayList.add(optionsImages);


        this.view=view;
        // The row container is found by an id taken from the com.divyanshu.draw library's R class,
        // not the app's own R.
        LinearLayout linearLayout
        = (LinearLayout) view.findViewById(
                com.divyanshu.draw.R.id.parent);
        mygrid1 = view.findViewById(R.id.mygrid1);

        // The adapter keeps this list, so onClick can rename an entry and have the grid show the
        // change.
        adapter = new OptionsImageAdapter(getContext(), R.layout.question_item, optionsImagesArrayList);
        mygrid1.setAdapter(adapter);






        addView(linearLayout,options);



    }

    /**
     * Does nothing unless the host implements OnFragmentInteractionListener.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext=context;
        // The listener is set only when the host implements the interface; otherwise it stays
        // null.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    private void addView(LinearLayout parent, final String data[])
    {

        // number of rows, four options per row
        int count = (data.length / 4) + (data.length % 4 != 0 ? 1 : 0);
        int num = 0;
        for (int i=0; i<count; i++)
        {
            // Layout parameters for the row

            LinearLayout.LayoutParams scrollviewParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            scrollviewParam.setMargins(4, 4, 15, 15);

            // Row
            LinearLayout view = new LinearLayout(getContext());
            view.setLayoutParams(scrollviewParam);
            // The weight sum of 4, with a weight of 1 on each option, gives each option a quarter
            // of the row's width.
            view.setWeightSum(4);
            parent.addView(view);

            for(int j=0; j<4; j++)
            {
                // This check skips the empty cells of a last, partial row, while num still counts
                // them.
                if(data.length > num)
                    addTextView(view, data[num], (i*4)+j);
                num++;
            }
        }
    }

    private void addTextView(LinearLayout parent, String colorName, int i)
    {
        final int sdk = Build.VERSION.SDK_INT;

        // Layout parameters for the TextView
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams textviewParam = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textviewParam.weight = 1;
        textviewParam.setMargins(4, 4, 10, 10);

        // The background is set through setBackgroundDrawable below API 16 and through
        // setBackground from API 16 on.
        if(sdk < Build.VERSION_CODES.JELLY_BEAN) {
            tv.setBackgroundDrawable( ContextCompat.getDrawable(mContext, R.drawable.layout_bg) );
        }

        else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            tv.setBackground(ContextCompat.getDrawable(mContext, R.drawable.layout_bg));
        }

        tv.setLayoutParams(textviewParam);

        tv.setText(colorName);
        tv.setGravity(Gravity.CENTER_HORIZONTAL |Gravity.CENTER_VERTICAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        tv.setTypeface(null, Typeface.BOLD);
        tv.setId(i);

        tv.setOnClickListener(this);
        parent.addView(tv);
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.INVISIBLE);
        TextView anw =(TextView) v;
        // The cursor wraps at the list size. With two slots, taps move it to 0, then 1, then 2,
        // which resets to 0.
        AnsweredIndex=AnsweredIndex+1;
        if(AnsweredIndex==optionsImagesArrayList.size()){
            AnsweredIndex=0;
        }
        // The view moves 20 pixels down over 500 ms, and setFillAfter keeps it at the end
        // position.
        TranslateAnimation animate = new TranslateAnimation(0,0,0,20);
        animate.setDuration(500);
        animate.setFillAfter(true);
        anw.startAnimation(animate);
        // This overwrites the name of the slot at the cursor with the option's text, even if that
        // slot already holds an earlier answer.
        optionsImagesArrayList.get(AnsweredIndex).setName(anw.getText().toString());
        adapter.notifyDataSetChanged();

    }
}
