/*
 * Builds a title-less dialog on a transparent background, placed near the top of the screen, and
 * fills it in onCreate with the attendance notification layout, whose row container is the one
 * view given a click listener.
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

import ezee.abhinav.weltavio.ActivitySearchInstitude;
import ezee.abhinav.weltavio.R;

/**
 * Dialog pinned near the top of the screen. A tap on its row opens ActivitySearchInstitude and
 * closes the host activity.
 */
public class BackgroundAttaindence extends Dialog implements View.OnClickListener {

    public Activity activity;
    public LinearLayout linear_layout_row_container;
    DBAdapter dbAdapter;
    private Context context;

    boolean flag=false;
    public BackgroundAttaindence(Activity activity) {
        super(activity);
        this.activity = activity;
        dbAdapter = new DBAdapter(activity);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Requested in the constructor, before onCreate sets the content view, because Android
        // refuses feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();

        wmlp.gravity = Gravity.TOP;
        // With TOP gravity, y is an offset down from the top edge, so the dialog sits 100 pixels
        // below it.
        wmlp.y = 100;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_pop_attendence_notify);
        context = getContext();
        initComponents();
    }

    private void initComponents() {
        linear_layout_row_container = findViewById(R.id.linear_layout_row_container);
        linear_layout_row_container.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // context is assigned in onCreate before this listener is attached, so it is set whenever
        // a click arrives; the flag extra goes in as a boolean true.
        Intent intent = new Intent(context, ActivitySearchInstitude.class);
        intent.putExtra("flag",true);
        context.startActivity(intent);
        activity.finish();

    }
}
