/*
 * Shows the paid-plan screen for one exam. It reads the exam group and exam ids from the launching
 * intent, looks up the exam's display name in resource arrays or the local database, and downloads
 * licence rates from the server into a list of rate beans. A two-tab pager switches between the
 * Premium and Pro categories, and each tab change calls setAmount. setAmount rewrites the buy
 * buttons from the bean whose category matches and stores that category in userType. The app bar's
 * scroll listener reads userType to pick the collapsed colour, and a buy click passes userType,
 * the button's label and the exam details on to PayOnlineActivity.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.LicenceRateBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own tab listener and click listener, so the overrides below serve both the pager
 * tabs and the buy buttons.
 */
public class ActivityPremium extends AppCompatActivity implements TabLayout.OnTabSelectedListener,View.OnClickListener{

    CollapsingToolbarLayout toolbar_layout;
    Toolbar toolbar;
    AppBarLayout app_bar;
    TabLayout tabLayout;
    ViewPager vp_paidUser;
    ViewPager vp_img_slider;
    Button buy_one_month;
    Button buy_one_year;
    Button buy_six_month;
    Button buy_two_month;
    Button buy_three_month;
    /**
     * Filled from the launching intent in onCreate and passed unchanged to the payment screen on
     * every buy click.
     */
    String mobile_no, exam_group_id, exam_id,exam_group_name;
    LicenceRateBean licenceRate;
    /**
     * Created empty in getids and filled only by the server callback, so it stays empty when the
     * device is offline or the request fails, and setAmount then changes nothing.
     */
    ArrayList<LicenceRateBean> al_licrate;
    CheckWifi_MobileConnectClass checkInternet;
    /**
     * Starts as the Premium category and is replaced by the category of whichever bean setAmount
     * last matched. The scroll listener reads it to choose colours, and each buy click sends it
     * on; userPlan holds the label text of the clicked button.
     */
    String userType = "Premium User",userPlan;
    ImageView closeImgPremium;
    DBAdapter db;

    public enum State
    {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_premium);
        toolbar = findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        /******GET EXAM DETAILS FROM INTENT**********/
        Intent intent=getIntent();
        exam_group_id = intent.getStringExtra("Exam_Group_ID");
        exam_id = intent.getStringExtra("Exam_ID");
        // Both ids are parsed as ints before the lookup, and the name returned is null whenever
        // the lookup fails.
        exam_group_name = getExamName(Integer.parseInt(exam_group_id),Integer.parseInt(exam_id));
        Log.i("\nEXTRAS IN PREMIUM =>","\ngrpid "+exam_group_id+"\nexmid "+exam_id+"\ngrpname "+exam_group_name);
        mobile_no = intent.getStringExtra("Mobile_NO");
        // Creates checkInternet, al_licrate and the view references, so it has to run before the
        // connectivity check, the rate request and the pager setup that follow.
        getids();
        /*************CHECK INTERNET AVAIL*********/
        if(!checkInternet.checkConnectivity())
        {
            checkInternet.noNetwork();
        }
        else
        {
            // The request is asynchronous, so the buy buttons get their prices later, inside the
            // callback, not before onCreate returns.
            serviceGetLicRate();
        }
        // The adapter order puts Premium at tab 0 and Pro at tab 1, which is the order
        // onTabSelected switches on.
        setupViewPager(vp_paidUser);
        tabLayout.setupWithViewPager(vp_paidUser);
        // Once registered, every tab change calls setAmount again, so the buttons and userType
        // follow the selected tab.
        tabLayout.setOnTabSelectedListener(this);

        /**********BUY BUTTON CLICK************/
        buy_one_month.setOnClickListener(this);
        // Only the one-, six- and twelve-month buttons are registered here, matching the three
        // cases handled in onClick.
        buy_six_month.setOnClickListener(this);
        buy_one_year.setOnClickListener(this);

        // Recolour the status bar and toolbar as the app bar collapses or expands
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // Gives the fraction of the collapsing layout scrolled away; for example an offset
                // of -200 on a 400-pixel layout gives 0.5, while -100 gives 0.25.
                double len=((double) Math.abs(verticalOffset))/toolbar_layout.getHeight();
                Log.i("len",len+"");
                // Above 0.38 the bar counts as collapsed and gets a solid colour and title; at
                // 0.38 or below it goes back to transparent.
                if (len> 0.38 ) {
                    // Colour follows the category set by setAmount; a userType other than these
                    // two strings leaves the collapsed bar as it was.
                    if(userType.equals("Premium User")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            // Setting the status bar colour needs Lollipop or later and the flag
                            // above that lets the window draw system bar backgrounds.
                            window.setStatusBarColor(getResources().getColor(R.color.articlecolor));
                        }
                        toolbar_layout.setTitle(getResources().getString(R.string.title_activity_premium));
                        toolbar_layout.setContentScrimColor(getResources().getColor(R.color.articlecolor));
                    }
                    else if(userType.equals("Pro User"))
                    {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Window window = getWindow();
                            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                            window.setStatusBarColor(getResources().getColor(R.color.gold));
                        }
                        toolbar_layout.setTitle(getResources().getString(R.string.title_activity_premium));
                        toolbar_layout.setContentScrimColor(getResources().getColor(R.color.gold));
                    }
                } else  {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = getWindow();
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getResources().getColor(R.color.transparent));
                    }
                    toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
                    toolbar_layout.setTitle("");
                }
            }
        });
    }
    /**
     * Picks a pair of parallel resource arrays (exam values and exam names) by group id, finds the
     * exam id's text in the value list and returns the name at the same index. For example, values
     * ["5","9"] with names ["A","B"] and exam id 9 give index 1, which returns "B". A group id not
     * listed leaves both lists null, and an exam id missing from the values gives index -1. In
     * both cases the exception that follows is caught and null is returned.
     */
    private String getExamName(int Sublevel1, int Sublevel2)
    {
        String ExamName = null;
        List<String> examValueList = null,examNameList = null;
        try{
            switch (Sublevel1)
            {
                case 177:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.Skill_Test_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.Skill_Test_key));
                    break;
                case 178:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.Teacher_Training_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.Teacher_Training_key));
                    break;
                case 183:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.Social_Welfare_courses_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.Social_Welfare_courses_key));
                    break;
                case 231:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.BE_CSE_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.BE_CSE_key));
                    break;
                case 232:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.BE_MECHANICAL_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.BE_MECHANICAL_key));
                    break;
                case 233:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.BE_ETC_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.BE_ETC_key));
                    break;
                case 257:
                    // Group 257 depends on the database: with no dynamic exams stored it falls
                    // back to the full static arrays.
                    ArrayList<String> arr_dynamicExam = db.getDynamicExam();

                    if(arr_dynamicExam.size() == 0) {
                        examValueList = Arrays.asList(getResources().getStringArray(
                                R.array.Group_Of_Exam1_value));
                        examNameList = Arrays.asList(getResources().getStringArray(
                                R.array.Group_Of_Exam1_key));
                    }
                    else {
                        // Keep only the exam values that the database lists as dynamic exams
                        List<String> examValueList1= Arrays.asList(getResources().getStringArray(
                                R.array.Group_Of_Exam1_value));
                        List<String> examNameList1= Arrays.asList(getResources().getStringArray(
                                R.array.Group_Of_Exam1_key));
                        ArrayList<Integer> posArray=new ArrayList<>();

                        // Positions are collected in the database's order, and values absent from
                        // the resource array are skipped.
                        for(String valName:arr_dynamicExam)
                        {
                            if(examValueList1.contains(valName))
                            {
                                posArray.add(examValueList1.indexOf(valName));
                            }
                        }
                        examValueList = new ArrayList<>();
                        for(int pos:posArray)
                        {
                            examValueList.add(examValueList1.get(pos));
                        }
                        // Names come from the database, not from the resource keys, so the lookup
                        // below pairs them with the filtered values by index; the two lists must
                        // line up one to one.
                        examNameList = db.getDynamicExamNameList();
                    }
                    break;
                case 96:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.Schorships_exam_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.Schorships_exam_key));
                    break;
                case 110:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.Computer_Courses_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.Computer_Courses_key));
                    break;
                case 135:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.zero_to_tenth_exam_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.zero_to_tenth_exam_key));
                    break;
                case 141:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.Engineering_Entrance_exam_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.Engineering_Entrance_exam_key));
                    break;
                case 142:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.Medical_Entrance_exam_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.Medical_Entrance_exam_key));
                    break;
                case 143:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.MahaTet_Exam_exam_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.MahaTet_Exam_exam_key));
                    break;
                case 455:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.PreFouGKJEENEET_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.PreFouGKJEENEET_key));
                    break;
                case 1430:
                    examValueList = Arrays.asList(getResources().getStringArray(
                            R.array.Compitative_exams_value));
                    examNameList = Arrays.asList(getResources().getStringArray(
                            R.array.Compitative_exams_key));
                    break;
            }
            String Sublevel2_VAL = String.valueOf(Sublevel2);
            // Passing the id as a string is needed because the value arrays hold text, so indexOf
            // would not match an Integer.
            ExamName = examNameList.get(examValueList.indexOf(Sublevel2_VAL));
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        return ExamName;
    }


    /*******************GET LICENCE RATES FROM SERVER*******************/
    private void serviceGetLicRate() {
        if(!exam_group_id.equals(null) && !exam_id.equals(null))
        {
            // Both ids travel as query parameters, so the server returns rates only for this exam.
            String url = "https://api.example/ExamGroup.svc/DownloadLicenseRateList?Sublevel1=" + exam_group_id + "&Sublevel2=" + exam_id;
            Log.i("URL=>",url+"");

            // Ion loads the URL off the main thread and delivers the body as a string to
            // onCompleted. The exception argument is not inspected there; only a null response is
            // treated as failure.
            Ion.with(getApplicationContext())
                    .load(url)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String response) {
                            try {
                                if (response != null)
                                {
                                    JSONObject object = new JSONObject(response);
                                    // The result field holds JSON array text inside a string, so
                                    // it is parsed a second time on the next lines.
                                    String licRateListString = object.getString("DownloadLicenseRateListResult");
                                    Log.i("Downloaded Licence Rate ==>", licRateListString + "");
                                    JSONArray licRateArray = new JSONArray(licRateListString);
                                    JSONObject licRateErrObj = licRateArray.getJSONObject(0);
                                    // The first element carries the status fields: NoData equal to
                                    // 107 or Error equal to 105 shows Server Error. If either key
                                    // is absent, getString throws a JSONException, which ends up
                                    // in the Error toast below.
                                    if(!licRateErrObj.getString("NoData").equals("107") && !licRateErrObj.getString("Error").equals("105"))
                                    {
                                        JSONObject licRate_jObj;
                                        // Every element, including the first one checked above,
                                        // becomes a bean; a missing field in any row throws and
                                        // stops the loop at that row.
                                        for(int i=0; i< licRateArray.length(); i++)
                                        {
                                            licRate_jObj = licRateArray.getJSONObject(i);

                                            // A fresh bean per row; the licenceRate field is left
                                            // holding the last row once the loop ends.
                                            licenceRate = new LicenceRateBean();
                                            licenceRate.setExamGroup(licRate_jObj.getString("sublevel1"));
                                            licenceRate.setExamName(licRate_jObj.getString("Sublevel2"));
                                            licenceRate.setCategory(licRate_jObj.getString("Category"));
                                            licenceRate.setSchemeValidity(licRate_jObj.getString("SchemeValidity"));
                                            licenceRate.setOneMonth(licRate_jObj.getString("OneMonth"));
                                            licenceRate.setTwoMonth(licRate_jObj.getString("TwoMonth"));
                                            licenceRate.setThreeMonth(licRate_jObj.getString("ThreeMonth"));
                                            licenceRate.setSixMonth(licRate_jObj.getString("SixMonth"));
                                            licenceRate.setTwelveMonth(licRate_jObj.getString("TwelveMonth"));
                                            licenceRate.setScheme(licRate_jObj.getString("Scheme"));

                                            al_licrate.add(licenceRate);
                                        }
                                        // Fills the buttons with Premium prices, matching tab 0,
                                        // which the pager shows first.
                                        setAmount("Premium User");
                                    }
                                    else
                                        Toast.makeText(ActivityPremium.this,"Server Error",Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    Toast.makeText(ActivityPremium.this, "No Data Found", Toast.LENGTH_SHORT).show();
                                }
                            }catch (JSONException j)
                            {
                                Log.i("JSONException=>",""+j);
                                Toast.makeText(ActivityPremium.this,"Error",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
        else
        {
            // Shown when the request is not made, so the rate list stays empty and the buttons
            // keep their layout text.
            Toast.makeText(this, "Active Class Not Found", Toast.LENGTH_SHORT).show();
        }
    }

    /***********GET ALL IDS********/
    private void getids() {
        // Looks up every view used later and creates the rate list, the connectivity helper and
        // the database adapter.
        tabLayout = findViewById(R.id.tabs);
        vp_paidUser = findViewById(R.id.vp_paidUser);
        buy_one_month = findViewById(R.id.buy_one_month);
        buy_one_year = findViewById(R.id.buy_one_year);
        buy_six_month = findViewById(R.id.buy_six_month);
        app_bar = findViewById(R.id.app_bar);
        toolbar_layout = findViewById(R.id.toolbar_layout);

        buy_two_month = findViewById(R.id.buy_two_month);
        buy_three_month = findViewById(R.id.buy_three_month);
        al_licrate = new ArrayList<>();
        checkInternet = new CheckWifi_MobileConnectClass(this);
        db = new DBAdapter(this);
    }

    /********SETUP VIEW PAGER***********/

    private void setupViewPager(ViewPager viewPager) {
        // Fragments are added in tab order, since the adapter returns them by position.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new premiumUserFragment(), "PREMIUM USER");
        adapter.addFragment(new proUserFragment(), "PRO USER");
        viewPager.setAdapter(adapter);
    }
    /********TAB SELECTED LISTENERS**************/
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 is the Premium tab and position 1 the Pro tab, in the order setupViewPager
        // added them. Each case reloads prices for its category, then recolours all five buy
        // buttons and the tab text and indicator: the default colour for Premium, gold for Pro.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                setAmount("Premium User");
                buy_one_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));
                buy_two_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));
                buy_three_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));
                buy_six_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));
                buy_one_year.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabLayout.setTabTextColors(
                            getResources().getColor(R.color.counter_text_bg),
                            getResources().getColor(R.color.articlecolor)
                    );
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.articlecolor));
                } else {
                    tabLayout.setTabTextColors(
                            getResources().getColor(R.color.counter_text_bg),
                            getResources().getColor(R.color.articlecolor)
                    );
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.articlecolor));
                }
                break;
            case 1:
                setAmount("Pro User");
                buy_one_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_gold));
                buy_two_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_gold));
                buy_three_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_gold));
                buy_six_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_gold));
                buy_one_year.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_gold));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabLayout.setTabTextColors(
                            getResources().getColor(R.color.counter_text_bg),
                            getResources().getColor(R.color.gold)
                    );
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.gold));
                } else {
                    tabLayout.setTabTextColors(
                            getResources().getColor(R.color.counter_text_bg),
                            getResources().getColor(R.color.gold)
                    );
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.gold));
                }
                break;
        }
    }

    /*************SET AMOUNT ON BUTTON *********/
    private void setAmount(String amtType) {
        // Scans every bean rather than stopping at the first match, so if two beans share a
        // category the later one's prices win. With no match, the buttons and userType keep their
        // previous state.
        for (int i = 0; i < al_licrate.size(); i++) {
            LicenceRateBean rateBean = al_licrate.get(i);
            // The requested category is trimmed before comparing; the bean's category is compared
            // as stored.
            if (rateBean.getCategory().equals(amtType.trim())) {
                userType = rateBean.getCategory();
                // A price string of exactly "0" hides that plan's button; any other value shows it
                // with the price. For example, "199" becomes "₹ 199 /-" over "1 Month".
                if (rateBean.getOneMonth().equals("0"))
                    buy_one_month.setVisibility(View.GONE);
                else {
                    buy_one_month.setVisibility(View.VISIBLE);
                    buy_one_month.setText("\u20B9 " + rateBean.getOneMonth() + " /-\n1 Month");
                }

                if (rateBean.getTwoMonth().equals("0"))
                    buy_two_month.setVisibility(View.GONE);
                else {
                    buy_two_month.setVisibility(View.VISIBLE);
                    buy_two_month.setText("\u20B9 " + rateBean.getTwoMonth() + " /-\n2 Month");
                }

                if (rateBean.getThreeMonth().equals("0"))
                    buy_three_month.setVisibility(View.GONE);
                else {
                    buy_three_month.setVisibility(View.VISIBLE);
                    buy_three_month.setText("\u20B9 " + rateBean.getThreeMonth() + " /-\n3 Month");
                }

                if (rateBean.getSixMonth().equals("0"))
                    buy_six_month.setVisibility(View.GONE);
                else {
                    buy_six_month.setVisibility(View.VISIBLE);
                    buy_six_month.setText("\u20B9 " + rateBean.getSixMonth() + " /-\n6 Month");
                }

                if (rateBean.getTwelveMonth().equals("0"))
                    buy_one_year.setVisibility(View.GONE);
                else {
                    buy_one_year.setVisibility(View.VISIBLE);
                    buy_one_year.setText("\u20B9 " + rateBean.getTwelveMonth() + " /-\n12 Month");
                }
            }
        }
    }

    /**********BUY BUTTON CLICK*****************/
    @Override
    public void onClick(View view) {

        // Each case does the same thing: it sends the category, the clicked button's full label
        // (price and duration) and the exam details to the payment screen.
        switch (view.getId()) {
            case R.id.buy_one_month:
                // The plan is read from the button text that setAmount wrote, so it reflects the
                // most recently selected tab.
                userPlan = buy_one_month.getText().toString();
                Intent intbuy1 = new Intent(getApplicationContext(), PayOnlineActivity.class);
                intbuy1.putExtra("userType", userType);
                intbuy1.putExtra("userPlan", userPlan);
                intbuy1.putExtra("Exam_Group_Name", exam_group_name);
                intbuy1.putExtra("Exam_Group_ID", exam_group_id);
                intbuy1.putExtra("Exam_ID", exam_id);
                intbuy1.putExtra("Mobile_NO", mobile_no);
                startActivity(intbuy1);
                break;
            case R.id.buy_six_month:
                userPlan = buy_six_month.getText().toString();
                Intent intbuy2 = new Intent(getApplicationContext(), PayOnlineActivity.class);
                intbuy2.putExtra("userType", userType);
                intbuy2.putExtra("userPlan", userPlan);
                intbuy2.putExtra("Exam_Group_Name", exam_group_name);
                intbuy2.putExtra("Exam_Group_ID", exam_group_id);
                intbuy2.putExtra("Exam_ID", exam_id);
                intbuy2.putExtra("Mobile_NO", mobile_no);
                startActivity(intbuy2);
                break;
            case R.id.buy_one_year:
                userPlan = buy_one_year.getText().toString();
                Intent intbuy3 = new Intent(getApplicationContext(), PayOnlineActivity.class);
                intbuy3.putExtra("userType", userType);
                intbuy3.putExtra("userPlan", userPlan);
                intbuy3.putExtra("Exam_Group_Name", exam_group_name);
                intbuy3.putExtra("Exam_Group_ID", exam_group_id);
                intbuy3.putExtra("Exam_ID", exam_id);
                intbuy3.putExtra("Mobile_NO", mobile_no);
                startActivity(intbuy3);
                break;
        }
    }
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /****************************VIEW PAGER ADAPTER ***********************/
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments and titles live in two parallel lists indexed by pager position; addFragment
         * appends to both so their sizes stay equal.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position comes from the pager and is always below getCount, so the index stays in
            // range.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab labels that setupWithViewPager reads for each position.
            return mFragmentTitleList.get(position);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow behaves like the back button and closes this screen.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
