/*
 * Callback fired when a list should fetch its next page of items.
 */
package ezee.abhinav.Interface;

public interface LoadMoreListener {
    public void onLoadMore();
}
