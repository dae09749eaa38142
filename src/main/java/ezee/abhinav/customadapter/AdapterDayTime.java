/*
 * Shows a list of DayTime entries as single-text rows, one formatted date per row, through a
 * BaseAdapter. The caller's list is kept by reference, so getCount, getItem and getView always
 * read its current contents.
 */
package ezee.abhinav.customadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import ezee.abhinav.AllBeans.DayTime;
import ezee.abhinav.weltavio.R;

import java.util.ArrayList;

public class AdapterDayTime extends BaseAdapter
{
    private Activity activity;
    private ArrayList<DayTime> al_dayTime;

    public AdapterDayTime(Activity activity, ArrayList<DayTime> al_dayTime) {
        this.activity = activity;
        this.al_dayTime=al_dayTime;
    }

    @Override
    public int getCount() {
        return al_dayTime.size();
    }

    @Override
    public Object getItem(int position) {
        return al_dayTime.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as is and only a missing one is inflated; its text is
        // overwritten below either way.
        if (convertView == null)
        {
            convertView=LayoutInflater.from(activity).inflate(R.layout.text_view, parent, false);
        }

        TextView txtv_text=convertView.findViewById(R.id.txtv_text);

        txtv_text.setText(al_dayTime.get(position).getFormatted_date());

        return convertView;
    }
}
