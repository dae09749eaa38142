/*
 * Shows a small untitled dialog with a transparent background near the top of the screen. Its only
 * action is a tap on the row container, which opens ActivityCreateGroup and finishes the activity
 * that owns the dialog.
 */
package ezee.abhinav.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.weltavio.ActivityCreateGroup;
import ezee.abhinav.weltavio.R;

public class BackGroundGroupFormation extends Dialog implements
        View.OnClickListener {
    public Activity activity;
    public LinearLayout linear_layout_row_container;
    private Context context;
    DBAdapter dbAdapter;

    public BackGroundGroupFormation(Activity a) {
        super(a);
        this.activity = a;
        dbAdapter = new DBAdapter(activity);
        // The transparent window background lets only the layout's own shape show.
        getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
        // This is done in the constructor, before onCreate calls setContentView, because window
        // features must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        wmlp.gravity = Gravity.TOP;
        // With top gravity, y is an offset down from the top edge, so the dialog sits 100 pixels
        // below it.
        wmlp.y = 100;   //y position
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_pop_group_creation_notify);
        // This is set here and not in the constructor; onClick depends on it, which works because
        // clicks can only happen after onCreate.
        context = getContext();
        initComponents();
    }

    private void initComponents() {
        linear_layout_row_container = findViewById(R.id.linear_layout_row_container);

        linear_layout_row_container.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        //move to create group activity
        Intent intentBG = new Intent(context, ActivityCreateGroup.class);
        context.startActivity(intentBG);
        // Finishing the host activity means that going back from the new screen does not return to
        // it.
        activity.finish();
    }

}
