package ezee.abhinav.Services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.General.Utilities;
import ezee.abhinav.weltavio.R;

/**
 * Counts down the seconds of the Countdown setting over the screen, then starts the screen
 * recording that InvisibleActivity prepared, and stops itself.
 */
public class CountDownTime extends Service {

    private WindowManager mWindowManager;
    private TextView txtv_count;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final int LAYOUT_FLAG;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;

        txtv_count = new TextView(this);
        txtv_count.setTextSize(72);
        txtv_count.setTextColor(Color.RED);
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(txtv_count, params);

        int seconds = getResources().getIntArray(R.array.count_down)[new SharePreferenceEzee(this).getCountDown()];
        new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                txtv_count.setText(String.valueOf((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                mWindowManager.removeView(txtv_count);
                // The recorder stays as InvisibleActivity prepared it when it is gone.
                if (Utilities.mMediaRecorder != null && !Utilities.recording_started) {
                    Utilities.mMediaRecorder.start();
                    Utilities.recording_started = true;
                }
                stopSelf();
            }
        }.start();
        return START_NOT_STICKY;
    }
}
