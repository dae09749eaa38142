/*
 * Inflates the item_notes layout and returns it. initIds runs after inflation but sets nothing up,
 * so only the static layout shows.
 */
package ezee.abhinav.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import ezee.abhinav.weltavio.R;

public class FragmentNotes extends Fragment {
    Context context;
    /**
     * Root view kept from onCreateView for later lookups.
     */
    View v;
    public FragmentNotes() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.item_notes,container,false);

        initIds();

        return v;
    }

    private void initIds() {

    }
}
