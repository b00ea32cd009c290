/*
 * Binds the login screen's views and click handling to a LoginActivity. The constructor looks up
 * each required view under a root view and stores it in the activity's fields. It gives seven
 * views a debouncing click listener, and every one of those listeners forwards to the same
 * target.onViewClicked, which tells the clicks apart by the view it receives. Those seven views
 * are also kept in this object so that unbind can detach their listeners. unbind clears both the
 * activity fields and the listeners, and it can succeed only once per binding.
 */
package com.altedex.yunyou.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. A null value marks the bindings as already cleared, and
   * unbind uses that as its only-once check.
   */
  private LoginActivity target;

  /**
   * Each of these fields keeps one clicked view so unbind can remove its listener. Each listener
   * captures the activity, so a view that outlives the screen would otherwise keep calling into
   * it.
   */
  private View view7f0900fb;

  private View view7f0907b0;

  private View view7f090886;

  private View view7f090818;

  private View view7f090106;

  private View view7f0905a5;

  private View view7f090317;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    // Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // text names the field in that failure's message.
    target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", TextInputEditText.class);
    target.editPassWord = Utils.findRequiredViewAsType(source, R.id.edit_passWord, "field 'editPassWord'", TextInputEditText.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // The view is looked up once and then cast, so the field and the click listener share the same
    // instance.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onViewClicked'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    view7f0900fb = view;
    // The debouncing listener drops quick repeated clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forGetPassWord, "field 'tv_forGetPassWord' and method 'onViewClicked'");
    target.tv_forGetPassWord = Utils.castView(view, R.id.tv_forGetPassWord, "field 'tv_forGetPassWord'", TextView.class);
    view7f0907b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'etCode'", TextInputEditText.class);
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // These views are bound for clicks only, so the activity gets no field for them and only the
    // listener is set.
    view = Utils.findRequiredView(source, R.id.tv_userProtocol, "method 'onViewClicked'");
    view7f090886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    view7f090818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onViewClicked'");
    view7f090106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "method 'onViewClicked'");
    view7f0905a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_x, "method 'onViewClicked'");
    view7f090317 = view;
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
    LoginActivity target = this.target;
    // A second call, or a call after the target was cleared, throws instead of touching null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so the activity no longer points at the old view tree.
    target.editUserName = null;
    target.editPassWord = null;
    target.cb = null;
    target.btn_login = null;
    target.ivCode = null;
    target.tv_code = null;
    target.tv_forGetPassWord = null;
    target.etCode = null;
    target.viewStatus = null;

    // Detaching each listener before dropping the reference stops clicks from reaching the unbound
    // activity.
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f0907b0.setOnClickListener(null);
    view7f0907b0 = null;
    view7f090886.setOnClickListener(null);
    view7f090886 = null;
    view7f090818.setOnClickListener(null);
    view7f090818 = null;
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0905a5.setOnClickListener(null);
    view7f0905a5 = null;
    view7f090317.setOnClickListener(null);
    view7f090317 = null;
  }
}
