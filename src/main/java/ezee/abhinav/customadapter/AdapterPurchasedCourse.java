/*
 * Lists purchased-course users and lets the screen mark which of them belong to an event or batch,
 * keeping the marks in the static map for_event keyed by each entry's getCreated_by value. The
 * constructor fills the map from the database, using isPurchaseBATCHExists with each server id
 * when a batch id is given and isStudentAssign with the event id otherwise. Each holder owns one
 * OnCheckedChangeListener whose pos is refreshed on every bind, so switch changes are written back
 * under the bound row's key. Because the map is static, its entries outlive the adapter and are
 * shared by all its instances.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Purchased_Course;
import ezee.abhinav.General.DateUtils;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterPurchasedCourse extends RecyclerView.Adapter<AdapterPurchasedCourse.MyViewHolder> {
    ArrayList<Purchased_Course> detailsArrayList = new ArrayList<>();
    Context mContext;
    OnItemClickListener listener;
    /**
     * Entries with the same created_by share one key, so the lookup for the later entry overwrites
     * the earlier one. For example, rows 0 and 3 with equal created_by leave only row 3's result.
     */
    public static HashMap<String,Boolean> for_event= new HashMap<>();
    String    eventId;
    private final DBAdapter adapter;

    public AdapterPurchasedCourse(ArrayList<Purchased_Course> detailsArrayList, Context mContext, OnItemClickListener listener, String eventId, String batchId) {
        this.detailsArrayList = detailsArrayList;
        this.mContext = mContext;
        this.listener = listener;
        this.eventId = eventId;
        adapter=new DBAdapter(mContext) ;
        // The database is open only for the loop below and closed right after it; binding reads
        // the map and does not query the database.
        adapter.open();

        for(int i=0;i<detailsArrayList.size();i++)
        {
            try {
                if(batchId!=null){

                        for_event.put(detailsArrayList.get(i).getCreated_by(),adapter.isPurchaseBATCHExists(batchId,detailsArrayList.get(i).getServer_id()));
                    }
                else
                {

                      for_event.put(detailsArrayList.get(i).getCreated_by(),adapter.isStudentAssign(eventId,detailsArrayList.get(i).getCreated_by()));
                }
            }
            catch (Exception e)
            {
                // A failed lookup counts as not assigned, so that user's switch is shown
                // unchecked.
                for_event.put(detailsArrayList.get(i).getCreated_by(),false);
                e.printStackTrace();
            }
        }
        adapter.close();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_details, parent, false);
        // Each new holder gets its own listener instance, which the holder attaches to its switch
        // once.
        return new MyViewHolder(view,new OnCheckedChangeListener());
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.txtv_amount.setText("Paid Amount :"+detailsArrayList.get(position).getPaid_amount()+" Rs");
        holder.txtv_number.setText(detailsArrayList.get(position).getCreated_by());
        holder.txtv_userName.setText(detailsArrayList.get(position).getUsername());
        holder.txtv_date.setText("Joined on "+DateUtils.parseddMMYToddMMMyyyy(detailsArrayList.get(position).getCreated_date()));
       holder.bind(position);


        // This must run before setChecked below. A change of checked state fires this holder's
        // listener, which writes into for_event at pos, so pos must already point at this row.
        holder.listner.update(holder.getAdapterPosition());
        Boolean value = for_event.get(detailsArrayList.get(position).getCreated_by());
        // A user with no map entry counts as unchecked.
        boolean isChecked = value != null ? value:false;
        if(isChecked)
        {
            // Users already marked get their switch hidden. Unmarked users see it unchecked, and
            // turning it on stores true for them.
            holder.add_toevnt.setChecked(true);
            holder.add_toevnt.setVisibility(View.GONE);

        }
        else
        {
            holder.add_toevnt.setChecked(false);
            holder.add_toevnt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return detailsArrayList.size();
    }

    class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        private int pos;

        public void update(int position) {

            pos = position;
        }



        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            // The new state goes under the created_by of the row that pos points at. For example,
            // switching on row 2 stores true for row 2's created_by.
            for_event.put(detailsArrayList.get(pos).getCreated_by(),b);
        }
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_userName, txtv_number, txtv_date, txtv_amount;
        Switch add_toevnt;
        OnCheckedChangeListener listner;

        public MyViewHolder(View view, OnCheckedChangeListener listner) {
            super(view);
            txtv_userName = view.findViewById(R.id.txtv_userName);
            txtv_number = view.findViewById(R.id.txtv_number);
            txtv_date = view.findViewById(R.id.txtv_date);
            txtv_amount = view.findViewById(R.id.txtv_amount);
           add_toevnt = view.findViewById(R.id.add_toevnt);
           this.listner=listner;
           add_toevnt.setOnCheckedChangeListener(listner);

        }
        /**
         * This sets a row-wide click that reports onItemClick with the position of this bind.
         */
        public void bind(final int position)
        {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });

        }

        }
}
