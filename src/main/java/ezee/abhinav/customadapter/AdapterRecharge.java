/*
 * Shows wallet recharge records in item_recharge rows, with each RechargeWallet field filling one
 * text view. Only the row's more area forwards clicks, reporting onItemClick with the row position
 * to the OnItemClickListener.
 */
package ezee.abhinav.customadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.RechargeWallet;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterRecharge extends RecyclerView.Adapter<AdapterRecharge.ViewHolder> {
    ArrayList<RechargeWallet> rechargeWalletArrayList;
    OnItemClickListener listener;

    public AdapterRecharge(ArrayList<RechargeWallet> rechargeWalletArrayList, OnItemClickListener listener) {
        this.rechargeWalletArrayList = rechargeWalletArrayList;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recharge, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Fields do not map to views of the same name: the recharge amount goes into txt_Period,
        // the total into txt_time and the used amount into txt_recharge.
        holder.date.setText(rechargeWalletArrayList.get(position).getTransaction_date());
        holder.txt_Period.setText(rechargeWalletArrayList.get(position).getRecharge_amount());
        holder.txt_time.setText(rechargeWalletArrayList.get(position).getTotal_amount());
        holder.txt_recharge.setText(rechargeWalletArrayList.get(position).getUsed_amount());
        holder.txt_billingAmount.setText(rechargeWalletArrayList.get(position).getBilling_amount());
        holder.txt_gst.setText(rechargeWalletArrayList.get(position).getGSTAmount());

        // The click listener is set again on each bind so that it carries this bind's position.
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return rechargeWalletArrayList.size();
    }

    /**
     * The views are found once per created row and are reused by every later bind of that holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView date, txt_Period, txt_time, txt_recharge, txt_billingAmount, txt_gst;
        LinearLayout img_more;

        public ViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.date);
            txt_Period = view.findViewById(R.id.txt_Period);
            txt_recharge = view.findViewById(R.id.txt_recharge);
            txt_time = view.findViewById(R.id.txt_time);
            txt_billingAmount = view.findViewById(R.id.txt_billingAmount);
            txt_gst = view.findViewById(R.id.txt_gst);
            img_more = view.findViewById(R.id.img_more);
        }
        public void bind(final int position)
        {
            img_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });

        }

    }
}
