/*
 * Binds the level screen's title bar, status view, left and right text pairs, scroller layout and
 * recycler view to fields of MyLevelActivity, using either a given root view or the window's decor
 * view. Three rows are clickable: the right icon, the right text and back. Each forwards its taps
 * to the activity's single onViewClicked through a debouncing listener, so the activity tells them
 * apart by view id. The first two are also stored as activity fields; the back row is only wired
 * for clicks. unbind nulls every bound field, detaches all three listeners and throws if called
 * again.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;
import com.altedex.yunyou.weight.scrollerlayout.ConsecutiveScrollerLayout;

public class MyLevelActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means bindings were already
     * cleared.
     */
    private MyLevelActivity target;

    /**
     * The three clickable rows, kept here so unbind can detach their listeners even after the
     * activity fields are nulled.
     */
    private View view7f0905fa;
    private View view7f0905fc;
    private View view7f090592;

    @UiThread
    public MyLevelActivity_ViewBinding(MyLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
        this.target = target;

        View view;
        target.rlTitleBg = Utils.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
        // Looked up as a plain View with no cast, since the field needs no more specific type.
        target.viewTitleLine = Utils.findRequiredView(source, R.id.view_title_line, "field 'viewTitleLine'");
        // One lookup serves both uses: the view is cast into the field, remembered for unbind, and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.rl_right_icon, "field 'rlRightIcon' and method 'onViewClicked'");
        // castView fails with an exception if the row is not a RelativeLayout, so the layout's row
        // type must match the field.
        target.rlRightIcon = Utils.castView(view, R.id.rl_right_icon, "field 'rlRightIcon'", RelativeLayout.class);
        view7f0905fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        // Same pattern as the right icon row, for the right text row.
        view = Utils.findRequiredView(source, R.id.rl_right_txt, "field 'rlrightTxt' and method 'onViewClicked'");
        target.rlrightTxt = Utils.castView(view, R.id.rl_right_txt, "field 'rlrightTxt'", RelativeLayout.class);
        view7f0905fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
        target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // The back row has no field in the activity; it is only found so it can carry the click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        view7f090592 = view;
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
        MyLevelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views, so any later use of
        // them in the activity sees null.
        target.rlTitleBg = null;
        target.tvTitle = null;
        target.viewTitleLine = null;
        target.rlRightIcon = null;
        target.ivRight = null;
        target.rlrightTxt = null;
        target.tvTitleRight = null;
        target.viewStatus = null;
        target.txtLeft = null;
        target.tvLeft = null;
        target.txtRight = null;
        target.tvRight = null;
        target.scrollerLayout = null;
        target.recyclerView = null;

        // Listeners are removed through the saved views, since the back row has no activity field
        // to reach it by.
        view7f0905fa.setOnClickListener(null);
        view7f0905fa = null;
        view7f0905fc.setOnClickListener(null);
        view7f0905fc = null;
        view7f090592.setOnClickListener(null);
        view7f090592 = null;
    }
}
