/*
 * Shows the chat groups stored locally for a course, a batch or the whole account, and keeps them
 * in step with the group service. On start, and when refresh is chosen, downloadAvailableGroup
 * fetches rows over HTTP, writes them through DBAdapter and posts a message to handler. The
 * handler reloads the list through setadapter or shows an error dialog. setadapter always reads
 * from the database, never from the response, so the list only changes after the insert. Tapping a
 * group opens ActivityDiscussion, a long press soft-deletes it, and teachers get a create-group
 * row limited to ten groups.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CustomGroupBeen;
import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.AdapterGrouplist;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityCreateGroup extends AppCompatActivity implements View.OnClickListener {

    ImageView img_create_group;
    DBAdapter dbAdapter;
    String userno, activeExamId, course_id, activeExamGroup;
    RecyclerView recyclerview_groups;
    LinearLayout layoutCreateGroup;
    /**
     * Replaced on every setadapter call. The click listener and showDeleteDialog index into this
     * field by adapter position, so it must stay the same list the current adapter was built from.
     */
    ArrayList<CustomGroupBeen> customGroupBeens = new ArrayList<>();
    AdapterGrouplist adapterGrouplist;
    CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;
    private Context mContext;
    /**
     * Read from the intent. Zero means the group list is downloaded on create, and it is reset to
     * zero after a group is opened.
     */
    private int chat_type;
    private String batch_id;
    private SharePreferenceEzee sharePreferenceEzee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.str_group);

        mContext = this;
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        activeExamId = dbAdapter.getExamIdReg();
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(mContext);

        userno = dbAdapter.getRegistredMobile();
        // Missing extras fall back to 0, null and false, so a plain launch lists every local group
        // and hides the create row.
        chat_type = getIntent().getIntExtra("chat_type", 0);
        course_id = getIntent().getStringExtra("course_id");
        batch_id = getIntent().getStringExtra("batch_id");
        boolean role_teacher = getIntent().getBooleanExtra("role", false);

        // Only chat_type 0 triggers a download; other types show whatever the database already
        // holds.
        if (chat_type == 0) {
            downloadAvailableGroup();
        }

        layoutCreateGroup = findViewById(R.id.layoutCreateGroup);
        recyclerview_groups = findViewById(R.id.recyclerview_groups);
        img_create_group = findViewById(R.id.img_create_group);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerview_groups.setLayoutManager(layoutManager);
        recyclerview_groups.setItemAnimator(new DefaultItemAnimator());
        // Fills the list from the database straight away, so cached groups appear while the
        // download is still running.
        setadapter();
        if (role_teacher) {
            layoutCreateGroup.setVisibility(View.VISIBLE);
        } else {
            layoutCreateGroup.setVisibility(View.GONE);
        }
        // onClick below enforces the ten-group limit. The listener is set even when the layout is
        // hidden, which has no effect while it is gone.
        layoutCreateGroup.setOnClickListener(this);


        sharePreferenceEzee = new SharePreferenceEzee(mContext);
    }

    /**
     * Picks an endpoint from batch_id, then course_id, then the registered mobile number, parses
     * the reply and stores it. Every outcome dismisses the progress dialog and sends one message
     * to handler: 1 to reload, 2 for failure, 3 for no data.
     */
    private void downloadAvailableGroup() {
        final ProgressDialog progressDialog = new ProgressDialog(ActivityCreateGroup.this);
        // A non-cancelable dialog blocks the screen until the callback dismisses it, so each path
        // through onCompleted must call dismiss.
        progressDialog.setCancelable(false);
        progressDialog.setTitle("Please Wait..");
        progressDialog.show();

        String url = "";
        // Batch groups are stored on the server under a "bat_" prefixed course id
        if (batch_id != null) {
            url = "http://groups.example/GroupService.svc/DownloadGroupdataNew?CourseID=bat_" + batch_id;
        } else {
            if (course_id != null) {
                url = "http://groups.example/GroupService.svc/DownloadGroupdataNew?CourseID=" + course_id;
            } else {
                // With neither id set, groups are looked up by the user's mobile number on a
                // different service, and the reply uses a different result key and field names.
                url = "http://groups.example/QuestionService.svc/DownloadGroupMemberData?MobileNo=" + userno;
            }
        }
        Log.d("url==>", url);
         Ion.with(mContext)
                .load(url)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String response) {
                        JSONArray json;
                        JSONObject object;
                        ArrayList<CustomGroupBeen> groupinfo = new ArrayList<>();
                        ArrayList<GroupMembers> membersArrayList = new ArrayList<>();
                        try {
                            object = new JSONObject(response);
                            // The same null check as the URL choice selects which result array to
                            // read. For example, with course_id "C1" it reads
                            // DownloadGroupdataNewResult.
                            if ((course_id == null) && (batch_id == null)) {
                                json = object.getJSONArray("DownloadGroupMemberDataResult");
                            } else {
                                json = object.getJSONArray("DownloadGroupdataNewResult");
                            }
                            // Only the first element is checked for the status markers. "105"
                            // leads to the failure dialog and "107" to the no-groups dialog. An
                            // empty array throws here and ends in the catch, which also shows the
                            // failure dialog.
                            if (json.getJSONObject(0).getString("Error").equals("105")
                                    || json.getJSONObject(0).getString("NoData").equals("107")) {

                                if (json.getJSONObject(0).getString("Error").equals("105")) {
                                    progressDialog.dismiss();
                                    handler.obtainMessage(2).sendToTarget();
                                } else if (json.getJSONObject(0).getString("NoData").equals("107")) {
                                    progressDialog.dismiss();
                                    handler.obtainMessage(3).sendToTarget();
                                }
                            } else {
                                int i;
                                // Each row is flattened into one group and one member. A group
                                // with three members therefore arrives as three rows and yields
                                // three group beans with the same GroupID; how insertGroup treats
                                // the repeats is up to DBAdapter.
                                for (i = 0; i < json.length(); i++) {
                                    JSONObject jsonObject = json.getJSONObject(i);
                                    CustomGroupBeen customGroupBeen = new CustomGroupBeen();
                                    GroupMembers groupMembers = new GroupMembers();
                                    customGroupBeen.setGrpId(jsonObject.getString("GroupID"));
                                    if ((course_id == null) && (batch_id == null)) {
                                        customGroupBeen.setGrpName(jsonObject.getString("CreatedGroupName"));
                                        customGroupBeen.setCrettedDate(jsonObject.getString("Activeupdate_date"));
                                        customGroupBeen.setCrettedBy(jsonObject.getString("CreatedMobileNo"));
                                    } else {
                                        customGroupBeen.setGrpName(jsonObject.getString("GroupName"));
                                        customGroupBeen.setCrettedDate(jsonObject.getString("Createddate"));
                                        customGroupBeen.setCrettedBy(jsonObject.getString("Created_By"));
                                    }
                                    if ((course_id == null) && (batch_id == null)) {
                                        // org.json returns the text "null" for a JSON null. Such
                                        // course ids are stored as "0" so later lookups by course
                                        // id do not see the literal word.
                                        customGroupBeen.setCourse_id(jsonObject.getString("CourseID").equals("null") ? "0" : jsonObject.getString("CourseID"));
                                    } else {
                                        customGroupBeen.setCourse_id(jsonObject.getString("Course_Id").equals("null") ? "0" : jsonObject.getString("Course_Id"));
                                    }
                                    // Downloaded groups and members are marked with status "1", so
                                    // they count as already present on the server.
                                    customGroupBeen.setStatus("1");
                                    if ((course_id == null) && (batch_id == null)) {
                                        groupMembers.setRolechanged_datetime(jsonObject.getString("Roleupdatedate"));
                                    }
                                    groupMembers.setMember_name(jsonObject.getString("MemberName"));
                                    groupMembers.setMembermob_no(jsonObject.getString("MemberMobileNo"));
                                    groupMembers.setGroupid(jsonObject.getString("GroupID"));
                                    groupMembers.setRole(jsonObject.getString("Role"));
                                    if ((course_id == null) && (batch_id == null)) {
                                        groupMembers.setCreated_by(jsonObject.getString("createdBy"));
                                        groupMembers.setServerid(jsonObject.getString("MemberID"));
                                    } else {
                                        groupMembers.setCreated_by(jsonObject.getString("Created_By"));
                                        groupMembers.setServerid(jsonObject.getString("GroupMemberId"));
                                    }
                                    groupMembers.setServer_Status("1");
                                    groupMembers.setActive_status(jsonObject.getString("Active"));
                                    if ((course_id == null) && (batch_id == null)) {
                                        groupMembers.setRegistrationstatus(jsonObject.getString("Status"));
                                    }
                                    groupinfo.add(customGroupBeen);
                                    membersArrayList.add(groupMembers);
                                }
                                // Members are inserted before groups, and the reload message is
                                // sent only after both inserts return, so setadapter reads the new
                                // rows.
                                dbAdapter.insertAllGroupMember(membersArrayList);
                                dbAdapter.insertGroup(groupinfo);
                                progressDialog.dismiss();
                                handler.obtainMessage(1).sendToTarget();

                            }

                        } catch (Exception e1) {
                            // Any parse failure, including a missing body or a missing field in
                            // any row, shows the failure dialog. Rows parsed before the failure
                            // are not stored, because the inserts come after the loop.
                            handler.obtainMessage(2).sendToTarget();

                            e1.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Built while the activity is being constructed, so the handler is bound to that thread's
     * looper. The dialogs and adapter changes run there whichever thread sends the message.
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    setadapter();
                    break;

                case 2:
                    CFAlertDialog.Builder mbuilder = new CFAlertDialog.Builder(mContext);
                    mbuilder.setCancelable(false);
                    mbuilder.setTitle("Failed to fetch groups");
                    mbuilder.setMessage("Failed to fetch groups.Please try again later..");
                    mbuilder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    mbuilder.show();
                    break;

                case 3:
                    CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
                    builder.setCancelable(false);
                    builder.setTitle("No groups available");
                    builder.setMessage("No groups available for your account");
                    builder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    break;
            }
            // Returning false lets Handler's own handleMessage run as well after this callback.
            return false;
        }
    });

    /**
     * Rebuilds the adapter from the database every time rather than changing the old one. Called
     * on create, on resume, after a download and after a delete.
     */
    private void setadapter() {
        OnItemClickListener itemClickListener = new OnItemClickListener() {

            @Override
            public void onItemClick(int p) {
                Intent intent = new Intent(
                        ActivityCreateGroup.this, ActivityDiscussion.class);
                // Positions index customGroupBeens, which is the list this adapter was built from
                // in the same call.
                intent.putExtra("groupid", customGroupBeens.get(p)
                        .getGrpId());
                intent.putExtra("groupcreattedby", customGroupBeens
                        .get(p).getCrettedBy());
                intent.putExtra("activeExam", customGroupBeens.get(p)
                        .getExamid());
                // The class id comes from the exam id read at create time, not from the selected
                // group.
                intent.putExtra("classid", AddCourse.getClassValue(
                        ActivityCreateGroup.this, activeExamId));
                intent.putExtra("chat_type", chat_type);
                intent.putExtra("course_id", course_id);
                startActivity(intent);
                // After opening the first discussion, a later recreation of the listener and menu
                // actions behave as the default chat type.
                chat_type = 0;
            }

            @Override
            public void onItemViewClicked(int position) {
            }

            @Override
            public void onLongClick(int position) {
                showDeleteDialog(position);
            }

        };

        // Opened again here because onDestroy closes the adapter, and this method may run after a
        // resume.
        dbAdapter.open();
        if (course_id != null) {
            // The course id takes precedence here. A batch list is read under the same "bat_"
            // prefix the download uses, so batch "12" reads course "bat_12".
            customGroupBeens = dbAdapter.getCourseGroupCourse(course_id);
        } else {
            if (batch_id != null) {
                customGroupBeens = dbAdapter.getCourseGroupCourse("bat_" + batch_id);
            } else {
                customGroupBeens = dbAdapter.getAllGroup();
            }
        }
        adapterGrouplist = new AdapterGrouplist(customGroupBeens,
                itemClickListener, sharePreferenceEzee, mContext, this);
        recyclerview_groups.setAdapter(adapterGrouplist);

    }

    /**
     * Asks before deleting. Confirming sets the group's active status to 0 by its local id rather
     * than removing the row, then reloads the list.
     */
    public void showDeleteDialog(final int selected_position) {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(this);
        builder.setTitle("Delete Group");
        builder.setMessage("Do you want to delete " + customGroupBeens.get(selected_position).getGrpName() + " group ");
        builder.addButton("Ok", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                dbAdapter.updateGroupActiveStatus(customGroupBeens.get(
                        selected_position).getId(), 0);
                setadapter();
            }
        });
        builder.addButton("Cancel", -1, -1, CFAlertDialog.CFAlertActionStyle.NEGATIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first start as well, and refreshes the list when returning from
        // ActivityNewGroup or a discussion.
        setadapter();
    }

    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The count comes from DBAdapter, not from the list shown. For example, nine groups lets a
        // tenth be created, and ten shows the toast.
        if (dbAdapter.getGroupCount() < 10) {
            // A batch id is forwarded in preference to a course id. When neither is set, a null
            // course_id is passed on.
            if (batch_id != null) {
                Intent intent = new Intent(ActivityCreateGroup.this, ActivityNewGroup.class);
                intent.putExtra("batch_id", batch_id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(ActivityCreateGroup.this, ActivityNewGroup.class);
                intent.putExtra("course_id", course_id);
                startActivity(intent);
            }
        } else {
            Toast.makeText(mContext, "Can not create more than 10 group", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.custom_list_two, menu);
        // Ids 5 and 6 are plain literals that onOptionsItemSelected matches case by case, so both
        // places must change together.
        int help = 5;
        MenuItem menu_help = menu.add(0, help, 0, getString(R.string.str_help));
        menu_help.setIcon(R.drawable.ic_help_white).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);

        int STAR = 6;
        MenuItem menu_star = menu.add(0, STAR, 0, getString(R.string.starred_messaged));
        menu_star.setIcon(R.drawable.ic_star_white_24dp).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case 5:
                Intent intent = new Intent(ActivityCreateGroup.this, ActivityContentHelp.class);
                intent.putExtra("content_id", "0");
                intent.putExtra("keyword", "grp_chat");
                startActivity(intent);
                break;
            case android.R.id.home:
                onBackPressed();
                break;

            // Refresh repeats the download even when chat_type is not 0, then reloads through the
            // handler.
            case R.id.action_refersh:
                downloadAvailableGroup();
                break;
            case 6:
                // Opens the discussion in chat type 1 without a group id, for the starred
                // messages.
                Intent intent1 = new Intent(ActivityCreateGroup.this, ActivityDiscussion.class);
                intent1.putExtra("chat_type", 1);
                intent1.putExtra("course_id", course_id);
                startActivity(intent1);
                break;
        }
        // Returns true for every item, so unmatched ids are also reported as handled.
        return true;
    }

    /**
     * Shows a single tap target on the create-group icon. It cannot be dismissed by tapping
     * outside it, so the user must step through it.
     */
    public void createGroupHelp() {
        new TapTargetSequence(this)
                .targets(
                        TapTarget.forView(img_create_group,
                                getString(R.string.title_create_group),
                                getString(R.string.help_create_group))
                                .dimColor(R.color.blue)
                                .outerCircleColor(R.color.transperent_blue)
                                .textColor(android.R.color.white)
                                .id(4)
                                .cancelable(false)
                                .targetRadius(60)

                )
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                        // The check ties the stored flag to the target with id 4, which this
                        // sequence sets, and sets the create-group popup flag to 0.
                        if (lastTarget.id() == 4) {
                            sharePreferenceEzee.saveShowPopCreateGroupFlag(0);
                        }
                    }

                    @Override
                    public void onSequenceFinish() {
                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {
                    }
                }).start();
    }

    /**
     * Shows one tap target on the group list with id 5. Passing it stores 0 for the
     * perform-group-activity popup flag.
     */
    private void performGroupActivity() {
        new TapTargetSequence(this)
                .targets(
                        TapTarget.forView(recyclerview_groups,
                                getString(R.string.title_perform_group_activity),
                                getString(R.string.help_perform_group_activity))
                                .dimColor(R.color.blue)
                                .outerCircleColor(R.color.transperent_blue)
                                .textColor(android.R.color.white)
                                .id(5)
                                .cancelable(false)
                                .targetRadius(60)

                ).listener(new TapTargetSequence.Listener() {
            @Override
            public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {
                // Only the target with id 5 updates the preference. The finish and cancel
                // callbacks do nothing.
                if (lastTarget.id() == 5) {
                    sharePreferenceEzee.saveShowPopToPerformGroupActivity(0);
                }
            }

            @Override
            public void onSequenceFinish() {
            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {
            }
        }).start();
    }
}
