/*
 * Connects SearchActivity to its layout. The constructor finds the search field, both right-side
 * containers, the clean button, the back icon and the tag layout under the given root and stores
 * them in the activity's fields. It gives rl_right_text, rl_clean, iv_back and ll_content
 * debounced listeners that forward every click to onViewClicked. ll_content gets a listener but no
 * field. unbind clears the fields and listeners, and a second call throws.
 */
package com.altedex.yunyou.ui.home.activity;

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

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private SearchActivity target;

  /**
   * Each of these four views is kept only so unbind can remove the click listener set in the
   * constructor.
   */
  private View rlRightTextView;

  private View rlCleanView;

  private View ivBackView;

  private View llContentView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", TextInputEditText.class);
    target.rl_right_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_icon, "field 'rl_right_icon'", RelativeLayout.class);
    View view;
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onViewClicked'");
    target.rl_right_text = Utils.castView(view, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
    rlRightTextView = view;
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
    // ll_content is found only to receive a click listener; the activity has no field for it.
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
    SearchActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.rl_right_icon = null;
    target.rl_right_text = null;
    target.rl_clean = null;
    target.iv_back = null;
    target.tagFlowLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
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
