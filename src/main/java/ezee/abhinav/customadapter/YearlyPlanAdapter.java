/*
 * Shows yearly plan entries in a ListView and lets the list be narrowed by a text query. getView
 * reuses row views through a ViewHolder stored in the row's tag and fills them from
 * yearlyPlanList. ItemFilter searches originalList, the list given to the constructor, and puts
 * its result into yearlyPlanList. getCount reads yearlyPlanList too, so after filtering, the row
 * count and the rows shown both come from the filtered list. Clearing the query with an empty
 * string brings back every entry, because every text contains the empty string.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.AllBeans.YearlyPlan;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;
import java.util.List;

public class YearlyPlanAdapter extends ArrayAdapter<YearlyPlan> {
    /**
     * Holds the rows currently shown; filtering replaces it with a new list.
     */
    List<YearlyPlan> yearlyPlanList;
    /**
     * Holds the full list and is never reassigned, so each filter starts from every entry.
     */
    List<YearlyPlan> originalList;
    DBAdapter dbAdapter;
    Context context;
    private ItemFilter mFilter = new ItemFilter();


    public static class ViewHolder {
        public TextView txtDate;
        public TextView txtSubject;
        public TextView txtTopic;
        public TextView txtChapter;
        public TextView txtMedium,txtclass;
        public TextView txtChpt;
    }

    /**
     * There is only one row layout, so any convertView passed in is an item_yearly_plan row that
     * already has a ViewHolder in its tag.
     */
    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public YearlyPlanAdapter(Context context, int textViewResourceId, List<YearlyPlan> yearlyPlan) {
        super(context, textViewResourceId, yearlyPlan);
        yearlyPlanList = yearlyPlan;
        // At first both fields point to the same list object.
        originalList = yearlyPlan;
        this.context = context;
        dbAdapter = new DBAdapter(context);
    }

    @Override
    public int getCount() {
        return yearlyPlanList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ViewHolder holder;
        View view = null;
        // A new row is inflated and its views are looked up only once; later binds reuse the
        // holder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_yearly_plan, null);

            holder.txtDate = (TextView) view.findViewById(R.id.txtDate);
            holder.txtSubject = (TextView) view.findViewById(R.id.txtSubject);
            holder.txtTopic = (TextView) view.findViewById(R.id.txtTopic);
            holder.txtChapter = (TextView) view.findViewById(R.id.txtChapter);
            holder.txtMedium = (TextView) view.findViewById(R.id.txtMedium);
            holder.txtclass = (TextView) view.findViewById(R.id.txtClass);
            holder.txtChpt = (TextView) view.findViewById(R.id.txtChpt);

            view.setTag(holder);
        } else {
            // The tag is the holder set when this row was first inflated.
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // Any exception while binding is only printed, so the row keeps whatever text it showed
        // before.
        try {
            final YearlyPlan yearlyPlan = yearlyPlanList.get(position);//Get object from position of array

            holder.txtDate.setText(yearlyPlan.DATE);
            holder.txtSubject.setText(yearlyPlan.SUBJECT);
            holder.txtTopic.setText(yearlyPlan.TOPIC);
            String Chapterno = yearlyPlan.CHAPTER;
            // chapter "0" means no chapter: hide the chapter label
            if("0".equals(Chapterno))
            {
                holder.txtChapter.setText("");
                // Visibility is set in both branches because a recycled row may still show the
                // state of the row it was used for before.
                holder.txtChpt.setVisibility(View.GONE);
            }
            else
            {
                holder.txtChapter.setText(yearlyPlan.CHAPTER);
                holder.txtChpt.setVisibility(View.VISIBLE);
            }
            holder.txtMedium.setText(yearlyPlan.MEDIUM);
            holder.txtclass.setText(yearlyPlan.CLASS);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {


            // Lower-casing both the query and each field makes the match case-insensitive, so
            // "Mat" matches "mathematics".
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            // This always filters the original list, so a shorter query widens the results again.
            final List<YearlyPlan> list = originalList;

            int count = list.size();
            // The capacity is the full list size, which is the most that can match.
            final ArrayList<YearlyPlan> nlist = new ArrayList<YearlyPlan>(count);

            String filterableString;

            // matches by chapter first, then by subject
            for (int i = 0; i < count; i++) {
                // The first pass adds every chapter match in original order, so these come before
                // the subject matches.
                filterableString = list.get(i).getCHAPTER();
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }

            // An item whose chapter and subject both match is added only once.
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).getSUBJECT();
                // The duplicate check uses YearlyPlan.equals and scans the list for each entry.
                if (filterableString.toLowerCase().contains(filterString) && !nlist.contains(list.get(i))) {
                    nlist.add(list.get(i));
                }
            }

            results.values = nlist;
            results.count = nlist.size();

            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // This runs on the main thread, so swapping the list and notifying the view here does
            // not race with getView.
            yearlyPlanList = (ArrayList<YearlyPlan>) results.values;
            notifyDataSetChanged();
        }

    }

}
