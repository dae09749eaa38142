/*
 * Shows one student's attendance for a date across several class settings. Each row is a class
 * setting, and the student is identified by the roll number passed in. Every bind queries the
 * report database for whether attendance was marked for that setting, the class index and
 * division, the student's name and, when needed, a roll-specific status. Class names and
 * attendance type labels come from two string arrays loaded once in the constructor and indexed by
 * values read from the database and the bean.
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

import com.ts.testset.database.ParentRoleReportDb.ParentRoleReportlDatabaseControl;

import ezee.abhinav.AllBeans.Stud_Attend_Bean;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class AdapterStudentPresenty extends RecyclerView.Adapter<AdapterStudentPresenty.DataHolder> {
    Context context;
    String[] class_names;
    List<Stud_Attend_Bean> students;
    String rollno;
    private ParentRoleReportlDatabaseControl dbAdapter;
    String date;
    String[] typex;

    public AdapterStudentPresenty(List<Stud_Attend_Bean> students, Context context, String rollno, ParentRoleReportlDatabaseControl parentRoleReportlDatabaseControl, String date) {
        this.students = students;
        this.rollno = rollno;
        this.context = context;
        this.dbAdapter=parentRoleReportlDatabaseControl;
        this.date=date;
        // Loaded once; both arrays are indexed directly by numbers read at bind time.
        class_names = context.getResources().getStringArray(R.array.custom_class_key);
        typex = context.getResources().getStringArray(R.array.array_attend_type);
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_presenty, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int i) {
        boolean isAttendanceMarked = dbAdapter.isPresent(students.get(i).getClass_setting_id());

        // The class id returned by the database is used directly as an index, so it must fall
        // within custom_class_key.
        String classname = class_names[dbAdapter.getClassId(students.get(i).getClass_setting_id())];
        String division = dbAdapter.getDivision(students.get(i).getClass_setting_id());
        String attendanceType="";

        if (isAttendanceMarked) {
            // Rows with stud_reg_sno "0" show the bean's present text as is. Other rows ask the
            // database for this roll number and the row's attendance type.
            if (students.get(i).getStud_reg_sno().equals("0")) {
                holder.txtv_presenty.setText(students.get(i).getPresent());
            } else {
                String present = dbAdapter.isRollPresent(rollno, students.get(i).getAttendance_type());
                // When the roll lookup returns an empty string, the bean's value is inverted:
                // "Present" shows "Absent", and any other value shows "Present".
                if (!present.equals("")) {
                    holder.txtv_presenty.setText(present);
                }
                else {

                    if (students.get(i).getPresent().equals("Present")){
                            holder.txtv_presenty.setText("Absent");
                    }
                    else {
                            holder.txtv_presenty.setText("Present");
                    }

                }

            }
            // The attendance type is parsed as an index into array_attend_type, and null counts as
            // 0. Index 0 leaves the label empty, while "2" shows the array's third entry. A
            // non-numeric value throws NumberFormatException.
            int position=students.get(i).getAttendance_type() !=null?Integer.parseInt(students.get(i).getAttendance_type()):0;
            if (position!=0){
                attendanceType=typex[position];
            }
        } else {
            // Unmarked rows also get no attendance type label.
            holder.txtv_presenty.setText("Not Uploadded");
        }
        // The same on every row, since it depends only on rollno.
        holder.txtv_student_name.setText(dbAdapter.getName(rollno));
        // Produces class name, a space, the division, then a line break and the type label, which
        // is blank when none applies.
        holder.txtv_student_class.setText(classname + " " + division+" \n "+attendanceType);
        // Even rows are light grey and odd rows white.
        if (i % 2 == 0) holder.container.setBackgroundColor(context.getResources().getColor(R.color.light_gray));
        else holder.container.setBackgroundColor(context.getResources().getColor(R.color.white));
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txtv_presenty, txtv_student_name, txtv_period, txtv_class, txtv_student_class;
        LinearLayout container;

        public DataHolder(@NonNull View itemView) {
            super(itemView);
            txtv_presenty = itemView.findViewById(R.id.txtv_presenty);
            txtv_student_name = itemView.findViewById(R.id.txtv_student_name);
            txtv_period = itemView.findViewById(R.id.txtv_period);
            txtv_class = itemView.findViewById(R.id.txtv_class);
            txtv_student_class = itemView.findViewById(R.id.txtv_student_class);
            container = itemView.findViewById(R.id.container);
        }
    }
}
