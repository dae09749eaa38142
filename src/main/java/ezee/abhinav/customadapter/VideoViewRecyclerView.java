/*
 * Shows a list of video view records in a RecyclerView, one card per record with the user name,
 * the start time turned into a readable date, and the watched time in seconds. Rows alternate
 * between white and light gray by position. Tapping a row passes its adapter position to the
 * OnItemClickListener given to the constructor. The adapter reads from the same list object the
 * caller passes in, so the caller must notify the adapter after changing that list.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.VideoViewTime;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class VideoViewRecyclerView extends RecyclerView.Adapter<VideoViewRecyclerView.MyViewHolder> {
    /**
     * The empty list is replaced by the constructor argument, so it only matters if that argument
     * is null.
     */
    ArrayList<VideoViewTime> videoViewTimes = new ArrayList<>();
    Context context;
    OnItemClickListener listener;


    public VideoViewRecyclerView(ArrayList<VideoViewTime> videoViewTimes, Context context, OnItemClickListener listener) {
        this.videoViewTimes = videoViewTimes;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the card gets the parent's layout params, but with attachToRoot
        // false, because RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_view_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        VideoViewTime videoViewTime = videoViewTimes.get(position);

        //update the view
        holder.txtv_userNamer.setText(videoViewTime.getUsername());
        holder.txtv_userDate.setText(DateUtils.parseYddMMTimeToddMMMyyyy(videoViewTime.getStarttime()));
        // The end time is shown as is, so an end time of 30 shows as " Watched Time 30 s", with a
        // leading space.
        holder.txtv_videoEndTime.setText(" Watched Time " + videoViewTime.getEndtime() +" s");

        // alternate row colours
        if (position % 2 == 0)
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        else
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));

        // Each bind replaces the card's click listener, so a reused holder reports the position of
        // the row it now shows.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return videoViewTimes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_userNamer, txtv_videoStartTime, txtv_videoEndTime, txtv_userDate;
        CardView container;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            txtv_userNamer = itemView.findViewById(R.id.txtv_userNamer);
            txtv_videoStartTime = itemView.findViewById(R.id.txtv_videoStartTime);
            txtv_videoEndTime = itemView.findViewById(R.id.txtv_videoEndTime);
            txtv_userDate = itemView.findViewById(R.id.txtv_userDate);

            container = itemView.findViewById(R.id.container);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is the one captured at bind time, not looked up again when the
                    // click happens.
                    listener.onItemClick(position);
                }
            });

        }
    }
}
