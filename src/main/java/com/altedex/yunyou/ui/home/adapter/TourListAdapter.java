/*
 * Shows TourContinentsDataBean items as item_tour rows: BaseQuickAdapter inflates the layout for
 * each row and calls convert for each bound position, which fills in a title and a rounded
 * picture.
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

public class TourListAdapter extends BaseQuickAdapter<TourContinentsDataBean, BaseViewHolder> {
    public TourListAdapter(@Nullable List<TourContinentsDataBean> data) {
        super(R.layout.item_tour, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TourContinentsDataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // Image loading and rounding are handled by GlideUtils, using the context held by the base
        // adapter and the item's image string.
        GlideUtils.initRoundImages(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_pic),360);
    }


}
