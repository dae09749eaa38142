/*
 * Binds a list of HelperVideoClass items to rows of the show_video_list layout for an Android list
 * view. getView inflates a row only when no recycled view is given and keeps its two text views in
 * a ViewHolder set as the view's tag. It then writes the video name and the play-online text of
 * the item at that position.
 */
package com.jalretra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalretra.model.HelperVideoClass;

import ezee.abhinav.weltavio.R;

import java.util.List;

public class ShowVideoList extends ArrayAdapter<HelperVideoClass> {

	Context context;
	/**
	 * This is the same list passed to ArrayAdapter, so a position valid for the adapter is valid
	 * for this get call.
	 */
	List<HelperVideoClass> object;

	public ShowVideoList(Context context, int resource,
			List<HelperVideoClass> objects) {

		super(context, resource, objects);
		this.context = context;
		this.object = objects;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.show_video_list, parent,
					false);
			viewHolder = new ViewHolder();
			viewHolder.videoTextView = (TextView) convertView
					.findViewById(R.id.textViewVideoName);
			viewHolder.playOnlineTextView = (TextView) convertView
					.findViewById(R.id.textViewPlayOnline);
			convertView.setTag(viewHolder);
		} else {
			// A reused row brings back its ViewHolder from the tag, so no view lookup is repeated.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.videoTextView.setText(object.get(position).getVideoName());
		viewHolder.playOnlineTextView.setText(object.get(position).getPlayOnline());

		return convertView;

	}

	public class ViewHolder {

		TextView videoTextView;
		TextView playOnlineTextView;
	}
}
