/*
 * Connects MainActivity's view fields to its layout. The superclass binds the drawer's views
 * first, then each field here is looked up by id in source and cast to its declared type.
 */
package com.peldalix.messenger.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.peldalix.messenger.R;

import tr.xip.errorview.ErrorView;

public class MainActivity_ViewBinding extends BaseDrawerActivity_ViewBinding {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, and
        // the quoted field name appears in that error.
        target.imagesProgress = Utils.findRequiredViewAsType(source, R.id.images_progress, "field 'imagesProgress'", ProgressBar.class);
        target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
        target.imagesErrorView = Utils.findRequiredViewAsType(source, R.id.images_error_view, "field 'imagesErrorView'", ErrorView.class);
        target.rvGifCat = Utils.findRequiredViewAsType(source, R.id.rvGifCat, "field 'rvGifCat'", UltimateRecyclerView.class);
    }
}
