/*
 * Turns the XML text of the audio-list response into AudioList_ModelClass records. parser() wraps
 * the string in a namespace-aware XmlPullParser and walks every event in order. A "Table" start
 * tag opens a new record, the known child tags fill its fields, and a "Table" end tag appends the
 * record to listAudioList_ModelClasses. Callers read both public fields after parser() returns;
 * success is set only when the walk reaches the end of the document.
 */
package com.dalravik.xmlpullparser;

import android.content.Context;
import android.util.Log;

import com.dalravik.model.AudioList_ModelClass;
import com.ts.testset.database.DBAdapter;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class AudioList_Pull_XmlParser {
	
	/**
	 * Never cleared, so calling parser() twice on one instance appends the second document's
	 * records to the first.
	 */
	public ArrayList<AudioList_ModelClass> listAudioList_ModelClasses = new ArrayList<AudioList_ModelClass>();
	
	/**
	 * Stays at its previous value if parsing throws, because it is only assigned after the loop
	 * completes.
	 */
	public boolean success = false;
	
	Context context;
	
	 DBAdapter dbAdapter;
	 
	 
	public AudioList_Pull_XmlParser()
	{
		super();
	}
	
	public void parser(String xml,Context context) {
		
		 this.context = context;
		 dbAdapter = new DBAdapter(this.context);
		 
		// getBytes uses the platform default charset, and the null encoding passed to setInput
		// lets the pull parser detect it from the byte stream. A null xml throws
		// NullPointerException here, outside the try.
		InputStream i = new ByteArrayInputStream(xml.getBytes());
	
		try {

			XmlPullParserFactory pullParserFactory;
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);

			parser.setInput(i, null);

			parseXML(parser);

		} catch (Exception e) 
		{
			// Any parse error, including NumberFormatException from AVID, ends the walk here.
			// Records appended before the error remain in the list.
			Log.i("Error in news", " "+e.getMessage());
		}

	}

	private void parseXML(XmlPullParser parser) throws XmlPullParserException,IOException 
	{
		int eventType = parser.getEventType();
		
		// Stays null until the first "Table" start tag, so child elements that appear before any
		// Table are skipped by the null check below.
		AudioList_ModelClass audioList_ModelClass = null;
		
		while (eventType != XmlPullParser.END_DOCUMENT) 
				{
					String name = null;

					switch (eventType) 
					{

					case XmlPullParser.START_TAG:
						
						name = parser.getName();

						// Start tags are matched case-sensitively, while the closing "Table" check
						// uses equalsIgnoreCase.
						if (name.equals("Table")) 
						{
							audioList_ModelClass = new AudioList_ModelClass();
						}
						
						else if (audioList_ModelClass != null) 
						{
							
							if (name.equals("AVID")) 
							{
								// nextText reads the element's text and leaves the parser on its
								// END_TAG. Non-numeric text makes parseInt throw and aborts the
								// whole parse.
								int avID = Integer.parseInt(parser.nextText());
								
								audioList_ModelClass.setAVID(avID);
								Log.i("avId", "==> " + avID);
							
							}
						
							 else if (name.equals("AVName")) 
							 {

								String audioName = parser.nextText();

								audioList_ModelClass.setAVName(audioName);
								Log.i("AVName ", "==> " + audioName);
							
							} 
							else if (name.equals("AVDescription")) {
	
								String desc = parser.nextText();

								audioList_ModelClass.setAVDescription(desc);
								Log.i("AVDescription ", "==> " + desc);
								
							}
							
							else if (name.equals("AVPath")) 
							{
								
								String path = parser.nextText();
								audioList_ModelClass.setAVPath(path);
								Log.i("AVPath", "==> " + path);
							 		
							}
							
							else if (name.equals("UploadDate")) {
								
								String uploadDate = parser.nextText();
								// Keeps only the part before the first "T", which drops the time
								// portion of a date-time value. A value without "T" is kept whole.
								String uploadDate1[] = uploadDate.split("T");
	
								audioList_ModelClass.setUploadDate(uploadDate1[0]);
								Log.i("UploadDate ", "==> " + uploadDate1[0]);

							}
							else if (name.equals("AVAbbreviation")) {
	
								String aba = parser.nextText();
								audioList_ModelClass.setAVAbbrevation(aba);

								Log.i("AVAbbreviation ", "==> " + aba);
								
							}
							
						}
						break;

					case XmlPullParser.END_TAG:
						name = parser.getName();
					
						// Adds the same object that was filled by the child tags, so each Table
						// element produces exactly one list entry.
						if (name.equalsIgnoreCase("Table")
								&& audioList_ModelClass != null) 
								{
							
									listAudioList_ModelClasses.add(audioList_ModelClass);
									Log.i("AVTable Size", " "+ listAudioList_ModelClasses.size() + " ");
									
						}
					}

					// After nextText the parser sits on the child's END_TAG, so this call moves
					// past it rather than skipping a sibling element.
					eventType = parser.next();

				}

				// success is true exactly when at least one Table record has been collected,
				// counting records kept from earlier calls.
				if (listAudioList_ModelClasses.size() > 0) {
	
					success = true;
				
				} else {
				
					success = false;
					
				}

}
	
}
