/*
 * Connects ClubCreateActivity's annotated fields and its click handler to views in the activity's
 * layout. The constructor finds each required view by id and casts it to the field's type. For the
 * four clickable views it keeps a reference and installs a debouncing listener that forwards to
 * onViewClicked. unbind undoes all of this.
 */
package com.altedex.yunyou.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.yunyou.R;

public class ClubCreateActivity_ViewBinding implements Unbinder {
    private ClubCreateActivity target;

    /**
     * Clickable views are held so unbind can remove their listeners.
     */
    private View view7f0901a8;
    private View view7f0900ec;
    private View view7f09030d;
    private View view7f0905a4;

    @UiThread
    public ClubCreateActivity_ViewBinding(ClubCreateActivity target) {
        // Searches from the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClubCreateActivity_ViewBinding(final ClubCreateActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivClubPic = Utils.findRequiredViewAsType(source, R.id.iv_clubPic, "field 'ivClubPic'", ImageView.class);
        target.editClubName = Utils.findRequiredViewAsType(source, R.id.edit_clubName, "field 'editClubName'", TextInputEditText.class);
        // The city field is both a bound field and a click target, so it is fetched once as a
        // plain view and then cast.
        view = Utils.findRequiredView(source, R.id.edit_clubCity, "field 'editClubCity' and method 'onViewClicked'");
        target.editClubCity = Utils.castView(view, R.id.edit_clubCity, "field 'editClubCity'", TextInputEditText.class);
        view7f0901a8 = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap fires onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editClubDesc = Utils.findRequiredViewAsType(source, R.id.edit_clubDesc, "field 'editClubDesc'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_create, "field 'btn_create' and method 'onViewClicked'");
        target.btn_create = Utils.castView(view, R.id.btn_create, "field 'btn_create'", Button.class);
        view7f0900ec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button and picture row are only click targets with no field, so they are not
        // cast.
        view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
        view7f09030d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clubPic, "method 'onViewClicked'");
        view7f0905a4 = view;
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
        ClubCreateActivity target = this.target;
        // A second unbind fails at once instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer holds these views.
        target.tvTitle = null;
        target.ivClubPic = null;
        target.editClubName = null;
        target.editClubCity = null;
        target.editClubDesc = null;
        target.btn_create = null;

        // The listeners are removed because each one captures the target activity.
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
        view7f0900ec.setOnClickListener(null);
        view7f0900ec = null;
        view7f09030d.setOnClickListener(null);
        view7f09030d = null;
        view7f0905a4.setOnClickListener(null);
        view7f0905a4 = null;
    }
}
