/*
 * Shows one row per staff mobile number. Each row holds the member's name and a nested list of
 * that member's calendar events, taken from a map keyed by the same number. The name comes from
 * the local database when DBAdapter returns one, and otherwise from the first event's teacher
 * name. The database is opened once in the constructor and queried on every bind. The refresh icon
 * behaves according to the school-report flag, and a tap on the row itself reports onItemClick
 * with the position.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.Calendar_Events;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.ActivityDownloadTestList;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.HashMap;

public class AdapterStaffEventReport extends RecyclerView.Adapter<AdapterStaffEventReport.MyViewHolder> {
    ArrayList<String> staffNumber;
    Context mContext;
    OnItemClickListener listener;
    HashMap<String, ArrayList<Calendar_Events>> listHashMap;
    String udise;
    /**
     * Fixed at construction. When true, refresh opens the results screen directly; when false, the
     * position is handed to the host.
     */
    private final boolean flag_school_report;
    DBAdapter dbAdapter;

    public AdapterStaffEventReport(ArrayList<String> staffNumber, Context mContext, OnItemClickListener listener,
                                   HashMap<String, ArrayList<Calendar_Events>> listHashMap, boolean flag_school_report, String udise) {
        this.staffNumber = staffNumber;
        this.mContext = mContext;
        this.listener = listener;
        this.listHashMap = listHashMap;
        this.udise = udise;
        this.flag_school_report = flag_school_report;
        dbAdapter = new DBAdapter(mContext);
        dbAdapter.open();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_staff_event_details, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each bind gives the nested RecyclerView a new vertical LinearLayoutManager, replacing
        // the one a recycled row had.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(holder.eventRecycler.getContext(), LinearLayoutManager.VERTICAL, false);
        holder.eventRecycler.setLayoutManager(mLayoutManager);
        // Events are looked up by this row's mobile number. A number with no map entry gives null,
        // and in that case neither the name nor the nested list is set.
        ArrayList<Calendar_Events> val = listHashMap.get(staffNumber.get(position));
        // A null result means the database has no name for this number.
        String name = dbAdapter.getTeacherNAme(staffNumber.get(position));
        if (val != null) {
            if (val.size() > 0) {
                if (name == null) {
                    // For example, with no stored name, a first event teacher name "A" and the
                    // number "98", the row shows "A 98".
                    holder.txt_staffNm.setText(val.get(0).getTeacher_name() + " " + staffNumber.get(position));
                } else {
                    holder.txt_staffNm.setText(name + " " + staffNumber.get(position));
                }
                // A new nested adapter is created on each bind over this member's events.
                holder.eventRecycler.setAdapter(new AdpterTeacherWiseEventRepeort(
                        val, mContext));
            } else {

                // With an empty event list only the name is set, and the nested adapter is
                // cleared.
                holder.eventRecycler.setAdapter(null);
                if (name == null) {
                    // With no events and no stored name, only the bare number is shown.
                    holder.txt_staffNm.setText(staffNumber.get(position));
                } else {
                    holder.txt_staffNm.setText(name + " " + staffNumber.get(position));
                }

            }
        }
        // The refresh listener is replaced on each bind so that it uses this row's current
        // position and number.
        holder.img_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag_school_report) {
                    getResult(staffNumber.get(position));
                } else {
                    listener.onItemViewClicked(position);
                }
            }
        });

        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return staffNumber.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_staffNm;
        ImageView img_refresh;
        RecyclerView eventRecycler;

        public MyViewHolder(View itemView) {
            super(itemView);

            txt_staffNm = itemView.findViewById(R.id.txt_staffNm);
            img_refresh = itemView.findViewById(R.id.img_refresh);
            eventRecycler = itemView.findViewById(R.id.eventRecycler);
        }

        /**
         * Replaces the row's click listener so that a tap reports the position this row was last
         * bound to.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(position);
                }
            });
        }

    }

    /**
     * Saves mobno under "mobileno" in EZEETESTPREF. It then starts ActivityDownloadTestList with
     * the number, this adapter's UDISE code, JUMPTORESULT_EXTRA set to 1 and relative_performance
     * set to "0".
     */
    public void getResult(String mobno) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("EZEETESTPREF", Context.MODE_PRIVATE);
        Intent intent = new Intent(mContext, ActivityDownloadTestList.class);
        intent.putExtra("JUMPTORESULT_EXTRA", 1);

        intent.putExtra("ih_mobile_no", mobno);
        intent.putExtra("udise_code", udise);
        intent.putExtra("relative_performance", "0");

        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putString("mobileno", mobno);
        // apply updates the in-memory preferences at once and writes to disk later, so the value
        // is already readable when the activity starts.
        edit.apply();
        mContext.startActivity(intent);
    }
}
