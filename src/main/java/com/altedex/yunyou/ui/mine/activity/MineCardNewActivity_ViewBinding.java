/*
 * Binds MineCardNewActivity's views in the same way: the constructor fills nine view fields and
 * gives six views debouncing click listeners that forward to onViewClicked. The views are kept in
 * fields so unbind can remove the listeners. Unbind nulls all of it, and a second call throws
 * because target is already null.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.altedex.yunyou.R;

/**
 * Keeps the target and the six clicked views; btnEnterView is the same view as the btnEnter field.
 */
public class MineCardNewActivity_ViewBinding implements Unbinder {
    private MineCardNewActivity target;

    private View btnEnterView;
    private View ivTitleBackView;
    private View tvExchangeView;
    private View cardVoucherRecordView;
    private View tvCopyActivationCodeView;
    private View tvUnbindView;

    @UiThread
    public MineCardNewActivity_ViewBinding(MineCardNewActivity target) {
        // Uses the decor view, so the activity's layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineCardNewActivity_ViewBinding(final MineCardNewActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is absent or has a different
        // view type.
        target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvActivationCode = Utils.findRequiredViewAsType(source, R.id.tv_activation_code, "field 'tvActivationCode'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expireTime, "field 'tvExpireTime'", TextView.class);
        target.llHaveActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_have_activation_code, "field 'llHaveActivationCode'", LinearLayout.class);
        target.llNoActivationCode = Utils.findRequiredViewAsType(source, R.id.ll_no_activation_code, "field 'llNoActivationCode'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", CommonTabLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // btn_enter is both a field and a click target: it is found once, cast to Button for the
        // field, and the same view gets the listener; the cast throws if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'onViewClicked'");
        target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
        btnEnterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        ivTitleBackView = view;
        // All click views share onViewClicked, and the debouncing listener drops a repeat click
        // posted before the previous one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onViewClicked'");
        tvExchangeView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_copy_activation_code, "method 'onViewClicked'");
        tvCopyActivationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onViewClicked'");
        tvUnbindView = view;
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
        // Reading into a local and nulling the field makes repeated unbind calls fail with the
        // exception instead of acting twice.
        MineCardNewActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBg = null;
        target.tvTitle = null;
        target.tvActivationCode = null;
        target.tvExpireTime = null;
        target.llHaveActivationCode = null;
        target.llNoActivationCode = null;
        target.tabLayout = null;
        target.recyclerView = null;
        // btnEnter is cleared with the other fields; its listener is removed separately through
        // btnEnterView.
        target.btnEnter = null;

        // Listeners are detached before each reference is dropped so no view still points at the
        // activity.
        btnEnterView.setOnClickListener(null);
        btnEnterView = null;
        ivTitleBackView.setOnClickListener(null);
        ivTitleBackView = null;
        tvExchangeView.setOnClickListener(null);
        tvExchangeView = null;
        cardVoucherRecordView.setOnClickListener(null);
        cardVoucherRecordView = null;
        tvCopyActivationCodeView.setOnClickListener(null);
        tvCopyActivationCodeView = null;
        tvUnbindView.setOnClickListener(null);
        tvUnbindView = null;
    }
}
