/*
 * Holds one response item: a States string plus Error and NoData values, each bound to its JSON
 * key.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadExamineeAadharCardNowiesResult_ {

	/**
	 * This field is typed Object, so Gson fills it with whatever JSON arrives: a String, a Double
	 * for numbers, a Boolean, a map for an object, or null. Check the type before casting.
	 */
	@SerializedName("Error")
	@Expose
	private Object error;
	@SerializedName("NoData")
	@Expose
	private Object noData;
	@SerializedName("States")
	@Expose
	private String states;

	public Object getError() {
		return error;
	}

	public void setError(Object error) {
		this.error = error;
	}

	public Object getNoData() {
		return noData;
	}

	public void setNoData(Object noData) {
		this.noData = noData;
	}

	public String getStates() {
		return states;
	}

	public void setStates(String states) {
		this.states = states;
	}

}
