/*
 * Shows a dialog holding a single image loaded with Glide from the given URL on a transparent
 * background. The constructor makes the dialog dismissible by back press or outside touch.
 * onCreate inflates the layout, binds the views with ButterKnife and starts the image load. The
 * cancel icon is made visible only once the image has loaded. Taps on the image are forwarded to
 * an optional listener, and taps on the cancel icon dismiss the dialog.
 */
package com.altedex.yunyou.ui.home.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.altedex.yunyou.R;

/**
 * description：热点广告
 */
public class HotAdvDialog extends Dialog {
    private static final String TAG = "HotAdvDialog";
    private Context context;
    /**
     * Passed straight to Glide and logged in onCreate; no check is made here for null or empty.
     */
    private String hotAdvUrl;
    @BindView(R.id.iv_hot_adv)
    ImageView ivHotAdv;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    /**
     * May stay null; image taps are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HotAdvDialog(@NonNull Context context, String hotAdvUrl) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.hotAdvUrl = hotAdvUrl;
        // Back press and outside touch both dismiss, so the dialog can still be closed when the
        // cancel icon never appears.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // A transparent window background means only the layout's own drawing shows around the
        // image.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hot_adv);
        // Binding must follow setContentView, because the generated binding looks the views up in
        // the decor view and throws if a required one is missing.
        ButterKnife.bind(this);
        XLog.d(TAG, "onCreate: " + hotAdvUrl);
        Glide.with(context).load(hotAdvUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide handle the failure normally; the cancel icon is not
                // touched, so it keeps the visibility the layout gives it.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The cancel icon is shown only after a successful load, so it never appears over
                // an empty image.
                ivCancel.setVisibility(View.VISIBLE);
                // Returning false leaves Glide to set the drawable into ivHotAdv; returning true
                // would leave the view empty.
                return false;
            }
        }).into(ivHotAdv);
    }

    @OnClick(R.id.iv_cancel)
    void cancelClick() {
        dismiss();
    }

    @OnClick(R.id.iv_hot_adv)
    void hotAdvClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Implemented by the caller to react to taps on the image.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }
}
