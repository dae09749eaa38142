/*
 * Shows two tabs, Referral and Shared, in a ViewPager. The TabLayout takes its tab labels from the
 * pager adapter's titles. When the launching intent carries userno, that extra and name are passed
 * on as arguments to the referral fragment. Two floating buttons open a dialog, and each dialog
 * button starts ActivityContactList with the share channel (1 from fab_whatsApp, 2 from fab_sms)
 * and a target (1 for the positive button, 2 for the neutral one).
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ezee.abhinav.Fragments.FragmentReffaral;
import ezee.abhinav.Fragments.FragmentShared;

import java.util.ArrayList;
import java.util.List;

public class ActivityReffaralShared extends AppCompatActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private FloatingActionButton fab_whatsApp, fab_sms;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reffaral_shared);


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Contacts");
        // mContext must be set before any click can reach ShowShareOption, which uses it for the
        // dialog and the intents.
        mContext = this;
        // setSupportActionBar has to run first, otherwise getSupportActionBar returns null on the
        // next line.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        viewPager = findViewById(R.id.viewpager);
        setupViewPager(viewPager);


        tabLayout = findViewById(R.id.tabs);
        fab_whatsApp = findViewById(R.id.fab_whatsApp);
        fab_sms = findViewById(R.id.fab_sms);

        // Called after setupViewPager has set the adapter, so the tabs are built from its page
        // titles.
        tabLayout.setupWithViewPager(viewPager);

        fab_whatsApp.setOnClickListener(this);
        fab_sms.setOnClickListener(this);

    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        FragmentReffaral mFragmentReffaral = new FragmentReffaral();
        // The arguments are set only when userno is present. name is copied alongside it even if
        // that extra is missing.
        if (getIntent().getStringExtra("userno") != null) {
            Bundle b = new Bundle();
            b.putString("userno", getIntent().getStringExtra("userno"));
            b.putString("name", getIntent().getStringExtra("name"));
            mFragmentReffaral.setArguments(b);
        }
        // The order of addFragment calls decides the tab order: Referral is position 0 and Shared
        // is position 1.
        adapter.addFragment(mFragmentReffaral, "Referral");
        adapter.addFragment(new FragmentShared(), "Shared");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists that addFragment grows together, so one position indexes both the
     * fragment and its title.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_whatsApp:
                ShowShareOption(1);
                break;

            case R.id.fab_sms:
                ShowShareOption(2);
                break;

            default:
                break;
        }
    }

    /**
     * 1st param ; 1=>for whatsApp
     * 2=>for SMS
     */
    public void ShowShareOption(final int share_from) {
        // share_from is final so both button listeners can capture it. The dialog has only a
        // positive and a neutral button, and dismissing it starts nothing.
        new AlertDialog.Builder(mContext)
                .setTitle(R.string.str_select_share_option)
                .setMessage(R.string.str_option_share)
                .setPositiveButton(R.string.str_share_to_teacher, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent(mContext, ActivityContactList.class);
                        mIntent.putExtra(ActivityContactList.SHARE_OPTION, share_from);
                        // The positive button sends target 1, and its label is
                        // str_share_to_teacher.
                        mIntent.putExtra(ActivityContactList.SHARE_OPTION_WITH_WHOME, 1);
                        startActivity(mIntent);
                    }
                })

                .setNeutralButton(R.string.str_share_to_student, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = new Intent(mContext, ActivityContactList.class);
                        mIntent.putExtra(ActivityContactList.SHARE_OPTION, share_from);
                        // The neutral button sends target 2, and its label is
                        // str_share_to_student.
                        mIntent.putExtra(ActivityContactList.SHARE_OPTION_WITH_WHOME, 2);
                        startActivity(mIntent);
                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // After handling the back press it still falls through and returns the superclass result,
        // not true.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
