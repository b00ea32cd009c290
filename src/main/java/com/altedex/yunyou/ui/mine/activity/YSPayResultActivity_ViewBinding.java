/*
 * Binds YSPayResultActivity's result views and its two click targets, and releases them in unbind.
 * The constructor fills the title, icon, two text fields and button from the window's view tree.
 * It routes debounced clicks from the button and the title back icon to onViewClicked, and keeps
 * both views for later cleanup. unbind must be called at most once: it nulls the activity fields,
 * detaches both listeners and drops the kept views.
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

import com.altedex.yunyou.R;

public class YSPayResultActivity_ViewBinding implements Unbinder {
  private YSPayResultActivity target;

  private View btnView;

  private View ivTitleBackView;

  @UiThread
  public YSPayResultActivity_ViewBinding(YSPayResultActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this runs or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YSPayResultActivity_ViewBinding(final YSPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // btn is both a field and a click target, so it is found once, cast to Button, and that same
    // view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back icon has no activity field. Its view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YSPayResultActivity target = this.target;
    // A cleared target shows unbind has already run. A second call throws instead of dereferencing
    // the nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btn = null;

    // Detaching the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    btnView.setOnClickListener(null);
    btnView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
