/*
 * Lists institutes as colored cards and reports taps by position. onBindViewHolder sets the name
 * and picks the card color from the bean's active status. bind then attaches a click listener to
 * the card that passes the row position to the caller's OnItemClickListener, which maps it back
 * into the same list.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.ParentRoleReportBean.AddInstituteBeans;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterInstituteList extends RecyclerView.Adapter<AdapterInstituteList.DataHolder> {
    ArrayList<AddInstituteBeans> instituteBeans;
    Context context;
    OnItemClickListener listener;

    public AdapterInstituteList(ArrayList<AddInstituteBeans> instituteBeans, Context context, OnItemClickListener listener) {
        this.instituteBeans = instituteBeans;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AdapterInstituteList.DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_institute, parent, false);
        return new AdapterInstituteList.DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterInstituteList.DataHolder holder, int position) {
        holder.txt_institute_name.setText(instituteBeans.get(position).getInstituteName());
        // Exactly "active" gives colorPrimary, and any other status, including null, gives
        // lightgreen. The null check comes first because equals is called on the status itself.
        // Every path sets a color, so a recycled card drops the previous row's color.
        if (instituteBeans.get(position).getActiveStatus() != null) {
            if (instituteBeans.get(position).getActiveStatus().equals("active")) {
                holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.lightgreen));
            }
        } else {
            holder.container.setCardBackgroundColor(context.getResources().getColor(R.color.lightgreen));
        }

        holder.bind(position, listener);
    }

    @Override
    public int getItemCount() {
        return instituteBeans.size();
    }


    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txt_institute_name;
        CardView container;

        public DataHolder(View itemView) {
            super(itemView);
            txt_institute_name = itemView.findViewById(R.id.txt_institute_name);
            container = itemView.findViewById(R.id.container);
        }

        /**
         * Sets a new listener on every bind, replacing the one from the holder's previous row, so
         * a tap reports the position this holder was last bound to.
         */
        public void bind(final int position, final OnItemClickListener listener) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(position);
                }
            });
        }
    }
}
