/*
 * Callback invoked when a list needs to load more items.
 */
package ezee.abhinav.Interface;

public interface OnLoadMoreListener {
    void onLoadMore();
}
