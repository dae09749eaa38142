/*
 * Shows fee receipts as rows built from six parallel string lists: date, receipt, amount, total
 * fees, reminder and remark. Row i takes element i from each list. The row count comes from the
 * date list alone, so all six lists must line up index by index.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterFeesList extends RecyclerView.Adapter<AdapterFeesList.DataHolder> {

    ArrayList<String> dateList;
    ArrayList<String> receiptList;
    ArrayList<String> amountList;
    ArrayList<String> totalFeesList;
    ArrayList<String> reminderList;
    ArrayList<String> remarkList;

    private Context context;


    /**
     * Each list must hold at least as many entries as dateList. Otherwise binding the last rows
     * throws IndexOutOfBoundsException from get.
     */
    public AdapterFeesList(ArrayList<String> dateList, ArrayList<String> receiptList, ArrayList<String> amountList, ArrayList<String> totalFeesList, ArrayList<String> reminderList, ArrayList<String> remarkList, Context context) {
        this.dateList = dateList;
        this.receiptList = receiptList;
        this.amountList = amountList;
        this.totalFeesList = totalFeesList;
        this.reminderList = reminderList;
        this.remarkList = remarkList;
        this.context = context;
    }

    @Override
    public DataHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the adapter's context rather than the parent's. attachToRoot is false
        // because RecyclerView adds the view itself.
        View listItem = LayoutInflater.from(context).inflate(R.layout.adapter_feeslist, viewGroup, false);
        return new DataHolder(listItem);
    }

    @Override
    public void onBindViewHolder(DataHolder dataHolder, int i) {
        dataHolder.txtdate1.setText(dateList.get(i));
        dataHolder.txtReceipt.setText(receiptList.get(i));
        dataHolder.txtAmount.setText(amountList.get(i));
        dataHolder.txtTotalFees.setText(totalFeesList.get(i));
        dataHolder.txtReminder.setText(reminderList.get(i));
        dataHolder.txtRemark.setText(remarkList.get(i));

    }

    @Override
    public int getItemCount() {
        // Only dateList sets the count. An empty dateList shows no rows even if the other lists
        // have entries.
        return dateList.size();
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView txtdate1;
        TextView txtReceipt;
        TextView txtAmount;
        TextView txtTotalFees;
        TextView txtReminder;
        TextView txtRemark;

        // create constructor to get widget reference

        public DataHolder(View itemView) {
            super(itemView);
            txtdate1 = itemView.findViewById(R.id.txt_Date);
            txtReceipt = itemView.findViewById(R.id.txt_Receipt);
            txtAmount = itemView.findViewById(R.id.txt_Amount);
            txtTotalFees = itemView.findViewById(R.id.txt_TotalFees);
            txtReminder = itemView.findViewById(R.id.txt_Reminderdate);
            txtRemark = itemView.findViewById(R.id.txt_Remark);


        }
    }
}
