/*
 * Shows contacts in a RecyclerView. Each row has the name's first letter as an icon, the name and
 * the number, and its look depends on the PARAM_SHARE mode. Row clicks and long clicks go to an
 * OnItemClickListener with the row position. The constructor's list is held twice: tempList stays
 * the full source for filtering, while list1 is what is shown and is replaced by each filter
 * result. A static map from number to selected flag is reset to false for every contact on
 * construction and is read each time a row is bound.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ezee.abhinav.AllBeans.Contact;
import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder>{

    /**
     * Rows currently displayed; this points to the constructor's list until a filter result
     * replaces it.
     */
    private List<Contact> list1 = new ArrayList<>();
    /**
     * Full unfiltered list. Each filter pass searches this list, so successive queries do not
     * narrow one another.
     */
    private List<Contact> tempList = new ArrayList<>();
    private OnItemClickListener listener;
    private Context mContext;
    private ItemFilter mFilter = new ItemFilter();
    int PARAM_SHARE;
    /**
     * Static, so one selection map is shared by every instance. It is keyed by phone number, so
     * contacts with the same number share one flag.
     */
    public static HashMap<String,Boolean> contactSelected = new HashMap<>();

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView contacticon,contactshare_to_whom,contactname,contactnumber;
        ConstraintLayout linearLayout;
        ImageView img_warning;

        MyViewHolder(View view) {
            super(view);
            contacticon = view.findViewById(R.id.contacticon);
            contactshare_to_whom = view.findViewById(R.id.contactshare_to_whom);
            contactname = view.findViewById(R.id.contactname);
            linearLayout = view.findViewById(R.id.linearLayout);
            img_warning  = view.findViewById(R.id.img_warning);
            contactnumber = view.findViewById(R.id.contactnumber);
        }

        /**
         * Listeners capture the position at bind time. Because onBindViewHolder calls this on
         * every bind, a recycled holder reports its current row.
         */
        public void bind(final int pos, final OnItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(pos);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    listener.onLongClick(pos);
                    // Returning false leaves the long press unconsumed, so the view does not treat
                    // it as handled.
                    return false;
                }
            });
        }
    }

    public ContactAdapter(List<Contact> moviesList, OnItemClickListener listener,Context context,int PARAM_SHARE) {
        this.list1 = moviesList;
        this.tempList =moviesList;
        this.listener = listener;
        this.mContext = context;
        this.PARAM_SHARE = PARAM_SHARE;
        // A new map replaces the static one, so flags held by an earlier adapter are dropped
        // before every contact is set to false.
        contactSelected = new HashMap<>();

        for (int i=0;i<moviesList.size();i++){
            contactSelected.put(moviesList.get(i).getNumber(),false);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.contact_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.contactname.setText(list1.get(position).getName());
        holder.contacticon.setText(getInitials(list1.get(position).getName()));
        holder.contactnumber.setText(list1.get(position).getNumber());

        // Mode 1 never highlights a row. Any other mode paints a row when its number is flagged
        // true in contactSelected, and clears the background otherwise.
        if(PARAM_SHARE == 1){
            holder.linearLayout.setBackground(null);
        }else{
            boolean isChecked = contactSelected.get(list1.get(position).getNumber());
            if(isChecked){
                holder.linearLayout.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.colorPrimaryLigther));
            }else{
                holder.linearLayout.setBackground(null);
            }
        }

        // Mode 3 adds the share label (str_hm when share_with is 1, str_student otherwise) and a
        // status icon. A status of 0 shows the yellow warning first; otherwise a referred status
        // of 1 shows the share icon; otherwise no icon. Other modes hide both, which also resets
        // recycled rows.
        if(PARAM_SHARE == 3){
            holder.contactshare_to_whom.setVisibility(View.VISIBLE);
            holder.contactshare_to_whom.setText(list1.get(position).share_with == 1 ? R.string.str_hm : R.string.str_student);
            if(list1.get(position).getStatus() == 0){
                holder.img_warning.setVisibility(View.VISIBLE);
                holder.img_warning.setImageResource(R.drawable.ic_warning_yellow_24dp);
            }else if(list1.get(position).getReffered_status() == 1){
                holder.img_warning.setVisibility(View.VISIBLE);
                holder.img_warning.setImageResource(R.drawable.ic_menu_share);
            }else{
                holder.img_warning.setVisibility(View.GONE);
            }
        }else{
            holder.contactshare_to_whom.setVisibility(View.GONE);
            holder.img_warning.setVisibility(View.GONE);
        }
        holder.bind(position, listener);

    }

    /**
     * Returns the first character upper-cased, e.g. "asha" gives "A". A null or empty name throws
     * inside the try and yields "".
     */
    private String getInitials(String name){
        String mInitials = "";
        try{
            mInitials = name.substring(0, 1).toUpperCase();
        }catch (Exception e){
            // null or empty name: no initial
        }
        return mInitials;
    }

    @Override
    public int getItemCount() {
        return list1.size();
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Matching is case-insensitive. An empty query keeps every name, since any string
            // contains "".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final List<Contact> list = tempList;

            int count = list.size();
            final ArrayList<Contact> nlist = new ArrayList<Contact>(count);

            Contact filterableString ;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.getName().toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the shown list for the matches and redraws. tempList is untouched, so clearing
            // the query brings back all rows.
            list1 = (ArrayList<Contact>) results.values;
            notifyDataSetChanged();
        }

    }

    /**
     * Returns the shown list, which after filtering holds only the matches.
     */
    public List<Contact> getData(){
        return list1;
    }

}
