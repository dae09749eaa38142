/*
 * Lists help topics in a RecyclerView. Each title opens ActivityContentHelp, and when a video URL
 * exists, an icon opens HelpVideoPlayActivity with the extracted YouTube video id. When the last
 * row binds and help_id is not "0", the adapter remembers that holder and position and starts a
 * description download. The completion callback then fills that row with description text and
 * images read from the local database. The remembered holder and position are the state shared
 * between binding and the callback, and the database connection is opened once in the constructor.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.HelpBean;
import ezee.abhinav.AllBeans.HelpDescription;
import ezee.abhinav.General.YouTubeHelper;
import ezee.abhinav.Webservices.DownloadContentDescription;
import ezee.abhinav.weltavio.ActivityContentHelp;
import ezee.abhinav.weltavio.HelpVideoPlayActivity;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class ContentHelpAdapter extends RecyclerView.Adapter<ContentHelpAdapter.DataHolder> implements DownloadContentDescription.OnDescriptionDownloadComplete{

    private Activity context;
    private ArrayList<HelpBean> al_helpDetails = new ArrayList<>();
    /**
     * Position and holder of the last row when its download started; the callback checks them
     * before filling the row.
     */
    private int tempPosition;
    private DataHolder tempHolder;
    private String help_id;
    private String keyword;
    private DBAdapter db;
    public ContentHelpAdapter(ArrayList<HelpBean> al_helpDetails, Activity context, String help_id,String keyword) {
        this.al_helpDetails = al_helpDetails;
        this.context = context;
        this.help_id = help_id;
        this.keyword = keyword;

        db = new DBAdapter(context);
        // Opened once here; the download callback later reads descriptions through it.
        db.open();
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_help1, parent, false);

        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataHolder holder, final int position) {
        // Hidden on every bind because holders are recycled; only the download callback shows them
        // again.
        holder.layout_help.setVisibility(View.GONE);
        holder.layout_images.setVisibility(View.GONE);

        final String title = al_helpDetails.get(position).getHelpTitle();
        final String id = al_helpDetails.get(position).getDesc_server_id();
        final String url = al_helpDetails.get(position).getVideo_url();

        holder.txtv_title.setText(title);

        holder.txtv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityContentHelp.class);
                intent.putExtra("content_id",id);
                intent.putExtra("keyword",keyword);
                intent.putExtra("url",url);
                context.startActivity(intent);
            }
        });

        // An empty URL hides the video icon, e.g. a topic whose url is "" shows only its title.
        boolean result = url.equals("");

        if (result) {

            holder.IMG_Video_help.setVisibility(View.GONE);

        }else {
            holder.IMG_Video_help.setVisibility(View.VISIBLE);
        }

        // Only the last row gets the description section, and each bind of that row starts a new
        // download.
        if (position == al_helpDetails.size()-1) {
            if (help_id.equals("0")) {
                holder.layout_help.setVisibility(View.GONE);
                holder.layout_images.setVisibility(View.GONE);
            } else {
                tempPosition = position;
                tempHolder = holder;
                downloadDescription(help_id);
            }
        }

        holder.IMG_Video_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, HelpVideoPlayActivity.class);
                YouTubeHelper helper = new YouTubeHelper();
                String videoId = helper.extractVideoIdFromUrl(al_helpDetails.get(position).getVideo_url());

                intent.putExtra("title",al_helpDetails.get(position).getHelpTitle());
                // Despite the key name, this extra holds the extracted video id, not the full URL.
                intent.putExtra("Video_url",videoId);
                intent.putExtra("server_id",al_helpDetails.get(position).getDesc_server_id());
                context.startActivity(intent);
                Log.d("videoId","" +videoId);
            }
        });


    }


    @Override
    public int getItemCount() {
        return al_helpDetails.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        boolean is_expanded = false;
        LinearLayout layout_help, layout_images;
        TextView txtv_title, txtv_desc;
        ImageView IMG_Video_help;

        public DataHolder(View view) {
            super(view);
            layout_help = view.findViewById(R.id.layout_help);
            layout_images = view.findViewById(R.id.layout_images);
            txtv_title = view.findViewById(R.id.txtv_title);
            txtv_desc = view.findViewById(R.id.txtv_desc);
            IMG_Video_help = view.findViewById(R.id.imgv_help_video);
        }
    }


    @Override
    public void downloadDescriptionComplete() {
        // If the remembered holder has since been rebound to another row, its layout position no
        // longer matches. The result is then dropped rather than drawn on the wrong row.
        if (tempHolder.getLayoutPosition() != tempPosition) {
            return;
        }
        tempHolder.layout_help.setVisibility(View.VISIBLE);
        tempHolder.layout_images.setVisibility(View.VISIBLE);

        ArrayList<HelpDescription> al_description = new ArrayList<>();

        al_description = db.getHelpDescrption(help_id);
        String desc = "";
        // Each description is followed by a newline, e.g. rows "A" and "B" give "A\nB\n". The text
        // is set on every pass and ends as the full string.
        for (int i = 0; i < al_description.size(); i++) {
            desc = desc.concat(al_description.get(i).getDescription().concat("\n"));
            tempHolder.txtv_desc.setText(desc);
        }

        // Clears images from an earlier fill so repeated callbacks do not stack them.
        tempHolder.layout_images.removeAllViews();
        for (int i = 0; i < al_description.size(); i++) {
            if (al_description.get(i).getImages() != null && !al_description.get(i).getImages().trim().equals("")) {
                ImageView image_help = new ImageView(context);
                // Width 350 and height 700 in pixels, with 5-pixel left and right margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(350, 700);
                params.setMargins(5, 0, 5, 0);
                image_help.setLayoutParams(params);
                try {
                    // An exception from Picasso is caught and ignored, and the ImageView is still
                    // added to the row.
                    Picasso.get().load(al_description.get(i).getImages()).into(image_help);
                } catch (Exception e) {
                }
                tempHolder.layout_images.addView(image_help);
            }
        }
    }

    public void downloadDescription(String help_id) {
        // Completion comes back through downloadDescriptionComplete, since this adapter is passed
        // as the listener.
        new DownloadContentDescription(context, this, "Video").downloadHelpDescription(help_id);
    }
}
