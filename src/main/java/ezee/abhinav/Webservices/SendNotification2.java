package ezee.abhinav.Webservices;

/**
 * Holds the listener told when a notification send has completed.
 */
public class SendNotification2 {

    public interface OnNotificatiSendComplete {
        void sendComplete();
    }
}
