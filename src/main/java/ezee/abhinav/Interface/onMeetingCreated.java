/*
 * Callbacks reporting a meeting creation or update; creation success carries the raw response, the
 * meeting web link and its password.
 */
package ezee.abhinav.Interface;

public interface onMeetingCreated {
    void onMeetingCreated(String response, String webLink, String pass);

    void onMeetingUpdated();

    void onMeetingCreatedFailed();
}
