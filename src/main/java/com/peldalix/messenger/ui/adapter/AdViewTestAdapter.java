package com.peldalix.messenger.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.peldalix.messenger.R;
import com.peldalix.messenger.model.GifItem;

import java.util.List;

/**
 * Adapter whose rows are GifItem entries in the row_category layout. bindAd is empty here, so
 * subclasses fill in the views.
 */
public class AdViewTestAdapter extends com.marshalchen.ultimaterecyclerview.a.b_2 {

  public AdViewTestAdapter(ViewGroup nativeAdView, boolean withLinearLayout, int layoutId, List items) {
    super(nativeAdView, withLinearLayout, layoutId, items);
  }

  @Override
  protected void a(UltimateRecyclerviewViewHolder viewHolder, Object content, int position) {
    // Both casts assume the holder came from createAdHolder and the content is a GifItem. Anything
    // else throws ClassCastException.
    bindAd((MAdVHolder) viewHolder, (GifItem) content, position);
  }

  protected void bindAd(MAdVHolder adViewHolder, GifItem item, int position) {
  }

  @Override
  protected UltimateRecyclerviewViewHolder g(View view) {

    return createAdHolder(view);
  }

  protected MAdVHolder createAdHolder(View view) {
    // The view type passed to the holder is always 0.
    return new MAdVHolder(view, 0);
  }

  @Override
  protected int m() {
    return R.layout.row_category;
  }

  static class MAdVHolder extends com.marshalchen.ultimaterecyclerview.a.a_2 {


    @BindView(R.id.ivGif)
    SimpleDraweeView ivGif;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    public MAdVHolder(View view, int viewType) {
      super(view, viewType);
    }

    @Override
    protected void b(View itemView) {
    }

    @Override
    protected void a(View itemView) {

      // ivGif and tvTitle stay null until this bind runs.
      ButterKnife.bind(this, itemView);

    }


  }

}
