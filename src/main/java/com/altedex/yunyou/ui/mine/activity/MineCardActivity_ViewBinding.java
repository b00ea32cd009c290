/*
 * Binds MineCardActivity's views: the constructor looks up seven required views into the
 * activity's fields. It also wires five clickable views to onViewClicked through debouncing
 * listeners, keeping those views so unbind can detach them. Unbind nulls every field and listener,
 * and a second call throws. Both run on the UI thread.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xstatecontroller.XStateController;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.yunyou.R;

/**
 * Holds the target and the five clicked views; unbind needs these references to remove the
 * listeners.
 */
public class MineCardActivity_ViewBinding implements Unbinder {
    private MineCardActivity target;

    private View ivTitleBackView;
    private View btnExchangeView;
    private View shoppingMallView;
    private View cardVoucherRecordView;
    private View btnUnbindView;

    @UiThread
    public MineCardActivity_ViewBinding(MineCardActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCardActivity_ViewBinding(final MineCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field description if the id is missing or the view
        // has another type, so the layout must contain all seven.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.llCardData = Utils.findRequiredViewAsType(source, R.id.ll_cardData, "field 'llCardData'", LinearLayout.class);
        target.llExchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'llExchange'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.controller = Utils.findRequiredViewAsType(source, R.id.controller, "field 'controller'", XStateController.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBackView = view;
        // The debouncing listener ignores a repeat click posted before the previous one has been
        // handled, then forwards the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_exchange, "method 'onViewClicked'");
        btnExchangeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shoppingMall, "method 'onViewClicked'");
        shoppingMallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cardVoucherRecord, "method 'onViewClicked'");
        cardVoucherRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'onViewClicked'");
        btnUnbindView = view;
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
        // The field is read into a local and then set to null, so a second unbind sees null and
        // throws.
        MineCardActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears the injected fields so the activity no longer holds its views after unbinding.
        target.tvTitle = null;
        target.price = null;
        target.llCardData = null;
        target.llExchange = null;
        target.tabLayout = null;
        target.recyclerView = null;
        target.controller = null;

        // Each listener is removed before the view reference is dropped, so the views no longer
        // call back into the activity.
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        btnExchangeView.setOnClickListener(null);
        btnExchangeView = null;
        shoppingMallView.setOnClickListener(null);
        shoppingMallView = null;
        cardVoucherRecordView.setOnClickListener(null);
        cardVoucherRecordView = null;
        btnUnbindView.setOnClickListener(null);
        btnUnbindView = null;
    }
}
