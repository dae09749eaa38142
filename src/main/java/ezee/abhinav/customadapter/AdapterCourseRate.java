/*
 * Lists course prices as cards on alternating light gray and gray backgrounds. Each card shows the
 * exam name, subject and optional chapter, and either a free label or the offer and rate amounts.
 * For each position, onBindViewHolder resolves the exam name through two AddCourse lookups and
 * formats the texts. It then calls MyViewHolder.bind so a tap passes the position to the
 * OnItemClickListener from the constructor.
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

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterCourseRate extends RecyclerView.Adapter<AdapterCourseRate.MyViewHolder> {

    ArrayList<CourseRate> courseRates = new ArrayList<>();
    Context context;
    OnItemClickListener listener;

    public AdapterCourseRate(ArrayList<CourseRate> courseRates, Context context, OnItemClickListener listener) {
        this.courseRates = courseRates;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterCourseRate.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.course_rate_item, parent, false);
        return new AdapterCourseRate.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterCourseRate.MyViewHolder holder, int position) {

        CourseRate courseRate = courseRates.get(position);

        // The exam id comes from the class id and exam group, and that id with the same group then
        // gives the display name. Both lookups run on every bind.
        String examid = AddCourse.getExamId(context, courseRate.getClass_id(), courseRate.getExamgroup());
        String examName = AddCourse.getExamName(context, examid, courseRate.getExamgroup());
        // An empty chapter name drops the parenthesized part, giving "exam \n subject" instead of
        // "exam \n subject(chapter)".
        if (courseRate.getChapter_name().equals("")) {
            holder.course_details.setText(examName + " \n " + courseRate.getSubject_name());
        } else {
            holder.course_details.setText(examName + " \n " + courseRate.getSubject_name() + "(" + courseRate.getChapter_name() + ")");
        }
        // Only an offer of exactly "0" counts as free and hides the rate. Any other string,
        // including an empty one, shows both amounts with " Rs" appended.
        if (courseRate.getOffer().equals("0")) {
            holder.txtv_offer.setText(context.getString(R.string.free));
            holder.txtv_rate.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because a recycled holder may still be hidden
            // from an earlier free course.
            holder.txtv_rate.setVisibility(View.VISIBLE);
            holder.txtv_offer.setText("Offer : " + courseRate.getOffer() + " Rs");
            holder.txtv_rate.setText("Rate : " + courseRate.getRate() + " Rs");
        }

        // Even positions are light gray and odd ones gray, so rows 0, 1 and 2 read light gray,
        // gray, light gray.
        if (position % 2 == 0) {
            holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.light_gray));
        } else {
            holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.gray));
        }
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return courseRates.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView course_details, txtv_rate, txtv_offer;
        CardView container;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            course_details = itemView.findViewById(R.id.course_details);
            txtv_rate = itemView.findViewById(R.id.txtv_rate);
            txtv_offer = itemView.findViewById(R.id.txtv_offer);
            container = itemView.findViewById(R.id.container);
        }

        public void bind(final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });
        }
    }
}
