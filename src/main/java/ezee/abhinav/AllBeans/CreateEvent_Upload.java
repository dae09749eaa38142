/*
 * Maps a JSON response into lists of Calendar_Events, one list per result key, with Gson's
 * @SerializedName binding each key to a field. Only the keys present in a given response are
 * filled, and the other lists keep their null initial value.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CreateEvent_Upload {

	@SerializedName("UploadEventCalenderNew6Result")
	@Expose
	private List<Calendar_Events> uploadCal_events = null;
	
	@SerializedName("DownloadEventCalenderNewResult")
	@Expose
	private List<Calendar_Events> downloadCal_events = null;

	/**
	 * The key number and the field suffix do not line up: the New1Result key fills
	 * downloadCal_events2 and the New2Result key fills downloadCal_events3. Choose the getter by
	 * key, not by suffix.
	 */
	@SerializedName("DownloadEventCalenderNew1Result")
	@Expose
	private List<Calendar_Events> downloadCal_events2 = null;
	
	@SerializedName("DownloadEventCalenderNew2Result")
	@Expose
	private List<Calendar_Events> downloadCal_events3 = null;
	
	

	public List<Calendar_Events> getDownloadCal_events4() {
		return downloadCal_events4;
	}

	public void setDownloadCal_events4(List<Calendar_Events> downloadCal_events4) {
		this.downloadCal_events4 = downloadCal_events4;
	}

	@SerializedName("DownloadEventCalenderNew4Result")
	@Expose
	private List<Calendar_Events> downloadCal_events4 = null;
	

	public List<Calendar_Events> getUploadCal_events() {
		return uploadCal_events;
	}

	public void setUploadCal_events(List<Calendar_Events> uploadCal_events) {
		this.uploadCal_events = uploadCal_events;
	}

	public List<Calendar_Events> getDownloadCal_events() {
		return downloadCal_events;
	}

	public void setDownloadCal_events(List<Calendar_Events> downloadCal_events) {
		this.downloadCal_events = downloadCal_events;
	}

	public List<Calendar_Events> getDownloadCal_events2() {
		return downloadCal_events2;
	}

	public void setDownloadCal_events2(List<Calendar_Events> downloadCal_events2) {
		this.downloadCal_events2 = downloadCal_events2;
	}

	public List<Calendar_Events> getDownloadCal_events3() {
		return downloadCal_events3;
	}

	public void setDownloadCal_events3(List<Calendar_Events> downloadCal_events3) {
		this.downloadCal_events3 = downloadCal_events3;
	}
	
}
