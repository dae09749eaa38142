/*
 * Renders CustomList tests in a ListView with the same row layout and ViewHolder reuse. The status
 * icon comes from the local database: a test counts as downloaded only when its file code has
 * question headings, questions and instructions stored. The database connection is opened in the
 * constructor and queried each time a row is drawn.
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

import com.ts.testset.database.DBAdapter;

import ezee.abhinav.weltavio.R;
import ezee.app.model.CustomList;

import java.util.List;

public class CustomListAdapter extends ArrayAdapter<CustomList> {

	List<CustomList> fileList;
	Context context;
	DBAdapter dbAdapter;

	public CustomListAdapter(Context context, int resource, List<CustomList> fileList)
	{
		super(context, resource, fileList);
		this.fileList = fileList;
		this.context = context;
		this.dbAdapter = new DBAdapter(context);
		dbAdapter.open();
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

		if (convertView== null) {

			viewHolder = new ViewHolder();
			// Inflated once per new row; recycled rows get their holder back from the tag.
			convertView = inflater.inflate(R.layout.custom_test_list, null);

			viewHolder.itemName = (TextView) convertView.findViewById(R.id.testNameTextView);
			viewHolder.availableStatus = (ImageView) convertView.findViewById(R.id.availableStatus);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// For example, code 7 and name "Science" give "(7)  Science".
		viewHolder.itemName.setText("("+list.getFileCode()+")  "+list.getFileName());

		// All three checks must pass for downloaddone. The && stops at the first false, so a
		// missing heading costs only one query. Any failing check shows downloadarrow.
		if(dbAdapter.isQuestionHeadingTestidAvailable(list.getFileCode()) && dbAdapter.isQuestionTestidAvailable(list.getFileCode()) && dbAdapter.isInstructionTestidAvailable(list.getFileCode())){
			viewHolder.availableStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.downloaddone));
		}
		else{
			viewHolder.availableStatus.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.downloadarrow));
		}

		return convertView;
	}

}
