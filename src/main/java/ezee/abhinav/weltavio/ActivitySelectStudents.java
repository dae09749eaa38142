/*
 * Lists students from the local database for the batch, class, in and fn values in the launching
 * intent, and calls DownloadStudents when none are stored. Save turns the ticked rows, tracked in
 * StudentAdapter's shared booleans list, into a comma-separated number list. onCreate must read
 * the intent before any query, because every lookup uses those fields. With no test_details extra,
 * the list goes back to the caller as the student_numbers result. Otherwise it is sent to the
 * server for that test and stored locally on success, and the activity finishes with RESULT_OK or
 * RESULT_CANCELED.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.StudentDetails;
import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.customadapter.StudentAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivitySelectStudents extends AppCompatActivity implements DownloadStudents.DownloadStudentData {
    // THIS ACTIVITY HAS BEEN USED TO SELECT THE STUDENT MOBILE NUMBER TO CREATE THE TEST PAPER
    public static final String BATCH_ID ="batch_id" ;
    public static final String CLASS_ID = "class_id";
    public static final String IH_MN = "ih_mn";
    public static final String FACULTY_MN = "faculty_mn";
    public static final String EXAM_GROUP = "exam_group";
    public static final String TEST_ID = "test_id";

    /**
     * Rows shown in the list; setRecyclerview reloads it, and when saving, its indices must line
     * up with StudentAdapter.booleans.
     */
    ArrayList<StudentDetails> studentDetails = new ArrayList<>();
    RecyclerView recyclerview_students;
    /**
     * Filter values are taken from the intent in getIntentData; usermobileNumber is the registered
     * number placed first in every saved list, and exgup picks the class-only query when it equals
     * "135".
     */
    String batch_id,class_id,in,fn,usermobileNumber,exgup;
    /**
     * Null unless the caller passed test_details; it decides whether Save returns the numbers to
     * the caller or syncs them to the server.
     */
    TestDefinationBean testDefinationBean;
    TextView textViewIName;
    DBAdapter dbAdapter;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_students);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        usermobileNumber = dbAdapter.getRegistredMobile();
        recyclerview_students = findViewById(R.id.recyclerview_students);
        textViewIName = findViewById(R.id.textViewIName);
        getIntentData();
        // This first lookup always uses the four filters, even when exgup later switches
        // setRecyclerview to the class-only query; an empty result starts a download instead of
        // showing the list.
        studentDetails = dbAdapter.getListOfStudentd(in,fn,batch_id,class_id);
        if(studentDetails.size()>0){
            setRecyclerview();
        }else{
          //  Download data if students are not available for that group
            downloadStudents();
        }
        // The header comes from the test names stored for the registered exam and group, filtered
        // by in; it is set whether or not a download was started.
        String EXAMid =dbAdapter.getExamIdReg();
        String GROUPid =dbAdapter.getGroupIdReg();
        String selected_names =dbAdapter.getSelectedTestList(GROUPid,EXAMid,in);
        textViewIName.setText(selected_names);

    }

    /**
     * Re-queries the database instead of reusing studentDetails, so rows written by a download
     * also appear; an empty result shows a message and ends the activity.
     */
    private void setRecyclerview() {
        if (exgup!=null){
            // Exam group "135" lists every student of the class and ignores the in, fn and batch
            // filters.
            if(exgup.equals("135")){
                studentDetails = dbAdapter.getListOfStudentd(class_id);
            }else{
                studentDetails = dbAdapter.getListOfStudentd(in,fn,batch_id,class_id);
            }

        }else{
            studentDetails = dbAdapter.getListOfStudentd(in,fn,batch_id,class_id);
        }

        if(studentDetails.size()>0) {
            setRecyclerData();
        }else{
            Toast.makeText(this, "Students not available", Toast.LENGTH_SHORT).show();
            finish();
        }



    }

    private void downloadStudents() {
        // fetches the student details through DownloadStudents; results come back via the callbacks below.
        new DownloadStudents(this,in,fn,batch_id,class_id,this).getStudentData();
    }

    private void setRecyclerData() {
        // this is the method to set the recyclerview adapter.
        recyclerview_students.setLayoutManager(new LinearLayoutManager(this));
        // The test id is passed to the adapter only when the intent carried a test; otherwise the
        // two-argument adapter is used.
        if(testDefinationBean!=null){
            recyclerview_students.setAdapter(new StudentAdapter(studentDetails,this,testDefinationBean.getTestId()));
        }else{
            recyclerview_students.setAdapter(new StudentAdapter(studentDetails,this));
        }
    }

    /**
     * Must run before any database query in onCreate; a missing extra leaves its field null, and
     * test_details is read as a serialized TestDefinationBean.
     */
    private void getIntentData() {
        batch_id = getIntent().getStringExtra(BATCH_ID);
        class_id = getIntent().getStringExtra(CLASS_ID);
        in = getIntent().getStringExtra(IH_MN);
        fn = getIntent().getStringExtra(FACULTY_MN);
        exgup=getIntent().getStringExtra(EXAM_GROUP);
        testDefinationBean = (TestDefinationBean) getIntent().getSerializableExtra("test_details");
    }

    /**
     * After a successful download, setRecyclerview reloads from the database and still finishes
     * the activity if the query comes back empty.
     */
    @Override
    public void DownloadSuccessFully() {
        setRecyclerview();
        Toast.makeText(this, "Downloaded Data Successfully", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void DownloadFailed() {
        Toast.makeText(this, "Downloading Failed", Toast.LENGTH_SHORT).show();
    }

    /**
     * An empty download closes the activity, since there is nothing to select.
     */
    @Override
    public void DownloadNodata() {
        Toast.makeText(this, "Student Record Not Available", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add_question, menu);
        // The shared menu's settings item is relabelled as a refresh button that reruns the
        // download.
        MenuItem item = menu.findItem(R.id.action_settings);
        item.setTitle(R.string.download);
        item.setIcon(R.drawable.ic_refresh);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:
                //download students data
                downloadStudents();
                break;
            case android.R.id.home:
                // on click of home , it will back.
                onBackPressed();
                break;
            case R.id.action_Save:

                // Builds the registered number followed by each ticked student's number. For
                // example, with three rows and rows 0 and 1 ticked, it becomes "U,A,B,", and the
                // trim below leaves "U,A,B"; with none ticked, "U," becomes "U".
                StringBuilder builder = new StringBuilder();
                builder.append(usermobileNumber+",");
                for(int j = 0; j< studentDetails.size(); j++){
                    // StudentAdapter.booleans is read by row index, so it must hold at least as
                    // many entries as studentDetails.
                    if(StudentAdapter.booleans.get(j)){
                        if(studentDetails.get(j).getMobile_number().length()!=10){
                            // FALL BACK TO THE PARENT NUMBER WHEN THE STUDENT NUMBER IS NOT A 10 DIGIT NUMBER.
                            builder.append(studentDetails.get(j).getParent_number());
                        }else{
                            builder.append(studentDetails.get(j).getMobile_number());
                        }
                        // The comma is skipped only after the last row, so a trailing comma
                        // remains when the last ticked row is not the last row.
                        if(j!= (studentDetails.size()-1)){
                            builder.append(",");
                        }
                    }
                }
                // Removes that trailing comma, or the one after the registered number when nothing
                // is ticked.
                if(builder.charAt(builder.length()-1)==','){
                    builder.setLength(builder.length()-1);
                }
                if(testDefinationBean==null){
                    Log.d(ActivityDownloaddStudents.class.getName(),builder.toString());
                    Intent intent = new Intent();
                    intent.putExtra("student_numbers",builder.toString());
                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    syncStudentWithTest(builder.toString());
                }

                break;

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Sends the number list for this test while a non-cancellable dialog blocks the screen; each
     * handled outcome dismisses the dialog and finishes with a result code.
     */
    private void syncStudentWithTest(String toString) {
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setTitle("Please Wait");
        dialog.setCancelable(false);
        dialog.show();
        Ion.with(this)
                .load("http://api.quizhost.example//WeltaVioService.svc/UpdateStudentList?Test_ID="+
                        testDefinationBean.getTestId()+"&Students="+toString).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String result) {
                if (result == null) {
                    // request failed, no response body
                    dialog.dismiss();
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    finish();
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("UpdateStudentListResult");
                    String Error="",NoData="";
                    // Only the last array entry's Error and NoData survive the loop; with an empty
                    // array both stay empty, so the success branch runs.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json_data = jsonArray.getJSONObject(i);
                        Error = json_data.getString("Error");
                        NoData = json_data.getString("NoData");
                    }
                    // Error "105" is checked before NoData "107", so a response carrying both is
                    // treated as an error.
                    if(Error.equals("105")){
                        // error
                        Toast.makeText(ActivitySelectStudents.this, "Error", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        Intent intent = new Intent();
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }else if(NoData.equals("107")){
                        // NO DATA
                        dialog.dismiss();
                        Toast.makeText(ActivitySelectStudents.this, "Student not available", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }else{
                        // The local record of the test's students is written only when neither
                        // code came back.
                        dbAdapter.UploadedTestStudent(testDefinationBean.getTestId(),toString);
                        dialog.dismiss();
                        Intent intent = new Intent();
                        setResult(RESULT_OK,intent);
                        finish();
                    }

                } catch (JSONException je) {
                    je.printStackTrace();
                    dialog.dismiss();
                    Intent intent = new Intent();
                    setResult(RESULT_CANCELED, intent);
                    finish();

                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
