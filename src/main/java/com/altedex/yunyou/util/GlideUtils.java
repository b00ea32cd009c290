/*
 * Loads an image URL into an ImageView with Glide, using the loading icon as placeholder while
 * loading, on error and when the URL is null. The plain loader center-crops, and the two round
 * loaders instead apply a rounded-corner transform with a fixed or caller-given radius.
 */
package com.altedex.yunyou.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.altedex.yunyou.R;

public class GlideUtils {

public static final void initImages(Context context, String imgUrl, ImageView imageView){
    // The options from setRequestOptions center-crop the image to fill the view.
    Glide
            .with(context)
            .load(imgUrl)
            .apply(setRequestOptions(R.mipmap.loading_icon, R.mipmap.loading_icon, R.mipmap.loading_icon))
            .into(imageView);
}

public static final void initRoundImages(Context context,String imgUrl,ImageView imageView){
    RequestOptions mRequstOptions;
    // RoundedCorners takes its radius in pixels, so this overload uses 10 px whatever the screen
    // density.
    final RequestOptions requestOptions = RequestOptions
            .bitmapTransform(new RoundedCorners(10));

    mRequstOptions = requestOptions.placeholder(R.mipmap.loading_icon).error(R.mipmap.loading_icon).fallback(R.mipmap.loading_icon);

    Glide
            .with(context)
            .load(imgUrl)
            .apply(mRequstOptions)
            .into(imageView);
}

    public static final void initRoundImages(Context context,String imgUrl,ImageView imageView,float round){
        RequestOptions mRequstOptions;
        // The caller's radius goes through SizeUtils.dp2px before use, so round is not passed to
        // RoundedCorners as it stands.
        final RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(SizeUtils.dp2px(context,round)));

        mRequstOptions = requestOptions.placeholder(R.mipmap.loading_icon).error(R.mipmap.loading_icon).fallback(R.mipmap.loading_icon);

        Glide
                .with(context)
                .load(imgUrl)
                .apply(mRequstOptions)
                .into(imageView);
    }

/**
 * 设置加载中、加载失败以及空地址时的图片
 */
public static RequestOptions setRequestOptions(int loadingImageId, int errorImageId, int fallbackImageId) {
    // A fresh options object is built on each call, and the same resource id may be passed for all
    // three states.
    RequestOptions requestOptions = new RequestOptions();
    requestOptions
            .centerCrop()
            .placeholder(loadingImageId)
            .error(errorImageId)
            .fallback(fallbackImageId);
    return requestOptions;
}
}
