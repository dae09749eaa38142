/*
 * Sits between the institute search screen and the background downloads. It shows a progress bar
 * when a search or download starts and hides it when the matching callback returns. It implements
 * the callback interfaces itself, passes itself to SearchInstitute and AddInstituteWS, and
 * forwards each result to the listener, search callback or view supplied by the caller. Institute
 * name, head and image, and the registered user's details, are read directly from the two
 * databases.
 */
package ezee.abhinav.presenter;

import android.app.Activity;
import android.content.Context;

import com.ts.testset.database.DBAdapter;
import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.Interface.DownloadData;
import ezee.abhinav.Interface.ProgressBar;
import ezee.abhinav.Services.DownloadInstituteDetails;
import ezee.abhinav.Services.SearchInstitute;
import ezee.abhinav.Webservices.AddInstituteWS;

public class SearchInstitutePresenter implements DownloadInstituteDetails.OnUdiseDetailsDownload,
        DownloadData, SearchInstitute.OnSearchInstitute {

    Activity context;
    Context mContext;
    ProgressBar progressBar;
    DownloadInstituteDetails.OnUdiseDetailsDownload listener;
    SearchInstitute.OnSearchInstitute searchInstitute;
    ParentRoleReportlDatabaseControl db;
     DBAdapter adapter;
     SearchInstituteView downloadData;


    /**
     * Sets every collaborator, including the listener and view that the download callbacks forward
     * to.
     */
    public SearchInstitutePresenter(ProgressBar progressBar, Context mContext, Activity context,
                                    DownloadInstituteDetails.OnUdiseDetailsDownload listener, SearchInstituteView downloadData,SearchInstitute.OnSearchInstitute searchInstitute) {
        this.progressBar = progressBar;
        this.mContext = mContext;
        this.context = context;
        this.listener = listener;
        this.searchInstitute = searchInstitute;
        db = new ParentRoleReportlDatabaseControl(mContext);
         adapter = new DBAdapter(mContext);
         adapter.open();
        this.downloadData = downloadData;

    }

    /**
     * listener and downloadData stay unset here, so the callbacks that forward to them need the
     * six-argument constructor.
     */
    public SearchInstitutePresenter(ProgressBar progressBar, Context mContext, Activity context,
                                    SearchInstitute.OnSearchInstitute searchInstitute) {
        this.progressBar = progressBar;
        this.mContext = mContext;
        this.context = context;
        this.searchInstitute = searchInstitute;
        db = new ParentRoleReportlDatabaseControl(mContext);
         adapter = new DBAdapter(mContext);
         adapter.open();

    }

    /**
     * Both download methods make the same downloadUdiseFor call and differ only in the last flag:
     * "0" here, with an institute code, and "1" for free search text. The progress bar shown here
     * is hidden by whichever completion callback fires.
     */
    public void DownloadInstituteDetails(String instituteCode,String groupId,String institudeType){
        progressBar.showProgressBar();
        new SearchInstitute(context,this).downloadUdiseFor(instituteCode,groupId,institudeType,"0");
    }

    public void DownloadSearchInstituteDetails(String searchInstitude,String groupId,String institudeType){
        progressBar.showProgressBar();
        new SearchInstitute(context,this).downloadUdiseFor(searchInstitude,groupId,institudeType,"1");
    }
    @Override
    public void downloadUdiseDetailsCompleted() {
        // The outcome is forwarded before the progress bar is hidden, on both the success and
        // failure paths.
        listener.downloadUdiseDetailsCompleted();
        progressBar.hideProgressBar();

    }

    @Override
    public void downloadUdiseDetailsFailed() {
        listener.downloadUdiseDetailsFailed();
        progressBar.hideProgressBar();

    }

    /**
     * The registered mobile number goes first, and the literal "0" is passed unchanged. The result
     * returns through this presenter's DownloadData methods, which forward it to downloadData.
     */
    public void addInstitute(String number,String InstituteName,String instituteHead){
        AddInstituteWS addInstituteWS = new AddInstituteWS(mContext,adapter.getRegistredMobile(),number,InstituteName,
                this,"0",instituteHead);
        addInstituteWS.execute("");
    }

    public String getInstituteName(String groupId,String instituteCode){
       return db.getInstituteName(groupId,instituteCode);
    }
    public String getInstituteHead(String groupId,String instituteCode){
        return db.getInstituteHead(groupId,instituteCode);
    }
    public String getInstituteImg(String groupId,String instituteCode){
        return db.getInstituteImg(groupId,instituteCode);
    }

    /**
     * Returns the database's long result as is.
     */
    public long updatesImage(String insid,String file){
        return db.updatesImage(insid,file);
    }

    /**
     * These four methods only forward to the SearchInstituteView given to the six-argument
     * constructor.
     */
    @Override
    public void OnDownloadSuccess() {
        downloadData.OnDownloadSuccess();
    }

    @Override
    public void OnDownloadFailed() {
        downloadData.OnDownloadFailed();
    }

    @Override
    public void OnDownloadNodata() {
        downloadData.OnDownloadNodata();

    }

    @Override
    public void OnDownloadServerError() {
        downloadData.OnDownloadServerError();
    }

    /**
     * These user getters read the registration details held by DBAdapter.
     */
    public String getAppUserMobileNo(){
        return adapter.getRegistredUserNo();
    }

    public String getAppUserFirstName(){
        return adapter.getFirstNameReg();
    }

    public String getAppUserLastName(){
        return adapter.getLastNameReg();
    }

    public  interface SearchInstituteView{
        void OnDownloadSuccess();

        void OnDownloadFailed();

        void OnDownloadNodata();

        void OnDownloadServerError();
    }

    @Override
    public void downloadSearchInstituteCompleted(String searchInstitutedetails_) {
        searchInstitute.downloadSearchInstituteCompleted(searchInstitutedetails_);
        progressBar.hideProgressBar();
    }

    @Override
    public void downloadSearchInstituteFailed() {
        searchInstitute.downloadSearchInstituteFailed();
        progressBar.hideProgressBar();
    }
}
