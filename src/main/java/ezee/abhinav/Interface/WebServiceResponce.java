/*
 * Web service result callbacks; only a successful upload passes back data, as a list of MCQ beans.
 */
package ezee.abhinav.Interface;

import ezee.abhinav.AllBeans.McqBean;

import java.util.ArrayList;

public interface WebServiceResponce {
	public void dataDownloaddedSuccessfully();
	public void dataDownloadingFailed();
	public void dataNoData();
	public void dataUploaddedSuccessfully(ArrayList<McqBean> tempExamGroups);
	public void dataUploadingFailed();

	
}
