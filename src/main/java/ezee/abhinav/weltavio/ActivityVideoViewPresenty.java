/*
 * Shows who has watched one video. It fetches the viewer records for the video id from the
 * launching intent through a Retrofit call, replaces that video's rows in the local database with
 * the response, then reads them back to fill a list and a count. The list is built only from the
 * database, so rows appear only after a successful download has written them. Every response and
 * failure path dismisses the busy dialog that was opened before the request.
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
import ezee.abhinav.AllBeans.VideoViewTime;
import ezee.abhinav.General.APIClient;
import ezee.abhinav.Interface.APIInterface;
import ezee.abhinav.customadapter.VideoViewPresentyRecycclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityVideoViewPresenty extends AppCompatActivity {
    Context mContext;

    String VideoTitle;

    TextView txtVideoTitle, txtVideoWatchedCount;
    RecyclerView recUserViewDetails;
    DBAdapter dbAdapter;
    /**
     * Read from the "VideoId" extra; it keys the server request, the local delete and the local
     * query, so all three refer to the same video.
     */
    String videoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view_presenty);

        mContext = this;
        dbAdapter = new DBAdapter(mContext);
        // Opened here and left open, since the download callback and setRecyclerView both use it
        // after onCreate returns.
        dbAdapter.open();

        setTitle(R.string.str_video_presenty);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        videoId = getIntent().getStringExtra("VideoId");
        VideoTitle = getIntent().getStringExtra("VideoTitle");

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
        // A dialog with no title, message or buttons, shown only while the request runs; each
        // outcome below dismisses it.
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.show();
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<UploadVideoviewersNewResult> call = apiInterface.downloadVideoView(videoId);

        // enqueue runs the call in the background and Retrofit delivers both callbacks on the
        // Android main thread, so they can update views and show toasts directly.
        call.enqueue(new Callback<UploadVideoviewersNewResult>() {
            @Override
            public void onResponse(Call<UploadVideoviewersNewResult> call, Response<UploadVideoviewersNewResult> response) {
                UploadVideoviewersNewResult result = response.body();
                if (result == null) {
                    Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                    return;
                }
                List<VideoViewTime> myResult = result.getUploadVideoviewersNewResult();
                // Only the first element's error and no-data fields decide the outcome; when both
                // are null, the whole list is treated as viewer records.
                if (myResult.get(0).getError() == null && myResult.get(0).getNoData() == null) {
                    // The video's existing rows are deleted before the insert, so a repeated
                    // download replaces them instead of adding duplicates.
                    dbAdapter.deletevideoViews(videoId, null, null);
                    dbAdapter.insertVideoViewTime(myResult);
                    dialog.dismiss();
                    setRecyclerView();
                } else if (myResult.get(0).getError() != null) {
                    // Only error text "105" shows a toast; any other error just closes the dialog.
                    if (myResult.get(0).getError().equals("105")) {
                        Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                } else if (myResult.get(0).getNoData() != null && myResult.get(0).getNoData().equals("107")) {
                    Toast.makeText(mContext, "No video views details available", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<UploadVideoviewersNewResult> call, Throwable t) {
                Toast.makeText(mContext, "Error", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    private void setRecyclerView() {
        ArrayList arrayList = dbAdapter.getVideoViewPresenty(videoId);
        // The count is the number of rows stored for this video, e.g. three stored viewers give
        // "Presenty Count : 3".
        txtVideoWatchedCount.setText("Presenty Count : " + arrayList.size());
        recUserViewDetails.setLayoutManager(new LinearLayoutManager(mContext));
        recUserViewDetails.setAdapter(new VideoViewPresentyRecycclerView(arrayList, mContext));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
