package com.ts.testset.database;

import android.content.Context;

/** The app's database, test.db: its members stand in the feature layers it extends. */
public class DBAdapter extends DBAdapterPeople {

    public DBAdapter(Context context) {
        super(context);
    }
}
