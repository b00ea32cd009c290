/*
 * Connects RestartPwdActivity's title, phone, code and send-code views to its fields, and routes
 * clicks on send-code, back and commit into its onViewClicked(View). The three clickable views are
 * remembered so unbind() can strip their listeners. unbind() then nulls the activity fields and
 * may be called only once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class RestartPwdActivity_ViewBinding implements Unbinder {
  private RestartPwdActivity target;

  private View tvSendCodeView;

  private View rlBackView;

  private View btnCommitView;

  @UiThread
  public RestartPwdActivity_ViewBinding(RestartPwdActivity target) {
    // Uses the window's decor view as the search root, so the content layout must be in place
    // before construction.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestartPwdActivity_ViewBinding(final RestartPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.user_phone, "field 'userPhone'", TextInputEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    // tvSendCode is both a field and a click target, so the plain View is fetched once, cast for
    // the field, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // Debounced, so a rapid second tap is dropped, which limits duplicate code requests before the
    // countdown disables the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    btnCommitView = view;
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
    RestartPwdActivity target = this.target;
    // Nulling target first makes any later call throw here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.userPhone = null;
    target.editCode = null;
    target.tvSendCode = null;

    // Removing the listeners breaks the link from the views back to the activity that the
    // anonymous listeners capture.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
