/*
 * Wraps a response whose one key, DownloadEventAttaindeceResult, Gson deserializes into a list of
 * DownloadEventAttaindeceResult_. The key must keep its spelling exactly as written, or the list
 * is left null.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadEventAttaindeceResult {
	@SerializedName("DownloadEventAttaindeceResult")
	@Expose
	private List<DownloadEventAttaindeceResult_> downloadEventAttaindeceResult = null;

	public List<DownloadEventAttaindeceResult_> getDownloadEventAttaindeceResult() {
		return downloadEventAttaindeceResult;
	}

	public void setDownloadEventAttaindeceResult(
			List<DownloadEventAttaindeceResult_> downloadEventAttaindeceResult) {
		this.downloadEventAttaindeceResult = downloadEventAttaindeceResult;
	}

}
