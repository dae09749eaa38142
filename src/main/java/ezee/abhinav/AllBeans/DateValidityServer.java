/*
 * Binds two Gson result keys, an upload result and a download result, to lists of UsageStatistic.
 * The field names mention discount deduction, but the keys in @SerializedName decide what each
 * list receives.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DateValidityServer {

	@SerializedName("UploadUsageStatisticsDateResult")
	@Expose
	private List<UsageStatistic> uploadDiscountDeductionResult = null;
	/**
	 * This key string must match the server's JSON key character for character, spelling included;
	 * otherwise the list stays null.
	 */
	@SerializedName("DownloadUsageStatisticseDateResult")
	@Expose
	private List<UsageStatistic> dowmloadDiscountDeductionResult = null;
	public List<UsageStatistic> getUploadDiscountDeductionResult() {
		return uploadDiscountDeductionResult;
	}
	public void setUploadDiscountDeductionResult(
			List<UsageStatistic> uploadDiscountDeductionResult) {
		this.uploadDiscountDeductionResult = uploadDiscountDeductionResult;
	}
	public List<UsageStatistic> getDowmloadDiscountDeductionResult() {
		return dowmloadDiscountDeductionResult;
	}
	public void setDowmloadDiscountDeductionResult(List<UsageStatistic> dowmloadDiscountDeductionResult) {
		this.dowmloadDiscountDeductionResult = dowmloadDiscountDeductionResult;
	}
}
