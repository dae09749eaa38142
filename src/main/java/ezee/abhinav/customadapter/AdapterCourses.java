/*
 * Lists courses as cards with subject, chapter, exam name, an image and a price. Courses not
 * created by the registered user also get a button whose label depends on whether that user has
 * already bought the course. The constructor opens a DBAdapter and reads the registered mobile
 * number once. onBindViewHolder reuses that number for the ownership check and the purchase lookup
 * on every row. Taps on the button go to onItemViewClicked and taps elsewhere on the card go to
 * onItemClick, both with the row's position.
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
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterCourses extends RecyclerView.Adapter<AdapterCourses.ViewHolder> {
    ArrayList<CourseRate> PurchsedCourses = new ArrayList<>();
    Context mContext;
    OnItemClickListener listener;
    DBAdapter dbAdapter;
    String mob;

    public AdapterCourses(ArrayList<CourseRate> PurchsedCourses, Context mContext, OnItemClickListener listener) {
        this.PurchsedCourses = PurchsedCourses;
        this.mContext = mContext;
        this.listener = listener;
        dbAdapter = new DBAdapter(mContext);
        // The database is opened before the mobile number is read, and the same open adapter
        // serves isPurchaseCourseExists during binding.
        dbAdapter.open();
        mob = dbAdapter.getRegistredMobile();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        CourseRate courseRate = PurchsedCourses.get(position);
        // The exam id is looked up from the class id and exam group, then turned into the name
        // shown in desc_text.
        String examid = AddCourse.getExamId(mContext, courseRate.getClass_id(), courseRate.getExamgroup());
        String examName = AddCourse.getExamName(mContext, examid, courseRate.getExamgroup());

        holder.txt_Subject.setText(courseRate.getSubject_name() + " - " + courseRate.getChapter_name());
        holder.desc_text.setText(examName);

        // The course image is stored as a string and decoded on each bind. When decoding yields
        // null, the default course drawable is shown.
        Bitmap bmp = AddCourse.StringToBitMap(courseRate.getImage());
        if (bmp == null) {
            holder.media_image.setImageResource(R.drawable.img_courses);
        } else {
            holder.media_image.setImageBitmap(bmp);
        }

        // Only an offer of exactly "0" is treated as free. Any other value shows the currency
        // label with the offer and a struck-through rate beside it.
        if (courseRate.getOffer().equals("0")) {
            holder.txtv_offer.setText(mContext.getString(R.string.free));
            holder.txtv_rate.setVisibility(View.GONE);
        } else {
            holder.txtv_rate.setVisibility(View.VISIBLE);
            holder.txtv_offer.setText(mContext.getString(R.string.rs) + " " + courseRate.getOffer());
            holder.txtv_rate.setText(mContext.getString(R.string.rs) + " " + courseRate.getRate());
            // Strikes through the rate so it reads as the price before the offer.
            holder.txtv_rate.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        }

        // If the course's creator matches the registered mobile, the button is hidden. Otherwise
        // the label is "Course facilities" when a purchase of this server id by that mobile
        // exists, and "BUY NOW" when it does not.
        if (mob.equals(courseRate.getCreated_by())) {
            holder.cardv_joinMeet.setVisibility(View.GONE);

        } else {
            if (dbAdapter.isPurchaseCourseExists(courseRate.getServer_id(), mob)) {
                holder.txt_daysRemaining.setText("Course facilities");
            } else {
                holder.txt_daysRemaining.setText("BUY NOW");
            }
            holder.cardv_joinMeet.setVisibility(View.VISIBLE);
        }

        holder.txt_daysRemaining.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemViewClicked(position);
            }
        });
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return PurchsedCourses.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Subject, txtv_offer, txtv_rate, desc_text, txt_daysRemaining;
        CardView container, cardv_viewprofile, cardv_joinMeet;
        ImageView media_image;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_Subject = itemView.findViewById(R.id.txt_Subject);
            txtv_offer = itemView.findViewById(R.id.txtv_offer);
            txtv_rate = itemView.findViewById(R.id.txtv_rate);
            cardv_viewprofile = itemView.findViewById(R.id.cardv_viewprofile);
            desc_text = itemView.findViewById(R.id.desc_text);
            media_image = itemView.findViewById(R.id.media_image);
            txt_daysRemaining = itemView.findViewById(R.id.txt_daysRemaining);
            cardv_joinMeet = itemView.findViewById(R.id.cardv_joinMeet);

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
