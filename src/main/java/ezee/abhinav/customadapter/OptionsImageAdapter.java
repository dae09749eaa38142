/*
 * Fills a list view with one row per OptionsImages entry, showing the entry's bitmap and its name
 * numbered from 1. getView follows the holder pattern, so the layout is inflated and its views
 * looked up only for new rows.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import ezee.abhinav.AllBeans.OptionsImages;
import ezee.abhinav.weltavio.R;

import java.util.List;

public class OptionsImageAdapter  extends ArrayAdapter<OptionsImages> {
    List<OptionsImages> fileList;
    Context context;


    public OptionsImageAdapter(Context context, int textViewResourceId, List<OptionsImages> fileList) {
        super(context, textViewResourceId, fileList);
        // The same list is handed to ArrayAdapter, so the superclass and getView index the same
        // entries.
        this.fileList = fileList;
        this.context = context;
    }



    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder  holder = null;

        // To reuse the views use ConvertView
        if (convertView == null) {
            // A recycled convertView keeps its holder in the tag, so reuse skips inflation and
            // findViewById.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.question_item, null);
            holder.imageView = convertView.findViewById(com.facebook.R.id.image);
            holder.imageName = convertView.findViewById(R.id.txtName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.imageView.setImageBitmap(fileList.get(position).getImage() );

        // Labels are numbered from 1: position 0 with name "Red" shows "1. Red".
        holder.imageName.setText((position+1)+". "+fileList.get(position).getName());

        return convertView;
    }




    public static class ViewHolder {

        public TextView imageName;
        public ImageView imageView;
    }
}
