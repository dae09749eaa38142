/*
 * Callbacks for list items, separating a row click, a click on a view inside the row, and a long
 * press.
 */
package ezee.abhinav.Interface;

public interface OnItemClickListener {
	
	void onItemClick(int position);
	void onItemViewClicked(int position);
	void onLongClick(int position);
}
