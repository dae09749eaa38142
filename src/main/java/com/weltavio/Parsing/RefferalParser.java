/*
 * Parses an XML response of referral rows into RefferalTable objects and syncs them into a local
 * database keyed by server id. parser builds a namespace-aware pull parser for parseXML, which
 * collects one object per Table element. After the document ends, rows whose server id is already
 * stored are updated and the rest are inserted. A parse error is caught and logged in parser
 * before any database write.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.app.model.RefferalTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RefferalParser {
	
	public static boolean b = false;
	Context context;
	/**
	 * Refilled from the database for each parsed row.
	 */
	ArrayList<RefferalTable> allRefferalList = new ArrayList<>();
	DBAdapter dbAdapter;
	RefferalTable refferalTable;
	
	public void parser(String response,Context context){		
		this.context = context;
		dbAdapter = new DBAdapter(context);
		Log.i("Response in news ", response);
		ByteArrayInputStream is = new ByteArrayInputStream(response.getBytes());
		Log.i("Stream ", is.toString());
        try {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
               XmlPullParser parser = factory.newPullParser();

               parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
               parser.setInput(is, null);

               parseXML(parser);

	       } catch (Exception e) {
		 Log.i("Error in news", e.getMessage());
	       } 
		

	}
	
       private void parseXML(XmlPullParser parser)
		throws XmlPullParserException, IOException
    {
        int   eventType = parser.getEventType();
        RefferalTable refferaltable = null;
		   ArrayList<RefferalTable> refferalList = null;
        while (eventType != XmlPullParser.END_DOCUMENT){
        	 String name = null;
			switch (eventType){
				case XmlPullParser.START_DOCUMENT:
				refferalList = new ArrayList<>();
				break;
				case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equals("Table")){
				refferaltable = new RefferalTable();
				}
				// Fields are set only after the first Table start. nextText leaves the parser on
				// the child's END_TAG.
				if(refferaltable !=null){
					
					if(name.equals("ID")){
						refferaltable.setServerid(parser.nextText());
				 	}
				 	if (name.equals("Parent_MobileNo")){
				 		refferaltable.setParent_MobileNo(parser.nextText());
					} else if (name.equals("Child_MobileNo")){
						refferaltable.setChild_MobileNo(parser.nextText());
					} else if(name.equals("ParentName")){
						refferaltable.setParentName(parser.nextText());
					} else if (name.equals("ChildName")) {
						refferaltable.setChildName(parser.nextText());
					 } else if(name.equals("ProjectName")) {
						 refferaltable.setProjectName(parser.nextText());
					 } else if (name.equals("Role")) {
						 refferaltable.setRole(parser.nextText());
					 } 
				}
				break;
				case XmlPullParser.END_TAG:
				name = parser.getName();
				if (name.equalsIgnoreCase("Table") && refferaltable != null){
				refferalList.add(refferaltable); 
				Log.i("refferalList Size", refferalList.size()+" ");
				}
				
			}
			eventType = parser.next();
			
		}
		
		
	
	if(refferalList.size()>0){
		// Server ids are appended to this list on every pass and never removed, so it may contain
		// repeats. contains only tests membership, so repeats do not change the outcome.
		ArrayList<String> refserverIDList = new ArrayList<>();
		for(RefferalTable refTable : refferalList){
			try{
				// Stored rows are re-read for each record. So if an insert is visible to
				// getAllRefferal, a second row with the same ID in one response is updated rather
				// than inserted.
				allRefferalList = dbAdapter.getAllRefferal();
				for(RefferalTable ref : allRefferalList)
					refserverIDList.add(ref.getServerid());
				// For example, with stored ids 3 and 5, incoming ID 5 is updated and incoming ID 8
				// is inserted.
				if(refserverIDList.contains(refTable.getServerid()))
					dbAdapter.updateRefferalTable(refTable);
				else
					dbAdapter.insertRefferalTable(refTable);
			}catch(Exception e){
				// A failure on one row is logged and the next row is still processed.
				Log.i("Error in refferal",e.getMessage());
			}
			
		}
	
		}		

	}	

}
