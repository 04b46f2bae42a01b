/*
 * Binds ItemActivity's progress bar, banner, error view and list after the base binding has filled
 * the toolbar fields.
 */
package com.peldalix.messenger.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.peldalix.messenger.R;

import tr.xip.errorview.ErrorView;

public class ItemActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ItemActivity target;

    public ItemActivity_ViewBinding(ItemActivity target, View source) {
        super(target, source);

        this.target = target;

        // These lookups are required, so the layout ItemActivity sets, activity_main, must hold
        // all four ids or binding throws.
        target.imagesProgress = Utils.findRequiredViewAsType(source, R.id.images_progress, "field 'imagesProgress'", ProgressBar.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.imagesErrorView = Utils.findRequiredViewAsType(source, R.id.images_error_view, "field 'imagesErrorView'", ErrorView.class);
        target.rvGifCat = Utils.findRequiredViewAsType(source, R.id.rvGifCat, "field 'rvGifCat'", UltimateRecyclerView.class);
    }
}
