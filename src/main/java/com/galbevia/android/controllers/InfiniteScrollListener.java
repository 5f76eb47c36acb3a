package com.galbevia.android.controllers;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks its listener for the next page when a downward scroll brings the end of the list within
 * VISIBLE_THRESHOLD rows. It asks once, then waits for reset(), which the caller makes when the
 * page has arrived; a caller that loaded the last page just doesn't reset.
 */
public class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    private OnLoadMoreListener listener;
    private boolean loading;

    public InfiniteScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setListener(OnLoadMoreListener listener) {
        this.listener = listener;
    }

    public void reset() {
        loading = false;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0 || loading || listener == null) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        if (lastVisible + VISIBLE_THRESHOLD >= layoutManager.getItemCount()) {
            loading = true;
            listener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
