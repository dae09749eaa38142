/*
 * Lists registered students with one switch per row, and what the switch means depends on whether
 * an event id was given. Without an event it shows and sets the student's installation or verified
 * status. With an event it shows and sets whether the student is assigned to that event. State
 * lives in three public static maps keyed by mobile number: the constructor seeds them, and each
 * holder's checked-change listener updates them. Their contents are therefore shared by every
 * instance and outlive the adapter. The authority level decides which rows show the mobile number,
 * the switch and the options menu. The menu's delete entry removes the student through a service
 * and then drops the row.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.StudentRegistrationDetails;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.Services.DeleteSTudent;
import ezee.abhinav.weltavio.AddCourse;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdapterStudentDetails extends RecyclerView.Adapter<AdapterStudentDetails.ViewHolder> {
    List<StudentRegistrationDetails> al_student_data = new ArrayList<StudentRegistrationDetails>();
    /**
     * True when the student's is_verified is "1". Filled only when there is no event id.
     */
    public static HashMap<String, Boolean> update_imei = new HashMap<>();
    /**
     * Whether the student is assigned to eventId according to the database. Set to false when that
     * lookup throws.
     */
    public static HashMap<String, Boolean> for_event = new HashMap<>();
    /**
     * With type "0" every student starts true and then follows the switch. Otherwise every student
     * starts false and changes only for students not already assigned to the event.
     */
    public static HashMap<String, Boolean> for_event_Changed = new HashMap<>();
    OnItemClickListener listener;
    Context mContext;
    private String eventId;
    /**
     * Compared only with 1 and 3 in onBindViewHolder. Any other value hides the mobile number,
     * switch and menu.
     */
    int authority;
    private String type;
    DBAdapter adapter;

    public AdapterStudentDetails(List<StudentRegistrationDetails> al_student_data, OnItemClickListener listener,
                                 Context mContext, String eventId, int authority, String type) {
        this.al_student_data = al_student_data;
        this.listener = listener;
        this.mContext = mContext;
        this.authority = authority;
        this.eventId = eventId;
        this.type = type;
        adapter = new DBAdapter(mContext);
        adapter.open();
        // Seeds the maps for every row before any bind, so switches open in their stored state.
        // Entries are only added or overwritten here, never removed. Duplicate mobile numbers
        // share one entry, and the later row wins.
        for (int i = 0; i < al_student_data.size(); i++) {
            if (eventId == null) {
                update_imei.put(al_student_data.get(i).getMobileNo(),
                        al_student_data.get(i).getIs_verified() != null && al_student_data.get(i).getIs_verified().equals("1"));
            } else {
                try {
                    for_event.put(al_student_data.get(i).getMobileNo(), adapter.isStudentAssign(eventId, al_student_data.get(i).getMobileNo()));
                } catch (Exception e) {
                    for_event.put(al_student_data.get(i).getMobileNo(), false);
                    e.printStackTrace();
                }
                // When an event id is given, type must be non-null because equals is called on it.
                if (type.equals("0")) {
                    for_event_Changed.put(al_student_data.get(i).getMobileNo(), true);
                } else {
                    for_event_Changed.put(al_student_data.get(i).getMobileNo(), false);
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_student_records, parent, false);
        // Each holder gets its own listener, which remembers the position that holder was last
        // bound to.
        return new ViewHolder(view, new OnCheckedChangeListener());
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.txtv_name.setText(al_student_data.get(position).getFirstName() + " " + al_student_data.get(position).getLastName());
        holder.txtv_mobilenumber.setText(al_student_data.get(position).getMobileNo());
        // The number shows only for authority 1 with no event, or for authority 3, whose later
        // check overrides any earlier hide.
        if (authority == 1) {
            if (eventId == null) {
                holder.txtv_mobilenumber.setVisibility(View.VISIBLE);
            } else {
                holder.txtv_mobilenumber.setVisibility(View.GONE);
            }
        } else {
            holder.txtv_mobilenumber.setVisibility(View.GONE);
        }

        if (al_student_data.get(position).getEMailId() != null) {
            // An empty email shows "Not Available". A null email skips setting the text.
            String emailId = al_student_data.get(position).getEMailId().equals("") ? "Not Available" : al_student_data.get(position).getEMailId();
            holder.txtv_emailId.setText(emailId);
        }
        // Without an event the email row is hidden; with an event the installation row is hidden.
        if (eventId == null) {
            holder.mailid.setVisibility(View.GONE);
        } else {
            holder.studentinstallation.setVisibility(View.GONE);
        }
        if (authority == 3) {
            holder.txtv_mobilenumber.setVisibility(View.VISIBLE);
        }
        if (al_student_data.get(position).getExamId() != null) {
            holder.imgSchool.setVisibility(View.VISIBLE);
            // The exam name uses the group id stored with the registration in the database.
            String std = AddCourse.getExamName(mContext, al_student_data.get(position).getExamId(), adapter.getGroupIdReg());
            holder.txtv_std.setText(std);
        } else {
            holder.imgSchool.setVisibility(View.GONE);
        }
        if (position % 2 == 0) {
            holder.Container.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.Container.setBackgroundColor(mContext.getResources().getColor(R.color.light_gray));
        }

        // Only authority 1 can toggle the switch or open the options menu.
        if (authority == 1) {
            holder.updateImei.setVisibility(View.VISIBLE);
            holder.textViewOptions.setVisibility(View.VISIBLE);
        } else {
            holder.updateImei.setVisibility(View.GONE);
            holder.textViewOptions.setVisibility(View.GONE);
        }
        // This must run before setChecked below. setChecked fires onCheckedChanged when the state
        // changes, and the listener writes the map, and possibly the database, for whatever
        // position it holds. For example, binding row 4 (stored true) onto a holder showing false
        // fires the callback with pos 4 and true.
        holder.listner.update(holder.getAdapterPosition());
        if (eventId == null) {
            // A missing map entry shows as unchecked.
            boolean status = update_imei.get(al_student_data.get(position).getMobileNo()) != null ? update_imei.get(al_student_data.get(position).getMobileNo()) : false;
            holder.updateImei.setChecked(status);
        } else {
            boolean status = for_event.get(al_student_data.get(position).getMobileNo()) != null ? for_event.get(al_student_data.get(position).getMobileNo()) : false;
            holder.updateImei.setChecked(status);
        }
        // The last row gets 20 px top and 55 px bottom padding. Other rows are reset to zero
        // because holders are reused.
        if (position == al_student_data.size() - 1) {
            holder.Container.setPadding(0, 20, 0, 55);
        } else {
            holder.Container.setPadding(0, 0, 0, 0);
        }
        holder.textViewOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(mContext, holder.textViewOptions);
                popup.inflate(R.menu.update);
                // The update item is removed, so of the two only delete is handled below.
                popup.getMenu().removeItem(R.id.item_update);
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.item_delete) {
                            deleteMenu(position);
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
     * Deletion is requested by mobile number. Only the success callback removes the row and
     * refreshes the list; failure leaves the list as it was.
     */
    private void deleteMenu(final int position) {
        DeleteSTudent deleteSTudent = new DeleteSTudent(new DeleteSTudent.OnDeleteSTudent() {
            @Override
            public void onDeleteSTudentSuccessFully() {
                al_student_data.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onDeleteSTudentFailed() {

            }
        }, mContext);
        deleteSTudent.deleteCourse(al_student_data.get(position).getMobileNo());
    }

    @Override
    public int getItemCount() {
        return al_student_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtv_name, txtv_mobilenumber, txtv_std;
        ImageView imgSchool, textViewOptions;
        Switch updateImei;
        TextView txtv_emailId;
        OnCheckedChangeListener listner;
        CardView Container;
        LinearLayout mailid, studentinstallation;

        public ViewHolder(@NonNull View itemView, OnCheckedChangeListener listner) {
            super(itemView);
            txtv_name = itemView.findViewById(R.id.txtv_name);
            txtv_mobilenumber = itemView.findViewById(R.id.txtv_mobilenumber);
            txtv_std = itemView.findViewById(R.id.txtv_std);
            Container = itemView.findViewById(R.id.Container);
            imgSchool = itemView.findViewById(R.id.imgSchool);
            updateImei = itemView.findViewById(R.id.updateImei);
            txtv_emailId = itemView.findViewById(R.id.txtv_emailId);
            textViewOptions = itemView.findViewById(R.id.textViewOptions);
            mailid = itemView.findViewById(R.id.mailid);
            studentinstallation = itemView.findViewById(R.id.studentinstallation);
            this.listner = listner;
            updateImei.setOnCheckedChangeListener(listner);
        }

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
     * Shared by a holder across rebinds; onCheckedChanged acts on pos as last set by update.
     */
    class OnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        int pos;

        public void update(int pos) {
            this.pos = pos;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            if (eventId == null) {
                // With no event, the toggle is written both to the static map and to the database
                // installation status.
                update_imei.put(al_student_data.get(pos).getMobileNo(), b);
                adapter.updateInstallationStatus(al_student_data.get(pos).getMobileNo(), "0", b);
            } else {
                for_event.put(al_student_data.get(pos).getMobileNo(), b);
                // With type "0" every toggle is recorded. Otherwise a toggle is recorded only for
                // students the database does not already show as assigned, so toggling an assigned
                // student leaves for_event_Changed unchanged.
                if (type.equals("0")) {
                    for_event_Changed.put(al_student_data.get(pos).getMobileNo(), b);
                } else {
                    if (!adapter.isStudentAssign(eventId, al_student_data.get(pos).getMobileNo())) {
                        for_event_Changed.put(al_student_data.get(pos).getMobileNo(), b);
                    }
                }
            }
        }
    }
}
