/*
 * Shows the heading and details of one note chosen in ActivityNotes. onCreate reads the "note_id"
 * extra and queries that note through the database control. It copies the row into a
 * NotesDetailBean and writes both fields into the two text views; the up arrow returns through
 * onBackPressed.
 */
package ezee.abhinav.weltavio;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;
import com.ts.testset.database.ParentRoleReportDb.ReportBaseColumn;

import ezee.abhinav.notes.beans.NotesDetailBean;

public class ActivityNotesDetails extends AppCompatActivity {


    NotesDetailBean notesDetailBean;
    ParentRoleReportlDatabaseControl db;
    String note_id;
    TextView txt_title, txt_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes_details);

        db = new ParentRoleReportlDatabaseControl(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notesDetailBean = new NotesDetailBean();

        note_id = getIntent().getStringExtra("note_id");

        db.openGeneralDatabase();
        Cursor cr = db.getNoteInfo(note_id);

        // With no matching row the bean keeps its initial values; with several rows each pass
        // overwrites the fields, so the last row's text is the one shown.
        if (cr.getCount() > 0) {

            if (cr.moveToFirst()) {
                do {
                    notesDetailBean.setNoteHeading(cr.getString(cr.getColumnIndex(ReportBaseColumn.Notes.NOTE_HEADING)));
                    notesDetailBean.setNoteDetails(cr.getString(cr.getColumnIndex(ReportBaseColumn.Notes.NOTE_DETAILS)));


                } while (cr.moveToNext());

            }
        }
        // The cursor and database are closed before the views are filled, because the bean already
        // holds the text.
        cr.close();
        db.closeGeneralDatabase();
        txt_title = findViewById(R.id.txt_title);
        txt_description = findViewById(R.id.txt_description);

        txt_title.setText(notesDetailBean.getNoteHeading());
        txt_description.setText(notesDetailBean.getNoteDetails());

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
