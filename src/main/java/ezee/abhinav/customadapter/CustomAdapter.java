/*
 * Renders CustomList files in a ListView. Each row shows "(code)  name" and an icon telling
 * whether FileDetails reports the file as present on the device. Row views are reused through a
 * ViewHolder stored as the view's tag.
 */
package ezee.abhinav.customadapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import ezee.abhinav.weltavio.FileDetails;
import ezee.abhinav.weltavio.R;
import ezee.app.model.CustomList;

import java.util.List;

public class CustomAdapter extends ArrayAdapter<CustomList> {

	List<CustomList> fileList;
	Context context;
	FileDetails fileDetail = new FileDetails();

	public CustomAdapter(Context context, int resource, List<CustomList> fileList)
	{
		super(context, resource, fileList);
		this.fileList = fileList;
		this.context = context;
		fileDetail = new FileDetails();
	}

	public static class ViewHolder {
		public TextView itemName;
		public ImageView availableStatus;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE) ;

		CustomList list = fileList.get(position);

		Log.i("FILE SIZE","AAa"+fileList.size());

		ViewHolder viewHolder;

		// A new row is inflated and its views looked up once. Recycled rows reuse the holder saved
		// in the tag, which avoids repeated findViewById calls.
		if (convertView== null) {

			viewHolder = new ViewHolder();
			convertView = inflater.inflate(R.layout.custom_test_list, null);

			viewHolder.itemName = (TextView) convertView.findViewById(R.id.testNameTextView);
			viewHolder.availableStatus = (ImageView) convertView.findViewById(R.id.availableStatus);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// For example, code 12 and name "Maths" give "(12)  Maths".
		viewHolder.itemName.setText("("+list.getFileCode()+")  "+list.getFileName());
		try {
			// A file reported missing shows downloadarrow, and a present file shows downloaddone.
			// A NullPointerException during the check falls back to downloadarrow, so the icon is
			// set in every case.
			if(!fileDetail.isFileAvailable(list.getFileName())){
				viewHolder.availableStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.downloadarrow));
			} else {
				viewHolder.availableStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.downloaddone));
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
			viewHolder.availableStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.downloadarrow));
		}

		return convertView;
	}

}
