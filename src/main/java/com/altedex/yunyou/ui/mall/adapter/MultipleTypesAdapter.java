/*
 * Feeds a looping banner with slides that are either images or videos. getItemViewType reads the
 * viewType stored on each bean, onCreateHolder inflates the matching holder for that type, and
 * onBindView switches on the holder's type to load the bean's URL into an ImageView with Glide or
 * into the holder's video player.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.BannerImageBean;
import com.altedex.yunyou.ui.mall.adapter.viewholder.ImageHolder;
import com.altedex.yunyou.ui.mall.adapter.viewholder.VideoHolder;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class MultipleTypesAdapter extends BannerAdapter<BannerImageBean, RecyclerView.ViewHolder> {

    private Context context;

    public MultipleTypesAdapter(Context context, List<BannerImageBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
            case 2:
                return new VideoHolder(BannerUtils.getView(parent, R.layout.banner_video));
            // Any viewType other than 1 or 2 still gets an image holder, but onBindView binds
            // nothing for that type, so such a slide keeps the bare banner_image layout.
            default:
                return new ImageHolder(BannerUtils.getView(parent, R.layout.banner_image));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The banner's adapter positions differ from data indices, so getRealPosition maps the
        // position back before the bean is read; indexing getData with the raw position would pick
        // the wrong bean or run past the list.
        return getData(getRealPosition(position)).viewType;
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerImageBean data, int position, int size) {
        switch (holder.getItemViewType()) {
            case 2:
                VideoHolder videoHolder = (VideoHolder) holder;
                videoHolder.player.setUp(data.imageUrl, true, null);
                videoHolder.player.getBackButton().setVisibility(View.GONE);
                // A new thumbnail view is built on every bind and filled from the same URL as the
                // video, so it replaces any thumbnail a recycled holder still carried.
                ImageView thumbImageView = new ImageView(context);
                thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(context).load(data.getImageUrl()).into(thumbImageView);
                videoHolder.player.setThumbImageView(thumbImageView);
                break;
            case 1:
                ImageHolder imageHolder = (ImageHolder) holder;
                Glide.with(context).load(data.getImageUrl()).into(imageHolder.imageView);
                break;
            default:
                break;
        }
    }
}
