// Stand-in for UltimateRecyclerView (com.marshalchen, not served here): a RecyclerView with an empty
// view shown while the adapter has no items, and load-more: once the list is scrolled to its last
// item, the listener is called (once for each item count) while load-more is on.
package com.marshalchen.ultimaterecyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class UltimateRecyclerView extends FrameLayout {

    public static final int EMPTY_SHOW_LOADMORE_ONLY = 1;

    private final RecyclerView recyclerView;
    private UltimateViewAdapter adapter;
    private View emptyView;
    private View loadMoreView;
    private boolean loadMoreEnabled;
    private OnLoadMoreListener onLoadMoreListener;
    private int loadMoreAskedAt = -1;

    public UltimateRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                final int itemsCount = adapter.getAdapterItemCount();
                final int lastVisible = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
                if (loadMoreEnabled && onLoadMoreListener != null && itemsCount > 0
                        && lastVisible >= adapter.getItemCount() - 1 && loadMoreAskedAt != itemsCount) {
                    loadMoreAskedAt = itemsCount;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onLoadMoreListener.loadMore(itemsCount, lastVisible);
                        }
                    });
                }
            }
        });
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void setAdapter(UltimateViewAdapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                showEmptyView();
            }
        });
        recyclerView.setAdapter(adapter);
        showLoadMoreView();
    }

    /**
     * emptyViewPolicy is ignored here, while the library acts on it.
     */
    public void setEmptyView(int layoutResId, int emptyViewPolicy) {
        emptyView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        addView(emptyView);
        showEmptyView();
    }

    public void setLoadMoreView(int layoutResId) {
        loadMoreView = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
        reenableLoadmore();
    }

    public void reenableLoadmore() {
        loadMoreEnabled = true;
        showLoadMoreView();
    }

    public void disableLoadmore() {
        loadMoreEnabled = false;
        showLoadMoreView();
    }

    private void showLoadMoreView() {
        if (adapter != null) {
            adapter.customLoadMoreView = loadMoreEnabled ? loadMoreView : null;
            adapter.notifyDataSetChanged();
        }
    }

    private void showEmptyView() {
        if (emptyView != null && adapter != null) {
            boolean empty = adapter.getAdapterItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            recyclerView.setVisibility(empty ? INVISIBLE : VISIBLE);
        }
    }

    public interface OnLoadMoreListener {
        void loadMore(int itemsCount, int maxLastVisiblePosition);
    }
}
