/*
 * Binds a day's timetable entries to a RecyclerView, one card per period showing the period
 * number, subject, teacher and a start-to-end time range. onCreateViewHolder inflates the card,
 * and the ViewHolder looks up its four text views once, so onBindViewHolder only fills them from
 * the list entry at the given position.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterDaywiseEvents extends RecyclerView.Adapter<AdapterDaywiseEvents.ViewHolder> {

    private ArrayList<Calendar_Events> al_report;
    Context mContext;


    public AdapterDaywiseEvents(ArrayList<Calendar_Events> al_report, Context mContext) {
        this.al_report = al_report;
        this.mContext = mContext;
    }


    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_daywise_event_report, parent, false);
        return new ViewHolder(itemView);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The other fields are set before the time is parsed; if parsing fails, the time is
        // left blank so a reused holder does not keep the previous row's time.
        try {
            // Periods are numbered from the row position, not from the data: position 0 shows
            // "Period 1" and position 4 shows "Period 5".
            holder.txt_Period.setText("Period " + (position + 1));
            holder.txt_subject.setText(al_report.get(position).getSubject_Name());
            holder.teacher_name.setText(al_report.get(position).getTeacher_name());

            // Both ends go through the same DateUtils call and are joined with a hyphen; an
            // exception from either call skips the setText below and lands in the catch.
            String time = DateUtils.parseTimeTohhmm22_a(al_report.get(position).getStart_time()) + "-" + DateUtils.parseTimeTohhmm22_a(al_report.get(position).getEnd_time());
            holder.txt_time.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
            holder.txt_time.setText("");
        }
    }

    /**
     * Row count follows the list size directly, so an empty list shows no rows.
     */
    public int getItemCount() {
        return al_report.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txt_Period, txt_subject, txt_time, teacher_name;

        public ViewHolder(View view) {
            super(view);
            txt_Period = view.findViewById(R.id.txt_Period);
            txt_subject = view.findViewById(R.id.txt_subject);
            txt_time = view.findViewById(R.id.txt_time);
            teacher_name = view.findViewById(R.id.teacher_name);
        }
    }
}
