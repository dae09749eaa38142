/*
 * Parses an XML list of key-skill rows into KeySkillDetailTable objects, collects them in the
 * static skillList and then stores each one through NewsDBAdapter. parser builds a namespace-aware
 * pull parser over the response and calls parseXML, which resets the list at START_DOCUMENT,
 * starts a new row object on each Table start tag, fills it from the child elements and appends it
 * on the Table end tag. The rows are inserted only after the whole document has been read, in
 * document order.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.KeySkillDetailTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The Class SkillDataParser.
 */
public class SkillDataParser {

    public static boolean b;

    /**
     * The skill list.
     */
    public static ArrayList<KeySkillDetailTable> skillList;

    /**
     * The skill detail table.
     */
    KeySkillDetailTable skillDetailTable;

    /**
     * The db adapter.
     */
    NewsDBAdapter dbAdapter;

    /**
     * The context.
     */
    Context context;

    /**
     * The news db adapter.
     */
    NewsDBAdapter newsDBAdapter;

    /**
     * Parser.
     *
     * @param response the response
     * @param context  the context
     */
    public void parser(String response, Context context) {
        this.context = context;
        dbAdapter = new NewsDBAdapter(context);
        Log.i("Response in Signup ", response);
        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
        Log.i("Stream ", stream.toString());
        // This adapter, not dbAdapter, is the one used for the inserts at the end of parseXML.
        newsDBAdapter = new NewsDBAdapter(context);
        try {

            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(stream, null);
            parseXML(parser);
        } catch (Exception e) {
            // If parsing throws, the insert loop in parseXML is never reached, so nothing from
            // this response is stored.
            Log.i("Error in Signup", e.getMessage());
        }
    }

    /**
     * Parses the xml.
     *
     * @param parser the parser
     * @throws XmlPullParserException the xml pull parser exception
     * @throws IOException            Signals that an I/O exception has occurred.
     */
    private void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String eltName = null;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    // A new list per document, so rows from an earlier call are not inserted a
                    // second time.
                    skillList = new ArrayList<KeySkillDetailTable>();
                    break;
                case XmlPullParser.START_TAG:
                    eltName = parser.getName();
                    if (eltName.equals("Table")) {
                        skillDetailTable = new KeySkillDetailTable();
                    }

                    if (skillDetailTable != null) {
                        // Before the first Table start tag the row object is null and these
                        // elements are skipped. nextText leaves the parser on the element's
                        // END_TAG.
                        if (eltName.equals("JID")) {
                            skillDetailTable.setServerId(parser.nextText());
                        }
                        if (eltName.equals("Skill")) {
                            skillDetailTable.setKeySkills(parser.nextText());
                        }
                        if (eltName.equals("usrMobileNo")) {
                            skillDetailTable.setUsermobile(parser.nextText());
                        } else if (eltName.equals("usrDeviceId")) {
                            skillDetailTable.setDeviceid(parser.nextText());
                        } else if (eltName.equals("usrSimserialno")) {
                            skillDetailTable.setSimno(parser.nextText());
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    eltName = parser.getName();
                    if (eltName.equalsIgnoreCase("Table")) {
                        if (skillDetailTable != null) {
                            // Each row gets status "1" before being added; a document with two
                            // Table elements yields two list entries.
                            skillDetailTable.setStatus("1");
                            skillList.add(skillDetailTable);
                        }
                    }
                    break;
            }
            eventType = parser.next();
        }
        // The try sits inside the loop, so one failed insert is printed and the remaining rows are
        // still attempted.
        if (skillList.size() > 0)
            for (KeySkillDetailTable skillDetailTable : skillList) {
                try {
                    newsDBAdapter.insertDownloadedKeySkillDetails(skillDetailTable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

}
