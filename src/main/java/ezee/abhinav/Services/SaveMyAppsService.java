/*
 * Runs as a sticky service that checks whether the app most recently in the foreground has used up
 * its daily time limit and, if it has, opens ActivityPassword as a new task. Each start command
 * runs one check: getTopAppName reads the latest package from usage statistics and posts to a
 * main-thread Handler, which then calls blockApp. blockApp totals today's foreground time for that
 * package and compares it with a limit stored in DBAdapter for the registered mobile number. On
 * Android O and later the service goes into the foreground with a notification, and the static
 * instance lets stop() end the running service from outside.
 */
package ezee.abhinav.Services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.jaredrummler.android.processes.AndroidProcesses;
import com.jaredrummler.android.processes.models.AndroidAppProcess;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.DayTime;
import ezee.abhinav.weltavio.ActivityPassword;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

public class SaveMyAppsService extends Service {

    /**
     * Set on every start command and read by stop(); it holds the last started instance.
     */
    public static SaveMyAppsService instance;
    /**
     * checkRunningApps matches against this by substring, so any package name containing it
     * counts.
     */
    static String CURRENT_PACKAGE_NAME = "com.google.android.youtube"; // name of app

    String lastAppPN = "";
    boolean noDelay = false;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The check runs before instance is set, so stop() can only see this service after the
        // first check has been posted.
        scheduleMethod();
        instance = this;
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and the check again.
        return START_STICKY;
    }

    private void scheduleMethod() {
        getTopAppName(getApplicationContext());
    }


    /**
     * Goes through the running app processes and skips any whose package info cannot be loaded. A
     * package whose name contains CURRENT_PACKAGE_NAME and is over its limit opens the password
     * screen.
     */
    public void checkRunningApps() {
        List<AndroidAppProcess> processes = AndroidProcesses.getRunningAppProcesses();
        for (AndroidAppProcess process : processes) {

            String SMSAPP = process.name;
            PackageInfo appInfo = null;
            try {
                appInfo = process.getPackageInfo(getApplicationContext(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (appInfo == null) {
                continue;
            }

            String params = appInfo.applicationInfo.packageName;
            Log.d("Top App", "" + params);

            // change the CURRENT_PACKAGE_NAME according to your need
            if (params.contains(CURRENT_PACKAGE_NAME)) {
                if (blockApp(params, getApplicationContext())) {
                    Intent pass = new Intent(getApplicationContext(), ActivityPassword.class);
                    pass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(pass);
                }
            }
        }
    }

    public static void stop() {
        if (instance != null)
            instance.stopSelf();

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Notification channels and this foreground start apply only from API 26 upward; older
        // versions just run as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_channel_01";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("")
                    .setContentText("").build();

            // The notification has an empty title and text and uses id 1.
            startForeground(1, notification);
        }
    }


    /**
     * The foreground package is read on the calling thread, while blockApp and the activity launch
     * run later on the main looper through the posted message.
     */
    public void getTopAppName(final Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        try {
            //should run in asynctask
            final String foregroundPackage = getLollipopFGAppPackageName(context);
            // The message only triggers handleMessage; its what and obj values are not read.
            Handler handler = new Handler(Looper. getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // A null package from the usage query goes through to blockApp, which returns
                    // false for it.
                    if (blockApp(foregroundPackage,getApplicationContext())) {
                        Intent pass = new Intent(context, ActivityPassword.class);
                        pass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        getApplicationContext().startActivity(pass);
                    }
                }
            };
            Message message = handler.obtainMessage(1, "");
            message.sendToTarget();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Package of the most recently used app within the last 1000 seconds
    private static String getLollipopFGAppPackageName(Context ctx) {

        UsageStatsManager usageStatsManager = (UsageStatsManager) ctx.getSystemService(Context.USAGE_STATS_SERVICE);
        long ts = System.currentTimeMillis();
        // The window covers the last 1000 * 1000 = 1,000,000 ms, which is about 16.7 minutes.
        List<UsageStats> queryUsageStats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, ts - 1000 * 1000, ts);
        if (queryUsageStats != null && queryUsageStats.size() > 0) {
            // The TreeMap is keyed by last-used time, so lastKey gives the most recent entry. When
            // two entries share a timestamp, the one put later replaces the earlier.
            SortedMap<Long, UsageStats> mySortedMap = new TreeMap<Long, UsageStats>();
            for (UsageStats usageStats : queryUsageStats) {
                mySortedMap.put(usageStats.getLastTimeUsed(), usageStats);
            }
            if (!mySortedMap.isEmpty()) {
                return mySortedMap.get(mySortedMap.lastKey()).getPackageName();
            }
        }
        // A null or empty stats list gives null, and blockApp treats that as nothing to block.
        return null;

    }

    /**
     * Despite its name, the first parameter is a package name. Null and this app's own package
     * always return false, so the password screen never blocks itself.
     */
    public boolean blockApp(String encoded_image, Context context) {
        if (encoded_image != null && !encoded_image.equals("ezee.abhinav.weltavio")) {
            DBAdapter db = null;
            db = new DBAdapter(context);
            db.open();
            String mobileNo = db.getRegistredMobile();


            UsageStatsManager m = null;

            m = (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);

            DayTime dayTime = new DayTime();
            {//Initialize daytime

                Calendar myCal = Calendar.getInstance();
                int year = myCal.get(Calendar.YEAR);
                int month = myCal.get(Calendar.MONTH);
                int date = myCal.get(Calendar.DAY_OF_MONTH);

                dayTime.setFormatted_date("Today");
                dayTime.setDate("" + year + "-" + (month + 1) + "-" + date);
                dayTime.setDDMMYY(date, (month + 1), year);

                myCal.set(Calendar.HOUR_OF_DAY, 0);//00:00:00
                myCal.set(Calendar.MINUTE, 0);
                myCal.set(Calendar.SECOND, 0);
                myCal.set(Calendar.MILLISECOND, 0);
                dayTime.setStart_milliseconds(myCal.getTimeInMillis());

                myCal.set(Calendar.HOUR_OF_DAY, 23);//23:59:59
                myCal.set(Calendar.MINUTE, 59);
                myCal.set(Calendar.SECOND, 59);
                // MILLISECOND 1000 goes past the field's range, so the lenient Calendar carries it
                // into the next second and the end bound becomes the following midnight.
                myCal.set(Calendar.MILLISECOND, 1000);
                dayTime.setEnd_milliseconds(myCal.getTimeInMillis());
            }

            UsageStats usage;
            Map<String, UsageStats> aggregateUsageStats;
            aggregateUsageStats = m.queryAndAggregateUsageStats(dayTime.getStart_milliseconds(), dayTime.getEnd_milliseconds());
            // A package with no aggregated usage today is absent from the map and returns false.
            usage = aggregateUsageStats.get(encoded_image);

            if (usage != null) {
                long totalTimeInForeground = usage.getTotalTimeInForeground();
                long appTime = db.getAppTime(encoded_image,mobileNo);
                Log.d(encoded_image +" Time","" + appTime);
                // A stored limit of 0 never blocks. Otherwise, for example, a stored 3600000
                // against a foreground total of 3700000 returns true, and against 3500000 returns
                // false.
                if (appTime != 0 && totalTimeInForeground >= appTime)
                    return true;
                else return false;

            }
        }
        return false;

    }


}
