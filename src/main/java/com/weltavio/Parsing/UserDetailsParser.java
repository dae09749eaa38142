/*
 * A SAX handler that turns Table1 elements of a user-details XML response into userInfo objects,
 * saving each to the local database under the center number given at construction and collecting
 * it in userin. startElement resets the text buffer and raises a flag for Table1, Login, Password
 * or UserName; characters appends text and, inside Table1, copies the buffer into the current
 * userInfo according to the raised flag. endElement lowers the flag and, on the Table1 end tag,
 * inserts the object and adds it to the list. startDocument must run first because it creates that
 * list.
 */
package com.weltavio.Parsing;

import android.content.Context;
import android.util.Log;

import com.ts.testset.database.DBAdapter;

import ezee.app.model.userInfo;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * The Class UserDetailsParser.
 */
public class UserDetailsParser extends DefaultHandler {
    /**
     * The user_login.
     */
    String user_login;
    /**
     * The password.
     */
    String password;

    /**
     * The Table1.
     */
    boolean Table1 = false;
    /**
     * The Login.
     */
    boolean Login = false;
    /**
     * The Password.
     */
    boolean Password = false;
    /**
     * The UserName.
     */
    boolean UserName = false;
    /**
     * The stringBuilder.
     */
    StringBuilder stringBuilder;
    /**
     * The context.
     */
    Context context;
    /**
     * The userName.
     */
    String userName;


    /**
     * The adapter.
     */
    DBAdapter adapter;
    public ArrayList<userInfo> userin;
    /**
     * The center No.
     */
    String center_No;
    /**
     * The user info being parsed.
     */
    userInfo info;

    /**
     * Instantiates a new user details parser.
     *
     * @param context   the context
     * @param center_No the center No
     */
    public UserDetailsParser(Context context, String center_No) {
        this.context = context;
        this.adapter = new DBAdapter(context);
        this.center_No = center_No;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        super.characters(ch, start, length);
        String text = new String(ch, start, length);
        // SAX may deliver one element's text in several chunks, so the buffer accumulates them and
        // the field is overwritten with the whole text each time; chunks "ab" then "cd" set "ab"
        // and then "abcd", leaving the complete value.
        stringBuilder.append(text);
        if (Table1) {
            if (Login) {
                user_login = stringBuilder.toString().trim();
                info.setUserNo(user_login);
                Log.i("UserName ", " " + info.getUserName());

            } else if (Password) {
                password = stringBuilder.toString().trim();
                info.setPassword(password);

            } else if (UserName) {
                userName = stringBuilder.toString().trim();
                info.setUserName(userName);

            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
     * java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        super.endElement(uri, localName, qName);
        if (localName.equals("Table1")) {

            // The row is written to the database before it joins the list; insertMethod only
            // prints a failed insert, so the object is still added.
            insertMethod(info);
            userin.add(info);
            Table1 = false;
            Log.i("Table1 ", " " + Table1);

        } else if (localName.equals("Login")) {
            Login = false;
            Log.i("login ", " " + Login);

        } else if (localName.equals("Password")) {
            Password = false;
            Log.i("password", " " + Password);

        } else if (localName.equals("UserName")) {
            UserName = false;
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see org.xml.sax.helpers.DefaultHandler#startDocument()
     */
    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        userin = new ArrayList<userInfo>();
    }

    /*
     * (non-Javadoc)
     *
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
     * java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        super.startElement(uri, localName, qName, attributes);
        // A fresh buffer per start tag keeps text from the previous element, including whitespace
        // between tags, out of the next field.
        stringBuilder = new StringBuilder();
        if (localName.equals("Table1")) {
            info = new userInfo();
            Table1 = true;
            Log.i("Table1", " " + Table1);
        } else if (localName.equals("Login")) {
            Login = true;
            Log.i("login", " " + Login);
        } else if (localName.equals("Password")) {
            Password = true;
            Log.i("password", " " + Password);
        } else if (localName.equals("UserName")) {
            UserName = true;
        }

    }

    /**
     * Insert method.
     *
     * @param info the info
     */
    private void insertMethod(userInfo info) {
        // The inner finally closes the adapter even when insertUser throws; the outer catch prints
        // any failure, including one from open, so parsing carries on.
        try {
            adapter.open();
            try {
                adapter.insertUser(info, center_No);
            } finally {
                adapter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
