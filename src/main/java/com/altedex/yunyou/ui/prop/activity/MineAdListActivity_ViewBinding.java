/*
 * Connects a MineAdListActivity to its layout. The constructor looks up each required view by id
 * under the given root, stores it in the activity's matching field, and sends clicks on four views
 * to the activity's onViewClicked; unbind undoes all of this. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content view must already be set. The
 * binding keeps the four clickable views itself so unbind can detach their listeners, including
 * two views the activity has no field for.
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

public class MineAdListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private MineAdListActivity target;

  /**
   * This and the next three views are kept only so unbind can remove their click listeners.
   */
  private View rlBackView;

  private View rlRightIconView;

  private View rlMsgDownView;

  private View rlTitleView;

  @UiThread
  public MineAdListActivity_ViewBinding(MineAdListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineAdListActivity_ViewBinding(final MineAdListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws IllegalStateException, naming the field, when the id is absent or
    // the view has another type, so a layout change fails at bind time instead of at first use.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Butterknife's debouncing listener drops a click that arrives before the re-enable posted by
    // the previous click has run on the main thread, and that guard is shared by every such
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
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
    // Bound for clicks only: the activity has no field for this view, so the reference stored here
    // is the only handle to it.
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
    MineAdListActivity target = this.target;
    // A second unbind fails loudly instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.rlTitleBg = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.rl_right_icon = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.msg_down = null;
    target.tvEmpty = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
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
