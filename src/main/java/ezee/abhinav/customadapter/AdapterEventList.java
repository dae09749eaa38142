package ezee.abhinav.customadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

/**
 * Lists the calendar events. A tap on the card opens the event (or its attendance in a report),
 * a long press edits it, and the meeting icon opens the event by its server id. Only the
 * authority "1" or the event's own teacher sees the meeting icon outside a report.
 */
public class AdapterEventList extends RecyclerView.Adapter<AdapterEventList.MyViewHolder> {
    ArrayList<Calendar_Events> al_events;
    Activity activity;
    OnItemClickListener onItemClickListener;
    String reg_mobile;
    int authority;
    boolean h_report;
    String groupid;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_title, txtv_date, txtv_teacher;
        ImageView img_meeting;
        CardView container;

        public MyViewHolder(View v) {
            super(v);
            txtv_title = v.findViewById(R.id.txtv_title);
            txtv_date = v.findViewById(R.id.txtv_date);
            txtv_teacher = v.findViewById(R.id.txtv_teacher);
            img_meeting = v.findViewById(R.id.img_meeting);
            container = v.findViewById(R.id.container);
        }
    }

    public AdapterEventList(ArrayList<Calendar_Events> al_events, Activity activity, Activity listener, String reg_mobile,
                            int authority, boolean h_report, String groupid, Activity context) {
        this.al_events = al_events;
        this.activity = activity;
        this.onItemClickListener = (OnItemClickListener) listener;
        this.reg_mobile = reg_mobile;
        this.authority = authority;
        this.h_report = h_report;
        this.groupid = groupid;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_event_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        Calendar_Events event = al_events.get(position);
        holder.txtv_title.setText(event.getTitle());
        holder.txtv_date.setText(event.getStart_date() + " " + event.getStart_time() + " - " + event.getEnd_time());
        holder.txtv_teacher.setText(event.getTeacher_name());
        boolean own = authority == 1 || (event.getTxt_teacher() != null && event.getTxt_teacher().equals(reg_mobile));
        holder.img_meeting.setVisibility(!h_report && own ? View.VISIBLE : View.GONE);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemViewClicked(holder.getAdapterPosition());
            }
        });
        holder.container.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onItemClickListener.onLongClick(holder.getAdapterPosition());
                return true;
            }
        });
        holder.img_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return al_events.size();
    }
}
