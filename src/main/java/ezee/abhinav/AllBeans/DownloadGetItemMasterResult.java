/*
 * Wraps a response whose DownloadGetItemMasterResult key holds an array that Gson turns into
 * DownloadGetItemMasterResult_ items. The list is null when the key is missing.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadGetItemMasterResult {
	@SerializedName("DownloadGetItemMasterResult")
	@Expose
	private List<DownloadGetItemMasterResult_> downloadGetItemMasterResult = null;

	public List<DownloadGetItemMasterResult_> getDownloadGetItemMasterResult() {
		return downloadGetItemMasterResult;
	}

	public void setDownloadGetItemMasterResult(
			List<DownloadGetItemMasterResult_> downloadGetItemMasterResult) {
		this.downloadGetItemMasterResult = downloadGetItemMasterResult;
	}
}
