/*
 * Downloads the exam definitions for a user, teacher, class, exam and user type in the medium
 * stored locally, and saves each exam's settings under an exam id derived from the class. The
 * constructor opens the database and shows a dialog. doInBackground rewrites the requested exam id
 * by class, runs a blocking GET and returns the body, "" or "error". onPostExecute dismisses the
 * dialog, parses the body, inserts the rows and sends handler message 3, whose obj is null on
 * success and a text otherwise.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

public class DownloadTestDetailsNew extends AsyncTask<String, Void, String> {

    public static final String REQUEST_METHOD = "GET";
    public static final String REGULAR_QUESTION_PAPER = "0";
    /**
     * Both timeouts are in milliseconds, so each one is 15 seconds.
     */
    public static final int READ_TIMEOUT = 15000;
    public static final int CONNECTION_TIMEOUT = 15000;
    ProgressDialog progressDialog;
    Handler handler;
    private Context mContext;
    /**
     * Opened in the constructor, read for the medium in doInBackground and closed in
     * onPostExecute; the inserts go through a separate adapter.
     */
    DBAdapter dbAdapter;
    /**
     * examId keeps the caller's exam id even after strings[3] is rewritten for the request, and it
     * is later replaced by the id used for storage.
     */
    private String examId = "";
    private String classId = "";
    private String userType = "";

    public DownloadTestDetailsNew(Context mContext, Activity activity, Handler handler) {
        this.mContext = mContext;
        this.handler = handler;
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait..");
        try {
            // The dialog is shown only if the activity is not finishing, and any exception from
            // show is ignored.
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected String doInBackground(String... strings) {
        int responseCode;
        URL url;
        HttpURLConnection connection = null;
        String result;
        StringBuilder sb = new StringBuilder();
        // The arguments are user mobile, teacher mobile, class id, exam id and user type. These
        // reads sit outside the try block, so fewer than five arguments throws instead of
        // returning "error".
        classId = strings[2];
        examId = strings[3];
        userType = strings[4];
        try {
            // Classes 11, 188 and 189 first request exam "96".
            if (strings[2].equals("11") || strings[2].equals("188") || strings[2].equals("189")) {
                strings[3] = "96";
            }
            // For classes 9 to 14, class 9 with exam "224" keeps it. Otherwise the caller's
            // original id is kept only if it contains 96, 98 or 99, and any other id becomes "88".
            // For class 11 with exam "5", the request goes to "96", then to "88", because "5"
            // contains none of the three.
            if (strings[2].equals("9") ||
                    strings[2].equals("10") || strings[2].equals("11") || strings[2].equals("12")
                    || strings[2].equals("13") || strings[2].equals("14")) {
                if (strings[2].equals("9") && strings[3].equals("224")) {
                    strings[3] = "224";
                } else {
                    if (examId.contains("96") || examId.contains("98") || examId.contains("99")) {

                    } else {
                        strings[3] = "88";
                    }
                }
            }
            // This remapping takes effect only for classes outside the rules above, because for
            // classes 9 to 14 "1100" has already become "88".
            if (strings[3].equals("1100")) {
                strings[3] = "110";
            }

            // The medium is read on the background thread through the adapter opened in the
            // constructor.
            String currentMedium = dbAdapter.getMedium();

            String url_url = "http://json.exam-service.example/EZEEService.svc/DownloadExamDefineMediumWise?" + "UserMobileNo=" + strings[0]
                    + "&TeacherMobileNo=" + strings[1]
                    + "&classId=" + strings[2]
                    + "&examid=" + strings[3]
                    + "&Usertype=" + strings[4]
                    + "&Medium=" + currentMedium;
            url = new URL(url_url);
            System.out.println(url_url);

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(REQUEST_METHOD);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.connect();
            responseCode = connection.getResponseCode();
            System.out.println("Response code: " + responseCode);
            // A non-200 status returns "" and an exception returns "error". Neither contains the
            // result key, so both produce the failure message.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                try {
                    while ((line = br.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    // The finally block closes the reader even if readLine throws.
                    br.close();
                }
                result = sb.toString();
            } else {
                result = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "error";
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
        } finally {
            try {
                // The dialog reference is dropped and the constructor's adapter is closed before
                // parsing starts.
                progressDialog = null;
                dbAdapter.close();
                Log.i("DATA REACH SUCCESS.......!!!", " " + result);
                if (result.contains("DownloadExamDefineMediumWiseResult")) {
                    JSONObject root = new JSONObject(result);
                    // The value is read as a string and parsed again as an array, which works
                    // whether the server sends an array or a string that holds one.
                    String strExam = root.getString("DownloadExamDefineMediumWiseResult");
                    JSONArray examArray = new JSONArray(strExam);
                    DBAdapter dbAdapter = new DBAdapter(mContext);
                    dbAdapter.open();
                    // The stored exam id depends only on the class. The first chain sets 96, 960,
                    // 961 or 962 for classes 9, 12, 188 and 189, and the second keeps 96 and 960
                    // because they contain "96". Classes 10, 11, 13 and 14 get 886, 887, 889 and
                    // 8810, and any other class keeps the caller's exam id; class 10, for example,
                    // is stored as 886.
                    if (classId.equals("9")) {
                        examId = "96";
                    } else if (classId.equals("12")) {
                        examId = "960";
                    } else if (classId.equals("188")) {
                        examId = "961";
                    } else if (classId.equals("189")) {
                        examId = "962";
                    }
                    if (classId.equals("9")) {
                        if (examId.contains("96")) {
                        } else {
                            examId = "885";
                        }
                    } else if (classId.equals("10")) {
                        examId = "886";
                    } else if (classId.equals("11")) {
                        examId = "887";
                    } else if (classId.equals("12")) {
                        if (examId.contains("96")) {
                        } else {
                            examId = "888";
                        }
                    } else if (classId.equals("13")) {
                        examId = "889";
                    } else if (classId.equals("14")) {
                        examId = "8810";
                    }
                    String Error = "", NoData = "";
                    // Every element is inserted whatever its Error or NoData values, and only the
                    // last element's values reach the check below.
                    for (int exam = 0; exam < examArray.length(); exam++) {
                        JSONObject examObject = examArray.getJSONObject(exam);
                        Error = examObject.getString("Error");
                        NoData = examObject.getString("NoData");
                        dbAdapter.insertExamDetails(examId, classId, examObject.getString("Test_ID"), examObject.getString("Exam_Duration"),
                                examObject.getString("MarkCorrA"), examObject.getString("MarkPass"), examObject.getString("NegativeMark"),
                                examObject.getString("MarkforNegative"), examObject.getString("TypeofTest"), examObject.getString("Exam_date"));
                    }
                    dbAdapter.close();
                    // A JSON null read with getString comes back as the text "null". With an empty
                    // array both values stay "", and no message is sent; the same happens for
                    // codes other than 105 and 107.
                    if (Error.equals("null") && NoData.equals("null")) {
                        handler.obtainMessage(3).sendToTarget();
                    } else {
                        if (Error.equals("105")) {
                            handler.obtainMessage(3, "Teacher mobile no. is not register").sendToTarget();
                        } else if (NoData.equals("107")) {
                            handler.obtainMessage(3, "Teacher mobile no. is not register").sendToTarget();
                        }
                    }
                } else {
                    handler.obtainMessage(3, "Unable to download test details").sendToTarget();
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.obtainMessage(3, "Unable to download test details").sendToTarget();
            }
        }

    }
}
