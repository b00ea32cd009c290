/*
 * Shows a list of areas as single text rows. Each area's name goes into tv_area_name, and taps on
 * that text are forwarded to the host's child-click listener, which receives the row position to
 * look up the chosen area.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.AreaItemBean;

import java.util.List;

public class AreaListAdapter extends BaseQuickAdapter<AreaItemBean, BaseViewHolder> {


    public AreaListAdapter(@Nullable List<AreaItemBean> data) {
        super(R.layout.item_area_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaItemBean item) {
        helper.addOnClickListener(R.id.tv_area_name);
        helper.setText(R.id.tv_area_name, item.getName());
    }
}
