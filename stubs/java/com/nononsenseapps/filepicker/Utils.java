// Stand-in for the NoNonsense-FilePicker library (com.nononsenseapps.filepicker), written for this
// project from its callers. The served 4.2.1 is built on the old support library, which this app
// (AndroidX) does not have.
package com.nononsenseapps.filepicker;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Reads the picker's result. */
public class Utils {

    /** The picked files: the clip items of a multiple pick, or the result's data Uri. */
    public static List<Uri> getSelectedFilesFromResult(Intent data) {
        List<Uri> files = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                files.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            files.add(data.getData());
        }
        return files;
    }

    public static File getFileForUri(Uri uri) {
        return new File(uri.getPath());
    }
}
