package ezee.abhinav.General;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

/**
 * Picks a phone number from the contacts and cleans it to the ten digits of a mobile number.
 */
public class ContactNumberUtils {

    private Context context;

    public ContactNumberUtils() {
    }

    public ContactNumberUtils(Context context) {
        this.context = context;
    }

    /** Opens the phone number picker; the result comes back to the activity with requestCode. */
    public void getContact(Activity activity, int requestCode) {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        activity.startActivityForResult(contactPickerIntent, requestCode);
    }

    /** The number of the picked phone entry, "" when there is none. */
    public String getSelectedContact(Uri uri) {
        String number = "";
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                number = cursor.getString(0);
            }
            cursor.close();
        }
        return number;
    }

    /**
     * The number without spaces, signs and brackets, and without the country code or leading 0
     * (its last ten digits). A result that is not ten digits is told to the user.
     */
    public String removeCharInMobile(String number) {
        String mobile = removeCharInMobile2(number);
        if (mobile.length() != 10 && context != null) {
            Toast.makeText(context, "Invalid mobile number", Toast.LENGTH_SHORT).show();
        }
        return mobile;
    }

    /** As removeCharInMobile, without telling the user. */
    public String removeCharInMobile2(String number) {
        if (number == null)
            return "";
        String digits = number.replaceAll("[^0-9]", "");
        if (digits.length() > 10) {
            digits = digits.substring(digits.length() - 10);
        }
        return digits;
    }
}
