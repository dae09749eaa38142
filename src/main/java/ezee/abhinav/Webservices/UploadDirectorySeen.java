/*
 * Posts a JSON array to a fixed institute-directory endpoint through CommonAsync and shows a
 * non-cancelable progress dialog while it waits. It then reports the result through the
 * uploadDetailsStatus listener. The reply is parsed as an object, and its
 * UploadSearchInstituteDirectoryDataResult array decides which listener method fires. The dialog
 * is dismissed on every branch of the callback, including parse failures.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;

import com.google.gson.JsonArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadDirectorySeen {
    private Context context;
    private uploadDetailsStatus listener;

    public UploadDirectorySeen(Context context, uploadDetailsStatus listener){
        this.context = context;
        this.listener = listener;
    }

    /**
     * Shows the dialog before the request starts, and only the callback closes it, so each call to
     * this method owns one dialog.
     */
    public void uploadDetails(JsonArray jsonArray){
        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Please Wait");
        pd.setCancelable(false);
        pd.show();

        String url = "http://json.service-host.example/WeltaVioService.svc/UploadSearchInstituteDirectoryData/SearchInstituteDirectoryDetails";
        CommonAsync commonAsync = new CommonAsync(url, jsonArray, new CommonAsync.AsyncResponse() {
            @Override
            public void processFinish(String output) {
                if(output != null) {
                    try {
                        JSONObject object = new JSONObject(output);
                        JSONArray array = object.getJSONArray("UploadSearchInstituteDirectoryDataResult");
                        // An empty result array makes getJSONObject(0) throw a JSONException, so
                        // the catch below reports onUploadFailed.
                        JSONObject firstObject = array.getJSONObject(0);//if error
                        boolean isUploaded = false;

                        // Only the first entry's Error decides the outcome. "105" goes to
                        // onUploadError and any other value goes to the loop. A missing Error key
                        // throws and is reported as onUploadFailed.
                        if(!firstObject.getString("Error").equals("105")) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jo = array.getJSONObject(i);
                                String localId = jo.getString("LocalId");
                                String serverId = jo.getString("ServerId");
                                // Set once any entry's LocalId and ServerId both read. The array
                                // has at least one entry here, so success is reported unless one
                                // of those reads throws.
                                isUploaded = true;
                            }
                            if (isUploaded)
                                listener.onUploadDetailsSuccess();
                            pd.dismiss();
                        }
                        else {
                            listener.onUploadError();
                            pd.dismiss();
                        }

                    } catch (JSONException e) {
                        listener.onUploadFailed();
                        pd.dismiss();
                        e.printStackTrace();
                    }
                }
                else{
                    // A null output from CommonAsync is handled the same way as an unparseable
                    // reply.
                    listener.onUploadFailed();
                    pd.dismiss();
                }
            }
        });
        commonAsync.execute();
    }

    public interface uploadDetailsStatus{
        void onUploadDetailsSuccess();
        void onUploadFailed();
        void onUploadError();
    }
}
