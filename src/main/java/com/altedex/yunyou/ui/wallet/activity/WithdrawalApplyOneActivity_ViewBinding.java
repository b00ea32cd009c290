/*
 * Connects a WithdrawalApplyOneActivity to its layout through ButterKnife: the two-argument
 * constructor looks up each view under a root view, stores it in the activity's matching field and
 * attaches click listeners, and unbind undoes all of it. Every clickable view forwards its clicks
 * to the same target.onViewClicked, so that method has to tell them apart by view id. This
 * includes the four clickable views that have no field on the activity. Each view7f field keeps
 * one clickable view so unbind can detach its listener. Binding must happen after the activity's
 * content is set, and unbind may run only once.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class WithdrawalApplyOneActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields get filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private WithdrawalApplyOneActivity target;

    /**
     * Each of these holds one view that received a click listener, kept only so unbind can clear
     * that listener; nothing else here reads them.
     */
    private View view7f090101;
    private View view7f090155;
    private View view7f090112;
    private View view7f090111;
    private View view7f09073a;
    private View view7f09083f;
    private View view7f090592;
    private View view7f090153;
    private View view7f090150;
    private View view7f09014c;

    @UiThread
    public WithdrawalApplyOneActivity_ViewBinding(WithdrawalApplyOneActivity target) {
        // Searches the activity window's decor view, so the content view must already be set or
        // the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalApplyOneActivity_ViewBinding(final WithdrawalApplyOneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the quoted field when the id is
        // missing under source or the view is not of the given class, so a layout change that
        // drops or retypes one of these views fails at bind time instead of leaving a null field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
        target.step_first_tv = Utils.findRequiredViewAsType(source, R.id.step_first_tv, "field 'step_first_tv'", TextView.class);
        target.step_two_tv = Utils.findRequiredViewAsType(source, R.id.step_two_tv, "field 'step_two_tv'", TextView.class);
        // Clickable views that also have a field are found once as a plain View, cast into the
        // field, remembered in a view7f field and then given a listener; the same steps repeat for
        // the other buttons below.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClicked'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view7f090101 = view;
        // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables
        // itself on the main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivCardFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'ivCardFront'", ImageView.class);
        target.iv_card_bg = Utils.findRequiredViewAsType(source, R.id.iv_card_bg, "field 'iv_card_bg'", ImageView.class);
        target.iv_card_back_bg = Utils.findRequiredViewAsType(source, R.id.iv_card_back_bg, "field 'iv_card_back_bg'", ImageView.class);
        target.ivCardBack = Utils.findRequiredViewAsType(source, R.id.iv_card_back, "field 'ivCardBack'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.clean_tell, "field 'cleanTell' and method 'onViewClicked'");
        target.cleanTell = Utils.castView(view, R.id.clean_tell, "field 'cleanTell'", ImageView.class);
        view7f090155 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shoot_front, "field 'btnShootFront' and method 'onViewClicked'");
        target.btnShootFront = Utils.castView(view, R.id.btn_shoot_front, "field 'btnShootFront'", Button.class);
        view7f090112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_shoot_back, "field 'btnShootBack' and method 'onViewClicked'");
        target.btnShootBack = Utils.castView(view, R.id.btn_shoot_back, "field 'btnShootBack'", Button.class);
        view7f090111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlCardFront = Utils.findRequiredViewAsType(source, R.id.rl_card_front, "field 'rlCardFront'", RelativeLayout.class);
        target.rlCardBack = Utils.findRequiredViewAsType(source, R.id.rl_card_back, "field 'rlCardBack'", RelativeLayout.class);
        target.llFrontSuccess = Utils.findRequiredViewAsType(source, R.id.ll_front_success, "field 'llFrontSuccess'", LinearLayout.class);
        target.llBackSuccess = Utils.findRequiredViewAsType(source, R.id.ll_back_success, "field 'llBackSuccess'", LinearLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
        // The field is etPhone while the id is et_tell; the quoted text uses the field name, which
        // is what an error message would show.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_tell, "field 'etPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_again_sign, "field 'tvAgainSign' and method 'onViewClicked'");
        target.tvAgainSign = Utils.castView(view, R.id.tv_again_sign, "field 'tvAgainSign'", TextView.class);
        view7f09073a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sendCode, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_sendCode, "field 'tvSendCode'", TextView.class);
        view7f09083f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // rl_back, clean_name, clean_id_card and clean are bound for clicks only; the activity
        // gets no field for them, and afterwards they are held only by their view7f fields.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view7f090592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_name, "method 'onViewClicked'");
        view7f090153 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean_id_card, "method 'onViewClicked'");
        view7f090150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.clean, "method 'onViewClicked'");
        view7f09014c = view;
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
        WithdrawalApplyOneActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw here instead of
        // touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views, so any use of them
        // after unbind ends in a NullPointerException.
        target.tvTitle = null;
        target.step_first_tv = null;
        target.step_two_tv = null;
        target.btn_next = null;
        target.ivCardFront = null;
        target.iv_card_bg = null;
        target.iv_card_back_bg = null;
        target.ivCardBack = null;
        target.cleanTell = null;
        target.btnShootFront = null;
        target.btnShootBack = null;
        target.rlCardFront = null;
        target.rlCardBack = null;
        target.llFrontSuccess = null;
        target.llBackSuccess = null;
        target.etName = null;
        target.etIdCard = null;
        target.etPhone = null;
        target.tvAgainSign = null;
        target.tvSendCode = null;
        target.etCode = null;

        // Removing each listener cuts the link from the view to the anonymous listener, which
        // holds the activity through target; this relies on the constructor having set every
        // view7f field.
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f090155.setOnClickListener(null);
        view7f090155 = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090111.setOnClickListener(null);
        view7f090111 = null;
        view7f09073a.setOnClickListener(null);
        view7f09073a = null;
        view7f09083f.setOnClickListener(null);
        view7f09083f = null;
        view7f090592.setOnClickListener(null);
        view7f090592 = null;
        view7f090153.setOnClickListener(null);
        view7f090153 = null;
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
    }
}
