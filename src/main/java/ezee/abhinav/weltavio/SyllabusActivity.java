/*
 * Lists downloaded syllabus entries for one exam chosen in a spinner. Rows come from the local
 * news table via NewsDBAdapter; setListValues keeps those whose type is syllabus and whose exam id
 * equals Examid, the id set by the spinner selection. The refresh menu item starts a DownloadNews
 * task for the syllabus type, and the handler rebuilds the list when the task posts code 1.
 * Tapping an entry updates its status in the database and opens NewsDetail, a long press offers to
 * delete it, and the list is rebuilt on every restart.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.SharedValues;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.NewsTable;
import com.weltavio.webservices.DownloadNews;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SyllabusActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemSelectedListener{

    NewsDBAdapter db;
    ListView list;
    /**
     * newsList holds every news row read from the database; syllabusList is the filtered subset
     * the ListView shows, and list positions index into it.
     */
    ArrayList<NewsTable> newsList,syllabusList;
    /**
     * Type sent with the download request.
     */
    String type="Syllabus";
    Spinner examSpinner;
    ArrayList<String> examlist;
    /**
     * Exam id as a string; empty until the spinner first reports a selection, and "0" while the
     * placeholder entry is chosen.
     */
    String Examid="";
    int sucess=1;
    ArrayList<NewsTable> eligibilityList;
    ArrayList<String> headingList,descList;
    int flag=0;
    String classId,activeExamGroup,activeExam;
    int refreshTestList,activeTestId;
    /**
     * Keys of the intent extras read for activeExam and activeTestId in onCreate.
     */
    public static final String ACTIVE_TEST_ID = "activeTestId", ACTIVE_EXAM = "activeExam";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        examSpinner=findViewById(R.id.spinner_exam);
        // The spinner usually reports its initial position 0 after layout, which sets Examid to
        // "0" before the user picks anything.
        examSpinner.setOnItemSelectedListener(this);

        examlist=new ArrayList<String>();

        // Order matters: onItemSelected maps each position to an exam id, so adding or moving an
        // entry here must be matched there.
        examlist.add("Select Type");
        examlist.add("JEE Main");
        examlist.add("MHT-CET Medical");
        examlist.add("MahaTet Paper 1");
        examlist.add("MahaTet Paper 2");
        examlist.add("CCC Demo");
        examlist.add("MS-CIT Demo");
        examlist.add("5th Scholership (Marathi)");
        examlist.add("8th Scholership (Marathi)");
        examlist.add("5th Scholership (English)");
        examlist.add("8th Scholership (English)");
        examlist.add("Police Bharti");
        examlist.add("Postman Exam");
        examlist.add("Talathi Exam");
        examlist.add("MPSC");
        examlist.add("Sales Tax Inspector Exam 2015");
        examlist.add("Assistant Departmental Exam 2015");
        examlist.add("Sales Tax Inspector Departmental Exam 2015");
        examlist.add("Assistant Examination 2015");
        examlist.add("Technical Assistant Exam 2015");
        examlist.add("Police Sub Inspector Examination 2015");
        examlist.add("State Services Examination 2015");
        examlist.add("JILHA MAHILA V BAL VIKAS ADHIKARI");
        ArrayAdapter<String> typAdapter = new ArrayAdapter<String>(SyllabusActivity.this,
                android.R.layout.simple_spinner_item, examlist);
        examSpinner.setAdapter(typAdapter);

        classId =getIntent().getStringExtra("classId");
        activeExamGroup =getIntent().getStringExtra("activeExamGroup");
        refreshTestList=getIntent().getIntExtra("refreshTestList",0);
        activeExam =getIntent().getStringExtra(ACTIVE_EXAM);
        activeTestId =getIntent().getIntExtra(ACTIVE_TEST_ID,0);

        // The adapter is ready here, but the list is only filled once a spinner selection calls
        // setListValues.
        db=new NewsDBAdapter(getApplicationContext());
        list=findViewById(R.id.list);
        list.setOnItemClickListener(this);

        newsList=new ArrayList<NewsTable>();
        syllabusList=new ArrayList<NewsTable>();

        // Long press to delete record into table
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                // position indexes syllabusList, the list the current adapter was built from.
                final NewsTable nt=syllabusList.get(position);

                AlertDialog.Builder builder = new AlertDialog.Builder(SyllabusActivity.this);
                builder.setTitle("Delete Syllabus..");
                builder.setMessage("Do you want to delete selected syllabus");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Deletes by row id as a string, then rebuilds the list from the database
                        // so positions match the rows shown again.
                        db.deleteNews(nt.getId()+"");
                        setListValues();
                        return;
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
                return true;
            }
        });
    }

    /**
     * Rebuilds syllabusList from every stored news row and sets a new adapter on the ListView.
     */
    private void setListValues() {

        // syllabusList must be emptied because rows are appended to it below; newsList is replaced
        // by the query result anyway.
        newsList.clear();
        syllabusList.clear();

        try {

            newsList = db.getAllNews();
            Log.i("News List Size", newsList.size() +" ");

            for (NewsTable nt : newsList) {
                if (nt.getType().equalsIgnoreCase("syllabus")){



                    // With no exam chosen (empty or "0"), the first syllabus row shows the toast
                    // and ends the loop, so the list stays empty; rows of other types never reach
                    // this test.
                    if(Examid.equals("") || Examid.equals("0")){

                        Toast.makeText(getApplicationContext(), "Please Select Exam", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    else {
                        // For example, with Examid "98" only syllabus rows whose exam id is "98"
                        // are kept.
                        if (nt.getExamid().equals(Examid)){
                            syllabusList.add(nt);
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any exception is printed, and the list shows whatever was collected before it.
            e.printStackTrace();
        }
        // A new CustomList adapter is set on every call rather than updating the old one.
        CustomList cl=new CustomList(this,syllabusList);
        list.setAdapter(cl);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.custom_list, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handled items break out to the superclass call; only refresh returns true by itself.
        switch (item.getItemId()) {

            case R.id.action_settings:
                startActivity(new Intent(SyllabusActivity.this, RegistrationActivity.class));
                break;
            case R.id.action_feedback:
                startActivity(new Intent(this,FeedbackActivity.class));
                break;
            case R.id.help:
                startActivity(new Intent(this,HelpActivity.class));
                break;
            case R.id.action_test_settings:
                CustomDialog cd = new CustomDialog(this,getApplicationContext(),"");
                cd.testSetting(0);
                break;

            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_refersh:
                SharedValues pref= new SharedValues(getApplicationContext());
                // lastDate is written only when nothing is stored yet, using the date five days
                // back.
                String lastDate=pref.getLastDate();
                getRefreshDate();

                if (lastDate.equals("")){

                    String cDate=getRefreshDate();
                    Log.i("Current Date",cDate);

                    pref.saveSharedPreference("lastDate", cDate);
                }
                // This inner switch repeats the outer case, so the refresh branch always runs
                // here.
                switch (item.getItemId()) {
                    case R.id.action_refersh:

                        if(Examid!="0"){
                            // Requests syllabus items from five days before today; the task
                            // reports back through handler.
                            DownloadNews tpj = new DownloadNews(SyllabusActivity.this,getRefreshDate(),type,SyllabusActivity.this,handler);
                            tpj.execute("");
                        }
                        else{
                            Toast.makeText(getApplicationContext(), "Select Exam", Toast.LENGTH_LONG).show();
                        }

                        return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the date five days before now as yyyy-MM-dd; Calendar.add rolls over month and year
     * ends, so the third of a month gives a day late in the month before.
     */
    private String getRefreshDate() {

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, -5);
        Date monthBefore = cal.getTime();
        // SimpleDateFormat here uses the default locale and time zone.
        String returnMonthBefore =new SimpleDateFormat("yyyy-MM-dd").format(monthBefore);

        Log.i("one Month Before", returnMonthBefore);

        return returnMonthBefore;
    }
    /**
     * Today's date in the same yyyy-MM-dd form.
     */
    private String getDate() {

        Date todaysDate = Calendar.getInstance().getTime();
        return new SimpleDateFormat("yyyy-MM-dd").format(todaysDate);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long arg3) {

        // The row's status is updated in the database before NewsDetail opens with its heading and
        // text as extras.
        NewsTable nt=getNewsObject(i);
        db.updateNewsStatus(nt.getId());

        Intent intent = new Intent(getApplicationContext(),NewsDetail.class);
        intent.putExtra("News Heading", nt.getHeading());
        intent.putExtra("Description", nt.getData());
        startActivity(intent);
    }
    /**
     * pos must be a valid index into syllabusList; the ListView only reports positions it shows.
     */
    public NewsTable getNewsObject(int pos){
        Log.i("getNewsData"," method called");
        return syllabusList.get(pos);

    }
    /**
     * Code 1 from the download task reloads the list from the database; other codes are ignored.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            switch(msg.what){
                case 1:
                    setListValues();
                    break;
            }
        }
    };
    /**
     * Reloads when the user returns from another screen, so deletions or downloads made meanwhile
     * appear.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setListValues();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

        // Each spinner position sets one fixed exam id string, for example position 1 sets "98"
        // and reloads the list; position 0 only resets Examid to "0" and leaves the current rows
        // on screen.
        switch (arg2) {
            case 0:
                Examid="0";
                Toast.makeText(getApplicationContext(), "Please Select Exam", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Examid="98";
                setListValues();
                break;
            case 2:
                Examid="99";
                setListValues();
                break;
            case 3:
                Examid="103";
                setListValues();
                break;
            case 4:
                Examid="165";
                setListValues();
                break;
            case 5:
                Examid="134";
                setListValues();
                break;
            case 6:
                Examid="164";
                setListValues();
                break;
            case 7:
                Examid="8";
                setListValues();
                break;
            case 8:
                Examid="11";
                setListValues();
                break;
            case 9:
                Examid="188";
                setListValues();
                break;
            case 10:
                Examid="189";
                setListValues();
                break;
            case 11:
                Examid="176";
                setListValues();
                break;
            case 12:
                Examid="191";
                setListValues();
                break;
            case 13:
                Examid="193";
                setListValues();
                break;
            case 14:
                Examid="95";
                setListValues();
                break;
            case 15:
                Examid="200";
                setListValues();
                break;
            case 16:
                Examid="201";
                setListValues();
                break;
            case 17:
                Examid="202";
                setListValues();
                break;
            case 18:
                Examid="203";
                setListValues();
                break;
            case 19:
                Examid="204";
                setListValues();
                break;
            case 20:
                Examid="205";
                setListValues();
                break;
            case 21:
                Examid="206";
                setListValues();
                break;
            // Position 22 is the last entry of examlist; an entry added after it would match no
            // case and leave Examid unchanged.
            case 22:
                Examid="207";
                setListValues();
                break;

        }
    }

    /**
     * Nothing happens when the selection is cleared; Examid keeps its last value.
     */
    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}
