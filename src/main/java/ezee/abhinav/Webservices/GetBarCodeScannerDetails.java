/*
 * Looks up a scanned code through a Retrofit call and stores the returned video scan entries in
 * the local database under that code. doInBackground only enqueues the call, so the task finishes
 * at once and the real work happens in Retrofit's callback, which Retrofit delivers on the Android
 * main thread. The constructor opens the database adapter that the callback later uses, and
 * results reach the caller through OnBarCodeScannerDataDownload.
 */
package ezee.abhinav.Webservices;

import android.content.Context;
import android.os.AsyncTask;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DownloadQRCodeDikshaResult;
import ezee.abhinav.AllBeans.VideoScan;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBarCodeScannerDetails extends AsyncTask<String, Void, Void> {
    private OnBarCodeScannerDataDownload onBarCodeScannerDataDownload;

    private DBAdapter dbAdapter;

    public Context mContext;

    public GetBarCodeScannerDetails(Context mContext, OnBarCodeScannerDataDownload onBarCodeScannerDataDownload) {
        this.mContext = mContext;
        this.onBarCodeScannerDataDownload = onBarCodeScannerDataDownload;

        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Void doInBackground(String... strings) {
        // Only the first execute argument is used, as the code to look up, so execute must be
        // given at least one string.
        downloadBarCodeDetails(strings[0]);
        return null;
    }

    public void downloadBarCodeDetails(String BarCode){
        APIInterface apiInterface= APIClient.getClient().create(APIInterface.class);
        Call<DownloadQRCodeDikshaResult> call= apiInterface.downloadQRCodeDiksha(BarCode);
        call.enqueue(new Callback<DownloadQRCodeDikshaResult>() {
            @Override
            public void onResponse(Call<DownloadQRCodeDikshaResult> call, Response<DownloadQRCodeDikshaResult> response) {

                    // A missing body, a null list or an empty list all count as a failure.
                    List<VideoScan> videoScanList=response.body()!=null ? response.body().getDownloadQRCodeDikshaResult() : null;
                    if (videoScanList==null || videoScanList.isEmpty()){
                        onBarCodeScannerDataDownload.downloadBarCodeScannerFailed();
                        return;
                    }
                    // Only the first entry's status fields are checked. When neither Error nor
                    // NoData is set, the whole list is inserted under the scanned code and
                    // Completed receives that code.
                    if (videoScanList.get(0).getError()==null && videoScanList.get(0).getNoData()==null){
                        dbAdapter.insertVideoScans(videoScanList,BarCode);
                        onBarCodeScannerDataDownload.downloadBarCodeScannerCompleted(BarCode);
                    }else if (videoScanList.get(0).getError()!=null){
                        if (videoScanList.get(0).getError().equals("105")){
                            onBarCodeScannerDataDownload.downloadBarCodeScannerFailed();
                        }
                    }else if (videoScanList.get(0).getNoData()!=null){
                        if (videoScanList.get(0).getNoData().equals("107")){
                            onBarCodeScannerDataDownload.downloadBarCodeScannerNoData();
                        }
                    }
            }

            @Override
            public void onFailure(Call<DownloadQRCodeDikshaResult> call, Throwable t) {
                onBarCodeScannerDataDownload.downloadBarCodeScannerFailed();
            }
        });
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }

    public interface OnBarCodeScannerDataDownload{

        void downloadBarCodeScannerCompleted(String code);

        void downloadBarCodeScannerFailed();

        void downloadBarCodeScannerNoData();

    }
}
