/*
 * Binds each province entry to an item_poi row whose single text view shows the province name. The
 * adapter adds no fields or listeners of its own.
 */
package com.altedex.yunyou.ui.home.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.ProvincesBean;

import java.util.List;

public class PoiAdapter extends BaseQuickAdapter<ProvincesBean.Provinces, BaseViewHolder> {

    public PoiAdapter(@Nullable List<ProvincesBean.Provinces> data) {
        super(R.layout.item_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvincesBean.Provinces item) {
        helper.setText(R.id.tv,item.getName());
    }

}
