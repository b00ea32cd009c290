/*
 * Inflates item_card for each card entry and binds no item data, so every row shows only the
 * layout's static content.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.MineCardBean;

import java.util.List;

public class MineCardAdapter extends BaseQuickAdapter<MineCardBean.DataBean, BaseViewHolder> {

    public MineCardAdapter(@Nullable List<MineCardBean.DataBean> dataList) {
        super(R.layout.item_card, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCardBean.DataBean item) {

    }

}
