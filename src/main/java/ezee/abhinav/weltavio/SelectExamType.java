package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Test types of one exam: an MCQ tab (SelectTestTypeFragment) and a theory tab
 * (SelectTheoryTypeFragment). Both fragments read activeExamGroup, classId, refreshTestList,
 * activeExam, activeTestId and MobileNo from this screen's intent.
 */
public class SelectExamType extends AppCompatActivity {

    /** The two tabs' fragments. */
    static final String[] TAB_FRAGMENTS = {SelectTestTypeFragment.class.getName(),
            SelectTheoryTypeFragment.class.getName()};
    static final String[] TAB_TITLES = {"MCQ", "Theory"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exam_type);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewPager viewPager = findViewById(R.id.viewpager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager.setAdapter(new ExamTypePagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    class ExamTypePagerAdapter extends FragmentPagerAdapter {
        ExamTypePagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            return getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), TAB_FRAGMENTS[position]);
        }

        @Override
        public int getCount() {
            return TAB_FRAGMENTS.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TAB_TITLES[position];
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
