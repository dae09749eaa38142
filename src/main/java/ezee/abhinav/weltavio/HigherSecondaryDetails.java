/*
 * Activity for entering, browsing and editing higher-secondary education records, stored in a
 * local database under the mobile number passed in the launching intent. On start it loads that
 * user's records into a list iterator, or, if none are stored, starts a download task whose
 * completion message reloads the list. The save button either inserts a new record or, once
 * previous/next has loaded a stored record and set Flag to "ON", updates that record. Either way
 * it then turns database rows into a star-and-hash string and sends it through an upload or update
 * task. Results come back as message codes through the shared handler.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.HigherSecondaryDetailsTable;
import com.weltavio.model.PersonalDetailsTable;
import com.weltavio.webservices.DownloadHSDetails;
import com.weltavio.webservices.SaveHSDetails;
import com.weltavio.webservices.UpdateHSDetails;

import ezee.abhinav.General.weltaVioMethod;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class HigherSecondaryDetails extends AppCompatActivity implements View.OnClickListener {



    ImageView save, previous, next;
    Spinner qualification;
    EditText Specialization,CollegeName,Board,PassingYear,Percentage;
    List<String> list;
    /**
     * Flag is "OFF" for insert mode and becomes "ON" when previous/next loads a stored record, so
     * the next save updates the row with HigherSecondaryId instead of inserting.
     */
    String Mobile,serverid ,status, Flag = "OFF";
    int  HigherSecondaryId;
    HigherSecondaryDetailsTable higherSecondaryDetailsTable;
    NewsDBAdapter newsDBAdapter;
    ArrayList<HigherSecondaryDetailsTable> list1;

    ArrayList<HigherSecondaryDetailsTable> higherSecondaryList;
    ArrayList<PersonalDetailsTable> personalDetailsList;
    PersonalDetailsTable personalDetailsTable;

    /**
     * Cursor over list1 used by previous and next; it stays null until records exist, and until
     * then both buttons do nothing.
     */
    ListIterator<HigherSecondaryDetailsTable> iterator;
    String strDevId,strSimSerialNo;
    TelephonyManager telephonyManager;
    /**
     * Sent with the download request for this screen's records.
     */
    String keyword ="12th";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_higher_secondary_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Device ids must be read before any save, since every serialized row includes them.
        getDeviceDetails();
        newsDBAdapter = new NewsDBAdapter(getApplicationContext());
        // The adapter stays open for the activity's whole life and is closed in onDestroy.
        newsDBAdapter.open();
        Mobile = getIntent().getStringExtra("userMobile");
        try {
            list1 = newsDBAdapter.getAllHigherSecondaryDetails(Mobile);


            // A fresh list iterator sits before the first element, so the first press of next
            // shows the first record.
            if (list1.size() > 0) {
                iterator = list1.listIterator();
            }
            else
            {
                // The download runs asynchronously; handler code 110 refills list1 and the
                // iterator when it completes.
                new DownloadHSDetails(this,getApplicationContext(),Mobile,keyword,handler).execute("");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        qualification = findViewById(R.id.Qualificationspinner);
        Specialization = findViewById(R.id.edit_Specialization);
        CollegeName = findViewById(R.id.edit_SchoolName);
        Board = findViewById(R.id.edit_Board);
        PassingYear = findViewById(R.id.edit_PassingYear);
        Percentage = findViewById(R.id.edit_Percentage);
        previous = findViewById(R.id.previous);
        save = findViewById(R.id.save);
        next = findViewById(R.id.next);
        save.setOnClickListener(this);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        //Creating the spinner of qualification.
        list = new ArrayList<>();
        // Spinner positions 0 to 4 follow this order, and previous/next map stored qualification
        // strings back to these indices, so both places must change together.
        list.add("Select Qualificaion");
        list.add("11th");
        list.add("12th");
        list.add("Custom");
        list.add("Other");
        ArrayAdapter<String> dataadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        qualification.setAdapter(dataadapter);


    }

    @Override
    public void onClick(View view) {
        if (view == save) {
            higherSecondaryDetailsTable = new HigherSecondaryDetailsTable();
            // The selected label is stored as text, so position 0 stores the placeholder "Select
            // Qualificaion" itself.
            higherSecondaryDetailsTable.setQualification(qualification.getSelectedItem().toString());
            higherSecondaryDetailsTable.setSpecialization(Specialization.getText().toString());
            higherSecondaryDetailsTable.setCollegename(CollegeName.getText().toString());
            higherSecondaryDetailsTable.setBoard(Board.getText().toString());
            higherSecondaryDetailsTable.setPassingyear(PassingYear.getText().toString());
            higherSecondaryDetailsTable.setPercentage(Percentage.getText().toString());
            higherSecondaryDetailsTable.setDeviceid(strDevId);
            higherSecondaryDetailsTable.setSimno(strSimSerialNo);
            higherSecondaryDetailsTable.setUsermobile(Mobile);


            try {
                if (Flag.equals("OFF")) {
                    newsDBAdapter.insertHigherSecondaryDetails(higherSecondaryDetailsTable);

                    if(higherSecondaryList != null)
                    {
                        higherSecondaryList.clear();
                    }
                    // The upload string is built from getHigherSecondaryDetails, so it carries
                    // every row that query returns, not only the one just inserted.
                    higherSecondaryList = newsDBAdapter.getHigherSecondaryDetails();

                    int i=1;

                    String strData ="";
                    for (Iterator<HigherSecondaryDetailsTable> it = higherSecondaryList.iterator(); it.hasNext(); ) {
                        HigherSecondaryDetailsTable higherSecondaryDetailsTable = it.next();

                        // Each row becomes
                        // index*0*qualification*specialization*college*year*board*percentage*12th*deviceId*simNo
                        // followed by "#". The second field is a literal 0 here, where the update
                        // string carries the server id. With two rows the string reads
                        // "1*0*...#2*0*...#".
                        strData = strData+""+i+"*"+"0"+"*"+higherSecondaryDetailsTable.getQualification()+"*"+higherSecondaryDetailsTable.getSpecialization()+"*"+higherSecondaryDetailsTable.getCollegename()+"*"+higherSecondaryDetailsTable.getPassingyear()
                                +"*"+higherSecondaryDetailsTable.getBoard()+"*"+higherSecondaryDetailsTable.getPercentage()+"*"+"12th"+"*"+strDevId+"*"+strSimSerialNo+"#";
                        i++;
                    }
                    Log.i("Higher Secondary String",strData);
                    SaveHSDetails saveHigherSecondaryDetails = new SaveHSDetails(HigherSecondaryDetails.this,getApplicationContext(),strData,Mobile,handler);
                    saveHigherSecondaryDetails.execute("");
                }
                // Checked after the insert branch, but the insert branch never sets Flag to "ON"
                // and this branch resets it to "OFF", so only one branch runs per press.
                if (Flag.equals("ON")) {
                    higherSecondaryDetailsTable.setId(HigherSecondaryId);
                    // The row is written with update status "1", and the update string below is
                    // built from getHigherSecondaryUpdateDetails.
                    higherSecondaryDetailsTable.setUpdatestatus("1");
                    newsDBAdapter.updateHigherSecondaryDetails(higherSecondaryDetailsTable);
                    // Reloading the list and recreating the iterator restarts browsing before the
                    // first record after every update.
                    list1 = newsDBAdapter.getAllHigherSecondaryDetails(Mobile);
                    iterator = list1.listIterator();

                    Flag = "OFF";

                    if(higherSecondaryList != null)
                    {
                        higherSecondaryList.clear();
                    }
                    higherSecondaryList = newsDBAdapter.getHigherSecondaryUpdateDetails();

                    int i=1;

                    String strDataUpdate ="";
                    for (Iterator<HigherSecondaryDetailsTable> it = higherSecondaryList.iterator(); it.hasNext(); ) {
                        HigherSecondaryDetailsTable higherSecondaryDetailsTable = it.next();

                        // Same field layout as the insert string, except that the second field is
                        // each row's server id.
                        strDataUpdate = strDataUpdate+""+i+"*"+higherSecondaryDetailsTable.getServerid()+"*"+higherSecondaryDetailsTable.getQualification()+"*"+higherSecondaryDetailsTable.getSpecialization()+"*"+higherSecondaryDetailsTable.getCollegename()+"*"+higherSecondaryDetailsTable.getPassingyear()
                                +"*"+higherSecondaryDetailsTable.getBoard()+"*"+higherSecondaryDetailsTable.getPercentage()+"*"+"12th"+"*"+strDevId+"*"+strSimSerialNo+"#";
                        i++;
                    }

                   UpdateHSDetails updateHigherSecondaryDetails = new UpdateHSDetails(HigherSecondaryDetails.this,getApplicationContext(),strDataUpdate,Mobile,handler);
                   updateHigherSecondaryDetails.execute("");

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The form is cleared after either path, including when an exception was caught above.
            qualification.setSelection(0);
            Specialization.setText("");
            CollegeName.setText("");
            Board.setText("");
            PassingYear.setText("");
            Percentage.setText("");

        }


        //Situation for getting the previous Rocord
        if (view == previous) {
            if (iterator != null) {
                if (iterator.hasPrevious()) {
                    Flag = "ON";
                    // ListIterator.previous right after next returns the same element again, so
                    // reversing direction first shows the current record once more.
                    higherSecondaryDetailsTable = iterator.previous();
                    HigherSecondaryId = higherSecondaryDetailsTable.getId();
                    String strQualification = higherSecondaryDetailsTable.getQualification();
                    // A stored string matching none of the five labels leaves the spinner where it
                    // was.
                    if (strQualification.equals("Select Qualificaion")) {
                        qualification.setSelection(0);
                    } else if (strQualification.equals("11th")) {
                        qualification.setSelection(1);
                    } else if (strQualification.equals("12th")) {
                        qualification.setSelection(2);
                    } else if (strQualification.equals("Custom")) {
                        qualification.setSelection(3);
                    } else if (strQualification.equals("Other")) {
                        qualification.setSelection(4);
                    }
                    Specialization.setText(higherSecondaryDetailsTable.getSpecialization());
                    CollegeName.setText(higherSecondaryDetailsTable.getCollegename());
                    Board.setText(higherSecondaryDetailsTable.getBoard());
                    PassingYear.setText(higherSecondaryDetailsTable.getPassingyear());
                    Percentage.setText(higherSecondaryDetailsTable.getPercentage());
                    status = higherSecondaryDetailsTable.getStatus();
                    serverid = higherSecondaryDetailsTable.getServerid();

                } else {
                    // Reached at the start of the list; the next button shows the same toast at
                    // the end.
                    Toast.makeText(getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();
                }

            }
        }



        //Situation for getting the next record
        if (view == next) {
            if (iterator != null) {
                if (iterator.hasNext()) {
                    Flag = "ON";
                    // Loading a record switches to edit mode, so the next save updates this
                    // record's id.
                    higherSecondaryDetailsTable = iterator.next();
                    HigherSecondaryId= higherSecondaryDetailsTable.getId();
                    String strQualification = higherSecondaryDetailsTable.getQualification();
                    if (strQualification.equals("Select Qualificaion")) {
                        qualification.setSelection(0);
                    } else if (strQualification.equals("11th")) {
                        qualification.setSelection(1);
                    } else if (strQualification.equals("12th")) {
                        qualification.setSelection(2);
                    } else if (strQualification.equals("Custom")) {
                        qualification.setSelection(3);
                    } else if (strQualification.equals("Other")) {
                        qualification.setSelection(4);
                    }
                    Specialization.setText(higherSecondaryDetailsTable.getSpecialization());
                    CollegeName.setText(higherSecondaryDetailsTable.getCollegename());
                    Board.setText(higherSecondaryDetailsTable.getBoard());
                    PassingYear.setText(higherSecondaryDetailsTable.getPassingyear());
                    Percentage.setText(higherSecondaryDetailsTable.getPercentage());
                    status = higherSecondaryDetailsTable.getStatus();
                    serverid = higherSecondaryDetailsTable.getServerid();

                } else {
                    Toast.makeText(getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action-bar up arrow acts as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (newsDBAdapter != null) {
            newsDBAdapter.close();
        }
        super.onDestroy();
    }


    //Handler for the results of the save, download and update tasks
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 115 shows an update toast, 110 reloads the stored records, and 105 shows an upload
            // toast; any other code does nothing.
            int i = msg.what;

            if(i==115)
            {
                Toast.makeText(getApplicationContext(),"Successfully Updated",Toast.LENGTH_SHORT).show();

            }

            if(i==110)
            {
                list1.clear();

                try {
                    // After a download the records are read again; the iterator is replaced only
                    // when rows exist, otherwise it keeps its earlier value.
                    list1 = newsDBAdapter.getAllHigherSecondaryDetails(Mobile);


                    if (list1.size() > 0) {
                        iterator = list1.listIterator();
                    }
                }

                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            if(i==105)
            {
                Toast.makeText(getApplicationContext(),"Successfully Uploaded",Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * Fills strDevId and strSimSerialNo, both from weltaVioMethod.getDeviceUniqueId, and keeps the
     * TelephonyManager in its field.
     */
    private void getDeviceDetails(){


        telephonyManager = ((TelephonyManager) getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE));
        strDevId = weltaVioMethod.getDeviceUniqueId(this);
        strSimSerialNo = weltaVioMethod.getDeviceUniqueId(this);
    }
}
