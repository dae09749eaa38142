/*
 * Downloads the image records of one group through a Retrofit call, stores them with DBAdapter and
 * reports the outcome through OnGroupImagesDataDownload. onPreExecute shows a non-cancelable
 * progress dialog. doInBackground only queues the call, so the task ends at once, and the response
 * callback both closes the dialog and chooses the listener method. The first element of the result
 * list carries the server's status: when it has neither Error nor NoData set, the whole list is
 * treated as data.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Group_Images;
import ezee.abhinav.AllBeans.UploadDownloadGroupImages;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DownloadGroupImages extends AsyncTask<Void,Void,Void> {

    Context mContext;
    OnGroupImagesDataDownload dataDownload;
    String groupid;
    ProgressDialog progressDialog;

    /**
     * groupid is sent unchanged as the request's argument.
     */
    public DownloadGroupImages(Context mContext, OnGroupImagesDataDownload dataDownload, String groupid) {
        this.mContext = mContext;
        this.dataDownload = dataDownload;
        this.groupid = groupid;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        progressDialog=new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Downloading Data");
        // Not cancelable, so the dialog stays up until one of the two callbacks dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * enqueue returns at once, so the callback, which runs on the main thread, closes the
     * dialog.
     */
    @Override
    protected Void doInBackground(Void... params) {

        final DBAdapter dbAdapter =new DBAdapter(mContext);
        APIInterface apiInterface= APIClient.getClient().create(APIInterface.class);
        // Opened here but used later from the callback, which runs after this method has returned.
        dbAdapter.open();

        Call<UploadDownloadGroupImages> groupImages = apiInterface.downloadGroupImages(groupid);
        groupImages.enqueue(new Callback<UploadDownloadGroupImages>() {
            @Override
            public void onResponse(Call<UploadDownloadGroupImages> call, Response<UploadDownloadGroupImages> response) {
                progressDialog.dismiss();
                if (response.body() == null) {
                    dataDownload.downloadGroupImagesFailed();
                    return;
                }
                List<Group_Images> downloadGroupImagesResult = response.body().getDownloadGroupImagesResult();
                if (downloadGroupImagesResult == null || downloadGroupImagesResult.isEmpty()) {
                    dataDownload.downloadGroupImagesNoData();
                    return;
                }
                // Only element 0 is inspected; when it has neither field set, the entire list goes
                // to insertGroupImageResults in one call.
                if(downloadGroupImagesResult.get(0).getError()==null&&downloadGroupImagesResult.get(0).getNoData()==null){
                    dbAdapter.insertGroupImageResults(downloadGroupImagesResult);
                    dataDownload.downloadGroupImagesCompleted();
                } else if(downloadGroupImagesResult.get(0).getError()!=null){
                    if(downloadGroupImagesResult.get(0).getError().equals("105")){
                        dataDownload.downloadGroupImagesFailed();
                    }
                }else if(downloadGroupImagesResult.get(0).getNoData()!=null){
                    if(downloadGroupImagesResult.get(0).getNoData().equals("107")){
                        dataDownload.downloadGroupImagesNoData();
                    }
                }
            }

            @Override
            public void onFailure(Call<UploadDownloadGroupImages> call, Throwable t) {
                progressDialog.dismiss();
                // A network failure is reported as a failure.
                dataDownload.downloadGroupImagesFailed();
            }
        });
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public interface OnGroupImagesDataDownload{
        void downloadGroupImagesCompleted();
        void downloadGroupImagesFailed();
        void downloadGroupImagesNoData();
    }
}
