/*
 * Wires RegisterActivity's registration widgets to its fields and click handler through Butter
 * Knife's Unbinder contract. The constructor finds each required view by id under a root view,
 * writes the text inputs, buttons and image views into the activity's fields, and attaches
 * debouncing listeners that all forward to the activity's single onViewClicked(View). The six
 * clickable views are kept here so unbind() can detach their listeners. unbind() works only once
 * and leaves the activity's bound fields null.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null first in unbind(), so null means the binding has already been released.
   */
  private RegisterActivity target;

  /**
   * Clickable views are kept apart from the activity's fields because back, login and both
   * password rows have no activity field, yet unbind() must still reach them.
   */
  private View tvSendCodeView;

  private View btnRegisterView;

  private View rlBackView;

  private View btnLoginView;

  private View rlPwdView;

  private View rlPwdAgainView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the whole window's decor view, so the activity's content layout must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error Butter Knife throws when the id is missing or the
    // view has another type.
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'editUserName'", TextInputEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
    // tvSendCode is both a field and a click target, so it is fetched once as a View, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops a click that arrives too soon after the previous one. Every
    // listener forwards the clicked View so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tv_title'", TextView.class);
    target.editPassWord = Utils.findRequiredViewAsType(source, R.id.edit_passWord, "field 'editPassWord'", TextInputEditText.class);
    target.editConfigPwd = Utils.findRequiredViewAsType(source, R.id.edit_configPwd, "field 'editConfigPwd'", TextInputEditText.class);
    target.editInviteCode = Utils.findRequiredViewAsType(source, R.id.edit_inviteCode, "field 'editInviteCode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pwdIv = Utils.findRequiredViewAsType(source, R.id.pwd_iv, "field 'pwdIv'", ImageView.class);
    // The names cross over here: pwdIv binds pwd_iv, while the field pwd_iv binds verify_pwd_iv.
    target.pwd_iv = Utils.findRequiredViewAsType(source, R.id.verify_pwd_iv, "field 'pwd_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    rlPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd_again, "method 'onViewClicked'");
    rlPwdAgainView = view;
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
    RegisterActivity target = this.target;
    // A second unbind() throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editUserName = null;
    target.editCode = null;
    target.tvSendCode = null;
    target.tv_title = null;
    target.editPassWord = null;
    target.editConfigPwd = null;
    target.editInviteCode = null;
    target.btnRegister = null;
    target.pwdIv = null;
    target.pwd_iv = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlPwdAgainView.setOnClickListener(null);
    rlPwdAgainView = null;
  }
}
