/*
 * Links SearchResultActivity's annotated fields to views in its layout by id, and sends clicks on
 * the search box, the right text area and the back icon to the activity's onViewClicked. unbind
 * later clears the fields and detaches those listeners. The constructor needs the layout to be in
 * place already, since every lookup requires its view to exist.
 */
package com.altedex.yunyou.ui.home.activity;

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

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  /**
   * Views that got click listeners are kept here so that unbind can still detach the listeners
   * after the activity's fields are nulled.
   */
  private View etSearchView;

  private View rlRightTextView;

  private View ivBackView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Throws with the quoted description if the id is absent. The same view is then cast to the
    // field's type and given a listener.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'et_search' and method 'onViewClicked'");
    target.et_search = Utils.castView(view, R.id.et_search, "field 'et_search'", TextView.class);
    etSearchView = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession before
    // passing the tapped view on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_right_icon = Utils.findRequiredViewAsType(source, R.id.rl_right_icon, "field 'rl_right_icon'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_right_text, "field 'rl_right_text' and method 'onViewClicked'");
    target.rl_right_text = Utils.castView(view, R.id.rl_right_text, "field 'rl_right_text'", RelativeLayout.class);
    rlRightTextView = view;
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
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Because target is nulled on the first call, a second unbind on the same binding throws.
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

    // Detaching the listeners removes the views' references to the anonymous listeners, which
    // point back at the activity.
    etSearchView.setOnClickListener(null);
    etSearchView = null;
    rlRightTextView.setOnClickListener(null);
    rlRightTextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
