/*
 * Shows event attendance records in a RecyclerView as striped rows, each with the user's name and
 * a date taken from the start time. The adapter keeps the caller's list, onCreateViewHolder
 * inflates the row with the parent's context, and MyViewHolder looks up the row's views once, so
 * onBindViewHolder only sets text, visibility and background.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.DownloadEventAttaindeceResult_;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterEventAttendanceReport extends RecyclerView.Adapter<AdapterEventAttendanceReport.MyViewHolder> {

    ArrayList<DownloadEventAttaindeceResult_> videoViewTimes = new ArrayList<DownloadEventAttaindeceResult_>();
    Context context;
    public AdapterEventAttendanceReport(ArrayList<DownloadEventAttaindeceResult_> videoViewTimes, Context context) {

        this.videoViewTimes = videoViewTimes;
        this.context = context;
     }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_view_item, parent, false);
         return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {


        DownloadEventAttaindeceResult_ videoViewTime=videoViewTimes.get(position);

         holder.txtv_userNamer.setText(videoViewTime.getUserName());
         // Only the start time feeds the row; it is passed through DateUtils and shown as the date
         // text.
         holder.txtv_userDate.setText(DateUtils.parseYddMMTime2ToddMMMyyyy(videoViewTime.getStartTime()));


         // The end-time view is hidden on every bind, so a row shows only a name and a date
         // whatever a recycled holder showed before.
         holder.txtv_videoEndTime.setVisibility(View.GONE);

        // Background alternates by position parity: position 0 is white, 1 light gray, 2 white
        // again. Both branches set a color, so a recycled row never keeps its previous stripe.
        if(position%2==0)
        {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        else
        {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }
    }

    @Override
    public int getItemCount() {
        return videoViewTimes.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        TextView txtv_userNamer,txtv_videoStartTime, txtv_videoEndTime, txtv_userDate;
        CardView container;

        public MyViewHolder(View view) {
            super(view);

            txtv_userNamer=view.findViewById(R.id.txtv_userNamer);
            txtv_videoStartTime=view.findViewById(R.id.txtv_videoStartTime);
            txtv_videoEndTime=view.findViewById(R.id.txtv_videoEndTime);
            txtv_userDate=view.findViewById(R.id.txtv_userDate);

            container=view.findViewById(R.id.container);

        }
    }
}
