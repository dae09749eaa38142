/*
 * Dialog fragment that shows one hint text in two tabs, Marathi and English. Each tab is a
 * DialogTabbedFragment with its own translated labels for a don't-show-again prompt, yes and no
 * buttons and a title. onCreateView fills the pager adapter with both pages and then links the tab
 * strip to the pager.
 */
package ezee.abhinav.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ezee.abhinav.Fragments.DialogTabbedFragment;
import ezee.abhinav.customadapter.DialogTabbedAdapter;
import ezee.abhinav.weltavio.R;

public class HMFacilitiesDialog extends DialogFragment {
    TabLayout tabLayout;
    ViewPager viewPager;

    public static HMFacilitiesDialog newInstance() {
        return new HMFacilitiesDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_tabbed, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.masterViewPager);

        // The child fragment manager is used because the pages live inside this fragment rather
        // than in the activity.
        DialogTabbedAdapter adapter = new DialogTabbedAdapter(getChildFragmentManager());
        // Both pages receive this fragment's dialog and the same "2" argument; only the text and
        // labels differ between the tabs.
        adapter.addFragment("मराठी", DialogTabbedFragment.createInstance(getString(R.string.app_share_string_hm_m), "हे पॉपअप पुन्हा दर्शवू नका."
                , "हो", "नाही", " सुचना", getDialog(), "2"));
        adapter.addFragment("English", DialogTabbedFragment.createInstance(getString(R.string.app_share_string_hm_e), "Don't show this popup again."
                , "Yes", "No", " Information", getDialog(), "2"));
        viewPager.setAdapter(adapter);
        // This runs after setAdapter so that the tabs are built from the two pages already added.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
