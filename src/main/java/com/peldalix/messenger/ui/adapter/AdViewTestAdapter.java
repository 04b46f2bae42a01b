/*
 * Shows GifItem rows through the library's AdmobAdapter, which receives an ad view, an insert-once
 * flag and an interval along with the item list. Each normal row inflates row_category and is
 * wrapped in an MAdVHolder, whose bindNormal runs ButterKnife to fill ivGif and tvTitle.
 * withBindHolder then loads the item's image URL and name into those views.
 */
package com.peldalix.messenger.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.model.GifItem;

import java.util.List;

/**
 * Adapter whose rows are GifItem entries in the row_category layout. bindAd shows each row's gif and
 * title, the way CatAdapter binds its cells.
 */
public class AdViewTestAdapter extends com.marshalchen.ultimaterecyclerview.quickAdapter.AdmobAdapter {

  public AdViewTestAdapter(ViewGroup adView, boolean insertOnce, int interval, List items) {
    super(adView, insertOnce, interval, items);
  }

  @Override
  protected void withBindHolder(UltimateRecyclerviewViewHolder viewHolder, Object content, int position) {
    // Both casts assume the content is a GifItem and the holder an MAdVHolder; any other type
    // throws ClassCastException.
    bindAd((MAdVHolder) viewHolder, (GifItem) content, position);
  }

  protected void bindAd(MAdVHolder adViewHolder, GifItem item, int position) {
    // The URI is ApiClient.baseUrl with item.image appended as plain string concatenation, and
    // animated images start playing once loaded.
    adViewHolder.ivGif.setController(Fresco.newDraweeControllerBuilder()
        .setUri(ApiClient.baseUrl + item.image)
        .setAutoPlayAnimations(true)
        .build());
    adViewHolder.tvTitle.setText(item.name);
  }

  @Override
  protected UltimateRecyclerviewViewHolder newViewHolder(View view) {

    return createAdHolder(view);
  }

  protected MAdVHolder createAdHolder(View view) {
    // Every holder made here gets viewType 0.
    return new MAdVHolder(view, 0);
  }

  @Override
  protected int getNormalLayoutResId() {
    return R.layout.row_category;
  }

  static class MAdVHolder extends com.marshalchen.ultimaterecyclerview.quickAdapter.AdItemHolder {


    @BindView(R.id.ivGif)
    SimpleDraweeView ivGif;
    @BindView(R.id.tvTitle)
    TextView tvTitle;


    public MAdVHolder(View view, int viewType) {
      super(view, viewType);
    }

    /**
     * Left empty; ivGif and tvTitle are assigned only by bindNormal.
     */
    @Override
    protected void bindAd(View itemView) {
    }

    @Override
    protected void bindNormal(View itemView) {

      ButterKnife.bind(this, itemView);

    }


  }

}
