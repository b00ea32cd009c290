/*
 * Connects CreateShareUsernameActivity to its layout. It looks up the title, account, both ratio
 * labels and points views by id and stores them in the activity's fields. It routes clicks on the
 * ratio labels, the back icon and the create button to onViewClicked through debouncing listeners.
 * Each clickable view is kept in a field so that unbind can detach its listener later. unbind
 * clears the fields and listeners and may run once; a second call throws IllegalStateException.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class CreateShareUsernameActivity_ViewBinding implements Unbinder {
    private CreateShareUsernameActivity target;

    private View view7f0907c7;
    private View view7f0907fc;
    private View view7f09030d;
    private View view7f0900ec;

    @UiThread
    public CreateShareUsernameActivity_ViewBinding(CreateShareUsernameActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set when
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateShareUsernameActivity_ViewBinding(final CreateShareUsernameActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or has another type, and the quoted
        // text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editUsername = Utils.findRequiredViewAsType(source, R.id.edit_username, "field 'editUsername'", TextInputEditText.class);
        // Each ratio label is both a field and a click target, so it is found once, cast, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.tv_investmentRatio, "field 'tvInvestmentRatio' and method 'onViewClicked'");
        target.tvInvestmentRatio = Utils.castView(view, R.id.tv_investmentRatio, "field 'tvInvestmentRatio'", TextView.class);
        view7f0907c7 = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap does not open two
        // sheets or two confirmation dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operatingRatio, "field 'tvOperatingRatio' and method 'onViewClicked'");
        target.tvOperatingRatio = Utils.castView(view, R.id.tv_operatingRatio, "field 'tvOperatingRatio'", TextView.class);
        view7f0907fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edit_gold = Utils.findRequiredViewAsType(source, R.id.edit_gold, "field 'edit_gold'", TextInputEditText.class);
        // The back icon and create button only receive clicks and have no matching activity field.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateShareUsernameActivity target = this.target;
        // target doubles as the bound flag, where null means unbind has already run.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.editUsername = null;
        target.tvInvestmentRatio = null;
        target.tvOperatingRatio = null;
        target.edit_gold = null;

        // Listeners are detached before the references are dropped, so a late click cannot reach
        // the cleared activity.
        view7f0907c7.setOnClickListener(null);
        view7f0907c7 = null;
        view7f0907fc.setOnClickListener(null);
        view7f0907fc = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
    }
}
