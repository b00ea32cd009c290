/*
 * Fills each cell of a hot shop's goods grid with a circular goods image and a store price.
 * HotShopAdapter creates one of these per shop card using item_hot_shop_goods and that shop's
 * goods list.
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

public class HotShopGoodsAdapter extends BaseQuickAdapter<HotShopBean.DataBean.GoodsInfoBean, BaseViewHolder> {


    /**
     * The layout passed here must contain the iv_good and tv_price views that convert looks up.
     */
    public HotShopGoodsAdapter(int layoutResId, @Nullable List<HotShopBean.DataBean.GoodsInfoBean> data) {
        super(layoutResId, data);
    }

    public HotShopGoodsAdapter(@Nullable List<HotShopBean.DataBean.GoodsInfoBean> data) {
        super(data);
    }

    public HotShopGoodsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotShopBean.DataBean.GoodsInfoBean item) {
        ILFactory.getLoader().loadCircle(item.getGoodsImage(), (ImageView) helper.getView(R.id.iv_good), null);
        // For example, a store price of 15 displays as ¥:15, with a colon, unlike the ¥15 shown by
        // HotShopCommodityAdapter.
        helper.setText(R.id.tv_price, "¥:" + item.getGoodsStorePrice());
    }


}
