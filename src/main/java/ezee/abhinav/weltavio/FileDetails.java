/*
 * Checks and cleans up exam files in the eZeeData/eZeeExam folder of external storage. Three
 * methods look for the file named with the given name plus ".xml.enc" to report its size, report
 * whether it exists, or delete it. Each returns 0 or false when the folder cannot be listed. A
 * fourth method removes every ".dec" file, but only while checkSDCard reports storage as mounted.
 */
package ezee.abhinav.weltavio;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileDetails {
    String file;
    /**
     * Returns the byte length of the matching file, or 0 when there is none; an empty matching
     * file also gives 0.
     */
    public  long fileSize(String fileName){
        File root = new File(Environment.getExternalStorageDirectory() + "/eZeeData/eZeeExam/");
        File[] listFile = root.listFiles();
        long length = 0;
        // listFiles() returns null when the folder does not exist
        if (listFile == null) {
            return length;
        }
        for (File f : listFile) {
            // For fileName "T12" only "T12.xml.enc" matches; other .enc files are only logged.
            if (f.getName().endsWith(".enc")) {
                Log.i("XML FILE", f.getName());
                if(f.getName().equals(fileName+".xml.enc")){
                    length = f.length();
                }

            }
        }
        return length;
    }
    public boolean isFileAvailable(String fileName){
        File root = new File(Environment.getExternalStorageDirectory() + "/eZeeData/eZeeExam/");
        File[] listFile = root.listFiles();
        boolean isFileAvailable = false;
        if (listFile == null) {
            return isFileAvailable;
        }
        for (File f : listFile) {
            if (f.getName().endsWith(".enc")) {
                Log.i("XML FILE", f.getName());
                if(f.getName().equals(fileName+".xml.enc")){
                  isFileAvailable = true;
                }

            }
        }
        return isFileAvailable;
    }
    public boolean deleteExamFile(String fileName){
        File root = new File(Environment.getExternalStorageDirectory() + "/eZeeData/eZeeExam/");
        File[] listFile = root.listFiles();
        boolean isFileDeleted = false;
        if (listFile == null) {
            return isFileDeleted;
        }
        for (File f : listFile) {
            if (f.getName().endsWith(".enc")) {
                Log.i("XML FILE", f.getName());
                if(f.getName().equals(fileName+".xml.enc")){
                    // The result comes from File.delete, so false can mean either no match or a
                    // failed delete.
                    isFileDeleted = f.delete();

                }

            }
        }
       return isFileDeleted;
    }

    public boolean checkSDCard() {
        String state = Environment.getExternalStorageState();
        // A string cannot equal both constants, so this returns true only for MEDIA_MOUNTED; a
        // read-only mount reports MEDIA_MOUNTED_READ_ONLY and gives false.
        boolean mExternalStorageAvailable = state.equals(Environment.MEDIA_MOUNTED);
        boolean mExternalStorageWriteable = state.equals(Environment.MEDIA_MOUNTED_READ_ONLY);
        if ( mExternalStorageAvailable &&! mExternalStorageWriteable) {
            return true;
        }
        else
            return false;
    }
    public void deleteDecFile(){
        // Any exception while listing or deleting ends the method silently, and the result of each
        // delete is ignored.
        try{
            boolean sd = checkSDCard();
            if(sd) {
                File root = new File(Environment.getExternalStorageDirectory() + "/eZeeData/eZeeExam");
                File[] listFile = root.listFiles();
                for (File f : listFile) {
                    if (f.getName().endsWith(".dec")) {
                        f.delete();
                    }
                }
            }
        }
        catch(Exception e){

        }
    }
}
