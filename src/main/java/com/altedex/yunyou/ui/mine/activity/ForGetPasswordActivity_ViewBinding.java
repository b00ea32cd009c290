/*
 * ButterKnife-style binding for ForGetPasswordActivity. The constructor looks up each annotated
 * view in the given root, stores it in the activity's fields and routes clicks on five views to
 * onViewClicked. The view fields keep those click targets so that unbind can detach their
 * listeners. unbind clears everything and may run only once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class ForGetPasswordActivity_ViewBinding implements Unbinder {
  private ForGetPasswordActivity target;

  private View view2131297777;

  private View view2131296487;

  private View view2131297682;

  private View view2131297778;

  private View view2131298367;

  @UiThread
  public ForGetPasswordActivity_ViewBinding(ForGetPasswordActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForGetPasswordActivity_ViewBinding(final ForGetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks the id or
    // the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.userId = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userId'", TextInputEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    // tv_sendCode is both a bound field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    view2131297777 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdIv = Utils.findRequiredViewAsType(source, R.id.pwd_iv, "field 'pwdIv'", ImageView.class);
    target.pwd_iv = Utils.findRequiredViewAsType(source, R.id.verify_pwd_iv, "field 'pwd_iv'", ImageView.class);
    target.editPassWord = Utils.findRequiredViewAsType(source, R.id.edit_passWord, "field 'editPassWord'", TextInputEditText.class);
    target.editConfigPwd = Utils.findRequiredViewAsType(source, R.id.edit_configPwd, "field 'editConfigPwd'", TextInputEditText.class);
    // The remaining click targets have no field on the activity; only this binding holds them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "method 'onViewClicked'");
    view2131297682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    view2131297778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_again, "method 'onViewClicked'");
    view2131298367 = view;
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
    ForGetPasswordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.userId = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.pwdIv = null;
    target.pwd_iv = null;
    target.editPassWord = null;
    target.editConfigPwd = null;

    // Removing each listener drops the anonymous listener's reference to the activity.
    view2131297777.setOnClickListener(null);
    view2131297777 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297682.setOnClickListener(null);
    view2131297682 = null;
    view2131297778.setOnClickListener(null);
    view2131297778 = null;
    view2131298367.setOnClickListener(null);
    view2131298367 = null;
  }
}
