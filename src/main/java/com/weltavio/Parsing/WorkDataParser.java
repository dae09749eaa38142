/*
 * Parses an XML list of work-history rows into WorkDetailsTable objects, gathers them in the
 * static workList and inserts each into the local database through NewsDBAdapter. parser sets up a
 * namespace-aware pull parser over the response and calls parseXML, which replaces the list at
 * START_DOCUMENT, creates a new row on each Table start tag, fills it from child elements such as
 * dates, experience, job title, company and salary, and appends it with status "1" on the Table
 * end tag. The inserts run only after the document has been read to its end.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.WorkDetailsTable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The Class WorkDataParser.
 */
public class WorkDataParser {

    public static boolean b;

    /**
     * The context.
     */
    Context context;

    /**
     * The db adapter.
     */
    NewsDBAdapter dbAdapter;

    /**
     * The work details table.
     */
    WorkDetailsTable workDetailsTable;

    /**
     * The news db adapter.
     */
    NewsDBAdapter newsDBAdapter;

    /**
     * The work list.
     */
    public static ArrayList<WorkDetailsTable> workList;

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
        // getBytes encodes with the platform default charset; passing a null encoding to setInput
        // lets the parser detect it.
        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
        Log.i("Stream ", stream.toString());
        // newsDBAdapter is the adapter the insert loop in parseXML uses.
        newsDBAdapter = new NewsDBAdapter(context);
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(stream, null);
            parseXML(parser);
        } catch (Exception e) {
            // Parse failures are logged and dropped. When one occurs inside parseXML, the insert
            // loop is skipped, so nothing is saved, and workList is left empty.
            workList = new ArrayList<WorkDetailsTable>();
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
                    // The list is replaced for every parsed document, so callers reading workList
                    // see only this response's rows.
                    workList = new ArrayList<WorkDetailsTable>();
                    break;
                case XmlPullParser.START_TAG:
                    eltName = parser.getName();
                    if (eltName.equals("Table")) {
                        workDetailsTable = new WorkDetailsTable();
                    }

                    // Until the first Table start tag the row object is null and child elements
                    // are ignored. FrmDate, ID and ToDate are checked independently; the names
                    // from TotalExpYr on form one else-if chain. nextText leaves the parser on the
                    // element's END_TAG, which the next() at the end of the loop steps past.
                    if (workDetailsTable != null) {
                        if (eltName.equals("FrmDate")) {
                            workDetailsTable.setFromdate(parser.nextText());
                        }
                        if (eltName.equals("ID")) {
                            workDetailsTable.setServerid(parser.nextText());
                        }
                        if (eltName.equals("ToDate")) {
                            workDetailsTable.setTodate(parser.nextText());
                        }

                        if (eltName.equals("TotalExpYr")) {
                            workDetailsTable.setExperienceyear(parser.nextText());
                        } else if (eltName.equals("TotalExpM")) {
                            workDetailsTable.setExperiencemonth(parser.nextText());
                        } else if (eltName.equals("JTitle")) {
                            workDetailsTable.setJobtitle(parser.nextText());
                        } else if (eltName.equals("CompName")) {
                            workDetailsTable.setCompanyname(parser.nextText());
                        } else if (eltName.equals("Salary")) {
                            workDetailsTable.setSalary(parser.nextText());
                        } else if (eltName.equals("FArea")) {
                            workDetailsTable.setFunctionalarea(parser.nextText());
                        } else if (eltName.equals("usrMobileNo")) {
                            workDetailsTable.setUsermobile(parser.nextText());
                        } else if (eltName.equals("usrDeviceId")) {
                            workDetailsTable.setDeviceid(parser.nextText());
                        } else if (eltName.equals("usrSimserialno")) {
                            workDetailsTable.setSimno(parser.nextText());
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    eltName = parser.getName();
                    // The end tag is compared case-insensitively while the start tag needs an
                    // exact Table; a row is added only when its end tag arrives, so three complete
                    // Table elements give three entries.
                    if (eltName.equalsIgnoreCase("Table")) {
                        if (workDetailsTable != null) {
                            workDetailsTable.setStatus("1");
                            workList.add(workDetailsTable);
                        }
                    }
                    break;
            }
            eventType = parser.next();
        }
        // Each insert has its own try, so one failing row is printed and the rest are still
        // inserted in document order.
        if (workList.size() > 0)
            for (WorkDetailsTable workDetailsTable : workList) {
                try {
                    newsDBAdapter.insertDownloadedWorkDetails(workDetailsTable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

}
