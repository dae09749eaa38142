/*
 * Shows purchased courses as cards, using each entry only for its course id and fetching the full
 * course rate record from the local database whenever a row is bound. The constructor opens a
 * database handle and reads the registered mobile number once. Every bind then uses both to fill
 * in the subject, exam name, price, image and an action label that depends on whether that number
 * already owns the course. Taps on the label and on the whole card go to the supplied listener
 * with the row position, and the caller decides what each means.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.CourseRate;
import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterStudentCourse extends RecyclerView.Adapter<AdapterStudentCourse.ViewHolder> {
    /**
     * Replaced by the constructor argument, so the caller's own list is what rows read and what
     * getItemCount reports.
     */
    ArrayList<Purchased_Course> PurchsedCourses = new ArrayList<>();
    Context mContext;
    OnItemClickListener listener;
    DBAdapter dbAdapter;
    String userNumber;

    public AdapterStudentCourse(ArrayList<Purchased_Course> PurchsedCourses, Context mContext, OnItemClickListener listener) {
        this.PurchsedCourses = PurchsedCourses;
        this.mContext = mContext;
        this.listener = listener;
        dbAdapter = new DBAdapter(mContext);
        // The handle must be open before getRegistredMobile here and before every query made later
        // in onBindViewHolder.
        dbAdapter.open();
        // Read only once, so the purchase check in each bind always uses the number registered
        // when the adapter was built.
        userNumber = dbAdapter.getRegistredMobile();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Looked up again on every bind. The purchased entry supplies only the course id, and all
        // displayed fields come from this CourseRate.
        CourseRate courseRate = dbAdapter.getCourseRate(PurchsedCourses.get(position).getCourse_id());
        // The exam id is resolved from class id and exam group, then used with the same group to
        // get the name shown under the subject.
        String exam_id = AddCourse.getExamId(mContext, courseRate.getClass_id(), courseRate.getExamgroup());
        String exam_name = AddCourse.getExamName(mContext, exam_id, courseRate.getExamgroup());
        holder.txt_Subject.setText(courseRate.getSubject_name() + " - " + courseRate.getChapter_name());
        holder.desc_text.setText(exam_name);
        // Only an offer of exactly "0" shows the free string and hides the rate. Any other value,
        // for example "499", shows the rs string followed by " 499", with the original rate shown
        // struck through.
        if (courseRate.getOffer().equals("0")) {
            holder.txtv_offer.setText(mContext.getString(R.string.free));
            holder.txtv_rate.setVisibility(View.GONE);
        } else {
            // Set back to visible explicitly because a recycled holder may have been hidden by an
            // earlier free row.
            holder.txtv_rate.setVisibility(View.VISIBLE);
            holder.txtv_offer.setText(mContext.getString(R.string.rs) + " " + courseRate.getOffer());
            holder.txtv_rate.setText(mContext.getString(R.string.rs) + " " + courseRate.getRate() + " ");
            // setPaintFlags replaces the view's paint flags with strike-through alone rather than
            // adding it to the existing ones.
            holder.txtv_rate.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The image is stored as a string and converted here. A null result falls back to the
        // bundled course drawable.
        Bitmap image = AddCourse.StringToBitMap(courseRate.getImage());
        if (image == null) {
            holder.media_image.setImageResource(R.drawable.img_courses);
        } else {
            holder.media_image.setImageBitmap(image);
        }
        // The label depends on whether a purchase record exists for this course's server id and
        // the registered number. Both label texts lead to the same listener call.
        if (dbAdapter.isPurchaseCourseExists(courseRate.getServer_id(), userNumber)) {
            holder.txt_daysRemaining.setText("Course facilities");
        } else {
            holder.txt_daysRemaining.setText("BUY NOW");
        }
        holder.txt_daysRemaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured when this row was bound.
                listener.onItemViewClicked(position);
            }
        });
        // The whole card reports onItemClick, separate from the label's onItemViewClicked.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return PurchsedCourses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Subject, txt_daysRemaining;
        TextView txtv_offer, txtv_rate;
        CardView cardv_viewprofile, cardv_joinMeet, container;
        TextView desc_text;
        ImageView media_image;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_Subject = itemView.findViewById(R.id.txt_Subject);
            txtv_offer = itemView.findViewById(R.id.txtv_offer);
            txtv_rate = itemView.findViewById(R.id.txtv_rate);
            cardv_viewprofile = itemView.findViewById(R.id.cardv_viewprofile);
            desc_text = itemView.findViewById(R.id.desc_text);
            media_image = itemView.findViewById(R.id.media_image);
            cardv_joinMeet = itemView.findViewById(R.id.cardv_joinMeet);
            txt_daysRemaining = itemView.findViewById(R.id.txt_daysRemaining);
        }

        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
