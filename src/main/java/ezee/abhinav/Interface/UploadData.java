/*
 * Callbacks reporting whether an upload succeeded or failed.
 */
package ezee.abhinav.Interface;

public interface UploadData {
	public void OnUploadSuccess();
	public void OnUploadFailed();
}
