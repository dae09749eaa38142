package ezee.abhinav.weltavio;

import ezee.abhinav.Listeners.BottomNevigationForVideoListener;
import ezee.abhinav.Listeners.BottomBarTabs;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import java.util.ArrayList;

import ezee.abhinav.AllBeans.ProfileBean;
import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DownloadVideoDetails;
import ezee.abhinav.customadapter.VideoAdapter;

/**
 * Video hub of one category ("videotype": 3 subject videos, 2 parent webinar...). The stored
 * videos of the category are listed, filtered by type; none stored starts a download. A row
 * opens the player with the video's server id.
 */
public class ActivityShowVideoNew extends AppCompatActivity implements OnItemClickListener, DownloadVideoDetails.OnVideoDataDownload {

    Context mContext;
    DBAdapter dbAdapter;
    RecyclerView rec_videos;
    Spinner spinner_video_type;
    int videoCategory;
    String from;
    ArrayList<VideoNewBean> al_videos = new ArrayList<>();
    boolean downloaded;

    /** Labels of the video types of a category; a video's type indexes them. */
    public static String[] getVidTypes(int videoCategory, Context context) {
        if (videoCategory == 2)
            return context.getResources().getStringArray(R.array.video_types_webinar);
        return context.getResources().getStringArray(R.array.video_types);
    }

    /**
     * A profile needs a name (the profile ProfileEditActivity saved for the registered number) and an
     * 11-digit UDISE code; otherwise the user is asked to update it.
     */
    public static boolean validateProfile(Activity activity) {
        DBAdapter dbAdapter = new DBAdapter(activity);
        dbAdapter.open();
        ProfileBean profile = dbAdapter.getProfileDetailsFor(dbAdapter.getRegistredMobile());
        String name = profile == null ? null : profile.getFname();
        String udise = dbAdapter.getRegistredUDICES();
        dbAdapter.close();
        if (name == null || name.trim().equals("") || udise == null || udise.length() != 11) {
            Toast.makeText(activity, "Please update your profile", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_video_new);
        mContext = this;
        dbAdapter = new DBAdapter(this);
        dbAdapter.open();
        videoCategory = getIntent().getIntExtra(ActivitySelectVideoType.VIDEO_TYPE, 3);
        from = getIntent().getStringExtra("from");
        if (from == null)
            from = "";
        rec_videos = findViewById(R.id.rec_videos);
        rec_videos.setLayoutManager(new LinearLayoutManager(this));
        spinner_video_type = findViewById(R.id.spinner_video_type);
        BottomBarTabs.handOn((BottomNavigationView) findViewById(R.id.bottom_navigation), new BottomNevigationForVideoListener(this, this));
        ArrayList<String> types = new ArrayList<>();
        types.add("All");
        for (String t : getVidTypes(videoCategory, this))
            types.add(t);
        spinner_video_type.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, types));
        spinner_video_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                setAdapter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        setAdapter();
    }

    private void setAdapter() {
        String query = " where video_category=" + videoCategory;
        int type = spinner_video_type.getSelectedItemPosition() - 1;
        if (type >= 0)
            query = query + " AND video_type='" + type + "'";
        al_videos = dbAdapter.getAllVideoForShow(query, videoCategory, 0);
        if (al_videos.size() == 0 && type < 0 && !downloaded) {
            downloaded = true;
            String regMob = dbAdapter.getRegistredMobile();
            String regDeviceId = dbAdapter.getRegDeviceId();
            new DownloadVideoDetails(this, this).downloadVideoData("0", "0", "0", "0", "0", "0", "0", videoCategory, "", 0, "0", 0, from, regMob, regDeviceId, "", "", "", null, "");
        }
        rec_videos.setAdapter(new VideoAdapter(this, al_videos, this, videoCategory, getVidTypes(videoCategory, this), from, 0));
    }

    @Override
    public void onItemClick(int position) {
        VideoNewBean bean = al_videos.get(position);
        Intent intent = new Intent(mContext, PlayVideoActivity.class);
        intent.putExtra("serverID", bean.getServer_id());
        intent.putExtra("video", bean.getVideo_url());
        startActivity(intent);
    }

    @Override
    public void onItemViewClicked(int position) {
    }

    @Override
    public void onLongClick(int position) {
    }

    @Override
    public void downloadVideoDataCompleted() {
        setAdapter();
    }

    @Override
    public void downloadVideoDataFailed() {
        Toast.makeText(mContext, "Video download failed", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadVideoDataNoData() {
        Toast.makeText(mContext, "Videos not available for download", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadVideoDataUserNotValid() {
    }

    @Override
    public void downloadVideoDataDeviceChanged() {
    }
}
