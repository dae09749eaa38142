/*
 * Shows a "Report Question" dialog for one test question and posts the user's report to a web
 * service. The caller builds it with the question's identifiers and then calls
 * quetionReportSetting, which inflates the layout, reads the registered user's name and number
 * from DBAdapter and shows the dialog. The dialog's Submit button runs submitReport, which
 * validates the form, sends a one-element JSON array through Ion and shows a success or failure
 * alert based on the reply. The report dialog closes only on success, so after a failure the user
 * can edit and send again.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.shared.GetImeiClass;
import com.google.gson.Gson;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.General.weltaVioMethod;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuetionReportDialog {
    RadioButton radioButtonReportIncorrectQuetion,
            radioButtonReportIncorrectAnswer,
            radioButtonReportIncorrectImage
            ;
    RadioGroup radioGroupReportType;
    EditText edit_txt_description;
    Button reportbutton;

    private AlertDialog.Builder builder;
    private AlertDialog dialogx;
    private View view;
    Context mContext;
    Activity activity;
    GetImeiClass imeiClass;
    String ImeiNo, loginnumber, fname, lname;
    DBAdapter dbAdapter;

    int qid;
    /**
     * These values come from the caller and are copied into the request as they are, without
     * checks.
     */
    String filecode, hinumber, sno, SOURCE,usermobileno;

    public QuetionReportDialog(Context context, Activity activity,
                               String filecode, String hinumber, String sno, int qid,
                               String SOURCE,String usermobileno) {
        this.mContext = context;
        this.activity = activity;
        this.filecode = filecode;
        this.hinumber = hinumber;
        this.sno = sno;
        this.qid = qid;
        this.SOURCE = SOURCE;
        this.usermobileno=usermobileno;
    }

    /**
     * This must be called before submitReport, which relies on the views and on dialogx set up
     * here.
     */
    public void quetionReportSetting() {
        builder = new AlertDialog.Builder(mContext).setTitle("Report Question");
        view = LayoutInflater.from(mContext).inflate(R.layout.activity_quetion_doute, null);
        builder.setView(view);
        initIds();
    }

    private void initIds() {
        radioGroupReportType = view.findViewById(R.id.radioGroupReportType);
        radioButtonReportIncorrectQuetion = view.findViewById(R.id.radioButtonReportIncorrectQuetion);
        radioButtonReportIncorrectAnswer = view.findViewById(R.id.radioButtonReportIncorrectAnswer);
        radioButtonReportIncorrectImage = view.findViewById(R.id.radioButtonReportIncorrectImage);
        edit_txt_description = view.findViewById(R.id.edit_txt_description);
        // the layout's own Submit is ActivityQuetionDoute's; the dialog's Submit below sends the report
        view.findViewById(R.id.reportbutton).setVisibility(View.GONE);

        // ImeiNo is read here, but the request's imeiNo field takes its value from
        // weltaVioMethod.getDeviceUniqueId instead.
        imeiClass = new GetImeiClass(mContext);
        ImeiNo = imeiClass.getIMEINumber();

        // The database is opened for each dialog to read the registered user's first name, last
        // name and number.
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();

        fname = dbAdapter.getFirstNameReg();
        lname = dbAdapter.getLastNameReg();
        loginnumber = dbAdapter.getRegistredUserNo();


        // The builder gets a null listener and the real one is set on the Button after show().
        // getButton returns null until the dialog is shown, and a listener set this way replaces
        // the default handling that dismisses the dialog on every click, so a failed validation
        // keeps the dialog open.
        builder.setPositiveButton("Submit", null);
        dialogx = builder.create();
        dialogx.show();
        dialogx.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReport();
            }
        });
    }

    public void submitReport() {
        if (validate()) {

            // Not cancelable, so the user cannot dismiss it; the Ion callback dismisses it first,
            // on both success and failure.
            final ProgressDialog pDialog = new ProgressDialog(activity);
            pDialog.setMessage("Please wait...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(false);
            pDialog.show();


            String ReportType = "", ReportDescription;

            int selectedId = radioGroupReportType.getCheckedRadioButtonId();
            // validate has already confirmed that a radio button is checked, so this lookup finds
            // a view; its label text is sent as the report type.
            RadioButton radioButtonReportType = dialogx.findViewById(selectedId);

            ReportType = radioButtonReportType.getText().toString();
            ReportDescription = edit_txt_description.getText().toString();

            // The keys are the service's field names, spelled exactly as used here; all values are
            // strings, so a qid of 7 is sent as "questionid":"7".
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("Reporttype", ReportType);
            map.put("imeiNo", weltaVioMethod.getDeviceUniqueId(mContext));
            map.put("ReportDesc", ReportDescription);
            map.put("usermobno", usermobileno);
            map.put("MobileNo", loginnumber);
            map.put("HmMobileNo", hinumber);
            map.put("Sno", sno);
            map.put("questionid", String.valueOf(qid));
            map.put("TestId", filecode);
            map.put("Fistname", fname);
            map.put("LastName", lname);
            map.put("Mode", SOURCE);
            // The date is sent as day-month-year, with two digits for day and month and four for
            // the year, in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            String currentDateandTime = sdf.format(new Date());
            map.put("inserteddate", currentDateandTime);
            map.put("Id", "69");

            // Gson turns the one-map list into a JSON array holding a single object of string
            // fields, and that text is the request body.
            Gson g = new Gson();
            ArrayList<HashMap<String, String>> m = new ArrayList<HashMap<String, String>>();
            m.add(map);
            String req = g.toJson(m);
            Log.d("req string", req);

            // The request is asynchronous: submitReport returns at once and the callback below
            // handles the reply.
            Ion.with(mContext)
                    .load("http://json.service.example/QuestionService.svc/UploadReportQuestion1/UploadReportQuestionData")
                    .setStringBody(req)
                    .asString()
                    .setCallback(new FutureCallback<String>() {
                        @Override
                        public void onCompleted(Exception e, String result) {
                            pDialog.dismiss();
                            try {
                                // A null result, as when the request fails, shows the failure
                                // alert; the exception e itself is not examined.
                                if (result != null && result.contains("UploadReportQuestion1Result")) {
                                    if (result.contains("UploadReportQuestion1Result")) {
                                        JSONObject Jobject = new JSONObject(result);
                                        JSONArray Jarray = Jobject.getJSONArray("UploadReportQuestion1Result");
                                        String error = "";
                                        // Only the last element's Error value is kept; an empty
                                        // array leaves error as "" and is treated as a failure.
                                        for (int i = 0; i < Jarray.length(); i++) {
                                            JSONObject object = Jarray.getJSONObject(i);
                                            error = object.getString("Error");
                                        }

                                        // Success is the literal text "null", because org.json's
                                        // getString turns a JSON null into that string, so a reply
                                        // such as {"UploadReportQuestion1Result":[{"Error":null}]}
                                        // passes.
                                        if (error.equals("null")) {
                                            // Only success closes the report dialog; on failure it
                                            // stays open with the user's input intact.
                                            dialogx.dismiss();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                            builder.setTitle("Report Question");
                                            builder.setMessage("Question Reportted Successfully");
                                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        } else {

                                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                            builder.setTitle("Report Question");
                                            builder.setMessage("Report Question Submition failed,Please try again later..");
                                            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                }
                                            });
                                            builder.create().show();
                                        }


                                    }


                                } else {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                    builder.setTitle("Report Question");
                                    builder.setMessage("Report Question Submition failed,Please try again later..");
                                    builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                                    builder.create().show();
                                }
                            } catch (JSONException e1) {

                                // Malformed JSON or a missing "Error" key lands here and shows the
                                // same failure alert.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setTitle("Report Question");
                                builder.setMessage("Question Report Submition failed,Please try again later..");
                                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.create().show();
                                e1.printStackTrace();
                            }
                        }
                    });


        } else {
            Toast.makeText(mContext, "Enter Details", Toast.LENGTH_SHORT).show();
        }
    }

    private boolean validate() {
        // A description of only spaces passes, since only the exact empty string is rejected; -1
        // means no radio button is checked.
        if (edit_txt_description.getText().toString().equals("") || radioGroupReportType.getCheckedRadioButtonId() == -1)
            return false;
        else
            return true;
    }
}
