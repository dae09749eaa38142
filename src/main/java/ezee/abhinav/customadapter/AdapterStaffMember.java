/*
 * Lists staff members as cards in alternating white and light gray, showing full name, role,
 * mobile number and status, and reports row taps to the host by position. Two icons show whether
 * the member's IsECReg and IsETReg values equal "1"; any other value, including null, hides the
 * icon. A DBAdapter is created in the constructor and opened at the start of each bind.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.AddStaffMember;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterStaffMember extends RecyclerView.Adapter<AdapterStaffMember.MyViewHolder> {
    ArrayList<AddStaffMember> arrayList;
    Context context;
    OnItemClickListener listner;
    DBAdapter dbAdapter;


    public AdapterStaffMember(ArrayList<AddStaffMember> arrayList, Context context, OnItemClickListener listner) {
        this.arrayList = arrayList;
        this.context = context;
        this.listner = listner;
        dbAdapter = new DBAdapter(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_staff_member, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        dbAdapter.open();


        // String concatenation turns a null first or last name into the text "null".
        holder.txtv_name.setText(arrayList.get(position).getFIRSTNAME() + " " + arrayList.get(position).getLASTNAME());
        // Prefixing an empty string turns non-string or null values into text before they are set.
        holder.txtv_role.setText("" + arrayList.get(position).getROLENAME());
        holder.txtv_mobno.setText("" + arrayList.get(position).getMOBILENO());
        holder.txtv_status.setText("" + arrayList.get(position).getStaffStatusValue());

        // Even positions are white and odd positions are light gray, so 0 is white, 1 gray and 2
        // white. Both branches set a color, so a recycled card never keeps its old one.
        if (position % 2 == 0) {
            holder.card_view.setCardBackgroundColor(context.getResources().getColor(R.color.white));

        } else {
            holder.card_view.setCardBackgroundColor(context.getResources().getColor(R.color.light_gray));
        }

        // Visibility is set in every branch because a recycled holder may still show the icon from
        // an earlier member. The null check runs first, so equals is never called on null.
        if (arrayList.get(position).getIsECReg() != null) {
            if (arrayList.get(position).getIsECReg().equals("1")) {
                holder.imgv_class_install.setVisibility(View.VISIBLE);
                holder.imgv_class_install.setImageDrawable(context.getResources().getDrawable(R.drawable.weltavio));
            } else {
                holder.imgv_class_install.setVisibility(View.GONE);
            }
        } else {
            holder.imgv_class_install.setVisibility(View.GONE);
        }
        // The test flag follows the same rule, separately from the class flag.
        if (arrayList.get(position).getIsETReg() != null) {
            if (arrayList.get(position).getIsETReg().equals("1")) {
                holder.imgv_test_install.setVisibility(View.VISIBLE);
                holder.imgv_test_install.setImageDrawable(context.getResources().getDrawable(R.drawable.weltavio));
            } else {
                holder.imgv_test_install.setVisibility(View.GONE);
            }
        } else {
            holder.imgv_test_install.setVisibility(View.GONE);
        }
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Finds the card's text, card and icon views once per holder so binding does no lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txtv_name, txtv_mobno, txtv_status, txtv_role;
        CardView card_view;
        ImageView imgv_class_install, imgv_test_install;

        public MyViewHolder(View view) {
            super(view);

            txtv_name = view.findViewById(R.id.txtv_name);
            txtv_role = view.findViewById(R.id.txtv_role);
            txtv_mobno = view.findViewById(R.id.txtv_mobno);
            txtv_status = view.findViewById(R.id.txtv_status);
            card_view = view.findViewById(R.id.card_view);
            imgv_class_install = view.findViewById(R.id.imgv_class_install);
            imgv_test_install = view.findViewById(R.id.imgv_test_install);

        }

        /**
         * Replaces the row's click listener on each bind, so a tap reports the position this row
         * was last bound to.
         */
        public void bind(final int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listner.onItemClick(position);
                }
            });
        }
    }

}
