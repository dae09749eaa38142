/*
 * Lists the notes stored on the device and refreshes them from a remote download. onCreate builds
 * the database control and fills the RecyclerView from the local notes table through getData. It
 * then starts a download using the mobile number read from that same control. The download reports
 * back through one of three callbacks, and each one shows a dialog built on the shared alertDialog
 * builder; only the success dialog's OK button reloads the list. Tapping a row opens
 * ActivityNotesDetails with that row's id, so notesDetailBeans must remain the list the current
 * adapter was given.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;
import com.ts.testset.database.ParentRoleReportDb.ReportBaseColumn;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Webservices.NotesDetailsToParent;
import ezee.abhinav.customadapter.AdapterNotes;
import ezee.abhinav.notes.beans.NotesDetailBean;

import java.util.ArrayList;

public class ActivityNotes extends AppCompatActivity implements OnItemClickListener, NotesDetailsToParent.OnNotesDetailsToParentDownload {


    RecyclerView recyclerview;
    ParentRoleReportlDatabaseControl control;
    /**
     * Rebuilt from scratch on every getData call and handed to a new adapter; onItemClick indexes
     * into it, so adapter positions match it only because both refer to the same instance.
     */
    private ArrayList<NotesDetailBean> notesDetailBeans;
    /**
     * One builder shared by the three download callbacks; each callback sets the title, message,
     * icon and positive button again before calling create, so the settings of an earlier dialog
     * do not carry into the next one.
     */
    AlertDialog.Builder alertDialog;

    /**
     * Maps message codes to dialogs, building a fresh builder for each message: 1 shows a success
     * dialog whose OK reloads the list, 0 shows a failure dialog, 2 shows a no-notes dialog, and
     * any other code shows nothing.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AlertDialog.Builder alert = new AlertDialog.Builder(
                    ActivityNotes.this);


            if (msg.what == 1) {
                alert.setTitle("Success");
                alert.setMessage("Data downloaded successfully");
                alert.setIcon(R.drawable.ic_success);

                alert.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                getData();
                                dialog.dismiss();

                            }
                        });

                alert.create().show();

            }
            if (msg.what == 0) {
                alert.setTitle("Failed");
                alert.setMessage("Data does not downloaded ");
                alert.setIcon(R.drawable.ic_alert);

                alert.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                dialog.dismiss();

                            }
                        });

                alert.create().show();

            }
            if (msg.what == 2) {
                alert.setTitle("Notes Not available");
                alert.setMessage("Notes Not available to download ");
                alert.setIcon(R.drawable.ic_alert);

                alert.setPositiveButton("Ok",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                dialog.dismiss();

                            }
                        });

                alert.create().show();

            }
        }

        ;
    };
    private AdapterNotes adapterNotes;


    /**
     * Reads every row returned by getNoteInfo into a fresh list, closes the cursor and the
     * database, then attaches a new adapter and a vertical layout manager. An empty cursor skips
     * the loop and leaves the list empty, so the RecyclerView is still reset and shows no rows.
     */
    private void getData() {
        notesDetailBeans = new ArrayList<>();
        // Opened here and closed below only after the cursor is closed, so each call pairs one
        // open with one close.
        control.openGeneralDatabase();
        Cursor cr = control.getNoteInfo();

        if (cr.getCount() > 0) {

            if (cr.moveToFirst()) {
                do {
                    NotesDetailBean notesDetailBean = new NotesDetailBean();
                    // Each of these column names must exist in the cursor; the "id" value is the
                    // one later sent to the details screen as note_id, while NOTE_ID is kept
                    // separately as the app note id.
                    notesDetailBean.setAppNoteId(cr.getString(cr.getColumnIndex(ReportBaseColumn.Notes.NOTE_ID)));
                    notesDetailBean.setNoteHeading(cr.getString(cr.getColumnIndex(ReportBaseColumn.Notes.NOTE_HEADING)));
                    notesDetailBean.setId(cr.getString(cr.getColumnIndex("id")));
                    notesDetailBeans.add(notesDetailBean);


                } while (cr.moveToNext());

            }
        }
        cr.close();
        control.closeGeneralDatabase();
        // A new adapter is created on each call instead of updating the old one, so the
        // notifyDataSetChanged call only follows the fresh binding.
        adapterNotes = new AdapterNotes(notesDetailBeans, getApplicationContext(), this);
        recyclerview.setAdapter(adapterNotes);
        adapterNotes.notifyDataSetChanged();
        // The layout manager is also replaced on every call, which keeps the list vertical each
        // time it reloads.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Created before getData and download because both read from it.
        control = new ParentRoleReportlDatabaseControl(this);

        recyclerview = findViewById(R.id.recyclerview);
        alertDialog = new AlertDialog.Builder(ActivityNotes.this);
        // Stored rows are shown first; downloaded rows appear only after the success dialog's OK
        // button calls getData again.
        getData();

        download();
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        return true;
    }

    /**
     * Home acts as back, and the download item repeats the startup download; both cases still fall
     * through to super, whose return value is passed on.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_download:
                download();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Passes the activity as both constructor arguments; because the activity implements
     * OnNotesDetailsToParentDownload, the result arrives at OnDownloadSuccessfully,
     * OnDownloadFailed or OnDownloadNodata.
     */
    private void download() {
        String mobile = control.getIhMobile();
        NotesDetailsToParent notesDetailsToParent = new NotesDetailsToParent(this, this);
        notesDetailsToParent.download(mobile);


    }

    @Override
    public void onItemClick(int position) {
        // Sends the row's "id" column value, not its app note id, under the "note_id" key that
        // ActivityNotesDetails reads.
        Intent intent = new Intent(ActivityNotes.this, ActivityNotesDetails.class);
        intent.putExtra("note_id", notesDetailBeans.get(position).getId());
        startActivity(intent);

    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public void onItemViewClicked(int position) {


    }

    /**
     * The list reloads only when the user presses OK, through getData.
     */
    @Override
    public void OnDownloadSuccessfully() {
        alertDialog.setTitle("Success");
        alertDialog.setMessage("Data downloaded successfully");
        alertDialog.setIcon(R.drawable.ic_success);

        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        getData();
                        dialog.dismiss();

                    }
                });

        alertDialog.create().show();
    }

    /**
     * OK only dismisses the dialog, which leaves the displayed list as it was.
     */
    @Override
    public void OnDownloadFailed() {
        alertDialog.setTitle("Failed");
        alertDialog.setMessage("Data does not downloaded ");
        alertDialog.setIcon(R.drawable.ic_alert);

        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.dismiss();

                    }
                });

        alertDialog.create().show();
    }

    /**
     * Works like the failure dialog but shows the no-notes message; the existing list is left
     * untouched.
     */
    @Override
    public void OnDownloadNodata() {
        alertDialog.setTitle("Notes Not available");
        alertDialog.setMessage("Notes Not available to download ");
        alertDialog.setIcon(R.drawable.ic_alert);

        alertDialog.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        dialog.dismiss();

                    }
                });

        alertDialog.create().show();
    }
}
