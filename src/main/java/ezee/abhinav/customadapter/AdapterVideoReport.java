/*
 * Shows a paged list of video reports in a RecyclerView, with a loading footer at the end. A null
 * entry in the list gets a progress-bar row. Every other entry gets a card with the report's id
 * and title and, depending on the v_report mode string, the test-solved count, the view count or
 * both. The constructor attaches a scroll listener only when the RecyclerView already has a
 * LinearLayoutManager. That listener calls onLoadMore once the last visible row is within five of
 * the end, then blocks further calls until setLoaded is invoked. The order must therefore be
 * onLoadMore, then setLoaded after the new data is in place, or no further pages are requested.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.VideoReport;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterVideoReport extends RecyclerView.Adapter {
    public static boolean DOWNLOADED = false;

    /**
     * The view types returned by getItemViewType: 1 for a report card, 0 for the loading footer.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    OnItemClickListener listener;
    Context mContext;
    Activity activity;
    ArrayList<VideoReport> videoReports = new ArrayList<>();


    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    /**
     * Optional. When it is unset, the scroll listener still sets isLoading, so setLoaded is still
     * needed before the check can fire again.
     */
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Starts false. It is set by the scroll listener and cleared only by setLoaded, which prevents
     * repeated onLoadMore calls while a page is pending.
     */
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;
    ArrayList<Boolean> positionArray;
    /**
     * The report mode: "3" shows both counts, "2" only the test-solved count, and "1" only the
     * view count. The constructor always overwrites this default.
     */
    String v_report = "3";


    public AdapterVideoReport(ArrayList<VideoReport> packs, Context mContext, RecyclerView recyclerView, Activity activity, OnItemClickListener listener, String v_report) {
        this.videoReports = packs;
        this.mContext = mContext;
        this.activity = activity;
        this.listener = listener;
        this.v_report = v_report;

        // One false flag per report, sized to the list as it is at construction time.
        positionArray = new ArrayList<>(videoReports.size());

        for (int i = 0; i < videoReports.size(); i++) {
            positionArray.add(false);
        }

        // If no LinearLayoutManager is set on the RecyclerView before this constructor runs, no
        // scroll listener is attached and load-more never fires.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {

            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView
                    .getLayoutManager();

            recyclerView
                    .addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView,
                                               int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);

                            totalItemCount = linearLayoutManager.getItemCount();
                            lastVisibleItem = linearLayoutManager
                                    .findLastVisibleItemPosition();
                            // With 20 items and the last visible position at 15, the test 20 <= 15
                            // + 5 holds and a load is requested. At position 14 it does not,
                            // because 20 <= 19 is false.
                            if (!isLoading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                isLoading = true;
                            }
                        }
                    });
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.videoreport_item, parent, false);

            vh = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.progressbar, parent, false);

            vh = new ProgressViewHolder(v);
        }
        return vh;
    }

    /**
     * Re-arms the scroll check after a page has arrived. Until it is called, scrolling never
     * requests another page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry selects the footer type, and every non-null report gets a card. The
        // footer's position therefore follows wherever a null sits in the list.
        return videoReports.get(position) != null ? VIEW_ITEM
                : VIEW_PROG;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemCount() {
        return videoReports.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {



        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.textVideoId.setText("#" + videoReports.get(position).getV_id());
            // Values other than "1", "2" or "3" change neither view's visibility, so a recycled
            // card keeps the state from its previous bind.
            if (v_report.equals("3"))
            {
                myViewHolder.textTestSolvedCount.setVisibility(View.VISIBLE);
                myViewHolder.textVideoViewCount.setVisibility(View.VISIBLE);
            }
            else if (v_report.equals("2"))
            {

                myViewHolder.textTestSolvedCount.setVisibility(View.VISIBLE);
                myViewHolder.textVideoViewCount.setVisibility(View.GONE);

            }
            else if (v_report.equals("1"))
            {
                myViewHolder.textTestSolvedCount.setVisibility(View.GONE);
                myViewHolder.textVideoViewCount.setVisibility(View.VISIBLE);
            }

            myViewHolder.textTestSolvedCount.setText("Test Solved Count : " +videoReports.get(position).getV_test_result_count());
            myViewHolder.primary_text.setText(videoReports.get(position).getV_title());
            myViewHolder.textVideoViewCount.setText("Video View Count : " + videoReports.get(position).getV_view_count());

            // Backgrounds alternate by adapter position. Positions 0, 2 and so on are white, and
            // odd positions are light gray. Footer rows count toward this parity.
            if (position % 2 == 0) {
                myViewHolder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
            } else {
                myViewHolder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
            }

            // The click listener is set again on every bind, so it reports the position this row
            // was last bound to.
            myViewHolder.bind(position, listener);

        } else {
            ((ProgressViewHolder) holder).progressBar
                    .setIndeterminate(true);
        }

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textVideoId, primary_text, textTestSolvedCount, textVideoViewCount;
        CardView container;

        public MyViewHolder(View itemView) {
            super(itemView);

            textVideoId = itemView.findViewById(R.id.textVideoId);
            primary_text = itemView.findViewById(R.id.primary_text);
            textTestSolvedCount = itemView.findViewById(R.id.textTestSolvedCount);
            textVideoViewCount = itemView.findViewById(R.id.textVideoViewCount);
            container = itemView.findViewById(R.id.container);

        }

        public void bind(final int position, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });

        }
    }



    /**
     * Static because it uses no adapter state. It holds the footer's spinner, which is set to
     * indeterminate when bound.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }


}
