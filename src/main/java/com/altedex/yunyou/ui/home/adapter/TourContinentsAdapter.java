/*
 * Binds a list of TourContinentsDataBean items to rows inflated from item_tour_continents through
 * BaseQuickAdapter; convert writes nothing into the row, so each row shows the layout as inflated.
 */
package com.altedex.yunyou.ui.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.home.bean.TourContinentsDataBean;

import java.util.List;

public class TourContinentsAdapter extends BaseQuickAdapter<TourContinentsDataBean, BaseViewHolder> {
    public TourContinentsAdapter(@Nullable List<TourContinentsDataBean> data) {
        super(R.layout.item_tour_continents, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TourContinentsDataBean item) {


    }


}
