/*
 * Lets the user report a problem with a test question by picking a report type, writing a
 * description and submitting. At startup it reads the question, the test and the mode from the
 * intent, and reads the registered user's name and number from the local database. onClick
 * validates the form, builds one flat map, serializes it with Gson as a one-element JSON array,
 * and posts it with Ion. The server's "Error" value then decides whether a success dialog or a
 * failure dialog is shown.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.app.shared.GetImeiClass;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.ts.testset.database.DBAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityQuetionDoute extends AppCompatActivity implements View.OnClickListener {
RadioGroup radioGroupReportType;
RadioButton radioButtonReportIncorrectQuetion,radioButtonReportIncorrectAnswer,radioButtonReportIncorrectImage;
DBAdapter dbAdapter;
Button reportbutton;
EditText edit_txt_description;
GetImeiClass imeiClass;
    /**
     * SOURCE is sent as "Mode". hinumber comes from the "ihnumber" extra and is sent as
     * "HmMobileNo".
     */
    String SOURCE,ImeiNo,usermobileno,hinumber,filecode;
    /**
     * Defaults to 0 when the intent carries no "quetion_no". It is sent as a string under
     * "questionid".
     */
    int questionno;
/**
 * Read once in initIds from the local registration data. They are sent as "Fistname", "LastName"
 * and "MobileNo".
 */
String fname,lname,loginnumber;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quetion_doute);
        ActionBar supportActionBar = getSupportActionBar();
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        initIds();
        getIntentValues();

    }

    private void getIntentValues() {
        usermobileno=getIntent().getStringExtra("user_mobile_no");
        hinumber=getIntent().getStringExtra("ihnumber");
        questionno=getIntent().getIntExtra("quetion_no",0);
        filecode=getIntent().getStringExtra("test_id");
        SOURCE=getIntent().getStringExtra("SOURCE");

    }

    /**
     * Opens the database only long enough to read the registered user's details, then closes it,
     * so dbAdapter is closed after startup. The IMEI is also read once here and reused for every
     * report.
     */
    private void initIds() {
        radioGroupReportType=findViewById(R.id.radioGroupReportType);
        radioButtonReportIncorrectQuetion=findViewById(R.id.radioButtonReportIncorrectQuetion);
        radioButtonReportIncorrectAnswer=findViewById(R.id.radioButtonReportIncorrectAnswer);
        radioButtonReportIncorrectImage=findViewById(R.id.radioButtonReportIncorrectImage);
        edit_txt_description=findViewById(R.id.edit_txt_description);
        imeiClass=new GetImeiClass(ActivityQuetionDoute.this);
        ImeiNo=imeiClass.getIMEINumber();
        dbAdapter=new DBAdapter(ActivityQuetionDoute.this);
        dbAdapter.open();
         fname=dbAdapter.getFirstNameReg();
        lname=dbAdapter.getLastNameReg();
        loginnumber=dbAdapter.getRegistredUserNo();
        dbAdapter.close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
      int id = item.getItemId();
      switch (id){
          case android.R.id.home:{
              onBackPressed();
          }
          break;
      }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
          // validate guarantees that a report type is checked, so the lookup below never receives
          // -1.
          if(validate()==true){
              final ProgressDialog pDialog;
              pDialog = new ProgressDialog(ActivityQuetionDoute.this);
              pDialog.setMessage("Please wait...");
              pDialog.setIndeterminate(false);
              pDialog.setCancelable(false);
              pDialog.show();
              RadioButton radioButtonReportType=findViewById(radioGroupReportType.getCheckedRadioButtonId());
              String Reporttype=radioButtonReportType.getText().toString();
              String ReportDesc=edit_txt_description.getText().toString();
              HashMap<String,String> emd_data=new HashMap<>();
              emd_data.put("Reporttype",Reporttype);
              emd_data.put("imeiNo",ImeiNo);
              emd_data.put("ReportDesc",ReportDesc);
              emd_data.put("usermobno",usermobileno);
              emd_data.put("MobileNo",loginnumber);
              emd_data.put("HmMobileNo",hinumber);
              emd_data.put("questionid",String.valueOf(questionno));
              emd_data.put("TestId",filecode);
              emd_data.put("Fistname",fname);
              emd_data.put("LastName",lname);
              emd_data.put("Mode",SOURCE);
              // The date is sent as day-month-year with two-digit day and month, taken from the
              // device clock.
              SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
              String insertDate=sdf.format(new Date());
              emd_data.put("inserteddate",insertDate);
              // Every report carries the same fixed "Id" value.
              emd_data.put("Id","69");
              Gson gs=new Gson();
              List<HashMap<String,String>> map= new ArrayList<>();
              map.add(emd_data);
              // Wrapping the map in a list makes the body a JSON array holding one object, for
              // example [{"Reporttype":"...","TestId":"..."}].
              String st=gs.toJson(map);
              Log.d("req string",st);

              Builders.Any.F f= Ion.with(ActivityQuetionDoute.this)
                      .load("https://api.reports.example/ReportService.svc/UploadReportQuestion/UploadReportQuestionData")
                      .setStringBody(st);
                  f.asString().setCallback(new FutureCallback<String>() {
                      @Override
                      public void onCompleted(Exception e, String result) {
                          // The dialog is dismissed before any branch runs, so it closes on
                          // success, on failure and on parse errors alike.
                          pDialog.dismiss();
                          try {
                              // A null result means the request failed, with the failure in e.
                              // Both that case and a body without the result key lead to the
                              // failure dialog.
                              if(result!= null && result.contains("UploadReportQuestionResult")) {
                                  if (result.contains("UploadReportQuestionResult")) {
                                      JSONObject jsonObject = new JSONObject(result);
                                      JSONArray jsonArray = jsonObject.getJSONArray("UploadReportQuestionResult");
                                      // The last entry's "Error" decides the outcome
                                      String error = "";
                                      // With an empty array, error stays "". That is not "null",
                                      // so an empty result counts as a failure.
                                      for (int i = 0; i < jsonArray.length(); i++) {
                                          JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                          error = jsonObject1.getString("Error");
                                      }
                                      // A JSON null in "Error" reads back through getString as the
                                      // string "null", so that string marks success.
                                      if (error.equals("null")) {
                                          AlertDialog.Builder builder = new AlertDialog.Builder(ActivityQuetionDoute.this);
                                          builder.setTitle("Question Report");
                                          builder.setMessage("Question Report Submitted Successfully");
                                          builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                  dialog.dismiss();
                                                  // Clearing the description after a success means
                                                  // that pressing submit again fails validation until
                                                  // new text is entered. The selected report type is
                                                  // kept.
                                                  edit_txt_description.setText("");
                                              }
                                          });
                                          AlertDialog alert = builder.create();
                                          alert.show();

                                      } else {
                                          AlertDialog.Builder builder = new AlertDialog.Builder(ActivityQuetionDoute.this);
                                          builder.setTitle("Question Report");
                                          builder.setMessage("Question Report Submition failed,Please try again later..");
                                          builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                              @Override
                                              public void onClick(DialogInterface dialog, int which) {
                                                  dialog.dismiss();

                                              }
                                          });
                                          AlertDialog alert = builder.create();
                                          alert.show();
                                      }
                                  }
                              }else{
                                  AlertDialog.Builder builder = new AlertDialog.Builder(ActivityQuetionDoute.this);
                                  builder.setTitle("Question Report");
                                  builder.setMessage("Question Report Submition failed,Please try again later..");
                                  builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                      @Override
                                      public void onClick(DialogInterface dialog, int which) {
                                          dialog.dismiss();

                                      }
                                  });
                                  AlertDialog alert = builder.create();
                                  alert.show();
                              }
                          } catch (JSONException e1) {
                              AlertDialog.Builder builder = new AlertDialog.Builder(ActivityQuetionDoute.this);
                              builder.setTitle("Question Report");
                              builder.setMessage("Question Report Submition failed,Please try again later..");
                              builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

                                  @Override
                                  public void onClick(DialogInterface dialog, int which) {
                                      dialog.dismiss();

                                  }
                              });
                              AlertDialog alert = builder.create();
                              alert.show();
                              e1.printStackTrace();
                          }

                      }
                  });
          }else {
              Toast.makeText(ActivityQuetionDoute.this,"Enter Details",Toast.LENGTH_SHORT).show();
          }
    }

    /**
     * Both checks always run. An empty description or an unchecked report type makes the form
     * invalid. A description made only of spaces still passes.
     */
    private boolean validate() {
        boolean  valid=true;
        String description=edit_txt_description.getText().toString();
        if(description.equals("")){
            valid=false;
        }
        int selected =radioGroupReportType.getCheckedRadioButtonId();
        if(selected==-1){
            valid=false;
        }
        return valid;
    }
}
