/*
 * Presents student attendance to a parent. It reads registered students from the general database
 * through ParentRoleReportlDatabaseControl and loads attendance reports for a date, either in one
 * query or student by student. It also fills a child spinner and starts a daily-instruction
 * download whose result comes back through a Handler to the DownloadData callbacks. The
 * constructor caches the first registered student's class and section. Each query method opens the
 * general database before reading, because setChildSpinner and downloadDailyInstructions close it
 * when they finish.
 */
package ezee.abhinav.presenter;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.ParentRoleReportBean.StudentAttaindance;
import ezee.abhinav.parentReport.DownloadDailyInstruction;

import java.util.ArrayList;
import java.util.List;

public class StudentAttaindencePresenter  {
    StudentAttaindenceView view;
    ParentRoleReportlDatabaseControl db;
    private ArrayList<Integer> idList;
    Context context;
    ArrayList<StudentAttaindance> arrayList;
    DBAdapter dbAdapter;
    private String sectionId;
    private String classId;
    DownloadData downloadData;

    public StudentAttaindencePresenter(Context context, StudentAttaindenceView view, DownloadData downloadData) {
        this.context=context;
        this.view = view;
        this.downloadData=downloadData;
        db=new ParentRoleReportlDatabaseControl(context);
        dbAdapter=new DBAdapter(context);
        db.openGeneralDatabase();
        arrayList=new ArrayList<>();
        // Only the first row is read: field_2 becomes classId and field_3 becomes sectionId, and
        // both stay null when there are no rows.
        Cursor studentid=db.getTablesData("stud_registration","",0, 2);
        if(studentid.getCount()>0 && studentid.moveToFirst()){
            classId=(studentid.getString(studentid.getColumnIndex("field_2")));
            sectionId=(studentid.getString(studentid.getColumnIndex("field_3")));
        }
        studentid.close();

        db.openGeneralDatabase();

    }

    public interface StudentAttaindenceView
    {
        void setRecyclerView(ArrayList<StudentAttaindance> arrayList);
        void setChildSpinner(List<String>list);
    }
    /**
     * Fetches every attendance report for refDate in a single query and replaces the view's list
     * with the result.
     */
    public void getData(String refDate)
    {
        idList=new ArrayList<>();
        idList.clear();
        db.openGeneralDatabase();
        arrayList=db.getAllAttendanceReport(refDate);
        view.setRecyclerView(arrayList);

    }
    /**
     * Collects reports for refDate one student at a time, using each registration row's field_4 as
     * the name, so results come grouped in cursor order. With no registered students the view
     * receives an empty list.
     */
    public void getDataDateWise(String refDate)
    {
        idList=new ArrayList<>();
        idList.clear();
        db.openGeneralDatabase();
        Cursor studentid=db.getTablesData("stud_registration","",0, 2);
        arrayList=new ArrayList<>();
        if(studentid.getCount()>0 && studentid.moveToFirst()){
            do {
                String studentName=(studentid.getString(studentid.getColumnIndex("field_4")));
                // Each pass appends that registration row's results to arrayList.
                arrayList.addAll(db.getAllAttendanceReportDateWise(refDate,studentName));


            }while (studentid.moveToNext());
        }
        studentid.close();

               view.setRecyclerView(arrayList);

    }
    /**
     * Fills the child spinner with the field_4 name from every registration row, but calls the
     * view only when at least one row exists. Closes the general database afterwards.
     */
    public void setChildSpinner()
    {
        db.openGeneralDatabase();
        Cursor studentid=db.getTablesData("stud_registration","",0, 2);
        List<String>list=new ArrayList<>();
        list.clear();
        if(studentid.getCount()>0 && studentid.moveToFirst()){
            do {
                String studentName=(studentid.getString(studentid.getColumnIndex("field_4")));
                list.add(studentName);

            }while (studentid.moveToNext());
            view.setChildSpinner(list);
        }
        studentid.close();
        db.closeGeneralDatabase();


    }
    /**
     * Reads the IH mobile from the general database and the registered mobile from a separately
     * opened DBAdapter. It refreshes classId and sectionId from the first registration row, then
     * starts DownloadDailyInstruction with them, the constant 4 and the handler below. No task
     * starts when there are no rows.
     */
    public void downloadDailyInstructions(){
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        String userMobileNo =db.getIhMobile();
        String refrenceMobileNo = dbAdapter.getRegistredMobile();
        System.out.println("userMobileNo "+userMobileNo+"\nrefrenceMobileNo "+refrenceMobileNo);
        db.openGeneralDatabase();
        Cursor studentid=db.getTablesData("stud_registration","",0, 2);
        if(studentid.getCount()>0){
            if(studentid.moveToFirst()) {
                classId=(studentid.getString(studentid.getColumnIndex("field_2")));
                sectionId=(studentid.getString(studentid.getColumnIndex("field_3")));

                new DownloadDailyInstruction(context,userMobileNo,refrenceMobileNo,classId,sectionId,4,handler).execute("");
            } else {
                studentid.moveToNext();
            }
        }
        studentid.close();
        db.closeGeneralDatabase();

    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * builds the presenter. It translates msg.what from the download task: 1 means success, 0 no
     * data, 2 server error and 3 failure; any other value is ignored.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch(msg.what) {
                case 3:
                    downloadData.OnDownloadFailed();
                    break;
                case 1:
                    downloadData.OnDownloadSuccess();
                    break ;

                case 2:
                    downloadData.OnDownloadServerError();
                    break ;
                case 0:
                    downloadData.OnDownloadNodata();
                    break ;
            }
        }
    };
}
