package com.mirotix.listener;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Calls onLastItemVisible once with the next page number when a staggered grid shows its last item.
 * The screen loads the first page itself (page 0 here); a page that adds no items ends the paging
 * until resetCurrentPage, or until the list is loaded afresh with fewer items.
 */
public abstract class LastItemListener extends RecyclerView.OnScrollListener {

    private final int firstPage;
    private int currentPage;
    private int previousTotal = 0;
    private boolean loading = true;

    public LastItemListener() {
        this(0);
    }

    protected LastItemListener(int firstPage) {
        this.firstPage = firstPage;
        this.currentPage = firstPage;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotal) {
            // The list was loaded afresh, so paging starts over; an emptied list waits for its first page.
            currentPage = firstPage;
            previousTotal = totalItemCount;
            loading = totalItemCount == 0;
        }
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        int lastVisible = -1;
        for (int position : layoutManager.findLastVisibleItemPositions(null)) {
            lastVisible = Math.max(lastVisible, position);
        }
        if (!loading && totalItemCount > 0 && lastVisible >= totalItemCount - 1) {
            loading = true;
            currentPage++;
            onLastItemVisible(currentPage);
        }
    }

    public void resetCurrentPage() {
        currentPage = firstPage;
        previousTotal = 0;
        loading = true;
    }

    public abstract void onLastItemVisible(int pageNo);
}
