/*
 * Lets the user name a new group and creates it from a prepared list of contacts, first in the
 * local database and then on the server, and then uploads its members. When the view is created,
 * the contacts come from the arguments or from a batch's purchases, and the signed-in user is
 * appended as the admin member. A click inserts the group locally and posts every un-uploaded
 * group. The server's ids are then copied into the pending member list. Results go through the
 * handler as numbered messages, which store and upload the members and show a closing dialog that
 * pops back.
 */
package ezee.abhinav.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Contact;
import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentNewGroupCreate extends Fragment implements View.OnClickListener {

    ImageView imageViewGrpIcon;
    EditText edt_txt_grpname;
    ImageView imageViewNext;
    DBAdapter adapter;
    /**
     * Creator mobile and display name come from the local registration record. The exam and course
     * values come from the fragment arguments; course_id is rewritten to "bat_<batch_id>" when a
     * batch is given.
     */
    String creattedby, creattedbyname, course_id, activeExamGroup, activeExamId, batch_id;
    /**
     * Holds the invited contacts plus the creator, who is appended last in onViewCreated. It is
     * passed whole to the group bean in onClick.
     */
    List<Contact> groupContacts;

    private Context mContext = getContext();
    /**
     * Server id of the last group entry in the group-upload response; sendSMSToUnRegisteredMember
     * looks up unregistered numbers with it.
     */
    private String grpid;


    /**
     * Member rows built in onViewCreated without a group id. The group-upload callback fills in
     * the server group id, and the handler inserts the rows into the database.
     */
    List<GroupMembers> groupMemberses;

    /**
     * Callbacks post numbered messages here so dialogs and follow-up uploads run through this
     * handler. Code 1 means the group was uploaded, 2 means the group failed, 3 means the members
     * were uploaded and 4 means the members failed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Dialogs need a live context, and the OK buttons call getActivity().onBackPressed(),
            // which cannot work once the fragment has lost its view or activity.
            if (getView() == null || getActivity() == null) {
                // The group is on the server: its members are kept and go up with the next upload.
                if (msg.what == 1)
                    adapter.insertAllGroupMember(groupMemberses);
                return false;
            }
            // Members are saved before uploading because uploadGroupMembers reads them back from
            // the database, not from the in-memory list.
            if (msg.what == 1) {
                adapter.insertAllGroupMember(groupMemberses);
                uploadGroupMembers();
            } else if (msg.what == 2) {

                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getContext());
                builder.setTitle("Creating Group");
                builder.setMessage("Group Creating failed");

                builder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                });
                builder.show();
            } else if (msg.what == 3) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getContext());
                builder.setTitle("Adding Group Member");
                builder.setMessage("Group Member added Successfully");

                builder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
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
            } else if (msg.what == 5) {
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
            } else if (msg.what == 6) {
                CFAlertDialog.Builder builder = new CFAlertDialog.Builder(getContext());
                builder.setTitle("Adding Group Member failed");
                builder.setMessage("This Group already Contains 10 member");

                builder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        getActivity().onBackPressed();
                    }
                });
                builder.show();
            }
            return false;
        }
    });


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_group_create, container, false);
    }

    @Override
    public void onDestroyView() {
        // The adapter is opened in onViewCreated, so closing it here pairs the two per view
        // lifetime.
        super.onDestroyView();
        if (adapter != null) {
            adapter.close();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        adapter = new DBAdapter(mContext);
        adapter.open();
        // Reads the registered user's mobile and name once; they are reused as the creator and
        // modified-by values on every row built below.
        creattedby = adapter.getRegistredMobile();
        creattedbyname = adapter.getFirstNameReg() + " " + adapter.getLastNameReg();

        getActivity().setTitle(getString(R.string.str_create_group));

        activeExamGroup = getArguments().getString("activeExamGroup");
        activeExamId = getArguments().getString("activeExam");
        course_id = getArguments().getString("course_id");
        batch_id = getArguments().getString("batch_id");


        groupContacts = new ArrayList<>();
        // Replaces the empty list from the line above with the caller's serialized contacts.
        // Unless batch_id is set, the caller must supply this argument, because the creator is
        // added to this list below.
        groupContacts = (List<Contact>) getArguments().getSerializable("groupContacts");


        // For a batch, the passed contacts are discarded and rebuilt from each purchase in the
        // batch, using the purchase's creator number and username. For example, batch_id "12" with
        // three purchases gives three contacts and course_id "bat_12".
        if (batch_id != null) {
            groupContacts = new ArrayList<>();
            ArrayList<PurchsedBatch> batches = adapter.getPartPurchased_BATCH(batch_id);
            for (int i = 0; i < batches.size(); i++) {
                Contact c = new Contact();
                Purchased_Course purchased_course = adapter.getPurchased_Course(batches.get(i).getPurchased_id());
                c.setNumber(purchased_course.getCreated_by());
                c.setName(purchased_course.getUsername());
                //added contact to list
                groupContacts.add(c);
            }
            course_id = "bat_" + batch_id;
        }


        groupMemberses = new ArrayList<>();

        //Creating Grop and adding creater as an Admin
        Contact contact = new Contact();
        contact.setName(creattedbyname);
        contact.setNumber(creattedby);
        groupContacts.add(contact);

        // One member row per contact, all stamped with today's date, active "1" and server id "0".
        // For example, with two invited contacts plus the creator, indexes 0 and 1 get role "2"
        // and index 2, the creator, gets role "1".
        for (int j = 0; j < groupContacts.size(); j++) {
            GroupMembers groupMembers = new GroupMembers();
            groupMembers.setModified_by(creattedby);
            groupMembers.setModified_date(DateUtils.getSysCurrentDateYYYYmmdd());
            groupMembers.setActive_status_changes_datetime(DateUtils.getSysCurrentDateYYYYmmdd());
            groupMembers.setCreated_by(creattedby);
            groupMembers.setMember_name(groupContacts.get(j).getName());
            groupMembers.setMembermob_no(groupContacts.get(j).getNumber());
            groupMembers.setActive_status("1");
            groupMembers.setServerid("0");
            if (groupContacts.size() - 1 == j) {
                groupMembers.setRole("1");
            } else {
                groupMembers.setRole("2");
            }
            groupMembers.setAdded_datetime(DateUtils.getSysCurrentDateTime());
            groupMemberses.add(groupMembers);
        }


        imageViewGrpIcon = view.findViewById(R.id.imageViewGrpIcon);
        edt_txt_grpname = view.findViewById(R.id.edt_txt_grpname);

        imageViewNext = view.findViewById(R.id.imageViewNext);
        imageViewNext.setOnClickListener(this);
    }

    /**
     * sending SMS to the persons,
     * which are not registerd with our app
     */
    private void sendSMSToUnRegisteredMember() {
        List<GroupMembers> list = new ArrayList<>();
        list = adapter.getNotRegisteredMobile(grpid);
        for (int i = 0; i < list.size(); i++) {
            FragmentNewGroupContactSelect.sendSMS(list.get(i).getMembermob_no(),
                    "Check out weltaVio Exam-Preparation,  Online Test series App to solve Test series of 8th, 9th and 10th standard in groups. Get it from" +
                            "\nhttps://play.google.com/store/apps/details?id=ezee.abhinav.weltavio", getContext());
        }
    }


    /**
     * Only the "next" icon is registered with this listener, so any click means "create the
     * group".
     */
    @Override
    public void onClick(View v) {
        if (validate()) {

            CustomGroupBeen Group = new CustomGroupBeen();

            // The contact list already includes the creator, added in onViewCreated.
            Group.setContactNo(groupContacts);
            Group.setCrettedBy(creattedby);
            Group.setExamgrp(activeExamGroup);
            Group.setExamid(activeExamId);

            // Batch groups use the same "bat_" prefix as onViewCreated; without a batch or course,
            // the course id falls back to "0".
            if (batch_id != null) {
                Group.setCourse_id("bat_" + batch_id);
            } else if (course_id != null) {
                Group.setCourse_id(course_id);
            } else {
                Group.setCourse_id("0");
            }

            // Status "0" marks the group as not yet on the server, so sendToServer picks it up
            // with the other un-uploaded groups.
            Group.setStatus("0");
            Group.setGrpName(edt_txt_grpname.getText().toString());
            Group.setCrettedDate(DateUtils.getSysCurrentDateYYYYmmdd());
            Group.setCrettedTime(DateUtils.getSysTime());
            ArrayList<CustomGroupBeen> groups = new ArrayList<>();
            groups.add(Group);
            adapter.insertGroup(groups);
            sendToServer();


        }
    }

    /**
     * validating the form input
     *
     * @return true if a group name was entered
     */
    private boolean validate() {
        boolean isFormFieldValidated = true;
        // Only an empty name is rejected; a name made only of spaces passes.
        if (edt_txt_grpname.getText().toString().equals("")) {
            isFormFieldValidated = false;
            edt_txt_grpname.setError("Enter Group Name");
        }

        return isFormFieldValidated;
    }


    /**
     * Uploads every group the database still marks as un-uploaded, not only the one just inserted.
     * On success, the server ids are copied into the local groups and into the pending members,
     * and message 1 is posted; on failure, message 2 is posted.
     */
    private void sendToServer() {
        final ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("Creating Group");
        progressDialog.setMessage("Please wait while creatting group");
        progressDialog.show();

        try {
            final ArrayList<CustomGroupBeen> groups = adapter.getAllUnUploadedGroup();
            //UPDATING UNUPLODED GROUPS
            ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                CustomGroupBeen item = groups.get(i);
                hashMap.put("Created_By", item.getCrettedBy());
                // Member count is always sent as "0"; members go up in a separate request. The
                // username is the current user's for every group in the batch.
                hashMap.put("Member_Count", "0");
                hashMap.put("GroupName", item.getGrpName());
                hashMap.put("Id", item.getId());
                hashMap.put("MobileNo", item.getCrettedBy());
                hashMap.put("username", creattedbyname);
                hashMap.put("Course_Id", (item.getCourse_id() == null) ? "0" : item.getCourse_id());
                arrayList.add(hashMap);
            }

            String json = new Gson().toJson(arrayList);
            Ion.with(getContext()).load("http://json.testseries.example/GroupService.svc/UploadGroupdataNew/Groupdata")
                    .setStringBody(json)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            try {
                                // When the request fails, result is null, String.valueOf gives
                                // "null", and parsing throws, so the catch below reports message
                                // 2.
                                JSONObject jsonObject_ = new JSONObject(String.valueOf(result));
                                JSONArray jsonArray1 = jsonObject_.getJSONArray("UploadGroupdataNewResult");
                                // An Error of "105" in the first entry marks the whole upload as
                                // failed; other entries are not checked for it.
                                if (!jsonArray1.getJSONObject(0).getString("Error").equals("105")) {
                                    for (int k = 0; k < jsonArray1.length(); k++) {
                                        JSONObject object1 = jsonArray1.getJSONObject(k);
                                        String serveridGroup = object1.getString("ServerId");
                                        // Each entry overwrites grpid and the members' group id,
                                        // so with several groups in the response the members end
                                        // up with the ServerId of the last entry.
                                        grpid = serveridGroup;
                                        String LocalId = object1.getString("LocalId");
                                        for (int i = 0; i < groupMemberses.size(); i++) {
                                            groupMemberses.get(i).setGroupid(serveridGroup);
                                            groupMemberses.get(i).setServer_Status("0");
                                            groupMemberses.get(i).setActive_status("1");
                                        }

                                        // Links the local row (LocalId) to its server id, which
                                        // takes the group out of the un-uploaded set for the next
                                        // call.
                                        adapter.updateGroupStatus(LocalId, serveridGroup);
                                    }
                                    handler.obtainMessage(1).sendToTarget();
                                    progressDialog.dismiss();
                                } else {
                                    progressDialog.dismiss();
                                    handler.obtainMessage(2).sendToTarget();
                                }
                            } catch (Exception ex) {
                                handler.obtainMessage(2).sendToTarget();
                                progressDialog.dismiss();
                                ex.printStackTrace();
                            }

                        }
                    });
        } catch (
                Exception e)

        {
            e.printStackTrace();
        }
    }

    /**
     * Posts every member row returned by getGroupMember to the server. It then records, per
     * returned LocalId, the server id and whether the number is registered, and reports message 3
     * or 4.
     */
    private void uploadGroupMembers() {
        final ProgressDialog dialog = new ProgressDialog(getContext());
        dialog.setTitle("Adding Group Member");
        dialog.setMessage("Please wait while Adding Group Member");
        dialog.show();

        String json;
        ArrayList<GroupMembers> groupMembers = adapter.getGroupMember();
        java.util.List arrayList = new ArrayList();
        for (int i = 0; i < groupMembers.size(); i++) {
            Map mapObject = new HashMap<String, String>();

            mapObject.put("Created_By", groupMembers.get(i).getCreated_by());
            mapObject.put("GroupID", groupMembers.get(i).getGroupid());
            // The local row id is sent so the response can hand it back as LocalId for the status
            // update below.
            mapObject.put("Id", groupMembers.get(i).getId());
            // Spaces are stripped from numbers, for example "98 765 43210" becomes "9876543210".
            mapObject.put("MemberMobileNo", groupMembers.get(i).getMembermob_no().replace(" ", ""));
            mapObject.put("MemberName", groupMembers.get(i).getMember_name());
            mapObject.put("Role", groupMembers.get(i).getRole());
            mapObject.put("Active", groupMembers.get(i).getActive_status());
            mapObject.put("Activeupdate_date", groupMembers.get(i).getActive_status_changes_datetime());
            mapObject.put("Roleupdatedate", groupMembers.get(i).getModified_date());
            // Every row carries this fragment's course_id, which is "bat_<batch_id>" for batch
            // groups.
            mapObject.put("Course_iddd", course_id);


            arrayList.add(mapObject);
        }
        json = new Gson().toJson(arrayList).toString();

        String URLL = "http://json.testseries.example/GroupService.svc/UploadGroupMemberdata/GroupMemberdata";
        Ion.with(getContext()).load(URLL)
                .setStringBody(json)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        try {
                            // A null result on a failed request parses as "null" and throws, which
                            // ends in message 4 through the catch.
                            JSONObject jsonObject_ = new JSONObject(String.valueOf(result));
                            JSONArray jsonArray = jsonObject_.getJSONArray("UploadGroupMemberdataResult");
                            if (!jsonArray.getJSONObject(0).getString("Error").equals("105")) {
                                for (int k = 0; k < jsonArray.length(); k++) {
                                    JSONObject object1 = jsonArray.getJSONObject(k);
                                    String serverId = object1.getString("ServerId");
                                    String localid = object1.getString("LocalId");
                                    String memberStatus = object1.getString("Status");
                                    // A Status of the text "null" stores status "1", "Not
                                    // Registration No" stores "0", and any other status leaves the
                                    // row's status unchanged.
                                    if (memberStatus.equals("null")) {
                                        adapter.updateGroupMemeberStatus(localid, serverId, "1");
                                    } else if (memberStatus.equals("Not Registration No")) {
                                        adapter.updateGroupMemeberStatus(localid, serverId, "0");
                                    }
                                }
                                // Success is posted after all rows are updated, so the handler's
                                // dialog only appears once the database reflects the server ids.
                                handler.obtainMessage(3).sendToTarget();
                                dialog.dismiss();
                            } else {
                                dialog.dismiss();
                                handler.obtainMessage(4).sendToTarget();
                            }
                        } catch (Exception ex) {
                            handler.obtainMessage(4).sendToTarget();
                            dialog.dismiss();
                            ex.printStackTrace();
                        }
                    }
                });

    }
}
