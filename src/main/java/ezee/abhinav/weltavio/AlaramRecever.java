/*
 * Broadcast receiver for alarm broadcasts. Each broadcast first asks SendScoreToServer to send
 * data. An intent whose "action" extra is "STOP_ALARM" then clears notification 100, while an
 * intent with no action advances a reminder rotation stored in SharePreferenceEzee. The rotation
 * goes day special, attendance, solve test, group formation and back to day special. The first
 * three steps open ActivityBackGroundPopups with the matching reminder constant, and the group
 * formation step only moves the pointer. The day special step shows today's stored specials or
 * starts a DownloadDaySpecial request, whose callbacks on this receiver do nothing.
 */
package ezee.abhinav.weltavio;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.widget.Toast;

import com.app.background.SendScoreToServer;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.YearlyPlan;
import ezee.abhinav.Constant.OtherConstants;
import ezee.abhinav.FCMService.NotificationUtils;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.Webservices.DownloadDaySpecial;
import ezee.abhinav.dialogs.BackgroudDialogPopUp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AlaramRecever extends BroadcastReceiver implements DownloadDaySpecial.OnDaySpecialDataDownload {

    /**
     * Context of the broadcast being handled; onReceive sets it, and openDialog, the popup helpers
     * and downloadDaySpecial read it.
     */
    Context mcontext;
    private MediaPlayer mediaPlayer;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.mcontext = context;
        Log.d("Receives", "onReceive");
        String action = intent.getStringExtra("action");
        // Sending runs on every broadcast, including STOP_ALARM ones, before the action is
        // checked.
        new SendScoreToServer(mcontext).sendDatatoServer();
        if (action != null) {
            if (action.equals("STOP_ALARM")) {
                NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Clears the notification posted under id 100.
                nMgr.cancel(100);
            }

        } else {
            Calendar sDate = Calendar.getInstance();

            showReminders(context);
        }
    }

    // Cycles through the reminder types, one step per alarm
    private void showReminders(Context context) {
        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(context);
        // Each branch saves the next step before acting. For example, a stored attendance value
        // becomes solve test and shows the attendance popup, and the next alarm shows the test
        // popup. A value matching none of the four constants leaves the preference unchanged.
        int reminder = sharePreferenceEzee.getShowPopToReminder();
        if (reminder == OtherConstants.DAYSPECIAL_REMINDER) {
            int showDaySpecial = sharePreferenceEzee.getShowPopToDaySpecial();
            // The pointer advances to attendance even when the day special flag is not 0 and no
            // popup opens.
            if (showDaySpecial == 0)
                openDialog();
            sharePreferenceEzee.saveShowPopToReminder(OtherConstants.ATTAINDENCE_REMINDER);
        } else if (reminder == OtherConstants.ATTAINDENCE_REMINDER) {
            sharePreferenceEzee.saveShowPopToReminder(OtherConstants.SOLVETEST_REMINDER);
            showAttendencepopup();
        } else if (reminder == OtherConstants.SOLVETEST_REMINDER) {
            sharePreferenceEzee.saveShowPopToReminder(OtherConstants.GROUPFORMATION_REMINDER);
            showTestSolvepopup();
        } else if (reminder == OtherConstants.GROUPFORMATION_REMINDER) {
            sharePreferenceEzee.saveShowPopToReminder(OtherConstants.DAYSPECIAL_REMINDER);
        }
    }

    /**
     * Builds an alarm notification. It uses the role's alert text with placeholders filled in when
     * plan records exist. Otherwise it sends a fixed prompt that leads to ActivityYearlyPlan.
     */
    private void ringNotification(Context context, String title, String message) {
        try {

            DBAdapter db = new DBAdapter(context);
            db.open();
            String user_name = db.getFirstNameReg() + " " + db.getLastNameReg();
            String standard = db.getExamNameReg();
            String user_role = db.getUserRole();
            // For example, "8 Standard" becomes "8" before the plans are looked up with it.
            standard = standard.replace(" Standard", "");
            ArrayList<YearlyPlan> list_of_plans = new ArrayList<>();
            String notification_message;
            String heading;
            Intent notificationIntent;
            if (db.getCheckRecordAvailable()) {
                list_of_plans = db.getMessage(standard);
                // Takes the first alert text for the role and fills **NAME** with first and last
                // name and **DATE** with the first plan's date.
                String alert_raw_msg = db.getAlertMessage(user_role).get(0);
                alert_raw_msg = alert_raw_msg.replace("**NAME**", user_name);
                alert_raw_msg = alert_raw_msg.replace("**DATE**", list_of_plans.get(0).getDATE());
                StringBuilder topic = new StringBuilder();
                // Joins topics with commas between them, so topics A, B and C give "A, B, C" with
                // no trailing separator.
                for (int i = 0; i < list_of_plans.size(); i++) {
                    topic.append(list_of_plans.get(i).getTOPIC());
                    if (i != list_of_plans.size() - 1) {
                        topic.append(", ");
                    }
                }
                // Roles "1" and "2" get fixed topic wording instead of the joined list.
                if (user_role.equals("1") || user_role.equals("2")) {
                    alert_raw_msg = alert_raw_msg.replace("**TOPIC**", "Maths and Science Topics ");
                } else {
                    alert_raw_msg = alert_raw_msg.replace("**TOPIC**", topic);
                }
                notification_message = alert_raw_msg;
                Log.d("date and chapter", list_of_plans.get(0) + " " + list_of_plans.get(1));
                heading = "Alarm";
                notificationIntent = new Intent(context, FragmentHome.class);
                notificationIntent.putExtra("action", "STOP_ALARM");
            } else {
                heading = "Alarm";
                notification_message = "Download Year Plan To get update of upcomming Test and daily notification";
                notificationIntent = new Intent(context, ActivityYearlyPlan.class);
                notificationIntent.putExtra("action", "STOP_ALARM");
            }

            showNotificationMessageWithAction(context, heading, notification_message, String.valueOf(0), notificationIntent);

        } catch (Exception ex) {
            // Any failure while reading or formatting only prints the trace, and no notification
            // is posted.
            ex.printStackTrace();
        }
    }

    private void openDialog() {
        DBAdapter db = new DBAdapter(mcontext);
        db.open();
        // When day specials for today are already stored, the popup opens. Otherwise
        // today's data is downloaded.
        boolean hasDaySpecial = db.getRandomTodayDaySpecialList(BackgroudDialogPopUp.getDate()).size() > 0;
        // The database is closed before the activity starts, because only the count is needed.
        db.close();
        if (hasDaySpecial) {
            Intent loginActivity = new Intent(mcontext, ActivityBackGroundPopups.class);
            // NEW_TASK is needed because a receiver context is not an activity; REORDER_TO_FRONT
            // brings an existing instance forward instead of stacking a new one.
            loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            loginActivity.putExtra("extra_some_params", OtherConstants.DAYSPECIAL_REMINDER);
            mcontext.startActivity(loginActivity);
        } else {
            downloadDaySpecial();
        }
    }

    private void showAttendencepopup() {
        Intent loginActivity = new Intent(mcontext, ActivityBackGroundPopups.class);
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        loginActivity.putExtra("extra_some_params", OtherConstants.ATTAINDENCE_REMINDER);
        mcontext.startActivity(loginActivity);
    }

    private void showTestSolvepopup() {
        Intent loginActivity = new Intent(mcontext, ActivityBackGroundPopups.class);
        loginActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        loginActivity.putExtra("extra_some_params", OtherConstants.SOLVETEST_REMINDER);
        mcontext.startActivity(loginActivity);
    }

    private void downloadDaySpecial() {
        Date c = Calendar.getInstance().getTime();
        System.out.println("Current time => " + c);
        // monthNameFormate keeps the first five characters of dd-MM-yyyy, the day and month.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String monthNameFormate = df.format(c).substring(0, 5);
        SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd");
        String fDate = curFormater.format(c);
        // The request covers today, in yyyy-MM-dd, up to the date DateUtils.getNextDate returns
        // for it.
        String tDate = DateUtils.getNextDate(fDate);
        new DownloadDaySpecial(mcontext, this).downloadDaySpecialData(fDate, tDate, true);
    }

    /**
     * setFlags replaces any flags already on the intent, so the notification always starts a fresh
     * task that clears the old one.
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Same flag handling as above, but posts the variant of the notification that carries an
     * action.
     */
    private void showNotificationMessageWithAction(Context context, String title, String message, String timeStamp, Intent intent) {
        NotificationUtils notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessageWithAction(title, message, timeStamp, intent);
    }

    /**
     * Builds hour, minute and AM_PM joined by colons, with no zero padding, so 9:05 in the morning
     * gives "9:5:0"; it also shows the string in a toast.
     */
    private String getCurrenttime(Context context) {

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY); // gets hour in 24h format
        int minute = cal.get(Calendar.MINUTE);
        int am_pm = cal.get(Calendar.AM_PM);
        String _hour = String.valueOf(hour);
        String _minnute = String.valueOf(minute);
        String am_pmString = String.valueOf(am_pm);
        String finalDate = new StringBuffer().append(_hour).append(":").append(_minnute).append(":").append(am_pmString).toString();
        Log.i("SYSTEMTIME", ":" + hour + ":" + minute + ":" + am_pm);
        Toast.makeText(context, "" + finalDate, Toast.LENGTH_LONG).show();
        return finalDate;
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the value is also shown in a toast.
     */
    private int getTodaysDay(Context context) {
        Calendar calendar = Calendar.getInstance();
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        Toast.makeText(context, "" + dayOfWeek, Toast.LENGTH_LONG).show();
        return dayOfWeek;
    }

    /****** By default link date is refresh date *******/
    private String getRefreshDate() {
        Calendar cal = Calendar.getInstance();
        // Steps back two days from now, with month and year borders handled by Calendar, then
        // formats the date as yyyy-MM-dd.
        cal.add(Calendar.DATE, -2);
        Date toDate = cal.getTime();
        SimpleDateFormat formatterTo = new SimpleDateFormat("yyyy-MM-dd");
        return formatterTo.format(toDate);
    }

    /**
     * The three download callbacks are empty, so nothing is shown once a day special download
     * ends.
     */
    @Override
    public void downloadDaySpecialCompleted() {

    }

    @Override
    public void downloadDaySpecialFailed() {

    }

    @Override
    public void downloadDaySpecialNoData() {

    }
}
