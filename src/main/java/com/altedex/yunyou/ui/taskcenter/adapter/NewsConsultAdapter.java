/*
 * Shows each study item in the task center as a rounded cover image and registers the row as a
 * child click target.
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

public class NewsConsultAdapter extends BaseQuickAdapter<TaskCenterBean.DataBean.WstudyVosBean, BaseViewHolder> {
    public NewsConsultAdapter(@Nullable List<TaskCenterBean.DataBean.WstudyVosBean> data) {
        super(R.layout.item_news_consult_task_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskCenterBean.DataBean.WstudyVosBean item) {
        // Registering ll_item routes taps to the adapter's child-click listener, which the hosting
        // screen must set in order to react.
        helper.addOnClickListener(R.id.ll_item);
        GlideUtils.initRoundImages(mContext,item.getCoverPhoto(),(ImageView)helper.getView(R.id.iv_pic),8);

    }
}
