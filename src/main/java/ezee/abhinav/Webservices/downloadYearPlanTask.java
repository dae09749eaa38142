/*
 * Downloads the yearly plan for one fixed session from a JSON web service on a background thread.
 * For each returned row it builds a YearlyPlan and, when both calendar permissions are held,
 * writes a two-hour device calendar event with a one-day reminder. doInBackground fetches the body
 * and calls updateYearPlan on the worker thread, so the calendar inserts run off the UI thread.
 * onPostExecute then parses the same body again, only to read the Error and NoData fields of the
 * last row and report them. Event ids come from the server id, and checkAvailability looks them up
 * by _id, so a later run skips rows it already inserted.
 */
package ezee.abhinav.Webservices;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.CalendarContract;
import android.util.Log;
import android.widget.Toast;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.YearlyPlan;
import ezee.abhinav.weltavio.ActivityYearlyPlan;
import ezee.abhinav.weltavio.MainActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

public class downloadYearPlanTask extends AsyncTask<String, Void, String> {
    /**
     * Holds the response body, "error" after any exception, or stays null when the status is not
     * 200.
     */
    String res;
    int what;
    SoapObject response = null;
    Context mContext;
    Activity activity;
    String string;

    public downloadYearPlanTask(Context mContext, Activity activity) {
        this.mContext = mContext;
        this.activity = activity;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(String... params) {
        StringBuilder sb = new StringBuilder();
        HttpURLConnection con = null;
        try {
            // The session value is fixed in the URL, so any params passed to execute are not read.
            String url = "http://json.quizhub.example/QuizhubService.svc/DownloadGetYearplanNew?Session=" + "2018-19";

            URL yahoo = new URL(url);
            con = (HttpURLConnection) yahoo.openConnection();

            con.setRequestMethod("GET");
            con.connect();
            int responseCode = con.getResponseCode();
            System.out.println("Response code: " + responseCode);
            // A non-200 status leaves res null, which skips updateYearPlan and makes onPostExecute
            // log the connection message.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                String string;
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(
                                con.getInputStream()));
                while ((string = in.readLine()) != null)
                    sb.append(string);
                in.close();
                res = sb.toString();
                // Called on the worker thread before returning; updateYearPlan catches its own
                // exceptions, so res is still returned unchanged.
                updateYearPlan(res);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // The "error" body has no result key, so onPostExecute only logs NO DATA for it.
            res = "error";
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
        return res;
    }

    /**
     * Parses the body and, row by row, fills a YearlyPlan and tries to add a calendar event; a
     * body without the result key is skipped silently.
     */
    private void updateYearPlan(String res) {
        DBAdapter dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        Log.i("DATA !!!", " " + res);
        if (res != null) {
            try {
                if (res.contains("DownloadGetYearplanNewResult")) {
                    JSONObject jsonObject = new JSONObject(res);
                    JSONArray mainDATA = jsonObject.getJSONArray("DownloadGetYearplanNewResult");
                    ArrayList<YearlyPlan> timeList = new ArrayList<>();
                    String Errors = "", NoData = "";
                    for (int i = 0; i < mainDATA.length(); i++) {
                        YearlyPlan yearlyPlan = new YearlyPlan();
                        JSONObject jsonObject1 = mainDATA.getJSONObject(i);
                        // These are overwritten on every row, so after the loop they hold the last
                        // row's values, or stay "" for an empty array; a missing key throws and
                        // the outer catch ends the whole loop.
                        Errors = jsonObject1.getString("Error");
                        NoData = jsonObject1.getString("NoData");
                        yearlyPlan.setCHAPTER(jsonObject1.getString("Chapter"));
                        yearlyPlan.setTOPIC(jsonObject1.getString("Topic"));
                        yearlyPlan.setYEAR(jsonObject1.getString("Year"));

                        yearlyPlan.setMEDIUM(jsonObject1.getString("Medium"));
                        yearlyPlan.setCLASS(jsonObject1.getString("Class").trim());
                        yearlyPlan.setSERVERID(jsonObject1.getString("ServerId"));
                        yearlyPlan.setSUBJECT(jsonObject1.getString("Subject"));

                        // This inner catch confines a bad date or a failed calendar insert to the
                        // current row, which is still added to the list.
                        try {
                            String dateText = jsonObject1.getString("Date");
                            // Date must have three dash-separated parts, day first; for example
                            // "05-09-2018" gives date "05", month "09", year "2018", and fewer
                            // parts throw into the catch below.
                            String[] splitDate = dateText.split("-");
                            String year = splitDate[2];
                            String month = splitDate[1];
                            String date = splitDate[0];
                            String FINALDATE = date.concat("-").concat(month).concat("-").concat(year);


                            if (checkCalenderPermission()) {
                                int year_ = Integer.parseInt(year);
                                int date_ = Integer.parseInt(date);
                                // Calendar months are zero-based, so "09" becomes 8.
                                int month_ = Integer.parseInt(month) - 1;
                                String eventTitle = "QUIZHUB TEST " + jsonObject1.getString("Class").trim() + " class " + jsonObject1.getString("Subject") + " ONLINE TEST ";
                                String eventdescriptor = "Test on Topic " + jsonObject1.getString("Topic");
                                // Calendar event ids are the server id prefixed with "78"
                                String eventId = "78" + jsonObject1.getString("ServerId");
                                insertEvent(year_, date_, month_, eventTitle, eventdescriptor, eventId);
                            } else {
                                Log.d(ActivityYearlyPlan.class.getName(), "No permission");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The list keeps the raw server date string, not the split parts.
                        yearlyPlan.setDATE(jsonObject1.getString("Date"));

                        timeList.add(yearlyPlan);
                    }


                    if (Errors.equals("null") && NoData.equals("null")) {

                    }
                    SharedPreferences sh = mContext.getSharedPreferences("REMINDER", Context.MODE_PRIVATE);

                    // The flag is set once the loop completes, whether or not any event was
                    // inserted.
                    sh.edit().putBoolean("updatedCalender", true).apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {

            Log.i("DATA !!!", " " + s);
            if (s != null) {

                if (s.contains("DownloadGetYearplanNewResult")) {

                    JSONObject jsonObject = new JSONObject(s);
                    JSONArray mainDATA = jsonObject.getJSONArray("DownloadGetYearplanNewResult");
                    ArrayList<YearlyPlan> timeList = new ArrayList<>();
                    String Errors = "", NoData = "";
                    // Only the status fields are read here; as in updateYearPlan, the last row's
                    // values are the ones left after the loop.
                    for (int i = 0; i < mainDATA.length(); i++) {
                        YearlyPlan timetableinfo = new YearlyPlan();
                        JSONObject jsonObject1 = mainDATA.getJSONObject(i);
                        Errors = jsonObject1.getString("Error");
                        NoData = jsonObject1.getString("NoData");
                    }


                    // Both fields equal to the string "null" means nothing is reported; otherwise
                    // Error "105" is logged, and failing that, NoData "107" shows a toast.
                    if (Errors.equals("null") && NoData.equals("null")) {

                    } else {
                        if (Errors.equals("105")) {
                            Log.d("DOWNLOAD YEAR PLAN", "Try again later");
                        } else {
                            if (NoData.equals("107")) {
                                Toast.makeText(mContext, "No Data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }


                } else {
                    Log.d("DOWNLOAD YEAR PLAN", "NO DATA");
                }
            } else {
                Log.d("DOWNLOAD YEAR PLAN", "Something went wrong..please check internet connection");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 23 there are no runtime permissions, so this returns true; from API 23 both read
     * and write must be granted.
     */
    public boolean checkCalenderPermission() {
        boolean isPremission = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (mContext.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                if (mContext.checkSelfPermission(Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                    isPremission = true;
                } else {
                    isPremission = false;
                }
            } else {
                isPremission = false;
            }
        }

        return isPremission;
    }

    /**
     * Builds an event from 08:00 to 10:00 on the given day, with the millis computed in the
     * device's default time zone by Calendar; seconds and milliseconds keep their current values,
     * because the five-argument set does not clear them.
     */
    private void insertEvent(int year, int date_, int month_, String eventTitle, String eventdescriptor, String eventId) {
        ContentResolver cr = mContext.getContentResolver();
        Calendar startTime = Calendar.getInstance();
        startTime.set(year, month_, date_, 8, 0);
        Calendar endTime = Calendar.getInstance();
        endTime.set(year, month_, date_, 10, 0);
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Events.DTSTART, startTime.getTimeInMillis());
        // The row id is set to the prefixed server id so checkAvailability can later find it with
        // the same string.
        values.put(CalendarContract.Events._ID, eventId);

        values.put(CalendarContract.Events.DTEND, endTime.getTimeInMillis());

        values.put(CalendarContract.Events.TITLE, eventTitle);

        values.put(CalendarContract.Events.DESCRIPTION, eventdescriptor);

        values.put(CalendarContract.Events.CALENDAR_ID, 2);

        values.put(CalendarContract.Events.EVENT_TIMEZONE, "Europe/London");

        values.put(CalendarContract.Events.GUESTS_CAN_INVITE_OTHERS, "1");

        values.put(CalendarContract.Events.GUESTS_CAN_SEE_GUESTS, "1");

        // Checking before the insert stops repeated downloads from creating duplicate events.
        boolean isExist = (isEventInCal(mContext, eventId));
        if (isExist) {
            Log.d(MainActivity.class.getName(), "Remider Already Exist");
        } else {
            Uri event = cr.insert(CalendarContract.Events.CONTENT_URI, values);
            // The new row id comes from the returned URI's last segment; if insert returns null,
            // the exception is caught by the per-row catch in updateYearPlan.
            int eventID = Integer.parseInt(event.getLastPathSegment());
            ContentValues reminders = new ContentValues();
            reminders.put(CalendarContract.Reminders.EVENT_ID, eventID);
            reminders.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_DEFAULT);
            // 60*24 = 1440 minutes, so the reminder fires one day before the 08:00 start.
            reminders.put(CalendarContract.Reminders.MINUTES, 60*24);
            Uri uri2 = cr.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
            long reminderID = Integer.parseInt(uri2.getLastPathSegment());
            if (reminderID > 0) {
                Log.d(MainActivity.class.getName(), "Remider Created Successfully");
            }
        }
    }


    public boolean isEventInCal(Context context, String EventID) {

        return checkAvailability(context, EventID);
    }

    /**
     * Deletes one event by appending its numeric id to the events URI.
     */
    public void deleteEvents(int eventID) {
        ContentResolver cr = mContext.getContentResolver();
        Uri uri = Uri.parse("content://com.android.calendar/events");
        deleteEvent(cr, uri, eventID);

    }

    private void deleteEvent(ContentResolver cr,Uri calendar,int eventID){
        Uri uri = ContentUris.withAppendedId(calendar,eventID);
        cr.delete(uri,null,null);

    }

    /**
     * Title actually carries the event id; returns true when at least one events row has that _id.
     */
    private boolean checkAvailability(Context context1, String Title) {
        String[] projection = new String[]{"_id"};
        String selection = " _id = ? ";
        String[] selectionArgs = new String[]{Title};
        Uri uri = Uri.parse("content://com.android.calendar/events");
        ContentResolver cr = context1.getContentResolver();
        Cursor query = cr.query(uri, projection, selection, selectionArgs, null);
        try {
            if (query.moveToFirst()) {
                return true;
            } else
                return false;
        } finally {
            // Closing in finally releases the cursor on both return paths.
            query.close();
        }
    }

}
