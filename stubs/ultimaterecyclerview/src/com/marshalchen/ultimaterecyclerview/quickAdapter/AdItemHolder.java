// Stand-in for UltimateRecyclerView's quickAdapter.AdItemHolder (the library is not served here): a
// row holder that binds itself as a normal row (type 0) or as an ad row.
package com.marshalchen.ultimaterecyclerview.quickAdapter;

import android.view.View;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;

public abstract class AdItemHolder extends UltimateRecyclerviewViewHolder {

    public AdItemHolder(View itemView, int type) {
        super(itemView);
        if (type == 0) {
            bindNormal(itemView);
        } else {
            bindAd(itemView);
        }
    }

    protected abstract void bindNormal(View itemView);

    protected abstract void bindAd(View itemView);
}
