/*
 * Lists referral records, showing each child's name, a discount line, a free or paid label, a role
 * label and a shared-with label that is looked up in the database by the parent's mobile number. A
 * Filter narrows the rows by a case-insensitive substring match on the child name. It always
 * searches tempList, the list given to the constructor, and swaps the result into refferalList.
 * Row clicks report onItemClick with the bound position, and getData returns the list now shown.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.Interface.OnItemClickListener;
import ezee.abhinav.weltavio.R;
import ezee.app.model.RefferalTable;

import java.util.ArrayList;
import java.util.List;

public class AdapterRefferal extends RecyclerView.Adapter<AdapterRefferal.DataHolder>{

    /**
     * This stays the full source list. Filtering reads from it and never replaces it, so each new
     * query starts from all records rather than from the last result.
     */
    List<RefferalTable> tempList = new ArrayList<>();
    private ItemFilter mFilter = new ItemFilter();

    List<RefferalTable> refferalList;
    private Context context;
    OnItemClickListener listener;
    DBAdapter dbAdapter;

    /**
     * Both list fields start as the same list object; the filter later points refferalList at new
     * lists, leaving tempList as the source.
     */
    public AdapterRefferal(Context mDataHol, int adapterPosition, List<RefferalTable> refferalList, OnItemClickListener listener) {

        this.refferalList = refferalList;
        this.tempList = refferalList;
        this.context = mDataHol;
        this.listener = listener;
        dbAdapter=new DBAdapter(context);
        // The database is opened once here because every bind calls getSharedWithType.
        dbAdapter.open();

    }
    @NonNull
    @Override
    public DataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.refferal_item,parent, false);
        return new DataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DataHolder holder, int position) {
        RefferalTable refferalTable = refferalList.get(position);
        // Colours alternate by position: even rows such as 0 and 2 use the neutral pressed colour,
        // and odd rows use the positive colour.
        if(position%2==0)
        {
            holder.cardview.setCardBackgroundColor(context.getResources().getColor(R.color.cfdialog_neutral_button_pressed_color));
        }
        else
        {
            holder.cardview.setCardBackgroundColor(context.getResources().getColor(R.color.cfdialog_positive_button_color));
        }
        holder.textViewNAme.setText(refferalTable.getChildName());
        // Calling equals on the literal "0" means a null status does not throw. For example,
        // status "0" shows "  Discount Rs. 50 /", and any other value, null included, shows "
        // Discount Rs.  0 /".
        holder.textViewRole.setText("  Discount Rs. " + ("0".equals(refferalTable.getStatus()) ? "50 /" : " 0 /"));
        String user_type;
        // A missing, empty or "0" child type counts as a free user. Any other value counts as paid.
        if(refferalTable.getChildtype() == null || refferalTable.getChildtype().equals("") || refferalTable.getChildtype().equals("0"))
        {
            user_type="FREE user";
        }
        else{
            user_type="PAID user";

        }
        String userType="";
        // An unlisted or missing role leaves the label empty.
        switch (String.valueOf(refferalTable.getChildrole())) {
            case "1":
                // School HM
                userType="School HM";
                break;
            case "2":
                // Teacher
                userType="Teacher";
                break;
            case "3":
                // Parent
                userType="Parent";
                break;
            case "4":
                // Student
                userType="Student";
                break;
            case "5":
                //Service Provider
                userType="weltaVio Representative";
                break;
            default:
                break;
        }
        // A shared type of 1 shows the HM string, and every other value, 0 included, shows the
        // student string.
        int sharedType = dbAdapter.getSharedWithType(refferalTable.getParent_MobileNo());
        if(sharedType==1) holder.textViewSharedType.setText(R.string.str_hm);
        else holder.textViewSharedType.setText(R.string.str_student);

        // textViewDiscount receives the free or paid label, and textViewUserType receives the role
        // label.
        holder.textViewDiscount.setText(user_type);

        holder.textViewUserType.setText(userType);

        holder.bind(position);
    }


    @Override
    public int getItemCount() {
        return refferalList.size();
    }

    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // An empty constraint keeps every record, since every name contains the empty string.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            List<RefferalTable> list = tempList;
            int count = list.size();
            final List<RefferalTable> nlist = new ArrayList<>(count);
            String filterableString ;
            for (int i = 0; i < count; i++) {
                RefferalTable refferalTable = list.get(i);
                filterableString = refferalTable.getChildName();

                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(refferalTable);
                }
            }
            results.values = nlist;
            results.count = nlist.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android's Filter runs this on the UI thread after performFiltering finishes in the
            // background. The cast holds because nlist is an ArrayList, and the full redraw
            // follows the list swap.
            refferalList = (ArrayList<RefferalTable>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the filtered list being displayed, not tempList, so positions reported by
     * onItemClick index into this list.
     */
    public List<RefferalTable> getData() {
        return refferalList;
    }

    public class DataHolder extends RecyclerView.ViewHolder {
        TextView textViewNAme,
                textViewRole,
                textViewDiscount,
                textViewUserType,
                textViewSharedType;
       CardView cardview;

        public DataHolder(@NonNull View itemView) {
            super(itemView);

            textViewNAme = itemView.findViewById(R.id.textViewNAme);
            textViewRole = itemView.findViewById(R.id.textViewRole);
            textViewDiscount = itemView.findViewById(R.id.textViewDiscount);
            textViewUserType = itemView.findViewById(R.id.textViewUserType);
            textViewSharedType = itemView.findViewById(R.id.textViewSharedType);
            cardview=itemView.findViewById(R.id.cardview);
        }
        /**
         * The row-wide click is set again on each bind so that it reports this bind's position.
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
