/*
 * Adapter for the mall's right-hand list of MallRightBean items, with the same three constructor
 * forms as BaseQuickAdapter. convert writes nothing into the row, so each row shows its inflated
 * layout unchanged.
 */
package com.altedex.yunyou.ui.mall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.mobel.MallRightBean;

import java.util.List;

/**
 * Desc    商城右边适配器
 */
public class MallRightRecyclerAdapter extends BaseQuickAdapter<MallRightBean, BaseViewHolder> {


    public MallRightRecyclerAdapter(int layoutResId, @Nullable List<MallRightBean> data) {
        super(layoutResId, data);
    }

    public MallRightRecyclerAdapter(@Nullable List<MallRightBean> data) {
        super(data);
    }

    public MallRightRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallRightBean item) {

    }
}
