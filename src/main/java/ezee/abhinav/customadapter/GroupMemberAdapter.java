/*
 * Lists group members with a name, a first-letter badge, an admin label or a registration
 * indicator, and a highlight for selected rows. Selection state lives in the public static
 * contactSelected list, one flag per member, which the constructor resets to all false. That list
 * is shared by every instance and can be read from outside the adapter. Taps, long presses and
 * taps on the registration icon each report the row position to a different OnItemClickListener
 * method.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.GroupMembers;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberAdapter extends RecyclerView.Adapter<GroupMemberAdapter.MyViewHolder> {
    private List<GroupMembers> list1;
    private OnItemClickListener listener ;
    private Context mContext;
    /**
     * Index i corresponds to list1 position i. The list must stay as long as list1, because
     * onBindViewHolder reads it by position.
     */
    public static ArrayList<Boolean> contactSelected ;

    public GroupMemberAdapter(List<GroupMembers> list1, OnItemClickListener listener, Context mContext) {
        this.list1 = list1;
        this.listener = listener;
        this.mContext = mContext;
        // Creating a new adapter replaces the shared list and discards selections made through any
        // earlier instance.
        contactSelected = new ArrayList<>();
        for(int i = 0 ; i<list1.size();i++)
            contactSelected.add(false);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_item_members, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.contactname.setText(list1.get(position).getMember_name());
        holder.contacticon.setText(getInitials(list1.get(position).getMember_name()));

        // Selected rows get a light primary-color fill. Other rows have their background cleared
        // so a recycled holder loses an old highlight.
        if(contactSelected.get(position)) {
            holder.linearLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorPrimaryLigther));
        }else{
            holder.linearLayout.setBackground(null);
        }
        // Role "1" marks an admin: the role label is shown and the registration icon is hidden
        // whatever the registration status.
        if(list1.get(position).getRole().equals("1")) {
            holder.textViewRole.setText(mContext.getString(R.string.str_grouprole_admin));
            holder.textViewRole.setVisibility(View.VISIBLE);
            holder.img_checkRegistration.setVisibility(View.GONE);
        }else{
            holder.textViewRole.setVisibility(View.GONE);
            // For other members the icon is shown unless the registration status is exactly "1". A
            // null status also shows it.
            if(list1.get(position).getRegistrationstatus()!=null) {
                if (list1.get(position).getRegistrationstatus().equals("1"))
                    holder.img_checkRegistration.setVisibility(View.GONE);
                else
                    holder.img_checkRegistration.setVisibility(View.VISIBLE);
            }else{
                holder.img_checkRegistration.setVisibility(View.VISIBLE);
            }
        }
        holder.bind(position,listener);


    }
    /**
     * Returns the first character in upper case, so "alpha" gives "A". An empty name makes
     * substring throw StringIndexOutOfBoundsException.
     */
    private String getInitials(String name) {
        return name.substring(0,1).toUpperCase();
    }

    @Override
    public int getItemCount() {
    return list1.size();
    }
    class MyViewHolder  extends RecyclerView.ViewHolder{
        TextView contacticon,contactname,textViewRole ;
        ConstraintLayout linearLayout ;
        ImageView img_checkRegistration;
        MyViewHolder(@NonNull View view) {
            super(view);
            contacticon = view.findViewById(R.id.contacticon);
            contactname = view.findViewById(R.id.contactname);
            textViewRole = view.findViewById(R.id.textViewRole);
            linearLayout = view.findViewById(R.id.linearLayout);
            img_checkRegistration = view.findViewById(R.id.img_checkRegistration);
        }
        public void bind(final int pos, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    listener.onItemClick(pos);
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    listener.onLongClick(pos);
                    // Returning false leaves the long press unconsumed, so the framework may still
                    // deliver a normal click when the touch ends.
                    return false;
                }
            });
            // The icon has its own listener, so a tap on it reports through onItemViewClicked
            // rather than as a row click.
            img_checkRegistration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemViewClicked(pos);
                }
            });
        }
    }

}
