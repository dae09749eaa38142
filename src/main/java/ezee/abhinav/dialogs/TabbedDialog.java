/*
 * A dialog fragment with two language tabs, English first and Marathi second, each page holding
 * the same kind of share prompt. onCreateView builds a DialogTabbedAdapter on the child fragment
 * manager and adds one DialogTabbedFragment per language. It then links the adapter to the
 * ViewPager and the TabLayout.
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

public class TabbedDialog extends DialogFragment {
    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Factory used in place of a constructor with arguments; no arguments bundle is set.
     */
    public static TabbedDialog newInstance() {
        return new TabbedDialog();
    }
    public TabbedDialog() {
        // Empty constructor is required for DialogFragment
        // Make sure not to add arguments to the constructor
        // Use `newInstance` instead
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_tabbed, container, false);
        tabLayout=view.findViewById(R.id.tabLayout);
        viewPager=view.findViewById(R.id.masterViewPager);
        // The child fragment manager ties the page fragments' lifecycle to this dialog instead of
        // to the hosting activity.
        DialogTabbedAdapter dialogTabbedAdapter=new DialogTabbedAdapter(getChildFragmentManager());
        // The arguments are the message text, the "don't ask again" label, the yes and no labels
        // and the title. They are followed by this fragment's Dialog and the same "4" value that
        // the Marathi page also gets.
        dialogTabbedAdapter.addFragment("English",DialogTabbedFragment.createInstance(
                getString(R.string.app_share_string_e),
                "Don't ask this question again.",
                "Yes",
                "No",
                " Information",getDialog(),"4"));
        // Same message slot as the English page, taken from the Marathi string resource with
        // matching Marathi labels.
        dialogTabbedAdapter.addFragment("मराठी",DialogTabbedFragment.createInstance(
                getString(R.string.app_share_string_m),
                "हा प्रश्न पुन्हा विचारू नका.",
                "हो",
                "नाही",
                " सुचना",getDialog(),"4"));

        viewPager.setAdapter(dialogTabbedAdapter);
        // Must come after setAdapter so the tabs are built from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }
}
