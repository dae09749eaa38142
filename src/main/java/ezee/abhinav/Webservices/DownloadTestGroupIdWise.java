/*
 * Downloads the custom test list for a group and class and stores each test in both the
 * custom-list and exam-detail tables. The group's stored tests are cleared first when the server
 * reports no error. The constructor shows a dialog and opens an adapter, doInBackground runs a
 * blocking GET, and onPostExecute parses the body and notifies the handler with message 3 on
 * success or 7 when the server reports error 105 or no-data 107.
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

public class DownloadTestGroupIdWise extends AsyncTask<String, Void, String> {
    public static final String REQUEST_METHOD = "GET";
    public static final String REGULAR_QUESTION_PAPER = "0";
    public static final int READ_TIMEOUT = 15000;
    public static final int CONNECTION_TIMEOUT = 15000;
    ProgressDialog progressDialog;
    Handler handler;
    /**
     * Opened in the constructor; onPostExecute declares a local variable of the same name, which
     * hides it, so the deletes and inserts use a new instance.
     */
    DBAdapter adapter;
    private Context mContext;
    private String classId = "";
    private String groupid = "";
    String QueGroup;

    public DownloadTestGroupIdWise(Context mContext, Activity activity, Handler handler) {
        this.mContext = mContext;
        this.handler = handler;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait..");
        try {
            if (!activity.isFinishing()) {
                progressDialog.show();
            }
        } catch (Exception e) {

        }
        adapter = new DBAdapter(mContext);
        adapter.open();
    }

    @Override
    protected String doInBackground(String... strings) {
        int responseCode;
        URL url;
        HttpURLConnection connection = null;
        String result;
        StringBuilder sb = new StringBuilder();
        // The arguments are class id, then group id. These reads sit outside the try block, so
        // fewer than two arguments throws.
        classId = strings[0];
        groupid = strings[1];
        try {
            String url_url = "http://json.exam-service.example/Ezeetestgruop.svc/DownloadGroupCustomTestList?" +
                    "GroupID=" + groupid
                    + "&ClassId=" + classId;
            url = new URL(url_url);
            Log.d("URL==>", url_url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod(REQUEST_METHOD);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.connect();
            responseCode = connection.getResponseCode();
            System.out.println("Response code: " + responseCode);
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String line;
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                br.close();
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
                progressDialog = null;
                // dbAdapter is used only to read the medium, and adapter does all the deleting and
                // inserting.
                DBAdapter dbAdapter = new DBAdapter(mContext);
                dbAdapter.open();
                Log.i("DATA REACH SUCCESS.......!!!", " " + result);
                JSONObject root = new JSONObject(result);
                String test = root.getString("DownloadGroupCustomTestListResult");
                JSONArray testArray = new JSONArray(test);
                String Error = "", NoData = "";
                // Every inserted row gets the same sequence id, "4".
                String SequenceId = "4";
                DBAdapter adapter = new DBAdapter(mContext);
                adapter.open();
                String currentMedium = dbAdapter.getMedium();
                // Only the first element's codes are read. An empty array throws here, so the
                // exception is only logged and the handler gets no message.
                Error = testArray.getJSONObject(0).getString("Error");
                NoData = testArray.getJSONObject(0).getString("NoData");
                // Clear the group's stored tests only when the server sent a valid list
                if (Error.equals("null") && NoData.equals("null")) {
                    // Deletion happens before the inserts below, so the new rows are not removed
                    // by it.
                    adapter.deleteSelectedTest2(groupid, classId);
                }
                // Rows are inserted even when the codes report an error or no data.
                for (int test1 = 0; test1 < testArray.length(); test1++) {
                    JSONObject testObject = testArray.getJSONObject(test1);
                    // loginId fills two argument positions, and the null and "0" arguments are
                    // passed as they stand.
                    adapter.insertCustomListDetails("tbl5164", testObject.getString("examName"), classId,
                            testObject.getString("Exam_name"), testObject.getString("TestID"),
                            0,
                            testObject.getString("userType"),
                            testObject.getString("typeofTest"), testObject.getString("indexNo"), SequenceId,
                            testObject.getString("loginId"), null,
                            testObject.getString("classId"), testObject.getString("Batch")
                            , testObject.getString("Students"), testObject.getString("loginId")
                            , testObject.getString("OwnNumber"), "0", testObject.getString("GroupID"), currentMedium);
                    // For each test, its examName serves as the exam id of its detail row.
                    adapter.insertExamDetails(testObject.getString("examName"), classId, testObject.getString("TestID"),
                            testObject.getString("examDuration"), testObject.getString("markCorrA"), testObject.getString("markPass"),
                            testObject.getString("negativeMark"), testObject.getString("markForNegative"), testObject.getString("typeofTest"), testObject.getString("Exam_date"));
                }
                // A success sends 3 with no obj, 105 or 107 sends 7, and any other code sends
                // nothing.
                if (Error.equals("null") && NoData.equals("null")) {
                    handler.obtainMessage(3).sendToTarget();
                } else {
                    if (Error.equals("105")) {
                        handler.obtainMessage(7).sendToTarget();
                    } else if (NoData.equals("107")) {
                        handler.obtainMessage(7).sendToTarget();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
