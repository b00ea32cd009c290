package com.altedex.yunyou.body;

import java.io.Serializable;
import java.util.List;

/**
 * One shop with its chosen goods in an order or cart request; travels in the settlement Intent.
 */
public class SelectShopBean implements Serializable {

    private String shopId;
    private List<SelectGoodsBean> goods;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<SelectGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<SelectGoodsBean> goods) {
        this.goods = goods;
    }
}
