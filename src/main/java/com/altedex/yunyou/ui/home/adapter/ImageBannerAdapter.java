/*
 * Supplies BannerBean pages to a youth Banner. onCreateHolder inflates banner_image as an
 * ImageView and wraps it in an ImageHolder. onBindView then loads the bean's imageUrl field into
 * that holder's view with Glide.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.mall.BannerBean;
import com.altedex.yunyou.ui.mall.adapter.viewholder.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageBannerAdapter extends BannerAdapter<BannerBean, ImageHolder> {
    public ImageBannerAdapter(List<BannerBean> mDatas) {
        super(mDatas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
        //ImageView 设置圆角
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(imageView, 20);
        }

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // Glide.with(itemView) ties the request to the lifecycle of the view's host, so the load
        // is dropped when that host is destroyed.
        Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView);

    }
}
