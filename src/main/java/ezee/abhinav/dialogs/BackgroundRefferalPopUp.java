/*
 * Shows a title-less dialog on a transparent background, 100 pixels below the top of the screen,
 * with the referral layout; tapping its row container opens ActivityGetDiscount and then finishes
 * the activity that created the dialog.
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

import ezee.abhinav.weltavio.ActivityGetDiscount;
import ezee.abhinav.weltavio.R;

public class BackgroundRefferalPopUp extends Dialog implements View.OnClickListener {

    public Activity activity;
    public LinearLayout linear_layout_row_container;
    DBAdapter dbAdapter;
    private Context context;

    public BackgroundRefferalPopUp(Activity activity) {
        super(activity);
        this.activity = activity;
        dbAdapter = new DBAdapter(activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Requested before onCreate adds the content view, since feature requests are refused
        // after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();

        wmlp.gravity = Gravity.TOP;
        wmlp.y = 100;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_pop_refferal);
        context = getContext();
        initComponents();
    }

    private void initComponents() {
        linear_layout_row_container = findViewById(R.id.linear_layout_row_container);
        linear_layout_row_container.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Started from the dialog's context, which onCreate sets before attaching this listener;
        // finishing the host takes it off the back stack, so Back does not return to it.
        Intent intent = new Intent(context, ActivityGetDiscount.class);
        context.startActivity(intent);
        activity.finish();

    }
}
