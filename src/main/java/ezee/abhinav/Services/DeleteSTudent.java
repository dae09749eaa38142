/*
 * Deletes a student record on the remote registration service by mobile number and, once the
 * server confirms, removes the same student from the local database. The constructor opens the
 * database and shows a progress dialog at once, and only deleteCourse's response or error callback
 * dismisses that dialog, so a deleteCourse call must follow construction. The outcome reaches the
 * caller through the OnDeleteSTudent interface.
 */
package ezee.abhinav.Services;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeleteSTudent {
    OnDeleteSTudent listener;
    Context activity;
    ProgressDialog progressDialog;
    DBAdapter dbAdapter;

    public DeleteSTudent(OnDeleteSTudent listener, Context activity)
    {
        this.listener=listener;
        this.activity=activity;
        dbAdapter=new DBAdapter(activity);
        dbAdapter.open();
        progressDialog=new ProgressDialog(activity);
        progressDialog.setTitle("Please Wait");
        progressDialog.setMessage("Deleting");
        progressDialog.show();
    }
    /**
     * Sends one GET with the id as the MobileNo query value on a fresh Volley queue, which each
     * callback stops after the single reply.
     */
    public void deleteCourse(final String id) {

        final String URL = "http://json.service.example/WeltaVioRegistration.svc/DeleteRegistrationData?MobileNo="+id;

        System.out.println("send fcm => " + URL);
        RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.GET,URL,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                progressDialog.dismiss();
                if (response!=null) {
                    Log.d("Responce==>",response.toString());
                    try{
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("DeleteRegistrationDataResult");
                        // Entries are checked in order: Error "105" reports failure and stops,
                        // Message "Success" deletes locally, reports success and stops, and
                        // anything else reports failure and moves on. With [Message "Fail",
                        // Message "Success"] the listener hears failed, then success; an empty
                        // array triggers no callback at all.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject course = jsonArray.getJSONObject(i);
                            String error = course.getString("Error");
                            String status = course.getString("Message");
                            if (error.equals("105")) {
                                listener.onDeleteSTudentFailed();
                                break;
                            } else {
                                if(status.equals("Success")) {
                                    // The local row is removed only after the server reports
                                    // success, so a rejected delete leaves it in place.
                                    dbAdapter.deleteStudent(id);
                                    listener.onDeleteSTudentSuccessFully();
                                    break;
                                }else{
                                    listener.onDeleteSTudentFailed();
                                }
                            }
                        }

                    }catch (Exception e)
                    {
                       System.out.println("Error=>");
                       e.printStackTrace();
                        // Any malformed reply, such as non-JSON text or an entry missing Error or
                        // Message, lands here and is reported as a failure.
                        listener.onDeleteSTudentFailed();
                    }
                }else {
                    listener.onDeleteSTudentFailed();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                progressDialog.dismiss();
                // Network and HTTP errors also dismiss the dialog before reporting failure.
                listener.onDeleteSTudentFailed();
            }

        });
        queue.add(request);
    }
    public interface OnDeleteSTudent{
        void onDeleteSTudentSuccessFully();
        void onDeleteSTudentFailed();
    }


}
