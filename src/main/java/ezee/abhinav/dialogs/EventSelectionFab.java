/*
 * Shows a floating overlay with two cards on top of other apps and, when either card is tapped,
 * removes the overlay and opens a follow-up dialog for the event id read from SharePreferenceEzee.
 * All setup happens in the constructor: it inflates the layout, adds it to the window manager and
 * registers this object as the click listener for both cards. onClick then takes the overlay down
 * before building the next dialog. onBind returns null, so the class offers no binding.
 */
package ezee.abhinav.dialogs;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import ezee.abhinav.General.SharePreferenceEzee;
import ezee.abhinav.weltavio.R;

public class EventSelectionFab extends Service implements View.OnClickListener {

    private WindowManager mWindowManager;
    private View mFloatingView;
    private Context mContext;

    public EventSelectionFab(Context mContext) {
        this.mContext = mContext;
        mFloatingView = LayoutInflater.from(mContext).inflate(R.layout.layout_floating_ptions, null);

        int LAYOUT_FLAG;
        // Android O and later accept only TYPE_APPLICATION_OVERLAY for windows drawn over other
        // apps, so older releases fall back to TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );

        // The overlay sits on the right edge, centered vertically.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        mWindowManager = (WindowManager) mContext.getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mFloatingView, params);

        mFloatingView.findViewById(R.id.cardview_test).setOnClickListener(this);
        mFloatingView.findViewById(R.id.cardhangout).setOnClickListener(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onClick(View v) {
        // The overlay is removed before either dialog opens, so it is not left floating above
        // them.
        mWindowManager.removeView(mFloatingView);

        SharePreferenceEzee sharePreferenceEzee = new SharePreferenceEzee(mContext);

        switch (v.getId()) {
            case R.id.cardview_test:
                // The two cards format the stored event id differently: an id of 7 becomes
                // "event_7" for the test dialog but plain "7" for the student search.
                new BackgroudDialogTestPopUp(mContext, "event_" + sharePreferenceEzee.getEventId());
                break;
            case R.id.cardhangout:
                new StudentSearch(mContext, sharePreferenceEzee.getEventId() + "");
                break;

        }
    }
}
