/*
 * Binds the views of the activity's layout onto that activity's fields and sends every tap on its
 * clickable views to the activity's single onViewClicked(View) handler. The constructor runs in a
 * fixed pattern: plain lookups fill display fields, and each clickable view is looked up once,
 * kept in a private field here and given a listener. Those private fields exist so that unbind()
 * can later detach every listener, including ones on views the activity never stores. unbind()
 * clears the activity's fields and listeners once and rejects any second call.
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

public class VerifiedDataAlipayBackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it stays non-null until unbind(), and null afterwards marks the binding
   * as cleared.
   */
  private VerifiedDataAlipayBackActivity target;

  /**
   * Clickable views are kept here only so unbind() can remove their listeners.
   */
  private View btnPayView;

  private View aliPayRlView;

  private View otherRlView;

  private View rlAuthCardView;

  private View rlBackView;

  private View rlWxPayView;

  private View immediatelyPayView;

  private View refreshBtView;

  @UiThread
  public VerifiedDataAlipayBackActivity_ViewBinding(VerifiedDataAlipayBackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifiedDataAlipayBackActivity_ViewBinding(final VerifiedDataAlipayBackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the description string if the id
    // is absent or the view has the wrong type, so a layout change surfaces here at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.otherIv = Utils.findRequiredViewAsType(source, R.id.otherIv, "field 'otherIv'", ImageView.class);
    target.aliPayIv = Utils.findRequiredViewAsType(source, R.id.aliPayIv, "field 'aliPayIv'", ImageView.class);
    target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
    // The description names both the field and the method because this one lookup serves both; a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    btnPayView = view;
    // DebouncingOnClickListener instances share one enabled flag, so after one accepted tap any
    // further tap on any of these views is dropped until the main thread runs the posted reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same handler, which must tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aliPayRl, "field 'aliPayRl' and method 'onViewClicked'");
    target.aliPayRl = Utils.castView(view, R.id.aliPayRl, "field 'aliPayRl'", RelativeLayout.class);
    aliPayRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.otherRl, "field 'otherRl' and method 'onViewClicked'");
    target.otherRl = Utils.castView(view, R.id.otherRl, "field 'otherRl'", RelativeLayout.class);
    otherRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // waitPay, paymentTimeRemaining and backWait are display-only here; no listener is attached.
    target.waitPay = Utils.findRequiredViewAsType(source, R.id.waitPay, "field 'waitPay'", RelativeLayout.class);
    target.paymentTimeRemaining = Utils.findRequiredViewAsType(source, R.id.paymentTimeRemaining, "field 'paymentTimeRemaining'", TextView.class);
    target.backWait = Utils.findRequiredViewAsType(source, R.id.backWait, "field 'backWait'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_auth_card, "field 'rlAuthCard' and method 'onViewClicked'");
    target.rlAuthCard = Utils.castView(view, R.id.rl_auth_card, "field 'rlAuthCard'", RelativeLayout.class);
    rlAuthCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAuthCard = Utils.findRequiredViewAsType(source, R.id.iv_auth_card, "field 'ivAuthCard'", ImageView.class);
    target.tvSelected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tvSelected'", TextView.class);
    target.tvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code, "field 'tvCardCode'", TextView.class);
    // rl_back has no activity field, so the only reference to it is rlBackView, which is needed to
    // clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_pay, "method 'onViewClicked'");
    rlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immediatelyPay, "method 'onViewClicked'");
    immediatelyPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refreshBt, "method 'onViewClicked'");
    refreshBtView = view;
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
    VerifiedDataAlipayBackActivity target = this.target;
    // A second unbind() fails here instead of hitting null view references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call reaches the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree; code touching them
    // after unbind() gets a NullPointerException.
    target.tvTitle = null;
    target.otherIv = null;
    target.aliPayIv = null;
    target.ivWxPay = null;
    target.btn_pay = null;
    target.aliPayRl = null;
    target.otherRl = null;
    target.waitPay = null;
    target.paymentTimeRemaining = null;
    target.backWait = null;
    target.rlAuthCard = null;
    target.ivAuthCard = null;
    target.tvSelected = null;
    target.tvCardCode = null;

    // Removing each listener drops the anonymous instances that capture the activity, then the
    // stored view is released.
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    aliPayRlView.setOnClickListener(null);
    aliPayRlView = null;
    otherRlView.setOnClickListener(null);
    otherRlView = null;
    rlAuthCardView.setOnClickListener(null);
    rlAuthCardView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlWxPayView.setOnClickListener(null);
    rlWxPayView = null;
    immediatelyPayView.setOnClickListener(null);
    immediatelyPayView = null;
    refreshBtView.setOnClickListener(null);
    refreshBtView = null;
  }
}
