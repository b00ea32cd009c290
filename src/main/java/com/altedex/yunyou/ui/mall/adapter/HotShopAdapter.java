/*
 * Renders each hot shop as a card with a circular logo from the xdroidmvp image loader, the shop
 * name, and a nested three-column grid of that shop's goods. Each bind builds a new
 * HotShopGoodsAdapter over the bean's goods list and attaches it to the row's inner RecyclerView.
 * Because of this, a recycled card always shows the goods of the shop now bound.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.HotShopBean;

import java.util.List;

public class HotShopAdapter extends BaseQuickAdapter<HotShopBean.DataBean, BaseViewHolder> {


    public HotShopAdapter(int layoutResId, @Nullable List<HotShopBean.DataBean> data) {
        super(layoutResId, data);
    }

    public HotShopAdapter(@Nullable List<HotShopBean.DataBean> data) {
        super(R.layout.mall_adp_shop_item, data);
    }

    public HotShopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotShopBean.DataBean item) {
        ILFactory.getLoader().loadCircle(item.getStoreLogo(), (ImageView) helper.getView(R.id.shopImg), null);
        helper.setText(R.id.shopName, item.getStoreName());
        helper.getView(R.id.enterStore).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        RecyclerView rv = helper.getView(R.id.shopCommodity);
        // A three-span grid is set on every bind. For example, 5 goods lay out as one row of 3 and
        // one row of 2.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Uses the constructor that takes a layout id, so inner cells inflate from
        // item_hot_shop_goods.
        HotShopGoodsAdapter hotShopGoodsAdapter = new HotShopGoodsAdapter(R.layout.item_hot_shop_goods, item.getGoodsInfo());
        rv.setAdapter(hotShopGoodsAdapter);

    }

}
