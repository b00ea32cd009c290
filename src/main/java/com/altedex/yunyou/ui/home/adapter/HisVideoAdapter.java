/*
 * Shows videos in item_his_video rows, each with the video name and a cover loaded through
 * GlideUtils with a corner radius of 8. The row count is capped below the size of the list.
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

public class HisVideoAdapter extends BaseQuickAdapter<VideoBean.Video, BaseViewHolder> {
    public HisVideoAdapter(@Nullable List<VideoBean.Video> data) {
        super(R.layout.item_his_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.Video item) {
        helper.setText(R.id.tv_content, item.getVideoName());
        GlideUtils.initRoundImages(mContext, item.getVideoCover(), (ImageView) helper.getView(R.id.iv_videoPic), 8);
    }

    /**
     * Shows at most four videos.
     */
    @Override
    public int getItemCount() {
        // With 2 videos this returns 2, and with 10 it returns 4. Entries past index 3 stay in
        // getData but are never bound.
        return Math.min(4, getData().size());
    }
}
