/*
 * Binds ad location choices (UseAdBean) to item_select_ad_location rows, showing each name and
 * reporting row taps through the item-child click listener.
 */
package com.altedex.yunyou.ui.prop.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.prop.bean.UseAdBean;

import java.util.List;

public class SelectAdLocationAdapter extends BaseQuickAdapter<UseAdBean, BaseViewHolder> {
    public SelectAdLocationAdapter(@Nullable List<UseAdBean> data) {
        super(R.layout.item_select_ad_location, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseAdBean item) {
        // Only the last row hides its divider; with three items, position 2 has none. The VISIBLE
        // branch restores the divider on recycled holders that arrive with it hidden.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.view_divide_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.view_divide_line).setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.rl_ad_location);
        helper.setText(R.id.tv_name, item.getName());
    }
}
