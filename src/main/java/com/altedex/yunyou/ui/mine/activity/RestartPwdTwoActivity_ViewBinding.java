/*
 * Binds RestartPwdTwoActivity's title, phone text and code-input view to its fields, and sends
 * back and commit clicks to its onViewClicked(View). The two clickable views are kept so unbind()
 * can remove their listeners. unbind() then nulls everything and throws if it is called a second
 * time.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wynsbin.vciv.VerificationCodeInputView;
import com.altedex.yunyou.R;

public class RestartPwdTwoActivity_ViewBinding implements Unbinder {
  private RestartPwdTwoActivity target;

  private View rlBackView;

  private View btnCommitView;

  @UiThread
  public RestartPwdTwoActivity_ViewBinding(RestartPwdTwoActivity target) {
    // Looks up views under the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestartPwdTwoActivity_ViewBinding(final RestartPwdTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // The type check makes a layout with a different widget at ver_code_view fail here rather than
    // at first use.
    target.verificationCodeView = Utils.findRequiredViewAsType(source, R.id.ver_code_view, "field 'verificationCodeView'", VerificationCodeInputView.class);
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
    // Debouncing drops a quick second tap, so one double tap does not send commit twice.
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
    RestartPwdTwoActivity target = this.target;
    // target is cleared before the fields, so a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.verificationCodeView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
