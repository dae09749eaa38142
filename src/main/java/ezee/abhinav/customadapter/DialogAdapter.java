/*
 * Feeds a list of strings to an ArrayAdapter-backed widget and draws each entry in the
 * exam_group_item layout. Row views are reused, and their TextView is found once and kept in a
 * ViewHolder stored as the view's tag.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ezee.abhinav.weltavio.R;

import java.util.List;

public class DialogAdapter extends ArrayAdapter {
    List<String> lists;
    Context context ;


    /**
     * A separate reference to objects is kept so getView reads the same list the superclass was
     * given. The resource id is passed only to the superclass.
     */
    public DialogAdapter(@NonNull Context context, int resource, @NonNull List<String> objects) {
        super(context, resource, objects);
        lists = objects ;
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder = null;
        String s = lists.get(position);
        try {
            // A new row is inflated and its TextView cached in the tag. A recycled row reuses the
            // cached holder instead of calling findViewById again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.exam_group_item, null);
                viewHolder.title = (TextView) convertView
                        .findViewById(R.id.txt_examName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.title.setText(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    public static class ViewHolder {
        public TextView title;
    }
}
