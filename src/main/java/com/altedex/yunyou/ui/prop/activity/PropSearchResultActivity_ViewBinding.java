/*
 * Fills the activity's annotated view fields from a root view and sends clicks on the search box,
 * the right-hand text area and the back icon to onViewClicked; unbind undoes both. The constructor
 * must run after the layout is set, because it looks views up by id. unbind may be called only
 * once, and a second call throws IllegalStateException.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class PropSearchResultActivity_ViewBinding implements Unbinder {
  private PropSearchResultActivity target;

  /**
   * Each of these three fields keeps a clicked view so unbind can remove its listener.
   */
  private View view7f0901e7;

  private View view7f0905fb;

  private View view7f090297;

  @UiThread
  public PropSearchResultActivity_ViewBinding(PropSearchResultActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PropSearchResultActivity_ViewBinding(final PropSearchResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type, and the quoted text
    // names the field in the error message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", TextView.class);
    view7f0901e7 = view;
    // The debouncing listener drops clicks that come in quick succession and passes the clicked
    // view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rl_right_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_icon, "field 'rl_right_icon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onViewClicked'");
    target.rl_right_text = Utils.castView(view, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
    view7f0905fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PropSearchResultActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.et_search = null;
    target.rl_right_icon = null;
    target.rl_right_text = null;
    target.iv_back = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Listeners are removed so the views stop calling into the activity after unbinding.
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0905fb.setOnClickListener(null);
    view7f0905fb = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
  }
}
