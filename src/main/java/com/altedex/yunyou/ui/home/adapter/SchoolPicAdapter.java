/*
 * Fills item_school_pic rows from study-list entries with the cover photo, loaded through the
 * ILFactory loader, and the file name as title.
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

public class SchoolPicAdapter extends BaseQuickAdapter<StudyListBean.StudyList, BaseViewHolder> {

    public SchoolPicAdapter(@Nullable List<StudyListBean.StudyList> data) {
        super(R.layout.item_school_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyListBean.StudyList item) {
        // The cover is loaded as is, with no rounding, unlike HomeSchoolPicAdapter, which rounds
        // the same getCoverPhoto image with radius 8.
        ILFactory.getLoader().loadNet((ImageView) helper.getView(R.id.iv_pic), item.getCoverPhoto(), null);
        helper.setText(R.id.tv_title, item.getFileName());
    }

}
