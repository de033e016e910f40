/*
 * Binds ConfirmSingleOrderActivity's view fields to views found by id in a layout and clears them
 * again. The one-argument constructor uses the activity window's decor view as the search root.
 * The two-argument one looks up each of the eighteen ids and casts the view to the field's type.
 * unbind drops the activity reference first and then nulls every field, so a second call fails
 * instead of running twice. No click listeners are attached here; the activity sets its own in
 * onCreate.
 */
package com.lc.whpskjapp.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lc.whpskjapp.R;

public class ConfirmSingleOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ConfirmSingleOrderActivity target;

  public ConfirmSingleOrderActivity_ViewBinding(ConfirmSingleOrderActivity target) {
    // Searches the whole window, so every id must be present somewhere in the content the activity
    // has set.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmSingleOrderActivity_ViewBinding(ConfirmSingleOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is absent or its view
    // has another type, so layout and field types must stay in step.
    target.allPriceTv = Utils.findRequiredViewAsType(source, R.id.bottom_confirm_price_tv, "field 'allPriceTv'", TextView.class);
    target.bottomConfirmOrderTv = Utils.findRequiredViewAsType(source, R.id.bottom_confirm_order_tv, "field 'bottomConfirmOrderTv'", TextView.class);
    target.bottomOrderLayout = Utils.findRequiredViewAsType(source, R.id.bottom_order_layout, "field 'bottomOrderLayout'", LinearLayout.class);
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.item_order_goods_img, "field 'goodsImg'", ImageView.class);
    target.item_order_goods_price_tv = Utils.findRequiredViewAsType(source, R.id.item_order_goods_price_tv, "field 'item_order_goods_price_tv'", TextView.class);
    target.item_order_goods_title_tv = Utils.findRequiredViewAsType(source, R.id.item_order_goods_title_tv, "field 'item_order_goods_title_tv'", TextView.class);
    target.item_order_goods_attr_tv = Utils.findRequiredViewAsType(source, R.id.item_order_goods_attr_tv, "field 'item_order_goods_attr_tv'", TextView.class);
    target.item_order_goods_number_tv = Utils.findRequiredViewAsType(source, R.id.item_order_goods_number_tv, "field 'item_order_goods_number_tv'", TextView.class);
    target.bottom_confirm_content_tv = Utils.findRequiredViewAsType(source, R.id.bottom_confirm_content_tv, "field 'bottom_confirm_content_tv'", TextView.class);
    target.hAddressLayout = Utils.findRequiredViewAsType(source, R.id.header_address_layout, "field 'hAddressLayout'", LinearLayout.class);
    target.hAddressInfoLayout = Utils.findRequiredViewAsType(source, R.id.header_address_info_layout, "field 'hAddressInfoLayout'", LinearLayout.class);
    target.hAddressEmptyLayout = Utils.findRequiredViewAsType(source, R.id.header_empty_address_layout, "field 'hAddressEmptyLayout'", FrameLayout.class);
    target.hUserTv = Utils.findRequiredViewAsType(source, R.id.header_user_tv, "field 'hUserTv'", TextView.class);
    target.hPhoneTv = Utils.findRequiredViewAsType(source, R.id.header_phone_tv, "field 'hPhoneTv'", TextView.class);
    target.hAddressTv = Utils.findRequiredViewAsType(source, R.id.header_address_tv, "field 'hAddressTv'", TextView.class);
    target.default_tags = Utils.findRequiredViewAsType(source, R.id.default_tags, "field 'default_tags'", TextView.class);
    target.freight_tv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freight_tv'", TextView.class);
    target.item_store_message_et = Utils.findRequiredViewAsType(source, R.id.item_store_message_et, "field 'item_store_message_et'", EditText.class);
  }

  @Override
  public void unbind() {
    ConfirmSingleOrderActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing fields of an activity that
    // is no longer tracked.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released with the activity; code that touches them
    // afterwards gets null.
    target.allPriceTv = null;
    target.bottomConfirmOrderTv = null;
    target.bottomOrderLayout = null;
    target.goodsImg = null;
    target.item_order_goods_price_tv = null;
    target.item_order_goods_title_tv = null;
    target.item_order_goods_attr_tv = null;
    target.item_order_goods_number_tv = null;
    target.bottom_confirm_content_tv = null;
    target.hAddressLayout = null;
    target.hAddressInfoLayout = null;
    target.hAddressEmptyLayout = null;
    target.hUserTv = null;
    target.hPhoneTv = null;
    target.hAddressTv = null;
    target.default_tags = null;
    target.freight_tv = null;
    target.item_store_message_et = null;
  }
}
