/*
 * Lists children by name and mobile number, and forwards taps and long presses on a row to an
 * OnItemClickListener with that row's position. onBindViewHolder writes the two text fields from
 * the ParentBean at the position. It then hands the position and the listener to
 * MyViewHolder.bind, which installs both handlers on the row view.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.ParentBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterChildStat extends RecyclerView.Adapter<AdapterChildStat.MyViewHolder> {
    ArrayList<ParentBean> arrayList;
    Context context;
    /**
     * One listener is shared by every row, and each handler calls it with the position captured
     * when that row was bound.
     */
    OnItemClickListener onItemClickListener;DBAdapter dbAdapter;

    public AdapterChildStat(ArrayList<ParentBean> arrayList, Context context, OnItemClickListener onItemClickListener) {
        this.arrayList = arrayList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;

        dbAdapter = new DBAdapter(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_child_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Concatenating with an empty string converts the value to text, so a null name or number
        // shows as "null" instead of failing.
        holder.txtv_child_name.setText("" + arrayList.get(position).getChild_name());
        holder.txtv_child_number.setText("" + arrayList.get(position).getChild_mobNo());


        holder.bind(position, onItemClickListener);


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtv_child_name, txtv_child_number;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txtv_child_name = itemView.findViewById(R.id.txtv_child_name);
            txtv_child_number = itemView.findViewById(R.id.txtv_child_number);
        }

        /**
         * Both handlers are replaced on each bind, so a recycled row view reports only the
         * position it was most recently bound to.
         */
        public void bind(final int pos, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(pos);
                    // Returning true consumes the long press, so no ordinary click follows it
                    // and onItemClick does not run after onLongClick.
                    return true;
                }
            });
        }
    }
}
