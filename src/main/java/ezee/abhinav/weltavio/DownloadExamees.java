/*
 * Lets a user look up a request code, fill in the QP, batch, center and assessor fields for it,
 * download the matching examinees from a web service, and list the stored examinees. The search
 * icon first tries the local request table; otherwise it fetches the request over HTTP with Ion,
 * stores it, and fills the fields from the stored row. The download button sends the four field
 * values with Volley and turns each error-free JSON entry into an Examee. It then replaces the
 * local examinee table with them before leaving the screen. The show button resolves the four
 * codes for the request code from the database and binds the matching stored examinees to the
 * RecyclerView.
 */
package ezee.abhinav.weltavio;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.RequestDetails;
import ezee.abhinav.customadapter.AdapterExameeList;
import ezee.app.model.Examee;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadExamees extends AppCompatActivity implements View.OnClickListener {
    /**
     * Form fields for the request code and for the four lookup codes used by both the download and
     * the local listing.
     */
    EditText edit_qpCode,edit_centerCode,edit_assosor,edit_batchCode,edit_req_code;
    ImageView imgv_search;
    Button btn_downloadList,btn_show;
    RecyclerView recv_details;
    /**
     * Examinees parsed from the last download response; cleared at the start of each download and
     * written out by saveExameeDetailsLocally.
     */
    ArrayList<Examee> al_examee;
    /**
     * One dialog shared by the download and the save step.
     */
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_examees);
        getIds();
    }

    /**
     * Binds views and listeners; the action bar calls are wrapped because getSupportActionBar
     * returns null when the theme has no action bar.
     */
    public void getIds(){
        try {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.downloadExamees));
        }catch (Exception e){}

        edit_qpCode=findViewById(R.id.edit_qpCode);
        edit_centerCode=findViewById(R.id.edit_centerCode);
        edit_batchCode=findViewById(R.id.edit_batchCode);
        edit_assosor=findViewById(R.id.edit_accessor);
        imgv_search=findViewById(R.id.imgv_search);
        imgv_search.setOnClickListener(this);

        edit_req_code=findViewById(R.id.edit_req_code);
        recv_details=findViewById(R.id.recv_details);
        btn_downloadList=findViewById(R.id.btn_downloadList);
        btn_downloadList.setOnClickListener(this);
        btn_show=findViewById(R.id.btn_show);
        btn_show.setOnClickListener(this);
        al_examee=new ArrayList<>();
        progressDialog=new ProgressDialog(this);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id=item.getItemId();
        if(id==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each call builds its own request queue and stops it in either callback, so a queue lives for
     * one request only. Every parameter goes through Uri.encode, so a code containing '&' or
     * spaces stays inside its own query parameter.
     */
    public void getDataFromServer(final String QPCode,final String BatchCode,final String CenterCode,final String AssessorMobileNo){
        al_examee.clear();
        progressDialog.setMessage("Downloading...");
        progressDialog.show();
        final RequestQueue requestQueue = Volley.newRequestQueue(this);
        String url = "http://json.weltavio.example/EZEEService.svc/DownloadConductExam?QPCode="+Uri.encode(QPCode)+"&CenterCode="+Uri.encode(CenterCode)+"&BatchCode="+Uri.encode(BatchCode)+"&AssessorMobileNo="+Uri.encode(AssessorMobileNo);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestQueue.stop();
                try {
                    progressDialog.dismiss();

                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("DownloadConductExamResult");
                    // er and nd keep only the last entry's values, so the outcome checks below are
                    // decided by the final element. With an empty array both stay empty, no branch
                    // runs, and the dialog is simply dismissed.
                    String er="";
                    String nd="";
                    for(int i=0; i<jsonArray.length(); i++){
                        JSONObject obj = jsonArray.getJSONObject(i);

                        er=obj.getString("Error");
                        nd=obj.getString("NoData");
                        // The service sends the literal text "null" when there is no error;
                        // entries with any other Error value are skipped.
                        if(er.equals("null")){
                            String returnedQPCode = obj.getString("QPCode");
                            String returnedCenterCode = obj.getString("CenterCode");
                            String returnedBatchCode = obj.getString("BatchCode");
                            String returnedUserId = obj.getString("UserId");
                            String returnedFirstName = obj.getString("FirstName");
                            String returnedLastName = obj.getString("LastName");
                            String returnedPassword = obj.getString("Password");
                            String returnedExamData = obj.getString("ExamDate");
                            String returnedAadharCardNo = obj.getString("AadharCardNo");
                            String returnedExamGroupID = obj.getString("ExamGroupId");
                            String returnedExamTypeId = obj.getString("ExamTypeId");
                            String returnedAssessorMobileNo = obj.getString("AssessorMobileNo");
                            String returnedServerId = obj.getString("ServerId");
                            // The States value is remapped: "2" becomes "1" and every other value
                            // becomes "2".
                            String serverid=obj.getString("States");
                            if(serverid.equals("2")){
                                serverid="1";
                            }else {
                                serverid="2";
                            }

                            Examee examee=new Examee(returnedQPCode,returnedCenterCode,returnedBatchCode,returnedUserId,returnedFirstName,
                                    returnedLastName,returnedPassword,returnedExamData,returnedAadharCardNo,returnedAssessorMobileNo,returnedServerId,returnedExamGroupID,returnedExamTypeId,serverid);
                            al_examee.add(examee);
                        }
                    }

                    // Saving happens only when the last entry has neither an error nor a no-data
                    // code. NoData "107" and Error "105" each leave the screen with their own
                    // message, and any other combination only dismisses the dialog.
                    if(er.equals("null") && nd.equals("null")){
                        saveExameeDetailsLocally();
                        Toast.makeText(DownloadExamees.this,"Download Success",Toast.LENGTH_SHORT).show();
                        onBackPressed();
                    }else if(nd.equals("107")){
                        onBackPressed();
                        Toast.makeText(DownloadExamees.this,"Data  Not Available",Toast.LENGTH_SHORT).show();
                    }else if(er.equals("105")){
                        onBackPressed();
                        Toast.makeText(DownloadExamees.this,"Data Downloading failed ",Toast.LENGTH_SHORT).show();
                    }
                }catch(JSONException e){
                    progressDialog.dismiss();
                    Toast.makeText(DownloadExamees.this,"parse error", Toast.LENGTH_SHORT).show();
                }
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestQueue.stop();
                progressDialog.dismiss();
                Toast.makeText(DownloadExamees.this,""+error, Toast.LENGTH_SHORT).show();
            }
        });
        requestQueue.add(stringRequest);

    }
    /**
     * Deletes every stored examinee before inserting the downloaded ones, so the table holds only
     * the latest download; with an empty list it ends up empty.
     */
    public void saveExameeDetailsLocally(){
        DBAdapter dbAdapter=new DBAdapter(this);

        dbAdapter.open();
        dbAdapter.deleteExameeData();
        progressDialog.setMessage("Saving...");
        progressDialog.show();

        for(int i=0;i<al_examee.size();i++){
            dbAdapter.addExamee(al_examee.get(i));

        }

        progressDialog.dismiss();
        dbAdapter.close();

    }

    /**
     * Handles three views by id; the checks are separate ifs, but a view has one id, so one branch
     * runs per click.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.btn_downloadList){
            // Connectivity is checked before validation. validate looks only at the request code,
            // so the four lookup fields are sent as typed, even when empty.
            if(checkConnectivity()){
                if(validate()){
                    getDataFromServer(edit_qpCode.getText().toString(),edit_batchCode.getText().toString(),edit_centerCode.getText().toString(),edit_assosor.getText().toString());

                }
            }
            else {
                Toast.makeText(this,"Connect to internet",Toast.LENGTH_SHORT).show();
            }
        }
        if(v.getId()==R.id.btn_show){
            if(validate()){
                DBAdapter dbAdapter=new DBAdapter(this);
                dbAdapter.open();

                // These lookups use the request code untrimmed, while the search icon trims it;
                // only the returned codes are trimmed before the query.
                String strQpcode=dbAdapter.getQRcode(edit_req_code.getText().toString());
                String strCentercode=dbAdapter.getCentercode(edit_req_code.getText().toString());
                String batchcode=dbAdapter.getBatchcode(edit_req_code.getText().toString());
                String assesorcode=dbAdapter.getAssesorcode(edit_req_code.getText().toString());
                dbAdapter.close();
                getExistingDetailsFromDB(strQpcode.trim(),strCentercode.trim(),batchcode.trim(),assesorcode.trim());

            }
        }
        if(v.getId()==R.id.imgv_search){
            final ProgressDialog pd=new ProgressDialog(this);
            final DBAdapter dbAdapter=new DBAdapter(this);
            dbAdapter.open();
            // A request already stored locally fills the form with no network call.
            RequestDetails requestDetails=dbAdapter.getRequestDetailsByReqId(edit_req_code.getText().toString().trim());
            if(requestDetails!=null) {
                edit_qpCode.setText(requestDetails.getQpId());
                edit_batchCode.setText(requestDetails.getBatchId());
                edit_centerCode.setText(requestDetails.getCenterCode());
                edit_assosor.setText(requestDetails.getAssesor_MobileNo());
                dbAdapter.close();
            }else {
                if(checkConnectivity()){
                    pd.setMessage("Getting request details");
                    pd.show();

                    // The emptiness check runs after the dialog is shown, so an empty code shows
                    // the field error and dismisses the dialog again.
                    if(edit_req_code.getText().toString().trim().equals("")){
                        pd.dismiss();
                        edit_req_code.setError("enter request code");
                        dbAdapter.close();
                    }else {
                        String url="http://json.weltavio.example/EZEEService.svc/DownloadRegstration_Id?Reg_Id="+Uri.encode(edit_req_code.getText().toString().trim());
                        Ion.with(this)
                                .load(url)
                                .asString()
                                .setCallback(new FutureCallback<String>() {
                                    @Override
                                    public void onCompleted(Exception e, String result) {
                                        // request failed, nothing to parse
                                        if(e!=null || result==null){
                                            pd.dismiss();
                                            Toast.makeText(DownloadExamees.this,""+e,Toast.LENGTH_SHORT).show();
                                            dbAdapter.close();
                                            return;
                                        }
                                        // Only the first array element is read. Its NoData "107"
                                        // is checked before its Error "105"; anything else is
                                        // treated as a valid request row.
                                        try {
                                            JSONObject jsonObject=new JSONObject(result);
                                            JSONArray jsonArray=jsonObject.getJSONArray("DownloadRegstration_IdResult");
                                            JSONObject jsonObject1=jsonArray.getJSONObject(0);
                                            String error=jsonObject1.getString("Error");
                                            String nodata=jsonObject1.getString("NoData");
                                            if(nodata.equals("107")){
                                                pd.dismiss();
                                                Toast.makeText(DownloadExamees.this,"No data found",Toast.LENGTH_SHORT).show();
                                            }else if(error.equals("105")){
                                                pd.dismiss();
                                                Toast.makeText(DownloadExamees.this,"Server Error 105",Toast.LENGTH_SHORT).show();
                                            }else {
                                                String SCC_Id=jsonObject1.getString("SCC_Id");
                                                String JobRole_Id=jsonObject1.getString("JobRole_Id");
                                                String QP_Id=jsonObject1.getString("QP_Id");
                                                String CenterCode=jsonObject1.getString("CenterCode");
                                                String Batch_Id=jsonObject1.getString("Batch_Id");
                                                String Assessor_Mobile=jsonObject1.getString("Assessor_Mobile");
                                                String Test_Id=jsonObject1.getString("Test_Id");
                                                String CreatedBy=jsonObject1.getString("CreatedBy");
                                                String CreatedDate=jsonObject1.getString("CreatedDate");
                                                String ServerId=jsonObject1.getString("ServerId");
                                                RequestDetails requestDetails=new RequestDetails(SCC_Id,JobRole_Id,QP_Id,CenterCode,Batch_Id,Assessor_Mobile,Test_Id,CreatedBy,CreatedDate,ServerId);
                                                // The form is filled from the row read back from the
                                                // database, not from the parsed values, and only
                                                // when the insert returns a positive result.
                                                long l=dbAdapter.addRequestDetails(requestDetails);
                                                if(l>0){
                                                    RequestDetails requestDetails1=dbAdapter.getRequestDetailsByReqId(edit_req_code.getText().toString().trim());
                                                    if(requestDetails1!=null){
                                                        edit_qpCode.setText(requestDetails1.getQpId());
                                                        edit_batchCode.setText(requestDetails1.getBatchId());
                                                        edit_centerCode.setText(requestDetails1.getCenterCode());
                                                        edit_assosor.setText(requestDetails1.getAssesor_MobileNo());
                                                    }

                                                }
                                                pd.dismiss();

                                            }

                                        } catch (JSONException jsonException) {
                                            jsonException.printStackTrace();
                                            pd.dismiss();
                                            Toast.makeText(DownloadExamees.this,"parse error",Toast.LENGTH_SHORT).show();
                                        }
                                        // The adapter stays open until this asynchronous callback
                                        // finishes; the failure, parse and success paths each
                                        // close it once.
                                        dbAdapter.close();

                                    }
                                });
                    }
                }else {
                    Toast.makeText(this,"Connect to internet",Toast.LENGTH_SHORT).show();
                    dbAdapter.close();
                }

            }
        }
    }
    /**
     * Checks network types 0 and 1, ConnectivityManager's mobile and Wi-Fi constants, and treats a
     * null NetworkInfo as not connected.
     */
    private boolean checkConnectivity() {
        boolean connectionAvailable = false;

        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo mobileInfo = conMgr.getNetworkInfo(0);
        NetworkInfo wifiInfo = conMgr.getNetworkInfo(1);
        if ((mobileInfo != null && mobileInfo.isConnected())
                || (wifiInfo != null && wifiInfo.isConnected())) {
            connectionAvailable = true;
        }
        return connectionAvailable;
    }
    /**
     * Reads the stored examinees that match all four codes and binds them with a vertical,
     * non-reversed LinearLayoutManager. An empty result still replaces the adapter, and a toast
     * asks the user to download.
     */
    public void getExistingDetailsFromDB(String qpcode,String centercode,String batchcode,String asessorcode){
        DBAdapter dbAdapter=new DBAdapter(this);
        dbAdapter.open();
        ArrayList<Examee> exameeList=dbAdapter.getAllExameeByIds(qpcode,centercode,batchcode,asessorcode);
        dbAdapter.close();

        RecyclerView.LayoutManager mLayoutManager=new LinearLayoutManager(getApplicationContext(),1,false);
        AdapterExameeList adapter=new AdapterExameeList(exameeList,this);
        recv_details.setLayoutManager(mLayoutManager);
        recv_details.setAdapter(adapter);
        if(exameeList.size()==0){
            Toast.makeText(this,"No records found\nPlease download",Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Only the request code is checked, and only for exact emptiness, so a code made of spaces
     * passes.
     */
    private boolean validate() {
        if(edit_req_code.getText().toString().equals("")){
            Toast.makeText(this,"Enter Request Code",Toast.LENGTH_SHORT).show();
            return  false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
