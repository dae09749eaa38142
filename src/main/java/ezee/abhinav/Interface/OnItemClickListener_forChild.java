/*
 * Click callback for items in a nested list, giving the parent RecyclerView so the receiver can
 * tell which inner list was tapped.
 */
package ezee.abhinav.Interface;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener_forChild {
	
	void onItemClicked(RecyclerView parent_recycler_view, int position, View v);
	
}
