package ezee.abhinav.Services;

/**
 * Callbacks of a push request that asks a child's device for its location.
 */
public class AskForLatLong {

    public interface OnFcmNotificationSendSuccessfully {
        void onSendSuccessFully();
        void onSendFailed();
    }
}
