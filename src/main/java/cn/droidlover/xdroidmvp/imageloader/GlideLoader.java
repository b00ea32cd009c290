/*
 * Implements ILoader by passing each request to Glide, using the target view's context.
 */
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * ILoader on Glide.
 */
public class GlideLoader implements ILoader {

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        // options may be null. Only a set scaleType changes the view; otherwise the view keeps its
        // own.
        if (options != null && options.scaleType != null) {
            target.setScaleType(options.scaleType);
        }
        Glide.with(target.getContext()).load(url).into(target);
    }

    @Override
    public void loadCircle(String url, ImageView target, Options options) {
        // options are ignored here, and the image is always circle-cropped.
        Glide.with(target.getContext()).load(url).apply(RequestOptions.circleCropTransform()).into(target);
    }
}
