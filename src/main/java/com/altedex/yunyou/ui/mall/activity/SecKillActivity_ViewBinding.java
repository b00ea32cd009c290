/*
 * Binds the flash-sale activity's title bar, refresh container, list and empty-state views by
 * resource id onto its package-visible fields, failing in the constructor if any required view is
 * missing. Only the back area gets a listener, a debouncing one that forwards taps to
 * onViewClicked; its view is kept so unbind can remove that listener. unbind clears every field it
 * set and throws on a second call once target has been nulled.
 */
package com.altedex.yunyou.ui.mall.activity;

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

public class SecKillActivity_ViewBinding implements Unbinder {
  private SecKillActivity target;

  private View rlBackView;

  @UiThread
  public SecKillActivity_ViewBinding(SecKillActivity target) {
    // Defaults the lookup root to the window's decor view, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillActivity_ViewBinding(final SecKillActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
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
    SecKillActivity target = this.target;
    // The first unbind nulls target, so any repeated call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Removing the listener drops the anonymous listener's reference to the activity before the
    // view reference itself is cleared.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
