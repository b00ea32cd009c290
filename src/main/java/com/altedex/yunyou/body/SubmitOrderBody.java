/*
 * Carries the same four values as OrderBudgetBody (a SelectShopBean list, address ID, logistics
 * and shoppingCart) plus a goodsPackage string; with no explicit constructor, all five start null
 * and are filled through setters.
 */
package com.altedex.yunyou.body;

import java.util.List;

public class SubmitOrderBody {


    private List<SelectShopBean> goods1;

    private String addressId;

    private String logistics;

    private String shoppingCart;

    /**
     * goodsPackage is the one field OrderBudgetBody lacks, so code converting between the two
     * types must set it separately.
     */
    private String goodsPackage;

    public String getLogistics() {
        return logistics;
    }

    public void setLogistics(String logistics) {
        this.logistics = logistics;
    }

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

    public String getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(String shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    public String getGoodsPackage() {
        return goodsPackage;
    }

    public void setGoodsPackage(String goodsPackage) {
        this.goodsPackage = goodsPackage;
    }
}
