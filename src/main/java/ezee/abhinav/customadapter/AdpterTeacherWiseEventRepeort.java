/*
 * Shows a list of Calendar_Events as period rows. Each row has a period number, the subject, a
 * start-end time range, and a class name with its section. Times are formatted through
 * DateUtils.parseTimeTohhmm22_a. The class name is looked up through
 * ActivityTeacherWiseEventDOwnload.getClassName using the row's class id and the adapter's
 * context.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.weltavio.ActivityTeacherWiseEventDOwnload;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdpterTeacherWiseEventRepeort extends RecyclerView.Adapter<AdpterTeacherWiseEventRepeort.ViewHolder> {
    private ArrayList<Calendar_Events> al_report = new ArrayList<>();
    Context mContext;


    public AdpterTeacherWiseEventRepeort(ArrayList<Calendar_Events> al_report, Context mContext) {
        this.al_report = al_report;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public AdpterTeacherWiseEventRepeort.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_event_report, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AdpterTeacherWiseEventRepeort.ViewHolder holder, int position)
    {

        // Both ends pass through the same formatter and are joined by a hyphen, giving
        // "start-end".
        String time= DateUtils.parseTimeTohhmm22_a(al_report.get(position).getStart_time())+"-"+DateUtils.parseTimeTohhmm22_a(al_report.get(position).getEnd_time());
        // The number comes from the list position, not from the event. Position 0 is "Period 1"
        // and position 4 is "Period 5", so the order of al_report decides the numbering.
        holder.txt_Period.setText("Period "+(position+1));
        holder.txt_subject.setText(al_report.get(position).getSubject_Name());
        holder.txt_time.setText(time);
        // The teacher_name view receives the looked-up class name followed by the section in
        // parentheses. A class named X with section A gives "X(A)".
        holder.teacher_name.setText(ActivityTeacherWiseEventDOwnload.getClassName(mContext,al_report.get(position).getClass_id())+"("+al_report.get(position).getSection()+")");
        // setTextSize with a bare number uses scaled pixels. All four views are reset to 16 on
        // every bind.
        holder.txt_Period.setTextSize(16);
        holder.txt_subject.setTextSize(16);
        holder.txt_time.setTextSize(16);
        holder.teacher_name.setTextSize(16);



    }




    @Override
    public int getItemCount() {
        return al_report.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView txt_Period,txt_subject,txt_time,teacher_name;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_Period=itemView.findViewById(R.id.txt_Period);
            txt_subject=itemView.findViewById(R.id.txt_subject);
            txt_time=itemView.findViewById(R.id.txt_time);
            teacher_name=itemView.findViewById(R.id.teacher_name);
        }
    }
}
