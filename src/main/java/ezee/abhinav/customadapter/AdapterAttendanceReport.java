/*
 * Shows a list of attendance records as rows, each with a date and an attendance value, on
 * alternating white and light gray backgrounds. RecyclerView calls onCreateViewHolder to inflate
 * adapter_attendance_report, and MyViewHolder looks up its views once. onBindViewHolder then fills
 * those views from the record at the given position. The constructor keeps a reference to the list
 * it is given, so getItemCount reports that list's current size.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.ParentRoleReportBean.StudentAttaindance;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterAttendanceReport extends RecyclerView.Adapter<AdapterAttendanceReport.MyViewHolder> {


    ArrayList<StudentAttaindance> arrayList;
    Context context;
    DBAdapter dbAdapter;

    public AdapterAttendanceReport(ArrayList<StudentAttaindance> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;

        dbAdapter = new DBAdapter(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_attendance_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        dbAdapter.open();
        // Appending an empty string turns the date value into text whatever its type, and a null
        // value shows as the word "null".
        holder.txtv_date.setText(arrayList.get(position).getAttendence_date() + "");
         holder.txtv_attendance.setText(arrayList.get(position).getAttendence() + "");

        // Even positions are white and odd positions light gray, so rows 0, 1 and 2 read white,
        // light gray, white. Both branches set a color because a recycled row would otherwise keep
        // the color from its previous position.
        if (position % 2 == 0) {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_date, txtv_type, txtv_attendance;
        public LinearLayout container;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtv_date = itemView.findViewById(R.id.txtv_date);
            txtv_type = itemView.findViewById(R.id.txtv_type);
            txtv_attendance = itemView.findViewById(R.id.txtv_attendance);
            container = itemView.findViewById(R.id.container);

        }
    }
}
