package ezee.abhinav.customadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

/**
 * Lists the event report titles; a tap hands the position to the listener.
 */
public class AdapterEventReport extends RecyclerView.Adapter<AdapterEventReport.MyViewHolder> {
    ArrayList<String> eventReportTitle;
    Activity activity;
    OnItemClickListener onItemClickListener;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_title;
        CardView container;

        public MyViewHolder(View v) {
            super(v);
            txt_title = v.findViewById(R.id.txt_title);
            container = v.findViewById(R.id.container);
        }
    }

    public AdapterEventReport(ArrayList<String> eventReportTitle, Activity activity, Activity listener) {
        this.eventReportTitle = eventReportTitle;
        this.activity = activity;
        this.onItemClickListener = (OnItemClickListener) listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_event_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.txt_title.setText(eventReportTitle.get(position));
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return eventReportTitle.size();
    }
}
