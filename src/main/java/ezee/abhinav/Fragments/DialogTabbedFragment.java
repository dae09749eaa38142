package ezee.abhinav.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import ezee.abhinav.weltavio.R;

/**
 * One language page of a tabbed hint dialog: title, message, a "don't show again" check and two
 * buttons that close the parent dialog. A ticked check is kept in the "hint_popup" preferences
 * under the page's code.
 */
public class DialogTabbedFragment extends Fragment implements View.OnClickListener {

    String message, checkText, positive, negative, title, code;
    Dialog parent;
    CheckBox chk_dont_show;

    public static DialogTabbedFragment createInstance(String message, String checkText, String positive,
                                                      String negative, String title, Dialog parent, String code) {
        DialogTabbedFragment fragment = new DialogTabbedFragment();
        fragment.message = message;
        fragment.checkText = checkText;
        fragment.positive = positive;
        fragment.negative = negative;
        fragment.title = title;
        fragment.parent = parent;
        fragment.code = code;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_tabbed, container, false);
        ((TextView) view.findViewById(R.id.txtv_title)).setText(title);
        ((TextView) view.findViewById(R.id.txtv_message)).setText(message);
        chk_dont_show = view.findViewById(R.id.chk_dont_show);
        chk_dont_show.setText(checkText);
        Button btn_positive = view.findViewById(R.id.btn_positive);
        Button btn_negative = view.findViewById(R.id.btn_negative);
        btn_positive.setText(positive);
        btn_negative.setText(negative);
        btn_positive.setOnClickListener(this);
        btn_negative.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (chk_dont_show.isChecked()) {
            SharedPreferences preferences = getContext().getSharedPreferences("hint_popup", Context.MODE_PRIVATE);
            preferences.edit().putBoolean(code, true).apply();
        }
        if (parent != null)
            parent.dismiss();
    }
}
