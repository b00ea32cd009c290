/*
 * Binds coupon options into item_select_coupons rows, showing each name and hiding the divider
 * under the last row. Taps on rl_bank reach the screen's child click listener.
 */
package com.altedex.yunyou.ui.mine.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mine.bean.SelectCouponsBean;

import java.util.List;

/**
 * 已经不用于列表展示了
 */
@Deprecated
public class SelectCouponsAdapter extends BaseQuickAdapter<SelectCouponsBean.DataBean, BaseViewHolder> {
    public SelectCouponsAdapter(@Nullable List<SelectCouponsBean.DataBean> data) {
        super(R.layout.item_select_coupons, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCouponsBean.DataBean item) {
        // With three items the last position is 2, so only that row loses its divider; a
        // single-item list hides it on its only row.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            //隐藏下边的线
            helper.getView(R.id.view_divide_line).setVisibility(View.GONE);
        } else {
            //显示下边的线
            helper.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.rl_bank);
        helper.setText(R.id.tv_bank_name, item.getName());
    }
}
