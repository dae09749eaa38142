/*
 * Holds one audio record taken from a "Table" element of the web-service response. It exposes a
 * getter and setter for each of the id, name, description, path, abbreviation and upload date.
 * Fields stay null, or 0 for the id, when the matching element is absent.
 */
package com.dalravik.model;

public class AudioList_ModelClass {
	
	/**
	 * UploadDate holds only the text before the first "T", because the parser trims it before
	 * calling the setter.
	 */
	String AVAbbrevation, AVName,AVDescription,AVPath,UploadDate;
	int AVID;
	
	public String getAVAbbrevation() {
		return AVAbbrevation;
	}
	public void setAVAbbrevation(String aVAbbrevation) {
		AVAbbrevation = aVAbbrevation;
	}
	public int getAVID() {
		return AVID;
	}
	public void setAVID(int aVID) {
		AVID = aVID;
	}
	public String getAVName() {
		return AVName;
	}
	public void setAVName(String aVName) {
		AVName = aVName;
	}
	public String getAVDescription() {
		return AVDescription;
	}
	public void setAVDescription(String aVDescription) {
		AVDescription = aVDescription;
	}
	public String getAVPath() {
		return AVPath;
	}
	public void setAVPath(String aVPath) {
		AVPath = aVPath;
	}
	public String getUploadDate() {
		return UploadDate;
	}
	public void setUploadDate(String uploadDate) {
		UploadDate = uploadDate;
	}


	

	
	
}
