package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

/**
 * Five parallel lists describe one exam each, matched by index.
 */
public class AdapterExamList extends RecyclerView.Adapter<AdapterExamList.DataHolder> {
    ArrayList<String> examList;
    ArrayList<String> list_pic;
    ArrayList<String> exam_date;
    ArrayList<String> exam_time;
    ArrayList<String> exam_fun_name;
    private Context context;

    public AdapterExamList(ArrayList<String> examList, ArrayList<String> list_pic, ArrayList<String> exam_date, ArrayList<String> exam_time, ArrayList<String> exam_fun_name, Context context) {
        this.examList = examList;
        this.list_pic = list_pic;
        this.exam_date = exam_date;
        this.exam_time = exam_time;
        this.exam_fun_name = exam_fun_name;
        this.context = context;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_examlist, parent, false);
        return new DataHolder(v);
    }

    @Override
    public void onBindViewHolder(DataHolder holder, int position) {
        holder.txtExamName.setText(examList.get(position));
        holder.txtExamDate.setText(exam_date.get(position));
        holder.txtExamTime.setText(exam_time.get(position));
        holder.txtFunName.setText(exam_fun_name.get(position));
    }

    @Override
    public int getItemCount() {
        return examList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txtExamName, txtExamDate, txtExamTime, txtFunName;

        public DataHolder(View itemView) {
            super(itemView);
            txtExamName = itemView.findViewById(R.id.txt_examName);
            txtExamDate = itemView.findViewById(R.id.txt_examDate);
            txtExamTime = itemView.findViewById(R.id.txt_examTime);
            txtFunName = itemView.findViewById(R.id.txt_funName);
        }
    }
}
