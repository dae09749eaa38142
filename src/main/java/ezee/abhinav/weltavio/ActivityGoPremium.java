/*
 * A plan-purchase screen with PREMIUM and PRO tabs, each backed by a fragment in a ViewPager.
 * Changing tabs recolours the three buy buttons and the tab indicator to match that plan type.
 * Tapping a buy button opens the class-selection screen, passing the user type taken from the
 * current tab and the duration taken from the button's text. getids must run first, because the
 * pager setup, the tab wiring and the click listeners all use the fields it assigns.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ActivityGoPremium extends AppCompatActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener {
    TabLayout tabLayout;
    ViewPager vp_paidUser, vp_img_slider;
    Button buy_one_month, buy_one_year, buy_six_month;
    ImageView closeImgPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_premium);
        // Every later call in onCreate reads the fields assigned here.
        getids();
        setupViewPager(vp_paidUser);
        // Runs after the adapter is set, so the tabs take their titles from getPageTitle.
        tabLayout.setupWithViewPager(vp_paidUser);
        setSlider();
        premiumUserFragment premiumFragment = new premiumUserFragment();
        proUserFragment proFragment = new proUserFragment();
        // Set after the first tab is already selected, so that initial selection does not reach
        // onTabSelected; the buttons keep their layout backgrounds until the user changes tabs.
        tabLayout.setOnTabSelectedListener(this);
        buy_one_month.setOnClickListener(this);
        buy_six_month.setOnClickListener(this);
        buy_one_year.setOnClickListener(this);
    }

    private void getids() {
        tabLayout = findViewById(R.id.tabs);
        vp_paidUser = findViewById(R.id.vp_paidUser);
        buy_one_month = findViewById(R.id.buy_one_month);
        buy_one_year = findViewById(R.id.buy_one_year);
        buy_six_month = findViewById(R.id.buy_six_month);
    }

    /**
     * The order of the addFragment calls fixes the tab positions: PREMIUM is 0 and PRO is 1, which
     * is what onTabSelected and selectClass rely on.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new premiumUserFragment(), "PREMIUM");
        adapter.addFragment(new proUserFragment(), "PRO");
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 (PREMIUM) uses gradient_bg and articlecolor, and position 1 (PRO) uses
        // gradient_bg_gold and gold. Both sides of the SDK check make identical calls.
        switch (tab.getPosition()) {
            case 0:
                buy_one_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));
                buy_one_year.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));
                buy_six_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabLayout.setTabTextColors(getResources().getColor(R.color.counter_text_bg), getResources().getColor(R.color.articlecolor));
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.articlecolor));
                } else {
                    tabLayout.setTabTextColors(getResources().getColor(R.color.counter_text_bg), getResources().getColor(R.color.articlecolor));
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.articlecolor));
                }
                break;
            case 1:
                buy_one_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_gold));
                buy_one_year.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_gold));
                buy_six_month.setBackgroundDrawable(getResources().getDrawable(R.drawable.gradient_bg_gold));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabLayout.setTabTextColors(getResources().getColor(R.color.counter_text_bg), getResources().getColor(R.color.gold));
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.gold));
                } else {
                    tabLayout.setTabTextColors(getResources().getColor(R.color.counter_text_bg), getResources().getColor(R.color.gold));
                    tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.gold));
                }
                break;
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Keeps two parallel lists that addFragment grows together, so index i gives both the page
     * fragment and its tab title.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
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
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Each button passes itself to selectClass, so the plan name sent on is that button's label.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.buy_one_month:
                startActivity(selectClass(buy_one_month));
                break;
            case R.id.buy_one_year:
                startActivity(selectClass(buy_one_year));

                break;
            case R.id.buy_six_month:
                startActivity(selectClass(buy_six_month));
                break;
        }
    }

    /** The class choice, told the plan: the user type of the tab shown and the duration of the button tapped. */
    private Intent selectClass(Button plan) {
        // Only position 1, the PRO tab, gives "Pro User". Any other value, including -1 when no
        // tab is selected, gives "Premium User".
        return new Intent(getBaseContext(), ActivitySelectActiveClass.class)
                .putExtra("userType", tabLayout.getSelectedTabPosition() == 1 ? "Pro User" : "Premium User")
                .putExtra("userPlan", plan.getText().toString());
    }

    private void setSlider() {
    }
}
