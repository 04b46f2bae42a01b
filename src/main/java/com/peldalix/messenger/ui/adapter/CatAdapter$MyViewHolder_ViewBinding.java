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

    // Looks up ivGif and tvTitle by id on source, passing Utils.a a field label and the expected
    // view class.
    target.ivGif = Utils.a(source, R.id.ivGif, "field 'ivGif'", SimpleDraweeView.class);
    target.tvTitle = Utils.a(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }
}
