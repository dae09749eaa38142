/*
 * Streams an XML document that holds three kinds of record blocks: Table, Table1 and Table2. Each
 * block is written through the DBAdapter as a subject, a chapter or a subject assignment as soon
 * as its closing tag is read. The most recent text is held in the text field and copied into the
 * current objects at each child's end tag. The constructor opens the adapter, and parse closes it
 * when it ends, even after a parsing error.
 */
package com.weltavio.Parsing;

import android.content.Context;

import com.weltavio.model.AssignSubject;
import com.weltavio.model.Chapter;
import com.weltavio.model.Subject;
import com.ts.testset.database.DBAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class ItemMasterXmlPullParser {

	private List<Subject> subjects = new ArrayList<Subject>();
    private List<Subject> chapters = new ArrayList<Subject>();
    private List<Subject> assignSubject = new ArrayList<Subject>();
    private Subject subject;
    private Chapter chapter;
    private AssignSubject assignSub;
    private String text;
    Context context;
    
    DBAdapter adapter;

    /**
     * The adapter is opened here and stays open until parse finishes, because parse writes through it for each record.
     */
    public ItemMasterXmlPullParser(Context c) {
        context = c;
        adapter = new DBAdapter(context);
		adapter.open();
    }

    public void parse(InputStream is) {
        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();

            // A null encoding lets the parser work out the encoding from the stream.
            parser.setInput(is, null);

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                switch (eventType) {
                case XmlPullParser.START_TAG:
                    text = "";
                    // A start tag for any of the three block kinds replaces all three objects, so
                    // each block begins with empty subject, chapter and assignment objects.
                    if (name.equalsIgnoreCase("Table") || name.equalsIgnoreCase("Table1") || name.equalsIgnoreCase("Table2")) {
                        subject = new Subject();
                        chapter = new Chapter();
                        assignSub = new AssignSubject();
                    } 
                    break;
                case XmlPullParser.TEXT:
                    // Only the most recent text is kept. An element with no text of its own gets
                    // the empty text set at its start tag.
                    text = parser.getText();
                    break;
                case XmlPullParser.END_TAG:
                    // The three if chains are independent, so one end tag can fill more than one
                    // object. Example: for <Table><SubjectID>5</SubjectID></Table>, the SubjectID
                    // end tag sets the subject id to "5" and also sets the assignment's subject id
                    // to "5". The Table end tag then inserts the subject.
                    if (name.equalsIgnoreCase("Table")) {
                        adapter.insertSubject(subject);
                    } else if (name.equalsIgnoreCase("SubjectID")) {
                        subject.setSubjectId(text);
                    } else if (name.equalsIgnoreCase("SubjectName")) {
                        subject.setSubjectName(text);
                    } 
                    if (name.equalsIgnoreCase("Table1")) {
                        adapter.insertChapter(chapter);
                    } else if (name.equalsIgnoreCase("ChapterID")) {
                        chapter.setChapterId(text);
                    } else if (name.equalsIgnoreCase("ChapterNo")) {
                        chapter.setChapterNo(text);
                    } 
                    
                    if(name.equalsIgnoreCase("Table2")) {
                        adapter.insertAssignSubject(assignSub);
                    }
                    else if(name.equalsIgnoreCase("TypeofExamID")) {
                        assignSub.setTypeofExamID(text);
                    } 
                    else if(name.equalsIgnoreCase("ClassID")) {
                    	assignSub.setClassID(text);
                    }
                    else if(name.equalsIgnoreCase("SubjectID")) {
                    	assignSub.setSubjectID(text);
                    }
                    break;
                }
                eventType = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            adapter.close();
        }
    }

}
