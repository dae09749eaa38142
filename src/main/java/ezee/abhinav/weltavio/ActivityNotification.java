/*
 * Shows stored notification messages in a searchable list that loads once the storage permission
 * check passes. onCreate wires up the views and a search button.
 * reqPermissionForReadAndWriteExternalStorage then either loads the list at once or requests both
 * storage permissions; in the second case onRequestPermissionsResult loads the list on grant or
 * points the user to app settings on denial. updateListView queries DBAdapter with the search text
 * and switches visibility between the list and a message view. Tapping a row searches its message
 * for a digit pattern and passes the first match to Utils.sendNotification.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Fcm_beans;
import ezee.abhinav.General.Utils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.NotificationAdapter;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActivityNotification extends AppCompatActivity implements OnItemClickListener {

    /**
     * Request code that links the permission request to its result callback; the value only has to
     * be the same in both places.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL = 18;
    private RecyclerView recyclerView;
    private  Context mContext;
    /**
     * Replaced on every updateListView call; onItemClick indexes into it, so positions refer to
     * the most recent query result.
     */
    private ArrayList<Fcm_beans> fcm_beanses;
    private RelativeLayout parentLayout;
    private TextView txtMessage;
    /**
     * Holds the "back_press" extra, or null when the launching intent has none; it decides what
     * the up arrow does.
     */
    private String backPress;
    TextView ttxt_search;
    LinearLayout lay;
    EditText edit_search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        backPress = getIntent().getStringExtra("back_press");

        mContext = this;
        parentLayout = findViewById(R.id.relativelayout);
        txtMessage=findViewById(R.id.txtMessage);
        recyclerView = findViewById(R.id.recycler_view);
        ttxt_search = findViewById(R.id.ttxt_search);
        edit_search = findViewById(R.id.edit_search);
        lay = findViewById(R.id.lay);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // The search filter is applied only when this view is tapped, not while text is typed.
        ttxt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                updateListView();
            }
        });
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The first load of the list happens from here or from the permission result, not directly
        // in onCreate.
        reqPermissionForReadAndWriteExternalStorage();
    }

    /**
     * Opens the adapter, runs one query with the current search text, and closes the adapter
     * before touching any view.
     */
    private void updateListView() {

        DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        fcm_beanses = dbAdapter.getFcm_beanses(edit_search.getText().toString());
        dbAdapter.close();

        // For example, a search returning three rows shows the list and the search row and hides
        // the message.
        if (fcm_beanses.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            lay.setVisibility(View.VISIBLE);
            txtMessage.setVisibility(View.GONE);
            NotificationAdapter notificationAdapter = new NotificationAdapter(fcm_beanses,this,this);
            recyclerView.setAdapter(notificationAdapter);

        } else {
            recyclerView.setVisibility(View.GONE);
            if (edit_search.getText().toString().equals("")) {
                lay.setVisibility(View.GONE);
            } else {
                NotificationAdapter notificationAdapter = new NotificationAdapter(fcm_beanses,this,this);
                recyclerView.setAdapter(notificationAdapter);
            }
            txtMessage.setVisibility(View.VISIBLE);

        }
    }



    /**
     * Home returns true, so super is skipped. When the activity was started with back_press "1",
     * it opens FragmentHome instead of going back; any other value, or no extra, goes back.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                if(backPress!= null) {

                    if (backPress.equals("1")) {
                        Intent intent = new Intent(this, FragmentHome.class);
                        startActivity(intent);
                    } else {
                        onBackPressed();
                    }
                }else {
                    onBackPressed();
                }

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void reqPermissionForReadAndWriteExternalStorage() {

        // Runtime permission checks exist only from Android M on; older versions grant permissions
        // at install time, so the list loads directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_GRANTED ||
                    checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_GRANTED) {
                if ((shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
                        || (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                }
                // Both permissions are requested together whenever either one is missing, and the
                // list is then loaded from onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL);

            } else {
                updateListView();
            }
        } else {
            updateListView();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only grantResults[0], the READ_EXTERNAL_STORAGE entry because it was requested
            // first, decides the grant; an empty array from a cancelled request counts as a
            // denial.
            case MY_PERMISSIONS_REQUEST_READ_EXTERNAL:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    updateListView();
                } else {
                    // Permission Denied
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // While the system still allows an explanation, a dialog offers the
                        // settings page; otherwise, typically after the user chose not to be asked
                        // again, an indefinite Snackbar offers the same page.
                        showStoragePermissionRationale();
                    } else {
                        Snackbar snackbar = Snackbar.make(parentLayout,
                                getResources().getString(R.string.dialog_message2), Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(getResources().getString(R.string.settings), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (ActivityNotification.this == null)
                                    return;
                                // Opens this app's details page in system settings, where the user
                                // can grant the permission by hand.
                                final Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                i.setData(Uri.fromParts("package", ActivityNotification.this.getPackageName(), null));
                                startActivity(i);
                            }
                        });
                        snackbar.show();
                    }
                }
                break;
        }
    }

    /**
     * Yes opens the app's settings page and No only dismisses the dialog; neither choice requests
     * the permission again.
     */
    private void showStoragePermissionRationale() {
        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
        alertBuilder.setTitle(R.string.dialog_title);
        alertBuilder.setMessage(R.string.dialog_message2);
        alertBuilder.setPositiveButton(R.string.dialog_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", ActivityNotification.this.getPackageName(), null));
                startActivity(i);
            }
        });

        alertBuilder.setNegativeButton(R.string.dialog_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = alertBuilder.create();
        alert.show();
    }

    @Override
    public void onItemClick(int position) {
        // Matches two digits, optionally in parentheses, then groups of three, two and two digits,
        // each group separated by one space and followed by a trailing space; for example "(12)
        // 345 67 89 " matches, including the final space.
        Pattern mobNo = Pattern.compile("(\\([0-9]{2}\\)|[0-9]{2})[ ][0-9]{3}[ ][0-9]{2,2}[ ][0-9]{2} ");
        Matcher m = mobNo.matcher(fcm_beanses.get(position).getMessage());
        // Only the first match is used, and a message with no match is ignored.
        if (m.find()) {
            Utils.sendNotification(this,m.group(0));
        }


    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {

    }

}
