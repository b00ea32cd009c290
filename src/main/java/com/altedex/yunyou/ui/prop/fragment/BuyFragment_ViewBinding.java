/*
 * Connects a BuyFragment's layout to its fields: each required view is looked up under source and
 * cast to the field's type, and llRelease, llType, llPrice, llNum and the tv_default view all
 * route debounced clicks to onViewClicked. A missing id or wrong type throws during construction,
 * before the fragment uses any field. unbind reverses the binding by nulling the fragment fields,
 * then detaching each listener through the views kept in this object.
 */
package com.altedex.yunyou.ui.prop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class BuyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private BuyFragment target;

  /**
   * Keeps the llRelease view so unbind can detach its listener; the next four fields do the same
   * for llType, llPrice, llNum and tv_default.
   */
  private View view7f090183;

  private View view7f090198;

  private View view7f090196;

  private View view7f090190;

  private View view7f090687;

  @UiThread
  public BuyFragment_ViewBinding(final BuyFragment target, View source) {
    this.target = target;

    View view;
    // One lookup fills llRelease and supplies the view that gets the listener, so the field and
    // the click target are the same object.
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    view7f090183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view7f090198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view7f090196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onViewClicked'");
    target.llNum = Utils.castView(view, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view7f090190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // Only the click is bound here; the fragment gets no field for tv_default.
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onViewClicked'");
    view7f090687 = view;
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
    BuyFragment target = this.target;
    // Order matters: target is read and nulled first, so a second call throws before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no bound views, so later use of these fields throws
    // NullPointerException.
    target.llRelease = null;
    target.llType = null;
    target.ivType = null;
    target.llPrice = null;
    target.ivPrice = null;
    target.llNum = null;
    target.ivNum = null;
    target.tagFlowLayout = null;
    target.refreshLayout = null;
    target.rvList = null;

    // Removing listeners stops each view holding the anonymous listener, which captures target.
    view7f090183.setOnClickListener(null);
    view7f090183 = null;
    view7f090198.setOnClickListener(null);
    view7f090198 = null;
    view7f090196.setOnClickListener(null);
    view7f090196 = null;
    view7f090190.setOnClickListener(null);
    view7f090190 = null;
    view7f090687.setOnClickListener(null);
    view7f090687 = null;
  }
}
