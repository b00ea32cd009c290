/*
 * Binds WithdrawalResultActivity's tvTitle field through ButterKnife and sends clicks on rl_back
 * and btn_finish to onViewClicked. Neither clickable view gets a field on the activity, so the two
 * view7f fields are the only references this class keeps to them, and unbind uses these references
 * to detach their listeners.
 */
package com.altedex.yunyou.ui.wallet.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class WithdrawalResultActivity_ViewBinding implements Unbinder {
    private WithdrawalResultActivity target;

    private View view7f090592;
    private View view7f0900f2;

    @UiThread
    public WithdrawalResultActivity_ViewBinding(WithdrawalResultActivity target) {
        // Searches the decor view, which needs the content view already set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawalResultActivity_ViewBinding(final WithdrawalResultActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view7f090592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A missing btn_finish id throws here, naming onViewClicked, rather than leaving the
        // button silently unwired.
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        view7f0900f2 = view;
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
        WithdrawalResultActivity target = this.target;
        // A second unbind fails here because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        // Clears both listeners so neither view keeps the activity alive through target.
        view7f090592.setOnClickListener(null);
        view7f090592 = null;
        view7f0900f2.setOnClickListener(null);
        view7f0900f2 = null;
    }
}
