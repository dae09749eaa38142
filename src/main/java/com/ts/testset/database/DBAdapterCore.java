package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The base of DBAdapter: the SQLite helper of test.db and the open/close contract. The members
 * the app calls stand in the layers between this class and DBAdapter, one a feature group
 * (DBAdapterRegistration, DBAdapterTests, DBAdapterResults, DBAdapterContent, DBAdapterPeople);
 * each layer adds its tables to createTables and calls super first.
 * Every method gets its database through getDb(), so open() and close() are safe in any order.
 */
public abstract class DBAdapterCore extends BaseColumn {

    static final String DATABASE_NAME = "test.db";
    static final int DATABASE_VERSION = 1;
    protected static final String TAG = "DBAdapter";

    protected final Context mContext;
    private DBHelper helper;

    public DBAdapterCore(Context context) {
        this.mContext = context;
        this.helper = new DBHelper(context);
    }

    public void open() {
        getDb();
    }

    public void close() {
        helper.close();
    }

    /** The writable database, opened again when a caller closed it before. */
    protected SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** The first column of the first row, or null when the query finds none. */
    protected String firstString(String sql, String... args) {
        Cursor c = getDb().rawQuery(sql, args);
        String value = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return value;
    }

    /** Whether the query finds a row. */
    protected boolean exists(String sql, String... args) {
        return DatabaseUtils.longForQuery(getDb(), "select count(*) from (" + sql + ")", args) > 0;
    }

    /** Whether the table holds a row that the selection matches. */
    protected boolean hasRows(String table, String selection, String[] args) {
        Cursor cursor = getDb().query(table, new String[]{"count(*)"}, selection, args, null, null, null);
        boolean found = cursor.moveToFirst() && cursor.getInt(0) > 0;
        cursor.close();
        return found;
    }

    /** Updates the row whose column holds the key, or inserts the values when none does (or there is no key). */
    protected void upsert(String table, ContentValues cv, String column, String key) {
        SQLiteDatabase db = getDb();
        if (key == null || db.update(table, cv, column + "=?", new String[]{key}) == 0) {
            db.insert(table, null, cv);
        }
    }

    /** Creates the tables of each layer; an override calls super first. */
    protected void createTables(SQLiteDatabase db) {
    }

    private class DBHelper extends SQLiteOpenHelper {
        DBHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
