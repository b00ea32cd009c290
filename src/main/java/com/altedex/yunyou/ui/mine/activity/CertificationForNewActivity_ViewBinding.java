/*
 * Wires a CertificationForNewActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It attaches click listeners that all
 * forward to the activity's single onViewClicked handler. Click views are also kept in this
 * object's own fields so that unbind can detach their listeners later. The object must be built
 * after the layout is inflated, since every lookup is required. unbind may run only once, and it
 * leaves both the activity's view fields and the stored views null.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.yunyou.R;

public class CertificationForNewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private CertificationForNewActivity target;

  /**
   * Kept only so unbind can remove the click listener; rl_back, tv_exchange, cardVoucherRecord,
   * tv_copy_activation_code and tv_unbind have no activity field at all and are reachable only
   * through these references.
   */
  private View btnEnterClickView;

  private View rlBackClickView;

  private View tvExchangeClickView;

  private View cardVoucherRecordClickView;

  private View tvCopyActivationCodeClickView;

  private View tvUnbindClickView;

  @UiThread
  public CertificationForNewActivity_ViewBinding(CertificationForNewActivity target) {
    // Uses the window's decor view as the search root, so every id below must be present somewhere
    // in the activity's inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificationForNewActivity_ViewBinding(final CertificationForNewActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws, with the field named in the message string, if the id is missing
    // or the view has another type; it never leaves a null field.
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tv_activation_code, "field 'tvActivationCode'", TextView.class);
    target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expireTime, "field 'tvExpireTime'", TextView.class);
    target.llHaveActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_have_activation_code, "field 'llHaveActivationCode'", LinearLayout.class);
    target.llNoActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_no_activation_code, "field 'llNoActivationCode'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btn_enter is both a field and a click target, so it is first found untyped, then cast for
    // the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    btnEnterClickView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once; the handler tells the views apart by the
    // view passed in.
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
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
    tvExchangeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardVoucherRecord, "method 'onViewClicked'");
    cardVoucherRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_activation_code, "method 'onViewClicked'");
    tvCopyActivationCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onViewClicked'");
    tvUnbindClickView = view;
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
    CertificationForNewActivity target = this.target;
    // Reading and then nulling target makes a repeated unbind throw instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBg = null;
    target.tvTitle = null;
    target.tvActivationCode = null;
    target.tvExpireTime = null;
    target.llHaveActivationCode = null;
    target.llNoActivationCode = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.btnEnter = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so after
    // unbind the views no longer hold it.
    btnEnterClickView.setOnClickListener(null);
    btnEnterClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvExchangeClickView.setOnClickListener(null);
    tvExchangeClickView = null;
    cardVoucherRecordClickView.setOnClickListener(null);
    cardVoucherRecordClickView = null;
    tvCopyActivationCodeClickView.setOnClickListener(null);
    tvCopyActivationCodeClickView = null;
    tvUnbindClickView.setOnClickListener(null);
    tvUnbindClickView = null;
  }
}
