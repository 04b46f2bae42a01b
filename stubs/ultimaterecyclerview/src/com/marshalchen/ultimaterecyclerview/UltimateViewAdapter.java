// Stand-in for UltimateRecyclerView's adapter (the library is not served here): the subclass's items,
// with a header slot for customHeaderView and a footer slot for the load-more view while it is on.
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class UltimateViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int NORMAL = 0;
    private static final int HEADER = 1;
    private static final int FOOTER = 2;

    protected View customHeaderView = null;
    View customLoadMoreView = null;

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder newHeaderHolder(View view);

    public abstract RecyclerView.ViewHolder newFooterHolder(View view);

    public abstract int getAdapterItemCount();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return newHeaderHolder(customHeaderView);
        } else if (viewType == FOOTER) {
            return newFooterHolder(customLoadMoreView);
        }
        return onCreateViewHolder(parent);
    }

    @Override
    public int getItemViewType(int position) {
        if (customHeaderView != null && position == 0) {
            return HEADER;
        } else if (customLoadMoreView != null && position == getItemCount() - 1) {
            return FOOTER;
        }
        return NORMAL;
    }

    @Override
    public int getItemCount() {
        return getAdapterItemCount() + (customHeaderView != null ? 1 : 0) + (customLoadMoreView != null ? 1 : 0);
    }
}
