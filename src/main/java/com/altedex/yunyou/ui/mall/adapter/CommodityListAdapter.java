/*
 * Renders commodity beans as list rows: BaseQuickAdapter inflates the chosen layout and calls
 * convert once per row. convert fills the image, name, sales count and a ¥-prefixed store price.
 * The three constructors choose between a caller-given layout and mall_adp_commodity_list, and
 * between supplying data now or later.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.CommodityListBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

//商品列表配置器
public class CommodityListAdapter extends BaseQuickAdapter<CommodityListBean.DataBean, BaseViewHolder> {
    /**
     * Any layout passed here must contain the officialImg, title, sold and price views that
     * convert looks up.
     */
    public CommodityListAdapter(int layoutResId, @Nullable List<CommodityListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public CommodityListAdapter(@Nullable List<CommodityListBean.DataBean> data) {
        super(R.layout.mall_adp_commodity_list, data);
    }

    /**
     * Starts with no data; rows appear once the caller sets or adds items through the base
     * adapter.
     */
    public CommodityListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityListBean.DataBean item) {
        GlideUtils.initImages(mContext, item.getGoodsImage(), (ImageView) helper.getView(R.id.officialImg));
        helper.setText(R.id.title, item.getGoodsName());
        helper.setText(R.id.sold, "已售" + item.getSalenum());
        // For example, a store price of 9.9 displays as ¥9.9.
        helper.setText(R.id.price, "¥" + item.getGoodsStorePrice());
    }
}
