package com.ts.testset.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.AllBeans.PurchsedBatch;

import java.util.ArrayList;

/** The app's database, test.db: its members stand in the feature layers it extends. */
public class DBAdapter extends DBAdapterPeople {

    public DBAdapter(Context context) {
        super(context);
    }

    /* ---------------------------------------------------------------- web-service tasks (Services) */

    /** Batches saved here and not uploaded yet (status "0") of every course. */
    public ArrayList<BatchBean> getUnBatchRate() {
        ArrayList<BatchBean> list = new ArrayList<BatchBean>();
        Cursor cursor = getDb().rawQuery("select distinct " + Batch_Rate_Table.COURSE_ID + " from Batch_Rate_Table where "
                + Batch_Rate_Table.STATUS + "=? and " + Batch_Rate_Table.COURSE_ID + " is not null", new String[]{"0"});
        while (cursor.moveToNext()) {
            for (BatchBean batch : getBatchRAte(cursor.getString(0))) {
                if ("0".equals(batch.getStatus())) {
                    list.add(batch);
                }
            }
        }
        cursor.close();
        return list;
    }

    /** An uploaded batch takes its server id and status "1". */
    public void updateBatchRate(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(Batch_Rate_Table.SERVER_ID, serverId);
        cv.put(Batch_Rate_Table.STATUS, "1");
        getDb().update("Batch_Rate_Table", cv, Batch_Rate_Table.ID + "=?", new String[]{localId});
    }

    /** Places in batches bought here and not uploaded yet (status "0"). */
    public ArrayList<PurchsedBatch> getUnPurchased_Batch() {
        ArrayList<PurchsedBatch> list = new ArrayList<PurchsedBatch>();
        Cursor cursor = getDb().rawQuery("select distinct " + PurchaedBatch.BATCH_ID + " from PurchaedBatch where "
                + PurchaedBatch.STATUS + "=? and " + PurchaedBatch.BATCH_ID + " is not null", new String[]{"0"});
        while (cursor.moveToNext()) {
            for (PurchsedBatch batch : getPartPurchased_BATCH(cursor.getString(0))) {
                if ("0".equals(batch.getStatus())) {
                    list.add(batch);
                }
            }
        }
        cursor.close();
        return list;
    }

    /** An uploaded batch purchase takes its server id and status "1". */
    public void updatePurchased_Batch(String localId, String serverId) {
        ContentValues cv = new ContentValues();
        cv.put(PurchaedBatch.SERVER_ID, serverId);
        cv.put(PurchaedBatch.STATUS, "1");
        getDb().update("PurchaedBatch", cv, PurchaedBatch.ID + "=?", new String[]{localId});
    }

    /** Removes a course (by its server id) that the server deleted. */
    public void deleteCourseRate(String serverId) {
        getDb().delete("Course_Rate_Table", Course_Rate_Table.SERVER_ID + "=?", new String[]{serverId});
    }
}
