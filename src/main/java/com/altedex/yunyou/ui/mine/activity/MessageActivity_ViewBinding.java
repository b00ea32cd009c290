/*
 * Connects MessageActivity's annotated fields and its click handler to views under a root view.
 * Each field is looked up by id and checked against its declared type. Four views (back, right
 * icon, msg-down row and title) get debounced listeners that forward the clicked view to
 * onViewClicked. The one-argument constructor uses the activity window's decor view as the root.
 * unbind may run once: it nulls the ten fields, clears the four listeners and throws if called
 * again.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class MessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, where null marks the bindings as cleared.
   */
  private MessageActivity target;

  private View rlBackView;

  private View rlRightIconView;

  /**
   * rl_msg_down and rl_title have no field on the activity, so these references are the only way
   * unbind can reach their listeners.
   */
  private View rlMsgDownView;

  private View rlTitleView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Using the decor view as the root means ids are searched across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the quoted field if the id is missing or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a click that comes too soon after another one, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rl_right_icon' and method 'onViewClicked'");
    target.rl_right_icon = Utils.castView(view, R.id.rl_right_icon, "field 'rl_right_icon'", RelativeLayout.class);
    rlRightIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.msg_down = Utils.findRequiredViewAsType(source, R.id.msg_down, "field 'msg_down'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // Only a click target: it is looked up and given a listener, but no activity field receives
    // it.
    view = Utils.findRequiredView(source, R.id.rl_msg_down, "method 'onViewClicked'");
    rlMsgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_title, "method 'onViewClicked'");
    rlTitleView = view;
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
    MessageActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.rlTitleBg = null;
    target.ivRight = null;
    target.recyclerView = null;
    target.rl_right_icon = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.msg_down = null;
    target.tvEmpty = null;

    // Removing the listeners stops these views from holding the activity through the click
    // callbacks.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlRightIconView.setOnClickListener(null);
    rlRightIconView = null;
    rlMsgDownView.setOnClickListener(null);
    rlMsgDownView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
  }
}
