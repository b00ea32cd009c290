/*
 * Wires MyVipActivity to its layout: the constructor looks up each view by id under source, casts
 * it into the activity's field, and attaches a debounced listener that forwards taps on five views
 * to the activity's single onViewClicked, so that method must tell them apart by view id. unbind
 * reverses this, nulling every field and detaching every listener, and may run only once per
 * binding. The activity's content view must be in place before construction, because a missing id
 * or a wrong view type makes the lookup throw.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class MyVipActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private MyVipActivity target;

  /**
   * Each ...ClickView field keeps a view that got a listener, so unbind can remove it; rl_back has
   * only this reference, since the activity has no field for it.
   */
  private View rlBackClickView;

  private View tvUserNameClickView;

  private View rlAddressClickView;

  private View rlAddAddressClickView;

  private View btnPayClickView;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // Binds against the window's decor view, which holds the content view set by setContentView,
    // so this must run after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(final MyVipActivity target, View source) {
    this.target = target;

    View view;
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    // tvTitle comes from the shared title id tv_title_common, not from an id of its own.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.viewTitleLine = Utils.findRequiredViewAsType(source, R.id.view_title_line, "field 'viewTitleLine'", View.class);
    // For a view that is both a field and clickable, the view is found once, cast for the field,
    // then given the listener; the description string appears in the exception thrown if the id is
    // absent.
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameClickView = view;
    // The debouncing listener ignores further taps, on this or any other debounced view, until the
    // main thread has run the post that re-enables them, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llExpireTime = Utils.findRequiredViewAsType(source, R.id.ll_expire_time, "field 'llExpireTime'", LinearLayout.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
    target.tvEquityValue = Utils.findRequiredViewAsType(source, R.id.tv_equity_value, "field 'tvEquityValue'", TextView.class);
    target.rlPayLayout = Utils.findRequiredViewAsType(source, R.id.rl_pay_layout, "field 'rlPayLayout'", RelativeLayout.class);
    target.rlPaidLayout = Utils.findRequiredViewAsType(source, R.id.rl_paid_layout, "field 'rlPaidLayout'", RelativeLayout.class);
    target.tvNoVip = Utils.findRequiredViewAsType(source, R.id.tv_no_vip, "field 'tvNoVip'", TextView.class);
    target.rvVipList = Utils.findRequiredViewAsType(source, R.id.rv_vip_list, "field 'rvVipList'", RecyclerView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.tvPrivilegeName = Utils.findRequiredViewAsType(source, R.id.tv_privilege_name, "field 'tvPrivilegeName'", TextView.class);
    target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    rlAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_address, "field 'rlAddAddress' and method 'onViewClicked'");
    target.rlAddAddress = Utils.castView(view, R.id.rl_add_address, "field 'rlAddAddress'", RelativeLayout.class);
    rlAddAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.ivPromotionAmbassador = Utils.findRequiredViewAsType(source, R.id.iv_promotion_ambassador, "field 'ivPromotionAmbassador'", ImageView.class);
    // Bound last and with no field: only its listener matters, and a missing rl_back still fails
    // the whole binding.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackClickView = view;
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
    MyVipActivity target = this.target;
    // Calling unbind twice throws, which catches a second teardown of the same activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree, so later use fails with
    // a NullPointerException instead of reaching stale views.
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.rlTitleBg = null;
    target.viewTitleLine = null;
    target.tvUserName = null;
    target.llExpireTime = null;
    target.tvExpireTime = null;
    target.tvEquityValue = null;
    target.rlPayLayout = null;
    target.rlPaidLayout = null;
    target.tvNoVip = null;
    target.rvVipList = null;
    target.tvPaid = null;
    target.tvPrivilegeName = null;
    target.rvPrivilege = null;
    target.btnPay = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.tvDetailAddress = null;
    target.rlAddress = null;
    target.rlAddAddress = null;
    target.tvMoney = null;
    target.tvAddress = null;
    target.ivHeader = null;
    target.ivPromotionAmbassador = null;

    // Listeners are cleared after the fields; each anonymous listener captured the activity, so
    // leaving one attached would keep it reachable from the views.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvUserNameClickView.setOnClickListener(null);
    tvUserNameClickView = null;
    rlAddressClickView.setOnClickListener(null);
    rlAddressClickView = null;
    rlAddAddressClickView.setOnClickListener(null);
    rlAddAddressClickView = null;
    btnPayClickView.setOnClickListener(null);
    btnPayClickView = null;
  }
}
