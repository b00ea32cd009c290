/*
 * Fills item_tour_bottom rows from tour entries with the title text and an image loaded through
 * GlideUtils with rounded corners.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.home.bean.TourContinentsDataBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class TourBottomAdapter extends BaseQuickAdapter<TourContinentsDataBean, BaseViewHolder> {
    public TourBottomAdapter(@Nullable List<TourContinentsDataBean> data) {
        super(R.layout.item_tour_bottom, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TourContinentsDataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // A radius of 16 matches HotVideoAdapter. The image URL comes from getImage and goes into
        // the iv_pic view of the row.
        GlideUtils.initRoundImages(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_pic), 16);
    }
}
