/*
 * Keeps a local SQLite store of a four-level place hierarchy (states, districts, talukas and
 * cities), where each child table points to its parent through an id column: district.state_id,
 * taluka.dist_id and city.taluka_id. A nested SQLiteOpenHelper creates the tables the first time
 * the database is opened and drops and rebuilds them when the version number rises. Callers build
 * the adaptor and call open() to load the writable database into the db field before the insert,
 * update, delete and Cursor-returning methods. The lookups that return lists or single values call
 * open() themselves. Returned Cursors are already moved to their first row, and the caller must
 * close them.
 */
package com.ts.testset.testsetapp.state.district;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import ezee.abhinav.AllBeans.Beans;
import ezee.abhinav.notes.beans.ItemMasterBean;

import java.util.ArrayList;

public class DBCityAdaptor {
    /**
     * Raising this number makes the helper run onUpgrade, which drops all four tables and their
     * rows before recreating them.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "SDT";
    private static final String TABLE_NAME_1 = "Taluka_Table";
    private static final String TABLE_NAME_2 = "District_Table";
    private static final String TABLE_NAME_3 = "State_Table";
    private static final String TABLE_NAME_4 = "City_Table";
    private static final String TAG = "DBAdapter";
    private final Context context;
    /**
     * One helper per adaptor instance. close() releases the database this helper opened.
     */
    private DatabaseHelper DBHelper;
    /**
     * Stays null until open() runs. Methods that use it without calling open() themselves need
     * open() called first.
     */
    private SQLiteDatabase db;

    public DBCityAdaptor(Context ctx) {
        this.context = ctx;
        this.DBHelper = new DatabaseHelper(this.context);
    }

    /**
     * Ties the file name and version to the schema. SQLiteOpenHelper decides whether to call
     * onCreate or onUpgrade the first time a database is requested.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase _db) {
            _db.execSQL("DROP TABLE IF EXISTS TABLE_NAME_1");
            Log.i("Table Create ", "Table Create Success");
            _db.execSQL(TABLE_CREATE_1);
            Log.i("Table CReated : ", "DB Created 1 : " + _db.getPath());
            _db.execSQL(TABLE_CREATE_2);
            Log.i("Table CReated : ", "DB Created 2 : " + _db.getPath());

            _db.execSQL(TABLE_CREATE_3);
            Log.i("Table CReated : ", "DB Created 3 : " + _db.getPath());
            Log.i("Table Create ", "Table Create Success");
            _db.execSQL(TABLE_CREATE_4);
            Log.i("Table CReated : ", "DB Created 4 : " + _db.getPath());


            Log.i("Table Create ", "Table Create Success");
        }

        @Override
        public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
            Log.w(TAG,
                    "Upgrading database from version " + oldVersion + " to "
                            + newVersion + ", which will destroy all old data");

            _db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_1);
            _db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_2);
            _db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_3);
            _db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_4);


            onCreate(_db);

        }
    }

    /**
     * The table names and these statements are compile-time constants, so the helper above can use
     * them even though they are declared later in the class.
     */
    private static final String TABLE_CREATE_1 = "create table if not exists "
            + TABLE_NAME_1
            + " (taluka_id integer primary key , dist_id integer,taluka_name text);";

    private static final String TABLE_CREATE_2 = "create table if not exists "
            + TABLE_NAME_2
            + " (dist_id integer primary key , state_id integer,dist_name text);";

    private static final String TABLE_CREATE_3 = "create table if not exists "
            + TABLE_NAME_3 + " (state_id integer primary key,state_name text);";
    private static final String TABLE_CREATE_4 = "create table if not exists "
            + TABLE_NAME_4 + " (city_id integer primary key , taluka_id integer,city_name text);";

    //---opens the database---
    public DBCityAdaptor open() throws SQLException {
        this.db = this.DBHelper.getWritableDatabase();
        Log.i("IN Open DB ::: ", "here is the DB " + this.db.getPath());

        return this;
    }

    //---closes the database---
    public void close() {
        this.DBHelper.close();
    }

    //---insert a state into the database---
    public long insertState(long state_id, String state_name) {

        Log.i("state_id", String.valueOf(state_id));
        Log.i("state_name", state_name.toString());
        long i = 0;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("state_id", state_id);
            initialValues.put("state_name", state_name);
            i = this.db.insert(TABLE_NAME_3, null, initialValues);
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return i;
    }

    /**
     * Stores state_id as given. Nothing checks that the parent state exists, so a district can
     * point to an absent state.
     */
    public long insertDist(long dist_id, String dist_name, long state_id) {

        Log.i("dist_id", String.valueOf(dist_id));
        Log.i("dist_name", dist_name.toString());
        long i = 0;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("dist_id", dist_id);
            initialValues.put("dist_name", dist_name);
            initialValues.put("state_id", state_id);
            i = this.db.insert(TABLE_NAME_2, null, initialValues);
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return i;
    }

    /**
     * Same pattern as insertDist, one level down: the new taluka is linked to its district through
     * dist_id, and the names must be non-null for the log call.
     */
    public long insertTaluka(long taluka_id, String taluka_name, long dist_id) {
        Log.i("taluka_id", String.valueOf(taluka_id));
        Log.i("taluka_name", taluka_name.toString());
        long i = 0;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("taluka_id", taluka_id);
            initialValues.put("taluka_name", taluka_name);
            initialValues.put("dist_id", dist_id);
            i = this.db.insert(TABLE_NAME_1, null, initialValues);
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return i;
    }

    /**
     * Links the city to its taluka through taluka_id. Returns the row id, -1 when SQLite rejects
     * the row, or 0 after a caught exception.
     */
    public long insertCity(long city_id, String city_name, long taluka_id) {
        Log.i("city_id", String.valueOf(city_id));
        Log.i("city_name", city_name.toString());
        long i = 0;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("city_id", city_id);
            initialValues.put("city_name", city_name);
            initialValues.put("taluka_id", taluka_id);
            i = this.db.insert(TABLE_NAME_4, null, initialValues);
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return i;
    }

    /**
     * Returns the number of rows changed, which is 0 when no state has that id. No row is inserted
     * in that case. The id is written back unchanged.
     */
    public long updateState(long state_id, String state_name) {

        Log.i("state_id", String.valueOf(state_id));
        Log.i("state_name", state_name.toString());
        long i = 0;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("state_id", state_id);
            initialValues.put("state_name", state_name);
            i = this.db.update(TABLE_NAME_3, initialValues, "state_id = ?", new String[]{String.valueOf(state_id)});
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return i;
    }

    /**
     * Moves a city under another taluka. Returns the count of updated rows, 0 if the city id is
     * unknown.
     */
    public long updateCity(long city_id, long taluka_id) {
        Log.i("city_id", String.valueOf(city_id));
        long i = 0;
        try {
            ContentValues initialValues = new ContentValues();
            initialValues.put("city_id", city_id);
            initialValues.put("taluka_id", taluka_id);
            i = this.db.update(TABLE_NAME_4, initialValues, "city_id = ?", new String[]{String.valueOf(city_id)});
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return i;
    }

    //---deletes all states whose id is greater than the given one---
    public long del(long state_id) {

        long i = 0;
        try {

            ContentValues values = new ContentValues();
            values.put("state_id", state_id);
            i = this.db.delete(TABLE_NAME_3, "state_id > ? ", new String[]{String.valueOf(state_id)});
        } catch (Exception e) {
            Log.e("ADA", "gthy");
        }
        return i;
    }

    //---retrieves all the states---
    public Cursor getState() throws SQLException {
        Log.i("cursorrrr of getState", "getState");
        Cursor c = this.db.query(true, TABLE_NAME_3, null,
                null, null, null, null, "state_name Asc", null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getState", "getState");
        return c;
    }

    //---retrieves a particular state---
    public Cursor getState(String state_id) throws SQLException {
        Log.i("cursorrrr of getState", "getState");
        Cursor c = this.db.query(true, TABLE_NAME_3, null,
                "state_id = ?", new String[]{state_id}, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getState", "getState");
        return c;
    }

    /**
     * Exact, case-sensitive match on the state name.
     */
    public Cursor getStateId(String state_name) throws SQLException {
        Log.i("cursorrrr of getState", "getState");
        Cursor c = this.db.query(true, TABLE_NAME_3, null,
                "state_name = ?", new String[]{state_name}, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getState", "getState");
        return c;
    }

    /**
     * Returns every district row in table order, with no sorting.
     */
    public Cursor getDist() throws SQLException {
        Log.i("cursorrrr of getDist", "getDist");
        Cursor c = this.db.query(true, TABLE_NAME_2, null,
                null, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getDist", "getDist");
        return c;
    }

    /**
     * Despite the lookup being by id, the cursor carries the full district row, so callers read
     * dist_name from it.
     */
    public Cursor getDistName(String dist_id) throws SQLException {
        Log.i("cursorrrr of getDist", "getDist");
        Cursor c = this.db.query(true, TABLE_NAME_2, null,
                "dist_id = ? ", new String[]{dist_id}, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getDist", "getDist");
        return c;
    }


    /**
     * The bind array follows the order of the placeholders, not the parameters: dist_name fills
     * the first ?, and state_name fills the inner subquery's ?. If two states share a name, the
     * subquery uses only one state_id.
     */
    public Cursor getDistId(String state_name, String dist_name) throws SQLException {
        Log.i("cursorrrr of getDist", "getDist");
        String sql = "Select dist_id from District_Table where dist_name = ? and state_id = (select state_id from State_Table where state_name = ?)";
        Cursor c = this.db.rawQuery(sql, new String[]{String.valueOf(dist_name), String.valueOf(state_name)});
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getDist", "getDist");
        return c;
    }


    public Cursor getTaluka() throws SQLException {
        Log.i("cursorrrr of getTaluka", "getTaluka");
        Cursor c = this.db.query(true, TABLE_NAME_1, null,
                null, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getTaluka", "getTaluka");
        return c;
    }

    public Cursor getCity() throws SQLException {
        Log.i("cursorrrr of getCity", "getCity");
        Cursor c = this.db.query(true, TABLE_NAME_4, null,
                null, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getCity", "getCity");
        return c;
    }

    /**
     * The id is concatenated into the SQL. Rows whose dist_id equals their own state_id are left
     * out. For state 5 with districts 5 and 12, only district 12 is returned.
     */
    public Cursor getDist(long state_id) throws SQLException {
        Log.i("cursorrrr of getDist", "getDist");

        String sql="select * from District_Table where state_id = "+state_id+" and dist_id <> state_id order by dist_name asc";
        Log.i("query",sql);
        Cursor c = this.db.rawQuery(sql, null);

        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getDist", "getDist");
        return c;
    }


    /**
     * Full taluka row for one taluka id.
     */
    public Cursor getTalukaName(String taluka_id) throws SQLException {
        Log.i("cursorrrr of getTaluka", "getTaluka");
        Cursor c = this.db.query(true, TABLE_NAME_1, null,
                "taluka_id = ? ", new String[]{taluka_id}, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getTaluka", "getTaluka");
        return c;
    }

    /**
     * String.valueOf on a null String yields the text "null", so a null dist_id matches no rows
     * rather than throwing.
     */
    public Cursor getTaluka(String dist_id) throws SQLException {
        Log.i("cursorrrr of getTaluka", "getTaluka");
        Cursor c = this.db.query(true, TABLE_NAME_1, null,
                "dist_id = ?", new String[]{String.valueOf(dist_id)}, null, null, "taluka_name Asc", null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getTaluka", "getTaluka");
        return c;
    }

    /**
     * Cities of one taluka, sorted by name.
     */
    public Cursor getCity(long taluka_id) throws SQLException {
        Log.i("cursorrrr of getCity", "ggetCity");
        Cursor c = this.db.query(true, TABLE_NAME_4, null,
                "taluka_id = ?", new String[]{String.valueOf(taluka_id)}, null, null, "city_name Asc", null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getTaluka", "getTaluka");
        return c;
    }
    /**
     * Returns a cursor over every city row rather than a number. Callers take the count from
     * getCount().
     */
    public Cursor getCityCount() throws SQLException {
        Log.i("cursorrrr of getCity", "ggetCity");
        Cursor c = this.db.query(true, TABLE_NAME_4, null,
                null, null, null, null, null, null);
        if (c != null) {
            c.moveToFirst();
        }
        Log.i("cursorrrr of getTaluka", "getTaluka");
        return c;
    }


    /**
     * Calls open() itself, so it works without an earlier open(). Maps each taluka row to a Beans
     * holding its name, id and parent district id. An empty table gives an empty list.
     */
    public ArrayList<Beans> getAllTal() {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Beans> list = new ArrayList<Beans>();
        // Select All Query
        String selectQuery = "select * from " + TABLE_NAME_1;


        Cursor cursor = db.rawQuery(selectQuery, null);
        // The do-while needs at least one row, so the count check guards the first read.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Beans data = new Beans();
                data.setTalNM(cursor.getString(cursor.getColumnIndex("taluka_name")));
                data.setTalID(cursor.getInt(cursor.getColumnIndex("taluka_id")));
                data.setDistID(cursor.getInt(cursor.getColumnIndex("dist_id")));

                list.add(data);
            } while (cursor.moveToNext());

        }

        cursor.close();
        return list;
    }

    /**
     * Same pattern for states, sorted by name, filling only the state name and id.
     */
    public ArrayList<Beans> getAllState() {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Beans> list = new ArrayList<Beans>();
        // Select All Query
        String selectQuery = "select * from " + TABLE_NAME_3 + " order by state_name asc";

        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Beans data = new Beans();
                data.setStateNM(cursor.getString(cursor.getColumnIndex("state_name")));
                data.setStateID(cursor.getInt(cursor.getColumnIndex("state_id")));
                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * The state id is concatenated into the SQL as an integer. An unknown id gives an empty list.
     */
    public ArrayList<Beans> getDistNam(int state_id) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Beans> list = new ArrayList<Beans>();
        String selectQuery = "select * from " + TABLE_NAME_2 + " where state_id = " + state_id + " order by dist_name asc";

        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Beans data = new Beans();
                data.setDistNM(cursor.getString(cursor.getColumnIndex("dist_name")));
                data.setDistID(cursor.getInt(cursor.getColumnIndex("dist_id")));
                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Talukas of one district, sorted by name, with only name and id set on each Beans.
     */
    public ArrayList<Beans> getTalNam(int dist_id) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ArrayList<Beans> list = new ArrayList<Beans>();
        String selectQuery = "select * from " + TABLE_NAME_1 + " where dist_id = " + dist_id + " order by taluka_name asc";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Beans data = new Beans();
                data.setTalNM(cursor.getString(cursor.getColumnIndex("taluka_name")));
                data.setTalID(cursor.getInt(cursor.getColumnIndex("taluka_id")));
                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return list;
    }

    /**
     * Expects a matching district. With no row, moveToFirst returns false and getString throws,
     * but the finally block still closes the cursor.
     */
    public String getDnm(int dist_id) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String selectQuery = "select * from " + TABLE_NAME_2 + " where dist_id = " + dist_id;
        String distnm = "";
        Cursor cursor = db.rawQuery(selectQuery, null);
        Beans data = new Beans();
        try {
            cursor.moveToFirst();
            distnm = cursor.getString(cursor.getColumnIndex("dist_name"));
        } finally {
            cursor.close();
        }

        return distnm;
    }

    /**
     * The loop overwrites sid for each matching row, so the last row wins. The result is 0 when no
     * district has that id.
     */
    public int getStatId(String did) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int sid = 0;
        String selectQuery = "select * from " + TABLE_NAME_2 + " where dist_id = ?";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(did)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();

            do {
                sid = cursor.getInt(cursor.getColumnIndex("state_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return sid;
    }

    /**
     * Returns null rather than an empty string when no state has the given id.
     */
    public String getStatName(String sid) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sname = null;
        String selectQuery = "select state_name from " + TABLE_NAME_3 + " where state_id = ?";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(sid)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                sname = cursor.getString(cursor.getColumnIndex("state_name"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return sname;
    }
    /**
     * Returns the id as text read from the integer column, or null when the name is not found.
     */
    public String getStateIdFromName(String sname) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sid = null;
        String selectQuery = "select state_id from " + TABLE_NAME_3 + " where state_name = ?";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(sname)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                sid = cursor.getString(cursor.getColumnIndex("state_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return sid;
    }

    /**
     * Name of one district, or null if the id is absent.
     */
    public String getDisttName(String did) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dname = null;
        String selectQuery = "select dist_name from " + TABLE_NAME_2 + " where dist_id = ?";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(did)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                dname = cursor.getString(cursor.getColumnIndex("dist_name"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return dname;
    }

    /**
     * A district name can occur under several states. The loop keeps the state id of the last
     * matching row, and the result is 0 when nothing matches.
     */
    public int getStId(String dname) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int sid = 0;
        String selectQuery = "select state_id from " + TABLE_NAME_2 + " where dist_name = ?";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(dname)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                sid = cursor.getInt(cursor.getColumnIndex("state_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return sid;
    }

    /**
     * The id is concatenated inside quotes. The column's integer affinity converts the quoted
     * text, so '7' matches dist_id 7.
     */
    public int getStId(int did) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int sid = 0;
        String selectQuery = "select state_id from " + TABLE_NAME_2 + " where dist_id ='" + did + "'";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                sid = cursor.getInt(cursor.getColumnIndex("state_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return sid;
    }

    /**
     * Looks up by taluka name and keeps the last match's id, so duplicate names across districts
     * resolve to one row.
     */
    public int getTalId(String tnm) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int tid = 0;
        String selectQuery = "select * from " + TABLE_NAME_1 + " where taluka_name = ?";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tnm)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                tid = cursor.getInt(cursor.getColumnIndex("taluka_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return tid;
    }

    /**
     * Searches the taluka table by taluka name and returns that taluka's parent dist_id, not a
     * district looked up by name. The result is 0 when none is found.
     */
    public int getDistId(String tnm) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int did = 0;
        String selectQuery = "select * from " + TABLE_NAME_1 + " where taluka_name = ?";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tnm)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                did = cursor.getInt(cursor.getColumnIndex("dist_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return did;
    }

    /**
     * The name is bound while sid is concatenated. Restricting to one state separates district
     * names that repeat across states.
     */
    public int getdistId(String dnm, int sid) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int did = 0;
        String selectQuery = "select dist_id from " + TABLE_NAME_2 + " where dist_name = ? and state_id='" + sid + "'";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(dnm)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                did = cursor.getInt(cursor.getColumnIndex("dist_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return did;
    }

    /**
     * Integer form of getStateIdFromName. Returns 0 instead of null when the name is missing.
     */
    public int getstateId(String sname) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int sid = 0;
        String selectQuery = "select state_id from " + TABLE_NAME_3 + " where state_name = ?";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(sname)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                sid = cursor.getInt(cursor.getColumnIndex("state_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return sid;
    }

    /**
     * Parent district of one taluka, or 0 when the taluka id is unknown.
     */
    public int getdistid(int tid) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        int did = 0;
        String selectQuery = "select dist_id from " + TABLE_NAME_1 + " where taluka_id ='" + tid + "'";
        // looping through all rows and adding to list
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                did = cursor.getInt(cursor.getColumnIndex("dist_id"));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return did;
    }

    /**
     * Expects the state to exist. With no row, getString throws before close() is reached.
     */
    public String getSnm(int sid) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String selectQuery = "select * from " + TABLE_NAME_3 + " where state_id = " + sid;
        Cursor cursor = db.rawQuery(selectQuery, null);
        Beans data = new Beans();
        cursor.moveToFirst();
        String snm = cursor.getString(cursor.getColumnIndex("state_name"));
        cursor.close();
        return snm;
    }
    /**
     * Same precondition as getSnm: the taluka id must exist.
     */
    public String gettalukaname(String tid) {
        try {
            open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String selectQuery = "select * from " + TABLE_NAME_1 + " where taluka_id = ?";
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(tid)});
        Beans data = new Beans();
        cursor.moveToFirst();
        String talukaname = cursor.getString(cursor.getColumnIndex("taluka_name"));
        cursor.close();
        return talukaname;
    }

    /**
     * Does not call open(), so open() must have run first. Ids are read as strings from the
     * integer column. Rows are sorted by taluka name, and an unknown district gives an empty list.
     */
    public ArrayList<ItemMasterBean> getTalukaDetailsByDistrictId(String distId){
        ArrayList<ItemMasterBean> talukaDetailsList = new ArrayList<>();
        String args [] = new String[]{distId};
        Cursor c = db.query(TABLE_NAME_1, null,  "dist_id=?", args, null, null, "taluka_name");
        if (c.moveToFirst()) {
            do {
                ItemMasterBean talukaDetailsBean = new ItemMasterBean();
                String id = c.getString(c.getColumnIndex("taluka_id"));
                String name = c.getString(c.getColumnIndex("taluka_name"));
                talukaDetailsBean.setId(id);
                talukaDetailsBean.setName(name);
                talukaDetailsList.add(talukaDetailsBean);
            } while (c.moveToNext());
        }
        c.close();
        return talukaDetailsList;
    }

    /**
     * Same as the taluka version one level up. It also relies on an earlier open() and returns
     * districts sorted by name.
     */
    public ArrayList<ItemMasterBean> getDistrictDetailsByStateId(String stateId){
        ArrayList<ItemMasterBean> districtDetailsList = new ArrayList<>();
        String args [] = new String[]{stateId};
        Cursor c = db.query(TABLE_NAME_2, null,  "state_id=?", args, null, null, "dist_name");
        if (c.moveToFirst()) {
            do {
                ItemMasterBean districtDetailsBean = new ItemMasterBean();
                String id = c.getString(c.getColumnIndex("dist_id"));
                String name = c.getString(c.getColumnIndex("dist_name"));
                districtDetailsBean.setId(id);
                districtDetailsBean.setName(name);
                districtDetailsList.add(districtDetailsBean);
            } while (c.moveToNext());
        }
        c.close();
        return districtDetailsList;
    }
}
