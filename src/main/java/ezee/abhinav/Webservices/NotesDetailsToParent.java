/*
 * Downloads note details for a mobile number through Retrofit and stores them with
 * ParentRoleReportlDatabaseControl, reporting the result through OnNotesDetailsToParentDownload.
 * The constructor shows a dialog straight away, before download is called. Each outcome branch in
 * download's callbacks dismisses that dialog.
 */
package ezee.abhinav.Webservices;

import android.app.AlertDialog;
import android.content.Context;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.GetNotesDetailsToParentResult;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.notes.beans.NotesDetailBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotesDetailsToParent {
    Context mContext;
    OnNotesDetailsToParentDownload listener;
    AlertDialog dialog;
    APIInterface apiInterface;
    ParentRoleReportlDatabaseControl dbAdapter;

    public NotesDetailsToParent(Context mContext, OnNotesDetailsToParentDownload listener) {
        this.mContext = mContext;
        this.listener = listener;
        apiInterface=APIClient.getClient().create(APIInterface.class);
        dbAdapter=new ParentRoleReportlDatabaseControl(mContext);
        // An empty AlertDialog with no title or message serves as the busy indicator and appears
        // as soon as the object is built.
        dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
    }

    public void download(String usmMobileNo) {
        Call<GetNotesDetailsToParentResult> call = apiInterface.getNotesDetailsToParent(usmMobileNo);
        call.enqueue(new Callback<GetNotesDetailsToParentResult>() {
            @Override
            public void onResponse(Call<GetNotesDetailsToParentResult> call, Response<GetNotesDetailsToParentResult> response) {
                // A non-2xx response, a missing body or a missing list counts as failure.
                if (!response.isSuccessful() || response.body() == null || response.body().getNotesDetailBeans() == null) {
                    listener.OnDownloadFailed();
                    dialog.dismiss();
                    return;
                }
                // An empty list is reported as no data rather than as failure.
                if (response.body().getNotesDetailBeans().isEmpty()) {
                    listener.OnDownloadNodata();
                    dialog.dismiss();
                    return;
                }
                List<NotesDetailBean> notesDetailBeans=response.body().getNotesDetailBeans();
                // Status is read from the first entry only. When it has neither Error nor NoData,
                // the full list is inserted, the dialog is dismissed, and then
                // OnDownloadSuccessfully runs.
                if (notesDetailBeans.get(0).getError()==null && notesDetailBeans.get(0).getNoData()==null){
                    dbAdapter.insertNoteDetails(notesDetailBeans);
                    dialog.dismiss();
                    listener.OnDownloadSuccessfully();
                }else if (notesDetailBeans.get(0).getError()!=null){
                    if (notesDetailBeans.get(0).getError().equals("105")){
                        listener.OnDownloadFailed();
                        dialog.dismiss();
                    }else {
                        listener.OnDownloadFailed();
                        dialog.dismiss();
                    }
                }else if (notesDetailBeans.get(0).getNoData()!=null){
                    if (notesDetailBeans.get(0).getNoData().equals("107")) {
                        listener.OnDownloadNodata();
                        dialog.dismiss();
                    }else {
                        listener.OnDownloadNodata();
                        dialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<GetNotesDetailsToParentResult> call, Throwable t) {
                // Network failures and response conversion failures end up here.
                listener.OnDownloadFailed();
                dialog.dismiss();
            }
        });
    }

    public interface OnNotesDetailsToParentDownload{
        void OnDownloadSuccessfully();
        void OnDownloadFailed();
        void OnDownloadNodata();
    }
}
