/*
 * Builds a tab pager with one fixed first tab followed by one tab per child in the given list.
 * Every page is a new PlaceholderFragment, so only the titles differ: the first comes from a
 * string resource and the rest from each child's name.
 */
package ezee.abhinav.weltavio.ui.main;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
public class SectionsPagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{R.string.tab_text_1, R.string.tab_text_2};
    private final Context mContext;

    ArrayList<ParentBean> al_child_list;
    Activity activity;
    public SectionsPagerAdapter(Context context, FragmentManager fm
            ,ArrayList<ParentBean> child_list, Activity activity) {
        super(fm);
        mContext = context;
        this.al_child_list = child_list;
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Both branches create a PlaceholderFragment without arguments. FragmentPagerAdapter calls
        // this only when it has no fragment stored for the position.
        if(position==0)
        {
            return new PlaceholderFragment();
        }
        else
            return new PlaceholderFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
            // Example: with two children there are three tabs, titled tab_text_1, child 0's name
            // and child 1's name. TAB_TITLES[1] is never read here.
            if (position == 0) {
                return mContext.getResources().getString(TAB_TITLES[position]);
            }
            else
                return al_child_list.get(position-1).getChild_name();

    }

    @Override
    public int getCount() {
        // One fixed tab followed by one tab per child.
        return al_child_list.size() + 1;
    }
}
