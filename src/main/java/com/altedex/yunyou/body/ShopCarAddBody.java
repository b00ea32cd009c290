/*
 * Mutable request body for adding one goods line to the cart, with goods id, spec id, shop id and
 * count all held as strings and set by setters.
 */
package com.altedex.yunyou.body;

public class ShopCarAddBody {

    /**
     * It has the same four fields as GoodsAddMinusBody, and a change to one class is not mirrored
     * in the other.
     */
    private String goodsId;
    private String goodsNum;
    private String goodsSpecId;
    private String shopId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsSpecId() {
        return goodsSpecId;
    }

    public void setGoodsSpecId(String goodsSpecId) {
        this.goodsSpecId = goodsSpecId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
