package ezee.abhinav.Webservices;

import android.content.Context;
import android.util.Log;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.LicenceRateBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Downloads the plan rates of an exam of a group (DownloadLicenseRateList, the rows ActivityPremium
 * reads) and stores them where GotoPayment reads them, then tells the listener, whatever the answer.
 */
public class DownloadLicenseRate {

    public interface OnLicenseRateDownload {
        void licenseRateDownloaded();
    }

    public static void download(Context context, String examGroupId, String examId, final OnLicenseRateDownload listener) {
        final DBAdapter db = new DBAdapter(context);
        String url = "https://api.example/ExamGroup.svc/DownloadLicenseRateList?Sublevel1=" + examGroupId + "&Sublevel2=" + examId;
        Ion.with(context.getApplicationContext())
                .load(url)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String response) {
                        try {
                            if (response != null) {
                                JSONArray rows = new JSONArray(new JSONObject(response).getString("DownloadLicenseRateListResult"));
                                ArrayList<LicenceRateBean> rates = new ArrayList<>();
                                // A NoData or Error row carries no rate.
                                for (int i = 0; i < rows.length() && rows.getJSONObject(i).isNull("NoData")
                                        && rows.getJSONObject(i).isNull("Error"); i++) {
                                    JSONObject row = rows.getJSONObject(i);
                                    LicenceRateBean rate = new LicenceRateBean();
                                    rate.setExamGroup(row.getString("sublevel1"));
                                    rate.setExamName(row.getString("Sublevel2"));
                                    rate.setCategory(row.getString("Category"));
                                    rate.setSchemeValidity(row.getString("SchemeValidity"));
                                    rate.setOneMonth(row.getString("OneMonth"));
                                    rate.setTwoMonth(row.getString("TwoMonth"));
                                    rate.setThreeMonth(row.getString("ThreeMonth"));
                                    rate.setSixMonth(row.getString("SixMonth"));
                                    rate.setTwelveMonth(row.getString("TwelveMonth"));
                                    rate.setScheme(row.getString("Scheme"));
                                    rates.add(rate);
                                }
                                db.open();
                                db.saveLicenceRate(rates);
                            }
                        } catch (JSONException j) {
                            Log.i("JSONException=>", "" + j);
                        }
                        listener.licenseRateDownloaded();
                    }
                });
    }
}
