// Stand-in for UltimateRecyclerView's quickAdapter.AdmobAdapter (the library is not served here): the
// list's rows with the one ad view put after every `interval` rows (only after the first ones when
// insertOnce is set).
package com.marshalchen.ultimaterecyclerview.quickAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

import java.util.List;

public abstract class AdmobAdapter extends UltimateViewAdapter {

    private static final int AD = 3;

    private final ViewGroup adView;
    private final boolean insertOnce;
    private final int interval;
    private final List list;

    public AdmobAdapter(ViewGroup adView, boolean insertOnce, int interval, List list) {
        this.adView = adView;
        this.insertOnce = insertOnce;
        this.interval = interval;
        this.list = list;
    }

    protected abstract void withBindHolder(UltimateRecyclerviewViewHolder holder, Object data, int position);

    protected abstract UltimateRecyclerviewViewHolder newViewHolder(View view);

    protected abstract int getNormalLayoutResId();

    private boolean isAd(int position) {
        return (position + 1) % (interval + 1) == 0 && (!insertOnce || position == interval);
    }

    private int adsBefore(int position) {
        return insertOnce ? (position > interval ? 1 : 0) : position / (interval + 1);
    }

    @Override
    public int getAdapterItemCount() {
        int rows = list.size();
        return rows + (insertOnce ? Math.min(1, rows / interval) : rows / interval);
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        return type == NORMAL && isAd(position) ? AD : type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == AD) {
            FrameLayout slot = new FrameLayout(parent.getContext());
            slot.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new UltimateRecyclerviewViewHolder(slot);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return newViewHolder(LayoutInflater.from(parent.getContext()).inflate(getNormalLayoutResId(), parent, false));
    }

    @Override
    public RecyclerView.ViewHolder newHeaderHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder newFooterHolder(View view) {
        return new UltimateRecyclerviewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == AD && adView.getParent() != holder.itemView) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            ((ViewGroup) holder.itemView).addView(adView);
        } else if (type == NORMAL) {
            withBindHolder((UltimateRecyclerviewViewHolder) holder, list.get(position - adsBefore(position)), position);
        }
    }
}
