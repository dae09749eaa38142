/*
 * Shows one card per SubjectWiseCount, giving the subject name, its per-week count and today's
 * count on alternating white and light gray backgrounds. The constructor stores the list and
 * class_Id and opens a DBAdapter. Binding reads only the list entry at the row position.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.SubjectWiseCount;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterSubjectWiseEventReport  extends RecyclerView.Adapter<AdapterSubjectWiseEventReport.MyViewHolder> {
    Context context;
    ArrayList<SubjectWiseCount> subjectWiseCountArrayList;
    DBAdapter dbAdapter;
    String class_Id;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title;
        CardView container;



        public MyViewHolder(View v) {
            super(v);


            txt_title = v.findViewById(R.id.txt_title);
            container = v.findViewById(R.id.container);


        }

        public void bind(final int pos) {

        }
    }

    public AdapterSubjectWiseEventReport(ArrayList<SubjectWiseCount> subjectWiseCountArrayList,
                                         Context context, String class_Id) {
        this.subjectWiseCountArrayList = subjectWiseCountArrayList;
        this.context = context;
        this.class_Id = class_Id;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();

    }


    @Override
    public AdapterSubjectWiseEventReport.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_event_report, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdapterSubjectWiseEventReport.MyViewHolder holder, final int position) {

        // Any exception while filling the row, such as a position past the end of the list, is
        // caught and printed, and the recycled view keeps whatever text and colour it last showed.
        try {

            final SubjectWiseCount subjectWiseCount = subjectWiseCountArrayList.get(position);

            String subjectName = subjectWiseCount.getSubjectName();

            // The line break puts both counts on a second line; subject "Maths" with 5 per week
            // and 1 today reads "Subject Name :Maths", then "Per Week Count 5,  Todays Count: 1".
            holder.txt_title.setText("Subject Name :"+subjectName+" \nPer Week Count "+subjectWiseCount.getPerWeekCount()+
                    ",  Todays Count: "+subjectWiseCount.getSubjectCount());

            // alternate row colours
            if (position % 2 == 0) {
                // Even positions are white and odd ones light gray, so position 0 is white and
                // position 3 is light gray. Both branches set a colour because the card may be
                // recycled from a row of the other parity.
                holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            }
            else {
                holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.light_gray));
            }


            if (position >= 2) {

                holder.bind(position);
            }
        }
            catch (Exception e) {
                e.printStackTrace();
            }
        }


    @Override
    public int getItemCount() {
        return subjectWiseCountArrayList.size();
    }

}
