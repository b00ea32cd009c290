/*
 * Connects CreateShareUsernameSuccessActivity to its layout. It fills the title, right-hand action
 * and time views by id, and sends clicks on the right-hand action and back icon to onViewClicked
 * through debouncing listeners. Both clickable views are held in fields so unbind can remove their
 * listeners. unbind clears the three view fields on the activity and may run only once.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class CreateShareUsernameSuccessActivity_ViewBinding implements Unbinder {
    private CreateShareUsernameSuccessActivity target;

    private View view7f09030d;
    private View view7f090838;

    @UiThread
    public CreateShareUsernameSuccessActivity_ViewBinding(CreateShareUsernameSuccessActivity target) {
        // Uses the window's decor view as the search root, so the layout must be in place before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateShareUsernameSuccessActivity_ViewBinding(final CreateShareUsernameSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // The right-hand action is both a field and a click target, so it is found once, cast, and
        // then given its listener.
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view7f090838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_time is only written to by centerData and gets no listener.
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f09030d = view;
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
        CreateShareUsernameSuccessActivity target = this.target;
        // A null target means unbind already ran, and a repeat call fails rather than touching
        // cleared views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.tv_time = null;

        // Listeners are removed before the references are dropped, so stray clicks cannot reach a
        // finished activity.
        view7f090838.setOnClickListener(null);
        view7f090838 = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
    }
}
