/*
 * Lets the user pick up to ten contacts for a quiz group, either from the phone's address book or,
 * when a course id is passed, from the buyers of that course. onViewCreated reads the arguments,
 * opens the local database and calls showContacts. That fills ContactNo, either on a background
 * thread or through the download callbacks, and then wraps it in a ContactAdapter. Selection state
 * is kept in ContactAdapter's static contactSelected map, keyed by cleaned phone number; the item
 * listener toggles it and onClick reads it back. When adding to an existing group, onClick saves
 * the chosen members locally, uploads them as JSON and reports through the handler; otherwise it
 * passes the list to FragmentNewGroupCreate.
 */
package ezee.abhinav.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Contact;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.General.ContactNumberUtils;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.DownloadPurchsedCourseStudent;
import ezee.abhinav.customadapter.ContactAdapter;
import ezee.abhinav.weltavio.ActivityNewGroup;
import ezee.abhinav.weltavio.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for the floating button and as the callback target for
 * DownloadPurchsedCourseStudent, so the course-buyer list arrives through the three
 * downloadPurchsedCourse methods below.
 */
public class FragmentNewGroupContactSelect extends Fragment implements View.OnClickListener, DownloadPurchsedCourseStudent.OnDownloadPurchsedCourse {


    private static final String TAG = ActivityNewGroup.class.getName();
    /**
     * Request code sent with the contacts permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_READ_CONTACTS = 101;
    FloatingActionButton fab_create_group;
    /**
     * Rows shown in the list; the phone-book loaders and downloadPurchsedCourseCompleted append to
     * it, and onClick looks up selections by each row's number.
     */
    List<Contact> ContactNo;
    RecyclerView recycler_view_contacts;
    String activeExamId, activeExamGroup;
    private OnItemClickListener listener;
    private Context mContext;
    private ContactAdapter mAdapter;
    /**
     * Counts existing group members plus current picks, so the ten-member cap covers both. For
     * example, a group that already has 7 members leaves room for 3 more.
     */
    private int selectedCount;
    private DBAdapter adapter;
    private String grpid;
    /**
     * True when members are being added to group grpid; false when the picks are for a new group.
     */
    private boolean addingNewMemberFlag;
    /**
     * Filled by addMember and then written to the database in one batch.
     */
    private ArrayList<GroupMembers> groupMemberses = new ArrayList<GroupMembers>();
    String course_id;
    ProgressDialog loading = null;
    /**
     * Filled by onClick from the rows whose number is marked true in contactSelected.
     */
    List<Contact> groupContacts;
    ContactNumberUtils contactNumberUtils;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_group, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mContext = getContext();
        adapter = new DBAdapter(mContext);
        adapter.open();
        contactNumberUtils = new ContactNumberUtils();
        // getArguments() must be non-null here; a missing course_id (null) selects the phone-book
        // path in showContacts.
        addingNewMemberFlag = getArguments().getBoolean("addingNewMemberFlag", false);
        grpid = getArguments().getString("grpid");
        course_id = getArguments().getString("course_id");

        getActivity().setTitle(getString(R.string.str_select_contact));
        ContactNo = new ArrayList<>();
        groupContacts = new ArrayList<>();
        recycler_view_contacts =  view.findViewById(R.id.recycler_view_contacts);
        fab_create_group =  view.findViewById(R.id.fab_create_group);
        // Seeds the count from the database so the cap in onItemClick includes members already
        // stored for grpid.
        selectedCount = adapter.getGroupMemberCount(grpid);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler_view_contacts.setLayoutManager(layoutManager);
        recycler_view_contacts.setHasFixedSize(true);

        // Kept hidden until at least one contact is picked; onItemClick shows or hides it after
        // each tap.
        fab_create_group.setVisibility(View.GONE);
        recycler_view_contacts.setItemAnimator(new DefaultItemAnimator());
        showContacts();

        // Toggles the tapped row in contactSelected. Unselecting is always allowed. Selecting is
        // refused at the cap or when the number is already in the group.
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                List<Contact> data = mAdapter.getData();
                // The flag is keyed by number, not by position, so two rows with the same cleaned
                // number share one selected state.
                if (ContactAdapter.contactSelected.get(data.get(pos).getNumber())) {
                    ContactAdapter.contactSelected.put(data.get(pos).getNumber(), false);
                    selectedCount--;
                } else {
                    // The cap is checked before the duplicate check, so at 10 the limit message is
                    // shown even for a number already in the group.
                    if (selectedCount == 10) {
                        Toast.makeText(mContext, "limit exceed,Only 10 member allowed ", Toast.LENGTH_SHORT).show();
                    } else if (adapter.getGroupMemberCount(grpid, data.get(pos).getNumber())) {
                        Toast.makeText(mContext, "This Contact Already Exists", Toast.LENGTH_SHORT).show();
                    } else {
                        ContactAdapter.contactSelected.put(data.get(pos).getNumber(), true);
                        selectedCount++;
                    }
                }
                // Redraws every row so the changed check state appears; the button visibility is
                // then synced to selectedCount.
                mAdapter.notifyDataSetChanged();
                if (selectedCount > 0) {
                    fab_create_group.setVisibility(View.VISIBLE);
                } else {
                    fab_create_group.setVisibility(View.GONE);
                }
            }

            @Override
            public void onItemViewClicked(int pos) {

            }

            @Override
            public void onLongClick(int pos) {

            }
        };

        fab_create_group.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the database opened in onViewCreated.
        adapter.close();
    }

    private void showContacts() {
        // A null course_id means the address book is listed; otherwise the course buyers are
        // downloaded and listed.
        if (course_id==null) {
            // Check the SDK version and whether the permission is already granted or not.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED) {
                // The result comes back in onRequestPermissionsResult; the list stays empty until
                // then.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);

            } else {
                doSomethingForEachUniquePhoneNumber(getContext());
            }
        }else{
            // The download finishes in downloadPurchsedCourseCompleted,
            // downloadPurchsedCourseNoData or downloadPurchsedCourseFailed.
            new DownloadPurchsedCourseStudent(getContext(), FragmentNewGroupContactSelect.this, course_id).execute();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // On a grant, showContacts runs again and now takes the loading path.
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // grantResults can be empty when the request is interrupted, so the length is checked
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showContacts();
            } else {
                Toast.makeText(getContext(), "Until you grant the permission, we canot display the names", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds a new adapter around the current ContactNo each time, so any filter typed earlier is
     * not carried over.
     */
    private void setAdapter() {
        mAdapter = new ContactAdapter(ContactNo, listener, mContext, 0);
        recycler_view_contacts.setAdapter(mAdapter);
    }

    /**
     * Lists address-book contacts whose display name contains the given text. It runs one phone
     * query per contact, so a contact with three numbers gives three rows and numbers are not
     * de-duplicated.
     */
    private void getContactList(final String name) {
        ContactNo = new ArrayList<>();
        new Thread() {
            public void run() {
                // The dialog has to be created on the UI thread; the query below runs on this
                // worker thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading = new ProgressDialog(getContext());
                        loading.setTitle("Please Wait...");
                        loading.setMessage("Please wait ....");
                        loading.setCancelable(true);
                        loading.show();
                    }
                });

                Cursor cursor = null;
                ContentResolver cr = mContext.getContentResolver();
                // Null and empty text both list every contact in name order. Any other text is
                // wrapped for LIKE, so "ra" becomes "%ra%" and matches names containing "ra".
                if (name == null) {
                    cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC ");

                } else if (name.equals("")) {
                    cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC ");

                } else if (name.length() >= 1) {
                    cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, ContactsContract.Contacts.DISPLAY_NAME + " like ?", new String[]{"%" + name + "%"}, ContactsContract.Contacts.DISPLAY_NAME + " ASC ");
                }
                // k is zero when the query returned no cursor, so the loop is skipped and an empty
                // list is still shown.
                int k = (cursor != null ? cursor.getCount() : 0);
                if (k > 0) {
                    while (cursor != null && cursor.moveToNext()) {
                        String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                        String TempName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

                        // Only contacts flagged with a phone number get the second query against
                        // the phone table.
                        if (cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0) {
                            Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            while (pCur.moveToNext()) {
                                Contact contact = new Contact();
                                String number = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                contact.setName(TempName);
                                contact.setNumber(contactNumberUtils.removeCharInMobile2(number));
                                ContactNo.add(contact);
                            }
                            pCur.close();
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                // Returns to the UI thread to attach the new adapter and close the dialog.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setAdapter();
                        loading.dismiss();
                    }
                });
            }
        }.start();
    }


    /**
     * Lists every phone row of the address book in one query, keeping one row per number. The
     * context parameter is used only for the content resolver.
     */
    private void doSomethingForEachUniquePhoneNumber(final Context context) {

        new Thread() {
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loading = new ProgressDialog(getContext());
                        loading.setTitle("Please Wait...");
                        loading.setMessage("Please wait ....");
                        loading.setCancelable(true);
                        loading.show();
                    }
                });

                // Reads only the name, the number as typed, and the normalized number used as the
                // de-duplication key.
                String[] projection = { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER };

                Cursor phones;

                // A SecurityException, for example after the permission is revoked, leaves phones
                // null, so an empty list is shown instead of crashing.
                try {
                    phones = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, projection, null, null, ContactsContract.Contacts.DISPLAY_NAME + " ASC ");
                } catch (SecurityException e) {
                    phones = null;
                }

                if (phones != null) {
                    try {
                        // Numbers are de-duplicated by their normalized form
                        HashSet<String> normalizedNumbersAlreadyFound = new HashSet<>();
                        // Column indexes are looked up once, outside the row loop.
                        int indexOfNormalizedNumber = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER);
                        int indexOfDisplayName = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                        int indexOfDisplayNumber = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                        while (phones.moveToNext()) {
                            String normalizedNumber = phones.getString(indexOfNormalizedNumber);
                            if (normalizedNumber == null) {
                                normalizedNumber = contactNumberUtils.removeCharInMobile2(phones.getString(indexOfDisplayNumber));
                            }
                            // HashSet.add returns false for a repeat, so the first row for each
                            // normalized number in name order is kept. For example, one number
                            // saved under "Anu" and "Ravi" shows only as "Anu". A row with no
                            // normalized number is keyed by its cleaned number.
                            if (normalizedNumbersAlreadyFound.add(normalizedNumber)) {
                                String displayName = phones.getString(indexOfDisplayName);
                                String displayNumber = phones.getString(indexOfDisplayNumber);
                                Contact contact = new Contact();
                                contact.setName(displayName);
                                contact.setNumber(contactNumberUtils.removeCharInMobile2(displayNumber));
                                ContactNo.add(contact);
                            }
                        }
                    } finally {
                        // The finally block closes the cursor even if reading a row throws.
                        phones.close();
                    }
                }
                // The fragment may have been detached while the query ran; then getActivity() is
                // null and the list is not attached.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setAdapter();
                        loading.dismiss();
                    }
                });
            }
        }.start();
    }

    @Override
    public void onClick(View v) {

        // Both branches collect the selected rows in ContactNo order. They differ only in what
        // happens next: save now, or hand off to group creation.
        if (addingNewMemberFlag) {
            for (int i = 0; i < ContactNo.size(); i++) {
                if (ContactAdapter.contactSelected.get(ContactNo.get(i).getNumber())) {
                    groupContacts.add(ContactNo.get(i));
                }
            }
            addMember(grpid);
        } else {
            for (int i = 0; i < ContactNo.size(); i++) {
                if (ContactAdapter.contactSelected.get(ContactNo.get(i).getNumber())) {
                    groupContacts.add(ContactNo.get(i));
                }
            }

            // The new-group screen gets the selected contacts along with the course and batch ids
            // taken from this fragment's arguments.
            Fragment fragment = new FragmentNewGroupCreate();

            Bundle bundle = new Bundle();
            bundle.putString("activeExamGroup", activeExamGroup);
            bundle.putString("activeExam", activeExamId);

            bundle.putString("course_id", course_id);
            bundle.putString("batch_id", getArguments().getString("batch_id"));
            // groupContacts is an ArrayList, which implements Serializable, so the cast succeeds.
            bundle.putSerializable("groupContacts", (Serializable) groupContacts);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
            transaction.replace(R.id.framelayout, fragment, null);
            // commitAllowingStateLoss lets the replace happen even after the activity has saved
            // its state; the cost is that the change may be lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Turns each selected contact into a GroupMembers row for group string, stamped with today's
     * date and the registered mobile as creator. The rows are inserted locally and then uploaded.
     */
    private void addMember(String string) {
        String grpid = string;
        DBAdapter adapter = new DBAdapter(mContext);
        adapter.open();
        // The number registered on this device; it fills the created and modified fields and
        // decides the role below.
        String registredMobile = adapter.getRegistredMobile();
        for (int i = 0; i < groupContacts.size(); i++) {
            GroupMembers groupMembers1 = new GroupMembers();
            groupMembers1.setModified_by(registredMobile);
            groupMembers1.setModified_date(DateUtils.getSysCurrentDateYYYYmmdd());
            groupMembers1.setActive_status_changes_datetime(DateUtils.getSysCurrentDateYYYYmmdd());
            groupMembers1.setCreated_by(registredMobile);
            groupMembers1.setMember_name(groupContacts.get(i).getName());
            groupMembers1.setMembermob_no(groupContacts.get(i).getNumber());
            groupMembers1.setActive_status("1");
            // Server status "0" and server id "0" mark the row as not yet synced;
            // uploadGroupMembers later stores the real server id.
            groupMembers1.setServer_Status("0");
            groupMembers1.setGroupid(grpid);
            groupMembers1.setServerid("0");

            // The registered user's own number gets role "1" and everyone else gets "2". For
            // example, if the registered mobile is 9876543210, only a contact with exactly that
            // cleaned number becomes "1".
            if (groupContacts.get(i).getNumber().equals(registredMobile)) {
                groupMembers1.setRole("1");
            } else {
                groupMembers1.setRole("2");
            }

            groupMembers1.setAdded_datetime(DateUtils.getSysCurrentDateTime());
            groupMemberses.add(groupMembers1);
        }
        // Rows are inserted before the upload because uploadGroupMembers reads them back from the
        // database and sends the local ids.
        adapter.insertAllGroupMember(groupMemberses);
        uploadGroupMembers();
        adapter.close();
    }

    /**
     * Sends every row returned by getGroupMember to the group-member upload service as a JSON
     * array, showing a progress dialog until the callback. The result reaches the handler as
     * message 3 for success or 4 for failure.
     */
    private void uploadGroupMembers() {
        final ProgressDialog ringProgressDialog = new ProgressDialog(getContext());
        ringProgressDialog.setTitle("Adding Group Member");
        ringProgressDialog.setMessage("Please wait while Adding Group Member");
        ringProgressDialog.show();


        ArrayList<GroupMembers> groupMember = adapter.getGroupMember();

        List<Map<String, String>> data = new ArrayList<Map<String, String>>();
        for (int i = 0; i < groupMember.size(); i++) {

            Map<String, String> datum = new HashMap<String, String>();

            // The map keys are the field names the service expects; Gson writes each map as one
            // JSON object.
            datum.put("Created_By", groupMember.get(i).getCreated_by());
            datum.put("GroupID", groupMember.get(i).getGroupid());
            // The local id is sent so the response's LocalId can be matched back to the row in
            // updateGroupMemeberStatus.
            datum.put("Id", groupMember.get(i).getId());
            datum.put("MemberMobileNo", groupMember.get(i).getMembermob_no());
            datum.put("MemberName", groupMember.get(i).getMember_name());
            datum.put("Role", groupMember.get(i).getRole());
            datum.put("Active", groupMember.get(i).getActive_status());
            datum.put("Activeupdate_date", groupMember.get(i).getActive_status_changes_datetime());
            datum.put("Roleupdatedate", groupMember.get(i).getModified_date());
            data.add(datum);
        }
        String s1 = new Gson().toJson(data);
        Log.d("json members:---", s1);
        String url = "https://api.quizgroups.example/GroupService.svc/UploadGroupMemberdata/GroupMemberdata";
        Log.d("url", url);

        // Ion posts the body asynchronously; onCompleted runs later with either an exception or
        // the response text.
        Ion.with(getContext())
                .load(url)
                .setStringBody(s1)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {

                        try {
                            // On a network error result is null, String.valueOf turns it into
                            // "null", and parsing throws. The catch block then reports failure
                            // with message 4.
                            JSONArray contentjsonarray = new JSONObject(String.valueOf(result)).getJSONArray("UploadGroupMemberdataResult");
                            // An Error value of "105" in the first element is treated as failure
                            // for the whole batch.
                            if(contentjsonarray.getJSONObject(0).getString("Error").equals("105")){
                                ringProgressDialog.dismiss();
                                handler.obtainMessage(4).sendToTarget();
                            }else {
                                for (int i = 0; i < contentjsonarray.length(); i++) {
                                    JSONObject jsonObject = contentjsonarray.getJSONObject(i);
                                    String serverid = jsonObject.getString("ServerId");
                                    String localid = jsonObject.getString("LocalId");
                                    // Only entries whose Status is the text "null" are marked
                                    // synced, with their ServerId stored against the LocalId.
                                    if (jsonObject.getString("Status").equals("null")) {
                                        adapter.updateGroupMemeberStatus(localid, serverid, "1");
                                    }
                                }
                                handler.obtainMessage(3).sendToTarget();
                                ringProgressDialog.dismiss();
                            }
                        } catch (Exception e1) {
                            handler.obtainMessage(4).sendToTarget();
                            ringProgressDialog.dismiss();
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows the outcome of the upload: what 3 is success and what 4 is failure. Both dialogs leave
     * this screen through onBackPressed when Ok is tapped.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 3) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getContext());
                builder.setTitle("Adding Group Member");
                builder.setMessage("Group Member added Successfully");
                builder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Invitations go out before leaving, using the field adapter, which is
                        // still open because onDestroyView has not run yet.
                        sendSMSToUnRegisteredMember();
                        getActivity().onBackPressed();
                    }
                });
                builder.show();
            } else if (msg.what == 4) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getContext());
                builder.setTitle("Adding Group Member failed");
                builder.setMessage("Adding Group Member failed");
                builder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                });
                builder.show();
            }
            // Returning false reports the message as not handled by this callback.
            return false;
        }
    });

    /**
     * Texts the app invitation to each member of grpid that getNotRegisteredMobile returns, one
     * SMS per member.
     */
    private void sendSMSToUnRegisteredMember() {
        List<GroupMembers> notRegisteredMobile = new ArrayList<GroupMembers>();
        notRegisteredMobile = adapter.getNotRegisteredMobile(grpid);
        for (int i = 0; i < notRegisteredMobile.size(); i++) {
            sendSMS(notRegisteredMobile.get(i).getMembermob_no(), "Check out weltaVio Exam-Preparation,  Online Test series App to solve Test series of 8th, 9th and 10th standard in groups. Get it from\n" + "https://play.google.com/store/apps/details?id=ezee.abhinav.weltavio", getContext());
        }
    }

    /**
     * Sends msg as a single text with no sent or delivery intents, so "Message Sent" only means
     * SmsManager accepted the request. Any exception, such as one from a missing SMS permission,
     * is shown as a toast instead.
     */
    public static void sendSMS(String phoneNb, String msg, Context context) {
        try {
            //Get the default instance of the SmsManager
            SmsManager smsManager = SmsManager.getDefault();
            smsManager.sendTextMessage(phoneNb,
                    null,
                    msg,
                    null,
                    null);
            Toast.makeText(context, "Message Sent",
                    Toast.LENGTH_LONG).show();
        } catch (Exception ex) {
            Toast.makeText(context, ex.getMessage().toString(),
                    Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu would never run and the search box would not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
        MenuItem item = menu.findItem(R.id.search);
        MenuItem done = menu.findItem(R.id.done);
        // The done item shares the search menu but is not used on this screen.
        done.setVisible(false);
        SearchManager searchManager = (SearchManager) getContext().getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String query) {
                // Filters on every keystroke rather than only on submit.
                loadHistory(query);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling.
                return false;
            }
        });
    }

    private void loadHistory(String query) {
        // mAdapter is null until the first list has loaded, so text typed before then filters
        // nothing.
        if (mAdapter != null) {
            mAdapter.getFilter().filter(query);
        }
    }

    @Override
    public void downloadPurchsedCourseCompleted() {
        // Reads the stored purchases of course_id and lists each buyer, with the username as the
        // name and the created_by value, cleaned like the address-book numbers, as the number.
        ArrayList<Purchased_Course> purchased_courses = adapter.getPartPurchased_Course(course_id);
        for (int i = 0; i < purchased_courses.size(); i++) {
            Contact contact = new Contact();
            String num=purchased_courses.get(i).getCreated_by();
            contact.setName(purchased_courses.get(i).getUsername());
            contact.setNumber(contactNumberUtils.removeCharInMobile2(num));
            ContactNo.add(contact);
        }
        setAdapter();
    }


    @Override
    public void downloadPurchsedCourseNoData() {
        // Nothing is added to the list, so the screen stays empty after this message.
        Toast.makeText(mContext, "User Not available", Toast.LENGTH_SHORT).show();
    }

    /**
     * A failed download adds nothing and shows no message, leaving the list empty.
     */
    @Override
    public void downloadPurchsedCourseFailed() {

    }

}
