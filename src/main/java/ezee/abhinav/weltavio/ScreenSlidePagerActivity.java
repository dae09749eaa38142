package ezee.abhinav.weltavio;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ezee.abhinav.Fragments.FragmentQuestionTab;
import ezee.abhinav.Fragments.MCQFragment;

/**
 * Two-page swipe screen: an MCQFragment followed by a FragmentQuestionTab.
 */
public class ScreenSlidePagerActivity extends FragmentActivity
{
    /**
     * The number of pages to show.
     */
    private static final int NUM_PAGES = 2;
    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next pages.
     */
    private ViewPager mPager;
    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        // Instantiate a ViewPager and a PagerAdapter.
        mPager = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerActivity.ScreenSlidePagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(mPagerAdapter);
    }
    @Override
    public void onBackPressed()
    {
        // Back steps through pages before leaving the activity.
        if (mPager.getCurrentItem() == 0) {
            // If the user is currently looking at the first page, allow the system to handle the
            // Back button. This calls finish() on this activity and pops the back stack.
            super.onBackPressed();
        } else {
            // Otherwise, select the previous page.
            mPager.setCurrentItem(mPager.getCurrentItem() - 1);
        }
    }
    /**
     * A pager adapter that shows an MCQFragment followed by a FragmentQuestionTab.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter
    {
        /**
         * FragmentStatePagerAdapter keeps only saved state for pages that are off screen, not
         * their fragments.
         */
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position)
        {
            // getCount is fixed at NUM_PAGES (2), so only position 1 reaches the else branch.
            if(position==0){

                return new MCQFragment();

            }else {
                return new FragmentQuestionTab();
            }
        }
        @Override
        public int getCount() {
            return NUM_PAGES;
        }
    }
}
