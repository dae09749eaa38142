/*
 * Shows each string of a list as the text of one question_type_item row. The row's TextView is
 * cached in a ViewHolder stored as the view's tag, so recycled rows skip the lookup.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ezee.abhinav.weltavio.R;

import java.util.List;

public class SimpleMcqAdapter extends ArrayAdapter<String> {

	List<String> objects;
	Context context;

	public SimpleMcqAdapter(Context context, int textViewResourceId,
			List<String> objects) {
		super(context, textViewResourceId, objects);

		this.context = context;
		this.objects = objects;
	}

	public static class ViewHolder {
		TextView radio0;

	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.question_type_item, null);
			holder.radio0 = (TextView) convertView.findViewById(R.id.radio0);

			convertView.setTag(holder);
		} else {
			// Every row comes from the same layout, so a recycled view always carries a ViewHolder
			// tag.
			holder = (ViewHolder) convertView.getTag();
		}

		// Reads from the list passed in, which is the same list the superclass counts.
		holder.radio0.setText(objects.get(position));

		return convertView;

	}
}
