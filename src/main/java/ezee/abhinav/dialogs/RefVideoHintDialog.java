/*
 * Dialog fragment that shows the reference-video hint in two tabs, Marathi and English. Each tab
 * is a DialogTabbedFragment with its own translated labels for a don't-show-again prompt, yes and
 * no buttons and a title. onCreateView fills the pager adapter with both pages and then links the
 * tab strip to the pager.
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

public class RefVideoHintDialog extends DialogFragment {
    TabLayout tabLayout;
    ViewPager viewPager;

    public static RefVideoHintDialog newInstance() {
        return new RefVideoHintDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_tabbed, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.masterViewPager);

        // The child fragment manager is used because the pages live inside this fragment.
        DialogTabbedAdapter adapter = new DialogTabbedAdapter(getChildFragmentManager());
        // Both pages receive this fragment's dialog and the same "ref_id" argument; only the text
        // and labels differ between the tabs.
        adapter.addFragment("मराठी", DialogTabbedFragment.createInstance(getString(R.string.app_ref_hint_hm_m),
                "हे पॉपअप पुन्हा दर्शवू नका." , "हो", "नाही", " सुचना",
                getDialog(), "ref_id"));
        adapter.addFragment("English", DialogTabbedFragment.createInstance(getString(R.string.app_ref_hint_hm_e),
                "Don't show this popup again.", "Yes", "No",
                " Information", getDialog(), "ref_id"));
        viewPager.setAdapter(adapter);
        // This runs after setAdapter so that the tabs are built from the two pages already added.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
