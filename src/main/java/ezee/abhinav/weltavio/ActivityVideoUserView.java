/*
 * Shows who has viewed one video. onCreate reads the extras, opens the database, loads the video's
 * row and calls downloadVideoView. That method picks one of three Retrofit calls depending on
 * which of Udise_code and MobileNo is non-null, then reads the matching list from the response. On
 * success the views fill videoViewTimes and the list is built, and they are also saved locally
 * when the mobile matches the registered one. Tapping a row sends a notification to that viewer,
 * but only when the registered mobile created the video.
 */
package ezee.abhinav.weltavio;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.UploadVideoviewersNewResult;
import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.AllBeans.VideoViewTime;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.customadapter.NotificationAdapter;
import ezee.abhinav.customadapter.VideoViewRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityVideoUserView extends AppCompatActivity implements OnItemClickListener {

    VideoNewBean bean;
    DBAdapter dbAdapter;
    Context mContext;
    String videoId, VideoTitle, Udise_code, MobileNo;
    TextView txtVideoTitle, txtVideoWatchedCount;
    /**
     * Replaced on each download and shared with the adapter and onItemClick, which reads rows from
     * it by position.
     */
    private ArrayList<VideoViewTime> videoViewTimes;
    RecyclerView recUserViewDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_user_view);
        mContext = this;
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
        setTitle(R.string.str_video_views);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        videoId = getIntent().getStringExtra("VideoId");
        VideoTitle = getIntent().getStringExtra("VideoTitle");
        Udise_code = getIntent().getStringExtra("Udise_code");
        MobileNo = getIntent().getStringExtra("MobileNo");
        // The video's row is kept for onItemClick, which compares its creator with the registered
        // mobile.
        bean = dbAdapter.getVideodetailsForVideoTable(videoId);
        initComponents();
        downloadVideoView();
    }

    private void initComponents() {
        txtVideoTitle = findViewById(R.id.txtVideoTitle);
        txtVideoWatchedCount = findViewById(R.id.txtVideoWatchedCount);
        recUserViewDetails = findViewById(R.id.recUserViewDetails);
        txtVideoTitle.setText(VideoTitle);
    }

    public void downloadVideoView() {
        videoViewTimes = new ArrayList<>();
        // An empty dialog serves as a blocking indicator and is dismissed in the response branches
        // below.
        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.show();

        Call<UploadVideoviewersNewResult> result;
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        // Udise_code takes priority over MobileNo, then the video id alone is used. The callback
        // below must test in the same order so that it reads the list matching the call that was
        // made.
        if (Udise_code != null) {
            result = apiInterface.downloadVideoViewNew(videoId, Udise_code);
        } else if (MobileNo != null) {
            result = apiInterface.downloadVideoView(videoId, MobileNo);
        } else {
            result = apiInterface.downloadVideoView(videoId);
        }
        result.enqueue(new Callback<UploadVideoviewersNewResult>() {
            @Override
            public void onResponse(Call<UploadVideoviewersNewResult> call, Response<UploadVideoviewersNewResult> response) {
                List<VideoViewTime> videoViewTimes;
                if (response.body() == null) {
                    videoViewTimes = null;
                } else if (Udise_code != null) {
                    videoViewTimes = response.body().getUploadVideoviewersNewResultNew();
                } else if (MobileNo != null) {
                    videoViewTimes = response.body().getVideoViewTimes();
                } else {
                    videoViewTimes = response.body().getUploadVideoviewersNewResult();
                }
                if (videoViewTimes == null || videoViewTimes.isEmpty()) {
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    alertDialog.dismiss();
                    return;
                }
                // Only the first element's Error and NoData decide whether the whole response is
                // usable.
                if (videoViewTimes.get(0).getError() == null && videoViewTimes.get(0).getNoData() == null) {
                    boolean check = false;
                    // A null MobileNo leaves check false, so views fetched by school code or video
                    // alone are never stored.
                    if (MobileNo != null) {
                        if (MobileNo.equals(dbAdapter.getRegistredMobile())) {
                            // only the registered user's own views are saved locally
                            check = true;
                        }
                    }
                    if (check) {
                        // Deleting before inserting replaces the stored views for this video
                        // instead of duplicating them.
                        dbAdapter.deletevideoViews(videoId, Udise_code, MobileNo);
                        dbAdapter.insertVideoViewTime(videoViewTimes);
                    }

                    // The qualified name reaches the field, because the callback's local list of
                    // the same name shadows it.
                    ActivityVideoUserView.this.videoViewTimes.addAll(videoViewTimes);
                    alertDialog.dismiss();
                    setRecyclerView();
                } else {
                    if (videoViewTimes.get(0).getError() != null) {
                        if (videoViewTimes.get(0).getError().equals("105")) {
                            Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    } else if (videoViewTimes.get(0).getNoData() != null) {
                        if (videoViewTimes.get(0).getNoData().equals("107")) {
                            Toast.makeText(mContext, "No video views details available", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<UploadVideoviewersNewResult> call, Throwable t) {
                alertDialog.dismiss();
            }
        });
    }

    private void setRecyclerView() {
        // The count comes from the size of the downloaded list, for example "12 Views".
        txtVideoWatchedCount.setText(videoViewTimes.size() + " Views");
        if (videoViewTimes.size() > 0) {
            recUserViewDetails.setLayoutManager(new LinearLayoutManager(mContext));
            recUserViewDetails.setAdapter(new VideoViewRecyclerView(videoViewTimes, mContext, this));
        } else
            Toast.makeText(mContext, "No views Available", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(int position) {
        //THIS METHOD WILL SEND NOTIFICATION TO SELECTED STUDENT
        if (dbAdapter.getRegistredMobile().equals(bean.getCreated_by())) {
            NotificationAdapter
                    .sendMessage(videoViewTimes.get(position).getUsermobile(), mContext);
        }
    }

    @Override
    public void onItemViewClicked(int position) {

    }

    @Override
    public void onLongClick(int position) {

    }
}
