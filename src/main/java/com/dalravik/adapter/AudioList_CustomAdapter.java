/*
 * Binds a list of AudioCustomList items to list rows and reuses recycled row views through a
 * ViewHolder stored as each row's tag. Each row shows the item's file name and a status label:
 * "Download" in grey when the file status is "0", and "Available" in green for anything else.
 */
package com.dalravik.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dalravik.model.AudioCustomList;

import ezee.abhinav.weltavio.R;

import java.util.List;

public class AudioList_CustomAdapter extends ArrayAdapter<AudioCustomList>{
	
	Context context;
	List<AudioCustomList> fileList;
	
	public AudioList_CustomAdapter(Context context, int resource,List<AudioCustomList> fileList) {
		super(context, resource, fileList);
		
		this.fileList=fileList;
		this.context=context;
		
	}
	/**
	 * Caches the two TextViews of a row so that a recycled row skips findViewById. It is attached
	 * with setTag when the row is first inflated and read back with getTag afterwards.
	 */
	public static class ViewHolder {
		public TextView itemName;
		public TextView availableStatus;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		View rowView = convertView;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		AudioCustomList ttc = fileList.get(position);
		
		Log.i("FILE SIZE", "==> " + fileList.size());
        	// A null convertView means there is no recycled row, so a new row is inflated and its
        	// holder built. Otherwise the holder is the one tagged onto the row when it was first
        	// created.
        	if (convertView == null) {
        		holder = new ViewHolder();
        		rowView = inflater.inflate(R.layout.custom_audio_list, null);
        
        		holder.itemName = (TextView) rowView.findViewById(R.id.testNameTextView);
        		holder.availableStatus=(TextView) rowView.findViewById(R.id.availableStatus);
        
	        rowView.setTag(holder);
        } 
		else {
            holder = (ViewHolder) rowView.getTag();
        }
        
		holder.itemName.setText(ttc.getFileName());
			// The status must be non-null, because equals is called on it. Only the exact string
			// "0" selects "Download"; any other value, such as "1" or "", selects "Available".
			if(ttc.getFileStatus().equals("0"))
			{
				
				holder.availableStatus.setText("Download");
				holder.availableStatus.setTextColor(Color.parseColor("#838B83"));
			
		    }
		else 
		{
			holder.availableStatus.setText("Available");
			holder.availableStatus.setTextColor(Color.parseColor("#78AB46"));
		
		}	
		return rowView;
	}
	
	
}
