/*
 * Connects the activity's bound fields to views in its layout and sends clicks on six views to the
 * activity's single onViewClicked handler. The constructor finds each view by id, casts it to the
 * field's type and assigns it. Clickable views are also kept here so unbind can detach their
 * listeners. unbind clears every field and listener and may run only once per instance.
 */
package com.altedex.yunyou.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altedex.yunyou.R;

public class CityAssociateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings have already been released.
     */
    private CityAssociateActivity target;

    /**
     * Kept only so unbind can remove the click listeners, including the one on the back view,
     * which has no field on the activity.
     */
    private View ivRightView;
    private View ivMenu1View;
    private View ivMenu2View;
    private View ivMenu3View;
    private View ivMenu4View;
    private View rlBackView;

    @UiThread
    public CityAssociateActivity_ViewBinding(CityAssociateActivity target) {
        // Uses the window's decor view as the root for id lookups, so the activity's content view
        // must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityAssociateActivity_ViewBinding(final CityAssociateActivity target, View source) {
        this.target = target;

        // A missing id or a view of the wrong type raises an exception naming the field, so the
        // layout and the fields must match.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
        ivRightView = view;
        // The debounced listener ignores rapid repeat clicks and passes the tapped view on; its id
        // picks the case in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);


        target.ivMap = Utils.findRequiredViewAsType(source, R.id.top_iv, "field 'ivMap'", ImageView.class);
        target.authStatusNum = Utils.findRequiredViewAsType(source, R.id.direct_num_tv, "field 'authStatusNum'", TextView.class);
        target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.real_num_tv, "field 'tvTotalNum'", TextView.class);
        target.tvCityTotalNum = Utils.findRequiredViewAsType(source, R.id.liveness_tv, "field 'tvCityTotalNum'", TextView.class);
        target.tvCityTG = Utils.findRequiredViewAsType(source, R.id.team_liveness_tv, "field 'tvCityTG'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.people_num_tv, "field 'tvCity'", TextView.class);

        View view3 = Utils.findRequiredView(source, R.id.iv_menu1, "field 'ivMenu1' and method 'onViewClicked'");
        target.ivMenu1 = Utils.castView(view3, R.id.iv_menu1, "field 'ivMenu1'", ImageView.class);
        ivMenu1View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.iv_menu2, "field 'ivMenu2' and method 'onViewClicked'");
        target.ivMenu2 = Utils.castView(view4, R.id.iv_menu2, "field 'ivMenu2'", ImageView.class);
        ivMenu2View = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.iv_menu3, "field 'ivMenu3' and method 'onViewClicked'");
        target.ivMenu3 = Utils.castView(view5, R.id.iv_menu3, "field 'ivMenu3'", ImageView.class);
        ivMenu3View = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view6 = Utils.findRequiredView(source, R.id.iv_menu4, "field 'ivMenu4' and method 'onViewClicked'");
        target.ivMenu4 = Utils.castView(view6, R.id.iv_menu4, "field 'ivMenu4'", ImageView.class);
        ivMenu4View = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });


        // The back view is bound only for its click, with no field assigned on the activity.
        View view2 = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        rlBackView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CityAssociateActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Setting the fields to null means the activity no longer holds the layout's views after
        // unbinding.
        target.tvTitle = null;
        target.ivRight = null;
        target.recyclerView = null;
        target.ivMap = null;
        target.authStatusNum = null;
        target.tvTotalNum = null;
        target.tvCityTotalNum = null;
        target.tvCityTG = null;
        target.tvCity = null;


        target.ivMenu1 = null;
        target.ivMenu2 = null;
        target.ivMenu3 = null;
        target.ivMenu4 = null;


        // Listeners are removed before the references are dropped, so the views stop calling into
        // the activity.
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivMenu1View.setOnClickListener(null);
        ivMenu1View = null;
        ivMenu2View.setOnClickListener(null);
        ivMenu2View = null;
        ivMenu3View.setOnClickListener(null);
        ivMenu3View = null;
        ivMenu4View.setOnClickListener(null);
        ivMenu4View = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
