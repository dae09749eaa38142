/*
 * Turns an XML sign-up response into one SignUpDetails held in the static signUpDetails field,
 * which callers read after parser returns. parser wraps the response string in a byte stream, sets
 * up a namespace-aware pull parser and hands it to parseXML, which walks the events once. A Table
 * start tag creates a fresh details object and the child elements that follow fill its fields; on
 * the Table end tag the gathered values are only logged. When several Table elements appear, each
 * replaces the previous one, so the last is what stays in the field.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.weltavio.database.NewsDBAdapter;
import com.weltavio.model.SignUpDetails;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * The Class SignUpParser.
 */
public class SignUpParser {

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
     * The signup details.
     */
    public static SignUpDetails signUpDetails;

    /**
     * Parser.
     *
     * @param response the response
     * @param context  the context
     */
    public void parser(String response, Context context) {
        this.context = context;
        // Cleared first so a response without any Table element leaves the field null rather than
        // holding the result of an earlier call.
        signUpDetails = null;
        dbAdapter = new NewsDBAdapter(context);
        Log.i("Response in Signup ", response);
        // getBytes uses the platform default charset; the parser is given a null encoding below so
        // it detects the encoding from the bytes itself.
        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes());
        Log.i("Stream ", stream.toString());
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // With namespace processing on, getName returns the local name without a prefix, so
            // the tag comparisons below also match prefixed elements.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(stream, null);
            parseXML(parser);
        } catch (Exception e) {
            // Any parse failure is logged and signUpDetails is cleared, so the caller finds no
            // details.
            signUpDetails = null;
            Log.i("Error in Signup", String.valueOf(e.getMessage()));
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

        // The first event after setInput is START_DOCUMENT, which this switch ignores; the loop
        // advances one event at a time until END_DOCUMENT.
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String eltName = null;
            switch (eventType) {
                case XmlPullParser.START_TAG:
                    eltName = parser.getName();
                    if (eltName.equals("Table")) {
                        signUpDetails = new SignUpDetails();
                    }

                    // Elements seen before the first Table are skipped while the field is
                    // still null. The field is cleared at the start of each call.
                    if (signUpDetails != null) {
                        // nextText reads the element's text and leaves the parser on its END_TAG,
                        // which parser.next at the bottom of the loop steps past. EzeeDrugAppId
                        // and firstName are checked on their own, while the names from lastName on
                        // form one else-if chain where at most one matches.
                        if (eltName.equals("EzeeDrugAppId")) {
                            signUpDetails.setEzeeDrugAppId(parser.nextText());
                        }
                        if (eltName.equals("firstName")) {
                            signUpDetails.setFirstName(parser.nextText());
                        }
                        if (eltName.equals("lastName")) {
                            signUpDetails.setLastName(parser.nextText());
                        } else if (eltName.equals("mobileNo")) {
                            signUpDetails.setMobile(parser.nextText());
                        } else if (eltName.equals("address")) {
                            signUpDetails.setAddress(parser.nextText());
                        } else if (eltName.equals("eMailId")) {
                            signUpDetails.setEmail(parser.nextText());
                        } else if (eltName.equals("pincode")) {
                            signUpDetails.setPincode(parser.nextText());
                        } else if (eltName.equals("State")) {
                            signUpDetails.setState(parser.nextText());
                        } else if (eltName.equals("District")) {
                            signUpDetails.setDistrict(parser.nextText());
                        } else if (eltName.equals("Taluka")) {
                            signUpDetails.setTaluka(parser.nextText());
                        } else if (eltName.equals("LadlineNo")) {
                            signUpDetails.setLandlineno(parser.nextText());
                        } else if (eltName.equals("Village")) {
                            signUpDetails.setVillage(parser.nextText());
                        }
                    }
                    break;
                case XmlPullParser.END_TAG:
                    eltName = parser.getName();
                    // The end tag is matched case-insensitively, unlike the exact match on the
                    // start tag; here it only logs some of the collected fields.
                    if (eltName.equalsIgnoreCase("Table")) {
                        if (signUpDetails != null) {
                            Log.i("firstName", String.valueOf(signUpDetails.getFirstName()));
                            Log.i("lastName", String.valueOf(signUpDetails.getLastName()));
                            Log.i("Mobile", String.valueOf(signUpDetails.getMobile()));
                            Log.i("Phone", String.valueOf(signUpDetails.getLandlineno()));
                            Log.i("email", String.valueOf(signUpDetails.getEmail()));
                            Log.i("pincode", String.valueOf(signUpDetails.getPincode()));
                        }
                    }
                    break;
            }
            eventType = parser.next();
        }
    }

}
