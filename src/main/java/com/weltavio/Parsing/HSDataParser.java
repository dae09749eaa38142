/*
 * Parses a response of higher-secondary detail records and stores each one as a downloaded record.
 * parser builds a namespace-aware pull parser over the response bytes, passes it to parseXML and
 * logs anything thrown. parseXML collects one HigherSecondaryDetailsTable per Table element into
 * the static hsList and sets status "1" on each as its Table closes. It then inserts every
 * collected record through newsDBAdapter, printing and skipping any insert that fails.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.HigherSecondaryDetailsTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HSDataParser
{

	Context context;
	NewsDBAdapter dbAdapter,newsDBAdapter;
	/**
	 * Static, and a new list is created at each START_DOCUMENT, so it holds only the records of
	 * the most recent response.
	 */
	public static ArrayList<HigherSecondaryDetailsTable> hsList;
	/**
	 * The current record is a field, so the last parsed record stays here after parseXML returns.
	 */
	HigherSecondaryDetailsTable higherSecondaryDetailsTable;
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
					// A Table start opens a new record. Child tags seen before the first Table are
					// ignored by the null check.
					higherSecondaryDetailsTable = new HigherSecondaryDetailsTable(); 
				} 
				
				if(higherSecondaryDetailsTable!=null)
				{
				
				
				 // EID is tested apart from the else-if chain below. nextText consumes the child's
				 // end tag, so only Table end tags reach the END_TAG case.
				 if(name.equals("EID"))
				 {
					 higherSecondaryDetailsTable.setServerid(myParser.nextText());
				 } 
				 
				 if(name.equals("Qualification"))
				 {
					 higherSecondaryDetailsTable.setQualification(myParser.nextText());
				 }
				 else if(name.equals("Specialization"))
				 {
					 higherSecondaryDetailsTable.setSpecialization(myParser.nextText());
				 }
				 else if(name.equals("CollegeName"))
                 {
					 higherSecondaryDetailsTable.setCollegename(myParser.nextText());
                 }   
				 else if(name.equals("YearPassout"))
                 {
					 higherSecondaryDetailsTable.setPassingyear(myParser.nextText());
                 } 
				 else if(name.equals("University"))
                 {
					 // The University element fills the board field in this record type.
					 higherSecondaryDetailsTable.setBoard(myParser.nextText());
                 } 
				 else if(name.equals("Marks"))
                 {
					 higherSecondaryDetailsTable.setPercentage(myParser.nextText());
                 }
				 else if(name.equals("usrMobileNo"))
    			{
					 higherSecondaryDetailsTable.setUsermobile(myParser.nextText());
    			} 
    			else if(name.equals("usrDeviceId"))
    			{
    				higherSecondaryDetailsTable.setDeviceid(myParser.nextText());
    			} 
    			 else if(name.equals("usrSimserialno"))
    			{
    				higherSecondaryDetailsTable.setSimno(myParser.nextText());
    			}
				}
				break;
			case XmlPullParser.START_DOCUMENT:
				hsList = new ArrayList<HigherSecondaryDetailsTable>();
				break;
				
			case XmlPullParser.END_TAG:
				if(name.equalsIgnoreCase("Table") && higherSecondaryDetailsTable !=null)
				{
					// Each record is marked with status "1" before it joins the list.
					higherSecondaryDetailsTable.setStatus("1");
					hsList.add(higherSecondaryDetailsTable);
				}				
				break;
			}
			event = myParser.next(); 
		}	
		
		// No Table elements means an empty list and no database writes.
		if(hsList.size() > 0)
		{
			for(HigherSecondaryDetailsTable hTable:hsList)
			{
				try
				{
					newsDBAdapter.insertDownlodedHigherSecondaryDetails(hTable);
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
		}
	}

}
