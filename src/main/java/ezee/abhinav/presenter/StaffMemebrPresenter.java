/*
 * Drives a staff-member screen through the StaffMemebrView callbacks. It reads staff rows from the
 * local DBAdapter and labels each with a status name. It fetches staff lists from the web API with
 * RxJava, stores successful downloads locally, and fills spinners from string resources. The
 * constructor opens the database and loads the Status array once, and both updateRecyclerView and
 * setStatus rely on that cached list. Downloads show and hide a progress bar, then report success,
 * no data or failure depending on the first returned record's codes or on a stream error.
 */
package ezee.abhinav.presenter;

import android.content.Context;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.AllBeans.DownloadStaffMembers;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StaffMemebrPresenter {
    StaffMemebrView staffMemebrView;
    Context context;
    DBAdapter dbadapter;
    APIInterface apiWebService;
    private String registeredMobile;
    /**
     * Holds the rows last read by updateRecyclerView; the list handed to the view contains these
     * same objects with their status labels set.
     */
    ArrayList<AddStaffMember> arrayList;
    /**
     * Status labels from R.array.Status, looked up by using a staff row's STATUSSTAFF value as the
     * index.
     */
    private List<String> listStatus;
    public StaffMemebrPresenter(StaffMemebrView staffMemebrView, Context context) {
        this.staffMemebrView = staffMemebrView;
        this.context = context;
        dbadapter = new DBAdapter(context);
        // The adapter is opened once here, and every later query and insert in the presenter uses
        // it without reopening.
        dbadapter.open();
        // Service proxy built from getClient2; both download overloads send their requests through
        // it.
        apiWebService = APIClient.getClient2().create(APIInterface.class);
        listStatus = new ArrayList<>();
        // Arrays.asList returns a fixed-size list backed by the resource array, and it replaces
        // the empty list from the line above.
        listStatus = Arrays.asList(context.getResources().getStringArray(R.array.Status));
    }
    public interface StaffMemebrView
    {
        void setRecyclerStaffMemebrView(ArrayList<AddStaffMember> arrayList);
        void setSelectRoleSpinner(List<String>list);
        void setStatus(List<String>list);
        void ShowProgressBar();
        void HideProgressBar();
        void DownloadFailedStaffMemebrView();
        void DownloadSuccessStaffMemebrView();
        void DownloadNodataStaffMemebrView();
    }
    /**
     * Loads staff rows filtered by id and role, sets each row's display label from its numeric
     * status, and hands the list to the view. For example, a status of 1 takes the second entry of
     * R.array.Status, while a status outside the array's range throws IndexOutOfBoundsException.
     */
    public void updateRecyclerView(int id,int role)
    {
        arrayList=dbadapter.getAddStaffMemberDetailsData(id,role);
        ArrayList<AddStaffMember> arrayList1=new ArrayList<>();
        for (int i=0;i<arrayList.size();i++)
        {
            AddStaffMember addStaffMember=new AddStaffMember();
            addStaffMember=arrayList.get(i);
            addStaffMember.setStaffStatusValue(listStatus.get(addStaffMember.getSTATUSSTAFF()));
            arrayList1.add(addStaffMember);
        }
        staffMemebrView.setRecyclerStaffMemebrView(arrayList1);
    }
    /**
     * Parses the stored role string as an int, so a null or non-numeric value throws
     * NumberFormatException.
     */
    public int getRole(){
        String roleId = dbadapter.getUserRole();
        String userRole=roleId;
        return Integer.parseInt(userRole);
    }
    /**
     * Fetches staff for the registered mobile number, saves them on success and routes the outcome
     * to the view.
     */
    public void DownloadStaffMembers() {
        registeredMobile=dbadapter.getRegistredMobile();
        // This chain relies on the two subscribeOn(Schedulers.io()) calls. Only the
        // first one placed upstream takes effect.
        apiWebService.getStaffMEmbers(registeredMobile).subscribeOn(Schedulers.io())
                .map(new Function<DownloadStaffMembers, DownloadStaffMembers>() {
                    @Override
                    public DownloadStaffMembers apply(DownloadStaffMembers downloadStaffMembers) throws Exception {
                        DownloadStaffMembers staffMembers = new DownloadStaffMembers();
                        List<AddStaffMember> addStaffMemberList = downloadStaffMembers.getAddStaffMembers();
                        if(addStaffMemberList.get(0).getError() == null && addStaffMemberList.get(0).getNoData() == null) {
                            List<AddStaffMember> addStaffMembers = new ArrayList<>();
                            for(int i = 0; i < addStaffMemberList.size(); i++) {
                                AddStaffMember addStaffMember = addStaffMemberList.get(i);
                                addStaffMember.setSERVERID(addStaffMember.getID());
                                addStaffMembers.add(addStaffMember);
                            }
                            staffMembers.setAddStaffMembers(addStaffMembers);
                            return staffMembers;
                        }
                        return downloadStaffMembers;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> staffMemebrView.ShowProgressBar())
                .doFinally(() -> staffMemebrView.HideProgressBar()).subscribe(new Observer<DownloadStaffMembers>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DownloadStaffMembers staffMembers) {
                List<AddStaffMember> addStaffMembers = staffMembers.getAddStaffMembers();
                if(addStaffMembers.get(0).getError() == null && addStaffMembers.get(0).getNoData() == null) {
                    dbadapter.insertAddStaffMemberDetailsData((ArrayList<AddStaffMember>) addStaffMembers, 0, "0", "1");
                    staffMemebrView.DownloadSuccessStaffMemebrView();
                }
                else if(addStaffMembers.get(0).getNoData() != null) {
                    if(addStaffMembers.get(0).getNoData().equals("107")) {
                        staffMemebrView.DownloadNodataStaffMemebrView();
                    }

                }
                else if(addStaffMembers.get(0).getError() != null) {
                    if(addStaffMembers.get(0).getError().equals("105")) {
                        staffMemebrView.DownloadFailedStaffMemebrView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Both network failures and exceptions thrown in map arrive here, and both are
                // shown to the user as a failed download.
                e.printStackTrace();
                staffMemebrView.DownloadFailedStaffMemebrView();
            }

            @Override
            public void onComplete() {

            }
        });

    }

    /**
     * Follows the same flow as the no-argument overload, but queries by the given id through
     * getStaffMEmbers2 and uses the ...2 list accessors. Because observeOn(mainThread) comes
     * before map here, the mapping step runs on the main thread.
     */
    public void DownloadStaffMembers(String id) {
        apiWebService.getStaffMEmbers2(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DownloadStaffMembers, DownloadStaffMembers>() {
                    @Override
                    public DownloadStaffMembers apply(DownloadStaffMembers downloadStaffMembers) throws Exception {
                        DownloadStaffMembers staffMembers = new DownloadStaffMembers();
                        List<AddStaffMember> addStaffMemberList = downloadStaffMembers.getAddStaffMembers2();
                        if(addStaffMemberList.get(0).getError() == null && addStaffMemberList.get(0).getNoData() == null) {
                            List<AddStaffMember> addStaffMembers = new ArrayList<>();
                            for(int i = 0; i < addStaffMemberList.size(); i++) {
                                AddStaffMember addStaffMember = addStaffMemberList.get(i);
                                addStaffMember.setSERVERID(addStaffMember.getID());
                                addStaffMembers.add(addStaffMember);
                            }
                            staffMembers.setAddStaffMembers2(addStaffMembers);
                            return staffMembers;
                        }
                        return downloadStaffMembers;
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> staffMemebrView.ShowProgressBar())
                .doFinally(() -> staffMemebrView.HideProgressBar()).subscribe(new Observer<DownloadStaffMembers>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(DownloadStaffMembers staffMembers) {
                List<AddStaffMember> addStaffMembers2 = staffMembers.getAddStaffMembers2();
                if(addStaffMembers2.get(0).getError() == null && addStaffMembers2.get(0).getNoData() == null) {
                    dbadapter.insertAddStaffMemberDetailsData((ArrayList<AddStaffMember>) addStaffMembers2, 0, "0", "1");
                    staffMemebrView.DownloadSuccessStaffMemebrView();
                }
                else if(addStaffMembers2.get(0).getNoData() != null) {
                    if(addStaffMembers2.get(0).getNoData().equals("107")) {
                        staffMemebrView.DownloadNodataStaffMemebrView();
                    }

                }
                else if(addStaffMembers2.get(0).getError() != null) {
                    if(addStaffMembers2.get(0).getError().equals("105")) {
                        staffMemebrView.DownloadFailedStaffMemebrView();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                staffMemebrView.DownloadFailedStaffMemebrView();

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Loads R.array.select_role into a fixed-size list and passes it to the view's role spinner;
     * the cleared ArrayList is replaced rather than filled.
     */
    public void setSelectRoleSpinner()
    {
        List<String>list=new ArrayList<>();
        list.clear();
        list= Arrays.asList(context.getResources().getStringArray(R.array.select_role));
        staffMemebrView.setSelectRoleSpinner(list);

    }
    /**
     * Passes the status labels cached at construction, the same list that updateRecyclerView
     * indexes into.
     */
    public void setStatus()
    {
        staffMemebrView.setStatus(listStatus);
    }
}
