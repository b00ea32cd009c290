/*
 * Supplies BannerImageBean pages to a youth Banner. Each page is a banner_image ImageView wrapped
 * in an ImageHolder when created, and on bind Glide loads the bean's imageUrl into it.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.os.Build;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.BannerImageBean;
import com.altedex.yunyou.ui.mall.adapter.viewholder.ImageHolder;
import com.altedex.yunyou.util.SizeUtils;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<BannerImageBean, ImageHolder> {

    public ImageNetAdapter(List<BannerImageBean> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);

        //ImageView  设置圆角
        if (Build.VERSION.SDK_INT >= 21){
            // The radius is SizeUtils.dp2px applied to 8 with the image's own context, not the
            // fixed 20 used in ImageBannerAdapter. The guard keeps setBannerRound to API 21 and
            // above.
            BannerUtils.setBannerRound(imageView, SizeUtils.dp2px(imageView.getContext(),8));
        }

        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerImageBean data, int position, int size) {
        // Binding uses only data.imageUrl, so position and size have no effect on what is shown.
        Glide.with(holder.itemView).load(data.imageUrl).into(holder.imageView);
    }
}
