/*
 * Downloads the instruction rows for a test id with a Volley GET, saves each row through DBAdapter
 * and reports the outcome through OnInstructionsDownload. downloadInstructionr shows a blocking
 * progress dialog, queues the request and returns. The response callback stores every valid row as
 * it parses the array, then calls completed. Server flags, parse errors and network errors call
 * failed instead. Each of these paths dismisses the dialog, so the screen stays blocked until a
 * callback runs.
 */
package ezee.abhinav.Services;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.ts.testset.database.DBAdapter;

import ezee.app.model.InstructionModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadInstructions  {

    /**
     * Kept as a field rather than a local so the anonymous callbacks can dismiss it.
     */
    private ProgressDialog progressDialog;
    Activity activity;
    OnInstructionsDownload listener;
    DBAdapter db;


    public DownloadInstructions(Activity activity, OnInstructionsDownload listener) {
        this.activity=activity;
        this.listener=listener;
        db = new DBAdapter(activity);
    }


    public  void downloadInstructionr(String testid) {


        progressDialog = new ProgressDialog(activity);
        // The dialog cannot be cancelled, so only the response or error callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait..");
        progressDialog.show();


        final ArrayList<InstructionModel> al_udiseList = new ArrayList<>();
        al_udiseList.clear();

        // The test id is the only parameter and is appended to a fixed endpoint as given.
        String url = "http://json.quizapp.example/theoryQuestionservice.svc/DownloadInstructionTheory?TestId=" +
                testid;

        System.out.println("Downloading Institute Details => " + url);

        final com.android.volley.RequestQueue requestQueue;
        StringRequest stringRequest;
        // Each call builds its own queue, and whichever callback fires stops it.
        requestQueue = Volley.newRequestQueue(activity);

        stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        requestQueue.stop();
                        InstructionModel bean = new InstructionModel();
                        try {
                            JSONObject j_Main = new JSONObject(response);
                            JSONArray j_Data = j_Main.getJSONArray("DownloadInstructionTheoryResult");

                            boolean isError = false;

                            // Rows are saved one at a time inside the loop, so a flag on a later
                            // row stops the loop after earlier rows are already stored. For
                            // example, with rows 0 and 1 valid and row 2 flagged, two rows are
                            // inserted and failure is still reported.
                            for(int i=0; i<j_Data.length(); i++) {
                                JSONObject j_Curr = j_Data.getJSONObject(i);

                                String error = j_Curr.getString("Error");
                                String noData = j_Curr.getString("NoData");

                                // Error is tested before NoData in each row. Either flag reports
                                // failure and sets isError, so the completed callback is skipped.
                                if(error.equals("105")) {
                                    Toast.makeText(activity, "Server Error", Toast.LENGTH_SHORT).show();
                                    isError = true;
                                    listener.downloadInstructionsFailed();
                                    break;
                                }
                                else if(noData.equals("107")) {
                                    Toast.makeText(activity, "no udise data found", Toast.LENGTH_SHORT).show();
                                    isError = true;
                                    listener.downloadInstructionsFailed();
                                    break;
                                }

                                bean = new InstructionModel();

                                bean.setSERVERID(j_Curr.getString("Id"));
                                bean.setINSTRUCTION(j_Curr.getString("Instruction"));
                                bean.setTESTID(j_Curr.getString("TestId"));
                                bean.setLOGINID(j_Curr.getString("LoginId"));
                                bean.setDEFAULT1(j_Curr.getString("Default1"));
                                bean.setDEFAULTFLAG(j_Curr.getString("defaultFlag"));
                                bean.setTESTNAME(j_Curr.getString("Testname"));
                                bean.setINSTRUCTIONLANGUAGE(j_Curr.getString("Instrulanguage"));
                                bean.setINSTRUCTONIDSET(j_Curr.getString("InstrucIDSet"));

                                // The insert's returned id is ignored, so the success reported
                                // below does not depend on whether the inserts worked.
                                saveToLocalDb(bean);
                            }

                            // An empty array skips the loop and still counts as success, with
                            // nothing stored.
                            if(!isError) {

                                 // The listener runs before the dialog closes, so it sees the
                                 // dialog still showing.
                                 listener.downloadInstructionsCompleted();
                                progressDialog.dismiss();
                            }
                            else
                            {
                                progressDialog.dismiss();
                            }

                        } catch (Exception e) {
                            // A missing key throws here, and rows read before it may already be
                            // saved.
                            System.out.println("Error=>");
                            e.printStackTrace();
                            listener.downloadInstructionsFailed();
                            progressDialog.dismiss();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        requestQueue.stop();
                        System.out.println("ERROR=>" + error);
                        listener.downloadInstructionsFailed();
                        progressDialog.dismiss();
                    }
                }
        );

        requestQueue.add(stringRequest);
    }

    /**
     * Copies every field into a fresh model, inserts it and returns whatever
     * insertInstructionTable returns.
     */
    private long saveToLocalDb(InstructionModel bean) {
        InstructionModel dbBean = new InstructionModel();

        dbBean.setSERVERID(bean.getSERVERID());
        dbBean.setINSTRUCTION(bean.getINSTRUCTION());;
        dbBean.setTESTID(bean.getTESTID());;
        dbBean.setLOGINID(bean.getLOGINID());;
        dbBean.setDEFAULT1(bean.getDEFAULT1());;
        dbBean.setDEFAULTFLAG(bean.getDEFAULTFLAG());;
        dbBean.setTESTNAME(bean.getTESTNAME());;
        dbBean.setINSTRUCTIONLANGUAGE(bean.getINSTRUCTIONLANGUAGE());;
        dbBean.setINSTRUCTONIDSET(bean.getINSTRUCTONIDSET());;



        return db.insertInstructionTable(dbBean);
    }

    /**
     * downloadInstructionr returns before either of these is called.
     */
    public interface OnInstructionsDownload {
        void downloadInstructionsCompleted();
        void downloadInstructionsFailed();
    }
}
