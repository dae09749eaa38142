/*
 * Lets a user pick a class, batch and question paper file, then send a custom test request to all
 * students or to chosen ones. onCreate first fills the paper list from the local database. It then
 * reads setting_table, class_master, stud_registration and app_registration from a content
 * provider, keeping only active settings and only students whose field6 matches the last active
 * setting's Field_10. The loaded lists feed three spinners and a checkbox list whose ticks collect
 * parent mobile numbers. The send menu action runs validate, which also sets the sender numbers,
 * then joins the chosen parent numbers and passes them with a handler to RequestToCustomTest, and
 * the handler turns its reply codes into toasts.
 */
package ezee.abhinav.weltavio;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.background.RequestToCustomTest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AppRegModel;
import ezee.abhinav.AllBeans.ClassMasterModel;
import ezee.abhinav.AllBeans.SettingTableModel;
import ezee.abhinav.AllBeans.StudRegistrationModel;

import java.util.ArrayList;

public class CustomTestSetting extends AppCompatActivity {

    SettingTableModel settingTableModel;
    StudRegistrationModel studRegistrationModel;
    ClassMasterModel classMasterModel;
    AppRegModel appRegModel;
    /**
     * Every setting_table row read from the provider; stmactivelist holds the subset whose status
     * is active.
     */
    ArrayList<SettingTableModel> stmlist= new  ArrayList<SettingTableModel>();
    ArrayList<SettingTableModel> stmactivelist= new  ArrayList<SettingTableModel>();
    ArrayList<ClassMasterModel> cmlist= new  ArrayList<ClassMasterModel>();
    ArrayList<ClassMasterModel> cmactivelist= new  ArrayList<ClassMasterModel>();
    /**
     * studlist holds every student row, and slist keeps only those matching settingfield; slist's
     * order sets the row positions shared by stlist, allStudentList and the list adapter.
     */
    ArrayList<StudRegistrationModel> studlist= new  ArrayList<StudRegistrationModel>();
    ArrayList<StudRegistrationModel> slist= new  ArrayList<StudRegistrationModel>();
    /**
     * classlist and classIdlist grow together, so a class spinner position indexes the matching
     * id. batchlist gets one section per active setting even when no class matches, so its
     * positions can differ from the class spinner's.
     */
    ArrayList<String> classlist= new  ArrayList<String>();
    ArrayList<String> classIdlist= new  ArrayList<String>();
    ArrayList<String> batchlist= new  ArrayList<String>();
    ArrayList<String> stlist= new  ArrayList<String>();
    /**
     * Paper file codes from the local database, shown in paperSpinner.
     */
    ArrayList<String> filecodelist= new  ArrayList<String>();
    /**
     * allStudentList holds the parent number of each student in slist, in the same order.
     * selectedStudentList holds the parent numbers currently ticked, each at most once, because a
     * click either adds or removes the number.
     */
    ArrayList<String> allStudentList= new  ArrayList<String>();
    ArrayList<String> selectedStudentList= new  ArrayList<String>();

    Spinner spinner,batchspinner, paperSpinner;
    ListView studentlist;
    Button submitButton;
    /**
     * A null projection asks the provider for every column, which the loaders below then read by
     * name.
     */
    String[] mProjection=null;
    DBAdapter dbAdapter;

    /**
     * refMobileNo and ownNumber are set only by a successful validate and are passed on with the
     * request.
     */
    String classId,questionPaperType,loginNumber,refMobileNo,ownNumber;


    Uri uri;
    Cursor crs;
    ContentResolver cr;

    MyCustomAdapter dataAdapter = null;
    /**
     * Picks the recipients: false sends to allStudentList, true to selectedStudentList. It starts
     * false, which matches the all option before any radio change.
     */
    boolean Flag = false;
    /**
     * settingfield holds Field_10 of the last active setting seen in onCreate. It stays null when
     * no class_master rows load, and then no student is kept.
     */
    String settingfield,activeExam;

    static final int STUDENTS = Menu.FIRST;
    static final int STUDENT_ID = Menu.FIRST+1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_test_setting);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Held open for the activity's lifetime and closed in onDestroy; validate reads the
        // registered mobile through it.
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        spinner=findViewById(R.id.spinner);
        batchspinner=findViewById(R.id.batchspinner);
        paperSpinner=findViewById(R.id.spinnerPaper);
        studentlist=findViewById(R.id.studentlist);
        submitButton=findViewById(R.id.submitbutton);

        RadioGroup radio=findViewById(R.id.radioStudent);

        Intent intent = getIntent();

        activeExam = intent.getStringExtra("activeExam");
        classId = intent.getStringExtra("classId");

        questionPaperType = intent.getStringExtra("questionPaperType");
        loginNumber = intent.getStringExtra("loginNumber");

        // The list stays hidden until the selected option is chosen, since ticks matter only in
        // that mode.
        studentlist.setVisibility(View.GONE);

        // Must run after the intent extras are read, because they form its query.
        getFileList();

        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radioAll) {
                    studentlist.setVisibility(View.GONE);
                    Flag =false;

                }
                else if (checkedId == R.id.radioSelected) {
                    studentlist.setVisibility(View.VISIBLE);
                    Flag =true;
                }
            }
        });

        uri=Uri.parse("content://ezee.abhinav.classapp/setting_table");
        crs=getContentResolver().query(uri,mProjection,null,null,null);
        getStmList(crs);
        if (crs != null) crs.close();

        // Rows are filtered to active only when any setting rows exist.
        if (stmlist.size()>0) {
            getActiveStmList();
        }

        // Class, student and registration data load only when at least one active setting exists.
        // Otherwise appRegModel stays null and validate rejects every send.
        if (stmactivelist.size()>0) {
            uri=Uri.parse("content://ezee.abhinav.classapp/class_master");
            crs=getContentResolver().query(uri,mProjection,null,null,null);
            getCmList(crs);
            if (crs != null) crs.close();

            if (cmlist.size()>0) {
                // Example: active settings for class ids C1 and C2, each matching one class_master
                // row, give classlist two names, classIdlist two ids and batchlist two sections.
                // settingfield ends as C2's Field_10.
                for(SettingTableModel stm: stmactivelist) {
                    String classID = stm.getClassid();
                    settingfield = stm.getField10();
                    for (ClassMasterModel classmodel:cmlist) {
                        if (classID.equals(classmodel.getClass_id())) {
                            classlist.add(classmodel.getClass_name());
                            classIdlist.add(classmodel.getClass_id());
                        }
                    }
                    batchlist.add(stm.getSection());
                }
                setSpinnerItem(classlist,spinner);
                setSpinnerItem(batchlist,batchspinner);
                setSpinnerItem(filecodelist,paperSpinner);

            }

            uri=Uri.parse("content://ezee.abhinav.classapp/stud_registration");
            crs=getContentResolver().query(uri,mProjection,null,null,null);
            getStudtlist(crs);
            if (crs != null) crs.close();

            if (studlist.size()>0) {
                for (StudRegistrationModel studModel:studlist) {
                    // Students are kept by comparing their field6 with the single settingfield,
                    // not with each active setting.
                    if (settingfield != null && settingfield.equals(studModel.getField6())) {
                        slist.add(studModel);
                    }
                }
                // Builds the display names and parent numbers in slist order, so index i in both
                // refers to the same student.
                for (StudRegistrationModel srm:slist) {
                    stlist.add(srm.getFirst_name()+" "+srm.getLast_name());
                    allStudentList.add(srm.getParent_mobile_no());
                }

                dataAdapter = new MyCustomAdapter(this,
                        R.layout.listlayout, stlist);
                studentlist.setAdapter(dataAdapter);

            }

            uri=Uri.parse("content://ezee.abhinav.classapp/app_registration");
            crs=getContentResolver().query(uri,mProjection,null,null,null);
            // Only the first app_registration row is used; an empty result leaves appRegModel
            // null.
            appRegModel=getRegDetails(crs);
            if (crs != null) crs.close();

        }

    }

    @Override
    protected void onDestroy() {
        // Closes the adapter opened in onCreate.
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_custom_test_setting, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Consumed with no further action.
            return true;
        }
        else if (id == R.id.action_send_req) {
            // validate also sets refMobileNo and ownNumber, so it must run before the request is
            // built.
            if (validate())
            {
                String studentNumbers="";

                Object paperItem=paperSpinner.getSelectedItem();
                // An empty paper spinner gives a null item, and the request is not sent.
                if (paperItem == null)
                {
                    Toast.makeText(this,"No paper file available.",Toast.LENGTH_LONG).show();
                    return true;
                }
                String paperType=paperItem.toString();

                int topicpos=batchspinner.getSelectedItemPosition();

                int classpos=spinner.getSelectedItemPosition();
                // An empty spinner reports position -1, which takes the fallback. Otherwise the
                // position indexes classIdlist, which runs parallel to classlist.
                String selectedClassId=classpos>=0 ? classIdlist.get(classpos) : classId;

                // The batch sent is the section text shown in the spinner, not an id.
                String batchId=batchspinner.getSelectedItem().toString();


                // A pipe follows each number, so parent numbers 111 and 222 give "111|222|", and
                // an empty list gives an empty string.
                if (Flag)
                {
                    for(String parentNumber:selectedStudentList)
                    {
                        studentNumbers+=parentNumber+"|";
                    }

                }
                else
                {
                    for(String parentNumber:allStudentList)
                    {
                        studentNumbers+=parentNumber+"|";
                    }
                }

                // the request carries the chosen class id, or the one received with the intent
                // when no class is listed
                RequestToCustomTest rTC=new RequestToCustomTest(

                        this,paperType,selectedClassId,batchId,studentNumbers,refMobileNo,ownNumber,handler
                );

                // The handler passed in turns message codes 0 and 1 into success and error toasts.
                rTC.execute();

            }
            return true;
        }

        else if (item.getItemId() == android.R.id.home)
        {
            // The action bar's up arrow behaves like the back button.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }//end onOptionsItemSelected

    // get and set ArrayList
    public ArrayList<SettingTableModel> getStmList(Cursor crs)
    {
        // Loaders append to field lists that are never cleared, so calling one twice duplicates
        // its rows. Without the eZeeClass app there is no provider and no cursor.
        while (crs != null && crs.moveToNext())
        {
            // A fresh model is made for each row, so list entries never share an object. Every
            // column is read by name from the provider's result.
            settingTableModel =new SettingTableModel();
            settingTableModel.setId(crs.getString(crs.getColumnIndex("_id")));
            settingTableModel.setClassname(crs.getString(crs.getColumnIndex("class_name")));
            settingTableModel.setSession(crs.getString(crs.getColumnIndex("session")));
            settingTableModel.setSection(crs.getString(crs.getColumnIndex("section")));
            settingTableModel.setClassid(crs.getString(crs.getColumnIndex("class_id")));
            settingTableModel.setStream(crs.getString(crs.getColumnIndex("stream")));
            settingTableModel.setSemister(crs.getString(crs.getColumnIndex("semister")));
            settingTableModel.setClassteacher(crs.getString(crs.getColumnIndex("classteacher")));
            settingTableModel.setMobileno(crs.getString(crs.getColumnIndex("mobileno")));
            settingTableModel.setStatus(crs.getString(crs.getColumnIndex("status")));
            settingTableModel.setEmailid(crs.getString(crs.getColumnIndex("emailid")));
            settingTableModel.setSenttoserver(crs.getString(crs.getColumnIndex("sent_to_server")));
            settingTableModel.setField1(crs.getString(crs.getColumnIndex("Field_1")));
            settingTableModel.setField2(crs.getString(crs.getColumnIndex("Field_2")));
            settingTableModel.setField3(crs.getString(crs.getColumnIndex("Field_3")));
            settingTableModel.setField4(crs.getString(crs.getColumnIndex("Field_4")));
            settingTableModel.setField5(crs.getString(crs.getColumnIndex("Field_5")));
            settingTableModel.setField6(crs.getString(crs.getColumnIndex("Field_6")));
            settingTableModel.setField7(crs.getString(crs.getColumnIndex("Field_7")));
            settingTableModel.setField8(crs.getString(crs.getColumnIndex("Field_8")));
            settingTableModel.setField9(crs.getString(crs.getColumnIndex("Field_9")));
            settingTableModel.setField10(crs.getString(crs.getColumnIndex("Field_10")));
            settingTableModel.setIhmobile(crs.getString(crs.getColumnIndex("IH_MOBILE")));
            settingTableModel.setTeachermobile(crs.getString(crs.getColumnIndex("TEACHER_MOBILE")));

            // Rows are appended to the field list, which is also the return value.
            stmlist.add(settingTableModel);

        }
        return stmlist;
    }

    public ArrayList<SettingTableModel> getActiveStmList()
    {

        for(SettingTableModel stm:stmlist)
        {
            // Exact, case-sensitive comparison, so a status such as "Active" is left out.
            if (stm.getStatus().equals("active")) {
                stmactivelist.add(stm);
            }
        }

        return stmactivelist;
    }

    // reads from the crs field, not from the passed cursor
    public ArrayList<ClassMasterModel> getCmList(Cursor cursor)
    {
        // onCreate stores the same class_master cursor in crs before calling, so the field and the
        // parameter refer to one result.
        while (crs.moveToNext())
        {
            classMasterModel=new ClassMasterModel();
            classMasterModel.setId(crs.getString(crs.getColumnIndex("id")));
            classMasterModel.setClass_id(crs.getString(crs.getColumnIndex("class_id")));
            classMasterModel.setClass_name(crs.getString(crs.getColumnIndex("class_name")));
            cmlist.add(classMasterModel);
        }
        return cmlist;
    }

    public void setSpinnerItem(ArrayList<String> list, Spinner sp)
    {
        // toArray copies the list, so later changes to the list do not reach the spinner.
        String[] items = list.toArray(new String[list.size()]);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp.setAdapter(adapter);
    }

    public ArrayList<StudRegistrationModel> getStudtlist(Cursor crs)
    {
        // Appends one model per student row to studlist, which onCreate then filters into slist.
        while (crs.moveToNext())
        {
            studRegistrationModel =new StudRegistrationModel();
            studRegistrationModel.setId(crs.getString(crs.getColumnIndex("id")));
            studRegistrationModel.setAdmission_date(crs.getString(crs.getColumnIndex("admission_date")));
            studRegistrationModel.setSetting_class_id(crs.getString(crs.getColumnIndex("setting_class_id")));
            studRegistrationModel.setRoll_no(crs.getString(crs.getColumnIndex("roll_no")));
            studRegistrationModel.setFirst_name(crs.getString(crs.getColumnIndex("first_name")));
            studRegistrationModel.setLast_name(crs.getString(crs.getColumnIndex("last_name")));
            studRegistrationModel.setFather_name(crs.getString(crs.getColumnIndex("father_name")));
            studRegistrationModel.setParent_mobile_no(crs.getString(crs.getColumnIndex("parent_mobile_no")));
            studRegistrationModel.setStud_mobile_no(crs.getString(crs.getColumnIndex("stud_mobile_no")));
            studRegistrationModel.setDate_of_birth(crs.getString(crs.getColumnIndex("date_of_birth")));
            studRegistrationModel.setGender(crs.getString(crs.getColumnIndex("gender")));
            studRegistrationModel.setAddress(crs.getString(crs.getColumnIndex("address")));
            studRegistrationModel.setWard_no(crs.getString(crs.getColumnIndex("ward_no")));
            studRegistrationModel.setArea(crs.getString(crs.getColumnIndex("area")));
            studRegistrationModel.setCity(crs.getString(crs.getColumnIndex("city")));
            studRegistrationModel.setPincode(crs.getString(crs.getColumnIndex("pincode")));
            studRegistrationModel.setSent_to_server(crs.getString(crs.getColumnIndex("sent_to_server")));
            studRegistrationModel.setField2(crs.getString(crs.getColumnIndex("field2")));
            studRegistrationModel.setField3(crs.getString(crs.getColumnIndex("field3")));
            studRegistrationModel.setField4(crs.getString(crs.getColumnIndex("field4")));

            studRegistrationModel.setField6(crs.getString(crs.getColumnIndex("field6")));
            studRegistrationModel.setField7(crs.getString(crs.getColumnIndex("field7")));
            studRegistrationModel.setField8(crs.getString(crs.getColumnIndex("field8")));
            studRegistrationModel.setIH_MOBILE(crs.getString(crs.getColumnIndex("IH_MOBILE")));
            studRegistrationModel.setTEACHER_MOBILE(crs.getString(crs.getColumnIndex("TEACHER_MOBILE")));
            studRegistrationModel.setTOTAL_ALLOTTED_FEES(crs.getString(crs.getColumnIndex("TOTAL_ALLOTTED_FEES")));

            studlist.add(studRegistrationModel);

        }
        return studlist;
    }

    public AppRegModel getRegDetails(Cursor crs)
    {
        // Only the first row is read, and an empty result returns null.
        if (!crs.moveToFirst()) {
            return null;
        }

        AppRegModel appRegModel=new AppRegModel();
        appRegModel.setId(crs.getString(crs.getColumnIndex("id")));
        appRegModel.setFirst_name(crs.getString(crs.getColumnIndex("first_name")));
        appRegModel.setLast_name(crs.getString(crs.getColumnIndex("last_name")));
        appRegModel.setFirm_name(crs.getString(crs.getColumnIndex("firm_name")));
        appRegModel.setInstitute_atc_code(crs.getString(crs.getColumnIndex("institute_atc_code")));
        appRegModel.setUser_mobile_no(crs.getString(crs.getColumnIndex("user_mobile_no")));
        appRegModel.setReference_mobile_no(crs.getString(crs.getColumnIndex("reference_mobile_no")));
        appRegModel.setState_id(crs.getString(crs.getColumnIndex("state_id")));
        appRegModel.setDistrict_id(crs.getString(crs.getColumnIndex("district_id")));
        appRegModel.setType(crs.getString(crs.getColumnIndex("type")));
        appRegModel.setAddress(crs.getString(crs.getColumnIndex("address")));
        appRegModel.setPincode(crs.getString(crs.getColumnIndex("pincode")));
        appRegModel.setEmailid(crs.getString(crs.getColumnIndex("emailid")));
        appRegModel.setPassword(crs.getString(crs.getColumnIndex("password")));
        appRegModel.setPasscode(crs.getString(crs.getColumnIndex("passcode")));
        appRegModel.setLatitude(crs.getString(crs.getColumnIndex("latitude")));
        appRegModel.setLongitude(crs.getString(crs.getColumnIndex("longitude")));
        appRegModel.setSms(crs.getString(crs.getColumnIndex("sms")));
        appRegModel.setSms_status(crs.getString(crs.getColumnIndex("sms_status")));
        appRegModel.setSent_to_server(crs.getString(crs.getColumnIndex("sent_to_server")));
        appRegModel.setField3(crs.getString(crs.getColumnIndex("field3")));
        appRegModel.setField4(crs.getString(crs.getColumnIndex("field4")));
        appRegModel.setField5(crs.getString(crs.getColumnIndex("field5")));
        appRegModel.setField6(crs.getString(crs.getColumnIndex("field6")));
        appRegModel.setField7(crs.getString(crs.getColumnIndex("field7")));
        appRegModel.setField8(crs.getString(crs.getColumnIndex("field8")));
        appRegModel.setTaluka_id(crs.getString(crs.getColumnIndex("taluka_id")));
        appRegModel.setUserRole(crs.getString(crs.getColumnIndex("userRole")));
        appRegModel.setOTP_STATUS(crs.getString(crs.getColumnIndex("OTP_STATUS")));

        return appRegModel;
    }

    public void setListItem(ArrayList<String> list, ListView lv)
    {
        String[] items = list.toArray(new String[list.size()]);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        // Builds a plain multi-choice list from the strings, unlike the checkbox adapter used by
        // onCreate.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv.setAdapter(adapter);
    }

    // Check If App Is Install..........
    private boolean appInstalledOrNot(String uri){

        PackageManager packManager=getPackageManager();
        boolean appInstalled=true;
        try{

            // Throws NameNotFoundException when the package is absent; the returned info itself is
            // not needed.
            packManager.getPackageInfo(uri,PackageManager.GET_ACTIVITIES);
        }catch(PackageManager.NameNotFoundException e){
            appInstalled=false;
        }
        return appInstalled;
    }

    private void getFileList() {
        // A separate adapter from the field one, opened and closed within this call.
        final DBAdapter db = new DBAdapter(getApplicationContext());
        db.open();

        // The intent's exam, class, paper type and login number, plus "0", select the file rows.
        Cursor cursor = db.getCustomListDetails(activeExam, classId, questionPaperType, loginNumber,"0");

        if (cursor != null) {

            while (cursor.moveToNext()) {

                String fileCode=cursor.getString(cursor.getColumnIndex("file_code"));

                filecodelist.add(fileCode);

            }
        }
        // Both the cursor and this local adapter are closed before returning.
        cursor.close();
        db.close();
    }

    /**
     * Created while the activity is constructed, so it handles messages on the main thread's
     * looper. Messages with codes other than 0 and 1 show nothing.
     */
    Handler handler= new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch(msg.what)
            {
                case 0:
                    Toast.makeText(getApplicationContext(), "Successfully Request Transmitted", Toast.LENGTH_LONG).show();
                    break;

                case 1:
                    Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_LONG).show();
                    break;
            }
        }
    };

    public boolean validate()
    {
        boolean success=false;
        // The number held in the local database, compared below with the provider's
        // user_mobile_no.
        String regMobile=dbAdapter.getRegistredMobile();

        // The registered mobile must equal user_mobile_no from app_registration, and the role must
        // be exactly "1" or "2". Without the eZeeClass app there is no app_registration row.
        if(appRegModel != null && regMobile.equals(appRegModel.getUser_mobile_no()))
        {
            if(appRegModel.getUserRole().equals("1") || appRegModel.getUserRole().equals("2"))
            {
                success=true;
                // The reference number and own number travel with the request as its sender
                // details.
                refMobileNo=appRegModel.getReference_mobile_no();
                ownNumber=appRegModel.getUser_mobile_no();
            }
            else
            {
                // The role value is shown at the start of the message.
                Toast.makeText(this,""+appRegModel.getUserRole()+" Your Roll is different",Toast.LENGTH_LONG).show();
            }


        }
        else
        {
            Toast.makeText(this,"You Are Not Authorised user.",Toast.LENGTH_LONG).show();

        }

        // Runs after the role test, so a missing package overrides a passing check, and two toasts
        // can show together.
        if (!appInstalledOrNot("ezee.abhinav.classapp"))
        {
            Toast.makeText(this,"eZeeClass App is not Installed...",Toast.LENGTH_LONG).show();
            success=false;
        }

        return success;
    }

    /**
     * Draws one row per student, with a label showing the name and a checkbox whose tag holds that
     * student's parent number.
     */
    private class MyCustomAdapter extends ArrayAdapter<String> {

        private ArrayList<String> studList;

        public MyCustomAdapter(Context context, int layout, ArrayList<String> studList) {

            super(context, layout, studList);

            // Keeps its own copy of the names. Ids come from slist at the same position, which
            // lines up because stlist was built from slist in order.
            this.studList = new ArrayList<String>();
            this.studList.addAll(studList);
        }

        private class ViewHolder {
            TextView code;
            CheckBox name;
            String id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            Log.v("ConvertView", String.valueOf(position));

            // A new row view is inflated only when none is recycled, and its holder is stored as
            // the view tag for reuse.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.listlayout, null);

                holder = new ViewHolder();
                holder.code = (TextView) convertView.findViewById(R.id.code);
                holder.name = (CheckBox) convertView.findViewById(R.id.checkBox1);
                convertView.setTag(holder);

                // Attached once per inflated view; it reads the id from the checkbox tag, so it
                // stays correct when the row is reused for another student. Students who share a
                // parent number share one entry, so ticking either one marks both on the next
                // bind.
                holder.name.setOnClickListener( new View.OnClickListener() {
                    public void onClick(View v) {
                        CheckBox cb = (CheckBox) v ;
                        String id = (String) cb.getTag();

                        if (selectedStudentList.contains(id))
                        {
                            selectedStudentList.remove(id);
                        }
                        else
                        {
                            selectedStudentList.add(id);
                        }

                        Toast.makeText(getApplicationContext(), "Clicked on Checkbox: " + id + " is " + cb.isChecked(),Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                // A recycled row reuses its holder and listener, and only its text and tag change
                // below.
                holder = (ViewHolder) convertView.getTag();
            }

            String studCompanyName = studList.get(position);
            String id=slist.get(position).getParent_mobile_no();

            holder.code.setText(studCompanyName);
            holder.name.setTag(id);
            // Restores the tick from selectedStudentList, since a recycled checkbox would
            // otherwise keep the previous row's state.
            holder.name.setChecked(selectedStudentList.contains(id));

            return convertView;

        }
    }
}
