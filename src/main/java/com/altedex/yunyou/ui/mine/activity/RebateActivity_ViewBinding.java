/*
 * Binds RebateActivity's views and click handlers. The constructor looks up each view by id,
 * stores it in the activity's matching field, and gives the five clickable views a
 * DebouncingOnClickListener that forwards taps to onViewClicked. unbind reverses this by nulling
 * the activity's fields and detaching every listener; a second call finds target already null and
 * throws.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class RebateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which lets a repeated unbind be detected.
     */
    private RebateActivity target;

    /**
     * These five fields keep the views that received click listeners so unbind can detach them,
     * including the two views whose activity field is nulled separately.
     */
    private View view7f090232;

    private View view7f0900b2;

    private View view7f090348;

    private View view7f090281;

    private View view7f090530;

    @UiThread
    public RebateActivity_ViewBinding(RebateActivity target) {
        // The one-argument form searches the activity's whole window, starting at its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RebateActivity_ViewBinding(final RebateActivity target, View source) {
        this.target = target;

        View view;
        // The Utils lookups throw when an id is missing from the layout or the view has the wrong
        // type, so a layout change that drops a view fails here at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editUserName = Utils.findRequiredViewAsType(source, R.id.edit_userName, "field 'editUserName'", TextInputEditText.class);
        target.editGold = Utils.findRequiredViewAsType(source, R.id.edit_gold, "field 'editGold'", TextInputEditText.class);
        target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", TextInputEditText.class);
        target.tv_serviceCharge = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharge, "field 'tv_serviceCharge'", TextView.class);
        // Views that are both a field and a click target are found once, cast for the field, and
        // kept as a plain View for listener cleanup.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090530 = view;
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onViewClicked'");
        target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
        view7f090348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", TextInputEditText.class);
        target.ivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        // Click-only views have no activity field; only the listener field holds them.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f090232 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_config, "method 'onViewClicked'");
        view7f0900b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serviceCharge, "method 'onViewClicked'");
        view7f090281 = view;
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
        RebateActivity target = this.target;
        // Guards against a double unbind, which would otherwise fail on the listener fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.editUserName = null;
        target.editGold = null;
        target.editNote = null;
        target.tv_serviceCharge = null;
        target.tvRight = null;
        target.tvName = null;
        target.rlCode = null;
        target.editCode = null;
        target.ivCode = null;
        target.tv4 = null;

        // Detaching each listener removes the anonymous listener's reference to the activity, held
        // through the captured target.
        view7f090530.setOnClickListener(null);
        view7f090530 = null;
        view7f090348.setOnClickListener(null);
        view7f090348 = null;
        view7f090232.setOnClickListener(null);
        view7f090232 = null;
        view7f0900b2.setOnClickListener(null);
        view7f0900b2 = null;
        view7f090281.setOnClickListener(null);
        view7f090281 = null;
    }
}
