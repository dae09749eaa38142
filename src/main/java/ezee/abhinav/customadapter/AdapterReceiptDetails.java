/*
 * Sets up a RecyclerView over a list of ReceiptDetails, inflating one item_receipt_details row per
 * entry. The holder finds the user name, number, date and amount text views once, when the row is
 * created.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.ReceiptDetails;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterReceiptDetails extends RecyclerView.Adapter<AdapterReceiptDetails.MyViewHolder> {
    /**
     * The empty list set here is replaced by the constructor argument, and the row count follows
     * that argument's size.
     */
    ArrayList<ReceiptDetails> detailsArrayList = new ArrayList<>();
    Context mContext;

    public AdapterReceiptDetails(ArrayList<ReceiptDetails> detailsArrayList, Context mContext) {
        this.detailsArrayList = detailsArrayList;
        this.mContext = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the context given to the constructor, not the parent's context.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_receipt_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return detailsArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_userName, txtv_number, txtv_date, txtv_amount;

        public MyViewHolder(View view) {
            super(view);
            txtv_userName = view.findViewById(R.id.txtv_userName);
            txtv_number = view.findViewById(R.id.txtv_number);
            txtv_date = view.findViewById(R.id.txtv_date);
            txtv_amount = view.findViewById(R.id.txtv_amount);
        }
    }
}
