/*
 * Binds the profile activity's views and clicks. The constructor looks up each required view by id
 * and stores it in the activity's field. It then attaches a debouncing click listener to every
 * clickable row, and each listener forwards to onViewClicked. unbind undoes both steps once: it
 * nulls the activity's fields and detaches every listener.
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

public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private UserDataActivity target;

  /**
   * Each field of this kind keeps one click-bound view, so that unbind can detach its listener
   * later.
   */
  private View view7f09030d;

  private View view7f090621;

  private View view7f0905d8;

  private View view7f090624;

  private View view7f0907e1;

  private View view7f090620;

  private View view7f090584;

  private View view7f0905b2;

  private View view7f0905ef;

  private View view7f090622;

  private View view7f0905a2;

  private View view7f0905cf;

  private View view7f090105;

  private View view7f09062b;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // error names the field from the given description.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_userPic, "field 'ivUserPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVerified = Utils.findRequiredViewAsType(source, R.id.tv_verified, "field 'tvVerified'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tv_verifiedTag = Utils.findRequiredViewAsType(source, R.id.tv_verifiedTag, "field 'tv_verifiedTag'", TextView.class);
    target.tv_wxName = Utils.findRequiredViewAsType(source, R.id.tv_wxName, "field 'tv_wxName'", TextView.class);
    target.tv_versionCode = Utils.findRequiredViewAsType(source, R.id.tv_versionCode, "field 'tv_versionCode'", TextView.class);
    // Each click-bound id is found, stored in its field, and given a DebouncingOnClickListener.
    // That listener drops a click that arrives before the main thread re-enables clicking, so a
    // double tap cannot open two dialogs or start two screens.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    view7f09030d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar row, which starts the permission request and the photo source popup.
    view = Utils.findRequiredView(source, R.id.rl_userPic, "method 'onViewClicked'");
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickName, "method 'onViewClicked'");
    view7f0905d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_verified, "method 'onViewClicked'");
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_minePwd, "method 'onViewClicked'");
    view7f0907e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userName, "method 'onViewClicked'");
    view7f090620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onViewClicked'");
    view7f090584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    view7f0905b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private, "method 'onViewClicked'");
    view7f0905ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_userp, "method 'onViewClicked'");
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onViewClicked'");
    view7f0905a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
    view7f0905cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quit button and the logout row each open their own confirmation dialog before the stored
    // user id is cleared.
    view = Utils.findRequiredView(source, R.id.btn_quit, "method 'onViewClicked'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wxName, "method 'onViewClicked'");
    view7f09062b = view;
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
    UserDataActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields means the activity stops holding the views once the binding is cleared.
    target.tvTitle = null;
    target.ivUserPic = null;
    target.tvName = null;
    target.tvVerified = null;
    target.tvUserName = null;
    target.tv_verifiedTag = null;
    target.tv_wxName = null;
    target.tv_versionCode = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold
    // listeners that point back to the activity.
    view7f09030d.setOnClickListener(null);
    view7f09030d = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f0905d8.setOnClickListener(null);
    view7f0905d8 = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
    view7f0907e1.setOnClickListener(null);
    view7f0907e1 = null;
    view7f090620.setOnClickListener(null);
    view7f090620 = null;
    view7f090584.setOnClickListener(null);
    view7f090584 = null;
    view7f0905b2.setOnClickListener(null);
    view7f0905b2 = null;
    view7f0905ef.setOnClickListener(null);
    view7f0905ef = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f0905a2.setOnClickListener(null);
    view7f0905a2 = null;
    view7f0905cf.setOnClickListener(null);
    view7f0905cf = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f09062b.setOnClickListener(null);
    view7f09062b = null;
  }
}
