/*
 * Extends BaseModel with one ShopCarItemBean list; getData returns the stored list itself, so
 * changes made through it affect this bean.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class BuyingSettlementCommodityBean extends BaseModel{

    private List<ShopCarItemBean> data;

    public List<ShopCarItemBean> getData() {
        return data;
    }

    public void setData(List<ShopCarItemBean> data) {
        this.data = data;
    }
}
