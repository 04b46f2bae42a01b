package com.peldalix.messenger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peldalix.messenger.R;

public class AdViewTestAdapter$MAdVHolder_ViewBinding implements Unbinder {
  private AdViewTestAdapter.MAdVHolder target;

  public AdViewTestAdapter$MAdVHolder_ViewBinding(AdViewTestAdapter.MAdVHolder target, View source) {
    // Sets ivGif and then tvTitle from source by id. Utils.findOptionalViewAsType gets the field label and the expected
    // view class for each lookup.
    this.target = target;

    target.ivGif = Utils.findOptionalViewAsType(source, R.id.ivGif, "field 'ivGif'", SimpleDraweeView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdViewTestAdapter.MAdVHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
    target.tvTitle = null;
  }
}
