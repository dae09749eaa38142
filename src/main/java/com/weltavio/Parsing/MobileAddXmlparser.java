/*
 * SAX handler that builds a list of RetailerInformation, one per Table element, and takes the text
 * of each MobAd element as the firm name. The list is created in startDocument and grows as each
 * Table closes.
 */
package com.weltavio.Parsing;

import android.util.Log;

import ezee.app.model.RetailerInformation;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class MobileAddXmlparser extends DefaultHandler {

	public ArrayList<RetailerInformation> retailerInfo;
	RetailerInformation retailer;
	StringBuilder builder;
	/**
	 * True only between a MobAd start tag and its end tag.
	 */
	private boolean mobileAdd = false;
	StringBuilder addressbuilder = new StringBuilder();

	@Override
	public void startDocument() throws SAXException {
		super.startDocument();

		this.retailerInfo = new ArrayList<RetailerInformation>();
		Log.i("IN START..XmlParser. ","START");

	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// Matching uses localName, which SAX fills in only when the parser is namespace-aware.
		if (localName.equals("Table")) {
			retailer = new RetailerInformation();
		}

		else if (localName.equals("MobAd")) {
			mobileAdd = true;
		}

	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		super.characters(ch, start, length);
		String xmlElementtext = new String(ch, start, length);

		builder = new StringBuilder();
		builder.append(xmlElementtext);

		// characters may deliver one element's text in several chunks. Each chunk is appended and
		// the whole text so far is set again, so the last call leaves the complete text.
		if (mobileAdd) {
			addressbuilder.append(builder.toString());
			retailer.setFirmName(addressbuilder.toString());
			Log.i("mobileaddddd--->",""+builder.toString());
		}

		
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		super.endElement(uri, localName, qName);

		if (localName.equals("Table")) {
			retailerInfo.add(retailer);
		}

		else if (localName.equals("MobAd")) {
			// Cleared so that the next MobAd element starts from empty text.
			addressbuilder.delete(0, addressbuilder.length());
			mobileAdd = false;
		}
	}
}
