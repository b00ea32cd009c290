/*
 * Groups a list of SelectShopBean items with an address ID, a logistics string and a shoppingCart
 * string; with no explicit constructor, every field starts null until its setter is called.
 */
package com.altedex.yunyou.body;

import java.util.List;

public class OrderBudgetBody {
    /**
     * getGoods1 returns the same list object that was set, so edits made through it are seen here
     * as well.
     */
    private List<SelectShopBean> goods1;
    private String addressId;
    private String logistics;
    private String shoppingCart;

    public List<SelectShopBean> getGoods1() {
        return goods1;
    }

    public void setGoods1(List<SelectShopBean> goods1) {
        this.goods1 = goods1;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

    public String getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(String shoppingCart) {
        this.shoppingCart = shoppingCart;
    }
}
