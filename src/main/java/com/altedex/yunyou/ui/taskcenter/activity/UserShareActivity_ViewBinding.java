/*
 * Connects UserShareActivity's annotated fields and click handler to its layout. The constructor
 * looks up every view and assigns it into the activity's fields; for each of the five clickable
 * views it installs a DebouncingOnClickListener that forwards to onViewClicked. unbind reverses
 * this by nulling the fields and detaching those listeners, and it may run only once per binding.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class UserShareActivity_ViewBinding implements Unbinder {
  private UserShareActivity target;

  private View viewTitleBack;

  private View viewRight;

  private View viewOnlyShare;

  private View viewShareGive;

  private View viewBtnShare;

  @UiThread
  public UserShareActivity_ViewBinding(UserShareActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShareActivity_ViewBinding(final UserShareActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back' and method 'onViewClicked'");
    target.iv_title_back = Utils.castView(view, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    // Kept in a field so that unbind can later remove the listener from this view.
    viewTitleBack = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has accepted, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_only_share, "field 'ivOnlyShare' and method 'onViewClicked'");
    target.ivOnlyShare = Utils.castView(view, R.id.iv_only_share, "field 'ivOnlyShare'", ImageView.class);
    viewOnlyShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_give, "field 'ivShareGive' and method 'onViewClicked'");
    target.ivShareGive = Utils.castView(view, R.id.iv_share_give, "field 'ivShareGive'", ImageView.class);
    viewShareGive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShareUserCode = Utils.findRequiredViewAsType(source, R.id.rl_share_user_code, "field 'rlShareUserCode'", RelativeLayout.class);
    target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
    target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
    target.rlShareGiveCode = Utils.findRequiredViewAsType(source, R.id.rl_share_give_code, "field 'rlShareGiveCode'", RelativeLayout.class);
    target.ivGiveCode = Utils.findRequiredViewAsType(source, R.id.iv_give_code, "field 'ivGiveCode'", ImageView.class);
    target.tvGiveCode = Utils.findRequiredViewAsType(source, R.id.tv_give_code, "field 'tvGiveCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    viewBtnShare = view;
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
    UserShareActivity target = this.target;
    // A second call finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.iv_title_back = null;
    target.ivRight = null;
    target.viewPager = null;
    target.ivOnlyShare = null;
    target.ivShareGive = null;
    target.rlShareUserCode = null;
    target.ivShareCode = null;
    target.tvShareCode = null;
    target.rlShareGiveCode = null;
    target.ivGiveCode = null;
    target.tvGiveCode = null;
    target.btnShare = null;

    // Removing the listeners drops the anonymous listeners' reference to the activity, after the
    // fields themselves were nulled above.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewOnlyShare.setOnClickListener(null);
    viewOnlyShare = null;
    viewShareGive.setOnClickListener(null);
    viewShareGive = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
  }
}
