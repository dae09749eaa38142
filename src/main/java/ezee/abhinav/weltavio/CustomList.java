/*
 * Adapts a list of NewsTable items to rows showing each heading, coloured blue when the item's
 * status is "0" and black otherwise.
 */
package ezee.abhinav.weltavio;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.weltavio.model.NewsTable;

import java.util.ArrayList;

public class CustomList extends ArrayAdapter<NewsTable>{
	private final Activity context;
	ArrayList<NewsTable> newslist;

	public CustomList(Activity context, ArrayList<NewsTable> objects) {
		super(context, R.layout.list,objects);
		this.context = context;
		newslist=objects;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		LayoutInflater inflater = context.getLayoutInflater();
		// A new row is inflated on every call; the recycled view passed in is not reused.
		View rowView = inflater.inflate(R.layout.list, null, true);
	    TextView txtTitle = rowView.findViewById(R.id.txt1);
		txtTitle.setText(newslist.get(position).getHeading());
		// Status is compared as a string, so any value other than "0" gives black.
		if(newslist.get(position).getStatus().equals("0"))
		txtTitle.setTextColor(0xff0000ff);
		else	
		txtTitle.setTextColor(0xff000000);
		
		
		
		return rowView;
	}
}
