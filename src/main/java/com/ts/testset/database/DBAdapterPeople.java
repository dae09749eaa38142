package com.ts.testset.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** DBAdapter's members for parent control, trustees, usage, staff, events, students and examinees (G8). */
public abstract class DBAdapterPeople extends DBAdapterContent {

    public DBAdapterPeople(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
    }
}
