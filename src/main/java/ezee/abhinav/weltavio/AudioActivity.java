/*
 * Lists audio entries stored in a local database and keeps each entry's availability status in
 * step with the audio files found in the device's Download folder. checkFileStatus scans that
 * folder and marks each entry available or not. getFileList then reloads the entries into the
 * shared customArrayObject, which every adapter here is built from. Tapping an entry with status
 * "0" opens a server page for it; any other status opens the local file. A long press on a status
 * "1" entry offers delete or share, and the download menu item starts DownloadAudioList with the
 * handler that triggers the same rescan and reload.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalravik.adapter.AudioList_CustomAdapter;
import com.dalravik.downloadaudiolist.DownloadAudioList;
import com.dalravik.model.AudioCustomList;
import com.dorromex.CheckWifi_MobileConnectClass;
import com.weltavio.database.NewsDBAdapter;

import ezee.abhinav.Webservices.CentralUrl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both the click and the long-click listener of the list, so list positions
 * are looked up in customArrayObject.
 */
public class AudioActivity
        extends AppCompatActivity
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    String Filepath;
    ListView showAudioListView;
    /**
     * Shared backing list: getFileList clears and refills this same instance and returns it.
     * Positions in the click handlers therefore index the rows, in cursor order, that the current
     * adapter was built from.
     */
    ArrayList<AudioCustomList> customArrayObject = new ArrayList<>();
    ArrayAdapter<String> arrayAdapter;
    NewsDBAdapter adapter;
    /**
     * Built once in onCreate with a fixed message; each long press replaces its title and both
     * button listeners before showing it.
     */
    AlertDialog.Builder alertDialog;
    List<String> audioList;
    AudioList_CustomAdapter list_CustomAdapter;
    boolean fileDelete = false;
    /**
     * Passed unchanged to DownloadAudioList with each download.
     */
    String audioId = "A";
    CheckWifi_MobileConnectClass checkWifi_MobileConnectClass;
    /**
     * A message with what == 1 rescans the folder and rebuilds the adapter; any other value is
     * only logged. DownloadAudioList receives this handler when a download starts.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                checkFileStatus();
                AudioList_CustomAdapter downloadedAdapter = new AudioList_CustomAdapter(getApplicationContext(), R.layout.spinner, getFileList());
                showAudioListView.setAdapter(downloadedAdapter);
            } else {
                Log.i("Not ", "Available");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_audio);
        adapter = new NewsDBAdapter(getApplicationContext());
        checkWifi_MobileConnectClass = new CheckWifi_MobileConnectClass(getApplicationContext());
        alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage("Selected File Will Be Deleted Or Share");
        audioList = new ArrayList<String>();
        showAudioListView = findViewById(R.id.showAudioList_ListView);
        showAudioListView.setOnItemClickListener(this);
        showAudioListView.setOnItemLongClickListener(this);
        // Syncs statuses with the folder before the first load, so the initial list already
        // reflects which files exist.
        checkFileStatus();
        list_CustomAdapter = new AudioList_CustomAdapter(getApplicationContext(), R.layout.spinner, getFileList());
        showAudioListView.setAdapter(list_CustomAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.audio_menu_xml, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                // DownloadAudioList runs only when the connectivity check passes; otherwise a
                // toast is shown and nothing starts.
                if (checkWifi_MobileConnectClass.checkConnectivity()) {
                    new DownloadAudioList(getApplicationContext(), this, audioId, handler).execute("");
                } else {
                    Toast.makeText(this, "No Network", Toast.LENGTH_LONG).show();
                }
                break;
            // Refresh repeats the rescan and rebuild that the handler performs.
            case R.id.action_refresh:
                checkFileStatus();
                AudioList_CustomAdapter refreshedAdapter = new AudioList_CustomAdapter(getApplicationContext(), R.layout.spinner, getFileList());
                showAudioListView.setAdapter(refreshedAdapter);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * For each database entry, searches the Download folder for a file that has one of the listed
     * audio extensions and whose name ends with the entry's stored path. A match marks the entry
     * with updateFileStatus; no match marks it with updateFileStatusToNotAvailable. The database
     * is opened here and closed in finally whatever happens.
     */
    private void checkFileStatus() {
        NewsDBAdapter dbAdapter = new NewsDBAdapter(getApplicationContext());
        try {
            dbAdapter.open();
            File list = new File(Environment.getExternalStorageDirectory() + "/Download");
            File[] file = list.listFiles();
            // getFileList also refills customArrayObject as a side effect.
            ArrayList<AudioCustomList> arrayList = getFileList();
            for (AudioCustomList audioCustomList : arrayList) {
                boolean isfilePresent = false;
                // If the folder cannot be listed, listFiles returns null and iterating it throws;
                // the empty catch then ends the scan with only some statuses updated.
                for (File tempFile : file) {
                    if (tempFile.getName().endsWith(".acc") ||
                            tempFile.getName().endsWith(".mp3") ||
                            tempFile.getName().endsWith(".m4a") ||
                            tempFile.getName().endsWith(".aac") ||
                            tempFile.getName().endsWith(".ogg") ||
                            tempFile.getName().endsWith(".wav") ||
                            tempFile.getName().endsWith(".mid") ||
                            tempFile.getName().endsWith(".xmf") ||
                            tempFile.getName().endsWith(".mxmf") ||
                            tempFile.getName().endsWith(".rtttl") ||
                            tempFile.getName().endsWith(".rtx") ||
                            tempFile.getName().endsWith(".ota") ||
                            tempFile.getName().endsWith(".imy") ||
                            tempFile.getName().endsWith(".wma") ||
                            tempFile.getName().endsWith(".mp2") ||
                            tempFile.getName().endsWith(".ac3") ||
                            tempFile.getName().endsWith(".au") ||
                            tempFile.getName().endsWith(".flac")) {
                        String fileNameSdcard = tempFile.getName();
                        Log.i("fileNameSdcard in checkFileStatus()", " ==> " + fileNameSdcard);
                        String fileNameDB = audioCustomList.getFilePath();
                        Log.i("fileNameDB in checkFileStatus()", " ==> " + fileNameDB);
                        // Suffix match, not equality: a stored path song.mp3 matches both song.mp3
                        // and mysong.mp3, and each matching file triggers another update call.
                        if (fileNameSdcard.endsWith(fileNameDB)) {
                            dbAdapter.updateFileStatus(audioCustomList.getFileId());
                            isfilePresent = true;
                        }
                    }
                }
                // Only entries with no matching file at all are marked not available.
                if (!isfilePresent) {
                    dbAdapter.updateFileStatusToNotAvailable(audioCustomList.getFileId());
                }
            }
        } catch (Exception e) {

        } finally {
            dbAdapter.close();
        }
    }

    /**
     * Reads every row from getAudioName into customArrayObject: id from column 1, name from 2,
     * path from 4 and status from 7. It then closes the cursor and the database. The returned
     * reference is the field itself, so callers and adapters share it.
     */
    private ArrayList<AudioCustomList> getFileList() {
        NewsDBAdapter dbAdapter = new NewsDBAdapter(getApplicationContext());
        // Clearing first keeps rows from piling up across the repeated calls made by rescans and
        // refreshes.
        customArrayObject.clear();
        Cursor selectAudioFile = dbAdapter.getAudioName();
        if (selectAudioFile != null && selectAudioFile.getCount() > 0) {
            while (selectAudioFile.moveToNext()) {
                AudioCustomList customList = new AudioCustomList();
                customList.setFileName(selectAudioFile.getString(2));
                customList.setFileStatus(selectAudioFile.getString(7));
                customList.setFileId(selectAudioFile.getInt(1));
                customList.setFilePath(selectAudioFile.getString(4));
                customArrayObject.add(customList);
            }
        }
        selectAudioFile.close();
        dbAdapter.close();
        return customArrayObject;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        String audioFileName = customArrayObject.get(position).getFileName();
        String audioPath = customArrayObject.get(position).getFilePath();
        Log.i("audioPath is in onItemClick", " ==> " + audioPath);
        // Looks up the server-side path by name through the adapter created in onCreate,
        // separately from the path stored in the list.
        String audioItemPath = adapter.getAudioPath(audioFileName);
        Log.i("audio file path is in onItemClick", " " + audioItemPath);
        String audiofileStatus = customArrayObject.get(position).getFileStatus();
        Log.i("audio file Status is in onItemClick", " " + audiofileStatus);
        if (audiofileStatus.equals("0")) {
            if (checkWifi_MobileConnectClass.checkConnectivity()) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(CentralUrl.Central1 + "/SubAdmin/AVList.aspx?name=" + audioItemPath));
                startActivity(intent);
            } else {
                Toast.makeText(this, "No Network", Toast.LENGTH_LONG).show();
            }
        } else {
            try {
                File file = new File(Environment.getExternalStorageDirectory().getPath() + "/Download/" + audioPath);
                Intent intent = new Intent();
                intent.setAction(android.content.Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.fromFile(file), "audio/*");
                startActivity(intent);

            } catch (Exception e) {
                Log.e("onItemClick", "Unable to play file", e);
                Toast.makeText(this, "Unable To Play File", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Only entries with status "1" get the delete/share dialog; other statuses get a toast.
     * Returning true consumes the press, so onItemClick does not also fire.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String selct_fileName = customArrayObject.get(position).getFileName();
        String selct_fileStatus = customArrayObject.get(position).getFileStatus();
        Log.i("audio file Status is in onItemClick", " " + selct_fileStatus);
        String audioPath = customArrayObject.get(position).getFilePath();
        Log.i("audioPath is in onItemClick", " ==> " + audioPath);
        if (selct_fileStatus.equals("1")) {
            alertDialog.setTitle(selct_fileName);
            alertDialog.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        Log.i("TANNNNNNNNNNNN", " TANNNNNNNNNNNNNNN");
                        // Delete opens a second confirmation dialog instead of deleting at once.
                        deleteFileForm_SdCard(audioPath, position);
                    } catch (Exception e) {
                        Log.e("onItemLongClick", "Unable to delete file", e);
                        Toast.makeText(AudioActivity.this, "File Not Deleted", Toast.LENGTH_LONG).show();
                    }
                    dialog.dismiss();
                }
            });

            alertDialog.setNegativeButton("Share", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Share lists the folder again and sends every audio file whose name equals
                    // the stored path exactly, unlike the suffix match in checkFileStatus; if the
                    // listing is null, a toast is shown and nothing is sent.
                    File[] listFiles = new File(Environment.getExternalStorageDirectory().getPath() + "/Download").listFiles();
                    if (listFiles == null) {
                        Toast.makeText(AudioActivity.this, "File Not Shared", Toast.LENGTH_LONG).show();
                        return;
                    }
                    for (File file : listFiles) {
                        if (file.getName().endsWith(".acc") ||
                                file.getName().endsWith(".mp3") ||
                                file.getName().endsWith(".m4a") ||
                                file.getName().endsWith(".aac") ||
                                file.getName().endsWith(".ogg") ||
                                file.getName().endsWith(".wav") ||
                                file.getName().endsWith(".mid") ||
                                file.getName().endsWith(".xmf") ||
                                file.getName().endsWith(".mxmf") ||
                                file.getName().endsWith(".rtttl") ||
                                file.getName().endsWith(".rtx") ||
                                file.getName().endsWith(".ota") ||
                                file.getName().endsWith(".imy") ||
                                file.getName().endsWith(".wma") ||
                                file.getName().endsWith(".mp2") ||
                                file.getName().endsWith(".ac3") ||
                                file.getName().endsWith(".au") ||
                                file.getName().endsWith(".flac")) {
                            if (file.getName().equals(audioPath)) {
                                Log.i("audioPath Is Matched in onItemClick", " Yes ");
                                Uri path = Uri.fromFile(file);
                                Intent intent = new Intent(Intent.ACTION_SEND);
                                // Set your required file type
                                intent.setType("audio/*");
                                intent.putExtra(Intent.EXTRA_STREAM, path);
                                startActivity(Intent.createChooser(intent, "Share Sound File"));
                            } else {
                                Log.i("audioPath not Matched in onItemClick", " Yes ");
                            }
                        }
                    }
                }
            });
            alertDialog.create().show();
        } else {
            Toast.makeText(this, "You Can't Sahre Or Delete File", Toast.LENGTH_LONG).show();
        }
        return true;
    }

    /**
     * Builds a confirmation dialog titled with the entry name. It attaches the OK action only when
     * the folder holds an audio file named exactly audioPath; OK deletes that file, then rescans
     * and rebuilds the list. The dialog is shown whether or not a match was found.
     */
    private boolean deleteFileForm_SdCard(String audioPath, int position) {
        String selectAudioFileName = customArrayObject.get(position).getFileName();
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("File Will Be Deleted Permanently..?");
        alert.setTitle(selectAudioFileName);
        File[] listFiles = new File(Environment.getExternalStorageDirectory().getPath() + "/Download").listFiles();
        for (File file : listFiles) {
            if (file.getName().endsWith(".acc") ||
                    file.getName().endsWith(".mp3") ||
                    file.getName().endsWith(".m4a") ||
                    file.getName().endsWith(".aac") ||
                    file.getName().endsWith(".ogg") ||
                    file.getName().endsWith(".wav") ||
                    file.getName().endsWith(".mid") ||
                    file.getName().endsWith(".xmf") ||
                    file.getName().endsWith(".mxmf") ||
                    file.getName().endsWith(".rtttl") ||
                    file.getName().endsWith(".rtx") ||
                    file.getName().endsWith(".ota") ||
                    file.getName().endsWith(".imy") ||
                    file.getName().endsWith(".wma") ||
                    file.getName().endsWith(".mp2") ||
                    file.getName().endsWith(".ac3") ||
                    file.getName().endsWith(".au") ||
                    file.getName().endsWith(".flac")) {
                if (file.getName().toString().equals(audioPath)) {
                    alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            fileDelete = file.delete();
                            // Clears the list before the rescan so positions are rebuilt from the
                            // database once the file is gone; checkFileStatus then marks the entry
                            // not available unless another file still matches its path by suffix.
                            customArrayObject.clear();
                            checkFileStatus();
                            list_CustomAdapter = new AudioList_CustomAdapter(getApplicationContext(), R.layout.spinner, getFileList());
                            showAudioListView.setAdapter(list_CustomAdapter);
                            dialog.dismiss();
                        }
                    });
                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    Log.i("file Not Deleted", " Yes");
                }
            }
        }
        alert.create().show();
        return fileDelete;
    }
}
