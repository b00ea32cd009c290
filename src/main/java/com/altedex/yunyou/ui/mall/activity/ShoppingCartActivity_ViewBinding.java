/*
 * Connects ShoppingCartActivity's layout to the activity. The constructor looks up each view by
 * id, stores it in the matching field and wires four views to onViewClicked, and unbind undoes all
 * of this. The four click targets are kept in fields so that unbind can remove their listeners.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.altedex.yunyou.ui.mall.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; null marks the bindings as released.
   */
  private ShoppingCartActivity target;

  private View rlRightTxtView;
  private View submitOrderView;
  private View deleteOrderView;
  private View rlBackView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from source. A layout missing any of these ids therefore fails here.
    view = Utils.findRequiredView(source, R.id.rl_right_txt, "field 'rlRightTxt' and method 'onViewClicked'");
    target.rlRightTxt = Utils.castView(view, R.id.rl_right_txt, "field 'rlRightTxt'", RelativeLayout.class);
    rlRightTxtView = view;
    // DebouncingOnClickListener drops clicks that come while an earlier one is still pending, so a
    // quick double tap calls onViewClicked once. The clicked view is passed on, and onViewClicked
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    target.rvShopCar = Utils.findRequiredViewAsType(source, R.id.rv_shop_car, "field 'rvShopCar'", RecyclerView.class);
    target.chooseAllCb = Utils.findRequiredViewAsType(source, R.id.chooseAllCb, "field 'chooseAllCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.submitOrder, "field 'submitOrder' and method 'onViewClicked'");
    target.submitOrder = Utils.castView(view, R.id.submitOrder, "field 'submitOrder'", TextView.class);
    submitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteOrder, "field 'deleteOrder' and method 'onViewClicked'");
    target.deleteOrder = Utils.castView(view, R.id.deleteOrder, "field 'deleteOrder'", TextView.class);
    deleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPriceAll = Utils.findRequiredViewAsType(source, R.id.ll_price_all, "field 'llPriceAll'", LinearLayout.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tvAllPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.includeEmpty = Utils.findRequiredViewAsType(source, R.id.include_empty, "field 'includeEmpty'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // rl_back binds no field; only its click listener is kept, for removal in unbind.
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
    ShoppingCartActivity target = this.target;
    // Setting target to null first makes a second unbind throw here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRightTxt = null;
    target.tvTitleRight = null;
    target.tvTitle = null;
    target.rvShopCar = null;
    target.chooseAllCb = null;
    target.submitOrder = null;
    target.deleteOrder = null;
    target.llPriceAll = null;
    target.tvAllPrice = null;
    target.tvFreight = null;
    target.llBottomLayout = null;
    target.includeEmpty = null;
    target.ivEmpty = null;
    target.tvEmpty = null;

    // Removing the listeners stops clicks from reaching the activity after it is unbound.
    rlRightTxtView.setOnClickListener(null);
    rlRightTxtView = null;
    submitOrderView.setOnClickListener(null);
    submitOrderView = null;
    deleteOrderView.setOnClickListener(null);
    deleteOrderView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
