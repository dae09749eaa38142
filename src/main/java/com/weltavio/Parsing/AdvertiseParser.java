/*
 * Turns an XML response of advertise records into rows in the local advertise store. parser wraps
 * the response string in a byte stream, sets up a namespace-aware pull parser, hands it to
 * parseXML, and logs any exception instead of throwing it. parseXML first collects one
 * AdvertiseTable per Table element. It then checks each record's id against the ids already stored
 * and inserts or updates it, and afterwards writes its status value. An empty result shows a short
 * toast through the context stored by parser, so parser must set the fields before parseXML runs.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.AdvertiseTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AdvertiseParser
{
	Context context;
	NewsDBAdapter dbAdapter;
	ArrayList<AdvertiseTable> allAdvertiseList = new ArrayList<AdvertiseTable>();
	AdvertiseTable advertiseTable;
	public static boolean b;
	public void parser(String response,Context mContext)
	{
		this.context = mContext;
		dbAdapter = new NewsDBAdapter(context);
		Log.i("Response in Advertise ",response);
		// getBytes uses the platform default charset. setInput is then given a null encoding, so
		// the parser works out the encoding from the stream itself.
		ByteArrayInputStream input = new ByteArrayInputStream(response.getBytes());
		Log.i("Stream ",input.toString());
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
			Log.i("Error in Advertise",e.getMessage());
		}

	}
	private void parseXML(XmlPullParser myParser)throws XmlPullParserException, IOException
	{
		int event;
		ArrayList<AdvertiseTable> advertiseList=null;
		AdvertiseTable table=null;
		event = myParser.getEventType();
		String name;
		while (event != XmlPullParser.END_DOCUMENT)
		{
			// getName is null for text events, but name is only read in the START_TAG and END_TAG
			// cases.
			name=myParser.getName();
			switch (event) 
			{
			case XmlPullParser.START_TAG:
				if(name.equals("Table"))
				{
				  // A Table start begins a new record. The null check below skips child tags that
				  // come before the first Table.
				  table = new AdvertiseTable(); 
				} 
				
				if(table!=null)
				{
				
				 // NID has its own if, outside the else-if chain. nextText leaves name unchanged,
				 // so the chain below cannot match it again. nextText also consumes the child's
				 // end tag, so the END_TAG case only sees elements read without nextText, such as
				 // Table.
				 if(name.equals("NID"))
				 {
					table.setAdvertiseid(myParser.nextText());
				 } 
				 
				 if(name.equals("NHeading"))
				 {
					table.setAdvertiseheading(myParser.nextText());
				 }
				 else if(name.equals("NInDetail"))
				 {
					table.setAdvertisecontent(myParser.nextText());
				 }
				 else if(name.equals("LDOA"))
                 {
					 table.setDate(myParser.nextText());
                 }   
				 else if(name.equals("NState"))
                 {
					 table.setStateid(myParser.nextText());
                 } 
				 else if(name.equals("NDistrict"))
                 {
					 table.setDistid(myParser.nextText());
                 } 
				 else if(name.equals("NCity"))
                 {
					 table.setTalukaid(myParser.nextText());
                 }
				 else if(name.equals("status"))
				 {
					 table.setStatus(myParser.nextText());
				 }
				}
				break;
			case XmlPullParser.START_DOCUMENT:
				// The parser's first event is START_DOCUMENT, so this list exists before any
				// END_TAG adds to it.
				advertiseList = new ArrayList<AdvertiseTable>();
				break;
			case XmlPullParser.END_TAG:
				// The opening tag must be spelled Table exactly, but this closing check ignores
				// case.
				if(name.equalsIgnoreCase("Table") && table !=null)
				{
					advertiseList.add(table);
				}				
				break;
			}
			event = myParser.next(); 
		}		
		if(advertiseList.size() > 0)
		{
			for(AdvertiseTable eTable:advertiseList)
			{
				try {
					// The stored list is read again for every record, so a record inserted earlier
					// in this loop is found when its id comes up again later in the same response.
					// Example: two records with id 7 and no stored row give one insert, then one
					// update.
					allAdvertiseList = dbAdapter.getAllAdvertises();
					Log.i("allAdvertiseList size",allAdvertiseList.size()+" ");
					int count = 0;
					for(AdvertiseTable aTable1:allAdvertiseList)
					{

						if(eTable.getAdvertiseid().equals(aTable1.getAdvertiseid()))
						{
							count++;
						}
					}
					// count is the number of stored rows with this id. Zero means the record is
					// new.
					if(count==0)
					{
						advertiseTable = new AdvertiseTable();
						advertiseTable.setAdvertiseid(eTable.getAdvertiseid());
						advertiseTable.setAdvertiseheading(eTable.getAdvertiseheading());
						advertiseTable.setAdvertisecontent(eTable.getAdvertisecontent());
						advertiseTable.setDate(eTable.getDate());
						advertiseTable.setStateid(eTable.getStateid());
						advertiseTable.setDistid(eTable.getDistid());
						advertiseTable.setTalukaid(eTable.getTalukaid());
						dbAdapter.insertAdvertise(advertiseTable);
					}
					else
					{
						advertiseTable = new AdvertiseTable();
						advertiseTable.setAdvertiseid(eTable.getAdvertiseid());
						advertiseTable.setAdvertiseheading(eTable.getAdvertiseheading());
						advertiseTable.setAdvertisecontent(eTable.getAdvertisecontent());
						advertiseTable.setDate(eTable.getDate());
						advertiseTable.setStateid(eTable.getStateid());
						advertiseTable.setDistid(eTable.getDistid());
						advertiseTable.setTalukaid(eTable.getTalukaid());
						dbAdapter.updateAdvertise(advertiseTable);
					}
					// The status is written in its own update after the insert or update. Any
					// value other than "0" or "1" causes no status write.
					if(eTable.getStatus().equals("0"))
					{
						dbAdapter.updateAdvertise(eTable.getAdvertiseid(), eTable.getDate(), "0");
					}
					if(eTable.getStatus().equals("1"))
					{
						dbAdapter.updateAdvertise(eTable.getAdvertiseid(), eTable.getDate(), "1");
					}
				}
				catch(Exception e)
				{
					// A record that throws is logged, and the loop goes on to the next record.
					Log.i("Error in advertise",e.getMessage());
				}
			}
		}
		else
		{
			Toast.makeText(context, "No More News", Toast.LENGTH_SHORT).show();			
		}
	}	
}
