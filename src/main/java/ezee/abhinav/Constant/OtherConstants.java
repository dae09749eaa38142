package ezee.abhinav.Constant;

/**
 * Values shared across the app: the device id read at start and the ids of the reminder steps.
 */
public class OtherConstants {

    // Filled by SplashScreen.getDeviceId
    public static String DEVICE_ID = "";

    // Reminder steps, cycled in this order by AlaramRecever
    public static final int DAYSPECIAL_REMINDER = 1;
    public static final int ATTAINDENCE_REMINDER = 2;
    public static final int SOLVETEST_REMINDER = 3;
    public static final int GROUPFORMATION_REMINDER = 4;
}
