/*
 * Connects an ItemAdapter.MyViewHolder to its row. The constructor fills ivGif and tvTitle. For
 * each of six buttons present in the row, it keeps the view and attaches a debouncing click
 * listener that calls the matching holder method. unbind undoes this once, nulling the holder
 * fields and removing each kept listener, so the binding can't be reused afterwards.
 */
package com.peldalix.messenger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.peldalix.messenger.R;

public class ItemAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.MyViewHolder target;

  /**
   * Each kept view stays null when its id is absent from the row, and unbind relies on that null
   * to skip it.
   */
  private View viewMessenger;

  private View viewWhatsapp;

  private View viewGplus;

  private View viewSkype;

  private View viewMessage;

  private View viewMore;

  public ItemAdapter$MyViewHolder_ViewBinding(final ItemAdapter.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // ivGif and tvTitle go through Utils.findOptionalViewAsType, while the buttons are looked up as optional.
    target.ivGif = Utils.findOptionalViewAsType(source, R.id.ivGif, "field 'ivGif'", SimpleDraweeView.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = source.findViewById(R.id.ivMessenger);
    if (view != null) {
      viewMessenger = view;
      // The listener holds the final target parameter rather than this.target, so clearing the
      // field alone would not stop these calls; unbind also sets the listener to null.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onMessenger();
        }
      });
    }
    view = source.findViewById(R.id.ivWhatsapp);
    if (view != null) {
      viewWhatsapp = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onWhatsapp();
        }
      });
    }
    view = source.findViewById(R.id.ivGplus);
    if (view != null) {
      viewGplus = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onGplus();
        }
      });
    }
    view = source.findViewById(R.id.ivSkype);
    if (view != null) {
      viewSkype = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onSkype();
        }
      });
    }
    view = source.findViewById(R.id.ivMessage);
    if (view != null) {
      viewMessage = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onMessage();
        }
      });
    }
    view = source.findViewById(R.id.ivMore);
    if (view != null) {
      viewMore = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onMore();
        }
      });
    }
  }

  @Override
  public void unbind() {
    ItemAdapter.MyViewHolder target = this.target;
    // The first unbind nulled target, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGif = null;
    target.tvTitle = null;

    // Only buttons found during construction have a listener to remove; the rest were never
    // stored.
    if (viewMessenger != null) {
      viewMessenger.setOnClickListener(null);
      viewMessenger = null;
    }
    if (viewWhatsapp != null) {
      viewWhatsapp.setOnClickListener(null);
      viewWhatsapp = null;
    }
    if (viewGplus != null) {
      viewGplus.setOnClickListener(null);
      viewGplus = null;
    }
    if (viewSkype != null) {
      viewSkype.setOnClickListener(null);
      viewSkype = null;
    }
    if (viewMessage != null) {
      viewMessage.setOnClickListener(null);
      viewMessage = null;
    }
    if (viewMore != null) {
      viewMore.setOnClickListener(null);
      viewMore = null;
    }
  }
}
