/*
 * Reads an XML response of post-graduation entries with a pull parser and inserts every one into
 * the local database. parser prepares a namespace-aware parser and calls parseXML. parseXML
 * gathers one PostGraduationDetailsTables per Table element into the shared static
 * postGraduationList, then inserts them all with no duplicate check. Inserts start only after the
 * document ends, so a parse error caught in parser stores nothing, and the static list keeps the
 * records of the latest parse after the call.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.PostGraduationDetailsTables;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class PGDataParser {
	
	public static boolean b = false;
	Context context;
	PostGraduationDetailsTables postGraduationDetailsTables;
	/**
	 * Static, so its contents are shared by all instances and replaced at the start of each parse.
	 */
	public static ArrayList<PostGraduationDetailsTables> postGraduationList;
	NewsDBAdapter dbAdapter,newsDBAdapter;
	
	public void parser(String response,Context context){

		this.context = context;
		dbAdapter = new NewsDBAdapter(context);
		Log.i("Response in Signup ", response);
		ByteArrayInputStream is = new ByteArrayInputStream(response.getBytes());
		Log.i("Stream ", is.toString());
		// This adapter performs all the inserts below.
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
				postGraduationList = new ArrayList<PostGraduationDetailsTables>();
				break;
				case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equals("Table")){
					postGraduationDetailsTables = new PostGraduationDetailsTables();
				}
				if(postGraduationDetailsTables !=null){
					
					// EID and Qualification are each tested by a separate if, and Specialization
					// starts its own else-if chain. A tag name can match at most one of these
					// tests, so at most one setter runs per tag.
					if(name.equals("EID")){
						postGraduationDetailsTables.setServerid(parser.nextText());
				 	}
				 	if (name.equals("Qualification")){
				 		postGraduationDetailsTables.setQualification(parser.nextText());
					} if (name.equals("Specialization")){
						postGraduationDetailsTables.setSpecialization(parser.nextText());
					} else if(name.equals("CollegeName")){
						postGraduationDetailsTables.setCollegename(parser.nextText());
					} else if (name.equals("YearPassout")) {
						postGraduationDetailsTables.setPassingyear(parser.nextText());
					 } else if(name.equals("University")) {
						 postGraduationDetailsTables.setUniversity(parser.nextText());
					 } else if (name.equals("Marks")) {
						 postGraduationDetailsTables.setPercentage(parser.nextText());
					 } else if(name.equals("usrMobileNo")) {
						 postGraduationDetailsTables.setUsermobile(parser.nextText());
					 } else if (name.equals("usrDeviceId")) {
						 postGraduationDetailsTables.setDeviceid(parser.nextText());
					 } else if(name.equals("usrSimserialno"))  {
						 postGraduationDetailsTables.setSimno(parser.nextText());
					}
				}
				break;
				case XmlPullParser.END_TAG:
				name = parser.getName();
				// Each completed record is marked with status 1 before it is listed.
				if (name.equalsIgnoreCase("Table") && postGraduationDetailsTables != null){
					postGraduationDetailsTables.setStatus("1");
					postGraduationList.add(postGraduationDetailsTables);
				}
				
			}
			eventType = parser.next();
			
		}
		
		
	
	// Every listed record is inserted. A failure is printed, and the remaining records are still
	// inserted.
	if(postGraduationList.size()>0){
		for(PostGraduationDetailsTables pgDT : postGraduationList){
			try{
				newsDBAdapter.insertDownloadedPostGraduationDetails(pgDT);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	
		}		

	}	

}
