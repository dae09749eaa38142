/*
 * Shows one card per school in a RecyclerView, with the institute name, the UDISE code and a popup
 * menu of reports for that school. Some menu items call back to the host through
 * OnItemClickListener. Others call the SetNumber callback with a flag. The rest start a report
 * activity directly, passing the school's UDISE code as an extra. The item count, the bound text
 * and the menu actions all index al_trustee_detail by position, so the list has to stay in step
 * with what the RecyclerView has been told.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.TrusteeBean;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.ActivitClassWiseReport;
import ezee.abhinav.weltavio.ActivityEventList;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterSchoolList extends RecyclerView.Adapter<AdapterSchoolList.MyViewHolder> {
    ArrayList<TrusteeBean> al_trustee_detail;
    Context context;
    OnItemClickListener listener;
    /**
     * Host callback that receives the position and a flag for the result and teacher-wise menu
     * items.
     */
    SetNumber list;

    public AdapterSchoolList(Context context, ArrayList<TrusteeBean> al_trustee_detail, OnItemClickListener listener, SetNumber list) {
        this.al_trustee_detail = al_trustee_detail;
        this.context = context;
        this.listener = listener;
        this.list = list;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent without attaching it, so the layout's root
        // parameters apply while the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(context).inflate(
                R.layout.item_school_details, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Concatenating with an empty string turns any value into text; a null name shows as the
        // word "null".
        holder.txt_instName.setText("" + al_trustee_detail.get(position).getInstitute_name());
        holder.txt_udisecode.setText(al_trustee_detail.get(position).getUdise_code() + "");


        // The options listener is replaced on every bind, so the popup acts on the position this
        // row was last bound to.
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap and anchored to the options icon.
                PopupMenu popup = new PopupMenu(context, holder.textViewOptions);
                //inflating menu from xml resource
                popup.inflate(R.menu.school_report);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Student, staff and event reports map to onItemViewClicked, onLongClick
                        // and onItemClick. Result and teacher-wise both call setNumber, with true
                        // for result and false for teacher-wise. Unmatched ids do nothing, and
                        // true is returned every time to mark the click as handled.
                        switch (item.getItemId()) {
                            case R.id.item_studReport:
                                listener.onItemViewClicked(position);
                                break;
                            case R.id.item_staffReport:
                                listener.onLongClick(position);
                                break;
                            case R.id.item_classwise_report:
                                classWiseReport(position);
                                break;
                            case R.id.item_attaindance_Report:
                                viewAttaindance(position);
                                break;
                            case R.id.item_result:
                                list.setNumber(position,true);
                                break;
                            case R.id.item_teacherwise:
                                list.setNumber(position,false);
                                break;
                            case R.id.item_event_report:
                                listener.onItemClick(position);
                                break;
                        }
                        return true;
                    }
                });
                //displaying the popup
                popup.show();
            }
        });

        holder.bind(position);

    }

    /**
     * Opens the class-wise report for the school at this position and passes its UDISE code under
     * "udise_code".
     */
    private void classWiseReport(int position) {
        context.startActivity(new Intent(context, ActivitClassWiseReport.class)
                .putExtra("udise_code", al_trustee_detail.get(position).getUdise_code()));
    }

    /**
     * Opens ActivityEventList with the "report" extra set to true, together with the school's
     * UDISE code.
     */
    private void viewAttaindance(int position) {
        context.startActivity(new Intent(context, ActivityEventList.class)
                .putExtra("report",true)
                .putExtra("udise_code", al_trustee_detail.get(position).getUdise_code()));
    }

    @Override
    public int getItemCount() {
        return al_trustee_detail.size();
    }

    /**
     * Looks up the card's child views once when the holder is created, so binding needs no
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        CardView cardview_schoolDetails;
        TextView txt_instName, txt_instMobNo, txt_udisecode;
        ImageView textViewOptions;

        public MyViewHolder(View itemView) {
            super(itemView);

            cardview_schoolDetails = itemView.findViewById(R.id.cardview_schoolDetails);
            txt_instName = itemView.findViewById(R.id.txt_instName);
            txt_instMobNo = itemView.findViewById(R.id.txt_instMobNo);
            txt_udisecode = itemView.findViewById(R.id.txt_udisecode);
            textViewOptions = itemView.findViewById(R.id.textViewOptions);

        }

        public void bind(int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

    /**
     * Implemented by the host. isResult is true when the result item is chosen and false when the
     * teacher-wise item is chosen.
     */
    public interface SetNumber {
        void setNumber(int position, boolean isResult);
    }
}
