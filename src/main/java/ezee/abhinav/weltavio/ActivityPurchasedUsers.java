/*
 * Lists the students who bought a course and lets the user select some of them, either to link
 * them to a batch or to return them to the calling screen for an event. onCreate reads the course,
 * batch and event ids from the launching intent and works out which course they belong to. It then
 * makes sure the needed rows are in the local database, downloading them first when they are
 * missing, before setRecyclerViewAdapter fills the list. Download and upload results come back
 * through the listener callbacks, which either rebuild the list or finish the screen. Selections
 * are read from the static map AdapterPurchasedCourse.for_event, keyed by each row's getCreated_by
 * value.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AssignStudentEvent;
import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.AllBeans.PurchsedBatch;
import ezee.abhinav.AllBeans.UploadDownloadStudentEvents;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadPurchasedUserForBatch;
import ezee.abhinav.Services.UploadBatchPurchased;
import ezee.abhinav.Webservices.DownloadPurchsedCourseStudent;
import ezee.abhinav.customadapter.AdapterPurchasedCourse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityPurchasedUsers extends AppCompatActivity implements DownloadPurchsedCourseStudent.OnDownloadPurchsedCourse,
        OnItemClickListener,View.OnClickListener,UploadBatchPurchased.OnUploadBatchPurchased,DownloadPurchasedUserForBatch.OnDownloadPurchasedBatch {
    Context context;
    RecyclerView rec_purchased_user;
    DBAdapter dbAdapter;
    Switch switch_hint;
    /**
     * Holds a course id once onCreate has resolved it. The intent may deliver a batch id here
     * instead.
     */
    String course_id;
    /**
     * Rows currently on screen. onItemClick and onClick index into it by position, so setAdapter
     * must have filled it before any click arrives.
     */
    private ArrayList<Purchased_Course> courselist;
    FloatingActionButton fab_search;
    /**
     * Chooses the onClick branch: true links the selected students to batch_id, false returns them
     * to the caller.
     */
    boolean for_batch;
    String batch_id;
    String eventid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchased_users);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        setTitle("Course Purchased User");
        rec_purchased_user=findViewById(R.id.rec_purchased_user);
        switch_hint=findViewById(R.id.switch_hint);
        fab_search=findViewById(R.id.fab_search);
        context=this;
        dbAdapter=new DBAdapter(context);
        dbAdapter.open();
        course_id=getIntent().getStringExtra("course_id");
        batch_id=getIntent().getStringExtra("batch_id");
        eventid=getIntent().getStringExtra("event_id");
        for_batch=getIntent().getBooleanExtra("for_batch",false);
        CourseRate cr = dbAdapter.getCourseRate(course_id);
        if(cr==null){
            // The given id may be a batch id; resolve its course
            try {
                // Strips the prefix before the lookup, so "batch_12" is looked up as "12". If the
                // lookup throws, the stack trace is printed and course_id keeps the value that was
                // passed in.
                course_id=dbAdapter.getBatchRAte2(course_id.replace("batch_","")).getCourse_id();
            }catch (Exception ee){
                ee.printStackTrace();
            }

        }
        // Batch mode. The course always comes from the batch. If the batch's students were never
        // downloaded, the download runs first and its callbacks then call setRecyclerViewAdapter.
        if(batch_id!=null){
            switch_hint.setText("Assign Student");
      course_id=dbAdapter.getBatchRAte2(batch_id).getCourse_id();
            fab_search.setVisibility(View.VISIBLE);
            boolean b= dbAdapter.isDownloadStudentbATCH(batch_id);
            if(b==false){
                new DownloadPurchasedUserForBatch(context,this,batch_id).execute();
            }else {
                setRecyclerViewAdapter();
            }
        }else{
            if(eventid!=null){
                switch_hint.setText("Assign Student");
                fab_search.setVisibility(View.VISIBLE);
               // Event mode works the same way. Passing setRec 1 makes the download callback build
               // the list once the event's assignments are stored.
               boolean b= dbAdapter.isDownloadStudentAssign(eventid);
               if(b==false){
                   downloadStudentEventCalender(eventid,1,null);
               }else{
                   setRecyclerViewAdapter();
               }

            }else {
                // Plain mode has no assign action, so the search button and the switch are hidden.
                fab_search.setVisibility(View.GONE);
                switch_hint.setVisibility(View.GONE);
                setRecyclerViewAdapter();
            }
        }

fab_search.setOnClickListener(this);
    }

    /**
     * Fetches the students assigned to an event and stores them locally. The id comes from clev's
     * server id when clev is given, otherwise from eventid. setRec equal to 1 rebuilds the list
     * after a response. It opens its own DBAdapter because the callback runs later.
     */
    public void downloadStudentEventCalender(String eventid, final int setRec,final Calendar_Events clev){
        final DBAdapter dbAdapter=new DBAdapter(context);
        dbAdapter.open();
        ProgressDialog pd=new ProgressDialog(context);
        pd.setTitle("Please wait");
        pd.setMessage("Downloading Student Event Details");
        pd.setCancelable(false);
        pd.show();
        APIInterface apii= APIClient.getClient().create(APIInterface.class);
        Call<UploadDownloadStudentEvents>ck=null;
        if(clev!=null){
            ck=apii.downloadStudentEventCalenderResult(clev.getServer_id());
        }else{
            ck=apii.downloadStudentEventCalenderResult(eventid);
    }
// The call runs asynchronously, and the progress dialog is dismissed inside the callbacks.
// onCreate therefore returns before any data arrives.
ck.enqueue(new Callback<UploadDownloadStudentEvents>() {
    @Override
    public void onResponse(Call<UploadDownloadStudentEvents> call, Response<UploadDownloadStudentEvents> response) {
        UploadDownloadStudentEvents ud=response.body();
        List<AssignStudentEvent>  dl=ud.getDownloadStudEvents();
        // Only the first entry of the response decides the outcome. When it has neither an error
        // nor a no-data marker, the whole list is stored with flag 1.
        if(dl.get(0).getError()==null&&dl.get(0).getNoData()==null){
       dbAdapter.open();
             dbAdapter.insertAssignStudentToEvent(dl,1);

             if(setRec==1){
                 setRecyclerViewAdapter();
             }

        pd.dismiss();
        }else{
            if(dl.get(0).getError()!=null){
                // Server code "105" still builds the list from whatever is cached before showing
                // the error toast.
                if(dl.get(0).getError().equals("105")){
                    if(setRec==1){
                        setRecyclerViewAdapter();
                    }
                    Toast.makeText(context,"Error",Toast.LENGTH_SHORT).show();
                    pd.dismiss();
                }
            }else{
                if(dl.get(0).getNoData()!=null){
                    // Code "107" means no students are assigned to the event. The list is still
                    // built so that purchasers can be chosen.
                    if(dl.get(0).getNoData().equals("107")){
                        if(setRec==1){
                            setRecyclerViewAdapter();
                        }
                        Toast.makeText(context,"Students not assigned to this event ",Toast.LENGTH_SHORT).show();
                        pd.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public void onFailure(Call<UploadDownloadStudentEvents> call, Throwable t) {
        pd.dismiss();
    }
});
    }
    /**
     * Uses the cached purchases when any exist for course_id. Otherwise it downloads them, and
     * downloadPurchsedCourseCompleted then calls setAdapter.
     */
    private void setRecyclerViewAdapter() {
        boolean b= dbAdapter.isPurchaseCourseExists(course_id);
        if(b==true){
            setAdapter();
        }else{
            new DownloadPurchsedCourseStudent(context,this,course_id).execute();
        }

    }
    /**
     * Reloads the rows from the database and gives eventid and batch_id to the adapter along with
     * them.
     */
    private void setAdapter(){
        rec_purchased_user.setLayoutManager(new LinearLayoutManager(context));
        courselist=dbAdapter.getPartPurchased_Course(course_id);
        rec_purchased_user.setAdapter(new AdapterPurchasedCourse(courselist,context,this,eventid,batch_id));
    }

    @Override
    public void downloadPurchsedCourseCompleted() {
        setAdapter();
    }

    @Override
    public void downloadPurchsedCourseNoData() {
        Toast.makeText(context,"No data",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onItemClick(int position) {
        Intent int_students=new Intent(context,ActivityStudentDetails.class);
        // The row's getCreated_by value is passed to the details screen as "usernumber".
        int_students.putExtra("usernumber",courselist.get(position).getCreated_by());
        startActivity(int_students);
    }

    @Override
    public void onLongClick(int position) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      int id=  item.getItemId();
      switch (id){
          case android.R.id.home:{
              onBackPressed();
          }
          break;
          // "Download" menu item
          case 8:{
              new DownloadPurchsedCourseStudent(context,this,course_id).execute();
          }
          break;
      }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onClick(View v) {
        if(for_batch==true){
            // Batch mode. Each selected student becomes a PurchsedBatch. If a link to the batch
            // already exists, its status is "1" and it keeps its stored server id. Otherwise its
            // status is "0" and its server id is "0".
            ArrayList<PurchsedBatch> list_pb=new ArrayList<>();
            if(AdapterPurchasedCourse.for_event.containsValue(true)){
                for(int i=0;i<courselist.size();i++){
                   // The map is keyed by getCreated_by, and the Boolean it returns is unboxed
                   // here.
                   boolean b= AdapterPurchasedCourse.for_event.get(courselist.get(i).getCreated_by());
                   if(b==true){
                      PurchsedBatch batch=new PurchsedBatch();
                      batch.setPurchased_id(courselist.get(i).getServer_id());
                      batch.setBatch_id(batch_id);
                      boolean b3= dbAdapter.isPurchaseBATCHExists(batch_id,courselist.get(i).getServer_id());
                      if(b3==true){
                          batch.setStatus("1");
                        String serverid=dbAdapter.getPurchaseBATCHid(batch_id,courselist.get(i).getServer_id());
                           batch.setServer_id(serverid);
                      }else{
                          batch.setStatus("0");
                          batch.setServer_id("0");
                      }
                      list_pb.add(batch)     ;
                   }
                    dbAdapter.savePurchase_Batch(list_pb);
                   // When the upload finishes, uploadBatchPurchasedCompleted shows a toast and
                   // finishes the screen.
                   new UploadBatchPurchased(context,this).execute();
                }
            }
        }else{
            // Event mode. It builds parallel lists, one entry per selected student, and returns
            // them to the caller with result code 2.
            CourseRate cr=dbAdapter.getCourseRate(course_id);
            if(AdapterPurchasedCourse.for_event.containsValue(true)){
                ArrayList<String> student_data_mobile=new ArrayList<>();
                ArrayList<String> student_data_email=new ArrayList<>();
                ArrayList<String> classids=new ArrayList<>();
                ArrayList<String> batchCode=new ArrayList<>();
                ArrayList<String> firstname=new ArrayList<>();
                ArrayList<String> lastname=new ArrayList<>();
                for(int i=0;i<courselist.size();i++){

                    boolean b=    AdapterPurchasedCourse.for_event.get(courselist.get(i).getCreated_by());

                        if(b==true){
                            Purchased_Course prc=courselist.get(i);
                                student_data_mobile.add(prc.getCreated_by());
                                student_data_email.add(prc.getEmailId());
                                // Each selected student gets the same course_id and the same class
                                // id from the course rate.
                                batchCode.add(course_id);
                                classids.add(cr.getClass_id());
                                // "Sam Lee" gives first name "Sam" and last name "Lee". A one-word
                                // or three-word name goes whole into firstname and adds nothing to
                                // lastname, so lastname can end up shorter than the other lists.
                                String [] split_name=prc.getUsername().split(" ");
                                if(split_name.length==2){
                                    firstname.add(split_name[0]);
                                    lastname.add(split_name[1]);
                                }else{
                                    firstname.add(prc.getUsername());
                                }


                        }
                    }

                    Intent i=new Intent();
                    i.putExtra("student_data_mobile",student_data_mobile);
                    i.putExtra("student_data_email",student_data_email);
                    i.putExtra("classid",classids);
                    i.putExtra("batchCode",batchCode);
                    i.putExtra("firstname",firstname);
                    i.putExtra("lastname",lastname);
                    setResult(2,i);
                    finish();

            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 8 here must match the case in onOptionsItemSelected.
        menu.add(0,8,2,"Download").setIcon(R.drawable.download_from_server)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void uploadBatchPurchasedCompleted() {
        Toast.makeText(context,"Added",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void uploadBatchPurchasedNoData() {

    }

    @Override
    public void uploadBatchPurchasedFailed() {
        Toast.makeText(context,"Failed to add",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadPurchasedBatchCompleted(String status) {
        // Whether the batch download brings rows or no data, the list is built the same way.
        setRecyclerViewAdapter();
    }

    @Override
    public void downloadPurchasedBatchNoData() {
      setRecyclerViewAdapter();
    }

    @Override
    public void downloadPurchasedBatchFailed() {

    }

    @Override
    public void downloadPurchsedCourseFailed() {

    }
}
