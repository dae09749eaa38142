/*
 * Displays a list of trustee records in a RecyclerView, one card per TrusteeBean showing the full
 * name and the designation. The host passes in the list and an OnItemClickListener. Each row's
 * options icon opens a popup menu. Its update entry is forwarded to the listener's
 * onItemViewClicked and its delete entry to onItemClick, both with the row position, so the host
 * performs the actual edit or removal.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterTrustee extends RecyclerView.Adapter<AdapterTrustee.MyViewHolder>
{
    Context context;
    /**
     * Replaced by the constructor's argument by reference, so later changes the host makes to its
     * list appear on the next bind once the adapter is notified.
     */
    ArrayList<TrusteeBean> al_trustee_detail = new ArrayList<>();
    OnItemClickListener listner;
    DBAdapter dbAdapter;

    public AdapterTrustee(Context context, ArrayList<TrusteeBean> al_report, OnItemClickListener listner)
    {
        this.al_trustee_detail = al_report;
        this.context = context;
        dbAdapter = new DBAdapter(context);
        this.listner = listner;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_trustee_details, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull final AdapterTrustee.MyViewHolder holder, final int position)

    {

        // The names are joined with a single space. A null first or last name prints as the text
        // "null" through string concatenation.
        holder.txt_trusteeName.setText(al_trustee_detail.get(position).getFirst_name() + " " + al_trustee_detail.get(position).getLast_name());
        // Appending "" turns the designation into a String, so a null designation shows as "null"
        // instead of reaching setText as null.
        holder.txt_designation.setText(al_trustee_detail.get(position).getDesignation() + "");
        holder.cardview_trusteeDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id=al_trustee_detail.get(position).getId();
                    }
                }
        );

        // The menu callbacks close over the bind-time position, so they report the index the row
        // had when it was last bound.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {


                PopupMenu popup = new PopupMenu(context, holder.textViewOptions);
                popup.inflate(R.menu.update);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

                    public boolean onMenuItemClick(MenuItem item) {
                        int id = item.getItemId();
                        // Menu ids other than update and delete fall through the switch. The click
                        // is still reported as handled because true is returned after it.
                        switch (id) {
                            case R.id.item_update:
                                listner.onItemViewClicked(position);
                                break;
                            case R.id.item_delete:
                                listner.onItemClick(position);
                                break;
                        }
                        return true;

                    }
                });

                popup.show();
            }
        });


    }


    @Override
    public int getItemCount()
    {
        return al_trustee_detail.size();
    }

    /**
     * Looks up the four views of item_trustee_details once per inflated row, so binding a recycled
     * row needs no further findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardview_trusteeDetails;
        TextView txt_trusteeName, txt_designation;
        ImageView textViewOptions;

        public MyViewHolder(View itemView) {
            super(itemView);

            cardview_trusteeDetails = itemView.findViewById(R.id.cardview_trusteeDetails);
            txt_trusteeName = itemView.findViewById(R.id.txt_trusteeName);
            txt_designation = itemView.findViewById(R.id.txt_designation);
            textViewOptions = itemView.findViewById(R.id.textViewOptions);

        }
    }
}
