/*
 * Marker interface with no methods related to meeting deletion.
 */
package ezee.abhinav.Interface;

public interface OnMeetingDelete {
}
