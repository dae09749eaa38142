/*
 * Activity screen for entering, browsing and editing one user's school qualification records,
 * which it keeps in a local database and pushes to a server. onCreate starts a server download for
 * the mobile number passed in the intent, reads the stored rows into list1 and puts a list
 * iterator over them. The handler rebuilds that iterator when message 110 arrives. Previous and
 * next step the iterator, fill the form and set Flag to "ON", so the next save updates that row
 * instead of inserting a new one. Each save writes locally, then sends the rows to upload as one
 * '*'- and '#'-delimited string to a web service task, which reports back through the handler.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.PersonalDetailsTable;
import com.weltavio.model.SchoolDetailsTable;
import com.weltavio.webservices.DownloadSchoolCombo;
import com.weltavio.webservices.DownloadSchoolDetails;
import com.weltavio.webservices.SaveSchoolDetails;
import com.weltavio.webservices.UpdateSchoolDetails;

import ezee.abhinav.General.weltaVioMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class SchoolDetails extends AppCompatActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    Button saveSchool;
    Spinner qualification;
    EditText Specialization,SchoolName,Board,PassingYear,Percentage;
    EditText education;
    String Qualification;
    /**
     * Local id of the record last shown by previous or next; the update branch of save writes to
     * this id.
     */
    int Schoolid;
    //To display SchoolDetails
    SchoolDetailsTable schoolDetailsTable;
    NewsDBAdapter newsDBAdapter;
    ArrayList<SchoolDetailsTable> schoolDetailsList;
    /**
     * Cursor over list1. It stays null when no local rows were found, so previous does nothing and
     * next shows "No More Record".
     */
    ListIterator<SchoolDetailsTable> iterator;
    ArrayList<PersonalDetailsTable> personalDetailsList;
    PersonalDetailsTable personalDetailsTable;
    ImageView previous;
    ImageView save;
    ImageView next;
    String strDevId,strSimSerialNo;
    TelephonyManager telephonyManager;
    /**
     * Set to "ON" only by previous or next, and reset to "OFF" only after an update save.
     */
    String Flag="OFF";//used for flag to update existing SchoolDetails
    String status;
    String serverId;
    String board,specialization,schoolname,passingyear,percentage;
    /**
     * Passed to both download tasks; the upload strings hard-code their own "10th" field.
     */
    String keyword="10th";
    ArrayList<SchoolDetailsTable>list1;
    List<String>list;
    String Mobile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // getStringExtra gives null when the extra is absent, and every database query and upload
        // below is keyed on this value.
        Mobile=getIntent().getStringExtra("userMobile");
        // Must run before any save, because strDevId and strSimSerialNo go into every stored and
        // uploaded record.
        getDeviceDetails();
         newsDBAdapter=new NewsDBAdapter(getApplicationContext());
        // Opened here and closed in onDestroy; the handler and onClick rely on it staying open in
        // between.
        newsDBAdapter.open();
        //download school details from the server, then read the stored ones
        try {
            // The download is started before the local read below, and its handler gets message
            // 110, which reloads list1 from the database.
            new DownloadSchoolDetails(SchoolDetails.this, getApplicationContext(), Mobile, keyword, handler).execute("");
            list1 = newsDBAdapter.getSchoolDetails(Mobile);
            // With no local rows the iterator stays null, and the combo download runs instead.
            if (list1.size() > 0) {

                iterator = list1.listIterator();
            }
            else
            {
                new DownloadSchoolCombo(SchoolDetails.this,getApplicationContext(),keyword).execute("");
            }
        }catch(Exception e)
        {
            // An exception from either task or the read is only logged, and the form is still
            // built.
            e.printStackTrace();
        }


        qualification = findViewById(R.id.Qualificationspinner);

        Specialization = findViewById(R.id.edit_Specialization);
        SchoolName = findViewById(R.id.edit_SchoolName);
        Board = findViewById(R.id.edit_Board);
        PassingYear = findViewById(R.id.edit_PassingYear);
        Percentage = findViewById(R.id.edit_Percentage);
        previous = findViewById(R.id.previous);
        save = findViewById(R.id.save);
        next = findViewById(R.id.next);
        qualification.setOnItemSelectedListener(this);
        save.setOnClickListener(this);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);
        // The order sets the indexes used by setSelection in previous and next (0 "Select
        // Qualificaion" through 4 "Other"). Changing it or the spelling means changing both
        // branches, since stored qualifications are matched against these exact strings.
        list=new ArrayList<String>();
        list.add("Select Qualificaion");
        list.add("Non Matric");
        list.add("10th");
        list.add("Custom");
        list.add("Other");
        ArrayAdapter<String>adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        qualification.setAdapter(adapter);
    }
    /**
     * Codes 105 and 115 only show toasts; 110 reloads the records.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int arg = msg.what;
            if (arg == 105) {
                Toast.makeText(getApplicationContext(), "Successfully Uploaded", Toast.LENGTH_SHORT).show();
            }
            if (arg == 115) {
                Toast.makeText(getApplicationContext(), "Successfully Updated", Toast.LENGTH_SHORT).show();
            }
            if(arg==110)
            {
                //clear existing data from list
                list1.clear();
                try{
                    // Reassigning list1 and making a new iterator puts the cursor back before the
                    // first record, so any browsing position is lost.
                    list1=newsDBAdapter.getSchoolDetails(Mobile);
                    if (list1.size() > 0) {

                        iterator = list1.listIterator();
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onClick(View view) {
        if (view==save)
        {
            // Built from whatever the form holds with no checks, so an empty field or the "Select
            // Qualificaion" placeholder is saved as is.
            schoolDetailsTable=new SchoolDetailsTable();
            schoolDetailsTable.setQualification(qualification.getSelectedItem().toString());
            schoolDetailsTable.setSpecialization(Specialization.getText().toString());
            schoolDetailsTable.setSchoolname(SchoolName.getText().toString());
            schoolDetailsTable.setBoard(Board.getText().toString());
            schoolDetailsTable.setPassingyear(PassingYear.getText().toString());
            schoolDetailsTable.setPercentage(Percentage.getText().toString());
            schoolDetailsTable.setUsermobile(Mobile);
            schoolDetailsTable.setDeviceid(strDevId);
            schoolDetailsTable.setSimno(strSimSerialNo);
            try {
                // Insert path: the record is new, so it has no server id yet.
                if(Flag.equals("OFF")){
                    newsDBAdapter.insertSchoolDetails(schoolDetailsTable);
                    //to clear previous data added in list arraylist
                    if (schoolDetailsList != null) {
                        schoolDetailsList.clear();
                    }
                    schoolDetailsList = newsDBAdapter.getAllSchoolDetails();
                    String SavetypeRecord = "";
                    int count = 1;
                    for (SchoolDetailsTable savetable : schoolDetailsList) {

                        // Each row gives
                        // count*0*qualification*specialization*schoolname*passingyear*board*percentage*10th*devId*sim#.
                        // Two rows give "1*0*10th*Science*ABC*2015*CBSE*85*10th*d*s#2*0*...#".
                        // Passing year comes before board here, unlike the form order.
                        SavetypeRecord+= count+"*" + "0" + "*" + savetable.getQualification() + "*" + savetable.getSpecialization() + "*" + savetable.getSchoolname() + "*" + savetable.getPassingyear() + "*" + savetable.getBoard() + "*" + savetable.getPercentage() + "*" + "10th" + "*" + strDevId + "*" + strSimSerialNo + "#";
                        count++;
                    }
                    new SaveSchoolDetails(SchoolDetails.this, getApplicationContext(), SavetypeRecord, Mobile,handler).execute("");
                }

                if(Flag.equals("ON"))
                {
                    // The id from the browsed record and updatestatus "1" tell updateSchoolDetails
                    // which row to change and mark it for upload.
                    schoolDetailsTable.setId(Schoolid);
                    schoolDetailsTable.setUpdatestatus("1");
                    newsDBAdapter.updateSchoolDetails(schoolDetailsTable);
                    list1 = newsDBAdapter.getSchoolDetails(Mobile);
                    // Rebuilt from a fresh read so browsing shows the edited values; the cursor
                    // again starts before the first record.
                    iterator = list1.listIterator();
                    // Back to insert mode, so the next save adds a new row unless the user browses
                    // again.
                    Flag="OFF";
                    if(schoolDetailsList!=null)
                    {
                        schoolDetailsList.clear();
                    }
                    schoolDetailsList=newsDBAdapter.getAllUpdateSchoolDetails();
                    if(schoolDetailsList!=null)
                    {
                        String Updatestr="";
                        int count=1;
                        for(SchoolDetailsTable getupdate:schoolDetailsList)
                        {
                            // Same layout as the insert string, but the second field is the row's
                            // server id rather than "0".
                            Updatestr+=count+"*"+getupdate.getServerid()+"*"+getupdate.getQualification()+"*"+getupdate.getSpecialization()+"*"+getupdate.getSchoolname()+"*"+getupdate.getPassingyear()+"*"+getupdate.getBoard()+"*"+getupdate.getPercentage()+"*"+"10th"+"*"+strDevId+"*"+strSimSerialNo+"#";
                            count++;
                        }
                        new UpdateSchoolDetails(SchoolDetails.this,getApplicationContext(),Updatestr,Mobile,handler).execute("");
                    }
                }

            }catch (Exception e)
            {
                e.printStackTrace();
            }
            // The form is cleared after every save, even when the try block threw.
            qualification.setSelection(0);
            Specialization.setText("");
            SchoolName.setText("");
            Board.setText("");
            PassingYear.setText("");
            Percentage.setText("");
        }
        if (view==previous)
        {
            if(iterator!=null) {


                // ListIterator moves between elements, so previous right after next returns the
                // same record. With rows A and B: next gives A, next gives B, previous gives B,
                // previous gives A.
                if (iterator.hasPrevious()) {
                    Flag = "ON";//used for the particular condition to update SchoolDetails
                    schoolDetailsTable = iterator.previous();
                    Schoolid = schoolDetailsTable.getId();
                    String qualification1 = schoolDetailsTable.getQualification();
                    // A stored qualification matching none of these strings leaves the spinner
                    // where it was.
                    if (qualification1.equals("Select Qualificaion")) {
                        qualification.setSelection(0);
                    } else if (qualification1.equals("Non Matric")) {
                        qualification.setSelection(1);
                    } else if (qualification1.equals("10th")) {
                        qualification.setSelection(2);
                    } else if (qualification1.equals("Custom")) {
                        qualification.setSelection(3);
                    } else if (qualification1.equals("Other")) {
                        qualification.setSelection(4);
                    }

                    Specialization.setText(schoolDetailsTable.getSpecialization());
                    SchoolName.setText(schoolDetailsTable.getSchoolname());
                    Board.setText(schoolDetailsTable.getBoard());
                    PassingYear.setText(schoolDetailsTable.getPassingyear());
                    Percentage.setText(schoolDetailsTable.getPercentage());
                    status = schoolDetailsTable.getStatus();
                    serverId = schoolDetailsTable.getServerid();
                } else {
                    Toast.makeText(getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();
                }
             }
        }
        if (view==next)
        {
            // Unlike previous, a null iterator here still shows "No More Record".
            if(iterator!=null) {
                if (iterator.hasNext()) {
                    Flag = "ON";
                    schoolDetailsTable = iterator.next();
                    Schoolid = schoolDetailsTable.getId();
                    String qualification1 = schoolDetailsTable.getQualification();
                    if (qualification1.equals("Select Qualificaion")) {
                        qualification.setSelection(0);
                    } else if (qualification1.equals("Non Matric")) {
                        qualification.setSelection(1);
                    } else if (qualification1.equals("10th")) {
                        qualification.setSelection(2);
                    } else if (qualification1.equals("Custom")) {
                        qualification.setSelection(3);
                    } else if (qualification1.equals("Other")) {
                        qualification.setSelection(4);
                    }

                    Specialization.setText(schoolDetailsTable.getSpecialization());
                    SchoolName.setText(schoolDetailsTable.getSchoolname());
                    Board.setText(schoolDetailsTable.getBoard());
                    PassingYear.setText(schoolDetailsTable.getPassingyear());
                    Percentage.setText(schoolDetailsTable.getPercentage());
                    status = schoolDetailsTable.getStatus();
                    serverId = schoolDetailsTable.getServerid();

                } else {
                    Toast.makeText(getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();
            }
        }

    }
    private void getDeviceDetails() {
         telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Both values come from the same call, so the device id and SIM fields of each record hold
        // the same string.
        strDevId = weltaVioMethod.getDeviceUniqueId(this);
        strSimSerialNo = weltaVioMethod.getDeviceUniqueId(this);
    }

    /**
     * Selection changes are ignored; the spinner is only read when saving.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the adapter use begun in onCreate; the null check covers an early failure before it
        // was assigned.
        if (newsDBAdapter != null) {
            newsDBAdapter.close();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar up arrow, enabled in onCreate, behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
