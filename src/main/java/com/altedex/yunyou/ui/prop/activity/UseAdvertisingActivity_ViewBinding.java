/*
 * Fills twenty fields of UseAdvertisingActivity from the source view and attaches debounced
 * listeners that all forward to onViewClicked, which must then tell the views apart by their id.
 * Nine clickable views are also activity fields, while back and the two explain targets are
 * click-only. Each clickable view is also kept in a private field here, so unbind can clear every
 * listener after nulling the activity's fields.
 */
package com.altedex.yunyou.ui.prop.activity;

import android.view.View;
import android.widget.Button;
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
import com.google.android.material.textfield.TextInputEditText;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * Binds UseAdvertisingActivity's form views and routes its twelve click targets to onViewClicked.
 */
public class UseAdvertisingActivity_ViewBinding implements Unbinder {
  private UseAdvertisingActivity target;

  /**
   * One reference per clickable view. Three of them have no field in the activity, so unbind could
   * not reach their listeners any other way.
   */
  private View btnConfirmView;

  private View rlBackView;

  private View rlAdView;

  private View rlAdTypeView;

  private View cleanCountView;

  private View cleanDescriptionView;

  private View adExplainView;

  private View openAdExplainView;

  private View rlAddPicView;

  private View rlOpenPicView;

  private View ivOpenPicView;

  private View ivPicView;

  @UiThread
  public UseAdvertisingActivity_ViewBinding(UseAdvertisingActivity target) {
    // The search starts at the decor view, so the content layout must already be set before this
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseAdvertisingActivity_ViewBinding(final UseAdvertisingActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_common, "field 'tvTitle'", TextView.class);
    // For views that are both a field and a click target, findRequiredView fetches a plain View
    // first. castView then checks the class and throws if the layout's view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Every listener in this constructor hands the clicked view to the same onViewClicked. A new
    // clickable id needs its own branch there to do anything.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clean_description is bound as an ImageView, so the layout element with this id must be an
    // ImageView or a subclass of it.
    view = Utils.findRequiredView(source, R.id.clean_description, "field 'clean_description' and method 'onViewClicked'");
    target.clean_description = Utils.castView(view, R.id.clean_description, "field 'clean_description'", ImageView.class);
    cleanDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_top and image are looked up but get no listener, so taps on them reach nothing in this
    // binding.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    // iv_pic and iv_open_pic must be QMUIRadiusImageView2. If the layout declares a different
    // image class, the cast throws when binding runs.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'iv_pic' and method 'onViewClicked'");
    target.iv_pic = Utils.castView(view, R.id.iv_pic, "field 'iv_pic'", QMUIRadiusImageView2.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_ad = Utils.findRequiredViewAsType(source, R.id.tv_ad, "field 'tv_ad'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // edit_description, et_link and et_use_count are typed as the material TextInputEditText, so a
    // plain EditText in the layout fails the type check.
    target.edit_description = Utils.findRequiredViewAsType(source, R.id.edit_description, "field 'edit_description'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_open_pic, "field 'iv_open_pic' and method 'onViewClicked'");
    target.iv_open_pic = Utils.castView(view, R.id.iv_open_pic, "field 'iv_open_pic'", QMUIRadiusImageView2.class);
    ivOpenPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_link = Utils.findRequiredViewAsType(source, R.id.et_link, "field 'et_link'", TextInputEditText.class);
    // rl_add_pic and rl_open_pic are clickable containers. Each is both a field and a click
    // target, like iv_pic and iv_open_pic.
    view = Utils.findRequiredView(source, R.id.rl_add_pic, "field 'rl_add_pic' and method 'onViewClicked'");
    target.rl_add_pic = Utils.castView(view, R.id.rl_add_pic, "field 'rl_add_pic'", RelativeLayout.class);
    rlAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_pic, "field 'rl_open_pic' and method 'onViewClicked'");
    target.rl_open_pic = Utils.castView(view, R.id.rl_open_pic, "field 'rl_open_pic'", RelativeLayout.class);
    rlOpenPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_ad and rl_ad_type are clickable rows, which the activity can also reach as fields.
    view = Utils.findRequiredView(source, R.id.rl_ad, "field 'rl_ad' and method 'onViewClicked'");
    target.rl_ad = Utils.castView(view, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    rlAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad_type, "field 'rl_ad_type' and method 'onViewClicked'");
    target.rl_ad_type = Utils.castView(view, R.id.rl_ad_type, "field 'rl_ad_type'", RelativeLayout.class);
    rlAdTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    target.et_use_count = Utils.findRequiredViewAsType(source, R.id.et_use_count, "field 'et_use_count'", TextInputEditText.class);
    // The field is named cleanCount but the id is clean_count. The quoted description is only the
    // text shown in the exception if the view is missing.
    view = Utils.findRequiredView(source, R.id.clean_count, "field 'cleanCount' and method 'onViewClicked'");
    target.cleanCount = Utils.castView(view, R.id.clean_count, "field 'cleanCount'", ImageView.class);
    cleanCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_pic and ll_link are stored with no listener, so the activity can only change them, for
    // example their visibility, and cannot receive their taps.
    target.rl_pic = Utils.findRequiredViewAsType(source, R.id.rl_pic, "field 'rl_pic'", RelativeLayout.class);
    target.ll_link = Utils.findRequiredViewAsType(source, R.id.ll_link, "field 'll_link'", LinearLayout.class);
    // Back, ad_explain and open_ad_explain are bound for clicks only. The references in this
    // binding are the only ones kept for them.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_explain, "method 'onViewClicked'");
    adExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_ad_explain, "method 'onViewClicked'");
    openAdExplainView = view;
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
    UseAdvertisingActivity target = this.target;
    // A repeat unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any later code in the activity that
    // reads them gets null.
    target.tvTitle = null;
    target.btnConfirm = null;
    target.clean_description = null;
    target.rl_top = null;
    target.image = null;
    target.iv_pic = null;
    target.tv_ad = null;
    target.tv_type = null;
    target.edit_description = null;
    target.iv_open_pic = null;
    target.et_link = null;
    target.rl_add_pic = null;
    target.rl_open_pic = null;
    target.rl_ad = null;
    target.rl_ad_type = null;
    target.tv_level = null;
    target.et_use_count = null;
    target.cleanCount = null;
    target.rl_pic = null;
    target.ll_link = null;

    // Each stored view has its listener removed before its reference is dropped, which releases
    // listeners that capture the activity. None of the twelve can be null here, because the
    // constructor either sets all of them or throws.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlAdView.setOnClickListener(null);
    rlAdView = null;
    rlAdTypeView.setOnClickListener(null);
    rlAdTypeView = null;
    cleanCountView.setOnClickListener(null);
    cleanCountView = null;
    cleanDescriptionView.setOnClickListener(null);
    cleanDescriptionView = null;
    adExplainView.setOnClickListener(null);
    adExplainView = null;
    openAdExplainView.setOnClickListener(null);
    openAdExplainView = null;
    rlAddPicView.setOnClickListener(null);
    rlAddPicView = null;
    rlOpenPicView.setOnClickListener(null);
    rlOpenPicView = null;
    ivOpenPicView.setOnClickListener(null);
    ivOpenPicView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
  }
}
