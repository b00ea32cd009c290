/*
 * Renders hot-selling products in mall_adp_official_shop rows: image, name, sales count with a
 * trailing plus, and a price text. The price text mixes cash and points depending on which of the
 * two values are zero.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.HotProductsBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

/**
 * Desc   热销产品列表配置器
 */
public class HotProductsListAdapter extends BaseQuickAdapter<HotProductsBean.DataBean, BaseViewHolder> {
    public HotProductsListAdapter(@Nullable List<HotProductsBean.DataBean> data) {
        super(R.layout.mall_adp_official_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotProductsBean.DataBean item) {
        GlideUtils.initImages(mContext, item.getGoodsImage(), (ImageView) helper.getView(R.id.officialImg));
        helper.setText(R.id.titleShop, item.getGoodsName());
        // For example, 200 sales display as 已售200+.
        helper.setText(R.id.sold, "已售" + item.getSalenum() + "+");
        // Picks the price text from the two values. Cash 99 and points 50 give ¥99+50积分. Points 0
        // gives ¥99, and with cash also 0 it gives ¥0. Points 50 with cash 0 gives 50积分.
        if (item.getGoodsGoldnum() != 0 && item.getGoodsStorePrice() != 0) {
            helper.setText(R.id.price, "¥" + item.getGoodsStorePrice() + "+" + item.getGoodsGoldnum() + "积分");
        } else if (item.getGoodsGoldnum() == 0 || "0".equals(item.getGoodsGoldnum())) {
            helper.setText(R.id.price, "¥" + item.getGoodsStorePrice());
        } else {
            if (0 == item.getGoodsStorePrice() || "0".equals(item.getGoodsStorePrice())) {
                helper.setText(R.id.price, item.getGoodsGoldnum() + "积分");
            }
        }
    }
}
