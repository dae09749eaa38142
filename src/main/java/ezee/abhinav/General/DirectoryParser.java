/*
 * Reads an XML response with an XmlPullParser and builds one InstituteTypeBeen for each "Table"
 * element, filling its fields from the text of named child elements. parser() stores the context,
 * creates a DBAdapter, wraps the response bytes in a stream and passes a namespace-aware parser to
 * parseXML. parseXML then walks events until the end of the document. The bean for the current row
 * lives in the instituteTypeBeen field and is replaced when the next "Table" starts. Any exception
 * from setup or parsing is caught in parser() and logged, which ends the walk.
 */
package ezee.abhinav.General;

import android.content.Context;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.InstituteTypeBeen;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DirectoryParser {
    /**
     * These fields are static, so a single value is shared by every DirectoryParser instance.
     */
    public static boolean parseActive;
    public static int status;
    Context context;
    DBAdapter dbAdapter;
    InstituteTypeBeen instituteTypeBeen;

    public DirectoryParser() {

    }

    public  void parser(String response, Context context) {

        this.context = context;
        dbAdapter=new DBAdapter(context);
        Log.i("Response in Signup ", response);
        // getBytes() encodes with the platform default charset. Passing null as the encoding to
        // setInput lets the parser detect the encoding from the stream.
        ByteArrayInputStream is = new ByteArrayInputStream(response.getBytes());
        Log.i("Stream ", is.toString());

        try {

            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);

            parser.setInput(is, null);

            parseXML(parser);

        } catch (Exception e) {
            // A failure anywhere in the document, such as non-numeric AreaId text, stops parsing
            // at that point and is only logged.
            Log.i("Error in Signup", e.getMessage());
        }
    }

    private void parseXML(XmlPullParser myParser) throws XmlPullParserException, IOException {
        int event = myParser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            String name = null;
            switch (event) {
                case XmlPullParser.START_TAG:
                    name = myParser.getName();
                    // A new bean starts at each Table start tag. Child tags seen before the first
                    // Table are skipped because the bean is still null.
                    if (name.equals("Table")) {
                        instituteTypeBeen = new InstituteTypeBeen();
                    }
                    if (instituteTypeBeen != null) {
                     // nextText() returns the element's text and leaves the parser on its end tag,
                     // so the next() at the end of the loop moves past it.
                     if (name.equals("InstituteType")) {
                            instituteTypeBeen.setInstitutetype(myParser.nextText());
                        }
                        if (name.equals("InstituteSubType")) {
                            instituteTypeBeen.setSubtype(myParser.nextText());
                        }
                        if (name.equals("InstituteName")) {
                            instituteTypeBeen.setInstitute_name(myParser.nextText());
                        }
                        if (name.equals("PersonalDescription")) {
                            instituteTypeBeen.setPersonal_decsription(myParser.nextText());
                        }
                        if (name.equals("Address")) {
                            instituteTypeBeen.setAddress(myParser.nextText());
                        }
                        if (name.equals("Latitude")) {
                            instituteTypeBeen.setLatitude(myParser.nextText());
                        }
                        if (name.equals("Longitude")) {
                            instituteTypeBeen.setLongitude(myParser.nextText());
                        }
                        if (name.equals("IH_MobNo")) {
                            instituteTypeBeen.setIH_MOBILE(myParser.nextText());
                        }
                        if (name.equals("TalukaId")) {
                            instituteTypeBeen.setTalukaId(myParser.nextText());
                        }
                        if (name.equals("UserName")) {
                            instituteTypeBeen.setUser_name(myParser.nextText());
                        }
                        if (name.equals("State")) {
                            instituteTypeBeen.setState_id(myParser.nextText());
                        }
                        if (name.equals("District")) {
                            instituteTypeBeen.setDist_id(myParser.nextText());
                        }
                        if (name.equals("AreaId")) {
                            // AreaId is parsed as an int, so non-numeric or empty text throws
                            // NumberFormatException, which is caught in parser().
                            instituteTypeBeen.setArea_id(Integer.parseInt(myParser.nextText()));
                        }
                        if (name.equals("AreaName")) {
                            instituteTypeBeen.setArea_name(myParser.nextText());
                        }

                        // InsertedBy text is stored in the user mobile field and Id in the server
                        // id, while State and District fill the id fields.
                        if (name.equals("InsertedBy")) {
                            instituteTypeBeen.setUser_mob(myParser.nextText());
                        }
                        if (name.equals("Id")) {
                            instituteTypeBeen.setServerId(myParser.nextText());
                        }
                    }

                    break;
                // End tags, including "Table", change no state.
                case XmlPullParser.END_TAG:
                    name = myParser.getName();
                    if (name.equalsIgnoreCase("Table")) {
                    }
                    break;
            }
            event = myParser.next();
        }
    }
}
