/*
 * Feeds a spinner with place names from a list of strings, one row per string, using each row's
 * position as its id. getView inflates a new row only when no recycled one is offered, and always
 * sets the name for the current position.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ezee.abhinav.weltavio.R;

import java.util.List;

public class AdapterSpinner extends BaseAdapter {
    private Activity activity;
    private List<String> al_places;


    public AdapterSpinner(Activity activity,
                          List<String> al_places) {
        this.activity = activity;
        this.al_places = al_places;

    }

    @Override
    public int getCount() {
        return al_places.size();
    }

    @Override
    public Object getItem(int location) {
        return al_places.get(location);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is. Its text is still set below, so it never keeps an
        // earlier position's name.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.spinner_places, parent, false);
        }
        TextView txtvId = convertView.findViewById(R.id.txtv_id);

        TextView txtvPlaceName = convertView.findViewById(R.id.txtv_placeName);

        txtvPlaceName.setText(al_places.get(position));
        return convertView;
    }
}
