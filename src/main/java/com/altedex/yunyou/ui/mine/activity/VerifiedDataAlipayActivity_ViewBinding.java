/*
 * Binds VerifiedDataAlipayActivity to its layout: fifteen views become activity fields and eight
 * views forward taps through debounced listeners to the one onViewClicked, which therefore has to
 * switch on view id. Four clickable views, aliPayRl, otherRl, btn_pay and rlAuthCard, are fields
 * too; refreshBt, immediatelyPay, rl_back and rl_wx_pay are held only here. unbind nulls the
 * fields, detaches all eight listeners and refuses to run twice.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class VerifiedDataAlipayActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; a null target means the bindings are gone.
   */
  private VerifiedDataAlipayActivity target;

  private View refreshBtClickView;

  private View aliPayRlClickView;

  private View otherRlClickView;

  private View immediatelyPayClickView;

  private View btnPayClickView;

  private View rlBackClickView;

  private View rlAuthCardClickView;

  private View rlWxPayClickView;

  @UiThread
  public VerifiedDataAlipayActivity_ViewBinding(VerifiedDataAlipayActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedDataAlipayActivity_ViewBinding(final VerifiedDataAlipayActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // carry every id below.
    target.aliPayIv = Utils.findRequiredViewAsType(source, R.id.aliPayIv, "field 'aliPayIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.aliPayRl, "field 'aliPayRl' and method 'onViewClicked'");
    target.aliPayRl = Utils.castView(view, R.id.aliPayRl, "field 'aliPayRl'", RelativeLayout.class);
    aliPayRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.otherIv = Utils.findRequiredViewAsType(source, R.id.otherIv, "field 'otherIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.otherRl, "field 'otherRl' and method 'onViewClicked'");
    target.otherRl = Utils.castView(view, R.id.otherRl, "field 'otherRl'", RelativeLayout.class);
    otherRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPayMoney is read from id tv_need_amount_wait, not from an id matching its name.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_need_amount_wait, "field 'tvPayMoney'", TextView.class);
    // btn_pay keeps its id's underscore name as the field name; the description string names it
    // the same way in any lookup error.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paymentTimeRemaining = Utils.findRequiredViewAsType(source, R.id.paymentTimeRemaining, "field 'paymentTimeRemaining'", TextView.class);
    target.backWait = Utils.findRequiredViewAsType(source, R.id.backWait, "field 'backWait'", LinearLayout.class);
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.waitPay, "field 'waitPay'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth_card, "field 'rlAuthCard' and method 'onViewClicked'");
    target.rlAuthCard = Utils.castView(view, R.id.rl_auth_card, "field 'rlAuthCard'", RelativeLayout.class);
    rlAuthCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivWxPay is only a field; taps for that option arrive through rl_wx_pay, bound below without
    // a field.
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    target.ivAuthCard = Utils.findRequiredViewAsType(source, R.id.iv_auth_card, "field 'ivAuthCard'", ImageView.class);
    // From here on the views are click-only: the activity has no fields for them, so these
    // ...ClickView references are the only handles unbind has.
    view = Utils.findRequiredView(source, R.id.refreshBt, "method 'onViewClicked'");
    refreshBtClickView = view;
    // Debounced: once a tap is taken, further taps on any debounced view are ignored until the
    // main thread re-enables clicks, so a double tap on a pay button sends one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediatelyPay, "method 'onViewClicked'");
    immediatelyPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onViewClicked'");
    rlWxPayClickView = view;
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
    VerifiedDataAlipayActivity target = this.target;
    // A repeated unbind throws, as target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy so the activity no longer holds its views.
    target.aliPayIv = null;
    target.aliPayRl = null;
    target.otherIv = null;
    target.otherRl = null;
    target.tvPayMoney = null;
    target.btn_pay = null;
    target.paymentTimeRemaining = null;
    target.backWait = null;
    target.waitPay = null;
    target.tvTitle = null;
    target.tvCardCode = null;
    target.tvSelected = null;
    target.rlAuthCard = null;
    target.ivWxPay = null;
    target.ivAuthCard = null;

    // Each listener captured the activity, so detaching all eight lets the views drop it.
    refreshBtClickView.setOnClickListener(null);
    refreshBtClickView = null;
    aliPayRlClickView.setOnClickListener(null);
    aliPayRlClickView = null;
    otherRlClickView.setOnClickListener(null);
    otherRlClickView = null;
    immediatelyPayClickView.setOnClickListener(null);
    immediatelyPayClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    rlAuthCardClickView.setOnClickListener(null);
    rlAuthCardClickView = null;
    rlWxPayClickView.setOnClickListener(null);
    rlWxPayClickView = null;
  }
}
