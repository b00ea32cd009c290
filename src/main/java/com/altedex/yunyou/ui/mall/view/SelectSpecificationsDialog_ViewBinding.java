/*
 * Connects a SelectSpecificationsDialog to the views in its layout and sends their clicks back to
 * it. The constructor looks up each required view by id under a source view (the dialog window's
 * decor view by default), checks its type, stores it in the dialog's field, and gives clickable
 * views a DebouncingOnClickListener that forwards to onViewClick or buttonClick. Each view that
 * gets a listener is also kept in a field of this object so that unbind can detach the listener.
 * unbind may run only once, after construction.
 */
package com.altedex.yunyou.ui.mall.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * 选择商品规格
 */
public class SelectSpecificationsDialog_ViewBinding implements Unbinder {
    /**
     * Holds the dialog whose fields are filled. unbind sets it to null, which is how a second
     * unbind call is detected.
     */
    private SelectSpecificationsDialog target;

    /**
     * These nine fields each hold a view that got a click listener, so that unbind can remove it.
     * Views bound only as fields are not kept here.
     */
    private View view7f0900db;
    private View view7f0900e1;
    private View view7f090114;
    private View view7f090107;
    private View view7f090108;
    private View view7f0900e2;
    private View view7f090589;
    private View view7f0902a0;
    private View view7f0905f4;

    @UiThread
    public SelectSpecificationsDialog_ViewBinding(SelectSpecificationsDialog target) {
        // Uses the whole window decor view as the search root, so every id must exist somewhere in
        // the dialog window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectSpecificationsDialog_ViewBinding(final SelectSpecificationsDialog target, View source) {
        // Stored before any lookup so that unbind can reach the dialog whose fields the lookups
        // below fill.
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view is not of
        // the given class. The quoted text names the field in that error.
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvProName = Utils.findRequiredViewAsType(source, R.id.tv_pro_name, "field 'tvProName'", TextView.class);
        target.tvProPrice = Utils.findRequiredViewAsType(source, R.id.tv_pro_price, "field 'tvProPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        // A view that needs both a field and a listener is fetched once as a plain View. castView
        // then checks its type for the field, and the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.btn_add_shop_car, "field 'btnAddShopCar' and method 'onViewClick'");
        target.btnAddShopCar = Utils.castView(view, R.id.btn_add_shop_car, "field 'btnAddShopCar'", Button.class);
        view7f0900db = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap does not reach
        // onViewClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClick'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", Button.class);
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btnSure' and method 'onViewClick'");
        target.btnSure = Utils.castView(view, R.id.btn_sure, "field 'btnSure'", Button.class);
        view7f090114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // The spike and common bottom layouts are only bound here; this class changes no
        // visibility.
        target.llBottomLayoutSpike = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout_spike, "field 'llBottomLayoutSpike'", LinearLayout.class);
        target.llBottomLayoutCommon = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout_common, "field 'llBottomLayoutCommon'", LinearLayout.class);
        // The remind, remind-cancel and spike-buy buttons forward to buttonClick instead of
        // onViewClick.
        view = Utils.findRequiredView(source, R.id.btn_remind, "field 'btnRemind' and method 'buttonClick'");
        target.btnRemind = Utils.castView(view, R.id.btn_remind, "field 'btnRemind'", Button.class);
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_remind_cancel, "field 'btnRemindCancel' and method 'buttonClick'");
        target.btnRemindCancel = Utils.castView(view, R.id.btn_remind_cancel, "field 'btnRemindCancel'", Button.class);
        view7f090108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buy_spike, "field 'btnBuySpike' and method 'buttonClick'");
        target.btnBuySpike = Utils.castView(view, R.id.btn_buy_spike, "field 'btnBuySpike'", Button.class);
        view7f0900e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonClick(v);
            }
        });
        // btnLootAll and btnEnd get fields but no listener from this binding.
        target.btnLootAll = Utils.findRequiredViewAsType(source, R.id.btn_loot_all, "field 'btnLootAll'", Button.class);
        target.btnEnd = Utils.findRequiredViewAsType(source, R.id.btn_end, "field 'btnEnd'", Button.class);
        target.llDialog = Utils.findRequiredViewAsType(source, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);
        target.llLayoutDialog = Utils.findRequiredViewAsType(source, R.id.ll_layout_dialog, "field 'llLayoutDialog'", LinearLayout.class);

        target.tvAdd01 = Utils.findRequiredViewAsType(source, R.id.tv_add_01, "field 'tvAdd01'", TextView.class);
        target.tvAdd02 = Utils.findRequiredViewAsType(source, R.id.tv_add_02, "field 'tvAdd02'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add, "field 'rlAdd' and method 'onViewClick'");
        target.rlAdd = Utils.castView(view, R.id.rl_add, "field 'rlAdd'", RelativeLayout.class);
        view7f090589 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        // iv_cancel and rl_reduce get listeners only, with no field on the dialog, so the error
        // text names just the method.
        view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClick'");
        view7f0902a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reduce, "method 'onViewClick'");
        view7f0905f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads this.target and then clears it first, so a repeated unbind finds null and throws
        // instead of touching cleared fields.
        SelectSpecificationsDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's view fields drops its references to the layout views.
        target.tagFlowLayout = null;
        target.tvCount = null;
        target.ivGoodsImg = null;
        target.tvProName = null;
        target.tvProPrice = null;
        target.tvOldPrice = null;
        target.btnAddShopCar = null;
        target.btnBuy = null;
        target.btnSure = null;
        target.llBottomLayoutSpike = null;
        target.llBottomLayoutCommon = null;
        target.btnRemind = null;
        target.btnRemindCancel = null;
        target.btnBuySpike = null;
        target.btnLootAll = null;
        target.btnEnd = null;
        target.llDialog = null;
        target.llLayoutDialog = null;
        target.tvAdd01 = null;
        target.tvAdd02 = null;
        target.rlAdd = null;
        target.tvRemove = null;

        // Each listener is removed before its holder field is nulled. The anonymous listeners
        // capture target, so detaching them stops the views from referencing the dialog.
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f090114.setOnClickListener(null);
        view7f090114 = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
        view7f0900e2.setOnClickListener(null);
        view7f0900e2 = null;
        view7f090589.setOnClickListener(null);
        view7f090589 = null;
        view7f0902a0.setOnClickListener(null);
        view7f0902a0 = null;
        view7f0905f4.setOnClickListener(null);
        view7f0905f4 = null;
    }
}
