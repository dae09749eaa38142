package com.ts.testset.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** DBAdapter's members for groups, chat, templates, FCM, contacts and referrals (G6); videos, live streams, news, notes, help and content (G7). */
public abstract class DBAdapterContent extends DBAdapterResults {

    public DBAdapterContent(Context context) {
        super(context);
    }

    @Override
    protected void createTables(SQLiteDatabase db) {
        super.createTables(db);
    }
}
