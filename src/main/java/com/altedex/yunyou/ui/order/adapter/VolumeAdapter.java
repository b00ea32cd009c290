/*
 * Adapter over voucher detail entries that inflates item_volume_code for each entry; convert sets
 * no views, so rows show the layout as inflated.
 */
package com.altedex.yunyou.ui.order.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.order.bean.VoucherDetailBean;

import java.util.List;

public class VolumeAdapter extends BaseQuickAdapter<VoucherDetailBean.DataDTO, BaseViewHolder> {
    private VolumeCodeAdapter adapter;

    public VolumeAdapter(@Nullable List<VoucherDetailBean.DataDTO> data) {
        super(R.layout.item_volume_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VoucherDetailBean.DataDTO item) {
    }

    private void initVolumeListRecycler(BaseViewHolder helper, VoucherDetailBean.DataDTO item) {
    }
}
