/*
 * Turns the XML text of a notes response into NotesDetailBean objects and saves each one through
 * ParentRoleReportlDatabaseControl. parser wraps the string in a stream, sets up a namespace-aware
 * pull parser and hands it to parseXML, which walks the events once. Start tags create or fill the
 * current bean, and each closing Table tag stores that bean in the database and appends it to
 * itemValueList. The fields bean, itemValueList and response carry this state between events, so
 * parser must run before test, and one instance should parse one document at a time.
 */
package ezee.abhinav.notes.services;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.notes.beans.NotesDetailBean;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

class NotesDetailsXmlParsing {
    /**
     * Holds every bean that reached a closing Table tag, in document order; parser recreates it
     * empty on each call.
     */
    ArrayList<NotesDetailBean> itemValueList;
    /**
     * The bean that is receiving field values. It stays set after parsing, so a second parse on
     * the same instance starts with a bean already present and its first Table tag creates a new
     * one.
     */
    NotesDetailBean bean;
    Context context;
    /**
     * Set to 1 when the most recent database insert succeeds and 0 when it fails. It starts at 0,
     * and an insert that throws leaves the previous value in place.
     */
    int response;
    ParentRoleReportlDatabaseControl adapter;

    /**
     * Parses the notes XML and stores each note in the local database. A parse failure is logged
     * and thrown on to the caller.
     * @param reportContents string which contains the XML
     */
    public void parser(String reportContents, Context context) throws Exception {
        itemValueList = new ArrayList<>();
        this.context = context;

        // getBytes uses the platform default charset, and setInput gets a null encoding, which
        // leaves the parser to detect the encoding from the stream.
        ByteArrayInputStream reportStreamer = new ByteArrayInputStream(
                reportContents.getBytes());
        Log.i("Stream ", reportStreamer.toString());
        XmlPullParserFactory pullParserFactory;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            // With namespace processing on, getName returns local names without prefixes, so
            // prefixed tags still match plain names such as "Table".
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(reportStreamer, null);
            parseXML(parser);
        } catch (Exception e) {
            Log.i("Error in news", String.valueOf(e.getMessage()), e);
            throw e;
        }
    }

    /**
     * Returns the response flag from the last database insert.
     */
    private int parseXML(XmlPullParser parser) throws XmlPullParserException, IOException {
        int eventType = parser.getEventType();
        // Each pass handles the current event and then advances with next(). The nextText calls in
        // the field branches have already moved the parser to that field's end tag, so next()
        // continues after it.
        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = null;

            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    System.out.println("Inside START_DOCUMENT ....#####");
                    break;

                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    // This element creates a bean, and each Table within it starts a fresh one.
                    // Field tags met before it are ignored, and later fields are written into
                    // whichever bean is current.
                    if (name.equals("GetNotesDetailsToParentResponse")
                            || (bean != null && name.equalsIgnoreCase("Table"))) {
                        // Example: the response element holds two Table elements. The response tag
                        // creates bean A. The first Table replaces it with B, which receives the
                        // fields and is saved at its end tag, and the second Table does the same
                        // with C. A itself is never saved.
                        bean = new NotesDetailBean();
                    }
                    if (bean != null) {
                        if (name.equals("NoteID")) {
                            bean.setNoteId(parser.nextText());
                            System.out.println("Note Id " + bean.getNoteId());
                        } else if (name.equals("AppNoteID")) {
                            bean.setAppNoteId(parser.nextText());
                        } else if (name.equals("NoteHeading")) {
                            bean.setNoteHeading(parser.nextText());
                        } else if (name.equals("NoteDetails")) {
                            bean.setNoteDetails(parser.nextText());
                        } else if (name.equals("NoteType")) {
                            bean.setNoteType(parser.nextText());
                        } else if (name.equals("TypeofExamID")) {
                            bean.setTypeExamId(parser.nextText());
                        } else if (name.equals("TypeofExamName")) {
                            bean.setTypeExamName(parser.nextText());
                        } else if (name.equals("ClassID")) {
                            bean.setClassId(parser.nextText());
                        } else if (name.equals("ClassName")) {
                            bean.setClassName(parser.nextText());
                        } else if (name.equals("SubjectID")) {
                            bean.setSubjectId(parser.nextText());
                        } else if (name.equals("SubjectName")) {
                            bean.setSubjectName(parser.nextText());
                        } else if (name.equals("ChapterID")) {
                            bean.setChapterId(parser.nextText());
                        } else if (name.equals("ChapterName")) {
                            bean.setChapterName(parser.nextText());
                        } else if (name.equals("TopicID")) {
                            bean.setTopicId(parser.nextText());
                        } else if (name.equals("TopicName")) {
                            bean.setTopicName(parser.nextText());
                        } else if (name.equals("CreaterMobileNumber")) {
                            bean.setCreateMobile(parser.nextText());
                        } else if (name.equals("SettingID")) {
                            bean.setSettingId(parser.nextText());
                        } else if (name.equals("PublicationID"))
                        {
                            bean.setPublicationId(parser.nextText());
                        }else if (name.equals("PublicationName"))
                        {
                            bean.setPublicationName(parser.nextText());
                        } else if (name.equals("UniqueID")) {
                            bean.setUniqueId(parser.nextText());
                        } else if (name.equals("InsertedBy")) {
                            bean.setInsertedBy(parser.nextText());
                        } else if (name.equals("InsertDate")) {
                            bean.setInsertDate(parser.nextText());
                        } else if (name.equals("ModifyBy")) {
                            bean.setModifyBy(parser.nextText());
                        } else if (name.equals("ModifyDate")) {
                            bean.setModifyDate(parser.nextText());
                        } else if (name.equals("LoginNumber")) {
                            bean.setLoginNo(parser.nextText());
                        }
                        break;
                    }
                    // Without a bean, a start tag falls through to the end-tag handling.

                case XmlPullParser.END_TAG:
                    name = parser.getName();

                    // itemValueList is always non-null here, because parser creates it before
                    // calling parseXML. The name is matched case-insensitively, as at the start
                    // tag.
                    if (name.equalsIgnoreCase("Table")
                            && itemValueList != null) {
                        try {
                            // A new database control is created for every saved row. An exception
                            // from it is printed and the bean is still added to the list below.
                            adapter = new ParentRoleReportlDatabaseControl(context);
                            boolean isInserted = adapter.insertNoteDetails(bean);
                            if (isInserted){
                                response = 1;
                            }
                            else{
                                response = 0;
                                Toast.makeText(context,"fail",Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        itemValueList.add(bean);
                        Log.i("newList Size", itemValueList.size() + " ");
                    } else {
                        System.out.println("else ....#####" + name);
                    }
                    break;
            }
            eventType = parser.next();
        }
        return response;
    }

    /**
     * Prints the AppNoteID of every parsed bean. itemValueList stays null until parser has run, so
     * calling this first throws a NullPointerException.
     */
    public void test(){
        for (NotesDetailBean n:itemValueList) {

            System.out.println(n.getAppNoteId());

        }
    }
}
