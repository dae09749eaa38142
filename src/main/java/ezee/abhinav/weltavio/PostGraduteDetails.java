/*
 * Edits a user's post-graduation records through a form made of a spinner and five text fields,
 * backed by the local NewsDBAdapter rows for the mobile number passed in the intent. On start it
 * loads the stored rows into a ListIterator for Previous/Next browsing, or starts
 * DownloadPGDetails when none exist. Save either inserts a new row and uploads with SavePGDetails,
 * or, once browsing has put the form in edit mode through Flag, updates the shown row and sends it
 * with UpdatePGDetails. The background tasks report back through handler, whose message 110
 * reloads the list and resets the iterator.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.PersonalDetailsTable;
import com.weltavio.model.PostGraduationDetailsTables;
import com.weltavio.webservices.DownloadPGDetails;
import com.weltavio.webservices.SavePGDetails;
import com.weltavio.webservices.UpdatePGDetails;

import ezee.abhinav.General.weltaVioMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class PostGraduteDetails extends AppCompatActivity implements View.OnClickListener {

    Spinner qualification;
    EditText Specialization, CollegeName, University, PassingYear, Percentage;
    ImageView previous, save, next;
    List<String> list;
    /**
     * Cursor over list1 for Previous and Next; it stays null while no local rows exist, so those
     * buttons do nothing until message 110 reloads.
     */
    ListIterator<PostGraduationDetailsTables> iterator;
    TelephonyManager telephonyManager;
    String strDevId;
    String strSimSerialNo, Mobile;
    PersonalDetailsTable personalDetailsTable;
    ArrayList<PersonalDetailsTable> personalDetailsList;
    PostGraduationDetailsTables postGraduationDetailsTables;
    NewsDBAdapter newsDBAdapter;
    ArrayList<PostGraduationDetailsTables> pgList, list1;
    /**
     * Flag "OFF" means Save inserts a new row; "ON", set whenever Previous or Next shows a row,
     * means Save updates the row whose id is held in PostGraduationId.
     */
    String Flag = "OFF", status, serverid;
    int PostGraduationId;
    String keyword = "PG";
    /**
     * Direction of the last step: 1 after next(), -1 after previous(), 0 after a reset. A
     * ListIterator returns the same element again when direction reverses, so onClick uses this
     * value to take one extra step first.
     */
    int lastMove = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_gradute_details);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00897b")));

        Mobile = getIntent().getStringExtra("userMobile");
        newsDBAdapter = new NewsDBAdapter(this.getApplicationContext());
        // The adapter is opened once here and then reused by onClick and the handler for the life
        // of the activity.
        newsDBAdapter.open();
        getDeviceDetails();

        try {
            // Any exception here leaves list1 and iterator unset; the error is only printed.
            list1 = newsDBAdapter.getAllPostGraduationDetails(Mobile);
            if (list1.size() > 0) {
                iterator = list1.listIterator();
            } else {
                // With nothing stored locally, the records are fetched from the server and the
                // outcome comes back on handler.
                new DownloadPGDetails(this, PostGraduteDetails.this.getApplicationContext(), Mobile, keyword, handler).execute("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        qualification = findViewById(R.id.Qualificationspinner);
        Specialization = findViewById(R.id.edit_Specialization);
        CollegeName = findViewById(R.id.edit_CollegeName);
        University = findViewById(R.id.edit_University);
        PassingYear = findViewById(R.id.edit_PassingYear);
        Percentage = findViewById(R.id.edit_Percentage);
        previous = findViewById(R.id.previous);
        save = findViewById(R.id.save);
        next = findViewById(R.id.next);
        save.setOnClickListener(this);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        list = new ArrayList<String>();
        // Order matters: onClick maps stored qualification text back to positions 0 to 3, so those
        // strings must match these labels exactly, spelling included.
        list.add("Select Qualificaion");
        list.add("Post Graduation");
        list.add("Custom");
        list.add("Other");

        ArrayAdapter<String> Adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        Adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        qualification.setAdapter(Adapter1);
    }

    @Override
    public void onClick(View view) {

        if (view == save) {
            postGraduationDetailsTables = new PostGraduationDetailsTables();
            // When nothing is chosen, the placeholder label at index 0 is stored as the
            // qualification, since Save performs no validation.
            postGraduationDetailsTables.setQualification(qualification.getSelectedItem().toString());
            postGraduationDetailsTables.setSpecialization(Specialization.getText().toString());
            postGraduationDetailsTables.setCollegename(CollegeName.getText().toString());
            postGraduationDetailsTables.setUniversity(University.getText().toString());
            postGraduationDetailsTables.setPassingyear(PassingYear.getText().toString());
            postGraduationDetailsTables.setPercentage(Percentage.getText().toString());
            postGraduationDetailsTables.setDeviceid(strDevId);
            postGraduationDetailsTables.setSimno(strSimSerialNo);
            postGraduationDetailsTables.setUsermobile(Mobile);
            try {

                // "OFF" is tested before "ON" so that the ON branch, which ends by setting Flag to
                // "OFF", cannot also insert during the same click.
                if (Flag.equals("OFF")) {
                    newsDBAdapter.insertPostGraduationDetails(postGraduationDetailsTables);
                    if (pgList != null) {
                        pgList.clear();
                    }

                    // After the insert, the upload payload is rebuilt from every row
                    // getPostGraduationDetails returns, not only the new one.
                    pgList = newsDBAdapter.getPostGraduationDetails();
                    int count = 1;
                    String string = "";
                    for (PostGraduationDetailsTables tables : pgList) {
                        // Each row becomes count*0*qualification*specialization*college*passing
                        // year*university*percentage*PG*device id*sim value#, numbered from 1,
                        // with passing year placed before university. One row gives "1*0*Post
                        // Graduation*Physics*ABC College*<year>*XYZ University*72*PG*d*s#".
                        string += count + "*" + "0" + "*" + tables.getQualification() + "*" + tables.getSpecialization() + "*" + tables.getCollegename() + "*" + tables.getPassingyear() + "*" + tables.getUniversity() + "*" + tables.getPercentage() + "*" + "PG" + "*" + strDevId + "*" + strSimSerialNo + "#";
                        count++;
                    }
                    // Whether the upload succeeded is reported through handler messages.
                    new SavePGDetails(this, PostGraduteDetails.this.getApplicationContext(), string, Mobile, handler).execute("");
                }
                if (Flag.equals("ON")) {

                    // PostGraduationId holds the id of the row last shown by Previous or Next, so
                    // the update targets that row.
                    postGraduationDetailsTables.setId(PostGraduationId);
                    postGraduationDetailsTables.setUpdatestatus("1");
                    newsDBAdapter.updatePostGraduationDetails(postGraduationDetailsTables);
                    list1 = newsDBAdapter.getAllPostGraduationDetails(Mobile);
                    // A fresh iterator starts before the first row, so the next press of Next
                    // shows the first record; lastMove is reset to match.
                    iterator = list1.listIterator();
                    lastMove = 0;
                    Flag = "OFF";
                    if (pgList != null) {
                        pgList.clear();
                    }
                    // Rows from getUpdatePostGraduationDetails go out in the same star-and-hash
                    // layout as the insert payload, but with each row's server id in the second
                    // field instead of 0.
                    pgList = newsDBAdapter.getUpdatePostGraduationDetails();
                    int count = 1;
                    String string = " ";
                    for (PostGraduationDetailsTables tables : pgList) {


                        string += count + "*" + tables.getServerid() + "*" + tables.getQualification() + "*" + tables.getSpecialization() + "*" + tables.getCollegename() + "*" + tables.getPassingyear() + "*" + tables.getUniversity() + "*" + tables.getPercentage() + "*" + "PG" + "*" + strDevId + "*" + strSimSerialNo + "#";
                        count++;
                    }
                    new UpdatePGDetails(this, PostGraduteDetails.this.getApplicationContext(), string, Mobile, handler).execute("");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // The form is cleared after every save, even when the database or task call threw.
            qualification.setSelection(0);
            Specialization.setText("");
            CollegeName.setText("");
            University.setText("");
            PassingYear.setText("");
            Percentage.setText("");

        } else if (view == previous) {
            if (iterator != null) {
                // After a next() the cursor sits past the row on screen, so this extra previous()
                // steps back over it. Trace with rows A and B: Next shows A, Next shows B, then
                // Previous first skips B and then shows A.
                if (lastMove == 1) {
                    iterator.previous();
                    lastMove = -1;
                }
                // At the start of the list, including on a fresh iterator, only a toast appears,
                // and the form and Flag are left as they were.
                if (iterator.hasPrevious()) {
                    Flag = "ON";
                    postGraduationDetailsTables = iterator.previous();
                    lastMove = -1;

                    PostGraduationId = postGraduationDetailsTables.getId();
                    String qual = postGraduationDetailsTables.getQualification();
                    // Stored text is mapped back to a spinner position; a value that matches none
                    // of the four leaves the current selection in place.
                    if (qual.equals("Select Qualificaion")) {
                        qualification.setSelection(0);
                    } else if (qual.equals("Post Graduation")) {
                        qualification.setSelection(1);
                    } else if (qual.equals("Custom")) {
                        qualification.setSelection(2);
                    } else if (qual.equals("Other")) {
                        qualification.setSelection(3);
                    }
                    Specialization.setText(postGraduationDetailsTables.getSpecialization());
                    CollegeName.setText(postGraduationDetailsTables.getCollegename());
                    University.setText(postGraduationDetailsTables.getUniversity());
                    PassingYear.setText(postGraduationDetailsTables.getPassingyear());
                    Percentage.setText(postGraduationDetailsTables.getPercentage());

                    status = postGraduationDetailsTables.getStatus();
                    serverid = postGraduationDetailsTables.getServerid();
                } else {
                    Toast.makeText(PostGraduteDetails.this.getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();

                }
            }
        } else if (view == next) {

            if (iterator != null) {
                // This mirrors Previous: after a previous() the cursor is before the row on
                // screen, so one next() skips over it.
                if (lastMove == -1) {
                    iterator.next();
                    lastMove = 1;
                }
                // At the end of the list only a toast appears.
                if (iterator.hasNext()) {
                    Flag = "ON";
                    postGraduationDetailsTables = iterator.next();
                    lastMove = 1;
                    PostGraduationId = postGraduationDetailsTables.getId();
                    String qual = postGraduationDetailsTables.getQualification();
                    if (qual.equals("Select Qualificaion")) {
                        qualification.setSelection(0);
                    } else if (qual.equals("Post Graduation")) {
                        qualification.setSelection(1);
                    } else if (qual.equals("Custom")) {
                        qualification.setSelection(2);
                    } else if (qual.equals("Other")) {
                        qualification.setSelection(3);
                    }
                    Specialization.setText(postGraduationDetailsTables.getSpecialization());
                    CollegeName.setText(postGraduationDetailsTables.getCollegename());
                    University.setText(postGraduationDetailsTables.getUniversity());
                    PassingYear.setText(postGraduationDetailsTables.getPassingyear());
                    Percentage.setText(postGraduationDetailsTables.getPercentage());

                    status = postGraduationDetailsTables.getStatus();
                    serverid = postGraduationDetailsTables.getServerid();
                } else {
                    Toast.makeText(PostGraduteDetails.this.getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();

                }
            }
        }
    }

    /**
     * The default Handler constructor runs during field initialization, so the handler is bound to
     * the looper of the thread that builds the activity, the main thread, and messages from the
     * background tasks are handled there. Only the "what" codes 105, 110 and 115 are acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            int msg = message.what;

            if (msg == 105) {
                Toast.makeText(getApplicationContext(), "Successfully Uploaded", Toast.LENGTH_SHORT).show();
            }
            if (msg == 110) {

                // Reloads list1 from the database and restarts browsing from the beginning; a new
                // iterator is made only when rows exist.
                list1.clear();
                try {
                    list1 = newsDBAdapter.getAllPostGraduationDetails(Mobile);
                    if (list1.size() > 0) {
                        iterator = list1.listIterator();
                        lastMove = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (msg == 115) {
                Toast.makeText(getApplicationContext(), "Successfully Updated", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void getDeviceDetails() {

        telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The device id and the value sent in the sim field both come from the same
        // getDeviceUniqueId call, so the two payload fields carry equal values.
        strDevId = weltaVioMethod.getDeviceUniqueId(PostGraduteDetails.this);
        strSimSerialNo = weltaVioMethod.getDeviceUniqueId(PostGraduteDetails.this);
    }

}
