/*
 * Shows students as simple rows of full name and class id, binding straight from the given list
 * without any database access.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.StudentRegistration;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterStudentList extends RecyclerView.Adapter<AdapterStudentList.DataHolder> {
    Context context;
    /**
     * Held by reference from the constructor; its size is the item count and each index maps
     * directly to a row.
     */
    ArrayList<StudentRegistration> studentRegistrations;
    OnItemClickListener listener;

    public AdapterStudentList(ArrayList<StudentRegistration> studentRegistrations, Context context,OnItemClickListener listener) {
        this.studentRegistrations = studentRegistrations;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context, with attachToRoot false so the RecyclerView
        // adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_student, parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int i) {
        // First and last names are joined with one space.
        holder.txt_studentName.setText(studentRegistrations.get(i).getFirst_name()+" "+studentRegistrations.get(i).getLast_name());
        // The class id is shown as stored, not mapped to a class name.
        holder.txt_studentStd.setText(studentRegistrations.get(i).getClassid());
        holder.bind(i,listener);
    }

    @Override
    public int getItemCount() {
        return studentRegistrations.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder{
        TextView txt_studentName,txt_studentStd;
        public DataHolder(@NonNull View itemView) {
            super(itemView);
            txt_studentName = itemView.findViewById(R.id.txt_studentName);
            txt_studentStd = itemView.findViewById(R.id.txt_studentStd);
        }

        public void bind(int i, OnItemClickListener listener) {
        }
    }
}
