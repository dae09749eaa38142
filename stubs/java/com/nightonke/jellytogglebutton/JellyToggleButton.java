// Stand-in for the JellyToggleButton library (com.nightonke.jellytogglebutton), written for this
// project from its callers: a plain on/off switch.
package com.nightonke.jellytogglebutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** An on/off toggle; tells its CompoundButton.OnCheckedChangeListener when it changes. */
public class JellyToggleButton extends Switch {

    public JellyToggleButton(Context context) {
        super(context);
    }

    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
