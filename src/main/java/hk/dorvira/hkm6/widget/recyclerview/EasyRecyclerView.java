/*
 * Stacks four children in one frame: the SwipeRefreshLayout wrapping the RecyclerView, a centred
 * spinner, and full-size empty and error texts. show switches between them, making one child
 * visible and hiding every other. The list and refresh calls pass straight through to the inner
 * views, and the list is what shows at first.
 */
package hk.dorvira.hkm6.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hk.dorvira.hkm6.R;
import hk.dorvira.hkm6.widget.recyclerview.swipe.OnRefreshListener;

/**
 * A RecyclerView under a pull-to-refresh, with a loading, an empty and an error state in its
 * place: one of the four is shown at a time.
 */
public class EasyRecyclerView extends FrameLayout {

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar progressView;
    private final TextView emptyView;
    private final TextView errorView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        // The RecyclerView sits inside the SwipeRefreshLayout so that a pull at the top of the
        // list starts a refresh.
        swipeRefreshLayout.addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = new ProgressBar(context);
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyView = stateText(context, R.string.list_empty);
        errorView = stateText(context, R.string.Loading_fail);
        // Runs after all four children are added, so it hides the other three.
        showRecycler();
    }

    private TextView stateText(Context context, int text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCommomAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setRefreshListener(final OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The user's pull turns the spinner on; setRefreshing(false) must be called to
                // turn it off when the reload ends.
                listener.onRefresh();
            }
        });
    }

    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public void setRefreshingColorResources(int... colorResIds) {
        // Takes colour resource ids, not colour values, and the spinner cycles through them.
        swipeRefreshLayout.setColorSchemeResources(colorResIds);
    }

    public void showRecycler() {
        show(swipeRefreshLayout);
    }

    public void showProgress() {
        show(progressView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    private void show(View shown) {
        // Walks every child, not just the four made here, so any child added to this frame later
        // is hidden too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(child == shown ? VISIBLE : GONE);
        }
    }
}
