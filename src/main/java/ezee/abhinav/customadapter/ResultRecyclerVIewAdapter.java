/*
 * Binds the same per-question result rows as ResultAdapter, but for RecyclerView: each row shows
 * the question number and the answer, coloured by status. There is no fallback, so every item's
 * question must be a decimal integer string.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.weltavio.R;
import ezee.app.model.DetailResult;

import java.util.List;

public class ResultRecyclerVIewAdapter extends RecyclerView.Adapter<ResultRecyclerVIewAdapter.ViewHolder> {

    List<DetailResult> fileList;
    Context context;
    public ResultRecyclerVIewAdapter(List<DetailResult>  fileList,Context context) {
        this.fileList=fileList;
        this.context=context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_result_list, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {




            // A non-numeric question makes parseInt throw out of onBindViewHolder; valid input
            // such as "03" displays as "3".
            int question=Integer.parseInt(fileList.get(position).getQuestion());

        holder.question.setText(String.valueOf(question));
        holder.answer.setText(fileList.get(position).getAnswer());

        // Status strings must match exactly: "Correct" gives green, "Incorrect" gives red and any
        // other value gives black. A colour is always set, so a recycled holder loses its old one.
        if (fileList.get(position).getStatus().equals("Correct")){
            holder.answer.setTextColor(Color.parseColor("#008000"));
        }else if(fileList.get(position).getStatus().equals("Incorrect")){
            holder.answer.setTextColor(Color.parseColor("#ff0000"));
        }else {
            holder.answer.setTextColor(Color.parseColor("#000000"));
        }






    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView question;
        public TextView answer;

        public ViewHolder(View v) {
            super(v);

            question= v.findViewById(R.id.test1);
            answer = v.findViewById(R.id.test2);
        }
    }
}
