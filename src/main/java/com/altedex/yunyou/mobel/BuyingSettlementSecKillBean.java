/*
 * Extends BaseModel with one ShopCarItemBean list; setData keeps the caller's list reference
 * rather than a copy.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class BuyingSettlementSecKillBean extends BaseModel{

    private List<ShopCarItemBean> data;

    public List<ShopCarItemBean> getData() {
        return data;
    }

    public void setData(List<ShopCarItemBean> data) {
        this.data = data;
    }
}
