/*
 * Collects EventCount lists from three JSON keys: a count result, a newer count result and a
 * date-wise count result. Despite their names, the doString fields hold lists, not strings. Each
 * is filled only from its own key and stays null when that key is absent.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DownloadEventcount {
	@SerializedName("DownloadTrusteesCountResult")
	@Expose
	ArrayList<EventCount> doString;
	@SerializedName("DownloadTrusteesCountNewResult")
	@Expose
	ArrayList<EventCount> doString2;
	
	@SerializedName("DownloadTrusteesDatewiseCountResult")
	@Expose
	ArrayList<EventCount> doString3;

	public ArrayList<EventCount> getDoString() {
		return doString;
	}

	public void setDoString(ArrayList<EventCount> doString) {
		this.doString = doString;
	}

	public ArrayList<EventCount> getDoString2() {
		return doString2;
	}

	public void setDoString2(ArrayList<EventCount> doString2) {
		this.doString2 = doString2;
	}

	public ArrayList<EventCount> getDoString3() {
		return doString3;
	}

	public void setDoString3(ArrayList<EventCount> doString3) {
		this.doString3 = doString3;
	}
	
	
}
