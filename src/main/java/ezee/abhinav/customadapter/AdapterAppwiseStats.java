/*
 * Shows usage history rows from UsageStatBean, with the date in one text view and the foreground
 * duration in the other. Taps and long presses forward the row position to the listener passed to
 * the constructor.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TimeBean;
import ezee.abhinav.AllBeans.UsageStatBean;
import ezee.abhinav.General.Utils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterAppwiseStats extends RecyclerView.Adapter<AdapterAppwiseStats.MyViewHolder> {
    Context context;
    ArrayList<UsageStatBean> arrayList;
    DBAdapter dbAdapter;
    OnItemClickListener onItemClickListener;
    public AdapterAppwiseStats(ArrayList<UsageStatBean> arrayList, Context context,OnItemClickListener onItemClickListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        dbAdapter = new DBAdapter(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_app_stats, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Appending "" turns the date into text; a null date shows as "null".
        holder.txtv_date.setText(arrayList.get(position).getDate()+"");
        // A null or non-numeric foreground time is swallowed, leaving the time view blank for this
        // bind. Hours show only when non-zero, e.g. "1h,2m,5s" versus "2m,5s".
        holder.txtv_time.setText("");
        try {
            // Utils turns the millisecond string into a TimeBean whose hour, minute and second
            // parts build the text below.
            TimeBean hms = Utils.convertMilliSecondsToHMmSs(Long.parseLong(arrayList.get(position).getForeground_time_millisec()));
            String durationTime = "";
            if (hms.getHour()!=0){
                durationTime = durationTime+""+hms.getHour()+"h,";
            }
            durationTime = durationTime+""+hms.getMinutes()+"m,"+hms.getSeconds()+"s";
            holder.txtv_time.setText(durationTime);
        }catch (Exception e){}
        holder.bind(position,onItemClickListener);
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

        /**
         * Both listeners are replaced on every bind, so a recycled holder reports the position of
         * its latest row.
         */
        public void bind(final int pos, final OnItemClickListener listener) {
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
                    // Returning false leaves the long press unconsumed, so after onLongClick
                    // Android also delivers the click on release, and the listener then receives
                    // onItemClick for the same position.
                    return false;
                }
            });
        }


    }
}
