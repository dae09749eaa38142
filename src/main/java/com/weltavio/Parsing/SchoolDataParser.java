/*
 * Reads an XML response of school-education entries with a pull parser and inserts each one into
 * the local database as a SchoolDetailsTable. parseXML collects one record per Table element into
 * the static schoolList. It reuses the college and university tag names for the school name and
 * board. Inserts happen only after the document ends, so a parse error caught in parser writes
 * nothing, and no check against already stored rows is made.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.SchoolDetailsTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SchoolDataParser {
	
	public static boolean b = false;
	Context context;
	SchoolDetailsTable schoolDetailsTable;
	/**
	 * Shared across instances and recreated at each START_DOCUMENT.
	 */
	public static ArrayList<SchoolDetailsTable> schoolList;
	NewsDBAdapter dbAdapter,newsDBAdapter;
	
	public void parser(String response,Context context){
		
		
		
		
		this.context = context;
		dbAdapter = new NewsDBAdapter(context);
		Log.i("Response in Signup ", response);
		ByteArrayInputStream is = new ByteArrayInputStream(response.getBytes());
		Log.i("Stream ", is.toString());
		// newsDBAdapter is the adapter used for the inserts below.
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
					schoolList = new ArrayList<SchoolDetailsTable>();
				break;
				case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equals("Table")){
					schoolDetailsTable = new SchoolDetailsTable();
				}
				if(schoolDetailsTable !=null){
					
					if(name.equals("EID")){
						schoolDetailsTable.setServerid(parser.nextText());
				 	}
				 	// Specialization begins its own if chain, separate from the EID and
				 	// Qualification tests. Each tag name matches at most one test.
				 	if (name.equals("Qualification")){
				 		schoolDetailsTable.setQualification(parser.nextText());
					} if (name.equals("Specialization")){
						schoolDetailsTable.setSpecialization(parser.nextText());
					} else if(name.equals("CollegeName")){
						// The CollegeName and University tags fill the school name and board
						// fields here.
						schoolDetailsTable.setSchoolname(parser.nextText());
					} else if (name.equals("YearPassout")) {
						schoolDetailsTable.setPassingyear(parser.nextText());
					 } else if(name.equals("University")) {
						 schoolDetailsTable.setBoard(parser.nextText());
					 } else if (name.equals("Marks")) {
						 schoolDetailsTable.setPercentage(parser.nextText());
					 } else if(name.equals("usrMobileNo")) {
						 schoolDetailsTable.setUsermobile(parser.nextText());
					 } else if (name.equals("usrDeviceId")) {
						 schoolDetailsTable.setDeviceid(parser.nextText());
					 } else if(name.equals("usrSimserialno"))  {
						 schoolDetailsTable.setSimno(parser.nextText());
					}
				}
				break;
				case XmlPullParser.END_TAG:
				name = parser.getName();
				// The end of a Table sets status 1 and lists the record. Case is ignored for this
				// match only.
				if (name.equalsIgnoreCase("Table") && schoolDetailsTable != null){
					schoolDetailsTable.setStatus("1");
					schoolList.add(schoolDetailsTable);
				}
				
			}
			eventType = parser.next();
			
		}
		
		
	
	// All listed records are inserted, and each failure is printed while the loop continues.
	if(schoolList.size()>0){
		for(SchoolDetailsTable sDT : schoolList){
			try{
				newsDBAdapter.insertDownloadedSchoolDetails(sDT);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	
		}		

	}

}
