/*
 * Shows one row per ChildStatBean, writing the child name and child number into two text views. It
 * inflates the same layout_app_stats layout as AdapterAppwiseStats, so the views keep their date
 * and time ids even though they hold other data here.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ChildStatBean;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterAppStats extends RecyclerView.Adapter<AdapterAppStats.MyViewHolder> {
    Context context;
    ArrayList<ChildStatBean> arrayList;
    DBAdapter dbAdapter;
    public AdapterAppStats(ArrayList<ChildStatBean> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_stats, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Appending "" turns any value into text before setText; a null value shows as the text
        // "null".
        holder.txtv_date.setText(arrayList.get(position).getChild_name()+"");
        holder.txtv_time.setText(arrayList.get(position).getChild_number()+"");
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_date,txtv_time;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtv_date = itemView.findViewById(R.id.txtv_date);
            txtv_time = itemView.findViewById(R.id.txtv_time);
        }


    }
}
