/*
 * Shows GifItem entries, each inflated from row_item, in an UltimateViewAdapter that may also
 * carry a custom header. bindItem maps the adapter position to a list index, shifting by one when
 * a header is present, and loads that item's image into the row. Taps on six optional buttons
 * reach the holder through ButterKnife and go to the listener with a fixed type code and the row's
 * adapter position.
 */
package com.peldalix.messenger.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.peldalix.messenger.R;
import com.peldalix.messenger.api.ApiClient;
import com.peldalix.messenger.model.GifItem;

import java.util.ArrayList;

public class ItemAdapter extends UltimateViewAdapter {


  private ArrayList<GifItem> items;
  ItemAdapter.ItemAdapterListener listener;


  public ItemAdapter(ArrayList<GifItem> items) {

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

  /**
   * Example: with a custom header and three items, position 0 is the header and positions 1 to 3
   * read indices 0 to 2; without a header, positions 0 to 2 read indices 0 to 2 directly.
   */
  public void bindItem(final ItemAdapter.MyViewHolder holder, int position) {

    // only bind positions that fall inside the item list, skipping the header slot
    if (position < getItemCount()) {

      // The bound is inclusive when customHeaderView is set and exclusive otherwise, the same as in CatAdapter.
      if ((customHeaderView != null) ? position <= items.size() : position < items.size()) {

        if (customHeaderView == null || (position > 0)) {

          final GifItem item = items.get(customHeaderView != null ? position - 1 : position);
          DraweeController ctrl = Fresco.newDraweeControllerBuilder()
              .setUri(ApiClient.baseUrl + item.image)
              .setAutoPlayAnimations(true)
              .build();
          holder.ivGif.setController(ctrl);


        }
      }
    }
  }


  public void setListener(ItemAdapter.ItemAdapterListener listener) {

    this.listener = listener;
  }

  public ItemAdapter.MyViewHolder inflateViewHolder(ViewGroup parent) {
    Context context = parent.getContext();
    View view = LayoutInflater.from(context).inflate(R.layout.row_item, parent, false);
    return new MyViewHolder(view);
  }


  @Override
  public RecyclerView.ViewHolder newHeaderHolder(View parent) {

    return createHeaderHolder(parent);

  }

  @Override
  public RecyclerView.ViewHolder newFooterHolder(View parent) {

    return createFooterHolder(parent);
  }


  /**
   * Header and footer holders are plain MyViewHolder instances, so the same ids are looked up in
   * those views and the fields stay null where an id is absent.
   */
  public ItemAdapter.MyViewHolder createHeaderHolder(View view) {

    return new MyViewHolder(view);
  }


  public ItemAdapter.MyViewHolder createFooterHolder(View view) {

    return new MyViewHolder(view);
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

      // ButterKnife.bind uses ItemAdapter$MyViewHolder_ViewBinding, which fills the fields and
      // wires the @OnClick methods below.
      ButterKnife.bind(this, view);
    }


    @Optional
    @OnClick(R.id.ivMessenger)
    void onMessenger() {
      // getAdapterPosition() can return RecyclerView.NO_POSITION (-1) while layout is pending, and
      // that value is passed on unchanged.
      listener.onItemClick(12, this.getAdapterPosition());
    }

    @Optional
    @OnClick(R.id.ivWhatsapp)
    void onWhatsapp() {
      listener.onItemClick(13, this.getAdapterPosition());
    }

    @Optional
    @OnClick(R.id.ivGplus)
    void onGplus() {
      listener.onItemClick(14, this.getAdapterPosition());
    }

    @Optional
    @OnClick(R.id.ivSkype)
    void onSkype() {
      listener.onItemClick(15, this.getAdapterPosition());
    }

    @Optional
    @OnClick(R.id.ivMessage)
    void onMessage() {
      listener.onItemClick(16, this.getAdapterPosition());
    }

    @Optional
    @OnClick(R.id.ivMore)
    void onMore() {
      listener.onItemClick(17, this.getAdapterPosition());
    }


  }


  public interface ItemAdapterListener {

    void onItemClick(int type, int position);
  }

}
