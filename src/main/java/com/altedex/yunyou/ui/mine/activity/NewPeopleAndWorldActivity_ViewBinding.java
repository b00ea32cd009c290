/*
 * Connects a NewPeopleAndWorldActivity to its layout views. The two-argument constructor looks up
 * each view by id in a source view, stores typed references into the activity's fields, and
 * attaches debounced click listeners that all forward to the activity's onViewClicked. The
 * one-argument constructor uses the activity window's decor view as that source. The four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind must run once after binding, and a second call throws.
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

public class NewPeopleAndWorldActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is what marks the bindings as
   * already released.
   */
  private NewPeopleAndWorldActivity target;

  /**
   * Kept apart from target.btnEnter because unbind nulls the activity field first and still needs
   * this reference to clear the listener.
   */
  private View btnEnterView;

  /**
   * rl_back, tv_copy_activation_code and tv_unbind have no activity field, so these references are
   * the only handle unbind has on them.
   */
  private View rlBackView;

  private View tvCopyActivationCodeView;

  private View tvUnbindView;

  @UiThread
  public NewPeopleAndWorldActivity_ViewBinding(NewPeopleAndWorldActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPeopleAndWorldActivity_ViewBinding(final NewPeopleAndWorldActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view has another type, so the layout must contain all of these ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tv_activation_code, "field 'tvActivationCode'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expireTime, "field 'tvExpireTime'", TextView.class);
    target.llHaveActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_have_activation_code, "field 'llHaveActivationCode'", LinearLayout.class);
    target.llNoActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_no_activation_code, "field 'llNoActivationCode'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btn_enter is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    btnEnterView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a burst of
    // taps reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    // All four listeners share onViewClicked; the activity tells the source apart by the view
    // passed in.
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
    NewPeopleAndWorldActivity target = this.target;
    // Makes a second unbind fail immediately instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so any later call hits the guard above.
    this.target = null;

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

    // Removing each listener drops its captured reference to the activity, so the views stop
    // holding it.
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
