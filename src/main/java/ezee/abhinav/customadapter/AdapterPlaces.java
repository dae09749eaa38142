/*
 * Feeds Places into a spinner-style AdapterView, with each row showing a place id and a place name
 * in the spinner_places layout. getView reuses convertView when one is passed and inflates only
 * when it is null, then fills both text views again.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ezee.abhinav.AllBeans.Places;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterPlaces extends BaseAdapter {

    private Activity activity;
    private ArrayList<Places> al_places;

    public AdapterPlaces(Activity activity, ArrayList<Places> al_places) {
        this.activity = activity;
        this.al_places = al_places;


    }

    @Override
    public int getCount() {
        return al_places.size();
    }


    @Override
    public Object getItem(int position) {
        return al_places.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids follow list order rather than the place id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.spinner_places, parent, false);
        }

        // Both views are looked up on every call because no holder is cached on the row.
        TextView txtv_id = view.findViewById(R.id.txtv_id);
        TextView txtv_placeName = view.findViewById(R.id.txtv_placeName);

        txtv_id.setText(al_places.get(position).getPlace_id());
        txtv_placeName.setText(al_places.get(position).getPlace_name());


        return view;
    }
}
