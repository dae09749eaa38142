/*
 * Shows a user's referral list and lets the registered user record the mobile number of whoever
 * referred them. onCreateView calls initIds, which opens a DBAdapter and reads the launching
 * intent. A "ref_code" extra downloads that code's owner through DownloadUserDetails and then asks
 * for confirmation. With no extras, a mobile-number dialog opens unless the "addedRefToServer"
 * preference is set, and a "userno" extra views that user's referrals and starts a download.
 * Submissions go through sendDetailsToServer to AddRefferalNumberTask, and results come back as
 * Message codes on handler, which shows dialogs, sets the preference or rebuilds the list through
 * setList.
 */
package ezee.abhinav.Fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.StudentRegistrationDetails;
import ezee.abhinav.General.ContactNumberUtils;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadUserDetails;
import ezee.abhinav.Webservices.AddRefferalNumberTask;
import ezee.abhinav.customadapter.AdapterRefferal;
import ezee.abhinav.weltavio.ActivityReffaralShared;
import ezee.abhinav.weltavio.R;
import ezee.abhinav.weltavio.RefferanceActivity;
import ezee.app.model.RefferalTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentReffaral extends Fragment implements OnItemClickListener, DownloadUserDetails.OnDownloadData {

    public static String SHARE_OPTION = "share_option";
    /**
     * Request code passed along with the READ_PHONE_STATE permission request in
     * getPermissionToReadPhoneState.
     */
    private static final int READ_PHONE_STATE_REQUEST = 8;
    private AdapterRefferal mAdapter;
    RecyclerView recycler_view_wp_contact_list;
    CheckWifi_MobileConnectClass checkWifi_MobileConnectClass;
    SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    TelephonyManager manager;
    Context context;
    /**
     * Backs the adapter; onItemClick indexes into it by adapter position, so it must be the same
     * list the adapter was built from.
     */
    List<RefferalTable> rlist;
    /**
     * Display strings that setList builds in step with rlist, one per referral.
     */
    ArrayList<String> slist;
    View v;
    int PARAM_SHARE = 3;
    DBAdapter dbAdapter;
    EditText edittxt_refferalno;
    ContactNumberUtils utils;
    /**
     * devId and simNum are filled only when the phone-state permission is already granted;
     * mobileno decides whose referrals setList loads and is sent as "Mobile".
     */
    private String simNum, devId, mobileno, firstname, lastname, ref_code;
    private String fullname;
    /**
     * Receives result codes from AddRefferalNumberTask and downloadDiscountRefferal. Codes 4, 6
     * and 10 set "addedRefToServer", which stops initIds from offering the add-referral dialog
     * again, and code 1 reloads the list from the database.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // The referral was stored by the server; the flag is written before the dialog so
                // it persists even if the dialog is never confirmed.
                case 4: //User added
                    editor = sharedPreferences.edit();
                    editor.putBoolean("addedRefToServer", true);
                    editor.apply();
                    final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.str_ref_add_title);
                    builder.setMessage(R.string.str_ref_added2);

                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(context);
                            // Stores 1 through SharePreferenceEzee on confirmation; cases 6, 8 and
                            // 10 do the same, while 9 and 11 only dismiss.
                            sharePreferenceEzee.saveShowRefDiscount(1);

                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    break;
                // The referred-user download failed; the list keeps its current contents.
                case 2:
                    Toast.makeText(context, "Unable to download reffered user Please try again later", Toast.LENGTH_LONG).show();
                    break;
                case 5: //Upload fail
                    Toast.makeText(context, "Upload Failed", Toast.LENGTH_SHORT).show();
                    break;
                // A referral already exists on the server; the flag is set as on success, and the
                // name shown comes from the "FullName" preference.
                case 6: //user already exits
                    editor = sharedPreferences.edit();
                    editor.putBoolean("addedRefToServer", true);
                    editor.apply();
                    String name_ = sharedPreferences.getString("FullName", "");
                    sharedPreferences.getString("RefMobile", "");
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setTitle("Already Exists ");
                    builder1.setMessage("You already added  referral of " + name_);
                    builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(context);
                            sharePreferenceEzee.saveShowRefDiscount(1);
                            dialog.dismiss();
                        }
                    });
                    builder1.show();
                    break;
                // Referral rows were downloaded into the local database, so the list is rebuilt
                // from it.
                case 1:
                    setList();
                    break;

                // Unlike case 6, this does not set "addedRefToServer", so the manual dialog can
                // still appear on a later launch.
                case 8:
                    AlertDialog.Builder builder3 = new AlertDialog.Builder(context);
                    builder3.setTitle("Already Exists ");
                    builder3.setMessage(R.string.str_ref_already_exits);
                    builder3.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(context);
                            sharePreferenceEzee.saveShowRefDiscount(1);
                            dialog.dismiss();
                        }
                    });
                    builder3.show();
                    break;

                // The referring number is not registered; the flag stays false so the user can try
                // another number later.
                case 9:
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(context);
                    builder2.setTitle("Not Registered");
                    builder2.setMessage(R.string.str_ref_not_registered);
                    builder2.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder2.show();
                    break;
                // fullname is set in initIds only on the paths without a ref_code extra.
                case 11:
                    AlertDialog.Builder b = new AlertDialog.Builder(context);
                    b.setTitle("No user registered");
                    b.setMessage("No user registered under " + fullname);
                    b.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    b.show();
                    break;

                // Same flag handling as case 4, with the referrer's stored full name in the title.
                case 10:
                    editor = sharedPreferences.edit();
                    editor.putBoolean("addedRefToServer", true);
                    editor.apply();
                    String name2 = sharedPreferences.getString("FullName", "");
                    AlertDialog.Builder builder_ = new AlertDialog.Builder(context);
                    builder_.setMessage(R.string.str_ref_added2);
                    builder_.setTitle(name2 + "'s Referrence added successfully");
                    builder_.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(context);
                            sharePreferenceEzee.saveShowRefDiscount(1);
                            dialog.dismiss();
                        }
                    });
                    builder_.show();
                    break;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is stored before initIds runs because initIds and the handler both use it.
        v = inflater.inflate(R.layout.activity_whats_app_contact_list, container, false);
        context = getContext();
        initIds(v);
        return v;
    }

    /**
     * Chooses one of three start paths from the intent extras, then always shows local data
     * through setList.
     */
    private void initIds(View v) {
        manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        rlist = new ArrayList<>();
        slist = new ArrayList<>();
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        recycler_view_wp_contact_list = v.findViewById(R.id.recycler_view_wp_contact_list);
        sharedPreferences = getContext().getSharedPreferences("EZEETESTPREF", Context.MODE_PRIVATE);
        checkWifi_MobileConnectClass = new CheckWifi_MobileConnectClass(getContext());
        utils = new ContactNumberUtils(context);
        // The assignment also keeps ref_code for the confirmation message built in
        // showAddReferalmobileDialog2.
        if ((ref_code = getActivity().getIntent().getStringExtra("ref_code")) != null) { //Means With refferal Code
            mobileno = dbAdapter.getRegistredMobile();
            // Skips the lookup once a referral has been recorded, so a repeated launch with the
            // same code does nothing more.
            if (!sharedPreferences.getBoolean("addedRefToServer", false)) {
                // mobileno is the registered user's number on this path, so the setList call
                // below lists that user's referrals.
                downloadMobile(ref_code);
            }
        } else {
            // With no "userno" extra the screen belongs to the registered user.
            if (getActivity().getIntent().getStringExtra("userno") == null) {
                mobileno = dbAdapter.getRegistredMobile();
                fullname = dbAdapter.getFirstNameReg() + " " + dbAdapter.getLastNameReg();
                if (!sharedPreferences.getBoolean("addedRefToServer", false)) {
                    showAddReferalmobileDialog("");
                } else {
                    Toast.makeText(context, "Referral added already", Toast.LENGTH_SHORT).show();
                }
            } else {
                // These are the extra keys that onItemClick puts on its intent, so this path shows
                // a referred user's own referrals.
                mobileno = getActivity().getIntent().getStringExtra("userno");
                fullname = getActivity().getIntent().getStringExtra("name");
                // The result reaches handler; code 1 then reruns setList with the downloaded rows.
                RefferanceActivity.downloadDiscountRefferal(context, handler, mobileno);

            }
        }

        // Runs straight away from local data, so rows show before any download finishes; later
        // refreshes come through handler case 1.
        setList();

    }

    private void downloadMobile(String ref_code) {
        DownloadUserDetails downloadUserDetails = new DownloadUserDetails(getContext(), this);
        downloadUserDetails.download(ref_code);

    }

    /**
     * Loads all referrals for mobileno, sorts them by RefferalTable's natural ordering and
     * reverses that to descending order. It builds one label per row: Childtype "" or "0" means
     * FREE, and Status "0" means a discount of 50. For example, status "0" and childtype "2" give
     * "<name>  Discount Rs. 50 / PAID user". A new adapter then replaces the old one.
     */
    public void setList() {
        try {


            slist = new ArrayList<>();
            rlist = new ArrayList<>();
            if (rlist != null && rlist.size() > 0) {
                rlist.clear();
                slist.clear();
            }
            rlist = dbAdapter.getAllRefferal(mobileno);
            // Collections.sort needs RefferalTable to be Comparable, and the reverse that follows
            // flips that order.
            Collections.sort(rlist); // conver to reverse array
            Collections.reverse(rlist);
            String paidUser;
            for (RefferalTable refferalTable : rlist) {
                if (refferalTable.getChildtype().equals("") || refferalTable.getChildtype().equals("0"))
                    paidUser = "FREE user";
                else
                    paidUser = "PAID user";
                slist.add("" + refferalTable.getChildName() + "  Discount Rs. " + (refferalTable.getStatus().equals("0") ? "50 /" : " 0 /") + " " + paidUser);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // A fresh layout manager and adapter on every call means any search filter applied to the
        // previous adapter is lost after a refresh.
        recycler_view_wp_contact_list.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AdapterRefferal(context, R.layout.refferal_item, rlist, this);
        recycler_view_wp_contact_list.setAdapter(mAdapter);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);

    }

    /**
     * Closes the DBAdapter opened in initIds; a recreated view reopens it there, since
     * onCreateView calls initIds again.
     */
    @Override
    public void onDestroyView() {
        if (dbAdapter != null) {
            dbAdapter.close();
        }
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The download icon item refetches referrals for the current mobileno, and the list
        // refreshes when handler gets code 1.
        if (item.getItemId() == R.id.done) {
            RefferanceActivity.downloadDiscountRefferal(context, handler, mobileno);

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds a search field that filters the adapter on every text change, and shows the "done" item
     * as a download button.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        MenuItem refreshItem = menu.findItem(R.id.done);
        refreshItem.setVisible(true);
        refreshItem.setIcon(R.drawable.download_from_server);
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView; filtering already
                // happens as text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                loadHistory(newText);
                return true;
            }
        });
    }

    /**
     * Delegates to the adapter's Filter, which filters off the calling thread and then updates the
     * list; mAdapter is the one set by the latest setList call.
     */
    private void loadHistory(String query) {
        mAdapter.getFilter().filter(query);
    }

    /**
     * Manual entry path; initIds passes an empty string, so the field starts blank. A rejected
     * number leaves the dialog open so it can be corrected.
     */
    private void showAddReferalmobileDialog(String savedMobileno) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.add_refferal);
        dialog.setTitle("Add Refferal Mobile No");
        dialog.show();
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        Button btn_no = dialog.findViewById(R.id.btn_no);
        ImageView img_contact = dialog.findViewById(R.id.img_contact);
        edittxt_refferalno = dialog.findViewById(R.id.edittxt_refferalno);
        edittxt_refferalno.setText(savedMobileno);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String refferalMobile = edittxt_refferalno.getText().toString();
                // Self-referral is checked before the format check, against the number stored at
                // registration.
                if (!dbAdapter.getRegistredMobile().equals(refferalMobile)) {
                    if (validate(refferalMobile)) {
                        dialog.dismiss();
                        sendDetailsToServer(refferalMobile);
                    } else
                        Toast.makeText(context, "Enter Valid Mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Don't add your own number", Toast.LENGTH_SHORT).show();
                }


            }


        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        img_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates contact picking to ContactNumberUtils, with the host activity as the
                // caller.
                utils.getContact(getActivity(), 5);
            }
        });
    }

    /**
     * Confirmation step after DownloadUserDetails finds the owner of ref_code; Apply sends that
     * owner's mobile number as the referral unless it matches the user's own number.
     */
    private void showAddReferalmobileDialog2(StudentRegistrationDetails studentRegistrationdetails) {
        // Sets mobileno to the registered user, as initIds also does on the ref_code path.
        mobileno = dbAdapter.getRegistredMobile();
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(context);
        builder.setMessage("Apply Reffaral Code (" + ref_code + ") of " + studentRegistrationdetails.getFirmName() + " " + studentRegistrationdetails.getLastName() + " (" + studentRegistrationdetails.getMobileNo() + ")");
        builder.setTitle("Add Refferal Mobile No");
        builder.addButton("Apply", -1, Color.BLUE, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (!mobileno.equals(studentRegistrationdetails.getMobileNo())) {
                            sendDetailsToServer(studentRegistrationdetails.getMobileNo());
                        } else {
                            Toast.makeText(context, "Not allowed to own Refferal ", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        builder.show();


    }

    /**
     * A number is accepted only if it is non-empty and exactly 10 characters long; the characters
     * themselves are not checked, so "12345" fails and any 10-character text passes.
     */
    private boolean validate(String refferalMobile) {
        if (!refferalMobile.equals("")) {
            if (refferalMobile.length() == 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * When the permission is missing, this only starts the request and returns, so devId keeps its
     * earlier value, null on first use.
     */
    public void getPermissionToReadPhoneState() {
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.READ_PHONE_STATE}, READ_PHONE_STATE_REQUEST);
        } else {

            // Both fields get the same value from weltaVioMethod.getDeviceUniqueId.
            simNum = weltaVioMethod.getDeviceUniqueId(context);
            devId = weltaVioMethod.getDeviceUniqueId(context);

        }
    }

    /**
     * Builds a one-element JSON array with device id, the user's mobile, the referral mobile and
     * the registered name, and hands it to AddRefferalNumberTask, which reports back through
     * handler.
     */
    private void sendDetailsToServer(String refferalMobile) {

        getPermissionToReadPhoneState();
        // With no connection nothing is sent, and noNetwork handles the notice.
        if (checkWifi_MobileConnectClass.checkConnectivity()) {
            firstname = dbAdapter.getFirstNameReg();
            lastname = dbAdapter.getLastNameReg();
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject jsonObject = new JSONObject();
                // JSONObject.put with a null value removes the key, so "IMEI" is left out when
                // devId is still null.
                jsonObject.put("IMEI", devId);
                jsonObject.put("Mobile", mobileno);
                jsonObject.put("ReferenceMobile", refferalMobile);
                jsonObject.put("Firstname", firstname);
                jsonObject.put("Lastname", lastname);
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new AddRefferalNumberTask(context, getActivity(), handler, jsonArray.toString(), sharedPreferences).execute();
        } else {
            checkWifi_MobileConnectClass.noNetwork();
        }
    }

    @Override
    public void onLongClick(int pos) {

    }

    @Override
    public void onItemViewClicked(int pos) {

    }

    /**
     * Opens ActivityReffaralShared with the clicked row's child mobile and name, using the same
     * extra keys that initIds reads on its "userno" path.
     */
    @Override
    public void onItemClick(int pos) {
        Intent i = new Intent(getContext(), ActivityReffaralShared.class);
        i.putExtra("userno", rlist.get(pos).getChild_MobileNo());
        i.putExtra("name", rlist.get(pos).getChildName());
        startActivity(i);

    }

    /**
     * Called once the ref_code owner's details arrive; the user must confirm before anything is
     * sent.
     */
    @Override
    public void onDownloadSuccessfully(StudentRegistrationDetails studentRegistrationDetails) {
        showAddReferalmobileDialog2(studentRegistrationDetails);
    }

    /**
     * A failed lookup shows nothing, so the ref_code path just shows the local list.
     */
    @Override
    public void onDownloadFailed() {

    }

    @Override
    public void onDownloadNoSate() {

    }
}
