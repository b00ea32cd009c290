/*
 * Binds an AllWorldCardActivity's views by id and sends clicks on five of them to its single
 * onViewClicked, which tells them apart by view id. The constructor finds each required view under
 * the source root and casts it where the activity holds a typed field. The five clickable views
 * are also kept here so unbind can detach their listeners. unbind may run only once, and
 * afterwards every bound field on the activity is null.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class AllWorldCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value means the bindings were already released.
   */
  private AllWorldCardActivity target;

  /**
   * Kept only so unbind can remove its click listener, like the other four view fields below.
   */
  private View ivRightView;

  private View btnEnterView;

  private View rlBackView;

  private View tvCopyActivationCodeView;

  private View tvUnbindView;

  @UiThread
  public AllWorldCardActivity_ViewBinding(AllWorldCardActivity target) {
    // Searches the window's decor view, so every id must exist somewhere in the activity's
    // inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllWorldCardActivity_ViewBinding(final AllWorldCardActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this field and method if the id is missing, so a layout
    // without iv_right fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    // The debouncing listener drops a second tap that arrives before the first click has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tv_activation_code, "field 'tvActivationCode'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expireTime, "field 'tvExpireTime'", TextView.class);
    target.llHaveActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_have_activation_code, "field 'llHaveActivationCode'", LinearLayout.class);
    target.llNoActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_no_activation_code, "field 'llNoActivationCode'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    btnEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.include_empty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'include_empty'", LinearLayout.class);
    // rl_back has no field on the activity; it is looked up only to get a click listener, as are
    // the copy and unbind views below.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_activation_code, "method 'onViewClicked'");
    tvCopyActivationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onViewClicked'");
    tvUnbindView = view;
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
    AllWorldCardActivity target = this.target;
    // A second call fails here instead of dereferencing the view fields that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRight = null;
    target.refreshLayout = null;
    target.rlBg = null;
    target.tvTitle = null;
    target.tvActivationCode = null;
    target.tvExpireTime = null;
    target.llHaveActivationCode = null;
    target.llNoActivationCode = null;
    target.recyclerView = null;
    target.btnEnter = null;
    target.iv_pic = null;
    target.include_empty = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that capture the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    btnEnterView.setOnClickListener(null);
    btnEnterView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvCopyActivationCodeView.setOnClickListener(null);
    tvCopyActivationCodeView = null;
    tvUnbindView.setOnClickListener(null);
    tvUnbindView = null;
  }
}
