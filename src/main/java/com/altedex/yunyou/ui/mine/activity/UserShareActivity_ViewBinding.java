/*
 * Attaches UserShareActivity to its layout by id: fourteen views are cast into the activity's
 * fields, and five of them also get debounced listeners that send taps to onViewClicked, so that
 * one method must branch on view id. Every clickable view here is also a field; the ...ClickView
 * copies exist so unbind can remove the listeners after nulling the fields. Construction must come
 * after the layout is set, since each lookup throws on a missing id or a wrong type.
 */
package com.altedex.yunyou.ui.mine.activity;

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
  /**
   * Nulled on unbind, which is how a second unbind is detected.
   */
  private UserShareActivity target;

  private View ivRightClickView;

  private View ivTitleBackClickView;

  private View ivOnlyShareClickView;

  private View ivShareGiveClickView;

  private View btnShareClickView;

  @UiThread
  public UserShareActivity_ViewBinding(UserShareActivity target) {
    // The decor view is searched, so the content layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserShareActivity_ViewBinding(final UserShareActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and clickable: one lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "field 'iv_title_back' and method 'onViewClicked'");
    target.iv_title_back = Utils.castView(view, R.id.iv_title_back, "field 'iv_title_back'", ImageView.class);
    ivTitleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShareCode = Utils.findRequiredViewAsType(source, R.id.iv_share_code, "field 'ivShareCode'", ImageView.class);
    target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
    target.rlShareUserCode = Utils.findRequiredViewAsType(source, R.id.rl_share_user_code, "field 'rlShareUserCode'", RelativeLayout.class);
    // Looks up tv_title; the layout must hold a TextView under that id or binding throws.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_only_share, "field 'ivOnlyShare' and method 'onViewClicked'");
    target.ivOnlyShare = Utils.castView(view, R.id.iv_only_share, "field 'ivOnlyShare'", ImageView.class);
    ivOnlyShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_give, "field 'ivShareGive' and method 'onViewClicked'");
    target.ivShareGive = Utils.castView(view, R.id.iv_share_give, "field 'ivShareGive'", ImageView.class);
    ivShareGiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ViewPager is only stored; this binding sets no adapter or listener on it.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvGiveCode = Utils.findRequiredViewAsType(source, R.id.tv_give_code, "field 'tvGiveCode'", TextView.class);
    target.rlShareGiveCode = Utils.findRequiredViewAsType(source, R.id.rl_share_give_code, "field 'rlShareGiveCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareClickView = view;
    // Debounced like the other four: after a tap, further taps on any debounced view are dropped
    // until the main thread re-enables clicks, so one share tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGiveCode = Utils.findRequiredViewAsType(source, R.id.iv_give_code, "field 'ivGiveCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserShareActivity target = this.target;
    // Throws on a repeated unbind; target is taken into a local first so the fields can still be
    // cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_title_back = null;
    target.ivShareCode = null;
    target.tvShareCode = null;
    target.rlShareUserCode = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlTitle = null;
    target.ivOnlyShare = null;
    target.ivShareGive = null;
    target.viewPager = null;
    target.tvGiveCode = null;
    target.rlShareGiveCode = null;
    target.btnShare = null;
    target.ivGiveCode = null;

    // Removal order has no effect; what matters is that each anonymous listener, which captured
    // the activity, is detached from its view.
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    ivTitleBackClickView.setOnClickListener(null);
    ivTitleBackClickView = null;
    ivOnlyShareClickView.setOnClickListener(null);
    ivOnlyShareClickView = null;
    ivShareGiveClickView.setOnClickListener(null);
    ivShareGiveClickView = null;
    btnShareClickView.setOnClickListener(null);
    btnShareClickView = null;
  }
}
