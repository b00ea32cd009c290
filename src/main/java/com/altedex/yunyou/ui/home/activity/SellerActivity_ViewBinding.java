/*
 * Links SellerActivity's fields to the views of its layout by id: a scroll container, a picture
 * list, text inputs, image slots, a hand-writing view and a submit button. Taps on nine of these
 * views are routed to the activity's single onViewClicked, which receives the tapped view. All
 * lookups happen at construction, which fails on the first missing id or wrong type. unbind nulls
 * the fields, detaches each listener and may run only once, so the activity must not use these
 * fields after it.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.venusic.handwrite.view.HandWriteView;
import com.altedex.yunyou.R;
import com.altedex.yunyou.weight.ContainsEmojiEditText;

public class SellerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private SellerActivity target;

  /**
   * Each of these fields holds a view that was given a click listener, so that unbind can clear it
   * later; rl_back and rl_goods_pic are held only here.
   */
  private View signAgainView;

  private View dealView;

  private View imageBtnView;

  private View submitView;

  private View handWriteTouchView;

  private View addPicView;

  private View rlAddPicView;

  private View rlBackView;

  private View rlGoodsPicView;

  @UiThread
  public SellerActivity_ViewBinding(SellerActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellerActivity_ViewBinding(final SellerActivity target, View source) {
    this.target = target;

    // Finds and casts in one step, throwing with the quoted field description if the id is missing
    // or the view is of a different class.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    // The titleTv field is bound to the tv_title_common id, so the field name and the layout id
    // differ here.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'titleTv'", TextView.class);
    target.goodsPicList = Utils.findRequiredViewAsType(source, R.id.goods_pic_list, "field 'goodsPicList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sign_again_tv, "field 'signAgainTv' and method 'onViewClicked'");
    target.signAgainTv = Utils.castView(view, R.id.sign_again_tv, "field 'signAgainTv'", TextView.class);
    signAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_tv, "field 'dealTv' and method 'onViewClicked'");
    target.dealTv = Utils.castView(view, R.id.deal_tv, "field 'dealTv'", TextView.class);
    dealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop-name, contact-name and two description inputs are ContainsEmojiEditText, while both
    // phone inputs are TextInputEditText; the activity's field types must match these classes or
    // the cast fails.
    target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopNameTv'", ContainsEmojiEditText.class);
    target.peopleNameTv = Utils.findRequiredViewAsType(source, R.id.tv_people_name, "field 'peopleNameTv'", ContainsEmojiEditText.class);
    target.peoplePhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_people_phone, "field 'peoplePhoneTv'", TextInputEditText.class);
    target.goodsDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_goods_description, "field 'goodsDescriptionTv'", ContainsEmojiEditText.class);
    target.buyDescriptionTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_description, "field 'buyDescriptionTv'", ContainsEmojiEditText.class);
    target.buyPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_buy_phone, "field 'buyPhoneTv'", TextInputEditText.class);
    // Like the others with a listener, this view is found first, then cast to its field type, then
    // stored so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.image_btn, "field 'imageBtn' and method 'onViewClicked'");
    target.imageBtn = Utils.castView(view, R.id.image_btn, "field 'imageBtn'", ImageView.class);
    imageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.btn_submit, "field 'submitBtn'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hand-writing view also gets a click listener, stored under handWriteTouchView, so taps
    // on it reach onViewClicked as well.
    view = Utils.findRequiredView(source, R.id.handWriteView, "field 'handWriteView' and method 'onViewClicked'");
    target.handWriteView = Utils.castView(view, R.id.handWriteView, "field 'handWriteView'", HandWriteView.class);
    handWriteTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_pic, "field 'ivAddPic' and method 'onViewClicked'");
    target.ivAddPic = Utils.castView(view, R.id.iv_add_pic, "field 'ivAddPic'", QMUIRadiusImageView2.class);
    addPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_pic, "field 'rlAddPic' and method 'onViewClicked'");
    target.rlAddPic = Utils.castView(view, R.id.rl_add_pic, "field 'rlAddPic'", RelativeLayout.class);
    rlAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three numbered image pairs are bound without listeners, so taps on them are not routed
    // to onViewClicked.
    target.ivOne = Utils.findRequiredViewAsType(source, R.id.iv_one, "field 'ivOne'", ImageView.class);
    target.ivAddPicOne = Utils.findRequiredViewAsType(source, R.id.iv_add_pic_one, "field 'ivAddPicOne'", QMUIRadiusImageView2.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.ivAddPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_add_pic_two, "field 'ivAddPicTwo'", QMUIRadiusImageView2.class);
    target.ivAddPicThree = Utils.findRequiredViewAsType(source, R.id.iv_add_pic_three, "field 'ivAddPicThree'", QMUIRadiusImageView2.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    // rl_back and rl_goods_pic are looked up only for their clicks; the activity has no field for
    // them, so these stored views are the binding's only references to them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_pic, "method 'onViewClicked'");
    rlGoodsPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerActivity target = this.target;
    // target was nulled on the first call, so calling unbind again throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, including the click views' fields, so the activity
    // no longer refers to its layout's views through them.
    target.nestedScrollView = null;
    target.titleTv = null;
    target.goodsPicList = null;
    target.signAgainTv = null;
    target.dealTv = null;
    target.shopNameTv = null;
    target.peopleNameTv = null;
    target.peoplePhoneTv = null;
    target.goodsDescriptionTv = null;
    target.buyDescriptionTv = null;
    target.buyPhoneTv = null;
    target.imageBtn = null;
    target.submitBtn = null;
    target.handWriteView = null;
    target.ivAddPic = null;
    target.rlAddPic = null;
    target.ivOne = null;
    target.ivAddPicOne = null;
    target.ivTwo = null;
    target.ivAddPicTwo = null;
    target.ivAddPicThree = null;
    target.ivThree = null;

    // Listeners are removed from all nine stored views, and each stored view is then nulled so the
    // binding drops its references too.
    signAgainView.setOnClickListener(null);
    signAgainView = null;
    dealView.setOnClickListener(null);
    dealView = null;
    imageBtnView.setOnClickListener(null);
    imageBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    handWriteTouchView.setOnClickListener(null);
    handWriteTouchView = null;
    addPicView.setOnClickListener(null);
    addPicView = null;
    rlAddPicView.setOnClickListener(null);
    rlAddPicView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlGoodsPicView.setOnClickListener(null);
    rlGoodsPicView = null;
  }
}
