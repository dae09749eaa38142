package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

/**
 * Shows the facility names of one plan as numbered lines, in list order.
 */
public class AdapterFacility extends RecyclerView.Adapter<AdapterFacility.DataHolder> {
    ArrayList<String> facilities;
    Context context;

    public AdapterFacility(ArrayList<String> facilities, Context context) {
        this.facilities = facilities;
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterFacility.DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_facility, parent, false);
        return new AdapterFacility.DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFacility.DataHolder holder, int position) {
        holder.txt_facility.setText((position + 1) + ". " + facilities.get(position));
    }

    @Override
    public int getItemCount() {
        return facilities.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txt_facility;

        public DataHolder(View itemView) {
            super(itemView);
            txt_facility = itemView.findViewById(R.id.txt_facility);
        }
    }
}
