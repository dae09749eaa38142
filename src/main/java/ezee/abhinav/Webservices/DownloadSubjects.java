/*
 * Fetches the subject list for one class, stream, exam group and medium from a web service, turns
 * it into Subject objects, stores them in the local database and reports one of three outcomes to
 * an OnDownloadSubject listener. The constructor shows a non-cancelable progress dialog at once,
 * so Download is expected to follow construction. The Ion request is asynchronous, and every path
 * through its callback dismisses that dialog before it calls exactly one listener method.
 */
package ezee.abhinav.Webservices;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Subject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadSubjects {
    Context mContext;
    OnDownloadSubject onDownloadSubject;
    ProgressDialog progressDialog;

    public DownloadSubjects(Context context, OnDownloadSubject onDownloadSubject) {
        this.mContext = context;
        this.onDownloadSubject = onDownloadSubject;
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Please Wait Download Subjects...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void Download(int classid, int streamId, String GroupOfExamId, String currentMedium) {
        // The adapter is opened before the request starts so that the later callback can insert
        // through it.
        final DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        String url = "http://json.exam-service.example//EZEEService.svc/DownloadSubjectMediumWise?" + "Class=" + classid + "&stream=" + streamId + "&GroupOfExam=" + GroupOfExamId + "&Medium=" + currentMedium;
        Log.d("sub Group -> ", url);
        // The requested medium becomes the last field of every Subject, stored next to the Medium
        // value the server itself returns.
        final String finalMedium = currentMedium;
        Ion.with(mContext).load(url).asString().setCallback(new FutureCallback<String>() {
            @Override
            public void onCompleted(Exception e, String s) {
                try {
                    ArrayList<Subject> subjects = new ArrayList<>();
                    // A null body, as happens when the request itself fails, reports failure
                    // rather than no data.
                    if (s != null) {
                        // A cheap substring check comes first, so a body without the result key
                        // reports failure instead of raising a parse error.
                        if (s.contains("DownloadSubjectMediumWiseResult")) {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONArray jsonArray = jsonObject.getJSONArray("DownloadSubjectMediumWiseResult");
                            String error = "";
                            String noData = "";
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonIn = jsonArray.getJSONObject(i);
                                // HasSubSubject, DisplaySubject and Stream may arrive as empty
                                // strings, which become 0; otherwise they are read as ints, so ""
                                // gives 0 and "2" gives 2.
                                subjects.add(new Subject(0,
                                        jsonIn.getInt("SubjectId"), jsonIn.getString("SubjectName"), jsonIn.getString("BoardUnivercity"),
                                        jsonIn.getInt("Class"), jsonIn.getInt("Id"), jsonIn.getString("RegionalName"),
                                        jsonIn.getInt("SequenceId"), jsonIn.getString("TypeOfSubject"), jsonIn.getString("HasSubSubject").equals("") ? 0 : jsonIn.getInt("HasSubSubject"),
                                        jsonIn.getString("DisplaySubject").equals("") ? 0 : jsonIn.getInt("DisplaySubject"), (jsonIn.getString("Stream").equals("") ? 0 : jsonIn.getInt("Stream")),
                                        jsonIn.getString("Medium"), jsonIn.getString("GroupOfExam"), finalMedium));
                                // These two values are overwritten on each pass, so only the last
                                // element decides the outcome. With an empty array both stay "",
                                // and the else branch stores an empty list and reports success.
                                error = jsonIn.getString("Error");
                                noData = jsonIn.getString("NoData");
                            }
                            // Error is checked before NoData, so an element that carries both
                            // codes reports failure.
                            if (error.equals("105")) {
                                dismissProgressDialog();
                                onDownloadSubject.onDownloadSubjectFailed();
                            } else if (noData.equals("107")) {
                                dismissProgressDialog();
                                onDownloadSubject.onDownloadSubjectFNoData();
                            } else {
                                dismissProgressDialog();
                                // Subjects are stored only on this branch; the failure and no-data
                                // branches discard the parsed list.
                                dbAdapter.insertSubjects(subjects);
                                onDownloadSubject.onDownloadSubjectSuccessfully();
                            }
                        } else {
                            dismissProgressDialog();
                            onDownloadSubject.onDownloadSubjectFailed();
                        }
                    } else {
                        dismissProgressDialog();
                        onDownloadSubject.onDownloadSubjectFailed();
                    }
                } catch (JSONException e1) {
                    try {
                        dismissProgressDialog();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    e1.printStackTrace();
                    onDownloadSubject.onDownloadSubjectFNoData();
                }
            }
        });
    }

    /**
     * Can be called repeatedly. It dismisses the dialog only while it is showing and swallows
     * exceptions, such as those thrown when its window is already gone.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exactly one of these three methods is called per Download.
     */
    public interface OnDownloadSubject {
        void onDownloadSubjectSuccessfully();

        void onDownloadSubjectFNoData();

        void onDownloadSubjectFailed();
    }
}
