/*
 * Wires the home fragment's layout to its fields and click handlers, and later undoes that wiring.
 * The constructor looks up each required view by id from the inflated source, stores it on the
 * fragment and attaches a debouncing click listener to the clickable ones. Most clicks are
 * forwarded to onViewClicked with the clicked view, and the tour "more" view calls tourMoreClick
 * instead. unbind must be called once after construction. It nulls the fragment's view fields and
 * removes every listener it added, and a second call throws.
 */
package com.altedex.yunyou.ui.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null, and that null is how a
   * second unbind is detected and rejected.
   */
  private HomeFragment target;

  /**
   * Each of these fields keeps a clicked view so unbind can detach its listener. The menu, message
   * and hot-more views have no field on the fragment, so these fields are the only references to
   * them.
   */
  private View tvMoreView;

  private View search_tvView;

  private View tvTourMoreView;

  private View image_choicenessView;

  private View tvMenu1View;

  private View tvMenu2View;

  private View ivMenu3View;

  private View tvMenu4View;

  private View tvMenu5View;

  private View rlMsgView;

  private View tvHotMoreView;

  /**
   * Must run on the main thread with source being the fragment's inflated layout. Every lookup is
   * required, so a missing id throws at once instead of leaving a null field, and a view of the
   * wrong class fails in castView.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // The same local is reused for each clickable lookup, so each result is copied into its own
    // field before the next lookup overwrites it.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The description names both the field and the click method, so a failed lookup's message
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // The debouncing listener drops extra clicks that arrive before the previous one is released,
    // so a quick double tap reaches the fragment once. The view is passed on so onViewClicked can
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onViewClicked'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextInputEditText.class);
    search_tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_tour_more, "field 'tvTourMore' and method 'tourMoreClick'");
    target.tvTourMore = Utils.castView(view, R.id.tv_tour_more, "field 'tvTourMore'", TextView.class);
    tvTourMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other clickable views, this one calls a handler that takes no argument.
        target.tourMoreClick();
      }
    });
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_choiceness, "field 'image_choiceness' and method 'onViewClicked'");
    target.image_choiceness = Utils.castView(view, R.id.image_choiceness, "field 'image_choiceness'", ImageView.class);
    image_choicenessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_choiceness = Utils.findRequiredViewAsType(source, R.id.tv_choiceness, "field 'tv_choiceness'", TextView.class);
    target.rvTourCollege = Utils.findRequiredViewAsType(source, R.id.rv_tour_college, "field 'rvTourCollege'", RecyclerView.class);
    // From here on, views are bound for clicks only and are never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.tv_menu1, "method 'onViewClicked'");
    tvMenu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu2, "method 'onViewClicked'");
    tvMenu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_menu3, "method 'onViewClicked'");
    ivMenu3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu4, "method 'onViewClicked'");
    tvMenu4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu5, "method 'onViewClicked'");
    tvMenu5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "method 'onViewClicked'");
    rlMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_more, "method 'onViewClicked'");
    tvHotMoreView = view;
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
    // The field is read into a local and then nulled before anything else, so a repeat call sees
    // null and throws while the rest of this call works through the local.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the old view hierarchy be collected once the fragment's view is
    // destroyed, even if the fragment instance itself lives on.
    target.refreshLayout = null;
    target.banner = null;
    target.tvMore = null;
    target.search_tv = null;
    target.recyclerView = null;
    target.tabLayout = null;
    target.tvTourMore = null;
    target.tvMsg = null;
    target.image_choiceness = null;
    target.tv_choiceness = null;
    target.rvTourCollege = null;

    // Each anonymous listener captures target, so listeners are removed before the references are
    // dropped; otherwise the views would keep the fragment reachable.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    search_tvView.setOnClickListener(null);
    search_tvView = null;
    tvTourMoreView.setOnClickListener(null);
    tvTourMoreView = null;
    image_choicenessView.setOnClickListener(null);
    image_choicenessView = null;
    tvMenu1View.setOnClickListener(null);
    tvMenu1View = null;
    tvMenu2View.setOnClickListener(null);
    tvMenu2View = null;
    ivMenu3View.setOnClickListener(null);
    ivMenu3View = null;
    tvMenu4View.setOnClickListener(null);
    tvMenu4View = null;
    tvMenu5View.setOnClickListener(null);
    tvMenu5View = null;
    rlMsgView.setOnClickListener(null);
    rlMsgView = null;
    tvHotMoreView.setOnClickListener(null);
    tvHotMoreView = null;
  }
}
