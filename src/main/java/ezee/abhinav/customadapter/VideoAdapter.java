/*
 * Lists VideoNewBean entries in a RecyclerView as cards with title, release date, category, type,
 * duration, server id, batch and a thumbnail loaded by Glide. The sec flag, set only by the first
 * constructor and 0 otherwise, picks between two row layouts and changes striping and title lines.
 * Category and type numbers from each bean index into string arrays: categories come from
 * resources, types from the caller. A row tap goes to the OnItemClickListener. The options popup
 * sends edit and share to that listener and delete to the OnVideoDelete callback, which only the
 * second constructor sets.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import ezee.abhinav.AllBeans.VideoNewBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.General.YouTubeHelper;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.DataHolder> {

    private ArrayList<VideoNewBean> al_videos;
    private Activity context;
    OnItemClickListener listener;
    /**
     * al_category is loaded from the video_category array; al_type comes from the caller and is
     * indexed by each bean's video type.
     */
    String[] al_category, al_type, lang;
    /**
     * "2" picks the video_menu_ popup; any other value, or null, picks video_menu_3.
     */
    String video_update;
    VideoAdapter.OnVideoDelete onVideoDelete;
    /**
     * 0 selects layout_list_video with alternating stripes; any other value selects
     * layout_list_video_1 with a uniform gray background. At bind, exactly 1 limits the title to
     * one line.
     */
    int sec = 0;

    /**
     * This form sets sec for the layout choice; onVideoDelete stays unset here.
     */
    public VideoAdapter(Activity context, ArrayList<VideoNewBean> al_videos, OnItemClickListener listener, int role, String[] al_type,String video_update, int sec) {
        this.context = context;
        this.al_videos = al_videos;
        this.video_update = video_update;
        this.al_category = context.getResources().getStringArray(R.array.video_category);
        this.al_type = al_type;
        this.listener = listener;
        this.lang = context.getResources().getStringArray(R.array.medium);
        this.sec = sec;
    }

    /**
     * sec keeps its default of 0, so rows use layout_list_video with stripes; the delete callback
     * used by the popup is registered here.
     */
    public VideoAdapter(Activity context, ArrayList<VideoNewBean> al_videos, OnItemClickListener listener, int role, String[] al_type, String video_update, OnVideoDelete onVideoDelete) {
        this.context = context;
        this.al_videos = al_videos;
        this.video_update = video_update;
        this.onVideoDelete = onVideoDelete;
        this.al_category = context.getResources().getStringArray(R.array.video_category);
        this.al_type = al_type;
        this.listener = listener;
        this.lang = context.getResources().getStringArray(R.array.medium);
    }

    /**
     * Returns the default, so all rows share one view type and the layout choice depends only on
     * sec.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns RecyclerView's default, so no stable ids are reported.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Caches row children once per inflation; both layouts must define every id looked up here, or
     * that field is null when bound.
     */
    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txtv_vdo_title, txtv_release_date,txtv_vdo_category, txtv_vdo_type, txtv_vdo_duration,
                txtv_s_id, txtv_language,txtv_batch, textViewOptions;
        ImageView imgv_thumbnail;
        CardView layout_main;

        public DataHolder(View itemView) {
            super(itemView);
            layout_main = itemView.findViewById(R.id.layout_main);
            txtv_vdo_title = itemView.findViewById(R.id.txtv_vdo_title);
            txtv_release_date = itemView.findViewById(R.id.txtv_release_date);
            txtv_vdo_category = itemView.findViewById(R.id.txtv_vdo_category);
            txtv_vdo_type = itemView.findViewById(R.id.txtv_vdo_type);
            txtv_vdo_duration = itemView.findViewById(R.id.txtv_vdo_duration);
            txtv_language = itemView.findViewById(R.id.txtv_language);
            textViewOptions = itemView.findViewById(R.id.textViewOptions);
            txtv_s_id = itemView.findViewById(R.id.txtv_s_id);
            imgv_thumbnail = itemView.findViewById(R.id.imgv_thumbnail);
            txtv_batch = itemView.findViewById(R.id.txtv_batch);
        }

        /**
         * Registered again on each bind, so the listener receives the position this row was last
         * bound to.
         */
        public void bind(final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });
        }
    }


    @Override
    public VideoAdapter.DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        // viewType is not consulted because only one type exists; sec alone picks the layout.
        if (sec == 0) {
            itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_video, parent, false);
        } else {
            itemView = LayoutInflater.from(context).inflate(R.layout.layout_list_video_1, parent, false);
        }
        return new VideoAdapter.DataHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final VideoAdapter.DataHolder holder, int position) {

        // Both values are numeric strings; a non-number throws NumberFormatException before any
        // view is set.
        int category = Integer.parseInt(al_videos.get(position).getVideo_category());
        int type = Integer.parseInt(al_videos.get(position).getVideo_type());
        // sec never changes after construction, so a holder capped to one line is only ever
        // rebound in that same mode.
        if (sec == 1) {
            holder.txtv_vdo_title.setMaxLines(1);
        } else {
            holder.txtv_vdo_title.setMinLines(1);
        }
        holder.txtv_vdo_title.setText(al_videos.get(position).getVideo_title());
        holder.txtv_release_date.setText("Date: " + al_videos.get(position).getRelease_date());
        // Category 0 has a fixed label; other values index al_category, e.g. 2 shows the third
        // entry of video_category.
        if (category == 0) {
            holder.txtv_vdo_category.setText("Category: Course Videos");
        } else {
            holder.txtv_vdo_category.setText("Category: " + al_category[category]);
        }
        holder.txtv_batch.setText(al_videos.get(position).getBatch());

        // Categories 2 and 3 hide the type label. They pass the release-date view to
        // TestListAdapter.getTimeRemaining, with release_date2 joined by a space to the release
        // time as reformatted by DateUtils.parseTimeTohhmmss_a.
        if (category == 3 || category == 2) {
            holder.txtv_vdo_type.setVisibility(View.GONE);
            TestListAdapter.getTimeRemaining(al_videos.get(position).getRelease_date2() + " " + DateUtils.parseTimeTohhmmss_a(al_videos.get(position).getRelease_time()), holder.txtv_release_date);
        } else {
            // A recycled holder may come from a category 2 or 3 row whose type label was hidden,
            // so both views are made visible again.
            holder.txtv_vdo_type.setVisibility(View.VISIBLE);
            holder.txtv_release_date.setVisibility(View.VISIBLE);
        }

        // The language label is hidden for every row.
        holder.txtv_language.setVisibility(View.GONE);
        // A type index outside al_type is caught here, and the view shows the label with no type.
        try {
            holder.txtv_vdo_type.setText("Type: " + al_type[type]);
        } catch (Exception e) {
            e.printStackTrace();
            holder.txtv_vdo_type.setText("Type: ");
        }
        holder.txtv_vdo_duration.setText("Duration: " + al_videos.get(position).getVideo_duration());
        // Shows the server id after a "#", e.g. "#57".
        holder.txtv_s_id.setText("#" + al_videos.get(position).getServer_id());

        // With sec 0, even positions are gray and odd ones white, the reverse of UserDefinedTest;
        // other modes make every card gray.
        if (sec == 0) {
            if (position % 2 == 0) {
                holder.layout_main.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
            } else {
                holder.layout_main.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        } else {
            holder.layout_main.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }

        String url = al_videos.get(position).getVideo_url();
        YouTubeHelper youTubeHelper = new YouTubeHelper();
        // The video id is extracted from the stored URL and used to build the thumbnail address
        // below.
        String viedoId = youTubeHelper.extractVideoIdFromUrl(url);
        // No disk or memory caching, so each bind fetches the thumbnail again and a changed image
        // at the same address appears on the next bind.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);

        String thumnailUrl = "https://img.jalretra.com/vi/" + viedoId + "/0.jpg";
        // Glide is tied to the Activity, so loads stop with its lifecycle; loading into a recycled
        // ImageView replaces that view's earlier request.
        Glide.with(context).load(thumnailUrl).apply(options).into(holder.imgv_thumbnail);

        // Every branch shows the options button; only the menu picked in the click handler below
        // depends on video_update.
        if (video_update != null) {
            if (video_update.equals("2")) {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            } else {
                holder.textViewOptions.setVisibility(View.VISIBLE);
            }
        } else {
            holder.textViewOptions.setVisibility(View.VISIBLE);
        }


        // A new listener per bind captures this holder and the bind-time position that the menu
        // actions report.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //creating a popup menu
                PopupMenu popup = new PopupMenu(context, holder.textViewOptions);
                //inflating menu from xml resource
                if (video_update != null) {
                    // Which of edit, delete and share appear depends on the chosen menu resource.
                    if (video_update.equals("2")) {
                        popup.inflate(R.menu.video_menu_);
                    } else {
                        popup.inflate(R.menu.video_menu_3);
                    }
                } else {
                    popup.inflate(R.menu.video_menu_3);
                }
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Edit goes to onItemViewClicked and share to onLongClick of the same
                        // listener, while delete goes to OnVideoDeleteSuccessfully. Returning true
                        // marks the item handled; unknown ids return false so other handlers can
                        // see them.
                        int itemId = item.getItemId();
                        if (itemId == R.id.edit) {
                            listener.onItemViewClicked(position);
                            return true;
                        } else if (itemId == R.id.delete) {
                            onVideoDelete.OnVideoDeleteSuccessfully(position);
                            return true;
                        } else if (itemId == R.id.share) {
                            listener.onLongClick(position);
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return al_videos.size();
    }


    /**
     * Callback for the delete menu item; it receives the row position captured at bind time.
     */
    public interface OnVideoDelete {
        public void OnVideoDeleteSuccessfully(int pos);
    }
}
