/*
 * Shows Menu entries as an icon with a title and reports the tapped position to an
 * OnItemClickListener. What a tap does is left entirely to the listener.
 */
package ezee.abhinav.customadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Menu;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class GridMenuAdapter extends RecyclerView.Adapter<GridMenuAdapter.MenuViewHolder> {
    /**
     * The empty list is replaced in the constructor by the caller's list, so the adapter shows
     * that same list object.
     */
    ArrayList<Menu> allMenuArray = new ArrayList<Menu>();
    OnItemClickListener listener;
    public GridMenuAdapter(ArrayList<Menu> allMenuArray,OnItemClickListener listener) {
        this.allMenuArray = allMenuArray;
        this.listener =listener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // getIcon must return a drawable resource id, because it is passed to setImageResource.
        holder.ivIcon.setImageResource(allMenuArray.get(position).getIcon());
        holder.tvTitle.setText(allMenuArray.get(position).getName());
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return allMenuArray.size();
    }
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon ;
        TextView tvTitle ;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            ivIcon =itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);

        }
        /**
         * A new listener is set on every bind, so a recycled view reports its newest position.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);

                }
            });
        }
    }


}
