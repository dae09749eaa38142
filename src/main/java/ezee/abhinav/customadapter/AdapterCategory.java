/*
 * Shows a list of strings as tappable cards, one heading per entry, with cards alternating between
 * white and light gray. onBindViewHolder sets the text and color for a position and then calls
 * MyViewHolder.bind. bind attaches a click handler that passes that position to the
 * OnItemClickListener supplied to the constructor.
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
import ezee.abhinav.weltavio.R;

import java.util.List;

public class AdapterCategory extends RecyclerView.Adapter<AdapterCategory.MyViewHolder> {

    List<String> category;
    OnItemClickListener listener;
    Context mContext;

    public AdapterCategory(List<String> category, OnItemClickListener listener, Context mContext) {
        this.category = category;
        this.listener = listener;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.txtv_heading.setText(category.get(position));

        // Position 0 is white, 1 light gray, 2 white, and so on. Setting both cases keeps a
        // recycled card from carrying over its old color.
        if (position % 2 == 0) {
            holder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.container.setCardBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
        }
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return category.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView container;
        TextView txtv_heading;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            txtv_heading = itemView.findViewById(R.id.txtv_heading);

        }

        /**
         * The handler is set again on every bind, replacing the one from the holder's previous
         * position, so a tap reports the position this row was last bound to.
         */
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
