/*
 * Looks up seven views by id, stores them in the activity's fields and wires two click targets to
 * the activity. It keeps its own references to those two views so unbind can detach their
 * listeners. The one-argument constructor searches the window's decor view.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * Binds ResolveAdvertisingActivity's prop card and count field; back and confirm go to onViewClicked.
 */
public class ResolveAdvertisingActivity_ViewBinding implements Unbinder {
  private ResolveAdvertisingActivity target;

  /**
   * These views are kept only so unbind can remove their listeners, because the activity has no
   * fields for them.
   */
  private View rlBackView;

  private View btnConfirmView;

  @UiThread
  public ResolveAdvertisingActivity_ViewBinding(ResolveAdvertisingActivity target) {
    // The decor view holds the content layout only after setContentView, so binding earlier makes
    // every required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResolveAdvertisingActivity_ViewBinding(final ResolveAdvertisingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.tv_weight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tv_weight'", TextView.class);
    target.tv_resolve = Utils.findRequiredViewAsType(source, R.id.tv_resolve, "field 'tv_resolve'", TextView.class);
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run once after the
    // first click. A fast double tap on confirm therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    ResolveAdvertisingActivity target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rl_top = null;
    target.image = null;
    target.tv_level = null;
    target.tv_weight = null;
    target.tv_resolve = null;
    target.et_count = null;

    // Removing the listeners releases the anonymous listener objects, which capture the activity
    // through the final target parameter.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
