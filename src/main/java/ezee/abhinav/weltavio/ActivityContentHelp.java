/*
 * Shows help entries for one content node, reading them first from the local database by parent id
 * and keyword and downloading them only when none are stored. Download results come back through
 * the DownloadEContent and DownloadContentDescription callbacks, which re-read the database and
 * refill the same RecyclerView. If the server has no entries for a child node, that node's
 * description is fetched and shown instead. For the root node, unfiltered rows are shown, or a
 * second request is made with keyword "WELTAVIO". parent_id is shared by the title, the queries
 * and the video launch. An optional video URL shows a thumbnail that opens HelpVideoPlayActivity.
 */
package ezee.abhinav.weltavio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.HelpBean;
import ezee.abhinav.AllBeans.HelpDescription;
import ezee.abhinav.General.YouTubeHelper;
import ezee.abhinav.General.weltaVioMethod;
import ezee.abhinav.Webservices.DownloadContentDescription;
import ezee.abhinav.Webservices.DownloadEContent;
import ezee.abhinav.customadapter.ContentHelpAdapter;
import ezee.abhinav.customadapter.DescriptionAdapter;

import java.util.ArrayList;

public class ActivityContentHelp extends AppCompatActivity implements DownloadEContent.OnHelpDownloadComplete, DownloadContentDescription.OnDescriptionDownloadComplete, View.OnClickListener {
    /**
     * onCreate replaces these defaults with intent extras, which are null when an extra is absent;
     * parent_id keeps "-1" unless a content_id other than "0" arrives.
     */
    String content_id = "0", parent_id = "-1", content_text = "Help", keyword = "",url = "";
    DBAdapter db;
    ProgressBar prgbr_help;
    RecyclerView recv_helpList;
    TextView txtv_help, txtv_newComing;
    FrameLayout video_thumbnail;
 ImageView imgv_thumbnail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_help);
        // Must run first: it creates db and binds the views that the steps below use.
        initUi();

        content_id = getIntent().getStringExtra("content_id");
        content_text = getIntent().getStringExtra("help_text");
        keyword = getIntent().getStringExtra("keyword");
        url = getIntent().getStringExtra("url");
        // For example, content_id "12" makes parent_id "12". A content_id of "0" or none leaves
        // parent_id at "-1", which the rest of the class treats as the root.
        if ((content_id != null) && !content_id.equals("0")) {
            parent_id = content_id;
        }


        addActionBar();
        // Cache-first: rows stored locally are shown at once. An empty result starts a download,
        // and its reply arrives in downloadHelpComplete or downloadHelpNoData.
        ArrayList<HelpBean> helpBeans = db.getHelpDetails(parent_id, keyword);
        if (helpBeans.size() <= 0) {
            downloadData();
        } else {
            setRecyclerView(helpBeans);
        }
        if (keyword.equals("TECHSAVVY")) {
            txtv_newComing.setVisibility(View.VISIBLE);
        } else {
            txtv_newComing.setVisibility(View.GONE);
        }
        if (url != null) {
            if (!url.equals("")) {
                video_thumbnail.setVisibility(View.VISIBLE);
                YouTubeHelper youTubeHelper=new YouTubeHelper();
                // The click handler in initUi extracts the id from the same url again, so the
                // thumbnail and the player always refer to the same video.
                String videoId=youTubeHelper.extractVideoIdFromUrl(url);
                String thumbnailUrl = "https://img.jalretra.com/vi/"+videoId+"/0.jpg";
                Glide.with(this)
                        .load(thumbnailUrl)
                        .into(imgv_thumbnail);
            }else{
                video_thumbnail.setVisibility(View.GONE);

            }
        }else{
            video_thumbnail.setVisibility(View.GONE);

        }

    }
    /**
     * Set only for child nodes in addActionBar; for the root it stays null, and the video intent
     * then carries a null title.
     */
    private String title;
    public void addActionBar() {
        try {
            // Both "0" and "-1" count as root. The root title comes from resources by keyword, and
            // a child's title is read from the stored content row.
            if (parent_id.equals("0") || parent_id.equals("-1")) {

                if (keyword.equals("TECHSAVVY")) {
                    getSupportActionBar().setTitle(getResources().getString(R.string.tech_savvy));
                } else {
                    getSupportActionBar().setTitle(getResources().getString(R.string.str_help));
                }
            } else {
                db.open();
                title=db.getContaintTitle(parent_id);
                getSupportActionBar().setTitle(title);
            }

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initUi() {
        db = new DBAdapter(this);
        txtv_help = findViewById(R.id.txtv_help);
        recv_helpList = findViewById(R.id.recv_helpList);
        prgbr_help = findViewById(R.id.prgbr_help);
        video_thumbnail = findViewById(R.id.video_thumbnail);
        imgv_thumbnail=findViewById(R.id.imgv_thumbnail);
        prgbr_help.setVisibility(View.GONE);
        // Shows the device id after a localized label.
        txtv_help.setText(getResources().getString(R.string.str_android_id) + " " + weltaVioMethod.getDeviceUniqueId(this));
        txtv_newComing = findViewById(R.id.txtv_newComing);
        txtv_newComing.setOnClickListener(this);
        video_thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ActivityContentHelp.this, HelpVideoPlayActivity.class);
                YouTubeHelper youTubeHelper = new YouTubeHelper();
                String videoId=youTubeHelper.extractVideoIdFromUrl(url);
                // The player gets the title, the extracted video id under "Video_url" and the
                // parent id as "server_id".
                intent.putExtra("title", title);
                intent.putExtra("Video_url",videoId);
                intent.putExtra("server_id", parent_id);
                startActivity(intent);
                Log.d("videoId",""+videoId);
            }
        });
    }

    public void downloadData() {
        // Stays visible until one of the download callbacks hides it.
        prgbr_help.setVisibility(View.VISIBLE);
        DownloadEContent downloadEContent = new DownloadEContent(this, this);
        // Sends content_id, not parent_id, so a root request carries null or "0".
        downloadEContent.downloadHelp(content_id, keyword);
    }

    public void setRecyclerView(ArrayList<HelpBean> helpBeans) {
        ContentHelpAdapter contentHelpAdapter = new ContentHelpAdapter(helpBeans, this, content_id, keyword);

        recv_helpList.setLayoutManager(new LinearLayoutManager(this));
        recv_helpList.setAdapter(contentHelpAdapter);
    }

    @Override
    public void downloadHelpComplete() {
        prgbr_help.setVisibility(View.GONE);
        // Tries the keyword-filtered rows first, then all rows under the parent. If both are
        // empty, the list is left unchanged.
        ArrayList<HelpBean> helpBeans = db.getHelpDetails(parent_id, keyword);
        if (helpBeans.size() > 0) {
            setRecyclerView(helpBeans);
        } else {
            helpBeans = db.getHelpDetails(parent_id);
            if (helpBeans.size() > 0) {
                setRecyclerView(helpBeans);
            }
        }

    }

    @Override
    public void downloadHelpNoData() {
        prgbr_help.setVisibility(View.GONE);
        // For a child node with no entries, this requests the node's description with type
        // "Video"; the reply lands in downloadDescriptionComplete.
        if ((content_id != null) && !content_id.equals("0")) {
            prgbr_help.setVisibility(View.VISIBLE);
            DownloadContentDescription downloadContentDescription = new DownloadContentDescription(this, this, "Video");
            downloadContentDescription.downloadHelpDescription(content_id);
        }
        // For the root, unfiltered cached rows are shown if any exist; otherwise the download is
        // repeated with the keyword "WELTAVIO".
        if ((content_id == null) || content_id.equals("0")) {

            ArrayList<HelpBean> helpBeans = db.getHelpDetails(parent_id);
            if (helpBeans.size() > 0) {
                setRecyclerView(helpBeans);
            } else {
                prgbr_help.setVisibility(View.VISIBLE);
                DownloadEContent downloadEContent = new DownloadEContent(this, this);
                downloadEContent.downloadHelp(content_id, "WELTAVIO");
            }

        }
    }


    @Override
    public void downloadDescriptionComplete() {
        prgbr_help.setVisibility(View.GONE);
        ArrayList<HelpDescription> helpDescrption = new ArrayList<>();

        // Swaps the list adapter for the descriptions stored under parent_id, so the same
        // RecyclerView shows either entries or a description.
        helpDescrption = db.getHelpDescrption(parent_id);

        DescriptionAdapter adapter = new DescriptionAdapter(helpDescrption, this);
        recv_helpList.setLayoutManager(new LinearLayoutManager(this));
        recv_helpList.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_download, menu);
        // Only the download action stays visible in this screen's menu.
        menu.findItem(R.id.action_upload).setVisible(false);
        menu.findItem(R.id.menu_feedback).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_download) {
            // Manual refresh always downloads again, even when cached rows exist.
            downloadData();
        } else if (id == R.id.menu_feedback) {
            startActivity(new Intent(this, FeedbackActivity.class));
        } else if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Releases the database handle before the activity goes away.
        db.close();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.txtv_newComing) {
            Intent intent = new Intent(ActivityContentHelp.this, ActivityNewComing.class);
            startActivity(intent);
        }
    }

}
