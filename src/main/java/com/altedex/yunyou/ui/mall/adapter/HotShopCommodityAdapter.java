/*
 * Binds a shop's goods entries to small tiles. Each tile shows a circular goods image from the
 * xdroidmvp loader in iv_good and a ¥-prefixed store price in tv_price.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.HotShopBean;

import java.util.List;

public class HotShopCommodityAdapter extends BaseQuickAdapter<HotShopBean.DataBean.GoodsInfoBean, BaseViewHolder> {


    public HotShopCommodityAdapter(int layoutResId, @Nullable List<HotShopBean.DataBean.GoodsInfoBean> data) {
        super(R.layout.mall_adp_hot_shop_commodity, data);
    }

    public HotShopCommodityAdapter(@Nullable List<HotShopBean.DataBean.GoodsInfoBean> data) {
        super(R.layout.mall_adp_hot_shop_commodity, data);
    }

    /**
     * Any layout given here must contain the iv_good and tv_price views that convert looks up.
     */
    public HotShopCommodityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotShopBean.DataBean.GoodsInfoBean item) {
        ILFactory.getLoader().loadCircle(item.getGoodsImage(), (ImageView) helper.getView(R.id.iv_good), null);
        // For example, a store price of 15 displays as ¥15.
        helper.setText(R.id.tv_price, "¥" + item.getGoodsStorePrice());
    }


}
