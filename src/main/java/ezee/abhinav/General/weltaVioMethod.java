package ezee.abhinav.General;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.TestListActivity;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Static helpers shared by the screens.
 */
public class weltaVioMethod {

    /**
     * The version name of the installed app, or "" when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The id of this device (Settings.Secure.ANDROID_ID), sent to the server as the device / IMEI value.
     */
    public static String getDeviceUniqueId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The stream (science, commerce...) counts only for classes 15 and 16 (11th and 12th); every
     * other class has stream 0.
     */
    public static int getStreamId(int classId, int streamId) {
        if (classId == 15 || classId == 16) {
            return streamId;
        }
        return 0;
    }

    public static int getStreamId(int classId, String streamId) {
        int stream = 0;
        try {
            stream = Integer.parseInt(streamId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return getStreamId(classId, stream);
    }

    /**
     * The plan of the registered class: the user type of its valid licence (1 premium, 2 PRO,
     * 3 PRO PLUS), 0 for a free user or an expired licence.
     */
    public static int getUserType(DBAdapter dbAdapter) {
        return (int) dbAdapter.getUserTypeForExamid(dbAdapter.getExamIdReg());
    }

    /** Adds the course of the exam for the registered number (once) and makes it the active course. */
    public static void addCourse(Context context, String examGroup, String examId, String examName, String medium, String className, int stream) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        dbAdapter.addTest(examGroup, examId, AddCourse.getClassValue(context, examId), stream, medium, dbAdapter.getTeacherNo());
        dbAdapter.close();
        TestListActivity.activateCourse(Integer.parseInt(examId), 0, context, stream);
    }

    /** True when a course is active; otherwise the user is offered to add one. */
    public static boolean checkAnyActiveCourse(Activity activity) {
        DBAdapter dbAdapter = new DBAdapter(activity);
        dbAdapter.open();
        boolean noActiveCourse = dbAdapter.getActiveTestExamID() == 0;
        dbAdapter.close();
        if (noActiveCourse) {
            CommonMethods.showAddCoursePopup(activity);
            return false;
        }
        return true;
    }

    /** Tells a free user that the feature needs a paid plan and offers the plans. */
    public static void paidTestDialog(String feature, Context context) {
        showUpgradeDialog(context, feature + "is available for paid users only. Upgrade to a PRO or PRO PLUS plan to use it.");
    }

    public static void ProPlusTestDialog(String feature, Context context) {
        showUpgradeDialog(context, feature + "is available for PRO PLUS users only. Upgrade to the PRO PLUS plan to use it.");
    }

    public static void ProAndProPlusTestDialog(String feature, Activity activity) {
        showUpgradeDialog(activity, feature + "is available for PRO and PRO PLUS users only. Upgrade your plan to use it.");
    }

    private static void showUpgradeDialog(final Context context, String message) {
        new AlertDialog.Builder(context)
                .setTitle("Upgrade")
                .setMessage(message)
                .setPositiveButton("Upgrade", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setClass(context, ezee.abhinav.weltavio.ActivityGoPremium.class);
                        if (!(context instanceof Activity))
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /** Opens WhatsApp with the message to the number (with country code). */
    public static void sendWhatsAppMessage(Context context, String number, String message) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + number.replace("+", "") + "&text=" + Uri.encode(message)));
            if (!(context instanceof Activity))
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
        }
    }

    /** Asks the launcher to pin a shortcut, with the bitmap as icon, that starts the app. */
    public static void createShortcut(Context context, Bitmap bitmap, String name) {
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
            Toast.makeText(context, "Shortcut is not supported", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent == null) {
            launchIntent = new Intent(Intent.ACTION_MAIN);
            launchIntent.setPackage(context.getPackageName());
        }
        launchIntent.setAction(Intent.ACTION_MAIN);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, name)
                .setShortLabel(name)
                .setIcon(IconCompat.createWithBitmap(bitmap))
                .setIntent(launchIntent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);
    }

    /**
     * Writes the rows (the first one the header) as a CSV file in the documents folder and says where.
     */
    public static class ExportDatabaseCSVTask extends AsyncTask<List<String[]>, String, String> {

        private Activity activity;
        private ProgressDialog dialog;

        public ExportDatabaseCSVTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(activity);
            dialog.setMessage("Exporting...");
            dialog.show();
        }

        @Override
        protected String doInBackground(List<String[]>... lists) {
            File exportDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            if (exportDir == null) {
                exportDir = activity.getFilesDir();
            }
            if (!exportDir.exists()) {
                exportDir.mkdirs();
            }
            File file = new File(exportDir, "Report_" + System.currentTimeMillis() + ".csv");
            try (FileWriter writer = new FileWriter(file)) {
                for (String[] row : lists[0]) {
                    StringBuilder line = new StringBuilder();
                    for (int i = 0; i < row.length; i++) {
                        if (i > 0) line.append(',');
                        String value = row[i] == null ? "" : row[i];
                        line.append('"').append(value.replace("\"", "\"\"")).append('"');
                    }
                    writer.write(line.append('\n').toString());
                }
                return file.getAbsolutePath();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String path) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (path != null) {
                Toast.makeText(activity, "Exported to " + path, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity, "Export failed", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
