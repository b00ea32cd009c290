/*
 * Adapter for UseCardVoucherRecordBean items with three constructors: layout plus data, data alone
 * with the mine_adp_now_card_vouch layout, or layout alone. Its convert binds no fields, so rows
 * show the layout as inflated.
 */
package com.altedex.yunyou.ui.mine.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.UseCardVoucherRecordBean;

import java.util.List;

/**
 * 已经废弃了
 */
@Deprecated
public class UseCardVoucherRecordAdapter extends BaseQuickAdapter<UseCardVoucherRecordBean, BaseViewHolder> {
    public UseCardVoucherRecordAdapter(int layoutResId, @Nullable List<UseCardVoucherRecordBean> data) {
        super(layoutResId, data);
    }

    public UseCardVoucherRecordAdapter(@Nullable List<UseCardVoucherRecordBean> data) {
        super(R.layout.mine_adp_now_card_vouch, data);
    }

    public UseCardVoucherRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCardVoucherRecordBean item) {

    }
}
