package ezee.abhinav.weltavio;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.VideoNewBean;

/**
 * Adds a video to a course ("course_id") or edits one ("video_data"). The video is stored in
 * the local video table, where the course's video list reads it.
 */
public class InsertVideoNew extends AppCompatActivity implements View.OnClickListener {

    DBAdapter dbAdapter;
    EditText edt_video_title, edt_video_url, edt_video_description;
    Button btn_save_video;
    VideoNewBean videoNewBean;
    String courseId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_video_new);
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        edt_video_title = findViewById(R.id.edt_video_title);
        edt_video_url = findViewById(R.id.edt_video_url);
        edt_video_description = findViewById(R.id.edt_video_description);
        btn_save_video = findViewById(R.id.btn_save_video);
        btn_save_video.setOnClickListener(this);
        videoNewBean = (VideoNewBean) getIntent().getSerializableExtra("video_data");
        courseId = getIntent().getStringExtra("course_id");
        if (videoNewBean != null) {
            edt_video_title.setText(videoNewBean.getVideo_title());
            edt_video_url.setText(videoNewBean.getVideo_url());
            edt_video_description.setText(videoNewBean.getVideo_description());
        }
    }

    @Override
    protected void onDestroy() {
        dbAdapter.close();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        String title = edt_video_title.getText().toString().trim();
        String url = edt_video_url.getText().toString().trim();
        if (title.equals("")) {
            edt_video_title.setError("Enter video title");
            return;
        }
        if (url.equals("")) {
            edt_video_url.setError("Enter video url");
            return;
        }
        int exists = 1;
        if (videoNewBean == null) {
            exists = 0;
            videoNewBean = new VideoNewBean();
            videoNewBean.setCourse_id(courseId);
            videoNewBean.setServer_id("L" + System.currentTimeMillis());
            videoNewBean.setVideo_category("3");
            videoNewBean.setVideo_type("0");
            videoNewBean.setCreated_by(dbAdapter.getRegistredMobile());
        }
        videoNewBean.setVideo_title(title);
        videoNewBean.setVideo_url(url);
        videoNewBean.setVideo_description(edt_video_description.getText().toString().trim());
        dbAdapter.insertVideos(videoNewBean, exists);
        Toast.makeText(this, "Video saved", Toast.LENGTH_SHORT).show();
        finish();
    }
}
