package ezee.abhinav.General;

import android.app.Activity;

/**
 * Checks of values the user types.
 */
public class ValidationClass {

    public static String getImei(Activity activity) {
        return weltaVioMethod.getDeviceUniqueId(activity);
    }

    /** A mobile number is ten digits, the first 6 to 9. */
    public static boolean MobileNumberValidation(String mobileNumber) {
        return mobileNumber != null && mobileNumber.matches("[6-9][0-9]{9}");
    }
}
