/*
 * Parses a response of graduation detail records and saves each one as a downloaded record. parser
 * keeps the context, builds a namespace-aware pull parser over the response bytes, calls parseXML
 * and logs any exception. parseXML fills the static graduationList with one GraduationDetailsTable
 * per Table element and marks each record with status "1" when its Table closes. It then inserts
 * the records one at a time; an insert that throws is printed, and the remaining records are still
 * inserted.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.GraduationDetailsTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class GraduationDataParser 
{
	Context context;
	NewsDBAdapter dbAdapter,newsDBAdapter;
	/**
	 * This list is static and replaced at the start of every parse, so after parsing it holds the
	 * records of the latest response for code that reads it.
	 */
	public static ArrayList<GraduationDetailsTable> graduationList;
	
	/**
	 * The record being filled is a field rather than a local, so it keeps the last record after
	 * parseXML returns.
	 */
	GraduationDetailsTable graduationDetailsTable;
	public static boolean b;
	
	public void parser(String response,Context c)
	{
		
		context = c;
		dbAdapter = new NewsDBAdapter(context);
		Log.i("Response in Signup ",response);
		ByteArrayInputStream input = new ByteArrayInputStream(response.getBytes());
		Log.i("Stream ",input.toString());
		newsDBAdapter = new NewsDBAdapter(context);
		
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(input, null);
			parseXML(parser);
		}
		catch(Exception e)
		{
			Log.i("Error in Signup",e.getMessage());
		}
		
	}
	

	private void parseXML(XmlPullParser myParser)throws XmlPullParserException, IOException
	{
		int event;		
		event = myParser.getEventType();
		String name;
		
		while (event != XmlPullParser.END_DOCUMENT)
		{
			name=myParser.getName();
			switch (event) 
			{
			case XmlPullParser.START_TAG:
				
				if(name.equals("Table"))
				{
				  // Each Table start replaces the current record. Tags before the first Table are
				  // skipped by the null check.
				  graduationDetailsTable = new GraduationDetailsTable(); 
				} 
				
				if(graduationDetailsTable!=null)
				{
				
				
				 // EID is tested on its own, and the else-if chain starts at Qualification.
				 // nextText consumes each child's end tag, so only Table end tags reach the
				 // END_TAG case.
				 if(name.equals("EID"))
				 {
					 graduationDetailsTable.setServerid(myParser.nextText());
				 } 
				 
				 if(name.equals("Qualification"))
				 {
					 graduationDetailsTable.setQualification(myParser.nextText());
				 }
				 else if(name.equals("Specialization"))
				 {
					 graduationDetailsTable.setSpecialization(myParser.nextText());
				 }
				 else if(name.equals("CollegeName"))
                 {
					 graduationDetailsTable.setCollegename(myParser.nextText());
                 }   
				 else if(name.equals("YearPassout"))
                 {
					 graduationDetailsTable.setPassingyear(myParser.nextText());
                 } 
				 else if(name.equals("University"))
                 {
					 graduationDetailsTable.setUniversity(myParser.nextText());
                 } 
				 else if(name.equals("Marks"))
                 {
					 graduationDetailsTable.setPercentage(myParser.nextText());
                 }
				 else if(name.equals("usrMobileNo"))
         		{
					 graduationDetailsTable.setUsermobile(myParser.nextText());
         		} 
         		else if(name.equals("usrDeviceId"))
         		{
         			graduationDetailsTable.setDeviceid(myParser.nextText());
         		} 
         		 else if(name.equals("usrSimserialno"))
         		{
         			graduationDetailsTable.setSimno(myParser.nextText());
         		}
				}
				break;
			case XmlPullParser.START_DOCUMENT:
				// The first event is START_DOCUMENT, so the list is fresh for every response
				// before any record is added.
				graduationList = new ArrayList<GraduationDetailsTable>();
				break;
				
			case XmlPullParser.END_TAG:
				if(name.equalsIgnoreCase("Table") && graduationDetailsTable !=null)
				{
					// Every record gets status "1" as its Table closes, before it is added to the
					// list.
					graduationDetailsTable.setStatus("1");
					graduationList.add(graduationDetailsTable);
				}				
				break;
			}
			event = myParser.next(); 
		}	
		// When the response has no Table elements the list is empty and nothing is written.
		if(graduationList.size() > 0)
		{
			for(GraduationDetailsTable gTable:graduationList)
			{
				try
				{
					newsDBAdapter.insertDownloadedGraduationDetails(gTable);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
		}
	}

}
