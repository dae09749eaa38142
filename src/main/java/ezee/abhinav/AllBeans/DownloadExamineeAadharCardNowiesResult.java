/*
 * Wraps a response whose single key holds an array that Gson maps to
 * DownloadExamineeAadharCardNowiesResult_ items. Callers read the items through the getter, which
 * returns null if the key was absent.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DownloadExamineeAadharCardNowiesResult {

	@SerializedName("DownloadExamineeAadharCardNowiesResult")
	@Expose
	private List<DownloadExamineeAadharCardNowiesResult_> downloadExamineeAadharCardNowiesResult = null;

	public List<DownloadExamineeAadharCardNowiesResult_> getDownloadExamineeAadharCardNowiesResult() {
		return downloadExamineeAadharCardNowiesResult;
	}

	public void setDownloadExamineeAadharCardNowiesResult(
			List<DownloadExamineeAadharCardNowiesResult_> downloadExamineeAadharCardNowiesResult) {
		this.downloadExamineeAadharCardNowiesResult = downloadExamineeAadharCardNowiesResult;
	}
}
