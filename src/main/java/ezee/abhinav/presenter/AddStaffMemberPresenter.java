/*
 * Saves a new staff member to the local database, then pushes every unsynced staff record to the
 * server and reports each outcome to the view callback. insertStaffMember builds one
 * AddStaffMember from the form values plus the registered UDISE code, head mobile number and
 * today's date, and writes it through DBAdapter. Only after a successful write does it try an
 * upload. uploadStaffMembers serialises the unsynced rows with Gson and posts them on the IO
 * scheduler. UploadStaffMemberSubscriper handles the reply on the main thread and writes the
 * returned server ids back to the local rows. These calls need the two-argument constructor,
 * because only it opens the database and builds the API client and the connectivity checker.
 */
package ezee.abhinav.presenter;

import android.content.Context;

import com.dorromex.CheckWifi_MobileConnectClass;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.AllBeans.UploadStaffMember;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddStaffMemberPresenter {

    DBAdapter dbAdapter;
    Context context;
    AddStaffMemeberView addStaffMemeberView;
    APIInterface apiWebService;
    /**
     * Holds the request from the most recent upload; each call to uploadStaffMembers replaces it.
     */
    private Observable<UploadStaffMember> obeservable;
    private CheckWifi_MobileConnectClass checkWifi_mobileConnectClass;

    public AddStaffMemberPresenter(Context context) {
        this.context = context;
    }

    public AddStaffMemberPresenter(Context context, AddStaffMemeberView addStaffMemeberView) {
        this.context = context;
        this.addStaffMemeberView = addStaffMemeberView;
        checkWifi_mobileConnectClass = new CheckWifi_MobileConnectClass(context);
        apiWebService = APIClient.getClient2().create(APIInterface.class);
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();

    }


    /**
     * The joining date is always the current system date, not a caller value, and newStaffFlag is
     * stored as the staff status. insertedFrom, mobileNo and the literal "0" are passed unchanged
     * to the database insert.
     */
    public void insertStaffMember(String role, int roleId, String mobile, String firstName, String last, String address, int newStaffFlag, String releavingDate, String shift, int serverId, int insertedFrom, String mobileNo) {
        String udiseCode = dbAdapter.getRegistredUDICES();
        String headMobileNo = dbAdapter.getRegistredMobile();
        String dateOfReg = DateUtils.getSysCurrentDateYYYYmmdd2();

        AddStaffMember addStaffMember = new AddStaffMember();
        addStaffMember.setROLENAME(role);
        addStaffMember.setROLEID(roleId);
        addStaffMember.setMOBILENO(mobile);
        addStaffMember.setFIRSTNAME(firstName);
        addStaffMember.setLASTNAME(last);
        addStaffMember.setADDRESS(address);
        addStaffMember.setJOININGDATE(dateOfReg);
        addStaffMember.setSTATUSSTAFF(newStaffFlag);
        addStaffMember.setRELEAVINGDATE(releavingDate);
        addStaffMember.setSERVERID(serverId);
        addStaffMember.setUDISECode(udiseCode);
        addStaffMember.setInstituteHeadMob(headMobileNo);
        addStaffMember.setIMEI("Zee.getImei(context);");
        addStaffMember.setShift(shift);
        ArrayList<AddStaffMember> addStaffMembers = new ArrayList<>();
        addStaffMembers.add(addStaffMember);
        long rowId = dbAdapter.insertAddStaffMemberDetailsData(addStaffMembers,insertedFrom,mobileNo,"0");
        // A row id of zero or less counts as a failed insert. The upload is tried only after a
        // successful local save, so with no network the row is still kept in the database.
        if (rowId > 0) {
            addStaffMemeberView.insertedStaffMemberSuccessFully();
            if(checkWifi_mobileConnectClass.checkConnectivity()){
            uploadStaffMembers();
            }else {
                checkWifi_mobileConnectClass.noNetwork();
            }
        } else {
            addStaffMemeberView.insertedStaffMemberFailed();
        }
    }

    public boolean checkMobilenoAvailableOrNot(String mob) {
        return dbAdapter.checkAddStaffMemberNumberAvailable(mob);
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the resource array, so the view cannot add
     * or remove entries. The empty ArrayList created first is discarded.
     */
    public void setSelectRoleSpinner() {
        List<String> select_role_list_ = new ArrayList<>();
        select_role_list_ = Arrays.asList(context.getResources().getStringArray(R.array.select_role));
        addStaffMemeberView.setSelectRoleSpinner(select_role_list_);
    }

    public void setStatus() {
        List<String> status_list_ = new ArrayList<>();
        status_list_ = Arrays.asList(context.getResources().getStringArray(R.array.Status));
        addStaffMemeberView.setStatus(status_list_);
    }

    /**
     * Sends every row the database reports as unsynced, not only the one just inserted. With an
     * empty list nothing is posted and no progress dialog appears.
     */
    public void uploadStaffMembers() {
        ArrayList<AddStaffMember> addStaffMembers = dbAdapter.getUnSyncStaffMembers();
        if (addStaffMembers.size() > 0) {
            Gson gson = new Gson();
            JsonArray jsonArray = gson.toJsonTree(addStaffMembers).getAsJsonArray();
            obeservable = apiWebService.postAddStaffMember(jsonArray);
            // Work runs on the IO scheduler and callbacks on the main thread. The dialog shown on
            // subscribe is hidden on terminate, which fires on both completion and error.
            obeservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> addStaffMemeberView.showProgressDialog())
                    .doOnTerminate(() -> addStaffMemeberView.hideProgressDialog())
                    .subscribe(new UploadStaffMemberSubscriper());
        }
    }


    public void UnSubsribeFromObervable() {

    }
    public interface AddStaffMemeberView {
        void insertedStaffMemberSuccessFully();

        void insertedStaffMemberFailed();

        void setSelectRoleSpinner(List<String> selectRole);

        void setStatus(List<String> statusList);

        void uploadedSuccessfully();

        void uploadedFailed();

        void showProgressDialog();

        void hideProgressDialog();


    }

    private class UploadStaffMemberSubscriper implements Observer<UploadStaffMember> {
        Disposable disposable;
        /**
         * Set when the server reply carries an error, so onComplete skips the success callback.
         */
        boolean failed;

        @Override
        public void onSubscribe(Disposable d) {
            this.disposable = d;
        }

        @Override
        public void onNext(UploadStaffMember uploadStaffMembers) {
            // The reply is judged by its first record alone. If that record has a null error, each
            // returned record's local id is mapped to its server id; otherwise no row is updated
            // and failure is reported.
            List<AddStaffMember> addStaffMembers = uploadStaffMembers.getAddStaffMembers();
            if (addStaffMembers.get(0).getError() == null){
                for (int i = 0; i < addStaffMembers.size(); i++){
                    dbAdapter.updateStaffMemberServerIDs(addStaffMembers.get(i).getLocalId(), addStaffMembers.get(i).getSERVERID());
                }
            } else {
                failed = true;
                addStaffMemeberView.uploadedFailed();
            }
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            addStaffMemeberView.uploadedFailed();
        }

        @Override
        public void onComplete() {
            // Success is reported only if no error reply was seen. The subscription saved in
            // onSubscribe is then disposed.
            if (!failed) {
                addStaffMemeberView.uploadedSuccessfully();
            }
            disposable.dispose();
        }
    }
}
