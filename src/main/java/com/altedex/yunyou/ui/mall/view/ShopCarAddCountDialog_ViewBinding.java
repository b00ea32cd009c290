/*
 * Connects a ShopCarAddCountDialog to its layout views. The constructor fills the dialog's button,
 * EditText and TextView fields from the source view, and routes clicks on cancel, confirm, remove
 * and add to onViewClick through debouncing listeners. The four views with listeners are also held
 * here so that unbind can detach them. unbind clears all of this and may run only once.
 */
package com.altedex.yunyou.ui.mall.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

/**
 * 购物车数量加减弹窗
 */
public class ShopCarAddCountDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null here marks the bindings as cleared.
     */
    private ShopCarAddCountDialog target;

    /**
     * The four views that got listeners, kept only so that unbind can remove those listeners.
     */
    private View view7f0900e3;
    private View view7f0900ea;
    private View view7f090109;
    private View view7f0900da;

    @UiThread
    public ShopCarAddCountDialog_ViewBinding(ShopCarAddCountDialog target) {
        // Searches the dialog's whole window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCarAddCountDialog_ViewBinding(final ShopCarAddCountDialog target, View source) {
        this.target = target;

        // Cancel and confirm are fetched once and type-checked by castView for their fields, and
        // the same instance gets the listener.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        view7f0900e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        view7f0900ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
        target.tvAdd01 = Utils.findRequiredViewAsType(source, R.id.tv_add_01, "field 'tvAdd01'", TextView.class);
        target.tvAdd02 = Utils.findRequiredViewAsType(source, R.id.tv_add_02, "field 'tvAdd02'", TextView.class);
        target.tvRemove = Utils.findRequiredViewAsType(source, R.id.tv_remove, "field 'tvRemove'", TextView.class);
        // Remove and add get listeners but no field on the dialog.
        view = Utils.findRequiredView(source, R.id.btn_remove, "method 'onViewClick'");
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClick'");
        view7f0900da = view;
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
        // Clearing this.target before anything else makes a second unbind throw.
        ShopCarAddCountDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCancel = null;
        target.btnConfirm = null;
        target.etCount = null;
        target.tvAdd01 = null;
        target.tvAdd02 = null;
        target.tvRemove = null;

        // Detaching the listeners drops the views' references to the dialog, which the anonymous
        // listeners capture.
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
        view7f0900ea.setOnClickListener(null);
        view7f0900ea = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
    }
}
