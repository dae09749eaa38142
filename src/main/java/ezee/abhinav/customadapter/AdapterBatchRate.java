/*
 * Lists batches as cards. Each card shows either the batch's offer and rate or its daily time
 * window and end date, plus a green or red dot for the active flag, and the card colors alternate.
 * onBindViewHolder reads the BatchBean at the position and picks the text layout from whether both
 * offer and rate are filled. It then calls MyViewHolder.bind, which passes taps and long presses,
 * with the row's position, to the OnItemClickListener given to the constructor.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterBatchRate extends RecyclerView.Adapter<AdapterBatchRate.MyViewHolder> {

    ArrayList<BatchBean> courseRateArrayList;
    Context mContext;
    OnItemClickListener listener;

    public AdapterBatchRate(ArrayList<BatchBean> courseRateArrayList, Context mContext, OnItemClickListener listener) {
        this.courseRateArrayList = courseRateArrayList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.batch_rate_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        BatchBean courseRate = courseRateArrayList.get(position);

        // Both strings must be non-empty for the price branch. For example, an offer of "500" with
        // an empty rate falls to the else branch and shows the schedule instead.
        if (!courseRate.getOffer().equals("") && !courseRate.getRate().equals("")) {
            holder.course_details.setText(courseRate.getName() + "\nStart Date: " + courseRate.getStart_date());
            holder.txtv_offer.setText("Offer : " + courseRate.getOffer() + " Rs");
            holder.txtv_rate.setText("Rate : " + courseRate.getRate() + " Rs");
            // The rate view is made visible again because a recycled holder may have been hidden
            // by the else branch for an earlier batch.
            holder.txtv_rate.setVisibility(View.VISIBLE);
        } else {
            holder.course_details.setText(courseRate.getName());
            // Start and end times are each formatted by DateUtils and joined with a hyphen. The
            // result is followed by " Until " and the formatted end date.
            String startTime = DateUtils.parseTimeTohhmm22_a(courseRate.getStartTime());
            String endTime = DateUtils.parseTimeTohhmm22_a(courseRate.getEndTime());
            String endTimewithStarttime = startTime + "-" + endTime;
            String endDate = DateUtils.parseYddMMToddMMMyyyy(courseRate.getEnd_date());
            holder.txtv_offer.setText(endTimewithStarttime + " Until " + endDate);
            holder.txtv_rate.setVisibility(View.GONE);

        }
        // Only the exact string "1" counts as active; "0", an empty string or any other value
        // shows the red dot.
        if (courseRate.getActive().equals("1")) {
            holder.img_active.setImageResource(R.drawable.circle_green_small);
        } else {
            holder.img_active.setImageResource(R.drawable.circle_red_small);
        }

        if (position % 2 == 0) {
            holder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
        } else {
            holder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.gray));
        }
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return courseRateArrayList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView course_details, txtv_rate, txtv_offer;
        CardView container;
        ImageView img_active;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            course_details = itemView.findViewById(R.id.course_details);
            txtv_rate = itemView.findViewById(R.id.txtv_rate);
            txtv_offer = itemView.findViewById(R.id.txtv_offer);
            container = itemView.findViewById(R.id.container);
            img_active = itemView.findViewById(R.id.img_active);

        }

        /**
         * pos is the position at binding time, and both listeners are replaced on every bind so a
         * recycled row reports its new position.
         */
        public void bind(final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(pos);
                    // Returning false leaves the long press unconsumed, so releasing it also
                    // delivers an ordinary click and onItemClick runs after onLongClick.
                    return false;
                }
            });
        }
    }
}
