/*
 * Fills item_school_video rows from study-list entries, showing the cover photo through the
 * ILFactory loader and the file name as the video title.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.StudyListBean;

import java.util.List;

public class SchoolVideoAdapter extends BaseQuickAdapter<StudyListBean.StudyList, BaseViewHolder> {

    public SchoolVideoAdapter(@Nullable List<StudyListBean.StudyList> data) {
        super(R.layout.item_school_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyListBean.StudyList item) {
        ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_videoPic), item.getCoverPhoto(), null);
        // The title goes into tv_videoTitle, while HomeVideoAdapter writes into tv_title of the
        // same item_school_video layout. Both ids must therefore exist in that layout.
        helper.setText(R.id.tv_videoTitle, item.getFileName());
    }

}
