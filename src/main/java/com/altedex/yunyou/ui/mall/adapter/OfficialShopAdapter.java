/*
 * Binds each shop goods bean to a mall row, showing its image, description and sales count, plus a
 * price line that mixes cash and points depending on which amounts are nonzero.
 */
package com.altedex.yunyou.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.yunyou.R;
import com.altedex.yunyou.mobel.ShopMerchandiseBean;
import com.altedex.yunyou.util.GlideUtils;

import java.util.List;

public class OfficialShopAdapter extends BaseQuickAdapter<ShopMerchandiseBean.DataBean.ShopGoodsResBean, BaseViewHolder> {

    public OfficialShopAdapter(@Nullable List<ShopMerchandiseBean.DataBean.ShopGoodsResBean> data) {
        super(R.layout.mall_adp_official_shop, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMerchandiseBean.DataBean.ShopGoodsResBean item) {
        GlideUtils.initImages(mContext, item.getGoodsImage(), (ImageView) helper.getView(R.id.officialImg));
        helper.setText(R.id.titleShop, item.getGoodsDescription());
        helper.setText(R.id.sold, "已售" + item.getSalenum());
        // Price text by case: store price 99 with points 50 gives ¥99+50积分; store price 0 with
        // points 50 gives 50积分; points 0 gives ¥ plus the store price, so a store price of 0 then
        // shows ¥0.
        if (item.getGoodsGoldnum()!=0&&item.getGoodsStorePrice()!=0){
            helper.setText(R.id.price, "¥" + item.getGoodsStorePrice() + "+" + item.getGoodsGoldnum() + "积分");
        }else  if (item.getGoodsGoldnum() != 0 && !"0".equals(item.getGoodsGoldnum())) {
            if (0 == item.getGoodsStorePrice() || "0".equals(item.getGoodsStorePrice())) {
                helper.setText(R.id.price, item.getGoodsGoldnum() + "积分");
            }
        } else {
            helper.setText(R.id.price, "¥" + item.getGoodsStorePrice());
        }
    }

}
