/*
 * Reads chapter records from an XML response into TCATN objects and stores them through a
 * DBAdapter, inserting new serial numbers and updating known ones. parser opens the adapter,
 * builds a namespace-aware pull parser over the response bytes and calls parseXML. Its finally
 * block closes the adapter whether parsing succeeds or throws. parseXML first walks the whole
 * document and collects one TCATN per Table element. It then fetches the stored serial numbers
 * once and sends each record to insertChapter or updateChapter. Exceptions are logged or printed
 * and are not passed to the caller.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.app.model.TCATN;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ChapterParser {

	Context context;
	DBAdapter dbAdapter;
	ArrayList<String> allSnoList;
	public static boolean b;
	TCATN tcatn;

	public void parser(String response, Context c) {
		context = c;
		dbAdapter = new DBAdapter(context);
		// The adapter is opened before parsing because parseXML reads and writes through it. Only
		// the finally block below closes it.
		dbAdapter.open();

		Log.i("Response in chapter ", response);
		ByteArrayInputStream input = new ByteArrayInputStream(
				response.getBytes());
		Log.i("Stream ", input.toString());

		try {
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = factory.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
			parser.setInput(input, null);
			parseXML(parser);
		} catch (Exception e) {
			Log.i("Error in news", e.getMessage());
		} finally {
			dbAdapter.close();
		}

	}


	private void parseXML(XmlPullParser myParser)
			throws XmlPullParserException, IOException {
		int event;
		ArrayList<TCATN> tcatnList = null;
		// This local hides the tcatn field, and this method never assigns the field.
		TCATN tcatn = null;
		event = myParser.getEventType();
		String name;
		while (event != XmlPullParser.END_DOCUMENT) {
			name = myParser.getName();
			switch (event) {
			case XmlPullParser.START_TAG:
				if (name.equals("Table")) {
					// Each Table start replaces the current record. The null check below ignores
					// child tags that come before the first Table.
					tcatn = new TCATN();
				}
				
				if(tcatn!=null)
				{
					// SnoID is checked outside the else-if chain. nextText leaves name unchanged,
					// so none of the later branches can match after it.
					if (name.equals("SnoID")) {
						tcatn.setSNOID(myParser.nextText());
					}
					if (name.equals("GroupofExamId")) {
						tcatn.setGROUPOFEXAMID(myParser.nextText());
					}
					else if (name.equals("GroupofExamName")) {
						tcatn.setGROUPOFEXAMNAME(myParser.nextText());
					}
					else if (name.equals("TypeofExamId")) {
						tcatn.setTYPEOFEXAMID(myParser.nextText());
					}
					else if (name.equals("TypeofExamName")) {
						tcatn.setTYPEOFEXAMINATIONNAME(myParser.nextText());
					}
					else if (name.equals("StateID")) {
						tcatn.setSTATEID(myParser.nextText());
					}
					else if (name.equals("StateName")) {
						tcatn.setSTATENAME(myParser.nextText());
					}
					else if (name.equals("DistrictID")) {
						tcatn.setDISTRICTID(myParser.nextText());
					}
					else if (name.equals("DistrictName")) {
						tcatn.setDISTRICTNAME(myParser.nextText());
					}
					else if (name.equals("BoardID")) {
						tcatn.setBOARDID(myParser.nextText());
					}
					else if (name.equals("BoardName")) {
						tcatn.setBOARDNAME(myParser.nextText());
					}
					else if (name.equals("UniversityID")) {
						tcatn.setUNIVERSITYID(myParser.nextText());
					}
					else if (name.equals("UniversityName")) {
						tcatn.setUNIVERSITYNAME(myParser.nextText());
					}
					else if (name.equals("Medium")) {
						tcatn.setMEDIUM(myParser.nextText());
					}
					else if (name.equals("ClassID")) {
						tcatn.setCLASSID(myParser.nextText());
					}
					else if (name.equals("ClassName")) {
						tcatn.setCLASSNAME(myParser.nextText());
					}
					else if (name.equals("SubjectID")) {
						tcatn.setSUBJECTID(myParser.nextText());
					}
					else if (name.equals("SubjectName")) {
						tcatn.setSUBJECTNAME(myParser.nextText());
					}
					else if (name.equals("PublicationID")) {
						tcatn.setPUBLICATIONID(myParser.nextText());
					}
					else if (name.equals("PublicationName")) {
						tcatn.setPUBLICATIONNAME(myParser.nextText());
					}
					else if (name.equals("ChapterID")) {
						tcatn.setCHAPTERID(myParser.nextText());
					}
					else if (name.equals("ChapterName")) {
						tcatn.setCHAPTERNAME(myParser.nextText());
					}
					else if (name.equals("TopicID")) {
						tcatn.setTOPICID(myParser.nextText());
					}
					else if (name.equals("TopicName")) {
						tcatn.setTOPICNAME(myParser.nextText());
					}
					else if (name.equals("InsertedBy")) {
						tcatn.setINSERTEDBY(myParser.nextText());
					}
					else if (name.equals("ModifyBy")) {
						tcatn.setMODIFYBY(myParser.nextText());
					}
					else if (name.equals("InsertDate")) {
						tcatn.setINSERTDATE(myParser.nextText());
					}
					else if (name.equals("ModifyDate")) {
						tcatn.setMODIFYDATE(myParser.nextText());
					}
					
				}
				break;
			case XmlPullParser.START_DOCUMENT:
				// START_DOCUMENT is always the first event, so the list is created before END_TAG
				// can add to it.
				tcatnList = new ArrayList<TCATN>();
				break;
			case XmlPullParser.END_TAG:
				// nextText has already consumed the end tags of the child elements. The Table end
				// tag is the one that reaches this case.
				if (name.equalsIgnoreCase("Table") && tcatn != null) {
					try {
						tcatnList.add(tcatn);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				break;

			}
			event = myParser.next();
		}
		// Each record has its own try, so a failing record does not stop the records after it.
		try
		{
			// The stored numbers are fetched once, before the loop, so chapters inserted by this
			// loop are not added to the list. If the fetch throws, the outer catch prints it and
			// no record is stored.
			allSnoList = dbAdapter.getAllChapterSNo();
		for(TCATN tcTable:tcatnList)
		{
			try
			{
			// An empty stored list means every record is new, so the contains check is skipped.
			if(allSnoList.isEmpty())
			{
				dbAdapter.insertChapter(tcTable);
			}
			else
			{
				String sno = tcTable.getSNOID();
				// Example: with stored numbers "1" and "2", a record with SnoID "2" is updated and
				// one with "3" is inserted.
				if(allSnoList.contains(sno))
				{
					dbAdapter.updateChapter(tcTable);
				}
				else
				{
					dbAdapter.insertChapter(tcTable);
				}
			}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

	}
	
	
}
