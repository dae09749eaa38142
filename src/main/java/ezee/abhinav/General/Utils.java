package ezee.abhinav.General;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.Patterns;
import android.widget.EditText;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.MsgTemplate;
import ezee.abhinav.AllBeans.Places;
import ezee.abhinav.AllBeans.TimeBean;

/**
 * Checks of typed values, times, pictures, and ways to reach a contact (call, SMS, mail, WhatsApp,
 * notification).
 */
public class Utils {

    // Message template channels ("template_for"): any other value is for both
    private static final String TEMPLATE_FOR_WHATSAPP = "1";
    private static final String TEMPLATE_FOR_TEXT = "2";

    /** A duration as whole hours, and minutes and seconds of two digits each. */
    public static TimeBean convertMilliSecondsToHMmSs(long millis) {
        long seconds = millis / 1000;
        int hour = (int) (seconds / 3600);
        String minutes = String.format(Locale.US, "%02d", (seconds % 3600) / 60);
        String secs = String.format(Locale.US, "%02d", seconds % 60);
        return new TimeBean(hour, minutes, secs);
    }

    /** A moment as dd-MM-yyyy hh:mm a. */
    public static String getDateForMillisecods(long millis) {
        return new SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.US).format(new Date(millis));
    }

    /** A mobile number is ten digits, the first 6 to 9. */
    public static boolean isValidMobileNo(String mobileNo) {
        return ValidationClass.MobileNumberValidation(mobileNo);
    }

    /** A UDISE code (school code) is eleven digits. */
    public static boolean isUdiseValid(String udise) {
        return udise != null && udise.matches("[0-9]{11}");
    }

    public static boolean isEmailAddressValid(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** Nothing typed. A value of spaces only counts as typed. */
    public static boolean isEmpty(EditText editText) {
        return editText.getText().toString().length() == 0;
    }

    /** The position of the state, district or taluka id in the list; 0 (the first entry) when it is not there. */
    public static int getSDTPositionInList(String id, ArrayList<Places> places) {
        for (int i = 0; i < places.size(); i++) {
            if (places.get(i).getPlace_id().equals(id)) {
                return i;
            }
        }
        return 0;
    }

    /** The text with its "*" (marking a required field) in red. */
    public static Spanned getSpannedText(String text) {
        return Html.fromHtml(text.replace("*", "<font color='#FF0000'>*</font>"));
    }

    /** The bitmap scaled so that its longer side is at most maxSize, keeping its proportions. */
    public static Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        if (width <= maxSize && height <= maxSize) {
            return image;
        }
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public static String removeCharInMobile(String number, Activity activity) {
        return new ContactNumberUtils(activity).removeCharInMobile(number);
    }

    public static String getSelectedContact(Uri uri, Activity activity) {
        return new ContactNumberUtils(activity).getSelectedContact(uri);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity))
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "No app found to do this", Toast.LENGTH_SHORT).show();
        }
    }

    public static void send_a_mail(Activity activity, String to, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + to));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(activity, intent);
    }

    /** Opens the dialer with the number; the user places the call. */
    public static void dial_a_call(Activity activity, String mobileNo) {
        start(activity, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo)));
    }

    public static void sendTextMessage(Activity activity, String mobileNo) {
        start(activity, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobileNo)));
    }

    /** Opens a WhatsApp chat with the number (+91 added when it has no country code). */
    public static void sendWhatsAppMessage(Activity activity, String mobileNo) {
        weltaVioMethod.sendWhatsAppMessage(activity, mobileNo.contains("+") ? mobileNo : "+91" + mobileNo, "");
    }

    /** Opens the screen that sends an app notification. */
    public static void sendNotification(Context context, String mobileNo) {
        Intent intent = new Intent();
        intent.setClass(context, ezee.abhinav.weltavio.ActivitySendNotification.class);
        intent.putExtra("mobile_no", mobileNo);
        start(context, intent);
    }

    /** Lets the user pick a WhatsApp message template and sends it to the number. */
    public static void sendWhatsAppWithTemplate(final Context context, final String mobileNo) {
        chooseTemplate(context, TEMPLATE_FOR_WHATSAPP, TEMPLATE_FOR_TEXT, new OnTemplateChosen() {
            @Override
            public void onTemplateChosen(String message) {
                weltaVioMethod.sendWhatsAppMessage(context, mobileNo, message);
            }
        });
    }

    /** Lets the user pick a text message template and opens the SMS app with it for the number. */
    public static void sendTextMessageWith(final Context context, final String mobileNo) {
        chooseTemplate(context, TEMPLATE_FOR_TEXT, TEMPLATE_FOR_WHATSAPP, new OnTemplateChosen() {
            @Override
            public void onTemplateChosen(String message) {
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mobileNo));
                intent.putExtra("sms_body", message);
                start(context, intent);
            }
        });
    }

    private interface OnTemplateChosen {
        void onTemplateChosen(String message);
    }

    /**
     * The stored templates of the channel (those of the other channel left out). With none, the
     * template screen opens to add one.
     */
    private static void chooseTemplate(Context context, String templateFor, String otherChannel, final OnTemplateChosen listener) {
        DBAdapter dbAdapter = new DBAdapter(context);
        dbAdapter.open();
        final ArrayList<String> messages = new ArrayList<>();
        for (MsgTemplate template : dbAdapter.getAllTemplates()) {
            if (!otherChannel.equals(template.getTemplate_for())) {
                messages.add(template.getMessage_text());
            }
        }
        dbAdapter.close();
        if (messages.isEmpty()) {
            Intent intent = new Intent();
            intent.setClass(context, ezee.abhinav.weltavio.AddMessageTemplate.class);
            intent.putExtra("template_for", templateFor);
            start(context, intent);
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("Select Message")
                .setItems(messages.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onTemplateChosen(messages.get(which));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
