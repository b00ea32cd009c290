/*
 * Fills item_search_result rows for goods search hits: the image loaded through GlideUtils, the
 * name, a sales line and the discounted price.
 */
package com.altedex.yunyou.ui.home.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.home.bean.SearchResultBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean.DataDTO.DataDto, BaseViewHolder> {

    public SearchResultAdapter(@Nullable List<SearchResultBean.DataDTO.DataDto> data) {
        super(R.layout.item_search_result, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.DataDTO.DataDto item) {
        GlideUtils.initImages(mContext, item.getImg(), (ImageView) helper.getView(R.id.goods_iv));
        helper.setText(R.id.titleShop, item.getName());
        // The sales count is appended to the 已售 prefix. If getNumSales returns an object that is
        // null, the row shows the word null.
        helper.setText(R.id.sold,"已售"+item.getNumSales());
        helper.setText(R.id.price, item.getPriceDiscount());
    }

}
