/*
 * Extends BaseModel with one list of ShopCarItem, read and replaced as a whole through getData and
 * setData.
 */
package com.altedex.yunyou.mobel;

import java.util.List;

public class BuyingProductHeaderItem extends BaseModel{

    private List<ShopCarItem> data;

    public List<ShopCarItem> getData() {
        return data;
    }

    public void setData(List<ShopCarItem> data) {
        this.data = data;
    }
}
