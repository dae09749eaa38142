/*
 * Backs a RecyclerView of TheoryQuestionAnswers, where each non-null entry gets an item row from
 * the question-answer layout and each null entry gets a progress-bar row. A scroll listener,
 * attached only when the view uses a LinearLayoutManager, calls the registered OnLoadMoreListener
 * once the end draws near and then waits for setLoaded before calling again. The list is held by
 * reference, so rows the caller adds appear once the caller notifies the adapter.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.TheoryQuestionAnswers;
import ezee.abhinav.Interface.OnLoadMoreListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class QuestionAnswerAdapter  extends RecyclerView.Adapter {
    ArrayList<TheoryQuestionAnswers> theoryQuestionAnswerses = new ArrayList<>();
    Context mContext;

    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    /**
     * Set by the scroll listener and cleared only by setLoaded; while true no further load-more is
     * requested.
     */
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;

    /**
     * The passed list becomes the adapter's data without a copy, and the scroll listener is
     * attached here, so the layout manager must already be set.
     */
    public QuestionAnswerAdapter(ArrayList<TheoryQuestionAnswers> time, Context mContext, RecyclerView recyclerView) {
        this.theoryQuestionAnswerses   = time;
        this.mContext=mContext;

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
                            // With 12 items and last visible position 7, 12 <= 7 + 5, so load-more
                            // fires, and not again until setLoaded clears isLoading.
                            if (!isLoading
                                    && totalItemCount <= (lastVisibleItem + visibleThreshold) ) {
                                // End has been reached
                                if (onLoadMoreListener != null) {
                                    onLoadMoreListener.onLoadMore();
                                }
                                // Set whether or not a listener is registered, so a listener added
                                // later still waits for setLoaded.
                                isLoading = true;
                            }

                        }
                    });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        // The view type from getItemViewType decides the layout: item card or spinner.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.question_answer_item, parent, false);
            viewHolder = new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.progressbar, parent, false);

            viewHolder = new ProgressViewHolder(v);
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries stand for the loading row.
        return theoryQuestionAnswerses.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Allows load-more again once the owner has appended the next page.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        return theoryQuestionAnswerses.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View view) {
            super(view);
        }
    }
    // ViewHolder for progressbar
    public class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
            // Looks up the bar by id inside the spinner layout.
            progressBar = v.findViewById(R.id.progressBar1);
        }
    }
}
