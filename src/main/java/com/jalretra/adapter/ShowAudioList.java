/*
 * Binds a list of HelperAudioClass items to rows of the show_audio_list layout for an Android list
 * view. getView inflates a row only when no recycled view is passed in. It caches the row's two
 * text views in a ViewHolder stored as the view's tag, then fills them with the song name and the
 * play-or-download text of the item at the given position.
 */
package com.jalretra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jalretra.model.HelperAudioClass;

import ezee.abhinav.weltavio.R;

import java.util.List;

public class ShowAudioList extends ArrayAdapter<HelperAudioClass> {

	Context context;
	/**
	 * This is the same list handed to ArrayAdapter, so getView reads rows from the list that also
	 * sets the adapter's count.
	 */
	List<HelperAudioClass> audioClasses;

	public ShowAudioList(Context context, int resource,
			List<HelperAudioClass> audioClasses) {

		super(context, resource, audioClasses);
		this.context = context;
		this.audioClasses = audioClasses;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.show_audio_list, parent,
					false);
			viewHolder = new ViewHolder();
			viewHolder.audioTextView = (TextView) convertView
					.findViewById(R.id.textViewSongName);
			viewHolder.playOnlineTextView = (TextView) convertView
					.findViewById(R.id.textViewPlayOnline);
			convertView.setTag(viewHolder);
		} else {
			// A recycled row already carries its ViewHolder tag, so the findViewById lookups are
			// skipped here.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.audioTextView
				.setText(audioClasses.get(position).getSongName());
		viewHolder.playOnlineTextView.setText(audioClasses.get(position)
				.getPlayOrDownloadSong());

		return convertView;

	}

	public class ViewHolder {

		TextView audioTextView;
		TextView playOnlineTextView;
	}
}
