/*
 * Shows scheduled live videos, each with a heading, an optional description, a release time and a
 * remaining-time readout. An edit button appears only when the static editFlag is set. Release
 * date and time are joined into one "date time" string and passed to helpers in TestListAdapter.
 * The remaining-time helper first gets that string reformatted by parseDateToddMMyyyy. Tapping a
 * row reports its position to the listener, and the edit button opens ActivityinsertLiveVideo with
 * the item to edit.
 */
package ezee.abhinav.customadapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Live_Video_Streaming;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.ActivityinsertLiveVideo;
import ezee.abhinav.weltavio.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LiveStreamingAdapter extends RecyclerView.Adapter<LiveStreamingAdapter.ViewHolder> {
    Context context ;

    /**
     * Read only when a ViewHolder is constructed, so it must be set before the list is drawn.
     * Holders already created keep the visibility they got.
     */
    public static boolean  editFlag = false;
    OnItemClickListener listener;
    ArrayList<Live_Video_Streaming> live_video_streamings;
    public LiveStreamingAdapter(Context context,ArrayList<Live_Video_Streaming> live_video_streamings, OnItemClickListener listener) {
       this.live_video_streamings = live_video_streamings;
       this.listener = listener;
       this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_streaming_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Live_Video_Streaming live_video_streaming = live_video_streamings.get(position);
        // Line breaks are removed, so the heading's lines are joined with no separator.
        holder.textViewTitle.setText(live_video_streaming.getHeading().replace("\n",""));
        // An empty description hides its TextView. The else branch must restore VISIBLE because a
        // recycled holder may have been hidden.
        if(live_video_streaming.getDescription().equals(""))
            holder.textViewDescription.setVisibility(View.GONE);
        else {
            holder.textViewDescription.setVisibility(View.VISIBLE);
            holder.textViewDescription.setText(live_video_streaming.getDescription().replace("\n", ""));
        }
        holder.textViewReleaseTime.setText(TestListAdapter.parseDateToHHmm(live_video_streaming.getRealease_Date()+" "+live_video_streaming.getRealease_Time()));
        TestListAdapter.getTimeRemaining(parseDateToddMMyyyy(live_video_streaming.getRealease_Date()+" "+live_video_streaming.getRealease_Time()),holder.textViewReleaseRemainingTime);

        holder.editDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context , ActivityinsertLiveVideo.class);
                // The started activity receives the "editvideo" flag and the item itself. Passing
                // the object through putExtra requires Live_Video_Streaming to be Serializable or
                // Parcelable.
                intent.putExtra("editvideo",true);
                intent.putExtra("livevideostreaming",live_video_streaming);
                context.startActivity(intent);
            }
        });
        holder.bind(position,listener);

    }
    /**
     * Rewrites a 24-hour "yyyy-MM-dd HH:mm:ss" string in 12-hour form with an AM/PM marker and
     * keeps the date part unchanged. For example, a time of 14:05:00 becomes 02:05:00 PM. Both
     * formats use the default locale, so the marker text follows the device. A string that fails
     * to parse is logged and the method returns null.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "yyyy-MM-dd hh:mm:ss a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    @Override
    public int getItemCount() {
        return live_video_streamings.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewTitle ;
        TextView textViewDescription ;
        TextView textViewReleaseRemainingTime ;
        TextView textViewReleaseTime ;
        ImageView editDetails;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewReleaseTime = itemView.findViewById(R.id.textViewReleaseTime);
            textViewTitle = itemView.findViewById(R.id.textViewTitle);
            textViewReleaseRemainingTime = itemView.findViewById(R.id.textViewReleaseRemainingTime);
            textViewDescription = itemView.findViewById(R.id.textViewDescription);
            editDetails=itemView.findViewById(R.id.editDetails);
            // Edit-button visibility is decided once per holder, from editFlag as it is at
            // construction time.
            if(editFlag) {
                editDetails.setVisibility(View.VISIBLE);
            } else {
                editDetails.setVisibility(View.GONE);
            }
        }
        public void bind(final int pos,final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(pos);
                }
            });
        }
    }
}
