/*
 * Downloads the sub-subjects for a group code through Retrofit, writes them through DBAdapter and
 * reports through OnSubSubjectDownload. The constructor opens the database and shows an empty
 * dialog. In download, every response path picks one callback and then dismisses that dialog.
 */
package ezee.abhinav.Services;

import android.app.AlertDialog;
import android.content.Context;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadSubSubjectDAtaResult;
import ezee.abhinav.AllBeans.SubSubjectDownloadBean;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadSubSubjects {

    Context mContext;
    OnSubSubjectDownload onSubSubjectDownload;
    AlertDialog dialog;
    APIInterface apiInterface;
    DBAdapter dbAdapter;

    public DownloadSubSubjects(Context mContext, OnSubSubjectDownload onSubSubjectDownload) {
        this.mContext = mContext;
        this.onSubSubjectDownload = onSubSubjectDownload;
        this.apiInterface = APIClient.getClient().create(APIInterface.class);
        this.dbAdapter = new DBAdapter(mContext);
        this.dbAdapter.open();
        this.dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
    }


    public void download(String gCode) {
        Call<SubSubjectDownloadBean> call = apiInterface.downloadSubSubject(gCode);
        call.enqueue(new Callback<SubSubjectDownloadBean>() {
            @Override
            public void onResponse(Call<SubSubjectDownloadBean> call, Response<SubSubjectDownloadBean> response) {

                // A null body gives a null list here. The next check therefore covers an HTTP
                // error status, a missing body, a missing list and an empty list in one place, and
                // reports each as a failure. It also keeps the get(0) calls below in range.
                List<DownloadSubSubjectDAtaResult> list = response.body() == null ? null
                        : response.body().getDownloadSubSubjectDAtaResult();
                if (!response.isSuccessful() || list == null || list.isEmpty()) {
                    onSubSubjectDownload.OnDownloadFailed();
                    dialog.dismiss();
                    return;
                }
                // The first entry alone decides. With neither Error nor NoData set, the whole list
                // is stored, then the dialog closes and success is reported.
                if (list.get(0).getError() == null && list.get(0).getNoData() == null){

                    dbAdapter.insertSubSubjects(list);
                    dialog.dismiss();
                    onSubSubjectDownload.OnDownloadSuccessfully();
                }else {

                    // Error wins over NoData. Values other than "105" or "107" count as failed
                    // or as no data alike.
                    if (list.get(0).getError() != null){
                        if(list.get(0).getError().equals("105")){
                            onSubSubjectDownload.OnDownloadFailed();
                            dialog.dismiss();
                        } else {
                            onSubSubjectDownload.OnDownloadFailed();
                            dialog.dismiss();
                        }
                    }else if (list.get(0).getNoData() != null){
                        if (list.get(0).getNoData().equals("107")){
                            onSubSubjectDownload.OnDownloadNodata();
                            dialog.dismiss();
                        } else {
                            onSubSubjectDownload.OnDownloadNodata();
                            dialog.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SubSubjectDownloadBean> call, Throwable t) {
                onSubSubjectDownload.OnDownloadFailed();
                dialog.dismiss();

            }
        });



    }

    public interface OnSubSubjectDownload{
        public void OnDownloadSuccessfully();
        public void OnDownloadFailed();
        public void OnDownloadNodata();
    }
}
