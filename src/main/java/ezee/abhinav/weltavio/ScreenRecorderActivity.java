/*
 * Shows the screen recordings saved under external storage and drives recording through a floating
 * menu. onCreate registers a broadcast receiver, asks for the overlay permission and the runtime
 * permissions, builds the menu and fills the list. onDestroy unregisters the receiver. The list is
 * held in al_videos, and the adapter reports clicks by position into it, so every change on disk
 * is followed by getVideoList. Start and stop share static state in Utilities: starting hands off
 * to InvisibleActivity, while stopping here stops and releases the recorder and virtual display
 * held there. The settings dialogs only write choices to SharePreferenceEzee.
 */
package ezee.abhinav.weltavio;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oguzdev.circularfloatingactionmenu.library.FloatingActionButton;
import com.oguzdev.circularfloatingactionmenu.library.FloatingActionMenu;
import com.oguzdev.circularfloatingactionmenu.library.SubActionButton;

import ezee.abhinav.General.AudioExtractor;
import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.Utilities;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Receivers.StartStopRecordingReceiver;
import ezee.abhinav.Services.FloatingViewService;
import ezee.abhinav.customadapter.AdapterVideoList;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lists the .mp4 recordings in WeltaVio/Recordings under external storage and lets the user play,
 * delete, rename or share them. It also hosts a floating menu with start, stop, resolution and
 * camera controls.
 */
public class ScreenRecorderActivity extends AppCompatActivity implements View.OnClickListener, OnItemClickListener
{

    Button btn_startRecording;
    Button btn_whiteboard;
    RecyclerView recycler_videos;
    /**
     * Backing list for the adapter, in display order. Click callbacks index into it by position,
     * so it must be rebuilt through getVideoList after any delete or rename.
     */
    ArrayList<File> al_videos;
    SharePreferenceEzee sharePreferenceEzee;
    /**
     * Registered in onCreate for three custom actions and unregistered in onDestroy, so it only
     * receives them while this activity exists.
     */
    StartStopRecordingReceiver receiver=new StartStopRecordingReceiver();
    /**
     * Recordings folder path. It is null until onCreate sets it, and getVideoList reads it, so the
     * list can only be built after that assignment.
     */
    private  String WHATSAPP_STATUSES_LOCATION=null;
    /**
     * Last camera choice from the camera dialog, 0 to 3, matching the four radio buttons. It is
     * persisted through saveCameraShow.
     */
    private  int camera_index=0;
    /**
     * Request code passed with the system overlay settings screen in
     * askForSystemOverlayPermission.
     */
    public static int DRAW_OVER_OTHER_APP_PERMISSION=4534;
    /**
     * Stays -1 until a resolution button is picked. After that it is 0 to 5 and indexes the width
     * and height resource arrays.
     */
    private int resolutionsindex=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_recorder);
        sharePreferenceEzee=new SharePreferenceEzee(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.screen_recorder));
        // The path is set before getVideoList runs at the end of onCreate, which lists this
        // folder.
        WHATSAPP_STATUSES_LOCATION = Environment.getExternalStorageDirectory() + File.separator + "WeltaVio/Recordings";
        btn_startRecording=findViewById(R.id.btn_startRecording);
        btn_whiteboard=findViewById(R.id.btn_whiteboard);
        recycler_videos=findViewById(R.id.recycler_videos);
        btn_startRecording.setOnClickListener(this);
        btn_whiteboard.setOnClickListener(this);
        al_videos=new ArrayList<>();
        // The receiver gets broadcasts carrying these three action strings for as long as this
        // activity lives.
        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("ezee.abhinav.weltavio.START_RECORDING");
        intentFilter.addAction("ezee.abhinav.weltavio.STOP_RECORDING");
        intentFilter.addAction("ezee.abhinav.weltavio.START_DRAWING");
        registerReceiver(receiver,intentFilter);
        // Both requests return at once without waiting for the user's answer, so the list built at
        // the end of onCreate runs whatever the user decides.
        askForSystemOverlayPermission();
        grantPermission();

        ImageView icon = new ImageView(this);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.add));

        // Main floating button. Tapping it opens the four sub-buttons attached below.
        FloatingActionButton actionButton = new FloatingActionButton.Builder(this)
                .setContentView(icon)
                .build();

        // One builder is shared. Each setContentView swaps in a new icon before build, so every
        // sub-button gets its own view.
        SubActionButton.Builder itemBuilder = new SubActionButton.Builder(this);

        ImageView iplayIcon = new ImageView(this);
        iplayIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow_black_24dp));
        SubActionButton playButton = itemBuilder.setContentView(iplayIcon).build();

        ImageView iPause_icon = new ImageView(this);
        iPause_icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_circle_filled_black_24dp));
        SubActionButton pauseButton = itemBuilder.setContentView(iPause_icon).build();

        ImageView isettingsIcon = new ImageView(this);
        isettingsIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_settings));
        SubActionButton settingsButton = itemBuilder.setContentView(isettingsIcon).build();

        ImageView icamera = new ImageView(this);
        icamera.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_camera));
        SubActionButton cameraButton = itemBuilder.setContentView(icamera).build();




        // Sub-buttons are added in this order: start, stop, resolution settings, camera settings.
        new FloatingActionMenu.Builder(this)
                .addSubActionView(playButton)
                .addSubActionView(pauseButton)
                .addSubActionView(settingsButton)
                .addSubActionView(cameraButton)
                .attachTo(actionButton)
                .build();

        // Listeners go on the icon ImageViews placed inside the sub-buttons, so a tap on the icon
        // triggers the action.
        iplayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                videoNameAlert();
            }
        });

        iPause_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopRecording();
            }
        });


        isettingsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomPopupMenu();
            }
        });

        icamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCustomCameraSetting();
            }
        });
        // First fill of the list. It depends on WHATSAPP_STATUSES_LOCATION being set above.
        getVideoList();



    }

    /**
     * Opens RecoringSettingActivity. Reached from the action_record item in the options menu.
     */
    public  void showFloatingButton()
    {
        Intent intent=new Intent(this,RecoringSettingActivity.class);
        startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.recording_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Up navigation acts like Back, and action_record opens the settings screen. Either way
        // the superclass still gets the event and its result is returned.
        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.action_record:
                showFloatingButton();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view)
    {
        // Starts FloatingViewService only when no instance is already running. Below Android M it
        // starts without an overlay check. On M and above it starts only if overlay drawing is
        // allowed, and otherwise the tap silently does nothing.
        if(view.getId()==R.id.btn_startRecording)
        {
            try
            {
                if(!isMyServiceRunning())
                {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                    {
                        startService(new Intent(this, FloatingViewService.class));
                    }
                    else
                    {
                        if (Settings.canDrawOverlays(this))
                        {
                            startService(new Intent(this, FloatingViewService.class));
                        }
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        // Opens the whiteboard drawing screen in a new task.
        if(view.getId()==R.id.btn_whiteboard)
        {
            Intent intent=new Intent(this, DrawActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * On Android M and above, when overlay drawing is not yet allowed, opens the system settings
     * page for this package. That permission cannot be granted through the normal runtime request.
     */
    private  void askForSystemOverlayPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent,DRAW_OVER_OTHER_APP_PERMISSION);
                //If the draw over permission is not available open the settings screen
                //to grant the permission.
            }

        }
    }

    /**
     * Collects only the permissions not yet granted and asks for all of them in one request with
     * code 7867. When every one is already granted, no dialog is shown.
     */
    public void grantPermission()
    {

        List<String> reqPermissionsList = new ArrayList<String>();

        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            reqPermissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            reqPermissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
        {
            reqPermissionsList.add(Manifest.permission.RECORD_AUDIO);
        }

        if(ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_SETTINGS) != PackageManager.PERMISSION_GRANTED)
        {
            reqPermissionsList.add(Manifest.permission.WRITE_SETTINGS);
        }

        if( ! reqPermissionsList.isEmpty() ) {
            ActivityCompat.requestPermissions(this, reqPermissionsList.toArray(new String[reqPermissionsList.size()]), 7867);
        }

    }


    @Override
    protected void onDestroy()
    {
        // Matches the registerReceiver in onCreate. It runs before super.onDestroy while the
        // activity is still valid.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Scans the running services and compares each class name with FloatingViewService. The first
     * match returns true, and false means none was found.
     */
    private boolean isMyServiceRunning()
    {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if (FloatingViewService.class.getName().equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Lists only the direct children of parentDir, with no recursion. The suffix test is
     * case-sensitive, so "a.MP4" is skipped. When listFiles returns null, for example because the
     * folder does not exist, the result is an empty list rather than an exception.
     */
    public static ArrayList<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().endsWith(".mp4")) {
                    if (!inFiles.contains(file))
                        inFiles.add(file);
                }
            }
        }
        return inFiles;
    }


    /**
     * Rebuilds al_videos in reverse of the directory listing order and attaches a fresh adapter.
     * For example, a listing of [a, b, c] is shown as c, b, a, so position 0 is the last listed
     * file. A new layout manager and adapter replace the old ones on each call.
     */
    public void getVideoList()
    {
        ArrayList<File> listFiles = getListFiles(new File(WHATSAPP_STATUSES_LOCATION));
        al_videos.clear();
        for (int i=listFiles.size()-1; i>=0; i--)
        {
            al_videos.add(listFiles.get(i));
        }
        recycler_videos.setLayoutManager(new LinearLayoutManager(this));
        AdapterVideoList adapterVideoList=new AdapterVideoList(al_videos, this, this);
        recycler_videos.setAdapter(adapterVideoList);
    }

    /**
     * Sends the absolute path of the clicked entry to VideoPlayerActivity under the extra
     * "video_path".
     */
    @Override
    public void onItemClick(int position) {
        Intent intent=new Intent(this,VideoPlayerActivity.class);
         intent.putExtra("video_path",al_videos.get(position).getAbsolutePath());
        startActivity(intent);
    }

    @Override
    public void onLongClick(int position) {
        deleteAlert(position);
    }

    /**
     * One callback serves two actions. The static Utilities.rename_clicked flag decides whether
     * the position is renamed or shared.
     */
    @Override
    public void onItemViewClicked(int position)
    {
        if (Utilities.rename_clicked)
        {
            renameAlert(position);
        }
        else
        {
            shareVideo(al_videos.get(position).getAbsolutePath());
        }
    }

    /**
     * The file must have a content Uri before it can go through ACTION_SEND, so a MediaStore video
     * row is inserted first. That row holds the file path, the MIME type and the date added in
     * seconds. For example, 5,250 ms divided by 1000 gives 5 s. Each share inserts another row.
     */
    public void shareVideo(String filePath) {
        ContentValues content = new ContentValues(4);content.put(MediaStore.Video.VideoColumns.DATE_ADDED,System.currentTimeMillis() / 1000);content.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");content.put(MediaStore.Video.Media.DATA, filePath);
        ContentResolver resolver = getApplicationContext().getContentResolver();  Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, content);
        // The chooser lets the user pick the target app. The Uri returned by insert is attached as
        // EXTRA_STREAM.
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("video/*");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, "");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sharingIntent, "Share Video"));
    }

    /**
     * Asks for confirmation and then deletes the file at the given list position.
     */
    public void deleteAlert(final int position)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(ScreenRecorderActivity.this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure want to delete?");
        builder.setIcon(R.drawable.ic_alert);
        builder.setCancelable(true);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                try
                {
                    // The position is read when Yes is pressed, so it must still match al_videos
                    // as built when the dialog opened.
                    File file= new File(al_videos.get(position).getAbsolutePath());
                    if(file.exists())
                    {
                        // The boolean result of delete is not checked. The list is rebuilt from
                        // disk anyway, so it shows whatever actually remains. If the file is
                        // already gone, nothing is deleted and the list is not refreshed.
                        file.getCanonicalFile().delete();
                        getVideoList();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows a dialog with an input field for the new name and renames the file at this position
     * when Rename is pressed.
     */
    public void renameAlert(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(ScreenRecorderActivity.this);
        builder.setTitle("Alert");
        builder.setMessage("Are you sure want to rename?");
        builder.setIcon(R.drawable.ic_alert);
        builder.setCancelable(true);
        LayoutInflater li = LayoutInflater.from(this);
        @SuppressLint("WrongViewCast") View promptsView = li.inflate(R.layout.edit_video_name, null);
        final EditText edit_new_name=promptsView.findViewById(R.id.edit_new_name);
        builder.setView(promptsView);
        builder.setPositiveButton("Rename", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                try
                {
                    // Only an exactly empty field is rejected, with a toast. A name of only spaces
                    // passes, and setFileName trims it, so "  " becomes ".mp4".
                    if(!edit_new_name.getText().toString().equals(""))
                    {
                        setFileName(al_videos.get(position).getName(),edit_new_name.getText().toString());
                    }else
                    {
                        Toast.makeText(ScreenRecorderActivity.this, "Name should not be blank", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Recomputes the folder path locally instead of reading the field, then renames within that
     * folder. The new name is trimmed and ".mp4" is appended. For example, " talk " becomes
     * "talk.mp4". The result of renameTo is not checked, and the list is rebuilt from disk
     * afterwards.
     */
    private void setFileName(String oldName,String newName) {
        String WHATSAPP_STATUSES_LOCATION = Environment.getExternalStorageDirectory() + File.separator + "WeltaVio/Recordings";
        final File mediaStorageDir = new File(WHATSAPP_STATUSES_LOCATION);
        File from = new File(mediaStorageDir, oldName);
        File to = new File(mediaStorageDir, newName.trim() + ".mp4");
        from.renameTo(to);
        getVideoList();
    }


    /**
     * Camera choice dialog. The stored value 0 to 3 preselects the matching button, and any other
     * stored value leaves none checked.
     */
    private void showCustomCameraSetting()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScreenRecorderActivity.this);
        builder.setTitle("Camera Setting");
        builder.setCancelable(true);
        LayoutInflater li = LayoutInflater.from(this);
        @SuppressLint("WrongViewCast") View promptsView = li.inflate(R.layout.camera_setting, null);
        builder.setView(promptsView);
        final AlertDialog closedialog=builder.create();
        closedialog.show();
        final RadioGroup rdoGroup=promptsView.findViewById(R.id.rdo_grp);
        final RadioButton rdo_btn1=promptsView.findViewById(R.id.rdo_btn1);
        final RadioButton rdo_btn2=promptsView.findViewById(R.id.rdo_btn2);
        final RadioButton rdo_btn3=promptsView.findViewById(R.id.rdo_btn3);
        final RadioButton rdo_btn4=promptsView.findViewById(R.id.rdo_btn4);

        // Preselection happens before the change listener is attached, so setting the saved choice
        // does not trigger a save.
        int cameraShow=sharePreferenceEzee.getCameraShow();

        if(cameraShow==0)
        {
            rdo_btn1.setChecked(true);
        }else {
            if (cameraShow == 1)
            {
                rdo_btn2.setChecked(true);
            } else {
                if (cameraShow == 2) {
                    rdo_btn3.setChecked(true);
                } else {
                    if (cameraShow == 3) {
                        rdo_btn4.setChecked(true);
                    }
                }
            }
        }
        // Any pick stores its index as the camera preference and closes the dialog. The same value
        // is also kept in camera_index.
        rdoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id)
            {
                switch (id){

                    case R.id.rdo_btn1:
                        camera_index = 0;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn2:
                        camera_index = 1;
                        closedialog.dismiss();
                        break;

                    case R.id.rdo_btn3:
                        camera_index = 2;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn4:
                        camera_index = 3;
                        closedialog.dismiss();
                        break;

                }

                sharePreferenceEzee.saveCameraShow(camera_index);
                closedialog.dismiss();
            }
        });
    }


    /**
     * Resolution dialog. The height and width integer arrays are parallel, so the same index gives
     * a matching width and height.
     */
    private void showCustomPopupMenu()
    {
        int[] res_height = getResources().getIntArray(R.array.height);
        int[] res_width = getResources().getIntArray(R.array.width);

        AlertDialog.Builder builder = new AlertDialog.Builder(ScreenRecorderActivity.this);
        builder.setTitle("Setting");
        builder.setCancelable(true);
        LayoutInflater li = LayoutInflater.from(this);
        @SuppressLint("WrongViewCast") View promptsView = li.inflate(R.layout.xxact_copy_popupmenu, null);
        builder.setView(promptsView);
        final AlertDialog closedialog=builder.create();
        closedialog.show();
        final RadioGroup rdoGroup=promptsView.findViewById(R.id.rdo_grp);
        final RadioButton rdo_btn1=promptsView.findViewById(R.id.rdo_btn1);
        final RadioButton rdo_btn2=promptsView.findViewById(R.id.rdo_btn2);
        final RadioButton rdo_btn3=promptsView.findViewById(R.id.rdo_btn3);
        final RadioButton rdo_btn4=promptsView.findViewById(R.id.rdo_btn4);
        final RadioButton rdo_btn5=promptsView.findViewById(R.id.rdo_btn5);
        final RadioButton rdo_btn6=promptsView.findViewById(R.id.rdo_btn6);


        // Finds where the stored height sits in the height array. If it appears more than once,
        // the last match wins. With no match, index stays 0 and the first button is checked. For
        // example, a stored 720 with heights {1080, 720, 480} gives index 1, which checks the
        // second button.
        int res_H = sharePreferenceEzee.getRes_Height();

        int index = 0;
        for (int i = 0; i < res_height.length; i++) {

            int height = res_height[i];
            if (res_H == height) {
                index = i;
            }
        }


        // Only six buttons exist, so an index of 6 or more leaves none checked.
        if(index==0)
        {
            rdo_btn1.setChecked(true);
        }else {
            if (index == 1)
            {
                rdo_btn2.setChecked(true);
            } else {
                if (index == 2) {
                    rdo_btn3.setChecked(true);
                } else {
                    if (index == 3) {
                        rdo_btn4.setChecked(true);
                    }else{
                        if (index == 4) {
                            rdo_btn5.setChecked(true);
                        }else{
                            if (index == 5) {
                                rdo_btn6.setChecked(true);
                            }
                        }
                    }
                }
            }
        }

        // Attached after the preselection so the initial setChecked does not overwrite the saved
        // resolution.
        rdoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id){

                    case R.id.rdo_btn1:
                        resolutionsindex = 0;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn2:
                        resolutionsindex = 1;
                        closedialog.dismiss();
                        break;

                    case R.id.rdo_btn3:
                        resolutionsindex = 2;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn4:
                        resolutionsindex = 3;
                        closedialog.dismiss();
                        break;

                    case R.id.rdo_btn5:
                        resolutionsindex = 4;
                        closedialog.dismiss();
                        break;
                    case R.id.rdo_btn6:
                        resolutionsindex = 5;
                        closedialog.dismiss();
                        break;

                }

                 // Width and height are saved from the same index, so both arrays need at least
                 // six entries for the six buttons.
                 sharePreferenceEzee.saveRes_WIDTH(res_width[resolutionsindex]);
                 sharePreferenceEzee.saveRes_Height(res_height[resolutionsindex]);
            }
        });
    }

    /**
     * Asks for a file name before recording starts. An empty name shows a toast and does not
     * start.
     */
    private void videoNameAlert()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScreenRecorderActivity.this);
        builder.setTitle("Save Video As");
        builder.setCancelable(true);
        LayoutInflater li = LayoutInflater.from(this);
        @SuppressLint("WrongViewCast") View promptsView = li.inflate(R.layout.video_save, null);
        final EditText edit_vdo_name=promptsView.findViewById(R.id.edit_vdo_name);
        // The default name adds a timestamp in yyyy-MM-dd_HH-mm-ss form, so consecutive recordings
        // get different names.
        edit_vdo_name.setText("screen_capture_"+getCurSysDate());
        builder.setView(promptsView);
        builder.setCancelable(true);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if(edit_vdo_name.getText().toString().equals(""))
                {
                    Toast.makeText(ScreenRecorderActivity.this, R.string.vdo_name, Toast.LENGTH_SHORT).show();
                }
                else{
                    startRecording(edit_vdo_name.getText().toString());
                }
            }
        });
        builder.show();
    }


    /**
     * Starting is handed to InvisibleActivity with status "start" and the chosen name. The call is
     * skipped while Utilities.recording_started is already true, so a second start cannot begin
     * while one runs.
     */
    private void startRecording( String video_name)
    {
        if (!Utilities.recording_started)
        {
            Intent intent=new Intent(this,InvisibleActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("status","start");
            intent.putExtra("name",video_name);
            startActivity(intent);
        }
    }

    /**
     * Does nothing unless a recording is marked as started.
     */
    private void stopRecording()
    {

        if(Utilities.recording_started)
        {
            // Stop comes first so the recorder finishes the output file. Then the recorder and
            // virtual display are released and the flag is cleared so a new recording can start.
            Utilities.mMediaRecorder.stop();
            Utilities.mMediaRecorder.release();
            Utilities.mVirtualDisplay.release();
            Utilities.recording_started = false;
            showOpenRecordingFolder();

        }
    }

    /**
     * After a recording ends, offers to open the recordings folder. Only the No button refreshes
     * the list.
     */
    private void showOpenRecordingFolder()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ScreenRecorderActivity.this);
        builder.setTitle("Recording Finished");
        builder.setMessage("Show in folder");
        builder.setCancelable(true);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The Uri is parsed from a bare file path with no scheme and paired with the
                // "resource/folder" type. If no installed app handles it, a toast is shown instead
                // of a crash.
                Uri selectedUri = Uri.parse(Environment.getExternalStorageDirectory() + "/WeltaVio/Recordings");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(selectedUri, "resource/folder");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ScreenRecorderActivity.this, "No app found to open the folder", Toast.LENGTH_SHORT).show();
                }

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getVideoList();
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Uses the default locale and time zone. The pattern uses only hyphens and an underscore as
     * separators, which keeps it usable inside a file name.
     */
    public  String getCurSysDate()
    {
        return new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss").format(new Date());
    }




    /**
     * Always extracts audio from al_videos.get(0), the first entry shown, which is the last file
     * in the directory listing. It needs at least one video, because an empty list makes get(0)
     * throw.
     */
    public void convertToMp3()
    {
        String inputPath = al_videos.get(0).getAbsolutePath();

        // May be null when storage is unavailable or the folder cannot be created. That value is
        // passed straight to the extractor.
        String outPutPath=getFilePath();
        try {
            new AudioExtractor().genVideoUsingMuxer(inputPath,outPutPath, -1, -1, true, false);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null after a toast when external storage is not mounted or WeltaVio/Audio cannot be
     * created. Otherwise it always returns the same audio.mp3 path in that folder.
     */
    public String getFilePath()
    {


        // Fixed folder under external storage. mkdirs below also creates the WeltaVio parent if it
        // is missing.
        String directory_path = Environment.getExternalStorageDirectory().getPath() + File.separator + "WeltaVio/Audio";

        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Toast.makeText(this, "Failed to get External Storage", Toast.LENGTH_SHORT).show();
            return null;
        }
        final File file = new File(directory_path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Toast.makeText(this, "Failed to create Recordings directory", Toast.LENGTH_SHORT).show();
                return null;
            }
        }
            // The output name is constant, so each extraction targets the same file.
            return directory_path + File.separator + "audio.mp3" ;

    }




}
