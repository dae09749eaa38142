package com.ts.testset.testsetapp.state.district;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the ready-made SDT database (states, districts, talukas and cities) from the assets to
 * the app's databases folder, where DBCityAdaptor opens it.
 */
public class CopySDTFile {
    private static final String DATABASE_NAME = "SDT";
    private Context mContext;
    private AssetManager mAssetmanager;

    public CopySDTFile(Context context) {
        this.mContext = context;
        this.mAssetmanager = mContext.getAssets();
    }

    /** Returns true once the asset is written over the database file; any exception ends as false. */
    public boolean copyFile() {
        boolean result = false;
        File myToFile = mContext.getDatabasePath(DATABASE_NAME);
        myToFile.getParentFile().mkdirs();
        try {
            try (InputStream mInputStream = mAssetmanager.open(DATABASE_NAME);
                 OutputStream out = new FileOutputStream(myToFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = mInputStream.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            out.flush();
            out.close();
            mInputStream.close();
            result = true;
            }
        } catch (Exception e) {
            Log.e("CopySDTFile", "" + e.getMessage());
        }
        return result;
    }
}
