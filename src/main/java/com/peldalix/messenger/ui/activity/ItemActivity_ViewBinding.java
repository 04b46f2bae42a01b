package com.peldalix.messenger.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.a.b_2;

import com.google.android.gms.ads.AdView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.peldalix.messenger.R;

import tr.xip.errorview.ErrorView;

public class ItemActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ItemActivity target;

    public ItemActivity_ViewBinding(ItemActivity target, View source) {
        super(target, source);

        this.target = target;

        target.imagesProgress = b_2.b(source, R.id.images_progress, "field 'imagesProgress'", ProgressBar.class);
        target.mAdView = b_2.b(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.imagesErrorView = b_2.b(source, R.id.images_error_view, "field 'imagesErrorView'", ErrorView.class);
        target.rvGifCat = b_2.b(source, R.id.rvGifCat, "field 'rvGifCat'", UltimateRecyclerView.class);
    }
}
