/*
 * Connects a MineFragment's views to its fields and click handlers, and later undoes that
 * connection. The constructor looks up each view in the source hierarchy by resource id and stores
 * ten of them into the fragment's fields. It also attaches debouncing click listeners to fifteen
 * views, which forward to the fragment's onViewClicked or orderClick. Those fifteen clickable
 * views are also kept in this object's own fields so that unbind can detach their listeners.
 * unbind may succeed only once per instance, because it clears target and a second call throws.
 */
package com.altedex.yunyou.ui.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value here is how unbind recognises that the
   * bindings were already cleared.
   */
  private MineFragment target;

  /**
   * Views that received a click listener, remembered only so unbind can remove each listener; the
   * fragment has no field for most of them.
   */
  private View userLevelView;
  private View allOrderView;
  private View paymentLayoutView;
  private View waitTakeLayoutView;
  private View finishLayoutView;
  private View cancelLayoutView;
  private View withdrawView;
  private View userPicView;
  private View setView;
  private View equityView;
  private View contributionView;
  private View exchangeCenterView;
  private View propView;
  private View forSellerView;
  private View lookVipView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every clickable view; each view is copied into its own field
    // before the variable is overwritten.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_userPic, "field 'ivUserPic'", ImageView.class);
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    // tv_userLevel is both a field and a click target, so it is looked up once with
    // findRequiredView and then cast, and the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_userLevel, "field 'tvUserLevel' and method 'onViewClicked'");
    target.tvUserLevel = Utils.castView(view, R.id.tv_userLevel, "field 'tvUserLevel'", TextView.class);
    userLevelView = view;
    // The debouncing listener filters rapid repeat clicks before calling doClick, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked must tell its sixteen callers apart
        // by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.paymentTv = Utils.findRequiredViewAsType(source, R.id.payment_tv, "field 'paymentTv'", TextView.class);
    target.takeTv = Utils.findRequiredViewAsType(source, R.id.take_tv, "field 'takeTv'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.iv_gander = Utils.findRequiredViewAsType(source, R.id.iv_gander, "field 'iv_gander'", ImageView.class);
    target.ivPromotionAmbassador = Utils.findRequiredViewAsType(source, R.id.iv_promotion_ambassador, "field 'ivPromotionAmbassador'", ImageView.class);
    // The five order layouts have no fragment field; they only get listeners, and all five share
    // orderClick, which must branch on the passed view.
    view = Utils.findRequiredView(source, R.id.all_order, "method 'orderClick'");
    allOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.payment_layout, "method 'orderClick'");
    paymentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wait_take_layout, "method 'orderClick'");
    waitTakeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_layout, "method 'orderClick'");
    finishLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_layout, "method 'orderClick'");
    cancelLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderClick(p0);
      }
    });
    // From here on the rl_ layouts and btn_look_vip route to onViewClicked, the same handler used
    // by tv_userLevel.
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onViewClicked'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userPic, "method 'onViewClicked'");
    userPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onViewClicked'");
    setView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_equity, "method 'onViewClicked'");
    equityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contribution, "method 'onViewClicked'");
    contributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exchange_center, "method 'onViewClicked'");
    exchangeCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_prop, "method 'onViewClicked'");
    propView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_for_seller, "method 'onViewClicked'");
    forSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_look_vip, "method 'onViewClicked'");
    lookVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases everything the constructor set up; each view field is used unchecked, so this relies
   * on the constructor having completed.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind call fails here instead of calling setOnClickListener on view fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are released, so an exception partway through still
    // leaves this object marked as unbound.
    this.target = null;

    // Nulls the fragment's view fields so the fragment no longer references views after this call;
    // any fragment code that reads them afterwards sees null.
    target.ivUserPic = null;
    target.ivState = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tv_state = null;
    target.paymentTv = null;
    target.takeTv = null;
    target.refresh = null;
    target.iv_gander = null;
    target.ivPromotionAmbassador = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captured
    // target; the field is then nulled so this object holds no views either.
    userLevelView.setOnClickListener(null);
    userLevelView = null;
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    paymentLayoutView.setOnClickListener(null);
    paymentLayoutView = null;
    waitTakeLayoutView.setOnClickListener(null);
    waitTakeLayoutView = null;
    finishLayoutView.setOnClickListener(null);
    finishLayoutView = null;
    cancelLayoutView.setOnClickListener(null);
    cancelLayoutView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    userPicView.setOnClickListener(null);
    userPicView = null;
    setView.setOnClickListener(null);
    setView = null;
    equityView.setOnClickListener(null);
    equityView = null;
    contributionView.setOnClickListener(null);
    contributionView = null;
    exchangeCenterView.setOnClickListener(null);
    exchangeCenterView = null;
    propView.setOnClickListener(null);
    propView = null;
    forSellerView.setOnClickListener(null);
    forSellerView = null;
    lookVipView.setOnClickListener(null);
    lookVipView = null;
  }
}
