package hk.dorvira.hkm6.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore when a list scrolled by the user comes to rest with its last row (the footer)
 * in view. Subclasses decide whether another page is to be fetched.
 */
public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    private int lastVisibleItemPosition;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null || newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        int itemCount = layoutManager.getItemCount();
        if (layoutManager.getChildCount() > 0 && lastVisibleItemPosition >= itemCount - 1) {
            onLoadMore(recyclerView);
        }
    }

    /**
     * The list has reached its end; view is the RecyclerView.
     */
    public void onLoadMore(View view) {
    }
}
