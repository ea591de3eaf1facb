package listui;

/**
 * Told by LoadMoreAdapter when the load-more row is bound, so the next page can be fetched.
 */
public interface LoadMoreListener {
    /**
     * Called at every bind of that row, so it can come more than once per page.
     */
    void onLoadMore();
}
