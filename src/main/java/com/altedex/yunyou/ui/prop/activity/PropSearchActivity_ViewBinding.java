/*
 * Connects PropSearchActivity's annotated fields to views found under a root view and routes
 * clicks on the back icon, search button, clear button and content area to onViewClicked. The
 * constructor has to run before the activity touches those fields. unbind reverses the work by
 * nulling the fields and detaching each listener, and it may be called only once.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class PropSearchActivity_ViewBinding implements Unbinder {
  private PropSearchActivity target;

  private View rlRightTextView;

  private View rlCleanView;

  private View ivBackView;

  private View llContentView;

  /**
   * Searches the activity window's decor view, so the views come from the activity's content.
   */
  @UiThread
  public PropSearchActivity_ViewBinding(PropSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropSearchActivity_ViewBinding(final PropSearchActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the id is missing or the view
    // has another type.
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextInputEditText.class);
    target.rl_right_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_icon, "field 'rl_right_icon'", RelativeLayout.class);
    // The same view fills the field and receives the listener, and is kept in rlRightTextView so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onViewClicked'");
    target.rl_right_text = Utils.castView(view, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
    rlRightTextView = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clean, "field 'rl_clean' and method 'onViewClicked'");
    target.rl_clean = Utils.castView(view, R.id.rl_clean, "field 'rl_clean'", RelativeLayout.class);
    rlCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    // ll_content has no field, only a click handler, so the view is kept solely so that unbind can
    // detach it.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    llContentView = view;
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
    PropSearchActivity target = this.target;
    // target is nulled first, so a second call throws instead of touching cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rl_right_icon = null;
    target.rl_right_text = null;
    target.rl_clean = null;
    target.iv_back = null;
    target.tagFlowLayout = null;

    // Removing the listeners drops the views' references, held through the anonymous listeners, to
    // the activity.
    rlRightTextView.setOnClickListener(null);
    rlRightTextView = null;
    rlCleanView.setOnClickListener(null);
    rlCleanView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llContentView.setOnClickListener(null);
    llContentView = null;
  }
}
