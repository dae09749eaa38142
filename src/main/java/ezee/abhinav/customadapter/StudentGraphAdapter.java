/*
 * Shows a list of UserMessage entries as rows with name, mobile number, a dial button and a
 * checkbox, and keeps each row's checked state in a static Boolean list indexed by row position.
 * The constructor fills that list with one false per entry. Each holder owns one checked-change
 * listener, and every bind points it at the holder's current position before setting the checkbox
 * from the list, so a recycled row reads and writes its own slot.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.UserMessage;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class StudentGraphAdapter extends RecyclerView.Adapter<StudentGraphAdapter.ViewHolder> {

    Activity context;
    /**
     * Static, so every instance shares it and each new adapter replaces it; its size matches the
     * data list only as of construction.
     */
    public static ArrayList<Boolean> booleans;
    ArrayList<UserMessage> arraylist = new ArrayList<UserMessage>();
    OnItemClickListener onItemClickListener;

    public StudentGraphAdapter(ArrayList<UserMessage> arraysList, Activity context, OnItemClickListener onItemClickListener) {
        this.arraylist = arraysList;
        this.context = context;
        this.onItemClickListener=onItemClickListener;
        booleans = new ArrayList<Boolean>();
        for (int i = 0; i < arraysList.size(); i++) {
            booleans.add(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_report_layout, parent, false);
        return new StudentGraphAdapter.ViewHolder(view,new OnCheckedChangeCustomeListener());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {

        final UserMessage userMessage = arraylist.get(i);

        holder.txtMobile.setText(userMessage.getMobileno());
        holder.txtName.setText(userMessage.getName());

        holder.imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call; it is started from the Activity given to the constructor.
                intent.setData(Uri.parse("tel://" + userMessage.getMobileno()));
                context.startActivity(intent);
            }
        });

        // Must come before setChecked: setChecked fires the listener, which would otherwise store
        // this row's value into the slot of the row the holder showed before.
        holder.listener.updatePosition(holder.getAdapterPosition());
        holder.check_select.setChecked(booleans.get(holder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        return arraylist.size();
    }

    @Override
    public long getItemId(int i) {
        // The item id is the position itself, so ids change when rows move.
        return i;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtName, txtMobile;
        ImageView imgCall;
        CheckBox check_select;
        OnCheckedChangeCustomeListener listener;
        public ViewHolder(View itemView,OnCheckedChangeCustomeListener listener) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_name);
            txtMobile = itemView.findViewById(R.id.txt_mobile);
            imgCall = itemView.findViewById(R.id.img_call);
            check_select = itemView.findViewById(R.id.check_select);
            this.listener=listener;
            check_select.setOnCheckedChangeListener(this.listener);

        }
    }

    /**
     * One instance per holder; position is reassigned on each bind, so it always names the row
     * currently shown.
     */
    private class OnCheckedChangeCustomeListener implements CompoundButton.OnCheckedChangeListener {

        int position;


        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Writes to the shared list, so other code reading StudentGraphAdapter.booleans sees
            // the selection by row index.
            booleans.set(position, isChecked);
        }
    }

}
