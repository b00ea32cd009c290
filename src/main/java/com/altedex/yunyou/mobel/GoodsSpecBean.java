/*
 * Describes one spec of an item with its id, name, prices, stock and status; unlike most beans
 * here it does not extend BaseModel and every field has a setter, so it can be filled directly in
 * code.
 */
package com.altedex.yunyou.mobel;

public class GoodsSpecBean {

    private int objId;
    private String name;
    /**
     * Each price is held twice, as a double and as a String; each setter changes one without
     * touching the other, so both must be set to stay in step.
     */
    private double price;
    private double ptPrice;
    private String priceStr;
    private String ptPriceStr;
    private int stock;
    private int goodsStatus;

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setPtPrice(double ptPrice) {
        this.ptPrice = ptPrice;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getPtPriceStr() {
        return ptPriceStr;
    }

    public void setPtPriceStr(String ptPriceStr) {
        this.ptPriceStr = ptPriceStr;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }
}
