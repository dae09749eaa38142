/*
 * Lets the user enter and browse graduation records for the mobile number passed as "userMobile",
 * keeping them in the local database and sending them to a server. onCreate opens the database and
 * loads that user's rows; if there are none, it starts a download that reports back through the
 * handler. The previous and next buttons walk a list iterator over the loaded rows and fill the
 * form. Loading a row switches Flag to "ON", so the next save updates that row; otherwise save
 * inserts a new one. After each insert or update, the returned rows are joined into one string and
 * passed to an upload or update task.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.content.Context;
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

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.GraduationDetailsTable;
import com.weltavio.model.PersonalDetailsTable;
import com.weltavio.webservices.DownloadGraduationDetails;
import com.weltavio.webservices.SaveGraduationDetails;
import com.weltavio.webservices.UpdateGraduationDetails;

import ezee.abhinav.General.weltaVioMethod;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public class GraduateDetails extends Activity implements View.OnClickListener {

    List<String> list;

    TelephonyManager telephonyManager;
    String strDevId,strSimSerialNo;
    String Mobile,status,serverid;
    /**
     * "OFF" makes save insert a new row. "ON" means previous or next has loaded a row, so save
     * updates the row with GraduationId. Only navigation sets it to "ON", and it goes back to
     * "OFF" after an update.
     */
    String Flag="OFF";
    /**
     * Id of the row last shown by previous or next. It is the update key while Flag is "ON".
     */
    int GraduationId;
    String keyword="Graduate";
    Spinner qualification;
    EditText Specialization,CollegeName,University,PassingYear,Percentage;
    ImageView  previous,save,next;
    NewsDBAdapter newsDBAdapter;
    GraduationDetailsTable graduationDetailsTable;
    ArrayList<GraduationDetailsTable> list1;
    ArrayList<GraduationDetailsTable> graduationList;
    ArrayList<PersonalDetailsTable> personalDetailsList;
    PersonalDetailsTable personalDetailsTable;
    /**
     * Stays null until some rows have been loaded, so before that previous and next do nothing and
     * show no toast.
     */
    ListIterator<GraduationDetailsTable> iterator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graduate_details);

        Mobile=getIntent().getStringExtra("userMobile");
        newsDBAdapter=new NewsDBAdapter(getApplicationContext());
        newsDBAdapter.open();
        getDeviceDetails();
        try{
            // If the query throws, the error is only printed and the screen is still built, with
            // iterator left null.
            list1 =newsDBAdapter.getAllGraduationDetails(Mobile);
            if(list1.size()>0)
            {
                // A fresh ListIterator sits before the first row. The first press of next shows
                // row one, while a first press of previous shows "No More Record".
                iterator=list1.listIterator();
            }
            else {
                // Nothing is stored locally for this number, so the rows are fetched from the
                // server and the result arrives as a message on handler.
                new DownloadGraduationDetails(GraduateDetails.this,getApplicationContext(),Mobile,keyword,handler).execute("");
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        qualification=findViewById(R.id.Qualificationspinner);
        Specialization=findViewById(R.id.edit_Specialization);
        CollegeName=findViewById(R.id.edit_CollegeName);
        University=findViewById(R.id.edit_University);
        PassingYear=findViewById(R.id.edit_PassingYear);
        Percentage=findViewById(R.id.edit_Percentage);
        previous=findViewById(R.id.previous);
        save=findViewById(R.id.save);
        next=findViewById(R.id.next);

        save.setOnClickListener(this);
        previous.setOnClickListener(this);
        next.setOnClickListener(this);



        // Qualification options
        list=new ArrayList<>();
        list.add("Select Qualificaion");
        list.add("Graduation");
        list.add("Custom");
        list.add("Other");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        qualification.setAdapter(dataAdapter);

    }

    @Override
    public void onClick(View view) {
        if(view==save)
        {
            // The spinner value is saved as its display text, which navigation later matches by
            // exact string.
            graduationDetailsTable = new GraduationDetailsTable();
            graduationDetailsTable.setQualification(qualification.getSelectedItem().toString());
            graduationDetailsTable.setSpecialization(Specialization.getText().toString());
            graduationDetailsTable.setCollegename(CollegeName.getText().toString());
            graduationDetailsTable.setUniversity(University.getText().toString());
            graduationDetailsTable.setPassingyear(PassingYear.getText().toString());
            graduationDetailsTable.setPercentage(Percentage.getText().toString());
            graduationDetailsTable.setDeviceid(strDevId);
            graduationDetailsTable.setSimno(strSimSerialNo);
            graduationDetailsTable.setUsermobile(Mobile);
            try {
                if(Flag.equals("OFF"))
                {
                    newsDBAdapter.insertGraduationDetails(graduationDetailsTable);
                    if(graduationList!=null)
                    {
                        graduationList.clear();
                    }
                    // The upload string is built from every row that getGraduationDetails returns,
                    // not just the row inserted above.
                    graduationList=newsDBAdapter.getGraduationDetails();

                    String  id="";
                    int inc=1;
                    for (GraduationDetailsTable graduationDetailsTable:graduationList)
                    {
                        // Each record has the form
                        // index*0*qualification*specialization*college*passingyear*university*percentage*Graduate*deviceId*simNo#.
                        // Passing year comes before university, unlike the order of the setters.
                        // For example, two rows give "1*0*...#2*0*...#", with the index counting
                        // from 1. The "0" fills the slot where the update path puts the server id.
                        id+=""+inc+"*"+ "0" + "*" + graduationDetailsTable.getQualification() + "*" + graduationDetailsTable.getSpecialization() + "*" + graduationDetailsTable.getCollegename() + "*" +
                                graduationDetailsTable.getPassingyear() + "*" + graduationDetailsTable.getUniversity() + "*"+ graduationDetailsTable.getPercentage() + "*" + "Graduate" + "*" + strDevId + "*" + strSimSerialNo +"#";
                        inc++;
                    }
                    new SaveGraduationDetails(GraduateDetails.this, getApplicationContext(), id, Mobile, handler).execute("");
                }

                // The insert branch never sets Flag to "ON", so at most one of the two branches
                // runs per click.
                if(Flag.equals("ON")) {

                    graduationDetailsTable.setId(GraduationId);
                    graduationDetailsTable.setUpdatestatus("1");
                    newsDBAdapter.updateGraduationDetails(graduationDetailsTable);
                    // The list and iterator are reloaded after the update, so navigation starts
                    // again before the first row. Flag goes back to "OFF", so the next save
                    // inserts.
                    list1 = newsDBAdapter.getAllGraduationDetails(Mobile);
                    iterator = list1.listIterator();
                    Flag = "OFF";
                    if(graduationList!=null) {
                        graduationList.clear();
                    }
                    graduationList=newsDBAdapter.getUpdateGraduationDetails();
                    String  id="";
                    int inc=1;
                    for (GraduationDetailsTable graduationDetailsTable:graduationList)
                    {



                        // Same layout as the insert string, except that the second field carries
                        // each row's server id instead of "0".
                        id+=""+inc+"*"+ graduationDetailsTable.getServerid() + "*" + graduationDetailsTable.getQualification() + "*" + graduationDetailsTable.getSpecialization() + "*" + graduationDetailsTable.getCollegename() + "*" +
                                graduationDetailsTable.getPassingyear() + "*" + graduationDetailsTable.getUniversity() + "*"+ graduationDetailsTable.getPercentage() + "*" + "Graduate" + "*" + strDevId + "*" + strSimSerialNo +"#";

                        inc++;
                    }
                    new UpdateGraduationDetails(GraduateDetails.this, getApplicationContext(), id, Mobile, handler).execute("");
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            // The form is cleared even when a database call above threw.
            qualification.setSelection(0);
            Specialization.setText("");
            CollegeName.setText("");
            University.setText("");
            PassingYear.setText("");
            Percentage.setText("");
        }

        if(view==previous)
        {
            if(iterator != null) {
                if(iterator.hasPrevious()) {
                    Flag="ON";
                    // ListIterator.previous after next returns the same row again. After next
                    // shows row A, pressing previous shows A once more, not the row before it.
                    graduationDetailsTable = iterator.previous();
                    GraduationId = graduationDetailsTable.getId();
                    String qualifica = graduationDetailsTable.getQualification();
                    // A stored qualification that matches none of the four options leaves the
                    // spinner on its current selection.
                    if (qualifica.equals("Select Qualificaion"))
                        qualification.setSelection(0);
                    else if (qualifica.equals("Graduation"))
                        qualification.setSelection(1);
                    else if (qualifica.equals("Custom"))
                        qualification.setSelection(2);
                    else if (qualifica.equals("Other"))
                        qualification.setSelection(3);
                    Specialization.setText(graduationDetailsTable.getSpecialization());
                    CollegeName.setText(graduationDetailsTable.getCollegename());
                    University.setText(graduationDetailsTable.getUniversity());
                    PassingYear.setText(graduationDetailsTable.getPassingyear());
                    Percentage.setText(graduationDetailsTable.getPercentage());
                    status = graduationDetailsTable.getStatus();
                    serverid = graduationDetailsTable.getServerid();
                } else {
                    Toast.makeText(getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();
                }
            }
        }

        if(view==next) {
            if(iterator != null) {
                if(iterator.hasNext()) {
                    Flag = "ON";
                    // Symmetric to previous. From the fresh iterator, next, next, next shows rows
                    // 1, 2 and 3, and a second list pass only begins after a save reloads it.
                    graduationDetailsTable = iterator.next();
                    GraduationId = graduationDetailsTable.getId();
                    String qualifica = graduationDetailsTable.getQualification();
                    if (qualifica.equals("Select Qualificaion"))
                        qualification.setSelection(0);
                    else if (qualifica.equals("Graduation"))
                        qualification.setSelection(1);
                    else if (qualifica.equals("Custom"))
                        qualification.setSelection(2);
                    else if (qualifica.equals("Other"))
                        qualification.setSelection(3);
                    Specialization.setText(graduationDetailsTable.getSpecialization());
                    CollegeName.setText(graduationDetailsTable.getCollegename());
                    University.setText(graduationDetailsTable.getUniversity());
                    PassingYear.setText(graduationDetailsTable.getPassingyear());
                    Percentage.setText(graduationDetailsTable.getPercentage());
                    status = graduationDetailsTable.getStatus();
                    serverid = graduationDetailsTable.getServerid();
                } else {
                    Toast.makeText(getApplicationContext(), "No More Record", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    private void getDeviceDetails() {

        telephonyManager =(TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Both identifiers come from the same helper call, so the device and SIM fields of every
        // upload record hold the same value.
        strDevId = weltaVioMethod.getDeviceUniqueId(GraduateDetails.this);
        strSimSerialNo = weltaVioMethod.getDeviceUniqueId(GraduateDetails.this);

    }

    /**
     * Created with the no-argument constructor during activity construction, so messages run on
     * the main thread. This lets it touch list1 and show toasts directly.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            int MSG=msg.what;

            if(MSG == 105) {
                Toast.makeText(getApplicationContext(), "Successfully Uploaded", Toast.LENGTH_SHORT).show();
            }
            // Message 110 reloads this user's rows and replaces the iterator, which resets
            // navigation to before the first row. If the reload is still empty, the old iterator
            // is kept.
            if(MSG == 110) {
                list1.clear();
                try {
                    list1 = newsDBAdapter.getAllGraduationDetails(Mobile);
                    if(list1.size()>0)
                    {
                        iterator=list1.listIterator();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if(MSG == 115) {
                Toast.makeText(getApplicationContext(), "Successfully Updated", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
