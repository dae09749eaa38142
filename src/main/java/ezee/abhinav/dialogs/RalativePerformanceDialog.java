/*
 * Collects the scope for a relative-performance report, either state, district or single school,
 * in an alert dialog and reports the choice through RelativePerformanceInterface. show builds and
 * displays the dialog, and then initComponents looks up its views and attaches the listeners.
 * Spinner selections call into SDKPresenter, which fills the lists back through setStateSpinner
 * and setDistrictSpinner. When Ok is pressed, getRelativePerformance stores the chosen type,
 * stateid, districtid or udiseCode in fields and calls DownloadResult(type); the getters then
 * expose these values.
 */
package ezee.abhinav.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import ezee.abhinav.weltavio.R;
import ezee.abhinav.presenter.SDKPresenter;

import java.util.ArrayList;

public class RalativePerformanceDialog implements AdapterView.OnItemSelectedListener, SDKPresenter.SDKView,
        RadioGroup.OnCheckedChangeListener {

    private Activity mActivity;
    private Context mContext;
    private AlertDialog dialog;
    private Spinner spinner_type, spinner_state_wise, spinner_district_wise;
    private EditText Edit_Schoolcode;
    private LinearLayout layout_state, layout_district, layout_hmnumber;
    private SDKPresenter sdkPresenter;
    private RadioButton radioMobileNo, radioSchoolCode;
    private RadioGroup radioGroup;
    RelativePerformanceInterface anInterface;
    /**
     * type holds a position in spinner_type, where 0 is the unselected entry. stateid, districtid
     * and udiseCode keep 0, 0 and "0" until Ok stores a choice.
     */
    int type;
    int stateid = 0;
    int districtid = 0;
    String udiseCode = "0";

    public RalativePerformanceDialog(Activity activity, Context context, RelativePerformanceInterface relativePerformanceInterface) {
        mActivity = activity;
        mContext = context;
        anInterface = relativePerformanceInterface;
        sdkPresenter = new SDKPresenter(mContext, this);
    }

    public void show() {
        dialog = new AlertDialog.Builder(mActivity)
                .setTitle(mContext.getString(R.string.str_relative_performance))
                .setView(R.layout.layout_relative_performance)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The spinners and text field still hold their values after dismiss, so
                        // getRelativePerformance can read them afterwards.
                        dialog.dismiss();
                        getRelativePerformance();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialog.show();

        // This must follow dialog.show(), because the layout passed to setView is only inflated
        // when the dialog is shown; earlier lookups would find no views.
        initComponents();
    }

    private void getRelativePerformance() {
        /*  Types:-
                    1 - > statewise
                    2 - > districtwise
                    3 - > schoolwise
        */
        type = spinner_type.getSelectedItemPosition();
        // Position 0 matches no case, so pressing Ok with no type chosen calls nothing. Each case
        // updates only its own fields, so a school-wise request keeps any stateid left over from
        // an earlier state-wise one.
        switch (type) {
            case 1:
                stateid = sdkPresenter.getStateId(spinner_state_wise.getSelectedItem().toString());
                anInterface.DownloadResult(type);
                break;
            case 2:
                stateid = sdkPresenter.getStateId(spinner_state_wise.getSelectedItem().toString());
                // The district lookup is scoped by the state id computed on the line before, so
                // the two steps must stay in this order.
                districtid = sdkPresenter.getDistrictId(spinner_district_wise.getSelectedItem().toString(), stateid);
                anInterface.DownloadResult(type);
                break;
            case 3:
                // The text is stored exactly as typed. Depending on the checked radio it may be a
                // school code or a mobile number, and it may be empty.
                udiseCode = Edit_Schoolcode.getText().toString();
                anInterface.DownloadResult(type);
                break;
        }

    }

    private void initComponents() {
        spinner_type = dialog.findViewById(R.id.spinner_type);
        spinner_state_wise = dialog.findViewById(R.id.spinner_state_wise);
        spinner_district_wise = dialog.findViewById(R.id.spinner_district_wise);
        radioMobileNo = dialog.findViewById(R.id.radioMobileNo);
        radioSchoolCode = dialog.findViewById(R.id.radioSchoolCode);
        Edit_Schoolcode = dialog.findViewById(R.id.Edit_Schoolcode);
        layout_state = dialog.findViewById(R.id.layout_state);
        layout_district = dialog.findViewById(R.id.layout_district);
        layout_hmnumber = dialog.findViewById(R.id.layout_hmnumber);
        radioGroup = dialog.findViewById(R.id.radioGroup);

        spinner_type.setOnItemSelectedListener(this);
        spinner_state_wise.setOnItemSelectedListener(this);
        spinner_district_wise.setOnItemSelectedListener(this);
        // The code field is filled here, before the radio group listener is attached below. That
        // order means setChecked calls inside setEdit_Schoolcode do not re-enter through
        // onCheckedChanged.
        setEdit_Schoolcode(0);

        radioGroup.setOnCheckedChangeListener(this);


    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.spinner_type:
                // Any real scope choice reloads the state list through the presenter.
                if (position != 0) {
                    sdkPresenter.setStateSpinner();
                }
                switch (position) {
                    // School-wise scope hides both location rows and shows the radio group and the
                    // code field.
                    case 3:
                        layout_district.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.VISIBLE);
                        layout_hmnumber.setVisibility(View.VISIBLE);
                        layout_state.setVisibility(View.GONE);
                        break;
                    // District scope does not show the district row here; it appears once the
                    // state spinner reports a selection.
                    case 2:
                        radioGroup.setVisibility(View.GONE);
                        layout_state.setVisibility(View.VISIBLE);
                        layout_hmnumber.setVisibility(View.GONE);
                        break;
                    case 1:
                        layout_district.setVisibility(View.GONE);
                        radioGroup.setVisibility(View.GONE);
                        layout_state.setVisibility(View.VISIBLE);
                        layout_hmnumber.setVisibility(View.GONE);
                        break;
                }
                break;
            case R.id.spinner_state_wise:
                // A real state loads its districts. For district scope the row is also made
                // visible and districts are requested again, even at position 0, so choosing a
                // state under district scope loads districts twice.
                if (position != 0) {
                    sdkPresenter.setDistrictSpinner(spinner_state_wise.getSelectedItem().toString());
                }
                if (spinner_type.getSelectedItemPosition() == 2) {
                    layout_district.setVisibility(View.VISIBLE);
                    sdkPresenter.setDistrictSpinner(spinner_state_wise.getSelectedItem().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    @Override
    public void setStateSpinner(ArrayList<String> stringArrayList, int prev_select) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                R.layout.spinner_item, stringArrayList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_state_wise.setAdapter(adapter);
        // A prev_select of 0 leaves the spinner on its first item, which is the default after
        // setAdapter.
        if (prev_select != 0) {
            spinner_state_wise.setSelection(prev_select);
        }
    }

    @Override
    public void setDistrictSpinner(ArrayList<String> stringArrayList, int prev_select) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mContext,
                R.layout.spinner_item, stringArrayList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_district_wise.setAdapter(adapter);

        if (prev_select != 0) {
            spinner_district_wise.setSelection(prev_select);
        }
    }

    /**
     * Required by SDKPresenter.SDKView; this dialog has no taluka spinner.
     */
    @Override
    public void setTalukaSpinner(ArrayList<String> stringArrayList, int prev_select) {

    }

    /**
     * Before any Ok these getters return the field defaults of 0, 0 and "0", and afterwards the
     * values from the last Ok.
     */
    public int getStateid() {
        return stateid;
    }

    public void setStateid(int stateid) {
        this.stateid = stateid;
    }

    public int getDistrictid() {
        return districtid;
    }

    public void setDistrictid(int districtid) {
        this.districtid = districtid;
    }

    public String getUdiseCode() {
        return udiseCode;
    }

    public void setUdiseCode(String udiseCode) {
        this.udiseCode = udiseCode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Any radio change refills the code field through the radio-driven branch.
        setEdit_Schoolcode(1);
    }


    /**
     * With index 0 this does the first fill: it checks a radio from the values saved in the
     * "userNo" preferences, preferring an 11-character school code over a 10-character mobile
     * number. With any other index it follows the radio already checked. Each branch sets the
     * matching hint and length limit, and restores a saved value only if that value has the
     * expected length; otherwise it clears the field.
     */
    public void setEdit_Schoolcode(int index) {
        SharedPreferences sharedPreferences_user_number = mContext.getSharedPreferences("userNo", Context.MODE_PRIVATE);
        String schoolCode = sharedPreferences_user_number.getString("SchoolCodeSchoolCode", "");
        String ihUserName = sharedPreferences_user_number.getString("ih", "");
        String examGroup = sdkPresenter.getActiveExamGroup();
        if (index == 0) {
            // If the saved school code is empty and the saved number has 10 digits, the mobile
            // radio is checked and the number is shown.
            if (schoolCode.length() == 11 || ihUserName.length() == 10) {
                if (schoolCode.length() == 11) {
                    radioSchoolCode.setChecked(true);
                    Edit_Schoolcode.setText(schoolCode);
                    // Exam group "135" takes an 11-character school code. Any other group takes a
                    // college code of up to 20 characters.
                    if (examGroup.equals("135")) {
                        Edit_Schoolcode.setHint(mContext.getString(R.string.str_school_code_hint));
                        Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        Edit_Schoolcode.setHint(mContext.getString(R.string.str_collage_code));
                        Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }
                } else {
                    radioMobileNo.setChecked(true);
                    Edit_Schoolcode.setText(ihUserName);
                    Edit_Schoolcode.setHint(mContext.getString(R.string.str_hmmobile_hint));
                    Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            } else {
                // Neither saved value has the expected length, so the field is cleared. If no
                // radio is checked, the hint and limit are left unchanged.
                if (radioSchoolCode.isChecked()) {

                    Edit_Schoolcode.setText("");
                    if (examGroup.equals("135")) {
                        Edit_Schoolcode.setHint(mContext.getString(R.string.str_school_code_hint));
                        Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    } else {
                        Edit_Schoolcode.setHint(mContext.getString(R.string.str_collage_code));
                        Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                    }

                } else if (radioMobileNo.isChecked()) {
                    Edit_Schoolcode.setText("");
                    Edit_Schoolcode.setHint(mContext.getString(R.string.str_hmmobile_hint));
                    Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                }
            }
        } else {
            if (radioSchoolCode.isChecked()) {

                if (examGroup.equals("135")) {
                    Edit_Schoolcode.setHint(mContext.getString(R.string.str_school_code_hint));
                    Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                } else {
                    Edit_Schoolcode.setHint(mContext.getString(R.string.str_collage_code));
                    Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                }
                if (schoolCode.length() == 11) {
                    Edit_Schoolcode.setText(schoolCode);
                } else {
                    Edit_Schoolcode.setText("");
                }
            } else if (radioMobileNo.isChecked()) {
                Edit_Schoolcode.setHint(mContext.getString(R.string.str_hmmobile_hint));
                Edit_Schoolcode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                if (ihUserName.length() == 10) {
                    Edit_Schoolcode.setText(ihUserName);
                } else {
                    Edit_Schoolcode.setText("");
                }
            }
        }
    }

    /**
     * Implemented by the caller. This class calls only DownloadResult, passing type 1, 2 or 3.
     */
    public interface RelativePerformanceInterface {
        void DownloadResult(int type);


        void DisplayResult();

    }
}
