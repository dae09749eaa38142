/*
 * Shows a paged list of news and testimonial entries in a RecyclerView. A null entry renders as a
 * progress row, and any other entry renders as a card with a title, details, and either a video
 * thumbnail or a decoded image. A scroll listener asks the OnLoadMoreListener for more rows once
 * the user nears the end, and the caller must call setLoaded after appending so the next request
 * can fire. Tapping an entry's image opens the image viewer or the video player, chosen by the
 * entry's type. Three filters narrow the shown rows by district id, getUDISEcode value or state
 * id, always matching against the list given to the constructor.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import ezee.abhinav.AllBeans.DownloadNewsDetailsResult;
import ezee.abhinav.General.YouTubeHelper;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.weltavio.ActivityImageView;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.PlayVideoActivity;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

public class NewsAndTestimonialAdapter extends RecyclerView.Adapter implements View.OnClickListener{
    /**
     * Set once a load-more request fires and cleared only by setLoaded, so further scrolling does
     * not repeat the request while a page is loading.
     */
    private boolean isLoading;
    /**
     * How many rows from the end trigger loading. With 20 items and the last visible row at
     * position 15, the check 20 <= 15 + 5 holds and a load starts.
     */
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * The rows currently shown; getItemCount, getItemViewType, onBindViewHolder and onClick all
     * index this list, and each filter replaces the reference with its result list.
     */
    private List<DownloadNewsDetailsResult> newsDetailsResult = new ArrayList<>();
    Context mContext;
    /**
     * Starts as the same list as newsDetailsResult and is never reassigned, so every filter runs
     * against the full unfiltered data rather than against a previous filter's output.
     */
    private List<DownloadNewsDetailsResult> newsDetailsResult2 = new ArrayList<>();
    /**
     * onCreateViewHolder inflates the item layout only for VIEW_ITEM; any other view type gets the
     * progress layout.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    OnItemClickListener listener;
    Activity activity;
    private ItemFilter mFilter = new ItemFilter();
    private ItemUDSFilter mUFilter = new ItemUDSFilter();
    private ItemStateFilter mSFilter = new ItemStateFilter();

    public NewsAndTestimonialAdapter(List<DownloadNewsDetailsResult> newsDetailsResult, Context mContext, RecyclerView recyclerView, final OnItemClickListener listener, Activity activity){
        this.newsDetailsResult = newsDetailsResult;
        this.newsDetailsResult2 = newsDetailsResult;
        this.mContext = mContext;
        this.activity = activity;
        this.listener = listener;
        // Load-more needs findLastVisibleItemPosition, so it works only with a
        // LinearLayoutManager; with any other manager no scroll listener is added.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            // Both counts are re-read from the layout manager on every scroll
                            // event, including scrolls back up.
                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                            if (!isLoading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // isLoading is set even when no listener is registered, so no
                                // later request fires until setLoaded is called.
                                isLoading = true;
                            }
                        }
                    });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.new_item_image, parent, false);

            vh = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);

            // Progress rows reuse the holder class from PersonalResultadapter, and
            // onBindViewHolder casts back to it.
            vh = new PersonalResultadapter.ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onClick(View view) {
        // Position and type were stored as tags on the image view in onBindViewHolder. The
        // position indexes the currently shown list, which may be filtered.
        int pos = (int) view.getTag(R.id.TAG_POSITION);
        String type = (String) view.getTag(R.id.TAG_TYPE);
        // Types "4", "1", "2" and "7" open the image viewer with the entry's server id; "3", "5"
        // and "6" open the video player; any other type does nothing.
        if(type.equals("4") || type.equals("1")  || type.equals("2")|| type.equals("7")) {
            Intent intent = new Intent(mContext, ActivityImageView.class);
            intent.putExtra("serverID", newsDetailsResult.get(pos).getServerId());
            mContext.startActivity(intent);
        }else if(type.equals("3") || type.equals("5") || type.equals("6")){
            Intent intent = new Intent(mContext, PlayVideoActivity.class);
            YouTubeHelper youTubeHelper = new YouTubeHelper();
            String  vID = "";
            // If the video id cannot be extracted, the exception is only printed and the player
            // still starts with an empty id.
            try {
                vID = youTubeHelper.extractVideoIdFromUrl(newsDetailsResult.get(pos).getVideoUrl());
            } catch (Exception e) {
                e.printStackTrace();
            }
            intent.putExtra("video", vID);
            mContext.startActivity(intent);
        }
    }

    /**
     * Each getter returns a single filter instance that is reused across calls; the value to match
     * is passed to that filter's filter(CharSequence) method.
     */
    public Filter getFilter() {
        return mFilter;
    }
    public Filter getUDISFilter() {
        return mUFilter;
    }

    public Filter getStateFilter() {
        return mSFilter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHolder) {
           MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.txtDetails.setText(newsDetailsResult.get(position).getDetails());
            myViewHolder.txtTitle.setText(newsDetailsResult.get(position).getHeading());
            myViewHolder.viewCountLayout.setVisibility(View.GONE);
            // recycled holders may still have the image hidden from a previous item
            myViewHolder.imageView.setVisibility(View.VISIBLE);
            // Only types "3" and "5" get a thumbnail built from the extracted video id, loaded
            // with Glide, with image2 shown. Type "6" opens the player on tap but falls to the
            // image branch here.
            if(newsDetailsResult.get(position).getType().equals("3") || newsDetailsResult.get(position).getType().equals("5") ){
                try {
                    YouTubeHelper youTubeHelper = new YouTubeHelper();
                    String vID = youTubeHelper.extractVideoIdFromUrl(newsDetailsResult.get(position).getVideoUrl());
                    Log.e("VideoId is->", "" + vID);
                    String img_url = "http://img.jalretra.com/vi/" + vID + "/0.jpg";
                    Glide.with(mContext).load(img_url).into(myViewHolder.imageView);
                    myViewHolder.image2.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    myViewHolder.imageView.setVisibility(View.GONE);
                    myViewHolder.image2.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }else {
                // Other types carry their picture as a string that AddCourse.StringToBitMap
                // decodes into a bitmap; an empty string hides both images.
                if(!newsDetailsResult.get(position).getImages().equals("")) {
                    myViewHolder.imageView.setImageBitmap(AddCourse.StringToBitMap(newsDetailsResult.get(position).getImages()));
                    myViewHolder.image2.setVisibility(View.GONE);
                } else {
                    myViewHolder.imageView.setVisibility(View.GONE);
                    myViewHolder.image2.setVisibility(View.GONE);
                }
            }
            // The tags are rewritten on every bind because a recycled holder still carries the
            // previous row's position and type.
            myViewHolder.imageView.setTag(R.id.TAG_POSITION, position);
            myViewHolder.imageView.setTag(R.id.TAG_TYPE, newsDetailsResult.get(position).getType());
            myViewHolder.imageView.setOnClickListener(this);

            myViewHolder.bind(position, listener);
        } else {
            PersonalResultadapter.ProgressViewHolder progrexsesviewholder = (PersonalResultadapter.ProgressViewHolder) holder;
            // Progress rows hold no data and only spin indefinitely.
            progrexsesviewholder.progressBar .setIndeterminate(true);
        }
    }
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView txtDetails, txtTitle, txtCount;
        ImageView  imageView,image2;
        LinearLayout viewCountLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtDetails = itemView.findViewById(R.id.txtDetails);
            imageView = itemView.findViewById(R.id.imageView);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            image2 = itemView.findViewById(R.id.image2);
            txtCount  = itemView.findViewById(R.id.txtCount);
            viewCountLayout = itemView.findViewById(R.id.viewCountLayout);
        }

        public void bind(final int item,  final OnItemClickListener listener) {
        }
    }
    /**
     * Call after the requested page has been added, so the scroll listener may request the next
     * one.
     */
    public void setLoaded() {
        isLoading = false;
    }
    @Override
    public int getItemViewType(int position) {
        // A null entry in the list marks where the progress row goes.
        return newsDetailsResult.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }
    @Override
    public int getItemCount() {
        return newsDetailsResult.size();
    }

    /**
     * Keeps entries whose lowercased district id equals the lowercased constraint exactly, so
     * "AB12" matches "ab12" but not "ab123". Null entries and null ids compare as "", so an empty
     * constraint keeps them.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Per the Filter contract, performFiltering runs on a worker thread and publishResults
            // runs on the main thread.
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<DownloadNewsDetailsResult> list = newsDetailsResult2;

            int count = list.size();
            final ArrayList<DownloadNewsDetailsResult> nlist = new ArrayList<>(count);

            String filterableString ;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i) != null && list.get(i).getDistrictId() != null ? list.get(i).getDistrictId() : "";
                if(filterableString.toLowerCase().equals(filterString))
                nlist.add(list.get(i));
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        /**
         * Swapping the reference and calling notifyDataSetChanged redraws every row, so any
         * position taken before the filter no longer applies.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if(results.values == null){
                newsDetailsResult = new ArrayList<>();
            }else
            newsDetailsResult = (ArrayList<DownloadNewsDetailsResult>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Uses the same exact, case-insensitive match as ItemFilter, but on the getUDISEcode value.
     */
    private class ItemUDSFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<DownloadNewsDetailsResult> list = newsDetailsResult2;

            int count = list.size();
            final ArrayList<DownloadNewsDetailsResult> nlist = new ArrayList<>(count);

            String filterableString ;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i) != null && list.get(i).getUDISEcode() != null ? list.get(i).getUDISEcode() : "";
                if(filterableString.toLowerCase().equals(filterString))
                    nlist.add(list.get(i));
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if(results.values == null){
                newsDetailsResult = new ArrayList<>();
            }else
                newsDetailsResult = (ArrayList<DownloadNewsDetailsResult>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Uses the same exact, case-insensitive match as ItemFilter, but on the state id.
     */
    private class ItemStateFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            String filterString = charSequence.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<DownloadNewsDetailsResult> list = newsDetailsResult2;

            int count = list.size();
            final ArrayList<DownloadNewsDetailsResult> nlist = new ArrayList<>(count);

            String filterableString ;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i) != null && list.get(i).getStateId() != null ? list.get(i).getStateId() : "";
                if(filterableString.toLowerCase().equals(filterString))
                    nlist.add(list.get(i));
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {

            // Like the other filters, this leaves newsDetailsResult2 untouched, so a later filter
            // of any kind starts again from the full list.
            if(results.values == null){
                newsDetailsResult = new ArrayList<>();
            }else
                newsDetailsResult = (ArrayList<DownloadNewsDetailsResult>) results.values;
            notifyDataSetChanged();
        }

    }
}
