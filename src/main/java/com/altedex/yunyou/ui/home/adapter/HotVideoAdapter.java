/*
 * Shows videos in item_hot_video rows with the video name and a cover loaded through GlideUtils.
 * The corner radius is 16, twice the radius HisVideoAdapter uses for its covers.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class HotVideoAdapter extends BaseQuickAdapter<VideoBean.Video, BaseViewHolder> {

    public HotVideoAdapter(@Nullable List<VideoBean.Video> data) {
        super(R.layout.item_hot_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.Video item) {
        helper.setText(R.id.tv_videoTitle, item.getVideoName());
        // The last argument is the corner radius handed to GlideUtils. The mContext passed here is
        // the adapter's context field from BaseQuickAdapter.
        GlideUtils.initRoundImages(mContext, item.getVideoCover(), (ImageView) helper.getView(R.id.iv_videoPic), 16);
        helper.setText(R.id.tv_videoTime, item.getVideoName());
    }

}
