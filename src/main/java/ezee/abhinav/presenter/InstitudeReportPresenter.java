/*
 * Lists the institutes stored in the report database, lets the user switch which one is active,
 * and can start a child-list download when one is activated. setRecuclerView or updateRecuclerView
 * must run before updateActiveStatus, because that method indexes into the list they cache in
 * addInstituteBeans. Download results come back through the Handler, which maps message codes onto
 * the DownloadData callbacks.
 */
package ezee.abhinav.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.ParentRoleReportBean.AddInstituteBeans;
import ezee.abhinav.Webservices.DownloadChildList;

import java.util.ArrayList;

public class InstitudeReportPresenter  {
    ParentRoleReportlDatabaseControl dbAdapter;
    Context context;
    InstitudeReportView view;
    DownloadData downloadData;
     DBAdapter db;
    ArrayList<AddInstituteBeans> addInstituteBeans;
    public InstitudeReportPresenter(Context context, InstitudeReportView view, DownloadData downloadData){
        this.context = context;
        this.view = view;
        this.downloadData = downloadData;
        dbAdapter = new ParentRoleReportlDatabaseControl(context);
         db = new DBAdapter(context);
         db.open();

    }

    public  boolean isInstitudeisActive(){
       return dbAdapter.isActiveInststitude();
    }

    /**
     * When the list is empty, this asks the view to add an institute, whereas updateRecuclerView
     * only asks it to set text.
     */
    public void setRecuclerView(){
        addInstituteBeans = dbAdapter.getInstitutes();
        if (addInstituteBeans.size()>0)
            view.updateRecyclerView(addInstituteBeans);
        else
            view.callAddInstitude();
    }

    public void updateRecuclerView(){
        addInstituteBeans = dbAdapter.getInstitutes();
        if (addInstituteBeans.size()>0)
            view.updateRecyclerView(addInstituteBeans);
        else
            view.setText();
    }

    /**
     * An active institute at pos becomes inactive. Otherwise the one-argument update is called
     * with "inactive" before the chosen row is set active. Only a non-null, non-active status also
     * starts a child-list download for the active class; a null status activates without
     * downloading. Either way the list is reloaded so the view refreshes.
     */
    public void updateActiveStatus(int pos){
        if (addInstituteBeans.get(pos).getActiveStatus()!=null){
            if (addInstituteBeans.get(pos).getActiveStatus().equals("active")){
                dbAdapter.updateActiveStatusInstitute(addInstituteBeans.get(pos).getTableId(),"inactive");
            }else {
                dbAdapter.updateActiveStatusInstitute("inactive");
                dbAdapter.updateActiveStatusInstitute(addInstituteBeans.get(pos).getTableId(),"active");
                DownloadChildList downloadChildList = new DownloadChildList(context, dbAdapter.getActiveClass(),db.getRegistredUserNo(), 1, handler);
                downloadChildList.execute("");
            }
        }else {
            dbAdapter.updateActiveStatusInstitute("inactive");
            dbAdapter.updateActiveStatusInstitute(addInstituteBeans.get(pos).getTableId(),"active");
        }
        setRecuclerView();
    }

    public interface InstitudeReportView{
        void updateRecyclerView(ArrayList<AddInstituteBeans> addInstituteBeans);
        void callAddInstitude();
        void setText();

    }

    /**
     * Codes 105 and 1 map to success and 101 and 0 to a server error; any other code is ignored.
     * The no-argument Handler binds to the constructing thread's Looper, so the presenter must be
     * created on such a thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 105) {
                downloadData.OnDownloadSuccess();
            } else if (msg.what == 101) {
                downloadData.OnDownloadServerError();
            } else if (msg.what == 1) {
                downloadData.OnDownloadSuccess();
            } else if (msg.what == 0) {
                downloadData.OnDownloadServerError();
            }

        }
    };
}
