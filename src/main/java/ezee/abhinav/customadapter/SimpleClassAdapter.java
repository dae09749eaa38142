/*
 * Shows a horizontal-style list of class names with "Standard" removed from each. Tapping an item
 * reports its position to the OnItemClickListener and then highlights that item alone. mSelected
 * holds the highlighted position, -1 meaning none. Each tap redraws every item so the previous
 * highlight is cleared.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class SimpleClassAdapter extends RecyclerView.Adapter<SimpleClassAdapter.MyViewHolder> {
    private List<String> list1;
    private OnItemClickListener listener;
    private Context mContext;
    private int mSelected = -1 ;

    public SimpleClassAdapter(List<String> list1, OnItemClickListener onItemClick, Context context) {
        this.list1 = list1;
        this.listener = onItemClick;
        this.mContext=context;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_class_layout, parent, false);
        return new MyViewHolder(view);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Log.d("Item",list1.get(position));
        // Every occurrence of "Standard" is removed and the spaces around it are kept. For
        // example, "Standard 10" becomes " 10".
        holder.textViewExam.setText(list1.get(position).replace("Standard",""));
        // Holders are recycled, so unselected rows must reset their background to 0. Otherwise
        // they would keep an orange highlight from an earlier item.
        if(mSelected==position)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {holder.layout.setBackground(mContext.getDrawable(R.drawable.rounded_rectangle_orange));}
            else
            {holder.layout.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.rounded_rectangle_orange));
            }
        }
        else
        {
            holder.layout.setBackgroundResource(0);

        }

        holder.bind(position, listener);
    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textViewExam;
        LinearLayout layout;
        MyViewHolder(View itemView) {
            super(itemView);
            textViewExam = itemView.findViewById(R.id.txt_examName);
            layout=itemView.findViewById(R.id.layout);


        }

        /**
         * The position is captured when the holder is bound. A tap first notifies the listener,
         * then stores the selection and redraws all items so only the tapped one turns orange.
         */
        public void bind(final int pos, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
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
