/*
 * Lists named links, each with a text label and a logo image. Taps and long presses on a row go to
 * an OnItemClickListener along with the row's index. onBindViewHolder fills the row and then calls
 * bind, which installs new click handlers each time, so a recycled view reports its new position.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.GeovUrlBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterGovList extends RecyclerView.Adapter<AdapterGovList.MyViewHolder> {

    private ArrayList<GeovUrlBean> list1 = new ArrayList<>();
    private OnItemClickListener listener;
    private Context mContext;

    public AdapterGovList(ArrayList<GeovUrlBean> list1, OnItemClickListener listener,Context context) {
        this.list1 = list1;
        this.listener = listener;
        this.mContext = mContext;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.url_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.contactname.setText(list1.get(position).getName());
        // getImg must return a drawable resource id, because it is passed straight to
        // setImageResource.
        holder.img_logo.setImageResource(list1.get(position).getImg());
        holder.bind(position, listener);
    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contactname;
        ImageView img_logo;

        MyViewHolder(View view) {
            super(view);
            contactname = view.findViewById(R.id.contactname);
            img_logo = view.findViewById(R.id.img_logo);

        }

        /**
         * pos is captured when the row is bound, so if items move without a rebind, taps report
         * the old index. The listener must be non-null, because both handlers call it without a
         * check.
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
                    // Returning true consumes the long press, so releasing the finger does not
                    // also deliver a click.
                    return true;
                }
            });
        }
    }
}
