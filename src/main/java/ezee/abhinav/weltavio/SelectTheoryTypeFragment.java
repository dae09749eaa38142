/*
 * Builds a screen that reads the exam context from the host activity's intent, shows a sponsor
 * card and a banner ad, and offers buttons that each open another screen carrying that context as
 * intent extras. onCreateView sets things up in a fixed order: it assigns the root view and opens
 * the database adapter, which initAds needs. It then reads the extras, finds the views and fills
 * the sponsor card before wiring the click listeners. Default, Chapter, Custom and the model-test
 * listener build similar intents that differ mainly in the TYPE and LoginNumber extras. onResume
 * and onPause forward to the ad view that initAds assigns.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.SponsorDetails;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.customadapter.QuestionsAdapter;

import java.util.ArrayList;

public class SelectTheoryTypeFragment extends Fragment {

/**
 * Its value matches the extra key that the launching intents below use for the active exam.
 */
public static final String ACTIVE_EXAM = "activeExam";

public  static  final  String  ACTIVE_TEST_ID = "activeTestId";



Button pdfattach,chapterTestButton,customTestButton,defaultTestButton,modelTestButton;
String activeExam, activeExamGroup, classId,mobileNo,usertype;
/**
 * Both read from the host intent with a default of 0 when the extra is absent.
 */
int refreshTestList, testId;
TextView tv;
/**
 * Set in onCreateView from weltaVioMethod.getUserType, then overwritten inside Default.
 */
long userVerionType;
/**
 * Opened in onCreateView and read later by initAds and setSponsorDetails.
 */
DBAdapter adapter;

/**
 * Sent unchanged as the ExamType extra by every exam-list intent built here.
 */
String ExamType="1";


ImageView sponsor_details_img;
TextView sponsor_details_txt;
CardView cardView_sponsor;
/**
 * Holds the inflated root so initAds can find the ad view, so it must be assigned before initAds
 * runs.
 */
View v;
private AdView mAdView;










    /**
     * Opens AllTestListActivity with TYPE "1", passing the teacher number read from a freshly
     * opened adapter as LoginNumber.
     */
    public void Default() {
        userVerionType=3;
        // userVerionType is set to 3 just above, so this check always passes and the dialog branch
        // is not reached.
        if (userVerionType >= 2) {

            DBAdapter adapter = new DBAdapter(getActivity());
            adapter.open();
            String logId = adapter.getTeacherNo();
            Intent intent = new Intent(getActivity(), AllTestListActivity.class);
            intent.putExtra("activeExamGroup", activeExamGroup);
            intent.putExtra("classId", classId);
            intent.putExtra("refreshTestList", refreshTestList);
            intent.putExtra("activeExam", activeExam);
            intent.putExtra("activeTestId", testId);
            intent.putExtra("LoginNumber", logId);
            intent.putExtra("TYPE", "1");
            intent.putExtra("MobileNo", mobileNo);
            intent.putExtra("ExamType",ExamType);

            startActivity(intent);

        // startActivity does not wait for the new screen, so the adapter is closed right after the
        // launch is queued.
        adapter.close();
        } else {
            weltaVioMethod.ProPlusTestDialog("Chapter Wise Theory Questions ",getContext());

       }


    }

    /**
     * Group "135" resets QuestionsAdapter.ADD_QUESTIONS to 0 and opens ActivitySelectSubject with
     * no extras. Every other group opens ChapterDetailsActivity with TYPE "6" and a fixed
     * LoginNumber literal.
     */
    public void Chapter() {

        if(activeExamGroup.equals("135")){

            DBAdapter adapter = new DBAdapter(getActivity());
            adapter.open();
            QuestionsAdapter.ADD_QUESTIONS = 0;
            Intent i = new Intent(getContext(), ActivitySelectSubject.class);

            startActivity(i);

        }

else {
            DBAdapter adapter = new DBAdapter(getActivity());
            adapter.open();
            String logId = adapter.getTeacherNo();
            Intent intent = new Intent(getActivity(), ChapterDetailsActivity.class);
            intent.putExtra("activeExamGroup", activeExamGroup);
            intent.putExtra("classId", classId);
            intent.putExtra("refreshTestList", refreshTestList);
            intent.putExtra("activeExam", activeExam);
            intent.putExtra("activeTestId", testId);
            intent.putExtra("LoginNumber", "9191919191");
            intent.putExtra("TYPE", "6");
            intent.putExtra("MobileNo", mobileNo);
            intent.putExtra("ExamType",ExamType);

            startActivity(intent);
            adapter.close();
        }

    }






    /**
     * Uses the first element of getloginIdAndUserType as LoginNumber and sends TYPE "2"; an empty
     * list would make get(0) throw.
     */
    public void Custom() {
        String logId = null;
        DBAdapter adapter = new DBAdapter(getActivity());
        adapter.open();
        ArrayList<String> loginArray = adapter.getloginIdAndUserType();
        logId = loginArray.get(0);

        Intent intent = new Intent(getActivity(), AllTestListActivity.class);
        intent.putExtra("activeExamGroup", activeExamGroup);
        intent.putExtra("classId", classId);
        intent.putExtra("refreshTestList", refreshTestList);
        intent.putExtra("activeExam", activeExam);
        intent.putExtra("activeTestId", testId);
        intent.putExtra("LoginNumber", logId);
        intent.putExtra("TYPE", "2");
        intent.putExtra("MobileNo", mobileNo);
        intent.putExtra("ExamType",ExamType);
        startActivity(intent);

    }










    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment

      final  View tThemeMainView =  inflater.inflate(R.layout.fragment_select_theory_type, container, false);


        v = tThemeMainView;


        adapter=new DBAdapter(getActivity());
        // Declared final so the anonymous custom-test listener can capture it.
        final DBAdapter adapter1=new DBAdapter(getActivity());
        adapter.open();
        adapter1.open();

        usertype =adapter.getRegistredUserType();
        userVerionType = weltaVioMethod.getUserType(adapter);

        // Must follow the assignment of v and the opening of adapter, since initAds reads both.
        initAds();

        activeExamGroup = getActivity().getIntent().getStringExtra("activeExamGroup");
        classId = getActivity().getIntent().getStringExtra("classId");
        refreshTestList = getActivity().getIntent().getIntExtra("refreshTestList", 0);
        activeExam = getActivity().getIntent().getStringExtra("activeExam");
        testId = getActivity().getIntent().getIntExtra("activeTestId", 0);
        mobileNo = getActivity().getIntent().getStringExtra("MobileNo");

        defaultTestButton =  tThemeMainView.findViewById(R.id.Default_Test);
        customTestButton =  tThemeMainView.findViewById(R.id.Custom_Test);
        modelTestButton =tThemeMainView.findViewById(R.id.Model_Test);
        chapterTestButton =  tThemeMainView.findViewById(R.id.Chapter_Test);
        pdfattach = tThemeMainView.findViewById(R.id.pdfattach);



        cardView_sponsor = tThemeMainView.findViewById(R.id.card_sponsor);
        sponsor_details_txt = tThemeMainView.findViewById(R.id.txt_sponsor_details);
        sponsor_details_img =  tThemeMainView.findViewById(R.id.img_sponsor);


        // Runs after activeExam is read and the card views are found, because it uses all of them.
        setSponsorDetails();




        // Any exception here, including a missing activeExam or activeExamGroup extra, is
        // swallowed, and the buttons then keep their layout visibility.
        try{
            // The custom button stays hidden but keeps its space unless activeExam is one of 209,
            // 210, 211 or 212.
            if(!activeExam.equals("209") && !activeExam.equals("210") && !activeExam.equals("211") && !activeExam.equals("212")){
                customTestButton.setVisibility(View.INVISIBLE);
            }

            // For group "135" the custom button is removed from the layout entirely, which
            // overrides the INVISIBLE set just above.
            if(activeExamGroup.equals("135")){

                defaultTestButton.setVisibility(View.VISIBLE);
                customTestButton.setVisibility(View.GONE);
            }

        }
        catch(Exception e){

        }












        tv =  tThemeMainView.findViewById(R.id.Defaultid);


        // Model tests open AllTestListActivity with TYPE "5", a fixed LoginNumber literal and an
        // extra THEORY flag of "1".
        modelTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                Intent intent = new Intent(getActivity(), AllTestListActivity.class);
                intent.putExtra("activeExamGroup", activeExamGroup);
                intent.putExtra("classId", classId);
                intent.putExtra("refreshTestList", refreshTestList);
                intent.putExtra("activeExam", activeExam);
                intent.putExtra("activeTestId", testId);
                intent.putExtra("LoginNumber", "9393939393");
                intent.putExtra("TYPE", "5");
                intent.putExtra("MobileNo", mobileNo);
                intent.putExtra("ExamType",ExamType);
                intent.putExtra("THEORY","1");
                startActivity(intent);



            }
        });


        defaultTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Default();
            }
        });

        pdfattach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the theory-tests screen with only the ATTACHPDF flag and none of the exam
                // context.
                Intent intent = new Intent(getActivity(), ActivityTheoryTests.class);
                intent.putExtra("ATTACHPDF",1);

                startActivity(intent);



            }
        });

        chapterTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Chapter();
            }
        });



        customTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Registered types "2" and "3" go straight through. Type "0" may open a custom
                // test while its stored count is at most 5, so a count of 5 opens one and a count
                // of 6 shows the purchase toast. Any other type always gets the toast.
                if (adapter1.getRegistredUserType().equals("2") || adapter1.getRegistredUserType().equals("3")) {
                    Custom();
                } else {

                    String loginId = adapter1.getRegistredUserNo();

                    // adapter1 is reopened before the count query, although it was already opened
                    // in onCreateView.
                    adapter1.open();
                    int customCount = adapter1.getCustomTestCount(loginId);
                    if(adapter1.getRegistredUserType().equals("0")){
                        if(customCount<=5){
                            Custom();
                        }
                        else {
                            Toast.makeText(getActivity(), "Purchase Pro Or Pro+ Version for More Custom Test ", Toast.LENGTH_LONG).show();
                        }

                    }
                    else {
                        Toast.makeText(getActivity(), "Purchase Pro Or Pro+ Version for Custom Test ", Toast.LENGTH_LONG).show();
                    }

                }

            }
        });

        try{
            DBAdapter ad=new DBAdapter(getActivity());
            ad.open();
            String au=mobileNo;
            // The literal number is shown as "Default" instead. A null mobileNo makes equals
            // throw, so the catch prints the trace and the label keeps its layout text.
            if(au.equals("9999999999")){
                au="Default";
            }

            tv.setText("You are working under teacher No.:"+au);

            ad.close();
        }catch(Exception c){
            c.printStackTrace();
        }





        return tThemeMainView;
    }

    /**
     * The ad request is only sent when the stored user type is 0. For other types the view stays
     * empty, but onResume and onPause still call it.
     */
    private void initAds() {
        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if(adapter.getUserType()==0){
            mAdView.loadAd(adRequest);
        }

    }


    @Override
  public void onResume() {
        super.onResume();
        // mAdView is assigned by initAds during onCreateView, which runs before onResume.
        mAdView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdView.pause();
    }

    /**
     * Looks up the sponsor for the active exam. A null result hides the card; otherwise the card
     * shows the sponsor image, then the bold coloured name followed by the description on a new
     * line.
     */
    private void setSponsorDetails() {

        SponsorDetails sponsorDetails = adapter.getSponsorDetails(activeExam);

        if(sponsorDetails !=null){
            cardView_sponsor.setVisibility(View.VISIBLE);

            // The stored image is a string that AddCourse.StringToBitMap turns into a bitmap.
            sponsor_details_img.setImageBitmap(AddCourse.StringToBitMap( sponsorDetails.getImg()));
            sponsor_details_txt.setText(sponsorDetails.getName());

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(sponsorDetails.getName());
            // A packed ARGB colour int that is applied only to the sponsor name.
            int myColor = -3386112;
            // Both spans cover only indices 0 to the name length. For a 4-character name they
            // cover 0 to 4, and because they are EXCLUSIVE_EXCLUSIVE, the newline and description
            // appended later stay unstyled.
            ssb.setSpan(new ForegroundColorSpan(myColor) , 0,  sponsorDetails.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, sponsorDetails.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("\n");
            ssb.append(sponsorDetails.getDiscription());
            // Replaces the plain name set just above with the styled name plus description.
            sponsor_details_txt.setText(ssb);

        }
        else {
            cardView_sponsor.setVisibility(View.GONE);
        }



    }

}
