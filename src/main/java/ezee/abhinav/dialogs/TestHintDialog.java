/*
 * A dialog fragment with two language tabs for a test hint, Marathi first and English second.
 * onCreateView adds one DialogTabbedFragment per language to a DialogTabbedAdapter on the child
 * fragment manager. It then binds that adapter to the ViewPager and builds the tabs from it. It
 * uses the same dialog_tabbed layout as the share dialog, with "don't show this popup again"
 * wording instead.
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

public class TestHintDialog  extends DialogFragment{
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Factory used in place of a constructor with arguments; no arguments bundle is set.
     */
    public static TestHintDialog newInstance() {
        return new TestHintDialog();
    }
    public TestHintDialog() {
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
        // The child fragment manager keeps the page fragments scoped to this dialog.
        DialogTabbedAdapter dialogTabbedAdapter=new DialogTabbedAdapter(getChildFragmentManager());
        // Marathi is added first, so it is the tab selected when the dialog opens. Both pages pass
        // the literal "ref_id" after the Dialog argument.
        dialogTabbedAdapter.addFragment("मराठी",DialogTabbedFragment.createInstance(
                getString(R.string.app_test_hint_hm_m),
                "हे पॉपअप पुन्हा दर्शवू नका.",
                "हो",
                "नाही",
                " सुचना",getDialog(),"ref_id"));

        // English page with the same argument order: message, checkbox text, yes label, no label,
        // title, dialog and the literal "ref_id".
        dialogTabbedAdapter.addFragment("English",DialogTabbedFragment.createInstance(
                getString(R.string.app_test_hint_hm_e),
                "Don't show this popup again.",
                "Yes",
                "No",
                " Information",getDialog(),"ref_id"));

        viewPager.setAdapter(dialogTabbedAdapter);
        // Called after setAdapter so the tab titles come from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        return view;
    }
}
