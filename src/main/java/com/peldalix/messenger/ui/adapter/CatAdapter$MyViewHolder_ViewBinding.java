/*
 * Fills a CatAdapter.MyViewHolder's ivGif and tvTitle from a row's views and clears them in
 * unbind; each instance serves one target and can be unbound only once.
 */
package com.peldalix.messenger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peldalix.messenger.R;

public class CatAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CatAdapter.MyViewHolder target;

  public CatAdapter$MyViewHolder_ViewBinding(CatAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Looks up ivGif and tvTitle by id on source, passing Utils.findOptionalViewAsType a field label and the expected
    // view class.
    target.ivGif = Utils.findOptionalViewAsType(source, R.id.ivGif, "field 'ivGif'", SimpleDraweeView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CatAdapter.MyViewHolder target = this.target;
    // The first unbind nulled target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
    target.tvTitle = null;
  }
}
