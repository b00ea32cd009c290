/*
 * Fills item_school_video rows with the video name as title and the cover image, loaded from the
 * network by the loader that ILFactory returns.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.VideoBean;

import java.util.List;

public class HomeVideoAdapter extends BaseQuickAdapter<VideoBean.Video, BaseViewHolder> {

    public HomeVideoAdapter(@Nullable List<VideoBean.Video> data) {
        super(R.layout.item_school_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.Video item) {
        helper.setText(R.id.tv_title, item.getVideoName());
        // The loader takes the target ImageView first and the cover URL second, and null is passed
        // as the third argument.
        ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_videoPic), item.getVideoCover(), null);
    }

}
