/*
 * Adapter for the mall's left-hand list of MallLeftBean items, with constructors that mirror
 * BaseQuickAdapter's choices of layout and data. convert writes nothing into the row, so each row
 * shows its inflated layout unchanged.
 */
package com.altedex.yunyou.ui.mall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.mobel.MallLeftBean;

import java.util.List;

/**
 * Desc    商城左边适配器
 */
public class MallLeftRecyclerAdapter extends BaseQuickAdapter<MallLeftBean, BaseViewHolder> {


    public MallLeftRecyclerAdapter(int layoutResId, @Nullable List<MallLeftBean> data) {
        super(layoutResId, data);
    }

    public MallLeftRecyclerAdapter(@Nullable List<MallLeftBean> data) {
        super(data);
    }

    public MallLeftRecyclerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallLeftBean item) {

    }
}
