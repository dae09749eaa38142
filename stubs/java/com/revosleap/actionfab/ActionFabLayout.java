// Stand-in for the ActionFab library (com.revosleap.actionfab), written for this project from its callers.
package com.revosleap.actionfab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A floating action button layout whose items are reported to an OnActionFabItemClick. */
public class ActionFabLayout extends FrameLayout {

    public interface OnActionFabItemClick {
        void onActionFabItemClick(int position, ActionItem item);
    }

    public ActionFabLayout(Context context) {
        super(context);
    }

    public ActionFabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
