package ezee.abhinav.Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ChildTracking;
import ezee.abhinav.AllBeans.UploadDownloadTracking;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadTrackingReport extends AsyncTask<Void,Void,Void> {

    Activity mContext;
    OnUploadTracking onUploadTracking;
    ProgressDialog progressDialog;

    public UploadTrackingReport(Activity context,OnUploadTracking onUploadTracking)
    {
        this.mContext=context;
        this.onUploadTracking=onUploadTracking;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Uploading Tracking Area");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... voids) {

        final DBAdapter dbAdapter=new DBAdapter(mContext);
        // The parent's areas that are not on the server yet (is_update "0")
        final ArrayList<ChildTracking>arrayList=new ArrayList<>();
        for (ChildTracking childTracking : dbAdapter.getChildTracking(dbAdapter.getRegistredMobile(),1)) {
            if ("0".equals(childTracking.getIs_update())) {
                arrayList.add(childTracking);
            }
        }

        if(arrayList.size()>0){

            APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
            Gson gson=new Gson();
            JsonArray jsonArray =gson.toJsonTree(arrayList).getAsJsonArray();
            Call<UploadDownloadTracking> call = apiInterface.postTracking(jsonArray);
            call.enqueue(new Callback<UploadDownloadTracking>() {
                @Override
                public void onResponse(Call<UploadDownloadTracking> call, Response<UploadDownloadTracking> response) {

                    List<ChildTracking>childTrackingList=response.body()==null?null:response.body().getChildTrackings();
                    if (childTrackingList == null || childTrackingList.isEmpty()) {
                        onUploadTracking.uploadTrackingFailed();
                        return;
                    }

                    if (childTrackingList.get(0).getError() == null) {

                        for (int i=0;i<childTrackingList.size();i++){
                            if (childTrackingList.get(i).getError() != null) {
                                continue;
                            }
                            String localid = childTrackingList.get(i).getLocalid();
                            for (ChildTracking uploaded : arrayList) {
                                if (uploaded.getLocalid().equals(localid)) {
                                    uploaded.setServerid(childTrackingList.get(i).getServerid());
                                    ArrayList<ChildTracking> list = new ArrayList<>();
                                    list.add(uploaded);
                                    dbAdapter.insertChildSafetyDetailsData(list,1,localid,"1");
                                }
                            }
                        }
                        onUploadTracking.uploadTrackingCompleted();
                        Log.d(UploadTrackingReport.class.getName(),mContext.getResources().getString(R.string.str_uploadded_success));

                    } else {

                        String error=childTrackingList.get(0).getError();

                        if(error.equals("105")){
                            Log.d(UploadTrackingReport.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));
                        }

                        onUploadTracking.uploadTrackingFailed();
                    }
                }

                @Override
                public void onFailure(Call<UploadDownloadTracking> call, Throwable t) {

                    Log.d(UploadTrackingReport.class.getName(),mContext.getResources().getString(R.string.str_uploading_failed));

                    onUploadTracking.uploadTrackingFailed();

                }
            });

        }else {
            onUploadTracking.uploadTrackingNoData();
            Log.d(UploadTrackingReport.class.getName(),"No data Available");
        }

        return null;

    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        progressDialog.dismiss();

    }

    // Callbacks for the upload result
    public interface OnUploadTracking {
        public void uploadTrackingCompleted();
        public void uploadTrackingFailed();
        public void uploadTrackingNoData();
    }
}
