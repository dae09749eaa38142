package com.app.background;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class CollectContact extends AsyncTask<String, Void, String> {
    Context mContext;
    DBAdapter adapter = null;
    ArrayList<String> contactName;
    HashMap<String, String> contactMobileNo;

    public CollectContact(Context context) {
        this.mContext = context;
        adapter = new DBAdapter(mContext);
    }

    @Override
    protected String doInBackground(String... params) {
        getNumber(mContext.getContentResolver());
        return null;
    }


    private void getNumber(ContentResolver cr) {
        this.adapter.open();

        Cursor phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        while (phones.moveToNext()) {
            String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

            System.out.println(name + ".................." + phoneNumber);
            this.adapter.insertContact(name, phoneNumber, null);
        }
        phones.close();
        this.adapter.close();

    }

}
