/*
 * Lets a user define a custom test. The user picks a subject, sets the question total, test-set
 * count and duration through seek-bar dialogs, chooses chapters in ChapterActivity, then submits.
 * Subjects are read from the local database through DBAdapter, after DownloadSubjects fetches them
 * when none are stored, and they fill the parallel key and value lists behind the subject spinner.
 * On submit, setData reads the static chapterId and chapValue collections, builds an AssignTest,
 * stores it locally and sends it as JSON through CreateCustomeTest. Results of the background work
 * come back on the handler and h Handlers and through the DownloadSubjects callbacks.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.background.DownloadItemMasters;
import com.weltavio.model.AssignTest;
import com.google.gson.Gson;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Webservices.CreateCustomeTest;
import ezee.abhinav.Webservices.DownloadSubjects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TextWatcher only to cap the question total, OnClickListener for every clickable field
 * and button, and OnDownloadSubject to receive the subject download results.
 */
public class DefineCourseActivity extends AppCompatActivity implements TextWatcher, View.OnClickListener, DownloadSubjects.OnDownloadSubject {

    public static String TESTID;
    EditText TestNameEditText,  NegativeMarksEditText, TotalQuesEditText,QuesSetRepeatEditText;
    EditText TestDuration;
    Spinner subject,userType;
    String strUserType,examination, classid, medium;
    String [] ExamGroupValue;
    /**
     * These are public static, so they are shared across the process and keep their contents
     * between openings of this activity. This class only reads them.
     */
    public static List<String> chapterName = new ArrayList<>();
    public static List<String> chapterId = new ArrayList<>();
    /**
     * Maps each selected chapter id to the text that setData writes into chapWiseQues. If this map
     * is empty, validte fails.
     */
    public static Map<String, String> chapValue = new HashMap<String, String>();
    String grpid;
    String[] customExamValue;
    Button ChapterButton;
    Button submitbutton;
    String[] list1;
    String strClassName;
    RadioGroup negativMarkGroup;
    RadioButton yesButton,noButton;
    Spinner examMedium,exam;
    private  String  examid,exam_name,examGroupid;
    /**
     * Holds the last test built by setData; the upload payload is read back from it.
     */
    private AssignTest at;
    private ProgressDialog pDialog;
    TextView textView_activeclass;
    Spinner sp_examGroup;
    /**
     * Subject names and subject ids are taken from the same map, so index i in both lists
     * describes one subject. The spinner shows key, and its selected position indexes value. Both
     * lists stay null until subjects are loaded.
     */
    List<String> key;
    List<String> value;
    /**
     * stream is set once in onCreate and passed to every subject query.
     */
    int pos=0, stream;
    Map<String,String> subjectList = new HashMap<String, String>();


    /**
     * Receives the outcome of the DownloadItemMasters task started from showCheckSubjectDialog.
     * Any what other than 105 counts as failure.
     */
    Handler handler= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AlertDialog.Builder builder = new AlertDialog.Builder(DefineCourseActivity.this);
            // Result of DownloadItemMasters. On success it reloads key and value from the database
            // and rebuilds the subject spinner.
            if(msg.what == 105){
                Map<String, String> subjectList= getSubject();
                key =new ArrayList<>(subjectList.keySet());
                value=new ArrayList<>(subjectList.values());
                setSpinnerAdapter();
                Toast.makeText(getApplicationContext(),"Downloded Successfully.",Toast.LENGTH_LONG).show();
            }else{
                Toast.makeText(getApplicationContext(),"Downloding Failed.",Toast.LENGTH_LONG).show();
            }
        }
    };
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_define_course);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TestNameEditText = this.findViewById(R.id.TestNameEditText);

        TotalQuesEditText = this.findViewById(R.id.TotalQuesEditText);
        TestDuration = findViewById(R.id.TestDuration);
        QuesSetRepeatEditText = findViewById(R.id.QuesSetRepeatEditText);
        submitbutton = findViewById(R.id.submitbutton);
        textView_activeclass = findViewById(R.id.textView_activeclass);
        // The count fields open seek-bar dialogs on click. TotalQuesEditText also watches typed
        // text, so afterTextChanged can cap it.
        TotalQuesEditText.setOnClickListener(this);
        QuesSetRepeatEditText.setOnClickListener(this);
        TotalQuesEditText.addTextChangedListener(this);
        TestDuration.setOnClickListener(this);
        subject = this.findViewById(R.id.SubjectNameSpinner);
        ChapterButton = this.findViewById(R.id.ChapterButton);

         ExamGroupValue = getResources().getStringArray(R.array.exam_group_value);


        // Registration data is read once here. classid must parse as an integer, or the parseInt
        // calls below throw.
        DBAdapter adapter = new DBAdapter(getApplicationContext());
        adapter.open();
        examination = adapter.getGroupIdReg();
        examid = adapter.getExamIdReg();
        classid = AddCourse.getClassValue(getApplicationContext(), examid);
        // grpid comes from the launching intent's grp_id extra and is used only as GroupID in the
        // upload.
        grpid = getIntent().getStringExtra("grp_id");
        examid= adapter.getExamIdReg();

        examGroupid =adapter.getGroupIdReg();
        exam_name= adapter.getExamNameReg();

        textView_activeclass.setText(exam_name);

        // stream combines the class number with the registered stream id and feeds both the
        // hasSubject check and getSubject.
        stream = weltaVioMethod.getStreamId(Integer.parseInt(classid),adapter.getStreamIdReg());

        medium = adapter.getMedium();


            classid = AddCourse.getClassValue(this, examid);
            // If no subjects are cached for this class, stream, group and medium, they are
            // downloaded, and the spinner is filled later in onDownloadSubjectSuccessfully. Until
            // then key and value are null.
            if (!adapter.hasSubject(Integer.parseInt(classid), stream, examGroupid,medium))
            {
                new DownloadSubjects(this,this).Download(Integer.parseInt(classid), stream, examGroupid,medium);
            }
            else
            {
                Map<String, String> subjectList= getSubject();
                key =new ArrayList<>(subjectList.keySet());
                value=new ArrayList<>(subjectList.values());
                setSpinnerAdapter();
            }



        submitbutton.setOnClickListener(this);

        ChapterButton.setOnClickListener(this);

        // When at most one assigned-subject row exists, the user is asked to download masters, and
        // the result arrives on handler.
        if(adapter.getAssignSubjectRowCount() <=1){
            showCheckSubjectDialog();
        }
        // The adapter is closed only after all registration reads. getSubject opens its own
        // adapter, so the callbacks can use it after this point.
        adapter.close();

    }



    /**
     * The display uses key. Adapter positions match those of value, which onClick and setData
     * index with the spinner's selected position.
     */
    private void setSpinnerAdapter() {
        ArrayAdapter<String>adapter = new ArrayAdapter<String>(getApplicationContext(),R.layout.spinner_item,key);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        subject.setAdapter(adapter);
    }


    private void addItemToSpinnerClassNames() {
        List<String> groupList = new ArrayList<String>();
        list1 = getResources().getStringArray(R.array.exam_group_key);
        groupList = Arrays.asList(list1);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_item, groupList);
        adapter.setDropDownViewResource(R.layout.spinner_layout);
        sp_examGroup.setAdapter(adapter);
        if (strClassName != null && !strClassName.equals("0") && !strClassName.equals("")) {
            int selectedIndex = groupList.indexOf(strClassName);
            if (selectedIndex != -1)
                sp_examGroup.setSelection(selectedIndex);
        }

    }

    /**
     * Finds examid's position in exam_class_key and returns the entry at the same position in
     * exam_class_value. The two resource arrays must therefore be parallel, and examid must appear
     * in the first.
     */
    private String getClassNames() {
        List<String> classList = new ArrayList<String>();
        list1 = getResources().getStringArray(R.array.exam_class_key);
        classList = Arrays.asList(list1);
        int index = classList.indexOf(examid);
        return getResources().getStringArray(R.array.exam_class_value)[index];
    }

    /**
     * Queries subjects with the class number from getClassNames rather than classid, plus stream
     * and examGroupid. It opens and closes its own DBAdapter for this read.
     */
    private Map<String, String> getSubject() {
        Map<String, String> subjectList = new HashMap<String,String>();
        DBAdapter adapter = new DBAdapter(getApplicationContext());
        adapter.open();
        subjectList = adapter.getSubject(Integer.parseInt(getClassNames()), stream, examGroupid);
        adapter.close();
        return subjectList;
    }

    /**
     * OK starts DownloadItemMasters only when checkConnectivity passes. Otherwise a toast is shown
     * and nothing is retried.
     */
    private void showCheckSubjectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(DefineCourseActivity.this);
        builder.setTitle("Alert");
        builder.setMessage("Please download subject list");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()  {
            public void onClick(DialogInterface dialog, int id) {
                if (checkConnectivity()) {
                    new DownloadItemMasters(DefineCourseActivity.this,DefineCourseActivity.this,"",handler,"").execute("");
                } else {
                    Toast.makeText(getApplicationContext(), "NO Network", Toast.LENGTH_SHORT)
                            .show();
                }

            }
        });
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 5 is the settings item that onOptionsItemSelected matches.
        menu.add(Menu.NONE, 5, Menu.NONE, getString(R.string.str_setting))//
                .setIcon(R.drawable.ic_settings_black_24dp).setShowAsAction(
                        MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {

        int itemId = menuItem.getItemId();

        // Home goes back through onBackPressed and is consumed. The settings item opens
        // TestListActivity with add_teacher_course set to 6, then falls through to the superclass.
        if (itemId == android.R.id.home) {
            this.onBackPressed();
            return true;
        } else if (itemId == 5) {
            Intent intent = new Intent(getApplicationContext(),
                    TestListActivity.class);
            intent.putExtra("add_teacher_course", 6);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(menuItem);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.TotalQuesEditText:

                // The min and max arguments bound the picked value: 1 to 10 for total questions
                // and test sets, and 1 to 120 for duration.
                seekbarDialog(TotalQuesEditText, 1, 2, 10,"Total Question" );
                break;

            case R.id.QuesSetRepeatEditText:

                seekbarDialog(QuesSetRepeatEditText, 1, 2, 10,"Required Test Set" );
                break;


            case R.id.TestDuration:

                seekbarDialog(TestDuration, 1, 10, 120,"Test Duration" );
                break;

            case R.id.ChapterButton:
                // Needs a question total and a loaded subject list. value is null until subjects
                // have been read, so the selected position is used only after that.
                if (TotalQuesEditText.getText().toString().equals("")) {

                    Toast.makeText(this,"Enter Test Name",Toast.LENGTH_SHORT).show();
                }
                else if (value == null)
                {
                    Toast.makeText(this,"Subjects are still loading",Toast.LENGTH_SHORT).show();
                }
                else
                {

                    // ChapterActivity receives the question total, exam id, class id and the id of
                    // the subject at the spinner's selected position.
                    Intent myIntent = new Intent(this, ChapterActivity.class);

                    myIntent.putExtra("Ques", TotalQuesEditText.getText().toString());
                    myIntent.putExtra("activeExam", examid);
                    myIntent.putExtra("classid", classid);
                    myIntent.putExtra("subjectid",value.get(subject.getSelectedItemPosition()));
                    startActivity(myIntent);
                }
                break;


            case R.id.submitbutton:
                // Submission needs a network, and validte must then pass before setData builds and
                // sends the test.
                if (checkConnectivity()) {
                   if( validte()){
                    setData();
                    }

                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(DefineCourseActivity.this);
                    // Without a network the form is kept and only an alert is shown; Cancel simply
                    // closes it.
                    builder.setTitle("Custom Test");
                    builder.setMessage("Internet is not available.Please Try Later...");

                    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

                break;
        }
    }
    /**
     * Must run only after validte, which guarantees chapValue is not empty, and after subjects are
     * loaded, because key and value are indexed by the spinner position.
     */
    private void setData() {
        DBAdapter adapter = new DBAdapter(getApplicationContext());

        adapter.open();
        StringBuffer chapWiseQuesBuffer = new StringBuffer();
        StringBuffer chapterNameBuffer = new StringBuffer();
        StringBuffer chapterIdBuffer = new StringBuffer();
         ArrayList<String> chapterKeys = new ArrayList<String>();
         ArrayList<String> chapterValues = new ArrayList<String>();
        ArrayList<Integer> matchingIndex= new ArrayList<>();
        List<String> userList = new ArrayList<String>();

        // Below, index 0 is used as the login id and index 1 as the user type.
        ArrayList<String>  loginDetails = adapter.getloginIdAndUserType();

        // One pass over chapValue fills the comma-joined id buffer and the parallel key and value
        // lists, all in the map's iteration order.
        for (Map.Entry<String, String> entry : chapValue.entrySet()) {
            System.out.println(entry.getKey() + ":" + entry.getValue());
            chapterIdBuffer.append(entry.getKey().toString()+",");
            chapterKeys.add(entry.getKey().toString());
            chapterValues.add(entry.getValue().toString());

        }

        // Ids that are not in chapterId get no name, so chapterName can list fewer entries than
        // chapterID.
        for(int i=0;i<chapterKeys.size();i++)
        {
            if(chapterId.contains(chapterKeys.get(i))){
                matchingIndex.add(chapterId.indexOf(chapterKeys.get(i)));
                // Names are 1-based positions in chapterId, in chapValue order like chapterIdBuffer.
                // For example, selected chapters at indices 0 and 2 give "Chap 1," and "Chap 3,".
                chapterNameBuffer.append("Chap "+(chapterId.indexOf(chapterKeys.get(i))+1)+",");
            }
        }


            for (int i = 0; i < chapterId.size(); i++) {
                if(matchingIndex.contains(i)) {
                    chapWiseQuesBuffer.append(chapValue.get(chapterId.get(i)));
                    if(i!=34)
                    {
                        chapWiseQuesBuffer.append("*");
                    }


                }
                else
                {
                    if(i!=34)
                    {
                        chapWiseQuesBuffer.append("*");
                    }
                }
            }
        // Drops the trailing comma. This needs at least one name appended, meaning at least one
        // chapValue key was found in chapterId; an empty buffer would give a start index of -1.
        chapterNameBuffer.replace(chapterNameBuffer.length()-1,chapterNameBuffer.length(),"");
        // chapterIdBuffer and chapterNameBuffer both follow chapValue's HashMap iteration order,
        // so they line up entry by entry for ids found in chapterId.
        chapterIdBuffer.replace(chapterIdBuffer.length()-1,chapterIdBuffer.length(),"");
        // chapWiseQues is each chapValue value followed by '*', in the same order as chapterID.
        // For example, ids 12 and 14 mapped to 5 and 3 and visited in that order give chapterID
        // "12,14" and chapWiseQues "5*3*".
        StringBuilder stringBuilder= new StringBuilder();
        for(int i=0;i<chapterValues.size();i++)
        {
            stringBuilder.append(chapterValues.get(i));
            stringBuilder.append("*");
        }
        at = new AssignTest();
        at.setTestExam_name(TestNameEditText.getText().toString());
        at.setExam_Duration(TestDuration.getText().toString());
        if(examid.equals("98"))
        {
            at.setTypeOFExam(examid);
        }
        else if(examid.equals("99"))
        {
            at.setTypeOFExam(examid);
        }
        else
        {
            at.setTypeOFExam(examid);
        }

        // Subject id and name come from the same spinner position in value and key.
        at.setSubject_id(value.get(subject.getSelectedItemPosition()));
        at.setLoginId(loginDetails.get(0));
         at.setSubjectName(key.get(subject.getSelectedItemPosition()));
        at.setUserType(loginDetails.get(1));
        // The question total is sent as the fixed string 1, not as the TotalQuesEditText entry.
        at.setTotNoQues("1");
        at.setQuesSetRepeat(QuesSetRepeatEditText.getText().toString());
        at.setChapWiseQues(stringBuilder.toString());
        // Ids 98 and 99 get fixed exam names. Any other id is sent as its own exam name.
        if(examid.equals("98"))
        {
            at.setExamName("Jee Main");
        }
        else if(examid.equals("99"))
        {
            at.setExamName("MH CET");
        }
        else
        {
            at.setExamName(examid);
        }
        at.setChapterName(chapterNameBuffer.toString());
        at.setChapterID(chapterIdBuffer.toString());
        // The test is stored locally before the upload, and nothing here removes it if the upload
        // fails.
        adapter.insertAssignTest(at);
        adapter.close();
        // The payload is a one-element list of string maps, which Gson turns into a JSON array
        // holding one object. Fields not read from the AssignTest are the fixed string 1, except
        // classId, taken from onCreate's classid, and GroupID.
        List<Map<String,String>> list = new ArrayList<Map<String,String>>();
        Map<String,String> notificationMap = new HashMap<String,String>();
        notificationMap.put("GroupID",grpid);
        notificationMap.put("Id","1");
        notificationMap.put("chapWiseQues", at.getChapWiseQues());
        notificationMap.put("chapterId",at.getChapterID());
        notificationMap.put("chapterName",at.getChapterName());
        notificationMap.put("examDuration",at.getExam_Duration());
        notificationMap.put("examName",at.getExamName());
        notificationMap.put("loginId",at.getLoginId());
        notificationMap.put("subjectId",at.getSubject_id());
        notificationMap.put("subjectName",at.getSubjectName());
        notificationMap.put("testNameNew",at.getTestExam_name());
        notificationMap.put("totalNoofQues",at.getTotNoQues());
        notificationMap.put("typeofExam",at.getTypeOFExam());
        notificationMap.put("userType",at.getUserType());
        notificationMap.put("breakAllow","1");
        notificationMap.put("classId",classid);
        notificationMap.put("className","1");
        notificationMap.put("groupofQues","1");
        notificationMap.put("indexNo","1");
        notificationMap.put("level1","1");
        notificationMap.put("level2","1");
        notificationMap.put("level3","1");
        notificationMap.put("markCorrA","1");
        notificationMap.put("markForNegative","1");
        notificationMap.put("markPass","1");
        notificationMap.put("mediumId","1");
        notificationMap.put("negativeMark","1");
        notificationMap.put("parentID","1");
        notificationMap.put("retake","1");
        notificationMap.put("reverseNavi","1");
        notificationMap.put("typeofMaterial","1");
        notificationMap.put("typeofTest","1");



        list.add(notificationMap);
        Gson gson = new Gson();
        String notificationListStr = gson.toJson(list);

        // The upload result comes back on h.
        new CreateCustomeTest(getApplicationContext(),this,h,notificationListStr).execute("");


    }
    /**
     * Checks fields in order and stops at the first empty one, marking only that field. Returns
     * true only when name, question total and duration are filled and chapValue is not empty;
     * QuesSetRepeatEditText is not checked.
     */
    private boolean validte() {

        boolean flag =false;
        if (TestNameEditText.getText().toString().length() == 0) {
            TestNameEditText.setError("empty");

        }else if (TotalQuesEditText.getText().toString().length() == 0) {
            TotalQuesEditText.setError("empty");
        }
        else if (TestDuration.getText().toString().length() == 0) {
            TestDuration.setError("empty");
        }

       else  if(chapValue.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Select Chapter and Question", Toast.LENGTH_SHORT).show();
        }else
       {
           flag =true;
       }

        return flag;
    }

    /**
     * what 1 means the upload succeeded, and showDialog runs. Any other value shows an error toast
     * and leaves the activity open.
     */
    Handler h = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showDialog();

            } else {
                Toast.makeText(DefineCourseActivity.this, "Error while uploading..", Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Pressing OK also finishes this activity.
     */
    private void showDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(DefineCourseActivity.this);
            builder.setTitle("Message");
            builder.setMessage("Your test will create within 5 to 10 minutes. \n and  it will be available in customTest \nYour Previously Created Custom Test will be deleted from Server");

            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    finish();
                }
            });
        builder.show();
    }

    /**
     * seekBar is replaced by each new dialog. i holds the last value shown and is shared by all
     * seek-bar dialogs.
     */
    private SeekBar seekBar;
    int i=0;
    /**
     * Opens a new dialog on each call, whose seek bar picks a value between min and max. Only OK
     * copies the shown result into editText; Cancel leaves it unchanged.
     */
    private void seekbarDialog(final EditText editText, final int min, final int incr, final int max, String title)
    {


        final Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.layout_seekbar);


        seekBar =dialog.findViewById(R.id.seekbarId);
        Button btn_ok = dialog.findViewById(R.id.btn_ok_id);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel_id);
        TextView min_value = dialog.findViewById(R.id.min);
        TextView max_value = dialog.findViewById(R.id.max);
        min_value.setText(""+min);
        max_value.setText(""+max);
        final EditText resultEditText = dialog.findViewById(R.id.tvseekbarresult_id);
        dialog.setTitle(title);
        // Progress 0 maps to min and the top of the bar to max.
        seekBar.setMax(max-min);

        seekBar.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress,
                                                  boolean fromUser) {
                        // Progress runs from 0 to max-min, so the shown value is progress+min.
                        // For Test Duration (min 1, max 120), progress 0 shows 1 and 119 shows 120.
                        i=progress+min;
                        if(i<=max){
                            resultEditText.setText(""+i);
                        }

                    }

                    // Touch start and stop show the current i again.
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if(i<=max){
                            resultEditText.setText(""+i);
                        }

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        if(i<=max){
                            resultEditText.setText(""+i);
                        }

                    }


                });

        dialog.show();

        // If the bar was never moved, OK copies whatever resultEditText already holds.
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText(resultEditText.getText().toString());
                dialog.dismiss();
            }

        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * Caps the total at 30. Typing 45 makes parseInt return 45, so the text becomes 30; that edit
     * calls this method again, which stops because 30 is not over 30. Empty or non-numeric text
     * throws NumberFormatException, which is caught, and the text is left as typed.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
        try
        {
            if (Integer.parseInt(arg0.toString())>30){
                TotalQuesEditText.setText("30");
            }
        }
        catch (Exception e){

        }


    }

    /**
     * Returns true when either the mobile or the Wi-Fi network reports connected. Other network
     * types are not checked, and a null NetworkInfo counts as not connected.
     */
    private boolean checkConnectivity() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.isConnected()) || (wifiInfo != null && wifiInfo.isConnected()))
            return true;

        return false;
    }

    /**
     * Called by DownloadSubjects after subjects are stored. It reloads them from the database and
     * fills the spinner, as onCreate does when they were already cached.
     */
    @Override
    public void onDownloadSubjectSuccessfully() {
        Map<String, String> subjectList= getSubject();
        key  =new ArrayList<>(subjectList.keySet());
        value  =new ArrayList<>(subjectList.values());
        subjectList= getSubject();
        setSpinnerAdapter();
    }

    /**
     * On failure or no data only a toast is shown. key and value stay null, so the chapter button
     * keeps reporting that subjects are loading.
     */
    @Override
    public void onDownloadSubjectFailed() {
        Toast.makeText(this, "Failed To download", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onDownloadSubjectFNoData() {
        Toast.makeText(this, "No data", Toast.LENGTH_SHORT).show();

    }
    /**
     * Required by TextWatcher; only afterTextChanged acts on edits.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }
}
