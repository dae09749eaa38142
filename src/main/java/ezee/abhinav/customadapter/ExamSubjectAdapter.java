/*
 * Shows a list of strings in RecyclerView rows, centered and at least three lines tall, and keeps
 * a single highlighted row. Tapping a row reports its position to the OnItemClickListener and
 * records it as the selection. Every row is then redrawn, so only the chosen row carries the
 * layout_bg background.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class ExamSubjectAdapter extends RecyclerView.Adapter<ExamSubjectAdapter.MyViewHolder> {
    private List<String> list1;
    private OnItemClickListener listener ;
    private Context mContext;
    /**
     * Position of the highlighted row. The value -1 means none, so no row is highlighted before
     * the first tap.
     */
    private int mSelected = -1;

    public ExamSubjectAdapter(List<String> list1, OnItemClickListener listener, Context mContext) {
        this.list1 = list1;
        this.listener = listener;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_group_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Log.d("Item",list1.get(position));
        holder.textViewExam.setText(list1.get(position));
        // A minimum of three lines gives short names the same row height as three-line names, and
        // center gravity places the text in the middle of that space.
        holder.textViewExam.setMinLines(3);
        holder.textViewExam.setGravity(Gravity.CENTER);
        if(mSelected==position) {
            // Context.getDrawable(int) needs API 21, so earlier versions fall back to
            // ContextCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Drawable d = mContext.getDrawable(R.drawable.layout_bg);
                holder.layout.setBackground(d);
            } else {
                holder.layout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.layout_bg));
            }
        }else{
            // Resource id 0 removes the background, so a recycled holder loses a highlight from
            // its earlier position.
            holder.layout.setBackgroundResource(0);
        }
        holder.bind(position,listener);


    }

    @Override
    public int getItemCount() {
    return list1.size();
    }
    class MyViewHolder  extends RecyclerView.ViewHolder{
        TextView textViewExam,txt_subjectLevel ;
        LinearLayout layout ;
        MyViewHolder(@NonNull View view) {
            super(view);
            textViewExam = view.findViewById(R.id.txt_examName);
            layout = view.findViewById(R.id.layout);
            txt_subjectLevel = view.findViewById(R.id.txt_subjectLevel);
        }
        /**
         * The listener runs first with the bound position. Then the selection moves, and a full
         * redraw clears the old highlight and paints the new one.
         */
        public void bind(final int pos, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    listener.onItemClick(pos);
                    mSelected=pos;
                    notifyDataSetChanged();
                }
            });
        }
    }

}
