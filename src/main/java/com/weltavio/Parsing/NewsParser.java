/*
 * Turns an XML response string into NewsTable records with a pull parser and stores the ones not
 * already in the local news database. parser wraps the string in a stream, sets up a
 * namespace-aware XmlPullParser and hands it to parseXML. parseXML collects one record per Table
 * element and writes them only after the whole document has been read, so a parse error caught in
 * parser leaves the database untouched. After the records are stored a backup task is started,
 * while an empty result shows a short "No More News" toast instead.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.weltavio.copyDB.DBBackUpAsyncTask;
import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.AdvertiseTable;
import com.weltavio.model.NewsTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class NewsParser {
	
	public static boolean b = false;
	Context context;
	/**
	 * Overwritten with the database's full news list for each incoming record during the duplicate
	 * check.
	 */
	ArrayList<NewsTable> allNewsList = new ArrayList<>();
	AdvertiseTable advertiseTable;
	NewsDBAdapter dbAdapter;
	
	public void parser(String response,Context context){
		
		
		
		
		this.context = context;
		dbAdapter = new NewsDBAdapter(context);
		Log.i("Response in news ", response);
		// getBytes uses the platform default charset, and setInput with a null encoding lets the
		// parser detect the encoding from the document itself.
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
        // The parser starts on START_DOCUMENT, so the first loop pass creates newList before any
        // tag is seen.
        int   eventType = parser.getEventType();
        NewsTable newstable = null;
		   ArrayList<NewsTable> newList = null;
        while (eventType != XmlPullParser.END_DOCUMENT){
        	 String name = null;
			switch (eventType){
				case XmlPullParser.START_DOCUMENT:
				newList = new ArrayList<>();
				break;
				case XmlPullParser.START_TAG:
				name = parser.getName();
				if (name.equals("Table")){
				newstable = new NewsTable();
				}
				// Fields are filled only once a Table has been opened. nextText reads the
				// element's text and leaves the parser on that child's END_TAG, so the END_TAG
				// case below sees the child's name, not Table.
				if(newstable !=null){
					
					if(name.equals("NID")){
						newstable.setAddid(parser.nextText());
				 	}
				 	if (name.equals("NHeading")){
						newstable.setHeading(parser.nextText());
					} else if(name.equals("NTopic")){
						newstable.setType(parser.nextText());
					} else if (name.equals("DONR")) {
						newstable.setEnterydate(parser.nextText());
					 } else if(name.equals("LDOA")) {
						newstable.setLastdate(parser.nextText());
					 } else if (name.equals("NFeesApp")) {
						newstable.setFees(parser.nextText());
					 } else if(name.equals("NInDetail")) {
						newstable.setData(parser.nextText());
					 } else if (name.equals("NState")) {
						newstable.setStateId(parser.nextText());
					 } else if(name.equals("NDistrict"))  {
						newstable.setDistrictId(parser.nextText());
					 } else if (name.equals("NCity")) {
						newstable.setTalukaId(parser.nextText());
					 } else if(name.equals("examid")) {
						newstable.setExamid(parser.nextText());
					}
				}
				break;
				case XmlPullParser.END_TAG:
				name = parser.getName();
				// A record is kept when its Table closes. This match ignores case, while the
				// opening match above is exact.
				if (name.equalsIgnoreCase("Table") && newstable != null){
				newList.add(newstable); 
				Log.i("newList Size", newList.size()+" ");
				}
				
			}
			eventType = parser.next();
			
		}
		
		
	if(newList.size()>0){
		for(NewsTable newsTable : newList){
			try{
				// Stored news is fetched again for each parsed record, so records inserted earlier
				// in this same loop also count as duplicates.
				allNewsList = dbAdapter.getAllNews();
				// A record is skipped when some stored row has the same heading and entry date.
				// For example, heading A dated X already stored gives counter 1 and no insert,
				// while A dated Y gives 0 and is inserted.
				int counter = 0;
				for(NewsTable newsTable2 : allNewsList){
					if(newsTable.getHeading().equals(newsTable2.getHeading()) && newsTable.getEnterydate().equals(newsTable2.getEnterydate())){
						counter++;
					}
				}
				if(counter == 0){
					dbAdapter.insertNews(newsTable);
				}
			}catch(Exception e){
				// A failure on one record is logged and the loop moves on to the next.
				Log.i("Error in news",e.getMessage());
			}
			
		}
		// The backup task runs once per non-empty response, after every insert attempt.
		new DBBackUpAsyncTask(context).execute("");
	}else{
		Toast.makeText(context, "No More News", Toast.LENGTH_SHORT).show();
	}		
		Log.i("NewsList Size "," "+newList.size());
	}	
}
