/*
 * Runs a purchase screen. It reads buyer and product details from the launching Intent and fills
 * linked spinners (scheme, then user type, then duration with price) from the local DBAdapter. The
 * chosen price minus a discount shows in a read-only amount field. Pay checks that the amount is
 * filled and a network is connected, then offers two payment choices. Picking one forwards the
 * collected values to the matching payment activity and closes this screen. An Intent flag of 1
 * hides the scheme picker and locks the user type and duration spinners.
 */
package com.belsatia.androidkit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.LicenceRateBean;
import ezee.abhinav.weltavio.ActivityCashFree;
import ezee.abhinav.weltavio.ActivityRazorPay;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Implements both listener interfaces so a single onItemSelected and a single onClick serve every
 * spinner, the pay button and the dialog options, each dispatching on the view id.
 */
public class GotoPayment extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    TextView examName;
    EditText edtAmt;
    Button btnPay;
    String EmailId, ProductId, UserType, Amount, MobileNo, FName, LName, ProductName, TxnID, DeviceId, ExamId;
    String prod_url, postData, Response = "null";
    HashMap<String, String> _mAllParameters = new HashMap<>();
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    DBAdapter adapter;
    private Dialog dialog;
    Spinner spinner_userType, spinnerCatagory, schemeSpinner;
    private ArrayList<String> list, catagoryList, schemesList;
    private String actualAmount, partial, category, expiryDate, examination, scheme, combo;
    /**
     * Whole-number discount from the "discount" extra, defaulting to 0, subtracted from the
     * selected duration price.
     */
    private int discountAmount;
    private String examGroup;
    /**
     * Set from the "flag" extra; 1 means locked mode (scheme section hidden, spinners disabled),
     * anything else shows the scheme picker.
     */
    private int flag = 0;
    private LinearLayout linearScheme;
    private LicenceRateBean licenceRateBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goto_payment);
        // The DB adapter must exist before addItemToSpinner and the list queries below.
        // getIntentData must run before addItemToSpinner because flag and ExamId decide what gets
        // loaded.
        adapter = new DBAdapter(getApplicationContext());
        init();
        getIntentData();
        // The amount can't be typed; it is only filled from the duration spinner selection.
        edtAmt.setFocusable(false);
        examName.setText(getIntent().getStringExtra("ProductName"));
        addItemToSpinner();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btnPay.setOnClickListener(this);
        ArrayList<String> userTypeList = new ArrayList<>();
        // Replaces the user type list set by setAdapterUserType with the categories for the
        // "scheme" extra, with a placeholder at index 0.
        userTypeList = adapter.getListOfCatatgory(getIntent().getStringExtra("scheme"));
        userTypeList.add(0, "Select User Type");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, userTypeList);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_userType.setAdapter(arrayAdapter);
        spinner_userType.setSelection(userTypeList.indexOf(getIntent().getStringExtra("userTypeValueString")));
        // In locked mode the preselected user type and duration can't be changed.
        if (flag == 1) {
            spinner_userType.setEnabled(false);
            spinnerCatagory.setEnabled(false);
        }
    }

    /**
     * The dialog is kept in a field so onClick can dismiss it once an option is tapped. Both
     * option layouts route to this activity's onClick.
     */
    private void setDialog() {
        dialog = new Dialog(this);
        dialog.setTitle("Payment Option");
        View view = LayoutInflater.from(this).inflate(R.layout.item_payment, null);
        dialog.setContentView(view);
        LinearLayout cashFree = view.findViewById(R.id.layout_cashFree);
        LinearLayout razorPay = view.findViewById(R.id.layout_rzp);
        dialog.show();
        cashFree.setOnClickListener(this);
        razorPay.setOnClickListener(this);
    }

    /**
     * Returns true only when the amount field holds text; the content isn't checked further. An
     * empty field also gets a red border.
     */
    private boolean validate() {
        boolean flag = false;
        if (edtAmt.getText().toString().length() == 0) {
            edtAmt.setBackgroundResource(R.drawable.edit_text_red_border);
            flag = false;
        } else
            flag = true;

        return flag;

    }

    private void addItemToSpinner() {
        // The database is opened here, before this method's queries and those in later selection
        // callbacks.
        adapter.open();
        if (flag == 1) {
            linearScheme.setVisibility(View.GONE);
        } else {
            schemesList = new ArrayList<>();
            // Once set, the scheme spinner reports its first item to onItemSelected, which loads
            // the user types for that scheme.
            schemesList = adapter.getListOfSchemes();

            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, schemesList);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
            schemeSpinner.setAdapter(arrayAdapter);
            schemeSpinner.setOnItemSelectedListener(this);
        }

        setAdapterUserType();
    }

    /**
     * Joins entries as key=value pairs separated by '&' in HashMap iteration order, e.g. {a=1,
     * b=2} may give "a=1&b=2". The substring drops the trailing '&'. An empty map makes
     * substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    public String makeWebViewPostParameters(HashMap<String, String> content) {
        Iterator<String> itr = content.keySet().iterator();
        StringBuilder postParam = new StringBuilder();
        while (itr.hasNext()) {
            String key = itr.next();
            postParam.append(key + "=" + content.get(key));
            postParam.append("&");
        }
        return postParam.toString().substring(0, postParam.length() - 1);
    }

    private void init() {
        examName = findViewById(R.id.examName);
        edtAmt = findViewById(R.id.editAmt);
        btnPay = findViewById(R.id.btnPay);
        spinner_userType = findViewById(R.id.spinner_user_type);
        spinnerCatagory = findViewById(R.id.spinner_catagory);
        schemeSpinner = findViewById(R.id.spinner_scheme);
        linearScheme = findViewById(R.id.layout_paid);
        // Registering this activity on all three spinners is what drives the cascade in
        // onItemSelected.
        schemeSpinner.setOnItemSelectedListener(this);
        spinner_userType.setOnItemSelectedListener(this);
        spinnerCatagory.setOnItemSelectedListener(this);

    }

    private void getIntentData() {
        TxnID = getIntent().getStringExtra("TxnID");
        FName = getIntent().getStringExtra("FName");
        LName = getIntent().getStringExtra("LName");
        EmailId = getIntent().getStringExtra("EmailId");
        MobileNo = getIntent().getStringExtra("MobileNo");
        ProductId = getIntent().getStringExtra("ProductId");
        ProductName = getIntent().getStringExtra("ProductName");
        Amount = getIntent().getStringExtra("Amount");
        DeviceId = getIntent().getStringExtra("DeviceId");
        ExamId = getIntent().getStringExtra("ExamId");
        UserType = getIntent().getStringExtra("ProductId");
        flag = getIntent().getIntExtra("flag", 0);
        // Keeps the raw "Amount" extra; this, not the discounted field value, is forwarded as
        // "amt" along with the discount.
        actualAmount = getIntent().getStringExtra("Amount");
        discountAmount = getIntent().getIntExtra("discount", 0);
        partial = getIntent().getStringExtra("Partial");
        examGroup = getIntent().getStringExtra("ExamGroupValue");
        category = getIntent().getStringExtra("catagory");
        combo = getIntent().getStringExtra("combo");
        expiryDate = getIntent().getStringExtra("expiryDate");
        // In locked mode the scheme comes from the Intent rather than the scheme spinner, and the
        // exam group stands in as product name.
        if (flag == 1) {
            scheme = getIntent().getStringExtra("scheme");
            ProductName = getIntent().getStringExtra("ExamGroupValue");
        }
        examination = getIntent().getStringExtra("ExamId");
        Log.d(GotoPayment.class.getName(), examGroup + " " + examination + " " + scheme + " " + ExamId);
        // Runs after the copies above so they keep the raw id. For example "P1" and "D9" become
        // "P1*D9", which is forwarded as "prodid". A null ProductId yields "null*D9".
        ProductId = ProductId + '*' + DeviceId;


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // No menu items are inflated.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up arrow enabled in onCreate the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();


    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.spinner_scheme:

                // A new scheme reloads the user type list with a placeholder first. Setting that
                // adapter fires a user type selection, which refreshes the duration spinner.
                scheme = schemeSpinner.getSelectedItem().toString();
                list = new ArrayList<String>();
                list = adapter.getListOfCatatgory(scheme);
                list.add(0, "Select User Type");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
                arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
                spinner_userType.setAdapter(arrayAdapter);
                break;
            case R.id.spinner_user_type:
                String userType = spinner_userType.getSelectedItem().toString();
                String pos = String.valueOf(spinner_userType.getSelectedItemPosition());
                licenceRateBean = new LicenceRateBean();
                // Rates are looked up by scheme, user type, exam group and exam id. String.valueOf
                // passes a null exam group as the text "null".
                licenceRateBean = adapter.getListOfCatatgory(scheme, userType, String.valueOf(examGroup), examination);
                // With no matching rates, the duration spinner keeps its previous entries.
                if (licenceRateBean != null) {
                    catagoryList = new ArrayList<>();
                    // Each duration whose price is neither empty nor "0" becomes "N Month-price",
                    // e.g. a one-month price of "500" gives "1 Month-500".
                    if (!licenceRateBean.getOneMonth().equals("") && !licenceRateBean.getOneMonth().equals("0")) {
                        catagoryList.add("1 Month" + "-" + licenceRateBean.getOneMonth());
                    }
                    if (!licenceRateBean.getTwoMonth().equals("") && !licenceRateBean.getTwoMonth().equals("0")) {
                        catagoryList.add("2 Month" + "-" + licenceRateBean.getTwoMonth());
                    }
                    if (!licenceRateBean.getThreeMonth().equals("") && !licenceRateBean.getThreeMonth().equals("0")) {
                        catagoryList.add("3 Month" + "-" + licenceRateBean.getThreeMonth());
                    }
                    if (!licenceRateBean.getSixMonth().equals("") && !licenceRateBean.getSixMonth().equals("0")) {
                        catagoryList.add("6 Month" + "-" + licenceRateBean.getSixMonth());
                    }
                    if (!licenceRateBean.getTwelveMonth().equals("") && !licenceRateBean.getTwelveMonth().equals("0")) {
                        catagoryList.add("12 Month" + "-" + licenceRateBean.getTwelveMonth());
                    }
                    ArrayAdapter<String> arrayAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, catagoryList);
                    arrayAdapter1.setDropDownViewResource(R.layout.spinner_layout);
                    spinnerCatagory.setAdapter(arrayAdapter1);
                    // Preselects the entry equal to the "catagory" extra. If several match, the
                    // last one wins; with no match, index 0 is used.
                    int index = 0;
                    for (int i = 0; i < catagoryList.size(); i++) {
                        if (catagoryList.get(i).equals(category)) {
                            index = i;
                        }
                    }
                    spinnerCatagory.setSelection(index);
                }

                break;
            case R.id.spinner_catagory:
                // Takes the text after the first '-' as the price and subtracts the discount, e.g.
                // "3 Month-1200" with discount 200 shows 1000. A non-integer price throws
                // NumberFormatException.
                int amt = Integer.parseInt(spinnerCatagory.getSelectedItem().toString().split("-")[1]) - discountAmount;
                edtAmt.setText(String.valueOf(amt));
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Prefers user types stored for ExamId. If that yields nothing (or ExamId is null), it falls
     * back to the categories for the "scheme" extra or the current scheme. The fallback list gets
     * a placeholder at index 0. It then selects the entry equal to the "scheme" extra.
     */
    private void setAdapterUserType() {
        list = new ArrayList<String>();
        if (ExamId != null) {
            list.clear();
            list = adapter.getUserTypes(ExamId);
        }
        if (list.size() == 0) {
            if (getIntent().getStringExtra("scheme") != null) {
                list = adapter.getListOfCatatgory(getIntent().getStringExtra("scheme"));
            } else {
                list = new ArrayList<String>();
                list = adapter.getListOfCatatgory(scheme);
                list.add(0, "Select User Type");
            }
            list.add(0, "Select user Type");
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        arrayAdapter.setDropDownViewResource(R.layout.spinner_layout);
        spinner_userType.setAdapter(arrayAdapter);
        spinner_userType.setSelection(list.indexOf(getIntent().getStringExtra("scheme")));
    }

    @Override
    public void onClick(View v) {

        // Two switches run in turn. The first handles the pay button and the second the dialog
        // options; a view id matches at most one of them.
        switch (v.getId()) {
            case R.id.btnPay:
                // Connectivity is checked on every press, so a dropped network is caught right
                // before the dialog.
                connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                networkInfo = connectivityManager.getActiveNetworkInfo();

                if (validate()) {
                    // Without an active connected network, only an alert with an Ok button is
                    // shown and no payment starts.
                    if (networkInfo != null && networkInfo.isConnected()) {
                        setDialog();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage("Please Check Internet connection");
                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.create().show();
                    }
                } else {
                    Toast.makeText(this, "Select Correct Imformation", Toast.LENGTH_LONG).show();
                }
                break;


        }
        switch (v.getId()) {
            case R.id.layout_cashFree:
            case R.id.layout_rzp:
                // The option dialog is closed before leaving so it isn't left attached to the
                // finishing activity.
                dialog.dismiss();
                Intent intent = null;
                if (v.getId() == R.id.layout_cashFree) {
                    intent = new Intent(this, ActivityCashFree.class);
                } else if (v.getId() == R.id.layout_rzp) {
                    intent = new Intent(this, ActivityRazorPay.class);
                }
                callPaymentActivity(intent);

                break;
        }
    }

    /**
     * Copies the buyer, product, amount and discount values into the payment Intent, plus several
     * extras taken straight from this activity's Intent. finish afterwards removes this screen, so
     * backing out of payment doesn't return here.
     */
    private void callPaymentActivity(Intent intent) {
        intent.putExtra("amt", actualAmount);
        intent.putExtra("discount", discountAmount);
        intent.putExtra("name", FName);
        intent.putExtra("emailid", EmailId);
        intent.putExtra("mobileno", MobileNo);
        intent.putExtra("keyword", "WELTAVIO");
        intent.putExtra("userid", "YOUR_USER_ID");
        intent.putExtra("pass", "YOUR_PASSWORD");
        intent.putExtra("prodid", ProductId);
        intent.putExtra("prodname", ProductName);
        intent.putExtra("DeviceId", getIntent().getStringExtra("DeviceId"));
        intent.putExtra("partial", partial);
        intent.putExtra("coupenCode", getIntent().getStringExtra("coupenCode"));
        intent.putExtra("scheme", getIntent().getStringExtra("scheme"));
        intent.putExtra("catagory", getIntent().getStringExtra("catagory"));
        intent.putExtra("expiryDate", expiryDate);
        intent.putExtra("MiddleDateExpiry", getIntent().getStringExtra("MiddleDateExpiry"));
        intent.putExtra("combo", combo);
        if (flag == 1) {
            intent.putExtra("ExamGroup", getIntent().getStringExtra("ExamGroupValue"));
            intent.putExtra("ExamId", getIntent().getStringExtra("ExamId"));
            intent.putExtra("UserType", getIntent().getStringExtra("UserType"));
        } else {
            intent.putExtra("ExamGroup", getIntent().getStringExtra("ExamGroupValue"));
            intent.putExtra("ExamId", getIntent().getStringExtra("ExamId"));
            intent.putExtra("UserType", getIntent().getStringExtra("UserType"));
        }
        startActivity(intent);
        finish();
    }
}
