package net.teltanex.cfr1907.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the list of a StaggeredGridLayoutManager gets near its end. The
 * screen loads page 1 itself, so the first page asked for here is 2. After a request no other is
 * made until setLoading(false).
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * How close, in items, the last visible item may get to the end before the next page is asked
     * for.
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private StaggeredGridLayoutManager layoutManager;

    private boolean loading;

    private int currentPage = 1;

    public EndlessRecyclerOnScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        if (loading)
            return;

        // each column has its own last visible item; the furthest one counts
        int lastVisible = -1;
        for (int position : layoutManager.findLastVisibleItemPositions(null))
            lastVisible = Math.max(lastVisible, position);

        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void onLoadMore(int current_page);
}
