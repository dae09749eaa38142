/*
 * Lists video categories for the mode given in the videotype extra and opens the matching screen
 * when one is tapped. onCreate binds the views, reads the mode, then loads a label array and a
 * parallel id array from resources for that mode and hands the labels to a vertical list. The
 * click listener reads both arrays at the same position: in mode 5 it opens the student video
 * report with the chosen id and label, and in other modes it opens the video screen with the
 * chosen id. Views must be bound before setRecyclerView runs, since it uses the recycler view
 * field.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.ExamGroupAdapter;

import java.util.Arrays;

public class ActivitySelectVideoType extends AppCompatActivity {
    /**
     * Labels shown in the list and the category ids at the same positions; both come from resource
     * arrays chosen by video_type.
     */
    String[] videotypes;
    int[] video_id_types;
    private RecyclerView recyclerView;
    private TextView txttitle;
    /**
     * Mode read from the VIDEO_TYPE extra, 0 when the extra is absent.
     */
    private int video_type;
    Context context;
    private TextView txtHeading;
    /**
     * Extra keys shared with the screens this activity starts.
     */
    public static final String STUDENT_MOB_NUMBER = "student_mob_number";
    public static final String VIDEO_NAME = "v_name";
    public static final String VIDEO_TYPE = "videotype";
    public static final String VIDEO_TYPE_JEE = "videotypejee";
    private OnItemClickListener listener = new OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Mode 5 is the report flow: the v_report extra and student number from this
            // activity's intent are passed straight on.
            if (video_type == 5) {
                Intent intent = new Intent(context, ActivityStudentVideoReport.class);
                intent.putExtra(VIDEO_TYPE, video_id_types[position]);
                intent.putExtra(VIDEO_NAME, videotypes[position]);
                intent.putExtra("v_report", getIntent().getStringExtra("v_report"));
                intent.putExtra(STUDENT_MOB_NUMBER, getIntent().getStringExtra(STUDENT_MOB_NUMBER));
                startActivity(intent);
            } else {
                Intent intent = null;
                // Ids 1 to 5 each open the same video screen.
                switch (video_id_types[position]) {
                    case 1:
                        intent = new Intent(context, ActivityShowVideoNew.class);
                        break;
                    case 2:
                        intent = new Intent(context, ActivityShowVideoNew.class);
                        break;
                    case 3:
                        intent = new Intent(context, ActivityShowVideoNew.class);
                        break;
                    case 4:
                        intent = new Intent(context, ActivityShowVideoNew.class);
                        break;
                    case 5:
                        intent = new Intent(context, ActivityShowVideoNew.class);
                        break;
                }
                intent.putExtra(VIDEO_TYPE, video_id_types[position]);
                // VIDEO_TYPE_JEE is always 2 on this path, and mode 4 additionally sets from to 2.
                intent.putExtra(VIDEO_TYPE_JEE, 2);
                if (video_type == 4)
                    intent.putExtra("from", "2");
                startActivity(intent);
            }
        }

        @Override
        public void onLongClick(int position) {

        }

        @Override
        public void onItemViewClicked(int position) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_examtype);
        context = this;
        initComponents();
        getIntentValues();
        setDataForRecyclerView();

        setRecyclerView(videotypes);
    }

    private void setDataForRecyclerView() {
        // Only modes 1, 2, 4 and 5 load arrays and a title; any other mode leaves both arrays
        // unset.
        switch (video_type) {
            case 1:
                setTitle(R.string.str_video);
                videotypes = getResources().getStringArray(R.array.video_main_screen);
                video_id_types = getResources().getIntArray(R.array.video_id_main_screen);
                break;
            case 4:
                setTitle(R.string.add_video);
                videotypes = getResources().getStringArray(R.array.video_categorys);
                video_id_types = getResources().getIntArray(R.array.video_id);
                break;
            case 2:
                setTitle(R.string.str_classified_video);
                videotypes = getResources().getStringArray(R.array.video_classified);
                video_id_types = getResources().getIntArray(R.array.video_id_classified);
                break;
            case 5:
                setTitle(R.string.student_wise_videotestview_report);
                videotypes = getResources().getStringArray(R.array.video_categorys_report);
                video_id_types = getResources().getIntArray(R.array.video_id_report);
                break;
        }
        setRecyclerView(videotypes);
    }


    private void setRecyclerView(String[] videotypes) {
        // Also sets up the action bar and title text, so it must run after setContentView and
        // initComponents.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        TextView title = findViewById(R.id.txttitle);
        title.setText(R.string.str_select_video);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        // Arrays.asList wraps the label array, so list positions match the indexes of
        // video_id_types used by the listener.
        ExamGroupAdapter adapter = new ExamGroupAdapter(Arrays.asList(videotypes), listener, context);
        recyclerView.setAdapter(adapter);
    }

    private void getIntentValues() {
        video_type = getIntent().getIntExtra(VIDEO_TYPE, 0);
    }

    private void initComponents() {
        txttitle = findViewById(R.id.txttitle);
        txtHeading = findViewById(R.id.txtHeading);
        recyclerView = findViewById(R.id.recExamDetails);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_qr, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Feedback and QR scanning items come from menu_qr, and home acts as back.
            case R.id.menu_feedback:
                Intent intent = new Intent(context, FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.menu_scan_qr_code:
                Intent intentO = new Intent(ActivitySelectVideoType.this, ActivityBarCodeScanner.class);
                startActivity(intentO);
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }
}
