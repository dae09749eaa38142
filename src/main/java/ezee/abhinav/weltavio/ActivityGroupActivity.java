/*
 * Lists the members of the group whose id arrives as the "grpid" extra, read from the local
 * database, and lets the registered user leave that group. setAdapter rebuilds the list and
 * records the user's index in userPosition. onClick later reads that index to mark the member
 * inactive, hand role "1" to another member when needed and write the rows back through DBAdapter.
 * uploadGroupMembers then posts the group's changed member rows to the server with Ion. Its
 * callback reports success or failure to the handler, whose dialog closes the screen once
 * confirmed.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.GroupMemberAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityGroupActivity extends AppCompatActivity implements View.OnClickListener {
    DBAdapter adapter ;
    Context mContext ;

    RecyclerView recycler_view_group ;
    String grpid;
    private String usermobileno;
    /**
     * Index into groupMemberses of the registered user's own row; it stays -1 until setAdapter
     * finds a match and is only overwritten by a later match.
     */
    int userPosition = -1 ;
    Button buttonexitgroup ;
    CustomGroupBeen customGroupBeen = new CustomGroupBeen();
    private OnItemClickListener listener;
    private GroupMemberAdapter mAdapter;
    private List<GroupMembers> groupMemberses;
    /**
     * Turns message codes into result dialogs: 1 and 2 report leaving the group, and 3 and 4
     * report the member update succeeding or failing. The Handler is built during field
     * initialisation, so it belongs to the thread that creates the activity, and the upload
     * callback can post to it. Each dialog's Ok button dismisses it and leaves the screen through
     * onBackPressed.
     */
    private Handler handler = new android.os.Handler(new android.os.Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                final ProgressDialog dialog = new ProgressDialog(mContext);
                dialog.setTitle("Exitting Group");
                dialog.setMessage("Group Exited Successfully");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                        onBackPressed();

                    }
                });
                dialog.show();
            }else if(msg.what == 2){
                final ProgressDialog dialog = new ProgressDialog(mContext);
                dialog.setTitle("Exitting Group");
                dialog.setMessage("Exitting Group failed");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                        onBackPressed();

                    }
                });
                dialog.show();
            }
            else if(msg.what == 3){
                final ProgressDialog dialog = new ProgressDialog(mContext);
                dialog.setTitle("update Group Member");
                dialog.setMessage("Group Member updatted Successfully");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                        onBackPressed();

                    }
                });
                dialog.show();
            }
            else if(msg.what == 4){
                final ProgressDialog dialog = new ProgressDialog(mContext);
                dialog.setTitle("update Group Member");
                dialog.setMessage("updatting Group Member failed");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                        onBackPressed();

                    }
                });
                dialog.show();
            }
            return false;
        }
    });
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        mContext = this ;
        adapter = new DBAdapter(mContext) ;
        // The database must be open before the queries that follow; enabling the home arrow is
        // what lets android.R.id.home reach onOptionsItemSelected.
        adapter.open();getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        usermobileno = adapter.getRegistredMobile();
        grpid = getIntent().getStringExtra("grpid");
        // The group row supplies the screen title here, and later the Course_Id sent with every
        // uploaded member.
        customGroupBeen = adapter.getGroup(grpid);
        setTitle(customGroupBeen.getGrpName());
        setAdapter();
        // buttonexitgroup is looked up inside setAdapter, so the listener can only be attached
        // after that call; swapping the two lines would call setOnClickListener on null.
        buttonexitgroup.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the list is built twice on first launch; each run
        // reloads members from the database, so rows changed elsewhere show up on return.
        setAdapter();
    }

    /**
     * Reloads the members and looks for the registered mobile number among them. The exit button
     * is shown only when the user belongs to the group, and a fresh adapter is attached whose
     * click listener ignores every event.
     */
    private void setAdapter() {
        String user_mob = adapter.getRegistredMobile();
        boolean temp = false ;
        groupMemberses = adapter.getGroupMemberOfSpecifiedGroup(grpid);
        recycler_view_group = findViewById(R.id.recycler_viewgroupmemebre);
        buttonexitgroup = findViewById(R.id.buttonexitgroup);
        // Scans every row, so with duplicates the last match wins; for members [A, user, C],
        // userPosition becomes 1 and temp becomes true.
        for(int i = 0 ; i < groupMemberses.size() ; i++){
            if(groupMemberses.get(i).getMembermob_no().equals(user_mob)){
                userPosition = i ;
                temp = true ;
            }
        }
        if(temp){
            // user is present
            buttonexitgroup.setVisibility(View.VISIBLE);
        }
        else{
            //user is not present
            buttonexitgroup.setVisibility(View.GONE);
        }
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        recycler_view_group.setLayoutManager(mLayoutManager);
        recycler_view_group.setHasFixedSize(true);
        recycler_view_group.setItemAnimator(new DefaultItemAnimator());
        listener = new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onItemViewClicked(int position) {

            }

            @Override
            public void onLongClick(int position) {

            }
        };
        mAdapter = new GroupMemberAdapter(groupMemberses,listener,mContext);
        recycler_view_group.setAdapter(mAdapter);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home){
            onBackPressed();
        }
        // Returns true for every item, consuming it whether or not it was the home arrow.
        return true;
    }

    /**
     * Reachable only through the exit button, which setAdapter shows only after its scan matched
     * the user, so get(userPosition) is expected to be the registered user's row.
     */
    @Override
    public void onClick(View view) {
        // Collects the rows to persist: the leaving member first, plus the member that inherits
        // role "1", if any.
        ArrayList<GroupMembers> members = new ArrayList<>();
        GroupMembers member = groupMemberses.get(userPosition);
        member.setModified_by(usermobileno);
        // Active status "0" marks the member as having left; the same date stamps both the
        // modification and the status change.
        member.setActive_status("0");
        member.setModified_date(DateUtils.getSysCurrentDateYYYYmmdd());
        member.setActive_status_changes_datetime(DateUtils.getSysCurrentDateYYYYmmdd());
        members.add(member);
        // A leaving user with role "1" hands that role to the first other member in the list, and
        // both rows are saved together.
        if(member.getRole().equals("1") && groupMemberses.size() > 1){
            //remove the user and pass on auth to next user
            GroupMembers users = groupMemberses.get(userPosition == 0 ? 1 : 0);
            // With the user at index 2 of three members, the row at index 0 gets role "1"; with
            // the user at index 0, the row at index 1 does.
            users.setRole("1");
            users.setModified_date(DateUtils.getSysCurrentDateYYYYmmdd());
            member.setActive_status_changes_datetime(DateUtils.getSysCurrentDateYYYYmmdd());
            members.add(users);
        }
        // Both rows go to DBAdapter.deleteMember in one call, so a handed-over role is stored
        // together with the exit.
        adapter.deleteMember(members);

        // The upload reads its rows back from the database, so it must follow the local write
        // above.
        uploadGroupMembers();

    }
    /**
     * Converts every changed member row of this group into a map keyed by the server's field
     * names, serialises the list with Gson into a JSON array and posts it as the string body while
     * a progress dialog is shown.
     */
    private void uploadGroupMembers() {
        final ProgressDialog dialog = new ProgressDialog(mContext);
        dialog.setTitle("Updatting Group Member");
        dialog.setMessage("Please wait while updatting Group Member");
        dialog.show();
        ArrayList<GroupMembers> groupMembersArrayList = adapter.getChagesGroupMemberOfSpecifiedGroup(grpid);
        ArrayList<HashMap<String, String>> hashArray = new ArrayList<>();
        for (int i = 0; i < groupMembersArrayList.size(); i++) {
            HashMap<String, String> hash = new HashMap<>();
            hash.put("Created_By", groupMembersArrayList.get(i).getCreated_by());
            hash.put("GroupID", groupMembersArrayList.get(i).getGroupid());
            hash.put("Id", groupMembersArrayList.get(i).getId());
            hash.put("MemberMobileNo", groupMembersArrayList.get(i).getMembermob_no());
            hash.put("MemberName", groupMembersArrayList.get(i).getMember_name());
            hash.put("Role", groupMembersArrayList.get(i).getRole());
            hash.put("Active", groupMembersArrayList.get(i).getActive_status());
            hash.put("Activeupdate_date", groupMembersArrayList.get(i).getActive_status_changes_datetime());
            hash.put("Roleupdatedate", groupMembersArrayList.get(i).getModified_date());
            hash.put("Course_Id", customGroupBeen.getCourse_id());
            hashArray.add(hash);
        }
        Gson gson = new Gson();
        String groupmembers = gson.toJson(hashArray);
        Ion.with(mContext).load("https://json.app-server.example/Ezeetestgruop.svc/UploadGroupMemberdata/GroupMemberdata").setStringBody(groupmembers
        ).asString().setCallback(new FutureCallback<String>() {

            @Override
            public void onCompleted(Exception e, String result) {
                try {

                    // When the request fails, result is null and String.valueOf turns it into
                    // "null", which the JSONObject constructor rejects, so the catch block reports
                    // failure.
                    JSONArray response = new JSONObject(String.valueOf(result)).getJSONArray("UploadGroupMemberdataResult");

                    // Error "105" in the first entry means the upload was rejected; an empty array
                    // throws here and also ends in the catch block.
                    if (response.getJSONObject(0).getString("Error").equals("105")) {
                        //server error
                        dialog.dismiss();
                        handler.obtainMessage(4).sendToTarget();

                        return;
                    }
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject obj = response.getJSONObject(i);
                        String serverid = obj.getString("ServerId");
                        String localId = obj.getString("LocalId");
                        // A Status holding the text "null" marks an accepted row, whose local
                        // record gets the server id and sync status "1"; other rows are left
                        // unchanged.
                        if (obj.getString("Status").equals("null")) {
                            adapter.updateGroupMemeberStatus(localId, serverid, "1");
                        }
                    }
                    handler.obtainMessage(3).sendToTarget();

                    dialog.dismiss();
                } catch (Exception e1) {
                    // Any parse or database error is reported as message 4, the same failure
                    // dialog as a server error.
                    handler.obtainMessage(4).sendToTarget();

                    dialog.dismiss();
                    e1.printStackTrace();
                }
            }
        });


    }
}
