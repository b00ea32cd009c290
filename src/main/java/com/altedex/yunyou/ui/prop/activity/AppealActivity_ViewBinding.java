/*
 * Connects AppealActivity's annotated views and click handler to its inflated layout. The
 * constructor assigns the title, reason input, voucher grid and first-upload box to the activity's
 * fields. It also gives the first-upload box, back button and submit button debounced listeners
 * that forward to onViewClicked. unbind, allowed once, nulls those fields and detaches the three
 * listeners through the references kept here.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class AppealActivity_ViewBinding implements Unbinder {
  private AppealActivity target;

  private View rlUploadFirstView;

  private View rlBackView;

  private View btnSubmitView;

  @UiThread
  public AppealActivity_ViewBinding(AppealActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppealActivity_ViewBinding(final AppealActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // Bound as a plain View, so no type check is made.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.rvAppealVoucher = Utils.findRequiredViewAsType(source, R.id.rv_appeal_voucher, "field 'rvAppealVoucher'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_upload_first, "field 'rlUploadFirst' and method 'onViewClicked'");
    target.rlUploadFirst = Utils.castView(view, R.id.rl_upload_first, "field 'rlUploadFirst'", RelativeLayout.class);
    rlUploadFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and submit views have no field in the activity; they are looked up only for their
    // listener, and the reference is kept so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    AppealActivity target = this.target;
    // Clearing target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewTitleLine = null;
    target.etReason = null;
    target.rvAppealVoucher = null;
    target.rlUploadFirst = null;

    // Removing the listeners drops their references back to the activity.
    rlUploadFirstView.setOnClickListener(null);
    rlUploadFirstView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
