/*
 * Shows video-view attendance entries in a RecyclerView, one card per VideoViewPresentyBean, with
 * the user name, the created date reformatted by DateUtils and the time. Cards alternate white and
 * light gray by position.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.VideoViewPresentyBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class VideoViewPresentyRecycclerView extends RecyclerView.Adapter<VideoViewPresentyRecycclerView.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list object, so the adapter reads the
     * caller's list directly.
     */
    ArrayList<VideoViewPresentyBean>videoViewPresenty=new ArrayList<>();
    Context context;



    public VideoViewPresentyRecycclerView(ArrayList<VideoViewPresentyBean> videoViewPresenty, Context context) {
        this.videoViewPresenty = videoViewPresenty;
        this.context=context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.video_view_item,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        VideoViewPresentyBean bean=videoViewPresenty.get(position);
        holder.txtv_userNamer.setText(bean.getUserName());
        // The created date is passed through DateUtils.parseYddMMToddMMMyyyy and shown after a "
        // Date : " prefix.
        holder.txtv_userDate.setText(" Date : "+ DateUtils.parseYddMMToddMMMyyyy(bean.getCreatedDate()));
        holder.txtv_videoEndTime.setText(" Time : "+ bean.getTime());

        // Even positions are white and odd ones light gray; both branches set a color, so a
        // recycled card never keeps a stale stripe.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }
    }

    @Override
    public int getItemCount() {
        return videoViewPresenty.size();
    }

    /**
     * Holds the lookups from video_view_item. The container id must be a CardView in that layout,
     * or the assignment throws ClassCastException.
     */
    public class  MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_userNamer, txtv_videoStartTime,txtv_videoEndTime,txtv_userDate;
        CardView container ;
        public MyViewHolder(View itemView) {
            super(itemView);
            txtv_userNamer = itemView.findViewById(R.id.txtv_userNamer);
            txtv_videoStartTime = itemView.findViewById(R.id.txtv_videoStartTime);
            txtv_videoEndTime = itemView.findViewById(R.id.txtv_videoEndTime);
            txtv_userDate=itemView.findViewById(R.id.txtv_userDate);
            container = itemView.findViewById(R.id.container);
        }
    }
}
