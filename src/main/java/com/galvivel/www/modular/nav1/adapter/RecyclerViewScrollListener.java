package com.galvivel.www.modular.nav1.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onScrollToBottom once when a downward scroll reaches the end of the list; the next call
 * waits until the caller reports with loadMoreFinish that its load is over.
 */
public abstract class RecyclerViewScrollListener extends RecyclerView.OnScrollListener implements BottomListener {
    private boolean loading = false;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0 && !loading && !recyclerView.canScrollVertically(1)) {
            loading = true;
            onScrollToBottom();
        }
    }

    public void loadMoreFinish() {
        loading = false;
    }
}
