/*
 * Requests the test definitions for one exam from a web service on a background thread and returns
 * the raw response body. doInBackground reads five string arguments, rewrites the exam id by class
 * id, and sends a GET with the QueGroup field as the group value. It returns the body on HTTP 200,
 * an empty string on other codes, or "error" on an exception. onPreExecute and onPostExecute add
 * nothing to the superclass behaviour.
 */
package ezee.abhinav.Webservices;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.ts.testset.database.DBAdapter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTestNew extends AsyncTask<String, Void, String> {

    public static final int CONNECTION_TIMEOUT = 15000;
    public static final int READ_TIMEOUT = 15000;
    public static final String REQUEST_METHOD = "GET";
    public Context mContext;
    public static final String REGULAR_QUESTION_PAPER = "0";
    ProgressDialog progressDialog;
    String QueGroup;
    DBAdapter adapter;
    public Activity activity;
    String fileCode;
    Handler handler;
    private String examId = "";
    private String classId = "";
    private String userType = "";
    String loginNumber;

    /**
     * The constructor only stores references; it neither opens a database nor shows a dialog.
     */
    public DownloadTestNew(Context context, Activity activity, String fileCode, Handler handler) {
        this.mContext = context;

        this.activity = activity;
        this.fileCode = fileCode;
        this.handler = handler;

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... strings) {
        String responseString = "";
        StringBuilder stringBuilder = new StringBuilder();

        // These reads sit outside the try, so fewer than five arguments throws instead of
        // returning "error".
        loginNumber = strings[1];
        classId = strings[2];
        examId = strings[3];
        userType = strings[4];

        try {

            // Classes 11, 188 and 189 first get exam 96, but class 11 falls into the next block
            // and is overwritten with 88. The result is that 188 and 189 send 96, class 9 with
            // exam 224 sends 224, and every other class from 9 to 14 sends 88.
            if (strings[2].equals("11") || strings[2].equals("188") || strings[2].equals("189")) {
                strings[3] = "96";
            }

            if (strings[2].equals("9") || strings[2].equals("10") ||
                    strings[2].equals("11") || strings[2].equals("12") ||
                    strings[2].equals("13") || strings[2].equals("14")) {

                if (strings[2].equals("9") && strings[3].equals("224")) {
                    strings[3] = "224";
                } else {
                    strings[3] = "88";
                }

            }
            // The 110 variants are collapsed after the class mapping, so these checks only change
            // ids for classes outside 9 to 14.
            if (strings[3].equals("1100")) {
                strings[3] = "110";
            }
            if (strings[3].equals("11000")) {
                strings[3] = "110";
            }
            if (strings[3].equals("110000")) {
                strings[3] = "110";
            }

            String parameter = "UserMobileNo=" + strings[0] + "&TeacherMobileNo=" + strings[1] + "&classId=" +
                    strings[2] + "&examid=" + strings[3] + "&Usertype=" + strings[4] + "&GroupofThryQues=" + QueGroup;

            URL url = new URL("http://json.quizhub.example/EZEEService.svc/DownloadExamNamefromTestDefine?" + parameter);

            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // The nested finally blocks close the reader and disconnect even when reading throws,
            // and the exception still reaches the outer catch, which returns "error".
            try {
            connection.setRequestMethod(REQUEST_METHOD);
            connection.setReadTimeout(READ_TIMEOUT);
            connection.setConnectTimeout(CONNECTION_TIMEOUT);
            connection.connect();

            int response_code = connection.getResponseCode();
            System.out.println("Response code: " + response_code);

            if (response_code == HttpURLConnection.HTTP_OK) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                try {
                String line;
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                } finally {
                    reader.close();
                }

                responseString = stringBuilder.toString();
            } else {
                responseString = "";
            }
            } finally {
                connection.disconnect();
            }


        } catch (Exception e) {
            e.printStackTrace();
            responseString = "error";

        }
        return responseString;
    }


    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);


    }

}
