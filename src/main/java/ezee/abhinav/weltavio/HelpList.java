/*
 * Adapts a list of NewsTable items into rows inflated from R.layout.list, each showing the item's
 * heading. Even positions get a gray background and odd positions white. The adapter and its
 * superclass are given the same list.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.weltavio.model.NewsTable;

import java.util.ArrayList;

public class HelpList extends ArrayAdapter<NewsTable> {
    ArrayList<NewsTable> helplist;
    private final Activity context;

    public HelpList(Activity context, ArrayList<NewsTable> helplist) {
        super(context, R.layout.list,helplist);
        this.context = context;
        this.helplist = helplist;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflates a new row on every call and does not reuse the recycled view passed in.
        View rowView = inflater.inflate(R.layout.list, null, true);
        TextView txtTitle = rowView.findViewById(R.id.txt1);
       txtTitle.setText(helplist.get(position).getHeading());
        // Position 0 is also even, so the check at 131 sets it gray as well.
        if(position==0){
            rowView.setBackgroundColor(Color.GRAY);
        }
        if (position%2==1){
            rowView.setBackgroundColor(Color.WHITE);
        }
        if (position%2==0){
            rowView.setBackgroundColor(Color.GRAY);
        }
        return rowView;
    }
}
