/*
 * Walks an XML response of personal-detail entries with a pull parser and inserts one
 * PersonalDetailsTable per Table element into the local database. parseXML fills the static piList
 * during the parse and inserts only after END_DOCUMENT, so a parse error caught in parser inserts
 * nothing. Each stored record is given only a status of 1.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.PersonalDetailsTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PersonalInformationDataParser {
	
	public static boolean b = false;
	Context context;
	PersonalDetailsTable personalDetailsTable;
	/**
	 * Static and recreated at each START_DOCUMENT, so any caller sees the records of the latest
	 * parse.
	 */
	public static ArrayList<PersonalDetailsTable> piList;
	NewsDBAdapter dbAdapter,newsDBAdapter;

	public void parser(String response,Context context){

		this.context = context;
		dbAdapter = new NewsDBAdapter(context);
		Log.i("Response in Signup ", response);
		ByteArrayInputStream is = new ByteArrayInputStream(response.getBytes());
		Log.i("Stream ", is.toString());
		newsDBAdapter = new NewsDBAdapter(context);
        try {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
               XmlPullParser parser = factory.newPullParser();

               parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
               parser.setInput(is, null);

               parseXML(parser);

	       } catch (Exception e) {
	    	   Log.i("Error in Signup", e.getMessage());
	       } 
		

	}
	
       private void parseXML(XmlPullParser parser)
		throws XmlPullParserException, IOException
    {
        int   eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT){
        	 String name = null;
			switch (eventType){
				case XmlPullParser.START_DOCUMENT:
				piList = new ArrayList<PersonalDetailsTable>();
				break;
				case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equals("Table")){
					personalDetailsTable = new PersonalDetailsTable();
				}
				// No nextText is called here, so the parser steps through each child's text event
				// by event, and the loop ignores those events.
				if(personalDetailsTable !=null){
					// the detail tags are recognised, but their values are not stored
					if(name.equals("FrmDate")){
				 	}
				 	if (name.equals("ID")){
					} if (name.equals("ToDate")){
					} else if(name.equals("TotalExpYr")){
					} else if (name.equals("TotalExpM")) {
					 } else if(name.equals("JTitle")) {
					 } else if (name.equals("CompName")) {
					 } else if(name.equals("Salary")) {
					 } else if (name.equals("FArea")) {
					 } else if(name.equals("usrMobileNo")) {
					 } else if (name.equals("usrDeviceId")) {
					 } else if(name.equals("usrSimserialno"))  {
					}
				}
				break;
				case XmlPullParser.END_TAG:
				name = parser.getName();
				// A Table end marks the current record with status 1 and lists it. The same object
				// stays current until the next Table start.
				if (name.equalsIgnoreCase("Table") && personalDetailsTable != null){
					personalDetailsTable.setStatus("1");
					piList.add(personalDetailsTable);
				}
				
			}
			eventType = parser.next();
			
		}
		
		
	
	// Each listed record is inserted in order, and a failing insert is printed and skipped.
	if(piList.size()>0){
		for(PersonalDetailsTable pgDT : piList){
			try{
				newsDBAdapter.insertPersonalDetails(pgDT);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	
		}		

	}	

}
