/*
 * Lists tracked children with name, area and coordinates, and gives each row two tap targets: the
 * ask-location text and the row itself. onBindViewHolder fills the texts from the ChildTracking at
 * the position and attaches the ask-location handler. It then calls MyViewHolder.bind for the row
 * handler. Both handlers report the same position to the OnItemClickListener, through different
 * methods.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.ChildTracking;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterChildTracking extends RecyclerView.Adapter<AdapterChildTracking.MyViewHolder> {

    ArrayList<ChildTracking> al_parent_detail;
    Context context;
    OnItemClickListener listener;
    public AdapterChildTracking(ArrayList<ChildTracking> al_parent_detail, Context context, OnItemClickListener listener) {
        this.al_parent_detail=al_parent_detail;
        this.context=context;
        this.listener=listener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's, so that
        // context decides the theme applied to the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_child_tracking, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        holder.txt_childName.setText(al_parent_detail.get(position).getChild_name());
        holder.txt_Area.setText(al_parent_detail.get(position).getArea_name());
        // Latitude and longitude are joined in parentheses with a comma and no space. For example,
        // latitude 12.5 and longitude 77.1 read "(12.5,77.1)".
        holder.txt_lat_long.setText("(" + al_parent_detail.get(position).getLatitute()
                + "," + al_parent_detail.get(position).getLongitute() + ")");

        // A tap on the ask-location text goes to onItemViewClicked, while a tap elsewhere on the
        // row goes to onItemClick from bind. This lets the listener tell the two apart.
        holder.txt_ask_lcation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemViewClicked(position);
            }
        });
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return al_parent_detail.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
         TextView txt_childName, txt_Area,txt_lat_long,txt_ask_lcation;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_childName = itemView.findViewById(R.id.txt_childName);
            txt_Area = itemView.findViewById(R.id.txt_Area);
            txt_lat_long = itemView.findViewById(R.id.txt_lat_long);
            txt_ask_lcation = itemView.findViewById(R.id.txt_ask_lcation);
        }
        public void bind(final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });
        }
    }

}
