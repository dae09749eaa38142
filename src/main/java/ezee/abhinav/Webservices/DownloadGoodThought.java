/*
 * Fetches the day's thoughts for one date from a web service through the app's shared Volley
 * queue, parses the JSON array into GoodThoughts beans and, when the whole array parses without a
 * status code, replaces the stored rows for that date in the local database.
 * downloadGoodThoughtData shows a progress dialog and starts the request; the response listener
 * fills a list and passes it to saveDaySpecialDetails, which writes each bean through DBAdapter.
 * Results reach the caller only through the OnGoodThougthsDataDownload listener, as completion, no
 * data or failure. The Activity from the constructor is the context for both the dialog and the
 * database.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.GoodThoughts;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import ezee.abhinav.General.AppController;

public class DownloadGoodThought {
    Activity activity;
    OnGoodThougthsDataDownload listener;
    DBAdapter db;
    /**
     * One DBAdapter is created per instance, and both the delete in the response path and every
     * insert in saveDaySpecialDetails go through it.
     */
    public DownloadGoodThought(Activity activity, OnGoodThougthsDataDownload listener){
        this.activity=activity;
        this.listener=listener;
        db=new DBAdapter(activity);
    }
    /**
     * date goes into the query string as given, without encoding, and the same string is later
     * passed to deleteGoodThoughts.
     */
    public void downloadGoodThoughtData(final String date){
        final ProgressDialog progressDialog=new ProgressDialog(activity);
        progressDialog.setMessage("Downloading...");
        progressDialog.show();
        // Touching outside closes the dialog but does not cancel the request; the response
        // listener still runs when the reply arrives.
        progressDialog.setCanceledOnTouchOutside(true);
        // Final so the anonymous listener can fill it; each call gets a new list, so results of
        // two calls never mix.
        final ArrayList<GoodThoughts> thoughtsArrayList=new ArrayList<>();
        thoughtsArrayList.clear();
        String url= "https://api.service.example/ExamService.svc/DownloadGoodThoughts?Date="+date;
        System.out.println("Downloading day special data => "+url);
        // One shared request queue serves every call. Volley runs the listeners on the main
        // thread, so they can use the dialog and the listener directly.
        RequestQueue queue = AppController.getInstance().getRequestQueue();
        StringRequest stringRequest=new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    JSONArray jArr = jobj.getJSONArray("DownloadGoodThoughtsResult");
                    boolean error = false;
                    // Each element carries its own Error and NoData fields. The first element with
                    // Error "105" or NoData "107" stops the loop, and the items already added are
                    // then discarded because error is set. Both fields are read with getString, so
                    // an element lacking either throws, ends in the catch below and is reported as
                    // failure.
                    for (int j = 0; j < jArr.length(); j++) {
                        JSONObject jo = jArr.getJSONObject(j);
                        String error_str = jo.getString("Error");
                        String noData_str = jo.getString("NoData");
                        // Error is checked before NoData, so an element carrying both codes is
                        // reported as failure.
                        if (error_str.equals("105")) {
                            error = true;
                            progressDialog.dismiss();
                            listener.downloadGoodThoughtsFailed();
                            break;
                        } else if (noData_str.equals("107")) {
                            error = true;
                            progressDialog.dismiss();
                            listener.downloadGoodThoughtsNoData();
                            break;
                        } else {
                            GoodThoughts thoughts=new GoodThoughts();
                            thoughts.setId(jo.getString("CategoryName"));
                            thoughts.setCategoryName(jo.getString("CategoryName"));
                            thoughts.setChapterId(jo.getString("ChapterId"));
                            thoughts.setChapterName(jo.getString("ChapterName"));
                            thoughts.setClassId(jo.getString("ClassId"));
                            thoughts.setClassName(jo.getString("ClassName"));
                            thoughts.setCreatedBy(jo.getString("CreatedBy"));
                            thoughts.setLanguage(jo.getString("Language"));
                            thoughts.setCreatedDate(jo.getString("CreatedDate"));
                            thoughts.setGoodThoughts(jo.getString("GoodThoughts"));
                            thoughts.setDate(jo.getString("date"));
                            thoughts.setImei(jo.getString("Imei"));
                            thoughts.setInst_Id(jo.getString("Inst_Id"));
                            thoughts.setInstHeadMobile(jo.getString("InstHeadMobile"));
                            thoughts.setModifyBy(jo.getString("ModifyBy"));
                            thoughts.setModufyDate(jo.getString("ModufyDate"));
                            thoughts.setUDISE_Code(jo.getString("UDISE_Code"));
                            thoughts.setUniqueId(jo.getString("UniqueId"));
                            thoughts.setTopicId(jo.getString("TopicId"));
                            thoughts.setTopicName(jo.getString("TopicName"));
                            thoughts.setError(jo.getString("Error"));
                            thoughts.setNodata(jo.getString("NoData"));
                            // The server's "id" becomes server_id, which saveDaySpecialDetails
                            // passes to checkGoodThougths and insertGoodThoughts.
                            thoughts.setServer_id(jo.getString("id"));
                            thoughts.setSubjectId(jo.getString("SubjectId"));
                            thoughts.setSubjectName(jo.getString("SubjectName"));
                            thoughtsArrayList.add(thoughts);
                        }
                    }
                    // Closes the dialog also when the loop ends without a stop and without rows:
                    // an empty array reaches this point and calls no listener method at all.
                    progressDialog.dismiss();
                    // The old rows for the date are deleted only after a full, error-free parse
                    // with at least one item, so a failed, empty or no-data download leaves the
                    // stored rows for that date as they were.
                    if (thoughtsArrayList.size() > 0 && !error) {
                        db.deleteGoodThoughts(date);
                        saveDaySpecialDetails(thoughtsArrayList);
                        progressDialog.dismiss();
                    }
                }catch (Exception e){
                    progressDialog.dismiss();
                    System.out.println("Error=>");
                    listener.downloadGoodThoughtsFailed();
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                System.out.println("ERROR=>"+error);
                listener.downloadGoodThoughtsFailed();
            }
        });
        queue.add(stringRequest);
    }
    /**
     * Copies each bean's fields into ContentValues keyed by column name and inserts the rows one
     * at a time; checkGoodThougths decides, per server id, whether insertGoodThoughts gets 1 or 0
     * as its mode argument. Only the value returned by the last insert is kept in flag, so
     * completion depends on that one: with three inserts returning 5, 6 and 0, no completion
     * callback fires. An empty list leaves flag at 0 and calls nothing.
     */
    public void saveDaySpecialDetails(ArrayList<GoodThoughts> goodThoughtsArrayList){
        long flag=0;
        for(int i=0;i<goodThoughtsArrayList.size();i++) {
            String server_id=goodThoughtsArrayList.get(i).getServer_id();
            ContentValues cv = new ContentValues();
            cv.put("date", goodThoughtsArrayList.get(i).getDate());
            cv.put("CategoryName", goodThoughtsArrayList.get(i).getCategoryName());
            cv.put("GoodThoughts", goodThoughtsArrayList.get(i).getGoodThoughts());
            cv.put("Language", goodThoughtsArrayList.get(i).getLanguage());
            cv.put("Inst_Id", goodThoughtsArrayList.get(i).getInst_Id());
            cv.put("UDISE_Code", goodThoughtsArrayList.get(i).getUDISE_Code());
            cv.put("InstHeadMobile", goodThoughtsArrayList.get(i).getInstHeadMobile());
            cv.put("ClassId", goodThoughtsArrayList.get(i).getClassId());
            cv.put("ClassName", goodThoughtsArrayList.get(i).getClassName());
            cv.put("SubjectId", goodThoughtsArrayList.get(i).getSubjectId());
            cv.put("SubjectName", goodThoughtsArrayList.get(i).getSubjectName());
            cv.put("ChapterId", goodThoughtsArrayList.get(i).getChapterId());
            cv.put("ChapterName", goodThoughtsArrayList.get(i).getChapterName());
            cv.put("TopicId", goodThoughtsArrayList.get(i).getTopicId());
            cv.put("TopicName", goodThoughtsArrayList.get(i).getTopicName());
            cv.put("CreatedBy", goodThoughtsArrayList.get(i).getCreatedBy());
            cv.put("CreatedDate", goodThoughtsArrayList.get(i).getCreatedDate());
            cv.put("ModifyBy", goodThoughtsArrayList.get(i).getModifyBy());
            cv.put("ModufyDate", goodThoughtsArrayList.get(i).getModufyDate());
            cv.put("Imei", goodThoughtsArrayList.get(i).getImei());
            cv.put("UniqueId", goodThoughtsArrayList.get(i).getUniqueId());
            cv.put("serverid", goodThoughtsArrayList.get(i).getServer_id());
            if (db.checkGoodThougths(server_id)){
                flag = db.insertGoodThoughts(cv, 1, server_id);
            } else {
                flag = db.insertGoodThoughts(cv, 0, server_id);
            }
        }
        if(flag>0){
            listener.downloadGoodThoughtsCompleted();
        }
    }

    /**
     * The listener is called from Volley's response and error listeners. No method of it is called
     * when the array is empty or when the last insert returns 0 or less.
     */
    public interface OnGoodThougthsDataDownload{
        void downloadGoodThoughtsCompleted();
        void downloadGoodThoughtsNoData();
        void downloadGoodThoughtsFailed();
    }
}
