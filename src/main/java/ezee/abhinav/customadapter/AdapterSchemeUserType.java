/*
 * Lists user-type entries in an ArrayAdapter and shows each entry's category as the row title.
 * Tapping a row's info icon opens the facilities screen. getView reuses recycled rows through a
 * view holder kept in the row's tag, so child views are looked up only when a new row is inflated.
 * getCount and getView read the list field that the constructor stored, not the superclass.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ezee.abhinav.AllBeans.licenceTableViewBeen;
import ezee.abhinav.weltavio.ActivityFacilities;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class AdapterSchemeUserType extends ArrayAdapter<licenceTableViewBeen> implements View.OnClickListener {
    List<licenceTableViewBeen> list;
    Context context;

    public AdapterSchemeUserType(Context context, int textViewResourceId, List<licenceTableViewBeen> list) {
        super(context, textViewResourceId, list);

        this.list = list;
        this.context = context;

    }


    @Override
    public int getCount() {
        // The count comes from the same list that getView indexes, so every position passed to
        // getView exists in it.
        return list.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        final viewHolder holder;

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);

        View v = convertView;

        // A null convertView means there is no row to reuse. A new row is inflated and its child
        // views are cached in the tag; otherwise the cached holder is read back.
        if (convertView == null) {

            holder = new viewHolder();

            // Because no parent is passed, the layout's root is inflated unattached.
            v = inflater.inflate(R.layout.user_type, null);

            holder.textViewSchemeTitle = (TextView) v.findViewById(R.id.textViewSchemeTitle);
            holder.imgInfo = (ImageView) v.findViewById(R.id.imgInfo);

            v.setTag(holder);

        } else {

            holder = (viewHolder) v.getTag();
        }

        final licenceTableViewBeen licenceRateBean = list.get(position);
        holder.textViewSchemeTitle.setText(licenceRateBean.getCategory());

        // A new listener is set on every bind and replaces the one from the row's earlier
        // position, so a tap uses this position's bean.
        holder.imgInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (licenceRateBean.getCategory()) {
                    case "Premium User":

                        break;
                    case "Pro User":

                        break;
                    case "Pro-plus User":

                        break;

                }

                // Whatever the category, the tap ends by starting ActivityFacilities from the
                // adapter's context.
                context.startActivity(new Intent(context, ActivityFacilities.class));

            }
        });


        return v;

    }

    @Override
    public void onClick(View v) {
    }

    public static class viewHolder {

        public TextView textViewSchemeTitle;
        public ImageView imgInfo;


    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply the positions.
        return position;
    }
}
