/*
 * Connects UserInfoActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor looks up each required view and assigns it to the matching activity
 * field. It also sends clicks on seven rows to onViewClicked through debouncing listeners. unbind
 * undoes all of this, and a binding can be unbound only once.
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

import com.altedex.yunyou.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null here marks the binding as already cleared.
   */
  private UserInfoActivity target;

  /**
   * Click views are kept here so unbind can remove their listeners.
   */
  private View rlBack;

  private View rlUserPic;

  private View rlNickName;

  private View rlVerified;

  private View tvMinePwd;

  private View rlAddress;

  private View rlPaymentMethod;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Binds against the window's decor view, so any id in the content layout can be found once the
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_userPic, "field 'ivUserPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tv_verifiedTag = Utils.findRequiredViewAsType(source, R.id.tv_verifiedTag, "field 'tv_verifiedTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBack = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap doesn't open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userPic, "method 'onViewClicked'");
    rlUserPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickName, "method 'onViewClicked'");
    rlNickName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_verified, "method 'onViewClicked'");
    rlVerified = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minePwd, "method 'onViewClicked'");
    tvMinePwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
    rlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_method, "method 'onViewClicked'");
    rlPaymentMethod = view;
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
    UserInfoActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.ivUserPic = null;
    target.tvName = null;
    target.tvVerified = null;
    target.name = null;
    target.tvUserName = null;
    target.tv_verifiedTag = null;

    // Removes the listeners, whose anonymous classes hold the activity, from views that may
    // outlive it.
    rlBack.setOnClickListener(null);
    rlBack = null;
    rlUserPic.setOnClickListener(null);
    rlUserPic = null;
    rlNickName.setOnClickListener(null);
    rlNickName = null;
    rlVerified.setOnClickListener(null);
    rlVerified = null;
    tvMinePwd.setOnClickListener(null);
    tvMinePwd = null;
    rlAddress.setOnClickListener(null);
    rlAddress = null;
    rlPaymentMethod.setOnClickListener(null);
    rlPaymentMethod = null;
  }
}
