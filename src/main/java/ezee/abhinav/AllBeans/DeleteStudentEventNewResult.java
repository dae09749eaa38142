/*
 * Wraps a JSON response whose single key, DeleteStudentEventNewResult, holds an array that Gson
 * turns into a list of DeleteStudentEventNewResult_. The list is null if the key is missing.
 */
package ezee.abhinav.AllBeans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteStudentEventNewResult {
	@SerializedName("DeleteStudentEventNewResult")
	@Expose
	private List<DeleteStudentEventNewResult_> deleteStudentEventNewResult = null;

	public List<DeleteStudentEventNewResult_> getDeleteStudentEventNewResult() {
		return deleteStudentEventNewResult;
	}

	public void setDeleteStudentEventNewResult(
			List<DeleteStudentEventNewResult_> deleteStudentEventNewResult) {
		this.deleteStudentEventNewResult = deleteStudentEventNewResult;
	}
}
