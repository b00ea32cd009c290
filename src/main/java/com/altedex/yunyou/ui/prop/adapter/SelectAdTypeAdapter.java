/*
 * Binds ad type choices (UseAdTypeBean) to item_select_ad_type rows, showing each name and
 * reporting row taps through the item-child click listener.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.UseAdTypeBean;

import java.util.List;

public class SelectAdTypeAdapter extends BaseQuickAdapter<UseAdTypeBean, BaseViewHolder> {
    public SelectAdTypeAdapter(@Nullable List<UseAdTypeBean> data) {
        super(R.layout.item_select_ad_type, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseAdTypeBean item) {
        // Only the last row hides its divider; with four items, position 3 has none. The VISIBLE
        // branch restores the divider on recycled holders that arrive with it hidden.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_divide_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.rl_ad_type);
        helper.setText(R.id.tv_type_name, item.getName());
    }
}
