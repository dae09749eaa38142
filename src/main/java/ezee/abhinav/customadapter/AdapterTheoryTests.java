/*
 * Lists theory tests as numbered cards whose action label depends on whether the active test
 * belongs to the registered user. The constructor opens a DBAdapter, which onBindViewHolder
 * queries on every bind. A tap on the card goes to onItemViewClicked, while bind sends taps and
 * long presses on the rest of the row to onItemClick and onLongClick, all with the bound position.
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

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TestDefinationBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterTheoryTests extends RecyclerView.Adapter<AdapterTheoryTests.DataHolder> {
    Context context;
    OnItemClickListener listener;
    DBAdapter dbAdapter;
    ArrayList<TestDefinationBean> instituteBeans;

    public AdapterTheoryTests(ArrayList<TestDefinationBean> instituteBeans, Context context, OnItemClickListener listener) {
        this.instituteBeans = instituteBeans;
        this.context = context;
        this.listener = listener;
        dbAdapter = new DBAdapter(context);
        dbAdapter.open();
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_theory_test2, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, final int position) {

        // Numbering starts at 1, so position 0 shows "1. " before the exam name.
        holder.add_title.setText((position + 1) + ". " + instituteBeans.get(position).getExam_name());


        // the test owner edits or views the test, others solve it
        if (dbAdapter.getActiveTestExamMobileNumber().equals(dbAdapter.getRegistredUserNo())) {

            // The owner check above reads both numbers from the database on each bind, and neither
            // depends on the row, so every row gets the same kind of label; the active test's
            // number must not be null for equals. For the owner, getAttachpdf of 1 gives "View
            // Test" and any other value gives "Add Questions".
            if (instituteBeans.get(position).getAttachpdf() == 1)
                holder.txt_view.setText("View Test");
            else
                holder.txt_view.setText("Add Questions");
        } else {

            holder.txt_view.setText("Solve Test");
        }


        // The card handles taps on its own area, so these reach onItemViewClicked, and taps
        // elsewhere in the row reach the item view listener set in bind.
        holder.cardv_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemViewClicked(position);
            }
        });

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return instituteBeans.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {

        TextView txt_view, add_title;
        CardView cardv_view;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            add_title = itemView.findViewById(R.id.add_title);
            cardv_view = itemView.findViewById(R.id.cardv_view);
            txt_view = itemView.findViewById(R.id.txt_view);
        }

        /**
         * Called on every bind, so both listeners are replaced and carry the row's current
         * position rather than the one from an earlier binding.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(position);
                    // Returning true consumes the long press, so lifting the finger
                    // afterwards does not fire the click listener and onItemClick.
                    return true;
                }
            });
        }
    }
}
