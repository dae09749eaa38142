/*
 * Binds a list of BatchBean entries to batch_item cards in a RecyclerView and reports taps back
 * through an OnItemClickListener. Each card shows either prices or start and end dates, a green or
 * red activity dot, and an alternating background. A tap on the join card calls onItemClick, and a
 * long press on the whole row calls onLongClick, both with the position the row was bound at.
 */
package ezee.abhinav.weltavio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.BatchBean;
import ezee.abhinav.Interface.OnItemClickListener;

import java.util.ArrayList;

public class AdapterBatches extends RecyclerView.Adapter<AdapterBatches.MyViewHolder> {
    /**
     * The list reference is stored as given, so changes to it appear only after the adapter is
     * notified.
     */
    ArrayList<BatchBean> courseRateArrayList;
    Context mContext;
    OnItemClickListener listener;

    public AdapterBatches(ArrayList<BatchBean> exam_course_obj_arrayList, Context mContext, OnItemClickListener listener) {
        this.courseRateArrayList = exam_course_obj_arrayList;
        this.mContext = mContext;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.batch_item, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        BatchBean obj = courseRateArrayList.get(position);



        // If either the offer or the rate is empty, the two price fields show start and end dates
        // instead; otherwise the start date is added under the name and both prices show in
        // rupees.
        if (obj.getOffer().equals("") || obj.getRate().equals("")) {
            holder.course_details.setText( obj.getName());
            holder.txtv_offer.setText("Start : "+ obj.getStart_date());
            holder.txtv_rate.setText("End : "+ obj.getEnd_date());
        }else {
            holder.course_details.setText( obj.getName() + "\nStart Date: " + obj.getStart_date());
            holder.txtv_offer.setText("Offer : " + obj.getOffer()+" Rs");
            holder.txtv_rate.setText("Rate : " + obj.getRate()+" Rs");

        }


        // Only an active value of exactly "1" gives the green dot; any other value shows red.
        if(obj.getActive().equals("1")){
            holder.img_active.setImageResource(R.drawable.circle_green_small);
        }else{
            holder.img_active.setImageResource(R.drawable.circle_red_small);
        }


// Even positions get light gray and odd ones gray, so rows 0, 2 and 4 alternate with rows 1, 3 and
// 5.
if(position%2==0){
    holder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_gray));

}else {
    holder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.gray));

}
        // Set again on every bind, so a recycled holder reports its new position instead of the
        // old one.
        holder.cardv_joinMeet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listener.onItemClick(position);
            }
        });

        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return courseRateArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView course_details, txtv_rate, txtv_offer;
        CardView container, cardv_joinMeet;
        ImageView img_active;

        public MyViewHolder(View itemView) {
            super(itemView);
            course_details = itemView.findViewById(R.id.course_details);
            txtv_rate = itemView.findViewById(R.id.txtv_rate);
            txtv_offer = itemView.findViewById(R.id.txtv_offer);
            container = itemView.findViewById(R.id.container);
            cardv_joinMeet = itemView.findViewById(R.id.cardv_joinMeet);
            img_active = itemView.findViewById(R.id.img_active);

        }

        /**
         * Attaches the long-press handler with the position captured at bind time;
         * onBindViewHolder calls it on every bind.
         */
        public void bind(final int position) {


            // Returns false, so the long press is reported as not consumed after the listener
            // runs.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onLongClick(position);

                    return false;
                }
            });
        }
    }
}
