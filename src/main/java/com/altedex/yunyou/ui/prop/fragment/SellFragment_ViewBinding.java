/*
 * Binds SellFragment's layout the same way: each required view is found by id and stored in the
 * fragment's fields, and clicks on ll_release, ll_type, ll_price, ll_num and tv_default all go to
 * the fragment's single onViewClicked, which tells them apart by id. The three sort icons, the tag
 * flow layout, the refresh layout and the list are bound as fields only, with no listener. The
 * clickable views are kept privately so unbind can detach their listeners. unbind nulls every
 * bound field and throws if it is called after the bindings are already cleared.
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

public class SellFragment_ViewBinding implements Unbinder {
  private SellFragment target;

  /**
   * Each of these five fields holds one clickable view so unbind can remove its listener.
   */
  private View view7f090453;

  private View view7f09046b;

  private View view7f09044d;

  private View view7f090445;

  private View view7f090792;

  @UiThread
  public SellFragment_ViewBinding(final SellFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field if ll_release is absent from
    // the layout, and castView also checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = Utils.castView(view, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
    view7f090453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onViewClicked'");
    target.llType = Utils.castView(view, R.id.ll_type, "field 'llType'", LinearLayout.class);
    view7f09046b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icon beside the type row is bound as a field only; taps are handled by the enclosing
    // ll_type row.
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    view7f09044d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_num, "field 'llNum' and method 'onViewClicked'");
    target.llNum = Utils.castView(view, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    view7f090445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivNum = Utils.findRequiredViewAsType(source, R.id.iv_num, "field 'ivNum'", ImageView.class);
    // The tag flow layout, refresh layout and list are plain fields with no click handling here.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // tv_default is bound only for clicks and has no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_default, "method 'onViewClicked'");
    view7f090792 = view;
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
    SellFragment target = this.target;
    // Calling unbind a second time throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Detaching each listener before dropping it keeps clicks from reaching the fragment after its
    // fields have been nulled.
    view7f090453.setOnClickListener(null);
    view7f090453 = null;
    view7f09046b.setOnClickListener(null);
    view7f09046b = null;
    view7f09044d.setOnClickListener(null);
    view7f09044d = null;
    view7f090445.setOnClickListener(null);
    view7f090445 = null;
    view7f090792.setOnClickListener(null);
    view7f090792 = null;
  }
}
