/*
 * Connects the fragment's view fields and its tab click handler to an inflated layout, and
 * disconnects them again. The constructor looks up each required view by id and stores it on the
 * target fragment. It routes clicks on the two text tabs and on the third tab's container to
 * onTabClick through debouncing listeners. unbind nulls those fields and removes the listeners. It
 * works once per binding, and a second call throws.
 */
package com.altedex.yunyou.ui.mall.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class CommonGoodsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. A null value marks the bindings as already cleared.
     */
    private CommonGoodsFragment target;

    /**
     * These click views are kept only so unbind can remove their listeners.
     */
    private View tvTab01View;
    private View tvTab02View;
    private View llTab03View;

    @UiThread
    public CommonGoodsFragment_ViewBinding(CommonGoodsFragment target, View source) {
        this.target = target;

        View view;
        // The view must exist, or findRequiredView throws. The description string names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.tv_tab_01, "field 'tvTab01' and method 'onTabClick'");
        target.tvTab01 = Utils.castView(view, R.id.tv_tab_01, "field 'tvTab01'", TextView.class);
        tvTab01View = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_tab_02, "field 'tvTab02' and method 'onTabClick'");
        target.tvTab02 = Utils.castView(view, R.id.tv_tab_02, "field 'tvTab02'", TextView.class);
        tvTab02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
        // The third tab's text view is bound as a field only. Its clicks come through the
        // ll_tab_03 container instead.
        target.tvTab03 = Utils.findRequiredViewAsType(source, R.id.tv_tab_03, "field 'tvTab03'", TextView.class);
        target.ivPriceSort = Utils.findRequiredViewAsType(source, R.id.iv_price_sort, "field 'ivPriceSort'", ImageView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        // The container has no field on the fragment. It is bound only to route clicks to
        // onTabClick.
        view = Utils.findRequiredView(source, R.id.ll_tab_03, "method 'onTabClick'");
        llTab03View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTabClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonGoodsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so any later unbind call hits the check above.
        this.target = null;

        target.tvTab01 = null;
        target.tvTab02 = null;
        target.tvTab03 = null;
        target.ivPriceSort = null;
        target.rvList = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, and the
        // fragment they call, alive.
        tvTab01View.setOnClickListener(null);
        tvTab01View = null;
        tvTab02View.setOnClickListener(null);
        tvTab02View = null;
        llTab03View.setOnClickListener(null);
        llTab03View = null;
    }
}
