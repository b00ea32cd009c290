package com.altedex.yunyou.ui.prop.bean;

/**
 * One chosen filter tag of the trade lists: type "1" kind, "2" price, "3" count.
 */
public class TagBean {

    private String type;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
