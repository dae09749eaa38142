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

public class DeletCourse {
    OnDeleteCourse listener;
    Context activity;
    ProgressDialog progressDialog;
    DBAdapter dbAdapter;

    public DeletCourse(OnDeleteCourse listener, Context activity)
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
    public void deleteCourse(final String id) {

        final String URL = "http://json.service.example/WeltaVioRegistration.svc/DeleteCourseRate?ServerId="+id;

        System.out.println("delete course => " + URL);
        final RequestQueue queue = Volley.newRequestQueue(activity);
        StringRequest request = new StringRequest(Request.Method.GET,URL,new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                progressDialog.dismiss();
                if (response!=null) {
                    Log.d("Responce==>",response.toString());
                    try{
                        JSONObject jsonObject = new JSONObject(response);
                        JSONArray jsonArray = jsonObject.getJSONArray("DeleteCourseRateResult");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject course = jsonArray.getJSONObject(i);
                            String error = course.getString("Error");
                            String status = course.getString("Status");
                            if (error.equals("105")) {
                                listener.onDeleteCourseFailed();
                                break;
                            } else {
                                if(status.equals("1")) {
                                    dbAdapter.deleteCourseRate(id);
                                    listener.onDeleteCourseSuccessFully();
                                    break;
                                }else{
                                    listener.onDeleteCourseFailed();
                                }
                            }
                        }

                    }catch (Exception e)
                    {
                        System.out.println("Error=>");
                        e.printStackTrace();
                        listener.onDeleteCourseFailed();
                    }
                }else {
                    listener.onDeleteCourseFailed();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                queue.stop();
                progressDialog.dismiss();
                listener.onDeleteCourseFailed();
            }

        });
        queue.add(request);
    }
    public interface OnDeleteCourse{
        void onDeleteCourseSuccessFully();
        void onDeleteCourseFailed();
    }


}
