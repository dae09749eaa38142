/*
 * SAX handler that builds a NewsTable record for each Table element and inserts it into the news
 * database when that element closes. startElement resets a shared text buffer and raises the flag
 * of the element just opened. characters appends text and copies the buffer into the record or a
 * value field, depending on which flag is up, and endElement lowers the flag again. Unlike the
 * pull-parser classes, rows are written while the document streams, so records closed before a
 * parse failure are already stored.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.NewsTable;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class NewsParsing extends DefaultHandler{
	
	NewsTable newsTable;
	/**
	 * Latest trimmed text of each child element. The NPaper and NApplicablefor values are kept
	 * here but never set on the record.
	 */
	String NHeadingValue,NTopicValue,NPaperValue,DONRValue,LDOAValue,NInDetailValue,NApplicableforValue;
	StringBuilder stringBuilder;
	
	/**
	 * Element flags: each is true between its start and end tag, and characters checks them in a
	 * fixed order, acting on the first one set.
	 */
	boolean Table = false;
	boolean NHeading = false;
	boolean NTopic = false;
	boolean NPaper = false;
	boolean DONR = false;
	boolean LDOA = false;
	boolean NInDetail = false;
	boolean NApplicablefor = false;
	
	NewsDBAdapter adapter;
	
	Context context;
	
	
	/**
	 * The adapter is created once here and reused for every insert.
	 */
	public NewsParsing(Context context) {
		super();
		
		this.context = context;
		adapter = new NewsDBAdapter(context);
	}



	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		
		// A parser may deliver one element's text in several chunks, so each chunk is appended and
		// the whole trimmed buffer is written again. The last call leaves the full text: for
		// example, chunks "Exam " and "Notice" give "Exam" and then "Exam Notice".
		String text = new String(ch, start, length);
		
		stringBuilder.append(text);
		
		// Text is stored only inside a Table and only when some child flag is set. Whitespace
		// between tags is buffered but not stored.
		if(Table){
			
			if(NHeading){
				NHeadingValue = stringBuilder.toString().trim();
				Log.i("NHeadingValue ", " "+NHeadingValue);
				newsTable.setHeading(NHeadingValue);
				Log.i("newsTable NHeadingValue ", " "+newsTable.getHeading());
			}  else if(NTopic){
				NTopicValue = stringBuilder.toString().trim();
				Log.i("NTopicValue ", " "+NTopicValue);
				newsTable.setType(NTopicValue);
				Log.i("newsTable NTopicValue ", " "+newsTable.getType());
			} else if(NPaper){
				NPaperValue = stringBuilder.toString().trim();
				Log.i("NPaperValue NPaperValue ", " "+NPaperValue);
			}  else if(DONR){
				DONRValue = stringBuilder.toString().trim();
				Log.i("DONRValue ", " "+DONRValue);
				newsTable.setEnterydate(DONRValue);
				Log.i("newsTable DONRValue ", " "+newsTable.getEnterydate());
			} else if(LDOA){
				LDOAValue = stringBuilder.toString().trim();
				Log.i("LDOAValue ", " "+LDOAValue);
				newsTable.setLastdate(LDOAValue);
				Log.i("newsTable LDOAValue ", " "+newsTable.getLastdate());
			}else if(NInDetail){
				NInDetailValue = stringBuilder.toString().trim();
				Log.i("NInDetailValue ", " "+NInDetailValue);
				newsTable.setData(NInDetailValue);
				Log.i("newsTable NInDetailValue ", " "+newsTable.getData());
			}else if(NApplicablefor){
				NApplicableforValue = stringBuilder.toString().trim();
				Log.i("NApplicableforValue ", " "+NApplicableforValue);
			}
		}
		
		
	}



	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);
		// localName is compared, and a SAX parser fills it only when namespace processing is on;
		// otherwise no element here would match.
		if (localName.equals("Table")) {
			// Closing a Table stores the record built since its start tag.
			insertMethod(newsTable);
			Table = false;
			Log.i("Table "," "+Table);
		} else if(localName.equals("NHeading")){
			NHeading = false;
			Log.i("NHeading "," "+NHeading);
		}else if(localName.equals("NTopic")){
			NTopic = false;
			Log.i("NTopic"," "+NTopic);
		}else if(localName.equals("NPaper")){
			NPaper = false;
			Log.i("NPaper"," "+NPaper);
		}else if(localName.equals("DONR")) {
			DONR = false;
			Log.i("DONR"," "+DONR);
		} else if(localName.equals("LDOA")) {
			LDOA = false;
			Log.i("LDOA"," "+LDOA);
		} else if(localName.equals("NInDetail")) {
			NInDetail = false;
			Log.i("NInDetail"," "+NInDetail);
		}else if(localName.equals("NApplicablefor")) {
			NApplicablefor = false;
			Log.i("NApplicablefor"," "+NApplicablefor);
		}
		
	}



	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		
	}



	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);
		// The buffer is replaced on every start tag, so the text gathered belongs only to the most
		// recently opened element.
		stringBuilder = new StringBuilder();
		
		if (localName.equals("Table")) {
			Table = true;
			// one record per Table element, filled while its children are read
			newsTable = new NewsTable();
			Log.i("Table", " "+Table);
		} else if(localName.equals("NHeading")) {
			NHeading = true;
			Log.i("NHeading", " "+NHeading);
		}else if(localName.equals("NTopic")) {
			NTopic = true;
			Log.i("NTopic", " "+NTopic);
		}else if(localName.equals("NPaper")) {
			NPaper = true;
			Log.i("NPaper", " "+NPaper);
		}else if(localName.equals("DONR")){
			DONR = true;
			Log.i("DONR", " "+DONR);
		} else if(localName.equals("LDOA")){
			LDOA = true;
			Log.i("LDOA", " "+LDOA);
		}else if(localName.equals("NInDetail")){
			NInDetail = true;
			Log.i("NInDetail", " "+NInDetail);
		}else if(localName.equals("NApplicablefor")){
			NApplicablefor = true;
			Log.i("NApplicablefor", " "+NApplicablefor);
		}
		
		
	}
	
	
	/**
	 * Insert errors are printed and swallowed, so one bad row does not stop parsing of the rest.
	 */
	private void insertMethod(NewsTable newsTable2){
		try {
			adapter.insertNews(newsTable2);
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	
	

}
