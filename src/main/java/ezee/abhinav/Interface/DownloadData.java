/*
 * Callbacks that report how a download ended: success, failure, server error or no data.
 */
package ezee.abhinav.Interface;

public interface DownloadData {
	public void OnDownloadSuccess();
	public void OnDownloadFailed();
	public void OnDownloadServerError();
	public void OnDownloadNodata();
}
