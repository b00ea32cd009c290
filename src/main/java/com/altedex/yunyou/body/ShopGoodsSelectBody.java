/*
 * Holds one list of SelectShopBean items behind a getter and setter; the class implements
 * Serializable, and the list is null until set.
 */
package com.altedex.yunyou.body;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsSelectBody implements Serializable {

    private List<SelectShopBean> shopGoods;

    public List<SelectShopBean> getShopGoods() {
        return shopGoods;
    }

    public void setShopGoods(List<SelectShopBean> shopGoods) {
        this.shopGoods = shopGoods;
    }
}
