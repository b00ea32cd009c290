/*
 * Finds the pay result screen's views under one root, stores them in fields of a
 * PayResultActivity, and routes taps on the action button and the title back icon to its
 * onViewClicked. Both clickable views are kept here so that unbind can detach their listeners.
 * unbind clears the fields and may run only once.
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

public class PayResultActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null means the binding is cleared.
   */
  private PayResultActivity target;

  private View btnView;

  private View ivTitleBackView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Searches from the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    // Required lookups throw, naming the field, when the id is absent or has another view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    View view;
    // btn is both a field and a click source, so the view is cast for the field and also kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon only receives clicks and has no matching activity field.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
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
    PayResultActivity target = this.target;
    // Calling unbind again finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.iv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.btn = null;

    // Removing the listeners stops the views from holding the activity through them.
    btnView.setOnClickListener(null);
    btnView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
