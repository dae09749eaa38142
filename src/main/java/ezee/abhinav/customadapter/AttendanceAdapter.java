package ezee.abhinav.customadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Stud_Attend_Bean;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

/**
 * Shows one row per attendance record of the chosen day: its date, its type and the absent count
 * out of the total.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.MyViewHolder> {

    Activity activity;
    ArrayList<Stud_Attend_Bean> arrayList;

    public AttendanceAdapter(Activity activity, ArrayList<Stud_Attend_Bean> arrayList) {
        this.activity = activity;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.adapter_attendance_report, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Stud_Attend_Bean bean = arrayList.get(position);
        holder.txtv_date.setText(bean.getAttendance_date() + "");
        holder.txtv_type.setText(bean.getAttendance_type() + "");
        holder.txtv_attendance.setText(bean.getAbsent_count() + "/" + bean.getTotal_count());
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
