/*
 * Looks up each annotated MallFragment field by id in the given root view and stores it in the
 * fragment. Click listeners on the search text, the cart icon area and the more link all call
 * onViewClicked. unbind clears those fields and removes the listeners, and it may be called only
 * once for each binding.
 */
package com.altedex.yunyou.ui.mall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.youth.banner.Banner;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View view7f0905fa;

  private View view7f090839;

  private View view7f0907e7;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent or the view has a different type, so the layout
    // must contain all of these views.
    target.llSearchTitle = Utils.findRequiredViewAsType(source, R.id.ll_search_title, "field 'llSearchTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f090839 = view;
    // The debouncing listener drops a click that comes too soon after another one before it
    // reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
    target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    view7f0905fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCustomize = Utils.findRequiredViewAsType(source, R.id.iv_customize, "field 'ivCustomize'", ImageView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rLimitSecKill = Utils.findRequiredViewAsType(source, R.id.rl_limit_sec_kill, "field 'rLimitSecKill'", RelativeLayout.class);
    target.spSecKill = Utils.findRequiredViewAsType(source, R.id.sp_sec_kill, "field 'spSecKill'", Space.class);
    target.spSecKillTop = Utils.findRequiredViewAsType(source, R.id.sp_sec_kill_top, "field 'spSecKillTop'", Space.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvGoodsClassification = Utils.findRequiredViewAsType(source, R.id.rv_goods_classification, "field 'rvGoodsClassification'", RecyclerView.class);
    target.rvLimitSecKill = Utils.findRequiredViewAsType(source, R.id.rv_limit_sec_kill, "field 'rvLimitSecKill'", RecyclerView.class);
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_recommend_goods, "field 'rvRecommendGoods'", RecyclerView.class);
    // tv_more has no field in the fragment and is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    view7f0907e7 = view;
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
    MallFragment target = this.target;
    // A null target means this binding was already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these views sees null, which is why goodsRecommend
    // checks refreshLayout.
    target.llSearchTitle = null;
    target.tvSearch = null;
    target.rlRightIcon = null;
    target.ivCustomize = null;
    target.tvNum = null;
    target.rLimitSecKill = null;
    target.spSecKill = null;
    target.spSecKillTop = null;
    target.refreshLayout = null;
    target.banner = null;
    target.rvGoodsClassification = null;
    target.rvLimitSecKill = null;
    target.rvRecommendGoods = null;

    // Each listener is detached before its view reference is dropped, so the views no longer point
    // back to the fragment.
    view7f090839.setOnClickListener(null);
    view7f090839 = null;
    view7f0905fa.setOnClickListener(null);
    view7f0905fa = null;
    view7f0907e7.setOnClickListener(null);
    view7f0907e7 = null;
  }
}
