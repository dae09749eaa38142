/*
 * A fragment that lets the user choose a kind of test for the exam named in the hosting activity's
 * intent, and then opens the matching test list. onCreateView reads the exam context from the
 * intent extras and the registered user from DBAdapter into fields. It then sets which buttons are
 * visible, fills the sponsor card, starts ads and wires each button. Every button, and the
 * change-user menu item, builds an Intent to AllTestListActivity or Scholarship. That Intent
 * forwards the same exam context under a different TYPE string. The click handlers and the menu
 * read fields filled in onCreateView, so they depend on that method having run first.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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

import java.util.ArrayList;

public class SelectTestTypeFragment extends Fragment {
    View v;
    /**
     * Read from the incoming intent and passed unchanged to every screen this fragment opens,
     * together with refreshTestList.
     */
    int testId;
    int refreshTestList;
    Button defaultTestButton, customTestButton, modelTestButton, chapterTestButton;
    String activeExamGroup,activeExam, classId;
    /**
     * These keys serve both to read the incoming intent and to write each outgoing one, so the
     * exam and test id keep the same extra names on both sides.
     */
    public static final String ACTIVE_EXAM = "activeExam";
    public static final String ACTIVE_TEST_ID = "activeTestId";
    TextView tv;
    String usertype;
    /**
     * Never reassigned, so every outgoing intent carries ExamType "0".
     */
    String examType="0";
    private String udsicode;
    Context mContext;

    DBAdapter adapter;
    String mobileNo;
    /**
     * Set in initAds during onCreateView; onResume and onPause call it without a null check, so
     * they rely on that assignment having happened.
     */
    private AdView mAdView;
    CardView cardView_sponsor;
    TextView sponsor_details_txt;
    ImageView sponsor_details_img;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_select_test_type2, container, false);
        mContext=getContext();

        adapter = new DBAdapter(getActivity());
        // A second open adapter is kept for the custom-test click handler, which captures it and
        // reads the user type again at click time.
        DBAdapter adapter1 = new DBAdapter(getActivity());
        adapter.open();
        adapter1.open();

        usertype = adapter.getRegistredUserType();

        udsicode=adapter1.getRegistredUDICES();

        activeExamGroup = getActivity().getIntent().getStringExtra("activeExamGroup");
        classId = getActivity().getIntent().getStringExtra("classId");
        refreshTestList = getActivity().getIntent().getIntExtra("refreshTestList", 0);
        activeExam = getActivity().getIntent().getStringExtra(ACTIVE_EXAM);
        testId = getActivity().getIntent().getIntExtra(ACTIVE_TEST_ID, 0);
        mobileNo = getActivity().getIntent().getStringExtra("MobileNo");

        // Runs after adapter.open() and the inflate, because initAds queries the database and
        // looks up the ad view in v.
        initAds();
        defaultTestButton = v.findViewById(R.id.Default_Test);
        customTestButton = v.findViewById(R.id.Custom_Test);
        modelTestButton = v.findViewById(R.id.Model_Test);
        chapterTestButton = v.findViewById(R.id.Chapter_Test);
        cardView_sponsor=v.findViewById(R.id.card_sponsor);
        sponsor_details_txt=v.findViewById(R.id.txt_sponsor_details);
        sponsor_details_img=v.findViewById(R.id.img_sponsor);


        // Called only after the sponsor views are found, since setSponsorDetails writes to them
        // directly.
        setSponsorDetails();


        try {
            // The custom button stays visible only for the four listed exam codes. A null
            // activeExam or activeExamGroup throws here, and the catch leaves both buttons as the
            // layout defined them.
            if (!activeExam.equals("209") && !activeExam.equals("210") && !activeExam.equals("211") && !activeExam.equals("212"))
                customTestButton.setVisibility(View.INVISIBLE);
            // This check runs second, so for these group or exam codes the custom and chapter
            // buttons end up GONE even if the first check left the custom one visible.
            if (activeExamGroup.equals("135") || activeExamGroup.equals("96") || activeExam.equals("99") || activeExam.equals("98")) {
                customTestButton.setVisibility(View.GONE);
                chapterTestButton.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        tv = v.findViewById(R.id.Defaultid);


        modelTestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SharedPreferences prefs = getContext().getSharedPreferences("userNo", Context.MODE_PRIVATE);
                String mobNoValue = prefs.getString("mobNoValue", "");
                String firstname = prefs.getString("FirstName", "");
                String lastName = prefs.getString("LastName", "");
                String schoolname = prefs.getString("IH", "");
                String division = prefs.getString("division", "");

                // The list opens only when the mobile number and both names are stored in
                // preferences and either a UDISE code or a school name is present. Otherwise the
                // Scholarship form opens so those details can be entered.
                if (!mobNoValue.equals("") && !firstname.equals("") && !lastName.equals("") && (!udsicode.equals("") || !schoolname.equals(""))) {
                    Intent i = new Intent(getActivity(), AllTestListActivity.class);
                    i.putExtra("activeExamGroup", activeExamGroup);
                    i.putExtra("classId", classId);
                    i.putExtra("refreshTestList", refreshTestList);
                    i.putExtra(ACTIVE_EXAM, activeExam);
                    i.putExtra(ACTIVE_TEST_ID, testId);
                    i.putExtra("LoginNumber", mobileNo);
                    i.putExtra("TYPE", "5");
                    i.putExtra("MobileNo", mobileNo);
                    // Both puts use the same key, so this fixed value replaces the mobileNo stored
                    // two lines earlier.
                    i.putExtra("LoginNumber", "9393939393");
                    i.putExtra("QuestionPaperType", 4);
                    i.putExtra("UserMobile", mobNoValue);
                    i.putExtra("FirstName", firstname);
                    i.putExtra("LastName", lastName);
                    i.putExtra("SchoolCode", udsicode);
                    i.putExtra("division", division);
                    i.putExtra("ExamType", examType);

                    startActivity(i);
                } else {
                    Intent intent = new Intent(getActivity(), Scholarship.class);
                    intent.putExtra("activeExamGroup", activeExamGroup);
                    intent.putExtra("classId", classId);
                    intent.putExtra("refreshTestList", refreshTestList);
                    intent.putExtra(ACTIVE_EXAM, activeExam);
                    intent.putExtra(ACTIVE_TEST_ID, testId);
                    intent.putExtra("LoginNumber", mobileNo);
                    intent.putExtra("TYPE", "5");
                    intent.putExtra("MobileNo", mobileNo);
                    intent.putExtra("ExamType", examType);
                    intent.putExtra("SchoolCode", udsicode);
                    intent.putExtra("THEORY", "0");
                    intent.putExtra("division", "division");
                    startActivity(intent);

                }
            }
        });

        chapterTestButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Chapter();
            }
        });

        defaultTestButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Default();
            }
        });



        customTestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Types "2" and "3" open custom tests directly. Type "0" is limited by its saved
                // custom-test count, and any other type only gets the purchase toast.
                if (adapter1.getRegistredUserType().equals("2") || adapter1.getRegistredUserType().equals("3"))
                    Custom();
                else {
                    String activeIndex = adapter1.getRegistredUserNo();
                    adapter1.open();
                    int size = adapter1.getCustomTestCount(activeIndex);
                    if (adapter1.getRegistredUserType().equals("0")) {
                        // The check is inclusive: with 5 saved custom tests a type "0" user still
                        // gets through, while 6 shows the toast.
                        if (size <= 5)
                            Custom();
                        else
                            Toast.makeText(getActivity(), "Purchase Pro Or Pro+ Version for More Custom Test ", Toast.LENGTH_LONG).show();


                    } else
                        Toast.makeText(getActivity(), "Purchase Pro Or Pro+ Version for Custom Test ", Toast.LENGTH_LONG).show();

                }

            }
        });


        try {
            DBAdapter adapter = new DBAdapter(getActivity());
            adapter.open();
            String str = "Default";
            String hh1 = mobileNo;
            // The special number is shown as "Default" instead of the digits. If mobileNo is null,
            // equals throws, the catch swallows it, and the text stays as the layout set it.
            if (hh1.equals("9999999999"))
                hh1 = str;
            tv.setText("You are working under teacher No.:" + hh1);
            adapter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return v;
    }


    /**
     * Ads load only when the database reports user type 0. Otherwise the view is found but no
     * request is made.
     */
    private void initAds() {
        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (adapter.getUserType() == 0)
            mAdView.loadAd(adRequest);
    }
    @Override
    public void onResume() {
        super.onResume();
        mAdView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdView.pause();
    }
    private void setSponsorDetails() {

        // A null result hides the whole card; otherwise the card is shown with the decoded image
        // and the styled text.
        SponsorDetails sponsorDetails=adapter.getSponsorDetails(activeExam);
        if (sponsorDetails!=null) {
            cardView_sponsor.setVisibility(View.VISIBLE);
            sponsor_details_img.setImageBitmap(AddCourse.StringToBitMap(sponsorDetails.getImg()));
            sponsor_details_txt.setText(sponsorDetails.getName());

            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(sponsorDetails.getName());
            // Both spans cover exactly the name's characters, from 0 to its length, so only the
            // name is colored and bold, not the description appended after it.
            ssb.setSpan(new ForegroundColorSpan(0xffcc5500), 0, sponsorDetails.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(new StyleSpan(Typeface.BOLD), 0, sponsorDetails.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append("\n");
            ssb.append(sponsorDetails.getDiscription());
            ssb.append("\n");
            // Type "0" users get a third line reading "Payment Pending" under the description.
            if (adapter.getRegistredUserType().equals("0"))
                ssb.append("Payment Pending");

            // This replaces the plain name set a few lines earlier with the styled name,
            // description and optional payment line.
            sponsor_details_txt.setText(ssb);
        }else
            cardView_sponsor.setVisibility(View.GONE);
    }

    /**
     * Opens the default list (TYPE 1). LoginNumber is the teacher number from the database, and
     * MobileNo and the student's names come from preferences.
     */
    public void Default() {
        SharedPreferences prefs = mContext.getSharedPreferences("userNo", Context.MODE_PRIVATE);
        String mobNoValue = prefs.getString("mobNoValue", "");
        String division = prefs.getString("division", "");
        String firstname = prefs.getString("FirstName", "");
        String lastName = prefs.getString("LastName", "");

        DBAdapter adapter4 = new DBAdapter(getActivity());
        adapter4.open();
        String UserNo = adapter4.getRegistredUserNo();
        // The teacher number, not the registered user's own number, becomes LoginNumber; the
        // registered number goes out as UserMobile.
        String selecteduserNo = adapter4.getTeacherNo();
        Intent i = new Intent(getActivity(), AllTestListActivity.class);
        i.putExtra("activeExamGroup", activeExamGroup);
        i.putExtra("classId", classId);
        i.putExtra("refreshTestList", refreshTestList);
        i.putExtra(ACTIVE_EXAM, activeExam);
        i.putExtra(ACTIVE_TEST_ID, testId);
        i.putExtra("LoginNumber", selecteduserNo);
        i.putExtra("TYPE", "1");
        i.putExtra("MobileNo", mobNoValue);
        i.putExtra("ExamType", examType);
        i.putExtra("SchoolCode", udsicode);
        i.putExtra("UserMobile", UserNo);
        i.putExtra("division", division);
        i.putExtra("FirstName", firstname);
        i.putExtra("LastName", lastName);

        startActivity(i);

        // Closed only after the values are read and the intent is handed off, since the extras
        // were copied out of the database first.
        adapter4.close();
    }

    /**
     * Opens the chapter list as TYPE 6 with a fixed LoginNumber. Both from and jumpTo are set to
     * "chapter_mcq", and the teacher number from the database is sent as SchoolCode.
     */
    public void Chapter() {
        DBAdapter adapter5 = new DBAdapter(getActivity());
        adapter5.open();
        String selecteduserNo = adapter5.getTeacherNo();
        Intent i = new Intent(getActivity(), AllTestListActivity.class);
        i.putExtra("activeExamGroup", activeExamGroup);
        i.putExtra("classId", classId);
        i.putExtra("refreshTestList", refreshTestList);
        i.putExtra(ACTIVE_EXAM, activeExam);
        i.putExtra(ACTIVE_TEST_ID, testId);
        i.putExtra("LoginNumber", "9191919191");
        i.putExtra("TYPE", "6");
        i.putExtra("MobileNo", mobileNo);
        i.putExtra("ExamType", examType);
        i.putExtra("from", "chapter_mcq");
        i.putExtra("jumpTo", "chapter_mcq");
        i.putExtra("SchoolCode", selecteduserNo);
        i.putExtra("UserMobile", mobileNo);

        startActivity(i);
        adapter5.close();
    }

    /**
     * Opens the custom list as TYPE 2, using the first entry of getloginIdAndUserType as
     * LoginNumber. An empty list makes get(0) throw IndexOutOfBoundsException, and mobileNo fills
     * MobileNo, SchoolCode and UserMobile alike.
     */
    public void Custom() {
        DBAdapter adapter5 = new DBAdapter(getActivity());
        adapter5.open();
        ArrayList<String> loginIdAndUserType = adapter5.getloginIdAndUserType();

        Intent i = new Intent(getActivity(), AllTestListActivity.class);
        i.putExtra("activeExamGroup", activeExamGroup);
        i.putExtra("classId", classId);
        i.putExtra("refreshTestList", refreshTestList);
        i.putExtra(ACTIVE_EXAM, activeExam);
        i.putExtra(ACTIVE_TEST_ID, testId);
        i.putExtra("LoginNumber", loginIdAndUserType.get(0));
        i.putExtra("TYPE", "2");
        i.putExtra("MobileNo", mobileNo);
        i.putExtra("ExamType", examType);
        i.putExtra("SchoolCode", mobileNo);
        i.putExtra("UserMobile", mobileNo);
        startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment never receives onCreateOptionsMenu, so the change-user
        // item would not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.change_user_menu, menu);
    }

    /**
     * The change-user item reopens the Scholarship form as TYPE 5 with THEORY "0" and the current
     * exam context. Every item, handled or not, still returns the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_changeuser) {
            Intent intent = new Intent(getActivity(), Scholarship.class);
            intent.putExtra("activeExamGroup", activeExamGroup);
            intent.putExtra("classId", classId);
            intent.putExtra("refreshTestList", refreshTestList);
            intent.putExtra(ACTIVE_EXAM, activeExam);
            intent.putExtra(ACTIVE_TEST_ID, testId);
            intent.putExtra("LoginNumber", mobileNo);
            intent.putExtra("TYPE", "5");
            intent.putExtra("MobileNo", mobileNo);
            intent.putExtra("ExamType", examType);
            intent.putExtra("THEORY", "0");
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

}
