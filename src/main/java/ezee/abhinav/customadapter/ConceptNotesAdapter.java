package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Concept_Notes;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

/**
 * Concept notes rows (heading and details); a null entry is the loading row. Scrolling near the
 * end asks the load-more listener for the next notes.
 */
public class ConceptNotesAdapter extends RecyclerView.Adapter {

    ArrayList<Concept_Notes> results;
    Context mContext;
    Activity activity;
    OnItemClickListener listener;

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;

    public ConceptNotesAdapter(ArrayList<Concept_Notes> results, Context mContext, RecyclerView recyclerView, Activity activity, OnItemClickListener listener) {
        this.results = results;
        this.mContext = mContext;
        this.activity = activity;
        this.listener = listener;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.concept_notes_item, parent, false);
            return new MyViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.progressbar, parent, false);
        return new PersonalResultadapter.ProgressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            Concept_Notes notes = results.get(position);
            ((MyViewHolder) holder).txtNotesHeading.setText(notes.getNotesHeading());
            ((MyViewHolder) holder).txtNotesDetails.setText(notes.getNotesDetails());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        } else {
            ((PersonalResultadapter.ProgressViewHolder) holder).progressBar.setIndeterminate(true);
        }
    }

    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemViewType(int position) {
        return results.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtNotesHeading, txtNotesDetails;

        public MyViewHolder(View view) {
            super(view);
            txtNotesHeading = view.findViewById(R.id.txtNotesHeading);
            txtNotesDetails = view.findViewById(R.id.txtNotesDetails);
        }
    }
}
