/*
 * Connects TestActivity's three view fields to its layout after the superclass binds its own
 * views, looking each one up by id and casting it to the field's type; no ad view is bound here.
 */
package com.peldalix.messenger.ui.activity;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.peldalix.messenger.R;

import tr.xip.errorview.ErrorView;

public class TestActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TestActivity target;

    public TestActivity_ViewBinding(TestActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when a view is missing or has another type, naming the
        // quoted field in the error.
        target.imagesProgress = Utils.findRequiredViewAsType(source, R.id.images_progress, "field 'imagesProgress'", ProgressBar.class);
        target.imagesErrorView = Utils.findRequiredViewAsType(source, R.id.images_error_view, "field 'imagesErrorView'", ErrorView.class);
        target.rvGifCat = Utils.findRequiredViewAsType(source, R.id.rvGifCat, "field 'rvGifCat'", UltimateRecyclerView.class);
    }
}
