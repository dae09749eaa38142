/*
 * Receives Firebase Cloud Messaging pushes and turns each into local database records and a
 * status-bar notification. onMessageReceived sends a notification payload to handleNotification,
 * which posts directly only while the app is in the foreground. A data payload goes to
 * handleVideoMessage when it carries a VideoQuestion key, and to handleDataMessage otherwise. The
 * data paths store the push through DBAdapter, build an Intent for the screen to open and hand it
 * to NotificationUtils through the two show helpers. For test pushes, putExtras calls
 * checkTestType, which leaves the active test's class and test ids in instance fields that
 * putExtras then copies into the Intent.
 */
package ezee.abhinav.FCMService;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.BaseMessage;
import ezee.abhinav.AllBeans.Fcm_beans;
import ezee.abhinav.weltavio.ActivityNotification;
import ezee.abhinav.weltavio.ActivityWithComment;
import ezee.abhinav.weltavio.CustomListActivity;
import ezee.abhinav.weltavio.R;
import ezee.app.model.RegisterUser;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    /**
     * Replaced by a new NotificationUtils for every shown message, so it only holds the last one
     * used.
     */
    private NotificationUtils notificationUtils;
    /**
     * Set by checkTestType from the active test row and read by putExtras right after; if no
     * active row is found, both keep what an earlier call left, or 0 and null at first.
     */
    private int testId;
    private String classId;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        Log.e(TAG, "From: " + remoteMessage.getFrom());

        if (remoteMessage == null)
            return;

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null)
        {
            Log.e(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            Log.e(TAG, "Notification Title: " + remoteMessage.getNotification().getTitle());
            // A push can carry both payloads and each is handled on its own, so one message may
            // post two notifications.
            handleNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0)
        {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());

            try
            {
                Map<String, String> map = remoteMessage.getData();

                // Any data map with a VideoQuestion key takes the video-question path, whatever
                // other keys it has. Exceptions from either handler are printed here and the push
                // is dropped.
                if(map.containsKey("VideoQuestion"))
                    handleVideoMessage(map);
                else
                    handleDataMessage(map);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the JSON string under VideoQuestion, saves it as one question row and posts a "New
     * Message" notification that opens the comment screen for that video. getString throws
     * JSONException for any missing key, and every field is read before insertQuestions, so a push
     * missing one key stores nothing and shows nothing. The finally block closes the database on
     * every path.
     */
    public void handleVideoMessage(Map<String, String> map)
    {
        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();

        BaseMessage message=new BaseMessage();
        try
        {
            JSONObject jobj = new JSONObject(map.get("VideoQuestion"));

            message.setToMobileNo(jobj.getString("Mobileno"));
            message.setQuestionid(jobj.getString("QuestionId"));
            message.setUsrmobileno(jobj.getString("UserMobileNo"));
            message.setName(jobj.getString("UserName"));
            // The key is read as spelled, Massage; org.json lookup matches key text exactly.
            message.setMsg(jobj.getString("Massage"));
            message.setVideo_Id(jobj.getString("VideoID"));
            message.setDate(jobj.getString("Date"));
            message.setTime(jobj.getString("Time"));
            message.setServer_Id(jobj.getString("ServerId"));

            ArrayList<BaseMessage> list=new ArrayList<>();
            list.add(message);
            dbAdapter.insertQuestions(list);

            Intent resultIntent = new Intent(getApplicationContext(), ActivityWithComment.class);

            // ActivityWithComment receives the video id under the extra name serverID.
            resultIntent.putExtra("serverID", jobj.getString("VideoID"));

            // The timestamp is the fixed string "0", not a time taken from the push.
            showNotificationMessage(getApplicationContext(), "New Message", jobj.getString("Massage"), "0", resultIntent);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        finally
        {
            dbAdapter.close();
        }
    }

    /**
     * Posts a simple notification only when NotificationUtils reports the app is not in the
     * background and the title does not contain "has sent you message"; otherwise this payload is
     * ignored. The background check runs first, so a null title throws NullPointerException only
     * while the app is in the foreground.
     */
    private void handleNotification(String message, String title)
    {
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext()) && !title.contains("has sent you message"))
        {
            Intent pushNotification;

            pushNotification = new Intent(this, ActivityNotification.class);
            pushNotification.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT lets this PendingIntent be used once, so a second tap after the first
            // does nothing.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, pushNotification, PendingIntent.FLAG_ONE_SHOT);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "Default")
                    .setSmallIcon(R.drawable.weltavio)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // From Android O a notification needs a channel; creating the "Default" id again
                // on later calls keeps the existing channel's importance.
                NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);

                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The notification id is always 0, so each new foreground notice replaces the previous
            // one instead of stacking.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Stores a general push as an Fcm_beans row, then picks the screen to open:
     * ActivityNotification with the message by default, or CustomListActivity prepared by
     * putExtras when testdata parses and its testid is not the string "NULL". A non-empty key_2
     * image URL switches to the big-image notification. Every exception is logged and ends the
     * method, so a failure before the show step posts nothing.
     */
    private void handleDataMessage(Map<String, String> remoteMessageData)
    {
        Log.e(TAG, "push json: " + remoteMessageData.toString());

        try
        {
            // Title and image URL come from the keys key_1 and key_2; Map.get returns null for
            // absent keys, and those nulls pass into the stored record.
            String title = remoteMessageData.get("key_1");
            String message = remoteMessageData.get("body");
            String bloglink = remoteMessageData.get("BlogLink");
            boolean isBackground = false;
            String imageUrl = remoteMessageData.get("key_2");
            String timestamp = "0";
            String testdetail = remoteMessageData.get("testdata");

            Log.e(TAG, "title: " + title);
            Log.e(TAG, "message: " + message);
            Log.e(TAG, "bloglink: " + bloglink);
            Log.e(TAG, "isBackground: " + isBackground);
            Log.e(TAG, "imageUrl: " + imageUrl);
            Log.e(TAG, "timestamp: " + timestamp);
            Log.e(TAG, "testdetails: " + testdetail);

            DBAdapter dbAdapter=new DBAdapter(getApplicationContext());
            dbAdapter.open();

            Fcm_beans fcm_beans= new Fcm_beans();
            fcm_beans.setMessage(message);
            fcm_beans.setImgurl(imageUrl);
            fcm_beans.setTitle(title);
            // The stored date is the local receive time in epoch milliseconds, written as a
            // decimal string.
            fcm_beans.setDate(""+System.currentTimeMillis());
            fcm_beans.setBlogLink(bloglink);
            dbAdapter.insertFcmRecord(fcm_beans);
            dbAdapter.close();

            // A push without testdata is a plain notice, as is a testid of "NULL".
            Intent resultIntent = new Intent(getApplicationContext(), ActivityNotification.class);
            resultIntent.putExtra("message", message);

            try
            {
                // A parse failure, a missing testid or any other exception here is logged and
                // leaves the default ActivityNotification intent in place.
                JSONObject jtestdata = new JSONObject(testdetail);

                // The match is exact and case-sensitive on the text NULL; any other value, numeric
                // or not, takes the test branch.
                if(jtestdata.getString("testid").equals("NULL"))
                {
                    resultIntent = new Intent(getApplicationContext(), ActivityNotification.class);
                    resultIntent.putExtra("message", message);
                }
                else
                {
                    resultIntent = new Intent(getApplicationContext(), CustomListActivity.class);

                    putExtras(resultIntent, testdetail);
                }
            }
            catch(Exception e)
            {
                Log.e(TAG, "Exception: " + e.getMessage());
            }

            // TextUtils.isEmpty treats both null and "" as empty, so a push without key_2 gets the
            // text-only notification.
            if (TextUtils.isEmpty(imageUrl))
                showNotificationMessage(getApplicationContext(), title, message, timestamp, resultIntent);
            else
                showNotificationMessageWithBigImage(getApplicationContext(), title, message, timestamp, resultIntent, imageUrl);
        }
        catch (Exception e)
        {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    /**
     * Prepares the device for the pushed test and fills the Intent that CustomListActivity reads.
     * The database updates run before any extra is added, so a JSONException on a later key such
     * as ExamGroup, type or testtype can leave some updates applied and the Intent only partly
     * filled. The finally block closes the database in every case.
     */
    private void putExtras(Intent resultIntent, String testdetail)
    {
        DBAdapter dbAdapter=new DBAdapter(getApplicationContext());
        dbAdapter.open();
        try
        {
            JSONObject jtestdata = new JSONObject(testdetail);

            dbAdapter.updateTestStatus();
            // getInt accepts testid as a JSON number or a numeric string, so "42" becomes 42; a
            // non-numeric value throws and skips everything after it.
            dbAdapter.updateTestStatusFromCourseList(jtestdata.getInt("testid"), 9999999999L, 0);

            RegisterUser regU=new RegisterUser();
            regU.setExamGroup(jtestdata.getString("ExamGroup"));
            regU.setExamId(jtestdata.getString("testid"));
            // The class name is always sent as "1" for this registration update.
            regU.setClasName("1");
            dbAdapter.updateRegistrationCustomeTestList(regU);

            // Loads classId and testId of the active test
            checkTestType();

            // The return value of checkTestType is ignored; only its effect on classId and testId
            // is used, and it opens its own DBAdapter while this one is still open.
            String testType = null;

            // type "5" maps to Model and "1" to Default; any other value leaves testType null, so
            // the test extra is null.
            if(jtestdata.getString("type").equals("5"))
                testType = "Model";
            else if(jtestdata.getString("type").equals("1"))
                testType = "Default";

            resultIntent.putExtra("test", testType);//Default or Model
            resultIntent.putExtra("activeExamGroup", jtestdata.getString("ExamGroup"));
            resultIntent.putExtra("classId", classId);
            resultIntent.putExtra("refreshTestList", "1");
            resultIntent.putExtra("activeExam", jtestdata.getString("testid"));
            resultIntent.putExtra("activeTestId", testId);
            resultIntent.putExtra("LoginNumber", jtestdata.getString("testtype"));
            // The user number is read through the still-open database handle, which is why the
            // extras are filled before finally closes it.
            resultIntent.putExtra("UserMobile", dbAdapter.getRegistredUserNo());
            resultIntent.putExtra("ExamType", "0");
            resultIntent.putExtra("refreshTestList", 0);
            resultIntent.putExtra("DQFlag", true);
            resultIntent.putExtra("TYPE", jtestdata.getString("type"));
            resultIntent.putExtra("DOWNLOADTEST", true);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        finally
        {
            dbAdapter.close();
        }
    }

    /**
     * Reads the active test row and returns its use_type text, or "" when the cursor is empty. As
     * a side effect it stores class_id and test_id in the classId and testId fields. No cursor
     * move is made here, so the row read is wherever getActiveTest leaves the cursor.
     */
    public String checkTestType()
    {
        String testtype = "";

        DBAdapter dbAdapter = new DBAdapter(getApplicationContext());
        dbAdapter.open();

        Cursor cursor = dbAdapter.getActiveTest();

        if (cursor != null && cursor.getCount() > 0)
        {
            testtype = cursor.getString(cursor.getColumnIndex("use_type"));
            classId = cursor.getString(cursor.getColumnIndex("class_id"));
            testId = cursor.getInt(cursor.getColumnIndex("test_id"));
        }

        cursor.close();

        dbAdapter.close();

        return testtype;
    }

    /**
     * Showing notification with text only
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent)
    {
        notificationUtils = new NotificationUtils(context);

        // setFlags replaces any flags already on the Intent. NEW_TASK is needed to start an
        // activity from a service context, and CLEAR_TASK clears the existing task so the target
        // opens on its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        notificationUtils.showNotificationMessage(title, message, timeStamp, intent);
    }

    /**
     * Showing notification with text and image
     */
    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl)
    {
        notificationUtils = new NotificationUtils(context);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The only difference from the text-only helper is that imageUrl is passed on to
        // NotificationUtils.
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }
}
