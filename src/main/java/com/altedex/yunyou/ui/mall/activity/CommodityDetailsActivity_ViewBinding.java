/*
 * Wires a CommodityDetailsActivity to its layout through ButterKnife. The constructor looks up
 * each required view by resource id, casts it, writes it into the activity's fields, and attaches
 * a debouncing click listener to sixteen views that all forward to the activity's single
 * onViewClicked(View). Views that only need a click handler get no activity field; like every
 * clickable view, they are kept in this class so unbind can detach their listeners. unbind may run
 * only once after construction: it nulls every activity field the constructor set and removes each
 * listener, so the activity no longer holds those views.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
import android.widget.Button;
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
import com.altedex.yunyou.weight.CustomNestedScrollView;
import com.youth.banner.Banner;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats a null value here as a repeated call.
   */
  private CommodityDetailsActivity target;

  /**
   * Each of these sixteen View fields keeps a view whose click listener the constructor set, so
   * unbind can clear that listener. This includes the seven views with no activity field: rlBack,
   * ivShop, btnGoShop, rlSpecifications, shoppingTv, btnBuy and buyLayout.
   */
  private View rlRightIconView;

  private View ivBackView;

  private View ivShareView;

  private View addShoppingView;

  private View btnBuySpikeView;

  private View btnRemindView;

  private View btnRemindCancelView;

  private View btnLootAllView;

  private View btnEndView;

  private View rlBackView;

  private View ivShopView;

  private View btnGoShopView;

  private View rlSpecificationsView;

  private View shoppingTvView;

  private View btnBuyView;

  private View buyLayoutView;

  /**
   * Binds against the window's decor view, so every id is searched in the whole content the
   * activity has set; it has to run after setContentView, or the required lookups fail.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written and stop at the first failure. A missing id or wrong view
   * type throws IllegalStateException whose message includes the description string, such as
   * "field 'tvTitle'", and fields assigned before that point stay set.
   */
  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target,
      View source) {
    this.target = target;

    // Reused temporary that carries each clickable view through lookup, cast, storage and listener
    // setup.
    View view;
    // findRequiredViewAsType combines lookup and cast in one step; it is used for views that need
    // no click handler.
    target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // Plain findRequiredView with no cast, so viewTitleLine is held as a bare View.
    target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
    // The description names both the field and the method, so a failure message tells which
    // bindings depend on this id.
    view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
    // castView checks the type of the view already found instead of looking it up a second time.
    target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
    // Kept so unbind can remove this listener.
    rlRightIconView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its reset has run on the
    // main thread, so fast repeated taps produce one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through, so the one handler receives all sixteen sources and
        // must tell them apart by that view.
        target.onViewClicked(v);
      }
    });
    // ivRight is field-only; no listener is set on it here.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // viewStatus, like viewTitleLine, stays an untyped View.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.secDetail = Utils.findRequiredViewAsType(source, R.id.sec_detail, "field 'secDetail'", RelativeLayout.class);
    target.rlNormalTitle = Utils.findRequiredViewAsType(source, R.id.rl_normal_title, "field 'rlNormalTitle'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // CustomNestedScrollView is a project class, so this cast fails if the layout puts a different
    // scroll view at this id.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", CustomNestedScrollView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.rvDetailsPic = Utils.findRequiredViewAsType(source, R.id.rv_details_pic, "field 'rvDetailsPic'", RecyclerView.class);
    target.llIntro = Utils.findRequiredViewAsType(source, R.id.ll_intro, "field 'llIntro'", LinearLayout.class);
    // Banner comes from the com.youth.banner library; the layout element at this id must be that
    // class or a subclass.
    target.commodityBanner = Utils.findRequiredViewAsType(source, R.id.commodityBanner, "field 'commodityBanner'", Banner.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    // addShopping is bound both as a Button field and to onViewClicked, the same pattern as the
    // title icons above.
    view = Utils.findRequiredView(source, R.id.addShopping, "field 'addShopping' and method 'onViewClicked'");
    target.addShopping = Utils.castView(view, R.id.addShopping, "field 'addShopping'", Button.class);
    addShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlCommonContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_common_content_layout, "field 'rlCommonContentLayout'", RelativeLayout.class);
    target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
    target.tvProDes = Utils.findRequiredViewAsType(source, R.id.tv_pro_des, "field 'tvProDes'", TextView.class);
    target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
    target.tvProDistribution = Utils.findRequiredViewAsType(source, R.id.tv_pro_distribution, "field 'tvProDistribution'", TextView.class);
    target.llCommonBtnLayout = Utils.findRequiredViewAsType(source, R.id.ll_common_btn_layout, "field 'llCommonBtnLayout'", LinearLayout.class);
    // The spike block gets its own set of fields. Both the common and the spike blocks are looked
    // up unconditionally, so the layout must contain both even if only one is visible at a time.
    target.rlSpikeContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_spike_content_layout, "field 'rlSpikeContentLayout'", RelativeLayout.class);
    target.tvProNameSpike = Utils.findRequiredViewAsType(source, R.id.tv_pro_name_spike, "field 'tvProNameSpike'", TextView.class);
    target.tvProDesSpike = Utils.findRequiredViewAsType(source, R.id.tv_pro_des_spike, "field 'tvProDesSpike'", TextView.class);
    target.tvProDistributionSpike = Utils.findRequiredViewAsType(source, R.id.tv_pro_distribution_spike, "field 'tvProDistributionSpike'", TextView.class);
    target.rlSpikePriceLayout = Utils.findRequiredViewAsType(source, R.id.rl_spike_price_layout, "field 'rlSpikePriceLayout'", RelativeLayout.class);
    target.tvCurrentPriceSpike = Utils.findRequiredViewAsType(source, R.id.tv_current_price_spike, "field 'tvCurrentPriceSpike'", TextView.class);
    target.tvOriginalPriceSpike = Utils.findRequiredViewAsType(source, R.id.tv_original_price_spike, "field 'tvOriginalPriceSpike'", TextView.class);
    // Day, hour, minute and second text views are bound as four independent fields; nothing here
    // links them.
    target.tvDaySpike = Utils.findRequiredViewAsType(source, R.id.tv_day_spike, "field 'tvDaySpike'", TextView.class);
    target.tvHourSpike = Utils.findRequiredViewAsType(source, R.id.tv_hour_spike, "field 'tvHourSpike'", TextView.class);
    target.tvMinuteSpike = Utils.findRequiredViewAsType(source, R.id.tv_minute_spike, "field 'tvMinuteSpike'", TextView.class);
    target.tvSecondSpike = Utils.findRequiredViewAsType(source, R.id.tv_second_spike, "field 'tvSecondSpike'", TextView.class);
    // The five buttons from here through btnEnd each get both an activity field and a listener.
    view = Utils.findRequiredView(source, R.id.btn_buy_spike, "field 'btnBuySpike' and method 'onViewClicked'");
    target.btnBuySpike = Utils.castView(view, R.id.btn_buy_spike, "field 'btnBuySpike'", Button.class);
    btnBuySpikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'onViewClicked'");
    target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", Button.class);
    btnRemindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remind_cancel, "field 'btnRemindCancel' and method 'onViewClicked'");
    target.btnRemindCancel = Utils.castView(view, R.id.btn_remind_cancel, "field 'btnRemindCancel'", Button.class);
    btnRemindCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_loot_all, "field 'btnLootAll' and method 'onViewClicked'");
    target.btnLootAll = Utils.castView(view, R.id.btn_loot_all, "field 'btnLootAll'", Button.class);
    btnLootAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end, "field 'btnEnd' and method 'onViewClicked'");
    target.btnEnd = Utils.castView(view, R.id.btn_end, "field 'btnEnd'", Button.class);
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on, the seven clickable views have no activity field. The description names only
    // the method, and each view is kept only in this class's holder field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop, "method 'onViewClicked'");
    ivShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_shop, "method 'onViewClicked'");
    btnGoShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specifications, "method 'onViewClicked'");
    rlSpecificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shoppingTv, "method 'onViewClicked'");
    shoppingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onViewClicked'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last listener set; once the constructor returns, all sixteen holder fields are non-null.
    view = Utils.findRequiredView(source, R.id.buy_layout, "method 'onViewClicked'");
    buyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the bindings; a second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the activity's fields are
    // reset.
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call reports the bindings as already cleared, even if a
    // statement below throws.
    this.target = null;

    // Each field the constructor assigned is reset in the same order; any use of these fields by
    // the activity after unbind meets null.
    target.rlTitleBg = null;
    target.ivTitleBack = null;
    target.tvTitle = null;
    target.viewTitleLine = null;
    target.rlRightIcon = null;
    target.ivRight = null;
    target.ivBack = null;
    target.ivShare = null;
    target.viewStatus = null;
    target.secDetail = null;
    target.rlNormalTitle = null;
    target.refreshLayout = null;
    target.nestedScrollView = null;
    target.tvShopName = null;
    target.tvGoodNum = null;
    target.ivShopLogo = null;
    target.rvDetailsPic = null;
    target.llIntro = null;
    target.commodityBanner = null;
    target.tvShopNum = null;
    target.tvSpecifications = null;
    target.addShopping = null;
    target.rlCommonContentLayout = null;
    target.tvProName = null;
    target.tvProDes = null;
    target.tvProPrice = null;
    target.tvProDistribution = null;
    target.llCommonBtnLayout = null;
    target.rlSpikeContentLayout = null;
    target.tvProNameSpike = null;
    target.tvProDesSpike = null;
    target.tvProDistributionSpike = null;
    target.rlSpikePriceLayout = null;
    target.tvCurrentPriceSpike = null;
    target.tvOriginalPriceSpike = null;
    target.tvDaySpike = null;
    target.tvHourSpike = null;
    target.tvMinuteSpike = null;
    target.tvSecondSpike = null;
    target.btnBuySpike = null;
    target.btnRemind = null;
    target.btnRemindCancel = null;
    target.btnLootAll = null;
    target.btnEnd = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive this binding no longer keep the activity reachable.
    rlRightIconView.setOnClickListener(null);
    rlRightIconView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    addShoppingView.setOnClickListener(null);
    addShoppingView = null;
    btnBuySpikeView.setOnClickListener(null);
    btnBuySpikeView = null;
    btnRemindView.setOnClickListener(null);
    btnRemindView = null;
    btnRemindCancelView.setOnClickListener(null);
    btnRemindCancelView = null;
    btnLootAllView.setOnClickListener(null);
    btnLootAllView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivShopView.setOnClickListener(null);
    ivShopView = null;
    btnGoShopView.setOnClickListener(null);
    btnGoShopView = null;
    rlSpecificationsView.setOnClickListener(null);
    rlSpecificationsView = null;
    shoppingTvView.setOnClickListener(null);
    shoppingTvView = null;
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
    buyLayoutView.setOnClickListener(null);
    buyLayoutView = null;
  }
}
