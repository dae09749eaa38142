package com.ts.testset.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** DBAdapter's members for registration, user session and profile (G1); subjects, chapters, classes and exam groups (G9). */
public abstract class DBAdapterRegistration extends DBAdapterCore {

    public DBAdapterRegistration(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
    }
}
