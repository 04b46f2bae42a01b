package com.peldalix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.model.GifItem;

import java.util.ArrayList;

/**
 * One row_category row per GifItem. The image comes from ApiClient.baseUrl plus the item's image
 * path, the title from its name, and taps go to the listener.
 */
public class CatAdapter extends UltimateViewAdapter {


  private ArrayList<GifItem> items;
  CatAdapter.CatAdapterListener listener;


  public CatAdapter(ArrayList<GifItem> items) {

    this.items = items;
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

    return inflateViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    bindItem((MyViewHolder) holder, position);
  }

  public void bindItem(final CatAdapter.MyViewHolder holder, int position) {

    // only bind positions that fall inside the item list, skipping the header slot
    if (position < getItemCount()) {

      // When customHeaderView is set the bound is inclusive, so one more position than items.size() passes.
      // Otherwise positions stop at size minus one.
      if ((customHeaderView != null) ? position <= items.size() : position < items.size()) {

        // With customHeaderView set, position 0 is never bound from items.
        if (customHeaderView == null || (position > 0)) {

          final GifItem item = items.get(customHeaderView != null ? position - 1 : position);
          // The URL is baseUrl joined directly to item.image, with no separator added here.
          DraweeController ctrl = Fresco.newDraweeControllerBuilder()
              .setUri(ApiClient.baseUrl + item.image)
              .setAutoPlayAnimations(true)
              .build();
          holder.ivGif.setController(ctrl);

          holder.tvTitle.setText(item.name);

        }
      }
    }
  }


  public void setListener(CatAdapter.CatAdapterListener listener) {

    this.listener = listener;
  }

  public CatAdapter.MyViewHolder inflateViewHolder(ViewGroup parent) {
    Context context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.row_category, parent, false);
    return new CatAdapter.MyViewHolder(view);
  }


  @Override
  public RecyclerView.ViewHolder newHeaderHolder(View parent) {

    return createHeaderHolder(parent);

  }

  @Override
  public RecyclerView.ViewHolder newFooterHolder(View parent) {

    return createFooterHolder(parent);
  }


  public CatAdapter.MyViewHolder createHeaderHolder(View view) {

    // Header and footer reuse MyViewHolder, so they also get ButterKnife binding and the row click
    // listener.
    return new CatAdapter.MyViewHolder(view);
  }


  public CatAdapter.MyViewHolder createFooterHolder(View view) {

    return new CatAdapter.MyViewHolder(view);
  }


  @Override
  public int getAdapterItemCount() {
    return items.size();
  }


  class MyViewHolder extends UltimateRecyclerviewViewHolder {


    @BindView(R.id.ivGif)
    SimpleDraweeView ivGif;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public MyViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

          // setListener has to be called before the first tap, because listener is read here
          // without a check. The position passed is whatever getAdapterPosition() returns at tap time.
          listener.onItemClick(v, MyViewHolder.this.getAdapterPosition());
        }
      });
    }
  }


  public interface CatAdapterListener {

    void onItemClick(View v, int position);
  }

}
