/*
 * Presents staff cards in a RecyclerView, always two rows. Each bound row has its name, mobile
 * number and standard text set to empty, whatever its position. The adapter also holds the trustee
 * list and a DBAdapter built from the context.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterStaffDetails extends RecyclerView.Adapter<AdapterStaffDetails.MyViewHolder> {
    ArrayList<TrusteeBean> al_trustee_detail;
    Context context;
    DBAdapter dbAdapter;

    public AdapterStaffDetails(Context context, ArrayList<TrusteeBean> al_trustee_detail) {
        this.al_trustee_detail = al_trustee_detail;
        this.context = context;
        // The database helper is created here; this constructor does not open it.
        dbAdapter = new DBAdapter(context);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_staff_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        // Setting empty text on every bind clears whatever a recycled row showed before.
        holder.txt_staffNm.setText("");
        holder.txt_staffMobNo.setText("");
        holder.txt_staffStandard.setText("");
    }

    @Override
    public int getItemCount() {
        // The count is the constant 2, independent of al_trustee_detail, so two rows show whether
        // the list is empty, shorter or longer.
        return 2;
    }

    /**
     * Caches the card's child views once per holder so that binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cardview_staffDetails;
        TextView txt_staffNm, txt_staffMobNo, txt_staffStandard;

        public MyViewHolder(View itemView) {
            super(itemView);

            cardview_staffDetails = itemView.findViewById(R.id.cardview_staffDetails);
            txt_staffNm = itemView.findViewById(R.id.txt_staffNm);
            txt_staffMobNo = itemView.findViewById(R.id.txt_staffMobNo);
            txt_staffStandard = itemView.findViewById(R.id.txt_staffStandard);

        }
    }
}
