/*
 * Wraps the SchoolStrenghReport rows that Gson reads from the "DownloadTrusteesGenderCountResult"
 * reply key into doString, which stays null when that key is absent.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DownloadStrenghtcount {

	@SerializedName("DownloadTrusteesGenderCountResult")
	@Expose
	ArrayList<SchoolStrenghReport> doString;

	public ArrayList<SchoolStrenghReport> getDoString() {
		return doString;
	}


	public void setDoString(ArrayList<SchoolStrenghReport> doString) {
		this.doString = doString;
	}

}
