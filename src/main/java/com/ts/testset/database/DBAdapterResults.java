package com.ts.testset.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** DBAdapter's members for answers, marks, scores and results (G4); courses, batches, purchases, wallet, licences and payments (G5). */
public abstract class DBAdapterResults extends DBAdapterTests {

    public DBAdapterResults(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
    }
}
