/*
 * Keeps a draggable overlay widget on screen that starts and stops a screen recording and opens
 * resolution and camera setting panels. onCreate inflates the widget and adds it to the
 * WindowManager above other apps. It wires one shared onClick to the menu views, and a touch
 * listener moves the window on drag and expands the menu on a tap. Start is handed to
 * InvisibleActivity, while stop works directly on the recorder and virtual display held statically
 * in Utilities. Both paths check the shared Utilities.recording_started flag, and a Handler
 * runnable refreshes the elapsed-time label while that flag is set.
 */
package ezee.abhinav.Services;

import android.app.Dialog;
import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.crowdfire.cfalertdialog.CFAlertDialog;
import com.revosleap.actionfab.ActionFabLayout;
import com.revosleap.actionfab.ActionItem;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.Utilities;
import ezee.abhinav.weltavio.DrawActivity;
import ezee.abhinav.weltavio.InvisibleActivity;
import ezee.abhinav.weltavio.R;

/**
 * Menu actions can arrive two ways: by view id through View.OnClickListener, or by item position
 * through the ActionFabLayout callback.
 */
public class FloatingViewService extends Service implements View.OnClickListener, ActionFabLayout.OnActionFabItemClick {
    private WindowManager mWindowManager;
    private View mFloatingView,menu_start,menu_stop,menu_setting;
    private MediaRecorder mMediaRecorder;
    /**
     * Index into the height and width resource arrays; -1 means nothing has been picked yet, which
     * the DONE button in selectResolutions rejects with a toast.
     */
    private int resolutionsindex=-1;
    /**
     * Camera option 0 to 3 from showCustomCameraSetting, written to preferences on each change.
     */
    private int camera_index=0;
    Context mContext;
    private View collapsedView;
    private View expandedView;
    private ActionFabLayout fabLayout;
    ImageView buttonClose;
    TextView txtv_timer;
    ImageView imgv_menu_camera;
    SharePreferenceEzee sharePreferenceEzee;

    /**
     * Wall-clock time in ms taken when start is tapped in the menu; the timer subtracts it to get
     * the elapsed time.
     */
    long startTime = 0;
    Handler timerHandler = new Handler();
    /**
     * Once posted, this runnable reposts itself every 500 ms and writes the label only while
     * recording_started is true. Before the flag is set it just keeps polling. Example: 125000 ms
     * elapsed gives 125 s, which is 2 minutes and 5 seconds, shown as 2:05.
     */
    Runnable timerRunnable = new Runnable() {

        @Override
        public void run() {
            if (Utilities.recording_started){
                long millis = System.currentTimeMillis() - startTime;
                int seconds = (int) (millis / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                txtv_timer.setText(String.format("%d:%02d", minutes, seconds));
            }
            // Rescheduled whether or not recording is on; only removeCallbacks in the stop paths
            // or onDestroy ends the loop.
            timerHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept so the anonymous listeners below can use the service as a Context for touch slop
        // and toasts.
        mContext=this;
        sharePreferenceEzee=new SharePreferenceEzee(this);
        mMediaRecorder=new MediaRecorder();
        //Inflate the floating view layout we created
        mFloatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_widget, null);

        // From Android O on, an overlay window must use TYPE_APPLICATION_OVERLAY; older releases
        // use TYPE_PHONE.
        final int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // The window wraps its content and is not focusable, so key input still goes to the app
        // underneath. The x and y in these params are the offsets the drag handler rewrites.
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);

        //Add the view to the window
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The widget is visible from here on. onDestroy removes it only if it still has a window
        // token, because the close button may already have removed it.
        mWindowManager.addView(mFloatingView, params);


        //The root element of the collapsed view layout
        collapsedView = mFloatingView.findViewById(R.id.layoutCollapsed);
        //The root element of the expanded view layout
        expandedView = mFloatingView.findViewById(R.id.layoutExpanded);

        menu_start = mFloatingView.findViewById(R.id.menu_start);
        menu_stop = mFloatingView.findViewById(R.id.menu_stop);
        menu_setting = mFloatingView.findViewById(R.id.menu_setting);
        buttonClose = mFloatingView.findViewById(R.id.buttonClose);
        imgv_menu_camera = mFloatingView.findViewById(R.id.imgv_menu_camera);
        txtv_timer = mFloatingView.findViewById(R.id.txtv_timer);

        // Every one of these views shares this service's onClick, which branches on the view id.
        menu_start.setOnClickListener(this);
        menu_stop.setOnClickListener(this);
        menu_setting.setOnClickListener(this);
        expandedView.setOnClickListener(this);
        buttonClose.setOnClickListener(this);
        imgv_menu_camera.setOnClickListener(this);

        if (Utilities.recording_started){

        }

        //Drag and move floating view using user's touch action.
        mFloatingView.findViewById(R.id.relativeLayoutParent).setOnTouchListener(new View.OnTouchListener() {
            // Window position and raw touch point captured at ACTION_DOWN; each MOVE is measured
            // from these.
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:

                        //remember the initial position.
                        initialX = params.x;
                        initialY = params.y;

                        //get the touch location
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        // DOWN must be consumed, or the view would not receive the MOVE and UP
                        // events that follow.
                        return true;

                    case MotionEvent.ACTION_UP:
                        //Show the expanded view only for a tap, not after a drag
                        int touchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();
                        if (Math.abs(event.getRawX() - initialTouchX) < touchSlop && Math.abs(event.getRawY() - initialTouchY) < touchSlop) {
                            collapsedView.setVisibility(View.GONE);
                            expandedView.setVisibility(View.VISIBLE);
                        }
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        //Calculate the X and Y coordinates of the view.
                        params.x = initialX + (int) (event.getRawX() - initialTouchX);
                        params.y = initialY + (int) (event.getRawY() - initialTouchY);


                        //Update the layout with new X & Y coordinate
                        mWindowManager.updateViewLayout(mFloatingView, params);
                        return true;
                }
                // Other actions, such as cancel, are left unconsumed.
                return false;
            }
        });


    }

    /**
     * Each branch first collapses the widget back to its small form and then acts. The branches
     * are independent id checks, so one click matches at most one of them.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.layoutExpanded) {
            collapsedView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
        }

        if (view.getId() == R.id.buttonClose) {
            // The widget is removed before stopSelf so it disappears at once; onDestroy then finds
            // no window token and skips a second removal.
            mWindowManager.removeView(mFloatingView);
            stopSelf();
        }

        if (view.getId() == R.id.menu_start) {
            collapsedView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
            // Acts only while idle, so a second tap neither relaunches InvisibleActivity nor
            // resets the timer.
            if (!Utilities.recording_started) {
                startTime = System.currentTimeMillis();
                timerHandler.postDelayed(timerRunnable, 0);
                // A service has no task of its own, so starting an activity needs
                // FLAG_ACTIVITY_NEW_TASK. The extra status=start is passed along to
                // InvisibleActivity.
                Intent i = new Intent(this, InvisibleActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("status", "start");
                startActivity(i);
            }
        }

        if (view.getId() == R.id.menu_stop) {
            collapsedView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
            if (Utilities.recording_started) {
                // The recorder is stopped, then released, and then the virtual display is
                // released. The flag is cleared afterwards so start becomes available again.
                Utilities.mMediaRecorder.stop();
                Utilities.mMediaRecorder.release();
                Utilities.mVirtualDisplay.release();

                Utilities.recording_started = false;
                // Ends the timer loop and blanks the label, then shows the panel that offers to
                // open the recordings folder.
                timerHandler.removeCallbacks(timerRunnable);
                txtv_timer.setText("");
                showOpenRecordingFolder();
            }
        }


        if (view.getId() == R.id.menu_draw) {
            collapsedView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
            Intent i = new Intent(this, DrawActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
        if (view.getId() == R.id.menu_setting) {
            collapsedView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
            // The resolution panel opens only while idle, so the size cannot change during a
            // recording.
            if (!Utilities.recording_started) {
                showCustomPopupMenu();
            }
        }

        if (view.getId() == R.id.imgv_menu_camera) {
            collapsedView.setVisibility(View.VISIBLE);
            expandedView.setVisibility(View.GONE);
            showCustomCameraSetting();
        }
    }

    /**
     * This is a started service only; returning null refuses binding.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Not used
        return null;
    }

    @Override
    public boolean stopService(Intent name) {
        return super.stopService(name);

    }

    /**
     * Stops the timer loop, removes the widget if it is still attached, and releases this
     * service's own MediaRecorder.
     */
    @Override
    public void onDestroy() {
        timerHandler.removeCallbacks(timerRunnable);
        if (mFloatingView.getWindowToken() != null) {
            mWindowManager.removeView(mFloatingView);
        }
        mMediaRecorder.release();
        super.onDestroy();
    }

    /**
     * Resolution chooser built with CFAlertDialog. Tapping a list item only stores its index; DONE
     * saves the matching width and height and then broadcasts the start-recording action.
     */
    public void selectResolutions() {
        CFAlertDialog.Builder builder = new CFAlertDialog.Builder(mContext);
        Dialog dialog = builder.create();
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        //Creating alert dialog for selecting resolution
        builder.setDialogStyle(CFAlertDialog.CFAlertStyle.ALERT);
        builder.setTitle("Video Resolutions!");
        String[] res = getResources().getStringArray(R.array.resolutions);
        // Height and width are read at the same index, so both arrays must match
        // R.array.resolutions in length and order.
        final int[] height = getResources().getIntArray(R.array.height);
        final int[] width = getResources().getIntArray(R.array.width);
        builder.setSingleChoiceItems(res, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                resolutionsindex = which;
            }
        });
        //Positive Button
        builder.addButton("DONE", -1, -1, CFAlertDialog.CFAlertActionStyle.POSITIVE, CFAlertDialog.CFAlertActionAlignment.END, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // If nothing was picked, it warns and closes without saving or starting.
                if (resolutionsindex == -1) {
                    Toast.makeText(mContext, "Select Video Resolutions", Toast.LENGTH_SHORT).show();
                } else {
                    sharePreferenceEzee.saveRes_WIDTH(width[resolutionsindex]);
                    sharePreferenceEzee.saveRes_Height(height[resolutionsindex]);
                    startrecording();
                }
                dialog.dismiss();

            }
        });
        builder.show();
    }


    /**
     * Shows a centered overlay with six radio buttons for the resolution, with the option matching
     * the saved height pre-checked. Each change saves the width and height at that position, and
     * clicking any option removes the overlay.
     */
    private void showCustomPopupMenu() {
        final int[] height = getResources().getIntArray(R.array.height);
        final int[] width = getResources().getIntArray(R.array.width);
        // Get the windowManager
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflate the view by layout file
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.xxact_copy_popupmenu, null);

        final int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }


        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        // register view to windowManager
        windowManager.addView(layout, params);

        //Initializing the layout view
        RadioGroup rdoGrp = layout.findViewById(R.id.rdo_grp);
        RadioButton rdoBtn1 = layout.findViewById(R.id.rdo_btn1);
        RadioButton rdoBtn2 = layout.findViewById(R.id.rdo_btn2);
        RadioButton rdoBtn3 = layout.findViewById(R.id.rdo_btn3);
        RadioButton rdoBtn4 = layout.findViewById(R.id.rdo_btn4);
        RadioButton rdoBtn5 = layout.findViewById(R.id.rdo_btn5);
        RadioButton rdoBtn6 = layout.findViewById(R.id.rdo_btn6);

        // Finds the position of the saved height; when several entries match, the last one wins.
        // With no match the index stays 0, so the first button is checked. Example: a saved height
        // equal to height[2] checks the third button.
        int res_height = sharePreferenceEzee.getRes_Height();
        int res_height_index = 0;
        for (int i = 0; i < height.length; i++) {
            if (res_height == height[i]) {
                res_height_index = i;
            }
        }

        if (res_height_index == 0) {
            rdoBtn1.setChecked(true);
        } else if (res_height_index == 1) {
            rdoBtn2.setChecked(true);
        } else if (res_height_index == 2) {
            rdoBtn3.setChecked(true);
        } else if (res_height_index == 3) {
            rdoBtn4.setChecked(true);
        } else if (res_height_index == 4) {
            rdoBtn5.setChecked(true);
        } else if (res_height_index == 5) {
            rdoBtn6.setChecked(true);
        }

        // Radio ids map to positions 0 to 5, which must line up with the height and width arrays.
        rdoGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdo_btn1:
                        resolutionsindex = 0;
                        break;
                    case R.id.rdo_btn2:
                        resolutionsindex = 1;
                        break;
                    case R.id.rdo_btn3:
                        resolutionsindex = 2;
                        break;
                    case R.id.rdo_btn4:
                        resolutionsindex = 3;
                        break;
                    case R.id.rdo_btn5:
                        resolutionsindex = 4;
                        break;
                    case R.id.rdo_btn6:
                        resolutionsindex = 5;
                        break;
                }
                sharePreferenceEzee.saveRes_WIDTH(width[resolutionsindex]);
                sharePreferenceEzee.saveRes_Height(height[resolutionsindex]);
            }
        });
        // Clicking any option closes the panel, even the one already checked. A RadioButton
        // toggles before its click listener runs, so a new choice has already been saved by then.
        dismissOnClick(windowManager, layout, rdoBtn1, rdoBtn2, rdoBtn3, rdoBtn4, rdoBtn5, rdoBtn6);
    }


    /**
     * Sends an implicit broadcast with no extras; the chosen size reaches the receiver only
     * through SharePreferenceEzee.
     */
    private void startrecording() {
        Intent in = new Intent();
        in.setAction("ezee.abhinav.weltavio.START_RECORDING");
        sendBroadcast(in);
    }


    /**
     * Yes/no overlay shown after a recording stops. Yes tries to open the WeltaVio/Recordings
     * folder on external storage, and each button removes the overlay.
     */
    private void showOpenRecordingFolder() {
        // Get the windowManager
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflate the view by layout file
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.open_recording_folder, null);

        final int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }


        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        // register view to windowManager
        windowManager.addView(layout, params);

        //Initializing the layout view
        Button btn_no = layout.findViewById(R.id.btn_no);
        Button btn_yes = layout.findViewById(R.id.btn_yes);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                windowManager.removeView(layout);
            }
        });


        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri selectedUri = Uri.parse(Environment.getExternalStorageDirectory() + "/WeltaVio/Recordings");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // When no installed app handles this data and type, the catch shows a toast
                // instead of letting the exception escape the service.
                intent.setDataAndType(selectedUri, "resource/folder");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, "No app found to open the folder", Toast.LENGTH_SHORT).show();
                }
                // The overlay is removed after the launch attempt, whether or not it succeeded.
                windowManager.removeView(layout);
            }
        });


    }


    /**
     * Follows the same overlay pattern as the resolution panel, with four radio buttons. A saved
     * camera value outside 0 to 3 leaves no button checked.
     */
    private void showCustomCameraSetting() {

        // Get the windowManager
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Inflate the view by layout file
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View layout = inflater.inflate(R.layout.camera_setting, null);

        final int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }


        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        params.x = 0;
        params.y = 0;
        // register view to windowManager
        windowManager.addView(layout, params);

        //Initializing the layout view
        RadioGroup rdoGrp = layout.findViewById(R.id.rdo_grp);
        RadioButton rdoBtn1 = layout.findViewById(R.id.rdo_btn1);
        RadioButton rdoBtn2 = layout.findViewById(R.id.rdo_btn2);
        RadioButton rdoBtn3 = layout.findViewById(R.id.rdo_btn3);
        RadioButton rdoBtn4 = layout.findViewById(R.id.rdo_btn4);

        int index = sharePreferenceEzee.getCameraShow();
        if (index == 0) {
            rdoBtn1.setChecked(true);

        } else if (index == 1) {
            rdoBtn2.setChecked(true);

        } else if (index == 2) {
            rdoBtn3.setChecked(true);

        } else if (index == 3) {
            rdoBtn4.setChecked(true);

        }

        rdoGrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdo_btn1:
                        camera_index = 0;
                        break;
                    case R.id.rdo_btn2:
                        camera_index = 1;
                        break;
                    case R.id.rdo_btn3:
                        camera_index = 2;
                        break;
                    case R.id.rdo_btn4:
                        camera_index = 3;
                        break;
                }

                // Saved on each change, before the shared click listener removes the panel.
                sharePreferenceEzee.saveCameraShow(camera_index);
            }
        });
        dismissOnClick(windowManager, layout, rdoBtn1, rdoBtn2, rdoBtn3, rdoBtn4);
    }

    /**
     * Gives each passed view one shared listener that removes the given overlay. The window
     * manager and layout are captured, so each panel closes only its own view.
     */
    private void dismissOnClick(final WindowManager windowManager, final View layout, View... buttons) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                windowManager.removeView(layout);
            }
        };
        for (View button : buttons) {
            button.setOnClickListener(listener);
        }
    }



    /**
     * Positions 0 to 3 trigger start, stop, the resolution panel and the camera panel. Start here
     * does not set startTime or post the timer, and stop does not blank the label, unlike the same
     * actions in onClick.
     */
    @Override
    public void onActionFabItemClick(int position, ActionItem item) {


        if (position == 0 ) {
            if (!Utilities.recording_started) {
                Intent i = new Intent(this, InvisibleActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("status", "start");
                startActivity(i);
            }
        }

        if (position == 1 ) {
            if (Utilities.recording_started) {
                Utilities.mMediaRecorder.stop();
                Utilities.mMediaRecorder.release();
                Utilities.mVirtualDisplay.release();

                Utilities.recording_started = false;
                timerHandler.removeCallbacks(timerRunnable);
                showOpenRecordingFolder();
            }
        }

        if (position == 2 ) {
            showCustomPopupMenu();
        }

        if (position == 3 ) {
            showCustomCameraSetting();
        }


    }
}
