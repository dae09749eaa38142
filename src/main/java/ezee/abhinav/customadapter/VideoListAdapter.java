/*
 * Backs a ListView-style BaseAdapter with VideoDetails rows, each showing a network thumbnail
 * loaded through Volley's ImageLoader from AppController, plus a title and a description. getView
 * reuses convertView when one is given and inflates videolist otherwise. It sets each row's click
 * to open PlayLiveStreamingVideo with the row's videoId as an extra.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import ezee.abhinav.AllBeans.VideoDetails;
import ezee.abhinav.General.AppController;
import ezee.abhinav.weltavio.PlayLiveStreamingVideo;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class VideoListAdapter extends BaseAdapter {
    Activity activity;
    ArrayList<VideoDetails> singletons;

    private LayoutInflater inflater;
    /**
     * Fetched at construction; getView fetches it again if it was null then.
     */
    ImageLoader imageLoader = AppController.getInstance().getImageLoader();

    public VideoListAdapter(Activity activity, ArrayList<VideoDetails> singletons) {
        this.activity=activity;
        this.singletons=singletons;

    }

    @Override
    public int getCount() {
        return this.singletons.size();
    }

    @Override
    public Object getItem(int position) {
        return this.singletons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The inflater is created from the Activity on the first getView call.
        if(inflater == null)
            inflater = this.activity
                    .getLayoutInflater();
        if(convertView == null)
            convertView = inflater.inflate(R.layout.videolist, null);

        if(imageLoader == null)
            imageLoader = AppController.getInstance().getImageLoader();
        // Declared final so the click listener below can capture this row's item.
        final VideoDetails singleton = singletons.get(position);


        NetworkImageView thumbNail = (NetworkImageView) convertView
                .findViewById(R.id.video_image);
        TextView videateTitle = convertView.findViewById(R.id.video_title);
        TextView videoDescription=convertView.findViewById(R.id.video_descriptio);
        LinearLayout mainLayout=convertView.findViewById(R.id.asser);

        // Replaced on every getView, so a reused row opens the video of the item it now shows.
        mainLayout.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              Intent i = new Intent(v.getContext(), PlayLiveStreamingVideo.class);
                                              i.putExtra("videoId",singleton.getVideoId());
                                              v.getContext().startActivity(i);
                                          }

                                      }


        );

        // Loads through the shared ImageLoader, which handles the network request and caching.
        thumbNail.setImageUrl(singleton.getURL(),imageLoader);
        videateTitle.setText(singleton.getVideoName());
        videoDescription.setText(singleton.getVideoDesc());


        return convertView;


    }




}
