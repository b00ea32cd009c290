package com.altedex.yunyou.body;

import java.io.Serializable;

/**
 * One goods line of a shop in an order or cart request; travels in the settlement Intent.
 */
public class SelectGoodsBean implements Serializable {

    private String goodsId;
    private String goodsNum;
    private String goodsSpecId;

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
}
