// Stand-in for the BubbleShowCase library (com.elconfidencial.bubbleshowcase), written for this
// project from its callers.
package com.elconfidencial.bubbleshowcase;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** Shows a bubble with a title under a target view; a touch closes it. */
public class BubbleShowCaseBuilder {

    private final Activity activity;
    private String title;
    private View targetView;

    public BubbleShowCaseBuilder(Activity activity) {
        this.activity = activity;
    }

    public BubbleShowCaseBuilder title(String title) {
        this.title = title;
        return this;
    }

    public BubbleShowCaseBuilder targetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** Shows the bubble once the target view is attached to its window. */
    public void show() {
        if (targetView == null) {
            return;
        }
        TextView text = new TextView(activity);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        final PopupWindow bubble = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        bubble.setBackgroundDrawable(new ColorDrawable(Color.rgb(0, 150, 136)));
        bubble.setOutsideTouchable(true);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bubble.dismiss();
            }
        });
        targetView.post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing() && targetView.getWindowToken() != null) {
                    bubble.showAsDropDown(targetView);
                }
            }
        });
    }
}
