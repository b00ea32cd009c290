/*
 * Shows each task-center video entry as a rounded cover image in an item_video_task_center row.
 */
package com.altedex.yunyou.ui.taskcenter.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.TaskCenterBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

/**
 * 视频列表适配器
 */

public class VideoAdapter extends BaseQuickAdapter<TaskCenterBean.DataBean.WvideosBean, BaseViewHolder> {
    public VideoAdapter(@Nullable List<TaskCenterBean.DataBean.WvideosBean> data) {
        super(R.layout.item_video_task_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.DataBean.WvideosBean item) {
        // Taps on rl_item go to the adapter's item-child click listener, so the click is handled
        // by whoever sets that listener.
        helper.addOnClickListener(R.id.rl_item);
        // The cover is loaded through GlideUtils into iv_pic with a corner value of 8.
        GlideUtils.initRoundImages(mContext, item.getVideoCover(), (ImageView) helper.getView(R.id.iv_pic), 8);
    }
}
