/*
 * Fetches the exam list for one class from a web service on a background thread, stores each valid
 * row in the local database, and reports the outcome to the caller's Handler. The constructor
 * opens the DBAdapter and shows a progress dialog that cannot be cancelled. doInBackground
 * rewrites the exam id it sends according to the class id and adds the stored medium to the query.
 * It returns the raw body, an empty string on a non-200 code, or "error" on an exception.
 * onPostExecute dismisses the dialog, maps the class and exam ids to the ids used for storage,
 * inserts the rows, sends message 2 or 7, and closes the adapter.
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

public class DownloadTestListNew extends AsyncTask<String, Void, String> {

    public static final int CONNECTION_TIMEOUT = 15000;
    public static final int READ_TIMEOUT = 15000;
    public static final String REQUEST_METHOD = "GET";
    private Context mContext;
    public static final String REGULAR_QUESTION_PAPER = "0";
    ProgressDialog progressDialog;
    String QueGroup;
    DBAdapter dbAdapter;
    Handler handler;
    private String examId = "";
    private String classId = "";
    private String userType = "";
    String loginNumber;
    private String medium;

    /**
     * The adapter opened here stays open until the finally block of onPostExecute closes it. The
     * dialog is shown only while the activity is not finishing, and any exception from show() is
     * swallowed so construction still succeeds.
     */
    public DownloadTestListNew(Context context, Activity activity, Handler handler, String QueGroup) {
        mContext = context;
        this.handler = handler;
        this.QueGroup = QueGroup;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait..");
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        try {
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected String doInBackground(String... strings) {
        String responseString = "";
        StringBuilder stringBuilder = new StringBuilder();
        String parameter;
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        // These reads sit before the try, so fewer than five arguments throws instead of returning
        // "error". The caller's values are copied into fields before strings[3] is rewritten, so
        // onPostExecute works from the exam id as passed in, not the one sent to the server.
        loginNumber = strings[1];
        classId = strings[2];
        examId = strings[3];
        userType = strings[4];
        try {

            // For classes 9, 12, 188 and 189 the outgoing exam id becomes 96 here, but the next
            // block can still change it for 9 and 12.
            if (strings[2].equals("9") || strings[2].equals("12") || strings[2].equals("188")
                    || strings[2].equals("189")) {
                strings[3] = "96";
            }

            if (strings[2].equals("9") || strings[2].equals("10") ||
                    strings[2].equals("11") || strings[2].equals("12") ||
                    strings[2].equals("13") || strings[2].equals("14") ||
                    strings[2].equals("15") || strings[2].equals("16")) {

                if (strings[2].equals("9") && examId.equals("224")) {
                    strings[3] = "224";
                } else {
                    // This tests the field examId, which still holds the caller's value, not
                    // strings[3]. For example, class 12 with exam 50 is set to 96 above, then
                    // becomes 88 here because 50 contains none of 96, 98 or 99. With exam 960 it
                    // stays 96.
                    if (examId.contains("96") || examId.contains("98") || examId.contains("99")) {
                    } else {
                        strings[3] = "88";
                    }
                }

            }

            // The variants 1100, 11000 and 110000 are folded into 110 for the request only; the
            // examId field keeps the caller's value.
            if (strings[3].equals("1100")) {
                strings[3] = "110";
            }
            if (strings[3].equals("11000")) {
                strings[3] = "110";
            }
            if (strings[3].equals("110000")) {
                strings[3] = "110";
            }

            // The medium read from the local database is sent as a query parameter and stored with
            // every inserted row.
            medium = dbAdapter.getMedium();

            parameter = "UserMobileNo=" + strings[0] + "&TeacherMobileNo=" + strings[1] + "&classId=" +
                    strings[2] + "&examid=" + strings[3] + "&Usertype=" + strings[4] + "&GroupofThryQues=" + QueGroup
                    + "&Medium=" + medium;


            URL url = new URL("http://json.quizhub.example/EZEEService.svc/DownloadExamNameMediumWise?" + parameter);

            Log.d("test download", "http://json.quizhub.example/EZEEService.svc/DownloadExamNameMediumWise?" + parameter);

            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(REQUEST_METHOD);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.connect();

            int response_code = connection.getResponseCode();
            System.out.println("Response code: " + response_code);

            // Only HTTP 200 yields a body. Any other code returns an empty string, which
            // onPostExecute answers with message 7.
            if (response_code == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }

                responseString = stringBuilder.toString();
            } else {
                responseString = "";
            }


        } catch (Exception e) {
            e.printStackTrace();
            // The literal "error" lacks the result key, so onPostExecute also answers it with
            // message 7.
            responseString = "error";

        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return responseString;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);
        try {

            // The dialog may never have been shown if the activity was finishing, which is why
            // isShowing is checked first.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

        } catch (Exception e) {

        } finally {
            progressDialog = null;
        }
        try {

            Log.i("RESPONCE!", " " + result);

            // A plain substring test decides whether the body is a result at all. Anything without
            // the key, including "" and "error", falls to message 7.
            if (result.contains("DownloadExamNameMediumWiseResult")) {

                JSONObject jsonObject2 = new JSONObject(result);
                String data = jsonObject2.getString("DownloadExamNameMediumWiseResult");

                JSONArray time_table_details = new JSONArray(data);

                String exceptionNoData = "";
                String exceptionError = "";

                // The exam id used for storage is remapped by class. Classes 11, 188 and 189 first
                // get 960, 961 and 962. Class 9 keeps an id containing 96, keeps 224, and
                // otherwise uses 885. Classes 10 to 14 get 886 to 8810, except that 11 and 12 keep
                // ids containing 96. For example, class 11 ends at 960 because 960 contains 96.
                if (classId.equals("11")) {
                    examId = "960";
                } else if (classId.equals("188")) {
                    examId = "961";
                } else if (classId.equals("189")) {
                    examId = "962";
                }

                if (classId.equals("9")) {
                    if (examId.contains("96")) {

                    } else if (examId.equals("224")) {
                        examId = "224";
                    } else {
                        examId = "885";
                    }
                } else if (classId.equals("10")) {
                    examId = "886";
                } else if (classId.equals("11")) {
                    if (examId.contains("96")) {
                    } else {
                        examId = "887";
                    }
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

                // This is called with the remapped exam id before any row is checked, so it runs
                // even when the array holds only an error or no-data row.
                dbAdapter.deleteSelectedTest2(examId, classId, loginNumber, QueGroup);

                for (int i = 0; i < time_table_details.length(); i++) {

                    JSONObject jsonObject11 = time_table_details.getJSONObject(i);
                    // A JSON null reads back through getString as the text "null", which is what
                    // the checks below compare against. A missing key throws, and the catch sends
                    // message 7.
                    exceptionError = jsonObject11.getString("Error");
                    exceptionNoData = jsonObject11.getString("NoData");

                    // For exam 110 or 1100, the stored id follows each row's name: a name
                    // containing "ccc" gives 110 and one containing "mscit" gives 1100. The choice
                    // carries over to the next row.
                    if (examId.equals("110") || examId.equals("1100")) {
                        if (jsonObject11.getString("Exam_name").toLowerCase().contains("ccc")) {
                            examId = "110";
                        } else if (jsonObject11.getString("Exam_name").toLowerCase().contains("mscit")) {
                            examId = "1100";
                        }
                    }

                    if (exceptionError.equals("null") && exceptionNoData.equals("null")) {
                        // A row is stored only when its Error and NoData are both the text "null".
                        // The table name, "4", null and REGULAR_QUESTION_PAPER are the same for
                        // every row.
                        dbAdapter.insertCustomListDetails("tbl5164", examId, classId, jsonObject11.getString("Exam_name"),
                                jsonObject11.getString("Test_ID"), 0, userType, jsonObject11.getString("TypeofTest"),
                                jsonObject11.getString("IndexNo"), "4", loginNumber, null, jsonObject11.getString("Class_id"),
                                jsonObject11.getString("Batch"), jsonObject11.getString("Students"), jsonObject11.getString("LoginId"),
                                jsonObject11.getString("OwnNumber"), jsonObject11.getString("GroupOfQuestion"),
                                REGULAR_QUESTION_PAPER, medium);
                    }
                }

                // The outcome follows the last row only, because both variables are overwritten on
                // each pass. A valid row sends message 2, and Error 105 or NoData 107 sends 7. Any
                // other code, or an empty array where both stay "", sends no message.
                if (exceptionError.equals("null") && exceptionNoData.equals("null")) {
                    handler.obtainMessage(2).sendToTarget();

                } else if (exceptionError.equals("105")) {
                    handler.obtainMessage(7).sendToTarget();
                } else if (exceptionNoData.equals("107")) {
                    handler.obtainMessage(7).sendToTarget();
                }

            } else {
                handler.obtainMessage(7).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
            handler.obtainMessage(7).sendToTarget();
        } finally {
            // The adapter opened in the constructor is closed on every path after the dialog is
            // handled.
            dbAdapter.close();
        }
    }
}
