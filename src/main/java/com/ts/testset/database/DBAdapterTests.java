package com.ts.testset.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** DBAdapter's members for test definitions, custom test lists and instructions (G2); question banks (G3). */
public abstract class DBAdapterTests extends DBAdapterRegistration {

    public DBAdapterTests(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
    }
}
